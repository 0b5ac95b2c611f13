/*
 * Shows one order's header and passes the order on to whichever cooperation-detail stub has been
 * inflated. Callers set an OrdersDetailBean and a click listener. Each setter records a dirty bit
 * and asks for a rebind. executeBindings later reads those bits, copies three strings into the
 * header text views, attaches the listener to the customer and contract-number views, and hands
 * the bean to every inflated stub binding. Bit 0x4, set by invalidateAll, stands for everything,
 * so the first pass after construction writes all views. The static inflate and bind methods are
 * the entry points, and each one ends in the constructor.
 */
package com.calbero.crmapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calbero.crmapp.R;
import com.calbero.crmapp.home.orders.ordersdetail.OrdersDetailBean;

/**
 * Binds the order detail screen. The header shows the customer, the contract number and the
 * approval status and takes the click listener on the first two. The details for each kind of
 * cooperation live in three ViewStubs; once the activity inflates one, its binding receives the
 * same data.
 */
public class ActivityOrdersDetailBinding extends ViewDataBinding {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array, for views that are found by id rather than
     * by binding tag; slots 4 to 9 come from here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 4);
        sViewsWithIds.put(R.id.layout_loading, 5);
        sViewsWithIds.put(R.id.nsv_orders, 6);
        sViewsWithIds.put(R.id.vs_directly, 7);
        sViewsWithIds.put(R.id.vs_joining_trader, 8);
        sViewsWithIds.put(R.id.vs_jointly_owned, 9);
    }
    // views
    @NonNull
    public final com.weavey.loading.lib.LoadingLayout layoutLoading;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    public final android.support.v4.widget.NestedScrollView nsvOrders;
    @NonNull
    public final com.calbero.android.library.widget.TitleBar titleBar;
    @NonNull
    public final android.widget.TextView tvContractNo;
    @NonNull
    public final android.widget.TextView tvCustomer;
    @NonNull
    public final ViewStubProxy vsDirectly;
    @NonNull
    public final ViewStubProxy vsJoiningTrader;
    @NonNull
    public final ViewStubProxy vsJointlyOwned;
    // variables
    @Nullable
    private OrdersDetailBean mData;
    @Nullable
    private android.view.View.OnClickListener mOnClick;
    private long mDirtyFlags = -1L;

    public ActivityOrdersDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The array has ten slots, 0 to 9. Slots 0 to 3 hold the root and the three views with
        // binding expressions, which mapBindings finds by their tags; the rest are filled through
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.layoutLoading = (com.weavey.loading.lib.LoadingLayout) bindings[5];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The tag is cleared once the view is mapped, and the same is done for every view that
        // carries an expression.
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.nsvOrders = (android.support.v4.widget.NestedScrollView) bindings[6];
        this.titleBar = (com.calbero.android.library.widget.TitleBar) bindings[4];
        this.tvContractNo = (android.widget.TextView) bindings[2];
        this.tvContractNo.setTag(null);
        this.tvCustomer = (android.widget.TextView) bindings[1];
        this.tvCustomer.setTag(null);
        // The proxies must know this binding: when a stub inflates they bind the new view with its
        // component and then rebind this binding, which passes the data on.
        this.vsDirectly = new ViewStubProxy((android.view.ViewStub) bindings[7]);
        this.vsDirectly.setContainingBinding(this);
        this.vsJoiningTrader = new ViewStubProxy((android.view.ViewStub) bindings[8]);
        this.vsJoiningTrader.setContainingBinding(this);
        this.vsJointlyOwned = new ViewStubProxy((android.view.ViewStub) bindings[9]);
        this.vsJointlyOwned.setContainingBinding(this);
        setRootTag(root);
        // Marks everything dirty so the first rebind writes the text and the listeners even if no
        // setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough here, because 0x4 lies inside both masks,
                // 0x5 and 0x6, that executeBindings tests.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, telling the caller the variable does not belong to this
        // layout. A value of the wrong type under either id fails the cast with
        // ClassCastException.
        if (9 == variableId) {
            setData((OrdersDetailBean) variable);
        }
        else if (12 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable OrdersDetailBean Data) {
        this.mData = Data;
        synchronized(this) {
            // Bit 0x1 selects the text and stub updates in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Nullable
    public OrdersDetailBean getData() {
        return mData;
    }

    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // Bit 0x2 selects only the listener update, so changing the listener does not rewrite
            // the text views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Nullable
    public android.view.View.OnClickListener getOnClick() {
        return mOnClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change arrives through the setters and
        // this always reports false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and zeroed under the lock. A setter that runs during binding
            // therefore sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OrdersDetailBean data = mData;
        android.view.View.OnClickListener onClick = mOnClick;
        java.lang.String dataCustName = null;
        java.lang.String dataZzhtContractId = null;
        java.lang.String dataShStatus = null;

        // Worked example: after setData alone the flags are 0x1. Since 0x1 & 0x5 is 1, this block
        // runs, while 0x1 & 0x6 is 0, so the listener block is skipped. After invalidateAll, both
        // masks match 0x4.
        if ((dirtyFlags & 0x5L) != 0) {

                // With null data all three strings stay null, and the header text views are set
                // with null.
                if (data != null) {
                    // read data.custName
                    dataCustName = data.getCustName();
                    // read data.zzhtContractId
                    dataZzhtContractId = data.getZzhtContractId();
                    // read data.shStatus
                    dataShStatus = data.getShStatus();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataShStatus);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContractNo, dataZzhtContractId);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCustomer, dataCustName);
            // Only the bean is passed on, under the same id that setVariable routes to setData;
            // the listener is not shared with the stubs. Stubs that are not inflated yet are
            // skipped.
            if (this.vsDirectly.isInflated()) this.vsDirectly.getBinding().setVariable(9, data);
            if (this.vsJoiningTrader.isInflated()) this.vsJoiningTrader.getBinding().setVariable(9, data);
            if (this.vsJointlyOwned.isInflated()) this.vsJointlyOwned.getBinding().setVariable(9, data);
        }
        // Worked example: setOnClick alone leaves 0x2, and 0x2 & 0x6 is 2, so only this block runs
        // and the text stays as it was.
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            this.tvContractNo.setOnClickListener(onClick);
            // A null listener replaces any earlier one on both views.
            this.tvCustomer.setOnClickListener(onClick);
        }
        // This runs outside the flag checks. Every pass of this binding therefore also runs the
        // pending work of each inflated stub binding immediately.
        if (vsDirectly.getBinding() != null) {
            executeBindingsOn(vsDirectly.getBinding());
        }
        if (vsJoiningTrader.getBinding() != null) {
            executeBindingsOn(vsJoiningTrader.getBinding());
        }
        if (vsJointlyOwned.getBinding() != null) {
            executeBindingsOn(vsJointlyOwned.getBinding());
        }
    }

    @NonNull
    public static ActivityOrdersDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; the four-argument overload lets a caller supply
        // its own.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrdersDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityOrdersDetailBinding>inflate(inflater, R.layout.activity_orders_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityOrdersDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrdersDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then binds, so the result is not attached to any container.
        return bind(inflater.inflate(R.layout.activity_orders_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityOrdersDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityOrdersDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout's root carries this tag. A view from any other layout is rejected with a
        // RuntimeException before the constructor can mis-cast its children.
        if (!"layout/activity_orders_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrdersDetailBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): onClick
        flag 2 (0x4L): null
    flag mapping end*/
}
