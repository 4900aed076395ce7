/*
 * Binds each SuggestionBean to a grid cell that is either an add-photo placeholder or a picture
 * with a delete button. convert picks the mode from the bean's type. It sets the visibility of all
 * three views on every call, so a recycled cell never keeps the other mode's state. Remote
 * pictures go through loadImage.
 */
package com.sellalin.user.ui.vip.adapter

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sellalin.user.R
import com.sellalin.user.ui.vip.bean.SuggestionBean
import com.sellalin.user.view.RoundedCornersTransform

class SuggestionImageAdapter(layoutResId: Int, data: MutableList<SuggestionBean>?):
    BaseQuickAdapter<SuggestionBean, BaseViewHolder>(layoutResId,data) {
    private var suggestions: MutableList<SuggestionBean>?=null
    init {
        this.suggestions=data
    }
    /**
     * 加载图片
     * @param imageView ImageView
     * @param url string 地址
     */
    private fun loadImage(imageView: ImageView,url: String?){
        // Glide.with(imageView) ties the request to the view's host, and into() replaces any
        // earlier request on this recycled ImageView, so fast scrolling does not leave a stale
        // picture in the cell.
        Glide.with(imageView).load(url).apply(RequestOptions.bitmapTransform(
            RoundedCornersTransform(8)
        )).into(imageView)
    }
    override fun convert(helper: BaseViewHolder, item: SuggestionBean?) {
        val  imageView=helper.getView<View>(R.id.iv_pic) as ImageView
        if(item?.type=="1"){//默认 加号
            helper.setVisible(R.id.iv_del,false)
            helper.setVisible(R.id.iv_pic,false)
            helper.setVisible(R.id.rl_default,true)
            helper.setImageResource(R.id.iv_default,R.drawable.icon_take_photo)
        }else{
            helper.setVisible(R.id.iv_del,true)
            helper.setVisible(R.id.iv_pic,true)
            helper.setVisible(R.id.rl_default,false)
            loadImage(imageView,item?.stringUrl)
        }
        //删除
        helper.addOnClickListener(R.id.iv_del)
    }
}
