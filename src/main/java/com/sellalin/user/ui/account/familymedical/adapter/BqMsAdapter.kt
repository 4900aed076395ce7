/*
 * Binds SuggestionBean rows into a BaseQuickAdapter list, choosing per item by its type field. A
 * row shows either a take-photo placeholder or a Glide-loaded image with a delete button. Images
 * get a rounded-corner center-crop transform, and taps on the delete button are reported through
 * the adapter's child click listener.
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
import com.sellalin.user.view.RoundedCornerCenterCrop

class BqMsAdapter(layoutResId: Int, datas: List<SuggestionBean?>?) : BaseQuickAdapter<SuggestionBean, BaseViewHolder>(layoutResId, datas) {

    private var datas: List<SuggestionBean?>? = null

    init {
        this.datas = datas
    }

    private fun loadUrl(view: ImageView, url: String?) {
        Glide.with(view)
                .load(url)
                .apply(RequestOptions.bitmapTransform(RoundedCornerCenterCrop(8)))
                .into(view)
    }

    /**
     * A null item, or any type other than "1", takes the image branch, so loadUrl may receive a
     * null url. Both branches set all three visibilities because recycled holders keep the
     * previous row's state.
     */
    override fun convert(helper: BaseViewHolder, item: SuggestionBean?) {

        // The cast throws if iv_pic in the row layout is not an ImageView.
        var view = helper.getView<View>(R.id.iv_pic) as ImageView
        if (item?.type == "1") {


            helper?.setVisible(R.id.iv_del, false)
            helper?.setVisible(R.id.iv_pic, false)
            helper?.setVisible(R.id.rl_default, true)
            helper?.setBackgroundRes(R.id.iv_default, R.drawable.icon_take_photo)
        } else {
            helper?.setVisible(R.id.iv_del, true)
            helper?.setVisible(R.id.iv_pic, true)
            helper?.setVisible(R.id.rl_default, false)
            loadUrl(view, item?.stringUrl)
        }
        helper?.addOnClickListener(R.id.iv_del)
    }

}
