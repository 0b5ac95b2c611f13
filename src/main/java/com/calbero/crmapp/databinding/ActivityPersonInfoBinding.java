/*
 * Binds a PersonInfoBean to seven TextViews in the activity_person_info layout and exposes the
 * layout's other views as fields. setData or invalidateAll sets bits in mDirtyFlags and calls
 * requestRebind; executeBindings later takes and clears those bits, reads the bean's getters and
 * writes each string into its TextView. The constructor fills its fields from a 23-slot array
 * built by mapBindings, and the static id table decides slots 8 to 22. bind accepts only a root
 * view carrying this layout's tag.
 */
package com.calbero.crmapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calbero.android.library.widget.TitleBar;
import com.calbero.crmapp.R;
import com.calbero.crmapp.me.personalinfo.PersonInfoBean;
import com.weavey.loading.lib.LoadingLayout;

public class ActivityPersonInfoBinding extends ViewDataBinding {

    /**
     * Null because the constructor passes no included layouts to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view resource ids to slots 8 to 22 of the bindings array; the constructor's casts
     * depend on these slot numbers matching.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView departments;
    @NonNull
    public final TextView jobTitle;
    @NonNull
    public final LoadingLayout layoutLoading;
    @NonNull
    public final TextView loginEmail;
    @NonNull
    public final TextView name;
    @NonNull
    public final TextView phone;
    // data
    @Nullable
    private PersonInfoBean mData;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView qq;
    @NonNull
    public final TitleBar titleBarInfo;
    @NonNull
    public final TextView tvDepartments;
    @NonNull
    public final TextView tvJobTitle;
    @NonNull
    public final TextView tvLoginEmail;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPhone;
    @NonNull
    public final TextView tvQq;
    @NonNull
    public final TextView tvWechat;
    @NonNull
    public final View view1;
    @NonNull
    public final View view2;
    @NonNull
    public final View view3;
    @NonNull
    public final View view4;
    @NonNull
    public final View view5;
    @NonNull
    public final View view6;
    @NonNull
    public final TextView wechat;
    /**
     * Bit 0x1 means data changed and bit 0x2 means a full refresh. The value -1 sets every bit, so
     * hasPendingBindings is true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    // getters and setters
    public
    @Nullable
    PersonInfoBean getData() {
        return mData;
    }

    /**
     * Does not touch the views directly; the text changes only when executeBindings runs after
     * requestRebind.
     */
    public void setData(@Nullable PersonInfoBean data) {
        mData = data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 9 is the binding variable id of "data"
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    // constructor
    public ActivityPersonInfoBinding(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root, slots 1 to 7 are the seven TextViews that executeBindings writes,
        // and slots 8 to 22 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.departments = (TextView) bindings[12];
        this.jobTitle = (TextView) bindings[14];
        this.layoutLoading = (LoadingLayout) bindings[9];
        this.loginEmail = (TextView) bindings[16];
        this.rootLayout = (LinearLayout) bindings[0];
        // The root and the seven written views have their tags cleared once mapped; the id-mapped
        // views keep theirs.
        this.rootLayout.setTag(null);
        this.name = (TextView) bindings[10];
        this.phone = (TextView) bindings[18];
        this.qq = (TextView) bindings[20];
        this.titleBarInfo = (TitleBar) bindings[8];
        this.tvDepartments = (TextView) bindings[2];
        this.tvDepartments.setTag(null);
        this.tvJobTitle = (TextView) bindings[3];
        this.tvJobTitle.setTag(null);
        this.tvLoginEmail = (TextView) bindings[4];
        this.tvLoginEmail.setTag(null);
        this.tvName = (TextView) bindings[1];
        this.tvName.setTag(null);
        this.tvPhone = (TextView) bindings[5];
        this.tvPhone.setTag(null);
        this.tvQq = (TextView) bindings[6];
        this.tvQq.setTag(null);
        this.tvWechat = (TextView) bindings[7];
        this.tvWechat.setTag(null);
        this.view1 = (View) bindings[11];
        this.view2 = (View) bindings[13];
        this.view3 = (View) bindings[15];
        this.view4 = (View) bindings[17];
        this.view5 = (View) bindings[19];
        this.view6 = (View) bindings[21];
        this.wechat = (TextView) bindings[22];
        setRootTag(root);
        // Sets bit 0x2 so the first executeBindings writes all seven fields, even before setData
        // is called. A null bean then gives empty text.
        invalidateAll();
    }

    // lifecycle
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; this is harmless because executeBindings tests both bits
            // with the same 0x3 mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 9 is accepted and any other id returns false. A non-null value that is not a
        // PersonInfoBean throws ClassCastException.
        if (9 == variableId) {
            setData((PersonInfoBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object objectence, int fieldId) {
        // Always false, so changing the bean's contents after setData does not refresh the views;
        // call setData again to show the new values.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the flags under the lock. A setData that lands while this method
            // runs sets a fresh bit and asks for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String javaLangStringMPhoneNum = null;
        String javaLangStringMLoginName = null;
        java.lang.String mDataQqNum = null;
        java.lang.String mDataDeptName = null;
        // Reads the field once into a local, so every getter below uses the same bean even if
        // setData replaces it meanwhile.
        com.calbero.crmapp.me.personalinfo.PersonInfoBean mData = this.mData;
        java.lang.String mDataPosition = null;
        java.lang.String mDataWechatNum = null;
        java.lang.String mDataEmpMc = null;

        if ((dirtyFlags & 0x3L) != 0) {


            // With a null bean every string stays null, so all seven TextViews are set to empty
            // text.
            if (mData != null) {
                // read data.phoneNum
                javaLangStringMPhoneNum = mData.getPhoneNum();
                // read data.loginName
                javaLangStringMLoginName = mData.getLoginName();
                // read data.qqNum
                mDataQqNum = mData.getQqNum();
                // read data.deptName
                mDataDeptName = mData.getDeptName();
                // read data.position
                mDataPosition = mData.getPosition();
                // read data.wechatNum
                mDataWechatNum = mData.getWechatNum();
                // read data.empMc
                mDataEmpMc = mData.getEmpMc();
            }
        }
        // Example: after setData the flags are 0x1, and 0x1 & 0x3 = 1, so all seven views update.
        // At construction the flags become 0x2, and 0x2 & 0x3 = 2, so they update as well.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.tvDepartments, mDataDeptName);
            TextViewBindingAdapter.setText(this.tvJobTitle, mDataPosition);
            // The login name goes to the email view, and empMc goes to tvName below.
            TextViewBindingAdapter.setText(this.tvLoginEmail, javaLangStringMLoginName);
            TextViewBindingAdapter.setText(this.tvName, mDataEmpMc);
            TextViewBindingAdapter.setText(this.tvPhone, javaLangStringMPhoneNum);
            TextViewBindingAdapter.setText(this.tvQq, mDataQqNum);
            TextViewBindingAdapter.setText(this.tvWechat, mDataWechatNum);
        }
    }

    // static
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These views are reached by id. executeBindings never writes them, so callers change them
        // through the public fields.
        sViewsWithIds.put(R.id.title_bar_info, 8);
        sViewsWithIds.put(R.id.layout_loading, 9);
        sViewsWithIds.put(R.id.name, 10);
        sViewsWithIds.put(R.id.view1, 11);
        sViewsWithIds.put(R.id.departments, 12);
        sViewsWithIds.put(R.id.view2, 13);
        sViewsWithIds.put(R.id.job_title, 14);
        sViewsWithIds.put(R.id.view3, 15);
        sViewsWithIds.put(R.id.login_email, 16);
        sViewsWithIds.put(R.id.view4, 17);
        sViewsWithIds.put(R.id.phone, 18);
        sViewsWithIds.put(R.id.view5, 19);
        sViewsWithIds.put(R.id.qq, 20);
        sViewsWithIds.put(R.id.view6, 21);
        sViewsWithIds.put(R.id.wechat, 22);
    }

    @NonNull
    public static ActivityPersonInfoBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Uses the process-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPersonInfoBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup root, final boolean attachToRoot, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding; when attachToRoot is true,
        // the view is added to root.
        return (ActivityPersonInfoBinding) android.databinding.DataBindingUtil.<ActivityPersonInfoBinding>inflate(inflater, R.layout.activity_person_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPersonInfoBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPersonInfoBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the view is not attached anywhere, then goes through the
        // same tag check as bind.
        return bind(inflater.inflate(R.layout.activity_person_info, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPersonInfoBinding bind(@NonNull final View View) {
        return bind(View, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPersonInfoBinding bind(@NonNull final View View, @Nullable final android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout's tag. A view from another layout, or one with a
        // null tag, throws a RuntimeException that reports the tag it found.
        if (!"layout/activity_person_info_0".equals(View.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + View.getTag());
        }
        return new ActivityPersonInfoBinding(bindingComponent, View);
    }
}
