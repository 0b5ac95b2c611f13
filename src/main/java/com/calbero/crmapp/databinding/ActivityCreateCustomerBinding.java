/*
 * Connects the create-customer layout to one CreateCustomerBean and one click listener. The
 * constructor takes 34 views from the layout's binding tags and calls invalidateAll. setData and
 * setOnClick store a value, set a bit in mDirtyFlags and ask for a rebind; executeBindings later
 * copies bean fields into the text views and hands the listener to twelve views, redoing only the
 * parts whose bits are set. In the other direction, the eight edit fields and the
 * registration-date view each have an InverseBindingListener that writes the view's text back into
 * the bean. The static inflate and bind methods create instances.
 */
package com.calbero.crmapp.databinding;

import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.text.Html;
import android.view.View;

import com.calbero.crmapp.R;
import com.calbero.crmapp.workspace.marketing.customerpool.IndustryBean;
import com.calbero.crmapp.workspace.marketing.customerpool.IntentionalityBean;
import com.calbero.crmapp.workspace.marketing.customerpool.distribution.CreateCustomerBean;

public class ActivityCreateCustomerBinding extends ViewDataBinding {
    /**
     * Called by the text watcher that executeBindings installs on etContractPersonName. It reads
     * the field's current text and stores it with setContractName. The bean is read once into a
     * local, so a setData on another thread cannot swap it between the null test and the setter
     * call. If no bean is set, the edit is dropped and only the view keeps the text.
     */
    private InverseBindingListener etContractPersonNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            //         localize variables for thread safety
            // data
            CreateCustomerBean data = mData;
            java.lang.String etContractPersonNameAndroidTextString = TextViewBindingAdapter
                    .getTextString(etContractPersonName);
            // data != null
            boolean dataJavaLangObjectNull = false;


            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {


                // Writing to the bean sets no dirty bit, because this binding observes no fields
                // of the bean. The edit therefore starts no rebind that would push text back into
                // the field the user is typing in.
                data.setContractName(((String) (etContractPersonNameAndroidTextString)));
            }
        }
    };
    /**
     * Same pattern for the customer-name field, stored through setCustomerName.
     */
    private InverseBindingListener etCustomerNameandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            //         localize variables for thread safety
            // data
            CreateCustomerBean data = mData;
            java.lang.String etCustomerNameAndroidTextString = TextViewBindingAdapter
                    .getTextString(etCustomerName);
            // data != null
            boolean dataJavaLangObjectNull = false;


            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {


                data.setCustomerName(((String) (etCustomerNameAndroidTextString)));
            }
        }
    };
    /**
     * Same pattern for the detail-address field, stored through setDetail.
     */
    private InverseBindingListener etDetailAddressandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            //         localize variables for thread safety
            // data
            CreateCustomerBean data = mData;
            java.lang.String etDetailAddressAndroidTextString = TextViewBindingAdapter
                    .getTextString(etDetailAddress);
            // data != null
            boolean dataJavaLangObjectNull = false;


            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {


                data.setDetail(((String) (etDetailAddressAndroidTextString)));
            }
        }
    };
    /**
     * Same pattern for the email field, stored through setEmail.
     */
    private InverseBindingListener etEmailandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            //         localize variables for thread safety
            // data
            CreateCustomerBean data = mData;
            java.lang.String etEmailAndroidTextString = TextViewBindingAdapter
                    .getTextString(etEmail);
            // data != null
            boolean dataJavaLangObjectNull = false;


            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {


                data.setEmail(((String) (etEmailAndroidTextString)));
            }
        }
    };
    /**
     * Same pattern for etHandLinePhone, stored through setHandLinePhoneNumber.
     */
    private InverseBindingListener etHandLinePhoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            //         localize variables for thread safety
            // data
            CreateCustomerBean data = mData;
            java.lang.String etHandLinePhoneAndroidTextString = TextViewBindingAdapter
                    .getTextString(etHandLinePhone);
            // data != null
            boolean dataJavaLangObjectNull = false;


            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {


                data.setHandLinePhoneNumber(((String) (etHandLinePhoneAndroidTextString)));
            }
        }
    };
    /**
     * Same pattern for etPhoneNumber, stored through setPhoneNumber.
     */
    private InverseBindingListener etPhoneNumberandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            //         localize variables for thread safety
            // data
            CreateCustomerBean data = mData;
            java.lang.String etPhoneNumberAndroidTextString = TextViewBindingAdapter
                    .getTextString(etPhoneNumber);
            // data != null
            boolean dataJavaLangObjectNull = false;


            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {


                data.setPhoneNumber(((String) (etPhoneNumberAndroidTextString)));
            }
        }
    };
    /**
     * Same pattern for the remark field, stored through setRemark.
     */
    private InverseBindingListener etRemarkandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            //         localize variables for thread safety
            // data
            CreateCustomerBean data = mData;
            java.lang.String etRemarkAndroidTextString = TextViewBindingAdapter
                    .getTextString(etRemark);
            // data != null
            boolean dataJavaLangObjectNull = false;


            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {


                data.setRemark(((String) (etRemarkAndroidTextString)));
            }
        }
    };
    /**
     * Same pattern for the website field, stored through setWebsite.
     */
    private InverseBindingListener etWebsiteandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            //         localize variables for thread safety
            // data
            CreateCustomerBean data = mData;
            java.lang.String etWebsiteAndroidTextString = TextViewBindingAdapter
                    .getTextString(etWebsite);
            // data != null
            boolean dataJavaLangObjectNull = false;


            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {


                data.setWebsite(((String) (etWebsiteAndroidTextString)));
            }
        }
    };
    /**
     * Same pattern for tvRegistrationDate, stored through setRegistrationDate. This view is a
     * plain TextView rather than an EditText, so the listener copies into the bean any text that
     * code places on the view, including the text written by executeBindings.
     */
    private InverseBindingListener tvRegistrationDateandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            //         localize variables for thread safety
            // data != null
            boolean dataJavaLangObjectNull = false;
            java.lang.String tvRegistrationDateAndroidTextString = TextViewBindingAdapter
                    .getTextString(tvRegistrationDate);
            // data
            CreateCustomerBean data = mData;


            dataJavaLangObjectNull = (data) != (null);
            if (dataJavaLangObjectNull) {


                data.setRegistrationDate(((String) (tvRegistrationDateAndroidTextString)));
            }
        }
    };
    /**
     * Pending-work bits: 0x1 means the bean changed, 0x2 means the click listener changed, and 0x4
     * means a full refresh. The bits 0x8/0x10 and 0x20/0x40 exist only inside executeBindings and
     * record whether industryBean and intentRate are null. The all-ones start value is replaced by
     * exactly 0x4 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Both are null, which tells mapBindings that the layout has no included layouts and no views
     * found only by id. Every slot of the bindings array therefore comes from a binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Root view, taken from slot 0. The mboundView fields are private and reached only by slot
     * number. The id-named views are public so that the owning screen can use them directly.
     */
    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    public final android.widget.EditText etContractPersonName;
    @NonNull
    public final android.widget.EditText etCustomerName;
    @NonNull
    public final android.widget.EditText etDetailAddress;
    @NonNull
    public final android.widget.EditText etEmail;
    @NonNull
    public final android.widget.EditText etHandLinePhone;
    @NonNull
    public final android.widget.EditText etPhoneNumber;
    @NonNull
    public final android.widget.EditText etRemark;
    @NonNull
    public final android.widget.EditText etWebsite;
    /**
     * These six image views and the six private LinearLayouts below all receive mOnClick in
     * executeBindings.
     */
    @NonNull
    public final android.widget.ImageView ivCustomerSource;
    @NonNull
    public final android.widget.ImageView ivIndustryFor;
    @NonNull
    public final android.widget.ImageView ivIntentRate;
    @NonNull
    public final android.widget.ImageView ivLocation;
    @NonNull
    public final android.widget.ImageView ivRegistrationDate;
    @NonNull
    public final android.widget.ImageView ivTaxpayerType;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.LinearLayout mboundView18;
    @NonNull
    private final android.widget.TextView mboundView19;
    @NonNull
    private final android.widget.LinearLayout mboundView22;
    @NonNull
    private final android.widget.LinearLayout mboundView25;
    @NonNull
    private final android.widget.TextView mboundView28;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    public final android.widget.TextView tvCustomerSource;
    @NonNull
    public final android.widget.TextView tvIndustryFor;
    @NonNull
    public final android.widget.TextView tvIntentRate;
    @NonNull
    public final android.widget.TextView tvLocation;
    @NonNull
    public final android.widget.TextView tvRegistrationDate;
    @NonNull
    public final android.widget.TextView tvTaxpayerType;
    // variables
    @Nullable
    private com.calbero.crmapp.workspace.marketing.customerpool.distribution.CreateCustomerBean mData;
    /**
     * One listener object is set on all twelve clickable views, so it receives clicks from every
     * one of them.
     */
    @Nullable
    private android.view.View.OnClickListener mOnClick;

    public ActivityCreateCustomerBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 passed here is the count of observed local fields, which is why onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0);
        // mapBindings walks the view tree under root and fills a 34-slot array by binding-tag
        // index. Each cast below must match the view type in that slot of the layout; for example,
        // slot 29 must hold an EditText for etContractPersonName. If the layout changes type or
        // order, these casts fail with ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds);
        this.etContractPersonName = (android.widget.EditText) bindings[29];
        // Clears the binding marker tag from each view once it has been captured.
        this.etContractPersonName.setTag(null);
        this.etCustomerName = (android.widget.EditText) bindings[2];
        this.etCustomerName.setTag(null);
        this.etDetailAddress = (android.widget.EditText) bindings[4];
        this.etDetailAddress.setTag(null);
        this.etEmail = (android.widget.EditText) bindings[32];
        this.etEmail.setTag(null);
        this.etHandLinePhone = (android.widget.EditText) bindings[31];
        this.etHandLinePhone.setTag(null);
        this.etPhoneNumber = (android.widget.EditText) bindings[30];
        this.etPhoneNumber.setTag(null);
        this.etRemark = (android.widget.EditText) bindings[33];
        this.etRemark.setTag(null);
        this.etWebsite = (android.widget.EditText) bindings[5];
        this.etWebsite.setTag(null);
        this.ivCustomerSource = (android.widget.ImageView) bindings[9];
        this.ivCustomerSource.setTag(null);
        this.ivIndustryFor = (android.widget.ImageView) bindings[24];
        this.ivIndustryFor.setTag(null);
        this.ivIntentRate = (android.widget.ImageView) bindings[17];
        this.ivIntentRate.setTag(null);
        this.ivLocation = (android.widget.ImageView) bindings[13];
        this.ivLocation.setTag(null);
        this.ivRegistrationDate = (android.widget.ImageView) bindings[27];
        this.ivRegistrationDate.setTag(null);
        this.ivTaxpayerType = (android.widget.ImageView) bindings[21];
        this.ivTaxpayerType.setTag(null);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView18 = (android.widget.LinearLayout) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView22 = (android.widget.LinearLayout) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView25 = (android.widget.LinearLayout) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView28 = (android.widget.TextView) bindings[28];
        this.mboundView28.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.tvCustomerSource = (android.widget.TextView) bindings[8];
        this.tvCustomerSource.setTag(null);
        this.tvIndustryFor = (android.widget.TextView) bindings[23];
        this.tvIndustryFor.setTag(null);
        this.tvIntentRate = (android.widget.TextView) bindings[16];
        this.tvIntentRate.setTag(null);
        this.tvLocation = (android.widget.TextView) bindings[12];
        this.tvLocation.setTag(null);
        this.tvRegistrationDate = (android.widget.TextView) bindings[26];
        this.tvRegistrationDate.setTag(null);
        this.tvTaxpayerType = (android.widget.TextView) bindings[20];
        this.tvTaxpayerType.setTag(null);
        // Stores this binding on the root view so that later lookups from that view can find it.
        setRootTag(root);
        // Needed even if no variable is ever set, because the 0x4 pass installs the text watchers
        // and the formatted labels. With no bean or listener, that pass writes null text and a
        // null listener into the bound views.
        invalidateAll();
    }

    /**
     * Assigns 0x4 instead of OR-ing it in, which drops any other pending bits. This is enough
     * because every mask tested in executeBindings (0x5, 0x4, 0x6) includes 0x4, and the
     * nested-null bits are recomputed under 0x5.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        // Only asks the base class to schedule executeBindings; it does not run the pass here.
        requestRebind();
    }

    /**
     * Returns true whenever any bit is set. After construction this stays true until the first
     * executeBindings clears the bits.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Generic setter that routes by numeric variable id: 9 goes to setData and 12 goes to
     * setOnClick, and any other id returns false without changing anything. A value of the wrong
     * type for a known id fails its cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (9 == variableId) {
            setData((com.calbero.crmapp.workspace.marketing.customerpool.distribution.CreateCustomerBean) variable);
        } else if (12 == variableId) {
            setOnClick((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the bean before setting 0x1 under the lock, so the pass that the bit triggers reads
     * the new bean. Null is allowed. On the next pass it writes null text into every bean-backed
     * view, except the industry and intent-rate views, which get the empty string.
     */
    public void setData(@Nullable com.calbero.crmapp.workspace.marketing.customerpool.distribution.CreateCustomerBean Data) {
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 9 changed. The rebind itself is requested
        // on the next line.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Nullable
    public com.calbero.crmapp.workspace.marketing.customerpool.distribution.CreateCustomerBean getData() {
        return mData;
    }

    /**
     * Sets 0x2, and of the three masks only 0x6 contains that bit. A new listener is therefore
     * reattached to the twelve views without rewriting any text or labels.
     */
    public void setOnClick(@Nullable android.view.View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Nullable
    public android.view.View.OnClickListener getOnClick() {
        return mOnClick;
    }

    /**
     * No fields are observed, so there is never a change to report. Changes made to the bean by
     * other code reach the views only through setData or invalidateAll.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes and clears the pending bits under the lock, then works from the local copy, so bits
     * set during the pass cause a new pass. Bean fields are read and written to views when 0x1 or
     * 0x4 is set. Watchers and labels depend on no variable and are set only on the 0x4 full pass.
     * Click listeners are set when 0x2 or 0x4 is set. Example: after setOnClick alone the bits are
     * 0x2; 0x2 & 0x5 is 0 and 0x2 & 0x6 is 2, so only the listener block runs.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        java.lang.String industryHyMc = null;
        java.lang.String intentRateText = null;
        // Both variables are read once into locals, so the whole pass uses one bean and one
        // listener even if a setter runs during it.
        com.calbero.crmapp.workspace.marketing.customerpool.distribution.CreateCustomerBean data = mData;
        IntentionalityBean dataIntentRate = null;
        java.lang.String dataIntentRateZxztMc = null;
        java.lang.String dataRegistrationDate = null;
        android.view.View.OnClickListener onClick = mOnClick;
        IndustryBean dataIndustryBean = null;
        java.lang.String dataIndustryBeanHyMc = null;
        boolean dataIntentRateJavaLangObjectNull = false;
        java.lang.String dataEmail = null;
        boolean dataIndustryBeanJavaLangObjectNull = false;
        java.lang.String dataContractName = null;
        java.lang.String dataDetail = null;
        java.lang.String dataSource = null;
        java.lang.String dataTaxpayerTypeLabel = null;
        java.lang.String dataPhoneNumber = null;
        java.lang.String dataLocation = null;
        java.lang.String dataHandLinePhoneNumber = null;
        java.lang.String dataRemark = null;
        java.lang.String dataCustomerName = null;
        java.lang.String dataWebsite = null;

        if ((dirtyFlags & 0x5L) != 0) {
            // When the bean is null, none of the getters run and every local below stays null.
            if (data != null) {
                // read data
                dataCustomerName = data.getCustomerName();
                dataContractName = data.getContractName();
                dataDetail = data.getDetail();
                dataRemark = data.getRemark();
                dataRegistrationDate = data.getRegistrationDate();
                // intentRate and industryBean are nested objects. Their own display names are read
                // further down, and only when the object is not null.
                dataIntentRate = data.getIntentRate();
                dataSource = data.getSource();
                dataTaxpayerTypeLabel = data.getTaxpayerTypeLabel();
                dataPhoneNumber = data.getPhoneNumber();
                dataHandLinePhoneNumber = data.getHandLinePhoneNumber();
                dataIndustryBean = data.getIndustryBean();
                dataWebsite = data.getWebsite();
                dataLocation = data.getLocation();
                dataEmail = data.getEmail();
            }

            // read data.intentRate != null
            dataIntentRateJavaLangObjectNull = (dataIntentRate) != (null);
            // read data.industryBean != null
            dataIndustryBeanJavaLangObjectNull = (dataIndustryBean) != (null);

            // mark which nested values need to be read below
            if ((dirtyFlags & 0x5L) != 0) {
                // Turns the null test into a bit: 0x40 when intentRate is present and 0x20 when it
                // is missing. The block below does the same for industryBean with 0x10 and 0x8.
                // Only 0x40 and 0x10 are tested later.
                if (dataIntentRateJavaLangObjectNull) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (dataIndustryBeanJavaLangObjectNull) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
        }
        // Example: a bean whose intentRate is null gets 0x20 instead of 0x40, so getZxztMc is not
        // called. intentRateText then becomes the empty string rather than null.
        if ((dirtyFlags & 0x40L) != 0 && dataIntentRate != null) {
            // read data.intentRate.zxztMc
            dataIntentRateZxztMc = dataIntentRate.getZxztMc();
        }
        // Same gating for the industry name: getHyMc runs only when 0x10 marked industryBean as
        // present.
        if ((dirtyFlags & 0x10L) != 0 && dataIndustryBean != null) {
            // read data.industryBean.hyMc
            dataIndustryBeanHyMc = dataIndustryBean.getHyMc();
        }
        // Only the two nested names fall back to the empty string when their parent object is
        // missing. The plain bean fields stay null when the bean is null. A present parent whose
        // name getter returns null still yields null.
        if ((dirtyFlags & 0x5L) != 0) {
            // read data.industryBean != null ? data.industryBean.hyMc : ""
            industryHyMc = ((dataIndustryBeanJavaLangObjectNull) ? (dataIndustryBeanHyMc) : (""));
            // read data.intentRate != null ? data.intentRate.zxztMc : ""
            intentRateText = ((dataIntentRateJavaLangObjectNull) ? (dataIntentRateZxztMc) : (""));
        }
        // Writes every bean value into its view, including the edit fields. On the first full pass
        // this block runs before the 0x4 block below installs the text watchers, so loading the
        // initial values does not call the bean setters that time.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.etContractPersonName, dataContractName);
            TextViewBindingAdapter.setText(this.etCustomerName, dataCustomerName);
            TextViewBindingAdapter.setText(this.etDetailAddress, dataDetail);
            TextViewBindingAdapter.setText(this.etEmail, dataEmail);
            TextViewBindingAdapter.setText(this.etHandLinePhone, dataHandLinePhoneNumber);
            TextViewBindingAdapter.setText(this.etPhoneNumber, dataPhoneNumber);
            TextViewBindingAdapter.setText(this.etRemark, dataRemark);
            TextViewBindingAdapter.setText(this.etWebsite, dataWebsite);
            TextViewBindingAdapter.setText(this.tvCustomerSource, dataSource);
            TextViewBindingAdapter.setText(this.tvIndustryFor, industryHyMc);
            TextViewBindingAdapter.setText(this.tvIntentRate, intentRateText);
            TextViewBindingAdapter.setText(this.tvLocation, dataLocation);
            TextViewBindingAdapter.setText(this.tvRegistrationDate, dataRegistrationDate);
            TextViewBindingAdapter.setText(this.tvTaxpayerType, dataTaxpayerTypeLabel);
        }
        // Runs only on a full pass. It attaches the nine inverse listeners through text watchers
        // and fills seven static labels from string resources. Html.fromHtml parses each resource
        // string as HTML, so markup inside those strings is shown as styling.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.etContractPersonName, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, etContractPersonNameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etCustomerName, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, etCustomerNameandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etDetailAddress, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, etDetailAddressandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etEmail, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, etEmailandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etHandLinePhone, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, etHandLinePhoneandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etPhoneNumber, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, etPhoneNumberandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etRemark, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, etRemarkandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etWebsite, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, etWebsiteandroidTextAttrChanged);
            TextViewBindingAdapter.setText(this.mboundView1, Html.fromHtml(this.mboundView1.getResources().getString(R.string.label_customer_name)));
            TextViewBindingAdapter.setText(this.mboundView11, Html.fromHtml(this.mboundView11.getResources().getString(R.string.label_customer_location)));
            TextViewBindingAdapter.setText(this.mboundView15, Html.fromHtml(this.mboundView15.getResources().getString(R.string.label_intent_rate)));
            TextViewBindingAdapter.setText(this.mboundView19, Html.fromHtml(this.mboundView19.getResources().getString(R.string.label_taxpayer_type)));
            TextViewBindingAdapter.setText(this.mboundView28, Html.fromHtml(this.mboundView28.getResources().getString(R.string.label_contract_name)));
            TextViewBindingAdapter.setText(this.mboundView3, Html.fromHtml(this.mboundView3.getResources().getString(R.string.label_customer_address)));
            TextViewBindingAdapter.setText(this.mboundView7, Html.fromHtml(this.mboundView7.getResources().getString(R.string.label_customer_source)));
            // The registration-date watcher is attached after the labels. Its view already
            // received the bean's date text in the block above.
            TextViewBindingAdapter.setTextWatcher(this.tvRegistrationDate, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, tvRegistrationDateandroidTextAttrChanged);
        }
        // All twelve views share one listener. A null onClick is passed straight to
        // setOnClickListener on each of them.
        if ((dirtyFlags & 0x6L) != 0) {
            this.ivCustomerSource.setOnClickListener(onClick);
            this.ivIndustryFor.setOnClickListener(onClick);
            this.ivIntentRate.setOnClickListener(onClick);
            this.ivLocation.setOnClickListener(onClick);
            this.ivRegistrationDate.setOnClickListener(onClick);
            this.ivTaxpayerType.setOnClickListener(onClick);
            this.mboundView10.setOnClickListener(onClick);
            this.mboundView14.setOnClickListener(onClick);
            this.mboundView18.setOnClickListener(onClick);
            this.mboundView22.setOnClickListener(onClick);
            this.mboundView25.setOnClickListener(onClick);
            this.mboundView6.setOnClickListener(onClick);
        }
    }

    /**
     * Same as the four-argument form, using the default component from DataBindingUtil.
     */
    @NonNull
    public static ActivityCreateCustomerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates the layout under root, attaching it only when attachToRoot is true,
     * and builds this binding for the result.
     */
    @NonNull
    public static ActivityCreateCustomerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityCreateCustomerBinding>inflate(inflater, com.calbero.crmapp.R.layout.activity_create_customer, root, attachToRoot, bindingComponent);
    }

    /**
     * Same as the two-argument form, using the default component.
     */
    @NonNull
    public static ActivityCreateCustomerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with a null parent, so the new view is not attached anywhere. It is then checked
     * and bound through bind.
     */
    @NonNull
    public static ActivityCreateCustomerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.calbero.crmapp.R.layout.activity_create_customer, null, false), bindingComponent);
    }

    /**
     * Same as the two-argument form, using the default component.
     */
    @NonNull
    public static ActivityCreateCustomerBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a view whose tag equals this layout's marker string; for any other view it
     * throws a RuntimeException that reports the tag it found. The constructor sets mboundView0's
     * tag to null. When that same view is passed here again, it fails this check.
     */
    @NonNull
    public static ActivityCreateCustomerBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_create_customer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCreateCustomerBinding(bindingComponent, view);
    }
}
