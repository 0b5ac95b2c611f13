/*
 * Fills one list row from an AccraditationListBean. The five tagged TextViews get text read from
 * the bean, and three more TextViews are only located by id. setData or setVariable stores the
 * bean, sets bit 0x1 and requests a rebind. executeBindings then reads the getters and puts the
 * str_empty resource in place of empty getHtNo, getKhMc and getTjDate values. It also trims the
 * time part off getTjDate and writes all five texts. The flags word holds both the change bits and
 * the branch bits chosen during a pass, and the factories check the root tag before binding.
 */
package com.calbero.crmapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calbero.crmapp.R;
import com.calbero.crmapp.workspace.accraditation.bean.AccraditationListBean;

public class ListItemAccraditationListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // contactPerson, expireDate and contractStatus never receive text here; they are only
        // found by id at slots 6 to 8.
        sViewsWithIds.put(R.id.contact_person, 6);
        sViewsWithIds.put(R.id.expire_date, 7);
        sViewsWithIds.put(R.id.contract_status, 8);
    }

    @NonNull
    public final TextView contactPerson;
    @NonNull
    public final TextView contractStatus;
    @NonNull
    public final TextView expireDate;
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    public final TextView tvCustomer;
    @NonNull
    public final TextView tvStatus;
    /**
     * Null until setData runs; a null bean still binds, showing str_empty in three views and null
     * text in the other two.
     */
    @Nullable
    private AccraditationListBean mData;

    // flag 0x1: data changed, flag 0x2: invalidate all; higher flags pick the branches of the empty checks
    private long mDirtyFlags = -1L;

    public ListItemAccraditationListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots: 0 to 5 hold the tagged root and text views, and 6 to 8 hold the id-only
        // views.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.contactPerson = (TextView) bindings[6];
        this.contractStatus = (TextView) bindings[8];
        this.expireDate = (TextView) bindings[7];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvCustomer = (TextView) bindings[1];
        this.tvCustomer.setTag(null);
        this.tvStatus = (TextView) bindings[2];
        this.tvStatus.setTag(null);
        setRootTag(root);
        // Runs a first pass, so before any data is set the views already show str_empty or null
        // text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Only id 9 is handled, and its value is cast to AccraditationListBean, so any other type
        // passed under id 9 throws ClassCastException.
        if (9 == variableId) {
            setData((AccraditationListBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The bean is stored but not observed, so later changes inside it show only after setData or
     * invalidateAll is called again.
     */
    public void setData(@Nullable AccraditationListBean Data) {
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public AccraditationListBean getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The bean is never registered as an observable, so no field change triggers a rebind
        // here.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock lets a setData that happens during this
            // pass schedule another pass instead of being dropped.
            mDirtyFlags = 0;
        }
        String dataHtNoIsEmptyTvCustomerStrEmptyDataHtNo = null;
        String dataHtNo = null;
        String dataTjDateWithoutTime = null;
        String dataContractType = null;
        int dataTjDateLastIndexOfSpace = 0;
        boolean dataKhMcIsEmpty = false;
        boolean dataTjDateIsEmpty = false;
        // mData is read once, so the whole pass works on the same bean even if setData replaces it
        // midway.
        AccraditationListBean data = mData;
        boolean dataHtNoIsEmpty = false;
        String dataTjDate = null;
        String dataStatusText = null;
        String dataKhMcIsEmptyMboundView3StrEmptyDataKhMc = null;
        String dataKhMc = null;
        String dataTjDateIsEmptyMboundView4StrEmptyDataTjDateWithoutTime = null;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null bean all five values stay null, so the three empty checks below all
            // succeed.
            if (data != null) {
                dataHtNo = data.getHtNo();
                dataContractType = data.getContractType();
                dataTjDate = data.getTjDate();
                dataStatusText = data.getStatusText();
                dataKhMc = data.getKhMc();
            }
            // TextUtils.isEmpty is true for both null and "", so either case falls back to
            // str_empty.
            dataHtNoIsEmpty = TextUtils.isEmpty(dataHtNo);
            dataTjDateIsEmpty = TextUtils.isEmpty(dataTjDate);
            dataKhMcIsEmpty = TextUtils.isEmpty(dataKhMc);
            // Each check records its chosen branch in the local flags; only 0x40, set when
            // getTjDate is not empty, gates a later step.
            if ((dirtyFlags & 0x3L) != 0) {
                if (dataHtNoIsEmpty) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (dataTjDateIsEmpty) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (dataKhMcIsEmpty) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (dataHtNoIsEmpty) {
                // The fallback text is loaded from the view's own resources on every pass where it
                // applies.
                dataHtNoIsEmptyTvCustomerStrEmptyDataHtNo = tvCustomer.getResources().getString(R.string.str_empty);
            } else {
                dataHtNoIsEmptyTvCustomerStrEmptyDataHtNo = dataHtNo;
            }
            if (dataKhMcIsEmpty) {
                dataKhMcIsEmptyMboundView3StrEmptyDataKhMc = mboundView3.getResources().getString(R.string.str_empty);
            } else {
                dataKhMcIsEmptyMboundView3StrEmptyDataKhMc = dataKhMc;
            }
        }
        // cut the time part off the submit date
        if ((dirtyFlags & 0x40L) != 0) {
            // Example: "a b c" has its last space at index 3, so the kept text is "a b". A value
            // with no space gives -1 and is kept whole, and a trailing space, as in "x ", leaves
            // "x".
            if (dataTjDate != null) {
                dataTjDateLastIndexOfSpace = dataTjDate.lastIndexOf(" ");
            }
            if (dataTjDate != null) {
                dataTjDateWithoutTime = dataTjDateLastIndexOfSpace >= 0
                        ? dataTjDate.substring(0, dataTjDateLastIndexOfSpace)
                        : dataTjDate;
            }
        }
        // An empty getTjDate shows str_empty; otherwise the trimmed value is shown, which was
        // computed in this same pass because 0x40 was set.
        if ((dirtyFlags & 0x3L) != 0) {
            if (dataTjDateIsEmpty) {
                dataTjDateIsEmptyMboundView4StrEmptyDataTjDateWithoutTime = mboundView4.getResources().getString(R.string.str_empty);
            } else {
                dataTjDateIsEmptyMboundView4StrEmptyDataTjDateWithoutTime = dataTjDateWithoutTime;
            }
        }
        // All five texts are written together whenever 0x1 or 0x2 was set. getStatusText and
        // getContractType have no fallback, so their null or empty values are passed through
        // unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, dataKhMcIsEmptyMboundView3StrEmptyDataKhMc);
            TextViewBindingAdapter.setText(this.mboundView4, dataTjDateIsEmptyMboundView4StrEmptyDataTjDateWithoutTime);
            TextViewBindingAdapter.setText(this.mboundView5, dataStatusText);
            TextViewBindingAdapter.setText(this.tvCustomer, dataHtNoIsEmptyTvCustomerStrEmptyDataHtNo);
            TextViewBindingAdapter.setText(this.tvStatus, dataContractType);
        }
    }

    @NonNull
    public static ListItemAccraditationListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemAccraditationListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ListItemAccraditationListBinding>inflate(inflater, R.layout.list_item_accraditation_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ListItemAccraditationListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemAccraditationListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then runs the same tag check and construction as bind.
        return bind(inflater.inflate(R.layout.list_item_accraditation_list, null, false), bindingComponent);
    }

    @NonNull
    public static ListItemAccraditationListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemAccraditationListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root whose tag differs, including null, throws instead of being mapped as a row of
        // this layout.
        if (!"layout/list_item_accraditation_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemAccraditationListBinding(bindingComponent, view);
    }
}
