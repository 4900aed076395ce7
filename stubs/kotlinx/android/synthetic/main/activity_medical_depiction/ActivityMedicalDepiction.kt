// Stand-in for the views that the Kotlin Android Extensions plugin (gone from Kotlin 2) made for
// layout activity_medical_depiction: properties over findViewById for the ids that the screen reads.
package kotlinx.android.synthetic.main.activity_medical_depiction

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sellalin.user.R

val Activity.tv_title: TextView get() = findViewById<TextView>(R.id.tv_title)!!
val Activity.rl_save: View get() = findViewById<View>(R.id.rl_save)!!
val Activity.tv_save: TextView get() = findViewById<TextView>(R.id.tv_save)!!
val Activity.tv_custom_result: TextView get() = findViewById<TextView>(R.id.tv_custom_result)!!
val Activity.ed_basic_info: EditText get() = findViewById<EditText>(R.id.ed_basic_info)!!
val Activity.rc_depiction: RecyclerView get() = findViewById<RecyclerView>(R.id.rc_depiction)!!
val Activity.ll_add_bq: View get() = findViewById<View>(R.id.ll_add_bq)!!
val Activity.ll_back: View get() = findViewById<View>(R.id.ll_back)!!
val Activity.rl_result: View get() = findViewById<View>(R.id.rl_result)!!
