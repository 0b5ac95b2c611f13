/*
 * Fills the "me" tab of HomeActivity from a data-bound layout. It shows the user name from
 * gPersonName and the avatar built from IMAGE_BASE_URL plus the "avatar" value stored in the
 * "sp_login" preferences. It wires three click handlers that open personal info, customer service
 * and settings, and it keeps the home drawer locked closed while this tab is resumed.
 */
package com.calbero.crmapp.me

import android.content.Context
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.widget.DrawerLayout
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.calbero.android.library.util.SharedPreferencesUtils
import com.calbero.android.library.util.sys.translucentStatusBar
import com.calbero.crmapp.R
import com.calbero.crmapp.databinding.FragmentMeBinding
import com.calbero.crmapp.gPersonName
import com.calbero.crmapp.home.HomeActivity
import com.calbero.crmapp.me.personalinfo.PersonInfoActivity
import com.calbero.crmapp.ui.BaseFragment
import com.calbero.crmapp.util.BindingUtils

import org.jetbrains.anko.support.v4.startActivity

/**
 * @Description: me fragment
 */
class MeFragment: BaseFragment() {
    companion object {
        /**
         * The container id is stored on the fragment before it is returned, for the BaseFragment
         * code that uses it.
         */
        fun newInstance(containerId: Int): MeFragment {
            val fragment: MeFragment = MeFragment()
            fragment.setContainerId(containerId)
            return fragment
        }
    }

    override fun getContentView(): Int {
        return  R.layout.fragment_me
    }

    lateinit var mActivity: HomeActivity

    override fun onAttach(context: Context){
        super.onAttach(context)
        // Attaching to any activity other than HomeActivity throws ClassCastException here.
        // onResume depends on this field being set.
        mActivity = context as HomeActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is kept in mDataBinding, which onCreateView and
        // onViewCreatedOkWithDataBinding both cast back to FragmentMeBinding.
        mDataBinding = DataBindingUtil.inflate(inflater, getContentView(), container, false)
        return (mDataBinding as FragmentMeBinding).root
    }

    override fun onViewCreatedOkWithDataBinding(argsBundle: Bundle?) {
        // 沉浸式状态栏
        translucentStatusBar(activity!!, true)
        val viewDataBinding = mDataBinding as FragmentMeBinding
        // 设置用户名
        val tvUserName = viewDataBinding.tvUserName
        tvUserName.text = gPersonName
        // load 用户头像
        BindingUtils.imageLoaderHead(viewDataBinding.userImage, BindingUtils.IMAGE_BASE_URL + SharedPreferencesUtils.get(mContext,"sp_login","avatar"))
        viewDataBinding.clickInformation = View.OnClickListener {
            startActivity<PersonInfoActivity>()
        }
        viewDataBinding.clickCustomerService = View.OnClickListener {
            // HuiCustomerServiceActivity.setTitleBar reads the "title" extra to set its title.
            startActivity<HuiCustomerServiceActivity>("title" to "小慧客服")
        }
        viewDataBinding.clickSetting = View.OnClickListener {
            startActivity<SettingActivity>()
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the drawer cannot be swiped open while this tab is
        // showing.
        mActivity.mHomeDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    override fun onViewCreatedOk(view: View, savedInstanceState: Bundle?) {

    }
}
