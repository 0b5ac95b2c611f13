/*
 * Binds the views of the customer pool activity layout, including two nested bindings (a search
 * bar and a filter drawer), and attaches one click listener to a checkbox and two text views.
 * Dirty bits are 0x1 for the filter binding, 0x2 for the search binding, 0x4 for the listener and
 * 0x8 for invalidate all. invalidateAll and hasPendingBindings pass through to both nested
 * bindings. executeBindings applies this binding's own views first, then runs each nested binding.
 * The static inflate and bind methods check the root view's tag before constructing.
 */
package com.calbero.crmapp.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.calbero.crmapp.R;

public class ActivityMineCustomerPoolBinding extends ViewDataBinding {
    /**
     * Sized for the layout's 11 slots, so slot indices 0 to 10 are valid.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(11);
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    public final android.widget.CheckBox cbAllCheck;
    /**
     * Bits 0x1 and 0x2 are set from onFieldChange, 0x4 by setOnClick and 0x8 by invalidateAll. The
     * initial -1 is replaced with 0x8 by the constructor.
     */
    private long mDirtyFlags = -1;
    public final android.support.v4.widget.DrawerLayout includedDrawerLayout;
    /**
     * Nested binding for the search layout, held in slot 5.
     */
    @Nullable
    public final com.calbero.crmapp.databinding.LayoutSearchCustomerBinding includedSearchTool;
    /**
     * Nested binding for the filter drawer layout, held in slot 6.
     */
    @Nullable
    public final com.calbero.crmapp.databinding.LayoutDrawerCustomerPoolFilterBinding layoutFilter;
    public final com.weavey.loading.lib.LoadingLayout layoutLoading;
    public final android.widget.LinearLayout llControl;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private android.view.View.OnClickListener mOnClick;
    public final android.support.v7.widget.RecyclerView rvCustomer;
    public final android.widget.TextView tvAppointment;
    public final android.widget.TextView tvRelease;
    public final com.andview.refreshview.XRefreshView xrvRefresh;

    static {
        // The view in slot 0, the DrawerLayout, contains the filter layout, whose binding goes
        // into slot 6. The LinearLayout in slot 1 contains the search layout, bound into slot 5.
        sIncludes.setIncludes(0, 
            new String[] {"layout_drawer_customer_pool_filter"},
            new int[] {6},
            new int[] {R.layout.layout_drawer_customer_pool_filter});
        sIncludes.setIncludes(1, 
            new String[] {"layout_search_customer"},
            new int[] {5},
            new int[] {R.layout.layout_search_customer});
        // The remaining four views are found by ID and placed in slots 7 to 10.
        sViewsWithIds.put(R.id.layout_loading, 7);
        sViewsWithIds.put(R.id.xrv_refresh, 8);
        sViewsWithIds.put(R.id.rv_customer, 9);
        sViewsWithIds.put(R.id.ll_control, 10);
    }

    public ActivityMineCustomerPoolBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two local field IDs are declared: 0 for layoutFilter and 1 for includedSearchTool, as
        // dispatched in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.cbAllCheck = (android.widget.CheckBox) bindings[2];
        this.cbAllCheck.setTag(null);
        this.includedDrawerLayout = (android.support.v4.widget.DrawerLayout) bindings[0];
        this.includedDrawerLayout.setTag(null);
        this.includedSearchTool = (com.calbero.crmapp.databinding.LayoutSearchCustomerBinding) bindings[5];
        // Registers the nested binding as contained by this one, so its rebinding runs through
        // this binding.
        setContainedBinding(this.includedSearchTool);
        this.layoutFilter = (com.calbero.crmapp.databinding.LayoutDrawerCustomerPoolFilterBinding) bindings[6];
        setContainedBinding(this.layoutFilter);
        this.layoutLoading = (com.weavey.loading.lib.LoadingLayout) bindings[7];
        this.llControl = (android.widget.LinearLayout) bindings[10];
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rvCustomer = (android.support.v7.widget.RecyclerView) bindings[9];
        this.tvAppointment = (android.widget.TextView) bindings[4];
        this.tvAppointment.setTag(null);
        this.tvRelease = (android.widget.TextView) bindings[3];
        this.tvRelease.setTag(null);
        this.xrvRefresh = (com.andview.refreshview.XRefreshView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 0x8, invalidates both nested bindings, then schedules a single rebind for
            // this binding.
            mDirtyFlags = 0x8L;
        }
        includedSearchTool.invalidateAll();
        layoutFilter.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true if this binding's flags are set or if either nested binding still has work
     * pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includedSearchTool.hasPendingBindings()) {
            return true;
        }
        if (layoutFilter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // As in the other bindings, only ID 12 is accepted, and its value must be an
        // OnClickListener or the cast throws.
        if (12 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x4, which executeBindings tests through the 0xc mask.
     */
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Nullable
    public android.view.View.OnClickListener getOnClick() {
        return mOnClick;
    }

    /**
     * localFieldId 0 goes to the filter handler and 1 to the search handler. Any other ID returns
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutFilter((com.calbero.crmapp.databinding.LayoutDrawerCustomerPoolFilterBinding) object, fieldId);
            case 1 :
                return onChangeIncludedSearchTool((com.calbero.crmapp.databinding.LayoutSearchCustomerBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 (a change to the nested binding as a whole) marks bit 0x1 and returns true.
     * Other field IDs are ignored.
     */
    private boolean onChangeLayoutFilter(com.calbero.crmapp.databinding.LayoutDrawerCustomerPoolFilterBinding LayoutFilter, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the filter handler, but marking bit 0x2.
     */
    private boolean onChangeIncludedSearchTool(com.calbero.crmapp.databinding.LayoutSearchCustomerBinding IncludedSearchTool, int fieldId) {
        if (fieldId == 0) {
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

        // 0xc is 0x4 | 0x8. After setOnClick (0x4) or invalidateAll (0x8), the three views get the
        // listener again. Flags of only 0x1 or 0x2 skip this step and are simply cleared.
        if ((dirtyFlags & 0xcL) != 0) {
            this.cbAllCheck.setOnClickListener(onClick);
            this.tvAppointment.setOnClickListener(onClick);
            this.tvRelease.setOnClickListener(onClick);
        }
        // Nested bindings run after this binding's own views are updated, search first and then
        // filter.
        executeBindingsOn(includedSearchTool);
        executeBindingsOn(layoutFilter);
    }
    @NonNull
    public static ActivityMineCustomerPoolBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMineCustomerPoolBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityMineCustomerPoolBinding>inflate(inflater, R.layout.activity_mine_customer_pool, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMineCustomerPoolBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMineCustomerPoolBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching; bind then verifies the root tag.
        return bind(inflater.inflate(R.layout.activity_mine_customer_pool, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMineCustomerPoolBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMineCustomerPoolBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A null tag or a tag from another layout fails the equals check and throws
        // RuntimeException.
        if (!"layout/activity_mine_customer_pool_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMineCustomerPoolBinding(bindingComponent, view);
    }
}
