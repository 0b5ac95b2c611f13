/*
 * Extends MediaPlayer to track the record and row image now playing: setDataSource marks the
 * record as playing, and reset or release clear that flag and drop both references.
 */
package com.calbero.crmapp.workspace.customer.customerdetail

import android.media.MediaPlayer
import android.widget.ImageView

class VoiceMediaPlayer(var mIvCurRecord: ImageView? = null,
                       var mCurPlayerData: VisitRecordBean? = null)
    : MediaPlayer() {

    fun setDataSource(path: String?, ivCurRecord: ImageView, playerData: VisitRecordBean) {
        // If the superclass call throws, the record is never marked as playing.
        super.setDataSource(path)
        mIvCurRecord = ivCurRecord
        mCurPlayerData = playerData
        mCurPlayerData?.mIsVoicePlaying = true
    }

    override fun reset() {
        super.reset()
        stopForData()
    }

    override fun release() {
        super.release()
        stopForData()
    }

    private fun stopForData() {
        mIvCurRecord = null
        mCurPlayerData?.mIsVoicePlaying = false
        mCurPlayerData = null
    }
}
