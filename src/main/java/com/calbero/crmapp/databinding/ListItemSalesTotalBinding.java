/*
 * Binds a SalesTotalBean to one sales-total list item. It finds the item's views, and on each
 * rebind it turns the bean's string fields into display texts and writes them into fifteen
 * TextViews. setData or setVariable(9, ...) stores the bean and sets dirty bit 0x1, while
 * invalidateAll sets bit 0x2; both then ask the base class to rebind, which later runs
 * executeBindings. mDirtyFlags is the shared state: callers set bits under the object's lock, and
 * executeBindings takes and clears them under the same lock before it reads mData.
 */
package com.calbero.crmapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.calbero.crmapp.R;
import com.calbero.crmapp.sale.salestotal.SalesTotalBean;
import com.calbero.crmapp.util.BindingUtils;
import com.calbero.crmapp.util.NumberFormatUtils;

/**
 * Holds a final reference to every view slot in the layout. Only the fields named tv... and
 * cardView are written by this binding; the others (cash, rebate, the guidelines, the constraint
 * layouts and the rest) are exposed only for callers.
 */
public class ListItemSalesTotalBinding extends ViewDataBinding {
    /**
     * Null, so mapBindings gets no table of included layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots 16 to 32 of the array mapBindings returns and is filled in the
     * static block at the end. Slots 0 to 15 are the views found by layout tag, and their tags are
     * cleared in the constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout cardView;
    @NonNull
    public final TextView cash;
    @NonNull
    public final ConstraintLayout clCompany;
    @NonNull
    public final ConstraintLayout clJoiningTrader;
    @NonNull
    public final TextView costWithhold;
    /**
     * The current bean, which may be null. When it is null, executeBindings leaves every raw value
     * null before formatting.
     */
    @Nullable
    private SalesTotalBean mData;
    /**
     * Bit mask of pending work: 0x1 after setData and 0x2 after invalidateAll, with zero meaning
     * nothing to rebind. Outside the constructor, every read and write happens inside synchronized
     * (this).
     */
    private long mDirtyFlags;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final Guideline guideline1;
    @NonNull
    public final TextView performanceAmount;
    @NonNull
    public final TextView profitAmount;
    @NonNull
    public final TextView rebate;
    @NonNull
    public final TextView refundMoney;
    @NonNull
    public final TextView requestMoney;
    @NonNull
    public final TextView signedMoney;
    @NonNull
    public final TextView signedMoneyFromJoin;
    @NonNull
    public final TextView signedNum;
    @NonNull
    public final TextView signedNumFromJoin;
    @NonNull
    public final TextView targetGap;
    @NonNull
    public final TextView tvCash;
    @NonNull
    public final TextView tvCompany;
    @NonNull
    public final TextView tvCostWithhold;
    @NonNull
    public final TextView tvJoiningTrader;
    @NonNull
    public final TextView tvPerformanceAmount;
    @NonNull
    public final TextView tvProfitAmount;
    @NonNull
    public final TextView tvRebate;
    @NonNull
    public final TextView tvRefundMoney;
    @NonNull
    public final TextView tvRequestMoney;
    @NonNull
    public final TextView tvSignedMoney;
    @NonNull
    public final TextView tvSignedMoneyFromJoin;
    @NonNull
    public final TextView tvSignedNum;
    @NonNull
    public final TextView tvSignedNumFromJoin;
    @NonNull
    public final TextView tvTargetGap;
    @NonNull
    public final TextView tvWithholdAmount;
    @NonNull
    public final TextView withholdAmount;
    
