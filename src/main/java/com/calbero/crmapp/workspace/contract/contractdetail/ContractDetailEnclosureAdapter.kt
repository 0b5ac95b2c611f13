/*
 * Binds each contract attachment row: its name, with "--" when empty, and its image. The image is
 * loaded from the cached file id.suffix in the external files directory, or, if that file is
 * absent, requested through the activity's mDownPresenter. Tapping an image opens
 * ShowPictureActivity on the activity's mEnclosureImgs at this row's position.
 */
package com.calbero.crmapp.workspace.contract.contractdetail

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.calbero.android.library.adapter.CommonAdapter
import com.calbero.android.library.adapter.ViewHolder
import com.calbero.android.library.imageloader.ImageLoaderManager
import com.calbero.crmapp.R
import com.calbero.crmapp.picture.ShowPicConfig
import com.calbero.crmapp.picture.ShowPictureActivity
import com.calbero.crmapp.workspace.contract.contractdetail.bean.FileListBean

import java.io.File

class ContractDetailEnclosureAdapter(val activity: ContractDetailActivity, context: Context, dataList: List<FileListBean>, layoutId: Int) : CommonAdapter<FileListBean>(context, dataList, layoutId) {

    override fun convert(viewHolder: ViewHolder, item: FileListBean, position: Int) {
        val tvEnclosure = viewHolder.getView<TextView>(R.id.tv_enclosure)
        tvEnclosure.text = if (TextUtils.isEmpty(item.name)) "--" else item.name

        // This must match the path downImg writes, e.g. "9" and "png" give .../9.png; otherwise a
        // cached file is never found and every bind downloads again.
        val filePath = activity.getExternalFilesDir(null)?.absolutePath + File.separator + item.id + "." + item.suffix
        //判断文件是否存在，来判断是否下载
        if (File(filePath).exists()) {
            ImageLoaderManager.getInstance().showImage(ImageLoaderManager.getDefaultOptions<String>(viewHolder.getView<View>(R.id.imageView), filePath))
        } else {
            activity.mDownPresenter.downImg(item.id, item.suffix)
        }

        viewHolder.getView<ImageView>(R.id.imageView).setOnClickListener {
            val config = ShowPicConfig.Builder()
                    .imgUrlList(activity.mEnclosureImgs)
                    .currentPosition(position)
                    .saveable(false)
                    .scaleType(ImageView.ScaleType.FIT_CENTER)
                    .build()

            ShowPictureActivity.strat(activity, config)
        }
    }
}
