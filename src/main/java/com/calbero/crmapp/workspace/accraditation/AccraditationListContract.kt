/*
 * Defines the view and presenter roles for the paged Accraditation list. The presenter loads pages
 * for a query, and the view gets either the rows with paging flags, an empty signal, or the
 * request's error.
 */
package com.calbero.crmapp.workspace.accraditation

import com.calbero.android.library.network.exception.ApiException
import com.calbero.crmapp.mvp.BaseMvpPresenter
import com.calbero.crmapp.mvp.BaseMvpView
import com.calbero.crmapp.workspace.accraditation.bean.AccraditationListBean
import com.calbero.crmapp.workspace.accraditation.bean.AccraditationQueryBean

/**
 *@description：确权列表契约类
 */
interface AccraditationListContract {
    interface View : BaseMvpView {

        /**
         * list holds every row loaded so far, not just the newest page. isRefresh is true for page
         * 1.
         */
        fun onAccraditationListSuccess(
            list: MutableList<AccraditationListBean>,
            isRefresh: Boolean,
            hasNextPage: Boolean,
            total: Int
        )

        fun onAccraditationListFailed(e: ApiException)

        fun onAccraditationListEmpty()

    }

    interface Presenter : BaseMvpPresenter<View> {
        //刷新数据
        fun refreshDatas(requestParam: AccraditationQueryBean, needLoading: Boolean)

        //加载更多
        fun loadMore()
    }
}
