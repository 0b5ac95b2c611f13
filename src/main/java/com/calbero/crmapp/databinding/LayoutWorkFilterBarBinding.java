/*
 * Wires a single click listener, supplied through setOnClick or setVariable, onto llFilter,
 * llOptions and llSearch in the work filter bar layout. The root llRoot and the other two tagged
 * layouts are resolved from the view tree, while tvOptions and viewFilter1 are found by id.
 * Setters mark bits in mDirtyFlags under the object lock and request a rebind. executeBindings
 * later takes and clears those bits and applies the listener only when one of the two low bits is
 * set. The static inflate and bind factories are the entry points, and bind refuses any root whose
 * tag does not name this layout.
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

public class LayoutWorkFilterBarBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Views without binding expressions are mapped from id to slot, here slots 4 and 5, which
        // is why mapBindings is asked for 6 slots.
        sViewsWithIds.put(R.id.tv_options, 4);
        sViewsWithIds.put(R.id.view_filter1, 5);
    }

    @NonNull
    public final LinearLayout llFilter;
    @NonNull
    public final LinearLayout llOptions;
    @NonNull
    public final LinearLayout llRoot;
    @NonNull
    public final LinearLayout llSearch;
    @NonNull
    public final TextView tvOptions;
    @NonNull
    public final View viewFilter1;
    @Nullable
    private View.OnClickListener mOnClick;

    // flag 0x1: onClick changed, flag 0x2: invalidate all
    private long mDirtyFlags = -1L;

    public LayoutWorkFilterBarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.llFilter = (LinearLayout) bindings[2];
        this.llFilter.setTag(null);
        this.llOptions = (LinearLayout) bindings[1];
        this.llOptions.setTag(null);
        // llRoot is slot 0, the root view of the layout.
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.llSearch = (LinearLayout) bindings[3];
        this.llSearch.setTag(null);
        this.tvOptions = (TextView) bindings[4];
        // viewFilter1 is kept as a plain View and, like tvOptions, keeps its own tag because it
        // was found by id.
        this.viewFilter1 = (View) bindings[5];
        setRootTag(root);
        // Schedules the first binding pass; until it runs, hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 12 is the only variable this binding accepts; for any other id it returns false and
        // stores nothing.
        if (12 == variableId) {
            setOnClick((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOnClick(@Nullable View.OnClickListener OnClick) {
        // The field is written before the lock is taken, because the lock guards only mDirtyFlags.
        this.mOnClick = OnClick;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies registered callbacks of property 12 before the rebind is requested.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getOnClick() {
        return mOnClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields there is nothing to react to, so false is always returned.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing the flags inside the lock means a setOnClick racing with this pass leaves
            // 0x1 set for the next pass.
            mDirtyFlags = 0;
        }
        View.OnClickListener onClick = mOnClick;

        // 0x1 (listener changed) and 0x2 (invalidate all) lead to the same three assignments; no
        // other bits are used in this class.
        if ((dirtyFlags & 0x3L) != 0) {
            this.llFilter.setOnClickListener(onClick);
            this.llOptions.setOnClickListener(onClick);
            this.llSearch.setOnClickListener(onClick);
        }
    }

    @NonNull
    public static LayoutWorkFilterBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutWorkFilterBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding with the given component.
        return DataBindingUtil.<LayoutWorkFilterBarBinding>inflate(inflater, R.layout.layout_work_filter_bar, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutWorkFilterBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutWorkFilterBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no container layout params apply, then checks and binds
        // the resulting root.
        return bind(inflater.inflate(R.layout.layout_work_filter_bar, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutWorkFilterBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutWorkFilterBarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other tag throws before the binding
        // is constructed.
        if (!"layout/layout_work_filter_bar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutWorkFilterBarBinding(bindingComponent, view);
    }
}
