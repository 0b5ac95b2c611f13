/*
 * Shows an About screen with the current app version and, through AutoUpdate, whether a newer
 * version exists. initView creates AutoUpdate and looks up the views. Each onStart shows the
 * version text and asks for the version JSON, and the callback reveals update_new_layout when the
 * server version is higher. Tapping the update row then either reports the app as up to date or
 * starts an update check. onDestroy releases AutoUpdate before the superclass is torn down.
 */
package com.calbero.crmapp.me

import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import com.calbero.android.library.apkupdate.AutoUpdate
import com.calbero.android.library.apkupdate.UpdateManager
import com.calbero.android.library.util.getAppVersionName
import com.calbero.android.library.widget.TitleBar
import com.calbero.crmapp.R
import com.calbero.crmapp.mvp.EmptyContract
import com.calbero.crmapp.mvp.EmptyPresenter
import com.calbero.crmapp.ui.DefaultTitleBarActivity
import com.calbero.crmapp.util.BindingUtils

import org.jetbrains.anko.find

/**
 * 关于页面
 */
class MeAboutActivity : DefaultTitleBarActivity<EmptyContract.View,EmptyContract.Presenter>(), View.OnClickListener {
    override fun getContentViewResId(): Int = R.layout.activity_about

    private var updateRl: RelativeLayout? = null
    private var updateNewLl: LinearLayout? = null

    /**
     * This value comes from BindingUtils and is only displayed; the comparison in onStart reads
     * getAppVersionName() instead.
     */
    private var curAppVersionName: String? = null

    /**版本更新  */
    private var autoUpdate: AutoUpdate? = null

    /**新版本提示信息  */
    private var newVersionHintTv: TextView? = null
    override var mPresenter: EmptyContract.Presenter = EmptyPresenter()
    override fun loadViewLayout() {
        window.setBackgroundDrawableResource(R.color.C6)
    }

    override fun initView() {
        curAppVersionName = BindingUtils.getVersionName()
        autoUpdate = AutoUpdate(this)
        updateRl = find<RelativeLayout>(R.id.update_layout)
        updateNewLl = find<LinearLayout>(R.id.update_new_layout)
        // The hint text view is searched for only inside update_new_layout, and it stays null if
        // that layout is missing.
        newVersionHintTv = if (updateNewLl != null) updateNewLl!!.find<TextView>(R.id.update_version_hint) else null
    }

    override fun onStart() {
        super.onStart()
        val versionTv = find<TextView>(R.id.version_info_text)
        // Set in onStart, so the text is refreshed every time the screen becomes visible.
        versionTv.text = "v$curAppVersionName"

        if (autoUpdate != null) {
            autoUpdate!!.getNewVersionJson(object : UpdateManager.GetNewVersionCodeCallback {
                override fun onGetVersionJson(versionJson: UpdateManager.VersionJson?) {
                    if (versionJson == null || TextUtils.isEmpty(versionJson.version)) {
                        return
                    }
                    val currentVersion = this@MeAboutActivity.getAppVersionName()
                    try {
                        // The first character is dropped and the dots are removed. For example,
                        // server "v1.2.3" becomes 123 and local "1.2.0" becomes 120, and since 123
                        // > 120 the new-version row is shown with the text "v1.2.3".
                        val netVersion = Integer.parseInt(versionJson.version.substring(1).replace(".", ""))
                        // A null local version reaches parseInt as null, which throws
                        // NumberFormatException and so lands in the catch below.
                        val version = Integer.parseInt(currentVersion?.replace(".", ""))
                        if (netVersion > version) {
                            if (updateNewLl != null) {
                                updateNewLl!!.visibility = View.VISIBLE
                            }
                            if (newVersionHintTv != null) {
                                newVersionHintTv!!.text = versionJson.version
                            }
                        }
                    } catch (e: NumberFormatException) {
                        // When either version fails to parse, the row is hidden, and a later tap
                        // then shows the "已是最新版本" toast.
                        if (updateNewLl != null) {
                            updateNewLl!!.visibility = View.GONE
                        }
                    }
                }
            })
        }
    }

    override fun onDestroy() {
        if (autoUpdate != null) {
            autoUpdate!!.destroy()
        }
        super.onDestroy()
    }

    override fun setListener() {
        if (updateRl != null) {
            updateRl!!.setOnClickListener(this)
        }
    }

    override fun setTitleBar(titleBar: TitleBar) {
        titleBar.setTitle("关于")
    }

    override fun onClick(v: View) {
        when (v) {
            updateRl ->
                // 当不存在新版本或者默认版本号格式不正确，GONE时点击提示已是最新版本
                if (updateNewLl != null && View.GONE == updateNewLl!!.visibility) {
                    val toast = Toast.makeText(this, "已是最新版本", Toast.LENGTH_SHORT)
                    toast.show()
                } else if (autoUpdate != null) {
                    autoUpdate!!.setCheckNextTime(false)
                    autoUpdate!!.checkUpdate(true)
                }

            else -> {
            }
        }
    }
}
