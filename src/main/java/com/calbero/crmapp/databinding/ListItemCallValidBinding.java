/*
 * Binds one valid-call list row to a CallValidBean. The company name goes to tvCompany, yxwhSc
 * passed through NumberFormatUtils.secondToTime goes to tvCallTime, and yxwhCount, comma-formatted
 * and followed by the getCountU text, goes to tvCallValid. setData and invalidateAll set dirty
 * bits under a lock and request a rebind, and executeBindings takes and clears them before
 * recomputing all three texts. callValid, callTime and line are id-only views that the binding
 * never writes to, and the static helpers inflate list_item_call_valid or wrap a view carrying its
 * root tag.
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
import com.calbero.crmapp.sale.callvalid.CallValidBean;

public class ListItemCallValidBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.line, 4);
        sViewsWithIds.put(R.id.call_valid, 5);
        sViewsWithIds.put(R.id.call_time, 6);
    }

    @NonNull
    public final TextView callTime;
    @NonNull
    public final TextView callValid;
    @NonNull
    public final View line;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final TextView tvCallTime;
    @NonNull
    public final TextView tvCallValid;
    @NonNull
    public final TextView tvCompany;
    @Nullable
    private CallValidBean mData;
    // 0x1L: data changed, 0x2L: full invalidation
    private long mDirtyFlags = -1L;

    public ListItemCallValidBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots, one for each index cast below.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.callTime = (TextView) bindings[6];
        this.callValid = (TextView) bindings[5];
        this.line = (View) bindings[4];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Only the root and the bound text views have their layout tags cleared; id-only views
        // keep theirs.
        this.rootLayout.setTag(null);
        this.tvCallTime = (TextView) bindings[3];
        this.tvCallTime.setTag(null);
        this.tvCallValid = (TextView) bindings[2];
        this.tvCallValid.setTag(null);
        this.tvCompany = (TextView) bindings[1];
        this.tvCompany.setTag(null);
        // Links this binding to the root view so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replacing the mask with 0x2 loses nothing, since any set bit already rewrites all
            // three texts.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True for any set bit, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 9 is accepted, routed to setData; any other id returns false and the value is
        // ignored.
        if (9 == variableId) {
            setData((CallValidBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Several calls before the pass runs set the same bit, so only the last bean is shown.
     */
    public void setData(@Nullable CallValidBean Data) {
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public CallValidBean getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed inside the lock, so a setData during this pass schedules
        // another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataYxwhCount = null;
        java.lang.String commaformatStringDataYxwhCount = null;
        com.calbero.crmapp.sale.callvalid.CallValidBean data = mData;
        java.lang.String tvCallValidJavaLangStringComCalberoCrmappUtilBindingUtilsgetCountU = null;
        java.lang.String dataYxwhSc = null;
        java.lang.String dataGsName = null;
        java.lang.String commasecondToTimeDataYxwhSc = null;

        // Either bit recomputes all three texts; with null data the two formatting calls still run
        // and receive null.
        if ((dirtyFlags & 0x3L) != 0) {
            // read com.calbero.crmapp.util.BindingUtils.getCountU()
            tvCallValidJavaLangStringComCalberoCrmappUtilBindingUtilsgetCountU = com.calbero.crmapp.util.BindingUtils.getCountU();


            if (data != null) {
                // read data.gsName
                dataGsName = data.getGsName();
                // read data.yxwhSc
                dataYxwhSc = data.getYxwhSc();
                // read data.yxwhCount
                dataYxwhCount = data.getYxwhCount();
            }

            // read NumberFormatUtils.secondToTime(data.yxwhSc)
            commasecondToTimeDataYxwhSc = com.calbero.crmapp.util.NumberFormatUtils.secondToTime(dataYxwhSc);
            // read NumberFormatUtils.formatWithComma(data.yxwhCount)
            commaformatStringDataYxwhCount = com.calbero.crmapp.util.NumberFormatUtils.formatWithComma(dataYxwhCount);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCallTime, commasecondToTimeDataYxwhSc);
            // No separator is added, so the getCountU text follows the formatted count directly.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCallValid, commaformatStringDataYxwhCount + tvCallValidJavaLangStringComCalberoCrmappUtilBindingUtilsgetCountU);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCompany, dataGsName);
        }
    }

    @NonNull
    public static ListItemCallValidBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemCallValidBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ListItemCallValidBinding>inflate(inflater, com.calbero.crmapp.R.layout.list_item_call_valid, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ListItemCallValidBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemCallValidBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the tag check applies.
        return bind(inflater.inflate(com.calbero.crmapp.R.layout.list_item_call_valid, null, false), bindingComponent);
    }

    @NonNull
    public static ListItemCallValidBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemCallValidBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws a RuntimeException naming the found tag when the view is not the root of
        // list_item_call_valid.
        if (!"layout/list_item_call_valid_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemCallValidBinding(bindingComponent, view);
    }
}
