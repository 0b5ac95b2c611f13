/*
 * Data-binding class for the activity_accraditation layout. It maps the inflated view tree onto
 * typed fields, embeds a LayoutContractInfoBinding for an included layout, and pushes one
 * OnClickListener variable into both the button and the include. setOnClick and invalidateAll set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those flags
 * under the lock, applies the listener when bit 0x2 or 0x4 is set, and then runs the include's
 * pending bindings. The static bind and inflate helpers check the root view's tag before
 * constructing the binding.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calbero.android.library.widget.GridViewForScrollView;
import com.calbero.android.library.widget.ListViewForScrollView;
import com.calbero.crmapp.BR;
import com.calbero.crmapp.R;
import com.weavey.loading.lib.LoadingLayout;

public class ActivityAccraditationBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The 12 slots match the length of the bindings array. The LinearLayout at slot 1 includes
    // layout_contract_info, whose binding is stored at slot 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(12);
    sIncludes.setIncludes(1, 
    new String[] {"layout_contract_info"},
    new int[] {3},
    new int[] {R.layout.layout_contract_info});
    // Maps view ids to the bindings array slots 4 to 11 for views that carry an id but have no
    // binding expressions.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_deduction_title, 4);
    sViewsWithIds.put(R.id.ll_deduction, 5);
    sViewsWithIds.put(R.id.tv_deduction, 6);
    sViewsWithIds.put(R.id.tv_calculate, 7);
    sViewsWithIds.put(R.id.tv_enclosure, 8);
    sViewsWithIds.put(R.id.gv_enclosure, 9);
    sViewsWithIds.put(R.id.tv_audit, 10);
    sViewsWithIds.put(R.id.lv_audit, 11);
  }

  /**
   * Bit 0x1 means the included binding changed, 0x2 means onClick changed, and 0x4 means
   * everything was invalidated. The starting value of -1 sets every bit until the constructor
   * calls invalidateAll.
   */
  private long mDirtyFlags = -1L;
  @NonNull
  public final Button btnAccraditation;
  @NonNull
  public final GridViewForScrollView gvEnclosure;
  @Nullable
  public final LayoutContractInfoBinding layoutContractInfo;
  @NonNull
  public final LoadingLayout layoutLoading;
  @NonNull
  public final LinearLayout llDeduction;
  @NonNull
  public final ListViewForScrollView lvAudit;
  @NonNull
  private final LinearLayout mboundView1;
  @NonNull
  public final TextView tvAudit;
  @NonNull
  public final TextView tvCalculate;
  @NonNull
  public final TextView tvDeduction;
  @NonNull
  public final TextView tvDeductionTitle;
  @NonNull
  public final TextView tvEnclosure;

  public ActivityAccraditationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      // The 1 is the number of observed local fields. Local field id 0 is layoutContractInfo.
      super(bindingComponent, root, 1);
    // mapBindings walks the root view and fills the array by slot, using the sIncludes and
    // sViewsWithIds tables built above.
    final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
    this.btnAccraditation = (Button) bindings[2];
    // Clears the tag used during mapping on each view that has an expression; here those are the
    // button, the root and mboundView1.
    this.btnAccraditation.setTag(null);
    this.gvEnclosure = (GridViewForScrollView) bindings[9];
    this.layoutContractInfo = (LayoutContractInfoBinding) bindings[3];
    // Registers the include so that it follows this binding's rebinds and lifecycle owner.
    setContainedBinding(this.layoutContractInfo);
    this.layoutLoading = (LoadingLayout) bindings[0];
    this.layoutLoading.setTag(null);
    this.llDeduction = (LinearLayout) bindings[5];
    this.lvAudit = (ListViewForScrollView) bindings[11];
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.tvAudit = (TextView) bindings[10];
    this.tvCalculate = (TextView) bindings[7];
    this.tvDeduction = (TextView) bindings[6];
    this.tvDeductionTitle = (TextView) bindings[4];
    this.tvEnclosure = (TextView) bindings[8];
    // Tags the root so that DataBindingUtil can later find this binding from the view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns 0x4 outright instead of OR-ing it in, because a full rebind already covers the
        // other bits.
        mDirtyFlags = 0x4L;
    }
    // The include is invalidated too, so that it also rebinds in full.
    layoutContractInfo.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in either this binding or the include counts.
    if (layoutContractInfo.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only BR.onClick is accepted; any other id returns false. A value that is not a
    // View.OnClickListener throws ClassCastException at the cast.
    if (BR.onClick == variableId) {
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
      // The bit is set under the same lock that executeBindings uses to read and clear the flags.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.onClick);
    super.requestRebind();
  }
  @Nullable
  public View.OnClickListener getOnClick() {
    return mOnClick;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Local field 0 is the included binding; any other field id reports no change.
        return onChangeLayoutContractInfo((LayoutContractInfoBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLayoutContractInfo(LayoutContractInfoBinding LayoutContractInfo, int fieldId) {
    // Only a whole-object change (_all) marks bit 0x1. Changes to specific properties return false
    // and leave the flags untouched.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared in one locked step, so a change arriving during binding sets
      // fresh bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener onClick = mOnClick;
    // Mask 0x6 covers onClick changed (0x2) and full invalidation (0x4). For example, flags of 0x1
    // alone give 0x1 & 0x6 = 0, so the listener is not reassigned.
    if ((dirtyFlags & 0x6L) != 0) {
      this.btnAccraditation.setOnClickListener(onClick);
      this.layoutContractInfo.setOnClick(onClick);
    }
    // Runs the include's own pending bindings after this binding's views are set.
    executeBindingsOn(layoutContractInfo);
  }
  @Nullable
  private View.OnClickListener mOnClick;
  @NonNull
  public static ActivityAccraditationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityAccraditationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // Inflates through DataBindingUtil, which creates the binding for this layout id and casts it
    // to this type.
    return (ActivityAccraditationBinding)DataBindingUtil.<ActivityAccraditationBinding>inflate(inflater, R.layout.activity_accraditation, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static ActivityAccraditationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityAccraditationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and without attaching, then checks the tag and builds the binding
    // through bind.
    return bind(inflater.inflate(R.layout.activity_accraditation, null, false), bindingComponent);
  }
  @NonNull
  public static ActivityAccraditationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static ActivityAccraditationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The root of this layout must carry the tag "layout/activity_accraditation_0". Any other
    // view, including an untagged one, throws a RuntimeException that shows the tag it actually
    // found.
    if (!"layout/activity_accraditation_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityAccraditationBinding(bindingComponent, view);
  }
}
