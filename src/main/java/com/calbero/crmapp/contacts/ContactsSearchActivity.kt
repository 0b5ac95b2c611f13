/*
 * Searches the contacts handed over in the "contacts" extra on the device, with no network call.
 * Each edit of the search field and the keyboard's search action re-run search over every employee
 * of every department. Matching employees fill a list whose rows offer a phone call when a number
 * exists, and the LoadingLayout switches between that list and an empty page. onCreateOk must set
 * mLayoutLoading and mAdapter before any text event, because search uses both.
 */
package com.calbero.crmapp.contacts

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.calbero.android.library.adapter.recyclerview.bindingadapter.BindingAdapter
import com.calbero.android.library.util.WidgetUtil
import com.calbero.android.library.util.call
import com.calbero.crmapp.R
import com.calbero.crmapp.databinding.ActivityContactsSearchBinding
import com.calbero.crmapp.databinding.ListItemContactsDetailBinding
import com.calbero.crmapp.ui.BaseActivity
import com.weavey.loading.lib.LoadingLayout

/**
 *
 * @description 通讯录搜索页面
 */
class ContactsSearchActivity : BaseActivity() {
    private lateinit var mDataBinding: ActivityContactsSearchBinding
    override fun getContentViewResId() = R.layout.activity_contacts_search
    private val mSearchResults: MutableList<ContactEmpBean> = mutableListOf()
    private lateinit var mLayoutLoading: LoadingLayout
    private lateinit var mAdapter: BindingAdapter<ContactEmpBean, ListItemContactsDetailBinding>
    /**
     * Null or empty means there is no local data, and search then shows the empty page for any
     * keyword.
     */
    private var mContacts: ArrayList<ContactsBean>? = null
    override fun onCreateOk(savedInstanceState: Bundle?) {
        mDataBinding = DataBindingUtil.setContentView(this, getContentViewResId())
        @Suppress("UNCHECKED_CAST")
        mContacts = intent.getSerializableExtra("contacts") as ArrayList<ContactsBean>
        mLayoutLoading = findViewById<View>(R.id.layout_loading) as LoadingLayout
        setAdapter(findViewById<View>(R.id.rv_contacts) as RecyclerView)
        mDataBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // Runs on every edit, including when the field is cleared, so results follow the
                // text as it is typed.
                search(s.toString())
            }
        })

        mDataBinding.etSearch.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(v.text.toString())
                    WidgetUtil.hideInputPad(v as EditText)
                    // Consumes only the search action; returning false for other actions leaves
                    // their default handling in place.
                    return true
                }
                return false
            }
        })
        // Cancel behaves like the back key and closes the screen.
        mDataBinding.tvCancel.setOnClickListener { onBackPressed() }
    }

    private fun search(keyword: String) {
        if (null == mContacts || mContacts!!.size == 0) {
            //本地没有通讯录数据，直接显示空页面
            mLayoutLoading.setStatus(LoadingLayout.Empty)
            return
        }
        mSearchResults.clear()
        // Flattens all departments into one candidate list, e.g. departments with 3 and 2
        // employees give 5 candidates.
        val temp = mutableListOf<ContactEmpBean>()
        //得到所有员工信息
        mContacts?.forEach {
            temp.addAll(it.contactList)
        }
        //然后根据关键字搜索
        val keywordResult = temp.filter {
            // Case-sensitive substring match on empMc, so "ab" matches "xabc" but not "ABc"; an
            // empty keyword matches nothing.
            keyword.isNotEmpty() && it.empMc.contains(keyword)
        }
        //添加的结果列表中
        keywordResult.forEach {
            mSearchResults.add(it)
        }
        // The empty page appears only when text was typed and nothing matched; a cleared field
        // gives Success with an empty list.
        if (mSearchResults.isEmpty() && mDataBinding.etSearch.text!!.isNotEmpty()) {
            //如果结果集合为空并且搜索框不为空
            mLayoutLoading.setStatus(LoadingLayout.Empty)
        } else {
            mLayoutLoading.setStatus(LoadingLayout.Success)
            mAdapter.mItems = mSearchResults
        }
    }

    private fun setAdapter(rvContact: RecyclerView) {
        mAdapter = object : BindingAdapter<ContactEmpBean, ListItemContactsDetailBinding>(emptyList()) {
            override fun onViewHolderBindOk(binding: ListItemContactsDetailBinding, position: Int) {
                // Rows without a phone hide the call icon and clear both listeners, so a recycled
                // row cannot keep the call action of an earlier employee.
                if (mItems[position].phone.isNullOrEmpty()) {
                    binding.ivCall.visibility = View.GONE
                    binding.setOnClick(null)
                    binding.ivCall.setOnClickListener(null)
                } else {
                    binding.ivCall.visibility = View.VISIBLE
                    binding.setOnClick(View.OnClickListener {
                        // The number is read from mItems at click time, using the position
                        // captured when the row was bound.
                        call(this@ContactsSearchActivity, mItems[position].phone)
                    })
                    binding.ivCall.setOnClickListener {
                        call(this@ContactsSearchActivity, mItems[position].phone)
                    }
                }
            }
        }
        rvContact.layoutManager = LinearLayoutManager(this)
        rvContact.adapter = mAdapter
    }

}
