/*
 * Fetches a voice recording for a list row and caches it as an mp3 under the app's external files
 * directory, reusing the cached copy when it exists. downFile checks the cache, otherwise calls
 * ObservableCollector.cancelAll, shows only the given row's progress bar and posts the request.
 * onNext writes the body to disk through saveFile and reports the path or the failure to the view.
 * The request uses mView?.context!!, so a view must be attached before downFile is called.
 */
package com.calbero.crmapp.workspace.customer.customerdetail

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import com.calbero.android.library.network.ObservableCollector
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.android.library.util.LogUtils
import com.calbero.crmapp.R
import com.calbero.crmapp.gCompanyId
import com.calbero.crmapp.mvp.BaseMvpPresenterImpl
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import okhttp3.ResponseBody

class VoiceDownPresenter : BaseMvpPresenterImpl<VoiceFileDownContract.View>(), VoiceFileDownContract.Presenter {

    override fun onAttachViewOk() {
    }

    /**
     * List whose visible rows are scanned so that only one voice progress bar shows; when it is
     * null, no other rows are touched.
     */
    internal var mRvVisitRecord: RecyclerView? = null

    override fun downFile(baseUrl: String?, url: String, fileId: String, ivRecord: ImageView, position: Int, pbVoice: ProgressBar) {
        val path = getFilePath(fileId)
        val file = File(path)
        // A cached file skips the network; ivRecord and position are passed back so the view
        // updates the same row.
        if (file.exists()) {
            mView?.onDownSuccess(path, ivRecord, position)
            return
        }
        // Without a baseUrl the call is identified by callId plus the global company id; with one,
        // only the id is sent.
        val params = if (baseUrl == null)
            mapOf("callId" to fileId, "gsId" to gCompanyId)
        else
            mapOf("id" to fileId)
        ObservableCollector.cancelAll()
        // Every visible row's spinner is hidden before the tapped row's spinner is shown.
        mRvVisitRecord?.let {
            for (i in 0 until it.childCount) {
                val itemView = it.getChildAt(i)
                itemView.findViewById<ProgressBar>(R.id.pb_voice).visibility = View.GONE
            }
        }
        pbVoice.visibility = View.VISIBLE
        RetrofitClient.getInstance(
                mView?.context!!,
                baseUrl
        ).postAsync(url, params, object : Observer<ResponseBody> {
            override fun onSubscribe(d: Disposable) {
                // The subscription is stored under the url, the same key that onError and
                // onComplete remove.
                ObservableCollector.add(url, d)
            }

            override fun onError(e: Throwable) {
                pbVoice.visibility = View.GONE
                e.printStackTrace()
                LogUtils.e("下载语音失败  fileId = $fileId  ${e.message}")
                ObservableCollector.remove(url)
                mView?.onDownFailed(fileId)
            }

            override fun onComplete() {
                ObservableCollector.remove(url)
            }

            override fun onNext(t: ResponseBody) {
                pbVoice.visibility = View.GONE
                // saveFile returns null on any copy failure, which becomes onDownFailed.
                val localFile = saveFile(t, fileId)
                if (localFile != null)
                    mView?.onDownSuccess(localFile.absolutePath, ivRecord, position)
                else mView?.onDownFailed(fileId)

            }
        })
    }

    /**
     * 获取缓存语音路径
     * @param fileId 文件id
     */
    private fun getFilePath(fileId: String): String {
        // For example, fileId "42" gives "<external dir>/voice_42.mp3"; a null context or
        // directory puts the text "null" into the path.
        return "${mView?.context?.getExternalFilesDir(null)?.absolutePath}${File.separator}${FILE_PREFIX}${fileId}${FILE_SUFFIX}"
    }

    /**
     * 保存文件
     */
    private fun saveFile(responseBody: ResponseBody, fileId: String): File? {
        val path = getFilePath(fileId)
        var localFile = File(path)
        if (localFile.exists()) {
            localFile.delete()
            localFile = File(path)
        }
        var bis: BufferedInputStream? = null
        var bos: BufferedOutputStream? = null
        return try {
            // 2 shl 10 gives a 2048-byte buffer.
            val byteDatas = ByteArray(2 shl 10)
            var len: Int
            bis = BufferedInputStream(responseBody.byteStream())
            bos = BufferedOutputStream(FileOutputStream(localFile))
            do {
                len = bis.read(byteDatas)
                if (len == -1)
                    break
                bos.write(byteDatas, 0, len)
            } while (true)
            bos.flush()
            localFile
        } catch (e: Exception) {
            LogUtils.e("下载语音失败  fileName = $fileId")
            // The partly written file is removed so a later cache check in downFile won't treat it
            // as a complete recording.
            localFile.delete()
            null
        } finally {
            // The streams are closed separately, so an error closing one still lets the other
            // close.
            bis?.apply {
                try {
                    close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            bos?.apply {
                try {
                    close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }

    companion object {
        private var FILE_PREFIX = "voice_"
        private var FILE_SUFFIX = ".mp3"
    }
}
