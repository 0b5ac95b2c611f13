/*
 * Holds direct references to the views of the add-phone layout, each found once by id when the
 * binding is built. Every static inflate and bind overload ends in the constructor. One path goes
 * through DataBindingUtil; the other inflates the layout and passes it to bind, which checks the
 * root's tag first. With no variables, the dirty-flag methods track a single pending-rebind bit,
 * and executeBindings clears it without touching any view.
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
 * Binding for R.layout.activity_add_phone. No variables; it exposes the phone field, the
 * error text and the save button looked up by id.
 */
public class ActivityAddPhoneBinding extends ViewDataBinding {

    /**
     * Null because the layout has no included sub-bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the array mapBindings returns; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_phone_num, 1);
        sViewsWithIds.put(R.id.tv_input_error, 2);
        sViewsWithIds.put(R.id.btn_save_phone, 3);
    }
    // views
    @NonNull
    public final android.widget.Button btnSavePhone;
    @NonNull
    public final android.widget.EditText etPhoneNum;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvInputError;
    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public ActivityAddPhoneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // One pass over the view tree fills 4 slots: the root plus three views with ids. For
        // example, btn_save_phone was given slot 3, so bindings[3] is cast to Button. A view of
        // another type in the XML fails here with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnSavePhone = (android.widget.Button) bindings[3];
        this.etPhoneNum = (android.widget.EditText) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag was needed only for bind's check. It is cleared before setRootTag
        // attaches this binding to the root.
        this.mboundView0.setTag(null);
        this.tvInputError = (android.widget.TextView) bindings[2];
        setRootTag(root);
        // Marks the one flag and schedules a first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags between the thread that invalidates and the one that
        // executes bindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The result stays true from construction until executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables in this layout; every id is accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so any change reports false and causes no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so an invalidateAll arriving after
            // this point schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityAddPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true, the layout is added to root; otherwise root only supplies
        // layout params.
        return DataBindingUtil.<ActivityAddPhoneBinding>inflate(inflater, R.layout.activity_add_phone, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAddPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent, the root's layout_* attributes have nothing to resolve against; callers
        // that need them should use the overload that takes a root.
        return bind(inflater.inflate(R.layout.activity_add_phone, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityAddPhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddPhoneBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Comparing from the literal also covers a null tag. Any view not inflated from this
        // layout fails with a RuntimeException that prints the tag it found.
        if (!"layout/activity_add_phone_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddPhoneBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
