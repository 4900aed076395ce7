/*
 * Shows the result of a medicine order payment whose outcome, order number and price arrive as
 * intent extras, and on failure lets the user pay again with WeChat or Alipay. initViews draws the
 * success or failure screen and wires its two buttons. The retry button opens a payment dialog
 * that sets payType and then calls loadOrderVersion. onStatusLoaded treats the reply data as a URL
 * and posts orderNo and payType to it with submitOrder, and onUpdateResult turns the order reply
 * into a WeChat PayReq or an Alipay PayTask run on a worker thread. The Alipay outcome comes back
 * through payHandler, which redraws the screen on success.
 */
package com.sellalin.user.ui.buymedical.ui

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alipay.sdk.app.PayTask
import com.google.gson.GsonBuilder
import com.sellalin.user.R
import com.sellalin.user.base.BasePresenterActivity
import com.sellalin.user.bean.Result
import com.sellalin.user.pay.PayResult
import com.sellalin.user.buymedical.order.StatusContract
import com.sellalin.user.buymedical.order.StatusPresenter
import com.sellalin.user.config.AppConstants
import com.sellalin.user.dialog.CustomDialog
import com.sellalin.user.network.ApiEndpoints
import com.sellalin.user.ui.account.drugorder.DrugOrderActivity
import com.sellalin.user.ui.account.drugorder.ImagePreViewActivity
import com.sellalin.user.util.ClickUtils
import com.sellalin.user.util.EventBusUtils
import com.sellalin.user.util.EventMessage
import com.sellalin.user.util.ToastUtil
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException
import org.json.JSONObject

class WxPayResultActivity : BasePresenterActivity<StatusPresenter>(), StatusContract.StatusView {
    /**
     * Filled from the reply data in onStatusLoaded and passed directly to submitOrder.
     */
    private var requestUrl: String? = null
    private var orderNo: String? = null
    private var wxApi: IWXAPI? = null
    private var price: String? = null
    private var payFlag = 1 //是否支付: 0:支付成功  其他:支付失败
    /**
     * Replaced as a whole on each onRemoveSuccess; every name becomes one entry of imageUrls.
     */
    private var prescriptionNames = mutableListOf<String>()
    private val imageUrls = mutableListOf<String>()
    /**
     * Set by the payment dialog and read by onStatusLoaded and onUpdateResult; any value other
     * than "wechat" takes the Alipay path.
     */
    private var payType = "wechat"

    @SuppressLint("SetTextI18n")
    override fun initViews() {
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true)
        // A missing extra defaults to 1, so the failure screen is shown.
        payFlag = intent.getIntExtra("payFlag", 1)
        orderNo = intent?.getStringExtra("orderNo")
        price = intent?.getStringExtra("price")

