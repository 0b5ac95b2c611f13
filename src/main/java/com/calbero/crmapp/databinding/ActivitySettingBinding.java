/*
 * Binds the activity_setting layout to typed view fields, so callers reach each view through a
 * field rather than looking it up by id. The static inflate and bind methods all end in bind,
 * which checks the root's layout tag and then builds the binding. The constructor maps the view
 * tree into a 12-slot array and casts each slot to its field. The layout has no variables or
 * observed fields, so the dirty-flag cycle updates no views here; it only keeps hasPendingBindings
 * accurate between invalidateAll and executeBindings.
 */
package com.calbero.crmapp.databinding;

import android.view.View;

import com.calbero.crmapp.R;

public class ActivitySettingBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 has no entry
     * because it is the root LinearLayout, which the constructor reads from the array and whose
     * tag it clears.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_tip, 1);
        sViewsWithIds.put(R.id.new_message_tip, 2);
        sViewsWithIds.put(R.id.switch_push_service, 3);
        sViewsWithIds.put(R.id.tv_push_service_hint, 4);
        sViewsWithIds.put(R.id.rl_about_crm, 5);
        sViewsWithIds.put(R.id.iv_update, 6);
        sViewsWithIds.put(R.id.tv_update, 7);
        sViewsWithIds.put(R.id.rl_help_feedback, 8);
        sViewsWithIds.put(R.id.iv_help_feedback, 9);
        sViewsWithIds.put(R.id.tv_help_feedback, 10);
        sViewsWithIds.put(R.id.btn_log_out, 11);
    }
    @android.support.annotation.NonNull
    public final android.widget.Button btnLogOut;
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivHelpFeedback;
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivTip;
    @android.support.annotation.NonNull
    public final android.widget.ImageView ivUpdate;
    @android.support.annotation.NonNull
    private final android.widget.LinearLayout mboundView0;
    @android.support.annotation.NonNull
    public final android.widget.TextView newMessageTip;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout rlAboutCrm;
    @android.support.annotation.NonNull
    public final android.widget.RelativeLayout rlHelpFeedback;
    @android.support.annotation.NonNull
    public final android.widget.CheckBox switchPushService;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvHelpFeedback;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvPushServiceHint;
    @android.support.annotation.NonNull
    public final android.widget.TextView tvUpdate;

    public ActivitySettingBinding(@android.support.annotation.NonNull android.databinding.DataBindingComponent bindingComponent, @android.support.annotation.NonNull View root) {
        super(bindingComponent, root, 0);
        // 12 is the array size, one past the highest slot (11). Adding a view with a higher index
        // without raising this count would overflow the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.btnLogOut = (android.widget.Button) bindings[11];
        this.ivHelpFeedback = (android.widget.ImageView) bindings[9];
        this.ivTip = (android.widget.ImageView) bindings[1];
        this.ivUpdate = (android.widget.ImageView) bindings[6];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag that marked the root, leaving the view's tag free for other use.
        this.mboundView0.setTag(null);
        this.newMessageTip = (android.widget.TextView) bindings[2];
        this.rlAboutCrm = (android.widget.RelativeLayout) bindings[5];
        this.rlHelpFeedback = (android.widget.RelativeLayout) bindings[8];
        this.switchPushService = (android.widget.CheckBox) bindings[3];
        this.tvHelpFeedback = (android.widget.TextView) bindings[10];
        this.tvPushServiceHint = (android.widget.TextView) bindings[4];
        this.tvUpdate = (android.widget.TextView) bindings[7];
        // Stores this binding on the root view so the binding can later be looked up from the
        // view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass of executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag this layout has, and it stands for a full refresh.
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @android.support.annotation.Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @android.support.annotation.NonNull
    public static ActivitySettingBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ActivitySettingBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding, optionally attaching it to
        // root.
        return android.databinding.DataBindingUtil.<ActivitySettingBinding>inflate(inflater, R.layout.activity_setting, root, attachToRoot, bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ActivitySettingBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ActivitySettingBinding inflate(@android.support.annotation.NonNull android.view.LayoutInflater inflater, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the returned views are detached, and then passes them
        // through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_setting, null, false), bindingComponent);
    }

    @android.support.annotation.NonNull
    public static ActivitySettingBinding bind(@android.support.annotation.NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @android.support.annotation.NonNull
    public static ActivitySettingBinding bind(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root carrying the tag "layout/activity_setting_0" passes. A view with a null tag
        // or any other tag makes equals return false, and this throws.
        if (!"layout/activity_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySettingBinding(bindingComponent, view);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
