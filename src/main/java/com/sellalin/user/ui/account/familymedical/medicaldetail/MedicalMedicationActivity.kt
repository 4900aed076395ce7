/*
 * Lets the user edit a medication note and attach images for a medical record archive, then sends
 * both to the server as one JSON body. mFileList drives the image grid through BqMsAdapter:
 * entries of type "0" hold uploaded image URLs, and a type "1" entry at the end acts as the add
 * tile. Picked images come back through onActivityResult, and uploadFile uploads each one. Each
 * successful upload moves the add tile behind the new image. Saving gathers the type "0" URLs into
 * urlList and calls saveMedication or updateMedication depending on whether id is empty, and the
 * presenter's success callbacks then close the screen.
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
import com.chad.library.adapter.base.BaseViewHolder
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import com.sellalin.user.R
import com.sellalin.user.base.BasePresenterActivity
import com.sellalin.user.bean.ImageInfo
import com.sellalin.user.bean.Result
import com.sellalin.user.dialog.CustomDialog
import com.sellalin.user.network.ApiClient
import com.sellalin.user.ui.account.drugorder.ImagePreViewActivity
import com.sellalin.user.ui.account.familymedical.adapter.BqMsAdapter
import com.sellalin.user.ui.account.familymedical.bean.MedicalInfoBean
import com.sellalin.user.ui.account.familymedical.medicaldetail.mvp.MedicalDetailContract
import com.sellalin.user.ui.account.familymedical.medicaldetail.mvp.MedicalDetailPresenter
import com.sellalin.user.ui.vip.bean.SuggestionBean
import com.sellalin.user.ui.vip.contract.UploadContract
import com.sellalin.user.ui.vip.presenter.UploadPresenter
import com.sellalin.user.util.ClickUtils
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File

/**
 * Acts as the view for two presenters: UploadPresenter through the base class, and
 * mMedicalDetailPresenter, which this activity owns, attaches before each save request and
 * detaches in onDestroy.
 */
