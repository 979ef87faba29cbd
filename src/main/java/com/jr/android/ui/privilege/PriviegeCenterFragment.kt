package com.jr.android.ui.privilege

import android.Manifest
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.RelativeSizeSpan
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.privilege.LocationCallback
import app.privilege.LocationDeniedRef
import app.privilege.LocationNeverAskAgainRef
import app.privilege.LocationPermissionAction
import app.privilege.NoOpClickListener
import app.privilege.PrivilegeTabListener
import app.privilege.RationaleRequestRef
import app.privilege.RequestCategoryClickListener
import app.privilege.RequiresPermissionToast

import com.yanzhenjie.permission.AndPermission

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.jr.android.App
import com.jr.android.ResId
import com.jr.android.newModel.Bank
import com.jr.android.newModel.Category
import com.jr.android.newModel.TequanAdvModel
import com.jr.android.newModel.UserInfo
import com.jr.android.span.LocationIconSpan
import com.jr.android.ui.adapter.Brand2Adapter
import com.jr.android.ui.adapter.PrivieveRankAdapter
import com.jr.android.utils.HttpRequestUtils
import com.jr.android.utils.LocationUtils
import com.jr.android.widget.ArcHeaderView

import org.quick.core.base.fragments.ThemeFragment
import org.quick.core.widgets.CompatSwipeRefreshLayout
import org.quick.core.widgets.ImageViewCircle
import org.quick.core.widgets.RecyclerViewX
import org.quick.dialog.QuickDialog
import org.quick.media.image.ImageLoader
import lib.base.util.CommonUtils as NumberUtils

import permissions.dispatcher.PermissionRequest
import permissions.dispatcher.ktx.PermissionsRequester
import permissions.dispatcher.ktx.constructPermissionsRequest

import www.osheng.osapp.R

class PriviegeCenterFragment : ThemeFragment(), Contract.View {
    /**
     * Assigned only through setPresenter; start() calls it, so a presenter must be supplied before
     * start() runs.
     */
    internal lateinit var presenter: Contract.Presenter
    var carousels: List<TequanAdvModel.DataBean.TequanBean.ListBean>? = null
    /**
     * Null until getUserInfoSuc stores the server response.
     */
    var userInfo: UserInfo? = null
    var alpha = 0f
    /**
     * Built once in onInit from pers and the rationale, denied and never-ask-again callbacks.
     */
    lateinit var showLocationPermission: PermissionsRequester
    /**
     * Tab index derived in onScrolled from the first visible brand's name; indexOfFirst yields -1
     * when no category name matches.
     */
    var index = 0
    /**
     * Last category list from getCategorySuc, used to map a brand name back to its tab; null until
     * the first success.
     */
    var categories: List<Category>? = null

    /**
     * 目标项是否在最后一个可见项之后
     */
    private var moveToTop = false
    /**
     * While true, onScrolled leaves the selected tab alone, so a scroll started by a tab click
     * does not reselect tabs as it passes other brands.
     */
    @JvmField var fromClick = false

    /**
     * 记录目标项位置
     */
    @JvmField var position = 0
    /**
     * onScrolled reads this field when finishing a deferred jump; moveToItem's parameter of the
     * same name shadows it and does not write it.
     */
    lateinit var brankAdapter: Brand2Adapter
    lateinit var privieveRankAdapter: PrivieveRankAdapter

    override fun onResultLayoutResId(): Int {
        return R.layout.fragment_center_privieve
    }

    override val isUsingBaseLayout: Boolean
        get() = false

    override val isShowTitle: Boolean
        get() = false

    override fun setPresenter(presenter: Contract.Presenter) {
        this.presenter = presenter
    }

