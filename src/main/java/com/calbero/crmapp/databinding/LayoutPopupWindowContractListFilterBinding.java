/*
 * Binds a filter popup layout with four list sections (page count, sign type, contract type,
 * contract status) in a scrolling area, plus reset and confirm buttons, and exposes those views as
 * public final fields. inflate and bind return an instance; bind checks the root's tag, then the
 * constructor reads the views from the slots that mapBindings fills according to sViewsWithIds. A
 * click listener is stored through setOnClick or setVariable. A dirty-flag long, guarded by
 * synchronized(this), marks a pending rebind from construction until executeBindings clears it.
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

public class LayoutPopupWindowContractListFilterBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings is given a null include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Assigns each view id its index in the bindings array, with index 0 left for the root; the
     * constructor depends on these exact indexes.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The sections run in layout order: page count, sign type, contract type, contract status,
        // then the buttons in slots 11 to 13.
        sViewsWithIds.put(R.id.rl_content, 1);
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.ll_page_count, 3);
        sViewsWithIds.put(R.id.rv_page_count, 4);
        sViewsWithIds.put(R.id.ll_sign_type, 5);
        sViewsWithIds.put(R.id.rv_sign_type, 6);
        sViewsWithIds.put(R.id.ll_contract_type, 7);
        sViewsWithIds.put(R.id.rv_contract_type, 8);
        sViewsWithIds.put(R.id.ll_contract_status, 9);
        sViewsWithIds.put(R.id.rv_contract_status, 10);
        sViewsWithIds.put(R.id.ll_buttons, 11);
        sViewsWithIds.put(R.id.btn_reset, 12);
        sViewsWithIds.put(R.id.btn_confirm, 13);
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
    public final android.widget.LinearLayout llContractType;
    @NonNull
    public final android.widget.LinearLayout llPageCount;
    @NonNull
    public final android.widget.LinearLayout llSignType;
    /**
     * Root of the layout at slot 0, private because only the constructor needs it, to clear its
     * tag.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout rlContent;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvContractStatus;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvContractType;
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
     * Pulls the thirteen id-mapped views and the root from the array mapBindings fills, links this
     * binding to root, and schedules a first bind.
     */
    public LayoutPopupWindowContractListFilterBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observed fields, which leaves onFieldChange nothing to react to.
        super(bindingComponent, root, 0);
        // The size 14 covers slots 0 to 13; adding a view to the table with slot 14 would also
        // need this size raised.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.btnConfirm = (android.widget.Button) bindings[13];
        this.btnReset = (android.widget.Button) bindings[12];
        this.llButtons = (android.widget.LinearLayout) bindings[11];
        this.llContractStatus = (android.widget.LinearLayout) bindings[9];
        this.llContractType = (android.widget.LinearLayout) bindings[7];
        this.llPageCount = (android.widget.LinearLayout) bindings[3];
        this.llSignType = (android.widget.LinearLayout) bindings[5];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the layout marker that bind() compared, so passing this root to bind() again
        // throws rather than creating a second binding.
        this.mboundView0.setTag(null);
        this.rlContent = (android.widget.RelativeLayout) bindings[1];
        this.rvContractStatus = (android.support.v7.widget.RecyclerView) bindings[10];
        this.rvContractType = (android.support.v7.widget.RecyclerView) bindings[8];
        this.rvPageCount = (android.support.v7.widget.RecyclerView) bindings[4];
        this.rvSignType = (android.support.v7.widget.RecyclerView) bindings[6];
        this.scrollView = (android.support.v4.widget.NestedScrollView) bindings[2];
        // Records this binding on the root view for later lookup from the view.
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2 and requests a rebind, so
        // hasPendingBindings is true right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assignment, not OR, so only 0x2 is left set whatever bits were there before.
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True for any nonzero flags, e.g. 0x2 after invalidateAll; false after executeBindings zeroes
     * them.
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
     * Only id 12 maps to a setter; other ids return false with no change, and a value that is not
     * an OnClickListener throws ClassCastException.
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
     * Keeps the listener without setting a dirty flag or requesting a rebind; passing null clears
     * it.
     */
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
    }

    @Nullable
    public android.view.View.OnClickListener getOnClick() {
        return mOnClick;
    }

    /**
     * Nothing observable is registered, so this reports no rebind for any field change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads and zeroes the flags in one locked step shared with invalidateAll, so a concurrent
     * invalidation is either cleared here or remains for the next pass.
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
     * Delegates with the default component; root and attachToRoot keep their LayoutInflater
     * meaning.
     */
    @NonNull
    public static LayoutPopupWindowContractListFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates this layout resource and creates the binding for the inflated view.
     */
    @NonNull
    public static LayoutPopupWindowContractListFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutPopupWindowContractListFilterBinding) DataBindingUtil.<LayoutPopupWindowContractListFilterBinding>inflate(inflater, R.layout.layout_popup_window_contract_list_filter, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutPopupWindowContractListFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so the root gets no parent layout params and is left detached;
     * bind() then checks its tag.
     */
    @NonNull
    public static LayoutPopupWindowContractListFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_popup_window_contract_list_filter, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutPopupWindowContractListFilterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws a RuntimeException unless the view carries this layout's marker tag, so a view from
     * another layout or an already bound root, whose tag is null, is refused; the message shows
     * the tag found.
     */
    @NonNull
    public static LayoutPopupWindowContractListFilterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/layout_popup_window_contract_list_filter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutPopupWindowContractListFilterBinding(bindingComponent, view);
    }
}
