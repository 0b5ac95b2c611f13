/*
 * Binds one customer list row to a CustomerListBean. The constructor looks up the row's views,
 * setData stores the bean and marks it dirty, and executeBindings later copies the bean's values
 * into those views. A long of dirty bits, guarded by synchronizing on this binding, links these
 * steps: 0x1 means the bean was replaced and 0x2 means a full refresh was requested. Views are
 * written only when one of those two bits is set. The static inflate and bind methods create
 * instances for the list_item_customer layout.
 */
package com.calbero.crmapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.adapters.Converters;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calbero.crmapp.R;
import com.calbero.crmapp.workspace.customer.customerlist.CustomerListBean;

public class ListItemCustomerBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Puts the contact_person view id into slot 8, so mapBindings finds that view by its id
        // rather than by a binding tag; for that reason it is the one view whose tag the
        // constructor leaves alone.
        sViewsWithIds.put(R.id.contact_person, 8);
    }
    // views
    @NonNull
    public final android.widget.TextView contactPerson;
    @NonNull
    public final android.widget.TextView expireDate;
    @NonNull
    public final android.widget.TextView lastVisitDate;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    public final android.widget.TextView renewalStatus;
    @NonNull
    public final android.widget.TextView tvCustomer;
    // variables
    @Nullable
    private CustomerListBean mData;

    /**
     * The 0 passed to super registers no observable fields. mapBindings fills a 9-slot array in
     * the layout's view numbering, and each tag-found view then has its tag cleared. setRootTag
     * stores this binding on the root view, and invalidateAll schedules the first full pass.
     */
    public ListItemCustomerBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.contactPerson = (android.widget.TextView) bindings[8];
        this.expireDate = (android.widget.TextView) bindings[6];
        this.expireDate.setTag(null);
        this.lastVisitDate = (android.widget.TextView) bindings[4];
        this.lastVisitDate.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.renewalStatus = (android.widget.TextView) bindings[2];
        this.renewalStatus.setTag(null);
        this.tvCustomer = (android.widget.TextView) bindings[1];
        this.tvCustomer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces the all-ones start value from the field
                // initializer with just the full-refresh bit; 0x2 lies inside the 0x3 mask, so the
                // next executeBindings rewrites every bound view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the 0x1 left by setData before the
            // rebind runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the id this binding accepts for its data variable, and any other id returns false
        // without changing anything. A value of the wrong type fails the cast with a
        // ClassCastException.
        if (9 == variableId) {
            setData((com.calbero.crmapp.workspace.customer.customerlist.CustomerListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The bean is stored before the 0x1 bit is raised, so the rebind started by requestRebind
     * reads the new value; null is accepted and hides the optional fields (see executeBindings).
     */
    public void setData(@Nullable CustomerListBean data) {
        this.mData = data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Nullable
    public CustomerListBean getData() {
        return mData;
    }

    /**
     * No observable fields are registered, so this always reports no change; edits made inside the
     * current bean reach the views only through another setData or invalidateAll.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        java.lang.String dataXyzt = null;
        java.lang.String dataFwqxZ = null;
        int dataXyztEmptyGone = 0;
        int dataRenewaledColor = 0;
        int dataFwqxNullGone = 0;
        java.lang.String dataQyzName = null;
        java.lang.String dataRenewaledStatusText = null;
        boolean dataRenewaled = false;
        com.calbero.crmapp.workspace.customer.customerlist.CustomerListBean data = mData;
        java.lang.String dataVisitDate = null;
        java.lang.String dataFormatExpireMonth = null;
        int dataVisitDateNullGone = 0;
        java.lang.String dataKhMc = null;

        if ((dirtyFlags & 0x3L) != 0) {



            // With a null bean every local keeps its default: all strings are null and renewaled
            // is false. Traced through, the renewal label gets the not-renewed text and the second
            // color, a null xyzt counts as empty so renewalStatus is GONE, and null fwqxZ and
            // visitDate hide the expiry and visit views.
            if (data != null) {
                // read data.xyzt
                dataXyzt = data.getXyzt();
                // read data.fwqxZ
                dataFwqxZ = data.getFwqxZ();
                // read data.qyzName
                dataQyzName = data.getQyzName();
                // read data.renewaled
                dataRenewaled = data.isRenewaled();
                // read data.visitDate
                dataVisitDate = data.getVisitDate();
                // read data.formatExpireMonth()
                dataFormatExpireMonth = data.formatExpireMonth();
                // read data.khMc
                dataKhMc = data.getKhMc();
            }


            if ((dirtyFlags & 0x3L) != 0) {
                // renewaled picks both the status text resource and the background color. These
                // extra bits only record the chosen branch in the local copy, and the view writes
                // test just the low two bits.
                if (dataRenewaled) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x100L;
                }
            }


            // read TextUtils.isEmpty(data.xyzt)
            boolean dataXyztEmpty = android.text.TextUtils.isEmpty(dataXyzt);
            // read data.fwqxZ == null
            boolean dataFwqxNull = (dataFwqxZ) == (null);
            // read data.renewaled ? 0xff74abf5 : 0xffaab9ca
            dataRenewaledColor = ((dataRenewaled) ? (0xff74abf5) : (0xffaab9ca));
            // read data.renewaled ? @string/customer_status_renewal_already : @string/customer_status_renewal_not
            dataRenewaledStatusText = ((dataRenewaled) ? (renewalStatus.getResources().getString(R.string.customer_status_renewal_already)) : (renewalStatus.getResources().getString(R.string.customer_status_renewal_not)));
            // read data.visitDate == null
            boolean dataVisitDateNull = (dataVisitDate) == (null);
            if ((dirtyFlags & 0x3L) != 0) {
                if (dataXyztEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (dataFwqxNull) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


            if ((dirtyFlags & 0x3L) != 0) {
                if (dataVisitDateNull) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


            // read TextUtils.isEmpty(data.xyzt) ? View.GONE : View.VISIBLE
            dataXyztEmptyGone = ((dataXyztEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read data.fwqxZ == null ? View.GONE : View.VISIBLE
            dataFwqxNullGone = ((dataFwqxNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read data.visitDate == null ? View.GONE : View.VISIBLE
            dataVisitDateNullGone = ((dataVisitDateNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }

        // Views are paired on one visibility. expireDate and mboundView7 show only when fwqxZ is
        // non-null, although mboundView7's text comes from formatExpireMonth(). lastVisitDate and
        // mboundView5 show only when visitDate is non-null. For example, a null visitDate makes
        // both visit views GONE while mboundView5 text is set to null. renewalStatus is hidden
        // when xyzt is null or empty, yet its text and background are still set.
        if ((dirtyFlags & 0x3L) != 0) {

            this.expireDate.setVisibility(dataFwqxNullGone);
            this.lastVisitDate.setVisibility(dataVisitDateNullGone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataQyzName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, dataVisitDate);
            this.mboundView5.setVisibility(dataVisitDateNullGone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, dataFormatExpireMonth);
            this.mboundView7.setVisibility(dataFwqxNullGone);
            this.renewalStatus.setVisibility(dataXyztEmptyGone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.renewalStatus, dataRenewaledStatusText);
            // Converters wraps the ARGB int in a color drawable so it can serve as the background.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.renewalStatus, Converters.convertColorToDrawable(dataRenewaledColor));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCustomer, dataKhMc);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ListItemCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the binding attached to its root.
        return DataBindingUtil.<ListItemCustomerBinding>inflate(inflater, R.layout.list_item_customer, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ListItemCustomerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemCustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the root tag
        // check still applies.
        return bind(inflater.inflate(R.layout.list_item_customer, null, false), bindingComponent);
    }

    @NonNull
    public static ListItemCustomerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemCustomerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root view tagged with this layout's tag string is accepted; any other view,
        // including an untagged one, gets a RuntimeException that includes the tag it found.
        if (!"layout/list_item_customer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemCustomerBinding(bindingComponent, view);
    }
}
