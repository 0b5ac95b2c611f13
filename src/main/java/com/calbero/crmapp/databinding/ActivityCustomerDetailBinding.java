/*
 * Binds the customer detail screen's views to a CustomerDetailBean, two click listeners and a
 * maximum width for the customer-name TextView. Each setter except setDisplayMetrics stores its
 * value, sets its own dirty bit, notifies its variable id and asks for a rebind. executeBindings
 * then reads and clears the bits under a lock. It derives display strings only when the data or
 * full-invalidate bit is set, and it writes each group of views only when its own bit or the
 * full-invalidate bit is set. No fields are observed, so changes inside the bean reach the views
 * only through another setData call or invalidateAll.
 */
package com.calbero.crmapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.util.DisplayMetrics;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calbero.android.library.widget.TitleBar;
import com.calbero.crmapp.R;
import com.calbero.crmapp.util.NumberFormatUtils;
import com.calbero.crmapp.workspace.customer.customerdetail.CustomerDetailBean;
import com.calbero.crmapp.workspace.customer.customerdetail.CustomerInfo;
import com.weavey.loading.lib.LoadingLayout;

public class ActivityCustomerDetailBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnLeft;
    @NonNull
    public final Button btnRight;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ImageView ivCall;
    @NonNull
    public final LoadingLayout layoutLoading;
    @NonNull
    public final LinearLayout llCustomerName;
    @NonNull
    public final LinearLayout llIntention;
    @NonNull
    public final LinearLayout llOperate;
    /**
     * Dirty bits: 1 is onContractClick, 4 is data, 8 is onClick, 16 is maxWidthInPix, and 32 is
     * full invalidate. Bit 2 is not used.
     */
    private long mDirtyFlags;
    @Nullable
    private CustomerDetailBean mData;
    @Nullable
    private DisplayMetrics mDisplayMetrics;
    @Nullable
    private Integer mMaxWidthInPix;
    @Nullable
    private OnClickListener mOnClick;
    @Nullable
    private OnClickListener mOnContractClick;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final LinearLayout mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    public final NestedScrollView nsvCustomerDetail;
    @NonNull
    public final TabLayout tabOptions;
    @NonNull
    public final TitleBar titleBar;
    @NonNull
    public final TextView tvKhmc;

    static {
        // The layout includes no other layouts.
        sIncludes = null;
        // These views carry ids but have no bound expressions. They occupy slots 11 to 18, while
        // slots 0 to 10 hold the views that receive bound values.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_loading, 11);
        sViewsWithIds.put(R.id.nsv_customer_detail, 12);
        sViewsWithIds.put(R.id.iv_call, 13);
        sViewsWithIds.put(R.id.ll_intention, 14);
        sViewsWithIds.put(R.id.tab_options, 15);
        sViewsWithIds.put(R.id.container, 16);
        sViewsWithIds.put(R.id.ll_operate, 17);
        sViewsWithIds.put(R.id.title_bar, 18);
    }

    public ActivityCustomerDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no local observable fields are tracked, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        Object[] bindings = mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds);
        this.btnLeft = (Button) bindings[9];
        this.btnLeft.setTag(null);
        this.btnRight = (Button) bindings[10];
        this.btnRight.setTag(null);
        this.container = (FrameLayout) bindings[16];
        this.ivCall = (ImageView) bindings[13];
        this.layoutLoading = (LoadingLayout) bindings[11];
        this.llCustomerName = (LinearLayout) bindings[1];
        this.llCustomerName.setTag(null);
        this.llIntention = (LinearLayout) bindings[14];
        this.llOperate = (LinearLayout) bindings[17];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.nsvCustomerDetail = (NestedScrollView) bindings[12];
        this.tabOptions = (TabLayout) bindings[15];
        this.titleBar = (TitleBar) bindings[18];
        this.tvKhmc = (TextView) bindings[2];
        this.tvKhmc.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills every text, listener and width, even if
        // no setters have been called.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Setting bit 32 satisfies all four masks in executeBindings, so one pass refreshes
            // every view group.
            this.mDirtyFlags = 32;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Routes each variable id to its setter: 13 to onContractClick, 10 to displayMetrics, 9 to
        // data, 12 to onClick and 11 to maxWidthInPix. Any other id returns false.
        if (13 == variableId) {
            setOnContractClick((OnClickListener) variable);
        } else if (10 == variableId) {
            setDisplayMetrics((DisplayMetrics) variable);
        } else if (9 == variableId) {
            setData((CustomerDetailBean) variable);
        } else if (12 == variableId) {
            setOnClick((OnClickListener) variable);
        } else if (11 == variableId) {
            setMaxWidthInPix((Integer) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setOnContractClick(@Nullable OnClickListener OnContractClick) {
        this.mOnContractClick = OnContractClick;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Nullable
    public OnClickListener getOnContractClick() {
        return this.mOnContractClick;
    }

    /**
     * Only stores the value. It sets no dirty bit, sends no notification and requests no rebind,
     * and executeBindings does not read it.
     */
    public void setDisplayMetrics(@Nullable DisplayMetrics DisplayMetrics) {
        this.mDisplayMetrics = DisplayMetrics;
    }

    @Nullable
    public DisplayMetrics getDisplayMetrics() {
        return this.mDisplayMetrics;
    }

    /**
     * Sets bit 4, which causes the derived strings to be recomputed and all five text views to be
     * rewritten on the next pass.
     */
    public void setData(@Nullable CustomerDetailBean Data) {
        this.mData = Data;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public CustomerDetailBean getData() {
        return this.mData;
    }

    public void setOnClick(@Nullable OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Nullable
    public OnClickListener getOnClick() {
        return this.mOnClick;
    }

    /**
     * Sets bit 16, which affects only tvKhmc's maximum width. The texts and listeners are left
     * alone.
     */
    public void setMaxWidthInPix(@Nullable Integer MaxWidthInPix) {
        this.mMaxWidthInPix = MaxWidthInPix;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Nullable
    public Integer getMaxWidthInPix() {
        return this.mMaxWidthInPix;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        int maxWidthValue = 0;
        long dirtyFlags = 0;
        // The flags are snapshotted and zeroed under the lock, so a setter that runs during the
        // pass schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String yyCountText = null;
        OnClickListener onContractClick = this.mOnContractClick;
        String qzkhMc = null;
        String htCount = null;
        String zxztMc = null;
        String yyCount = null;
        String htCountText = null;
        String htJe = null;
        String htJeText = null;
        CustomerInfo khInfo = null;
        CustomerDetailBean data = this.mData;
        OnClickListener onClick = this.mOnClick;
        Integer maxWidthInPix = this.mMaxWidthInPix;
        // Mask 36 is the data bit plus the full-invalidate bit. The derived strings are computed
        // only in this case and stay null otherwise.
        if ((36 & dirtyFlags) != 0) {
            // A null bean, or a bean with no customer info, leaves every source string null. The
            // texts are still rewritten from those nulls.
            if (data != null) {
                khInfo = data.getKh();
            }
            if (khInfo != null) {
                qzkhMc = khInfo.getQzkhMc();
                htCount = khInfo.getHtCount();
                zxztMc = khInfo.getZxztMc();
                yyCount = khInfo.getYyCount();
                htJe = khInfo.getHtJe();
            }
            // The count and the amount are formatted with commas, and a unit string from resources
            // is appended to each. The visit count is appended to its unit without formatting.
            String formattedHtCount = NumberFormatUtils.formatWithComma(htCount);
            yyCountText = yyCount + this.mboundView8.getResources().getString(R.string.unit_of_count);
            String formattedHtJe = NumberFormatUtils.formatWithComma(htJe);
            htCountText = formattedHtCount + this.mboundView4.getResources().getString(R.string.unit_of_part);
            htJeText = formattedHtJe + this.mboundView6.getResources().getString(R.string.unit_of_currency);
        }
        // Mask 48 is the width bit plus the full-invalidate bit. safeUnbox turns a null Integer
        // into 0.
        if ((48 & dirtyFlags) != 0) {
            maxWidthValue = DynamicUtil.safeUnbox(maxWidthInPix);
        }
        // Mask 40 is the onClick bit plus the full-invalidate bit. The same listener goes to both
        // buttons and to the customer-name row.
        if ((40 & dirtyFlags) != 0) {
            this.btnLeft.setOnClickListener(onClick);
            this.btnRight.setOnClickListener(onClick);
            this.llCustomerName.setOnClickListener(onClick);
        }
        // Mask 33 is the onContractClick bit plus the full-invalidate bit. This listener goes to
        // the two contract rows.
        if ((33 & dirtyFlags) != 0) {
            this.mboundView3.setOnClickListener(onContractClick);
            this.mboundView5.setOnClickListener(onContractClick);
        }
        // This uses the same mask as the computation above, so the texts are written only when the
        // strings were actually derived.
        if ((36 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, htCountText);
            TextViewBindingAdapter.setText(this.mboundView6, htJeText);
            TextViewBindingAdapter.setText(this.mboundView7, zxztMc);
            TextViewBindingAdapter.setText(this.mboundView8, yyCountText);
            TextViewBindingAdapter.setText(this.tvKhmc, qzkhMc);
        }
        // Example: setMaxWidthInPix(300) alone leaves dirtyFlags at 16. 16 & 48 is non-zero, so
        // the width becomes 300. 16 & 36 is zero, so the texts stay as they were.
        if ((48 & dirtyFlags) != 0) {
            this.tvKhmc.setMaxWidth(maxWidthValue);
        }
    }

    @NonNull
    public static ActivityCustomerDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCustomerDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityCustomerDetailBinding) DataBindingUtil.inflate(inflater, R.layout.activity_customer_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityCustomerDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCustomerDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through the same tag check as bind.
        return bind(inflater.inflate(R.layout.activity_customer_detail, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityCustomerDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCustomerDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag. A view from any other layout makes bind
        // throw a RuntimeException that reports the tag it found.
        if ("layout/activity_customer_detail_0".equals(view.getTag())) {
            return new ActivityCustomerDetailBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
