/*
 * Binds photo entries to list rows: an item whose type is "1" becomes a take-photo placeholder,
 * and any other item shows its picture from stringUrl plus a delete button. Taps on the delete
 * view reach the adapter's child-click listener.
 */
package com.sellalin.user.ui.account.familymedical.adapter

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sellalin.user.R
import com.sellalin.user.ui.vip.bean.SuggestionBean
import com.sellalin.user.view.RoundedCornersTransform

class PhotoAdapter2(layoutResId: Int, list: MutableList<SuggestionBean?>?) : BaseQuickAdapter<SuggestionBean, BaseViewHolder>(layoutResId, list){
    private val items = list
    override fun convert(helper: BaseViewHolder, item: SuggestionBean?) {
        val pic = helper.getView<View>(R.id.iv_pic) as ImageView
        // A null item falls to the else branch, so it is treated as a photo with a null URL.
        if (item?.type == "1"){
            helper.setGone(R.id.iv_del,false).setGone(R.id.iv_pic,false).setGone(R.id.rl_default,true)
                .setImageResource(R.id.iv_default,R.drawable.icon_take_photo)
        }else{
            helper.setGone(R.id.iv_del,true).setGone(R.id.iv_pic,true).setGone(R.id.rl_default,false)
            loadImage(pic,item?.stringUrl)
        }
        // This is registered on every bind, including placeholder rows where the delete view is
        // hidden.
        helper.addOnClickListener(R.id.iv_del)
    }
    // Loads the picture with rounded corners
    private fun loadImage(view: ImageView, url: String?) {
        // Binding the request to the view ties it to the view's host lifecycle, and into()
        // replaces any earlier load on a recycled row.
        Glide.with(view)
            .load(url)
            .apply(RequestOptions.bitmapTransform(RoundedCornersTransform(8)))
            .into(view)
    }
}
