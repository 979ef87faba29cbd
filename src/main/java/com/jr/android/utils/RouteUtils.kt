/*
 * Turns a Route into a screen launch: routes of type "web" open WebActivity with the route's url,
 * and the rest are looked up by path in a fixed table and started through Navigator with the title
 * and data as extras.
 */
package com.jr.android.utils

import android.content.Context
import com.jr.android.ui.WebActivity
import com.jr.android.ui.goods.GoodsDetailsActivity
import com.jr.android.ui.index.first.FineGoodsActivity
import com.jr.android.ui.index.first.FirstPlusActivity
import com.jr.android.ui.pdd.PddActivity
import com.jr.android.ui.search.SearchActivity
import com.jr.android.ui.sn.SNActivity
import com.jr.android.ui.taobao.TaoBaoActivity
import com.jr.android.ui.test.TestActivity
import com.jr.android.ui.tiXian.TiXanActivityFirst
import com.jr.android.ui.tmcs.TMCSActivity
import com.jr.android.ui.tmgj.TMGJActivity
import lib.base.core.model.Route
import org.quick.core.base.Navigator

/** Opens what a route names: a web page (type "web") or a screen by its path, given the route's title and data. */
object RouteUtils {
    /**
     * Maps path keys to activity classes; a path missing from this table opens nothing.
     */
    private val screens = mapOf(
        "taobao" to TaoBaoActivity::class.java,
        "pdd" to PddActivity::class.java,
        "sn" to SNActivity::class.java,
        "tmcs" to TMCSActivity::class.java,
        "tmgj" to TMGJActivity::class.java,
        "withdraw" to TiXanActivityFirst::class.java,
        "search" to SearchActivity::class.java,
        "goods" to GoodsDetailsActivity::class.java,
        "fine_goods" to FineGoodsActivity::class.java,
        "test" to TestActivity::class.java,
        "plus" to FirstPlusActivity::class.java
    )

    fun navigation(context: Context, route: Route?) {
        route ?: return
        if (route.type == "web") {
            WebActivity.startAction(context, route.title ?: "", route.url ?: "")
            return
        }
        // A null or unknown path returns silently, so a new screen needs its entry in the table
        // above.
        val screen = screens[route.path] ?: return
        // The title goes as a one-element array, empty when absent; data is wrapped only when
        // present, else null is passed.
        Navigator(context, screen).addParams("title", arrayOf(route.title ?: ""))
            .addParams("data", route.data?.let { arrayOf(it) }).navigation()
    }
}
