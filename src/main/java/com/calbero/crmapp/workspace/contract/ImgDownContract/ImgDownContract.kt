/*
 * Pairs a view and presenter for fetching one image by id, reporting either a local file path or
 * failure back.
 */
package com.calbero.crmapp.workspace.contract.ImgDownContract

import com.calbero.crmapp.mvp.BaseMvpPresenter
import com.calbero.crmapp.mvp.BaseMvpView

interface ImgDownContract {
    interface View : BaseMvpView {
        fun onDownSuccess(filePath: String, fileId: String)
        fun onDownFailed(fileId: String)
    }

    interface Presenter : BaseMvpPresenter<View> {
        fun downImg(fileId: String, surffix: String)
    }
}
