/*
 * Binds the views of the marketing activity layout to typed fields and keeps one shared click
 * listener attached to its four ConstraintLayout sections. The constructor collects the layout's
 * views into a 24-slot array by index, assigns each field from its slot, tags the root and marks
 * everything dirty so a first rebind runs. setOnClick stores the listener, sets a dirty bit and
 * requests a rebind. executeBindings then takes and clears the dirty flags under the lock and
 * reattaches the listener when either the listener bit or the invalidate-all bit is set. The
 * static inflate and bind methods build an instance from a LayoutInflater or an existing view,
 * checking the root's tag first.
 */
package com.calbero.crmapp.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.calbero.crmapp.R;

public class ActivityMarketingBinding extends ViewDataBinding {
    /**
     * No other binding layouts are included, so mapBindings receives no include table.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view resource IDs to their slot in the bindings array. Slots 0 to 4 are not listed
     * here; the constructor reads those slots directly and clears their tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    public final android.support.constraint.ConstraintLayout clCustomersCommon;
    /**
     * Dirty bitmask: 0x1 means the click listener changed and 0x2 means invalidate all. The
     * initial -1 is replaced with 0x2 by the constructor's invalidateAll call.
     */
    private long mDirtyFlags = -1;
    public final android.support.constraint.ConstraintLayout clCustomersDistribution;
    public final android.support.constraint.ConstraintLayout clCustomersMy;
    public final android.support.constraint.ConstraintLayout clCustomersTeam;
    public final android.widget.TextView customersCommon;
    public final android.widget.TextView customersCommonDesc;
    public final android.widget.TextView customersDistribution;
    public final android.widget.TextView customersDistributionDesc;
    public final android.widget.TextView customersMe;
    public final android.widget.TextView customersMeDesc;
    public final android.widget.TextView customersTeam;
    public final android.widget.TextView customersTeamDesc;
    public final android.widget.ImageView ivCustomersCommon;
    public final android.widget.ImageView ivCustomersDistribution;
    public final android.widget.ImageView ivCustomersMe;
    public final android.widget.ImageView ivCustomersTeam;
    public final android.view.View lineDistribution;
    public final android.view.View lineMine;
    public final android.view.View lineTeam;
    /**
     * Root LinearLayout of the layout, held in slot 0.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Shared listener for all four sections; it may be null, which attaches no click handling.
     */
    @Nullable
    private android.view.View.OnClickListener mOnClick;
    public final android.widget.TextView tvCustomersCommonCount;
    public final android.widget.TextView tvCustomersDistributionCount;
    public final android.widget.TextView tvCustomersMeCount;
    public final android.widget.TextView tvCustomersTeamCount;

    static {
        // Each put fixes a slot. For example, iv_customers_me lands in bindings[5], which the
        // constructor casts into ivCustomersMe. Slots 5 to 23 cover these 19 views.
        sViewsWithIds.put(R.id.iv_customers_me, 5);
        sViewsWithIds.put(R.id.customers_me, 6);
        sViewsWithIds.put(R.id.tv_customers_me_count, 7);
        sViewsWithIds.put(R.id.customers_me_desc, 8);
        sViewsWithIds.put(R.id.line_mine, 9);
        sViewsWithIds.put(R.id.iv_customers_distribution, 10);
        sViewsWithIds.put(R.id.customers_distribution, 11);
        sViewsWithIds.put(R.id.tv_customers_distribution_count, 12);
        sViewsWithIds.put(R.id.customers_distribution_desc, 13);
        sViewsWithIds.put(R.id.line_distribution, 14);
        sViewsWithIds.put(R.id.iv_customers_team, 15);
        sViewsWithIds.put(R.id.customers_team, 16);
        sViewsWithIds.put(R.id.tv_customers_team_count, 17);
        sViewsWithIds.put(R.id.customers_team_desc, 18);
        sViewsWithIds.put(R.id.line_team, 19);
        sViewsWithIds.put(R.id.iv_customers_common, 20);
        sViewsWithIds.put(R.id.customers_common, 21);
        sViewsWithIds.put(R.id.tv_customers_common_count, 22);
        sViewsWithIds.put(R.id.customers_common_desc, 23);
    }

