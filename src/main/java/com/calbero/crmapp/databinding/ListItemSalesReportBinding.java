/*
 * Binds one sales-report list row: the bean's send time goes into a time label, and a
 * caller-supplied click listener is attached to the report-content block. Two setters, one for the
 * bean and one for the listener, each set their own dirty bit and request a rebind.
 * executeBindings then updates only the views tied to the bits that changed. The content text view
 * is exposed for the caller and is never written here.
 */
package com.calbero.crmapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calbero.crmapp.R;
import com.calbero.crmapp.message.salesreport.SalesReportBean;

public class ListItemSalesReportBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only tvReportContent is found by id, at slot 3. Slots 1 and 2 come from binding tags because
     * executeBindings writes to them.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 is the bean, bit 2 is the click listener and bit 4 is a full refresh. Starting at -1
     * forces every view to be written on the first pass.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private SalesReportBean mData;
    @Nullable
    private View.OnClickListener mOnClick;
    @NonNull
    public final LinearLayout llReportContent;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView tvReportContent;
    @NonNull
    public final TextView tvReportTime;

    static {
        sViewsWithIds.put(R.id.tv_report_content, 3);
    }

    public ListItemSalesReportBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.llReportContent = (LinearLayout) bindings[2];
        this.llReportContent.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvReportContent = (TextView) bindings[3];
        this.tvReportTime = (TextView) bindings[1];
        this.tvReportTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 is included in both masks that executeBindings tests (5 and 6), so this one
            // bit refreshes the text and the listener together.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (9 == variableId) {
            setData((SalesReportBean) variable);
        } else if (12 == variableId) {
            setOnClick((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable SalesReportBean Data) {
        this.mData = Data;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public SalesReportBean getData() {
        return this.mData;
    }

    /**
     * Null is accepted and, on the next pass, removes any listener from llReportContent.
     */
    public void setOnClick(@Nullable View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getOnClick() {
        return this.mOnClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SalesReportBean data = this.mData;
        View.OnClickListener onClick = this.mOnClick;
        String sendTimeTv = null;
        // Mask 5 is the bean or full-refresh bit. A null bean leaves sendTimeTv null, and the
        // label is then cleared below.
        if (!((dirtyFlags & 5) == 0 || data == null)) {
            sendTimeTv = data.getSendTime();
        }
        // Mask 6 is the listener or full-refresh bit. For example, calling only setOnClick leaves
        // flags at 2: 2 & 6 = 2 rebinds the listener, while 2 & 5 = 0 leaves the time text alone.
        if ((dirtyFlags & 6) != 0) {
            // The listener goes on the content block rather than the row root, so taps outside
            // llReportContent do not reach it.
            this.llReportContent.setOnClickListener(onClick);
        }
        if ((dirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(this.tvReportTime, sendTimeTv);
        }
    }

    @NonNull
    public static ListItemSalesReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemSalesReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ListItemSalesReportBinding) DataBindingUtil.inflate(inflater, R.layout.list_item_sales_report, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ListItemSalesReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemSalesReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and relies on bind to check that the root carries this
        // layout's tag.
        return bind(inflater.inflate(R.layout.list_item_sales_report, null, false), bindingComponent);
    }

    @NonNull
    public static ListItemSalesReportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemSalesReportBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root from a different layout, or one already bound and untagged, is rejected with a
        // RuntimeException.
        if ("layout/list_item_sales_report_0".equals(view.getTag())) {
            return new ListItemSalesReportBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
