/*
 * Binds one renewed-customer list row. setData, or setVariable with id 9, stores a
 * RenewedCustomerBean, raises a dirty bit and requests a rebind. executeBindings then writes
 * CustName, QrrMc, ZzhtContractId and QdRq from the bean into four TextViews, and writes Je,
 * comma-formatted and followed by the currency unit, into a fifth. mDirtyFlags is the state those
 * steps share, and it is read and cleared under the object's lock. Every static inflate and bind
 * factory ends in the constructor, which pulls the views out of the inflated tree.
 */
package com.calbero.crmapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calbero.crmapp.R;
import com.calbero.crmapp.customer.RenewedCustomerBean;
import com.calbero.crmapp.util.BindingUtils;
import com.calbero.crmapp.util.NumberFormatUtils;

public class ListItemRenewedCustomerBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives layout ids of views without binding expressions slots 6–10 in the array built by
     * mapBindings, so the constructor can reach them by index.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView contactPerson;
    @NonNull
    public final TextView contractAmount;
    @NonNull
    public final TextView contractNo;
    @NonNull
    public final TextView expireDate;
    @NonNull
    public final Guideline guideline;
    @Nullable
    private RenewedCustomerBean mData;
    /**
     * setData ORs in 1 and invalidateAll assigns 2; executeBindings copies and zeroes this value
     * and rebinds when either bit under mask 3 is set.
     */
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final TextView tvContactPerson;
    @NonNull
    public final TextView tvContractAmount;
    @NonNull
    public final TextView tvContractNo;
    @NonNull
    public final TextView tvCustomer;
    @NonNull
    public final TextView tvExpireDate;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 6);
        sViewsWithIds.put(R.id.contract_amount, 7);
        sViewsWithIds.put(R.id.contact_person, 8);
        sViewsWithIds.put(R.id.contract_no, 9);
        sViewsWithIds.put(R.id.expire_date, 10);
    }

    /**
     * mapBindings walks the inflated tree into 11 slots: 0–5 hold the root and the views that
     * receive text, 6–10 hold the views listed in sViewsWithIds.
     */
    public ListItemRenewedCustomerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.contactPerson = (TextView) bindings[8];
        this.contractAmount = (TextView) bindings[7];
        this.contractNo = (TextView) bindings[9];
        this.expireDate = (TextView) bindings[10];
        this.guideline = (Guideline) bindings[6];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The tags used to find bound views are cleared here; only the root gets a new tag,
        // through setRootTag.
        this.mboundView0.setTag(null);
        this.tvContactPerson = (TextView) bindings[3];
        this.tvContactPerson.setTag(null);
        this.tvContractAmount = (TextView) bindings[2];
        this.tvContractAmount.setTag(null);
        this.tvContractNo = (TextView) bindings[4];
        this.tvContractNo.setTag(null);
        this.tvCustomer = (TextView) bindings[1];
        this.tvCustomer.setTag(null);
        this.tvExpireDate = (TextView) bindings[5];
        this.tvExpireDate.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the views are filled before any bean arrives.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Only id 9 is taken; any other id returns false. The cast throws ClassCastException if id 9
     * comes with an object of another type.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (9 == variableId) {
            setData((RenewedCustomerBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The bean is stored before the bit is raised so the requested pass sees it. Example: after a
     * pass the flags are 0, this makes them 1, and 1 & 3 is non-zero, so all five texts are
     * rewritten. Null is accepted.
     */
    public void setData(@Nullable RenewedCustomerBean Data) {
        this.mData = Data;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public RenewedCustomerBean getData() {
        return this.mData;
    }

    /**
     * No observable fields are tracked here, so only setData and invalidateAll mark the row dirty.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Reading and zeroing under one lock means a setData that lands after this point raises a
        // fresh bit and gets its own pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String dataJe = null;
        String tvExpireDateandroidTextDataQdRq = null;
        String tvCustomerandroidTextDataCustName = null;
        String tvContactPersonandroidTextDataQrrMc = null;
        RenewedCustomerBean data = this.mData;
        String tvContractAmountandroidTextNumberFormatUtilsFormatWithCommaDataJeBindingUtilsCurrencyU = null;
        String tvContractNoandroidTextDataZzhtContractId = null;
        if ((dirtyFlags & 3) != 0) {
            // Fetched even when data is null, so a null bean still yields an amount text ending in
            // the unit.
            String bindingUtilsCurrencyU = BindingUtils.getCurrencyU();
            if (data != null) {
                dataJe = data.getJe();
                tvExpireDateandroidTextDataQdRq = data.getQdRq();
                tvCustomerandroidTextDataCustName = data.getCustName();
                tvContactPersonandroidTextDataQrrMc = data.getQrrMc();
                tvContractNoandroidTextDataZzhtContractId = data.getZzhtContractId();
            }
            // With a null bean formatWithComma receives null; string concatenation would render a
            // null result as the word null before the unit.
            String numberFormatUtilsFormatWithCommaDataJe = NumberFormatUtils.formatWithComma(dataJe);
            tvContractAmountandroidTextNumberFormatUtilsFormatWithCommaDataJeBindingUtilsCurrencyU = numberFormatUtilsFormatWithCommaDataJe + bindingUtilsCurrencyU;
        }
        // Uses the same mask as above, so texts are written only after the values were computed;
        // otherwise the views keep their old text.
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.tvContactPerson, tvContactPersonandroidTextDataQrrMc);
            TextViewBindingAdapter.setText(this.tvContractAmount, tvContractAmountandroidTextNumberFormatUtilsFormatWithCommaDataJeBindingUtilsCurrencyU);
            TextViewBindingAdapter.setText(this.tvContractNo, tvContractNoandroidTextDataZzhtContractId);
            TextViewBindingAdapter.setText(this.tvCustomer, tvCustomerandroidTextDataCustName);
            TextViewBindingAdapter.setText(this.tvExpireDate, tvExpireDateandroidTextDataQdRq);
        }
    }

    @NonNull
    public static ListItemRenewedCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ListItemRenewedCustomerBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemRenewedCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ListItemRenewedCustomerBinding) DataBindingUtil.inflate(inflater, R.layout.list_item_renewed_customer, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ListItemRenewedCustomerBinding inflate(@NonNull LayoutInflater inflater) {
        return ListItemRenewedCustomerBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemRenewedCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflated with no parent, so no container layout params apply; bind then checks the root
        // tag.
        return ListItemRenewedCustomerBinding.bind(inflater.inflate(R.layout.list_item_renewed_customer, null, false), bindingComponent);
    }

    @NonNull
    public static ListItemRenewedCustomerBinding bind(@NonNull View view) {
        return ListItemRenewedCustomerBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemRenewedCustomerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag identifies a root inflated from this layout; any other tag, null included, ends
        // in a RuntimeException.
        if ("layout/list_item_renewed_customer_0".equals(view.getTag())) {
            return new ListItemRenewedCustomerBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
