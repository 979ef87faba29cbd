/*
 * Drives the first home tab. It binds a presenter, attaches adapters and listeners to views looked
 * up from the inflated layout, and turns each home response into the banner, menu grid, hot tag
 * flipper, cards, headlines, notice marquee, floating picture and tabbed child pages. The adapters
 * are lateinit fields that must be created before onBindListener and requestHomeSuc use them.
 * requestHomeSuc compares the new response with the stored homeModel as JSON text, so it rebuilds
 * the banner and hot tags only when they change, and it stores the response only at its end.
 * timeDown schedules the flash sale countdown into taskXg, which is reused until onDestroy cancels
 * it.
 */
package com.jr.android.ui.index.first

import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.constraintlayout.widget.Group
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.OneShotPreDrawListener
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.index.first.listeners.FirstAppBarListener
import app.index.first.listeners.HotItemClickListener
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.html.text.HtmlLoader
import com.jr.android.ResId
import com.jr.android.model.HomeModel
import com.jr.android.newModel.SpecialData
import com.jr.android.newModel.XGModel
import com.jr.android.ui.adapter.DateAdapter
import com.jr.android.ui.adapter.FineGoodsAdapter
import com.jr.android.ui.adapter.FlashSaleAdapter
import com.jr.android.ui.adapter.HomeMenuAdapter
import com.jr.android.ui.adapter.SpecialAdapter
import com.jr.android.ui.index.HomeFragment
import common.kit.util.TimeUtils as DateUtils
import com.jr.android.utils.Utils
import com.jr.android.widget.AdvertViewGroup
import core.base.event.Messages as ListenerHub
import org.quick.media.image.ImageLoader as ImageUtils
import common.kit.json.JsonUtils
import common.kit.task.TimerUtils
import lib.base.util.CommonUtils as DimenUtils
import common.kit.util.ScreenUtils
import common.kit.util.TimeUtils
import lib.base.util.check.CheckUtils as StringUtils
import java.util.ArrayList
import java.util.concurrent.Future
import org.quick.core.base.BaseFragment
import org.quick.core.widgets.MarqueeView
import org.quick.core.widgets.lazyvp.LazyFragmentPagerAdapter
import www.osheng.osapp.R

/**
 * The suppression covers the whole class, and the class is both the contract's view and a lazily
 * loaded pager page. Almost every method looks its views up again through requireView(), so each
 * method must run only while the fragment's view exists, or it throws IllegalStateException.
 */
@SuppressLint("RestrictedApi")
class FirstFragment : BaseFragment(), Contract.View, LazyFragmentPagerAdapter.Laziable {

    /**
     * A single instance is kept so that onResume adds and onPause removes the same object from the
     * app bar; a fresh instance in onPause would not match the registered one and could not be
     * removed.
     */
    private val changedListener = FirstAppBarListener(this)
    /**
     * onInit assigns this by casting parentFragment, so the fragment must be hosted inside a
     * HomeFragment or onInit throws ClassCastException. requestHomeSuc and the banner page
     * listener then push top data and colors up through it.
     */
    lateinit var parent: HomeFragment
    /**
     * The setter is private, so only setPresenter can assign the presenter; calling start before
     * it is set throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: Contract.Presenter
        private set
    override fun setPresenter(presenter: Contract.Presenter) {
        this.presenter = presenter
    }

    /**
     * onInit creates the menu, special and fine goods adapters, initDateRv creates dateAdapter and
     * onInitLayout creates flashSaleAdapter. Reading any of them before its creator has run
     * throws.
     */
    lateinit var menuAdapter: HomeMenuAdapter
    lateinit var specialAdapter: SpecialAdapter
    lateinit var fineGoodsAdapter: FineGoodsAdapter
    lateinit var dateAdapter: DateAdapter
    lateinit var flashSaleAdapter: FlashSaleAdapter

    // 秒杀时间段
    var xgPosition = 0

    // 当前选择秒杀
    var selectItem: SpecialData? = null

    // 秒杀倒计时任务
    var taskXg: Future<*>? = null

