package com.jr.android.ui.index.first

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.timer.CountdownCallback
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.appbar.AppBarLayout
import com.jr.android.ResId
import com.jr.android.model.HomeModel
import com.jr.android.newModel.GoodsListModel
import com.jr.android.newModel.HomeData
import com.jr.android.ui.goods.GoodsDetailsActivity
import com.jr.android.utils.RouteUtils
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.loader.ImageLoader
import common.kit.json.JsonUtils
import lib.core.http.HttpRequest
import org.quick.core.widgets.RecyclerViewX
import www.osheng.osapp.R

/** The app bar can always be dragged. */
class FirstAppBarDragCallback : AppBarLayout.Behavior.DragCallback() {
    override fun canDrag(appBarLayout: AppBarLayout) = true
}

/** A tap on a banner page opens its carousel item's route. */
class FirstBannerClickListener(val fragment: FirstFragment) : OnBannerListener {
    override fun OnBannerClick(position: Int) {
        val item = fragment.homeModel?.data?.carousel?.getOrNull(position) ?: return
        RouteUtils.navigation(fragment.requireContext(), item.route)
    }
}

/** Loads the banner's pages. */
class FirstBannerImageLoader(val fragment: FirstFragment) : ImageLoader() {
    override fun displayImage(context: android.content.Context, path: Any?, imageView: ImageView) {
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        Glide.with(fragment).load(path).into(imageView)
    }
}

/** Once laid out, the banner card gets the banner's proportions (5:2). */
class FirstBannerPreDrawAction(val bannerContainer: CardView, val fragment: FirstFragment) : Runnable {
    override fun run() {
        bannerContainer.layoutParams = bannerContainer.layoutParams.apply { height = bannerContainer.width * 2 / 5 }
    }
}

/** The home tab tapped again: back to the top of the first page. */
class FirstDoubleIndexListener(val fragment: FirstFragment) : (Intent) -> Unit {
    override fun invoke(intent: Intent) = fragment.resetAppBarScroll()
}

/** A flash-sale goods opens its details. */
class FirstFlashSaleItemClickListener(val fragment: FirstFragment) : BaseQuickAdapter.OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, position: Int) {
        val item = fragment.flashSaleAdapter.getItem(position) ?: return
        GoodsDetailsActivity.action(fragment.requireActivity(), item.site, item.goodsId, item.videoUrl ?: "")
    }
}

/** The arguments of func tab i's page: its HomeData. */
class FirstFuncPagerFactory(val func: List<HomeData>) : (Int) -> android.os.Bundle {
    override fun invoke(position: Int) = android.os.Bundle().apply { putString("data", JsonUtils.parseToJson(func[position])) }
}

/** After the home data is shown: the menu's seek bar shows only when the menu is wider than the screen. */
class FirstHomeDelayAction(val fragment: FirstFragment, val homeModel: HomeModel) : () -> Unit {
    override fun invoke() {
        val view = fragment.view ?: return
        val menu = view.findViewById<RecyclerView>(ResId.menuRv)
        val scrolls = menu.computeHorizontalScrollRange() > menu.computeHorizontalScrollExtent() || (homeModel.data?.menu?.size ?: 0) > 10
        view.findViewById<SeekBar>(ResId.seekBar).visibility = if (scrolls) View.VISIBLE else View.GONE
    }
}

/** The flash-sale goods of the selected slot. */
class FirstRefreshAction(val fragment: FirstFragment) : RecyclerViewX.RequestCallback<GoodsListModel>() {
    override fun url() = "products/list"

    override fun params(builder: HttpRequest.Builder, isRefresh: Boolean) {
        builder.addParams("column_id", "9")
            .addParams("column_second_id", fragment.selectItem?.column_second_id ?: "")
            .addParams("type", fragment.getSearchType())
    }

    override fun onRefresh(model: GoodsListModel) = fragment.flashSaleAdapter.setNewData(model.data)

    override fun onLoadMore(model: GoodsListModel) = fragment.flashSaleAdapter.addData(model.data ?: emptyList())
}

/** Each second the time left to the next slot; when it is up, the next slot is chosen and counted down. */
class FirstTimeDownAction(val fragment: FirstFragment, val children: List<Int>) : CountdownCallback {
    override fun onNext(tick: Any?) {
        val left = (tick as Number).toLong() / 1000
        fragment.view?.findViewById<TextView>(R.id.countDownTv)?.text =
            String.format("%02d:%02d:%02d", left / 3600, left / 60 % 60, left % 60)
    }

    override fun onAccept(tick: Any?) {
        val view = fragment.view ?: return
        fragment.taskXg = null
        fragment.timeDown(children)
        fragment.selectItem = fragment.dateAdapter.getItem(fragment.xgPosition)
        fragment.dateAdapter.setSelectPosition(fragment.xgPosition)
        fragment.dateAdapter.notifyDataSetChanged()
        view.findViewById<RecyclerViewX>(ResId.flashSaleRv).refresh()
    }
}

/** A hot tag of a flipper page opens its route: index 0 is the first tag of the pair, 1 the second. */
open class HotTagListener(val tags: List<HomeModel.DataBean.ItemBean>, val fragment: FirstFragment, val homeModel: HomeModel, private val index: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        RouteUtils.navigation(fragment.requireContext(), tags.getOrNull(index)?.route)
    }
}

class HotTagClickListener(tags: List<HomeModel.DataBean.ItemBean>, fragment: FirstFragment, homeModel: HomeModel) : HotTagListener(tags, fragment, homeModel, 0)

class HotTagPlusClickListener(tags: List<HomeModel.DataBean.ItemBean>, fragment: FirstFragment, homeModel: HomeModel) : HotTagListener(tags, fragment, homeModel, 1)

class HotTagTitleClickListener(tags: List<HomeModel.DataBean.ItemBean>, fragment: FirstFragment, homeModel: HomeModel) : HotTagListener(tags, fragment, homeModel, 0)

class HotTagTitlePlusClickListener(tags: List<HomeModel.DataBean.ItemBean>, fragment: FirstFragment, homeModel: HomeModel) : HotTagListener(tags, fragment, homeModel, 1)
