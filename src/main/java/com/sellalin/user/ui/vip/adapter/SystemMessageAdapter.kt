/*
 * Renders one system notice per row: title, time and an unread dot, then a layout chosen by
 * comparing buttonType with RemindEnum codes. The renew and prepaid kinds show an action button
 * and their content. The doctor schedule kind hides the button and divider and colours a trailing
 * link phrase. Clicks and long clicks on the button and the message text are registered for every
 * row, so the host's item listeners decide the action.
 */
package com.sellalin.user.ui.vip.adapter

import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.annotation.RequiresApi
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.sellalin.user.R
import com.sellalin.user.ui.vip.bean.SystemMessageBean
import com.sellalin.user.ui.vip.enum_.RemindEnum

class SystemMessageAdapter(layoutResId: Int, data: MutableList<SystemMessageBean>?): BaseQuickAdapter<SystemMessageBean, BaseViewHolder>(layoutResId,data){
    /**
     * Context.getColor, used for the schedule row's span, needs API 23.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun convert(helper: BaseViewHolder?, item: SystemMessageBean?) {
        helper?.setText(R.id.tv_remind,item?.title)
        helper?.setText(R.id.tv_time,item?.createTimeStr)
        // These views are reset to visible first because the schedule branch hides them with
        // setGone and rows are recycled.
        helper ?.setVisible(R.id.tv_buy,true)
       helper?.setVisible(R.id.line,true)
        // Only readed == 0 shows the dot; a null item or any other value hides it.
        if(item?.readed==0){
            helper ?.setVisible(R.id.tv_cicle,true)
        }else{
            helper ?.setVisible(R.id.tv_cicle,false)
        }
        if(item?.buttonType==RemindEnum.BUY_MONTHLY.code){//会员包月
            helper ?.setVisible(R.id.tv_buy,true)
            helper?.setVisible(R.id.line,true)
            helper?.setText(R.id.tv_buy,"立即续费")
            helper?.setImageResource(R.id.iv_system,R.drawable.icon_system_message)
            helper?.setText(R.id.tv_message,item.content)
            helper?.addOnClickListener(R.id.tv_buy)
        }else if(item?.buttonType==RemindEnum.MARGIN.code){//预存金
            helper ?.setVisible(R.id.tv_buy,true)
            helper?.setVisible(R.id.line,true)
            helper?.setText(R.id.tv_buy,"立即购买")
            helper?.setImageResource(R.id.iv_system,R.drawable.icon_margin)
            helper?.setText(R.id.tv_message,item.content)
        }else if(item?.buttonType==RemindEnum.SCHEDULE_SUCCESS.code){//医生排班通知
            val tv_remind=helper?.getView<TextView>(R.id.tv_message)
            helper?.setGone(R.id.tv_buy,false)
            helper?.setGone(R.id.line,false)
            helper?.setImageResource(R.id.iv_system,R.drawable.icon_schudle)
            helper?.setText(R.id.tv_message,"${item.content} ${"查看详情>>"}")
            // The span covers the last six characters, which is exactly the appended 查看详情>>. For
            // content "abc" the text is "abc 查看详情>>", 10 characters, so characters 4 to 10 get
            // color_code.
            val spannableString=SpannableStringBuilder(tv_remind?.text.toString())
            spannableString.setSpan(ForegroundColorSpan(mContext.getColor(R.color.color_code)),tv_remind?.text.toString().length-6,tv_remind?.text.toString().length,
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
            tv_remind?.movementMethod= LinkMovementMethod.getInstance()
            tv_remind?.text=spannableString
        }
        helper?.addOnClickListener(R.id.tv_buy)
            ?.addOnClickListener(R.id.tv_message)
        helper?.addOnLongClickListener(R.id.tv_buy)
            ?.addOnLongClickListener(R.id.tv_message)

    }
}
