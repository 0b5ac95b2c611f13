/*
 * Binds one contract list row: a ContractListBean's khMc, htNo, qdRq, statusText and contractType
 * are written into five text views inside a ConstraintLayout. The data setter is the only input;
 * it sets bit 1 and requests a rebind, and executeBindings clears the flags under the object lock
 * before deriving the text. khMc, htNo and qdRq fall back to the str_empty string resource when
 * null or empty, and a non-empty qdRq is cut at its last space. Rows are made through inflate or
 * bind, which check the root's layout tag before calling the constructor.
 */
package com.calbero.crmapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.calbero.crmapp.R;
import com.calbero.crmapp.workspace.contract.ContractListBean;

public class ListItemContractListBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * contact_person, expire_date and contract_status have ids but no expressions, so they go to
     * slots 6, 7 and 8.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.contact_person, 6);
        sViewsWithIds.put(R.id.expire_date, 7);
        sViewsWithIds.put(R.id.contract_status, 8);
    }

    @NonNull
    public final android.widget.TextView contactPerson;
    @NonNull
    public final android.widget.TextView contractStatus;
    @NonNull
    public final android.widget.TextView expireDate;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    public final android.widget.TextView tvCustomer;
    @NonNull
    public final android.widget.TextView tvStatus;
    @Nullable
    private com.calbero.crmapp.workspace.contract.ContractListBean mData;
    /**
     * Bit 1 is data and bit 2 everything; the higher bits only ever appear in executeBindings'
     * local copy.
     */
    private long mDirtyFlags = -1L;

    public ListItemContractListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills 9 slots: 0 to 5 from the bound views' tags and 6 to 8 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.contactPerson = (android.widget.TextView) bindings[6];
        this.contractStatus = (android.widget.TextView) bindings[8];
        this.expireDate = (android.widget.TextView) bindings[7];
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.tvCustomer = (android.widget.TextView) bindings[1];
        this.tvCustomer.setTag(null);
        this.tvStatus = (android.widget.TextView) bindings[2];
        this.tvStatus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the everything bit; it matches mask 3 just as a data change does.
            mDirtyFlags = 2L;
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
        // Only id 9 is accepted; any other id returns false and leaves the binding unchanged.
        if (9 == variableId) {
            setData((ContractListBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable ContractListBean Data) {
        this.mData = Data;
        synchronized (this) {
            // Set under the lock so an executeBindings running at the same time cannot drop this
            // bit when it resets the flags.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public ContractListBean getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so any field change reports false and triggers no
        // rebind.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    /**
     * Every step below depends on mask 3, meaning data or all changed, plus the local bit 16 for
     * the qdRq cut.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calbero.crmapp.workspace.contract.ContractListBean Data = mData;
        java.lang.String dataHtNoJavaLangStringTvABCString = null;
        java.lang.String dataQdRq = null;
        java.lang.String dataHtNo = null;
        boolean dataQdRqIsEmpty = false;
        java.lang.String dataQdRqSubstringIntegerValueOfDataQdRqLastIndexOfStringAJavaLangString = null;
        java.lang.String dataContractType = null;
        boolean dataKhMcIsEmpty = false;
        boolean dataHtNoIsEmpty = false;
        java.lang.String dataQdRqJavaLangStringTvABCString = null;
        java.lang.String dataStatusText = null;
        int dataQdRqLastIndexOfStringAJavaLangString = 0;
        java.lang.String dataKhMcJavaLangStringTvABCString = null;
        java.lang.String dataKhMc = null;

        // With null data every read stays null, so the three isEmpty checks are true and those
        // views show str_empty, while the status and type views get null.
        if ((dirtyFlags & 3) != 0) {



                if (Data != null) {
                    // read Data.qdRq
                    dataQdRq = Data.getQdRq();
                    // read Data.htNo
                    dataHtNo = Data.getHtNo();
                    // read Data.contractType
                    dataContractType = Data.getContractType();
                    // read Data.statusText
                    dataStatusText = Data.getStatusText();
                    // read Data.khMc
                    dataKhMc = Data.getKhMc();
                }


                // read Data.qdRq.empty
                dataQdRqIsEmpty = TextUtils.isEmpty(dataQdRq);
                // read Data.htNo.empty
                dataHtNoIsEmpty = TextUtils.isEmpty(dataHtNo);
                // read Data.khMc.empty
                dataKhMcIsEmpty = TextUtils.isEmpty(dataKhMc);
            // Bits 32/16, 8/4 and 128/64 record the empty or non-empty branch of qdRq, htNo and
            // khMc in the local copy; only bit 16 is read later, to decide whether the substring
            // is computed.
            if((dirtyFlags & 3) != 0) {
                if(dataQdRqIsEmpty) {
                        dirtyFlags |= 32L;
                }
                else {
                        dirtyFlags |= 16L;
                }
            }
            if((dirtyFlags & 3) != 0) {
                if(dataHtNoIsEmpty) {
                        dirtyFlags |= 8L;
                }
                else {
                        dirtyFlags |= 4L;
                }
            }
            if((dirtyFlags & 3) != 0) {
                if(dataKhMcIsEmpty) {
                        dirtyFlags |= 128L;
                }
                else {
                        dirtyFlags |= 64L;
                }
            }
        }
        // htNo goes to tvCustomer and khMc to mboundView3; each fallback string is looked up
        // through the target view's own Resources.
        if ((dirtyFlags & 3) != 0) {

                // read Data.htNo.empty ? @string/str_empty : Data.htNo
                dataHtNoJavaLangStringTvABCString = dataHtNoIsEmpty ? tvCustomer.getResources().getString(R.string.str_empty) : dataHtNo;
                // read Data.khMc.empty ? @string/str_empty : Data.khMc
                dataKhMcJavaLangStringTvABCString = dataKhMcIsEmpty ? mboundView3.getResources().getString(R.string.str_empty) : dataKhMc;
        }
        // flag 16 is set when Data.qdRq is not empty
        if ((dirtyFlags & 16) != 0) {

                // read Data.qdRq.lastIndexOf(" ")
                if (dataQdRq != null) {
                    // lastIndexOf returns -1 when qdRq has no space. The whole qdRq is then kept,
                    // so a date without a time part is shown as it is.
                    dataQdRqLastIndexOfStringAJavaLangString = dataQdRq.lastIndexOf(" ");
                    if (dataQdRqLastIndexOfStringAJavaLangString < 0) dataQdRqLastIndexOfStringAJavaLangString = dataQdRq.length();
                }
                // read Data.qdRq.substring(0, Data.qdRq.lastIndexOf(" "))
                if (dataQdRq != null) {
                    // For qdRq "ab cd ef" the last space is at 5, giving "ab cd"; for "abc" the
                    // index becomes 3 and the whole string is kept; a qdRq of a single space
                    // passes the empty check yet yields "".
                    dataQdRqSubstringIntegerValueOfDataQdRqLastIndexOfStringAJavaLangString = dataQdRq.substring(0, dataQdRqLastIndexOfStringAJavaLangString);
                }
        }
        // When qdRq is empty bit 16 was never set, so the substring stays null and str_empty is
        // shown instead.
        if ((dirtyFlags & 3) != 0) {

                // read Data.qdRq.empty ? @string/str_empty : Data.qdRq.substring(0, Data.qdRq.lastIndexOf(" "))
                dataQdRqJavaLangStringTvABCString = dataQdRqIsEmpty ? mboundView4.getResources().getString(R.string.str_empty) : dataQdRqSubstringIntegerValueOfDataQdRqLastIndexOfStringAJavaLangString;
        }
        // statusText and contractType have no fallback, so null values go straight to setText.
        if ((dirtyFlags & 3) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, dataKhMcJavaLangStringTvABCString);
            TextViewBindingAdapter.setText(this.mboundView4, dataQdRqJavaLangStringTvABCString);
            TextViewBindingAdapter.setText(this.mboundView5, dataStatusText);
            TextViewBindingAdapter.setText(this.tvCustomer, dataHtNoJavaLangStringTvABCString);
            TextViewBindingAdapter.setText(this.tvStatus, dataContractType);
        }
    }

    @NonNull
    public static ListItemContractListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemContractListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates list_item_contract_list through DataBindingUtil, attaching it to root only when
        // attachToRoot is true.
        return (ListItemContractListBinding) DataBindingUtil.<ListItemContractListBinding>inflate(inflater, R.layout.list_item_contract_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ListItemContractListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemContractListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then passes through bind so the tag check
        // still applies.
        return bind(inflater.inflate(R.layout.list_item_contract_list, null, false), bindingComponent);
    }

    @NonNull
    public static ListItemContractListBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemContractListBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from list_item_contract_list carries this tag; any other view, or
        // one with no tag, throws.
        if (!"layout/list_item_contract_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemContractListBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
