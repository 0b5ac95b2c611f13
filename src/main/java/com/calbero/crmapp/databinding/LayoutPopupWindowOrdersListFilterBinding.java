/*
 * Binds the orders-list filter popup layout to typed view fields. The layout has five labelled
 * list sections plus a reset and a confirm button. The inflate and bind factories check the root
 * tag before constructing the binding. The constructor resolves every view once through
 * mapBindings, using the slot numbers in sViewsWithIds. A single click-listener variable is held
 * here. The dirty flags drive requestRebind and executeBindings, which only clears them.
 */
package com.calbero.crmapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.calbero.crmapp.R;

@SuppressWarnings("unchecked")
public class LayoutPopupWindowOrdersListFilterBinding extends ViewDataBinding {
    /**
     * Null tells mapBindings that there are no included layouts to bind separately.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Assigns each view id a slot in the mapBindings array. Slot 0 is kept for the root, so the
     * fifteen ids take slots 1 to 15.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private View.OnClickListener mOnClick;
    /**
     * Initial value -1 is nonzero, so pending bindings are reported until executeBindings zeroes
     * it.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final Button btnReset;
    @NonNull
    public final LinearLayout llButtons;
    @NonNull
    public final LinearLayout llChannelManager;
    @NonNull
    public final LinearLayout llContractType;
    @NonNull
    public final LinearLayout llDepartment;
    @NonNull
    public final LinearLayout llPageCount;
    @NonNull
    public final LinearLayout llSignPerson;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final RelativeLayout rlContent;
    @NonNull
    public final RecyclerView rvChannelManager;
    @NonNull
    public final RecyclerView rvContractType;
    @NonNull
    public final RecyclerView rvDepartment;
    @NonNull
    public final RecyclerView rvPageCount;
    @NonNull
    public final RecyclerView rvSignPerson;
    @NonNull
    public final NestedScrollView scrollView;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_content, 1);
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.ll_page_count, 3);
        sViewsWithIds.put(R.id.rv_page_count, 4);
        sViewsWithIds.put(R.id.ll_department, 5);
        sViewsWithIds.put(R.id.rv_department, 6);
        sViewsWithIds.put(R.id.ll_sign_person, 7);
        sViewsWithIds.put(R.id.rv_sign_person, 8);
        sViewsWithIds.put(R.id.ll_contract_type, 9);
        sViewsWithIds.put(R.id.rv_contract_type, 10);
        sViewsWithIds.put(R.id.ll_channel_manager, 11);
        sViewsWithIds.put(R.id.rv_channel_manager, 12);
        sViewsWithIds.put(R.id.ll_buttons, 13);
        sViewsWithIds.put(R.id.btn_reset, 14);
        sViewsWithIds.put(R.id.btn_confirm, 15);
    }

    public LayoutPopupWindowOrdersListFilterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size of 16 covers the fifteen mapped ids plus the root at index 0. A slot whose view
        // is not of the cast type makes the constructor throw ClassCastException.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.btnConfirm = (Button) bindings[15];
        this.btnReset = (Button) bindings[14];
        this.llButtons = (LinearLayout) bindings[13];
        this.llChannelManager = (LinearLayout) bindings[11];
        this.llContractType = (LinearLayout) bindings[9];
        this.llDepartment = (LinearLayout) bindings[5];
        this.llPageCount = (LinearLayout) bindings[3];
        this.llSignPerson = (LinearLayout) bindings[7];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Removes the root's layout tag after mapping. A second bind on this view then sees null
        // and throws.
        this.mboundView0.setTag(null);
        this.rlContent = (RelativeLayout) bindings[1];
        this.rvChannelManager = (RecyclerView) bindings[12];
        this.rvContractType = (RecyclerView) bindings[10];
        this.rvDepartment = (RecyclerView) bindings[6];
        this.rvPageCount = (RecyclerView) bindings[4];
        this.rvSignPerson = (RecyclerView) bindings[8];
        this.scrollView = (NestedScrollView) bindings[2];
        // Attaches this binding to the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind so executeBindings runs once.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets a single dirty bit. Any nonzero value keeps hasPendingBindings true until
            // executeBindings clears it.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts only variable id 12, routing it to setOnClick. For any other id it returns false
        // and changes nothing. A non-listener value fails the cast.
        if (12 == variableId) {
            setOnClick((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOnClick(@Nullable View.OnClickListener OnClick) {
        // Stores the listener only. No flag is marked and no rebind is requested, so views are not
        // touched.
        this.mOnClick = OnClick;
    }

    @Nullable
    public View.OnClickListener getOnClick() {
        return this.mOnClick;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Snapshots and resets the flags under the lock. No view is updated afterwards.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static LayoutPopupWindowOrdersListFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutPopupWindowOrdersListFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Delegates to DataBindingUtil, which inflates into root (attaching when attachToRoot is
        // true) and returns the matching binding.
        return (LayoutPopupWindowOrdersListFilterBinding) DataBindingUtil.inflate(inflater, R.layout.layout_popup_window_orders_list_filter, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutPopupWindowOrdersListFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutPopupWindowOrdersListFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent or attachment, then relies on bind to check the root tag.
        return bind(inflater.inflate(R.layout.layout_popup_window_orders_list_filter, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutPopupWindowOrdersListFilterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutPopupWindowOrdersListFilterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag must equal this layout's root marker. Otherwise, for example on an already-bound
        // root whose tag is null, a RuntimeException naming the tag is thrown.
        if ("layout/layout_popup_window_orders_list_filter_0".equals(view.getTag())) {
            return new LayoutPopupWindowOrdersListFilterBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
