/*
 * Pairs the voice download presenter with its view: the row's image, position and progress bar go
 * into downFile and come back with the local path in onDownSuccess, or only the file id comes back
 * in onDownFailed.
 */
package com.calbero.crmapp.workspace.customer.customerdetail

import android.widget.ImageView
import android.widget.ProgressBar
import com.calbero.crmapp.mvp.BaseMvpPresenter
import com.calbero.crmapp.mvp.BaseMvpView

interface VoiceFileDownContract {
    interface View : BaseMvpView {
        /**
         * 下载成功
         */
        fun onDownSuccess(filePath: String, ivRecord: ImageView, position: Int)

        /**
         * 下载失败
         */
        fun onDownFailed(fileId: String)
    }

    interface Presenter : BaseMvpPresenter<View> {
        /**
         * The null default for baseUrl selects the callId and gsId parameters in
         * VoiceDownPresenter.
         */
        fun downFile(baseUrl: String? = null, url: String, fileId: String, ivRecord: ImageView, position: Int, pbVoice: ProgressBar)
    }
}
