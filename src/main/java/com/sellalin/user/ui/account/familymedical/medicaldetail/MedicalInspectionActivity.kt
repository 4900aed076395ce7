/*
 * Lets the user write an inspection or test note for a medical record archive entry, attach
 * images, and save it as a new inspection or an update to an existing one. Images live in fileList
 * as SuggestionBean tiles: type "0" holds an uploaded image URL, and type "1" is the add tile,
 * which the code keeps at the end while the list has fewer than 200 entries. A gallery pick
 * returns in onActivityResult, which uploads each file. Each successful upload replaces the add
 * tile with the new image and appends a fresh add tile. Saving, from the save button or from the
 * dialog shown on back, rebuilds urlList from the type "0" tiles and posts JSON through
 * MedicalDetailPresenter. The screen closes only when the presenter reports success, and onDestroy
 * detaches the presenter and cancels uploads still running.
 */
package com.sellalin.user.ui.account.familymedical.medicaldetail

import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.fastjson.JSONException
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.sellalin.user.R
import com.sellalin.user.base.BasePresenterActivity
import com.sellalin.user.bean.ImageInfo
import com.sellalin.user.bean.Result
import com.sellalin.user.dialog.CustomDialog
import com.sellalin.user.network.ApiClient
import com.sellalin.user.ui.account.drugorder.ImagePreViewActivity
import com.sellalin.user.ui.account.familymedical.adapter.PhotoAdapter2
import com.sellalin.user.ui.account.familymedical.bean.MedicalInfoBean
import com.sellalin.user.ui.account.familymedical.medicaldetail.mvp.MedicalDetailContract
import com.sellalin.user.ui.account.familymedical.medicaldetail.mvp.MedicalDetailPresenter
import com.sellalin.user.ui.vip.bean.SuggestionBean
import com.sellalin.user.ui.vip.contract.UploadContract
import com.sellalin.user.ui.vip.presenter.UploadPresenter
import com.sellalin.user.util.ClickUtils
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File

