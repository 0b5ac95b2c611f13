/*
 * Binds a CallStaticBean to ten TextViews of the activity_call_account_total layout. The
 * constructor maps the inflated view tree into an indexed array and keeps typed references to the
 * views. It then marks everything dirty, so the first pass fills every text. setData stores the
 * bean, sets dirty bit 0x1 and asks for a rebind. executeBindings then takes and clears the dirty
 * bits under the object lock, reads the bean's getters, appends the "ge" string resource to four
 * count values, and writes the results into the views. The static inflate and bind methods are the
 * only entry points, and bind throws for a view whose tag does not name this layout.
 */
package com.calbero.crmapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;

import com.calbero.crmapp.R;
import com.calbero.crmapp.workspace.callaccounting.CallStaticBean;

public class ActivityCallAccountTotalBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but are never written in executeBindings get array slots 11 to 13,
        // after the tagged views at slots 0 to 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_loading, 11);
        sViewsWithIds.put(R.id.nsv_customer_detail, 12);
        sViewsWithIds.put(R.id.title_bar, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.widget.TextView tvDep;
    @NonNull
    private final android.widget.TextView tvCallCount;
    @NonNull
    private final android.widget.TextView tvTime;
    @NonNull
    private final android.widget.TextView tvCallDuration;
    @NonNull
    private final android.widget.TextView tvDuration;
    @NonNull
    private final android.widget.TextView tvYxDuration;
    @NonNull
    private final android.widget.TextView tvYxCount;
    @NonNull
    private final android.widget.TextView tvWxCount;
    @NonNull
    private final android.widget.TextView tvWjtCount;
    @NonNull
    private final android.widget.TextView tvJtl;
    @NonNull
    public final com.weavey.loading.lib.LoadingLayout layoutLoading;
    @NonNull
    public final android.support.v4.widget.NestedScrollView nsvCustomerDetail;
    @NonNull
    public final com.calbero.android.library.widget.TitleBar titleBar;
    // variables
    @Nullable
    private CallStaticBean mData;
    /**
     * Starts at -1, with every bit set, so any check made before the constructor's invalidateAll
     * already reports pending work. Bit 0x1 tracks data and bit 0x2 forces a full refresh, as the
     * flag map at the end records.
     */
    private long mDirtyFlags = -1L;

    public ActivityCallAccountTotalBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills an array of 14 slots from the view tree. Every cast below depends on these indexes
        // matching the layout: 0 is the root, 1 to 10 are the text views, and 11 to 13 come from
        // sViewsWithIds.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.layoutLoading = (com.weavey.loading.lib.LoadingLayout) bindings[11];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the lookup tag that mapBindings used to find this view. The same step repeats for
        // each tagged view below.
        this.rootLayout.setTag(null);
        this.tvDep = (android.widget.TextView) bindings[1];
        this.tvDep.setTag(null);
        this.tvCallCount = (android.widget.TextView) bindings[10];
        this.tvCallCount.setTag(null);
        this.tvTime = (android.widget.TextView) bindings[2];
        this.tvTime.setTag(null);
        this.tvCallDuration = (android.widget.TextView) bindings[3];
        this.tvCallDuration.setTag(null);
        this.tvDuration = (android.widget.TextView) bindings[4];
        this.tvDuration.setTag(null);
        this.tvYxDuration = (android.widget.TextView) bindings[5];
        this.tvYxDuration.setTag(null);
        this.tvYxCount = (android.widget.TextView) bindings[6];
        this.tvYxCount.setTag(null);
        this.tvWxCount = (android.widget.TextView) bindings[7];
        this.tvWxCount.setTag(null);
        this.tvWjtCount = (android.widget.TextView) bindings[8];
        this.tvWjtCount.setTag(null);
        this.tvJtl = (android.widget.TextView) bindings[9];
        this.tvJtl.setTag(null);
        this.nsvCustomerDetail = (android.support.v4.widget.NestedScrollView) bindings[12];
        this.titleBar = (com.calbero.android.library.widget.TitleBar) bindings[13];
        // setRootTag ties the root view to this binding. invalidateAll must come after every field
        // is assigned, because the rebind it requests reads those fields.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the full-refresh bit 0x2. That bit falls inside the 0x3
                // mask in executeBindings, so the next pass rewrites every view.
                mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // id of the "data" variable
        if (9 == variableId) {
            // Any id other than 9 leaves the binding unchanged and returns false, so the caller
            // can tell the variable was not accepted.
            setData((CallStaticBean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The field is written outside the lock and only the flag update is synchronized.
     * notifyPropertyChanged(9) tells listeners on this binding that data changed, and
     * requestRebind asks for a later executeBindings pass instead of updating the views here.
     */
    public void setData(@Nullable CallStaticBean Data) {
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Nullable
    public CallStaticBean getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setData that arrives during this
        // pass sets its bit for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataTime = null;
        java.lang.String dataDep = null;
        java.lang.String dataWjtCount = null;
        java.lang.String dataYxDurationHms = null;
        java.lang.String dataWxCount = null;
        java.lang.String dataDurationHms = null;
        java.lang.String dataCallCount = null;
        com.calbero.crmapp.workspace.callaccounting.CallStaticBean data = mData;
        java.lang.String dataJtlStr = null;
        java.lang.String dataYxCount = null;
        java.lang.String dataCallDurationHms = null;

        // 0x3 covers both a new data value (0x1) and a full refresh (0x2). For example, after
        // construction the flags are 0x2, so this block runs.
        if ((dirtyFlags & 0x3L) != 0) {



                if (data != null) {
                    // read data.time
                    dataTime = data.getTime();
                    // read data.dep
                    dataDep = data.getDep();
                    // read data.wjtCount
                    dataWjtCount = data.getWjtCount();
                    // read data.yxDurationHms
                    dataYxDurationHms = data.getYxDurationHms();
                    // read data.wxCount
                    dataWxCount = data.getWxCount();
                    // read data.durationHms
                    dataDurationHms = data.getDurationHms();
                    // read data.callCount
                    dataCallCount = data.getCallCount();
                    // read data.jtlStr
                    dataJtlStr = data.getJtlStr();
                    // read data.yxCount
                    dataYxCount = data.getYxCount();
                    // read data.callDurationHms
                    dataCallDurationHms = data.getCallDurationHms();
                }


                // The "ge" string resource comes from the TextView's own resources and is appended
                // to the count. A count of "12" becomes "12" followed by that resource text. The
                // same step follows for wxCount, callCount and yxCount.
                dataWjtCount = (dataWjtCount) + (tvWjtCount.getResources().getString(R.string.ge));


                dataWxCount = (dataWxCount) + (tvWxCount.getResources().getString(R.string.ge));


                dataCallCount = (dataCallCount) + (tvCallCount.getResources().getString(R.string.ge));


                dataYxCount = (dataYxCount) + (tvYxCount.getResources().getString(R.string.ge));
        }
        // Uses the same mask as the read block, so the views are written only when the values
        // above were recomputed in this pass.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDep, dataDep);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCallCount, dataCallCount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, dataTime);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCallDuration, dataCallDurationHms);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDuration, dataDurationHms);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvYxDuration, dataYxDurationHms);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvYxCount, dataYxCount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvWxCount, dataWxCount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvWjtCount, dataWjtCount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvJtl, dataJtlStr);
        }
    }

    @NonNull
    public static ActivityCallAccountTotalBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent and forwards to the four-argument overload.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCallAccountTotalBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout with the given parent and attach flag, and returns
        // the binding it creates for the root view.
        return android.databinding.DataBindingUtil.<ActivityCallAccountTotalBinding>inflate(inflater, com.calbero.crmapp.R.layout.activity_call_account_total, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityCallAccountTotalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCallAccountTotalBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and does not attach, then checks and wraps the root view through
        // bind.
        return bind(inflater.inflate(com.calbero.crmapp.R.layout.activity_call_account_total, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityCallAccountTotalBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityCallAccountTotalBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the root of activity_call_account_total carries this exact tag. Any other view
        // throws, and the message includes the tag that was found.
        if (!"layout/activity_call_account_total_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCallAccountTotalBinding(bindingComponent, view);
    }
  /* flag mapping
      flag 0 (0x1L): data
      flag 1 (0x2L): null
    flag mapping end*/
}
