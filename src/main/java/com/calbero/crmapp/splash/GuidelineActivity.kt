/*
 * Shows a three-page image guide in a ViewPager and leaves for the login screen when the user taps
 * the last page or flings leftward on it. The pager reports each selected page through
 * onPageSelected, which keeps currentItem up to date. Every touch passes through
 * dispatchTouchEvent into the gesture detector before normal dispatch. The fling handler reads
 * currentItem and the threshold computed in onCreateOk, so it only acts on the final page.
 */
package com.calbero.crmapp.splash

import android.os.Bundle
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.util.DisplayMetrics
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import com.calbero.crmapp.R
import com.calbero.crmapp.login.LoginActivity
import com.calbero.crmapp.ui.BaseActivity

import org.jetbrains.anko.find
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.startActivity

class GuidelineActivity : BaseActivity(), ViewPager.OnPageChangeListener {
    val pics: List<Int> = listOf(R.drawable.guideline_page_1, R.drawable.guideline_page_2, R.drawable.guideline_page_3)
    private lateinit var mGestureDetector: GestureDetector
    /**
     * Set in onCreateOk to half the screen width, for example 540 px on a screen 1080 px wide.
     */
    private var flaggingWidth: Int = 0// 滑动最小距离
    /**
     * Changed only by onPageSelected; the starting value 0 matches the pager's first page.
     */
    private var currentItem: Int = 0//当前页面，从0开始计数

    override fun getContentViewResId(): Int = R.layout.activity_guideline

    override fun onCreateOk(savedInstanceState: Bundle?) {
        val pager = find<ViewPager>(R.id.guide_pager)
        pager.adapter = object : PagerAdapter() {
            var ivs: MutableList<ImageView> = ArrayList()
            // instantiateItem returns the ImageView itself as the page key, so comparing the two
            // for equality is enough.
            override fun isViewFromObject(view: View, `object`: Any): Boolean {
                return view == `object`
            }

            override fun getCount(): Int {
                return pics.size
            }

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val iv = ImageView(pager.context)
                iv.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                iv.imageResource = pics[position]
                ivs.add(iv)
                container.addView(iv)
                // Only the final page (index 2 of 3) gets a click listener that opens login and
                // finishes this screen.
                if (position == count - 1) {
                    iv.setOnClickListener {
                        startActivity<LoginActivity>()
                        finish()
                    }
                }
                return iv
            }

            // The key is the view itself, so it can be cast and removed from the container
            // directly.
            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) =
                    container.removeView(`object` as View)
        }
        pager.addOnPageChangeListener(this)
        val dm = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(dm)
        flaggingWidth = dm.widthPixels / 2

        mGestureDetector = GestureDetector(this, object : GestureDetector.SimpleOnGestureListener() {
            override fun onFling(e1: MotionEvent, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                // A positive e1.rawX - e2.rawX means a right-to-left fling. For example, 900 down
                // to 300 is 600, which is at least 540, so it triggers on the last page.
                if (currentItem == pics.size - 1 && e1.rawX - e2.rawX >= flaggingWidth) {
                    startActivity<LoginActivity>()
                    finish()
                    return true

                }
                return false
            }
        })
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // When the detector consumes a fling, the event becomes ACTION_CANCEL before normal
        // dispatch. The pager and page views then drop the gesture rather than also handling it as
        // a click or scroll.
        if (mGestureDetector.onTouchEvent(event)) {
            event.action = MotionEvent.ACTION_CANCEL
        }
        return super.dispatchTouchEvent(event)
    }

    override fun onPageScrollStateChanged(state: Int) {}
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    override fun onPageSelected(position: Int) {
        currentItem = position
    }
}
