/*
 * Binds the activity_intention_detail layout and attaches one click-listener variable to its two
 * selector TextViews, tvSelectDepartment and tvSelectIntentionRate. The constructor collects views
 * into fields and marks the binding dirty. setOnClick stores the listener and sets a bit, and
 * executeBindings reads and clears mDirtyFlags under the binding's lock before giving the listener
 * to both views. The static inflate and bind methods create instances, and bind first checks the
 * root view's tag.
 */
package com.calbero.crmapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.calbero.crmapp.R;

public class ActivityIntentionDetailBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 10 are views looked up by id. Slots 0 to 2, the root and the two selector
        // TextViews, are not listed here and have their tags cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_filter, 3);
        sViewsWithIds.put(R.id.guideline, 4);
        sViewsWithIds.put(R.id.view_line_hor, 5);
        sViewsWithIds.put(R.id.line_left, 6);
        sViewsWithIds.put(R.id.line_right, 7);
        sViewsWithIds.put(R.id.tv_data_count, 8);
        sViewsWithIds.put(R.id.xrv_refresh, 9);
        sViewsWithIds.put(R.id.rv_intention_detail, 10);
    }
    // views
    @NonNull
    public final ConstraintLayout clFilter;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final View lineLeft;
    @NonNull
    public final View lineRight;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView rvIntentionDetail;
    @NonNull
    public final TextView tvDataCount;
    @NonNull
    public final TextView tvSelectDepartment;
    @NonNull
    public final TextView tvSelectIntentionRate;
    @NonNull
    public final View viewLineHor;
    @NonNull
    public final XRefreshView xrvRefresh;
    // variables
    @Nullable
    private View.OnClickListener mOnClick;

    /**
     * 0x1 marks a new onClick and 0x2 a full invalidation. -1 holds every bit until the
     * constructor's invalidateAll sets 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityIntentionDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 11 is one past the highest slot, 10, so each index read below exists.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.clFilter = (ConstraintLayout) bindings[3];
        this.guideline = (Guideline) bindings[4];
        this.lineLeft = (View) bindings[6];
        this.lineRight = (View) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvIntentionDetail = (RecyclerView) bindings[10];
        this.tvDataCount = (TextView) bindings[8];
        this.tvSelectDepartment = (TextView) bindings[1];
        // Clears the tag that marked this TextView for mapBindings. The other selector below gets
        // the same treatment.
        this.tvSelectDepartment.setTag(null);
        this.tvSelectIntentionRate = (TextView) bindings[2];
        this.tvSelectIntentionRate.setTag(null);
        this.viewLineHor = (View) bindings[5];
        this.xrvRefresh = (XRefreshView) bindings[9];
        // Stores the binding on the root, then schedules the first pass, which applies the
        // still-null listener to both selectors.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them, since 0x2 alone passes the 0x3 test
                // in executeBindings.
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
        // Variable id 12 is onClick. Any other id returns false and changes nothing.
        if (12 == variableId) {
            setOnClick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClick(@Nullable View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            // Only 0x1 is set. notifyPropertyChanged(12) reports the onClick change to callbacks
            // on this binding, and requestRebind schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Nullable
    public View.OnClickListener getOnClick() {
        return mOnClick;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields were reserved (super was given 0), so this returns false for every call
        // and no field change marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing under the lock means a listener set during this pass
            // starts another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onClick = mOnClick;
        // Example: both views get the listener when the flags are 0x1 (0x1 & 0x3 = 0x1), or 0x2
        // after invalidateAll. A pass with flags of 0 changes nothing.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvSelectDepartment.setOnClickListener(onClick);
            this.tvSelectIntentionRate.setOnClickListener(onClick);
        }
    }
    @NonNull
    public static ActivityIntentionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityIntentionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns it as this binding type.
        return (ActivityIntentionDetailBinding)DataBindingUtil.<ActivityIntentionDetailBinding>inflate(inflater, R.layout.activity_intention_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityIntentionDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityIntentionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the new root.
        return bind(inflater.inflate(R.layout.activity_intention_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityIntentionDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityIntentionDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view without this exact tag, null included, throws a RuntimeException naming the tag
        // it had.
        if (!"layout/activity_intention_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityIntentionDetailBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): null
    flag mapping end*/
}
