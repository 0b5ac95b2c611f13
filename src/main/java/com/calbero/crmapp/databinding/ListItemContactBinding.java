/*
 * Binds one contact row to its views: the ContactsBean's getNumber and getDepMc values go into the
 * two text views, and an OnClickListener goes onto the root RelativeLayout. Setters store the
 * value, set a bit in mDirtyFlags under the object lock and ask for a rebind. executeBindings
 * later takes and clears those bits and rewrites only the views whose inputs changed. Instances
 * come from the static inflate or bind methods; both end in the constructor once the root's layout
 * tag is checked.
 */
package com.calbero.crmapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.calbero.crmapp.R;
import com.calbero.crmapp.contacts.ContactsBean;

public class ListItemContactBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that carry no binding expression to their slot in the array mapBindings
     * returns: image_head to 3, iv_arrow_into to 4.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_head, 3);
        sViewsWithIds.put(R.id.iv_arrow_into, 4);
    }

    @NonNull
    public final android.widget.ImageView imageHead;
    @NonNull
    public final android.widget.ImageView ivArrowInto;
    @NonNull
    public final TextView tvJob;
    @NonNull
    public final TextView tvName;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private ContactsBean mData;
    @Nullable
    private android.view.View.OnClickListener mOnClick;
    /**
     * Bit 1 marks data, bit 2 onClick and bit 4 everything; the constructor's invalidateAll
     * narrows the starting value to 4.
     */
    private long mDirtyFlags = -1L;

    public ListItemContactBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree once and fills a 5-slot array: tagged bound views land at the index
        // in their tag, and views listed in sViewsWithIds land at their mapped index.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.imageHead = (android.widget.ImageView) bindings[3];
        this.ivArrowInto = (android.widget.ImageView) bindings[4];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvJob = (TextView) bindings[2];
        this.tvJob.setTag(null);
        this.tvName = (TextView) bindings[1];
        this.tvName.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills all views even if no setter
        // is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 4 alone already matches both the 5 and 6 masks in
            // executeBindings.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (9 == variableId) {
            setData((ContactsBean) variable);
        } else if (12 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable ContactsBean Data) {
        this.mData = Data;
        synchronized (this) {
            // Set under the lock so a concurrent executeBindings that swaps the flags to 0 cannot
            // lose this bit.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public ContactsBean getData() {
        return mData;
    }

    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Nullable
    public android.view.View.OnClickListener getOnClick() {
        return mOnClick;
    }

    /**
     * No observable fields are tracked, so every field change reports false and causes no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    /**
     * Copies and clears the flags under the lock, then works only from the copy, so a setter
     * called during the pass sets a fresh bit for the next rebind.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String DataDepMc = null;
        android.view.View.OnClickListener OnClick = mOnClick;
        com.calbero.crmapp.contacts.ContactsBean Data = mData;
        java.lang.String DataNumber = null;

        // Mask 5 is data or all; after setOnClick alone the flags are 2, so this block and the
        // text update are skipped. With null data both strings stay null and both text views get
        // null.
        if ((dirtyFlags & 5) != 0) {



                if (Data != null) {
                    // read Data.depMc
                    DataDepMc = Data.getDepMc();
                    // read Data.number
                    DataNumber = Data.getNumber();
                }
        }
        // Mask 6 is onClick or all; a null listener is passed on as null.
        if ((dirtyFlags & 6) != 0) {

            this.mboundView0.setOnClickListener(OnClick);
        }
        if ((dirtyFlags & 5) != 0) {

            // tvJob receives the number and tvName receives depMc.
            TextViewBindingAdapter.setText(this.tvJob, DataNumber);
            TextViewBindingAdapter.setText(this.tvName, DataDepMc);
        }
    }

    @NonNull
    public static ListItemContactBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemContactBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ListItemContactBinding) DataBindingUtil.<ListItemContactBinding>inflate(inflater, R.layout.list_item_contact, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ListItemContactBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemContactBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the tag check
        // still runs.
        return bind(inflater.inflate(R.layout.list_item_contact, null, false), bindingComponent);
    }

    @NonNull
    public static ListItemContactBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemContactBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from list_item_contact carries this tag; any other view, or one
        // with no tag, is rejected.
        if (!"layout/list_item_contact_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemContactBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): onClick
        flag 2 (0x4L): null
    flag mapping end*/
}