class MedicalMedicationActivity :
    BasePresenterActivity<UploadPresenter>(), UploadContract.UploadView, MedicalDetailContract.MedicalDetailView{

    /**
     * Archive record this medication belongs to. It is read from the intent and sent unchanged as
     * medicalRecordArchiveInfoId in every save body.
     */
    private var medicalRecordArchiveInfoId: String? = null
    /**
     * Backing list of the image grid, handed to madapter, and every change to it here is followed
     * by notifyDataSetChanged. Type "0" entries carry an uploaded URL in stringUrl, and type "1"
     * is the add tile.
     */
    private  var mFileList: MutableList<SuggestionBean?>?=null
    private lateinit var madapter: BqMsAdapter
    /**
     * Images passed in by the caller. They are used only once, to seed mFileList in initViews.
     */
    private var mFlowerConfigList: ArrayList<SuggestionBean>? = null
    /**
     * Scratch list cleared and refilled from the type "0" entries of mFileList before each save or
     * preview.
     */
    private var urlList: MutableList<String>? = null
    /**
     * Existing medication id from the intent. Null or empty means a new record, sent through
     * saveMedication with medicationId 0. Any other value is sent back as medicationId through
     * updateMedication.
     */
    private var id: String? = null
    /**
     * Text prefilled into the ed_yy_qk field when the screen opens.
     */
    private var illnessState: String? = null
    private var diagnosis: String? = null
    private val mMedicalDetailPresenter = MedicalDetailPresenter()
    /**
     * Every upload call started by uploadFile, kept so onDestroy can cancel the ones still
     * running.
     */
    private val uploadCalls = ArrayList<Call<Result<ImageInfo>>>()
    override fun setContentLayout() {
        setContentView(R.layout.activity_medical_medication)
    }

    /**
     * Reads the intent extras, seeds the grid, and wires the back, save, grid and empty-state
     * handlers. The add tile is appended after the adapter is set, and notifyDataSetChanged makes
     * it show.
     */
    @SuppressLint("SetTextI18n")
    override fun initViews() {
        findViewById<TextView>(R.id.tv_title).text = "用药情况"
        findViewById<RelativeLayout>(R.id.rl_save).visibility = View.VISIBLE

        findViewById<TextView>(R.id.tv_save).text = "保存"
        mFileList = ArrayList()
        urlList = ArrayList()
        medicalRecordArchiveInfoId = intent.getStringExtra("medicalRecordArchiveInfoId")

        mFlowerConfigList =
            intent.getParcelableArrayListExtra("mBasicIllnessList")
        id =
            intent.getStringExtra("id")
        diagnosis = intent.getStringExtra("diagnosis")
        illnessState = intent.getStringExtra("illnessState")
        findViewById<EditText>(R.id.ed_yy_qk).setText(illnessState)
        // Seeded images switch the screen from the empty-state add button ll_add_bq to the grid.
        if (mFlowerConfigList != null) {
            if (mFlowerConfigList!!.size > 0) {
                findViewById<RecyclerView>(R.id.rc_depiction).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_add_bq).visibility = View.GONE
                mFileList!!.addAll(mFlowerConfigList!!)
            }
        }
        findViewById<LinearLayout>(R.id.ll_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Leaves without prompting when the text is empty and no image has been uploaded.
                // Otherwise it asks whether to save. Cancel discards the edits, and confirm sends
                // the same body as the save button.
                if (TextUtils.isEmpty(findViewById<EditText>(R.id.ed_yy_qk).text)
                    && mFileList!!.none { it?.type == "0" }){
                    hideKeyboard(context, findViewById<TextView>(R.id.tv_title))
                    finish()
                }else{
                    val dialog = CustomDialog(
                        context, R.style.DialogNoTitleStyleTranslucentBg,
                        R.layout.dialog_ty
                    )
                    val tvCancel = dialog.findViewById<TextView>(R.id.tv_cancel)
                    val tvConfirm = dialog.findViewById<TextView>(R.id.tv_confirm)
                    val tvContent = dialog.findViewById<TextView>(R.id.tv_content)
                    tvContent.text = "是否保存编辑内容？"
                    tvCancel.setOnClickListener{
                        hideKeyboard(context, findViewById<TextView>(R.id.tv_title))
                        dialog.dismiss()
                        finish()
                    }
                    tvConfirm.setOnClickListener {
                        urlList?.clear()
                        if (mFileList?.isNotEmpty() == true) {
                            for (info in mFileList!!) {
                                if (info?.type == "0") {
                                    urlList?.add(info.stringUrl)
                                }
                            }
                        }
                        val jsonObject = JSONObject()
                        try {
                            jsonObject.put("medication", findViewById<EditText>(R.id.ed_yy_qk).text.toString())
                            // An empty id sends medicationId 0 through saveMedication. A known id
                            // is sent back as medicationId through updateMedication. The same
                            // choice is made in the save handler.
                            if (TextUtils.isEmpty(id)){
                                jsonObject.put("medicationId",0)
                            }else{
                                jsonObject.put("medicationId",id)
                            }

                            jsonObject.put("medicalRecordArchiveInfoId", medicalRecordArchiveInfoId)
                            jsonObject.put("pictures", urlList)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }

                        val json = jsonObject.toString()
                        val requestBody: RequestBody = json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                        jsonObject.toString()
                        mMedicalDetailPresenter.attachView(this@MedicalMedicationActivity)
                        if (TextUtils.isEmpty(id)){
                            mMedicalDetailPresenter.saveMedication(requestBody)
                        }else{
                            mMedicalDetailPresenter.updateMedication(requestBody)
                        }
                        // The dialog closes as soon as the request is sent. The activity itself
                        // finishes only when the presenter reports success through
                        // onMedicationSaved or onMedicationUpdated.
                        dialog.dismiss()
                    }
                    dialog.show()
                }
            }
        })
        // Unlike the back button, saving with empty text and no uploaded image closes the screen
        // without sending any request. Otherwise the screen stays open until a success callback
        // calls finish.
        findViewById<TextView>(R.id.tv_save).setOnClickListener {
            urlList?.clear()
            if (mFileList?.isNotEmpty() == true) {
                for (info in mFileList!!) {
                    if (info?.type == "0") {
                        urlList?.add(info.stringUrl)
                    }
                }
            }
           if (TextUtils.isEmpty(findViewById<EditText>(R.id.ed_yy_qk).text) &&
                urlList!!.size == 0) {
               finish()
           }else{
               // For a new record with text "A" and one uploaded URL U, the body holds medication
               // "A", medicationId 0, the archive id and pictures ["U"].
               val jsonObject = JSONObject()
               try {
                   jsonObject.put("medication", findViewById<EditText>(R.id.ed_yy_qk).text.toString())
                   if (TextUtils.isEmpty(id)){
                       jsonObject.put("medicationId",0)
                   }else{
                       jsonObject.put("medicationId",id)
                   }

                   jsonObject.put("medicalRecordArchiveInfoId", medicalRecordArchiveInfoId)
                   jsonObject.put("pictures", urlList)
               } catch (e: JSONException) {
                   e.printStackTrace()
               }

               val json = jsonObject.toString()
               val requestBody: RequestBody = json.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
               jsonObject.toString()
               // The presenter is attached right before the request so that its result reaches
               // this activity's onMedicationSaved or onMedicationUpdated.
               mMedicalDetailPresenter.attachView(this@MedicalMedicationActivity)
               if (TextUtils.isEmpty(id)){
                   mMedicalDetailPresenter.saveMedication(requestBody)
               }else{
                   mMedicalDetailPresenter.updateMedication(requestBody)
               }
           }
        }
        madapter = BqMsAdapter(R.layout.suggest_item, mFileList)
        val recyclerView = findViewById<RecyclerView>(R.id.rc_depiction)
        recyclerView.layoutManager = GridLayoutManager(this, 3)
        recyclerView.adapter = madapter
        // The add tile goes after the seeded images so it is the last cell, and it is added only
        // while the list has fewer than 200 entries. With 3 seeded images the grid shows 4 cells:
        // positions 0 to 2 are images and position 3 is the add tile.
        if (mFileList!!.size < 200){
            mFileList?.add(SuggestionBean("1",""))
        }
        madapter.notifyDataSetChanged()

        // Removes the tapped cell, then makes sure an add tile is still present: if no type "1"
        // entry remains, one is appended. If the list is now down to a single entry, the grid is
        // hidden and ll_add_bq is shown. Example: removing position 0 from [image, add] leaves
        // [add], size 1, so isAdd is true and the empty-state button shows again.
        madapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                view: View,
                position: Int
            ) {
                mFileList?.removeAt(position)
                if (mFileList!!.size < 200){
                    if (mFileList!!.size > 0){
                        var isAdd = false
                        if (mFileList?.isNotEmpty() == true) {
                            for (item in mFileList!!) {
                                if (item?.type == "1"){
                                    isAdd = true
                                }
                                if (mFileList!!.size == 1){
                                    findViewById<RecyclerView>(R.id.rc_depiction).visibility = View.GONE
                                    findViewById<LinearLayout>(R.id.ll_add_bq).visibility = View.VISIBLE
                                }else{
                                    findViewById<RecyclerView>(R.id.rc_depiction).visibility = View.VISIBLE
                                    findViewById<LinearLayout>(R.id.ll_add_bq).visibility = View.GONE
                                }
                            }
                        }
                        if (!isAdd) {
                            mFileList?.add(SuggestionBean("1",""))
                        }
                    }else{
                        // When the list ends up empty, only a new add tile is appended and the
                        // visibility of the grid and ll_add_bq is left as it was.
                        mFileList?.add(SuggestionBean("1",""))
                    }

                }
                madapter.notifyDataSetChanged()
            }
        })
        // Tapping the add tile opens the picker. Tapping any other cell opens ImagePreViewActivity
        // in "look" mode with all uploaded URLs.
        madapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                view: View,
                position: Int
            ) {
                val type = mFileList?.get(position)?.type
                if (type == "1"){
                    openImageChooserActivity()
                }else{
                    urlList?.clear()
                    if (mFileList?.isNotEmpty() == true) {
                        for (info in mFileList!!) {
                            if (info?.type == "0") {
                                urlList?.add(info.stringUrl)
                            }
                        }
                    }

                    val intent = Intent(context, ImagePreViewActivity::class.java)
                    intent.putStringArrayListExtra("images",
                        urlList as ArrayList<String>
                    )
                    // position indexes mFileList and is passed unchanged. It matches the urlList
                    // index when every entry before it is type "0", as it is while the add tile
                    // stays last.
                    intent.putExtra("position",position)
                    intent.putExtra("flag","look")
                    context.startActivity(intent)
                }

            }
        })
        // Empty-state button, visible while the grid holds no images. It opens the same picker as
        // the add tile.
        findViewById<LinearLayout>(R.id.ll_add_bq).setOnClickListener {
            openImageChooserActivity()
        }
    }
    /**
     * Opens the gallery picker for up to 9 images with a 3:4 crop. The result comes back in
     * onActivityResult under request code PictureConfig.CHOOSE_REQUEST.
     */
    private  fun openImageChooserActivity() {
        PictureSelector.create(this )
            .openGallery(com.luck.picture.lib.config.PictureMimeType.ofImage())
            .isCamera(false)
            .previewImage(true)
            .maxSelectNum(9)
            .enableCrop(false)
            .circleDimmedLayer(true)
            .showCropGrid(false)
            .selectionMode(PictureConfig.MULTIPLE)
            .compress(true).withAspectRatio(3, 4).forResult(PictureConfig.CHOOSE_REQUEST)
    }

    private  fun takeCamera() {
        PictureSelector.create(this )
            .openCamera(com.luck.picture.lib.config.PictureMimeType.ofImage()).previewImage(true).enableCrop(true).circleDimmedLayer(false).compress(true).forResult(PictureConfig.CHOOSE_REQUEST)
    }

    /**
     * Uploads one local image as the multipart field "file". On a 200 response with a non-empty
     * URL, it inserts that URL into mFileList just before the add tile. Each call runs on its own,
     * so picking several images starts several uploads, and they can finish in any order. An empty
     * path does nothing.
     */
    private fun uploadFile(compressPath: String) {
        if (!TextUtils.isEmpty(compressPath)) {
            //创建RequestBody，这里面包含您要上传的文件
            val file = File(compressPath)
            val mediaType = "image/png".toMediaTypeOrNull()
            //创建RequestBody
            val multipartBody =
                MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("file", "PhotoFile.jpg", RequestBody.create(mediaType, file))
                    .build()

            //创建网络请求对象
            val call: Call<Result<ImageInfo>> = ApiClient.getService1().uploadPicture(multipartBody)
            // Registered before enqueue so that onDestroy can cancel the call even while it is
            // still in flight.
            uploadCalls.add(call)
            showLoading2()
            call.enqueue(object : Callback<Result<ImageInfo>> {
                override fun onFailure(call: Call<Result<ImageInfo>>, t: Throwable) {
                    // Calls cancelled by onDestroy end up here. Returning early keeps the loading
                    // view and the toast from being touched after the screen is gone.
                    if (call.isCanceled) return
                    dismissLoading2()
                    showToast(context.resources.getString(R.string.connect_error))
                }

                @SuppressLint("SetTextI18n")
                override fun onResponse(
                    call: Call<Result<ImageInfo>>,
                    response: Response<Result<ImageInfo>>
                ) {
                    dismissLoading2()
                    if (response.code() == 200) {
                        if (!TextUtils.isEmpty(response.body().toString())) {
                            val data = response.body()?.data?.url
                            if (!TextUtils.isEmpty(data)) {
                                // Drops the last entry, which is the add tile while the cap keeps
                                // it at the end, then appends the new image and a fresh add tile.
                                // Example: [img1, add] becomes [img1, img2, add].
                                mFileList?.remove(mFileList?.get(mFileList?.size!! - 1))
                                findViewById<RecyclerView>(R.id.rc_depiction).visibility =
                                    View.VISIBLE
                                findViewById<LinearLayout>(R.id.ll_add_bq).visibility = View.GONE
                                if (mFileList != null) {
                                    mFileList?.add(
                                        SuggestionBean(
                                            "0",
                                            response.body()!!.data.url
                                        )
                                    )
                                }
                                // The 200-entry cap decides whether a new add tile follows the
                                // uploaded image.
                                if (mFileList!!.size < 200){
                                    mFileList?.add(SuggestionBean("1",""))
                                }
                                madapter.notifyDataSetChanged()
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * No loading indicator is shown while the medication is being saved or updated.
     */
    override fun showSaveMedicationLoading() {

    }

    override fun showUpdateMedicationLoading() {
    }

    /**
     * Only a successful pick under CHOOSE_REQUEST is handled. Each selected path is uploaded on
     * its own. Without a network connection, the error toast is shown once for each selected
     * image.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                // 图片选择结果回调
                val selectList: List<LocalMedia>? = PictureSelector.obtainMultipleResult(
                    data
                )
                if (selectList != null){
                    for (i in selectList.indices) {
                        val localMedia = selectList[i]
                        val path = localMedia.path
                        if (ClickUtils.isNetworkConnected(context)){
                            uploadFile(selectList[i].path)
                        }else{
                            showToast(context.resources.getString(R.string.connect_error))
                        }
                    }
                }

            }
        }
    }

    /**
     * Detaches the presenter and cancels every tracked upload. A cancelled call's onFailure then
     * returns without touching the UI.
     */
    override fun onDestroy() {
        super.onDestroy()
        mMedicalDetailPresenter.detachView()
        for (c in uploadCalls) c.cancel()
    }

    override fun showSaveIllnessStateLoading() {
        TODO("Not yet implemented")
    }

    override fun onIllnessStateSaved(o: Any?) {
        TODO("Not yet implemented")
    }

    override fun showUpdateIllnessStateLoading() {
        TODO("Not yet implemented")
    }

    override fun onIllnessStateUpdated(o: Any?) {
        TODO("Not yet implemented")
    }

    override fun onUploadSuccess() {
        TODO("Not yet implemented")
    }

    /**
     * Success of saveMedication closes the screen. onMedicationUpdated does the same after
     * updateMedication.
     */
    override fun onMedicationSaved(o: Any?) {
        finish()
    }

    override fun onUploadError() {
        TODO("Not yet implemented")
    }

    override fun onMedicationUpdated(o: Any?) {
        finish()
    }

    override fun showDetailLoading() {
        TODO("Not yet implemented")
    }

    override fun onDetailLoaded(mMedicalInfoBean: MedicalInfoBean?) {
        TODO("Not yet implemented")
    }

    override fun showDeleteLoading() {
        TODO("Not yet implemented")
    }

    override fun onDeleteSuccess(o: Any?) {
        TODO("Not yet implemented")
    }

    override fun showSaveInspectionLoading() {
        TODO("Not yet implemented")
    }

    override fun onInspectionSaved(o: Any?) {
        TODO("Not yet implemented")
    }

    override fun showUpdateInspectionLoading() {
        TODO("Not yet implemented")
    }

    override fun onInspectionUpdated(o: Any?) {
        TODO("Not yet implemented")
    }

    override fun showUpdateLoading() {
        TODO("Not yet implemented")
    }

    override fun onUpdateSuccess(o: Any?) {
        TODO("Not yet implemented")
    }
}
