/*
 * Keeps one row's views in step with a single FollowingStatusBean and writes only its name into
 * tvStatusName. Callers get an instance from inflate or bind, and both paths end in the
 * constructor. setData stores the bean, sets bit 0x1 in mDirtyFlags and asks for a rebind.
 * executeBindings later reads and clears those flags under the object lock and rewrites the text
 * when bit 0x1 or the full-refresh bit 0x2 is set. This class never writes lineStatus or
 * rvFollowingStatusChild after the constructor; it only exposes them.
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
 * Binds a FollowingStatusBean to one stage of the following-status list; the child list and
 * the connecting line are set by the adapter.
 */
public class ListItemCustomerFollowingBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These views have no binding expression, so they are found by resource id. The numbers
        // are their slots in the array that mapBindings returns, after slot 0 (root) and slot 1
        // (tvStatusName).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line_status, 2);
        sViewsWithIds.put(R.id.rv_following_status_child, 3);
    }
    // views
    @NonNull
    public final android.view.View lineStatus;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvFollowingStatusChild;
    @NonNull
    public final android.widget.TextView tvStatusName;
    // variables
    @Nullable
    private com.calbero.crmapp.workspace.customer.customerdetail.FollowingStatusBean mData;
    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first
     * executeBindings even if setData is never called.
     */
    private long mDirtyFlags = -1L;

    public ListItemCustomerFollowingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 4 is the total slot count: 0 is the root LinearLayout, 1 is tvStatusName, and 2 and 3
        // come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.lineStatus = (android.view.View) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's layout tag means a second bind on this same view fails the tag check
        // in bind.
        this.mboundView0.setTag(null);
        this.rvFollowingStatusChild = (android.support.v7.widget.RecyclerView) bindings[3];
        this.tvStatusName = (android.widget.TextView) bindings[1];
        this.tvStatusName.setTag(null);
        setRootTag(root);
        // Schedules a first full pass, so the row is filled (with null text if no bean is set)
        // without waiting for setData.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x2 already forces every expression, so any
                // pending 0x1 would add nothing.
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
            setData((com.calbero.crmapp.workspace.customer.customerdetail.FollowingStatusBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable com.calbero.crmapp.workspace.customer.customerdetail.FollowingStatusBean Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 9 is the same variable id that setVariable accepts for this bean.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Nullable
    public com.calbero.crmapp.workspace.customer.customerdetail.FollowingStatusBean getData() {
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
            // The flags are read and zeroed in one locked step. A setData racing with this pass
            // either lands in this batch or sets a fresh bit for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calbero.crmapp.workspace.customer.customerdetail.FollowingStatusBean data = mData;
        java.lang.String dataName = null;

        // The mask 0x3 is data bit 0x1 OR full-refresh bit 0x2. For example, after only
        // invalidateAll the flags are 0x2, and 0x2 & 0x3 = 0x2, so the name is rewritten.
        if ((dirtyFlags & 0x3L) != 0) {

                // With no bean, dataName stays null and setText receives null.
                if (data != null) {
                    // read data.name
                    dataName = data.getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatusName, dataName);
        }
    }

    @NonNull
    public static ListItemCustomerFollowingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemCustomerFollowingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil does the inflation and applies the given parent and attach flag.
        return DataBindingUtil.<ListItemCustomerFollowingBinding>inflate(inflater, R.layout.list_item_customer_following, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListItemCustomerFollowingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemCustomerFollowingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attaching, then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.list_item_customer_following, null, false), bindingComponent);
    }
    @NonNull
    public static ListItemCustomerFollowingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemCustomerFollowingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from list_item_customer_following carries this tag. Any other view,
        // or a root whose tag the constructor already cleared, throws here.
        if (!"layout/list_item_customer_following_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemCustomerFollowingBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
