/*
 * Binds the fragment_work layout and its single input, a click listener, which it installs on ten
 * entry rows. setOnClick stores the listener, sets bit 1 in mDirtyFlags under this object's lock
 * and requests a rebind. executeBindings takes and clears the bits and, if bit 1 or the full-pass
 * bit 2 is set, hands the same listener to every row. The inflate and bind factories all end in
 * the constructor, which maps the layout into the public fields and marks everything dirty for the
 * first pass.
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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calbero.android.library.widget.TitleBar;
import com.calbero.crmapp.R;

public class FragmentWorkBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    public final LinearLayout llApproval;
    @NonNull
    public final LinearLayout llCallAccounting;
    @NonNull
    public final LinearLayout llCallValid;
    @NonNull
    public final LinearLayout llContract;
    @NonNull
    public final LinearLayout llCustomer;
    @NonNull
    public final LinearLayout llCustomerFlow;
    @NonNull
    public final LinearLayout llDailyPaper;
    @NonNull
    public final LinearLayout llMarketing;
    @NonNull
    public final LinearLayout llRenew;
    @NonNull
    public final LinearLayout llSalesStatistics;
    @NonNull
    public final LinearLayout llWorkCrm;
    @NonNull
    public final LinearLayout llWorkReport;
    @NonNull
    public final LinearLayout llWorkWork;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView tvTitleCrm;
    @NonNull
    public final TextView tvTitleReport;
    @NonNull
    public final TextView tvTitleWork;
    @NonNull
    public final View viewEmptyForCrm;
    @NonNull
    public final View viewEmptyForReport;
    @NonNull
    public final View viewEmptyForWork;
    /**
     * Bit 1 is the click listener and bit 2 is a full rebind. Accessed only inside synchronized
     * (this).
     */
    private long mDirtyFlags;
    @Nullable
    private OnClickListener mOnClick;

    public FragmentWorkBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Returns 21 slots. Slot 0 is the root, slots 1–10 are the rows that receive the listener
        // (found without an id mapping, then their tags cleared), and slots 11–20 come from
        // viewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 21, includedLayouts, viewsWithIds);
        this.llApproval = (LinearLayout) bindings[5];
        this.llApproval.setTag(null);
        this.llCallAccounting = (LinearLayout) bindings[9];
        this.llCallAccounting.setTag(null);
        this.llCallValid = (LinearLayout) bindings[10];
        this.llCallValid.setTag(null);
        this.llContract = (LinearLayout) bindings[4];
        this.llContract.setTag(null);
        this.llCustomer = (LinearLayout) bindings[2];
        this.llCustomer.setTag(null);
        this.llCustomerFlow = (LinearLayout) bindings[8];
        this.llCustomerFlow.setTag(null);
        this.llDailyPaper = (LinearLayout) bindings[6];
        this.llDailyPaper.setTag(null);
        this.llMarketing = (LinearLayout) bindings[1];
        this.llMarketing.setTag(null);
        this.llRenew = (LinearLayout) bindings[3];
        this.llRenew.setTag(null);
        this.llSalesStatistics = (LinearLayout) bindings[7];
        this.llSalesStatistics.setTag(null);
        // These three containers come from the id map, so no tag is cleared on them.
        this.llWorkCrm = (LinearLayout) bindings[13];
        this.llWorkReport = (LinearLayout) bindings[19];
        this.llWorkWork = (LinearLayout) bindings[16];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar = (TitleBar) bindings[11];
        this.tvTitleCrm = (TextView) bindings[12];
        this.tvTitleReport = (TextView) bindings[18];
        this.tvTitleWork = (TextView) bindings[15];
        this.viewEmptyForCrm = (View) bindings[14];
        this.viewEmptyForReport = (View) bindings[20];
        this.viewEmptyForWork = (View) bindings[17];
        // invalidateAll overwrites the -1 set above with bit 2 and schedules the first pass.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static FragmentWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentWorkBinding) DataBindingUtil.<FragmentWorkBinding>inflate(inflater, R.layout.fragment_work, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentWorkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_work, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static FragmentWorkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentWorkBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted. Any other view throws instead of being
        // bound with mismatched casts.
        if (!"layout/fragment_work_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FragmentWorkBinding(bindingComponent, view);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone passes the mask 3 test in executeBindings, so a full pass re-applies the
            // current listener to all ten rows.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from a setter or invalidateAll until executeBindings has run.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 12 is the only variable here. Any other id returns false, and a non-listener value
        // for id 12 fails at the cast.
        if (12 == variableId) {
            this.setOnClick((OnClickListener) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * The listener only reaches the rows when executeBindings runs after the requested rebind.
     * Calling this again before that pass simply replaces the stored value.
     */
    public void setOnClick(@Nullable OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Nullable
    public OnClickListener getOnClick() {
        return this.mOnClick;
    }

    /**
     * No observable fields are registered (super receives 0), so this never requests a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits together lets a setOnClick that runs during the pass leave
        // its bit set for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        OnClickListener onClick = this.mOnClick;
        // Mask 3 covers the listener bit and the full-pass bit. The stored listener, null
        // included, is passed unchanged to every row.
        if ((dirtyFlags & 3L) != 0L) {
            this.llApproval.setOnClickListener(onClick);
            this.llCallAccounting.setOnClickListener(onClick);
            this.llCallValid.setOnClickListener(onClick);
            this.llContract.setOnClickListener(onClick);
            this.llCustomer.setOnClickListener(onClick);
            this.llCustomerFlow.setOnClickListener(onClick);
            this.llDailyPaper.setOnClickListener(onClick);
            this.llMarketing.setOnClickListener(onClick);
            this.llRenew.setOnClickListener(onClick);
            this.llSalesStatistics.setOnClickListener(onClick);
        }

    }

    static {
        // The constructor's casts for slots 11–20 depend on these numbers matching the layout.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.title_bar, 11);
        viewsWithIds.put(R.id.tv_title_crm, 12);
        viewsWithIds.put(R.id.ll_work_crm, 13);
        viewsWithIds.put(R.id.view_empty_for_crm, 14);
        viewsWithIds.put(R.id.tv_title_work, 15);
        viewsWithIds.put(R.id.ll_work_work, 16);
        viewsWithIds.put(R.id.view_empty_for_work, 17);
        viewsWithIds.put(R.id.tv_title_report, 18);
        viewsWithIds.put(R.id.ll_work_report, 19);
        viewsWithIds.put(R.id.view_empty_for_report, 20);
    }
}
