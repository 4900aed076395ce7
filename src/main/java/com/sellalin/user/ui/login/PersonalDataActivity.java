/*
 * Loads, shows, edits and saves the user's profile: name, gender, ID card number, avatar and a
 * province/city/area address. onCreate hides the form and posts a fetch; when the reply has result
 * > 0, showUserData fills the views and reveals the form. The chosen gender, the three region
 * objects and the avatar key live in fields that saveUserData checks and posts, finishing with
 * result 2001 on success. Changing the avatar is a chain of activity results: chooser (2008), then
 * a permission check, then gallery (3000) or camera (3001), then crop, then upload, which replaces
 * headPic with the key the server returns.
 */
package com.sellalin.user.ui.login;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import androidx.annotation.NonNull;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sellalin.user.R;
import com.sellalin.user.app.BaseApp;
import com.sellalin.user.app.Config;
import com.sellalin.user.filter.EditFilter;
import com.sellalin.user.ui.base.BaseActivity;
import com.sellalin.user.ui.base.HttpResponseHandler;
import com.sellalin.user.ui.common.CameraOrPhotoActivity;
import com.sellalin.user.utils.BitmapUtil;
import com.sellalin.user.utils.ToastUtil;
import com.sellalin.user.utils.ClickUtil;
import com.sellalin.user.utils.CommonUtil;
import com.sellalin.user.utils.FileUtil;
import com.sellalin.user.utils.HttpParamModel;
import com.sellalin.user.utils.ModelUtil;
import com.sellalin.user.utils.PickerUtil;
import com.sellalin.user.utils.SPUtils;
import com.soundcloud.android.crop.Crop;
import com.sellalin.user.view.imageload.ImageLoad;

import java.io.File;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

