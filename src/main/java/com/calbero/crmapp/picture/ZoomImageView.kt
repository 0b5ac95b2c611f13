/*
 * An image view that turns touches into two gestures. A confirmed single tap reports its position
 * to the OnPhotoTapListener, and a long press is passed on as a standard long click.
 */
package com.calbero.crmapp.picture

import android.annotation.SuppressLint
import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView

/**
 * 图片浏览页的图片控件：单击回调 [OnPhotoTapListener]（坐标为相对宽高的比例），长按交给 OnLongClickListener
 */
class ZoomImageView(context: Context) : ImageView(context) {

    private var mPhotoTapListener: OnPhotoTapListener? = null

    private val mGestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        // Claiming the down event keeps the detector receiving the rest of the gesture.
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
            // Example: a tap at x 150 in a 300-wide view reports 0.5. coerceAtLeast(1) keeps a
            // zero size before layout from dividing by zero.
            mPhotoTapListener?.onPhotoTap(this@ZoomImageView, e.x / width.coerceAtLeast(1), e.y / height.coerceAtLeast(1))
            return true
        }

        override fun onLongPress(e: MotionEvent) {
            performLongClick()
        }
    })

    fun setOnPhotoTapListener(listener: OnPhotoTapListener) {
        mPhotoTapListener = listener
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean = mGestureDetector.onTouchEvent(event)

    interface OnPhotoTapListener {
        fun onPhotoTap(view: View?, x: Float, y: Float)
    }
}
