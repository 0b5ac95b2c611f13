/*
 * Binds the customer-list filter popup layout to typed view fields. The inflate and bind factories
 * check the root view's layout tag and then build the binding. The constructor locates every view
 * once through mapBindings, placing each one at the array slot given by the static sViewsWithIds
 * table. A single click-listener variable can be set by id or through its setter. The dirty flags
 * let requestRebind schedule executeBindings, and in this class that method only clears the flags.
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
public class LayoutPopupWindowCustomerListFilterBinding extends ViewDataBinding {
    /**
     * Passed to mapBindings as null, so no bindings are built for included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view resource id to its slot in the array that mapBindings returns. Slot 0 is
     * reserved for the root, so the nine ids fill slots 1 to 9.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private View.OnClickListener mOnClick;
    /**
     * Starts nonzero, so hasPendingBindings reports true even before the constructor's
     * invalidateAll sets it to 2.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final Button btnReset;
    @NonNull
    public final LinearLayout llButtons;
    @NonNull
    public final LinearLayout llPageCount;
    @NonNull
    public final LinearLayout llTaxConsultant;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final RelativeLayout rlContent;
    @NonNull
    public final RecyclerView rvPageCount;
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
        sViewsWithIds.put(R.id.ll_tax_consultant, 5);
        sViewsWithIds.put(R.id.rv_tax_consultant, 6);
        sViewsWithIds.put(R.id.ll_buttons, 7);
        sViewsWithIds.put(R.id.btn_reset, 8);
        sViewsWithIds.put(R.id.btn_confirm, 9);
    }

    public LayoutPopupWindowCustomerListFilterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The length of 10 is the nine mapped ids plus the root at index 0. Each cast below must
        // match the real view type at that slot, or a ClassCastException is thrown.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnConfirm = (Button) bindings[9];
        this.btnReset = (Button) bindings[8];
        this.llButtons = (LinearLayout) bindings[7];
        this.llPageCount = (LinearLayout) bindings[3];
        this.llTaxConsultant = (LinearLayout) bindings[5];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root's layout tag after mapping. Calling bind again on the same view
        // therefore fails the tag check and throws with null in the message.
        this.mboundView0.setTag(null);
        this.rlContent = (RelativeLayout) bindings[1];
        this.rvPageCount = (RecyclerView) bindings[4];
        this.rvTaxConsultant = (RecyclerView) bindings[6];
        this.scrollView = (NestedScrollView) bindings[2];
        // Registers this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets one dirty bit. hasPendingBindings stays true until executeBindings resets the
            // flags to 0.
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
        // Only variable id 12 is accepted and is cast to a click listener. Any other id returns
        // false so the caller knows nothing was set. A value of the wrong type throws
        // ClassCastException.
        if (12 == variableId) {
            setOnClick((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setOnClick(@Nullable View.OnClickListener OnClick) {
        // Only stores the listener; it sets no dirty bit and requests no rebind.
        this.mOnClick = OnClick;
    }

    @Nullable
    public View.OnClickListener getOnClick() {
        return this.mOnClick;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no change is ever reported.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            // Reads and clears the flags under the lock. The method makes no view updates.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @NonNull
    public static LayoutPopupWindowCustomerListFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutPopupWindowCustomerListFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaching it to root when attachToRoot is true, and
        // returns the binding created for it.
        return (LayoutPopupWindowCustomerListFilterBinding) DataBindingUtil.inflate(inflater, R.layout.layout_popup_window_customer_list_filter, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutPopupWindowCustomerListFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutPopupWindowCustomerListFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so a container's layout params are not applied, and then goes
        // through bind for the tag check.
        return bind(inflater.inflate(R.layout.layout_popup_window_customer_list_filter, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutPopupWindowCustomerListFilterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutPopupWindowCustomerListFilterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root still carrying this layout's marker tag passes. A view from another layout,
        // or one already bound, throws.
        if ("layout/layout_popup_window_customer_list_filter_0".equals(view.getTag())) {
            return new LayoutPopupWindowCustomerListFilterBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