public class PersonalDataActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    @BindView(R.id.title_return_btn)
    ImageButton returnBtn;
    @BindView(R.id.title_txt)
    TextView titleTxt;
    @BindView(R.id.user_btn)
    Button userBtn;
    @BindView(R.id.user_img)
    ImageView userImg;
    @BindView(R.id.user_name)
    EditText userName;
    @BindView(R.id.user_sex)
    TextView userSex;
    @BindView(R.id.user_id_card)
    TextView userIdCard;
    @BindView(R.id.user_address)
    TextView userAddress;
    @BindView(R.id.scorbody)
    ScrollView scorBody;

    /**
     * Image base returned as "picdomain" by the profile fetch; ImageLoad.display pairs it with
     * headPic. It stays null until a fetch succeeds.
     */
    private String picDomain;
    /**
     * Avatar key: first read from the profile, then replaced by each successful upload, and sent
     * as "headpic" on save.
     */
    private String headPic;
    /**
     * 0 means no gender chosen and blocks saving; 1 and 2 match the "index" values in
     * buildGenderOptions.
     */
    private int gender;
    /**
     * Picker position (0 or 1) preselected when the gender picker opens; showUserData maps gender
     * 1 to 0 and 2 to 1.
     */
    private int genderIndex;
    /**
     * Replaced wholesale by the "data" object of the fetch response.
     */
    private JSONObject userInfo = new JSONObject();
    /**
     * Region objects carrying "value" for display and "id" for saving; all three must be non-null
     * before saveUserData will post.
     */
    private JSONObject provinceModel;
    private JSONObject cityModel;
    private JSONObject areaModel;
    private BitmapUtil bitmapUtil;
    /**
     * 1 means the caller waits for a result, so returning sends 2004 instead of going to the main
     * screen; defaults to 0 when the extra is absent.
     */
    private int intentType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personaldata_layout);

        systemBarUtil.init(this);

        ButterKnife.bind(this);

        bitmapUtil = new BitmapUtil();

        intentType = getIntent().getIntExtra("intentType", 0);

        initView();

        // The form stays hidden from initView until the fetch succeeds.
        progressUtil.show(null, "加载中...", false);
        loadUserData();
    }

    @OnClick({R.id.title_return_btn, R.id.user_btn, R.id.user_img_layout
            , R.id.user_sex_layout, R.id.user_idcard_layout, R.id.user_address_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_return_btn:
                // The back key also lands here through onKeyDown, so both exits follow this
                // intentType rule.
                if (intentType == 1) {
                    setResult(2004);
                    finish();
                } else {
                    ((BaseApp) getApplication()).finishToMain();
                    CommonUtil.hideSoftInput(this, userName);
                }
                break;
            case R.id.user_btn:
                // saveUserData runs only when ClickUtil.isClickAllowed() returns true.
                if (ClickUtil.isClickAllowed()) {
                    saveUserData();
                }
                break;
            case R.id.user_img_layout:
                Intent intent = new Intent(this, CameraOrPhotoActivity.class);
                // The chooser answers through onActivityResult with resultCode 2001 for camera or
                // 2002 for gallery.
                startActivityForResult(intent, 2008);
                overridePendingTransition(0, 0);
                break;
            case R.id.user_sex_layout:
                // On selection the option at that position supplies gender from its "index" field:
                // position 0 holds "1", position 1 holds "2".
                PickerUtil.show(this, genderIndex, "选择性别", buildGenderOptions(),
                        new PickerUtil.ItemInterface() {
                            @Override
                            public void onItemSelected(int position, String opsionStr) {
                                userSex.setText(opsionStr);
                                genderIndex = position;
                                // A fresh array is built here, but its order matches the one
                                // shown, so the position indexes the same option.
                                JSONObject optionObject = ModelUtil.getObjectAt(buildGenderOptions(), position);
                                gender = ModelUtil.getInt(optionObject, "index");
                            }
                        });
                break;
            case R.id.user_address_layout:
                Intent addressIntent = new Intent(PersonalDataActivity.this, CitySelectActivity.class);
                // The current picks go out as JSON strings, or as empty strings when not yet
                // chosen.
                addressIntent.putExtra("shengModel", provinceModel == null ? "" : provinceModel.toString());
                addressIntent.putExtra("shiModel", cityModel == null ? "" : cityModel.toString());
                addressIntent.putExtra("areaModel", areaModel == null ? "" : areaModel.toString());
                // Only a reply with resultCode 2001 and data updates the address.
                startActivityForResult(addressIntent, 1001);
                overridePendingTransition(0, 0);
                break;
            // Tapping the ID card row does nothing; userIdCard is filled only from the fetched
            // profile.
            case R.id.user_idcard_layout:
                break;
        }
    }

    private void initView() {
        titleTxt.setText("个人资料");
        // Save button and form are hidden until showUserData reveals them.
        userBtn.setVisibility(View.GONE);
        scorBody.setVisibility(View.GONE);
        returnBtn.setVisibility(View.VISIBLE);
        userName.setFilters(new InputFilter[]{new EditFilter()});
    }

    /**
     * 加载个人信息
     */
    private void loadUserData() {
        progressUtil.show(null, "加载中...", false);
        HttpParamModel params = HttpParamModel.create();
        // onError only dismisses the progress; a reply with result <= 0 leaves the form hidden.
        httpUtil.postRequest(this, getClass().getName(), Config.URL.getUserUrl, params, new HttpResponseHandler() {
            @Override
            public void onError(int status) {
                progressUtil.dismiss();
            }

            @Override
            public void onObjectResult(JSONObject object) {
                int result = ModelUtil.getInt(object, "result");
                if (result > 0) {
                    picDomain = ModelUtil.getString(object, "picdomain");
                    userInfo = ModelUtil.getObject(object, "data");
                    showUserData();
                }
            }
        });
    }

    /**
     * 显示用户信息
     */
    private void showUserData() {
        // Gender values other than 1 or 2 leave genderIndex and the gender text unchanged, and
        // gender keeps that value, so 0 still blocks saving.
        if (userInfo != null) {
            userBtn.setVisibility(View.VISIBLE);
            scorBody.setVisibility(View.VISIBLE);
            headPic = ModelUtil.getString(userInfo, "headpic");
            ImageLoad.display(this, picDomain, headPic, R.drawable.default_user_icon, userImg);
            userName.setText(ModelUtil.getString(userInfo, "name"));
            userIdCard.setText(ModelUtil.getString(userInfo, "cardno"));
            gender = ModelUtil.getInt(userInfo, "gender");
            switch (gender) {
                case 1:
                    genderIndex = 0;
                    userSex.setText("男");
                    break;
                case 2:
                    genderIndex = 1;
                    userSex.setText("女");
                    break;
            }
            provinceModel = ModelUtil.getObject(userInfo, "province");
            cityModel = ModelUtil.getObject(userInfo, "city");
            areaModel = ModelUtil.getObject(userInfo, "area");
            // The address text is set only when all three parts exist, e.g. values "A", "B", "C"
            // give "A-B-C".
            if (provinceModel != null && cityModel != null && areaModel != null) {
                userAddress.setText(String.format("%s-%s-%s",
                        ModelUtil.getString(provinceModel, "value"),
                        ModelUtil.getString(cityModel, "value"),
                        ModelUtil.getString(areaModel, "value")));
            }
        }
    }

    /**
     * 保存个人信息
     */
    private void saveUserData() {
        // Checks run in order name, gender, ID card, region; the first failure shows a toast and
        // stops the save.
        String name = userName.getText().toString();
        String idCard = userIdCard.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtil.show("请输入姓名");
            return;
        }
        if (gender == 0) {
            ToastUtil.show("请选择性别");
            return;
        }
        if (TextUtils.isEmpty(idCard)) {
            ToastUtil.show("请输入身份证号");
            return;
        }
        if (provinceModel == null || cityModel == null || areaModel == null) {
            ToastUtil.show("请选择居住区域");
            return;
        }
        progressUtil.show(null, "保存中...", false);
        HttpParamModel params = HttpParamModel.create();
        params.put("cardno", idCard);
        params.put("name", name);
        // Every parameter is sent as a string, so gender 2 goes out as "2".
        params.put("gender", String.format("%s", gender));
        params.put("headpic", String.format("%s", headPic));
        // Region ids are joined with commas in province, city, area order, e.g. ids 11, 1101,
        // 110101 give "11,1101,110101".
        params.put("areas", String.format("%s,%s,%s",
                ModelUtil.getString(provinceModel, "id"),
                ModelUtil.getString(cityModel, "id"),
                ModelUtil.getString(areaModel, "id")));
        httpUtil.postRequest(this, getClass().getName(), Config.URL.addUserInfoUrl, params, new HttpResponseHandler() {
            @Override
            public void onError(int status) {
                progressUtil.dismiss();
            }

            @Override
            public void onObjectResult(JSONObject object) {
                int result = ModelUtil.getInt(object, "result");
                if (result > 0) {
                    SPUtils.toggleChange(PersonalDataActivity.this);
                    // 2001 tells the caller the profile was saved.
                    setResult(2001);
                    finish();
                }
            }
        });
    }

    /**
     * 构造性别对应
     */
    private JSONArray buildGenderOptions() {
        // Order matters: position 0 must stay the "1" option and position 1 the "2" option to
        // agree with genderIndex in showUserData.
        JSONArray obj = new JSONArray();
        JSONObject object = new JSONObject();
        ModelUtil.putString(object, "index", "1");
        ModelUtil.putString(object, "value", "男");
        JSONObject jsonObject = new JSONObject();
        ModelUtil.putString(jsonObject, "index", "2");
        ModelUtil.putString(jsonObject, "value", "女");
        obj.put(object);
        obj.put(jsonObject);
        return obj;
    }

    public void pickImage() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        // The picked image's URI comes back under request 3000 and is sent to startCrop.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, Config.imageMimeType);
        startActivityForResult(intent, 3000);
    }

    public void takePhoto() {
        // The camera writes to the fixed temp file "user_temp" + ".jpg", the same path that
        // onActivityResult, startCrop and uploadImageFile rebuild. This shared name is what links
        // the steps.
        String image_path = bitmapUtil.getTempPath("user_temp") + ".jpg";
        Intent captureIntent = FileUtil.getCameraIntent(this, image_path);
        startActivityForResult(captureIntent, 3001);
    }

    public void startCrop(Uri uri) {
        // In the camera case the crop reads from and writes to the same temp file. The result is a
        // square of at most 200x200 and is handled under Crop.REQUEST_CROP.
        Uri cropURI = Uri.fromFile(new File(bitmapUtil.getTempPath("user_temp") + ".jpg"));
        Crop.of(uri, cropURI).asSquare().withAspect(1, 1).withMaxSize(200, 200).start(this);
    }

    public void uploadAvatar() {
        progressUtil.show(null, "上传中...", false);
        uploadImageFile();
    }

    private void uploadImageFile() {
        // Reads the cropped result that startCrop wrote to the shared temp file.
        String image_path = bitmapUtil.getTempPath("user_temp") + ".jpg";
        File imageFile = new File(image_path);
        httpUtil.uploadFile(this, getClass().getName(), Config.URL.uploadImgUrl, imageFile, new HttpResponseHandler() {
            @Override
            public void onError(int status) {
                progressUtil.dismiss();
            }

            @Override
            public void onObjectResult(JSONObject object) {
                int result = ModelUtil.getInt(object, "result");
                if (result > 0) {
                    JSONObject data = ModelUtil.getObject(object, "data");
                    // The new key only updates the preview here; the server profile keeps the old
                    // avatar until saveUserData posts headpic.
                    headPic = ModelUtil.getString(data, "key");
                    ImageLoad.display(PersonalDataActivity.this, picDomain, headPic, R.drawable.default_user_icon, userImg);
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions then calls onPermissionsGranted or onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // On denial the user is shown a dialog that points to the system settings, built from the
        // two permission messages in Config.
        CommonUtil.showGoSettingsDialog(this, Config.PERMISSION.storagePermissionMessage, Config.PERMISSION.imagePermissionMessage);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Routes back through the return button so the intentType rule in onClick applies.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            returnBtn.performClick();
            return true;
        }
        // Focus and camera keys are consumed and never reach the superclass.
        if (keyCode == KeyEvent.KEYCODE_FOCUS || keyCode == KeyEvent.KEYCODE_CAMERA)
            return true;
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1001:
                // Stored pick strings are parsed back into the three region fields used by
                // saveUserData.
                if (resultCode == 2001 && null != data) {
                    provinceModel = ModelUtil.parseObject(data.getStringExtra("shengModel"));
                    cityModel = ModelUtil.parseObject(data.getStringExtra("shiModel"));
                    areaModel = ModelUtil.parseObject(data.getStringExtra("areaModel"));
                    userAddress.setText(String.format("%s-%s-%s",
                            ModelUtil.getString(provinceModel, "value"),
                            ModelUtil.getString(cityModel, "value"),
                            ModelUtil.getString(areaModel, "value")));
                }
                break;
            case 3000:
                if (resultCode == RESULT_OK) {
                    // data is read without a null check when the result is RESULT_OK.
                    startCrop(data.getData());
                }
                break;
            case 3001:
                if (resultCode == RESULT_OK) {
                    // The camera result is cropped from and into the same temp file.
                    startCrop(Uri.fromFile(new File(bitmapUtil.getTempPath("user_temp") + ".jpg")));
                }
                break;
            case Crop.REQUEST_CROP:
                // Only a successful crop with data starts the upload.
                if (resultCode == RESULT_OK && data != null) {
                    uploadAvatar();
                }
                break;
            case 2008:
                switch (resultCode) {
                    case 2001:
                        // The camera path asks only for CAMERA; the gallery path uses the
                        // requestPermissions overload, which takes no permission list here.
                        CommonUtil.checkPermissions(this, new String[]{Manifest.permission.CAMERA}, new CommonUtil.PermissionsInterface() {
                            @Override
                            public void onGranted() {
                                takePhoto();
                            }
                        });
                        break;
                    case 2002:
                        CommonUtil.requestPermissions(this, new CommonUtil.PermissionsInterface() {
                            @Override
                            public void onGranted() {
                                pickImage();
                            }
                        });
                        break;
                }
                break;
        }
        // The superclass is called after every request code, handled or not.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
