/*
 * Binds one sales-detail row to a layout that shows a company section and a joining-trader
 * section, filling each from a single SalesDetailBean. The constructor finds every view once, then
 * marks all bindings dirty. setData stores the bean, sets a dirty bit and asks for a rebind.
 * executeBindings then reads the bean, formats the money fields with commas and the currency unit,
 * and writes all the row's text views in one pass. Customer, department, order date and signatory
 * each feed one view in each of the two sections.
 */
package com.calbero.crmapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.calbero.crmapp.R;
import com.calbero.crmapp.sale.salesdetail.SalesDetailBean;
import com.calbero.crmapp.util.BindingUtils;
import com.calbero.crmapp.util.NumberFormatUtils;

public class ListItemSalesDetailBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to fixed slots 19–38 of the bindings array for views that have an id but no
     * bound expression; slots 0–18 hold the root and the text views that executeBindings writes.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 means the bean changed and bit 2 means everything must be refreshed. Starting at -1
     * sets every bit, so the first executeBindings pass writes all views even before invalidateAll
     * runs.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private SalesDetailBean mData;
    @NonNull
    public final TextView auditDate;
    @NonNull
    public final TextView cash;
    @NonNull
    public final ConstraintLayout clCompany;
    @NonNull
    public final ConstraintLayout clJoiningTrader;
    @NonNull
    public final TextView contractAmount;
    @NonNull
    public final TextView costWithhold;
    @NonNull
    public final TextView department;
    @NonNull
    public final TextView departmentFromJoin;
    @NonNull
    public final View lineCustomer;
    @NonNull
    public final View lineCustomerFromJoin;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final TextView orderDate;
    @NonNull
    public final TextView orderDateFromJoin;
    @NonNull
    public final TextView rebate;
    @NonNull
    public final TextView refundMoney;
    @NonNull
    public final TextView requestMoney;
    @NonNull
    public final TextView resultsAmount;
    @NonNull
    public final TextView signDate;
    @NonNull
    public final TextView signatory;
    @NonNull
    public final TextView signatoryFromJoin;
    @NonNull
    public final TextView tvAuditDate;
    @NonNull
    public final TextView tvCash;
    @NonNull
    public final TextView tvContractAmount;
    @NonNull
    public final TextView tvCostWithhold;
    @NonNull
    public final TextView tvCustomer;
    @NonNull
    public final TextView tvCustomerFromJoin;
    @NonNull
    public final TextView tvDepartment;
    @NonNull
    public final TextView tvDepartmentFromJoin;
    @NonNull
    public final TextView tvOrderDate;
    @NonNull
    public final TextView tvOrderDateFromJoin;
    @NonNull
    public final TextView tvRebate;
    @NonNull
    public final TextView tvRefundMoney;
    @NonNull
    public final TextView tvRequestMoney;
    @NonNull
    public final TextView tvResultsAmount;
    @NonNull
    public final TextView tvSignDate;
    @NonNull
    public final TextView tvSignatory;
    @NonNull
    public final TextView tvSignatoryFromJoin;
    @NonNull
    public final TextView tvWithholdAmount;
    @NonNull
    public final TextView withholdAmount;

    static {
        sViewsWithIds.put(R.id.cl_company, 19);
        sViewsWithIds.put(R.id.line_customer, 20);
        sViewsWithIds.put(R.id.contract_amount, 21);
        sViewsWithIds.put(R.id.signatory, 22);
        sViewsWithIds.put(R.id.department, 23);
        sViewsWithIds.put(R.id.request_money, 24);
        sViewsWithIds.put(R.id.cost_withhold, 25);
        sViewsWithIds.put(R.id.refund_money, 26);
        sViewsWithIds.put(R.id.results_amount, 27);
        sViewsWithIds.put(R.id.order_date, 28);
        sViewsWithIds.put(R.id.cl_joining_trader, 29);
        sViewsWithIds.put(R.id.line_customer_from_join, 30);
        sViewsWithIds.put(R.id.withhold_amount, 31);
        sViewsWithIds.put(R.id.signatory_from_join, 32);
        sViewsWithIds.put(R.id.department_from_join, 33);
        sViewsWithIds.put(R.id.cash, 34);
        sViewsWithIds.put(R.id.rebate, 35);
        sViewsWithIds.put(R.id.order_date_from_join, 36);
        sViewsWithIds.put(R.id.sign_date, 37);
        sViewsWithIds.put(R.id.audit_date, 38);
    }

    public ListItemSalesDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Looks up 39 views under the root, both through binding tags and through the id table
        // above; each cast below depends on the slot numbers agreeing with that table and the
        // layout.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds);
        this.auditDate = (TextView) bindings[38];
        this.cash = (TextView) bindings[34];
        this.clCompany = (ConstraintLayout) bindings[19];
        this.clJoiningTrader = (ConstraintLayout) bindings[29];
        this.contractAmount = (TextView) bindings[21];
        this.costWithhold = (TextView) bindings[25];
        this.department = (TextView) bindings[23];
        this.departmentFromJoin = (TextView) bindings[33];
        this.lineCustomer = (View) bindings[20];
        this.lineCustomerFromJoin = (View) bindings[30];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Views found through binding tags have the tag cleared once they are mapped. Views found
        // only by id, such as auditDate, keep their tag.
        this.mboundView0.setTag(null);
        this.orderDate = (TextView) bindings[28];
        this.orderDateFromJoin = (TextView) bindings[36];
        this.rebate = (TextView) bindings[35];
        this.refundMoney = (TextView) bindings[26];
        this.requestMoney = (TextView) bindings[24];
        this.resultsAmount = (TextView) bindings[27];
        this.signDate = (TextView) bindings[37];
        this.signatory = (TextView) bindings[22];
        this.signatoryFromJoin = (TextView) bindings[32];
        this.tvAuditDate = (TextView) bindings[18];
        this.tvAuditDate.setTag(null);
        this.tvCash = (TextView) bindings[14];
        this.tvCash.setTag(null);
        this.tvContractAmount = (TextView) bindings[2];
        this.tvContractAmount.setTag(null);
        this.tvCostWithhold = (TextView) bindings[6];
        this.tvCostWithhold.setTag(null);
        this.tvCustomer = (TextView) bindings[1];
        this.tvCustomer.setTag(null);
        this.tvCustomerFromJoin = (TextView) bindings[10];
        this.tvCustomerFromJoin.setTag(null);
        this.tvDepartment = (TextView) bindings[4];
        this.tvDepartment.setTag(null);
        this.tvDepartmentFromJoin = (TextView) bindings[13];
        this.tvDepartmentFromJoin.setTag(null);
        this.tvOrderDate = (TextView) bindings[9];
        this.tvOrderDate.setTag(null);
        this.tvOrderDateFromJoin = (TextView) bindings[16];
        this.tvOrderDateFromJoin.setTag(null);
        this.tvRebate = (TextView) bindings[15];
        this.tvRebate.setTag(null);
        this.tvRefundMoney = (TextView) bindings[7];
        this.tvRefundMoney.setTag(null);
        this.tvRequestMoney = (TextView) bindings[5];
        this.tvRequestMoney.setTag(null);
        this.tvResultsAmount = (TextView) bindings[8];
        this.tvResultsAmount.setTag(null);
        this.tvSignDate = (TextView) bindings[17];
        this.tvSignDate.setTag(null);
        this.tvSignatory = (TextView) bindings[3];
        this.tvSignatory.setTag(null);
        this.tvSignatoryFromJoin = (TextView) bindings[12];
        this.tvSignatoryFromJoin.setTag(null);
        this.tvWithholdAmount = (TextView) bindings[11];
        this.tvWithholdAmount.setTag(null);
        this.withholdAmount = (TextView) bindings[31];
        setRootTag(root);
        // Queues the first bind so a freshly created row shows its bean's values, or empties when
        // no bean is set, without the caller forcing a refresh.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 2 alone is enough, because executeBindings tests both
            // bits with mask 3.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 9:
                setData((SalesDetailBean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Null is accepted. The next pass then clears the plain text views, while the money views
     * still get whatever formatWithComma returns for null, with the currency unit appended.
     */
    public void setData(@Nullable SalesDetailBean Data) {
        this.mData = Data;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        // Notifies listeners watching property 9 on this binding, then schedules executeBindings.
        // The views change on that later pass, not during this call.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public SalesDetailBean getData() {
        return this.mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot of the flags and resets them under the lock. A setData call that lands
        // during this pass sets a fresh bit and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SalesDetailBean data = this.mData;
        String contractAmountTv = null;
        String requestMoneyTv = null;
        String costWithholdTv = null;
        String resultsAmountTv = null;
        String refundMoneyTv = null;
        String cashTv = null;
        String rebateTv = null;
        String kheTv = null;
        String dataSale = null;
        String dataDeptName = null;
        String dataCustomer = null;
        String dataOrderDate = null;
        String dataLrRq = null;
        String dataClRq = null;
        // Mask 3 covers both bits. For example, setData leaves flags at 1, and 1 & 3 = 1, so every
        // field is re-read and reformatted.
        if ((dirtyFlags & 3L) != 0L) {
            // The currency unit is fetched once per pass and shared by all the suffixed amounts,
            // so a change to it shows only on the next rebind.
            String currencyU = BindingUtils.getCurrencyU();
            String dataContractAmount = null;
            String dataKhe = null;
            String dataRequestFundsAmount = null;
            String dataPreDebitAmount = null;
            String dataKxj = null;
            String dataPerformanceAmount = null;
            String dataRefundAmount = null;
            String dataKfd = null;
            // With a null bean every raw field stays null, but the formatting and concatenation
            // below still run.
            if (data != null) {
                dataContractAmount = data.getContractAmount();
                dataKhe = data.getKhe();
                dataSale = data.getSale();
                dataRequestFundsAmount = data.getRequestFundsAmount();
                dataPreDebitAmount = data.getPreDebitAmount();
                dataLrRq = data.getLrRq();
                dataKxj = data.getKxj();
                dataPerformanceAmount = data.getPerformanceAmount();
                dataDeptName = data.getDeptName();
                dataCustomer = data.getCustomer();
                dataOrderDate = data.getOrderDate();
                dataRefundAmount = data.getRefundAmount();
                dataKfd = data.getKfd();
                dataClRq = data.getClRq();
            }
            String contractAmountFormatted = NumberFormatUtils.formatWithComma(dataContractAmount);
            // The value shown in tvWithholdAmount is formatted with commas but gets no currency
            // unit, unlike the seven amounts built below.
            kheTv = NumberFormatUtils.formatWithComma(dataKhe);
            String requestFundsAmountFormatted = NumberFormatUtils.formatWithComma(dataRequestFundsAmount);
            String preDebitAmountFormatted = NumberFormatUtils.formatWithComma(dataPreDebitAmount);
            String kxjFormatted = NumberFormatUtils.formatWithComma(dataKxj);
            String performanceAmountFormatted = NumberFormatUtils.formatWithComma(dataPerformanceAmount);
            String refundAmountFormatted = NumberFormatUtils.formatWithComma(dataRefundAmount);
            String kfdFormatted = NumberFormatUtils.formatWithComma(dataKfd);
            // amounts are shown with thousands separators followed by the currency unit
            contractAmountTv = contractAmountFormatted + currencyU;
            requestMoneyTv = requestFundsAmountFormatted + currencyU;
            costWithholdTv = preDebitAmountFormatted + currencyU;
            cashTv = kxjFormatted + currencyU;
            resultsAmountTv = performanceAmountFormatted + currencyU;
            refundMoneyTv = refundAmountFormatted + currencyU;
            rebateTv = kfdFormatted + currencyU;
        }
        // All values are computed before any view is touched, so a pass never leaves the row
        // half-updated because of a formatting call that fails midway.
        if ((dirtyFlags & 3L) != 0L) {
            TextViewBindingAdapter.setText(this.tvAuditDate, dataClRq);
            TextViewBindingAdapter.setText(this.tvCash, cashTv);
            TextViewBindingAdapter.setText(this.tvContractAmount, contractAmountTv);
            TextViewBindingAdapter.setText(this.tvCostWithhold, costWithholdTv);
            // The same customer, department, order date and signatory strings fill both the
            // company views and the "FromJoin" joining-trader views.
            TextViewBindingAdapter.setText(this.tvCustomer, dataCustomer);
            TextViewBindingAdapter.setText(this.tvCustomerFromJoin, dataCustomer);
            TextViewBindingAdapter.setText(this.tvDepartment, dataDeptName);
            TextViewBindingAdapter.setText(this.tvDepartmentFromJoin, dataDeptName);
            TextViewBindingAdapter.setText(this.tvOrderDate, dataOrderDate);
            TextViewBindingAdapter.setText(this.tvOrderDateFromJoin, dataOrderDate);
            TextViewBindingAdapter.setText(this.tvRebate, rebateTv);
            TextViewBindingAdapter.setText(this.tvRefundMoney, refundMoneyTv);
            TextViewBindingAdapter.setText(this.tvRequestMoney, requestMoneyTv);
            TextViewBindingAdapter.setText(this.tvResultsAmount, resultsAmountTv);
            TextViewBindingAdapter.setText(this.tvSignDate, dataLrRq);
            TextViewBindingAdapter.setText(this.tvSignatory, dataSale);
            TextViewBindingAdapter.setText(this.tvSignatoryFromJoin, dataSale);
            TextViewBindingAdapter.setText(this.tvWithholdAmount, kheTv);
        }
    }

    @NonNull
    public static ListItemSalesDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemSalesDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflating through DataBindingUtil lets it create and return this binding type for the
        // layout, whether or not the result is attached to root.
        return (ListItemSalesDetailBinding) DataBindingUtil.inflate(inflater, R.layout.list_item_sales_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ListItemSalesDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemSalesDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated detached (null parent, not attached) and then checked by bind, so
        // its layout params are not taken from any container.
        return bind(inflater.inflate(R.layout.list_item_sales_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ListItemSalesDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemSalesDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view inflated from another layout, or whose
        // root tag was already cleared, fails here with a RuntimeException naming the tag it
        // found.
        if ("layout/list_item_sales_detail_0".equals(view.getTag())) {
            return new ListItemSalesDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