    /**
     * Null until the first requestHomeSuc finishes. It then serves as the baseline for change
     * checks on the next response and as the color source when the banner page changes.
     */
    var homeModel: HomeModel? = null
    var mbareaCarousels: List<HomeModel.DataBean.CarouselBean>? = null
    /**
     * Paired with stopPlayBanner: onResume starts auto play and onPause stops it, so the banner
     * only cycles while the fragment is resumed.
     */
    fun autoPlayBanner() {
        requireView().findViewById<com.youth.banner.Banner>(ResId.banner)?.startAutoPlay()
    }

    /**
     * 将数组平均分割成多组
     *
     * @param source           要分割的数组
     * @param splitItemNum     每组含有的元素个数
     */
    fun <T> averageAssignFixLength(source: List<T>?, splitItemNum: Int): List<List<T>> {
        // Example: five items with splitItemNum 2 give three groups, covering [0,2), [2,4) and
        // [4,5). Every group is a subList view backed by source rather than a copy, so later
        // changes to source show through.
        val result: MutableList<List<T>> = ArrayList()
        //数据为空或者每组含有的元素个数小于等于0 则直接返回空的result
        if (source == null || source.isEmpty() || splitItemNum <= 0) {
            return result
        }
        val sourceSize = source.size
        // 元素个数不超过每组个数时整体作为一组
        if (sourceSize <= splitItemNum) {
            result.add(source)
            return result
        }
        //统计出即将得到的元素个数
        val splitNum = if (sourceSize % splitItemNum == 0) sourceSize / splitItemNum else sourceSize / splitItemNum + 1
        for (i in 0 until splitNum) {
            val cullList: List<T>
            val start: Int
            val end: Int
            // Every group except the last is full length. The last group ends at sourceSize, so a
            // short tail such as the single item at index 4 becomes its own smaller group.
            if (i < splitNum - 1) {
                start = i * splitItemNum
                end = (i + 1) * splitItemNum
                cullList = source.subList(start, end)
            } else {
                start = i * splitItemNum
                end = sourceSize
                cullList = source.subList(start, end)
            }
            result.add(cullList)
        }
        return result
    }

    /**
     * 初始化日期RV
     */
    fun initDateRv() {
        // Five date cells share the screen width after 36dp is taken off. For example, on a 1080px
        // screen where 36dp is 108px, each cell is (1080 - 108) / 5 = 194px.
        val screenWidth = ScreenUtils.getScreenWidth(context!!)
        val itemWidth = (screenWidth - DimenUtils.dip2px(context!!, 36f).toInt()) / 5
        dateAdapter = DateAdapter(itemWidth)
        requireView().findViewById<RecyclerView>(ResId.dateRv).adapter = dateAdapter
        dateAdapter.onItemClickListener = app.index.first.listeners.FirstFragmentItemClickListener(this)
    }