    /**
     * Passes 0 observed fields to the base class, then gets a 33-slot array from mapBindings. All
     * 33 slots are assigned to the 33 view fields below.
     */
    public ListItemSalesTotalBinding(@NonNull final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        super(dataBindingComponent, view, 0);
        // Starts with all bits set. invalidateAll at the end of the constructor replaces this with
        // 2, so the first executeBindings does a full rebind.
        this.mDirtyFlags = -1L;
        // The slot numbers in the casts below must agree with the layout's tag numbering and with
        // sViewsWithIds. A wrong slot gives a ClassCastException if the view type differs, or
        // silently the wrong view if it matches.
        final Object[] mapBindings = mapBindings(dataBindingComponent, view, 33, ListItemSalesTotalBinding.sIncludes, ListItemSalesTotalBinding.sViewsWithIds);
        this.cardView = (FrameLayout)mapBindings[0];
        // Views reached through their layout tag (slots 0 to 15) have that tag cleared once they
        // are found. Views located by id keep their tags.
        this.cardView.setTag((Object)null);
        this.cash = (TextView)mapBindings[30];
        this.clCompany = (ConstraintLayout)mapBindings[16];
        this.clJoiningTrader = (ConstraintLayout)mapBindings[26];
        this.costWithhold = (TextView)mapBindings[21];
        this.guideline = (Guideline)mapBindings[17];
        this.guideline1 = (Guideline)mapBindings[27];
        this.performanceAmount = (TextView)mapBindings[19];
        this.profitAmount = (TextView)mapBindings[24];
        this.rebate = (TextView)mapBindings[31];
        this.refundMoney = (TextView)mapBindings[22];
        this.requestMoney = (TextView)mapBindings[20];
        this.signedMoney = (TextView)mapBindings[25];
        this.signedMoneyFromJoin = (TextView)mapBindings[32];
        this.signedNum = (TextView)mapBindings[18];
        this.signedNumFromJoin = (TextView)mapBindings[28];
        this.targetGap = (TextView)mapBindings[23];
        this.tvCash = (TextView)mapBindings[13];
        this.tvCash.setTag((Object)null);
        this.tvCompany = (TextView)mapBindings[1];
        this.tvCompany.setTag((Object)null);
        this.tvCostWithhold = (TextView)mapBindings[5];
        this.tvCostWithhold.setTag((Object)null);
        this.tvJoiningTrader = (TextView)mapBindings[10];
        this.tvJoiningTrader.setTag((Object)null);
        this.tvPerformanceAmount = (TextView)mapBindings[3];
        this.tvPerformanceAmount.setTag((Object)null);
        this.tvProfitAmount = (TextView)mapBindings[8];
        this.tvProfitAmount.setTag((Object)null);
        this.tvRebate = (TextView)mapBindings[14];
        this.tvRebate.setTag((Object)null);
        this.tvRefundMoney = (TextView)mapBindings[6];
        this.tvRefundMoney.setTag((Object)null);
        this.tvRequestMoney = (TextView)mapBindings[4];
        this.tvRequestMoney.setTag((Object)null);
        this.tvSignedMoney = (TextView)mapBindings[9];
        this.tvSignedMoney.setTag((Object)null);
        this.tvSignedMoneyFromJoin = (TextView)mapBindings[15];
        this.tvSignedMoneyFromJoin.setTag((Object)null);
        this.tvSignedNum = (TextView)mapBindings[2];
        this.tvSignedNum.setTag((Object)null);
        this.tvSignedNumFromJoin = (TextView)mapBindings[11];
        this.tvSignedNumFromJoin.setTag((Object)null);
        this.tvTargetGap = (TextView)mapBindings[7];
        this.tvTargetGap.setTag((Object)null);
        this.tvWithholdAmount = (TextView)mapBindings[12];
        this.tvWithholdAmount.setTag((Object)null);
        this.withholdAmount = (TextView)mapBindings[29];
        // Runs after every field is assigned, so the binding linked to the root view is complete
        // when it becomes reachable from that view.
        this.setRootTag(view);
        // Sets mDirtyFlags to 2 and requests a rebind, so the views are filled even if setData is
        // never called; in that case every raw value is null.
        this.invalidateAll();
    }
    
