/*
 * Fetches a contract image by file id and caches it in the app's external files directory. downImg
 * reports a file already named id.suffix to the view at once; otherwise it posts the id to the
 * server, and saveFile streams each response body to that same path. The Observer adds its
 * Disposable to ObservableCollector under the endpoint path when it subscribes and removes it on
 * completion or error. Every callback reaches the view through mView?, so results are dropped once
 * no view is attached.
 */
package com.calbero.crmapp.workspace.contract.ImgDownContract

import android.util.Log

import com.calbero.android.library.network.ObservableCollector
import com.calbero.android.library.network.retrofit.RetrofitClient
import com.calbero.android.library.util.LogUtils
import com.calbero.crmapp.mvp.BaseMvpPresenterImpl

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import okhttp3.ResponseBody

class ImgDownPresenter : BaseMvpPresenterImpl<ImgDownContract.View>(),ImgDownContract.Presenter {


    override fun onAttachViewOk() {
    }

    override fun downImg(fileId: String, surffix: String) {

        // The path is the external files directory plus fileId.surffix, e.g. "7" and "jpg" give
        // .../7.jpg; saveFile builds the same string, so the two must stay in step.
        val filePath = mView?.context?.getExternalFilesDir(null)?.absolutePath + File.separator + fileId + "." + surffix

        val file = File(filePath)
        //判断本地是否存在，存在则展示，不存在则下载
        if (file.exists()) {
            mView?.onDownSuccess(filePath, fileId)
        } else {

            RetrofitClient.getInstance(mView?.context!!)
                    .postAsync<ResponseBody>("api/ht/showHtPic", mapOf(("fileId" to fileId)), object : Observer<ResponseBody> {
                        override fun onComplete() {
                            ObservableCollector.remove("api/ht/showHtPic")
                        }

                        override fun onSubscribe(d: Disposable) {
                            ObservableCollector.add("api/ht/showHtPic", d)
                        }

                        // saveFile returns null on any write failure, and that null is reported as
                        // onDownFailed.
                        override fun onNext(t: ResponseBody) {
                            val file = saveFile(t, fileId, surffix)
                            if (file != null) {
                                mView?.onDownSuccess(file.absolutePath, fileId)
                            } else {
                                mView?.onDownFailed(fileId)
                            }
                        }

                        override fun onError(e: Throwable) {
                            e.printStackTrace()
                            LogUtils.e("下载图片失败  fileId = $fileId" + "  " + e.message)
                            ObservableCollector.remove("api/ht/showHtPic")
                            mView?.onDownFailed(fileId)
                        }

                    })
        }
    }

    private fun saveFile(t: ResponseBody, fileName: String, surffix: String): File? {

        var inputStream: BufferedInputStream? = null
        var outputStream: BufferedOutputStream? = null

        var file = File(mView?.context?.getExternalFilesDir(null)?.absolutePath + File.separator + fileName + "." + surffix)

        if (file.exists()) {
            file.delete()
            file = File(mView?.context?.getExternalFilesDir(null)?.absolutePath + File.separator + fileName + "." + surffix)
        }

        try {
            val byteDatas = ByteArray(2048)
            var realRead = 0
            inputStream = BufferedInputStream(t.byteStream())
            outputStream = BufferedOutputStream(FileOutputStream(file))
            // Copies in 2048-byte chunks until read returns -1 at end of stream; only realRead
            // bytes of each chunk are written, so a short last read adds no stale bytes.
            while (true) {
                realRead = inputStream!!.read(byteDatas)
                if (realRead == -1) {
                    break
                }
                outputStream!!.write(byteDatas, 0, realRead)
            }
            outputStream!!.flush()
            return file
        } catch (e: Exception) {
            LogUtils.e("下载图片失败  fileName = $fileName")
            // The partial file is removed so a later downImg call does not take it for a cached
            // image.
            file.delete()
            return null
        } finally {
            // Each stream is closed in its own try, so a failure closing the input still lets the
            // output close.
            try {
                inputStream?.close()
            } catch (e: IOException) {
                Log.getStackTraceString(e)
            }

            try {
                outputStream?.close()
            } catch (e: IOException) {
                Log.getStackTraceString(e)
            }
        }
    }
}
