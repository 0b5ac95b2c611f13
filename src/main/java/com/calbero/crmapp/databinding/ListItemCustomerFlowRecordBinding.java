/*
 * Fills three text views of one flow record row from a CustomerFlowBean: time, content, and a
 * now-position line built from a string resource plus toEmpMcO. setData sets bit 0x1 and schedules
 * a rebind. executeBindings copies and clears the flags under the lock, reads the bean once and
 * writes all three texts. The connector views and the circle are found by id and exposed unbound.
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
 * Binds a CustomerFlowBean to one row of the flow record timeline. The connecting lines and
 * the circle are left to the adapter.
 */
public class ListItemCustomerFlowRecordBinding extends ViewDataBinding {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the three unbound views slots 4 to 6, after the root and the three tagged text views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line_top, 4);
        sViewsWithIds.put(R.id.iv_circle, 5);
        sViewsWithIds.put(R.id.line_bottom, 6);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivCircle;
    /**
     * lineBottom and lineTop are plain Views reached by id; nothing in this binding changes them.
     */
    @NonNull
    public final android.view.View lineBottom;
    @NonNull
    public final android.view.View lineTop;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.TextView tvNowPos;
    @NonNull
    public final android.widget.TextView tvTime;
    // variables
    @Nullable
    private com.calbero.crmapp.workspace.customerflow.list.CustomerFlowBean mData;
    /**
     * Starts with all bits set, so pending work is reported before invalidateAll narrows it to
     * 0x2.
     */
    private long mDirtyFlags = -1L;

    public ListItemCustomerFlowRecordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 passed up means no observable fields, so onFieldChange has nothing to handle.
        super(bindingComponent, root, 0);
        // Seven slots: 0 is the root, 1 to 3 are time, content and now-position, and 4 to 6 come
        // from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ivCircle = (android.widget.ImageView) bindings[5];
        // Id-found views have no binding tag, so only the four tagged views have their tag cleared
        // below.
        this.lineBottom = (android.view.View) bindings[6];
        this.lineTop = (android.view.View) bindings[4];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContent = (android.widget.TextView) bindings[2];
        this.tvContent.setTag(null);
        this.tvNowPos = (android.widget.TextView) bindings[3];
        this.tvNowPos.setTag(null);
        this.tvTime = (android.widget.TextView) bindings[1];
        this.tvTime.setTag(null);
        // Stores this binding on the root for later lookup.
        setRootTag(root);
        // Makes the first pass write all three texts even when setData is never called.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x2, which may drop a pending 0x1. The mask 0x3 still covers both
     * bits, so no update is lost.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Uses the same lock as the code that sets and clears the bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 9 is recognised and passed to setData. Other ids return false, and a value of the
     * wrong type throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setData((com.calbero.crmapp.workspace.customerflow.list.CustomerFlowBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the bean, then sets bit 0x1 so the scheduled pass rewrites all three texts.
     */
    public void setData(@Nullable com.calbero.crmapp.workspace.customerflow.list.CustomerFlowBean Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Nullable
    public com.calbero.crmapp.workspace.customerflow.list.CustomerFlowBean getData() {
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
        long dirtyFlags = 0;
        // Zeroing the flags in the same locked step lets a concurrent setData bring a further
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // One read of mData keeps the three texts from the same bean.
        com.calbero.crmapp.workspace.customerflow.list.CustomerFlowBean data = mData;
        java.lang.String dataBz = null;
        java.lang.String dataToEmpMcO = null;
        java.lang.String dataToEmpMcOText = null;
        java.lang.String dataDate = null;

        // Runs after setData (0x1) or invalidateAll (0x2). For example, 0x2 & 0x3 = 2 on the first
        // pass.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null bean, bz, toEmpMcO and date all stay null.
                if (data != null) {
                    // read data.bz
                    dataBz = data.getBz();
                    // read data.toEmpMcO
                    dataToEmpMcO = data.getToEmpMcO();
                    // read data.date
                    dataDate = data.getDate();
                }
            // Built outside the null check, so it runs for a null bean too. Java string
            // concatenation writes a null operand as the text null after the resource prefix. The
            // prefix is read from tvNowPos's resources on every pass.
            dataToEmpMcOText = (tvNowPos.getResources().getString(R.string.customer_flow_now_position)) + (dataToEmpMcO);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, dataBz);
            // Shows the prefix and the toEmpMcO value together in one view.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNowPos, dataToEmpMcOText);
            // The date string is shown exactly as the bean returns it.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, dataDate);
        }
    }

    /**
     * Uses DataBindingUtil's default component.
     */
    @NonNull
    public static ListItemCustomerFlowRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemCustomerFlowRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates and binds; attachToRoot true also adds the row to root.
        return DataBindingUtil.<ListItemCustomerFlowRecordBinding>inflate(inflater, R.layout.list_item_customer_flow_record, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListItemCustomerFlowRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemCustomerFlowRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from a container, and then
        // checks the tag in bind.
        return bind(inflater.inflate(R.layout.list_item_customer_flow_record, null, false), bindingComponent);
    }
    @NonNull
    public static ListItemCustomerFlowRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemCustomerFlowRecordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag with the _0 suffix. Any other tag throws a
        // RuntimeException, including the null that the constructor leaves on a root it has
        // already bound.
        if (!"layout/list_item_customer_flow_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemCustomerFlowRecordBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
