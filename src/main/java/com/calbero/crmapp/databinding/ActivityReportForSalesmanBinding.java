/*
 * Binds a ReportForSalesmanBean to the salesman report screen, whose root is a LoadingLayout. The
 * constructor finds 27 views and queues a first bind, and setData stores the bean and marks it
 * dirty. executeBindings then reads the bean's string fields, formats them with NumberFormatUtils,
 * appends unit suffixes from BindingUtils and writes nine TextViews. The setters and
 * executeBindings share only the bit mask in mDirtyFlags, guarded by synchronizing on the binding:
 * 0x1 means the bean changed and 0x2 means a full refresh was asked for.
 */
package com.calbero.crmapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calbero.crmapp.R;
import com.calbero.crmapp.message.salesreport.ReportForSalesmanBean;
import com.calbero.crmapp.util.BindingUtils;
import com.calbero.crmapp.util.NumberFormatUtils;
import com.weavey.loading.lib.LoadingLayout;

public class ActivityReportForSalesmanBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.new_signed_amount, 10);
        sViewsWithIds.put(R.id.line_new_signed_amount, 11);
        sViewsWithIds.put(R.id.month_complete, 12);
        sViewsWithIds.put(R.id.line_month_complete, 13);
        sViewsWithIds.put(R.id.month_task, 14);
        sViewsWithIds.put(R.id.line_month_task, 15);
        sViewsWithIds.put(R.id.intention_customer_num, 16);
        sViewsWithIds.put(R.id.line_intention_customer_num, 17);
        sViewsWithIds.put(R.id.visit_customer, 18);
        sViewsWithIds.put(R.id.line_visit_customer, 19);
        sViewsWithIds.put(R.id.call_duration, 20);
        sViewsWithIds.put(R.id.line_call_duration, 21);
        sViewsWithIds.put(R.id.call_number, 22);
        sViewsWithIds.put(R.id.line_call_number, 23);
        sViewsWithIds.put(R.id.release_number, 24);
        sViewsWithIds.put(R.id.line_release_number, 25);
        sViewsWithIds.put(R.id.new_customer_num, 26);
    }

    /**
     * Label TextViews and line views are held only for callers; executeBindings never writes to
     * them, only to the tv-prefixed fields.
     */
    @NonNull
    public final TextView callDuration;
    @NonNull
    public final TextView callNumber;
    @NonNull
    public final TextView intentionCustomerNum;
    @NonNull
    public final View lineCallDuration;
    @NonNull
    public final View lineCallNumber;
    @NonNull
    public final View lineIntentionCustomerNum;
    @NonNull
    public final View lineMonthComplete;
    @NonNull
    public final View lineMonthTask;
    @NonNull
    public final View lineNewSignedAmount;
    @NonNull
    public final View lineReleaseNumber;
    @NonNull
    public final View lineVisitCustomer;
    /**
     * Root view in slot 0, kept private; the binding never writes anything into it apart from the
     * tag reset in the constructor.
     */
    @NonNull
    private final LoadingLayout mboundView0;
    @NonNull
    public final TextView monthComplete;
    @NonNull
    public final TextView monthTask;
    @NonNull
    public final TextView newCustomerNum;
    @NonNull
    public final TextView newSignedAmount;
    @NonNull
    public final TextView releaseNumber;
    @NonNull
    public final TextView tvCallDuration;
    @NonNull
    public final TextView tvCallNumber;
    @NonNull
    public final TextView tvIntentionCustomerNum;
    @NonNull
    public final TextView tvMonthComplete;
    @NonNull
    public final TextView tvMonthTask;
    @NonNull
    public final TextView tvNewCustomerNum;
    @NonNull
    public final TextView tvNewSignedAmount;
    @NonNull
    public final TextView tvReleaseNumber;
    @NonNull
    public final TextView tvVisitCustomer;
    @NonNull
    public final TextView visitCustomer;
    /**
     * Starts with every bit set, so hasPendingBindings already reports true while the constructor
     * is still running, before invalidateAll narrows the mask to 0x2.
     */
    private long mDirtyFlags = -1L;

    /**
     * Stays null until setData runs; executeBindings copes with null by leaving every raw value
     * null.
     */
    @Nullable
    private ReportForSalesmanBean mData;

    public ActivityReportForSalesmanBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 27 is the array size, one past the highest slot in use (26).
        Object[] bindings = mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds);
        this.callDuration = (TextView) bindings[20];
        this.callNumber = (TextView) bindings[22];
        this.intentionCustomerNum = (TextView) bindings[16];
        this.lineCallDuration = (View) bindings[21];
        this.lineCallNumber = (View) bindings[23];
        this.lineIntentionCustomerNum = (View) bindings[17];
        this.lineMonthComplete = (View) bindings[13];
        this.lineMonthTask = (View) bindings[15];
        this.lineNewSignedAmount = (View) bindings[11];
        this.lineReleaseNumber = (View) bindings[25];
        this.lineVisitCustomer = (View) bindings[19];
        this.mboundView0 = (LoadingLayout) bindings[0];
        // The root and the nine value TextViews get their tags reset once they are looked up; the
        // views found through sViewsWithIds do not.
        this.mboundView0.setTag(null);
        this.monthComplete = (TextView) bindings[12];
        this.monthTask = (TextView) bindings[14];
        this.newCustomerNum = (TextView) bindings[26];
        this.newSignedAmount = (TextView) bindings[10];
        this.releaseNumber = (TextView) bindings[24];
        this.tvCallDuration = (TextView) bindings[6];
        this.tvCallDuration.setTag(null);
        this.tvCallNumber = (TextView) bindings[7];
        this.tvCallNumber.setTag(null);
        this.tvIntentionCustomerNum = (TextView) bindings[4];
        this.tvIntentionCustomerNum.setTag(null);
        this.tvMonthComplete = (TextView) bindings[2];
        this.tvMonthComplete.setTag(null);
        this.tvMonthTask = (TextView) bindings[3];
        this.tvMonthTask.setTag(null);
        this.tvNewCustomerNum = (TextView) bindings[9];
        this.tvNewCustomerNum.setTag(null);
        this.tvNewSignedAmount = (TextView) bindings[1];
        this.tvNewSignedAmount.setTag(null);
        this.tvReleaseNumber = (TextView) bindings[8];
        this.tvReleaseNumber.setTag(null);
        this.tvVisitCustomer = (TextView) bindings[5];
        this.tvVisitCustomer.setTag(null);
        this.visitCustomer = (TextView) bindings[18];
        setRootTag(root);
        // Queues the first pass so the nine texts are written even if setData is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR is enough, because executeBindings tests 0x1 and 0x2
            // together and does the same work for either.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero mask counts as pending, including the initial -1L.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 9 is the only one accepted; any other id returns false and changes nothing.
        if (9 == variableId) {
            setData((ReportForSalesmanBean) variable);
        } else
            variableSet = false;
        return variableSet;
    }

    public void setData(@Nullable ReportForSalesmanBean Data) {
        // The reference is stored outside the lock and only the flag is set under it. Example:
        // after a completed bind the mask is 0, and setData makes it 0x1; then 0x1 & 0x3 = 0x1, so
        // the next executeBindings rewrites all nine texts.
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public ReportForSalesmanBean getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the constructor passes 0 to super). Edits made inside
        // the bean after setData show up only after another setData or invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setData that arrives during this pass sets a
        // fresh bit and requests another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataNewOrderAmountbyTodayBindingUtilsCurrencyU = null;
        java.lang.String dataAchievementByMonthBindingUtilsCurrencyU = null;
        java.lang.String dataVisitedCustomerNumBindingUtilsCustomerCountU = null;
        java.lang.String dataNewCustomers = null;
        java.lang.String dataCallDuration = null;
        java.lang.String dataIntentionalCustomersBindingUtilsCustomerCountU = null;
        java.lang.String dataObjectiveByMonth = null;
        java.lang.String dataReleaseCustomers = null;
        java.lang.String dataIntentionalCustomers = null;
        java.lang.String dataCallDurationJavaLangStringTime = null;
        java.lang.String dataCallCount = null;
        // mData is read once, outside the lock, and every later step uses this local copy.
        ReportForSalesmanBean data = mData;
        java.lang.String dataAchievementByMonth = null;
        java.lang.String dataNewOrderAmountbyToday = null;
        java.lang.String dataNewCustomersBindingUtilsCustomerCountU = null;
        java.lang.String dataVisitedCustomerNum = null;
        java.lang.String dataReleaseCustomersBindingUtilsCustomerCountU = null;
        java.lang.String dataObjectiveByMonthBindingUtilsCurrencyU = null;
        java.lang.String dataCallCountBindingUtilsCountU = null;
        // Either bit leads to the same work, so any change recomputes all nine strings together.
        if ((dirtyFlags & 0x3L) != 0) {
            // Unit suffixes are fetched from BindingUtils on every pass, not cached in the
            // binding.
            java.lang.String countU = BindingUtils.getCountU();
            java.lang.String customerCountU = BindingUtils.getCustomerCountU();
            java.lang.String currencyU = BindingUtils.getCurrencyU();
            // With a null bean the getters are skipped, and the null values still go through the
            // formatters below.
            if (data != null) {
                dataVisitedCustomerNum = data.getVisitedCustomerNum();
                dataNewCustomers = data.getNewCustomers();
                dataCallDuration = data.getCallDuration();
                dataObjectiveByMonth = data.getObjectiveByMonth();
                dataReleaseCustomers = data.getReleaseCustomers();
                dataIntentionalCustomers = data.getIntentionalCustomers();
                dataCallCount = data.getCallCount();
                dataAchievementByMonth = data.getAchievementByMonth();
                dataNewOrderAmountbyToday = data.getNewOrderAmountbyToday();
            }
            java.lang.String dataVisitedCustomerNumNumberFormatUtilsFormatWithCommaData = NumberFormatUtils.formatWithComma(dataVisitedCustomerNum);
            java.lang.String dataNewCustomersNumberFormatUtilsFormatWithCommaData = NumberFormatUtils.formatWithComma(dataNewCustomers);
            // Call duration is the only value converted with secondToTime, and it is shown without
            // a unit suffix.
            dataCallDurationJavaLangStringTime = NumberFormatUtils.secondToTime(dataCallDuration);
            java.lang.String dataObjectiveByMonthNumberFormatUtilsFormatWithCommaData = NumberFormatUtils.formatWithComma(dataObjectiveByMonth);
            java.lang.String dataReleaseCustomersNumberFormatUtilsFormatWithCommaData = NumberFormatUtils.formatWithComma(dataReleaseCustomers);
            java.lang.String dataIntentionalCustomersNumberFormatUtilsFormatWithCommaData = NumberFormatUtils.formatWithComma(dataIntentionalCustomers);
            java.lang.String dataCallCountNumberFormatUtilsFormatWithCommaData = NumberFormatUtils.formatWithComma(dataCallCount);
            java.lang.String dataAchievementByMonthNumberFormatUtilsFormatWithCommaData = NumberFormatUtils.formatWithComma(dataAchievementByMonth);
            java.lang.String dataNewOrderAmountbyTodayNumberFormatUtilsFormatWithCommaData = NumberFormatUtils.formatWithComma(dataNewOrderAmountbyToday);
            // Each displayed text is the formatted number followed directly by its suffix, with no
            // separator. Customer counts use customerCountU, call count uses countU and the three
            // amounts use currencyU.
            dataVisitedCustomerNumBindingUtilsCustomerCountU = (dataVisitedCustomerNumNumberFormatUtilsFormatWithCommaData + (customerCountU));
            dataNewCustomersBindingUtilsCustomerCountU = (dataNewCustomersNumberFormatUtilsFormatWithCommaData + (customerCountU));
            dataObjectiveByMonthBindingUtilsCurrencyU = (dataObjectiveByMonthNumberFormatUtilsFormatWithCommaData + (currencyU));
            dataReleaseCustomersBindingUtilsCustomerCountU = (dataReleaseCustomersNumberFormatUtilsFormatWithCommaData + (customerCountU));
            dataIntentionalCustomersBindingUtilsCustomerCountU = (dataIntentionalCustomersNumberFormatUtilsFormatWithCommaData + (customerCountU));
            dataCallCountBindingUtilsCountU = (dataCallCountNumberFormatUtilsFormatWithCommaData + (countU));
            dataAchievementByMonthBindingUtilsCurrencyU = (dataAchievementByMonthNumberFormatUtilsFormatWithCommaData + (currencyU));
            dataNewOrderAmountbyTodayBindingUtilsCurrencyU = (dataNewOrderAmountbyTodayNumberFormatUtilsFormatWithCommaData + (currencyU));
        }
        // Same mask test as above: the first block computes the strings and this block writes
        // them, one value TextView each.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvCallDuration, dataCallDurationJavaLangStringTime);
            TextViewBindingAdapter.setText(this.tvCallNumber, dataCallCountBindingUtilsCountU);
            TextViewBindingAdapter.setText(this.tvIntentionCustomerNum, dataIntentionalCustomersBindingUtilsCustomerCountU);
            TextViewBindingAdapter.setText(this.tvMonthComplete, dataAchievementByMonthBindingUtilsCurrencyU);
            TextViewBindingAdapter.setText(this.tvMonthTask, dataObjectiveByMonthBindingUtilsCurrencyU);
            TextViewBindingAdapter.setText(this.tvNewCustomerNum, dataNewCustomersBindingUtilsCustomerCountU);
            TextViewBindingAdapter.setText(this.tvNewSignedAmount, dataNewOrderAmountbyTodayBindingUtilsCurrencyU);
            TextViewBindingAdapter.setText(this.tvReleaseNumber, dataReleaseCustomersBindingUtilsCustomerCountU);
            TextViewBindingAdapter.setText(this.tvVisitCustomer, dataVisitedCustomerNumBindingUtilsCustomerCountU);
        }
    }

    @NonNull
    public static ActivityReportForSalesmanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component fall back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityReportForSalesmanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityReportForSalesmanBinding) DataBindingUtil.inflate(inflater, R.layout.activity_report_for_salesman, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityReportForSalesmanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityReportForSalesmanBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and not attached, then goes through bind so the tag check still
        // applies.
        return bind(inflater.inflate(R.layout.activity_report_for_salesman, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityReportForSalesmanBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityReportForSalesmanBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from activity_report_for_salesman carries this tag. Any other view
        // fails here with a RuntimeException that shows the tag it actually had.
        if (!"layout/activity_report_for_salesman_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityReportForSalesmanBinding(bindingComponent, view);
    }

}