        findViewById<TextView>(R.id.tv_title).text = "支付结果"
        if (payFlag == 0) {
            findViewById<TextView>(R.id.tv_dec).text =
                "您已完成支付\n谢谢您对示例健康的支持！"
            // The prescription button is only visible to logged-in users, so a guest sees only the
            // order button.
            if (AppConstants.isLogged) {
                findViewById<TextView>(R.id.tv1).visibility = View.VISIBLE
            } else {
                findViewById<TextView>(R.id.tv1).visibility = View.GONE
            }

            findViewById<TextView>(R.id.tv1).text = "查看处方笺"
            findViewById<TextView>(R.id.tv2).text = "查看订单"
            findViewById<TextView>(R.id.tv_result).text = "支付成功"
            findViewById<ImageView>(R.id.icon_pay_result)
                .setImageResource(R.drawable.icon_wxpay_success)

            findViewById<TextView>(R.id.tv2).setOnClickListener {
                startActivity(
                    Intent(
                        this,
                        DrugOrderActivity::class.java
                    )
                )
            }

            findViewById<TextView>(R.id.tv1).setOnClickListener {
                // orderNo is passed as read from the intent and may be null if the extra was
                // missing.
                presenter.loadOrderPrescriptions(orderNo)
            }

        } else {
            findViewById<TextView>(R.id.tv_dec).text =
                "订单会为您保留24小时（从下单即日算起）\n24小时如果还未付款，系统将自动取消该订单\n谢谢您对示例健康的支持！"
            findViewById<TextView>(R.id.tv1).text = "查看订单"
            findViewById<TextView>(R.id.tv2).text = "重新支付"
            findViewById<TextView>(R.id.tv_result).text = "支付失败"
            findViewById<ImageView>(R.id.icon_pay_result)
                .setImageResource(R.drawable.icon_wxpay_fail)

            findViewById<TextView>(R.id.tv1).setOnClickListener {
                startActivity(
                    Intent(
                        this,
                        DrugOrderActivity::class.java
                    )
                )
            }

            findViewById<TextView>(R.id.tv2).setOnClickListener {
                // Reset on every tap, so a new dialog starts with payType set to WeChat whatever
                // the previous dialog chose.
                payType = "wechat"
                // A new dialog is built on each tap, and its listeners write to the shared payType
                // field.
                val dialog = CustomDialog(context, R.style.ActionSheetDialogStyle, R.layout.dialog_payment,"share")
                val tvPayPrice = dialog.findViewById<TextView>(R.id.tv_pay_price)
                val llWxPay = dialog.findViewById<LinearLayout>(R.id.ll_wx_pay)
                val ivWxPay = dialog.findViewById<ImageView>(R.id.iv_wx_pay)
                val llAliPay = dialog.findViewById<LinearLayout>(R.id.ll_ali_pay)
                val ivAliPay = dialog.findViewById<ImageView>(R.id.iv_aly_pay)
                val tvPay = dialog.findViewById<TextView>(R.id.tv_pay)
                // price comes straight from the intent and is shown unformatted.
                tvPayPrice.text = price
                llWxPay.setOnClickListener {
                    payType = "wechat"
                    ivWxPay.setImageResource(R.drawable.icon_press)
                    ivAliPay.setImageResource(R.drawable.icon_pay_nomarl)
                }
                llAliPay.setOnClickListener {
                    payType = "alipay"
                    ivWxPay.setImageResource(R.drawable.icon_pay_nomarl)
                    ivAliPay.setImageResource(R.drawable.icon_press)
                }

                tvPay.setOnClickListener {
                    // The installed-app check runs before the fast-click check, so a missing app
                    // shows its toast on every tap.
                    if("wechat" == payType){
                        if (!ClickUtils.isWxInstalled(context)) {
                            ToastUtil.showAppToast("请安装微信后支付!")
                            return@setOnClickListener
                        }
                    }else{
                        if (!ClickUtils.isAliInstalled(context)) {
                            ToastUtil.showAppToast("请安装支付宝后支付!")
                            return@setOnClickListener
                        }
                    }
                    // 如果重复点击，则不执行点击事件
                    if (ClickUtils.isFastClick(2000)) {
                        return@setOnClickListener
                    }
                    // The dialog closes before the pay chain starts, and payType is read later by
                    // onStatusLoaded and onUpdateResult.
                    dialog.dismiss()
                    presenter.loadOrderVersion()
                }
                dialog.show()
            }
        }

        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener { finish() }
        // Posted on every initViews call, for both the success and the failure screen.
        EventBusUtils.postEvent(EventMessage("isBACK", null, null))
    }

    override fun onStatusLoaded(result: Result<Any>?) {
        // A null result or null data gives a null URL, which is still handed to submitOrder.
        requestUrl = result?.data?.toString()
        val jsonObject = JSONObject()
        // A JSONException is only logged, so the body may lack orderNo or payType.
        try {
            jsonObject.put("orderNo", orderNo)
            jsonObject.put("payType", payType)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val content = jsonObject.toString()
        val body = content.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        presenter.submitOrder(requestUrl, body)
    }

    override fun onUpdateResult(o: Any?) {
        if("wechat" == payType){
            val req = PayReq()
            try {
                // Gson turns the untyped reply back into JSON text so JSONObject can read named
                // fields; disableHtmlEscaping keeps characters such as = and & in the values
                // unescaped.
                val gson = GsonBuilder().disableHtmlEscaping().create()
                val s = gson.toJson(o)
                val jsonObject = JSONObject(s)
                req.appId = jsonObject.getString("appId")
                req.partnerId = jsonObject.getString("partnerId")
                req.prepayId = jsonObject.getString("prepayId")
                // This field is a fixed constant rather than a value from the reply.
                req.packageValue = "Sign=WXPay"
                req.nonceStr = jsonObject.getString("nonceStr")
                req.sign = jsonObject.getString("sign")
                val priceMap: MutableMap<String, String> = HashMap()
                priceMap["orderNo"] = orderNo!!
                priceMap["price"] = price!!
                // extData carries orderNo and price as a JSON map alongside the request, for
                // example {"orderNo":"A1","price":"9.90"}.
                req.extData = gson.toJson(priceMap)
                req.timeStamp = jsonObject.getString("timeStamp")
            } catch (e: JSONException) {
                e.printStackTrace()
            } finally {
                // Because this is in finally, the request is sent and the activity closes whether
                // or not every field could be read.
                wxApi?.sendReq(req)
                finish()
            }
        }else{
            val gson = GsonBuilder().disableHtmlEscaping().create()
            val s = gson.toJson(o)
            var orderinfo: String? = null
            try {
                // If the key is missing, orderinfo stays null and is still passed to payV2.
                orderinfo = JSONObject(s).getString("orderinfo")
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            //拉起支付宝进行支付
            val payRunnable = Runnable {
                val payTask = PayTask(this)
                val result = payTask.payV2(orderinfo, true)
                result.toString()
                val message = Message()
                message.what = payMsgWhat
                // The result map goes through payHandler so that the views are only changed on the
                // thread that owns the handler.
                message.obj = result
                payHandler.sendMessage(message)
            }

            val payThread = Thread(payRunnable) //启动一个新线程调用支付接口
            payThread.start()
        }
    }

    override fun setContentLayout() {
        setContentView(R.layout.activity_wxpay_result)
    }

    override fun onRemoveSuccess(result: Result<Any>?) {
        // Data that is not a list gives an empty list, which leads to the toast below.
        prescriptionNames = (result?.data as? MutableList<String>) ?: mutableListOf()
        imageUrls.clear()
        prescriptionNames.forEach {
            imageUrls.add(ApiEndpoints.localFileProxyUrl + it)
        }

        // An empty list is treated as prescriptions still being generated, and no preview opens.
        if (imageUrls.size == 0) {
            ToastUtil.showAppToast("处方笺生成中,请稍后再试!")
            return
        }

        val intent = Intent().apply {
            setClass(this@WxPayResultActivity, ImagePreViewActivity::class.java)
            putStringArrayListExtra("images", ArrayList(imageUrls))
        }
        startActivity(intent)
    }

    override fun showStatusLoading() {
    }

    override fun showStatusUpdating() {
    }

    override fun onUpdateSuccess(result: Result<Any>?) {
    }

    override fun showRemoveLoading() {
    }

    /**
     * Tags the Alipay result message so handleMessage ignores any other message.
     */
    private val payMsgWhat = 1

    // 处理支付宝支付结果
    private val payHandler: Handler = @SuppressLint("HandlerLeak")
    /**
     * The no-argument Handler binds to the looper of the thread that creates the activity, so
     * handleMessage runs there.
     */
    object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == payMsgWhat) {
                // The payV2 result map is wrapped in PayResult, and only its result status decides
                // the branch.
                val resultMap = msg.obj as Map<String, String>
                val payResult = PayResult(resultMap)
                payResult.getResult()
                val resultStatus = payResult.getResultStatus()
                when {
                    // Status 9000 redraws the same state that initViews builds for payFlag 0 and
                    // rebinds both buttons to success actions.
                    TextUtils.equals(resultStatus, "9000") -> {
                        ToastUtil.showAppToast("支付成功")
                        findViewById<TextView>(R.id.tv_dec).text =
                            "您已完成支付\n谢谢您对示例健康的支持！"
                        if (AppConstants.isLogged) {
                            findViewById<TextView>(R.id.tv1).visibility = View.VISIBLE
                        } else {
                            findViewById<TextView>(R.id.tv1).visibility = View.GONE
                        }

                        findViewById<TextView>(R.id.tv1).text = "查看处方笺"
                        findViewById<TextView>(R.id.tv2).text = "查看订单"
                        findViewById<TextView>(R.id.tv_result).text = "支付成功"
                        findViewById<ImageView>(R.id.icon_pay_result)
                            .setImageResource(R.drawable.icon_wxpay_success)
                        findViewById<TextView>(R.id.tv2).setOnClickListener {
                            startActivity(Intent(context, DrugOrderActivity::class.java))
                        }
                        findViewById<TextView>(R.id.tv1).setOnClickListener {
                            presenter.loadOrderPrescriptions(orderNo)
                        }
                    }
                    else -> {
                        // Every other status only shows a toast, so the failure screen stays and
                        // the retry button keeps working.
                        when {
                            TextUtils.equals(resultStatus, "6001") -> {
                                ToastUtil.showAppToast("支付取消")
                            }
                            TextUtils.equals(resultStatus, "5000") -> {
                                ToastUtil.showAppToast("重复请求")
                            }
                            TextUtils.equals(resultStatus, "8000") -> {
                                ToastUtil.showAppToast("支付结果确认中")
                            }
                            else -> {
                                ToastUtil.showAppToast("支付失败")
                            }
                        }
                    }
                }
            }
        }
    }
}
