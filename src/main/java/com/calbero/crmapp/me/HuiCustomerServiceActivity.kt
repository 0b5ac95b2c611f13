/*
 * Shows a single web page, whose URL comes from the jx_html_url string resource, inside a WebView,
 * with the title bar text taken from the launching intent. The anonymous WebViewClient drives the
 * LoadingLayout: it shows Loading before the first load, Success when a page finishes, and
 * No_Network or Error when a load fails. The loadedError flag is shared by the client callbacks
 * and the reload listener and keeps the error state in place. The nested chrome client accepts
 * every JavaScript dialog, and it shows only alerts to the user, as toasts.
 */
package com.calbero.crmapp.me

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.calbero.android.library.util.ToastUtils
import com.calbero.android.library.widget.TitleBar
import com.calbero.crmapp.R
import com.calbero.crmapp.mvp.EmptyContract
import com.calbero.crmapp.mvp.EmptyPresenter
import com.calbero.crmapp.ui.DefaultTitleBarActivity
import com.weavey.loading.lib.LoadingLayout

import org.jetbrains.anko.find

import java.lang.ref.WeakReference

/*
 * @Description: 惠客服
 */
class HuiCustomerServiceActivity : DefaultTitleBarActivity<EmptyContract.View,EmptyContract.Presenter>(){
    override var mPresenter: EmptyContract.Presenter = EmptyPresenter()
    // webView由于网络请求失败，或者404等页面错误，进行的加载loading的状态处理。为true时加载duan页面就不要置layoutLoading为ok了
    private var loadedError = false
    override fun getContentViewResId(): Int = R.layout.activity_hui_customer_service

    override fun setTitleBar(titleBar: TitleBar?) {
        if(titleBar != null) {
            // MeFragment passes "title" to "小慧客服" when it starts this screen.
            titleBar.setTitle(intent.getStringExtra("title"))
        }
    }

    override fun onCreateAndAttachViewOk(savedInstanceState: Bundle?) {
        super.onCreateAndAttachViewOk(savedInstanceState)
        val layoutLoading = find<LoadingLayout>(R.id.layout_loading)
        val webView = find<WebView>(R.id.web_view)
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // 若loadURL加载的某url失败时，onPageFinished也会调到，如果中间duan过错误页面，其loadingState为error, 就不要置为ok状态了
                if(!loadedError){
                    layoutLoading.status = LoadingLayout.Success
                }
            }

            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                loadedError = true
                // A DNS failure (ERROR_HOST_LOOKUP) is shown as no network, and every other error
                // code falls through to the generic Error state.
                if (errorCode == ERROR_HOST_LOOKUP) {
                    // 网络未连接
                    layoutLoading.status = LoadingLayout.No_Network
                } else { // 加载错误的页面
                    layoutLoading.status = LoadingLayout.Error
                }
            }
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Both branches return true, so the WebView never follows a link by itself. An
                // http or https link is loaded again in this same view, and any other scheme, such
                // as tel: or mailto:, goes to an ACTION_VIEW intent. If no app can take that
                // intent, the exception is swallowed and the tap does nothing.
                return if(url.startsWith("http:") || url.startsWith("https:") ) {
                    view.loadUrl(url)
                    true
                }else{
                    // Otherwise allow the OS to handle it
                    try{
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(intent)
                    } catch (e: Exception){
                        // ignore error message
                    }
                    true
                }
            }
        }
        if (Build.VERSION.SDK_INT >= 19) {
            // Remote debugging of the page is turned on only on API 19 and above, and only when
            // FLAG_DEBUGGABLE is set in the application info.
            if (0 != applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) {
                WebView.setWebContentsDebuggingEnabled(true)
            }
        }
        // These three named objects are removed from the WebView, so page script cannot reach them
        // by those names.
        webView.removeJavascriptInterface("accessibility")
        webView.removeJavascriptInterface("accessibilityTraversal")
        webView.removeJavascriptInterface("searchBoxJavaBridge_")
        webView.webChromeClient = HarlanWebChromeClient(this)
        val ws = webView.settings
        // 设置WebView属性
        ws.javaScriptEnabled = true
        ws.useWideViewPort = true
        ws.loadWithOverviewMode = true
        ws.setSupportMultipleWindows(true)
        ws.setSupportZoom(true)
        ws.builtInZoomControls = true
        ws.defaultTextEncodingName = "utf-8"
        ws.loadsImagesAutomatically = true
        // Turns on DOM storage, the database API and the app cache before the first loadUrl.
        saveData(ws)
        ws.javaScriptCanOpenWindowsAutomatically = true
        if (android.os.Build.VERSION.SDK_INT <= 18) {
            ws.savePassword = false
        }
        ws.saveFormData = false
        // The flag is cleared before reloading so that the next onPageFinished is allowed to set
        // Success again.
        layoutLoading.setOnReloadListener { _ ->
            run {
                loadedError = false
                webView.loadUrl(getString(R.string.jx_html_url))
            }
        }
        // Loading is set before loadUrl, so the indicator shows until one of the client callbacks
        // replaces it.
        layoutLoading.status = LoadingLayout.Loading
        webView.loadUrl(getString(R.string.jx_html_url))
    }

    private fun saveData(ws: WebSettings) {
        // 开启 DOM storage API 功能
        ws.domStorageEnabled = true
        // 开启 database storage API 功能
        ws.databaseEnabled = true
        // 开启 Application Caches 功能
        ws.setAppCacheEnabled(true)
        val cacheDirPath = applicationContext.cacheDir.absolutePath

        // 设置 Application Caches 缓存目录
        ws.setAppCachePath(cacheDirPath)
    }

    /**
     * The context is held weakly, so this client, which lives as long as the WebView does, does
     * not keep the activity reachable. An alert is toasted only if the context is still alive, and
     * the alert is confirmed either way.
     */
    class HarlanWebChromeClient(context: Context) : WebChromeClient() {
        private val weakReference: WeakReference<Context> = WeakReference(context)

        override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
            val context = weakReference.get()
            if(context != null) {
                ToastUtils.showToast(context, message)
            }
            result.confirm()
            return true
        }

        /**
         * Confirm, prompt and before-unload all call confirm() and return true, so the WebView
         * shows no dialog of its own and the script goes on as if the user had accepted; an unload
         * therefore always proceeds.
         */
        override fun onJsConfirm(view: WebView, url: String, message: String,
                                 result: JsResult): Boolean {
            result.confirm()
            return true
        }

        override fun onJsPrompt(view: WebView, url: String, message: String,
                                defaultValue: String, result: JsPromptResult): Boolean {
            result.confirm()
            return true
        }

        override fun onJsBeforeUnload(view: WebView, url: String, message: String, result: JsResult): Boolean {
            result.confirm()
            return true
        }
    }
}
