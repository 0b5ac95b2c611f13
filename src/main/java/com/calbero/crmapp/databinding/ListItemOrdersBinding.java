/*
 * Binds one orders list row: a root ConstraintLayout holding three TextViews that show a customer
 * name, a sign date and a comma-formatted contract amount, all read from one OrdersListBean. The
 * static inflate and bind factories produce the row view, and the constructor picks the four views
 * out of it, then marks everything dirty so a first pass is scheduled. setData stores the bean and
 * sets dirty bit 0x1, while invalidateAll sets bit 0x2. executeBindings later takes and clears
 * those bits under the lock and, if either was set, rewrites all three texts from whatever bean is
 * current.
 */
package com.calbero.crmapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calbero.crmapp.R;
import com.calbero.crmapp.home.orders.orderslist.OrdersListBean;

public class ListItemOrdersBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    public final TextView tvContractAmount;
    @NonNull
    public final TextView tvCustomer;
    @NonNull
    public final TextView tvSignDate;
    @Nullable
    private OrdersListBean mData;

    public ListItemOrdersBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 passed up means no observable fields are watched, so edits made inside the bean
        // after setData do not refresh the row by themselves.
        super(bindingComponent, root, 0);
        // Collects the root and its three bound views into a four-slot array, indexes 0 to 3,
        // which the casts below depend on.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContractAmount = (TextView) bindings[1];
        this.tvContractAmount.setTag(null);
        this.tvCustomer = (TextView) bindings[2];
        this.tvCustomer.setTag(null);
        this.tvSignDate = (TextView) bindings[3];
        this.tvSignDate.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Forces the first pass to fill every text even before any bean is set, in which case each
        // bean value used is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags; 0x2 alone still passes the 0x3 test in
                // executeBindings, so the next pass rewrites every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is accepted; any other id returns false and leaves the binding
        // unchanged.
        if (9 == variableId) {
            setData((OrdersListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable OrdersListBean Data) {
        // The bean is stored before the dirty bit is set, so the pass requested below reads the
        // new value; null is accepted.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding that variable 9 changed, then schedules the pass that
        // redraws the texts.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Nullable
    public OrdersListBean getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear in one locked step: a setData arriving while views are being written sets
        // a fresh bit and gets its own pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataQdDate = null;
        java.lang.String dataJe = null;
        java.lang.String tvSignDateAndroidStringSignDateDataGetQdDate = null;
        java.lang.String dataCustName = null;
        java.lang.String formatWithCommaData = null;
        com.calbero.crmapp.home.orders.orderslist.OrdersListBean data = mData;
        java.lang.String tvCustomerAndroidStringCustomerDataCustName = null;
        java.lang.String tvContractAmountAndroidStringContractAmountFormatWithCommaData = null;

        // Either bit 0x1 (new bean) or 0x2 (full invalidate) makes this nonzero; for example 0x2 &
        // 0x3 = 0x2, so the values are recomputed.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null bean the three values stay null and are still passed to the format
            // strings and formatter below.
            if (data != null) {
                // read data.qdDate
                dataQdDate = data.getQdDate();
                // read data.je
                dataJe = data.getJe();
                // read data.custName
                dataCustName = data.getCustName();
            }


            // read @string/sign_date
            tvSignDateAndroidStringSignDateDataGetQdDate = tvSignDate.getResources().getString(R.string.sign_date, dataQdDate);
            // read NumberFormatUtils.formatWithComma(data.je)
            formatWithCommaData = com.calbero.crmapp.util.NumberFormatUtils.formatWithComma(dataJe);
            // read @string/customer
            tvCustomerAndroidStringCustomerDataCustName = tvCustomer.getResources().getString(R.string.customer, dataCustName);
            // read @string/contract_amount
            tvContractAmountAndroidStringContractAmountFormatWithCommaData = tvContractAmount.getResources().getString(R.string.contract_amount, formatWithCommaData);
        }
        // Same mask as above, so the views are written only when their values were just
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContractAmount, tvContractAmountAndroidStringContractAmountFormatWithCommaData);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCustomer, tvCustomerAndroidStringCustomerDataCustName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvSignDate, tvSignDateAndroidStringSignDateDataGetQdDate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/

    @NonNull
    public static ListItemOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the list_item_orders layout and returns the binding for it,
        // which is why the cast holds.
        return (ListItemOrdersBinding)DataBindingUtil.inflate(inflater, R.layout.list_item_orders, root, attachToRoot, bindingComponent);
    }


    @NonNull
    public static ListItemOrdersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemOrdersBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent; bind then checks the root's tag before the binding is built.
        return bind(inflater.inflate(R.layout.list_item_orders, null, false), bindingComponent);
    }
    @NonNull
    public static ListItemOrdersBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemOrdersBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout, or one with no tag, fails here with a RuntimeException
        // showing the tag found.
        if (!"layout/list_item_orders_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemOrdersBinding(bindingComponent, view);
    }
}