    /**
     * Hides the empty-state container, stores the list and rebuilds every tab from a custom
     * layout, then stops the refresh spinner.
     */
    override fun getCategorySuc(value: List<Category>) {
        getView(R.id.noMsgContainer).visibility = View.GONE
        this.categories = value
        // Clearing first keeps a second success, for example after pull-to-refresh, from appending
        // duplicate tabs.
        if (requireView().findViewById<TabLayout>(ResId.tabLayout).childCount > 0) {
            requireView().findViewById<TabLayout>(ResId.tabLayout).removeAllTabs()
        }
        value.forEachIndexed { index, category ->
            val item: View = layoutInflater.inflate(
                R.layout.layout_tab,
                requireView().findViewById(ResId.tabLayout),
                false
            )
            val titleTv = getView(R.id.titleTv, item) as TextView
            var indicatorTv: TextView = getView(R.id.indicatorTv, item) as TextView
            // The tag carries the tab's position in the category list.
            titleTv.tag = index
            titleTv.setTextColor(Color.parseColor("#333333"))
            titleTv.text = if (index == 0) {
                // The two leading spaces give the span a character to replace; with a category
                // "Food", the text is "  Food" and LocationIconSpan draws the location icon over
                // index 0 only.
                val span = SpannableString("  ${category.name}")
                val drawable =
                    ContextCompat.getDrawable(context!!, R.drawable.ic_location2)!!
                drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                span.setSpan(LocationIconSpan(context, R.drawable.ic_location2), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                span
            } else {
                category.name
            }
            indicatorTv.visibility = View.GONE
            requireView().findViewById<TabLayout>(ResId.tabLayout)
                .addTab(
                    requireView().findViewById<TabLayout>(ResId.tabLayout).newTab()
                        .setCustomView(item)
                        .also {
                            // The transparent background is applied only on API 23 and above;
                            // older versions keep the layout's own background.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                (item as LinearLayout).background = ColorDrawable(Color.TRANSPARENT)

                            }
                        }
                )
        }
        requireView().findViewById<CompatSwipeRefreshLayout>(ResId.swipeRefresh).isRefreshing =
            false
    }

    override fun getAdvSuc(adv: TequanAdvModel.DataBean) {
    }

    /**
     * Shows the empty-state container with the failure message; the existing tabs are left as they
     * are.
     */
    override fun getCategoryFail(msg: String) {
        val container = getView(R.id.noMsgContainer)
        container.visibility = View.VISIBLE
        val errorTv = container.findViewById<TextView>(R.id.hintErrorTv)
        errorTv.text = msg
    }

    /**
     * Scrolls the brand list so the item at position ends up at the top, choosing one of three
     * cases. With visible items 5..10: target 3 jumps straight there; target 7 gives movePosition
     * 2 and smooth-scrolls by child 2's top; target 14 only scrolls it into view and sets
     * moveToTop so onScrolled finishes the alignment.
     */
    fun moveToItem(position: Int) {
        val manager = requireView().findViewById<RecyclerViewX>(ResId.brandRv).layoutManager
        if (manager !is LinearLayoutManager) {
            return
        }
        val firstItem = manager.findFirstVisibleItemPosition()
        val lastItem = manager.findLastVisibleItemPosition()
        if (position <= firstItem) {
            manager.scrollToPosition(position)
        } else if (position <= lastItem) {
            val movePosition = position - firstItem
            // movePosition indexes the attached children, not adapter positions, so it must fall
            // inside the child range.
            if (movePosition >= 0 && movePosition <= manager.childCount) {
                val top = manager.getChildAt(movePosition)!!.top
                requireView().findViewById<RecyclerViewX>(ResId.brandRv).smoothScrollBy(0, top)
            }
        } else {
            // scrollToPosition leaves a later item at the bottom edge, so a second pass after
            // layout is needed to lift it to the top.
            moveToTop = true
            manager.scrollToPosition(position)
        }
    }

    override fun onBindListener() {
        requireView().findViewById<CompatSwipeRefreshLayout>(ResId.swipeRefresh)
            .setupAppBarLayout(requireView().findViewById(ResId.indexAppBarLayout))
        requireView().findViewById<AppBarLayout>(ResId.indexAppBarLayout)
            .addOnOffsetChangedListener(AppBarOffsetListener())
        requireView().findViewById<CompatSwipeRefreshLayout>(ResId.swipeRefresh)
            .setOnRefreshListener(SwipeRefreshListener(this))
        requireView().findViewById<RecyclerViewX>(ResId.brandRv)
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                }

