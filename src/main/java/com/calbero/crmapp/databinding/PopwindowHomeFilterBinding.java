/*
 * Attaches one View.OnClickListener to three views of the home filter popup: the confirm button,
 * the search field and the search container. It also exposes the grid and list views for callers
 * to fill. setOnClick or setVariable(12, ...) stores the listener and sets dirty bit 0x1, while
 * invalidateAll sets 0x2. executeBindings takes and clears the bits under the object's lock and,
 * if either bit was set, applies the stored listener. No data values are bound, so the single
 * listener must tell the three views apart by the View passed to it.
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
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.calbero.android.library.widget.ClearEditText;
import com.calbero.crmapp.R;

public class PopwindowHomeFilterBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final ClearEditText etSearch;
    @NonNull
    public final GridView gvScopeDate;
    /**
     * Pending-work mask: 0x1 after setOnClick and 0x2 after invalidateAll. Outside the constructor
     * it is read and written only inside synchronized (this).
     */
    private long mDirtyFlags;
    /**
     * May be null; passing null to setOnClick leads executeBindings to set a null listener on all
     * three views.
     */
    @Nullable
    private View.OnClickListener mOnClick;
    /**
     * The root at slot 0. It is used only to clear its tag in the constructor.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final LinearLayout llSearch;
    @NonNull
    public final ListView lvScopeCompany;
    
    public PopwindowHomeFilterBinding(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        super(dataBindingComponent, view, 0);
        this.mDirtyFlags = -1L;
        // Six slots. Slots 0 to 3 are found by layout tag and have their tags cleared below; slots
        // 4 and 5, the grid and the list, are found by id through sViewsWithIds and keep their
        // tags.
        final Object[] mapBindings = mapBindings(dataBindingComponent, view, 6, PopwindowHomeFilterBinding.sIncludes, PopwindowHomeFilterBinding.sViewsWithIds);
        this.btnConfirm = (Button)mapBindings[3];
        this.btnConfirm.setTag((Object)null);
        this.etSearch = (ClearEditText)mapBindings[2];
        this.etSearch.setTag((Object)null);
        this.gvScopeDate = (GridView)mapBindings[4];
        this.llSearch = (LinearLayout)mapBindings[1];
        this.llSearch.setTag((Object)null);
        this.lvScopeCompany = (ListView)mapBindings[5];
        this.mboundView0 = (LinearLayout)mapBindings[0];
        this.mboundView0.setTag((Object)null);
        this.setRootTag(view);
        // Sets the mask to 2 and requests a rebind, so the first pass applies mOnClick, which is
        // still null unless setOnClick ran.
        this.invalidateAll();
    }
    
    @NonNull
    public static PopwindowHomeFilterBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static PopwindowHomeFilterBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // Only a root tagged for this popup layout is accepted. A null or foreign tag throws
        // before any binding is created.
        if (!"layout/popwindow_home_filter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopwindowHomeFilterBinding(dataBindingComponent, view);
    }
    
    @NonNull
    public static PopwindowHomeFilterBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static PopwindowHomeFilterBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        return bind(layoutInflater.inflate(R.layout.popwindow_home_filter, (ViewGroup)null, false), dataBindingComponent);
    }
    
    @NonNull
    public static PopwindowHomeFilterBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static PopwindowHomeFilterBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot, @Nullable final DataBindingComponent dataBindingComponent) {
        // Passes viewGroup and attachToRoot through, so with attachToRoot true the new view is
        // added to viewGroup.
        return (PopwindowHomeFilterBinding)DataBindingUtil.inflate(layoutInflater, R.layout.popwindow_home_filter, viewGroup, attachToRoot, dataBindingComponent);
    }
    
    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read after the mask is cleared, so a listener set during this pass raises a fresh bit
        // and is applied on the next pass.
        final View.OnClickListener onClick = this.mOnClick;
        // Bit 0: listener changed, bit 1: full rebind requested.
        if ((0x3L & dirtyFlags) != 0x0L) {
            // All three views get the same listener, so taps on etSearch and on llSearch also
            // reach onClick.
            this.btnConfirm.setOnClickListener(onClick);
            this.etSearch.setOnClickListener(onClick);
            this.llSearch.setOnClickListener(onClick);
        }
    }
    
    @Nullable
    public View.OnClickListener getOnClick() {
        return this.mOnClick;
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 2, replacing any pending 0x1. Either bit makes executeBindings re-apply the
            // current listener.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No fields are observed, so this returns false for every call.
        return false;
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        final boolean handled = true;
        boolean variableSet;
        // Only variable id 12 is handled. A non-null value that is not a View.OnClickListener
        // throws ClassCastException, and any other id returns false.
        if (12 == variableId) {
            this.setOnClick((View.OnClickListener)variable);
            variableSet = handled;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    public void setOnClick(@Nullable final View.OnClickListener onClick) {
        this.mOnClick = onClick;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Notifies observers with id 12, the id setVariable accepts, then requests the rebind that
        // applies the listener.
        this.notifyPropertyChanged(12);
        super.requestRebind();
    }
    
    static {
        // Only the grid and the list are looked up by id, at slots 4 and 5. The other four slots
        // come from layout tags.
        sViewsWithIds = new SparseIntArray();
        PopwindowHomeFilterBinding.sViewsWithIds.put(R.id.gv_scope_date, 4);
        PopwindowHomeFilterBinding.sViewsWithIds.put(R.id.lv_scope_company, 5);
    }
}
