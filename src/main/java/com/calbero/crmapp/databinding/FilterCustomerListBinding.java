/*
 * Binds the filter_customer_list layout: a FrameLayout root holding a LinearLayout, a GridView, a
 * ListView and two buttons. The single variable, an OnClickListener set through setOnClick or
 * setVariable id 12, is stored and then attached to both buttons in executeBindings. Bit 0x1 marks
 * a listener change and 0x2 a full refresh. The static factories inflate the layout or accept an
 * existing view, and they check the root tag before constructing the binding.
 */
package com.calbero.crmapp.databinding;

import android.view.View;

import com.calbero.crmapp.R;

public class FilterCustomerListBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 to 5 are found by id. Slot 0 (the root) and slots 1 and 2 (the buttons) are found by
     * tag, and their tags are cleared below.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_content, 3);
        sViewsWithIds.put(R.id.gv_page_count, 4);
        sViewsWithIds.put(R.id.lv_tax_counselor, 5);
    }
    @android.support.annotation.NonNull
    public final android.widget.Button btnConfirm;
    @android.support.annotation.NonNull
    public final android.widget.Button btnReset;
    @android.support.annotation.NonNull
    public final android.widget.GridView gvPageCount;
    @android.support.annotation.NonNull
    public final android.widget.LinearLayout llContent;
    @android.support.annotation.NonNull
    public final android.widget.ListView lvTaxCounselor;
    @android.support.annotation.NonNull
    private final android.widget.FrameLayout mboundView0;
    @android.support.annotation.Nullable
    private android.view.View.OnClickListener mOnClick;

    public FilterCustomerListBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        // 0 observed fields, so onFieldChange has nothing to react to and returns false.
        super(bindingComponent, root, 0);
        // Six slots, one past the highest index 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnConfirm = (android.widget.Button) bindings[2];
        this.btnConfirm.setTag(null);
        this.btnReset = (android.widget.Button) bindings[1];
        this.btnReset.setTag(null);
        this.gvPageCount = (android.widget.GridView) bindings[4];
        this.llContent = (android.widget.LinearLayout) bindings[3];
        this.lvTaxCounselor = (android.widget.ListView) bindings[5];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-refresh bit, and the 0x3 mask in executeBindings includes it, so the
            // first pass sets the button listeners even if setOnClick was never called.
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
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        boolean variableSet = true;
        // 12 is the listener id that setOnClick also passes to notifyPropertyChanged. Any other id
        // returns false, and a value of the wrong type throws ClassCastException.
        if (12 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the listener before taking the lock, sets 0x1, notifies observers and schedules a
     * pass. Repeating the same listener still triggers a pass.
     */
    public void setOnClick(@android.support.annotation.Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @android.support.annotation.Nullable
    public android.view.View.OnClickListener getOnClick() {
        return mOnClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the flags and resets them inside the lock, so a setOnClick call made during the
        // pass marks the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;
        // Either bit triggers the update. For example, after construction the flags are 0x2, and
        // 0x2 & 0x3 = 2, so both buttons receive mOnClick, which is null if no listener has been
        // set yet.
        if ((dirtyFlags & 0x3L) != 0) {
            this.btnConfirm.setOnClickListener(onClick);
            this.btnReset.setOnClickListener(onClick);
        }
    }

    @android.support.annotation.NonNull
    public static FilterCustomerListBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FilterCustomerListBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, optionally attaches it to root, and builds the
        // binding.
        return android.databinding.DataBindingUtil.<FilterCustomerListBinding>inflate(inflater, R.layout.filter_customer_list, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static FilterCustomerListBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FilterCustomerListBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the result is detached, and then routes it through the tag
        // check in bind.
        return bind(inflater.inflate(R.layout.filter_customer_list, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static FilterCustomerListBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static FilterCustomerListBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/filter_customer_list_0" is accepted. Any other tag, or null,
        // makes equals return false, and this throws.
        if (!"layout/filter_customer_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FilterCustomerListBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): null
    flag mapping end*/
}
