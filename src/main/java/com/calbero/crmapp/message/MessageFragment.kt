/*
 * Shows the message screen inside HomeActivity: two cards, one for business messages and one for
 * sales reports, each opening its own activity when tapped. After the view is bound, cards are
 * hidden according to the global role permission. The summary is fetched from
 * "api/sales/getQxMsgBase" whenever the fragment becomes unhidden or the user taps reload, and
 * that request is cancelled when the fragment is hidden. The MessageBean result fills both cards
 * and sets the LoadingLayout state. getMessage must not run before onCreateView, because every
 * callback writes to mBinding.
 */
package com.calbero.crmapp.message

import android.content.Context
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.v4.widget.DrawerLayout
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.calbero.android.library.network.ObservableCollector
import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.android.library.util.DimensionUtil
import com.calbero.android.library.util.ToastUtils
import com.calbero.android.library.widget.TitleBar
import com.calbero.crmapp.R
import com.calbero.crmapp.databinding.FragmentMessageBinding
import com.calbero.crmapp.gRolePermission
import com.calbero.crmapp.home.HomeActivity
import com.calbero.crmapp.message.business.accraditation.AccraditarionMsgActivity
import com.calbero.crmapp.message.salesreport.SalesReportActivity
import com.calbero.crmapp.network.SubObserver
import com.calbero.crmapp.ui.BaseFragment
import com.weavey.loading.lib.LoadingLayout
import java.text.SimpleDateFormat
import java.util.Locale
import org.jetbrains.anko.startActivity

class MessageFragment : BaseFragment() {

    companion object {
        /**
         * containerId is set here rather than passed in arguments, so it is not restored if the
         * system recreates the fragment.
         */
        fun newInstance(containerId: Int): MessageFragment {
            val fragment = MessageFragment()
            fragment.containerId = containerId
            return fragment
        }
    }

    lateinit var mActivity: HomeActivity

    private lateinit var mBinding: FragmentMessageBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the fragment is attached to any other activity;
        // onResume relies on mActivity for the drawer.
        mActivity = context as HomeActivity
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the home drawer cannot be swiped open while this screen is in
        // front.
        mActivity.mHomeDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    override fun getContentView(): Int {
        return R.layout.fragment_message
    }

    override fun setTitleBar(titleBar: TitleBar) {
        super.setTitleBar(titleBar)

        titleBar.setTitle("企信")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // mDataBinding and mBinding hold the same object; setVisibleForRolePermission reads it
        // through mDataBinding.
        mDataBinding = DataBindingUtil.inflate(inflater, contentView, container, false)
        mBinding = mDataBinding as FragmentMessageBinding

        setTitleBar(mBinding.root.findViewById(R.id.title_bar) as TitleBar)

        return mBinding.root
    }

    override fun onViewCreatedOk(view: View, savedInstanceState: Bundle?) {
    }

    override fun onViewCreatedOkWithDataBinding(argsBundle: Bundle?) {
        // Permission hiding happens once, when the view is bound, so a later permission change
        // does not show or hide cards until the view is recreated.
        setVisibleForRolePermission()

        // Retrying from the error state sends the same request again.
        mBinding.layoutLoading.setOnReloadListener { getMessage() }

        mBinding.onClick = View.OnClickListener {
            when (it.id) {
                R.id.cv_msg_business -> {
                    context!!.startActivity<AccraditarionMsgActivity>()
                }
                R.id.cv_msg_report -> {
                    context!!.startActivity<SalesReportActivity>()
                }
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)

        // The null check stops a hidden-state change that arrives before the view exists from
        // touching an uninitialised mBinding.
        if (view != null) {
            if (!hidden) {
                getMessage()
            } else {
                // Cancels with the same tag given to SubObserver, so a pending response cannot
                // update a hidden screen.
                ObservableCollector.cancel("api/sales/getQxMsgBase")
            }
        }
    }

    private fun getMessage() {
        showLoading()

        // The request body is empty; the tag string must stay identical to the one used in
        // onHiddenChanged for cancellation to work.
        RetrofitClient.getInstance(mContext).postAsync("api/sales/getQxMsgBase", emptyMap(),
                object : SubObserver<MessageBean>("api/sales/getQxMsgBase") {

            override fun onSuccess(t: MessageBean) {
                mBinding.layoutLoading.status = LoadingLayout.Success

                val businessData = t.businessData
                mBinding.businessData = businessData
                // With no detail text, the content line is hidden and the title's top margin drops
                // to 0. Otherwise the title gets a 12dp margin, and sendTime is shown without year
                // and seconds. sendTime must match yyyy-MM-dd HH:mm:ss, or parse throws.
                if (businessData.msgDetail.isEmpty()) {
                    mBinding.tvMsgContent.visibility = View.GONE
                    (mBinding.tvMsgTitle.layoutParams as ConstraintLayout.LayoutParams).topMargin = 0
                } else {
                    mBinding.tvMsgTime.text = SimpleDateFormat("MM-dd HH:mm", Locale.getDefault())
                            .format(SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(businessData.sendTime))
                    (mBinding.tvMsgTitle.layoutParams as ConstraintLayout.LayoutParams).topMargin = DimensionUtil.dp2px(context!!, 12)
                    mBinding.tvMsgContent.visibility = View.VISIBLE
                }

                val dailyData = t.dailyData
                mBinding.reportData = dailyData
                // This card is keyed on showDate being empty but displays sendTime, so both fields
                // must be filled for a report to show.
                if (dailyData.showDate.isEmpty()) {
                    mBinding.tvReportContent.visibility = View.GONE
                    (mBinding.tvReportTitle.layoutParams as ConstraintLayout.LayoutParams).topMargin = 0
                } else {
                    mBinding.tvReportTime.text = SimpleDateFormat("MM-dd HH:mm", Locale.getDefault())
                            .format(SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(dailyData.sendTime))
                    (mBinding.tvReportTitle.layoutParams as ConstraintLayout.LayoutParams).topMargin = DimensionUtil.dp2px(context!!, 12)
                    mBinding.tvReportContent.visibility = View.VISIBLE
                }
            }

            override fun onError(e: ApiException) {
                mBinding.layoutLoading.status = LoadingLayout.Error
                ToastUtils.showToast(mContext, e.message)
            }
        })
    }

    fun showLoading() {
        mBinding.layoutLoading.status = LoadingLayout.Loading
    }

    /**
     * 根据权限决定可显示的内容
     */
    private fun setVisibleForRolePermission() {
        val binding = mDataBinding as FragmentMessageBinding
        // If gRolePermission or messageChild is null, nothing is hidden and both cards stay
        // visible.
        val childBean = gRolePermission?.messageChild
        childBean?.let {
            if (!childBean.business) {
                binding.cvMsgBusiness.visibility = View.GONE
                // The divider is hidden when either card is hidden, so it only shows between two
                // visible cards.
                binding.line.visibility = View.GONE
            }

            if (!childBean.report) {
                binding.cvMsgReport.visibility = View.GONE
                binding.line.visibility = View.GONE
            }
        }
    }
}
