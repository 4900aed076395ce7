/*
 * Reacts to selection changes in the report TagFlowLayout; the selected positions index the
 * activity's tagList, so they match only while that list is the one the installed adapter was
 * built from.
 */
package com.sellalin.user.ui.chat

import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import com.sellalin.user.R
import com.zhy.view.flowlayout.TagFlowLayout

// Stores the selected tags and reveals the feedback and picture inputs.
class TagSelectListener(val callback: ReportTagCallback) : TagFlowLayout.OnSelectListener {
    override fun onSelected(set: Set<Int>?) {
        val arr = ArrayList(set)
        // The selection is rebuilt on each call; with a max count of one the set holds at most one
        // position, and an empty set leaves selectedTags empty.
        callback.activity.selectedTags!!.clear()
        for (i in arr.indices) {
            callback.activity.tagList!![arr[i]].toString()
            callback.activity.selectedTags!!.add(callback.activity.tagList!![arr[i]])
        }
        // The fields are shown on every callback, including one with no selection, and nothing
        // here hides them again.
        callback.activity.findViewById<TextView>(R.id.tv_fankui).visibility = View.VISIBLE
        callback.activity.findViewById<TextView>(R.id.tv_bt).visibility = View.VISIBLE
        callback.activity.findViewById<TextView>(R.id.tv_word_num).visibility = View.VISIBLE
        callback.activity.findViewById<EditText>(R.id.et_word).visibility = View.VISIBLE
        callback.activity.findViewById<TextView>(R.id.tv_pic).visibility = View.VISIBLE
        callback.activity.findViewById<TextView>(R.id.tv_pic_num).visibility = View.VISIBLE
        callback.activity.findViewById<RelativeLayout>(R.id.rl_picture).visibility = View.VISIBLE
    }

}
