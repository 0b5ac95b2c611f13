/*
 * Wires three click listeners to three text views. Callers pass the listeners in through
 * setClickSetting, setClickInformation and setClickCustomerService, and executeBindings attaches
 * each one to its own view. Each setter owns one bit of mDirtyFlags, and a fourth bit requests a
 * full refresh, so a pass reattaches only the listeners whose bits are set. The three text views
 * stay private and can be reached only through these setters. The user name and image views are
 * public and not bound to anything. Instances come from the static inflate and bind methods, which
 * check the root's tag.
 */
package com.calbero.crmapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.calbero.crmapp.R;
import com.calbero.crmapp.ui.widget.PullToZoomLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class FragmentMeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.user_Image, 4);
        sViewsWithIds.put(R.id.tv_user_name, 5);
    }

    /**
     * Bits: 0x1 is the setting listener, 0x2 the information listener, 0x4 the customer-service
     * listener and 0x8 a full refresh. The -1 initializer is replaced by 0x8 in the constructor,
     * and every access synchronizes on this.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final PullToZoomLayout rootLayout;
    @Nullable
    private View.OnClickListener mClickSetting;
    @Nullable
    private View.OnClickListener mClickInformation;
    @Nullable
    private View.OnClickListener mClickCustomerService;
    @NonNull
    private final TextView textInformation;
    @NonNull
    private final TextView textCustomerService;
    @NonNull
    private final TextView textSetting;
    @NonNull
    public final TextView tvUserName;
    @NonNull
    public final CircleImageView userImage;

    public FragmentMeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots, one for each index 0 through 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.rootLayout = (PullToZoomLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textInformation = (TextView) bindings[1];
        this.textInformation.setTag(null);
        this.textCustomerService = (TextView) bindings[2];
        this.textCustomerService.setTag(null);
        this.textSetting = (TextView) bindings[3];
        this.textSetting.setTag(null);
        this.tvUserName = (TextView) bindings[5];
        this.userImage = (CircleImageView) bindings[4];
        setRootTag(root);
        // The first pass attaches all three listeners, each still null until its setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 lies inside each of the three masks 0x9, 0xa and 0xc, so a full refresh
            // reattaches every listener.
            mDirtyFlags = 0x8L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 8, 4 and 2 match the ids each setter passes to notifyPropertyChanged. An unknown id
        // returns false, and a non-listener value for a known id fails the cast.
        if (8 == variableId) {
            setClickSetting((View.OnClickListener) variable);
        } else if (4 == variableId) {
            setClickInformation((View.OnClickListener) variable);
        } else if (2 == variableId) {
            setClickCustomerService((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setClickSetting(@Nullable View.OnClickListener ClickSetting) {
        // Passing null removes the listener from the setting view on the next pass.
        this.mClickSetting = ClickSetting;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getClickSetting() {
        return mClickSetting;
    }

    public void setClickInformation(@Nullable View.OnClickListener ClickInformation) {
        this.mClickInformation = ClickInformation;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getClickInformation() {
        return mClickInformation;
    }

    public void setClickCustomerService(@Nullable View.OnClickListener ClickCustomerService) {
        this.mClickCustomerService = ClickCustomerService;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getClickCustomerService() {
        return mClickCustomerService;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and cleared under the lock. A setter called during the pass sets a new
        // bit and gets another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickSetting = mClickSetting;
        android.view.View.OnClickListener clickInformation = mClickInformation;
        android.view.View.OnClickListener clickCustomerService = mClickCustomerService;
        // Example: after setClickInformation alone the flags are 0x2. 0x2 & 0xa is 2, so this view
        // is updated, while 0x2 & 0xc and 0x2 & 0x9 are both 0, so the other two views are left
        // alone.
        if ((dirtyFlags & 0xa) != 0) {

            this.textInformation.setOnClickListener(clickInformation);
        }
        // 0xc is the customer-service bit plus the full-refresh bit.
        if ((dirtyFlags & 0xc) != 0) {

            this.textCustomerService.setOnClickListener(clickCustomerService);
        }
        // 0x9 is the setting bit plus the full-refresh bit.
        if ((dirtyFlags & 0x9) != 0) {

            this.textSetting.setOnClickListener(clickSetting);
        }
    }

    @NonNull
    public static FragmentMeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentMeBinding>inflate(inflater, com.calbero.crmapp.R.layout.fragment_me, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentMeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then checks the tag and binds the new root through bind.
        return bind(inflater.inflate(com.calbero.crmapp.R.layout.fragment_me, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentMeBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMeBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the root carries exactly this layout's tag, so a view inflated from
        // another layout is rejected before any binding is built.
        if (!"layout/fragment_me_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMeBinding(bindingComponent, view);
    }

}
