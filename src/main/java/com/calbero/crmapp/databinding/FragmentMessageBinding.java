/*
 * Binds the fragment_message layout to three inputs (a sales report bean, a business message bean
 * and a click listener) and writes them into the views. Each setter stores its value, sets its own
 * bit in mDirtyFlags under this object's lock and requests a rebind. executeBindings later takes
 * and clears those bits and updates only the views whose inputs changed. Every static inflate and
 * bind path ends in the constructor, which maps the layout's views into the public fields and
 * marks everything dirty so that the first pass fills every bound view.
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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calbero.android.library.widget.TitleBar;
import com.calbero.crmapp.R;
import com.calbero.crmapp.message.business.accraditation.BusinessMsgBean;
import com.calbero.crmapp.message.salesreport.SalesReportBean;
import com.weavey.loading.lib.LoadingLayout;

public class FragmentMessageBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps view ids to slots in the bindings array. The static block fills slots 5–12, the views
     * found by id that never receive a bound value.
     */
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    public final ConstraintLayout cvMsgBusiness;
    @NonNull
    public final ConstraintLayout cvMsgReport;
    @NonNull
    public final ImageView ivMsgIcon;
    @NonNull
    public final LoadingLayout layoutLoading;
    @NonNull
    public final View line;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView tvMsgContent;
    @NonNull
    public final TextView tvMsgTime;
    @NonNull
    public final TextView tvMsgTitle;
    @NonNull
    public final TextView tvReportContent;
    @NonNull
    public final TextView tvReportTime;
    @NonNull
    public final TextView tvReportTitle;
    /**
     * Bit set of inputs waiting for a rebind: 1 is report data, 2 the click listener, 4 business
     * data and 8 everything, as set by invalidateAll. It is read and written only inside
     * synchronized (this).
     */
    private long mDirtyFlags;
    @Nullable
    private BusinessMsgBean mBusinessData;
    @Nullable
    private SalesReportBean mReportData;
    @Nullable
    private OnClickListener mOnClick;

    public FragmentMessageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Returns 13 slots, indexed as viewsWithIds gives for id-based views. Slots 0–4 are absent
        // from that map: they are the root and the views that take bound values.
        Object[] bindings = mapBindings(bindingComponent, root, 13, includedLayouts, viewsWithIds);
        this.cvMsgBusiness = (ConstraintLayout) bindings[1];
        // Slots 0–4 have their tags cleared once they have been located.
        this.cvMsgBusiness.setTag(null);
        this.cvMsgReport = (ConstraintLayout) bindings[3];
        this.cvMsgReport.setTag(null);
        this.ivMsgIcon = (ImageView) bindings[7];
        this.layoutLoading = (LoadingLayout) bindings[6];
        this.line = (View) bindings[10];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBar = (TitleBar) bindings[5];
        this.tvMsgContent = (TextView) bindings[2];
        this.tvMsgContent.setTag(null);
        this.tvMsgTime = (TextView) bindings[9];
        this.tvMsgTitle = (TextView) bindings[8];
        this.tvReportContent = (TextView) bindings[4];
        this.tvReportContent.setTag(null);
        this.tvReportTime = (TextView) bindings[12];
        this.tvReportTitle = (TextView) bindings[11];
        // invalidateAll replaces the -1 set above with the single bit 8 and schedules the first
        // pass, so no bound view is left unfilled.
        this.setRootTag(root);
        this.invalidateAll();
    }

    @NonNull
    public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentMessageBinding) DataBindingUtil.<FragmentMessageBinding>inflate(inflater, R.layout.fragment_message, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_message, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static FragmentMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMessageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view inflated from another layout, or one
        // without the tag, throws here rather than being cast into the wrong fields.
        if (!"layout/fragment_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new FragmentMessageBinding(bindingComponent, view);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is assigned rather than OR-ed because bit 8 alone already passes every mask
            // tested in executeBindings (9, 10 and 12).
            this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any setter or invalidateAll until executeBindings clears the bits.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Each known id routes to its typed setter. An unknown id returns false so the caller can
        // tell this layout lacks that variable. A value of the wrong type for a known id throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (15 == variableId) {
            this.setReportData((SalesReportBean) variable);
        } else if (12 == variableId) {
            this.setOnClick((OnClickListener) variable);
        } else if (1 == variableId) {
            this.setBusinessData((BusinessMsgBean) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * This setter and the two below follow the same order: store the value, set the input's own
     * bit under the lock, notify observers of the id, then request a rebind. The views change only
     * when executeBindings runs, not inside the setter.
     */
    public void setReportData(@Nullable SalesReportBean ReportData) {
        this.mReportData = ReportData;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Nullable
    public SalesReportBean getReportData() {
        return this.mReportData;
    }

    public void setOnClick(@Nullable OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Nullable
    public OnClickListener getOnClick() {
        return this.mOnClick;
    }

    public void setBusinessData(@Nullable BusinessMsgBean BusinessData) {
        this.mBusinessData = BusinessData;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Nullable
    public BusinessMsgBean getBusinessData() {
        return this.mBusinessData;
    }

    /**
     * No observable fields are registered (super receives 0 local fields), so this never reports a
     * change that needs a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear happen in one locked step. A setter called during this pass sets a
        // fresh bit, and that bit survives for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        SalesReportBean reportData = this.mReportData;
        String reportDataShowDatePrefixSplit0 = null;
        OnClickListener onClick = this.mOnClick;
        String businessDataMsgDetail = null;
        BusinessMsgBean businessData = this.mBusinessData;
        String showDate = null;
        String[] reportDataShowDateSplit = null;
        // Mask 9 is report-data bit 1 plus bit 8.
        if ((9L & dirtyFlags) != 0L) {
            if (reportData != null) {
                showDate = reportData.getShowDate();
            }

            if (showDate != null) {
                // Keeps only the text before the first space. For "A B", split gives ["A","B"] and
                // slot 0 is "A". A string with no space is kept whole.
                reportDataShowDateSplit = showDate.split(" ");
            }

            if (reportDataShowDateSplit != null) {
                reportDataShowDatePrefixSplit0 = getFromArray(reportDataShowDateSplit, 0);
            }

            // The localized prefix is read from tvReportContent's resources and placed in front of
            // that first part.
            reportDataShowDatePrefixSplit0 = this.tvReportContent.getResources().getString(R.string.msg_sales_report_prefix) + reportDataShowDatePrefixSplit0;
        }

        // Mask 12 is business bit 4 plus bit 8. A null bean leaves the detail null, and that null
        // value is still written to tvMsgContent below.
        if ((12L & dirtyFlags) != 0L && businessData != null) {
            businessDataMsgDetail = businessData.getMsgDetail();
        }

        if ((10L & dirtyFlags) != 0L) {
            // Mask 10 is listener bit 2 plus bit 8. Both cards get the same listener instance.
            this.cvMsgBusiness.setOnClickListener(onClick);
            this.cvMsgReport.setOnClickListener(onClick);
        }

        if ((12L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(this.tvMsgContent, businessDataMsgDetail);
        }

        if ((9L & dirtyFlags) != 0L) {
            // This uses the same mask 9 as the computation above, so the text is only written when
            // it has just been built.
            TextViewBindingAdapter.setText(this.tvReportContent, reportDataShowDatePrefixSplit0);
        }

    }

    static {
        // The constructor's casts depend on these slot numbers matching the layout's views.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.title_bar, 5);
        viewsWithIds.put(R.id.layout_loading, 6);
        viewsWithIds.put(R.id.iv_msg_icon, 7);
        viewsWithIds.put(R.id.tv_msg_title, 8);
        viewsWithIds.put(R.id.tv_msg_time, 9);
        viewsWithIds.put(R.id.line, 10);
        viewsWithIds.put(R.id.tv_report_title, 11);
        viewsWithIds.put(R.id.tv_report_time, 12);
    }
}
