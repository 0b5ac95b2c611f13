/*
 * Connects the activity_deal_accraditation layout to one bindable variable, a click listener,
 * which it applies to the clDate view. The constructor pulls the needed views out of the inflated
 * tree into fields and then marks the whole binding dirty. setOnClick stores the listener and sets
 * a dirty bit, and executeBindings later reads and clears those bits and reattaches the listener.
 * The static inflate and bind methods create instances, and bind first checks the root view's tag.
 * mDirtyFlags is the shared state, guarded by synchronizing on the binding itself.
 */
package com.calbero.crmapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.calbero.crmapp.R;
import com.weavey.loading.lib.LoadingLayout;

public class ActivityDealAccraditationBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each layout view id to its slot in the bindings array. Slots 0 and 1, the root
        // LinearLayout and clDate, are not listed here, and the constructor clears their tags
        // after mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_content, 2);
        sViewsWithIds.put(R.id.accraditation_title, 3);
        sViewsWithIds.put(R.id.et_approval_opinion, 4);
        sViewsWithIds.put(R.id.view1, 5);
        sViewsWithIds.put(R.id.iv_arrow_into, 6);
        sViewsWithIds.put(R.id.tv_data, 7);
        sViewsWithIds.put(R.id.view2, 8);
        sViewsWithIds.put(R.id.rg_accraditation, 9);
        sViewsWithIds.put(R.id.rb_accraditation, 10);
        sViewsWithIds.put(R.id.rb_reject, 11);
        sViewsWithIds.put(R.id.tv_reason, 12);
        sViewsWithIds.put(R.id.layout_loading, 13);
        sViewsWithIds.put(R.id.rv_reason, 14);
    }
    // views
    @NonNull
    public final TextView accraditationTitle;
    @NonNull
    public final ConstraintLayout clContent;
    @NonNull
    public final ConstraintLayout clDate;
    @NonNull
    public final EditText etApprovalOpinion;
    @NonNull
    public final ImageView ivArrowInto;
    @NonNull
    public final LoadingLayout layoutLoading;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RadioButton rbAccraditation;
    @NonNull
    public final RadioButton rbReject;
    @NonNull
    public final RadioGroup rgAccraditation;
    @NonNull
    public final RecyclerView rvReason;
    @NonNull
    public final TextView tvData;
    @NonNull
    public final TextView tvReason;
    @NonNull
    public final View view1;
    @NonNull
    public final View view2;
    // variables
    @Nullable
    private View.OnClickListener mOnClick;

    /**
     * Each bit is a reason to rebind: 0x1 means a new onClick and 0x2 a full invalidation.
     * Starting at -1 sets every bit until the constructor's invalidateAll replaces the value with
     * 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityDealAccraditationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 15 is one more than the highest slot used (14), so every index read below lies inside
        // the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.accraditationTitle = (TextView) bindings[3];
        this.clContent = (ConstraintLayout) bindings[2];
        this.clDate = (ConstraintLayout) bindings[1];
        // Clears the tag that identified this view to mapBindings. clDate is the one view here
        // that later receives a bound value.
        this.clDate.setTag(null);
        this.etApprovalOpinion = (EditText) bindings[4];
        this.ivArrowInto = (ImageView) bindings[6];
        this.layoutLoading = (LoadingLayout) bindings[13];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rbAccraditation = (RadioButton) bindings[10];
        this.rbReject = (RadioButton) bindings[11];
        this.rgAccraditation = (RadioGroup) bindings[9];
        this.rvReason = (RecyclerView) bindings[14];
        this.tvData = (TextView) bindings[7];
        this.tvReason = (TextView) bindings[12];
        this.view1 = (View) bindings[5];
        this.view2 = (View) bindings[8];
        // Stores this binding on the root so DataBindingUtil can find it again. invalidateAll then
        // schedules the first pass, which applies the still-null listener once.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are replaced rather than ORed, because 0x2 alone already passes the
                // 0x3 test in executeBindings.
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
        // 12 is the variable id this binding accepts, for onClick. Any other id leaves everything
        // unchanged and returns false, so the caller can tell the variable was not taken.
        if (12 == variableId) {
            setOnClick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClick(@Nullable View.OnClickListener OnClick) {
        // The field is written before the flag so the next pass sees the new listener. A null
        // listener is accepted and later clears clDate's click listener.
        this.mOnClick = OnClick;
        synchronized(this) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setOnClick that arrives during this pass
            // sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener onClick = mOnClick;
        // Example: after setOnClick the flags are 0x1, and 0x1 & 0x3 = 0x1, so clDate gets the
        // listener. After invalidateAll they are 0x2, which also passes. Flags of 0 skip the call.
        if ((dirtyFlags & 0x3L) != 0) {
            this.clDate.setOnClickListener(onClick);
        }
    }
    @NonNull
    public static ActivityDealAccraditationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDealAccraditationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns it as this binding type.
        return (ActivityDealAccraditationBinding)DataBindingUtil.<ActivityDealAccraditationBinding>inflate(inflater, R.layout.activity_deal_accraditation, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityDealAccraditationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDealAccraditationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the new root directly.
        return bind(inflater.inflate(R.layout.activity_deal_accraditation, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityDealAccraditationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityDealAccraditationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view from any other layout, or one with no tag,
        // fails here with a RuntimeException naming the tag it had.
        if (!"layout/activity_deal_accraditation_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDealAccraditationBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): onClick
        flag 1 (0x2L): null
    flag mapping end*/
}
