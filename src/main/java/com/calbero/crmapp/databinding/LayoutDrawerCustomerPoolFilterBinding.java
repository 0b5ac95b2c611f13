/*
 * Inflates the customer pool filter drawer layout, or binds an already inflated one, and gives
 * calling code its scroll view, section containers, lists and buttons as fields. Every inflate
 * path that takes no parent goes through bind, which accepts the root only if its tag matches the
 * expected layout tag and then runs the constructor. The constructor maps 21 slots, finding slot 0
 * by tag and the rest by id. A dirty-flag word guarded by the lock reports pending work until
 * executeBindings clears it.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.calbero.crmapp.R;

/**
 * The root RelativeLayout at slot 0 is matched by its tag; the other 20 views are matched by id
 * through sViewsWithIds.
 */
public class LayoutDrawerCustomerPoolFilterBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids to slots 1 to 20; slot 0 has no entry.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final Button btnReset;
    @NonNull
    public final LinearLayout llAppointmentState;
    @NonNull
    public final LinearLayout llArea;
    @NonNull
    public final LinearLayout llButtons;
    @NonNull
    public final LinearLayout llContractStatus;
    @NonNull
    public final LinearLayout llDataSource;
    @NonNull
    public final LinearLayout llIndustryBelong;
    @NonNull
    public final LinearLayout llIntentionality;
    @NonNull
    public final LinearLayout llPageIndex;
    @NonNull
    public final LinearLayout llPersonBelong;
    @NonNull
    public final RecyclerView rvAppointmentState;
    @NonNull
    public final RecyclerView rvArea;
    @NonNull
    public final RecyclerView rvContractStatus;
    @NonNull
    public final RecyclerView rvDataSource;
    @NonNull
    public final RecyclerView rvIndustryBelong;
    @NonNull
    public final RecyclerView rvIntentionality;
    @NonNull
    public final RecyclerView rvPageIndex;
    @NonNull
    public final RecyclerView rvPersonBelong;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final RelativeLayout rlContainer;
    /**
     * -1 sets every bit, so hasPendingBindings is true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private android.view.View.OnClickListener mOnClick;

    /**
     * Takes a single root view; the bind methods call it only after the root tag check.
     */
    public LayoutDrawerCustomerPoolFilterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 21 slots, indexes 0 to 20; each filter section pairs a LinearLayout with the
        // RecyclerView in the next slot, for example ll_area at 4 and rv_area at 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.btnConfirm = (Button) bindings[20];
        this.btnReset = (Button) bindings[19];
        this.llAppointmentState = (LinearLayout) bindings[14];
        this.llArea = (LinearLayout) bindings[4];
        this.llButtons = (LinearLayout) bindings[18];
        this.llContractStatus = (LinearLayout) bindings[10];
        this.llDataSource = (LinearLayout) bindings[6];
        this.llIndustryBelong = (LinearLayout) bindings[8];
        this.llIntentionality = (LinearLayout) bindings[12];
        this.llPageIndex = (LinearLayout) bindings[2];
        this.llPersonBelong = (LinearLayout) bindings[16];
        this.rlContainer = (RelativeLayout) bindings[0];
        // Only the tag-matched root has its tag cleared; the views found by id keep theirs.
        this.rlContainer.setTag(null);
        this.rvAppointmentState = (RecyclerView) bindings[15];
        this.rvArea = (RecyclerView) bindings[5];
        this.rvContractStatus = (RecyclerView) bindings[11];
        this.rvDataSource = (RecyclerView) bindings[7];
        this.rvIndustryBelong = (RecyclerView) bindings[9];
        this.rvIntentionality = (RecyclerView) bindings[13];
        this.rvPageIndex = (RecyclerView) bindings[3];
        this.rvPersonBelong = (RecyclerView) bindings[17];
        this.scrollView = (NestedScrollView) bindings[1];
        setRootTag(root);
        // Runs last, so the rebind it requests sees a binding whose fields are all set.
        invalidateAll();
    }

    static {
        // From slot 2 each section puts its container at an even index and its list at the next
        // odd one, up to person_belong at 16 and 17; the button bar, reset and confirm follow at
        // 18, 19 and 20.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 1);
        sViewsWithIds.put(R.id.ll_page_index, 2);
        sViewsWithIds.put(R.id.rv_page_index, 3);
        sViewsWithIds.put(R.id.ll_area, 4);
        sViewsWithIds.put(R.id.rv_area, 5);
        sViewsWithIds.put(R.id.ll_data_source, 6);
        sViewsWithIds.put(R.id.rv_data_source, 7);
        sViewsWithIds.put(R.id.ll_industry_belong, 8);
        sViewsWithIds.put(R.id.rv_industry_belong, 9);
        sViewsWithIds.put(R.id.ll_contract_status, 10);
        sViewsWithIds.put(R.id.rv_contract_status, 11);
        sViewsWithIds.put(R.id.ll_intentionality, 12);
        sViewsWithIds.put(R.id.rv_intentionality, 13);
        sViewsWithIds.put(R.id.ll_appointment_state, 14);
        sViewsWithIds.put(R.id.rv_appointment_state, 15);
        sViewsWithIds.put(R.id.ll_person_belong, 16);
        sViewsWithIds.put(R.id.rv_person_belong, 17);
        sViewsWithIds.put(R.id.ll_buttons, 18);
        sViewsWithIds.put(R.id.btn_reset, 19);
        sViewsWithIds.put(R.id.btn_confirm, 20);
    }

    /**
     * Inflates with no parent, so LayoutInflater ignores the root's layout parameters; uses the
     * default component.
     */
    @NonNull
    public static LayoutDrawerCustomerPoolFilterBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutDrawerCustomerPoolFilterBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Passing through bind means the tag check also runs on the freshly inflated root.
        return bind(inflater.inflate(R.layout.layout_drawer_customer_pool_filter, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutDrawerCustomerPoolFilterBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutDrawerCustomerPoolFilterBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding from the layout id, and whether the view is added to
        // root follows attachToRoot.
        return (LayoutDrawerCustomerPoolFilterBinding) DataBindingUtil.<LayoutDrawerCustomerPoolFilterBinding>inflate(inflater, R.layout.layout_drawer_customer_pool_filter, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutDrawerCustomerPoolFilterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a root whose tag equals the string checked below; any other tag, null included,
     * throws a RuntimeException that names the tag it found.
     */
    @NonNull
    public static LayoutDrawerCustomerPoolFilterBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/layout_drawer_customer_pool_filter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutDrawerCustomerPoolFilterBinding(bindingComponent, view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 marks a full invalidation; hasPendingBindings then stays true until
            // executeBindings clears it.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 12 is the only id handled, and its value is stored through setOnClick; other ids return
        // false, and a value that is not an OnClickListener throws ClassCastException at the cast.
        if (12 == variableId) {
            setOnClick((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never dirties this binding.
        return false;
    }

    /**
     * Only assigns the field; unlike invalidateAll, it neither changes mDirtyFlags nor requests a
     * rebind.
     */
    public void setOnClick(@Nullable View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
    }

    @Nullable
    public View.OnClickListener getOnClick() {
        return mOnClick;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Reading and clearing the flags under the lock is all this pass does, and it is what
        // makes hasPendingBindings return false afterwards.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing found relevant in execute paths
    }
}
