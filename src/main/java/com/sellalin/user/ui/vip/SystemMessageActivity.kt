/*
 * Shows the system notice list and sends each user action to the presenter. initViews wires the
 * title bar, the list and its listeners, then asks for the first load. The presenter answers
 * through showMessages, which refills the messages list in place. Marking one notice read,
 * deleting one, or marking all read each ends in its own callback, and each callback asks for a
 * new load, so the screen shows reloaded data rather than a local edit.
 */
package com.sellalin.user.ui.vip

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.sellalin.user.R
import com.sellalin.user.base.BasePresenterActivity
import com.sellalin.user.ui.vip.adapter.SystemMessageAdapter
import com.sellalin.user.ui.vip.bean.SystemMessageBean
import com.sellalin.user.ui.vip.contract.MessageContract
import com.sellalin.user.ui.vip.presenter.SystemMessagePresenter

/**
 * System notices. Tapping a notice marks it read, a long press deletes it, and "全部已读" marks all
 * of them read; after each of these the list is loaded again.
 */
class SystemMessageActivity : BasePresenterActivity<SystemMessagePresenter>(), MessageContract.MessageView {
    /**
     * Filled only by showMessages; the click listeners read notice ids from it by adapter
     * position.
     */
    private val messages: MutableList<SystemMessageBean> = ArrayList()
    private lateinit var adapter: SystemMessageAdapter

    override fun setContentLayout() {
        setContentView(R.layout.activity_system_message)
    }

    /**
     * Uses findViewById throughout, so the content layout must already be set when this runs.
     */
    override fun initViews() {
        findViewById<TextView>(R.id.tv_title).text = "系统消息"
        findViewById<TextView>(R.id.tv_save).text = "全部已读"
        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_save).setOnClickListener { presenter.clearAll() }
        adapter = SystemMessageAdapter(R.layout.item_system_message, messages)
        val list = findViewById<RecyclerView>(R.id.rv_system_message)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        // The position indexes into messages, so it points at the right notice only while messages
        // holds what the adapter last displayed.
        adapter.setOnItemChildClickListener { _, _, position -> presenter.markRead(messages[position].id) }
        // Returning true consumes the long press, so no ordinary click follows it.
        adapter.setOnItemLongClickListener { _, _, position ->
            presenter.deleteMessage(messages[position].id)
            true
        }
        // The first load passes true; the reloads after each action pass false.
        presenter.loadMessageList(true)
    }

    override fun showMessages(list: List<SystemMessageBean>?) {
        messages.clear()
        list?.let { messages.addAll(it) }
        adapter.notifyDataSetChanged()
        // The no-data view is shown whenever the list ends up empty, which includes a null list.
        findViewById<View>(R.id.ll_no_data).visibility = if (messages.isEmpty()) View.VISIBLE else View.GONE
    }

    /** All notices were marked read. */
    override fun onAllMarkedRead() {
        presenter.loadMessageList(false)
    }

    /** A notice was deleted. */
    override fun onMessageDeleted() {
        presenter.loadMessageList(false)
    }

    /** A notice was marked read. */
    override fun onMessageMarkedRead() {
        presenter.loadMessageList(false)
    }

    /**
     * Left empty: this screen reacts only through showMessages and the three action callbacks.
     */
    override fun hideLoading() {
    }

    override fun showEmptyView() {
    }

    override fun onMessagesRefreshed() {
    }

    override fun onMessageActionDone() {
    }
}
