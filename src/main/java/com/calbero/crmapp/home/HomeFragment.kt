/*
 * Drives the home dashboard: it fetches a list of companies through a filter presenter, then asks
 * a home presenter for dashboard data for the chosen period and company, and binds the result into
 * sales, funnel, renewal, contract-service and financial cards. The selection lives in shared
 * globals (gCompanyList, gDateList, gSelectedCompanyPos, gSelectedDatePos) that FilterDrawer also
 * reads and writes. The title bar's right action opens that drawer, and confirming a choice calls
 * refresh(). The required order is: bind the views, build the date list and the drawer, load the
 * filter, then load the data. Pull-to-refresh and results coming back from child screens also
 * reload the data.
 */
package com.calbero.crmapp.home

import android.animation.ArgbEvaluator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.graphics.Color
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v4.widget.DrawerLayout
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.util.LogUtils
import com.calbero.android.library.util.ToastUtils
import com.calbero.android.library.widget.TitleBar
import com.calbero.crmapp.HomeChild
import com.calbero.crmapp.R
import com.calbero.crmapp.REQUEST_CODE_CALL_SUMMARY
import com.calbero.crmapp.REQUEST_CODE_CALL_VALID
import com.calbero.crmapp.REQUEST_CODE_INTENTION_CUSTOMER
import com.calbero.crmapp.databinding.FragmentHomeBinding
import com.calbero.crmapp.gCompanyList
import com.calbero.crmapp.gDateList
import com.calbero.crmapp.gRenewalStateItems
import com.calbero.crmapp.gRolePermission
import com.calbero.crmapp.gSelectedCompanyPos
import com.calbero.crmapp.gSelectedDatePos
import com.calbero.crmapp.home.orders.orderslist.OrdersListActivity
import com.calbero.crmapp.mvp.BaseMvpFragment
import com.calbero.crmapp.sale.calltotal.CallSummaryActivity
import com.calbero.crmapp.sale.callvalid.CallValidActivity
import com.calbero.crmapp.sale.intentioncustomer.IntentionSummaryActivity
import com.calbero.crmapp.util.NumberFormatUtils
import com.calbero.crmapp.workspace.renewal.RenewalListActivity
import com.weavey.loading.lib.LoadingLayout

import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

import org.jetbrains.anko.support.v4.dip
import org.jetbrains.anko.support.v4.startActivity

/**
 * Acts as the view for two presenters. The home presenter comes through the base class, while the
 * filter presenter is attached and detached by hand in onCreate and onDestroy.
 */
