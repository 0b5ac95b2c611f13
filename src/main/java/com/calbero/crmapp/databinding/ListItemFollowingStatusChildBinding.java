/*
 * Binds one FollowingStatusChildBean to a child row, writing its create date into tvTime and its
 * remark into tvContent. The static factories inflate a view, or wrap one whose root tag matches
 * the layout, and setData or setVariable hands in a record. Each change sets a dirty bit and
 * requests a rebind. executeBindings then copies and clears the bits under the lock and pushes
 * both strings to the views in one pass.
 */
package com.calbero.crmapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calbero.crmapp.R;
import com.calbero.crmapp.workspace.customer.customerdetail.FollowingStatusChildBean;

public class ListItemFollowingStatusChildBinding extends ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout llRoot;
    /**
     * Starting at -1 sets every bit, so the first pass always binds; setData adds bit 1 and
     * invalidateAll resets the flags to bit 2.
     */
    private long mDirtyFlags = -1;
    @Nullable
    private FollowingStatusChildBean mData;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvTime;

    static {
        sIncludes = null;
        // No view here is reached through an id; all three views are found by their binding tags.
        sViewsWithIds = null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The views are not touched here; the new remark and date appear when executeBindings runs
     * after requestRebind.
     */
    public void setData(@Nullable FollowingStatusChildBean Data) {
        this.mData = Data;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public FollowingStatusChildBean getData() {
        return this.mData;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String createDate = null;
        String remark = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Reading and clearing the flags under one lock keeps a concurrent setData from losing
            // its bit.
            this.mDirtyFlags = 0;
        }
        FollowingStatusChildBean data = this.mData;
        // With a null record both strings stay null, so the next step writes null to both text
        // views instead of leaving the previous row's values in place.
        if ((dirtyFlags & 3) != 0 && data != null) {
            createDate = data.getCreateDate();
            remark = data.getRemark();
        }
        // Mask 3 matches both the setData bit and the invalidateAll bit.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.tvContent, remark);
            TextViewBindingAdapter.setText(this.tvTime, createDate);
        }
    }

    @NonNull
    public static ListItemFollowingStatusChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemFollowingStatusChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ListItemFollowingStatusChildBinding) DataBindingUtil.inflate(inflater, R.layout.list_item_following_status_child, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ListItemFollowingStatusChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemFollowingStatusChildBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and passes the view to bind, which checks its root tag.
        return bind(inflater.inflate(R.layout.list_item_following_status_child, null, false), bindingComponent);
    }

    @NonNull
    public static ListItemFollowingStatusChildBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemFollowingStatusChildBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view without this root tag is rejected with a RuntimeException.
        if ("layout/list_item_following_status_child_0".equals(view.getTag())) {
            return new ListItemFollowingStatusChildBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public ListItemFollowingStatusChildBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Returns three slots: the root at 0, tvTime at 1 and tvContent at 2.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvContent = (TextView) bindings[2];
        this.tvContent.setTag(null);
        this.tvTime = (TextView) bindings[1];
        this.tvTime.setTag(null);
        setRootTag(root);
        // Queues the first pass, so a new row binds even before setData is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            // Only id 9 is accepted; other ids return false, telling the caller the variable is
            // not used here.
            case 9:
                setData((FollowingStatusChildBean) variable);
                return true;
            default:
                return false;
        }
    }
}
