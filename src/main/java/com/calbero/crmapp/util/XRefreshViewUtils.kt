/*
 * Applies one shared set of pull-to-refresh and load-more settings to an XRefreshView and then
 * attaches the listener; both flags default to true.
 */
package com.calbero.crmapp.util

import com.andview.refreshview.XRefreshView
import com.andview.refreshview.XRefreshView.XRefreshViewListener
import com.andview.refreshview.view.NoMoreDataFooterView

/**
 * XRefreshView工具类
 */

object XRefreshViewUtils{

    fun configXRfreshView(xRefreshView: XRefreshView, xRefreshViewListener: XRefreshViewListener, refreshEnable:Boolean = true, loadEnable:Boolean = true){
        xRefreshView.pinnedTime = 1000
        xRefreshView.setMoveForHorizontal(true)
        // Header movement follows refreshEnable, so disabling pull refresh also keeps the header
        // still.
        xRefreshView.setMoveHeadWhenDisablePullRefresh(refreshEnable)
        xRefreshView.setPullRefreshEnable(refreshEnable)
        xRefreshView.setPullLoadEnable(loadEnable)
        // Loading is not triggered automatically; with release-to-load below, the user must pull
        // up and release.
        xRefreshView.setAutoLoadMore(false)
        xRefreshView.customFooterView = NoMoreDataFooterView(xRefreshView.context)
        xRefreshView.enableReleaseToLoadMore(true)
        xRefreshView.enableRecyclerViewPullUp(true)
        xRefreshView.enablePullUpWhenLoadCompleted(true)

        // The listener is attached only after all settings are applied.
        xRefreshView.setXRefreshViewListener(xRefreshViewListener)
    }

}
