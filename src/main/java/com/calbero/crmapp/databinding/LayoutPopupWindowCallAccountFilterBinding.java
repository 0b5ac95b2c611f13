/*
 * Binds a filter popup layout with department and time list sections inside a scrolling area, plus
 * reset and confirm buttons, and exposes those views as public final fields. Callers get an
 * instance from inflate or bind; bind verifies the root's tag before the constructor pulls the
 * views out of the array that mapBindings builds from the sViewsWithIds table. A click listener is
 * held for callers through setOnClick or setVariable. The dirty-flag long, read and written under
 * synchronized(this), is set by invalidateAll and cleared by executeBindings.
 */
package com.calbero.crmapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calbero.crmapp.R;

public class LayoutPopupWindowCallAccountFilterBinding extends ViewDataBinding {

    /**
     * Null tells mapBindings that this layout has no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slot table from view id to bindings index, with 0 left for the root; the slots must match
     * the indexes the constructor reads.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rl_content, 1);
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.ll_department, 3);
        sViewsWithIds.put(R.id.rv_department, 4);
        sViewsWithIds.put(R.id.ll_time, 5);
        sViewsWithIds.put(R.id.rv_time, 6);
        sViewsWithIds.put(R.id.ll_buttons, 7);
        sViewsWithIds.put(R.id.btn_reset, 8);
        sViewsWithIds.put(R.id.btn_confirm, 9);
    }
    // views
    @NonNull
    public final android.widget.Button btnConfirm;
    @NonNull
    public final android.widget.Button btnReset;
    @NonNull
    public final android.widget.LinearLayout llButtons;
    @NonNull
    public final android.widget.LinearLayout llDepartment;
    @NonNull
    public final android.widget.LinearLayout llTime;
    /**
     * Root of the layout at slot 0, kept private because it is needed only to clear its tag during
     * construction.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    public final android.widget.RelativeLayout rlContent;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvDepartment;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvTime;
    @NonNull
    public final android.support.v4.widget.NestedScrollView scrollView;
    // variables
    @Nullable
    private android.view.View.OnClickListener mOnClick;

    /**
     * Builds the binding over an already inflated root, filling each view field from its slot and
     * then scheduling a first bind.
     */
    public LayoutPopupWindowCallAccountFilterBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The size 10 is one more than the highest slot, 9 for btnConfirm, so every index read
        // below is in range.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnConfirm = (android.widget.Button) bindings[9];
        this.btnReset = (android.widget.Button) bindings[8];
        this.llButtons = (android.widget.LinearLayout) bindings[7];
        this.llDepartment = (android.widget.LinearLayout) bindings[3];
        this.llTime = (android.widget.LinearLayout) bindings[5];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Removes the layout marker that bind() tested, so a second bind() on this root throws
        // instead of creating a second binding.
        this.mboundView0.setTag(null);
        this.rlContent = (android.widget.RelativeLayout) bindings[1];
        this.rvDepartment = (android.support.v7.widget.RecyclerView) bindings[4];
        this.rvTime = (android.support.v7.widget.RecyclerView) bindings[6];
        this.scrollView = (android.support.v4.widget.NestedScrollView) bindings[2];
        // Attaches this binding to the root view so it can be found from the view.
        setRootTag(root);
        // Overrides the all-ones value from the field initializer with 0x2 and requests a rebind,
        // so a binding is pending from the start.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment, so earlier dirty bits are replaced by just 0x2.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true for any nonzero flag value and false once executeBindings has reset it to
        // 0.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Handles id 12 only and returns false for every other id; a value of the wrong type fails at
     * the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 12 is the generated id of the onClick variable
        if (12 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the listener without marking anything dirty, so no rebind follows; null clears it.
     */
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
    }

    @Nullable
    public android.view.View.OnClickListener getOnClick() {
        return mOnClick;
    }

    /**
     * Always returns false because no observable fields are tracked.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and zeroes the flags in one locked step, so hasPendingBindings returns false
     * afterwards unless invalidateAll runs again.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Uses the default component; root and attachToRoot have their LayoutInflater meanings.
     */
    @NonNull
    public static LayoutPopupWindowCallAccountFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Hands inflation of this layout resource and creation of the binding to DataBindingUtil.
     */
    @NonNull
    public static LayoutPopupWindowCallAccountFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (LayoutPopupWindowCallAccountFilterBinding) DataBindingUtil.<LayoutPopupWindowCallAccountFilterBinding>inflate(inflater, R.layout.layout_popup_window_call_account_filter, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LayoutPopupWindowCallAccountFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so the view gets no parent layout params and is not attached;
     * bind() then checks its tag.
     */
    @NonNull
    public static LayoutPopupWindowCallAccountFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_popup_window_call_account_filter, null, false), bindingComponent);
    }

    @NonNull
    public static LayoutPopupWindowCallAccountFilterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws if the view's tag is not this layout's marker, e.g. null for a root that was already
     * bound; the message includes the tag found.
     */
    @NonNull
    public static LayoutPopupWindowCallAccountFilterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/layout_popup_window_call_account_filter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutPopupWindowCallAccountFilterBinding(bindingComponent, view);
    }
}
