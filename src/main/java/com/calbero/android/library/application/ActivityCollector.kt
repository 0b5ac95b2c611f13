package com.calbero.android.library.application

import android.app.Activity

/**
 * Keeps the activities that are alive, in the order they were created.
 */
object ActivityCollector {

    private val mActivities = mutableListOf<Activity>()

    fun addActivity(activity: Activity) {
        mActivities.add(activity)
    }

    fun removeActivity(activity: Activity) {
        mActivities.remove(activity)
    }

    /**
     * The most recently created activity that is still alive, or null when there is none.
     */
    fun getCurActivity(): Activity? = mActivities.lastOrNull()

    fun finishAll() {
        finishAllExcept(null)
    }

    /**
     * Finishes every activity except the login screen.
     */
    fun finishAllExpectLogin() {
        // Matches the simple class name, so any activity class named LoginActivity is kept.
        finishAllExcept("LoginActivity")
    }

    private fun finishAllExcept(simpleName: String?) {
        // Iterates over a copy, because matching activities are removed from the list inside the
        // loop.
        mActivities.toList().forEach {
            if (it.javaClass.simpleName != simpleName) {
                // Already finishing activities are not finished again, but they still leave the
                // list.
                if (!it.isFinishing) {
                    it.finish()
                }
                mActivities.remove(it)
            }
        }
    }
}
