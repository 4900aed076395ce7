/*
 * Supplies one TextView per report tag to a TagFlowLayout, reaching the inflater and the
 * activity's layout through the ReportTagCallback that builds this adapter.
 */
package com.sellalin.user.ui.chat

import android.view.View
import android.widget.TextView
import com.sellalin.user.R
import com.sellalin.user.bean.RemindTagBean
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout

class ReportTagAdapter(
    private val callback: ReportTagCallback,
    data: MutableList<RemindTagBean>?
) : TagAdapter<RemindTagBean>(
    data
) {


    override fun getView(parent: FlowLayout, position: Int, tag: RemindTagBean): View {
        // The flow layout is passed only to supply layout params; attachToRoot false leaves adding
        // the view to TagFlowLayout.
        val tv: TextView = callback.inflater.inflate(
            R.layout.item_jubao_tag,
            callback.activity.findViewById<TagFlowLayout>(R.id.ed_jb_content), false
        ) as TextView
        tv.text = tag.name
        return tv
    }

}
