/*
 * Binds a filter popup layout whose root FrameLayout holds a scrolling area with three list
 * sections (page count, contract status, sign type) and a row of reset and confirm buttons, and
 * exposes those views as public final fields. The static inflate and bind methods create an
 * instance; bind checks the root's tag, and the constructor then reads each view from the array
 * that mapBindings fills using the sViewsWithIds slot table. An OnClickListener can be stored
 * through setOnClick or setVariable. A dirty-flag long, read and written under synchronized(this),
 * records whether a rebind is pending, and executeBindings clears it.
 */
package com.calbero.crmapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calbero.crmapp.R;

public class LayoutPopupWindowAccraditationListFilterBinding extends ViewDataBinding {

    /**
     * No layouts are included, so mapBindings receives null for the include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each layout view id to its slot in the bindings array, with slot 0 reserved for the
     * root; the constructor must read every view from the same slot it is put under here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rl_content, 1);
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.ll_page_count, 3);
        sViewsWithIds.put(R.id.rv_page_count, 4);
        sViewsWithIds.put(R.id.ll_contract_status, 5);
        sViewsWithIds.put(R.id.rv_contract_status, 6);
        sViewsWithIds.put(R.id.ll_sign_type, 7);
        sViewsWithIds.put(R.id.rv_sign_type, 8);
        sViewsWithIds.put(R.id.ll_buttons, 9);
        sViewsWithIds.put(R.id.btn_reset, 10);
        sViewsWithIds.put(R.id.btn_confirm, 11);
    }
    // views
    @NonNull
    public final android.widget.Button btnConfirm;
    @NonNull
    public final android.widget.Button btnReset;
    @NonNull
    public final android.widget.LinearLayout llButtons;
    @NonNull
    public final android.widget.LinearLayout llContractStatus;
    @NonNull
    public final android.widget.LinearLayout llPageCount;
    @NonNull
    public final android.widget.LinearLayout llSignType;
    /**
     * Root of the layout at slot 0; it is private because only the constructor uses it, to clear
     * its tag.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout rlContent;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvContractStatus;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvPageCount;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvSignType;
    @NonNull
    public final android.support.v4.widget.NestedScrollView scrollView;
    // variables
    @Nullable
    private android.view.View.OnClickListener mOnClick;

    /**
     * Collects the views from the array mapBindings fills, ties this binding to root, and
     * schedules a first bind.
     */
    public LayoutPopupWindowAccraditationListFilterBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 is the count of observed fields, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        // The size 12 is one more than the largest slot (11), so every index read below is in
        // range.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.btnConfirm = (android.widget.Button) bindings[11];
        this.btnReset = (android.widget.Button) bindings[10];
        this.llButtons = (android.widget.LinearLayout) bindings[9];
        this.llContractStatus = (android.widget.LinearLayout) bindings[5];
        this.llPageCount = (android.widget.LinearLayout) bindings[3];
        this.llSignType = (android.widget.LinearLayout) bindings[7];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the layout tag that bind() checked, so handing this same root to bind() again
        // finds a null tag and throws.
        this.mboundView0.setTag(null);
        this.rlContent = (android.widget.RelativeLayout) bindings[1];
        this.rvContractStatus = (android.support.v7.widget.RecyclerView) bindings[6];
        this.rvPageCount = (android.support.v7.widget.RecyclerView) bindings[4];
        this.rvSignType = (android.support.v7.widget.RecyclerView) bindings[8];
        this.scrollView = (android.support.v4.widget.NestedScrollView) bindings[2];
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Field initializers have already set mDirtyFlags to all ones; this replaces that with 0x2
        // and requests a rebind, so hasPendingBindings is true straight after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so any earlier bits are dropped and only 0x2 stays set.
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, e.g. 0x2 after invalidateAll, and false once
     * executeBindings has zeroed the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only id 12; any other id returns false and changes nothing. A non-null value that is
     * not an OnClickListener throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 12 is the generated id of the onClick variable
        if (12 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the listener and sets no dirty flag, so no rebind is requested; null clears it.
     */
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
    }

    @Nullable
    public android.view.View.OnClickListener getOnClick() {
        return mOnClick;
    }

    /**
     * No observable fields are registered, so every change is reported as needing no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and zeroes the flags under the same lock as invalidateAll, so an invalidation that
     * races with this call either is cleared here or stays pending for the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Delegates with the app-wide default component; root and attachToRoot follow LayoutInflater
     * rules.
     */
    @NonNull
    public static LayoutPopupWindowAccraditationListFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates this layout resource and creates the binding for the resulting
     * view.
     */
    @NonNull
    public static LayoutPopupWindowAccraditationListFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutPopupWindowAccraditationListFilterBinding) DataBindingUtil.<LayoutPopupWindowAccraditationListFilterBinding>inflate(inflater, R.layout.layout_popup_window_accraditation_list_filter, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutPopupWindowAccraditationListFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the root takes no layout params from a parent and stays
     * detached; bind() then checks its tag.
     */
    @NonNull
    public static LayoutPopupWindowAccraditationListFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_popup_window_accraditation_list_filter, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutPopupWindowAccraditationListFilterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Rejects any view whose tag is not this layout's marker, such as a view from another layout
     * or one already bound, whose tag is null; the message shows the tag found.
     */
    @NonNull
    public static LayoutPopupWindowAccraditationListFilterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/layout_popup_window_accraditation_list_filter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutPopupWindowAccraditationListFilterBinding(bindingComponent, view);
    }
}
