/*
 * Binds the activity_distribution_customer_pool layout, whose DrawerLayout root holds two nested
 * layout bindings, a search bar and a filter drawer, beside the views found directly. One
 * variable, a click listener, is applied to cbAllCheck and tvDistribution. A change reported by
 * either nested binding, setOnClick and invalidateAll each set their own bit in mDirtyFlags.
 * executeBindings consumes those bits and then runs each nested binding's pass. invalidateAll and
 * hasPendingBindings also call into both nested bindings, so both fields must be assigned before
 * either method runs, and the constructor assigns them before its own invalidateAll call.
 */
package com.calbero.crmapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.calbero.crmapp.R;
import com.weavey.loading.lib.LoadingLayout;

public class ActivityDistributionCustomerPoolBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 10 slots match the bindings array. Slot 0, the drawer root, includes the filter
        // layout, whose binding lands in slot 5. Slot 1, the inner LinearLayout, includes the
        // search layout in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"layout_drawer_customer_pool_filter"},
            new int[] {5},
            new int[] {com.calbero.crmapp.R.layout.layout_drawer_customer_pool_filter});
        sIncludes.setIncludes(1, 
            new String[] {"layout_search_customer"},
            new int[] {4},
            new int[] {com.calbero.crmapp.R.layout.layout_search_customer});
        // Only slots 6 to 9 are found by view id. Slots 0 to 3 are cleared of their tags in the
        // constructor, and slots 4 and 5 hold nested bindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_loading, 6);
        sViewsWithIds.put(R.id.xrv_refresh, 7);
        sViewsWithIds.put(R.id.rv_customer, 8);
        sViewsWithIds.put(R.id.ll_control, 9);
    }
    // views
    @NonNull
    public final CheckBox cbAllCheck;
    @NonNull
    public final DrawerLayout includedDrawerLayout;
    @Nullable
    public final LayoutSearchCustomerBinding includedSearchTool;
    @Nullable
    public final LayoutDrawerCustomerPoolFilterBinding layoutFilter;
    @NonNull
    public final LoadingLayout layoutLoading;
    @NonNull
    public final LinearLayout llControl;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    public final RecyclerView rvCustomer;
    @NonNull
    public final TextView tvDistribution;
    @NonNull
    public final XRefreshView xrvRefresh;
    // variables
    @Nullable
    private View.OnClickListener mOnClick;

    /**
     * The bits are 0x1 for a filter-binding change, 0x2 for a search-binding change, 0x4 for a new
     * onClick and 0x8 for a full invalidation. -1 holds every bit until the constructor's
     * invalidateAll replaces it with 0x8.
     */
    private long mDirtyFlags = -1L;

    public ActivityDistributionCustomerPoolBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves the two local field ids that onFieldChange handles: 0 for layoutFilter
        // and 1 for includedSearchTool.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.cbAllCheck = (CheckBox) bindings[2];
        this.cbAllCheck.setTag(null);
        this.includedDrawerLayout = (DrawerLayout) bindings[0];
        this.includedDrawerLayout.setTag(null);
        this.includedSearchTool = (LayoutSearchCustomerBinding) bindings[4];
        // Marks the search binding as contained in this one, so its rebind requests go through
        // this binding.
        setContainedBinding(this.includedSearchTool);
        this.layoutFilter = (LayoutDrawerCustomerPoolFilterBinding) bindings[5];
        setContainedBinding(this.layoutFilter);
        this.layoutLoading = (LoadingLayout) bindings[6];
        this.llControl = (LinearLayout) bindings[9];
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rvCustomer = (RecyclerView) bindings[8];
        this.tvDistribution = (TextView) bindings[3];
        this.tvDistribution.setTag(null);
        this.xrvRefresh = (XRefreshView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Both nested bindings are invalidated as well, so a single requestRebind refreshes the
        // whole tree.
        includedSearchTool.invalidateAll();
        layoutFilter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either nested binding counts as pending here, even when this binding's
        // own flags are zero.
        if (includedSearchTool.hasPendingBindings()) {
            return true;
        }
        if (layoutFilter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 12 is onClick. Any other id returns false and changes nothing.
        if (12 == variableId) {
            setOnClick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClick(@Nullable View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // Only 0x4 is ORed in, so bits already set by nested changes stay in place.
            mDirtyFlags |= 0x4L;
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
        // Local field ids follow the two reserved by the super call: 0 is the filter binding and 1
        // the search binding. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutFilter((LayoutDrawerCustomerPoolFilterBinding) object, fieldId);
            case 1 :
                return onChangeIncludedSearchTool((LayoutSearchCustomerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutFilter(LayoutDrawerCustomerPoolFilterBinding LayoutFilter, int fieldId) {
        // Only fieldId 0 counts as a change. It sets 0x1 and returns true so a rebind follows, and
        // any other field id returns false.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeIncludedSearchTool(LayoutSearchCustomerBinding IncludedSearchTool, int fieldId) {
        // Same rule as the filter handler, but the search binding's bit is 0x2.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onClick = mOnClick;
        // 0xc covers 0x4 and 0x8. Example: a filter change leaves the flags at 0x1, and 0x1 & 0xc
        // = 0, so the listeners are not reset. setOnClick gives 0x4, and 0x4 & 0xc = 0x4, so both
        // views receive the listener.
        if ((dirtyFlags & 0xcL) != 0) {
            this.cbAllCheck.setOnClickListener(onClick);
            this.tvDistribution.setOnClickListener(onClick);
        }
        // Both nested bindings run their own pass on every call, whatever bits were set here.
        executeBindingsOn(includedSearchTool);
        executeBindingsOn(layoutFilter);
    }
    @NonNull
    public static ActivityDistributionCustomerPoolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDistributionCustomerPoolBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns it as this binding type.
        return (ActivityDistributionCustomerPoolBinding)DataBindingUtil.<ActivityDistributionCustomerPoolBinding>inflate(inflater, R.layout.activity_distribution_customer_pool, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityDistributionCustomerPoolBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDistributionCustomerPoolBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the new root.
        return bind(inflater.inflate(R.layout.activity_distribution_customer_pool, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityDistributionCustomerPoolBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDistributionCustomerPoolBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted. Any other view, untagged ones
        // included, throws a RuntimeException naming its tag.
        if (!"layout/activity_distribution_customer_pool_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDistributionCustomerPoolBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): layoutFilter
        flag 1 (0x2L): includedSearchTool
        flag 2 (0x4L): onClick
        flag 3 (0x8L): null
    flag mapping end*/
}