class HomeFragment : BaseMvpFragment<HomeContract.View, HomeContract.Presenter>(), HomeContract.View,
  FilterContract.View {

  override var mPresenter: HomeContract.Presenter = HomePresenter()
  private val mFilterPresenter: FilterContract.Presenter = FilterPresenter()

  override fun getContentView(): Int {
    return R.layout.fragment_home
  }

  companion object {

    /**
     * The container id is stored through the base class before the fragment is returned.
     */
    fun newInstance(containerId: Int): HomeFragment {
      return HomeFragment().apply {
        setContainerId(containerId)
      }
    }
  }

  lateinit var mBinding: FragmentHomeBinding
  lateinit var mActivity: HomeActivity
  lateinit var mFilterDrawer: FilterDrawer
  lateinit var mTitleBar: TitleBar
  private lateinit var mTvTitleBarRight: TextView

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // The cast throws ClassCastException under any other host, so this fragment can only live in
    // HomeActivity, whose mHomeDrawer is used throughout.
    mActivity = context as HomeActivity
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    mFilterPresenter.attachView(this)
  }

  override fun onResume() {
    super.onResume()
    // Unlocks the activity drawer on every resume, so the filter drawer can open while this page
    // is visible.
    mActivity.mHomeDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // mDataBinding is the base-class field; the typed copy in mBinding is what every other method
    // uses.
    mDataBinding = DataBindingUtil.inflate(inflater, getContentView(), container, false)
    mBinding = mDataBinding as FragmentHomeBinding
    mBinding.spvSalesPerformance.setValue(135)

    val titleBar: TitleBar = mBinding.titleBar
    setTitleBar(titleBar)

    return mBinding.root
  }

  override fun onStop() {
    super.onStop()
    // Needs mFilterDrawer, which exists only after initDrawerLayout has run; clearing focus first
    // lets the keyboard close.
    mFilterDrawer.mEtSearch.clearFocus()
    hideKeyboard(mFilterDrawer.mEtSearch)
  }

  override fun onDestroy() {
    super.onDestroy()
    mFilterPresenter.detachView()
  }

  override fun setTitleBar(titleBar: TitleBar) {
    super.setTitleBar(titleBar)
    // mTvTitleBarRight is kept because the filter callbacks later show, hide, enable and relabel
    // it with the period name.
    mTvTitleBarRight =
        FilterDrawer.getTitleBarAction(mContext, R.color.C7, R.drawable.ic_home_selection_white)
    titleBar.setTitleColor(ContextCompat.getColor(mContext, R.color.C7))
    titleBar.addAction(object : TitleBar.CustomAction(mTvTitleBarRight) {

      override fun performAction(view: View) {
        mActivity.mHomeDrawer.openDrawer(Gravity.END)
      }
    })
    // Kept so refresh(), onGetFilterSuccess and the scroll handler can retitle and recolour the
    // bar.
    mTitleBar = titleBar
  }

  override fun showLoading(visible: Boolean) {
    mBinding.layoutLoading.setStatus(LoadingLayout.Loading)
  }

  /**
   * Copies the companies into the shared list and rebuilds the drawer's adapter before loading
   * data. A negative saved position is treated as 0, so on first load the first period and first
   * company are used. For example, gSelectedDatePos = -1 requests gDateList[0], and the title
   * shows the first company's name. An empty list shows the empty state and requests nothing.
   */
  override fun onGetFilterSuccess(list: List<HomeFilterBean>) {
    mTvTitleBarRight.isEnabled = true
    mTvTitleBarRight.visibility = View.VISIBLE
    // The list is cleared and refilled in place, so any holder of the same list reference sees the
    // new contents.
    gCompanyList.clear()
    gCompanyList.addAll(list)
    mFilterDrawer.initLvAdapter()
    if (gCompanyList.isEmpty()) {
      mBinding.layoutLoading.setStatus(LoadingLayout.Empty)
    } else {
      //设置默认数据时间和品牌id
      val dateId = if (gSelectedDatePos < 0) 0 else gSelectedDatePos
      val brandId = if (gSelectedCompanyPos < 0) 0 else gSelectedCompanyPos
      getHomeData(gDateList[dateId].gsId, gCompanyList[brandId].gsId)
      //设置公司和时间名称
      mTitleBar.setTitle(gCompanyList[brandId].gsName)
      mTvTitleBarRight.text = gDateList[dateId].gsName
    }
  }

  /**
   * An empty filter result shows a toast, stops the refresh spinner and hides the filter action so
   * the drawer cannot be used.
   */
  override fun onGetFilterEmpty() {
    ToastUtils.showToast(mContext, "您还没有配置加盟商，暂无数据")
    mBinding.swiperefresh.isRefreshing = false
    mBinding.layoutLoading.setStatus(LoadingLayout.Empty)
    mTvTitleBarRight.isEnabled = false
    mTvTitleBarRight.visibility = View.GONE
  }

  /**
   * Same teardown as the empty case, but the page shows the error state so the reload listener can
   * retry the filter request.
   */
  override fun onGetFilterFailed(e: ApiException) {
    ToastUtils.showToast(mContext, e.message)
    mBinding.swiperefresh.isRefreshing = false
    mBinding.layoutLoading.setStatus(LoadingLayout.Error)
    mTvTitleBarRight.isEnabled = false
    mTvTitleBarRight.visibility = View.GONE
  }

  /**
   * Binds the whole bean through data binding, then sets the derived parts by hand: the days-left
   * tip, the financial row, the achievement gauge, the renewal bar and the pie chart.
   */
  override fun onSuccessCallback(t: HomeDataBean) {
    mBinding.swiperefresh.isRefreshing = false
    mBinding.layoutLoading.setStatus(LoadingLayout.Success)
    val calendar = Calendar.getInstance()
    // Counts today as remaining. On day 28 of a 30-day month this gives 30 - 28 + 1 = 3.
    val remainDays =
      calendar.getActualMaximum(Calendar.DAY_OF_MONTH) - calendar.get(Calendar.DAY_OF_MONTH) + 1
    mBinding.tvTipTop.text = String.format(getString(R.string.tip_remain_days_of_month), remainDays)

    val percentFormat = NumberFormat.getPercentInstance()
    percentFormat.maximumFractionDigits = 2

    mBinding.data = t

    // The financial second row hides for the two listed hzxz values and shows otherwise. The next
    // statement feeds the gauge achievement / objective × 100, truncated. For example, 45 of 60
    // gives 75. A zero objective gives 0 instead of dividing by zero.
    when (gCompanyList[gSelectedCompanyPos].hzxz) {
      "hyCount" -> mBinding.llFinancial2.visibility = View.GONE
      "4" -> mBinding.llFinancial2.visibility = View.GONE
      else -> mBinding.llFinancial2.visibility = View.VISIBLE
    }

    //设置销售业绩达成率
    mBinding.spvSalesPerformance.setValue(
        if (t.sales.objectiveAmount.toDouble() == 0.0) 0
        else (t.sales.achievementAmount.toDouble() * 100F / t.sales.objectiveAmount.toDouble()).toInt()
    )

    //设置服务的数据
    //已续约条的宽度 = 到期客户条宽度 ×（续约数/到期数）
    if (!t.renewals.expiredCount.isNullOrEmpty() && t.renewals.expiredCount.toInt() > 0) {
      // Only runs when the expired count is a non-empty string above 0, which keeps the ratio
      // below from dividing by zero.
      val expireAll = t.renewals.expiredCount.toDouble()
      val expireAlready = t.renewals.renewalCount.toDouble()
      mBinding.viewExpireClient.visibility = View.VISIBLE
      mBinding.viewRenewalAlready.visibility = View.VISIBLE
      val vWidth = mBinding.viewExpireClient.layoutParams.width
      // The renewed bar is a fraction of the expired bar's layout width. With 20 expired, 5
      // renewed and a 400 px bar, the renewed bar is 5 / 20 × 400 = 100 px.
      val vAlreadyWidth = (expireAlready / expireAll * vWidth).toInt()
      LogUtils.d("到期客户宽 = " + vAlreadyWidth + ", " + (expireAlready / expireAll))
      mBinding.viewRenewalAlready.layoutParams.width = vAlreadyWidth
    } else {
      mBinding.viewExpireClient.visibility = View.GONE
      mBinding.viewRenewalAlready.visibility = View.GONE
    }

    initPieChart(t.contractServices)
  }

  /**
   * The error page appears only when needLoading is set. A pull-to-refresh passes false, so a
   * failed refresh keeps the content already shown and only shows a toast.
   */
  override fun onFailedCallback(e: ApiException, needLoading: Boolean) {
    mBinding.swiperefresh.isRefreshing = false
    if (needLoading) {
      mBinding.layoutLoading.setStatus(LoadingLayout.Error)
    }
    ToastUtils.showToast(mContext, e.message)
  }

  override fun onViewCreatedOk(view: View, savedInstanceState: Bundle?) {
  }

  /**
   * Order matters: initDrawerLayout fills gDateList and creates mFilterDrawer before it requests
   * the filter, and the success callback indexes both.
   */
  override fun onViewCreatedOkWithDataBinding(argsBundle: Bundle?) {
    setVisibleForRolePermission()
    setOnclickListener()
    initDrawerLayout()
    initSwipeRefreshLayout()
    mBinding.layoutLoading.setOnReloadListener {
      getHomeFilter()
    }
  }

  private fun setOnclickListener() {
    // The sales and financial cards open the same orders list with no extras.
    mBinding.clickSales = View.OnClickListener {
      startActivity<OrdersListActivity>()
    }

    mBinding.clickFinancial = View.OnClickListener {
      startActivity<OrdersListActivity>()
    }

    // Each funnel row (its label and its figure) opens its summary for a result that
    // onActivityResult turns into a refresh.
    mBinding.clickSalesFunnel = View.OnClickListener {
      // The bound listener is shared, so the clicked view's id decides the target, and each
      // summary gets its own request code.
      when (it.id) {
        R.id.ll_call_total, R.id.tv_call_total ->
          startActivityForResult(Intent(mContext, CallSummaryActivity::class.java), REQUEST_CODE_CALL_SUMMARY)
        R.id.ll_call_valid, R.id.tv_call_valid ->
          startActivityForResult(Intent(mContext, CallValidActivity::class.java), REQUEST_CODE_CALL_VALID)
        R.id.ll_intention_client, R.id.tv_intention_client ->
          startActivityForResult(Intent(mContext, IntentionSummaryActivity::class.java), REQUEST_CODE_INTENTION_CUSTOMER)
      }
    }

    mBinding.clickRenewal = View.OnClickListener {
      val date = Date()
      // The month goes out as six digits, year then month, taken from the device clock in the
      // default locale.
      val formatter = SimpleDateFormat("yyyyMM", Locale.getDefault())
      val formatDate = formatter.format(date)
      // Ids outside the two groups do nothing.
      when (it.id) {
        R.id.renewal_already,
        R.id.tv_renewal_already,
        R.id.unit_renewal_already -> startActivity<RenewalListActivity>(
            Pair("xyzt", gRenewalStateItems[1].code),  //续约成功
            Pair("dqyf", formatDate)  //当前月份
        )
        // Expired-customer views pass only the month, without the renewal-state filter.
        R.id.expire_client,
        R.id.tv_expire_client,
        R.id.unit_expire_client -> startActivity<RenewalListActivity>(
            Pair("dqyf", formatDate)
        )
        else -> {
        }
      }
    }
  }

  /**
   * 根据角色权限显示或隐藏View.
   */
  private fun setVisibleForRolePermission() {
    // With no permission object every card stays visible. The method only ever hides cards and
    // never shows them again.
    val rolePermission: HomeChild? = gRolePermission?.homeChild
    rolePermission?.let {
      if (!rolePermission.salas) {
        mBinding.cvSalePerformance.visibility = View.GONE
      }
      if (!rolePermission.salasFunnel) {
        mBinding.cvSalasFunnel.visibility = View.GONE
      }
      if (!rolePermission.renewals) {
        mBinding.cvRenewals.visibility = View.GONE
      }
      if (!rolePermission.contractService) {
        mBinding.cvContractServices.visibility = View.GONE
      }
      if (!rolePermission.financial) {
        mBinding.cvFinancial.visibility = View.GONE
      }
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // A result counts only if it returns RESULT_OK with an intent. A missing isRefresh extra
    // counts as true, so the page reloads unless a child screen explicitly sends false.
    when (requestCode) {
      1, 2, 3, 4 -> {
        if (resultCode == Activity.RESULT_OK) {
          data?.let {
            val isRefresh = data.getBooleanExtra("isRefresh", true)
            if (isRefresh) {
              refresh()
            }
          }
        }
      }
    }
  }

  private fun initSwipeRefreshLayout() {
    mBinding.swiperefresh.setColorSchemeColors(
        ContextCompat.getColor(context!!, R.color.A1),
        ContextCompat.getColor(context!!, R.color.B3),
        ContextCompat.getColor(context!!, R.color.B2)
    )
    // Uses the saved positions directly and passes needLoading = false, so the loading layout is
    // not switched to its loading state. With no companies the spinner is simply stopped.
    mBinding.swiperefresh.setOnRefreshListener {
      if (gCompanyList.isNotEmpty()) {
        getHomeData(gDateList[gSelectedDatePos].gsId, gCompanyList[gSelectedCompanyPos].gsId, false)
      } else {
        mBinding.swiperefresh.isRefreshing = false
      }
    }
  }

  private fun initDrawerLayout() {
    // Each entry pairs a period id sent to the server with the name shown on the title bar's right
    // action. The list is replaced on every call, so the drawer indexes these six entries.
    gDateList = listOf(
        HomeFilterBean("11", "本月"),
        HomeFilterBean("21", "上月"),
        HomeFilterBean("12", "本季"),
        HomeFilterBean("22", "上季"),
        HomeFilterBean("13", "本年"),
        HomeFilterBean("23", "上年")
    )

    val callback = object : FilterDrawer.onFilterConfirmCallback {
      override fun onFilterConfirm() {
        refresh()
      }
    }
    // Built on the activity's drawer, and confirming a filter calls refresh(), which reads the
    // positions the drawer updated.
    mFilterDrawer = FilterDrawer(mActivity.mHomeDrawer, callback)
    // The filter request starts only after the drawer and the date list exist.
    getHomeFilter()
  }

  private fun refresh() {
    // Guards the indexing into both shared lists. The positions are used as they are, with no
    // clamping to 0.
    if (gCompanyList.isNotEmpty() && gDateList.isNotEmpty()) {
      mTitleBar.setTitle(gCompanyList[gSelectedCompanyPos].gsName)
      mTvTitleBarRight.text = gDateList[gSelectedDatePos].gsName
      getHomeData(gDateList[gSelectedDatePos].gsId, gCompanyList[gSelectedCompanyPos].gsId)
    }
  }

  private fun getHomeFilter() {
    mFilterPresenter.getFilterData()
  }

  /**
   * needLoading defaults to true. Only pull-to-refresh passes false, and the failure callback
   * reads it.
   */
  private fun getHomeData(period: String, rangeId: String, needLoading: Boolean = true) {
    mPresenter.getHomeData(period, rangeId, needLoading)
  }

  /**
   * Sets only the chart's look: no description, no entry labels, a hole for the center text and a
   * legend below. The data comes from setPieChartData.
   */
  private fun initPieChart(contractServices: ContractServices) {
    //pieChart -> contractService
    mBinding.pieChart.setUsePercentValues(false)
    mBinding.pieChart.description.isEnabled = false

    mBinding.pieChart.setDrawCenterText(true)
    mBinding.pieChart.setCenterTextColor(ContextCompat.getColor(mContext, R.color.C1))
    mBinding.pieChart.setCenterTextSize(15F)

    // A 270-degree rotation starts the first slice at the top.
    mBinding.pieChart.rotationAngle = 270F
    mBinding.pieChart.setDrawEntryLabels(false)

    mBinding.pieChart.holeRadius = 60F

    val legend = mBinding.pieChart.legend
    legend.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
    legend.verticalAlignment = Legend.LegendVerticalAlignment.BOTTOM
    legend.orientation = Legend.LegendOrientation.HORIZONTAL
    legend.setWordWrapEnabled(true)
    legend.maxSizePercent = 0.9F
    legend.formSize = 15F
    legend.setDrawInside(false)
    legend.yEntrySpace = 11F
    legend.textSize = 13F
    legend.textColor = ContextCompat.getColor(mContext, R.color.C2)

    setPieChartData(contractServices)
  }

  /**
   * Attached to each slice as its data, so the selection listener can show the real amount and
   * percentage even when a slice was drawn larger.
   */
  data class PieChartShowData(val percent: String, val showData: String)

  private fun setPieChartData(contractServices: ContractServices) {

    val bookKeepingF = contractServices.bookKeeping.toDouble()
    val smallScaleToGeneralTaxPayerF = contractServices.smallScaleToGeneralTaxPayer.toDouble()
    val fiscalManagedF = contractServices.fiscalManaged.toDouble()
    val adjustmentAccountF = contractServices.adjustmentAccount.toDouble()
    val otherServicesF = contractServices.otherServices.toDouble()


    /**
     * The percentages below are all taken from this sum. When it is 0 they are 0/0, which is NaN,
     * every under-1% test fails, and the slices keep their zero values.
     */
    val total = bookKeepingF + smallScaleToGeneralTaxPayerF + fiscalManagedF +
        adjustmentAccountF + otherServicesF


    /**
     * Percentages show two decimals with grouping, for example 12.50.
     */
    val decimalFormat = DecimalFormat("###,###,##0.00")

    val bookKeepingP = 100 * bookKeepingF / total
    val smallScaleToGeneralTaxPayerP =
      100 * smallScaleToGeneralTaxPayerF / total
    val fiscalManagedP = 100 * fiscalManagedF / total
    val adjustmentAccountP = 100 * adjustmentAccountF / total
    val otherServicesP = 100 * otherServicesF / total

    // 占比不足1%的扇区按总数的1%显示，保证可见
    val yVals = ArrayList<PieEntry>()
    /**
     * A slice between 0% and 1% is drawn as 1% of the total, but its show data keeps the true
     * value. With a total of 1000 and bookkeeping of 5 (0.5%), the slice gets 10 while the center
     * text shows 5.0 and 0.50%.
     */
    yVals.add(
        PieEntry(
            if (bookKeepingP < 1 && bookKeepingP > 0) {
              (0.01F * total).toFloat()
            } else {
              bookKeepingF.toFloat()
            },
            "代理记账",
            PieChartShowData(
                decimalFormat.format(bookKeepingP),
                bookKeepingF.toString()
            )
        )
    )
    yVals.add(
        PieEntry(
            if (smallScaleToGeneralTaxPayerP < 1 && smallScaleToGeneralTaxPayerP > 0) {
              (0.01F * total).toFloat()
            } else {
              smallScaleToGeneralTaxPayerF.toFloat()
            },
            "小规模升一般纳税人",
            PieChartShowData(
                decimalFormat.format(smallScaleToGeneralTaxPayerP),
                smallScaleToGeneralTaxPayerF.toString()
            )
        )
    )
    yVals.add(
        PieEntry(
            if (fiscalManagedP < 1 && fiscalManagedP > 0) {
              (0.01F * total).toFloat()
            } else {
              fiscalManagedF.toFloat()
            },
            "税控托管",
            PieChartShowData(
                decimalFormat.format(fiscalManagedP), fiscalManagedF.toString()
            )
        )
    )
    yVals.add(
        PieEntry(
            if (adjustmentAccountP < 1 && adjustmentAccountP > 0) {
              (0.01F * total).toFloat()
            } else {
              adjustmentAccountF.toFloat()
            },
            "理账",
            PieChartShowData(
                decimalFormat.format(adjustmentAccountP),
                adjustmentAccountF.toString()
            )
        )
    )
    yVals.add(
        PieEntry(
            if (otherServicesP < 1 && otherServicesP > 0) {
              (0.01F * total).toFloat()
            } else {
              otherServicesF.toFloat()
            },
            "其它服务事项",
            PieChartShowData(
                decimalFormat.format(otherServicesP),
                otherServicesF.toString()
            )
        )
    )

    /**
     * With nothing to show, a sixth slice of 1 fills the ring. It takes the sixth color in the
     * list below.
     */
    if (total == 0.toDouble()) {
      yVals.add(PieEntry(1F))
    }

    val dataSet = PieDataSet(yVals, "")
    dataSet.selectionShift = 6F
    /**
     * Colors go to slices in order: five for the service slices and one for the filler slice.
     */
    dataSet.colors = arrayListOf(
        ContextCompat.getColor(mContext, R.color.orange1),
        ContextCompat.getColor(mContext, R.color.orange2),
        ContextCompat.getColor(mContext, R.color.orange3),
        ContextCompat.getColor(mContext, R.color.orange4),
        ContextCompat.getColor(mContext, R.color.orange5),
        Color.parseColor("#d1d1d1")
    )
    dataSet.setDrawValues(false)

    val pieData = PieData(dataSet)
    mBinding.pieChart.data = pieData

    /**
     * Clears the old highlight before the redraw, so a highlight from an earlier data set is not
     * left on the chart.
     */
    mBinding.pieChart.highlightValue(null)
    mBinding.pieChart.invalidate()
    /**
     * The listener is installed only when there is data. Highlighting entry 0 with the callback on
     * makes the bookkeeping figures appear in the center straight away.
     */
    if (total > 0.toFloat()) {
      mBinding.pieChart.setOnChartValueSelectedListener(object :
          OnChartValueSelectedListener {
        override fun onNothingSelected() {
          mBinding.pieChart.centerText = ""
        }

        // The cast holds because each of the five service entries carries show data. The filler
        // slice carries none, but it exists only when the listener is removed.
        override fun onValueSelected(e: Entry, h: Highlight?) {
          val showData: PieChartShowData =
            e.data as PieChartShowData
          mBinding.pieChart.centerText =
              "${NumberFormatUtils.formatWithComma(showData.showData)} 元\n${showData.percent}%"
        }
      })
      mBinding.pieChart.highlightValue(0f, 0, true)
    } else {
      // The no-data text replaces the selection text, and the listener is cleared so taps on the
      // filler slice do nothing.
      mBinding.pieChart.centerText = "无数据"
      mBinding.pieChart.setCenterTextColor(ContextCompat.getColor(mContext, R.color.C2))
      mBinding.pieChart.setCenterTextSize(16f)
      mBinding.pieChart.setOnChartValueSelectedListener(null)

    }
  }

  /**
   * Once the scroll offset reaches 50 dp the title bar switches to its scrolled colors and the
   * dark filter icon. Below that point the colors are blended.
   */
  private fun setScrollChangeListener() {
    val argbEvaluator = ArgbEvaluator()
    mBinding.nsvHome.setOnScrollChangeListener { nsv, scrollX, scrollY, oldScrollX, oldScrollY ->
      val changeHeight = dip(50)

      if (scrollY >= changeHeight) {
        mTitleBar.setBackgroundColor(ContextCompat.getColor(mContext, R.color.C7))
        mTitleBar.setTitleColor(ContextCompat.getColor(mContext, R.color.E3))
        mTvTitleBarRight.setTextColor(ContextCompat.getColor(mContext, R.color.E3))
        mTvTitleBarRight.setCompoundDrawables(
            null, null,
            FilterDrawer.getDrawableRight(mContext, R.drawable.ic_home_selection_black), null
        )
      } else {
        // The blend fraction runs from 0 to 1 across the 50 dp. For example, 25 dp gives 0.5,
        // halfway between the two colors.
        val percent = scrollY / changeHeight.toFloat()
        val bgColor = argbEvaluator.evaluate(
            percent, ContextCompat.getColor(mContext, R.color.A1), ContextCompat.getColor(
            mContext,
            R.color.C7
        )
        )

        val titleTextColor = argbEvaluator.evaluate(
            percent, ContextCompat.getColor(mContext, R.color.C7), ContextCompat.getColor(
            mContext,
            R.color.E3
        )
        )


        LogUtils.d("滑动比例-> $percent, 标题栏背景颜色 -> $bgColor, 标题栏文字颜色 -> $titleTextColor")

        // ArgbEvaluator returns Any, so the casts to Int are needed for the color setters.
        mTitleBar.setBackgroundColor(bgColor as Int)
        mTitleBar.setTitleColor(titleTextColor as Int)
        mTvTitleBarRight.setTextColor(titleTextColor as Int)
        // The icon switches from the light variant to the dark one halfway through, while the text
        // color keeps blending.
        if (scrollY < changeHeight / 2) {
          mTvTitleBarRight.setCompoundDrawables(
              null, null,
              FilterDrawer.getDrawableRight(mContext, R.drawable.ic_home_selection_white), null
          )
        } else {
          mTvTitleBarRight.setCompoundDrawables(
              null, null,
              FilterDrawer.getDrawableRight(mContext, R.drawable.ic_home_selection_black), null
          )
        }
      }
    }
  }


}
