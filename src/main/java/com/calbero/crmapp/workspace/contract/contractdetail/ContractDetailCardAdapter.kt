/*
 * Binds each document entry of a contract detail list into a card row: its name and type, with
 * "--" for empty values, and origin, copy and digital tags shown according to flags. When the
 * entry has a dzdFileId, the attachment block shows the file name. It then either loads the cached
 * image from the app's external files directory or asks the activity's mDownPresenter to download
 * it. Tapping the image opens ShowPictureActivity on that single path. Without a dzdFileId the
 * attachment block is hidden.
 */
package com.calbero.crmapp.workspace.contract.contractdetail

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.calbero.android.library.adapter.recyclerview.CommonAdapter
import com.calbero.android.library.adapter.recyclerview.ViewHolder
import com.calbero.android.library.imageloader.ImageLoaderManager
import com.calbero.crmapp.R
import com.calbero.crmapp.picture.ShowPicConfig
import com.calbero.crmapp.picture.ShowPictureActivity
import com.calbero.crmapp.workspace.contract.contractdetail.bean.ZlqdListBean

import java.io.File

class ContractDetailCardAdapter(val activity: ContractDetailActivity, context: Context, dataList: List<ZlqdListBean>, layoutId: Int) : CommonAdapter<ZlqdListBean>(context, dataList, layoutId) {

    override fun convert(holder: ViewHolder, item: ZlqdListBean, position: Int) {
        holder.getView<TextView>(R.id.tv_papers_name).text = if (TextUtils.isEmpty(item.zzName)) "--" else item.zzName
        holder.getView<TextView>(R.id.papers_name).text = if (TextUtils.isEmpty(item.zzType)) "--" else item.zzType

        // Tags appear only when the flag equals exactly "1"; any other value, null included, hides
        // them.
        holder.getView<TextView>(R.id.tv_type_origin).visibility = if (item.yj == "1") {
            View.VISIBLE
        } else {
            View.GONE
        }

        holder.getView<TextView>(R.id.tv_type_copy).visibility = if (item.fyj == "1") {
            View.VISIBLE
        } else {
            View.GONE
        }

        // The digital tag and the attachment block below both depend on dzdFileId being non-empty.
        holder.getView<TextView>(R.id.tv_type_digital).visibility = if (item.dzdFileId.isNotEmpty()) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // The suffix is taken from fileName starting at its last dot, e.g. "a.jpg" gives ".jpg";
        // a name without a dot gives "".
        val suffix = item.fileName?.let { if (it.contains(".")) it.substring(it.lastIndexOf(".")) else "" }
        val filePath = activity.getExternalFilesDir(null)?.absolutePath + File.separator + item.dzdFileId + "." + suffix

        if (item.dzdFileId.isNotEmpty()) {
            holder.getView<View>(R.id.include_layout).visibility = View.VISIBLE

            holder.getView<TextView>(R.id.tv_enclosure).text = if (TextUtils.isEmpty(item.fileName)) "--" else item.fileName
            //判断文件是否存在，来判断是否下载
            if (File(filePath).exists()) {
                ImageLoaderManager.getInstance().showImage(ImageLoaderManager.getDefaultOptions<String>(holder.getView<View>(R.id.imageView), filePath))
            } else {
                // This row shows no image until a later bind finds the downloaded file on disk.
                activity.mDownPresenter.downImg(item.dzdFileId, suffix!!)
            }

            holder.getView<ImageView>(R.id.imageView).setOnClickListener {
                // The viewer gets only this item's path, so currentPosition is the first
                // entry.
                val config = ShowPicConfig.Builder()
                        .imgUrlList(listOf(filePath))
                        .currentPosition(0)
                        .saveable(false)
                        .scaleType(ImageView.ScaleType.FIT_CENTER)
                        .build()

                ShowPictureActivity.strat(activity, config)
            }
        } else {
            // Rows are recycled, so the block must be hidden here explicitly, or a previous item's
            // attachment would stay visible.
            holder.getView<View>(R.id.include_layout).visibility = View.GONE
        }
    }
}
