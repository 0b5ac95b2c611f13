/*
 * Keeps one customer-distribution list row in step with a DistributionCustomerBean and a click
 * listener. The setters store a value, set its bit in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and writes only the views those
 * bits cover. Bit 0x1 stands for the bean, 0x2 for the listener and 0x4 for a full refresh. The
 * bean's name, area and selection go to the two texts and the check box, and the listener goes to
 * the root layout. Instances come from the static inflate and bind methods, which first check the
 * root's layout tag.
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
 * Binds a DistributionCustomerBean to one row of the customer pool to distribute: the check
 * box follows the bean's selection, the root takes the click listener.
 */
public class RecyclerItemCustomerDistributionBinding extends ViewDataBinding {

    /**
     * Neither included layouts nor id-only views are used, so every view in this row is found
     * through its binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.CheckBox cbCustomer;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvArea;
    @NonNull
    public final android.widget.TextView tvCustomerName;
    // variables
    @Nullable
    private com.calbero.crmapp.workspace.marketing.customerpool.distribution.DistributionCustomerBean mData;
    @Nullable
    private android.view.View.OnClickListener mOnClick;
    /**
     * Bits for values changed since the last executeBindings, as listed in the flag mapping at the
     * end of the class.
     */
    private long mDirtyFlags = -1L;

    public RecyclerItemCustomerDistributionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the inflated tree and returns the four tagged views by index: 0 root, 1 check box,
        // 2 name, 3 area. The casts below depend on that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.cbCustomer = (android.widget.CheckBox) bindings[1];
        // Each captured view has its binding tag cleared once it is held in a field. The root is
        // tagged for this binding by setRootTag instead.
        this.cbCustomer.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvArea = (android.widget.TextView) bindings[3];
        this.tvArea.setTag(null);
        this.tvCustomerName = (android.widget.TextView) bindings[2];
        this.tvCustomerName.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings fills every view, even before any
        // bean is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits rather than ORing them in. 0x4 alone matches both masks in
                // executeBindings (0x4 & 0x5 and 0x4 & 0x6 are both non-zero), so every view is
                // rewritten.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit set since the last executeBindings is still waiting.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes generic variable ids to the typed setters. 9 and 12 are the ids that setData and
        // setOnClick pass to notifyPropertyChanged. Any other id returns false, which tells the
        // caller the value was not used. A value of the wrong type fails at the cast.
        if (9 == variableId) {
            setData((com.calbero.crmapp.workspace.marketing.customerpool.distribution.DistributionCustomerBean) variable);
        }
        else if (12 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable com.calbero.crmapp.workspace.marketing.customerpool.distribution.DistributionCustomerBean Data) {
        this.mData = Data;
        synchronized(this) {
            // The field is written before the bit is raised, so a pass that sees 0x1 reads the new
            // bean.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Nullable
    public com.calbero.crmapp.workspace.marketing.customerpool.distribution.DistributionCustomerBean getData() {
        return mData;
    }

    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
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
        // The bean is held as a plain object with no observed fields, so no field change triggers
        // a rebind and this always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a setter running during this
            // pass raises a fresh bit and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calbero.crmapp.workspace.marketing.customerpool.distribution.DistributionCustomerBean data = mData;
        android.view.View.OnClickListener onClick = mOnClick;
        java.lang.String dataCustomerName = null;
        java.lang.String dataArea = null;
        boolean dataMIsSelected = false;

        // Example: after only setData the flags are 0x1. 0x1 & 0x5 is 1, so the texts and check
        // box are rewritten. 0x1 & 0x6 is 0, so the click listener is left as it was.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null bean, the name and area are set to null and the box is unchecked,
                // from the defaults above.
                if (data != null) {
                    // read data.customerName
                    dataCustomerName = data.getCustomerName();
                    // read data.area
                    dataArea = data.getArea();
                    // read data.mIsSelected
                    dataMIsSelected = data.getMIsSelected();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbCustomer, dataMIsSelected);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCustomerName, dataCustomerName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvArea, dataArea);
        }
        // Also runs after a full refresh, so a null mOnClick clears any listener set earlier on
        // the root.
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            this.mboundView0.setOnClickListener(onClick);
        }
    }

    @NonNull
    public static RecyclerItemCustomerDistributionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemCustomerDistributionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<RecyclerItemCustomerDistributionBinding>inflate(inflater, R.layout.recycler_item_customer_distribution, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static RecyclerItemCustomerDistributionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemCustomerDistributionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout parameters are applied, then binds the
        // result.
        return bind(inflater.inflate(R.layout.recycler_item_customer_distribution, null, false), bindingComponent);
    }
    @NonNull
    public static RecyclerItemCustomerDistributionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecyclerItemCustomerDistributionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from recycler_item_customer_distribution carries this root tag. Any
        // other view makes this throw, and the message includes the tag that was found.
        if (!"layout/recycler_item_customer_distribution_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RecyclerItemCustomerDistributionBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): onClick
        flag 2 (0x4L): null
    flag mapping end*/
}
