/*
 * Binds the renewal-list filter popup layout to typed view fields. The layout has four list
 * sections, each a linear layout paired with a recycler view, plus reset and confirm buttons.
 * Factory methods inflate or accept a view, and bind checks the root's layout tag before
 * construction. The constructor fetches all views in one mapBindings pass, indexed by
 * sViewsWithIds. The class stores one click listener. Its dirty flags pass through requestRebind
 * to executeBindings, which only resets them.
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
public class LayoutPopupWindowRenewalListFilterBinding extends ViewDataBinding {
    /**
     * Null, so mapBindings builds no bindings for included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives each view id its slot in the mapBindings result. Slot 0 holds the root, so the
     * thirteen ids occupy slots 1 to 13.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private View.OnClickListener mOnClick;
    /**
     * Nonzero from the start, so hasPendingBindings reports true until executeBindings runs.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final Button btnReset;
    @NonNull
    public final LinearLayout llButtons;
    @NonNull
    public final LinearLayout llLimitedMonth;
    @NonNull
    public final LinearLayout llPageCount;
    @NonNull
    public final LinearLayout llRenewalStatus;
    @NonNull
    public final LinearLayout llTaxConsultant;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final RelativeLayout rlContent;
    @NonNull
    public final RecyclerView rvLimitedMonth;
    @NonNull
    public final RecyclerView rvPageCount;
    @NonNull
    public final RecyclerView rvRenewalStatus;
    @NonNull
    public final RecyclerView rvTaxConsultant;
    @NonNull
    public final NestedScrollView scrollView;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_content, 1);
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.ll_page_count, 3);
        sViewsWithIds.put(R.id.rv_page_count, 4);
        sViewsWithIds.put(R.id.ll_renewal_status, 5);
        sViewsWithIds.put(R.id.rv_renewal_status, 6);
        sViewsWithIds.put(R.id.ll_limited_month, 7);
        sViewsWithIds.put(R.id.rv_limited_month, 8);
        sViewsWithIds.put(R.id.ll_tax_consultant, 9);
        sViewsWithIds.put(R.id.rv_tax_consultant, 10);
        sViewsWithIds.put(R.id.ll_buttons, 11);
        sViewsWithIds.put(R.id.btn_reset, 12);
        sViewsWithIds.put(R.id.btn_confirm, 13);
    }

    public LayoutPopupWindowRenewalListFilterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Length 14 is the thirteen mapped ids plus the root at index 0. A mismatched view type at
        // any slot makes its cast below throw.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.btnConfirm = (Button) bindings[13];
        this.btnReset = (Button) bindings[12];
        this.llButtons = (LinearLayout) bindings[11];
        this.llLimitedMonth = (LinearLayout) bindings[7];
        this.llPageCount = (LinearLayout) bindings[3];
        this.llRenewalStatus = (LinearLayout) bindings[5];
        this.llTaxConsultant = (LinearLayout) bindings[9];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Drops the root's layout tag once mapping is done. A repeated bind on the same view then
        // throws with null in the message.
        this.mboundView0.setTag(null);
        this.rlContent = (RelativeLayout) bindings[1];
        this.rvLimitedMonth = (RecyclerView) bindings[8];
        this.rvPageCount = (RecyclerView) bindings[4];
        this.rvRenewalStatus = (RecyclerView) bindings[6];
        this.rvTaxConsultant = (RecyclerView) bindings[10];
        this.scrollView = (NestedScrollView) bindings[2];
        // Links this binding to the root view so it can be found from the view later.
        setRootTag(root);
        // Flags everything dirty and requests a rebind, so executeBindings is scheduled once.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // One dirty bit is enough to make hasPendingBindings true until the flags are cleared.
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
        // Only variable id 12 is handled, cast to a click listener and passed to setOnClick. Other
        // ids return false, and a wrong value type throws ClassCastException.
        if (12 == variableId) {
            setOnClick((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOnClick(@Nullable View.OnClickListener OnClick) {
        // Only keeps the listener; no dirty bit is set and no rebind follows.
        this.mOnClick = OnClick;
    }

    @Nullable
    public View.OnClickListener getOnClick() {
        return this.mOnClick;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change is reported.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Takes and zeroes the flags under the lock, then returns without updating any view.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static LayoutPopupWindowRenewalListFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutPopupWindowRenewalListFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, attaching it when attachToRoot is true,
        // and returns the binding it creates.
        return (LayoutPopupWindowRenewalListFilterBinding) DataBindingUtil.inflate(inflater, R.layout.layout_popup_window_renewal_list_filter, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutPopupWindowRenewalListFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutPopupWindowRenewalListFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached with no parent, then passes the view through bind for the tag check.
        return bind(inflater.inflate(R.layout.layout_popup_window_renewal_list_filter, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutPopupWindowRenewalListFilterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutPopupWindowRenewalListFilterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A tag other than this layout's root marker throws a RuntimeException. This includes null
        // on a root that was already bound.
        if ("layout/layout_popup_window_renewal_list_filter_0".equals(view.getTag())) {
            return new LayoutPopupWindowRenewalListFilterBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
