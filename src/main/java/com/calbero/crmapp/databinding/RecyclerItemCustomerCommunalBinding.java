/*
 * Binds one list row to a customer bean and a click listener. Each setter stores its value, sets
 * its dirty bit and requests a rebind. executeBindings later takes all collected bits at once and
 * pushes only what changed: the bean's name and selection go into the text and check box, and the
 * listener goes onto the root. The bits are data 0x1L, onClick 0x2L and invalidate-all 0x4L, and
 * both masks include 0x4L, so the constructor's first pass applies everything.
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
 * Binds a CommonCustomerBean to one row of the communal customer pool: the check box follows
 * the bean's selection, the root takes the click listener. The visit text is set by the
 * adapter.
 */
public class RecyclerItemCustomerCommunalBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only tv_visit_status is looked up by id, in slot 3. The check box and name view reach slots
     * 1 and 2 through their binding tags, which the constructor then clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_visit_status, 3);
    }
    // views
    @NonNull
    public final android.widget.CheckBox cbCustomer;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvCustomerName;
    @NonNull
    public final android.widget.TextView tvVisitStatus;
    // variables
    @Nullable
    private com.calbero.crmapp.workspace.marketing.customerpool.communal.CommonCustomerBean mData;
    @Nullable
    private android.view.View.OnClickListener mOnClick;
    /**
     * -1L at first; invalidateAll in the constructor replaces it with 0x4L.
     */
    private long mDirtyFlags = -1L;

    public RecyclerItemCustomerCommunalBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.cbCustomer = (android.widget.CheckBox) bindings[1];
        this.cbCustomer.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCustomerName = (android.widget.TextView) bindings[2];
        this.tvCustomerName.setTag(null);
        // This view is found by id and no expression writes to it, so its tag is left alone.
        this.tvVisitStatus = (android.widget.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4L is the invalidate-all bit. Because both masks in executeBindings include
                // it, every bound view is rewritten.
                mDirtyFlags = 0x4L;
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
        // Id 9 routes to setData and id 12 to setOnClick, the same ids each setter passes to
        // notifyPropertyChanged. Any other id returns false, telling the caller this binding has
        // no such variable. A value of the wrong type throws ClassCastException at the cast.
        if (9 == variableId) {
            setData((com.calbero.crmapp.workspace.marketing.customerpool.communal.CommonCustomerBean) variable);
        }
        else if (12 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable com.calbero.crmapp.workspace.marketing.customerpool.communal.CommonCustomerBean Data) {
        // The field is written outside the lock. The bit is OR-ed in so that bits already set by
        // other setters stay pending.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners for id 9, then schedules executeBindings, which reads mData
        // then.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Nullable
    public com.calbero.crmapp.workspace.marketing.customerpool.communal.CommonCustomerBean getData() {
        return mData;
    }

    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // OR-ing 0x2L keeps a pending data bit. After setData and then setOnClick the flags
            // are 0x3L, and both blocks run.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getOnClick() {
        return mOnClick;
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
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits in one locked step means a setter called after this
            // point leaves its bit for the next pass.
            mDirtyFlags = 0;
        }
        com.calbero.crmapp.workspace.marketing.customerpool.communal.CommonCustomerBean data = mData;
        android.view.View.OnClickListener onClick = mOnClick;
        java.lang.String dataCustomerName = null;
        boolean dataMIsSelected = false;

        // 0x5L means data or invalidate-all. After setOnClick alone the flags are 0x2L, and 0x2 &
        // 0x5 is 0, so the name and check box keep their current values.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null bean leaves the name null and the selection false, so the row gets no
                // name and an unchecked box.
                if (data != null) {
                    // read data.customerName
                    dataCustomerName = data.getCustomerName();
                    // read data.mIsSelected
                    dataMIsSelected = data.getMIsSelected();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbCustomer, dataMIsSelected);
            // The name and the checked state are written together because both depend only on the
            // data bit.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCustomerName, dataCustomerName);
        }
        // 0x6L means onClick or invalidate-all. With flags 0x3L, 0x3 & 0x6 is 2, so the listener
        // is set in the same pass as the data.
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            this.mboundView0.setOnClickListener(onClick);
        }
    }

    @NonNull
    public static RecyclerItemCustomerCommunalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemCustomerCommunalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<RecyclerItemCustomerCommunalBinding>inflate(inflater, R.layout.recycler_item_customer_communal, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RecyclerItemCustomerCommunalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemCustomerCommunalBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the row detached with no parent, then verifies it through bind's tag check.
        return bind(inflater.inflate(R.layout.recycler_item_customer_communal, null, false), bindingComponent);
    }
    @NonNull
    public static RecyclerItemCustomerCommunalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemCustomerCommunalBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of recycler_item_customer_communal has this tag; any other view throws
        // before the constructor's casts could fail.
        if (!"layout/recycler_item_customer_communal_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerItemCustomerCommunalBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): onClick
        flag 2 (0x4L): null
    flag mapping end*/
}
