/*
 * Lets the user add a mobile number to the customer named by the qzkhId extra, saves it with a
 * POST, and returns it to the caller. Typing enables the save button only when the text has
 * exactly 11 characters. A click then checks the regex: a mismatch shows an inline error, and a
 * match posts the number. On success the page sets RESULT_OK with an mphone extra and finishes.
 */
package com.calbero.crmapp.workspace.customer.customerdetail

import android.app.Activity
import android.content.Intent
import android.databinding.DataBindingUtil
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.android.library.util.mobilePhoneRegex
import com.calbero.android.library.widget.TitleBar
import com.calbero.crmapp.R
import com.calbero.crmapp.databinding.ActivityAddPhoneBinding
import com.calbero.crmapp.mvp.EmptyContract
import com.calbero.crmapp.mvp.EmptyPresenter
import com.calbero.crmapp.network.SubObserver
import com.calbero.crmapp.ui.DefaultTitleBarActivity

/**
 * 添加手机号页面
 */
class AddPhoneNumActivity : DefaultTitleBarActivity<EmptyContract.View, EmptyContract.Presenter>() {
    var mBinding: ActivityAddPhoneBinding? = null

    override var mPresenter: EmptyContract.Presenter = EmptyPresenter()
    override fun getContentViewResId(): Int = R.layout.activity_add_phone

    override fun initView() {
        qzkhId = intent.getStringExtra("qzkhId")

        // Every listener here is attached through mBinding, so inflateContentViewDataBinding must
        // have set it first; otherwise none of them is registered.
        mBinding?.etPhoneNum?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                // Only the length is checked here. For example, 11 letters enable the button but
                // are then rejected by the regex on click.
                mBinding?.btnSavePhone?.isEnabled = mBinding?.etPhoneNum?.text?.toString()?.length == 11
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })

        // Tapping the field hides a format error left from an earlier attempt.
        mBinding?.etPhoneNum?.setOnClickListener {
            mBinding?.tvInputError?.visibility = View.GONE
        }

        mBinding?.btnSavePhone?.setOnClickListener {
            // String.matches needs mobilePhoneRegex to match the whole text, not just part of it.
            if (mBinding?.etPhoneNum?.text.toString().matches(mobilePhoneRegex)) {
                mphone = mBinding?.etPhoneNum?.text?.toString() ?: ""
                mBinding?.tvInputError?.visibility = View.GONE

                val params = mapOf(Pair("qzkhId", qzkhId), Pair("mphone", mphone))

                // Both callbacks below turn the indicator off, so it never stays on after a reply.
                setLoadingIndicator(true)
                RetrofitClient.getInstance(this)
                    .postAsync("api/cust/addPhone", params, object : SubObserver<String>("api/cust/addPhone") {
                        override fun onSuccess(t: String) {
                            setLoadingIndicator(false)
                            // The result extra reads the field again rather than using mphone.
                            val intent = Intent().putExtra("mphone", mBinding?.etPhoneNum?.text?.toString())
                            setResult(Activity.RESULT_OK, intent)
                            finish()
                        }

                        override fun onError(e: ApiException) {
                            setLoadingIndicator(false)
                            // On an error the page stays open with the server message shown, so
                            // the user can edit and retry.
                            showMessage(e.message)
                        }

                    })
            } else {
                mBinding?.tvInputError?.visibility = View.VISIBLE
            }
        }

    }

    private var qzkhId: String = ""
    private var mphone: String = ""

    override fun getIntentParams() {
    }

    override fun setTitleBar(titleBar: TitleBar?) {
        titleBar?.setTitle("添加手机号")
    }

    override fun inflateContentViewDataBinding() {
        mDataBinding = DataBindingUtil.inflate(layoutInflater, contentViewResId, container, false)
        // The cast assumes activity_add_phone generates ActivityAddPhoneBinding; any other binding
        // type throws here.
        mBinding = mDataBinding as ActivityAddPhoneBinding
    }
}
