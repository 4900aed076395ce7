/*
 * Handles the Retrofit reply for the report tags: both outcomes hide the loading indicator, and a
 * reply carrying data replaces the activity's tag list, sets the flow layout to single selection
 * with a TagSelectListener, and installs a new ReportTagAdapter that the activity also keeps.
 */
package com.sellalin.user.ui.chat

import android.view.LayoutInflater
import com.sellalin.user.R
import com.sellalin.user.bean.RemindTagBean
import com.sellalin.user.bean.Result
import com.zhy.view.flowlayout.TagFlowLayout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

// Fills the report tag list with the loaded tags, allowing a single selection.
class ReportTagCallback(
    val activity: ChatReportActivity,
    val inflater: LayoutInflater
) : Callback<Any> {
    override fun onFailure(call: Call<Any>, t: Throwable) {
        activity.dismissLoading()
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        activity.dismissLoading()
        // The untyped body is cast unchecked to a Result of a tag list; a null body or null data
        // leaves the previous tags on screen.
        if (response.body() != null) {
            if ((response.body() as Result<ArrayList<RemindTagBean>>).data != null) {
                activity.tagList!!.clear()
                activity.tagList = (response.body() as Result<ArrayList<RemindTagBean>>).data
                activity.findViewById<TagFlowLayout>(R.id.ed_jb_content).setMaxSelectCount(1)
                activity.findViewById<TagFlowLayout>(R.id.ed_jb_content).setOnSelectListener(
                    TagSelectListener(this)
                )

                val layout = activity.findViewById<TagFlowLayout>(R.id.ed_jb_content)
                val adapter = ReportTagAdapter(this, activity.tagList)
                activity.tagAdapter = adapter
                layout.setAdapter(adapter)
            }
        }
    }
}
