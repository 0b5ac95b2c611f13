/*
 * Keeps nine text views of the jointly owned order detail in step with one OrdersDetailBean. A new
 * bean goes through setData, which sets dirty bit 0x1 and asks for a rebind. executeBindings then
 * copies and clears the bits under the object's lock, reads the nine string getters from a single
 * snapshot of the bean, and writes them to the views that the constructor collected. Inflating or
 * binding always marks the binding dirty, so the views are filled on the first pass even if no
 * bean is set. bind rejects any view whose root tag is not this layout's.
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
import android.view.ViewGroup;

import com.calbero.crmapp.R;

/**
 * Binds the OrdersDetailBean to the details shown for a jointly owned contract. It is bound when
 * ActivityOrdersDetailBinding inflates its ViewStub, which then passes the data on.
 */
public class LayoutOrdersDetailForJointlyOwnedBinding extends ViewDataBinding {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because none of the ten views is reached by id; every slot comes from a binding tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundViewi is slot i of the bindings array; views 1 to 9 take, in order, the company name,
     * amount, xxje, fycb, contract time, qdRq, qdrMc, department and refund strings.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // variables
    @Nullable
    private com.calbero.crmapp.home.orders.ordersdetail.OrdersDetailBean mData;
    /**
     * All bits set at first, so the binding reports pending work from the moment the field is
     * initialised.
     */
    private long mDirtyFlags = -1L;

    public LayoutOrdersDetailForJointlyOwnedBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 passed up means there are no observable fields, which leaves onFieldChange with
        // nothing to do.
        super(bindingComponent, root, 0);
        // Collects ten views: index 0 is the root LinearLayout and 1 to 9 are text views. A
        // different view type in the layout makes the casts throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root so it can be recovered from the view.
        setRootTag(root);
        // Makes the first executeBindings write all nine views; if setData never runs, they
        // receive null and show empty.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x2, which may clear a pending 0x1; the mask 0x3 in
     * executeBindings covers both bits, so the bean is still shown.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Only schedules the pass; the views are not touched on this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Shares the lock with the writers of mDirtyFlags, so the value seen is current.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 9 goes to setData and every other id returns false. Passing something other than an
     * OrdersDetailBean for id 9 throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setData((com.calbero.crmapp.home.orders.ordersdetail.OrdersDetailBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Assigns the bean before raising bit 0x1, so the pass that the bit brings always sees the new
     * bean.
     */
    public void setData(@Nullable com.calbero.crmapp.home.orders.ordersdetail.OrdersDetailBean Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells callbacks registered on this binding that variable 9 changed, then schedules the
        // rebind.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Nullable
    public com.calbero.crmapp.home.orders.ordersdetail.OrdersDetailBean getData() {
        return mData;
    }

    /**
     * Always false, because no observable field was registered.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags in one locked step means changes made while the views are
        // written set new bits and bring another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // One read of mData keeps the nine values from a single bean even if it is replaced
        // mid-pass.
        com.calbero.crmapp.home.orders.ordersdetail.OrdersDetailBean data = mData;
        java.lang.String dataGsName = null;
        java.lang.String dataJe = null;
        java.lang.String dataXxje = null;
        java.lang.String dataFycb = null;
        java.lang.String dataContractTime = null;
        java.lang.String dataQdRq = null;
        java.lang.String dataQdrMc = null;
        java.lang.String dataBelongDepMc = null;
        java.lang.String dataIsRefund = null;

        // Runs when the data bit 0x1 or the full-invalidate bit 0x2 is set. For example, flags 0x1
        // & 0x3 = 1 after setData, so the bean is read.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null bean leaves every local null, so every view is cleared.
                if (data != null) {
                    // read data.gsName
                    dataGsName = data.getGsName();
                    // read data.je
                    dataJe = data.getJe();
                    // read data.xxje
                    dataXxje = data.getXxje();
                    // read data.fycb
                    dataFycb = data.getFycb();
                    // read data.contractTime
                    dataContractTime = data.getContractTime();
                    // read data.qdRq
                    dataQdRq = data.getQdRq();
                    // read data.qdrMc
                    dataQdrMc = data.getQdrMc();
                    // read data.belongDepMc
                    dataBelongDepMc = data.getBelongDepMc();
                    // read data.isRefund
                    dataIsRefund = data.isRefund();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataGsName);
            // All nine views are written together on any dirty pass; setText leaves a view alone
            // when its text already equals the new value.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataJe);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataXxje);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataFycb);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, dataContractTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, dataQdRq);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, dataQdrMc);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, dataBelongDepMc);
            // isRefund yields a String, and it is shown unchanged.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, dataIsRefund);
        }
    }

    /**
     * Uses DataBindingUtil's default component.
     */
    @NonNull
    public static LayoutOrdersDetailForJointlyOwnedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutOrdersDetailForJointlyOwnedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates the binding; with attachToRoot true the
        // view is also added to root.
        return DataBindingUtil.<LayoutOrdersDetailForJointlyOwnedBinding>inflate(inflater, R.layout.layout_orders_detail_for_jointly_owned, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LayoutOrdersDetailForJointlyOwnedBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutOrdersDetailForJointlyOwnedBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and checks the root's tag through bind.
        return bind(inflater.inflate(R.layout.layout_orders_detail_for_jointly_owned, null, false), bindingComponent);
    }
    @NonNull
    public static LayoutOrdersDetailForJointlyOwnedBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LayoutOrdersDetailForJointlyOwnedBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged with this layout's name and the _0 suffix is accepted. A foreign
        // view, or a root whose tag the constructor has already cleared, throws a
        // RuntimeException.
        if (!"layout/layout_orders_detail_for_jointly_owned_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutOrdersDetailForJointlyOwnedBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
