/*
 * Shows one IntentionSummaryBean as two texts. gsName goes into slot 1, and custNum joined with
 * the string resource R.string.ge goes into slot 2. inflate and bind both end in the constructor,
 * which maps three bound views and schedules a full pass. setData sets flag 0x1 and requests a
 * rebind. executeBindings consumes the flags under the object lock and rebuilds both texts
 * whenever 0x1 or 0x2 is pending.
 */
package com.calbero.crmapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calbero.crmapp.R;

/**
 * Binds an IntentionSummaryBean to one company row: its name and its customer count.
 */
public class ListItemIntentionSummaryBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    @Nullable
    private com.calbero.crmapp.sale.intentioncustomer.IntentionSummaryBean mData;
    /**
     * All bits set at the start keep hasPendingBindings true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ListItemIntentionSummaryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 3 slots: root at 0 and the two TextViews at 1 and 2. No view is looked up by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root tag is what makes a second bind on the same root fail the tag check.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-refresh flag. It replaces rather than joins a pending 0x1, since 0x2
                // already covers it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setData((com.calbero.crmapp.sale.intentioncustomer.IntentionSummaryBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable com.calbero.crmapp.sale.intentioncustomer.IntentionSummaryBean Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 9 is the one setVariable maps to setData.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Nullable
    public com.calbero.crmapp.sale.intentioncustomer.IntentionSummaryBean getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and reset atomically with respect to setData, so no flag set
            // meanwhile is dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calbero.crmapp.sale.intentioncustomer.IntentionSummaryBean data = mData;
        java.lang.String dataGsName = null;
        java.lang.String dataCustNum = null;
        java.lang.String dataCustNumText = null;

        // Runs for data flag 0x1 or full-refresh flag 0x2. A fresh binding with no bean still
        // enters here through 0x2.
        if ((dirtyFlags & 0x3L) != 0) {

                if (data != null) {
                    // read data.gsName
                    dataGsName = data.getGsName();
                    // read data.custNum
                    dataCustNum = data.getCustNum();
                }
            // The joined text is built even when data or custNum is null. Java string
            // concatenation then places the word null before the suffix. For example, custNum "12"
            // gives "12" followed by the text of R.string.ge. The resource is read through
            // mboundView2's Resources.
            dataCustNumText = (dataCustNum) + (mboundView2.getResources().getString(R.string.ge));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataGsName);
            // Both setText calls sit under the same mask, so the name and the count always refresh
            // together.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataCustNumText);
        }
    }

    @NonNull
    public static ListItemIntentionSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemIntentionSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with the caller's parent and attach flag.
        return DataBindingUtil.<ListItemIntentionSummaryBinding>inflate(inflater, R.layout.list_item_intention_summary, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListItemIntentionSummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemIntentionSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Parentless inflation followed by the tag check in bind.
        return bind(inflater.inflate(R.layout.list_item_intention_summary, null, false), bindingComponent);
    }
    @NonNull
    public static ListItemIntentionSummaryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemIntentionSummaryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from list_item_intention_summary, and not yet bound, passes this
        // check. Anything else throws.
        if (!"layout/list_item_intention_summary_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemIntentionSummaryBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