    @NonNull
    public static ListItemSalesTotalBinding bind(@NonNull final View view) {
        // Uses the default component from DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ListItemSalesTotalBinding bind(@NonNull final View view, @Nullable final DataBindingComponent dataBindingComponent) {
        // Accepts only a root view tagged for this layout. A null tag, or one from any other
        // layout such as "layout/popwindow_home_filter_0", fails equals and throws before any
        // binding is created.
        if (!"layout/list_item_sales_total_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ListItemSalesTotalBinding(dataBindingComponent, view);
    }
    
    @NonNull
    public static ListItemSalesTotalBinding inflate(@NonNull final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ListItemSalesTotalBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final DataBindingComponent dataBindingComponent) {
        // Inflates with no parent and no attach, then goes through the tag check in bind.
        return bind(layoutInflater.inflate(R.layout.list_item_sales_total, (ViewGroup)null, false), dataBindingComponent);
    }
    
    @NonNull
    public static ListItemSalesTotalBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @NonNull
    public static ListItemSalesTotalBinding inflate(@NonNull final LayoutInflater layoutInflater, @Nullable final ViewGroup viewGroup, final boolean attachToRoot, @Nullable final DataBindingComponent dataBindingComponent) {
        // Unlike the two-argument form, this passes viewGroup and attachToRoot to the inflater, so
        // with attachToRoot true the new view is added to viewGroup. DataBindingUtil creates the
        // binding itself.
        return DataBindingUtil.inflate(layoutInflater, R.layout.list_item_sales_total, viewGroup, attachToRoot, dataBindingComponent);
    }
    
    @Override
    protected void executeBindings() {
        // Copies and clears mDirtyFlags under the lock before reading mData. A setData that lands
        // during this pass therefore sets a fresh bit and triggers another pass instead of being
        // lost.
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read once into a local, so every text in this pass comes from one bean reference.
        final SalesTotalBean data = this.mData;
        String khe = null;
        String requestFundsAmount = null;
        String lrMoney = null;
        String preDebitAmount = null;
        String orderAmount = null;
        String kxj = null;
        String orderNumber = null;
        String refundAmount = null;
        String objectiveAmount = null;
        String kfd = null;
        String yjMoney = null;
        String company = null;
        String signedNumFromJoinText = null;
        String requestMoneyText = null;
        String targetGapText = null;
        String withholdAmountText = null;
        String rebateText = null;
        String signedMoneyText = null;
        String signedNumText = null;
        String profitAmountText = null;
        String costWithholdText = null;
        String cashText = null;
        String refundMoneyText = null;
        String performanceAmountText = null;
        // Bit 0: data changed, bit 1: full rebind requested.
        if ((0x3L & dirtyFlags) != 0x0L) {
            // The unit suffixes are fetched from BindingUtils on every pass, not cached, so any
            // change in what they return shows at the next rebind.
            final String signU = BindingUtils.getSignU();
            final String countU = BindingUtils.getCountU();
            final String currencyU = BindingUtils.getCurrencyU();
            // With a null bean every raw field stays null but is still formatted and suffixed, so
            // the texts depend on how formatWithComma handles null. company stays null, and both
            // company TextViews are set to null.
            if (data != null) {
                khe = data.getKhe();
                requestFundsAmount = data.getRequestFundsAmount();
                lrMoney = data.getLrMoney();
                preDebitAmount = data.getPreDebitAmount();
                orderAmount = data.getOrderAmount();
                kxj = data.getKxj();
                orderNumber = data.getOrderNumber();
                refundAmount = data.getRefundAmount();
                objectiveAmount = data.getObjectiveAmount();
                kfd = data.getKfd();
                yjMoney = data.getYjMoney();
                company = data.getCompany();
            }
            // Eleven of the twelve raw fields go through formatWithComma; company is shown as it
            // is.
            final String formattedKhe = NumberFormatUtils.formatWithComma(khe);
            // requestFundsAmount is the only amount shown without a unit suffix: its formatted
            // value goes straight to tvRequestMoney.
            requestMoneyText = NumberFormatUtils.formatWithComma(requestFundsAmount);
            final String formattedLrMoney = NumberFormatUtils.formatWithComma(lrMoney);
            final String formattedPreDebitAmount = NumberFormatUtils.formatWithComma(preDebitAmount);
            final String formattedOrderAmount = NumberFormatUtils.formatWithComma(orderAmount);
            final String formattedKxj = NumberFormatUtils.formatWithComma(kxj);
            final String formattedOrderNumber = NumberFormatUtils.formatWithComma(orderNumber);
            final String formattedRefundAmount = NumberFormatUtils.formatWithComma(refundAmount);
            final String formattedObjectiveAmount = NumberFormatUtils.formatWithComma(objectiveAmount);
            final String formattedKfd = NumberFormatUtils.formatWithComma(kfd);
            final String formattedYjMoney = NumberFormatUtils.formatWithComma(yjMoney);
            // Each text is a formatted value followed by a suffix. For example, if formatWithComma
            // returned "1,200" and getCurrencyU returned "X", tvWithholdAmount would read
            // "1,200X". If either part is null, StringBuilder appends the four characters null in
            // its place.
            final StringBuilder withholdAmountBuilder = new StringBuilder();
            withholdAmountBuilder.append(formattedKhe);
            withholdAmountBuilder.append(currencyU);
            withholdAmountText = withholdAmountBuilder.toString();
            final StringBuilder profitAmountBuilder = new StringBuilder();
            profitAmountBuilder.append(formattedLrMoney);
            profitAmountBuilder.append(currencyU);
            profitAmountText = profitAmountBuilder.toString();
            final StringBuilder costWithholdBuilder = new StringBuilder();
            costWithholdBuilder.append(formattedPreDebitAmount);
            costWithholdBuilder.append(currencyU);
            costWithholdText = costWithholdBuilder.toString();
            final StringBuilder signedMoneyBuilder = new StringBuilder();
            signedMoneyBuilder.append(formattedOrderAmount);
            signedMoneyBuilder.append(currencyU);
            signedMoneyText = signedMoneyBuilder.toString();
            final StringBuilder cashBuilder = new StringBuilder();
            cashBuilder.append(formattedKxj);
            cashBuilder.append(currencyU);
            cashText = cashBuilder.toString();
            // orderNumber feeds two texts: with the count suffix for tvSignedNum, and with the
            // sign suffix for tvSignedNumFromJoin.
            final StringBuilder signedNumBuilder = new StringBuilder();
            signedNumBuilder.append(formattedOrderNumber);
            signedNumBuilder.append(countU);
            signedNumText = signedNumBuilder.toString();
            final StringBuilder signedNumFromJoinBuilder = new StringBuilder();
            signedNumFromJoinBuilder.append(formattedOrderNumber);
            signedNumFromJoinBuilder.append(signU);
            signedNumFromJoinText = signedNumFromJoinBuilder.toString();
            final StringBuilder refundMoneyBuilder = new StringBuilder();
            refundMoneyBuilder.append(formattedRefundAmount);
            refundMoneyBuilder.append(currencyU);
            refundMoneyText = refundMoneyBuilder.toString();
            final StringBuilder targetGapBuilder = new StringBuilder();
            targetGapBuilder.append(formattedObjectiveAmount);
            targetGapBuilder.append(currencyU);
            targetGapText = targetGapBuilder.toString();
            final StringBuilder rebateBuilder = new StringBuilder();
            rebateBuilder.append(formattedKfd);
            rebateBuilder.append(currencyU);
            rebateText = rebateBuilder.toString();
            final StringBuilder performanceAmountBuilder = new StringBuilder();
            performanceAmountBuilder.append(formattedYjMoney);
            performanceAmountBuilder.append(currencyU);
            performanceAmountText = performanceAmountBuilder.toString();
        }
        // Uses the same mask as the block above, so the texts applied here are always the ones
        // just computed. When neither bit is set, nothing is computed or written.
        if ((0x3L & dirtyFlags) != 0x0L) {
            TextViewBindingAdapter.setText(this.tvCash, cashText);
            // tvCompany and tvJoiningTrader both receive company, and tvSignedMoney and
            // tvSignedMoneyFromJoin both receive signedMoneyText.
            TextViewBindingAdapter.setText(this.tvCompany, company);
            TextViewBindingAdapter.setText(this.tvCostWithhold, costWithholdText);
            TextViewBindingAdapter.setText(this.tvJoiningTrader, company);
            TextViewBindingAdapter.setText(this.tvPerformanceAmount, performanceAmountText);
            TextViewBindingAdapter.setText(this.tvProfitAmount, profitAmountText);
            TextViewBindingAdapter.setText(this.tvRebate, rebateText);
            TextViewBindingAdapter.setText(this.tvRefundMoney, refundMoneyText);
            TextViewBindingAdapter.setText(this.tvRequestMoney, requestMoneyText);
            TextViewBindingAdapter.setText(this.tvSignedMoney, signedMoneyText);
            TextViewBindingAdapter.setText(this.tvSignedMoneyFromJoin, signedMoneyText);
            TextViewBindingAdapter.setText(this.tvSignedNum, signedNumText);
            TextViewBindingAdapter.setText(this.tvSignedNumFromJoin, signedNumFromJoinText);
            TextViewBindingAdapter.setText(this.tvTargetGap, targetGapText);
            TextViewBindingAdapter.setText(this.tvWithholdAmount, withholdAmountText);
        }
    }
    
    @Nullable
    public SalesTotalBean getData() {
        return this.mData;
    }
    
    @Override
    public boolean hasPendingBindings() {
        // True while any dirty bit is set, that is, from setData or invalidateAll until the next
        // executeBindings clears the mask.
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 from setData is replaced by 0x2. Both bits
            // fall inside the 0x3 mask, so executeBindings does the same work either way.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Returns false for every field. The base class was given 0 observed fields, so changes
        // inside a SalesTotalBean after setData reach the views only through another setData or
        // invalidateAll.
        return false;
    }
    
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        final boolean handled = true;
        boolean variableSet;
        // Only variable id 9 is handled. A non-null value that is not a SalesTotalBean throws
        // ClassCastException, and any other id returns false without changing state.
        if (9 == variableId) {
            this.setData((SalesTotalBean)variable);
            variableSet = handled;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    
    public void setData(@Nullable final SalesTotalBean data) {
        // Stored before the dirty bit is set, so the rebind requested below reads the new bean.
        this.mData = data;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding with property id 9, the same id setVariable accepts,
        // then requests the rebind that runs executeBindings.
        this.notifyPropertyChanged(9);
        super.requestRebind();
    }
    
    static {
        // One entry per view reached by id, in slot order 16 to 32. These slot numbers must match
        // the casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        ListItemSalesTotalBinding.sViewsWithIds.put(R.id.cl_company, 16);
        ListItemSalesTotalBinding.sViewsWithIds.put(R.id.guideline, 17);
        ListItemSalesTotalBinding.sViewsWithIds.put(R.id.signed_num, 18);
        ListItemSalesTotalBinding.sViewsWithIds.put(R.id.performance_amount, 19);
        ListItemSalesTotalBinding.sViewsWithIds.put(R.id.request_money, 20);
        ListItemSalesTotalBinding.sViewsWithIds.put(R.id.cost_withhold, 21);
        ListItemSalesTotalBinding.sViewsWithIds.put(R.id.refund_money, 22);
        ListItemSalesTotalBinding.sViewsWithIds.put(R.id.target_gap, 23);
        ListItemSalesTotalBinding.sViewsWithIds.put(R.id.profit_amount, 24);
        ListItemSalesTotalBinding.sViewsWithIds.put(R.id.signed_money, 25);
        ListItemSalesTotalBinding.sViewsWithIds.put(R.id.cl_joining_trader, 26);
        ListItemSalesTotalBinding.sViewsWithIds.put(R.id.guideline1, 27);
        ListItemSalesTotalBinding.sViewsWithIds.put(R.id.signed_num_from_join, 28);
        ListItemSalesTotalBinding.sViewsWithIds.put(R.id.withhold_amount, 29);
        ListItemSalesTotalBinding.sViewsWithIds.put(R.id.cash, 30);
        ListItemSalesTotalBinding.sViewsWithIds.put(R.id.rebate, 31);
        ListItemSalesTotalBinding.sViewsWithIds.put(R.id.signed_money_from_join, 32);
    }
}
