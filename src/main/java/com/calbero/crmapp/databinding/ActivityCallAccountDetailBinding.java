/*
 * Binds the call-accounting detail screen's views to one CallAccountBean and copies its fields
 * into texts and visibilities on each rebind. The constructor looks up 22 views from the inflated
 * layout, then calls invalidateAll so the first pass fills every view. setData stores the bean and
 * sets the low dirty bit. executeBindings then takes and clears the dirty bits under the object
 * lock, reads the bean once and, when either of the two low bits is set, works out every string
 * and visibility and writes them to the views. The static inflate and bind methods build an
 * instance from the layout.
 */
package com.calbero.crmapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calbero.android.library.util.FormatUtilsKt;
import com.calbero.android.library.widget.TitleBar;
import com.calbero.crmapp.R;
import com.calbero.crmapp.util.StringUtilsKt;
import com.calbero.crmapp.workspace.callaccounting.CallAccountBean;
import com.weavey.loading.lib.LoadingLayout;

public class ActivityCallAccountDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slots in the array built by mapBindings; these four views (slots 18
     * to 21) are found by id and get no values in executeBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nsv_customer_detail, 18);
        sViewsWithIds.put(R.id.layout_loading, 19);
        sViewsWithIds.put(R.id.container, 20);
        sViewsWithIds.put(R.id.title_bar, 21);
    }

    @NonNull
    public final LinearLayout container;
    @NonNull
    public final LoadingLayout layoutLoading;
    /**
     * Shown or hidden together with mboundView6, depending on whether the bean's department is
     * empty.
     */
    @NonNull
    public final LinearLayout llyDepartment;
    /**
     * Shown or hidden together with mboundView3, depending on whether the bean's organization is
     * empty.
     */
    @NonNull
    public final LinearLayout llyOrganization;
    /**
     * Shown or hidden together with mboundView9, depending on whether the bean's userName is
     * empty.
     */
    @NonNull
    public final LinearLayout llyUsername;
    // variables
    @Nullable
    private CallAccountBean mData;
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * mboundView10, 11 and 12 show callingTime, talkTime and callEffectTime after
     * FormatUtilsKt.formatTime.
     */
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView12;
    /**
     * mboundView13, 14, 15 and 17 show callEffectNum, callIneffectiveNum, callUnConnectNum and
     * callAllNum, each followed by the text of R.string.ge.
     */
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final TextView mboundView14;
    @NonNull
    private final TextView mboundView15;
    /**
     * Shows callConnPercent after StringUtilsKt.string2Percent.
     */
    @NonNull
    private final TextView mboundView16;
    @NonNull
    private final TextView mboundView17;
    /**
     * mboundView2, 5 and 8 show organization, department and userName unchanged.
     */
    @NonNull
    private final TextView mboundView2;
    /**
     * mboundView3, 6 and 9 have no text and take the same visibility as the organization,
     * department and user name rows.
     */
    @NonNull
    private final View mboundView3;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final View mboundView6;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final View mboundView9;
    @NonNull
    public final NestedScrollView nsvCustomerDetail;
    @NonNull
    public final TitleBar titleBar;
    /**
     * Bit 0x1 is set by setData and bit 0x2 by invalidateAll, and any non-zero value means a
     * rebind is pending. It starts at -1 (all bits set), but the constructor's invalidateAll
     * replaces that with 0x2 before any pass runs.
     */
    private long mDirtyFlags = -1;

    public ActivityCallAccountDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Builds 22 slots, indices 0 to 21. Each slot is cast below to a fixed view type, so the
        // layout must keep those types at those positions or the constructor throws
        // ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[20];
        this.layoutLoading = (LoadingLayout) bindings[19];
        this.llyDepartment = (LinearLayout) bindings[4];
        // Clears the view's tag once it has been placed in its field.
        this.llyDepartment.setTag(null);
        this.llyOrganization = (LinearLayout) bindings[1];
        this.llyOrganization.setTag(null);
        this.llyUsername = (LinearLayout) bindings[7];
        this.llyUsername.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (View) bindings[9];
        this.mboundView9.setTag(null);
        this.nsvCustomerDetail = (NestedScrollView) bindings[18];
        this.titleBar = (TitleBar) bindings[21];
        // invalidateAll has to come after every field is assigned, because the rebind it schedules
        // writes to all of them.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets 0x2 and drops any pending 0x1. Either bit passes the 0x3 test in
            // executeBindings, so a full rebind still follows.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock that executeBindings uses to clear the flags, so it never
            // sees a half-updated value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 9 is the only id accepted. Any other id returns false and stores nothing. A non-null
        // object that is not a CallAccountBean throws ClassCastException in the cast.
        if (9 == variableId) {
            setData((CallAccountBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable CallAccountBean Data) {
        // Null is allowed. The next pass then hides all three optional rows, and each count view
        // shows "null" followed by the R.string.ge text, because Java turns a null String into
        // "null" when concatenating.
        this.mData = Data;
        synchronized (this) {
            // Bit 0x1 marks the bean as changed. Property 9 is then announced to listeners, and
            // requestRebind schedules executeBindings.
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
        // The constructor passes zero observed fields to super, so nothing reaches here and no
        // field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A setData that arrives during this pass
        // sets a new bit and gets its own pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int dataDepartmentViewVISIBLEViewGONE = 0;
        String dataCallEffectTime = null;
        String dataCallAllNum = null;
        String dataDepartment = null;
        String dataCallingTime = null;
        int dataUserNameViewVISIBLEViewGONE = 0;
        String dataTalkTime = null;
        String dataCallUnConnectNum = null;
        String stringUtilsString2PercentDataCallConnP = null;
        String dataOrganization = null;
        // The bean is read once, so every value in this pass comes from the same object even if
        // setData runs meanwhile.
        CallAccountBean data = mData;
        String dataUserName = null;
        String dataCallConnPercent = null;
        String dataCallIneffectiveNum = null;
        String dataCallEffectNum = null;
        int dataOrganizationViewVISIBLEViewGONE = 0;
        String formatUtilsFormatTimeDataTalkTime = null;
        String formatUtilsFormatTimeDataCallEffectTim = null;
        String dataCallIneffectiveNumMboundView14Andr = null;
        String dataCallEffectNumMboundView13AndroidSt = null;
        String dataCallUnConnectNumMboundView15Androi = null;
        String dataCallAllNumMboundView17AndroidStrin = null;
        String formatUtilsFormatTimeDataCallingTime = null;

        // 0x3 covers both setData (0x1) and invalidateAll (0x2). If neither bit is set, the locals
        // keep their defaults and no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null bean every field string stays null and the values below are worked out
            // from null input.
            if (data != null) {
                // read data.userName
                dataUserName = data.getUserName();
                // read data.callEffectTime
                dataCallEffectTime = data.getCallEffectTime();
                // read data.callAllNum
                dataCallAllNum = data.getCallAllNum();
                // read data.department
                dataDepartment = data.getDepartment();
                // read data.callingTime
                dataCallingTime = data.getCallingTime();
                // read data.talkTime
                dataTalkTime = data.getTalkTime();
                // read data.callUnConnectNum
                dataCallUnConnectNum = data.getCallUnConnectNum();
                // read data.organization
                dataOrganization = data.getOrganization();
                // read data.callConnPercent
                dataCallConnPercent = data.getCallConnPercent();
                // read data.callIneffectiveNum
                dataCallIneffectiveNum = data.getCallIneffectiveNum();
                // read data.callEffectNum
                dataCallEffectNum = data.getCallEffectNum();
            }
            // read TextUtils.isEmpty(data.userName)
            boolean dataUserNameViewVISIBLEViewGONEJavaLangObjectNull = TextUtils.isEmpty(dataUserName);
            // read FormatUtils.formatTime(data.callEffectTime)
            formatUtilsFormatTimeDataCallEffectTim = FormatUtilsKt.formatTime(dataCallEffectTime);
            // read data.callAllNum + R.string.ge
            dataCallAllNumMboundView17AndroidStrin = (dataCallAllNum)
                    + (mboundView17.getResources().getString(R.string.ge));
            // read TextUtils.isEmpty(data.department)
            boolean dataDepartmentViewVISIBLEViewGONEJavaLangObjectNull = TextUtils.isEmpty(dataDepartment);
            // read FormatUtils.formatTime(data.callingTime)
            formatUtilsFormatTimeDataCallingTime = FormatUtilsKt.formatTime(dataCallingTime);
            // read FormatUtils.formatTime(data.talkTime)
            formatUtilsFormatTimeDataTalkTime = FormatUtilsKt.formatTime(dataTalkTime);
            // read data.callUnConnectNum + R.string.ge
            dataCallUnConnectNumMboundView15Androi = (dataCallUnConnectNum)
                    + (mboundView15.getResources().getString(R.string.ge));
            // read TextUtils.isEmpty(data.organization)
            boolean dataOrganizationViewVISIBLEViewGONEJavaLangObjectNull = TextUtils.isEmpty(dataOrganization);
            // read StringUtils.string2Percent(data.callConnPercent)
            stringUtilsString2PercentDataCallConnP = StringUtilsKt.string2Percent(dataCallConnPercent);
            // read data.callIneffectiveNum + R.string.ge
            dataCallIneffectiveNumMboundView14Andr = (dataCallIneffectiveNum)
                    + (mboundView14.getResources().getString(R.string.ge));
            // read data.callEffectNum + R.string.ge
            dataCallEffectNumMboundView13AndroidSt = (dataCallEffectNum)
                    + (mboundView13.getResources().getString(R.string.ge));
            if ((dirtyFlags & 0x3L) != 0) {
                if (dataUserNameViewVISIBLEViewGONEJavaLangObjectNull) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (dataDepartmentViewVISIBLEViewGONEJavaLangObjectNull) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (dataOrganizationViewVISIBLEViewGONEJavaLangObjectNull) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            // read TextUtils.isEmpty(data.userName) ? View.GONE : View.VISIBLE
            dataUserNameViewVISIBLEViewGONE = ((dataUserNameViewVISIBLEViewGONEJavaLangObjectNull) ? (View.GONE) : (View.VISIBLE));
            // read TextUtils.isEmpty(data.department) ? View.GONE : View.VISIBLE
            dataDepartmentViewVISIBLEViewGONE = ((dataDepartmentViewVISIBLEViewGONEJavaLangObjectNull) ? (View.GONE) : (View.VISIBLE));
            // read TextUtils.isEmpty(data.organization) ? View.GONE : View.VISIBLE
            dataOrganizationViewVISIBLEViewGONE = ((dataOrganizationViewVISIBLEViewGONEJavaLangObjectNull) ? (View.GONE) : (View.VISIBLE));
        }
        // Same mask as the derivation block, so views are written exactly when new values were
        // worked out. Example: a department of "" makes TextUtils.isEmpty true, giving View.GONE
        // for llyDepartment and mboundView6, while mboundView5 receives "".
        if ((dirtyFlags & 0x3L) != 0) {
            this.llyDepartment.setVisibility(dataDepartmentViewVISIBLEViewGONE);
            this.llyOrganization.setVisibility(dataOrganizationViewVISIBLEViewGONE);
            this.llyUsername.setVisibility(dataUserNameViewVISIBLEViewGONE);
            // formatTime receives the raw string, which is null when no bean is set.
            TextViewBindingAdapter.setText(this.mboundView10, formatUtilsFormatTimeDataCallingTime);
            TextViewBindingAdapter.setText(this.mboundView11, formatUtilsFormatTimeDataTalkTime);
            TextViewBindingAdapter.setText(this.mboundView12, formatUtilsFormatTimeDataCallEffectTim);
            // Example: a callEffectNum of "5" displays as "5" followed by the R.string.ge text.
            TextViewBindingAdapter.setText(this.mboundView13, dataCallEffectNumMboundView13AndroidSt);
            TextViewBindingAdapter.setText(this.mboundView14, dataCallIneffectiveNumMboundView14Andr);
            TextViewBindingAdapter.setText(this.mboundView15, dataCallUnConnectNumMboundView15Androi);
            // string2Percent receives callConnPercent as read, which may be null.
            TextViewBindingAdapter.setText(this.mboundView16, stringUtilsString2PercentDataCallConnP);
            TextViewBindingAdapter.setText(this.mboundView17, dataCallAllNumMboundView17AndroidStrin);
            TextViewBindingAdapter.setText(this.mboundView2, dataOrganization);
            this.mboundView3.setVisibility(dataOrganizationViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView5, dataDepartment);
            this.mboundView6.setVisibility(dataDepartmentViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView8, dataUserName);
            this.mboundView9.setVisibility(dataUserNameViewVISIBLEViewGONE);
        }
    }

    @NonNull
    public static ActivityCallAccountDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCallAccountDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and attaches it to root only when attachToRoot is
        // true.
        return DataBindingUtil.<ActivityCallAccountDetailBinding>inflate(inflater, R.layout.activity_call_account_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCallAccountDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCallAccountDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then relies on bind to check the root tag.
        return bind(inflater.inflate(R.layout.activity_call_account_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCallAccountDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCallAccountDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from activity_call_account_detail carries this exact tag. Any other
        // view, including one with no tag, fails here with a message showing the tag it had,
        // before any cast can fail.
        if (!"layout/activity_call_account_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCallAccountDetailBinding(bindingComponent, view);
    }
}
