/*
 * Shows a login form prefilled with the name and password stored under "sp_login", keeps the login
 * button enabled only while both fields are non-empty, and passes the credentials to the presenter
 * on click. The presenter's outcome comes back through loginSuccess, which opens HomeActivity and
 * closes this screen, or onLoginFailed, which shows the error. mLoginName and mPassWord are shared
 * by the text watchers and the click handler. Two private helpers read and write a serialized list
 * of user names in app-private storage, most recent first.
 */
package com.calbero.crmapp.login

import android.content.Context
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ArrayAdapter

import com.calbero.android.library.network.exception.ApiException
import com.calbero.android.library.util.LogUtils
import com.calbero.android.library.util.SharedPreferencesUtils
import com.calbero.crmapp.R
import com.calbero.crmapp.databinding.ActivityLoginBinding
import com.calbero.crmapp.home.HomeActivity
import com.calbero.crmapp.mvp.BaseMvpActivity

import java.io.FileNotFoundException
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

import org.jetbrains.anko.startActivity

class LoginActivity : BaseMvpActivity<LoginContract.View, LoginContract.Presenter>(), LoginContract.View {
    override var mPresenter: LoginContract.Presenter = LoginPresenter()
    override fun getContentViewResId(): Int = R.layout.activity_login
    private var adapter: ArrayAdapter<String>? = null
    private lateinit var mDataBinding: ActivityLoginBinding
    /**
     * Assigned only by getUserNameFromFile, so that read must succeed before saveUserNameToFile
     * touches it, or access throws UninitializedPropertyAccessException.
     */
    private lateinit var mUserNameList: ArrayList<String>
    private val USERNAME_FILE_NAME = "file_username.obj"
    /**
     * Kept in step with the text fields by the watchers, so the click handler sends the latest
     * values without reading the views.
     */
    private var mLoginName: String = ""
    private var mPassWord: String = ""
    override fun onCreateAndAttachViewOk(savedInstanceState: Bundle?) {
        // Inflates the layout and returns its binding; every later mDataBinding access depends on
        // this running first.
        mDataBinding = DataBindingUtil.setContentView(this, contentViewResId)
        mLoginName = SharedPreferencesUtils.get(this, "sp_login", "userName")
        mPassWord = SharedPreferencesUtils.get(this, "sp_login", "passWord")
        mDataBinding.etUsername.setText(mLoginName)
        mDataBinding.etPassword.setText(mPassWord)
        // Needed because the watchers are added after the setText calls above, so they do not fire
        // for the prefilled values.
        mDataBinding.btnLogin.isEnabled = (mLoginName.isNotEmpty() && mPassWord.isNotEmpty())
        mDataBinding.etUsername.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                mLoginName = s.toString()
                // Example: name "a" with an empty password leaves the button disabled until a
                // password character is typed.
                mDataBinding.btnLogin.isEnabled = (mLoginName.isNotEmpty() && mPassWord.isNotEmpty())
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit
        })
        mDataBinding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                mPassWord = s.toString()
                mDataBinding.btnLogin.isEnabled = (mLoginName.isNotEmpty() && mPassWord.isNotEmpty())
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit

        })
        // One listener serves the layout and dispatches on view id; only btn_login does anything.
        mDataBinding.setOnClick(View.OnClickListener {
            when (it.id) {
                R.id.btn_login -> {
                    // Sends the stored values untrimmed.
                    mPresenter.login(mLoginName, mPassWord)
                }
            }
        })
    }

    override fun loginSuccess() {
        // When launched from a push, the scene type and the ywId extra are forwarded to
        // HomeActivity; getStringExtra yields null for an absent key, which is passed on as is.
        if (intent.getBooleanExtra("is_from_push", false)) {
            val param = arrayOf(
                    "is_from_push" to true,
                    "sceneType" to intent.getStringExtra("sceneType"),
                    "ywId" to intent.getStringExtra("ywId"))
            startActivity<HomeActivity>(*param)
        } else {
            startActivity<HomeActivity>()
        }
        // Removes the login screen from the back stack so Back from home does not return here.
        finish()
    }

    override fun onLoginFailed(e: ApiException) {
        showError(e.message)
    }

    private fun getUserNameFromFile() {
        var oin: ObjectInputStream? = null
        try {
            // openFileInput throws FileNotFoundException when no list was ever saved; that case is
            // caught and mUserNameList stays unassigned.
            oin = ObjectInputStream(openFileInput(USERNAME_FILE_NAME))
            mUserNameList = oin.readObject() as ArrayList<String>
            LogUtils.d("用户名列表：$mUserNameList")
            // Index 0 is the most recently saved name, because saveUserNameToFile inserts there.
            if (mUserNameList.size > 0) {
                mDataBinding.etUsername.setText(mUserNameList[0])
            }
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } finally {
            // Closing in finally releases the stream whether or not the read succeeded.
            if (oin != null) {
                try {
                    oin!!.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            }
        }
    }


    // Moves the current user name to the front of the list and persists the whole list
    private fun saveUserNameToFile() {
        // Trimmed so that " bob " and "bob" map to the same entry.
        val userName = mDataBinding.etUsername.text.toString().trim()
        // Removing first keeps each name once; example: ["a","b"] saving "b" becomes ["b","a"].
        mUserNameList.remove(userName)
        mUserNameList.add(0, userName)
        var out: ObjectOutputStream? = null
        try {
            // MODE_PRIVATE replaces the file's previous contents with the whole list on each save.
            out = ObjectOutputStream(openFileOutput(USERNAME_FILE_NAME, Context.MODE_PRIVATE))
            out.writeObject(mUserNameList)
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            if (out != null) {
                try {
                    out!!.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            }
        }
    }
}
