/*
 * Shows the detail fields of one CustomerInfo. Each of seven value text views gets one string read
 * from the data object, while the label views found by id are only held for direct access. setData
 * stores the object, marks bit 0x1 and asks for a rebind. executeBindings clears the flags, and
 * when the data bit or the full-refresh bit is set it reads all seven getters and writes them to
 * the views. No click listeners or observed fields are involved. Instances come from the static
 * inflate and bind methods, which reject a root without this layout's tag.
 */
package com.calbero.crmapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.calbero.crmapp.R;
import com.calbero.crmapp.workspace.customer.customerdetail.CustomerInfo;

public class FragmentCustomerInfoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.customer_source, 8);
        sViewsWithIds.put(R.id.website, 9);
        sViewsWithIds.put(R.id.trade, 10);
        sViewsWithIds.put(R.id.taxpayer_type, 11);
        sViewsWithIds.put(R.id.area, 12);
        sViewsWithIds.put(R.id.address, 13);
        sViewsWithIds.put(R.id.remark, 14);
    }

    /**
     * Bit 0x1 marks new data and 0x2 a full refresh. The -1 start value is overwritten to 0x2 by
     * invalidateAll in the constructor, and executeBindings resets it to 0 under the lock.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final TextView address;
    @NonNull
    public final TextView area;
    @NonNull
    public final TextView customerSource;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final TextView remark;
    @NonNull
    public final TextView taxpayerType;
    @NonNull
    public final TextView trade;
    @Nullable
    private CustomerInfo mData;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final TextView tvArea;
    @NonNull
    public final TextView tvCustomerSource;
    @NonNull
    public final TextView tvRemark;
    @NonNull
    public final TextView tvTaxpayerType;
    @NonNull
    public final TextView tvTrade;
    @NonNull
    public final TextView tvWebsite;
    @NonNull
    public final TextView website;

    public FragmentCustomerInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 15 slots cover indices 0 through 14 used below.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.address = (TextView) bindings[13];
        this.area = (TextView) bindings[12];
        this.customerSource = (TextView) bindings[8];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing these tags removes the markers mapBindings used to find the root and the bound
        // views.
        this.rootLayout.setTag(null);
        this.remark = (TextView) bindings[14];
        this.taxpayerType = (TextView) bindings[11];
        this.trade = (TextView) bindings[10];
        this.tvAddress = (TextView) bindings[6];
        this.tvAddress.setTag(null);
        this.tvArea = (TextView) bindings[5];
        this.tvArea.setTag(null);
        this.tvCustomerSource = (TextView) bindings[1];
        this.tvCustomerSource.setTag(null);
        this.tvRemark = (TextView) bindings[7];
        this.tvRemark.setTag(null);
        this.tvTaxpayerType = (TextView) bindings[4];
        this.tvTaxpayerType.setTag(null);
        this.tvTrade = (TextView) bindings[3];
        this.tvTrade.setTag(null);
        this.tvWebsite = (TextView) bindings[2];
        this.tvWebsite.setTag(null);
        this.website = (TextView) bindings[9];
        setRootTag(root);
        // Marks a full refresh so the first pass writes all seven texts even if setData is never
        // called. With mData still null, each text receives null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone passes the 0x3 mask in executeBindings, so no data bit is needed.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 9, the one setData passes to notifyPropertyChanged, is recognised. Every other
        // id returns false, and a non-CustomerInfo value fails the cast.
        if (9 == variableId) {
            setData((CustomerInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable CustomerInfo Data) {
        // Null is accepted. On the next pass all seven value views receive null.
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        // The rebind is scheduled rather than run here, and hasPendingBindings reports true until
        // it happens.
        super.requestRebind();
    }

    @Nullable
    public CustomerInfo getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared together under the lock. A setData call during this pass
        // therefore marks a new bit and triggers another pass instead of being dropped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String custLxMc = null;
        java.lang.String hyMc = null;
        java.lang.String ms = null;
        java.lang.String khlyMc = null;
        com.calbero.crmapp.workspace.customer.customerdetail.CustomerInfo Data = mData;
        java.lang.String internet = null;
        java.lang.String areaMc = null;
        java.lang.String address = null;

        // Example: the constructor leaves 0x2 and setData leaves 0x1, and either is non-zero
        // against 0x3, so all seven getters are read. With null Data every local stays null.
        if ((dirtyFlags & 0x3L) != 0) {


            if (Data != null) {
                // read Data.custLxMc
                custLxMc = Data.getCustLxMc();
                // read Data.hyMc
                hyMc = Data.getHyMc();
                // read Data.ms
                ms = Data.getMs();
                // read Data.khlyMc
                khlyMc = Data.getKhlyMc();
                // read Data.internet
                internet = Data.getInternet();
                // read Data.areaMc
                areaMc = Data.getAreaMc();
                // read Data.address
                address = Data.getAddress();
            }
        }
        // Same mask as the read block, so with no dirty bit set nothing is read and no view is
        // written.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddress, address);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvArea, areaMc);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCustomerSource, khlyMc);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvRemark, ms);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTaxpayerType, custLxMc);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTrade, hyMc);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvWebsite, internet);
        }
    }

    @NonNull
    public static FragmentCustomerInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCustomerInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates into the optional parent and attaches the result only when
        // attachToRoot is true.
        return android.databinding.DataBindingUtil.<FragmentCustomerInfoBinding>inflate(inflater, com.calbero.crmapp.R.layout.fragment_customer_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentCustomerInfoBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCustomerInfoBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then builds the binding from the new root through bind, which
        // checks its tag.
        return bind(inflater.inflate(com.calbero.crmapp.R.layout.fragment_customer_info, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentCustomerInfoBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentCustomerInfoBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root whose tag is not exactly this layout's string throws a RuntimeException, so a
        // view from another layout cannot be bound.
        if (!"layout/fragment_customer_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCustomerInfoBinding(bindingComponent, view);
    }

}
