/*
 * Binds one renewal-customer list row: a ConstraintLayout with six TextViews filled from a
 * RenewalCustomerBean, plus six more views, a Guideline and five TextViews, that are only exposed
 * by id and never written here. The static block registers those six ids so mapBindings places
 * them at slots 7 to 12, after the root and the bound views at 0 to 6. setData stores the bean and
 * sets dirty bit 0x1, while invalidateAll sets 0x2. Once either bit is set, executeBindings reads
 * custName, je, lxr, mphone, zzhtContractId and dqTime and writes each to its TextView, with je
 * comma-formatted and followed by the BindingUtils currency suffix.
 */
package com.calbero.crmapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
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
import com.calbero.crmapp.customer.RenewalCustomerBean;

public class ListItemRenewalCustomerBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.guideline, 7);
        sViewsWithIds.put(R.id.contract_amount, 8);
        sViewsWithIds.put(R.id.contact_person, 9);
        sViewsWithIds.put(R.id.contract_no, 10);
        sViewsWithIds.put(R.id.contact_number, 11);
        sViewsWithIds.put(R.id.expire_date, 12);
    }

    @NonNull
    public final TextView contactNumber;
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
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final TextView tvContactNumber;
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
    @Nullable
    private RenewalCustomerBean mData;

    public ListItemRenewalCustomerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observed fields, so edits inside the bean after setData do not refresh the row on
        // their own.
        super(bindingComponent, root, 0);
        // Thirteen slots: 0 is the root, 1 to 6 the bound texts and 7 to 12 the id-only views.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        // The id-only views at slots 7 to 12 keep their tags; only the root and the bound texts
        // are cleared below.
        this.contactNumber = (TextView) bindings[11];
        this.contactPerson = (TextView) bindings[9];
        this.contractAmount = (TextView) bindings[8];
        this.contractNo = (TextView) bindings[10];
        this.expireDate = (TextView) bindings[12];
        this.guideline = (Guideline) bindings[7];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContactNumber = (TextView) bindings[5];
        this.tvContactNumber.setTag(null);
        this.tvContactPerson = (TextView) bindings[3];
        this.tvContactPerson.setTag(null);
        this.tvContractAmount = (TextView) bindings[2];
        this.tvContractAmount.setTag(null);
        this.tvContractNo = (TextView) bindings[4];
        this.tvContractNo.setTag(null);
        this.tvCustomer = (TextView) bindings[1];
        this.tvCustomer.setTag(null);
        this.tvExpireDate = (TextView) bindings[6];
        this.tvExpireDate.setTag(null);
        // Stores this binding on the root so it can be found from the view later.
        setRootTag(root);
        // The first pass runs with flags 0x2, filling every text even when no bean has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs; 0x2 alone still passes the 0x3 test, so every text
                // is rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a change is waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is accepted; other ids return false and change nothing.
        if (9 == variableId) {
            setData((RenewalCustomerBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable RenewalCustomerBean Data) {
        // Stored before the dirty bit is set, so the pass requested below reads this bean; null is
        // accepted.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of variable 9, then schedules the redraw.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Nullable
    public RenewalCustomerBean getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change is ever handled; a new setData or invalidateAll
        // is needed.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so a setData arriving mid-pass leaves its bit for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String bindingUtilsCurrencyU = null;
        java.lang.String flatBuilderData = null;
        java.lang.String contractAmountText = null;
        java.lang.String dataJe = null;
        java.lang.String dataCustName = null;
        java.lang.String dataMphone = null;
        java.lang.String dataDqTime = null;
        com.calbero.crmapp.customer.RenewalCustomerBean data = mData;
        java.lang.String dataZzhtContractId = null;
        java.lang.String dataLxr = null;

        // Either bit passes: for example 0x1 & 0x3 = 0x1 after setData.
        if ((dirtyFlags & 0x3L) != 0) {
            // read BindingUtils.getCurrencyU()
            bindingUtilsCurrencyU = com.calbero.crmapp.util.BindingUtils.getCurrencyU();
            // With a null bean all six values stay null; four of them go straight to their
            // TextViews as null.
            if (data != null) {
                // read data.je
                dataJe = data.getJe();
                // read data.custName
                dataCustName = data.getCustName();
                // read data.mphone
                dataMphone = data.getMphone();
                // read data.dqTime
                dataDqTime = data.getDqTime();
                // read data.zzhtContractId
                dataZzhtContractId = data.getZzhtContractId();
                // read data.lxr
                dataLxr = data.getLxr();
            }


            // read NumberFormatUtils.formatWithComma(data.je)
            flatBuilderData = com.calbero.crmapp.util.NumberFormatUtils.formatWithComma(dataJe);
            // read NumberFormatUtils.formatWithComma(data.je) + BindingUtils.getCurrencyU()
            contractAmountText = (flatBuilderData) + (bindingUtilsCurrencyU);
        }
        // Same mask as the read step, so the views are written only after fresh values were
        // computed.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContactNumber, dataMphone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContactPerson, dataLxr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContractAmount, contractAmountText);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContractNo, dataZzhtContractId);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCustomer, dataCustName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvExpireDate, dataDqTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/

    @NonNull
    public static ListItemRenewalCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemRenewalCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates list_item_renewal_customer and returns the binding for that
        // layout.
        return (ListItemRenewalCustomerBinding)DataBindingUtil.inflate(inflater, R.layout.list_item_renewal_customer, root, attachToRoot, bindingComponent);
    }


    @NonNull
    public static ListItemRenewalCustomerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemRenewalCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then bind checks the tag before building the binding.
        return bind(inflater.inflate(R.layout.list_item_renewal_customer, null, false), bindingComponent);
    }
    @NonNull
    public static ListItemRenewalCustomerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemRenewalCustomerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's marker fails here with a RuntimeException
        // showing the tag found.
        if (!"layout/list_item_renewal_customer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemRenewalCustomerBinding(bindingComponent, view);
    }
}