    /**
     * 重置appbar布局的位置
     */
    fun resetAppBarScroll() {
        // The casts assume the app bar sits in a CoordinatorLayout with an AppBarLayout.Behavior
        // already attached. Any failure here, including the cast to HomeChildListFragment, is
        // caught and printed, so a reset request never crashes the screen.
        try {
            val appBarLayout = requireView().findViewById<AppBarLayout>(ResId.indexAppBarLayout)
            val layoutParams = appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
            val behavior = layoutParams.behavior as AppBarLayout.Behavior
            behavior.setDragCallback(com.jr.android.ui.index.first.FirstAppBarDragCallback())
            // Offset 0 puts the app bar back at its fully expanded position. The current child
            // page is then scrolled to its top so the list and the header line up again.
            behavior.topAndBottomOffset = 0
            requireView().findViewById<org.quick.core.widgets.TabFragmentViewPager>(ResId.tabFvp).currentFragment?.let {
                (it as HomeChildListFragment).scrollToTop()
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmField
    var hasCollapsed = false

    /**
     * 更新tabLayout指示器
     */
    fun refreshTabIndicators() {
        // Every tab must carry a custom view, because customView is force-unwrapped. The tabs
        // built in requestHomeSuc all have one.
        val tabLayout = requireView().findViewById<TabLayout>(ResId.tabLayout)
        val tabCount = tabLayout.tabCount
        for (i in 0 until tabCount) {
            val tab = requireView().findViewById<TabLayout>(ResId.tabLayout).getTabAt(i)
            if (tab != null) {
                val sub = getView(R.id.subTitleTv, tab.customView!!) as TextView
                val icd = getView(R.id.indicatorTv, tab.customView!!) as TextView
                // The indicator shows only on the selected tab and only while hasCollapsed is
                // true; every other tab hides it.
                icd.visibility = if (requireView().findViewById<TabLayout>(ResId.tabLayout).selectedTabPosition == i)
                    if (hasCollapsed) View.VISIBLE else View.GONE
                else
                    View.GONE
                // When collapsed, the subtitle becomes INVISIBLE rather than GONE, so it keeps its
                // space and the tab height does not jump.
                sub.visibility = if (hasCollapsed) View.INVISIBLE else View.VISIBLE
            }
        }
    }

    /**
     * 按当前小时返回搜索类型
     */
    fun getSearchType(): String {
        // The type comes from fixed hour thresholds, checked from the highest down. For example,
        // hour 16 gives "9", hour 9 gives "6" and hour 23 gives "10".
        val hour = TimeUtils.hour()
        return (when {
            hour >= 20 -> 10
            hour >= 15 -> 9
            hour >= 12 -> 8
            hour >= 10 -> 7
            else -> 6
        }).toString()
    }

    /**
     * This only ends the pull-to-refresh animation. showDialog below does nothing, so no loading
     * dialog is ever shown by this view.
     */
    override fun hideDialog() {
        requireView().findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(ResId.refreshLayout).finishRefresh()
    }

    override fun onBindListener() {

        // One FirstFragmentClickAction instance handles clicks on all six listed views.
        onClick(app.index.first.listeners.FirstFragmentClickAction(this), R.id.noticeTv, R.id.closeTv, R.id.moreContainer, R.id.tagMoreTv, R.id.fineGoodsMoreTv, R.id.picIv)

        requireView().findViewById<TabLayout>(ResId.tabLayout).addOnTabSelectedListener(app.index.first.listeners.FirstTabSelectedListener(this))

        // Called here, so dateAdapter exists before requestHomeSuc fills it with sessions.
        initDateRv()
        requireView().findViewById<CoordinatorLayout>(ResId.coordinatorLayout).setOnTouchListener(app.index.first.listeners.FirstTouchListener(this))
        requireView().findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(ResId.refreshLayout).setOnRefreshListener(app.index.first.listeners.FirstRefreshListener(this))
        // Only pull-to-refresh is kept; loading more at the bottom is switched off for this page.
        requireView().findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(ResId.refreshLayout).setEnableLoadMore(false)
        // These assignments need the adapters created in onInit and onInitLayout, so both must
        // have run before this method.
        specialAdapter.onItemClickListener = app.index.first.listeners.FirstSpecialItemClickListener(this)
        fineGoodsAdapter.onItemClickListener = app.index.first.listeners.FirstFineGoodsItemClickListener(this)
        menuAdapter.onItemClickListener = app.index.first.listeners.FirstMenuItemClickListener(this)
        flashSaleAdapter.onItemClickListener = com.jr.android.ui.index.first.FirstFlashSaleItemClickListener(this)
    }

    override fun onDestroy() {
        // Cancelling with true lets the countdown be interrupted mid-run. taskXg keeps the
        // cancelled Future, which passes the guard in timeDown, so a later call could start a new
        // countdown.
        taskXg?.cancel(true)
        super.onDestroy()
    }

    override fun onInit() {
        // The cast fails if the parent fragment is any other type. FirstPresenterBinder receives
        // this fragment twice.
        parent = parentFragment as HomeFragment
        com.jr.android.ui.index.first.FirstPresenterBinder(this, this)
        // Listens under the "doubleIndex" key with this fragment as owner.
        ListenerHub.addListener(this, com.jr.android.ui.index.first.FirstDoubleIndexListener(this), "doubleIndex")
        // Each menu cell is one fifth of the screen width. Together with the two-row horizontal
        // grid set in onInitLayout, this shows five columns per screen.
        val itemWidth = ScreenUtils.getScreenWidth(activity!!) / 5
        menuAdapter = HomeMenuAdapter(itemWidth)
        specialAdapter = SpecialAdapter()
        fineGoodsAdapter = FineGoodsAdapter()
    }

    override fun onInitLayout() {
        val bannerContainer = requireView().findViewById<androidx.cardview.widget.CardView>(ResId.bannerContainer)
        // The banner container is handled once, just before its first draw, when its measured size
        // is known. OneShotPreDrawListener removes itself after that single call.
        OneShotPreDrawListener.add(bannerContainer, com.jr.android.ui.index.first.FirstBannerPreDrawAction(bannerContainer, this))
        requireView().findViewById<com.youth.banner.Banner>(ResId.banner).setImageLoader(com.jr.android.ui.index.first.FirstBannerImageLoader(this))

        requireView().findViewById<com.youth.banner.Banner>(ResId.banner).setBannerStyle(1)
        requireView().findViewById<com.youth.banner.Banner>(ResId.banner).setIndicatorGravity(6)
        requireView().findViewById<com.youth.banner.Banner>(ResId.banner).setOnBannerListener(com.jr.android.ui.index.first.FirstBannerClickListener(this))
        requireView().findViewById<com.youth.banner.Banner>(ResId.banner).setOnPageChangeListener(object : androidx.viewpager.widget.ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Colors come from the carousel entry at the selected position. A bad color string or
            // a position beyond the list throws; the exception is caught and printed, so the page
            // change still completes and only the recoloring is skipped.
            override fun onPageSelected(position: Int) {
                homeModel?.data?.carousel?.takeIf {
                    !it.isEmpty()
                }?.run {
                    try {
                        parent.setFirstColor(intArrayOf(android.graphics.Color.parseColor(get(position).start_color), android.graphics.Color.parseColor(get(position).end_color)))
                        requireView().findViewById<com.jr.android.widget.ArcHeaderView>(ResId.topBg2Iv).setColor(android.graphics.Color.parseColor(get(position).start_color), android.graphics.Color.parseColor(get(position).end_color))
                    } catch (e: Throwable) {
                        e.printStackTrace()
                    }
                }
            }
        })
        // The seek bar mirrors the menu's horizontal scroll. For example, range 2000 and extent
        // 1080 give max 920, and offset 460 puts the thumb halfway. A callback with dx 0 resets
        // progress to 0.
        requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(ResId.menuRv).addOnScrollListener(object : androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: androidx.recyclerview.widget.RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val extent = requireView().findViewById<RecyclerView>(ResId.menuRv).computeHorizontalScrollExtent()
                val range = requireView().findViewById<RecyclerView>(ResId.menuRv).computeHorizontalScrollRange()
                val offset = requireView().findViewById<RecyclerView>(ResId.menuRv).computeHorizontalScrollOffset()
                requireView().findViewById<SeekBar>(ResId.seekBar).max = range - extent
                if (dx == 0) {
                    requireView().findViewById<SeekBar>(ResId.seekBar).progress = 0
                } else if (dx > 0 || dx < 0) {
                    requireView().findViewById<SeekBar>(ResId.seekBar).progress = offset
                }
            }
        })
        requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(ResId.menuRv).adapter = menuAdapter
        // Two rows laid out horizontally, so items fill columns of two and the grid scrolls
        // sideways.
        requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(ResId.menuRv).layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL)
        requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(ResId.specialRv).adapter = specialAdapter
        requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(ResId.fineGoodsRv).adapter = fineGoodsAdapter
        flashSaleAdapter = FlashSaleAdapter()
        requireView().findViewById<org.quick.core.widgets.RecyclerViewX>(ResId.flashSaleRv).adapter = flashSaleAdapter
        // Adds 10dp between flash sale items.
        requireView().findViewById<org.quick.core.widgets.RecyclerViewX>(ResId.flashSaleRv).addItemDecoration(com.jr.android.widget.SpaceItemDecoration(DimenUtils.dip2px(context!!, 10f).toInt(), 1))
        // With no padding and no thumb offset, the track spans the whole bar, so progress 0 and
        // max reach its edges.
        requireView().findViewById<SeekBar>(ResId.seekBar).setPadding(0, 0, 0, 0)
        requireView().findViewById<SeekBar>(ResId.seekBar).thumbOffset = 0
        appContent.setBackgroundColor(android.graphics.Color.TRANSPARENT)
    }

    override fun onPause() {
        // Removed here and added back in onResume, so the app bar listener is only active while
        // the fragment is resumed.
        requireView().findViewById<AppBarLayout>(ResId.indexAppBarLayout).removeOnOffsetChangedListener(changedListener)
        stopPlayBanner()
        super.onPause()
        // The marquee is stopped after super.onPause. onResume restarts it only if it has content.
        requireView().findViewById<MarqueeView>(ResId.noticeTv)?.stopRoll()
    }

    override fun onResultLayoutResId(): Int {
        return R.layout.item_fragment_index_first_3
    }

    /**
     * The marquee resumes only when its content is non-empty. requestHomeSuc fills that content
     * from the first hot entry.
     */
    override fun onResume() {
        requireView().findViewById<AppBarLayout>(ResId.indexAppBarLayout).addOnOffsetChangedListener(changedListener)
        autoPlayBanner()
        super.onResume()
        requireView().findViewById<MarqueeView>(ResId.noticeTv)?.let {
            if (!StringUtils.isEmpty(it.content)) {
                requireView().findViewById<MarqueeView>(ResId.noticeTv).continueRoll()
            }
        }
    }

    /**
     * Visibility is changed only when it differs from the wanted state, so repeated calls with the
     * same flag do nothing. An INVISIBLE picture is left as it is in both cases.
     */
    fun picVisible(isShow: Boolean) {
        if (isShow) {
            if (requireView().findViewById<ImageView>(ResId.picIv).visibility == View.GONE) {
                requireView().findViewById<ImageView>(ResId.picIv).visibility = View.VISIBLE
            }
        } else {
            if (requireView().findViewById<ImageView>(ResId.picIv).visibility == View.VISIBLE) {
                requireView().findViewById<ImageView>(ResId.picIv).visibility = View.GONE
            }
        }
    }

    override fun requestHomeSuc(homeModel: HomeModel) {
        // The parent receives the whole response first, even when its data is null. Every view
        // update below needs non-null data.
        parent.setTopData(homeModel)
        homeModel.data?.let { homeData ->
            homeData.carousel_bgcolor?.let {
                // The header background takes both colors from carousel_bgcolor. parseColor throws
                // on a malformed color string, and nothing here catches it.
                requireView().findViewById<com.jr.android.widget.ArcHeaderView>(ResId.topBg2Iv).setAllBgColor(android.graphics.Color.parseColor(it.start_color), android.graphics.Color.parseColor(it.end_color))
            }
            this.homeModel?.let {
                // The banner is reset and restarted only when the carousel's JSON text differs
                // from the stored one, so an identical refresh keeps the current page and timing.
                if (JsonUtils.parseToJson(this.homeModel!!.data!!.carousel) != JsonUtils.parseToJson(homeData.carousel)) {
                    requireView().findViewById<com.youth.banner.Banner>(ResId.banner).setImages(homeData.carousel?.map { it.path })
                    requireView().findViewById<com.youth.banner.Banner>(ResId.banner).start()
                }
            } ?: run {
                // On the first response there is nothing to compare with, so the banner is always
                // loaded.
                requireView().findViewById<com.youth.banner.Banner>(ResId.banner).setImages(homeData.carousel?.map { it.path })
                requireView().findViewById<com.youth.banner.Banner>(ResId.banner).start()
            }
            homeData.menu?.run {
                menuAdapter.setNewData(this)
            }
            // FirstHomeDelayAction receives the response and runs after a 300 ms delay.
            TimerUtils.delay(FirstHomeDelayAction(this, homeModel), 300L)
            homeData.ad?.let {
                requireView().findViewById<AdvertViewGroup>(ResId.adContainer2).init(it)
            }
            homeData.ad1?.let {
                requireView().findViewById<AdvertViewGroup>(ResId.adContainer1).init(it)
            }
            this.homeModel?.run {
                // Hot tags are built only on the first response or when hot_ttt changed, then in
                // place of the old pages. Each group of two becomes one flipper page.
                if (JsonUtils.parseToJson(this.data!!.hot_ttt) != JsonUtils.parseToJson(homeData.hot_ttt)) {
                    requireView().findViewById<ViewFlipper>(ResId.tagVf).removeAllViews()
                    averageAssignFixLength(homeData.hot_ttt, 2).forEach { homeTagItemList ->

                        val itemView = layoutInflater.inflate(R.layout.item_home_tag, requireView().findViewById<ViewFlipper>(ResId.tagVf), false)
                        val titleTv = itemView.findViewById<TextView>(R.id.titleTv)
                        val titlePlusTv = itemView.findViewById<TextView>(R.id.titlePlusTv)
                        // A group of one fills only the first title. The second title is made
                        // visible only for a group of two, so its previous visibility from the
                        // layout stays for single-item groups.
                        if (!homeTagItemList.isEmpty()) {
                            titleTv.visibility = View.VISIBLE
                            titleTv.text = homeTagItemList[0].name
                        }
                        if (!homeTagItemList.isEmpty() && homeTagItemList.size >= 2) {
                            titlePlusTv.visibility = View.VISIBLE
                            titlePlusTv.text = homeTagItemList[1]?.name
                        }
                        // Pages rebuilt because hot_ttt changed use the Title and TitlePlus
                        // listener classes. Pages from the first response use HotTagClickListener
                        // and HotTagPlusClickListener instead.
                        titleTv.setOnClickListener(HotTagTitleClickListener(homeTagItemList, this@FirstFragment, homeModel))
                        titlePlusTv.setOnClickListener(HotTagTitlePlusClickListener(homeTagItemList, this@FirstFragment, homeModel))
                        requireView().findViewById<ViewFlipper>(ResId.tagVf).addView(itemView)
                    }
                }
            } ?: run {
                // First response: the flipper is filled without removeAllViews, starting from
                // whatever the layout holds.
                averageAssignFixLength(homeData.hot_ttt, 2).forEach { homeTagItemList ->

                    val itemView = layoutInflater.inflate(R.layout.item_home_tag, requireView().findViewById<ViewFlipper>(ResId.tagVf), false)
                    val titleTv = itemView.findViewById<TextView>(R.id.titleTv)
                    val titlePlusTv = itemView.findViewById<TextView>(R.id.titlePlusTv)
                    if (!homeTagItemList.isEmpty()) {
                        titleTv.visibility = View.VISIBLE
                        titleTv.text = homeTagItemList[0].name
                    }
                    if (!homeTagItemList.isEmpty() && homeTagItemList.size >= 2) {
                        titlePlusTv.visibility = View.VISIBLE
                        titlePlusTv.text = homeTagItemList[1]?.name
                    }
                    titleTv.setOnClickListener(HotTagClickListener(homeTagItemList, this@FirstFragment, homeModel))
                    titlePlusTv.setOnClickListener(HotTagPlusClickListener(homeTagItemList, this@FirstFragment, homeModel))
                    requireView().findViewById<ViewFlipper>(ResId.tagVf).addView(itemView)
                }
            }
            // Each group's inner list is flattened into one list for the special adapter. An empty
            // list hides the card, and so does a null one, because takeIf then yields null.
            homeData.ad2.takeIf {
                it.isNotEmpty()
            }?.run {
                requireView().findViewById<androidx.cardview.widget.CardView>(ResId.specialCard).visibility = View.VISIBLE
                val list = mutableListOf<HomeModel.DataBean.AdBean.ListBeanX>()
                forEach {
                    it.list.forEach {
                        list.add(it)
                    }
                }
                specialAdapter.setNewData(list)
            } ?: run {
                requireView().findViewById<androidx.cardview.widget.CardView>(ResId.specialCard).visibility = View.GONE
            }
            // The fine goods card shows only when liveGoods has entries; otherwise it is hidden
            // and the adapter keeps its old data.
            homeData.liveGoods.takeIf { it.isNotEmpty() }?.run {
                requireView().findViewById<androidx.cardview.widget.CardView>(ResId.fineGoodsContainer).visibility = View.VISIBLE
                fineGoodsAdapter.setNewData(this)
            } ?: run {
                requireView().findViewById<androidx.cardview.widget.CardView>(ResId.fineGoodsContainer).visibility = View.GONE
            }
            // The countdown data is the route data of the first list entry, read as JSON. An empty
            // list or a parse error leaves xgModel null, so the flash sale block below is skipped.
            val xgJson = if (homeData.ms.list.isEmpty()) "" else homeData.ms.list[0].route.data
            val xgModel = try {
                JsonUtils.moshi.adapter(XGModel::class.java).fromJson(xgJson)
            } catch (e: Exception) {
                Log.e(JsonUtils::class.java.simpleName, "json or class error , from  " + XGModel::class.java.simpleName + " \nerror json :" + xgJson)
                e.printStackTrace()
                null
            }
            xgModel?.let {
                // Each child's column_second_id is read as a start hour. timeDown sets xgPosition
                // from these hours before it is used as the selected date index.
                timeDown(it.children.map {
                    it.column_second_id.toInt()
                })
                dateAdapter.setNewData(it.children)
                // selectItem and the highlighted date both follow the xgPosition that timeDown
                // just computed.
                selectItem = dateAdapter.getItem(xgPosition)
                dateAdapter.setSelectPosition(xgPosition)
                requireView().findViewById<org.quick.core.widgets.RecyclerViewX>(ResId.flashSaleRv).refresh()
            }
            try {
                // Headlines appear only when the notice container's tag reads as true, hot_tt is
                // non-empty and its first name is not empty. Any Throwable while building them
                // hides the group instead.
                if (requireView().findViewById<LinearLayout>(ResId.noticeContainer).tag.toString().toBoolean() && homeData.hot_tt.size > 0 && !StringUtils.isEmpty(homeData.hot_tt[0].name)) {
                    requireView().findViewById<Group>(ResId.headlinesGroup).visibility = View.VISIBLE
                    requireView().findViewById<ViewFlipper>(ResId.headlinesVf).removeAllViews()
                    homeData.hot_tt.forEachIndexed { index, homeItem ->
                        val itemView = layoutInflater.inflate(R.layout.item_headlines, requireView().findViewById<ViewFlipper>(ResId.headlinesVf), false)
                        // Each headline view carries its index as its tag, and all of them share
                        // one click listener built from the whole data.
                        itemView.setTag(index)
                        val tagTv = itemView.findViewById<TextView>(R.id.tagTv)
                        val titleTv = itemView.findViewById<TextView>(R.id.titleTv)
                        tagTv.visibility = View.GONE
                        // Names are rendered as HTML into the title, and the separate tag label is
                        // always hidden.
                        HtmlLoader.fromHtml(homeItem.name).into(titleTv)
                        itemView.setOnClickListener(HotItemClickListener(homeData, this@FirstFragment, homeModel))
                        requireView().findViewById<ViewFlipper>(ResId.headlinesVf).addView(itemView)
                    }
                } else {
                    requireView().findViewById<Group>(ResId.headlinesGroup).visibility = View.GONE
                }
            } catch (e: Throwable) {
                requireView().findViewById<Group>(ResId.headlinesGroup).visibility = View.GONE
                e.printStackTrace()
            }
            // Only the first hot entry's name goes into the marquee. An empty or null list leaves
            // the container and its content unchanged.
            homeData.hot?.takeIf { it.isNotEmpty() }?.run {
                requireView().findViewById<LinearLayout>(ResId.noticeContainer).visibility = View.VISIBLE
                requireView().findViewById<MarqueeView>(ResId.noticeTv).content = get(0).name
            }
            homeData.float_ad?.let { floatAd ->
                activity?.let {
                    // The floating picture is looked up through the activity rather than this
                    // fragment's view, and is loaded only while an activity is attached.
                    ImageUtils.loadImage(it, floatAd.path, it.findViewById<ImageView>(ResId.picIv))
                }
            }
            homeData.func?.run {
                // An empty func list leaves the pages and tabs as they are.
                if (isEmpty()) return@run
                // Pages and tabs are built only once, when the pager has no pages yet. Later
                // responses never rebuild them, even if func changes.
                if (requireView().findViewById<org.quick.core.widgets.TabFragmentViewPager>(ResId.tabFvp).count <= 0) {
                    requireView().findViewById<org.quick.core.widgets.TabFragmentViewPager>(ResId.tabFvp).setupData(childFragmentManager, HomeChildListFragment::class.java, size, FirstFuncPagerFactory(this))
                    requireView().findViewById<TabLayout>(ResId.tabLayout).setupWithViewPager(requireView().findViewById<org.quick.core.widgets.TabFragmentViewPager>(ResId.tabFvp))
                    // setupWithViewPager can create its own tabs, so they are cleared before one
                    // custom tab per func entry is added. This keeps the tab order in step with
                    // the pages.
                    if (requireView().findViewById<TabLayout>(ResId.tabLayout).childCount > 0) {
                        requireView().findViewById<TabLayout>(ResId.tabLayout).removeAllTabs()
                    }
                    forEach {
                        val itemView = layoutInflater.inflate(R.layout.layout_type, requireView().findViewById<TabLayout>(ResId.tabLayout), false)

                        val tv = getView(R.id.titleTv, itemView) as TextView
                        val sub = getView(R.id.subTitleTv, itemView) as TextView
                        val icd = getView(R.id.indicatorTv, itemView) as TextView
                        tv.text = it.name
                        sub.text = it.route.title
                        icd.visibility = View.GONE
                        requireView().findViewById<TabLayout>(ResId.tabLayout).addTab(requireView().findViewById<TabLayout>(ResId.tabLayout).newTab().setCustomView(itemView))
                        // The transparent background is set only on API 23 and later. itemView
                        // must be a ConstraintLayout or the cast throws.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            (itemView as androidx.constraintlayout.widget.ConstraintLayout).setBackground(ColorDrawable(android.graphics.Color.TRANSPARENT))
                        }
                    }
                }
            }
            // The countdown area is shown whenever the response has data, even if no countdown was
            // parsed.
            requireView().findViewById<androidx.constraintlayout.widget.ConstraintLayout>(ResId.timeCountCl).visibility = View.VISIBLE
        }
        // Stored last, so every comparison above is made against the previous response.
        this.homeModel = homeModel
    }

    override fun showDialog(content: String) {
    }

    override fun start() {
        // The presenter starts first, then the flash sale list refreshes through
        // FirstRefreshAction.
        presenter.start()
        requireView().findViewById<org.quick.core.widgets.RecyclerViewX>(ResId.flashSaleRv).refresh(com.jr.android.ui.index.first.FirstRefreshAction(this), false)
    }

    fun stopPlayBanner() {
        requireView().findViewById<com.youth.banner.Banner>(ResId.banner)?.stopAutoPlay()
    }

    /**
     * 秒杀倒计时
     */
    fun timeDown(children: List<Int>) {
        // Only one countdown runs at a time: a live, uncancelled task makes this call return at
        // once. The list must be non-empty, because an empty list makes xgPosition -1 and the
        // children lookup below throws.
        if (taskXg != null && !taskXg!!.isCancelled) return
        val hour: Int = TimeUtils.hour()
        // Finds the last session whose start hour is not after the current hour. For example, with
        // [10, 14, 20] at hour 15 this gives 1. At hour 8 none has started yet, so the last session,
        // 2, still runs until the first one starts.
        xgPosition = children.indexOfLast { hour >= it }.takeIf { it >= 0 } ?: children.size - 1

        // 最后定位项置零
        val value = children[if (xgPosition == children.size - 1) 0 else xgPosition + 1]

        // Builds today's date in the getYMD format plus the target hour on the hour, e.g. hour 20
        // gives today's date followed by 20:00:00. TimeUtils.toLong then turns it back into
        // milliseconds.
        val date = String.format("%s %d:00:00", TimeUtils.toStr(TimeUtils.timeInMillis(), TimeUtils.getYMD()), value)
        val target = TimeUtils.toLong(date)
        val now = DateUtils.timeInMillis()
        val start = target - now

        // A target that has already passed today is replaced by the time left until
        // Utils.getMillisNextEarlyMorning(value). For example, at hour 21 with [10, 14, 20] the
        // target is 10, which is past today. At hour 8 it is 10 today and still ahead, so the
        // positive gap is kept.
        val realValue = if (start <= 0) Utils.getMillisNextEarlyMorning(value) - now else start
        // The returned Future is stored so the guard above and onDestroy can see and cancel it.
        taskXg = TimerUtils.time(FirstTimeDownAction(this, children), 1000L, realValue, true)
    }
}
