/*
 * Binds one call-accounting list row to a CallAccountBean, writing the bean's user name and four
 * counts into the row's text views. The constructor pulls the row's views out of the inflated
 * layout and marks everything dirty. setData stores a new bean, sets a dirty bit and requests a
 * rebind, and executeBindings then takes and clears the bits under a lock and rewrites the texts.
 * The static inflate and bind helpers build the row from the list_item_call_account layout, and
 * bind refuses a view whose tag belongs to another layout.
 */
package com.calbero.crmapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calbero.crmapp.R;
import com.calbero.crmapp.workspace.callaccounting.CallAccountBean;

public class ListItemCallAccountBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.view_line, 6);
        sViewsWithIds.put(R.id.ll_call1, 7);
        sViewsWithIds.put(R.id.tv_call_all, 8);
        sViewsWithIds.put(R.id.tv_call_connect, 9);
        sViewsWithIds.put(R.id.tv_call_effect, 10);
        sViewsWithIds.put(R.id.tv_call_ineffective, 11);
    }

    @NonNull
    public final LinearLayout llCall1;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final TextView tvCallAll;
    @NonNull
    public final TextView tvCallAllNum;
    @NonNull
    public final TextView tvCallConnect;
    @NonNull
    public final TextView tvCallConnectNum;
    @NonNull
    public final TextView tvCallEffect;
    @NonNull
    public final TextView tvCallEffectNum;
    @NonNull
    public final TextView tvCallIneffective;
    @NonNull
    public final TextView tvCallIneffectiveNum;
    @NonNull
    public final TextView tvCallaccountName;
    @NonNull
    public final View viewLine;
    @Nullable
    private CallAccountBean mData;
    // 0x1L: data changed, 0x2L: full invalidation
    private long mDirtyFlags = -1L;

    public ListItemCallAccountBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Twelve slots: the six id-only views plus the root and five bound text views, matching
        // the indexes cast below.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.llCall1 = (LinearLayout) bindings[7];
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Bound views have their layout tag cleared once captured; id-only views such as tvCallAll
        // and viewLine keep theirs.
        this.rootLayout.setTag(null);
        this.tvCallAll = (TextView) bindings[8];
        this.tvCallAllNum = (TextView) bindings[2];
        this.tvCallAllNum.setTag(null);
        this.tvCallConnect = (TextView) bindings[9];
        this.tvCallConnectNum = (TextView) bindings[3];
        this.tvCallConnectNum.setTag(null);
        this.tvCallEffect = (TextView) bindings[10];
        this.tvCallEffectNum = (TextView) bindings[4];
        this.tvCallEffectNum.setTag(null);
        this.tvCallIneffective = (TextView) bindings[11];
        this.tvCallIneffectiveNum = (TextView) bindings[5];
        this.tvCallIneffectiveNum.setTag(null);
        this.tvCallaccountName = (TextView) bindings[1];
        this.tvCallaccountName.setTag(null);
        this.viewLine = (View) bindings[6];
        setRootTag(root);
        // Makes the first pass fill every text even if setData is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags against a concurrent setData or executeBindings; replacing
        // the mask with 0x2 loses nothing, since any set bit already rewrites all five texts.
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including the all-ones starting value before the constructor's
            // invalidateAll replaces it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 9 is accepted and goes to setData; any other id returns false and the value is
        // left unused.
        if (9 == variableId) {
            setData((CallAccountBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The bean is stored before the dirty bit is set, so the following pass reads it; several
     * calls before the pass runs set the same bit, leaving only the last bean shown.
     */
    public void setData(@Nullable CallAccountBean Data) {
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public CallAccountBean getData() {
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataCallEffectNum = null;
        java.lang.String dataUserName = null;
        java.lang.String dataCallUnConnectNum = null;
        java.lang.String dataCallIneffectiveNum = null;
        java.lang.String dataCallAllNum = null;
        java.lang.String dataCallAllNumTvCallAllNumAndroidStringGe = null;
        java.lang.String dataCallUnConnectNumTvCallConnectNumAndroidStringGe = null;
        java.lang.String dataCallIneffectiveNumTvCallIneffectiveNumAndroidStringGe = null;
        java.lang.String dataCallEffectNumTvCallEffectNumAndroidStringGe = null;
        com.calbero.crmapp.workspace.callaccounting.CallAccountBean data = mData;

        // Bit 0x1 and bit 0x2 lead to the same work: all five strings are recomputed, as there are
        // no per-field flags.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null bean every getter is skipped and all five strings stay null; the
                // name view then gets null text and each count view shows the word null followed
                // by the R.string.ge text.
                if (data != null) {
                    // read data.userName
                    dataUserName = data.getUserName();
                    // read data.callAllNum
                    dataCallAllNum = data.getCallAllNum();
                    // read data.callUnConnectNum
                    dataCallUnConnectNum = data.getCallUnConnectNum();
                    // read data.callIneffectiveNum
                    dataCallIneffectiveNum = data.getCallIneffectiveNum();
                    // read data.callEffectNum
                    dataCallEffectNum = data.getCallEffectNum();
                }

                // Each count is joined directly to the R.string.ge text from the view's resources,
                // with no separator; a callAllNum of "12" becomes "12" followed by that text.
                dataCallAllNumTvCallAllNumAndroidStringGe = dataCallAllNum
                        + this.tvCallAllNum.getResources().getString(R.string.ge);
                dataCallUnConnectNumTvCallConnectNumAndroidStringGe = dataCallUnConnectNum
                        + this.tvCallConnectNum.getResources().getString(R.string.ge);
                dataCallIneffectiveNumTvCallIneffectiveNumAndroidStringGe = dataCallIneffectiveNum
                        + this.tvCallIneffectiveNum.getResources().getString(R.string.ge);
                dataCallEffectNumTvCallEffectNumAndroidStringGe = dataCallEffectNum
                        + this.tvCallEffectNum.getResources().getString(R.string.ge);
        }
        // Same mask as the computing block, so views are written only on a pass that recomputed
        // their text.
        if ((dirtyFlags & 0x3L) != 0) {
            // TextViewBindingAdapter.setText leaves a view alone when the new text equals the text
            // it already shows.
            TextViewBindingAdapter.setText(this.tvCallAllNum, dataCallAllNumTvCallAllNumAndroidStringGe);
            TextViewBindingAdapter.setText(this.tvCallConnectNum, dataCallUnConnectNumTvCallConnectNumAndroidStringGe);
            TextViewBindingAdapter.setText(this.tvCallEffectNum, dataCallEffectNumTvCallEffectNumAndroidStringGe);
            TextViewBindingAdapter.setText(this.tvCallIneffectiveNum, dataCallIneffectiveNumTvCallIneffectiveNumAndroidStringGe);
            TextViewBindingAdapter.setText(this.tvCallaccountName, dataUserName);
        }
    }

    @NonNull
    public static ListItemCallAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemCallAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ListItemCallAccountBinding>inflate(inflater, com.calbero.crmapp.R.layout.list_item_call_account, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ListItemCallAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemCallAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attaches nothing, then goes through bind so the layout tag
        // check still applies.
        return bind(inflater.inflate(com.calbero.crmapp.R.layout.list_item_call_account, null, false), bindingComponent);
    }

    @NonNull
    public static ListItemCallAccountBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemCallAccountBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/list_item_call_account_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemCallAccountBinding(bindingComponent, view);
    }
}