                // Runs in one of two modes: finishing a deferred moveToItem jump once, or syncing
                // the selected tab to the first visible brand.
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val manager = recyclerView.layoutManager
                    if (manager is LinearLayoutManager) {
                        if (moveToTop) {
                            moveToTop = false
                            // position - firstItem是相对于头部的项数
                            val movePosition = position - manager.findFirstVisibleItemPosition()
                            if (movePosition >= 0 && movePosition <= manager.childCount) {
                                val top = manager.getChildAt(movePosition)!!.top
                                requireView().findViewById<RecyclerViewX>(ResId.brandRv)
                                    .smoothScrollBy(0, top)
                            }
                        } else {
                            val firstIndex = manager.findFirstVisibleItemPosition()
                            // Stops on an empty brand list before the data is indexed by
                            // firstIndex.
                            if (brankAdapter.data == null || brankAdapter.data.isEmpty()) {
                                return
                            }
                            val name = brankAdapter.data[firstIndex].name
                            if (fromClick) {
                                return
                            }
                            categories?.let {
                                // Tabs and brands are matched by name, so two categories with the
                                // same name always resolve to the first one.
                                index = it.indexOfFirst {
                                    it?.name == name
                                }
                                requireView().findViewById<TabLayout>(ResId.tabLayout).selectTab(
                                    requireView().findViewById<TabLayout>(ResId.tabLayout).getTabAt(
                                        index
                                    )
                                )
                            }

                        }
                    }
                }

            })

        requireView().findViewById<RecyclerViewX>(ResId.brandRv)
            .setOnTouchListener(BrandTouchListener(this))
        // The wrapper listeners receive this fragment so they can call back into it, for example
        // moveToItem or showCalculator.
        brankAdapter.setOnItemClickListener(BrandItemClickListener(this))
        privieveRankAdapter.setOnItemClickListener(RankItemClickListener(this))
        requireView().findViewById<ImageView>(ResId.orderIv)
            .setOnClickListener(OrderClickListener(this))
        // onClick is the base fragment's helper, binding the listener to the view with that id.
        onClick(SaveMoneyClickListener(this), R.id.saveMoneyTv)
        requireView().findViewById<TabLayout>(ResId.tabLayout)
            .addOnTabSelectedListener(PrivilegeTabListener(this))
    }

    override fun getRankSuc(item: List<Bank>) {
        privieveRankAdapter.setNewData(item)
    }

    /**
     * PresenterBinder receives this fragment as both arguments.
     */
    override fun onInit() {
        PresenterBinder(this, this)
        showLocationPermission = constructPermissionsRequest(
            *pers,

            onShowRationale = RationaleRequestRef(this)::invoke,
            onPermissionDenied = LocationDeniedRef(this)::invokeDenied,
            onNeverAskAgain = LocationNeverAskAgainRef(this)::invokeNeverAskAgain,
            requiresPermission = RequiresPermissionToast(this)
        )
    }

    /**
     * Does nothing when userInfo is null; otherwise opens a full-width calculator dialog whose
     * views are set up by CalculatorInitializer.
     */
    fun showCalculator(context: Context, userInfo: UserInfo?) {
        userInfo?.let {
            QuickDialog.Builder(context, R.layout.dialog_calculator)
                    .size(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                    .onInit(CalculatorInitializer(this, context, userInfo))
                    .show()
        }
    }

    override fun onInitLayout() {
        ImmersionBar.with(this).statusBarView(requireView().findViewById<ArcHeaderView>(ResId.statusView))
            .statusBarDarkFont(true, 0.2f).init()
        // The empty-state container gets a white background and a visible retry button that
        // re-requests the categories.
        getView(R.id.noMsgContainer).apply {
            setBackgroundColor(Color.WHITE)
        }.findViewById<View>(R.id.refreshBtn).apply {
            visibility = View.VISIBLE
            setOnClickListener(RequestCategoryClickListener(this@PriviegeCenterFragment))
        }
        privieveRankAdapter = PrivieveRankAdapter()
        requireView().findViewById<RecyclerView>(ResId.privieveRankRv).adapter = privieveRankAdapter
        // The rank list's item changes do not alter its size, so the RecyclerView can skip
        // relayout of itself.
        requireView().findViewById<RecyclerView>(ResId.privieveRankRv).setHasFixedSize(true)
        brankAdapter = Brand2Adapter()
        requireView().findViewById<RecyclerViewX>(ResId.brandRv).adapter = brankAdapter
        // Called here so the update dialog is decided once when the layout is first set up.
        showUpdate()
        requireView().findViewById<TextView>(ResId.goTv).setOnClickListener(GoTvClickListener(this))
        requireView().findViewById<View>(ResId.locationContainer)
            .setOnClickListener(NoOpClickListener.INSTANCE)
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * From Android 10 background location is a separate permission, so it is requested only there.
     */
    private val pers =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION
            )
        } else arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
        )

    /**
     * The second permission path, through AndPermission; grant and denial go to the action
     * objects, which receive this fragment.
     */
    fun requestPermission() {
        AndPermission.with(this)
            .runtime()
            .permission(*pers)
            .onGranted(LocationPermissionAction(this))
            .onDenied(LocationPermissionDenyAction(this))
            .start()
    }

    fun onLocationShowRationale(request: PermissionRequest) {
        toast("onLocationShowRationale")
        // proceed() continues to the system permission dialog after the rationale toast.
        request.proceed()
    }

    fun onLocationDenied() {
        toast("onLocationDenied")
    }

    fun onLocationNeverAskAgain() {
        toast("onLocationNeverAskAgain")
    }

    /**
     * Every call here is asynchronous; the results arrive through the view callbacks and the
     * callback objects passed in.
     */
    override fun start() {
        presenter.requestUserInfo()
        HttpRequestUtils.requestBannerAd("km", BannerAdCallback(this))
        presenter.requestCategory()
        presenter.requestRank()
        requireView().findViewById<RecyclerViewX>(ResId.brandRv)
            .refresh(BrandRefreshCallback(this), true)
    }

    /**
     * With GPS on, the location prompt is hidden and a location fix is started; with GPS off, only
     * the prompt is shown and nothing is requested.
     */
    fun checkGpsAndLocate() {
        if (LocationUtils.checkGps()) {
            requireView().findViewById<View>(ResId.locationContainer).visibility = View.GONE
            LocationUtils.start(listener = LocationCallback(this))
        } else {
            requireView().findViewById<View>(ResId.locationContainer).visibility = View.VISIBLE
        }
    }

    /**
     * The presenter's loading state is shown as the pull-to-refresh spinner; content is ignored.
     */
    override fun showDialog(content: String) {
        requireView().findViewById<CompatSwipeRefreshLayout>(ResId.swipeRefresh).isRefreshing = true
    }

    override fun hideDialog() {
        requireView().findViewById<CompatSwipeRefreshLayout>(ResId.swipeRefresh).isRefreshing =
            false
    }

    override fun getUserInfoSuc(userInfo: UserInfo) {
        this.userInfo = userInfo
        ImageLoader.loadImage(
            context!!, userInfo.avatar, requireView().findViewById<ImageViewCircle>(ResId.coverIvc)
        )
        requireView().findViewById<TextView>(ResId.accountTv).text = userInfo.phone
        // Enlarges just the number: the span starts at length minus the formatted amount's length,
        // so if numberSplit returns 6 characters the text is 7 long and characters 1 to 7 are
        // scaled 1.5x while "¥" keeps its size.
        requireView().findViewById<TextView>(ResId.saveMoneyTv).text =
            SpannedString(SpannableStringBuilder().apply {
                append("¥")
                append(NumberUtils.numberSplit(userInfo.sheng_money.toDouble()))
                setSpan(
                    RelativeSizeSpan(1.5f),
                    length - NumberUtils.numberSplit(userInfo.sheng_money.toDouble()).length,
                    length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            )
    }

    /**
     * Returns early when the cached user's pay_info.is_view is 1; any other value shows a
     * full-screen update dialog with a scale animation.
     */
    private fun showUpdate() {
        if (App.instance.userInfo().data.pay_info.is_view == 1) {
            return
        }
        QuickDialog.Builder(context!!, R.layout.dialog_update, R.style.appTheme_Dialog).size(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        ).animStyle(R.style.dialogAnimScale)
            .show(UpdateDialogListener(this))
    }
}
