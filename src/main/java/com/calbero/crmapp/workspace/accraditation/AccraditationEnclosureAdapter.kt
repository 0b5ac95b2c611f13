/*
 * Binds the attachment grid cells. Each cell shows the file name, or "--", and an image loaded
 * from "<external files dir>/<id>.<suffix>" when that file exists; otherwise it requests a
 * download through the activity's mDownPresenter. The activity redraws the grid on onDownSuccess,
 * so the next bind finds the file. Tapping an image opens the picture viewer over the activity's
 * mEnclosureImgs at this cell's position.
 */
package com.calbero.crmapp.workspace.accraditation

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.calbero.android.library.adapter.CommonAdapter
import com.calbero.android.library.adapter.ViewHolder
import com.calbero.android.library.imageloader.ImageLoaderManager
import com.calbero.crmapp.R
import com.calbero.crmapp.picture.ShowPicConfig
import com.calbero.crmapp.picture.ShowPictureActivity
import com.calbero.crmapp.workspace.contract.contractdetail.bean.FileListBean
import java.io.File

class AccraditationEnclosureAdapter(
    private val activity: AccraditationActivity, context: Context?, list: List<FileListBean>,
    layoutId: Int
) : CommonAdapter<FileListBean>(context, list, layoutId) {
    override fun convert(holder: ViewHolder, item: FileListBean, position: Int) {
        holder.setText(
            R.id.tv_enclosure,
            if (TextUtils.isEmpty(item.name)) "--" else item.name
        )
        // If the external files directory is unavailable, the path starts with "null", the file is
        // never found, and a download is requested instead.
        val fileRootPath = activity.getExternalFilesDir(null)?.absolutePath
        val path =
            fileRootPath + File.separator + item.id + "." + item.suffix
        val exists =
            File(path).exists()
        if (exists) {
            ImageLoaderManager.getInstance().showImage(
                ImageLoaderManager.getDefaultOptions
                    (holder.getView(R.id.imageView), path)
            )
        } else {
            // Requested again on every bind while the file is still missing.
            activity.mDownPresenter.downImg(item.id, item.suffix)
        }
        holder.getView<ImageView>(R.id.imageView).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val config = ShowPicConfig.Builder()
                    .imgUrlList(activity.mEnclosureImgs)
                    .currentPosition(position)
                    .saveable(false)
                    .scaleType(ImageView.ScaleType.FIT_CENTER)
                    .build()
                ShowPictureActivity.strat(
                    activity,
                    config
                )
            }
        })
    }

}
