/*
 * Binds the activity_common_customer_pool layout, whose root DrawerLayout directly includes a
 * customer-pool filter layout. An inner LinearLayout in it includes a customer search layout. One
 * click listener is shared by the all-select CheckBox and the claim TextView. The constructor maps
 * ten slots and registers both includes as contained bindings, which onFieldChange tells apart by
 * local id. setOnClick sets bit 0x4. executeBindings attaches the listener when bit 0x4 or the
 * full-refresh bit 0x8 is set, then always runs the search tool's bindings and then the filter's.
 * invalidateAll and hasPendingBindings also reach both included bindings.
 */
package com.calbero.crmapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;

import com.calbero.crmapp.R;

public class ActivityCommonCustomerPoolBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to ten slots. The inner LinearLayout in slot 1 includes layout_search_customer,
        // whose binding goes to slot 4. The root DrawerLayout in slot 0 includes
        // layout_drawer_customer_pool_filter, whose binding goes to slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"layout_search_customer"},
            new int[] {4},
            new int[] {com.calbero.crmapp.R.layout.layout_search_customer});
        sIncludes.setIncludes(0, 
            new String[] {"layout_drawer_customer_pool_filter"},
            new int[] {5},
            new int[] {com.calbero.crmapp.R.layout.layout_drawer_customer_pool_filter});
        // Views that are reachable only by id take slots 6 to 9, after the tagged views and the
        // two include bindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_loading, 6);
        sViewsWithIds.put(R.id.xrv_refresh, 7);
        sViewsWithIds.put(R.id.rv_customer, 8);
        sViewsWithIds.put(R.id.ll_control, 9);
    }
    // views
    @NonNull
    public final android.support.v4.widget.DrawerLayout includedDrawerLayout;
    @NonNull
    private final android.widget.LinearLayout llRoot;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvCustomer;
    @NonNull
    public final android.widget.TextView tvClaim;
    @NonNull
    public final android.widget.CheckBox cbAllCheck;
    @NonNull
    public final android.widget.LinearLayout llControl;
    @Nullable
    public final com.calbero.crmapp.databinding.LayoutSearchCustomerBinding includedSearchTool;
    @NonNull
    public final com.weavey.loading.lib.LoadingLayout layoutLoading;
    @NonNull
    public final com.andview.refreshview.XRefreshView xrvRefresh;
    @Nullable
    public final com.calbero.crmapp.databinding.LayoutDrawerCustomerPoolFilterBinding layoutFilter;
    // variables
    @Nullable
    private View.OnClickListener mOnClick;
    private long mDirtyFlags = -1L;

    public ActivityCommonCustomerPoolBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two local fields are declared: 0 is layoutFilter and 1 is includedSearchTool, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.cbAllCheck = (android.widget.CheckBox) bindings[2];
        this.cbAllCheck.setTag(null);
        this.includedDrawerLayout = (android.support.v4.widget.DrawerLayout) bindings[0];
        this.includedDrawerLayout.setTag(null);
        this.includedSearchTool = (com.calbero.crmapp.databinding.LayoutSearchCustomerBinding) bindings[4];
        // Both includes are registered as child bindings, so that changes in either one are routed
        // back through onFieldChange.
        setContainedBinding(this.includedSearchTool);
        this.layoutFilter = (com.calbero.crmapp.databinding.LayoutDrawerCustomerPoolFilterBinding) bindings[5];
        setContainedBinding(this.layoutFilter);
        this.layoutLoading = (com.weavey.loading.lib.LoadingLayout) bindings[6];
        this.llControl = (android.widget.LinearLayout) bindings[9];
        this.llRoot = (android.widget.LinearLayout) bindings[1];
        this.llRoot.setTag(null);
        this.rvCustomer = (android.support.v7.widget.RecyclerView) bindings[8];
        this.tvClaim = (android.widget.TextView) bindings[3];
        this.tvClaim.setTag(null);
        this.xrvRefresh = (com.andview.refreshview.XRefreshView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit 0x8 and invalidates both included bindings before
                // requesting a rebind, so the whole screen is rebound.
                mDirtyFlags = 0x8L;
        }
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
        // Each included binding is checked in turn, and the first one with pending work returns
        // true.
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
        // id of the "onClick" variable
        if (12 == variableId) {
            setOnClick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the listener and sets bit 0x4, which falls inside the 0xc mask in executeBindings.
     */
    public void setOnClick(@Nullable View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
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
        // Maps a local field id to the include it observes. Any other id returns false, meaning
        // the change was not handled.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutFilter((com.calbero.crmapp.databinding.LayoutDrawerCustomerPoolFilterBinding) object, fieldId);
            case 1 :
                return onChangeIncludedSearchTool((com.calbero.crmapp.databinding.LayoutSearchCustomerBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutFilter(com.calbero.crmapp.databinding.LayoutDrawerCustomerPoolFilterBinding LayoutFilter, int fieldId) {
        // fieldId 0 stands for the filter binding as a whole. It sets bit 0x1 and returns true.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludedSearchTool(com.calbero.crmapp.databinding.LayoutSearchCustomerBinding IncludedSearchTool, int fieldId) {
        // Same rule for the search tool, except that it sets bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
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
        android.view.View.OnClickListener onClick = mOnClick;

        // 0xc is onClick (0x4) combined with full refresh (0x8). The same listener goes to both
        // views, and a null listener removes the handler from both.
        if ((dirtyFlags & 0xcL) != 0) {
            this.cbAllCheck.setOnClickListener(onClick);
            this.tvClaim.setOnClickListener(onClick);
        }
        // Both included bindings run on every pass, the search tool first, whatever this binding's
        // flags hold.
        executeBindingsOn(includedSearchTool);
        executeBindingsOn(layoutFilter);
    }

    @NonNull
    public static ActivityCommonCustomerPoolBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCommonCustomerPoolBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityCommonCustomerPoolBinding>inflate(inflater, com.calbero.crmapp.R.layout.activity_common_customer_pool, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCommonCustomerPoolBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCommonCustomerPoolBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then checks and wraps the root through
        // bind.
        return bind(inflater.inflate(com.calbero.crmapp.R.layout.activity_common_customer_pool, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityCommonCustomerPoolBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCommonCustomerPoolBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of activity_common_customer_pool carries this tag. Any other view throws,
        // and the message shows the tag it found.
        if (!"layout/activity_common_customer_pool_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCommonCustomerPoolBinding(bindingComponent, view);
    }
  /* flag mapping
      flag 0 (0x1L): layoutFilter
      flag 1 (0x2L): includedSearchTool
      flag 2 (0x4L): onClick
      flag 3 (0x8L): null
    flag mapping end*/
}
