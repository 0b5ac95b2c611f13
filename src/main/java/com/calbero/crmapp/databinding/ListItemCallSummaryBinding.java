/*
 * Binds one call-summary list row to a CallSummaryBean, showing the company name in tvCompany and
 * a comma-formatted count followed by a unit text in tvCallTotal. setData or invalidateAll sets a
 * dirty bit under a lock and requests a rebind, and executeBindings takes and clears the bits
 * before recomputing both texts. The static helpers inflate list_item_call_summary or wrap a view
 * already carrying its root tag.
 */
package com.calbero.crmapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calbero.crmapp.R;
import com.calbero.crmapp.sale.calltotal.CallSummaryBean;

public class ListItemCallSummaryBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.call_total, 3);
    }

    @NonNull
    public final TextView callTotal;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final TextView tvCallTotal;
    @NonNull
    public final TextView tvCompany;
    @Nullable
    private CallSummaryBean mData;
    // 0x1L: data changed, 0x2L: full invalidation
    private long mDirtyFlags = -1L;

    public ListItemCallSummaryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Four slots, covering the indexes cast below.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.callTotal = (TextView) bindings[3];
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvCallTotal = (TextView) bindings[2];
        this.tvCallTotal.setTag(null);
        this.tvCompany = (TextView) bindings[1];
        this.tvCompany.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any set bit already rewrites both texts, so replacing the mask with 0x2 loses
            // nothing.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 9 is accepted, routed to setData; other ids return false.
        if (9 == variableId) {
            setData((CallSummaryBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the bean, marks bit 0x1 and requests a rebind; calls made before the pass runs leave
     * only the last bean shown.
     */
    public void setData(@Nullable CallSummaryBean Data) {
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public CallSummaryBean getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags inside the lock means a setData during this pass triggers
        // another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calbero.crmapp.sale.calltotal.CallSummaryBean data = mData;
        java.lang.String tvCallTotalJavaLangStringComCalberoCrmappUtilBindingUtilsgetCountU = null;
        java.lang.String dataDhwhCount = null;
        java.lang.String dataGsName = null;
        java.lang.String commaformatStringDataDhwhCount = null;

        // Either bit recomputes everything; getCountU and formatWithComma run even when data is
        // null, and formatWithComma then receives null.
        if ((dirtyFlags & 0x3L) != 0) {
            // read com.calbero.crmapp.util.BindingUtils.getCountU()
            tvCallTotalJavaLangStringComCalberoCrmappUtilBindingUtilsgetCountU = com.calbero.crmapp.util.BindingUtils.getCountU();


            if (data != null) {
                // read data.dhwhCount
                dataDhwhCount = data.getDhwhCount();
                // read data.gsName
                dataGsName = data.getGsName();
            }

            // read NumberFormatUtils.formatWithComma(data.dhwhCount)
            commaformatStringDataDhwhCount = com.calbero.crmapp.util.NumberFormatUtils.formatWithComma(dataDhwhCount);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The formatted count and the getCountU text are joined with no separator, so the
            // suffix sits directly after the number.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCallTotal, commaformatStringDataDhwhCount + tvCallTotalJavaLangStringComCalberoCrmappUtilBindingUtilsgetCountU);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCompany, dataGsName);
        }
    }

    @NonNull
    public static ListItemCallSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemCallSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ListItemCallSummaryBinding>inflate(inflater, com.calbero.crmapp.R.layout.list_item_call_summary, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ListItemCallSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemCallSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attaches nothing, then goes through bind so the tag check
        // still applies.
        return bind(inflater.inflate(com.calbero.crmapp.R.layout.list_item_call_summary, null, false), bindingComponent);
    }

    @NonNull
    public static ListItemCallSummaryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemCallSummaryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not the list_item_call_summary root tag, throwing a
        // RuntimeException that names the found tag.
        if (!"layout/list_item_call_summary_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemCallSummaryBinding(bindingComponent, view);
    }
}
