/*
 * Binds one manager report row. setData, or setVariable with id 9, stores a ReportForManagerBean,
 * marks the binding dirty and requests a rebind. executeBindings then shows City in tvCompany, and
 * in tvSignedNum shows DaliyOrderNumber, formatted with commas and followed by the count unit from
 * BindingUtils. mDirtyFlags is the state shared by those steps, and it is read and cleared under
 * the object lock. Every inflate and bind factory reaches the constructor, which pulls the three
 * tagged views out of the inflated tree.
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
import android.widget.TextView;

import com.calbero.crmapp.R;
import com.calbero.crmapp.message.salesreport.ReportForManagerBean;
import com.calbero.crmapp.util.BindingUtils;
import com.calbero.crmapp.util.NumberFormatUtils;

public class ListItemReportForManagerBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private ReportForManagerBean mData;
    /**
     * setData ORs in 1 and invalidateAll assigns 2; a pass happens when mask 3 finds either bit,
     * after which the value is 0.
     */
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final TextView tvCompany;
    @NonNull
    public final TextView tvSignedNum;

    static {
        sIncludes = null;
        // All needed views have binding expressions and are found by tag, so no id map is kept.
        sViewsWithIds = null;
    }

    public ListItemReportForManagerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Slot 0 is the ConstraintLayout root; slots 1 and 2 are tvCompany and tvSignedNum.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCompany = (TextView) bindings[1];
        this.tvCompany.setTag(null);
        this.tvSignedNum = (TextView) bindings[2];
        this.tvSignedNum.setTag(null);
        setRootTag(root);
        // Queues the first pass so both texts are set even before a bean is given.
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
        // Only id 9 is accepted, and the cast fails for an object of another type under that id.
        if (9 == variableId) {
            setData((ReportForManagerBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Example: flags of 0 after a pass become 1, and 1 & 3 is non-zero, so both texts are
     * rewritten. Null is accepted and passes null as the city text.
     */
    public void setData(@Nullable ReportForManagerBean Data) {
        this.mData = Data;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public ReportForManagerBean getData() {
        return this.mData;
    }

    /**
     * Nothing is observed, so edits inside the bean need another setData or invalidateAll to show.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the flags under one lock keeps a setData made during a pass from
        // being dropped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String tvSignedNumandroidTextNumberFormatUtilsFormatWithCommaDataDaliyOrderNumberBindingUtilsCountU = null;
        String dataDaliyOrderNumber = null;
        ReportForManagerBean data = this.mData;
        String tvCompanyandroidTextDataCity = null;
        if ((dirtyFlags & 3) != 0) {
            // The unit is fetched even for a null bean, so tvSignedNum still ends in it.
            String countU = BindingUtils.getCountU();
            if (data != null) {
                dataDaliyOrderNumber = data.getDaliyOrderNumber();
                tvCompanyandroidTextDataCity = data.getCity();
            }
            // formatWithComma gets null when the bean is null; concatenation would print a null
            // result as the word null.
            String formattedDaliyOrderNumber = NumberFormatUtils.formatWithComma(dataDaliyOrderNumber);
            tvSignedNumandroidTextNumberFormatUtilsFormatWithCommaDataDaliyOrderNumberBindingUtilsCountU = formattedDaliyOrderNumber + countU;
        }
        // Views are written only on passes that computed new values.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.tvCompany, tvCompanyandroidTextDataCity);
            TextViewBindingAdapter.setText(this.tvSignedNum, tvSignedNumandroidTextNumberFormatUtilsFormatWithCommaDataDaliyOrderNumberBindingUtilsCountU);
        }
    }

    @NonNull
    public static ListItemReportForManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ListItemReportForManagerBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemReportForManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ListItemReportForManagerBinding) DataBindingUtil.inflate(inflater, R.layout.list_item_report_for_manager, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ListItemReportForManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return ListItemReportForManagerBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemReportForManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated without a parent, so no container layout params apply; bind checks the tag.
        return ListItemReportForManagerBinding.bind(inflater.inflate(R.layout.list_item_report_for_manager, null, false), bindingComponent);
    }

    @NonNull
    public static ListItemReportForManagerBinding bind(@NonNull View view) {
        return ListItemReportForManagerBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemReportForManagerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; otherwise a RuntimeException names the
        // tag it found.
        if ("layout/list_item_report_for_manager_0".equals(view.getTag())) {
            return new ListItemReportForManagerBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
