/*
 * Loads the current user's profile from the server and shows it through data binding, while a
 * loading layout displays progress, success or error. The request is made once when the activity
 * is created and again each time the error view asks to reload, and a successful response becomes
 * the binding's data.
 */
package com.calbero.crmapp.me.personalinfo

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.view.View

import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.android.library.widget.TitleBar
import com.calbero.crmapp.R
import com.calbero.crmapp.databinding.ActivityPersonInfoBinding
import com.calbero.crmapp.mvp.BaseMvpActivity
import com.calbero.crmapp.mvp.EmptyContract
import com.calbero.crmapp.mvp.EmptyPresenter
import com.calbero.crmapp.network.SubObserver
import com.weavey.loading.lib.LoadingLayout

class PersonInfoActivity : BaseMvpActivity<EmptyContract.View, EmptyContract.Presenter>() {
    private lateinit var mDataBinding: ActivityPersonInfoBinding
    private lateinit var mLayoutLoading: LoadingLayout
    override fun getContentViewResId(): Int {
        return R.layout.activity_person_info
    }

    fun setTitleBar(titleBar: TitleBar) {
        initToDefaultMode(titleBar)
        titleBar.setDividerHeight(0)
        titleBar.setTitle("个人资料")
    }

    override var mPresenter: EmptyContract.Presenter = EmptyPresenter()

    override fun onCreateAndAttachViewOk(savedInstanceState: Bundle?) {
        // The binding must be set before the loading layout and title bar are read from it.
        mDataBinding = DataBindingUtil.setContentView(this, contentViewResId)
        mLayoutLoading = mDataBinding.layoutLoading
        setTitleBar(mDataBinding.titleBarInfo)
        // Retrying from the error state repeats the whole request, and this is the only way to
        // retry.
        mLayoutLoading.setOnReloadListener(object : LoadingLayout.OnReloadListener {
            override fun onReload(v: View?) {
                getPersonInfo()
            }
        })
        getPersonInfo()
    }


    private fun getPersonInfo() {
        // Each attempt starts by showing the loading state, so a retry clears the earlier error
        // view.
        mLayoutLoading.setStatus(LoadingLayout.Loading)
        RetrofitClient.getInstance(this).postAsync(
            "api/user/personalDetail",
            emptyMap<String, Any>(),
            object : SubObserver<PersonInfoBean>("api/user/personalDetail") {
                override fun onSuccess(t: PersonInfoBean) {
                    mLayoutLoading.setStatus(LoadingLayout.Success)
                    mDataBinding.data = t
                }

                override fun onError(e: ApiException) {
                    mLayoutLoading.setStatus(LoadingLayout.Error)
                    // On failure the error view stays visible and a network error message is shown
                    // as a toast.
                    toastMessage(getString(R.string.tip_net_exception))
                }

            })
    }
}
