/*
 * Gives callers typed access to the three radio buttons of a popup layout rooted in a RadioGroup.
 * Inflate and bind factories funnel into the constructor. The constructor maps views by id into
 * four slots and marks one rebind pending. With no variables or observed fields, the flag logic
 * has only one bit, and the rebind pass clears it without changing any view.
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

import com.calbero.crmapp.R;

/**
 * Binding for R.layout.pop_team_customer_pool_search_topic. No variables; the sort options
 * are looked up by id.
 */
public class PopTeamCustomerPoolSearchTopicBinding extends ViewDataBinding {

    /**
     * Null signals that mapBindings has no included layouts to process.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each id maps to the slot that the matching constructor cast reads: register 1, insert_db
        // 2, visit 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rb_recently_register, 1);
        sViewsWithIds.put(R.id.rb_recently_insert_db, 2);
        sViewsWithIds.put(R.id.rb_recently_visit, 3);
    }
    // views
    @NonNull
    private final android.widget.RadioGroup mboundView0;
    @NonNull
    public final android.widget.RadioButton rbRecentlyInsertDb;
    @NonNull
    public final android.widget.RadioButton rbRecentlyRegister;
    @NonNull
    public final android.widget.RadioButton rbRecentlyVisit;
    /**
     * -1L at declaration; the constructor's invalidateAll overwrites it with 0x1L.
     */
    private long mDirtyFlags = -1L;

    public PopTeamCustomerPoolSearchTopicBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The 4 covers the root in slot 0 plus three buttons; mapBindings fills the array by
        // walking the root's views.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RadioGroup) bindings[0];
        // Clears the layout tag on the root after mapping.
        this.mboundView0.setTag(null);
        this.rbRecentlyInsertDb = (android.widget.RadioButton) bindings[2];
        this.rbRecentlyRegister = (android.widget.RadioButton) bindings[1];
        this.rbRecentlyVisit = (android.widget.RadioButton) bindings[3];
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x1L is the only flag this layout has.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a rebind is still scheduled and has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables in this layout; every id is accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The empty switch matches no id, so every field change is ignored and false is returned.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // After this reset hasPendingBindings returns false until invalidateAll is called
            // again.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static PopTeamCustomerPoolSearchTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PopTeamCustomerPoolSearchTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Attaches to the parent only when attachToRoot is true, with the layout id resolved
        // through DataBindingUtil.
        return DataBindingUtil.<PopTeamCustomerPoolSearchTopicBinding>inflate(inflater, R.layout.pop_team_customer_pool_search_topic, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PopTeamCustomerPoolSearchTopicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PopTeamCustomerPoolSearchTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Uses a null parent, so the root is created detached, and bind still checks its tag.
        return bind(inflater.inflate(R.layout.pop_team_customer_pool_search_topic, null, false), bindingComponent);
    }
    @NonNull
    public static PopTeamCustomerPoolSearchTopicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PopTeamCustomerPoolSearchTopicBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Roots inflated from pop_team_customer_pool_search_topic carry this tag; any other view
        // throws instead of being cast wrongly.
        if (!"layout/pop_team_customer_pool_search_topic_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopTeamCustomerPoolSearchTopicBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
