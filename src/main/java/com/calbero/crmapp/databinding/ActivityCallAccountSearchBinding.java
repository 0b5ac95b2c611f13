/*
 * Gives typed access to the views of the call-accounting search screen, which has no data
 * variables. The constructor takes seven views from the inflated layout, and each binding pass
 * only clears the dirty flag, so no view ever receives a bound value. The static inflate and bind
 * methods build an instance.
 */
package com.calbero.crmapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.calbero.android.library.widget.ClearEditText;
import com.calbero.crmapp.R;
import com.weavey.loading.lib.LoadingLayout;

public class ActivityCallAccountSearchBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 6 are found by these ids. Slot 0 is the root LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_search, 1);
        sViewsWithIds.put(R.id.tv_cancel, 2);
        sViewsWithIds.put(R.id.layout_loading, 3);
        sViewsWithIds.put(R.id.tv_search_count, 4);
        sViewsWithIds.put(R.id.xrv_refresh, 5);
        sViewsWithIds.put(R.id.rv_call_account, 6);
    }

    @NonNull
    public final ClearEditText etSearch;
    @NonNull
    public final LoadingLayout layoutLoading;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView rvCallAccount;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvSearchCount;
    @NonNull
    public final XRefreshView xrvRefresh;
    /**
     * Starts at -1, and the constructor's invalidateAll sets it to 0x1. executeBindings resets it
     * to 0, so hasPendingBindings is true only between an invalidation and the next pass.
     */
    private long mDirtyFlags = -1;

    public ActivityCallAccountSearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Builds seven slots whose casts below need the layout's view types to match.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.etSearch = (ClearEditText) bindings[1];
        this.layoutLoading = (LoadingLayout) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvCallAccount = (RecyclerView) bindings[6];
        this.tvCancel = (TextView) bindings[2];
        this.tvSearchCount = (TextView) bindings[4];
        this.xrvRefresh = (XRefreshView) bindings[5];
        setRootTag(root);
        // Runs last, after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock that executeBindings uses to clear the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and stores nothing, so any object passed in is ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observed fields were passed to super, so no change reaches here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flag is the whole pass; no view is written.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static ActivityCallAccountSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCallAccountSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityCallAccountSearchBinding>inflate(inflater, R.layout.activity_call_account_search, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCallAccountSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCallAccountSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then bind checks the root tag.
        return bind(inflater.inflate(R.layout.activity_call_account_search, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCallAccountSearchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCallAccountSearchBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view not inflated from activity_call_account_search, including an untagged one,
        // throws here with its actual tag in the message.
        if (!"layout/activity_call_account_search_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCallAccountSearchBinding(bindingComponent, view);
    }
}
