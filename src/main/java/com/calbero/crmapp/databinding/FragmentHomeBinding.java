/*
 * Binds the views of the fragment_home layout to one HomeDataBean and four click listeners, and
 * keeps a typed field for each view that needs one. Each setter stores its value, sets one bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * instance lock, then refreshes only the views whose bits are set. Text comes from the bean's
 * sales funnel, renewals, financial and sales sections, each formatted through BindingUtils or
 * NumberFormatUtils, and each listener goes to a fixed group of views. Instances come from the
 * static inflate and bind methods, and bind rejects a root view whose tag does not match this
 * layout.
 */
package com.calbero.crmapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.PieChart;
import com.calbero.android.library.widget.TitleBar;
import com.calbero.crmapp.R;
import com.calbero.crmapp.home.HomeDataBean;
import com.calbero.crmapp.ui.widget.SalesPerformanceView;
import com.calbero.crmapp.util.BindingUtils;
import com.calbero.crmapp.util.NumberFormatUtils;
import com.weavey.loading.lib.LoadingLayout;

/**
 * The constructor sets every view reference once as a final field; only the bound values (data and
 * the four listeners) change over the binding's life.
 */
public class FragmentHomeBinding extends ViewDataBinding {

    @NonNull
    public final TextView achievementAmount;
    @NonNull
    public final TextView contractMoney;
    @NonNull
    public final TextView costWithhold;
    @NonNull
    public final ConstraintLayout cvContractServices;
    @NonNull
    public final LinearLayout cvFinancial;
    @NonNull
    public final RelativeLayout cvRenewals;
    @NonNull
    public final ConstraintLayout cvSalasFunnel;
    @NonNull
    public final ConstraintLayout cvSalePerformance;
    @NonNull
    public final TextView expireClient;
    @NonNull
    public final TextView financial;
    @NonNull
    public final Guideline guidelineImg;
    @NonNull
    public final ImageView ivTip;
    @NonNull
    public final LoadingLayout layoutLoading;
    @NonNull
    public final View lineFinancial;
    @NonNull
    public final View lineFinancial2;
    @NonNull
    public final View lineRenewal;
    @NonNull
    public final View lineSalesFunnel;
    @NonNull
    public final View lineService;
    @NonNull
    public final LinearLayout llCallTotal;
    @NonNull
    public final LinearLayout llCallValid;
    @NonNull
    public final LinearLayout llFinancial2;
    @NonNull
    public final LinearLayout llIntentionClient;
    @NonNull
    public final LinearLayout llSignedNum;
    @NonNull
    public final NestedScrollView nsvHome;
    @NonNull
    public final TextView objectiveAmount;
    @NonNull
    public final PieChart pieChart;
    @NonNull
    public final TextView refundMoney;
    @NonNull
    public final TextView renewal;
    @NonNull
    public final TextView renewalAlready;
    @NonNull
    public final TextView requestMoney;
    @NonNull
    public final TextView salasFunnel;
    @NonNull
    public final TextView salasPerformance;
    @NonNull
    public final TextView service;
    @NonNull
    public final SalesPerformanceView spvSalesPerformance;
    @NonNull
    public final SwipeRefreshLayout swiperefresh;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView tvAchievementAmount;
    @NonNull
    public final TextView tvCallTotal;
    @NonNull
    public final TextView tvCallValid;
    @NonNull
    public final TextView tvContractMoney;
    @NonNull
    public final TextView tvCostWithhold;
    @NonNull
    public final TextView tvDeadline;
    @NonNull
    public final TextView tvExpireClient;
    @NonNull
    public final TextView tvFinancialDetail;
    @NonNull
    public final TextView tvIntentionClient;
    @NonNull
    public final TextView tvLookData30;
    @NonNull
    public final TextView tvObjectiveAmount;
    @NonNull
    public final TextView tvRefundMoney;
    @NonNull
    public final TextView tvRenewalAlready;
    @NonNull
    public final TextView tvRequestMoney;
    @NonNull
    public final TextView tvSignedNum;
    @NonNull
    public final TextView tvTipTop;
    @NonNull
    public final TextView unitExpireClient;
    @NonNull
    public final TextView unitObjectiveAmount;
    @NonNull
    public final TextView unitRenewalAlready;
    @NonNull
    public final TextView viewExpireClient;
    @NonNull
    public final TextView viewRenewalAlready;
    /**
     * Source of all text in the layout, marked changed by bit 0x10 in mDirtyFlags. Null is allowed
     * and leaves every derived string null before formatting.
     */
    @Nullable
    private HomeDataBean mData;
    /**
     * Attached to the financial card, its four inner rows and the financial detail label; tracked
     * by bit 0x1.
     */
    @Nullable
    private View.OnClickListener mClickFinancial;
    /**
     * Attached to the label, count and unit views for expired and renewed clients, six views in
     * all; tracked by bit 0x4.
     */
    @Nullable
    private View.OnClickListener mClickRenewal;
    /**
     * Attached only to the sales performance card; tracked by bit 0x2.
     */
    @Nullable
    private View.OnClickListener mClickSales;
    /**
     * Attached to the four sales funnel rows and their four labels; tracked by bit 0x8.
     */
    @Nullable
    private View.OnClickListener mClickSalesFunnel;
    /**
     * Views with no public field that still receive bound text or listeners; only executeBindings
     * reaches them.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final TextView mboundView15;
    @NonNull
    private final LinearLayout mboundView26;
    @NonNull
    private final LinearLayout mboundView28;
    @NonNull
    private final LinearLayout mboundView30;
    @NonNull
    private final LinearLayout mboundView32;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView9;
    /**
     * Bit set of pending changes: 0x1, 0x2, 0x4 and 0x8 for the four listeners, 0x10 for data and
     * 0x20 for a full refresh. It starts as -1, so hasPendingBindings reports true even before the
     * constructor calls invalidateAll. Every read and write happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;
    /**
     * No included layouts, so mapBindings resolves every view from this layout alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 34 to 65 of the bindings array, for views that carry an id but no
     * bound expression; mapBindings finds slots 0 to 33 without this table.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each id must map to a distinct slot below 66, the array size passed to mapBindings, and
        // each slot must match the cast in the constructor, e.g. slot 57 is read back as the
        // PieChart.
        sViewsWithIds.put(R.id.title_bar, 34);
        sViewsWithIds.put(R.id.swiperefresh, 35);
        sViewsWithIds.put(R.id.layout_loading, 36);
        sViewsWithIds.put(R.id.nsv_home, 37);
        sViewsWithIds.put(R.id.iv_tip, 38);
        sViewsWithIds.put(R.id.tv_tip_top, 39);
        sViewsWithIds.put(R.id.salas_performance, 40);
        sViewsWithIds.put(R.id.tv_deadline, 41);
        sViewsWithIds.put(R.id.spv_sales_performance, 42);
        sViewsWithIds.put(R.id.achievement_amount, 43);
        sViewsWithIds.put(R.id.unit_objective_amount, 44);
        sViewsWithIds.put(R.id.objective_amount, 45);
        sViewsWithIds.put(R.id.cv_salas_funnel, 46);
        sViewsWithIds.put(R.id.guideline_img, 47);
        sViewsWithIds.put(R.id.salas_funnel, 48);
        sViewsWithIds.put(R.id.line_sales_funnel, 49);
        sViewsWithIds.put(R.id.cv_renewals, 50);
        sViewsWithIds.put(R.id.renewal, 51);
        sViewsWithIds.put(R.id.tv_look_data_30, 52);
        sViewsWithIds.put(R.id.line_renewal, 53);
        sViewsWithIds.put(R.id.cv_contract_services, 54);
        sViewsWithIds.put(R.id.service, 55);
        sViewsWithIds.put(R.id.line_service, 56);
        sViewsWithIds.put(R.id.pie_chart, 57);
        sViewsWithIds.put(R.id.financial, 58);
        sViewsWithIds.put(R.id.line_financial, 59);
        sViewsWithIds.put(R.id.contract_money, 60);
        sViewsWithIds.put(R.id.cost_withhold, 61);
        sViewsWithIds.put(R.id.line_financial2, 62);
        sViewsWithIds.put(R.id.ll_financial2, 63);
        sViewsWithIds.put(R.id.request_money, 64);
        sViewsWithIds.put(R.id.refund_money, 65);
    }

    /**
     * Expects the root of an inflated fragment_home layout; the public bind method checks its tag
     * before calling this.
     */
    public FragmentHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument is the count of observed fields. It is zero here, which is why
        // onFieldChange never has work to do.
        super(bindingComponent, root, 0);
        // Fills a 66-slot array with the views of the layout, one per index used below. An index
        // that points at a view of another type fails at the cast with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 66, sIncludes, sViewsWithIds);
        this.achievementAmount = (TextView) bindings[43];
        this.contractMoney = (TextView) bindings[60];
        this.costWithhold = (TextView) bindings[61];
        this.cvContractServices = (ConstraintLayout) bindings[54];
        this.cvFinancial = (LinearLayout) bindings[24];
        // Each view that takes a bound value has its tag cleared after mapping; views looked up
        // only by id, those in slots 34 and up, are left as they are.
        this.cvFinancial.setTag(null);
        this.cvRenewals = (RelativeLayout) bindings[50];
        this.cvSalasFunnel = (ConstraintLayout) bindings[46];
        this.cvSalePerformance = (ConstraintLayout) bindings[1];
        this.cvSalePerformance.setTag(null);
        this.expireClient = (TextView) bindings[21];
        this.expireClient.setTag(null);
        this.financial = (TextView) bindings[58];
        this.guidelineImg = (Guideline) bindings[47];
        this.ivTip = (ImageView) bindings[38];
        this.layoutLoading = (LoadingLayout) bindings[36];
        this.lineFinancial = (View) bindings[59];
        this.lineFinancial2 = (View) bindings[62];
        this.lineRenewal = (View) bindings[53];
        this.lineSalesFunnel = (View) bindings[49];
        this.lineService = (View) bindings[56];
        this.llCallTotal = (LinearLayout) bindings[5];
        this.llCallTotal.setTag(null);
        this.llCallValid = (LinearLayout) bindings[8];
        this.llCallValid.setTag(null);
        this.llFinancial2 = (LinearLayout) bindings[63];
        this.llIntentionClient = (LinearLayout) bindings[11];
        this.llIntentionClient.setTag(null);
        this.llSignedNum = (LinearLayout) bindings[14];
        this.llSignedNum.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView26 = (LinearLayout) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView28 = (LinearLayout) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView30 = (LinearLayout) bindings[30];
        this.mboundView30.setTag(null);
        this.mboundView32 = (LinearLayout) bindings[32];
        this.mboundView32.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.nsvHome = (NestedScrollView) bindings[37];
        this.objectiveAmount = (TextView) bindings[45];
        this.pieChart = (PieChart) bindings[57];
        this.refundMoney = (TextView) bindings[65];
        this.renewal = (TextView) bindings[51];
        this.renewalAlready = (TextView) bindings[18];
        this.renewalAlready.setTag(null);
        this.requestMoney = (TextView) bindings[64];
        this.salasFunnel = (TextView) bindings[48];
        this.salasPerformance = (TextView) bindings[40];
        this.service = (TextView) bindings[55];
        this.spvSalesPerformance = (SalesPerformanceView) bindings[42];
        this.swiperefresh = (SwipeRefreshLayout) bindings[35];
        this.titleBar = (TitleBar) bindings[34];
        this.tvAchievementAmount = (TextView) bindings[2];
        this.tvAchievementAmount.setTag(null);
        this.tvCallTotal = (TextView) bindings[4];
        this.tvCallTotal.setTag(null);
        this.tvCallValid = (TextView) bindings[7];
        this.tvCallValid.setTag(null);
        this.tvContractMoney = (TextView) bindings[27];
        this.tvContractMoney.setTag(null);
        this.tvCostWithhold = (TextView) bindings[29];
        this.tvCostWithhold.setTag(null);
        this.tvDeadline = (TextView) bindings[41];
        this.tvExpireClient = (TextView) bindings[22];
        this.tvExpireClient.setTag(null);
        this.tvFinancialDetail = (TextView) bindings[25];
        this.tvFinancialDetail.setTag(null);
        this.tvIntentionClient = (TextView) bindings[10];
        this.tvIntentionClient.setTag(null);
        this.tvLookData30 = (TextView) bindings[52];
        this.tvObjectiveAmount = (TextView) bindings[3];
        this.tvObjectiveAmount.setTag(null);
        this.tvRefundMoney = (TextView) bindings[33];
        this.tvRefundMoney.setTag(null);
        this.tvRenewalAlready = (TextView) bindings[19];
        this.tvRenewalAlready.setTag(null);
        this.tvRequestMoney = (TextView) bindings[31];
        this.tvRequestMoney.setTag(null);
        this.tvSignedNum = (TextView) bindings[13];
        this.tvSignedNum.setTag(null);
        this.tvTipTop = (TextView) bindings[39];
        this.unitExpireClient = (TextView) bindings[23];
        this.unitExpireClient.setTag(null);
        this.unitObjectiveAmount = (TextView) bindings[44];
        this.unitRenewalAlready = (TextView) bindings[20];
        this.unitRenewalAlready.setTag(null);
        this.viewExpireClient = (TextView) bindings[16];
        this.viewExpireClient.setTag(null);
        this.viewRenewalAlready = (TextView) bindings[17];
        this.viewRenewalAlready.setTag(null);
        // Stores this binding on the root view, so the library can later find the binding from
        // that view.
        setRootTag(root);
        // Sets the full-refresh bit, so the first executeBindings fills every text and listener
        // even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: 0x20 alone already satisfies every mask in executeBindings, so
        // any per-variable bits set earlier are not needed.
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        // Only schedules the pass; the views change when executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true while any bit remains, i.e. from a setter or invalidateAll until the next
        // executeBindings clears the flags.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by variable id to the matching typed setter, and null passes straight through.
     * The casts throw ClassCastException if the object has the wrong type for that id. Returns
     * false for an unknown id, so the caller can tell the layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // These ids are the same numbers each setter passes to notifyPropertyChanged, e.g. 3 for
        // the financial listener and 9 for data.
        if (3 == variableId) {
            setClickFinancial((View.OnClickListener) variable);
        } else if (6 == variableId) {
            setClickSales((View.OnClickListener) variable);
        } else if (5 == variableId) {
            setClickRenewal((View.OnClickListener) variable);
        } else if (7 == variableId) {
            setClickSalesFunnel((View.OnClickListener) variable);
        } else if (9 == variableId) {
            setData((HomeDataBean) variable);
        } else {
            // Nothing is stored and no dirty bit is set for an unrecognised id.
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Every setter follows the same order: store the value, set its own dirty bit under the lock,
     * notify observers of its property id, then request a rebind. Setting the same value twice
     * still marks it dirty and rebinds its views.
     */
    public void setClickFinancial(@Nullable View.OnClickListener ClickFinancial) {
        this.mClickFinancial = ClickFinancial;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers registered on this binding learn which variable id changed; the id matches the
        // one setVariable dispatches on.
        notifyPropertyChanged(3);
        // Only schedules the rebind, so a view read right after a setter can still show the old
        // value until executeBindings runs.
        super.requestRebind();
    }

    /**
     * Returns the stored listener, possibly null; the getters leave the dirty bits untouched.
     */
    @Nullable
    public View.OnClickListener getClickFinancial() {
        return mClickFinancial;
    }

    /**
     * Bit 0x2 drives only the sales card listener pass.
     */
    public void setClickSales(@Nullable View.OnClickListener ClickSales) {
        this.mClickSales = ClickSales;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getClickSales() {
        return mClickSales;
    }

    /**
     * Bit 0x4 drives only the renewal listener pass.
     */
    public void setClickRenewal(@Nullable View.OnClickListener ClickRenewal) {
        this.mClickRenewal = ClickRenewal;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getClickRenewal() {
        return mClickRenewal;
    }

    /**
     * Bit 0x8 drives only the sales funnel listener pass.
     */
    public void setClickSalesFunnel(@Nullable View.OnClickListener ClickSalesFunnel) {
        this.mClickSalesFunnel = ClickSalesFunnel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getClickSalesFunnel() {
        return mClickSalesFunnel;
    }

    /**
     * Sets bit 0x10, which alone drives the text pass in executeBindings; the listener passes are
     * skipped unless their own bits are also set. Example: with only setData pending the flags are
     * 0x10, and 0x10 & 0x21 is 0, so no listener is reattached.
     */
    public void setData(@Nullable HomeDataBean Data) {
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public HomeDataBean getData() {
        return mData;
    }

    /**
     * Returns false because no observable fields were registered, so a field change never requests
     * a rebind here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs the rebind: copies the dirty bits, clears them, then recomputes only the groups whose
     * mask matches. Data-derived text is computed into locals first and written to the views
     * afterwards.
     */
    @Override
    protected void executeBindings() {
        // Starts at zero, so a pass that finds no bits set touches no view.
        long dirtyFlags = 0;
        // Snapshotting and zeroing inside the lock means a setter that runs during this pass sets
        // a fresh bit and requests its own rebind, rather than having its bit wiped by this pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every derived value starts null, and only the 0x30 block assigns them, so they stay null
        // whenever the data and full-refresh bits are both clear.
        java.lang.String dataSalesFunnelIntentionalCustomer = null;
        java.lang.String dataSalesFunnelOrderCount = null;
        // Each listener is copied into a local once, so every view in its group receives the same
        // listener within one pass.
        android.view.View.OnClickListener clickFinancial = mClickFinancial;
        com.calbero.crmapp.home.SalesFunnel dataSalesFunnel = null;
        android.text.SpannableString bindingUtilsFormatDataWithUnitDataSalesFunnelValidCallCountBindingUtilsGetCountUInt16Int12ComCalberoCrmappRColorRed = null;
        java.lang.String dataFinancialPreDebitAmount = null;
        android.text.SpannableString bindingUtilsFormatDataWithUnitDataSalesFunnelIntentionalCustomerBindingUtilsGetCustomerCountUInt16Int12ComCalberoCrmappRColorRed = null;
        java.lang.String numberFormatUtilsFormatWithCommaForIntDataRenewalsExpiredCount = null;
        android.view.View.OnClickListener clickSales = mClickSales;
        java.lang.String dataRenewalsRenewalCount = null;
        android.text.SpannableString bindingUtilsFormatDataWithUnitDataFinancialPreDebitAmountBindingUtilsGetCurrencyUInt16Int14ComCalberoCrmappRColorC4 = null;
        java.lang.String numberFormatUtilsFormatWithCommaForIntDataSalesObjectiveAmount = null;
        java.lang.String dataSalesFunnelCallCount = null;
        java.lang.String dataSalesObjectiveAmount = null;
        java.lang.String dataSalesFunnelValidCallCount = null;
        android.text.SpannableString bindingUtilsFormatDataWithUnitDataFinancialContractAmountBindingUtilsGetCurrencyUInt16Int14ComCalberoCrmappRColorC4 = null;
        android.view.View.OnClickListener clickRenewal = mClickRenewal;
        java.lang.String dataFinancialRequestFundsAmount = null;
        java.lang.String numberFormatUtilsFormatWithCommaForIntDataRenewalsRenewalCount = null;
        android.view.View.OnClickListener clickSalesFunnel = mClickSalesFunnel;
        // Null when no data has been set. Every derived string below then stays null and is still
        // handed to the formatters.
        com.calbero.crmapp.home.HomeDataBean data = mData;
        java.lang.String numberFormatUtilsFormatWithCommaForIntDataSalesAchievementAmount = null;
        android.text.SpannableString bindingUtilsFormatDataWithUnitDataFinancialRequestFundsAmountBindingUtilsGetCurrencyUInt16Int14ComCalberoCrmappRColorC4 = null;
        java.lang.String dataRenewalsExpiredCount = null;
        android.text.SpannableString bindingUtilsFormatDataWithUnitDataSalesFunnelCallCountBindingUtilsGetCountUInt16Int12ComCalberoCrmappRColorRed = null;
        java.lang.String dataFinancialContractAmount = null;
        java.lang.String dataSalesAchievementAmount = null;
        android.text.SpannableString bindingUtilsFormatDataWithUnitDataFinancialRefundAmountBindingUtilsGetCurrencyUInt16Int14ComCalberoCrmappRColorC4 = null;
        com.calbero.crmapp.home.Renewals dataRenewals = null;
        android.text.SpannableString bindingUtilsFormatDataWithUnitDataSalesFunnelOrderCountBindingUtilsGetSignUInt16Int12ComCalberoCrmappRColorRed = null;
        java.lang.String dataFinancialRefundAmount = null;
        com.calbero.crmapp.home.Financial dataFinancial = null;
        com.calbero.crmapp.home.Sales dataSales = null;


        // 0x30 covers the data bit and the full-refresh bit, so text is recomputed after setData
        // or invalidateAll and skipped when only a listener changed.
        if ((dirtyFlags & 0x30L) != 0) {



            // Each level of the bean is checked for null before its getters run, so a missing
            // section leaves only its own values null; e.g. a bean with renewals but no financial
            // section still fills the renewal counts.
            if (data != null) {
                // read data.salesFunnel
                dataSalesFunnel = data.getSalesFunnel();
                // read data.renewals
                dataRenewals = data.getRenewals();
                // read data.financial
                dataFinancial = data.getFinancial();
                // read data.sales
                dataSales = data.getSales();
            }


            // The funnel counts are all formatted with the same numeric arguments and the red
            // color resource. They differ only in the unit getter: getCustomerCountU for
            // intentional customers, getSignU for orders, and getCountU for both call figures.
            if (dataSalesFunnel != null) {
                // read data.salesFunnel.intentionalCustomer
                dataSalesFunnelIntentionalCustomer = dataSalesFunnel.getIntentionalCustomer();
                // read data.salesFunnel.orderCount
                dataSalesFunnelOrderCount = dataSalesFunnel.getOrderCount();
                // read data.salesFunnel.callCount
                dataSalesFunnelCallCount = dataSalesFunnel.getCallCount();
                // read data.salesFunnel.validCallCount
                dataSalesFunnelValidCallCount = dataSalesFunnel.getValidCallCount();
            }
            // Both renewal counts go through NumberFormatUtils.formatWithCommaForInt. Each result
            // is computed once and later written to two views.
            if (dataRenewals != null) {
                // read data.renewals.renewalCount
                dataRenewalsRenewalCount = dataRenewals.getRenewalCount();
                // read data.renewals.expiredCount
                dataRenewalsExpiredCount = dataRenewals.getExpiredCount();
            }
            // The four financial amounts are formatted with getCurrencyU, a second numeric
            // argument of 14 instead of 12, and the C4 color, unlike the funnel counts.
            if (dataFinancial != null) {
                // read data.financial.preDebitAmount
                dataFinancialPreDebitAmount = dataFinancial.getPreDebitAmount();
                // read data.financial.requestFundsAmount
                dataFinancialRequestFundsAmount = dataFinancial.getRequestFundsAmount();
                // read data.financial.contractAmount
                dataFinancialContractAmount = dataFinancial.getContractAmount();
                // read data.financial.refundAmount
                dataFinancialRefundAmount = dataFinancial.getRefundAmount();
            }
            // The sales objective and achievement amounts become plain comma-formatted strings
            // rather than spannables, and go to tvObjectiveAmount and tvAchievementAmount.
            if (dataSales != null) {
                // read data.sales.objectiveAmount
                dataSalesObjectiveAmount = dataSales.getObjectiveAmount();
                // read data.sales.achievementAmount
                dataSalesAchievementAmount = dataSales.getAchievementAmount();
            }


            // read BindingUtils.formatDataWithUnit(data.salesFunnel.intentionalCustomer, BindingUtils.getCustomerCountU(), 16, 12, R.color.red)
            bindingUtilsFormatDataWithUnitDataSalesFunnelIntentionalCustomerBindingUtilsGetCustomerCountUInt16Int12ComCalberoCrmappRColorRed = BindingUtils.formatDataWithUnit(dataSalesFunnelIntentionalCustomer, BindingUtils.getCustomerCountU(), 16, 12, R.color.red);
            // read BindingUtils.formatDataWithUnit(data.salesFunnel.orderCount, BindingUtils.getSignU(), 16, 12, R.color.red)
            bindingUtilsFormatDataWithUnitDataSalesFunnelOrderCountBindingUtilsGetSignUInt16Int12ComCalberoCrmappRColorRed = BindingUtils.formatDataWithUnit(dataSalesFunnelOrderCount, BindingUtils.getSignU(), 16, 12, R.color.red);
            // read BindingUtils.formatDataWithUnit(data.salesFunnel.callCount, BindingUtils.getCountU(), 16, 12, R.color.red)
            bindingUtilsFormatDataWithUnitDataSalesFunnelCallCountBindingUtilsGetCountUInt16Int12ComCalberoCrmappRColorRed = BindingUtils.formatDataWithUnit(dataSalesFunnelCallCount, BindingUtils.getCountU(), 16, 12, R.color.red);
            // read BindingUtils.formatDataWithUnit(data.salesFunnel.validCallCount, BindingUtils.getCountU(), 16, 12, R.color.red)
            bindingUtilsFormatDataWithUnitDataSalesFunnelValidCallCountBindingUtilsGetCountUInt16Int12ComCalberoCrmappRColorRed = BindingUtils.formatDataWithUnit(dataSalesFunnelValidCallCount, BindingUtils.getCountU(), 16, 12, R.color.red);
            // read NumberFormatUtils.formatWithCommaForInt(data.renewals.renewalCount)
            numberFormatUtilsFormatWithCommaForIntDataRenewalsRenewalCount = NumberFormatUtils.formatWithCommaForInt(dataRenewalsRenewalCount);
            // read NumberFormatUtils.formatWithCommaForInt(data.renewals.expiredCount)
            numberFormatUtilsFormatWithCommaForIntDataRenewalsExpiredCount = NumberFormatUtils.formatWithCommaForInt(dataRenewalsExpiredCount);
            // read BindingUtils.formatDataWithUnit(data.financial.preDebitAmount, BindingUtils.getCurrencyU(), 16, 14, R.color.C4)
            bindingUtilsFormatDataWithUnitDataFinancialPreDebitAmountBindingUtilsGetCurrencyUInt16Int14ComCalberoCrmappRColorC4 = BindingUtils.formatDataWithUnit(dataFinancialPreDebitAmount, BindingUtils.getCurrencyU(), 16, 14, R.color.C4);
            // read BindingUtils.formatDataWithUnit(data.financial.requestFundsAmount, BindingUtils.getCurrencyU(), 16, 14, R.color.C4)
            bindingUtilsFormatDataWithUnitDataFinancialRequestFundsAmountBindingUtilsGetCurrencyUInt16Int14ComCalberoCrmappRColorC4 = BindingUtils.formatDataWithUnit(dataFinancialRequestFundsAmount, BindingUtils.getCurrencyU(), 16, 14, R.color.C4);
            // read BindingUtils.formatDataWithUnit(data.financial.contractAmount, BindingUtils.getCurrencyU(), 16, 14, R.color.C4)
            bindingUtilsFormatDataWithUnitDataFinancialContractAmountBindingUtilsGetCurrencyUInt16Int14ComCalberoCrmappRColorC4 = BindingUtils.formatDataWithUnit(dataFinancialContractAmount, BindingUtils.getCurrencyU(), 16, 14, R.color.C4);
            // read BindingUtils.formatDataWithUnit(data.financial.refundAmount, BindingUtils.getCurrencyU(), 16, 14, R.color.C4)
            bindingUtilsFormatDataWithUnitDataFinancialRefundAmountBindingUtilsGetCurrencyUInt16Int14ComCalberoCrmappRColorC4 = BindingUtils.formatDataWithUnit(dataFinancialRefundAmount, BindingUtils.getCurrencyU(), 16, 14, R.color.C4);
            // read NumberFormatUtils.formatWithCommaForInt(data.sales.objectiveAmount)
            numberFormatUtilsFormatWithCommaForIntDataSalesObjectiveAmount = NumberFormatUtils.formatWithCommaForInt(dataSalesObjectiveAmount);
            // read NumberFormatUtils.formatWithCommaForInt(data.sales.achievementAmount)
            numberFormatUtilsFormatWithCommaForIntDataSalesAchievementAmount = NumberFormatUtils.formatWithCommaForInt(dataSalesAchievementAmount);
        }
        // 0x21 is the financial listener bit plus full refresh. E.g. flags of 0x1 match here but
        // fail 0x22, 0x24, 0x28 and 0x30, so only these six views are touched.
        if ((dirtyFlags & 0x21L) != 0) {

            // A null listener clears whatever listener each of these views had before.
            this.cvFinancial.setOnClickListener(clickFinancial);
            this.mboundView26.setOnClickListener(clickFinancial);
            this.mboundView28.setOnClickListener(clickFinancial);
            this.mboundView30.setOnClickListener(clickFinancial);
            this.mboundView32.setOnClickListener(clickFinancial);
            this.tvFinancialDetail.setOnClickListener(clickFinancial);
        }
        // 0x22 pairs the sales listener bit with full refresh.
        if ((dirtyFlags & 0x22L) != 0) {

            this.cvSalePerformance.setOnClickListener(clickSales);
        }
        // 0x24 pairs the renewal listener bit with full refresh. The viewExpireClient and
        // viewRenewalAlready views get text from this data but no listener here.
        if ((dirtyFlags & 0x24L) != 0) {

            this.expireClient.setOnClickListener(clickRenewal);
            this.renewalAlready.setOnClickListener(clickRenewal);
            this.tvExpireClient.setOnClickListener(clickRenewal);
            this.tvRenewalAlready.setOnClickListener(clickRenewal);
            this.unitExpireClient.setOnClickListener(clickRenewal);
            this.unitRenewalAlready.setOnClickListener(clickRenewal);
        }
        // 0x28 pairs the sales funnel listener bit with full refresh. The listener goes on each
        // funnel row container and on its tv label, eight views in all.
        if ((dirtyFlags & 0x28L) != 0) {

            this.llCallTotal.setOnClickListener(clickSalesFunnel);
            this.llCallValid.setOnClickListener(clickSalesFunnel);
            this.llIntentionClient.setOnClickListener(clickSalesFunnel);
            this.llSignedNum.setOnClickListener(clickSalesFunnel);
            this.tvCallTotal.setOnClickListener(clickSalesFunnel);
            this.tvCallValid.setOnClickListener(clickSalesFunnel);
            this.tvIntentionClient.setOnClickListener(clickSalesFunnel);
            this.tvSignedNum.setOnClickListener(clickSalesFunnel);
        }
        // Uses the same 0x30 mask as the compute block, so the values written here were always
        // produced in this pass rather than left at their initial null.
        if ((dirtyFlags & 0x30L) != 0) {

            // TextViewBindingAdapter.setText leaves a view untouched when the new text equals its
            // current text, so repeated rebinds with unchanged data do not reset the views.
            TextViewBindingAdapter.setText(this.mboundView12, bindingUtilsFormatDataWithUnitDataSalesFunnelIntentionalCustomerBindingUtilsGetCustomerCountUInt16Int12ComCalberoCrmappRColorRed);
            TextViewBindingAdapter.setText(this.mboundView15, bindingUtilsFormatDataWithUnitDataSalesFunnelOrderCountBindingUtilsGetSignUInt16Int12ComCalberoCrmappRColorRed);
            TextViewBindingAdapter.setText(this.mboundView6, bindingUtilsFormatDataWithUnitDataSalesFunnelCallCountBindingUtilsGetCountUInt16Int12ComCalberoCrmappRColorRed);
            TextViewBindingAdapter.setText(this.mboundView9, bindingUtilsFormatDataWithUnitDataSalesFunnelValidCallCountBindingUtilsGetCountUInt16Int12ComCalberoCrmappRColorRed);
            TextViewBindingAdapter.setText(this.tvAchievementAmount, numberFormatUtilsFormatWithCommaForIntDataSalesAchievementAmount);
            TextViewBindingAdapter.setText(this.tvContractMoney, bindingUtilsFormatDataWithUnitDataFinancialContractAmountBindingUtilsGetCurrencyUInt16Int14ComCalberoCrmappRColorC4);
            TextViewBindingAdapter.setText(this.tvCostWithhold, bindingUtilsFormatDataWithUnitDataFinancialPreDebitAmountBindingUtilsGetCurrencyUInt16Int14ComCalberoCrmappRColorC4);
            // The expired count string goes both to tvExpireClient here and to viewExpireClient
            // below; the renewal count likewise goes to tvRenewalAlready and viewRenewalAlready.
            TextViewBindingAdapter.setText(this.tvExpireClient, numberFormatUtilsFormatWithCommaForIntDataRenewalsExpiredCount);
            TextViewBindingAdapter.setText(this.tvObjectiveAmount, numberFormatUtilsFormatWithCommaForIntDataSalesObjectiveAmount);
            TextViewBindingAdapter.setText(this.tvRefundMoney, bindingUtilsFormatDataWithUnitDataFinancialRefundAmountBindingUtilsGetCurrencyUInt16Int14ComCalberoCrmappRColorC4);
            TextViewBindingAdapter.setText(this.tvRenewalAlready, numberFormatUtilsFormatWithCommaForIntDataRenewalsRenewalCount);
            TextViewBindingAdapter.setText(this.tvRequestMoney, bindingUtilsFormatDataWithUnitDataFinancialRequestFundsAmountBindingUtilsGetCurrencyUInt16Int14ComCalberoCrmappRColorC4);
            TextViewBindingAdapter.setText(this.viewExpireClient, numberFormatUtilsFormatWithCommaForIntDataRenewalsExpiredCount);
            TextViewBindingAdapter.setText(this.viewRenewalAlready, numberFormatUtilsFormatWithCommaForIntDataRenewalsRenewalCount);
        }
    }

    /**
     * Uses the default binding component; root and attachToRoot behave as they do in
     * LayoutInflater.inflate.
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil so the library builds the binding for
        // R.layout.fragment_home; the cast relies on that layout mapping to this class.
        return (FragmentHomeBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_home, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // The variant without a parent also uses the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the root element's layout params are
        // not resolved against a parent. The result then passes through bind, which checks its
        // tag.
        return bind(inflater.inflate(R.layout.fragment_home, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View view) {
        // Binds an already inflated view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws for any view whose tag is not this layout's tag, a null tag included, e.g. the root
     * of a different layout or a view whose tag was replaced.
     */
    @NonNull
    public static FragmentHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // the root view must carry the tag generated for this layout
        if (!"layout/fragment_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Each call builds a new binding, maps the views again and schedules a full refresh
        // through the constructor's invalidateAll.
        return new FragmentHomeBinding(bindingComponent, view);
    }
}
