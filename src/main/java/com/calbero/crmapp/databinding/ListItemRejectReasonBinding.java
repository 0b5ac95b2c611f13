/*
 * Binds one reject-reason list row: a CheckBox and a TextView inside a root ConstraintLayout, both
 * driven by one ReasonBean. Factories inflate or check the row view, and the constructor picks out
 * the three views, then requests a first pass. setData stores the bean and sets dirty bit 0x1,
 * while invalidateAll sets 0x2. executeBindings copies and clears the bits under the lock and,
 * when either is set, reads keyText, value and checked from the bean, puts the checked flag on the
 * box and the joined keyText and value on the label.
 */
package com.calbero.crmapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.calbero.crmapp.R;

public class ListItemRejectReasonBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final CheckBox cbReject;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @Nullable
    private com.calbero.crmapp.workspace.accraditation.bean.ReasonBean mData;

    public ListItemRejectReasonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observed fields: changing checked on the bean after setData does not by itself redraw
        // the box.
        super(bindingComponent, root, 0);
        // Three slots: 0 is the root, 1 the label and 2 the checkbox, matching the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.cbReject = (CheckBox) bindings[2];
        this.cbReject.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2 so the first pass runs even before any bean is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a change is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 9 is the only variable this row takes; any other id reports false.
        if (9 == variableId) {
            setData((com.calbero.crmapp.workspace.accraditation.bean.ReasonBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable com.calbero.crmapp.workspace.accraditation.bean.ReasonBean Data) {
        // Null is accepted; the next pass then shows the box unchecked.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of variable 9, then schedules the redraw.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Nullable
    public com.calbero.crmapp.workspace.accraditation.bean.ReasonBean getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Take-and-clear under the lock, so a setData made during this pass leaves its bit for the
        // following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataKeyText = null;
        // Stays false when no bean is set, which is what the box then shows.
        boolean dataChecked = false;
        java.lang.String dataKeyTextDataValue = null;
        java.lang.String dataValue = null;
        com.calbero.crmapp.workspace.accraditation.bean.ReasonBean data = mData;

        // 0x3 tests both bits; after only a setData, 0x1 & 0x3 = 0x1, so the values are read.
        if ((dirtyFlags & 0x3L) != 0) {
            if (data != null) {
                // read data.keyText
                dataKeyText = data.getKeyText();
                // read data.checked
                dataChecked = data.isChecked();
                // read data.value
                dataValue = data.getValue();
            }


            // read data.keyText + data.value
            dataKeyTextDataValue = dataKeyText + dataValue;
        }
        // Same mask as the read step, so views are written only after fresh values were computed.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cbReject, dataChecked);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataKeyTextDataValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/

    @NonNull
    public static ListItemRejectReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemRejectReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates list_item_reject_reason and returns the binding for that
        // layout.
        return (ListItemRejectReasonBinding)DataBindingUtil.inflate(inflater, R.layout.list_item_reject_reason, root, attachToRoot, bindingComponent);
    }


    @NonNull
    public static ListItemRejectReasonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemRejectReasonBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then bind checks the tag before building the binding.
        return bind(inflater.inflate(R.layout.list_item_reject_reason, null, false), bindingComponent);
    }
    @NonNull
    public static ListItemRejectReasonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemRejectReasonBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker, throwing a RuntimeException with
        // the tag found.
        if (!"layout/list_item_reject_reason_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemRejectReasonBinding(bindingComponent, view);
    }
}
