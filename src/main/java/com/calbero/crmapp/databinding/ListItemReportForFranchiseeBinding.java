/*
 * Binds one franchisee report row. setData, or setVariable with id 9, stores a
 * ReportForFranchiseeBean, raises a dirty bit and requests a rebind. executeBindings then writes
 * GsName into the first TextView. It writes Ye and Kf into the second and third, each formatted by
 * formatWithCommaForInt and wrapped in the add_currency string resource. mDirtyFlags is shared
 * between these steps and is read and cleared under the object lock. Every static inflate and bind
 * factory ends in the constructor, which takes the four tagged views from the inflated tree.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calbero.crmapp.R;
import com.calbero.crmapp.message.salesreport.ReportForFranchiseeBean;
import com.calbero.crmapp.util.NumberFormatUtils;

public class ListItemReportForFranchiseeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private ReportForFranchiseeBean mData;
    /**
     * Bit 1 comes from setData and value 2 from invalidateAll; executeBindings rebinds when either
     * bit of mask 3 is set, then zeroes it.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;

    static {
        sIncludes = null;
        // Every view the constructor needs carries a binding expression and is found by its tag,
        // so no id map is kept.
        sViewsWithIds = null;
    }

    public ListItemReportForFranchiseeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Four slots: the LinearLayout root at 0 and the three TextViews at 1–3.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Requests the first pass, so the three texts are set even if no bean is supplied.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 9 is the only variable this layout accepts; other ids return false, and an object of
        // the wrong type under id 9 fails the cast.
        if (9 == variableId) {
            setData((ReportForFranchiseeBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Example: with flags 0 after a pass, OR-ing 1 gives 1, and 1 & 3 is non-zero, so the next
     * pass rewrites all three texts. A null bean passes null as the name text.
     */
    public void setData(@Nullable ReportForFranchiseeBean Data) {
        this.mData = Data;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public ReportForFranchiseeBean getData() {
        return this.mData;
    }

    /**
     * No observables are registered, so changes inside the bean do not refresh the row; only a new
     * setData or invalidateAll does.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Taking the snapshot and resetting under one lock keeps a concurrent setData from being
        // cleared without a pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String mboundView1androidTextDataGsName = null;
        String mboundView3androidTextAndroidStringAddCurrencyNumberFormatUtilsFormatWithCommaForIntDataKf = null;
        String datakf = null;
        ReportForFranchiseeBean data = this.mData;
        String mboundView2androidTextAndroidStringAddCurrencyNumberFormatUtilsFormatWithCommaForIntDataYe = null;
        String dataye = null;
        if ((dirtyFlags & 3) != 0) {
            if (data != null) {
                datakf = data.getKf();
                mboundView1androidTextDataGsName = data.getGsName();
                dataye = data.getYe();
            }
            // Formatting runs even when data is null, so formatWithCommaForInt then receives null
            // for both amounts.
            String stringAddCurrencykf = NumberFormatUtils.formatWithCommaForInt(datakf);
            String stringAddCurrencyye = NumberFormatUtils.formatWithCommaForInt(dataye);
            // getString fills the add_currency format with the formatted value, taken from the
            // Resources of the view that shows it.
            mboundView3androidTextAndroidStringAddCurrencyNumberFormatUtilsFormatWithCommaForIntDataKf = this.mboundView3.getResources().getString(R.string.add_currency, new Object[]{stringAddCurrencykf});
            mboundView2androidTextAndroidStringAddCurrencyNumberFormatUtilsFormatWithCommaForIntDataYe = this.mboundView2.getResources().getString(R.string.add_currency, new Object[]{stringAddCurrencyye});
        }
        // Texts are written only on a pass that computed them; otherwise the views keep their
        // previous text.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, mboundView1androidTextDataGsName);
            TextViewBindingAdapter.setText(this.mboundView2, mboundView2androidTextAndroidStringAddCurrencyNumberFormatUtilsFormatWithCommaForIntDataYe);
            TextViewBindingAdapter.setText(this.mboundView3, mboundView3androidTextAndroidStringAddCurrencyNumberFormatUtilsFormatWithCommaForIntDataKf);
        }
    }

    @NonNull
    public static ListItemReportForFranchiseeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ListItemReportForFranchiseeBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemReportForFranchiseeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ListItemReportForFranchiseeBinding) DataBindingUtil.inflate(inflater, R.layout.list_item_report_for_franchisee, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ListItemReportForFranchiseeBinding inflate(@NonNull LayoutInflater inflater) {
        return ListItemReportForFranchiseeBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemReportForFranchiseeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent the root gets no container layout params, and bind still checks its tag.
        return ListItemReportForFranchiseeBinding.bind(inflater.inflate(R.layout.list_item_report_for_franchisee, null, false), bindingComponent);
    }

    @NonNull
    public static ListItemReportForFranchiseeBinding bind(@NonNull View view) {
        return ListItemReportForFranchiseeBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemReportForFranchiseeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag does not name this layout, or that has no tag, is rejected with a
        // RuntimeException.
        if ("layout/list_item_report_for_franchisee_0".equals(view.getTag())) {
            return new ListItemReportForFranchiseeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
