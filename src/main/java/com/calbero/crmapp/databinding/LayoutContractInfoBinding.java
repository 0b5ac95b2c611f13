/*
 * Wraps the inflated contract info layout, which has several root views, and gives calling code
 * its 59 mapped views as typed fields. The constructor fills a slot array through mapBindings,
 * finding slots 7 to 58 by view id through sViewsWithIds and the rest by their layout tags, then
 * marks the binding dirty. Setting the click listener, directly or through setVariable, raises a
 * dirty bit and asks for a rebind. executeBindings later takes and clears the bits under the lock
 * and applies the listener to clCustomer. The dirty bits are the only state guarded by the lock,
 * since setters and the binding pass may run on different threads.
 */
package com.calbero.crmapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calbero.android.library.widget.ListViewForScrollView;
import com.calbero.crmapp.R;

/**
 * Holds the views of the contract info layout, looked up once when the binding is built. It has a
 * single variable, an OnClickListener, bound as the click listener of cl_customer. Every other view
 * keeps what the layout XML gave it until calling code sets it through these fields.
 */
public class LayoutContractInfoBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings is given null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array; it is filled once in the static block and
     * read only by the constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final android.widget.CheckBox cbLookMore;
    @NonNull
    public final ConstraintLayout clCustomer;
    @NonNull
    public final LinearLayout llContractInfoMore;
    @NonNull
    public final ListViewForScrollView lvPay;
    @NonNull
    public final ListViewForScrollView lvService;
    @NonNull
    public final TextView tvMoreName0;
    @NonNull
    public final TextView tvMoreName1;
    @NonNull
    public final TextView tvMoreName2;
    @NonNull
    public final TextView tvMoreName3;
    @NonNull
    public final TextView tvMoreName4;
    @NonNull
    public final TextView tvMoreName5;
    @NonNull
    public final TextView tvMoreName6;
    @NonNull
    public final TextView tvMoreName7;
    @NonNull
    public final TextView tvMoreName8;
    @NonNull
    public final TextView tvMoreValue0;
    @NonNull
    public final TextView tvMoreValue1;
    @NonNull
    public final TextView tvMoreValue2;
    @NonNull
    public final TextView tvMoreValue3;
    @NonNull
    public final TextView tvMoreValue4;
    @NonNull
    public final TextView tvMoreValue5;
    @NonNull
    public final TextView tvMoreValue6;
    @NonNull
    public final TextView tvMoreValue7;
    @NonNull
    public final TextView tvMoreValue8;
    @NonNull
    public final TextView tvName1;
    @NonNull
    public final TextView tvName2;
    @NonNull
    public final TextView tvName3;
    @NonNull
    public final TextView tvName4;
    @NonNull
    public final TextView tvName5;
    @NonNull
    public final TextView tvName6;
    @NonNull
    public final TextView tvName7;
    @NonNull
    public final TextView tvName8;
    @NonNull
    public final TextView tvPay;
    @NonNull
    public final TextView tvService;
    @NonNull
    public final TextView tvValue1;
    @NonNull
    public final TextView tvValue2;
    @NonNull
    public final TextView tvValue3;
    @NonNull
    public final TextView tvValue4;
    @NonNull
    public final TextView tvValue5;
    @NonNull
    public final TextView tvValue6;
    @NonNull
    public final TextView tvValue7;
    @NonNull
    public final TextView tvValue8;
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
    public final View view7;
    @NonNull
    public final View viewMore0;
    @NonNull
    public final View viewMore1;
    @NonNull
    public final View viewMore2;
    @NonNull
    public final View viewMore3;
    @NonNull
    public final View viewMore4;
    @NonNull
    public final View viewMore5;
    @NonNull
    public final View viewMore6;
    @NonNull
    public final View viewMore7;
    @NonNull
    public final View viewMore8;
    /**
     * Slot 0 of the mapped views; it has no entry in sViewsWithIds, so it is found by its tag, and
     * it is kept private.
     */
    @NonNull
    private final TextView mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * Bit 1 marks a changed mOnClick and bit 2 a full invalidation; starting at -1 sets every bit,
     * so the binding counts as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    /**
     * May be null; a null value is passed on to clCustomer as is, which leaves that view with no
     * click listener.
     */
    @Nullable
    private android.view.View.OnClickListener mOnClick;

    /**
     * Takes every root view of the layout and uses the first as the binding root. Each slot is
     * cast to its field's type, so a layout whose views differ in type from these fields fails
     * here with ClassCastException.
     */
    public LayoutContractInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View[] root) {
        super(bindingComponent, root[0], 0);
        // 59 is the slot count, indexes 0 to 58; slots 0 to 6 have no id entry, so mapBindings
        // finds them through their tags.
        Object[] bindings = mapBindings(bindingComponent, root, 59, sIncludes, sViewsWithIds);
        this.cbLookMore = (android.widget.CheckBox) bindings[2];
        // Only the tag-matched slots (0 to 6) have their tag cleared after mapping; views found by
        // id, such as clCustomer, keep whatever tag the layout gave them.
        this.cbLookMore.setTag(null);
        this.clCustomer = (ConstraintLayout) bindings[7];
        this.llContractInfoMore = (LinearLayout) bindings[31];
        this.lvPay = (ListViewForScrollView) bindings[6];
        this.lvPay.setTag(null);
        this.lvService = (ListViewForScrollView) bindings[4];
        this.lvService.setTag(null);
        this.mboundView0 = (TextView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvMoreName0 = (TextView) bindings[34];
        this.tvMoreName1 = (TextView) bindings[37];
        this.tvMoreName2 = (TextView) bindings[40];
        this.tvMoreName3 = (TextView) bindings[43];
        this.tvMoreName4 = (TextView) bindings[46];
        this.tvMoreName5 = (TextView) bindings[49];
        this.tvMoreName6 = (TextView) bindings[52];
        this.tvMoreName7 = (TextView) bindings[55];
        this.tvMoreName8 = (TextView) bindings[58];
        this.tvMoreValue0 = (TextView) bindings[33];
        this.tvMoreValue1 = (TextView) bindings[36];
        this.tvMoreValue2 = (TextView) bindings[39];
        this.tvMoreValue3 = (TextView) bindings[42];
        this.tvMoreValue4 = (TextView) bindings[45];
        this.tvMoreValue5 = (TextView) bindings[48];
        this.tvMoreValue6 = (TextView) bindings[51];
        this.tvMoreValue7 = (TextView) bindings[54];
        this.tvMoreValue8 = (TextView) bindings[57];
        this.tvName1 = (TextView) bindings[9];
        this.tvName2 = (TextView) bindings[12];
        this.tvName3 = (TextView) bindings[15];
        this.tvName4 = (TextView) bindings[18];
        this.tvName5 = (TextView) bindings[21];
        this.tvName6 = (TextView) bindings[24];
        this.tvName7 = (TextView) bindings[27];
        this.tvName8 = (TextView) bindings[30];
        this.tvPay = (TextView) bindings[5];
        this.tvPay.setTag(null);
        this.tvService = (TextView) bindings[3];
        this.tvService.setTag(null);
        this.tvValue1 = (TextView) bindings[8];
        this.tvValue2 = (TextView) bindings[11];
        this.tvValue3 = (TextView) bindings[14];
        this.tvValue4 = (TextView) bindings[17];
        this.tvValue5 = (TextView) bindings[20];
        this.tvValue6 = (TextView) bindings[23];
        this.tvValue7 = (TextView) bindings[26];
        this.tvValue8 = (TextView) bindings[29];
        this.view1 = (View) bindings[10];
        this.view2 = (View) bindings[13];
        this.view3 = (View) bindings[16];
        this.view4 = (View) bindings[19];
        this.view5 = (View) bindings[22];
        this.view6 = (View) bindings[25];
        this.view7 = (View) bindings[28];
        this.viewMore0 = (View) bindings[32];
        this.viewMore1 = (View) bindings[35];
        this.viewMore2 = (View) bindings[38];
        this.viewMore3 = (View) bindings[41];
        this.viewMore4 = (View) bindings[44];
        this.viewMore5 = (View) bindings[47];
        this.viewMore6 = (View) bindings[50];
        this.viewMore7 = (View) bindings[53];
        this.viewMore8 = (View) bindings[56];
        // Stores this binding on the root views, so it can be looked up from them later.
        setRootTag(root);
        // Comes after every field is assigned, because the rebind it requests reads clCustomer.
        invalidateAll();
    }

    static {
        // The first block has a fixed stride: value, name and divider sit at 8+3k, 9+3k and 10+3k,
        // so tv_value3 (k=2) lands on 14; row 8 has no divider, so the block ends at 30.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_customer, 7);
        sViewsWithIds.put(R.id.tv_value1, 8);
        sViewsWithIds.put(R.id.tv_name1, 9);
        sViewsWithIds.put(R.id.view1, 10);
        sViewsWithIds.put(R.id.tv_value2, 11);
        sViewsWithIds.put(R.id.tv_name2, 12);
        sViewsWithIds.put(R.id.view2, 13);
        sViewsWithIds.put(R.id.tv_value3, 14);
        sViewsWithIds.put(R.id.tv_name3, 15);
        sViewsWithIds.put(R.id.view3, 16);
        sViewsWithIds.put(R.id.tv_value4, 17);
        sViewsWithIds.put(R.id.tv_name4, 18);
        sViewsWithIds.put(R.id.view4, 19);
        sViewsWithIds.put(R.id.tv_value5, 20);
        sViewsWithIds.put(R.id.tv_name5, 21);
        sViewsWithIds.put(R.id.view5, 22);
        sViewsWithIds.put(R.id.tv_value6, 23);
        sViewsWithIds.put(R.id.tv_name6, 24);
        sViewsWithIds.put(R.id.view6, 25);
        sViewsWithIds.put(R.id.tv_value7, 26);
        sViewsWithIds.put(R.id.tv_name7, 27);
        sViewsWithIds.put(R.id.view7, 28);
        sViewsWithIds.put(R.id.tv_value8, 29);
        sViewsWithIds.put(R.id.tv_name8, 30);
        // The expanded block starts at 31 with its container, then divider, value and name at
        // 32+3k, 33+3k and 34+3k; for k=4 that gives view_more4 44, tv_more_value4 45 and
        // tv_more_name4 46.
        sViewsWithIds.put(R.id.ll_contract_info_more, 31);
        sViewsWithIds.put(R.id.view_more0, 32);
        sViewsWithIds.put(R.id.tv_more_value0, 33);
        sViewsWithIds.put(R.id.tv_more_name0, 34);
        sViewsWithIds.put(R.id.view_more1, 35);
        sViewsWithIds.put(R.id.tv_more_value1, 36);
        sViewsWithIds.put(R.id.tv_more_name1, 37);
        sViewsWithIds.put(R.id.view_more2, 38);
        sViewsWithIds.put(R.id.tv_more_value2, 39);
        sViewsWithIds.put(R.id.tv_more_name2, 40);
        sViewsWithIds.put(R.id.view_more3, 41);
        sViewsWithIds.put(R.id.tv_more_value3, 42);
        sViewsWithIds.put(R.id.tv_more_name3, 43);
        sViewsWithIds.put(R.id.view_more4, 44);
        sViewsWithIds.put(R.id.tv_more_value4, 45);
        sViewsWithIds.put(R.id.tv_more_name4, 46);
        sViewsWithIds.put(R.id.view_more5, 47);
        sViewsWithIds.put(R.id.tv_more_value5, 48);
        sViewsWithIds.put(R.id.tv_more_name5, 49);
        sViewsWithIds.put(R.id.view_more6, 50);
        sViewsWithIds.put(R.id.tv_more_value6, 51);
        sViewsWithIds.put(R.id.tv_more_name6, 52);
        sViewsWithIds.put(R.id.view_more7, 53);
        sViewsWithIds.put(R.id.tv_more_value7, 54);
        sViewsWithIds.put(R.id.tv_more_name7, 55);
        sViewsWithIds.put(R.id.view_more8, 56);
        sViewsWithIds.put(R.id.tv_more_value8, 57);
        sViewsWithIds.put(R.id.tv_more_name8, 58);
    }

    /**
     * Uses the default DataBindingComponent; root and attachToRoot mean the same as in
     * LayoutInflater.
     */
    @NonNull
    public static LayoutContractInfoBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutContractInfoBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable DataBindingComponent bindingComponent
    ) {
        // The cast relies on DataBindingUtil returning the binding for
        // R.layout.layout_contract_info.
        return (LayoutContractInfoBinding) DataBindingUtil.inflate(inflater, R.layout.layout_contract_info, root, attachToRoot, bindingComponent);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 2 and drops bit 1; bit 2 alone still passes the mask in
            // executeBindings, so the current listener is applied again.
            mDirtyFlags = 2;
        }
        // Requested after the lock is released; the flag stays set until executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings clears the bits, and true again after
            // any setOnClick or invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 12 is the only variable id handled here; any other id returns false, and a value that is
        // not an OnClickListener throws ClassCastException at the cast.
        if (12 == variableId) {
            setOnClick((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so a field change never marks this binding dirty.
        return false;
    }

    /**
     * Writes the field before the lock and the dirty bit inside it, then notifies id 12 and
     * requests a rebind; clCustomer gets the listener only when executeBindings runs, not during
     * this call.
     */
    public void setOnClick(@Nullable View.OnClickListener OnClick) {
        this.mOnClick = OnClick;
        synchronized (this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Nullable
    public View.OnClickListener getOnClick() {
        return mOnClick;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset happen together under the lock, so a setter running during this
            // pass leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the lock is released; a setOnClick that lands between the snapshot and this
        // read is applied now, and its bit makes the next pass apply it again.
        View.OnClickListener onClick = mOnClick;
        // Mask 3 covers bit 1 (listener set) and bit 2 (invalidateAll); after construction the
        // flags are 2, so 2 & 3 = 2 and the listener, possibly null, is applied.
        if ((dirtyFlags & 3) != 0) {
            this.clCustomer.setOnClickListener(onClick);
        }
    }
}
