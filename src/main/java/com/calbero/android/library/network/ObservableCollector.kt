package com.calbero.android.library.network

import android.support.v4.util.ArrayMap

import io.reactivex.disposables.Disposable

/**
 * 管理Observable，保存Disposable的容器
 */
object ObservableCollector {

    /**
     * This map is not synchronized, so it must be used from a single thread.
     */
    private val mObservables = ArrayMap<Any, Disposable>()

    /**
     * 添加Disposable
     *
     * @param tag        Disposable的标识
     * @param disposable Disposable
     */
    fun add(tag: Any, disposable: Disposable) {
        // A repeated tag replaces the earlier Disposable without disposing it.
        mObservables[tag] = disposable
    }

    /**
     * 移除Disposable
     *
     * @param tag Disposable的标识
     */
    fun remove(tag: Any) {
        // remove and removeAll forget entries without disposing them.
        if (!mObservables.isEmpty()) {
            mObservables.remove(tag)
        }
    }

    /**
     * 移除所有Disposable
     */
    fun removeAll() {
        if (!mObservables.isEmpty()) {
            mObservables.clear()
        }
    }

    /**
     * 取消Disposable
     *
     * @param tag Disposable的标识
     */
    fun cancel(tag: Any?) {
        if (mObservables.isEmpty()) {
            return
        }

        val disposable = mObservables[tag]
        if (disposable != null) {
            // An entry that is already disposed is kept and never removed here.
            if (!disposable.isDisposed) {
                disposable.dispose()
                mObservables.remove(tag)
            }
        }
    }

    /**
     * 取消所有Disposable
     */
    fun cancelAll() {
        if (mObservables.isEmpty()) {
            return
        }

        // cancel() removes entries, so iterate over a snapshot of the keys
        mObservables.keys.toList().forEach {
            cancel(it)
        }
    }
}
