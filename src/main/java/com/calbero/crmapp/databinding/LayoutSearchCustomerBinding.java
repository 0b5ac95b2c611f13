/*
 * Wires one shared click listener onto the llFilter, llOptions and llSearch layouts of the
 * search-customer layout, and resolves the layout's views into fields. A caller supplies the
 * listener through setOnClick or setVariable, which sets a bit in mDirtyFlags and asks the binding
 * library for a rebind. The library later calls executeBindings, which takes and clears
 * mDirtyFlags and applies the listener. mDirtyFlags is only read or written under the object's
 * lock. Instances come from the static inflate and bind factories, and bind checks the root's tag
 * before constructing.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calbero.crmapp.R;

public class LayoutSearchCustomerBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // tvOptions has no binding expression, so it is found by its id and placed at slot 4 of
        // the array built by mapBindings.
        sViewsWithIds.put(R.id.tv_options, 4);
    }

    @NonNull
    public final LinearLayout llFilter;
    @NonNull
    public final LinearLayout llOptions;
    @NonNull
    public final LinearLayout llSearch;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvOptions;
    @Nullable
    private View.OnClickListener mOnClick;

    // flag 0x1: onClick changed, flag 0x2: invalidate all
    private long mDirtyFlags = -1L;

    public LayoutSearchCustomerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the view tree into a 5-slot array: tagged views land at their tag
        // index, and ids listed in sViewsWithIds land at the slot mapped for them.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.llFilter = (LinearLayout) bindings[2];
        this.llFilter.setTag(null);
        this.llOptions = (LinearLayout) bindings[1];
        this.llOptions.setTag(null);
        this.llSearch = (LinearLayout) bindings[3];
        this.llSearch.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvOptions = (TextView) bindings[4];
        setRootTag(root);
        // Forces a first executeBindings pass, so the listener is applied once even while it is
        // still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, because a full rebind already covers any single pending
            // change.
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
        // Only variable id 12 is accepted; any other id returns false and stores nothing.
        if (12 == variableId) {
            setOnClick((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOnClick(@Nullable View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized (this) {
            // Bit 0x1 is ORed in so it joins a pending invalidate bit instead of replacing it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getOnClick() {
        return mOnClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every field change is ignored.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onClick = mOnClick;

        // Either bit reapplies the listener to all three layouts; a null mOnClick passes null to
        // each of them.
        if ((dirtyFlags & 0x3L) != 0) {
            this.llFilter.setOnClickListener(onClick);
            this.llOptions.setOnClickListener(onClick);
            this.llSearch.setOnClickListener(onClick);
        }
    }

    @NonNull
    public static LayoutSearchCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutSearchCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<LayoutSearchCustomerBinding>inflate(inflater, R.layout.layout_search_customer, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutSearchCustomerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutSearchCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the inflated root gets no layout params from a container and is not
        // attached anywhere.
        return bind(inflater.inflate(R.layout.layout_search_customer, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutSearchCustomerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutSearchCustomerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, including null, is rejected with a RuntimeException before views are
        // mapped against the wrong layout.
        if (!"layout/layout_search_customer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutSearchCustomerBinding(bindingComponent, view);
    }
}
