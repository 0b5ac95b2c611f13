/*
 * Binds the activity_team_customer_pool layout: a DrawerLayout root, an inner LinearLayout, a
 * loading layout, a refresh view, a RecyclerView, a control row and two included layouts.
 * mapBindings builds a child binding for each include from sIncludes. setContainedBinding ties
 * each child to this binding, and invalidateAll, hasPendingBindings and executeBindings all pass
 * through to the children. The single variable is an OnClickListener, set with setOnClick or with
 * setVariable id 12. The next pass attaches it to the checkbox and the two text views. The dirty
 * bits are 0x1 for the filter child, 0x2 for the search child, 0x4 for the listener and 0x8 for a
 * full refresh.
 */
package com.calbero.crmapp.databinding;

import android.view.View;

import com.calbero.crmapp.R;

public class ActivityTeamCustomerPoolBinding extends android.databinding.ViewDataBinding {

    /**
     * Eleven slots. The search include sits under slot 1, the inner LinearLayout, and takes slot
     * 5. The filter include sits directly under the root, slot 0, and takes slot 6.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(11);
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(1, new String[]{"layout_search_customer"}, new int[]{5}, new int[]{R.layout.layout_search_customer});
        sIncludes.setIncludes(0, new String[]{"layout_drawer_customer_pool_filter"}, new int[]{6}, new int[]{R.layout.layout_drawer_customer_pool_filter});
        // Slots 7 to 10 are found by id. Slots 0 to 4 are found by their tags, which the
        // constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_loading, 7);
        sViewsWithIds.put(R.id.xrv_refresh, 8);
        sViewsWithIds.put(R.id.rv_customer, 9);
        sViewsWithIds.put(R.id.ll_control, 10);
    }
    @android.support.annotation.NonNull
    public final android.widget.CheckBox cbAllCheck;
    @android.support.annotation.NonNull
    public final android.support.v4.widget.DrawerLayout includedDrawerLayout;
    @android.support.annotation.Nullable
    public final com.calbero.crmapp.databinding.LayoutSearchCustomerBinding includedSearchTool;
    @android.support.annotation.Nullable
    public final com.calbero.crmapp.databinding.LayoutDrawerCustomerPoolFilterBinding layoutFilter;
    @android.support.annotation.NonNull
    public final com.weavey.loading.lib.LoadingLayout layoutLoading;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llControl;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView1;
    @android.support.annotation.NonNull
    public final android.support.v7.widget.RecyclerView rvCustomer;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvRecycle;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvTransfer;
    @android.support.annotation.NonNull
    public final com.andview.refreshview.XRefreshView xrvRefresh;
    /**
     * Holds the listener for the three clickable views. null is accepted and is set on those views
     * on the next pass.
     */
    @android.support.annotation.Nullable
    private android.view.View.OnClickListener mOnClick;

    public ActivityTeamCustomerPoolBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // 2 is the number of observed local fields: id 0 for layoutFilter and id 1 for
        // includedSearchTool, which match the cases in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.cbAllCheck = (android.widget.CheckBox) bindings[2];
        this.cbAllCheck.setTag(null);
        this.includedDrawerLayout = (android.support.v4.widget.DrawerLayout) bindings[0];
        this.includedDrawerLayout.setTag(null);
        this.includedSearchTool = (com.calbero.crmapp.databinding.LayoutSearchCustomerBinding) bindings[5];
        // Links the child to this binding, so that child changes reach onFieldChange here and
        // child passes run from this one.
        setContainedBinding(this.includedSearchTool);
        this.layoutFilter = (com.calbero.crmapp.databinding.LayoutDrawerCustomerPoolFilterBinding) bindings[6];
        setContainedBinding(this.layoutFilter);
        this.layoutLoading = (com.weavey.loading.lib.LoadingLayout) bindings[7];
        this.llControl = (android.widget.LinearLayout) bindings[10];
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rvCustomer = (android.support.v7.widget.RecyclerView) bindings[9];
        this.tvRecycle = (android.widget.TextView) bindings[3];
        this.tvRecycle.setTag(null);
        this.tvTransfer = (android.widget.TextView) bindings[4];
        this.tvTransfer.setTag(null);
        this.xrvRefresh = (com.andview.refreshview.XRefreshView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 forces the listener to be reassigned in executeBindings, because 0x8 is part of
            // the mask 0xc there. The children's bits are left clear because the children are
            // invalidated directly on the next lines.
            mDirtyFlags = 0x8L;
        }
        includedSearchTool.invalidateAll();
        layoutFilter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child that has pending work makes this binding report pending work even when its own
        // flags are 0.
        if (includedSearchTool.hasPendingBindings()) {
            return true;
        }
        if (layoutFilter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // 12 is the same id that setOnClick passes to notifyPropertyChanged. A value that is not
        // an OnClickListener throws ClassCastException here instead of returning false.
        if (12 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Setting the same listener again still sets 0x4 and schedules a pass.
     */
    public void setOnClick(@android.support.annotation.Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies property observers of this binding before the rebind is requested.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @android.support.annotation.Nullable
    public android.view.View.OnClickListener getOnClick() {
        return mOnClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLayoutFilter((com.calbero.crmapp.databinding.LayoutDrawerCustomerPoolFilterBinding) object, fieldId);
            case 1:
                return onChangeIncludedSearchTool((com.calbero.crmapp.databinding.LayoutSearchCustomerBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLayoutFilter(com.calbero.crmapp.databinding.LayoutDrawerCustomerPoolFilterBinding LayoutFilter, int fieldId) {
        // Only a change that reports BR._all sets the bit; any specific field id returns false and
        // leaves the flags unchanged. For example, a filter child change reported as _all sets
        // 0x1, which is outside the mask 0xc, so the next pass only runs the children.
        if (fieldId == com.calbero.crmapp.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeIncludedSearchTool(com.calbero.crmapp.databinding.LayoutSearchCustomerBinding IncludedSearchTool, int fieldId) {
        // The same rule applies to the search child, which sets bit 0x2.
        if (fieldId == com.calbero.crmapp.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;
        // 0xc is 0x4 | 0x8, so listeners are set when the listener changed or on a full refresh.
        // For example, flags 0x4 give 0x4 & 0xc = 4, and all three views are reassigned. Flags 0x2
        // give 0, and they are skipped.
        if ((dirtyFlags & 0xcL) != 0) {
            this.cbAllCheck.setOnClickListener(onClick);
            this.tvRecycle.setOnClickListener(onClick);
            this.tvTransfer.setOnClickListener(onClick);
        }
        // Runs each child's pass every time, on this thread, search first and then filter,
        // whatever this binding's own bits are.
        executeBindingsOn(includedSearchTool);
        executeBindingsOn(layoutFilter);
    }

    @android.support.annotation.NonNull
    public static ActivityTeamCustomerPoolBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ActivityTeamCustomerPoolBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityTeamCustomerPoolBinding>inflate(inflater, R.layout.activity_team_customer_pool, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ActivityTeamCustomerPoolBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ActivityTeamCustomerPoolBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then applies the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_team_customer_pool, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ActivityTeamCustomerPoolBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ActivityTeamCustomerPoolBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/activity_team_customer_pool_0" passes. Any other tag, or
        // null, throws before construction.
        if (!"layout/activity_team_customer_pool_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTeamCustomerPoolBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutFilter
        flag 1 (0x2L): includedSearchTool
        flag 2 (0x4L): onClick
        flag 3 (0x8L): null
    flag mapping end*/
}
