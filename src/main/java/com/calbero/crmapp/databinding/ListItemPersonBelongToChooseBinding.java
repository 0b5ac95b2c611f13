/*
 * Fills one employee row from a PersonTobeAssignedBean and wires a click listener onto the row's
 * root. The bean and the listener each have a flag: setData marks 0x1, setOnClick marks 0x2, and
 * invalidateAll sets 0x4, which counts for both. executeBindings takes the flags under the object
 * lock. It rewrites the name and bmName texts for 0x1 or 0x4, and reassigns the root's listener
 * for 0x2 or 0x4. inflate and bind build the instance, and cbCustomer is only exposed, never
 * written here.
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
 * Binds a PersonTobeAssignedBean to one employee row; the root takes the click listener and
 * the adapter draws the selection mark.
 */
public class ListItemPersonBelongToChooseBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // cbCustomer has no binding expression, so it is located by id in slot 3, after the three
        // bound slots 0 to 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cb_customer, 3);
    }
    // views
    @NonNull
    public final android.widget.ImageView cbCustomer;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    @Nullable
    private com.calbero.crmapp.workspace.marketing.customerpool.distribution.PersonTobeAssignedBean mData;
    /**
     * Held so executeBindings can apply it to mboundView0. It may be null, which clears any
     * listener on the root during the next pass that sees 0x2 or 0x4.
     */
    @Nullable
    private android.view.View.OnClickListener mOnClick;
    /**
     * Starts with every bit set, so a pending pass is reported before the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ListItemPersonBelongToChooseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 4 slots: root 0, name 1, bmName 2, and cbCustomer 3 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.cbCustomer = (android.widget.ImageView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared so a repeated bind on the same view fails the tag check.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. Both masks in executeBindings (0x5 and 0x6) contain
                // it, so this one value reruns every binding.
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
        if (9 == variableId) {
            setData((com.calbero.crmapp.workspace.marketing.customerpool.distribution.PersonTobeAssignedBean) variable);
        }
        else if (12 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable com.calbero.crmapp.workspace.marketing.customerpool.distribution.PersonTobeAssignedBean Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Nullable
    public com.calbero.crmapp.workspace.marketing.customerpool.distribution.PersonTobeAssignedBean getData() {
        return mData;
    }

    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // Only the listener bit is set, so a listener change alone skips rereading the bean's
            // texts.
            mDirtyFlags |= 0x2L;
        }
        // Id 12 is the same id setVariable uses for the listener.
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
            // The flags are read and cleared atomically against the two setters, so a change made
            // during this pass is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calbero.crmapp.workspace.marketing.customerpool.distribution.PersonTobeAssignedBean data = mData;
        android.view.View.OnClickListener onClick = mOnClick;
        java.lang.String dataName = null;
        java.lang.String dataBmName = null;

        // 0x5 is the data bit 0x1 plus the full-refresh bit 0x4. For example, after only
        // setOnClick the flags are 0x2, 0x2 & 0x5 = 0, and the texts are left as they were.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null bean leaves both locals null, so both TextViews are cleared.
                if (data != null) {
                    // read data.name
                    dataName = data.getName();
                    // read data.bmName
                    dataBmName = data.getBmName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataBmName);
        }
        // 0x6 is the listener bit 0x2 plus the full-refresh bit 0x4. After only setData the flags
        // are 0x1, and 0x1 & 0x6 = 0, so the listener stays as set.
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            this.mboundView0.setOnClickListener(onClick);
        }
    }

    @NonNull
    public static ListItemPersonBelongToChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemPersonBelongToChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with the caller's parent and attach flag.
        return DataBindingUtil.<ListItemPersonBelongToChooseBinding>inflate(inflater, R.layout.list_item_person_belong_to_choose, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListItemPersonBelongToChooseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemPersonBelongToChooseBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Parentless inflation, then the root tag is validated in bind.
        return bind(inflater.inflate(R.layout.list_item_person_belong_to_choose, null, false), bindingComponent);
    }
    @NonNull
    public static ListItemPersonBelongToChooseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemPersonBelongToChooseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root freshly inflated from list_item_person_belong_to_choose passes. Other views,
        // or a root already bound, throw.
        if (!"layout/list_item_person_belong_to_choose_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemPersonBelongToChooseBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): onClick
        flag 2 (0x4L): null
    flag mapping end*/
}
