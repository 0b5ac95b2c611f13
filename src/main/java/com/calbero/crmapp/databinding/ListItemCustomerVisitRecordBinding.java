/*
 * Binds one VisitRecordBean to a list row, filling the row's text views from the record's getters
 * and showing or hiding parts of the row depending on whether the record has a voice. Callers get
 * a binding through the static inflate or bind methods, then hand in a record through setData or
 * setVariable. Each change sets a dirty bit and asks for a rebind. The rebind runs
 * executeBindings, which copies and clears mDirtyFlags under the object lock, reads the record
 * once, and pushes every value to the views in one pass.
 */
package com.calbero.crmapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.calbero.crmapp.R;
import com.calbero.crmapp.workspace.customer.customerdetail.VisitRecordBean;

public class ListItemCustomerVisitRecordBinding extends ViewDataBinding {
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have no bound expression to slots 9 to 12 of the array built by
     * mapBindings, so the constructor can still pick them out.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout flVisitContent;
    @NonNull
    public final ImageView ivHeader;
    @NonNull
    public final ImageView ivRecord;
    @NonNull
    public final LinearLayout llRecord;
    @NonNull
    public final ProgressBar pbVoice;
    /**
     * Shows the talk-target label followed by gtmdMc, and is hidden together with tvIntentionRate
     * when the record has a voice.
     */
    @NonNull
    public final TextView textView5;
    @NonNull
    public final TextView tvCustomerName;
    @NonNull
    public final TextView tvIntentionRate;
    @NonNull
    public final TextView tvNextVisitTime;
    @NonNull
    public final TextView tvRecordTime;
    @NonNull
    public final TextView tvVisitContent;
    @NonNull
    private final ConstraintLayout clRoot;
    /**
     * Bit 1 marks a new record from setData and bit 2 marks a full invalidation; starting at -1
     * sets every bit, so the first pass binds everything.
     */
    private long mDirtyFlags = -1;
    /**
     * May stay null, in which case executeBindings binds default values.
     */
    @Nullable
    private VisitRecordBean mData;
    @NonNull
    private final TextView tvRecordDate;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_header, 9);
        sViewsWithIds.put(R.id.fl_visit_content, 10);
        sViewsWithIds.put(R.id.iv_record, 11);
        sViewsWithIds.put(R.id.pb_voice, 12);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Stores the record, sets bit 1 under the lock, notifies observers of property id 9 and
     * schedules executeBindings; the views change only when that pass runs, not here.
     */
    public void setData(@Nullable VisitRecordBean Data) {
        this.mData = Data;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public VisitRecordBean getData() {
        return this.mData;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags inside one lock means a setData on another thread either
        // lands before the copy or leaves its bit for the next pass.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String intentionRateText = null;
        int duration = 0;
        String talkTargetText = null;
        String durationText = null;
        String salesXg = null;
        String[] lrrqParts = null;
        int hiddenWithVoice = 0;
        String nextRq = null;
        VisitRecordBean data = this.mData;
        String zxztMc = null;
        String lrrq = null;
        int shownWithVoice = 0;
        String gtmdMc = null;
        Drawable nameDrawable = null;
        boolean nextRqIsNull = false;
        boolean hasVoice = false;
        int nextVisitVisibility = 0;
        String recordDate = null;
        String empMc = null;
        // Mask 3 covers both the setData bit and the invalidateAll bit, so either one recomputes
        // every derived value below.
        if ((dirtyFlags & 3) != 0) {
            // With a null record every input keeps its default: duration 0, hasVoice false and
            // null strings.
            if (data != null) {
                duration = data.getDuration();
                salesXg = data.getSalesXg();
                zxztMc = data.getZxztMc();
                lrrq = data.getLrrq();
                gtmdMc = data.getGtmdMc();
                hasVoice = data.hasVoice();
                empMc = data.getEmpMc();
            }
            if ((dirtyFlags & 3) != 0) {
                if (hasVoice) {
                    dirtyFlags = dirtyFlags | 8 | 32 | 128 | 512;
                } else {
                    // bit 4 triggers the next-visit lookup below
                    dirtyFlags = dirtyFlags | 4 | 16 | 64 | 256;
                }
            }
            durationText = String.format(this.tvRecordTime.getResources().getString(R.string.customer_visit_record_duration), Integer.valueOf(duration));
            // A null zxztMc is appended by Java string concatenation as the text "null"; the same
            // holds for gtmdMc on the next line.
            intentionRateText = this.tvIntentionRate.getResources().getString(R.string.customer_detail_intention_rate) + zxztMc;
            talkTargetText = this.textView5.getResources().getString(R.string.customer_detail_talk_target) + gtmdMc;
            // 8 is View.GONE and 0 is View.VISIBLE, so with a voice the intention-rate and
            // talk-target views go away and llRecord appears, and without a voice the reverse
            // happens.
            hiddenWithVoice = hasVoice ? 8 : 0;
            shownWithVoice = hasVoice ? 0 : 8;
            // The right-hand drawable of the name view is the call icon for records with a voice
            // and the edit icon otherwise.
            if (hasVoice) {
                nameDrawable = getDrawableFromResource(this.tvCustomerName, R.drawable.ic_customer_name_call);
            } else {
                nameDrawable = getDrawableFromResource(this.tvCustomerName, R.drawable.ic_customer_name_edit);
            }
            // Keeps only the text before the first space: for example "d t" splits into ["d", "t"]
            // and the date view shows "d". A null lrrq leaves recordDate null.
            if (lrrq != null) {
                lrrqParts = lrrq.split(" ");
            }
            if (lrrqParts != null) {
                recordDate = getFromArray(lrrqParts, 0);
            }
        }
        // Reached only when hasVoice is false, so getNextRq is read only for records without a
        // voice.
        if ((dirtyFlags & 4) != 0) {
            if (data != null) {
                nextRq = data.getNextRq();
            }
            nextRqIsNull = nextRq == null;
        }
        if ((dirtyFlags & 3) != 0) {
            // The next-visit view is hidden whenever there is a voice, and otherwise only when
            // nextRq is null; for example, hasVoice false with nextRq set gives visibility 0.
            boolean hideNextVisit = hasVoice ? true : nextRqIsNull;
            if ((dirtyFlags & 3) != 0) {
                if (hideNextVisit) {
                    dirtyFlags |= 2048;
                } else {
                    dirtyFlags |= 1024;
                }
            }
            nextVisitVisibility = hideNextVisit ? 8 : 0;
        }
        // All view writes happen here, after every value is computed, so each view gets values
        // from the same snapshot of the record.
        if ((dirtyFlags & 3) != 0) {
            this.llRecord.setVisibility(shownWithVoice);
            TextViewBindingAdapter.setText(this.tvRecordDate, recordDate);
            this.textView5.setVisibility(hiddenWithVoice);
            TextViewBindingAdapter.setText(this.textView5, talkTargetText);
            TextViewBindingAdapter.setDrawableRight(this.tvCustomerName, nameDrawable);
            TextViewBindingAdapter.setText(this.tvCustomerName, empMc);
            TextViewBindingAdapter.setText(this.tvIntentionRate, intentionRateText);
            this.tvIntentionRate.setVisibility(hiddenWithVoice);
            this.tvNextVisitTime.setVisibility(nextVisitVisibility);
            TextViewBindingAdapter.setText(this.tvRecordTime, durationText);
            TextViewBindingAdapter.setText(this.tvVisitContent, salesXg);
        }
    }

    @NonNull
    public static ListItemCustomerVisitRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemCustomerVisitRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ListItemCustomerVisitRecordBinding) DataBindingUtil.inflate(inflater, R.layout.list_item_customer_visit_record, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ListItemCustomerVisitRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemCustomerVisitRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and hands the view to bind, which checks its tag.
        return bind(inflater.inflate(R.layout.list_item_customer_visit_record, null, false), bindingComponent);
    }

    @NonNull
    public static ListItemCustomerVisitRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ListItemCustomerVisitRecordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout's root carries this tag; any other view is refused with a RuntimeException
        // instead of being cast field by field.
        if ("layout/list_item_customer_visit_record_0".equals(view.getTag())) {
            return new ListItemCustomerVisitRecordBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public ListItemCustomerVisitRecordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree once and returns 13 slots: tagged views land at 0 to 8, and the ids
        // in sViewsWithIds land at 9 to 12.
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.flVisitContent = (LinearLayout) bindings[10];
        this.ivHeader = (ImageView) bindings[9];
        this.ivRecord = (ImageView) bindings[11];
        this.llRecord = (LinearLayout) bindings[4];
        // Binding tags are cleared once each view is found; setRootTag then links the root back to
        // this binding.
        this.llRecord.setTag(null);
        this.clRoot = (ConstraintLayout) bindings[0];
        this.clRoot.setTag(null);
        this.tvRecordDate = (TextView) bindings[2];
        this.tvRecordDate.setTag(null);
        this.pbVoice = (ProgressBar) bindings[12];
        this.textView5 = (TextView) bindings[8];
        this.textView5.setTag(null);
        this.tvCustomerName = (TextView) bindings[1];
        this.tvCustomerName.setTag(null);
        this.tvIntentionRate = (TextView) bindings[6];
        this.tvIntentionRate.setTag(null);
        this.tvNextVisitTime = (TextView) bindings[7];
        this.tvNextVisitTime.setTag(null);
        this.tvRecordTime = (TextView) bindings[5];
        this.tvRecordTime.setTag(null);
        this.tvVisitContent = (TextView) bindings[3];
        this.tvVisitContent.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, so a freshly bound row shows defaults before any
        // record is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 2, which executeBindings treats like a data change through mask 3.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means executeBindings still has work to do.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            // 9 is the only variable id this binding accepts, matching the id notified in setData;
            // the cast throws ClassCastException for any other type.
            case 9:
                setData((VisitRecordBean) variable);
                return true;
            default:
                return false;
        }
    }
}
