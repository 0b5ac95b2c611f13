/*
 * Holds the views of the sales detail screen and gives one shared click listener to its department
 * and signatory selectors. setOnClick stores the listener and sets bit 0x1 in mDirtyFlags, and
 * invalidateAll sets 0x2. executeBindings clears the mask under a lock and, if either bit was set,
 * assigns the listener to two LinearLayouts and two TextViews. The filter bar, list, refresh view
 * and count label are exposed as fields but never touched by the bind pass.
 */
package com.calbero.crmapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.calbero.crmapp.R;

public class ActivitySalesDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 5–11 come from these ids; slots 0–4 are the root and the four clickable views,
        // whose tags the constructor resets.
        sViewsWithIds.put(R.id.cl_filter, 5);
        sViewsWithIds.put(R.id.view_line_hor, 6);
        sViewsWithIds.put(R.id.line_left, 7);
        sViewsWithIds.put(R.id.line_right, 8);
        sViewsWithIds.put(R.id.tv_data_count, 9);
        sViewsWithIds.put(R.id.xrv_refresh, 10);
        sViewsWithIds.put(R.id.rv_sales_detail, 11);
    }

    @NonNull
    public final LinearLayout clFilter;
    @NonNull
    public final View lineLeft;
    @NonNull
    public final View lineRight;
    @NonNull
    public final LinearLayout llSelectDepartment;
    @NonNull
    public final LinearLayout llSelectSignatory;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView rvSalesDetail;
    @NonNull
    public final TextView tvDataCount;
    @NonNull
    public final TextView tvSelectDepartment;
    @NonNull
    public final TextView tvSelectSignatory;
    @NonNull
    public final LinearLayout viewLineHor;
    @NonNull
    public final XRefreshView xrvRefresh;
    /**
     * All bits set at first, so a bind counts as pending from construction on.
     */
    private long mDirtyFlags = -1L;

    /**
     * Null until setOnClick runs; a null listener is passed on to the views as it is.
     */
    @Nullable
    private android.view.View.OnClickListener mOnClick;

    public ActivitySalesDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 12 is the array size, one past the highest slot, 11.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.clFilter = (LinearLayout) bindings[5];
        this.lineLeft = (View) bindings[7];
        this.lineRight = (View) bindings[8];
        this.llSelectDepartment = (LinearLayout) bindings[1];
        this.llSelectDepartment.setTag(null);
        this.llSelectSignatory = (LinearLayout) bindings[3];
        this.llSelectSignatory.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvSalesDetail = (RecyclerView) bindings[11];
        this.tvDataCount = (TextView) bindings[9];
        this.tvSelectDepartment = (TextView) bindings[2];
        this.tvSelectDepartment.setTag(null);
        this.tvSelectSignatory = (TextView) bindings[4];
        this.tvSelectSignatory.setTag(null);
        this.viewLineHor = (LinearLayout) bindings[6];
        this.xrvRefresh = (XRefreshView) bindings[10];
        setRootTag(root);
        // Queues the first pass so the current listener, or null, is applied even without a
        // setOnClick call.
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
        // Variable id 12 is the only one accepted; other ids return false and change nothing.
        if (12 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        } else
            variableSet = false;
        return variableSet;
    }

    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        // Example: after a pass the mask is 0, and setOnClick makes it 0x1; 0x1 & 0x3 is nonzero,
        // so the next pass reassigns the listener on all four views.
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Nullable
    public android.view.View.OnClickListener getOnClick() {
        return mOnClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Read and clear under the lock, so a setOnClick during the pass is kept for a later
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClick = mOnClick;
        // Both bits lead to the same four assignments, done on every pass that finds either bit
        // set.
        if ((dirtyFlags & 0x3L) != 0) {
            // Each selector's row and its label share one listener, so a tap on either reaches the
            // same handler with the tapped view.
            this.llSelectDepartment.setOnClickListener(onClick);
            this.llSelectSignatory.setOnClickListener(onClick);
            this.tvSelectDepartment.setOnClickListener(onClick);
            this.tvSelectSignatory.setOnClickListener(onClick);
        }
    }

    @NonNull
    public static ActivitySalesDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySalesDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivitySalesDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_sales_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySalesDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySalesDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the tag check below still runs.
        return bind(inflater.inflate(R.layout.activity_sales_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivitySalesDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivitySalesDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of activity_sales_detail carries this tag; any other view throws a
        // RuntimeException that reports its actual tag.
        if (!"layout/activity_sales_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySalesDetailBinding(bindingComponent, view);
    }

}
