/*
 * Lets the user edit an illness description for one medical record archive: a free-text state, a
 * diagnosis line and a grid of uploaded pictures. Starting values arrive as intent extras. Each
 * picked image is uploaded on its own request, and its returned URL joins fileList, which backs
 * the grid together with a trailing add placeholder. Saving, from the toolbar button or the back
 * prompt, rebuilds urlList from fileList, builds one JSON body and hands it to
 * MedicalDetailPresenter, which calls save or update depending on whether basicIllnessStateId is
 * empty. The screen closes when the presenter reports back, and onDestroy detaches the presenter,
 * unregisters from EventBus and cancels pending uploads.
 */
package com.sellalin.user.ui.account.familymedical.medicaldetail

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import butterknife.BindView
import com.alibaba.fastjson.JSONException
import com.alibaba.fastjson.JSONObject
import com.chad.library.adapter.base.BaseQuickAdapter
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.sellalin.user.R
import com.sellalin.user.base.BasePresenterActivity
import com.sellalin.user.bean.ImageInfo
import com.sellalin.user.bean.Result
import com.sellalin.user.network.ApiClient
import com.sellalin.user.dialog.CustomDialog
import com.sellalin.user.ui.account.drugorder.ImagePreViewActivity
import com.sellalin.user.ui.account.familymedical.adapter.PhotoAdapter2
import com.sellalin.user.ui.account.familymedical.bean.MedicalInfoBean
import com.sellalin.user.ui.account.familymedical.medicaldetail.mvp.MedicalDetailContract
import com.sellalin.user.ui.account.familymedical.medicaldetail.mvp.MedicalDetailPresenter
import com.sellalin.user.ui.vip.bean.SuggestionBean
import com.sellalin.user.ui.vip.contract.UploadContract
import com.sellalin.user.ui.vip.presenter.UploadPresenter
import com.sellalin.user.util.ClickUtils
import kotlinx.android.synthetic.main.activity_medical_depiction.*
import java.io.File
import kotlin.collections.ArrayList
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Serves as the view for both UploadContract and MedicalDetailContract. onIllnessStateSaved and
 * onIllnessStateUpdated close the screen once the presenter reports the request as done, and
 * picture uploads are made directly with ApiClient in uploadFile.
 */
