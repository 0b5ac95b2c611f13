/*
 * Binds one contact row: the name and position text views follow a ContactEmpBean, and the root
 * layout takes a click listener. The bean and the listener each have their own dirty bit, so
 * changing one does not rewrite the other's views. executeBindings copies and clears the bits
 * under the lock and applies only the groups whose masks match. The head image and call icon are
 * found by id and exposed as public fields without any binding.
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
 * Binds list_item_contacts_detail: the root takes the click listener, and tvName and tvJob
 * show the employee's name and position.
 */
public class ListItemContactsDetailBinding extends ViewDataBinding {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the two unbound image views to slots 3 and 4, after the three tagged views in slots 0
     * to 2.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_head, 3);
        sViewsWithIds.put(R.id.iv_call, 4);
    }
    // views
    @NonNull
    public final android.widget.ImageView imageHead;
    /**
     * Public fields with no binding, so callers set their images or listeners themselves.
     */
    @NonNull
    public final android.widget.ImageView ivCall;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvJob;
    @NonNull
    public final android.widget.TextView tvName;
    // variables
    @Nullable
    private com.calbero.crmapp.contacts.ContactEmpBean mData;
    @Nullable
    private android.view.View.OnClickListener mOnClick;
    /**
     * All bits set at first, so pending bindings are reported before the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ListItemContactsDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 passed up means there are no observable fields, so onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0);
        // Five slots: 0 is the root, 1 is the name, 2 is the job, and 3 and 4 come from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.imageHead = (android.widget.ImageView) bindings[3];
        // The image views are found by id, so there is no binding tag to clear on them.
        this.ivCall = (android.widget.ImageView) bindings[4];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvJob = (android.widget.TextView) bindings[2];
        this.tvJob.setTag(null);
        this.tvName = (android.widget.TextView) bindings[1];
        this.tvName.setTag(null);
        // Stores this binding on the root for later lookup from the view.
        setRootTag(root);
        // Sets the invalidate bit, so the first pass writes both texts and the listener; with
        // nothing set they get null text and no listener.
        invalidateAll();
    }

    /**
     * Uses 0x4, the bit that both masks in executeBindings include, so one call refreshes texts
     * and listener alike.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locked like every other access to mDirtyFlags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 9 goes to setData and id 12 to setOnClick; any other id returns false. A value of the
     * wrong type for its id throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setData((com.calbero.crmapp.contacts.ContactEmpBean) variable);
        }
        else if (12 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets only bit 0x1, so the next pass rewrites the two texts and leaves the listener alone.
     */
    public void setData(@Nullable com.calbero.crmapp.contacts.ContactEmpBean Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Nullable
    public com.calbero.crmapp.contacts.ContactEmpBean getData() {
        return mData;
    }

    /**
     * Sets only bit 0x2; null removes the click listener from the row on the next pass.
     */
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

    /**
     * Always false, because no observable field was registered.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags together keeps a change made mid-pass from being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are read once so one pass uses a single consistent pair.
        com.calbero.crmapp.contacts.ContactEmpBean data = mData;
        android.view.View.OnClickListener onClick = mOnClick;
        java.lang.String dataPosition = null;
        java.lang.String dataEmpMc = null;

        // 0x5 is data (0x1) plus invalidate (0x4). After only setOnClick the flags are 0x2, and
        // 0x2 & 0x5 = 0, so the texts are not touched.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null bean leaves both texts null and therefore empty.
                if (data != null) {
                    // read data.position
                    dataPosition = data.getPosition();
                    // read data.empMc
                    dataEmpMc = data.getEmpMc();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvJob, dataPosition);
            // The name comes from empMc and the job line from position.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, dataEmpMc);
        }
        // 0x6 is onClick (0x2) plus invalidate (0x4). For example, 0x2 & 0x6 = 2, so the listener
        // is applied again.
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            this.mboundView0.setOnClickListener(onClick);
        }
    }

    /**
     * Uses DataBindingUtil's default component.
     */
    @NonNull
    public static ListItemContactsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemContactsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates and binds in one step; attachToRoot true also adds the row to
        // root.
        return DataBindingUtil.<ListItemContactsDetailBinding>inflate(inflater, R.layout.list_item_contacts_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListItemContactsDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemContactsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then passes the root through the tag check in bind.
        return bind(inflater.inflate(R.layout.list_item_contacts_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ListItemContactsDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemContactsDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's name and the _0 suffix passes. Another layout's
        // view, or one already bound here and so left without a tag, throws a RuntimeException.
        if (!"layout/list_item_contacts_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemContactsDetailBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): onClick
        flag 2 (0x4L): null
    flag mapping end*/
}
