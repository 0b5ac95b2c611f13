/*
 * Fills one intention-list row by copying seven String getters of an IntentionDetailBean into
 * seven TextViews in slots 1 to 7. Callers get an instance from inflate or bind, which reach the
 * constructor. setData stores the bean, sets flag 0x1 and requests a rebind. executeBindings then
 * takes and clears the flags under the object lock. There is a single data flag, so any setData or
 * invalidateAll rewrites all seven views together.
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
 * Binds an IntentionDetailBean to one row of the intention customer list.
 */
public class ListItemIntentionDetailBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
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
    // variables
    @Nullable
    private com.calbero.crmapp.sale.intentioncustomer.IntentionDetailBean mData;
    /**
     * Begins with all bits set, so hasPendingBindings is true until the first executeBindings
     * runs.
     */
    private long mDirtyFlags = -1L;

    public ListItemIntentionDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 8 slots: the root LinearLayout at 0 and one TextView per bean property at 1 to 7.
        // sViewsWithIds is null because every view here is bound.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each bound view's layout tag is cleared after it is mapped. The cleared root tag makes a
        // repeat bind on the same view fail.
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
        setRootTag(root);
        // Queues the first full pass, so all seven fields are written (null when no bean is set)
        // even if setData never comes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x2 alone triggers every setText below, so overwriting a pending 0x1 loses
                // nothing.
                mDirtyFlags = 0x2L;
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
        if (9 == variableId) {
            // A variable of another type under id 9 throws ClassCastException at this cast.
            setData((com.calbero.crmapp.sale.intentioncustomer.IntentionDetailBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable com.calbero.crmapp.sale.intentioncustomer.IntentionDetailBean Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Id 9 matches the one setVariable routes to setData.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Nullable
    public com.calbero.crmapp.sale.intentioncustomer.IntentionDetailBean getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and reset share the lock with setData and invalidateAll. A flag set during
            // this pass is either consumed now or left for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calbero.crmapp.sale.intentioncustomer.IntentionDetailBean data = mData;
        java.lang.String dataCustName = null;
        java.lang.String dataZxztMc = null;
        java.lang.String dataLxr = null;
        java.lang.String dataMphone = null;
        java.lang.String dataDistrict = null;
        java.lang.String dataKhlyMc = null;
        java.lang.String dataZcrq = null;

        // The mask 0x3 covers both the data flag and the full-refresh flag. A pending value of
        // 0x1, 0x2 or 0x3 all lead to the same seven reads.
        if ((dirtyFlags & 0x3L) != 0) {

                // When mData is null, every local keeps its null default and each TextView is
                // cleared through setText.
                if (data != null) {
                    // read data.custName
                    dataCustName = data.getCustName();
                    // read data.zxztMc
                    dataZxztMc = data.getZxztMc();
                    // read data.lxr
                    dataLxr = data.getLxr();
                    // read data.mphone
                    dataMphone = data.getMphone();
                    // read data.district
                    dataDistrict = data.getDistrict();
                    // read data.khlyMc
                    dataKhlyMc = data.getKhlyMc();
                    // read data.zcrq
                    dataZcrq = data.getZcrq();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, dataCustName);
            // The slots map one to one: custName to 1, zxztMc to 2, lxr to 3, mphone to 4,
            // district to 5, khlyMc to 6 and zcrq to 7. Reordering views in the layout means
            // changing these pairs.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataZxztMc);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataLxr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, dataMphone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, dataDistrict);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, dataKhlyMc);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, dataZcrq);
        }
    }

    @NonNull
    public static ListItemIntentionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemIntentionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with the caller's parent and attach choice.
        return DataBindingUtil.<ListItemIntentionDetailBinding>inflate(inflater, R.layout.list_item_intention_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListItemIntentionDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemIntentionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then relies on bind to validate the root tag before building
        // the binding.
        return bind(inflater.inflate(R.layout.list_item_intention_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ListItemIntentionDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemIntentionDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag, including a root this class
        // has already bound.
        if (!"layout/list_item_intention_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemIntentionDetailBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
