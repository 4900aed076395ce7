/*
 * Collects a feedback message and up to six pictures, uploads each picture as soon as it is
 * picked, and then submits the text together with the uploaded picture URLs. Pictures chosen in
 * the PictureSelector gallery come back in onActivityResult, and each one goes to uploadFile as
 * its own multipart request. On success, the returned URL is stored in fileList as a type "0"
 * entry, and a type "1" add tile is kept at the end while there are fewer than six images.
 * fileList backs the three-column grid adapter, and every change to it is followed by
 * notifyDataSetChanged. initViews must create fileList and the adapter before any picture is
 * chosen, because the upload callback dereferences both.
 */
package com.sellalin.user.ui.vip

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONObject
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.sellalin.user.R
import com.sellalin.user.base.BasePresenterActivity
import com.sellalin.user.bean.ImageInfo
import com.sellalin.user.bean.Result
import com.sellalin.user.network.ApiClient
import com.sellalin.user.ui.vip.adapter.SuggestionImageAdapter
import com.sellalin.user.ui.vip.bean.SuggestionBean
import com.sellalin.user.ui.vip.contract.UploadContract
import com.sellalin.user.ui.vip.presenter.UploadPresenter
import com.sellalin.user.util.ClickUtils
import com.sellalin.user.util.ToastUtil
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SuggestionsActivity : BasePresenterActivity<UploadPresenter>(), UploadContract.UploadView {

    /**
     * Grid items shown by adapter: type "1" is the add tile with an empty URL, and type "0" holds
     * an uploaded image URL.
     */
    private var fileList: MutableList<SuggestionBean>? = null
    /**
     * Rebuilt on each submit from the type "0" entries of fileList.
     */
    private var urlList: MutableList<String>? = null
    private lateinit var adapter: SuggestionImageAdapter
    /**
     * fileList still holds the add tile, hence the +1. With only the tile (size 1) up to 6 can be
     * picked; with 3 images plus the tile (size 4) up to 3 can be picked.
     */
    private fun openImageChooserActivity() {
        // 最多6张图片，列表中包含一个添加占位项
        val maxCount = 6 - fileList!!.size + 1

        // Request code 188 is the one onActivityResult checks, so results from this gallery and
        // from the camera share the same upload path.
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .maxSelectNum(maxCount)
            .isCamera(false)
            .previewImage(true)
            .enableCrop(false)
            .circleDimmedLayer(true)
            .showCropGrid(false)
            .selectionMode(2)
            .compress(true)
            .withAspectRatio(3, 4)
            .forResult(188) //结果回调onActivityResult

    }
    private fun takeCamera() {
        PictureSelector.create(this)
            .openCamera(PictureMimeType.ofImage())
            .previewImage(true)
            .enableCrop(true)
            .circleDimmedLayer(false)
            .compress(true)
            .forResult(188)
    }
    /**
     * Empty paths are skipped. Otherwise the file is sent as form part "file" under a fixed file
     * name, and the loading indicator stays up until either callback runs.
     */
    private fun uploadFile(url: String) {
        if (!TextUtils.isEmpty(url)) {
            var file : File = File(url)
            var file_body : RequestBody = RequestBody.create("image/png".toMediaTypeOrNull(), file)
            val body = MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", "PhotoFile.jpg",file_body)
                .build()
            val call = ApiClient.getApiService().uploadPicture(body)
            showLoading2()
            call.enqueue(object : Callback<Result<ImageInfo>> {
                @SuppressLint("SetTextI18n")
                override fun onResponse(call: Call<Result<ImageInfo>>, response: Response<Result<ImageInfo>>) {
                    dismissLoading2()
                    response.body().toString()
                    if (response.code() == 200) {
                        if (!TextUtils.isEmpty(response.body().toString())) {
                            if (!TextUtils.isEmpty(response.body()?.data?.url)) {
                                // Drops the last entry, which is the add tile while fewer than six
                                // images exist. The new image then takes that slot, for example
                                // [img, tile] becomes [img, img2, tile].
                                fileList?.remove(fileList?.get(fileList!!.size-1))
                                fileList?.add(SuggestionBean("0",response.body()!!.data.url))
                                // The count is set before the tile is re-added, so it equals the
                                // number of images.
                                findViewById<TextView>(R.id.tv_pic_num).text = fileList?.size.toString() + "/6"
                                // After the sixth image no tile is appended, so the chooser can no
                                // longer be opened from the grid.
                                if(fileList!!.size < 6) {
                                    fileList?.add(SuggestionBean("1",""))
                                }
                                adapter.notifyDataSetChanged()
                            }
                        }
                    }
                }
                // On failure fileList is left unchanged, so the tile and the counter stay as they
                // were.
                override fun onFailure(call: Call<Result<ImageInfo>>, t: Throwable) {
                    dismissLoading2()
                    showToast(context.resources.getString(R.string.connect_error))
                }
            })
        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Each selected path is uploaded separately, so several requests can be in flight at once
        // and their responses may return in any order. When offline, one toast is shown per
        // picture.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 188) {
                val selectList = PictureSelector.obtainMultipleResult(data)
                if (selectList != null) {
                    for (i in selectList.indices) {
                        selectList[i].path
                        if (ClickUtils.isNetworkConnected(context)) {
                            val path = selectList[i].path
                            uploadFile(path)
                        } else {
                            showToast(context.resources.getString(R.string.connect_error))
                        }
                    }
                }
            }
        }
    }

    override fun setContentLayout() {
        setContentView(R.layout.activity_suggestions)
    }

    @SuppressLint("SetTextI18n")
    override fun initViews() {
        findViewById<TextView>(R.id.tv_title).text = "意见反馈"
        findViewById<RelativeLayout>(R.id.rl_save).visibility = View.VISIBLE
        findViewById<TextView>(R.id.tv_save).text = "提交"

        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.tv_save).setOnClickListener {
            // Pictures are optional, but empty text blocks the submit.
            if(TextUtils.isEmpty(findViewById<EditText>(R.id.et_word).text)) {
                ToastUtil.showAppToast("请先填写您的问题和意见")
            }else {
                // Clearing first keeps repeated taps from sending duplicate URLs.
                urlList?.clear()
                fileList?.forEach{
                    if(it.type == "0") {
                        urlList?.add(it.stringUrl)
                    }
                }
                // The body is {"content", "phoneType", "pictureList"}, where pictureList holds the
                // URLs collected from the type "0" entries.
                val jsonObject = JSONObject()
                try {
                    jsonObject.put("content", findViewById<EditText>(R.id.et_word).text.toString())
                    jsonObject.put("phoneType", 1)
                    jsonObject.put("pictureList",urlList)
                } catch (a: JSONException){
                    a.printStackTrace()
                }
                val json = jsonObject.toString()
                @Suppress("NAME_SHADOWING")
                val body = json
                    .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                // The outcome returns through onUploadSuccess or onUploadError.
                presenter.submitFeedback(body)
            }
        }
        findViewById<TextView>(R.id.tv_phone).setOnClickListener {
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:"+"400-123-4567")
            startActivity(intent)
        }
        findViewById<TextView>(R.id.tv_jb_phone).setOnClickListener {
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:"+"400-123-4567")
            startActivity(intent)
        }
        // The adapter is given fileList, so every later edit to fileList in this class is followed
        // by notifyDataSetChanged.
        fileList = ArrayList()
        urlList = ArrayList()
        adapter = SuggestionImageAdapter(R.layout.suggest_item,fileList)
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.setLayoutManager(GridLayoutManager(this,3))
        recyclerView.setAdapter(adapter)
        // The list is empty at this point, so the grid always starts with a single add tile.
        if(fileList!!.size < 6) {
            fileList?.add(SuggestionBean("1",""))
        }
        adapter.notifyDataSetChanged()
        // Removes the tapped entry, then appends a tile if none is left. For example, six images
        // with no tile, minus one, becomes five images plus a tile.
        adapter.setOnItemChildClickListener { _, _, position ->
            fileList?.removeAt(position)
            adapter.notifyDataSetChanged()
            if(fileList!!.size < 6) {
                if(fileList!!.size > 0) {
                    var hasPlaceholder = false
                    fileList?.forEach{
                        if(it.type == "1") {
                            hasPlaceholder = true
                        }
                    }
                    if(!hasPlaceholder) {
                        fileList?.add(SuggestionBean("1",""))
                    }
                }else {
                    fileList?.add(SuggestionBean("1",""))
                }
            }
            // Subtracts one for the tile. In the example above the size is 6, so the label shows
            // 5/6.
            findViewById<TextView>(R.id.tv_pic_num).text = (fileList!!.size-1).toString() + "/6"
        }
        // Only the add tile opens the chooser; taps on image items do nothing here.
        adapter.setOnItemClickListener { _, _, position ->
            val type = fileList?.get(position)?.type
            if(type == "1") {
                openImageChooserActivity()
            }
        }
        findViewById<EditText>(R.id.et_word).addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
            override fun afterTextChanged(s: Editable) {
                // Only shows the character count against 500; it does not limit the input.
                findViewById<TextView>(R.id.tv_word_num).text = s.toString().length.toString() + "/500"
            }
        })

    }

    /**
     * Called after the feedback is submitted successfully; it shows a thank-you toast and closes
     * the screen.
     */
    override fun onUploadSuccess() {
        ToastUtil.showAppToast("我们很重视您的反馈，感谢您的支持")
        finish()
    }

    override fun onUploadError() {
    }
}
