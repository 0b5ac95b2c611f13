/*
 * Binds the contract detail screen's root loading layout, its views and one included contract-info
 * layout, and forwards a single click listener into that included binding. Setters and change
 * callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings later reads and
 * clears those bits under a lock and applies the listener only when its bit or the full-invalidate
 * bit is set. The included binding's own pending work runs on every pass, and its pending state
 * counts toward this binding's.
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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calbero.android.library.widget.GridViewForScrollView;
import com.calbero.android.library.widget.ListViewForScrollView;
import com.calbero.crmapp.R;
import com.weavey.loading.lib.LoadingLayout;

public class ActivityContractDetailBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final GridViewForScrollView gvEnclosure;
    public final LayoutContractInfoBinding layoutContractInfo;
    public final LoadingLayout layoutLoading;
    public final ListViewForScrollView lvAudit;
    public final RecyclerView lvCard;
    /**
     * Dirty bits: 1 means the included layout binding changed, 2 means onClick changed, 4 means
     * everything is invalid.
     */
    private long mDirtyFlags;
    private OnClickListener mOnClick;
    @NonNull
    private final LinearLayout mboundView1;
    public final TextView tvAudit;
    public final TextView tvCard;
    public final TextView tvEnclosure;

    static {
        // Nine binding slots are used. The LinearLayout in slot 1 hosts the included
        // layout_contract_info, whose binding object is placed in slot 2.
        sIncludes = new IncludedLayouts(9);
        sIncludes.setIncludes(1, new String[]{"layout_contract_info"}, new int[]{2}, new int[]{R.layout.layout_contract_info});
        // These views carry ids but no bound expressions, so they are mapped to slots 3 to 8 and
        // the constructor can read them from the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_card, 3);
        sViewsWithIds.put(R.id.lv_card, 4);
        sViewsWithIds.put(R.id.tv_enclosure, 5);
        sViewsWithIds.put(R.id.gv_enclosure, 6);
        sViewsWithIds.put(R.id.tv_audit, 7);
        sViewsWithIds.put(R.id.lv_audit, 8);
    }

    public ActivityContractDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 tells the base class to watch one local field, id 0, which is the included binding
        // handled in onFieldChange.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        // Fills a nine-element array that is indexed by the slot numbers registered in the static
        // block.
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.gvEnclosure = (GridViewForScrollView) bindings[6];
        this.layoutContractInfo = (LayoutContractInfoBinding) bindings[2];
        // Registers the included binding as a child of this binding.
        setContainedBinding(this.layoutContractInfo);
        this.layoutLoading = (LoadingLayout) bindings[0];
        this.layoutLoading.setTag(null);
        this.lvAudit = (ListViewForScrollView) bindings[8];
        this.lvCard = (RecyclerView) bindings[4];
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvAudit = (TextView) bindings[7];
        this.tvCard = (TextView) bindings[3];
        this.tvEnclosure = (TextView) bindings[5];
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass pushes the current onClick,
        // even if it is null, into the included layout.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This assigns the value instead of OR-ing it. Bit 4 alone satisfies the mask 6 in
            // executeBindings.
            this.mDirtyFlags = 4;
        }
        // Cascades the invalidation so the included layout also rebinds in full.
        this.layoutContractInfo.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending here, because executeBindings runs
        // it.
        if (this.layoutContractInfo.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 12, the same id that setOnClick notifies, is accepted. Any other id
        // returns false and stores nothing.
        if (12 != variableId) {
            return false;
        }
        setOnClick((OnClickListener) variable);
        return true;
    }

    public void setOnClick(@Nullable OnClickListener onClick) {
        this.mOnClick = onClick;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Nullable
    public OnClickListener getOnClick() {
        return this.mOnClick;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLayoutContractInfo((LayoutContractInfoBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLayoutContractInfo(LayoutContractInfoBinding layoutContractInfo, int fieldId) {
        // Only field id 0 marks the child dirty. Any other field id is ignored.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    protected void executeBindings() {
        long dirtyFlags;
        // The flags are snapshotted and zeroed under the lock, so a setter that runs during this
        // pass sets fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        OnClickListener onClick = this.mOnClick;
        // Mask 6 covers the onClick bit and the full-invalidate bit. After only setOnClick,
        // dirtyFlags is 2 and the listener is forwarded. After only a child change, dirtyFlags is
        // 1, so the listener is skipped and only the child's bindings run.
        if ((dirtyFlags & 6) != 0) {
            this.layoutContractInfo.setOnClick(onClick);
        }
        executeBindingsOn(this.layoutContractInfo);
    }

    @NonNull
    public static ActivityContractDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityContractDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityContractDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_contract_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityContractDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityContractDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through the same tag check as bind.
        return bind(inflater.inflate(R.layout.activity_contract_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityContractDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityContractDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag. A view from any other layout makes bind
        // throw instead of building the binding.
        if ("layout/activity_contract_detail_0".equals(view.getTag())) {
            return new ActivityContractDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
