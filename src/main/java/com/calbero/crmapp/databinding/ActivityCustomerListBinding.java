/*
 * Wraps the inflated list layout in a binding object that holds typed references to its refresh
 * view, loading layout, recycler view, count text and an included filter bar binding. The one
 * variable, a click listener, is stored in a field, marked dirty in a bit set, and pushed into the
 * filter bar binding when executeBindings runs. Dirty bits are set by setOnClick, by invalidateAll
 * and by change reports from the filter bar. They are read and cleared under the object lock
 * before any view work. The static inflate and bind methods are the entry points, and bind refuses
 * any root whose tag does not name this layout.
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

/**
 * Binds the list screen shared by contracts, orders, renewals, customer flow and approvals; its only
 * variable, the click listener, is handed down to the included filter bar binding.
 */
public class ActivityCustomerListBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots; slot 1 holds the included filter bar binding, placed inside the root view at
        // slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_work_filter_bar"},
            new int[] {1},
            new int[] {com.calbero.crmapp.R.layout.layout_work_filter_bar});
        // Maps layout ids to binding slots; each slot number must match the index the constructor
        // reads back from the mapped array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_search_count, 2);
        sViewsWithIds.put(R.id.layout_loading, 3);
        sViewsWithIds.put(R.id.xrv_refresh, 4);
        sViewsWithIds.put(R.id.rv_customer, 5);
    }
    // views
    @NonNull
    public final com.andview.refreshview.XRefreshView xrvRefresh;
    @NonNull
    public final com.weavey.loading.lib.LoadingLayout layoutLoading;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvCustomer;
    @Nullable
    public final com.calbero.crmapp.databinding.LayoutWorkFilterBarBinding filterBar;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView tvSearchCount;
    // variables
    @Nullable
    private View.OnClickListener mOnClick;
    /**
     * Bit set of pending changes: 0x1 is the filter bar, 0x2 is onClick and 0x4 is a full rebind.
     * It starts with all bits set, and the constructor's invalidateAll call replaces that value
     * with 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActivityCustomerListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed local field, which onFieldChange handles as local field id
        // 0.
        super(bindingComponent, root, 1);
        // Walks the view tree once and fills the six slots, including the included binding and the
        // id-mapped views.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.filterBar = (com.calbero.crmapp.databinding.LayoutWorkFilterBarBinding) bindings[1];
        // Makes this binding the container of the filter bar binding, so the child is rebound as
        // part of this binding.
        setContainedBinding(this.filterBar);
        this.layoutLoading = (com.weavey.loading.lib.LoadingLayout) bindings[3];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the root layout once mapping has found it.
        this.rootLayout.setTag(null);
        this.rvCustomer = (android.support.v7.widget.RecyclerView) bindings[5];
        this.tvSearchCount = (android.widget.TextView) bindings[2];
        this.xrvRefresh = (com.andview.refreshview.XRefreshView) bindings[4];
        setRootTag(root);
        // Schedules the first pass, which hands the filter bar a null listener if setOnClick has
        // not been called yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any earlier bits are replaced by the
                // full-rebind bit 0x4; the 0x6 mask in executeBindings catches that bit.
                mDirtyFlags = 0x4L;
        }
        // Also invalidates the included binding, which keeps its own dirty bits.
        filterBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included filter bar also counts, even when this binding's own
        // bits are zero.
        if (filterBar.hasPendingBindings()) {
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
            // Unknown ids return false so the caller knows the value was not taken. A value of the
            // wrong type for id 12 throws ClassCastException at the cast.
            variableSet = false;
        }
        return variableSet;
    }

    public void setOnClick(@Nullable View.OnClickListener OnClick) {
        // The field is written before the lock is taken. executeBindings reads it only after
        // taking and clearing the bits, so a set that lands during a pass always causes another
        // pass.
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that property 12 changed, then asks for a rebind.
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Nullable
    public View.OnClickListener getOnClick() {
        return mOnClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the filter bar; any other id is declined.
                return onChangeFilterBar((com.calbero.crmapp.databinding.LayoutWorkFilterBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFilterBar(com.calbero.crmapp.databinding.LayoutWorkFilterBarBinding FilterBar, int fieldId) {
        // Only field id 0 from the filter bar marks bit 0x1. Any other id returns false and marks
        // nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the clear happen together under the lock, so bits set during this
            // pass stay set for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;

        // Mask 0x6 covers onClick (0x2) and full rebind (0x4). For example, after only a filter
        // bar change the bits are 0x1, 0x1 & 0x6 is 0, and the listener is not set again.
        if ((dirtyFlags & 0x6L) != 0) {
            filterBar.setOnClick(onClick);
        }
        // Runs the filter bar's own pending bindings whatever the mask result was.
        executeBindingsOn(filterBar);
    }

    @NonNull
    public static ActivityCustomerListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCustomerListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityCustomerListBinding>inflate(inflater, com.calbero.crmapp.R.layout.activity_customer_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCustomerListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCustomerListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the new root.
        return bind(inflater.inflate(com.calbero.crmapp.R.layout.activity_customer_list, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityCustomerListBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCustomerListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null or different tag fails the equals check, and the exception message names the tag
        // that was found.
        if (!"layout/activity_customer_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCustomerListBinding(bindingComponent, view);
    }
  /* flag mapping
      flag 0 (0x1L): filterBar
      flag 1 (0x2L): onClick
      flag 2 (0x4L): null
    flag mapping end*/
}