    public ActivityMarketingBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable local fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0);
        // 24 is the slot count, so valid indices run from 0 to 23.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.clCustomersCommon = (android.support.constraint.ConstraintLayout) bindings[4];
        // Once the field holds the view, the tag on each of these five slot views is cleared.
        this.clCustomersCommon.setTag(null);
        this.clCustomersDistribution = (android.support.constraint.ConstraintLayout) bindings[2];
        this.clCustomersDistribution.setTag(null);
        this.clCustomersMy = (android.support.constraint.ConstraintLayout) bindings[1];
        this.clCustomersMy.setTag(null);
        this.clCustomersTeam = (android.support.constraint.ConstraintLayout) bindings[3];
        this.clCustomersTeam.setTag(null);
        this.customersCommon = (android.widget.TextView) bindings[21];
        this.customersCommonDesc = (android.widget.TextView) bindings[23];
        this.customersDistribution = (android.widget.TextView) bindings[11];
        this.customersDistributionDesc = (android.widget.TextView) bindings[13];
        this.customersMe = (android.widget.TextView) bindings[6];
        this.customersMeDesc = (android.widget.TextView) bindings[8];
        this.customersTeam = (android.widget.TextView) bindings[16];
        this.customersTeamDesc = (android.widget.TextView) bindings[18];
        this.ivCustomersCommon = (android.widget.ImageView) bindings[20];
        this.ivCustomersDistribution = (android.widget.ImageView) bindings[10];
        this.ivCustomersMe = (android.widget.ImageView) bindings[5];
        this.ivCustomersTeam = (android.widget.ImageView) bindings[15];
        this.lineDistribution = (android.view.View) bindings[14];
        this.lineMine = (android.view.View) bindings[9];
        this.lineTeam = (android.view.View) bindings[19];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCustomersCommonCount = (android.widget.TextView) bindings[22];
        this.tvCustomersDistributionCount = (android.widget.TextView) bindings[12];
        this.tvCustomersMeCount = (android.widget.TextView) bindings[7];
        this.tvCustomersTeamCount = (android.widget.TextView) bindings[17];
        // Tags the root with this binding, so DataBindingUtil can find it again from the view.
        setRootTag(root);
        // Schedules the first executeBindings so the current listener, null until set, is applied
        // to the sections.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x2, because that bit alone forces every binding to be applied
     * again.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports pending work when any dirty bit is set. There are no nested bindings to ask.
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
     * Only variable ID 12 is accepted, and it is cast to OnClickListener, so a value of another
     * type throws ClassCastException. Any other ID returns false to tell the caller the value was
     * ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (12 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The field is written before the bit is set under the lock. notifyPropertyChanged(12) informs
     * observers, and requestRebind schedules executeBindings.
     */
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Nullable
    public android.view.View.OnClickListener getOnClick() {
        return mOnClick;
    }

    /**
     * No observed fields exist, so no field change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The flags are copied and zeroed inside the lock, so a change made while binding runs sets
     * fresh bits for the next pass. For example, after setOnClick the flags are 0x1, and 0x1 & 0x3
     * is nonzero, so all four sections get the listener. After construction the flags are 0x2,
     * which passes the same test.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the field once gives all four sections the same listener instance.
        android.view.View.OnClickListener onClick = mOnClick;

        if ((dirtyFlags & 0x3L) != 0) {
            this.clCustomersCommon.setOnClickListener(onClick);
            this.clCustomersDistribution.setOnClickListener(onClick);
            this.clCustomersMy.setOnClickListener(onClick);
            this.clCustomersTeam.setOnClickListener(onClick);
        }
    }
    /**
     * Uses the default DataBindingComponent and delegates to the four-argument form.
     */
    @NonNull
    public static ActivityMarketingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMarketingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityMarketingBinding>inflate(inflater, R.layout.activity_marketing, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMarketingBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMarketingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then relies on bind to verify the root
        // tag.
        return bind(inflater.inflate(R.layout.activity_marketing, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMarketingBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMarketingBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view from another layout, or one with a null tag, fails the equals check and throws
        // RuntimeException before any field is assigned.
        if (!"layout/activity_marketing_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMarketingBinding(bindingComponent, view);
    }
}
