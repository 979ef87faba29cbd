/*
 * Fills the tutor dialog: the tutor's name goes into titleTv and the cover URL is loaded into
 * coverIv.
 */
package app.ui.user.click

import android.app.Dialog
import com.jr.android.model.UserModel
import com.jr.android.ui.user.UserFragment
import org.quick.media.image.ImageLoader
import lib.core.holder.ViewHolder
import www.osheng.osapp.R

class TutorDialogBinder(private val bean: UserModel.DataBean,private val fragment: UserFragment) : (Dialog,ViewHolder)->Unit {
    override fun invoke(dialog: Dialog, holder: ViewHolder) {
        holder.setText(R.id.titleTv,bean.tutor.name)
        // Both !! need the fragment attached and coverIv present in the dialog layout; otherwise a
        // NullPointerException is thrown.
        ImageLoader.loadImage(fragment.activity!!, bean.tutor.coverurl, holder.getImageView(R.id.coverIv)!!)
    }
}
