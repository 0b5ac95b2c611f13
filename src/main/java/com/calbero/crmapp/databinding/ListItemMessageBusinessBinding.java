/*
 * Fills one business-message row from a BusinessMsgBean. msgTitle goes into tvMsgTitle (slot 1),
 * sendTime into slot 2 and msgDetail into slot 3. inflate and bind build the binding. setData
 * marks flag 0x1 and requests a rebind, and executeBindings consumes the flags under the object
 * lock and writes all three texts together. Two more views, msgTitle and viewArrowInto, are mapped
 * by id and exposed as fields but never written here.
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
 * Binds a BusinessMsgBean to one business message row. The adapter sets the kind label
 * (msgTitle), restyles the status badge (tvMsgTitle) and shows or hides the arrow.
 */
public class ListItemMessageBusinessBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 4 and 5 follow the four bound slots 0 to 3. The field msgTitle is this id-mapped
        // view, not the view that shows data.msgTitle.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.msg_title, 4);
        sViewsWithIds.put(R.id.view_arrow_into, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    public final android.widget.TextView msgTitle;
    @NonNull
    public final android.widget.TextView tvMsgTitle;
    @NonNull
    public final android.widget.ImageView viewArrowInto;
    // variables
    @Nullable
    private com.calbero.crmapp.message.business.accraditation.BusinessMsgBean mData;
    /**
     * All bits set initially, so hasPendingBindings is true until the first pass.
     */
    private long mDirtyFlags = -1L;

    public ListItemMessageBusinessBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 6 slots: root 0, tvMsgTitle 1, the send time view 2, the detail view 3, and the two
        // id-mapped views 4 and 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // msgTitle and viewArrowInto are not tag-cleared, because they are found by id rather than
        // by a binding tag.
        this.msgTitle = (android.widget.TextView) bindings[4];
        // Public although bound, so outside code can reach it. Any text written to it from outside
        // is replaced on the next pass that sees flag 0x1 or 0x2.
        this.tvMsgTitle = (android.widget.TextView) bindings[1];
        this.tvMsgTitle.setTag(null);
        this.viewArrowInto = (android.widget.ImageView) bindings[5];
        setRootTag(root);
        // The first full pass is scheduled here, so all three texts are written even if setData is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone drives every binding below, so replacing a pending 0x1 is harmless.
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
            setData((com.calbero.crmapp.message.business.accraditation.BusinessMsgBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable com.calbero.crmapp.message.business.accraditation.BusinessMsgBean Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 9 that setVariable maps to setData.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Nullable
    public com.calbero.crmapp.message.business.accraditation.BusinessMsgBean getData() {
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
            // The read and reset happen in one locked step, so a setData running alongside is
            // either included or flagged for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calbero.crmapp.message.business.accraditation.BusinessMsgBean data = mData;
        java.lang.String dataMsgTitle = null;
        java.lang.String dataSendTime = null;
        java.lang.String dataMsgDetail = null;

        // 0x3 accepts the data flag or the full-refresh flag. Flags of 0x1, 0x2 or 0x3 all reread
        // the three properties.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null bean leaves all three locals null, which clears the three TextViews.
                if (data != null) {
                    // read data.msgTitle
                    dataMsgTitle = data.getMsgTitle();
                    // read data.sendTime
                    dataSendTime = data.getSendTime();
                    // read data.msgDetail
                    dataMsgDetail = data.getMsgDetail();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMsgTitle, dataMsgTitle);
            // The send time and detail go to slots 2 and 3 under the same mask as the title, so
            // they never update separately.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, dataSendTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, dataMsgDetail);
        }
    }

    @NonNull
    public static ListItemMessageBusinessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemMessageBusinessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil with the given parent and attach flag.
        return DataBindingUtil.<ListItemMessageBusinessBinding>inflate(inflater, R.layout.list_item_message_business, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ListItemMessageBusinessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemMessageBusinessBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then validates the root through bind.
        return bind(inflater.inflate(R.layout.list_item_message_business, null, false), bindingComponent);
    }
    @NonNull
    public static ListItemMessageBusinessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ListItemMessageBusinessBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for any view that is not an unbound root of list_item_message_business. The
        // constructor clears the root tag, so rebinding the same root also fails here.
        if (!"layout/list_item_message_business_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemMessageBusinessBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): data
        flag 1 (0x2L): null
    flag mapping end*/
}
