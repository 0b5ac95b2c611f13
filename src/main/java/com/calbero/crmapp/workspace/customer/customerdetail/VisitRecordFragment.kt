/*
 * Shows a customer's visit records in a RecyclerView and plays a record's voice file when its row
 * is tapped. Records can arrive through updateData before or after the view exists: they are kept
 * in mVisitRecords and either picked up when setAdapter builds the adapter or pushed straight into
 * it. A tap asks the presenter to download the file, and the presenter reports back through
 * onDownSuccess, which hands the file to the shared VoiceMediaPlayer and animates the row's icon.
 * The player is created in onCreateView and released in onDestroyView, so it lives only as long as
 * the fragment's view.
 */
package com.calbero.crmapp.workspace.customer.customerdetail

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.calbero.android.library.adapter.recyclerview.bindingadapter.BindingAdapter
import com.calbero.android.library.util.LogUtils
import com.calbero.crmapp.R
import com.calbero.crmapp.databinding.ListItemCustomerVisitRecordBinding
import com.calbero.crmapp.mvp.BaseMvpFragment
import com.weavey.loading.lib.LoadingLayout

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

class VisitRecordFragment : BaseMvpFragment<VoiceFileDownContract.View, VoiceFileDownContract.Presenter>(),
        VoiceFileDownContract.View {


    override fun getContentView(): Int {
        return R.layout.fragment_visit_record
    }

    private lateinit var mAdapter: BindingAdapter<VisitRecordBean, ListItemCustomerVisitRecordBinding>
    /**
     * Stays null until updateData runs, and in that case onViewCreatedOk leaves the loading status
     * unchanged.
     */
    private var mVisitRecords: List<VisitRecordBean>? = null
    override var mPresenter: VoiceFileDownContract.Presenter = VoiceDownPresenter()
    /**
     * One player is shared by all rows, so starting a voice in one row must first stop any other
     * row's voice.
     */
    private lateinit var mMediaPlayer: VoiceMediaPlayer

    private lateinit var mLoadingLayout: LoadingLayout

    override fun onViewCreatedOk(view: View, savedInstanceState: Bundle?) {
        mLoadingLayout = getView()?.findViewById(R.id.layout_loading) as LoadingLayout
        mLoadingLayout.setEmptyImage(R.drawable.nodata_small)
        mVisitRecords?.let {
            if (it.isNotEmpty()) {
                mLoadingLayout.setStatus(LoadingLayout.Success)
            } else {
                mLoadingLayout.setStatus(LoadingLayout.Empty)
            }
        }
        // Runs after the status is set; the adapter starts with mVisitRecords, or an empty list
        // when no data has arrived yet.
        setAdapter(getView()?.findViewById(R.id.recyclerView) as RecyclerView)
    }

    override fun onViewCreatedOkWithDataBinding(argsBundle: Bundle?) {
    }


    fun updateData(list: List<VisitRecordBean>) {
        mVisitRecords = list
        // mLoadingLayout is assigned before mAdapter in onViewCreatedOk, so this check also guards
        // it; before the view exists the list is only stored.
        if (!::mAdapter.isInitialized) return
        if (list.isEmpty()) {
            mLoadingLayout.setStatus(LoadingLayout.Empty)
        } else {
            mLoadingLayout.setStatus(LoadingLayout.Success)
            // An empty list only shows the empty state; the adapter keeps its earlier items.
            mAdapter.mItems = list
        }
    }

    override fun onDownSuccess(filePath: String, ivRecord: ImageView, position: Int) {
        LogUtils.d("语音文件下载成功---->$filePath")
        // position indexes the adapter's current items, so it only matches the tapped record while
        // the list is unchanged.
        mMediaPlayer.setDataSource(filePath, ivRecord, mAdapter.mItems[position])
        mMediaPlayer.setOnPreparedListener { mediaPlayer ->
            mMediaPlayer.start()
            //切换语音播放图标
            ivRecord.setImageResource(R.drawable.anim_record)
            val animationDrawable = ivRecord.drawable as AnimationDrawable
            animationDrawable.start()
        }
        mMediaPlayer.setOnCompletionListener { mediaPlayer ->
            LogUtils.d("onCompleted方法调用")
            stopMediaPlayer(ivRecord)
            // Resetting here lets the next tap set a new data source.
            mMediaPlayer.reset()
        }
        // Preparation is asynchronous; playback and the icon animation begin in the prepared
        // listener above.
        mMediaPlayer.prepareAsync()
    }

    override fun onDownFailed(fileId: String) {
    }

    private fun setAdapter(recyclerView: RecyclerView) {
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        mAdapter = object : BindingAdapter<VisitRecordBean, ListItemCustomerVisitRecordBinding>(mVisitRecords
                ?: emptyList()) {
            override fun onViewHolderBindOk(binding: ListItemCustomerVisitRecordBinding, position: Int) {
                with(mItems[position]) {
                    this.nextRq?.run {
                        try {
                            // Drops the seconds, so a value of "yyyy-MM-dd 14:05:30" is shown as
                            // "yyyy-MM-dd 14:05"; a value that cannot be parsed clears the text.
                            binding.tvNextVisitTime.text = String.format(getString(R.string.customer_detail_next_visit_time), SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).parse(this)))
                        } catch (e: ParseException) {
                            binding.tvNextVisitTime.text = ""
                        }
                    }
                    // Rows without voice get no click listener.
                    if (this.hasVoice()) {
                        binding.llRecord.setOnClickListener {
                            // A second tap on the playing row stops it instead of downloading
                            // again.
                            if (this.mIsVoicePlaying) {
                                mMediaPlayer.reset()
                                stopMediaPlayer(binding.ivRecord)
                            } else {
                                //先停止上次播放动画
                                if (mMediaPlayer.isPlaying) {
                                    // mIvCurRecord is the icon the player was given with its data
                                    // source, so the earlier row's animation is stopped even if
                                    // that row is not the tapped one.
                                    mMediaPlayer.mIvCurRecord?.run {
                                        stopMediaPlayer(this)
                                    }
                                    mMediaPlayer.reset()
                                }
                                //通过类型判断语音的下载地址
                                if ("02" == this.recordType) {
                                    //下载
                                    mPresenter.downFile(
                                            getString(R.string.crm_voice_record_url),
                                            "/records/lanqi/file",
                                            this.activateId,
                                            binding.ivRecord,
                                            position,
                                            binding.pbVoice
                                    )
                                } else {
                                    //下载
                                    mPresenter.downFile(
                                            url = "/api/common/callSound",
                                            fileId = this.activateId,
                                            ivRecord = binding.ivRecord,
                                            position = position,
                                            pbVoice = binding.pbVoice
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
        // The cast only succeeds while mPresenter is a VoiceDownPresenter.
        recyclerView.adapter = mAdapter
        (mPresenter as VoiceDownPresenter).mRvVisitRecord = recyclerView
    }

    /**
     * Only stops the icon animation and restores the static icon; it does not touch the player,
     * and does nothing if the icon is not animating.
     */
    fun stopMediaPlayer(imageView: ImageView) {
        val animationDrawable = imageView.drawable
        if (animationDrawable is AnimationDrawable) {
            animationDrawable.stop()
            imageView.setImageResource(R.drawable.yuyin_step3)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Created before the view is built, so it exists by the time rows can be tapped.
        mMediaPlayer = VoiceMediaPlayer()
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A recreated view gets a new player from onCreateView.
        mMediaPlayer.release()
    }
}
