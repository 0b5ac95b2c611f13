/*
 * Binds one customer flow list row to a CustomerFlowListBean. setData stores the bean and raises a
 * dirty bit, and executeBindings later writes the customer name, the time, two prefixed position
 * labels, a prefixed bz note and the visibility of the content block. The dirty bits live in one
 * long under a lock on this binding: 0x1 marks a new bean and 0x2 a full refresh. Views are
 * written only when either bit is set. The static inflate and bind methods create instances for
 * the list_item_customer_flow layout and check its root tag.
 */
package com.calbero.crmapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calbero.crmapp.R;
import com.calbero.crmapp.workspace.customerflow.list.CustomerFlowListBean;

public class ListItemCustomerFlowBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // tv_switch is found by id into slot 7, which is why the constructor does not clear its
        // tag and executeBindings never writes to it.
        sViewsWithIds.put(R.id.tv_switch, 7);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout llyContent;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    public final android.widget.TextView tvBeizhu;
    @NonNull
    public final android.widget.TextView tvCustomer;
    @NonNull
    public final android.widget.TextView tvNowPos;
    @NonNull
    public final android.widget.TextView tvOldPos;
    @NonNull
    public final android.widget.TextView tvSwitch;
    @NonNull
    public final android.widget.TextView tvTime;
    // variables
    @Nullable
    private CustomerFlowListBean mData;

    /**
     * The 0 passed to super means no observable fields are watched. mapBindings fills an 8-slot
     * array, the tag-found views have their tags cleared, setRootTag stores this binding on the
     * root, and invalidateAll schedules the first full pass.
     */
    public ListItemCustomerFlowBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.llyContent = (android.widget.LinearLayout) bindings[4];
        this.llyContent.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBeizhu = (android.widget.TextView) bindings[5];
        this.tvBeizhu.setTag(null);
        this.tvCustomer = (android.widget.TextView) bindings[1];
        this.tvCustomer.setTag(null);
        this.tvNowPos = (android.widget.TextView) bindings[2];
        this.tvNowPos.setTag(null);
        this.tvOldPos = (android.widget.TextView) bindings[6];
        this.tvOldPos.setTag(null);
        this.tvSwitch = (android.widget.TextView) bindings[7];
        this.tvTime = (android.widget.TextView) bindings[3];
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This overwrites the all-ones start value with only the full-refresh bit, which
                // falls inside the 0x3 mask that gates every view write.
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
        // 9 is the id this binding takes for data; any other id returns false, and a value of the
        // wrong type fails the cast.
        if (9 == variableId) {
            setData((com.calbero.crmapp.workspace.customerflow.list.CustomerFlowListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable CustomerFlowListBean data) {
        // Stored before the 0x1 bit is set so the scheduled rebind reads it; null is allowed, with
        // the results traced in executeBindings.
        this.mData = data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Nullable
    public CustomerFlowListBean getData() {
        return mData;
    }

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
        java.lang.String dataToEmpMcO = null;
        android.content.res.Resources tvNowPosAndroidResourcesCustomerFlowNowPosition = null;
        int llyContentEmp0Visible = 0;
        java.lang.String tvOldPosDataSourceMc0 = null;
        android.content.res.Resources tvOldPosAndroidStringCustomerFlowOriginalPosition = null;
        android.content.res.Resources tvBzAndroidStringBz = null;
        java.lang.Boolean dataExport = null;
        java.lang.String dataSourceMc0 = null;
        java.lang.String dataBz = null;
        java.lang.String dataCzrq = null;
        com.calbero.crmapp.workspace.customerflow.list.CustomerFlowListBean data = mData;
        java.lang.String tvNowPosDataToEmpMcO = null;
        java.lang.String tvBzBz = null;
        boolean dataExportUnboxed = false;
        java.lang.String dataQzkhMc = null;

        if ((dirtyFlags & 0x3L) != 0) {



            // With a null bean every read stays null. safeUnbox turns a null export into false,
            // which hides llyContent. Each label concatenation appends the text null, so tvNowPos
            // would show the now-position string followed by null; the same happens whenever
            // toEmpMcO, sourceMc0 or bz alone is null.
            if (data != null) {
                // read data.export
                dataExport = data.isExport();
                // read data.toEmpMcO
                dataToEmpMcO = data.getToEmpMcO();
                // read data.czrq
                dataCzrq = data.getCzrq();
                // read data.sourceMc0
                dataSourceMc0 = data.getSourceMc0();
                // read data.bz
                dataBz = data.getBz();
                // read data.qzkhMc
                dataQzkhMc = data.getQzkhMc();
            }


            // read DynamicUtil.safeUnbox(data.isExport())
            dataExportUnboxed = DynamicUtil.safeUnbox(dataExport);
            // read @string/customer_flow_now_position
            tvNowPosAndroidResourcesCustomerFlowNowPosition = tvNowPos.getResources();
            // read @string/customer_flow_now_position + data.toEmpMcO
            tvNowPosDataToEmpMcO = (tvNowPosAndroidResourcesCustomerFlowNowPosition.getString(R.string.customer_flow_now_position)) + (dataToEmpMcO);
            // read @string/customer_flow_original_position
            tvOldPosAndroidStringCustomerFlowOriginalPosition = tvOldPos.getResources();
            // read @string/customer_flow_original_position + data.sourceMc0
            tvOldPosDataSourceMc0 = (tvOldPosAndroidStringCustomerFlowOriginalPosition.getString(R.string.customer_flow_original_position)) + (dataSourceMc0);
            // read @string/bz
            tvBzAndroidStringBz = tvBeizhu.getResources();
            // read @string/bz + data.bz
            tvBzBz = (tvBzAndroidStringBz.getString(R.string.bz)) + (dataBz);
            // This bit only records the export branch in the local copy; the view writes below
            // test just the 0x3 mask.
            if ((dirtyFlags & 0x3L) != 0) {
                if (dataExportUnboxed) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            // read DynamicUtil.safeUnbox(data.isExport()) ? View.VISIBLE : View.GONE
            llyContentEmp0Visible = ((dataExportUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // tvNowPos, tvOldPos and tvBeizhu each get a resource label with the bean value appended,
        // e.g. a bz of x shows as the bz string followed by x. tvCustomer and tvTime get qzkhMc
        // and czrq as they are, and llyContent is VISIBLE only when export is true.
        if ((dirtyFlags & 0x3L) != 0) {

            this.llyContent.setVisibility(llyContentEmp0Visible);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvBeizhu, tvBzBz);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCustomer, dataQzkhMc);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvNowPos, tvNowPosDataToEmpMcO);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvOldPos, tvOldPosDataSourceMc0);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, dataCzrq);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ListItemCustomerFlowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemCustomerFlowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates list_item_customer_flow and returns the binding attached to its
        // root.
        return DataBindingUtil.<ListItemCustomerFlowBinding>inflate(inflater, R.layout.list_item_customer_flow, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ListItemCustomerFlowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemCustomerFlowBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then routes through bind so the root tag
        // is still checked.
        return bind(inflater.inflate(R.layout.list_item_customer_flow, null, false), bindingComponent);
    }

    @NonNull
    public static ListItemCustomerFlowBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemCustomerFlowBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root view whose tag differs from this layout's tag string, or that has no tag, gets a
        // RuntimeException naming the tag it found.
        if (!"layout/list_item_customer_flow_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemCustomerFlowBinding(bindingComponent, view);
    }
}
