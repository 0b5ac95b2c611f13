/*
 * Binds the customer-flow detail layout, whose root is a FrameLayout holding a loading layout and
 * the flow record list, both exposed as fields resolved once by id. Inflating through either route
 * ends in bind, which rejects a root not tagged with this layout, and then in the constructor. The
 * only state is a dirty flag that marks whether the first, empty binding pass is still pending.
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
 * Binding for R.layout.activity_customer_flow_detail. No variables; the flow record list and
 * its loading layout are looked up by id.
 */
public class ActivityCustomerFlowDetailBinding extends ViewDataBinding {

    /**
     * No included layouts, so this stays null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The loading layout takes slot 1 and the flow list slot 2; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_loading, 1);
        sViewsWithIds.put(R.id.rv_customer_flow, 2);
    }
    // views
    @NonNull
    public final com.weavey.loading.lib.LoadingLayout layoutLoading;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvCustomerFlow;
    /**
     * Holds every bit until the constructor's invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityCustomerFlowDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Three slots. The root is cast to FrameLayout, so a different root type in the XML would
        // throw ClassCastException here.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.layoutLoading = (com.weavey.loading.lib.LoadingLayout) bindings[1];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The layout tag is dropped after bind's check, and setRootTag then ties this binding to
        // the root.
        this.mboundView0.setTag(null);
        this.rvCustomerFlow = (android.support.v7.widget.RecyclerView) bindings[2];
        setRootTag(root);
        // Requests the first pass, which only resets the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Guarded because invalidation and execution may run on different threads.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings has run once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables in this layout; every id is accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every change callback returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and reset atomically, so a later invalidation schedules its own
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityCustomerFlowDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCustomerFlowDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The view is added to root only when attachToRoot is true.
        return DataBindingUtil.<ActivityCustomerFlowDetailBinding>inflate(inflater, R.layout.activity_customer_flow_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCustomerFlowDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCustomerFlowDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent means the root's layout_* attributes are not applied.
        return bind(inflater.inflate(R.layout.activity_customer_flow_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityCustomerFlowDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCustomerFlowDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Missing or foreign tags fail with a RuntimeException that shows the tag found, before
        // any field is assigned.
        if (!"layout/activity_customer_flow_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCustomerFlowDetailBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