class MedicalDepictionActivity : BasePresenterActivity<UploadPresenter>(),
    UploadContract.UploadView, MedicalDetailContract.MedicalDetailView {

    @BindView(R.id.tv_custom_result)
    var tvCustomResult: EditText? = null
    /**
     * Backs the picture grid. An entry with type "0" holds an uploaded image URL in stringUrl. An
     * entry with type "1" and an empty URL is the add placeholder, which is kept last while the
     * list has fewer than 200 entries.
     */
    private var fileList: MutableList<SuggestionBean?>? = null
    /**
     * Derived from fileList: it is cleared and refilled with the stringUrl of every type "0" entry
     * just before a save or a preview.
     */
    private var urlList: MutableList<String>? = null
    private lateinit var adapter: PhotoAdapter2
    /**
     * attachView is called on it right before each save or update request, and detachView is
     * called in onDestroy.
     */
    private val medicalDetailPresenter = MedicalDetailPresenter()
    /**
     * Every enqueued upload call is kept so that onDestroy can cancel the ones still in flight;
     * finished calls are not removed from the list.
     */
    private val uploadCalls = ArrayList<Call<Result<ImageInfo?>?>>()
    private var medicalRecordArchiveInfoId: String? = null
    /**
     * Empty or null means no illness-state record exists yet. It decides both the id written into
     * the request body and whether save or update is called.
     */
    private var basicIllnessStateId: String? = null
    private var diagnosis: String? = null
    private var illnessState: String? = null
    /**
     * Pictures passed in by the caller; when non-empty they are copied into fileList so the grid
     * starts with them.
     */
    private var basicIllnessList: ArrayList<SuggestionBean>? = null
    override fun setContentLayout() {
        setContentView(R.layout.activity_medical_depiction)
    }

    override fun onUploadSuccess() {
    }

    override fun showUpdateMedicationLoading() {
        TODO("Not yet implemented")
    }

    override fun onMedicationUpdated(o: Any?) {
        TODO("Not yet implemented")
    }

    override fun onIllnessStateUpdated(o: Any?) {
        this.finish()
    }

    override fun showSaveMedicationLoading() {
    }

    override fun onMedicationSaved(o: Any?) {
    }

    override fun onUploadError() {
    }

    @SuppressLint("SetTextI18n")
    override fun initViews() {
        tv_title.text = "病情描述"
        rl_save.visibility = View.VISIBLE
        tv_save.text = "保存"
        // Registered here so that zdName receives String events; the matching unregister is in
        // onDestroy.
        EventBus.getDefault().register(this)
        fileList = ArrayList()
        urlList = ArrayList()
        // Reads the archive id, the existing picture list, the record id, and the starting
        // diagnosis and description texts; any missing extra stays null.
        medicalRecordArchiveInfoId = intent.getStringExtra("medicalRecordArchiveInfoId")
        basicIllnessList = intent.getParcelableArrayListExtra<SuggestionBean>("mBasicIllnessList")
        basicIllnessStateId = intent.getStringExtra("id")
        diagnosis = intent.getStringExtra("diagnosis")
        illnessState = intent.getStringExtra("illnessState")
        tv_custom_result.text = diagnosis
        ed_basic_info.setText(illnessState)
        // With existing pictures, the grid replaces the empty add layout from the start.
        if (basicIllnessList != null && basicIllnessList!!.size > 0) {
            this.rc_depiction.visibility = View.VISIBLE
            this.ll_add_bq.visibility = View.GONE
            fileList!!.addAll(basicIllnessList!!)
        }
        ll_back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The save prompt appears when the description is non-empty or an image has been
                // uploaded. Otherwise the keyboard is hidden and the screen closes directly.
                if (!TextUtils.isEmpty(ed_basic_info.text) || fileList!!.any { it?.type == "0" }) {
                    val dialogs =
                        CustomDialog(context, R.style.DialogNoTitleStyleTranslucentBg, R.layout.dialog_ty)
                    val tv_cancel = dialogs.findViewById<TextView>(R.id.tv_cancel)
                    val tv_confirm = dialogs.findViewById<TextView>(R.id.tv_confirm)
                    val tv_content = dialogs.findViewById<TextView>(R.id.tv_content)
                    tv_content.text = "是否保存编辑内容？"
                    tv_cancel.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            hideKeyboard(context, findViewById<TextView>(R.id.tv_title))
                            dialogs.dismiss()
                            finish()
                        }

                    })

                    tv_confirm.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View) {
                            // Same body and same save-or-update choice as the toolbar save button.
                            // The screen closes later, in onIllnessStateSaved or
                            // onIllnessStateUpdated.
                            urlList?.clear()
                            fileList?.forEach {
                                if (it != null && it.type.equals("0")) {
                                    urlList?.add(it.stringUrl)
                                }
                            }

                            val jsonObject: JSONObject =
                                JSONObject()
                            try {
                                jsonObject.put(
                                    "basicIllnessState",
                                    ed_basic_info.text.toString()
                                )
                                if (TextUtils.isEmpty(basicIllnessStateId)) {
                                    jsonObject.put("basicIllnessStateId", 0)
                                } else {
                                    jsonObject.put(
                                        "basicIllnessStateId",
                                        basicIllnessStateId
                                    )
                                }
                                jsonObject.put(
                                    "diagnosis",
                                    tv_custom_result.text.toString()
                                )
                                jsonObject.put(
                                    "medicalRecordArchiveInfoId",
                                    medicalRecordArchiveInfoId
                                )
                                jsonObject.put(
                                    "pictures",
                                    urlList
                                )
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }

                            // The JSON text is sent as the raw request body with a JSON media
                            // type.
                            val body = jsonObject.toString()
                                .toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

                            jsonObject.toString()

                            // Attaching before the request lets the presenter report back through
                            // onIllnessStateSaved or onIllnessStateUpdated, which close the
                            // screen.
                            medicalDetailPresenter.attachView(this@MedicalDepictionActivity)
                            // An empty basicIllnessStateId means no record exists yet, so the body
                            // carries id 0 and goes to saveIllnessState. Otherwise the existing id
                            // is sent to updateIllnessState.
                            if (TextUtils.isEmpty(basicIllnessStateId)) {
                                medicalDetailPresenter.saveIllnessState(body)
                            } else {
                                medicalDetailPresenter.updateIllnessState(body)
                            }

                            dialogs.dismiss()
                        }

                    })
                    dialogs.show()
                } else {
                    hideKeyboard(this@MedicalDepictionActivity.context, findViewById<TextView>(R.id.tv_title))
                    finish()
                }
            }

        })
        // Toolbar save. Unlike the back prompt, it also counts a non-empty diagnosis as something
        // to save. With description, diagnosis and pictures all empty, it just closes without a
        // request.
        tv_save.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                urlList?.clear()
                fileList?.forEach {
                    if (it != null && it.type.equals("0")) {
                        urlList?.add(it.stringUrl)
                    }
                }
                // urlList has just been rebuilt, so its size is the number of uploaded pictures.
                if (!TextUtils.isEmpty(ed_basic_info.text.toString()) || !TextUtils.isEmpty(
                        tv_custom_result.text.toString()
                    ) || urlList!!.size != 0
                ) {
                    val jsonObject: JSONObject = JSONObject()
                    try {
                        jsonObject.put("basicIllnessState", ed_basic_info.text.toString())
                        // Example: a record opened with id extra "12" sends basicIllnessStateId
                        // "12" and calls updateIllnessState. With no id extra, the body carries 0
                        // and saveIllnessState is called.
                        if (TextUtils.isEmpty(basicIllnessStateId)) {
                            jsonObject.put("basicIllnessStateId", 0)
                        } else {
                            jsonObject.put("basicIllnessStateId", basicIllnessStateId)
                        }
                        jsonObject.put("diagnosis", tv_custom_result.text.toString())
                        jsonObject.put(
                            "medicalRecordArchiveInfoId",
                            medicalRecordArchiveInfoId
                        )
                        jsonObject.put("pictures", urlList)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    val body =
                        jsonObject.toString().toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
                    jsonObject.toString()

                    medicalDetailPresenter.attachView(this@MedicalDepictionActivity)
                    if (TextUtils.isEmpty(basicIllnessStateId)) {
                        medicalDetailPresenter.saveIllnessState(body)
                    } else {
                        medicalDetailPresenter.updateIllnessState(body)
                    }
                } else {
                    finish()
                }


            }

        })

        // The adapter is given fileList itself, and each later change to fileList is followed by
        // notifyDataSetChanged to redraw the grid.
        adapter = PhotoAdapter2(R.layout.suggest_item, fileList)
        rc_depiction.layoutManager = GridLayoutManager(this, 3)
        rc_depiction.adapter = adapter
        // The trailing add placeholder is appended only while the list holds fewer than 200
        // entries, so a list of 200 shows no add tile.
        if (fileList?.size!! < 200) {
            fileList?.add(SuggestionBean("1", ""))
        }
        adapter.notifyDataSetChanged()
        // Fires for child views inside a grid cell. The entry at position is removed from
        // fileList, whatever its type.
        adapter.setOnItemChildClickListener(object : BaseQuickAdapter.OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

                fileList?.removeAt(position)

                // After the removal, the add placeholder is restored if it is missing, and either
                // the grid or the empty add layout is chosen.
                if (fileList?.size!! < 200) {
                    if (fileList?.size!! > 0) {
                        var isAdd = false
                        fileList?.forEach {
                            if (it?.type.equals("1")) {
                                isAdd = true
                            }

                            // This runs once per entry with the same result each time. A size of 1
                            // hides the grid and shows the add layout. Example: removing A from
                            // [A, add] leaves [add], so size is 1, the add layout appears, and
                            // since the placeholder is present nothing is appended.
                            if (fileList!!.size == 1) {
                                rc_depiction.visibility = View.GONE
                                ll_add_bq.visibility = View.VISIBLE
                            } else {
                                rc_depiction.visibility = View.VISIBLE
                                ll_add_bq.visibility = View.GONE
                            }
                        }

                        // No type "1" entry was found, so a placeholder is appended at the end.
                        if (!isAdd) {
                            fileList?.add(
                                SuggestionBean("1", "")
                            )
                        }
                    } else {
                        // An emptied list still gets its placeholder.
                        fileList?.add(SuggestionBean("1", ""))
                    }

                }
                adapter.notifyDataSetChanged()
            }

        })
        // Tapping the placeholder opens the gallery. Tapping a picture opens the preview screen on
        // the freshly rebuilt URL list.
        adapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val suggestionBean = fileList?.get(position)
                if (suggestionBean?.type == "1") {
                    openImageChooserActivity()
                } else {
                    urlList?.clear()
                    fileList?.forEach {
                        if (it != null && it.type.equals("0")) {
                            urlList?.add(it.stringUrl)
                        }
                    }

                    val intent = Intent(context, ImagePreViewActivity::class.java)
                    // The cast holds because urlList is created as an ArrayList in initViews.
                    intent.putStringArrayListExtra("images", urlList as ArrayList<String>)
                    // position is the index in fileList and is passed to the preview as it is.
                    intent.putExtra("position", position)
                    intent.putExtra("flag", "look")
                    context.startActivity(intent)
                }

            }

        })
        rl_result.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Opens CustomZdActivity. The diagnosis shown on this screen is replaced whenever
                // zdName receives a String event.
                startActivity(Intent(context, CustomZdActivity::class.java))
            }

        })
        // Shown while there are no pictures; it opens the same gallery chooser as the add
        // placeholder.
        ll_add_bq.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                openImageChooserActivity()
            }

        })
    }

    override fun onInspectionSaved(o: Any?) {
        TODO("Not yet implemented")
    }

    override fun showSaveInspectionLoading() {
        TODO("Not yet implemented")
    }

    override fun onDeleteSuccess(o: Any?) {
    }

    override fun showDeleteLoading() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each picked image is uploaded on its own request. With no network, a toast is shown for
        // each image and nothing is uploaded.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            val localMediaList =
                PictureSelector.obtainMultipleResult(data)
            if (localMediaList != null) {
                val size = localMediaList.size
                for (i in 0 until size) {
                    localMediaList.get(i).path
                    if (ClickUtils.isNetworkConnected(context)) {
                        val cutPath: String = localMediaList.get(i).path
                        // Each path starts its own upload, so several uploads from one pick can be
                        // in flight at once and finish in any order.
                        uploadFile(cutPath)
                    } else {
                        showToast(context.resources.getString(R.string.connect_error))
                    }


                }
            }
        }
    }



    /**
     * Receives every String event posted on the default EventBus between the register in initViews
     * and the unregister in onDestroy, and shows it as the diagnosis.
     */
    @Subscribe
    fun zdName(zdname: String?) {
        tv_custom_result.text = zdname


    }

    /**
     * Closes the screen once the presenter reports that the new record was saved.
     */
    override fun onIllnessStateSaved(o: Any?) {
        this.finish()
    }


    override fun showSaveIllnessStateLoading() {

    }

    override fun onDetailLoaded(bean: MedicalInfoBean?) {
    }

    override fun showDetailLoading() {

    }

    /**
     * Opens a multiple-selection gallery of images only: up to 9 per pick, compressed, with no
     * camera option and no cropping. Results arrive in onActivityResult under CHOOSE_REQUEST.
     */
    private fun openImageChooserActivity() {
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
     * Captures a photo with the camera, with cropping enabled. It uses the same request code, so
     * its result is handled by the same onActivityResult path as gallery picks.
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



    override fun onInspectionUpdated(o: Any?) {
        TODO("Not yet implemented")
    }

    override fun showUpdateInspectionLoading() {
        TODO("Not yet implemented")
    }

    // Uploads one image; on success the trailing "add" entry is replaced by the image and re-appended
    private fun uploadFile(path: String) {
        // An empty path is ignored, and no loading indicator is shown.
        if (!TextUtils.isEmpty(path)) {
            val file = File(path)
            val mediaType: MediaType? = "image/png".toMediaTypeOrNull()
            // The file is sent as the form field "file" with a fixed file name and an image/png
            // media type, whatever format was picked.
            val requestBody: RequestBody = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart(
                    "file",
                    "PhotoFile.jpg",
                    RequestBody.create(mediaType, file)
                ).build()
            val call = ApiClient.getService1().uploadPicture(requestBody)
            // Kept so that onDestroy can cancel it.
            uploadCalls.add(call)
            // Every upload shows the loading indicator, and each response or non-cancelled failure
            // dismisses it.
            showLoading2()
            call.enqueue(object : Callback<Result<ImageInfo?>?> {
                @SuppressLint("SetTextI18n")
                override fun onResponse(
                    call: Call<Result<ImageInfo?>?>,
                    response: Response<Result<ImageInfo?>?>
                ) {
                    dismissLoading2()
                    response.body().toString()
                    // Only HTTP 200 can change the grid; any other code just dismisses the loading
                    // indicator.
                    if (response.code() == 200) {
                        if (fileList != null && !TextUtils.isEmpty(response.body()?.data?.url)) {
                            // When the response carries a URL, the last entry, the "add" placeholder, is removed
                            // before the new image is appended, so the image lands in front of it.
                            // Example: [A, B, add] becomes [A, B], then [A, B, C], then [A, B, C,
                            // add].
                            fileList!!.remove(fileList?.get(fileList?.size!! - 1))
                        }
                        if (!TextUtils.isEmpty(response.body().toString())) {
                            if (!TextUtils.isEmpty(response.body()?.data?.url)) {
                                rc_depiction.visibility = View.VISIBLE
                                ll_add_bq.visibility = View.GONE
                                if (fileList != null) {
                                    // Type "0" marks the entry as an uploaded picture, so later
                                    // saves and previews pick up its URL.
                                    fileList!!.add(SuggestionBean("0", response.body()?.data?.url!!))
                                }

                                // The placeholder goes back only below 200 entries, the same limit
                                // used in initViews.
                                if (fileList?.size!! < 200) {
                                    fileList?.add(SuggestionBean("1", ""))
                                }
                                adapter.notifyDataSetChanged()
                            }
                        }
                    }
                }

                override fun onFailure(
                    call: Call<Result<ImageInfo?>?>,
                    t: Throwable
                ) {
                   // Calls cancelled in onDestroy arrive here. Returning early keeps the finished
                   // activity from dismissing its loading indicator or showing a toast.
                   if (call.isCanceled) return
                   dismissLoading2()
                   showToast(context.resources.getString(R.string.connect_error))
                }
            })
        }
    }


    override fun onUpdateSuccess(o: Any?) {
    }

    override fun showUpdateLoading() {

    }

    /**
     * Detaches the presenter and undoes the EventBus registration from initViews. It then cancels
     * every call kept in uploadCalls, so any still pending reach onFailure with isCanceled true.
     */
    override fun onDestroy() {
        super.onDestroy()
        medicalDetailPresenter.detachView()
        EventBus.getDefault().unregister(this)
        for (c in uploadCalls) c.cancel()
    }

    override fun showUpdateIllnessStateLoading() {

    }
}
