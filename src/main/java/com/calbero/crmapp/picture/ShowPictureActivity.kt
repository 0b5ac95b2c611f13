/*
 * Shows a swipeable, zoomable gallery of the pictures described by a ShowPicConfig passed in the
 * launching intent. checkBundleArgs reads that config and builds one ZoomImageView per picture up
 * front, either loading addresses through ImageLoaderManager or setting local resources.
 * onCreateOk then binds the layout, hands that list to a ViewPager adapter, opens the start page
 * and wires the listeners. The page counter text and the view list are shared state that the
 * page-change listener keeps in step. Tapping a picture closes the screen.
 */
package com.calbero.crmapp.picture

import android.app.Activity
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.calbero.android.library.imageloader.ImageLoaderManager
import com.calbero.crmapp.R
import com.calbero.crmapp.databinding.ActivityShowPictureBinding
import com.calbero.crmapp.ui.BaseActivity

import org.jetbrains.anko.startActivity

/**
 * Description:展示图片的界面
 */
class ShowPictureActivity : BaseActivity() {

    /**
     * Holds every page view, built once in checkBundleArgs; the adapter's count and positions
     * index straight into it, so its order is the page order.
     */
    private val mPicViewList: ArrayList<ZoomImageView> = ArrayList()

    private var mCurrentPosition = 0

    /**
     * Copied from the config's isSaveable; decides the download icon's visibility and whether the
     * long-press branch runs.
     */
    private var mSavable: Boolean = false

    private lateinit var mDataBinding: ActivityShowPictureBinding

    private lateinit var mScaleType: ImageView.ScaleType

    companion object {
        /**
         * Puts the config under the key "extra", the same key checkBundleArgs reads back, so the
         * two must change together; ShowPicConfig has to be Serializable to travel in the intent.
         */
        fun strat(fromActivity: Activity, showPicConfig: ShowPicConfig) {
            fromActivity.startActivity<ShowPictureActivity>("extra" to showPicConfig)
        }
    }

    override fun getContentViewResId(): Int = R.layout.activity_show_picture

    override fun checkBundleArgs(bundle: Bundle?): Boolean {
        var result = false
        // A null bundle returns false before any views are built, so mPicViewList stays empty.
        if (bundle == null) {
            return result
        }
        // The config comes from the activity's intent, not from the bundle passed in.
        val extras = intent.getSerializableExtra("extra") as ShowPicConfig
        mCurrentPosition = extras.currentPosition
        mSavable = extras.isSaveable
        mScaleType = extras.scaleType
        val imgResIdList = extras.imgResIdList
        // Addresses take priority: when both lists have entries, only the address list is shown,
        // and the resource list is used only when there are no addresses.
        val igmUriList = extras.imgUrlList
        //如果imgUrlList为空（图片以本地资源的方式展示），此时不应该调用ImageLoaderManager加载,应该调用view.setImageResource(resId)
        if (igmUriList.size != 0) {
            //以链接的方式展示图片
            for (imgUrl in igmUriList) {
                val zoomImgView = ZoomImageView(this)
                setLayoutParams(zoomImgView)
                zoomImgView.scaleType = mScaleType
                showPicView(zoomImgView, imgUrl)
                mPicViewList.add(zoomImgView)
            }
        } else {
            //以本地资源的方式展示图片
            for (imgResId in imgResIdList) {
                val zoomImageView = ZoomImageView(this)
                zoomImageView.scaleType = mScaleType
                setLayoutParams(zoomImageView)
                zoomImageView.setImageResource(imgResId)
                mPicViewList.add(zoomImageView)
            }
        }
        // The base class check decides the return value, but it runs only after all page views are
        // already built.
        result = super.checkBundleArgs(bundle)
        return result
    }


    override fun onCreateOk(savedInstanceState: Bundle?) {
        mDataBinding = DataBindingUtil.setContentView<ActivityShowPictureBinding>(this, contentViewResId)
        val vpScan = mDataBinding.vpScan
        setAdapter(vpScan)
        // Set after the adapter is attached, so the pager can move straight to the start page; for
        // example, currentPosition 2 opens the third picture.
        mDataBinding.vpScan.currentItem = mCurrentPosition
        //设置计页显示条
        if (mPicViewList.size > 1) {
            // Example: start position 2 with 5 pictures shows "3/5"; with one picture or none the
            // counter is hidden.
            val countIndicator = "${mCurrentPosition + 1}/${mPicViewList.size}"
            mDataBinding.tvPage.visibility = View.VISIBLE
            mDataBinding.tvPage.text = countIndicator
        } else {
            mDataBinding.tvPage.visibility = View.GONE
        }
        //是否显示下载按钮
        mDataBinding.ivDownload.visibility = if (mSavable) View.VISIBLE else View.GONE
        setListener()
    }

    /**
     * 初始化监听事件
     */
    private fun setListener() {
        //viewPager切换监听
        setVpListener()
        //图片的点击和下载监听
        setPicViewListener()
        //下载按钮点击监听，暂无操作
        mDataBinding.ivDownload.setOnClickListener {
        }
    }

    /**
     * 设置图片的点击和下载监听
     */
    private fun setPicViewListener() {
        val size = mPicViewList.size
        for (i in 0 until size) {
            mPicViewList[i].setOnPhotoTapListener(object : ZoomImageView.OnPhotoTapListener {
                override fun onPhotoTap(view: View?, x: Float, y: Float) {
                    finish()
                }
            })
            // Returning true consumes the long press; returning false lets it pass on to other
            // handlers.
            mPicViewList[i].setOnLongClickListener(object : View.OnLongClickListener {
                override fun onLongClick(v: View?): Boolean {
                    var result = false
                    //如果内存出来标识说明下载按钮可见，此时不需要做长按图片操作-保存图片
                    if (!mSavable) {
                        savaPicture()
                        result = true
                    }
                    return result
                }
            })
        }

    }

    private fun savaPicture() {
        //todo 保存图片到本地
    }

    /**
     * viewPager切换监听
     */
    private fun setVpListener() {
        mDataBinding.vpScan.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Rewrites the counter on each page change in the same one-based form as onCreateOk,
            // e.g. position 0 of 4 pictures gives "1/4".
            override fun onPageSelected(position: Int) {
                val temp = "%1\$s/%2\$s"
                val text = String.format(temp, position + 1, mPicViewList.size)
                mDataBinding.tvPage.text = text
            }
        })
    }


    private fun setAdapter(vpScan: ViewPager) {
        vpScan.adapter = object : PagerAdapter() {
            override fun isViewFromObject(view: View, obj: Any): Boolean {
                // Holds because instantiateItem returns the page view itself as the key object.
                return view == obj
            }

            override fun getCount(): Int {
                return mPicViewList.size
            }

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                container?.addView(mPicViewList[position])
                return mPicViewList[position]
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                // Removes the view only from the container; it stays in mPicViewList and is added
                // again when the page returns, keeping its image.
                container?.removeView(mPicViewList[position])
            }
        }
    }

    /**
     * 以链接的方式设置图片
     */
    private fun showPicView(picView: ZoomImageView, uri: String) {
        // Builds the loader's default options for this view and address, then hands them to the
        // shared loader instance.
        val options = ImageLoaderManager.getDefaultOptions(picView, uri)
        ImageLoaderManager.getInstance().showImage(options)
    }

    private fun setLayoutParams(picView: ZoomImageView) {
        // WRAP_CONTENT params are set on each view before the pager adds it.
        picView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }


}