class MedicalInspectionActivity : BasePresenterActivity<UploadPresenter?>(), UploadContract.UploadView,
    MedicalDetailContract.MedicalDetailView {
    /**
     * Backing list of the photo grid, shared with PhotoAdapter2, so every change here must be
     * followed by notifyDataSetChanged.
     */
    private var fileList: MutableList<SuggestionBean?>? = null
    /**
     * Derived from fileList before each save or preview and cleared first, so it never carries
     * stale URLs between calls.
     */
    private var urlList: MutableList<String>? = null
    private lateinit var adapter: PhotoAdapter2
    private var medicalRecordArchiveInfoId: String? = null
    /**
     * Id of an existing inspection; empty or null means the screen creates a new one.
     */
    private var id: String? = null
    private var diagnosis: String? = null
    private var illnessState: String? = null
    private var basicIllnessList: ArrayList<SuggestionBean?>? = null
    /**
     * Separate from the generic upload presenter of the base class; it is attached only just
     * before a save or update request.
     */
    private val presenter = MedicalDetailPresenter()
    /**
     * Every enqueued upload is kept so onDestroy can cancel the ones still pending.
     */
    private val uploadCalls = ArrayList<Call<Result<ImageInfo>>>()

    override fun setContentLayout() {
        setContentView(R.layout.activity_medical_inspection)
    }

    @SuppressLint("SetTextI18n")
    override fun initViews() {
        val tvTitle: TextView = findViewById(R.id.tv_title)
        tvTitle.text = "检查/检验"
        val rlSave: RelativeLayout = findViewById(R.id.rl_save)
        rlSave.visibility = View.VISIBLE
        val tvSave: TextView = findViewById(R.id.tv_save)
        tvSave.text = "保存"
        fileList = ArrayList<SuggestionBean?>()
        urlList = ArrayList()
        medicalRecordArchiveInfoId = intent.getStringExtra("medicalRecordArchiveInfoId")
        // Items passed in under mBasicIllnessList are copied into the grid as-is below, and the
        // empty-state add button is hidden when there are any.
        basicIllnessList = intent.getParcelableArrayListExtra<SuggestionBean?>("mBasicIllnessList")
        id = intent.getStringExtra("id")
        diagnosis = intent.getStringExtra("diagnosis")
        illnessState= intent.getStringExtra("illnessState")
        val edJcJy: EditText = findViewById(R.id.ed_jc_jy)
       // Pre-fills the note with the illnessState extra, so reopening an entry shows its current
       // text.
       edJcJy.setText(illnessState);
        if (basicIllnessList != null) {
            if (basicIllnessList!!.size > 0) {
                val rcDepiction: RecyclerView = findViewById(R.id.rc_depiction)
                rcDepiction.visibility = View.VISIBLE
                val llAddBq: LinearLayout = findViewById(R.id.ll_add_bq)
                llAddBq.visibility = View.GONE
                fileList!!.addAll(basicIllnessList!!)

            }
        }

        val llBack: LinearLayout = findViewById(R.id.ll_back)
        llBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val text = edJcJy.getText()
                // Asks before leaving only when there is something to lose: non-empty text or at
                // least one uploaded image tile. A grid holding just the add tile leaves at once.
                if (!TextUtils.isEmpty(text) || fileList!!.any { it?.type == "0" }) {
                    val dialogNew = CustomDialog(context, R.style.DialogNoTitleStyleTranslucentBg, R.layout.dialog_ty)
                    val tvCancel = dialogNew.findViewById<TextView>(R.id.tv_cancel)
                    val tvConfirm = dialogNew.findViewById<TextView>(R.id.tv_confirm)
                    val tvContent = dialogNew.findViewById<TextView>(R.id.tv_content)
                    tvContent.text = "是否保存编辑内容？"
                    // Cancel discards the edits and closes the screen without any request.
                    tvCancel.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            hideKeyboard(context, tvTitle)
                            dialogNew.dismiss()
                            finish()
                        }
                    })
                    tvConfirm.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            // Same payload as the save button: uploaded URLs are collected only
                            // from tiles of type "0", so the add tile never reaches the server.
                            urlList?.clear()
                            if (fileList != null) {
                                for (bean in fileList!!) {
                                    if (bean?.type == "0") {
                                        urlList?.add(bean.stringUrl)
                                    }
                                }
                            }
                            val jsonObject = JSONObject()

                            try {
                                jsonObject.put("inspection", edJcJy.text.toString())
                                // With no id this is a new record: inspectionId is 0 and
                                // saveInspection is called. With an id, that id is sent and
                                // updateInspection is called.
                                if (TextUtils.isEmpty(id)) {
                                    jsonObject.put("inspectionId", 0)
                                } else {
                                    jsonObject.put("inspectionId", id)
                                }
                                jsonObject.put("medicalRecordArchiveInfoId", medicalRecordArchiveInfoId)
                                jsonObject.put("pictures", urlList)
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }

                            val requestData =
                                jsonObject.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                            presenter.attachView(this@MedicalInspectionActivity)
                            if (TextUtils.isEmpty(id)) {
                                presenter.saveInspection(requestData)
                            } else {
                                presenter.updateInspection(requestData)
                            }
                            // Only the dialog is closed here. The screen closes in
                            // onInspectionSaved or onInspectionUpdated, so after a failed request
                            // the user stays on the form.
                            dialogNew.dismiss()
                        }
                    })
                    dialogNew.show()
                    return
                }
                hideKeyboard(context, tvTitle)
                finish()
            }
        })
        tvSave.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Rebuilds the URL list first, because the emptiness check below depends on it.
                urlList?.clear()
                if (fileList != null) {
                    for (bean in fileList!!) {
                        if (bean?.type == "0") {
                            urlList?.add(bean.stringUrl)
                        }
                    }
                }
                val text = edJcJy.getText()
                // With no text and no images, nothing is sent and the screen just closes.
                if (TextUtils.isEmpty(text) && urlList!!.size == 0) {
                    finish()
                    return
                }
                val jsonObject = JSONObject()

                try {
                    // Payload fields are inspection text, inspectionId (0 for a new record),
                    // medicalRecordArchiveInfoId and the pictures URL list.
                    jsonObject.put("inspection", edJcJy.text.toString())
                    if (TextUtils.isEmpty(id)) {
                        jsonObject.put("inspectionId", 0)
                    } else {
                        jsonObject.put("inspectionId", id)
                    }
                    jsonObject.put("medicalRecordArchiveInfoId", medicalRecordArchiveInfoId)
                    jsonObject.put("pictures", urlList)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                val requestData =
                    jsonObject.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                presenter.attachView(this@MedicalInspectionActivity)
                // No finish here; the screen closes in onInspectionSaved or onInspectionUpdated
                // once the presenter reports success.
                if (TextUtils.isEmpty(id)) {
                    presenter.saveInspection(requestData)
                } else {
                    presenter.updateInspection(requestData)
                }
            }
        })

        adapter = PhotoAdapter2(R.layout.suggest_item, fileList)
        val rcImgList: RecyclerView = findViewById(R.id.rc_depiction)
        // Three tiles per row.
        rcImgList.layoutManager= GridLayoutManager(this,3)
        rcImgList.adapter = adapter
        // 200 is the grid cap: the add tile is appended only while the list is below it, and the
        // same check is repeated after each delete and upload.
        if (fileList!!.size < 200) {
            fileList!!.add(SuggestionBean("1", ""))
        }
        adapter.notifyDataSetChanged()
        adapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            // A child click is the delete control on a tile, so position i is removed from
            // fileList directly. The rest of the method restores the add tile and the empty state.
            override fun onItemChildClick(quickAdapter: BaseQuickAdapter<*, *>?, view: View?, i: Int) {
                if (fileList != null) {
                    fileList!!.removeAt(i)
                }
                if (fileList?.size!! < 200) {
                    if (fileList?.size!! > 0) {
                        var flag = false
                        if (fileList != null) {
                            for (bean in fileList!!) {
                                if (bean?.type == "1") {
                                    flag = true
                                }
                                // The visibility check runs inside the loop, so it is set once per
                                // remaining tile. The result depends only on the size: for
                                // example, deleting image A from [A, add] leaves [add], size 1,
                                // which hides the grid and shows the large add button.
                                if (fileList?.size!! == 1) {
                                    val rcDepiction: RecyclerView = findViewById(R.id.rc_depiction)
                                    rcDepiction.visibility = View.GONE
                                    val llAddBq: LinearLayout = findViewById(R.id.ll_add_bq)
                                    llAddBq.visibility = View.VISIBLE
                                } else {
                                    val rcDepiction: RecyclerView = findViewById(R.id.rc_depiction)
                                    rcDepiction.visibility = View.VISIBLE
                                    val llAddBq: LinearLayout = findViewById(R.id.ll_add_bq)
                                    llAddBq.visibility = View.GONE
                                }
                            }
                        }
                        // If the deleted tile was the add tile itself, no type "1" tile remains,
                        // so a new one is appended to keep the grid usable.
                        if (!flag) {
                            fileList?.add(SuggestionBean("1", ""))
                        }
                    } else {
                        // Deleting the only tile leaves an empty list, so the add tile is put
                        // back.
                        fileList?.add(SuggestionBean("1", ""))
                    }
                }
                adapter.notifyDataSetChanged()
            }
        })
        adapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(quickAdapter: BaseQuickAdapter<*, *>?, view: View?, i: Int) {
                val aSuggestionBean = fileList?.get(i)

                // Tapping the add tile opens the picker. Tapping an image opens the preview of all
                // uploaded images.
                if (aSuggestionBean?.type == "1") {
                    openImageChooserActivity()
                } else {
                    urlList?.clear()
                    if (fileList != null) {
                        for (bean in fileList!!) {
                            if (bean?.type == "0") {
                                urlList?.add(bean.stringUrl)
                            }
                        }
                    }
                    // Image tiles come before the add tile, so fileList position i is also the
                    // index of that image in urlList.
                    val intent = Intent(context, ImagePreViewActivity::class.java as Class<*>)
                    intent.putStringArrayListExtra("images", urlList as ArrayList<String>)
                    intent.putExtra("position", i)
                    intent.putExtra("flag", "look")
                    context.startActivity(intent)
                }
            }
        })
        // Empty-state button, shown instead of the grid when it holds only the add tile. It opens
        // the same picker.
        val llAddBq: LinearLayout = findViewById(R.id.ll_add_bq)
        llAddBq.setOnClickListener {
            openImageChooserActivity()
        }
    }

    /**
     * The selection result comes back in onActivityResult under request code
     * PictureConfig.CHOOSE_REQUEST.
     */
    private fun openImageChooserActivity() {
        // Gallery only, without a camera entry, with multiple selection of up to 9 compressed
        // images per pick and no crop.
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .isCamera(false)
            .previewImage(true)
            .maxSelectNum(9)
            .enableCrop(false)
            .circleDimmedLayer(true)
            .showCropGrid(false)
            .selectionMode(PictureConfig.MULTIPLE)
            .compress(true)
            .withAspectRatio(3, 4)
            .forResult(PictureConfig.CHOOSE_REQUEST)
    }

    /**
     * Camera capture with cropping. Its result uses the same request code as the gallery, so
     * onActivityResult uploads it the same way.
     */
    private fun takeCamera() {
        PictureSelector.create(this)
            .openCamera(PictureMimeType.ofImage())
            .previewImage(true)
            .enableCrop(true)
            .circleDimmedLayer(false)
            .compress(true)
            .forResult(PictureConfig.CHOOSE_REQUEST)
    }

    /**
     * These callbacks are required by the two view contracts but do nothing here, so loading
     * states and unrelated results show no UI on this screen.
     */
    override fun onMedicationSaved(data: Any?) {

    }

    override fun onUploadError() {
    }

    /**
     * A new inspection was stored, so the form is done.
     */
    override fun onInspectionSaved(data: Any?) {
        finish()
    }

    override fun showSaveInspectionLoading() {
    }

    /**
     * An existing inspection was updated, so the form is done.
     */
    override fun onInspectionUpdated(data: Any?) {
        finish()
    }

    override fun showUpdateInspectionLoading() {
    }

    override fun onDeleteSuccess(data: Any?) {
    }

    override fun showDeleteLoading() {
    }

    override fun onDetailLoaded(medicalInfoBean: MedicalInfoBean?) {
    }

    override fun showDetailLoading() {
    }

    override fun onIllnessStateSaved(data: Any?) {
    }

    override fun showSaveIllnessStateLoading() {
    }

    override fun onUpdateSuccess(data: Any?) {
    }

    override fun showUpdateLoading() {
    }

    override fun showUpdateMedicationLoading() {
    }

    override fun onMedicationUpdated(data: Any?) {
    }

    override fun onUploadSuccess() {
    }

    override fun onIllnessStateUpdated(data: Any?) {
    }

    override fun showUpdateIllnessStateLoading() {
    }

    override fun showSaveMedicationLoading() {
    }

    private fun uploadFile(path: String) {
        // Empty paths are skipped without a request or loading indicator.
        if (TextUtils.isEmpty(path)) {
            return
        }
        val file = File(path)
        val MEDIA_TYPE_JPEG: MediaType? = "image/png".toMediaTypeOrNull()
        // Sends the image as multipart form field "file" with a fixed file name; the server
        // returns the stored URL in data.url.
        val image = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("file", "PhotoFile.jpg", file.asRequestBody(MEDIA_TYPE_JPEG))
            .build()
        val call: Call<Result<ImageInfo>> = ApiClient.getService1().uploadPicture(image)
        uploadCalls.add(call)
        // Shown once per upload and dismissed in each callback, so a multi-image pick opens and
        // closes it once for every file.
        showLoading2()

        call.enqueue(object : Callback<Result<ImageInfo>> {

            override fun onFailure(call: Call<Result<ImageInfo>>, t: Throwable) {
                // A call canceled in onDestroy also lands here. Returning early avoids touching
                // the screen that is being destroyed.
                if (call.isCanceled) return
                dismissLoading2()
                showToast(context.resources.getString(R.string.connect_error))
            }


            @SuppressLint("SetTextI18n")
            override fun onResponse(call: Call<Result<ImageInfo>>, response: Response<Result<ImageInfo>>) {
                dismissLoading2()
                response.body().toString()

                // Only HTTP 200 changes the grid. Other codes just drop the loading indicator.
                if (response.code() == 200) {
                    if (fileList != null && !TextUtils.isEmpty(response.body()?.data?.url)) {
                        // The last entry is taken to be the add tile and removed before the new
                        // image goes in. For example, [A, add] becomes [A], then [A, B], then [A,
                        // B, add].
                        val aNull = fileList!![fileList!!.size - 1]
                        fileList!!.remove(aNull)
                    }

                    // The next check on the URL is the one that decides whether a tile is added.
                    if (!TextUtils.isEmpty(response.body().toString())) {
                        val s = response.body()?.data?.url
                        if (!TextUtils.isEmpty(s)) {
                            // The first successful upload switches from the empty-state button to
                            // the grid.
                            val rcDepiction: RecyclerView = findViewById(R.id.rc_depiction)
                            rcDepiction.visibility = View.VISIBLE
                            val llAddBq: LinearLayout = findViewById(R.id.ll_add_bq)
                            llAddBq.visibility = View.GONE
                            if (fileList != null) {
                                fileList!!.add(SuggestionBean("0", s!!))
                            }
                            // Re-appends the add tile at the end while below the 200 cap, keeping
                            // it last for the preview index mapping.
                            if (fileList?.size!! < 200) {
                                fileList?.add(SuggestionBean("1", ""))
                            }

                            adapter.notifyDataSetChanged()
                        }
                    }
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A canceled pick returns a result other than RESULT_OK and is ignored.
        if (resultCode != RESULT_OK) {
            return
        } else {
            when (requestCode) {
                PictureConfig.CHOOSE_REQUEST -> {
                    //返回参数
                    val mediaList: List<LocalMedia>? = PictureSelector.obtainMultipleResult(data)
                    if (mediaList != null) {
                        val size = mediaList.size
                        var index = 0
                        while (index < size) {
                            mediaList[index].path
                            // Connectivity is checked per item, so an offline pick of three images
                            // shows the error toast three times and uploads nothing.
                            if (!ClickUtils.isNetworkConnected(context)) {
                                showToast(context.resources.getString(R.string.connect_error))
                            } else {
                                // Uploads run in parallel. Each response appends its own tile when
                                // it arrives, so tiles follow the order in which the responses
                                // come back.
                                uploadFile(mediaList[index].path)
                            }

                            ++index
                        }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching stops presenter callbacks from reaching this finished screen, for example a
        // save response arriving after the user leaves.
        presenter.detachView()
        // Canceling makes pending uploads end in onFailure, where the isCanceled check skips all
        // UI work.
        for (c in uploadCalls) c.cancel()
    }

    }
