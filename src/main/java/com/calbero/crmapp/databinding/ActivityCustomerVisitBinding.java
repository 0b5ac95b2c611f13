/*
 * Wraps the visit layout in a binding that holds typed references to three clickable rows, their
 * three value texts, a content edit field and the root. Its one variable, a click listener, is
 * kept in a field and applied to all three rows on the next executeBindings pass. One handler
 * therefore serves every row and learns which row was clicked only through the view passed to it.
 * Changes are tracked in a two-bit dirty set that is read and cleared under the object lock.
 * Instances come from the static inflate methods or from bind, which checks the root's tag first.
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
 * Binding for R.layout.activity_customer_visit. The onClick variable goes to the three
 * choice rows; the texts and the content field are looked up by id.
 */
public class ActivityCustomerVisitBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the texts and the edit field have id-mapped slots, 4 to 7. The rows in slots 1 to 3
        // are mapped without ids, and the constructor clears their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_talk_target, 4);
        sViewsWithIds.put(R.id.tv_intention_rate, 5);
        sViewsWithIds.put(R.id.tv_next_visit_time, 6);
        sViewsWithIds.put(R.id.et_visit_content, 7);
    }
    // views
    @NonNull
    public final android.support.constraint.ConstraintLayout clIntentionRate;
    @NonNull
    public final android.support.constraint.ConstraintLayout clNextVisitTime;
    @NonNull
    public final android.support.constraint.ConstraintLayout clTalkTarget;
    @NonNull
    public final android.widget.EditText etVisitContent;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvIntentionRate;
    @NonNull
    public final android.widget.TextView tvNextVisitTime;
    @NonNull
    public final android.widget.TextView tvTalkTarget;
    // variables
    @Nullable
    private android.view.View.OnClickListener mOnClick;
    /**
     * Bits: 0x1 is onClick and 0x2 is a full rebind. The field starts with all bits set until the
     * constructor's invalidateAll replaces that value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityCustomerVisitBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots: the root at 0, the rows at 1 to 3 and the id-mapped views at 4 to 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.clIntentionRate = (android.support.constraint.ConstraintLayout) bindings[2];
        // The rows and the root have their lookup tags cleared after mapping; the id-mapped views
        // are only assigned.
        this.clIntentionRate.setTag(null);
        this.clNextVisitTime = (android.support.constraint.ConstraintLayout) bindings[3];
        this.clNextVisitTime.setTag(null);
        this.clTalkTarget = (android.support.constraint.ConstraintLayout) bindings[1];
        this.clTalkTarget.setTag(null);
        this.etVisitContent = (android.widget.EditText) bindings[7];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvIntentionRate = (android.widget.TextView) bindings[5];
        this.tvNextVisitTime = (android.widget.TextView) bindings[6];
        this.tvTalkTarget = (android.widget.TextView) bindings[4];
        setRootTag(root);
        // Schedules the first pass, which sets a null listener on the rows if setOnClick has not
        // been called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits with 0x2, which the 0x3 mask in executeBindings picks
                // up.
                mDirtyFlags = 0x2L;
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
        // Only id 12 sets the listener. Any other id returns false and leaves the listener
        // unchanged.
        if (12 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        // Stored before the lock is taken. executeBindings reads it only after clearing the bits,
        // so a set that lands during a pass is seen on the next one.
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding about property 12 before requesting the rebind.
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getOnClick() {
        return mOnClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so every change report is declined.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear happen in one locked step, so bits set afterwards survive for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;
        // Mask 0x3 covers onClick (0x1) and full rebind (0x2). For example, setOnClick alone
        // leaves the bits at 0x1, 0x1 & 0x3 is 1, and all three rows get the listener; a null
        // listener is set on all three.
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.clIntentionRate.setOnClickListener(onClick);
            this.clNextVisitTime.setOnClickListener(onClick);
            this.clTalkTarget.setOnClickListener(onClick);
        }
    }

    @NonNull
    public static ActivityCustomerVisitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCustomerVisitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityCustomerVisitBinding>inflate(inflater, R.layout.activity_customer_visit, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCustomerVisitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCustomerVisitBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds.
        return bind(inflater.inflate(R.layout.activity_customer_visit, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityCustomerVisitBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCustomerVisitBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws when the root's tag is null or names another layout.
        if (!"layout/activity_customer_visit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCustomerVisitBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): null
    flag mapping end*/
}
