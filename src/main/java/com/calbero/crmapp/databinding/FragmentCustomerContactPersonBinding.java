/*
 * Binds a CustomerInfo and one click listener to the contact-person layout. The constructor finds
 * the layout's views once, keeps them in final fields and schedules a first full bind. setData and
 * setOnClick each store their value, set one bit in mDirtyFlags and ask for a rebind.
 * executeBindings then consumes those bits and updates only what changed: the contact name and
 * email text from the CustomerInfo, or the listener on the two phone icons and the phone row.
 * Instances come from the static inflate and bind methods, which require the root view to carry
 * this layout's tag.
 */
package com.calbero.crmapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calbero.crmapp.R;
import com.calbero.crmapp.workspace.customer.customerdetail.CustomerInfo;

public class FragmentCustomerContactPersonBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.contact_person, 6);
        sViewsWithIds.put(R.id.line_contact_person, 7);
        sViewsWithIds.put(R.id.phone, 8);
        sViewsWithIds.put(R.id.tv_phone, 9);
        sViewsWithIds.put(R.id.line_phone, 10);
        sViewsWithIds.put(R.id.fixed_telephone, 11);
        sViewsWithIds.put(R.id.tv_fixed_telephone, 12);
        sViewsWithIds.put(R.id.line_fixed_telephone, 13);
        sViewsWithIds.put(R.id.email, 14);
    }

    /**
     * Bit set of pending work: 0x1 means new data, 0x2 a new click listener and 0x4 a full
     * refresh. The -1 start value is replaced by 0x4 when the constructor calls invalidateAll, and
     * executeBindings resets it to 0. Every read and write synchronizes on this.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final TextView contactPerson;
    @NonNull
    public final TextView email;
    @NonNull
    public final TextView fixedTelephone;
    @NonNull
    public final ImageView ivFixedTelephone;
    @NonNull
    public final ImageView ivPhone;
    @NonNull
    public final View lineContactPerson;
    @NonNull
    public final View lineFixedTelephone;
    @NonNull
    public final View linePhone;
    @NonNull
    public final LinearLayout llyPhone;
    @NonNull
    private final ConstraintLayout rootLayout;
    @Nullable
    private CustomerInfo mData;
    @NonNull
    public final TextView phone;
    @NonNull
    public final TextView tvContactPerson;
    @NonNull
    public final TextView tvEmail;
    @NonNull
    public final TextView tvFixedTelephone;
    @NonNull
    public final TextView tvPhone;
    @Nullable
    private View.OnClickListener mOnClick;

    public FragmentCustomerContactPersonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 15 is the total number of slots, one for each index 0 through 14 used below.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.contactPerson = (TextView) bindings[6];
        this.email = (TextView) bindings[14];
        this.fixedTelephone = (TextView) bindings[11];
        this.ivFixedTelephone = (ImageView) bindings[4];
        // Clears the tag that mapBindings used to locate this view.
        this.ivFixedTelephone.setTag(null);
        this.ivPhone = (ImageView) bindings[3];
        this.ivPhone.setTag(null);
        this.lineContactPerson = (View) bindings[7];
        this.lineFixedTelephone = (View) bindings[13];
        this.linePhone = (View) bindings[10];
        this.llyPhone = (LinearLayout) bindings[2];
        this.llyPhone.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.phone = (TextView) bindings[8];
        this.tvContactPerson = (TextView) bindings[1];
        this.tvContactPerson.setTag(null);
        this.tvEmail = (TextView) bindings[5];
        this.tvEmail.setTag(null);
        this.tvFixedTelephone = (TextView) bindings[12];
        this.tvPhone = (TextView) bindings[9];
        // setRootTag ties the root view to this binding. invalidateAll then marks a full refresh,
        // so the first pass sets every text and listener even if no setter is ever called.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because 0x4 falls inside both masks that
                // executeBindings tests, 0x5 and 0x6.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after any setter,
            // since each setter leaves a non-zero bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by the same ids the setters pass to notifyPropertyChanged: 9 for the
        // CustomerInfo and 12 for the listener. Any other id returns false and changes nothing. A
        // value of the wrong type for a known id fails the cast with a ClassCastException.
        if (9 == variableId) {
            setData((CustomerInfo) variable);
        }
        else if (12 == variableId) {
            setOnClick((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setData(@Nullable CustomerInfo Data) {
        // Null is accepted. On the next pass both bound texts then receive null.
        this.mData = Data;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        // requestRebind schedules executeBindings rather than running it now, and
        // hasPendingBindings stays true until that pass runs.
        super.requestRebind();
    }
    @Nullable
    public CustomerInfo getData() {
        return mData;
    }
    /**
     * One listener serves three views, so it can only tell their clicks apart by the View passed
     * to onClick.
     */
    public void setOnClick(@Nullable View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        // No observed fields are registered (the superclass was given 0 of them), so there is
        // never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags together under the lock. A setter that runs during this pass
        // sets a fresh bit and gets its own pass, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String emailMData = null;
        com.calbero.crmapp.workspace.customer.customerdetail.CustomerInfo Data = mData;
        android.view.View.OnClickListener onClick = mOnClick;
        java.lang.String tvContactPersonLxr = null;

        // Example: after setData alone the flags are 0x1, and 0x1 & 0x5 is non-zero, so both
        // strings are read. After setOnClick alone the flags are 0x2, and this block is skipped.
        if ((dirtyFlags & 0x5L) != 0) {



                // With null data both strings stay null.
                if (Data != null) {
                    // read data.EMail
                    emailMData = Data.getEMail();
                    // read data.lxr
                    tvContactPersonLxr = Data.getLxr();
                }


        }
        // 0x6 matches either the listener bit or the full-refresh bit, so setData alone (0x1)
        // leaves the listeners untouched.
        if ((dirtyFlags & 0x6L) != 0) {

            this.ivFixedTelephone.setOnClickListener(onClick);
            this.ivPhone.setOnClickListener(onClick);
            this.llyPhone.setOnClickListener(onClick);
        }
        // Uses the same mask as the read block, so the text views are written only when the
        // strings above were read or left null on purpose.
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContactPerson, tvContactPersonLxr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmail, emailMData);
        }
    }
    @NonNull
    public static FragmentCustomerContactPersonBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent. The four-argument form lets DataBindingUtil
        // inflate into the optional parent and attach the result when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCustomerContactPersonBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentCustomerContactPersonBinding>inflate(inflater, com.calbero.crmapp.R.layout.fragment_customer_contact_person, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentCustomerContactPersonBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCustomerContactPersonBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then builds the binding from the new root
        // through bind.
        return bind(inflater.inflate(com.calbero.crmapp.R.layout.fragment_customer_contact_person, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentCustomerContactPersonBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentCustomerContactPersonBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout's tag string. Any other view, including a root
        // from a different layout, throws before a binding is built.
        if (!"layout/fragment_customer_contact_person_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCustomerContactPersonBinding(bindingComponent, view);
    }

}
