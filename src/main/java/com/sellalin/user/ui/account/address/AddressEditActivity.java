/*
 * Lets the user create or edit a delivery address: name, phone, a region chosen in a
 * province/city/county picker, a street detail, a home/company label and a default switch. The
 * "flag" extra chooses the mode. In edit mode the address presenter loads the record, and
 * onAddressDetailSuccess fills the form and keeps a baseline request. Saving validates the fields
 * and then sends an add or update request through the address presenter, whose success callbacks
 * finish the page. Deletion goes through a second presenter, attached in initViews and detached in
 * onDestroy, and the back button compares the form with the baseline before offering to save.
 */
package com.sellalin.user.ui.account.address;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

import com.google.gson.GsonBuilder;
import com.suke.widget.SwitchButton;
import com.sellalin.user.R;
import com.sellalin.user.base.BasePresenterActivity;
import com.sellalin.user.bean.AddAddressReq;
import com.sellalin.user.bean.DrugBean;
import com.sellalin.user.bean.Result;
import com.sellalin.user.bean.StoreShopBean;
import com.sellalin.user.dialog.CustomDialog;
import com.sellalin.user.ui.buymedical.bean.AddressBean;
import com.sellalin.user.ui.buymedical.bean.BuyShopBean;
import com.sellalin.user.ui.buymedical.bean.GoodsReq;
import com.sellalin.user.ui.buymedical.ui.OrderPayActivity;
import com.sellalin.user.ui.shop.ShopDetailContract;
import com.sellalin.user.ui.shop.ShopDetailPresenter;
import com.sellalin.user.util.CommonUtils;
import com.sellalin.user.util.EventBusUtils;
import com.sellalin.user.util.EventMessage;
import com.sellalin.user.view.ProvinceLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改地址页面
 */
public class AddressEditActivity extends BasePresenterActivity<AddressPresenter> implements AddressContract.AddressView, ShopDetailContract.ShopDetailView {
    /**
     * Save button. It is hidden while the loading view is shown and restored 20 ms after the
     * loading view hides.
     */
    @BindView(R.id.rl_add_address)
    RelativeLayout rlSave;
    @BindView(R.id.vw_address)
    View vwAddress;

    /**
     * Region ids sent with add requests, and with updates after a new region was picked. It is
     * rebuilt in province, city, county order on each save or back press, so a level that was not
     * picked contributes a null entry.
     */
    private List<String> areaIds;
    /**
     * Region ids of the loaded address, split from the detail response. They are reused for an
     * update when no new region was picked, and the list stays empty until the detail arrives.
     */
    private List<String> addressParts;
    /**
     * Region names passed to the picker as its initial selection. Each selection overwrites them,
     * so the picker reopens at the last choice.
     */
    private String provinceName = "北京市";
    private String cityName = "市辖区";
    private String countyName = "东城区";
    /**
     * "add" and "orderAdd" mean a new address. Any other value, including a missing extra, means
     * editing the address named by addressId.
     */
    private String flag; //从哪里过来
    private String addressId; //地址id
    /**
     * Order extras passed on unchanged to the payment page when a new address is added with flag
     * "orderAdd" and isFrom 0.
     */
    private GoodsReq goodsReq;
    private BuyShopBean goodsBuy;
    /**
     * Read from the intent with a default of 0, and only checked after an "orderAdd" save
     * succeeds.
     */
    private int isFrom;

    private String defaultFlag = "0"; //是否设置为默认地址  0-否  1-是
    /**
     * Request built by a back press for the save dialog. The dialog's confirm button sends
     * whichever request was stored last.
     */
    private AddAddressReq editRequest;
    /**
     * Baseline built from the loaded address. It is null in add mode and until the detail arrives.
     */
    private AddAddressReq originalRequest;

    @BindView(R.id.switch_address)
    SwitchButton swAddress;

    @BindView(R.id.tv_select_address)
    TextView tvSelectAddress;

    @BindView(R.id.tv_gs)
    TextView tvGs;
    @BindView(R.id.tv_home)
    TextView tvHome;

    @BindView(R.id.tv_name)
    EditText tvName;
    @BindView(R.id.tv_phone)
    EditText tvPhone;
    @BindView(R.id.ed_detail_address)
    EditText edDetailAddress;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_right)
    RelativeLayout rlRight;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.iv_wd_yw)
    ImageView ivWdYw;

    /**
     * Ids from the last picker selection. All three are null until the picker is used, and that
     * tells save and back to reuse addressParts.
     */
    private String provinceId;
    private String cityId;
    private String countyId;

    /**
     * Second presenter, used here only for deleting. This activity is its view, so its result
     * arrives in onAddressDeleted.
     */
    private ShopDetailPresenter shopPresenter;
    /**
     * Set by the label buttons or by the loaded address. Nothing on this page sets it back to 0
     * once a label is chosen.
     */
    private String labelType = "0"; //地址标签  0-默认 1-公司 2-家

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_address_edit);
    }

    @Override
    public void onAddressDeleted(Object responseObject) {
        showToast("删除成功");
        finish();
    }

    @Override
    protected void initViews() {
        areaIds = new ArrayList<>();
        addressParts = new ArrayList<>();
        // Missing extras leave flag and addressId null and isFrom 0. A null flag falls into edit
        // mode below.
        flag = getIntent().getStringExtra("flag");
        addressId = getIntent().getStringExtra("id");
        goodsReq = (GoodsReq) getIntent().getSerializableExtra("goodsBean");
        goodsBuy = (BuyShopBean) getIntent().getSerializableExtra("goodsBuy");
        isFrom = getIntent().getIntExtra("isFrom", 0);

        shopPresenter = new ShopDetailPresenter();
        shopPresenter.attachView(this);

        // Installs the loading view that hides the save controls while it is shown.
        setupKeyboardListener();

        if ("add".equals(flag) || "orderAdd".equals(flag)) {
            tvTitle.setText("新建收货地址");
        } else {
            tvTitle.setText("编辑收货地址");
            // The result arrives in onAddressDetailSuccess, which fills the form and sets
            // originalRequest.
            presenter.loadAddress(addressId);
            // The right-hand header action becomes the delete button, handled by delete().
            rlRight.setVisibility(View.VISIBLE);
            ivWdYw.setVisibility(View.GONE);
            tvRight.setText("删除");
        }

        //监听开关状态
        swAddress.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    defaultFlag = "1";
                } else {
                    defaultFlag = "0";
                }
            }
        });

    }

    private Handler handler;

    /**
     * Replaces the base loading view. show hides the save button and vwAddress, and hide restores
     * them 20 ms later by posting showContentTask on this handler.
     */
    private void setupKeyboardListener() {
        handler = new Handler();

        setLoadingView(new LoadingView() {
            @Override
            public void hide() {
                handler.postDelayed(showContentTask, 20);
            }

            @Override
            public void show() {
                rlSave.setVisibility(View.GONE);
                vwAddress.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Shared by every hide call, so posting it twice only sets VISIBLE twice.
     */
    private Runnable showContentTask = () -> {
        rlSave.setVisibility(View.VISIBLE);
        vwAddress.setVisibility(View.VISIBLE);
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 1000 is the request code btTxl uses for the contact pick. Other codes, cancelled picks
        // and missing data are ignored.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK && data != null) {
            Uri contactUri = data.getData();
            String[] contactInfo = readContact(contactUri);
            // readContact returns null when no row can be read. Each field also keeps its current
            // text when the contact value for it is empty.
            if (contactInfo != null) {
                String name = contactInfo[0];
                String phone = contactInfo[1];
                if (!TextUtils.isEmpty(name)) {
                    tvName.setText(name);
                    // Moves the cursor to the end of the inserted text.
                    tvName.setSelection(tvName.getText().toString().length());
                }
                if (!TextUtils.isEmpty(phone)) {
                    tvPhone.setText(CommonUtils.extractDigits(phone));
                    tvPhone.setSelection(tvPhone.getText().toString().length());
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the attachView call in initViews.
        if (shopPresenter != null) {
            shopPresenter.detachView();
        }
    }

    @OnClick(R.id.rl_add_address)
    void btSave() {
        // Rebuilt on each tap from the current picker ids, so a city-level pick leaves the county
        // entry null.
        areaIds.clear();
        areaIds.add(provinceId);
        areaIds.add(cityId);
        areaIds.add(countyId);

        // The checks run in order, and the first one that fails shows its toast and sends nothing.
        // The phone number is only checked for being non-empty.
        if (TextUtils.isEmpty(tvName.getText().toString())) {
            showToast("请填写收货人姓名");
        } else if (CommonUtils.containsInvalidXmlChar(tvName.getText().toString())) {
            showToast("姓名不可包含特殊符号");
        } else if (TextUtils.isEmpty(tvPhone.getText().toString())) {
            showToast("请填写收货人手机号");
        } else if (TextUtils.isEmpty(tvSelectAddress.getText().toString())) {
            showToast("请填写所在地区");
        } else if (TextUtils.isEmpty(edDetailAddress.getText().toString())) {
            showToast("请填写详细地址");
        } else if (CommonUtils.containsInvalidXmlChar(edDetailAddress.getText().toString())) {
            showToast("详细地址不可包含特殊符号");
        } else {
            // Add mode sends "0" in the id position, and success goes to onAddAddressSuccess.
            if ("add".equals(flag) || "orderAdd".equals(flag)) {
                presenter.addAddress(new AddAddressReq(edDetailAddress.getText().toString(), areaIds,
                        tvName.getText().toString(), tvPhone.getText().toString(), defaultFlag, "0", labelType));
            } else {
                //修改地址
                String seletAddress = addressParts.toString();
                // If the picker was not used since the address loaded, the region is unchanged, so
                // the ids split from the loaded address are sent instead of areaIds. Success goes
                // to onSaveAddressSuccess.
                if (TextUtils.isEmpty(provinceId) && TextUtils.isEmpty(cityId) && TextUtils.isEmpty(countyId)) {
                    //使用原地址
                    presenter.updateAddress(new AddAddressReq(edDetailAddress.getText().toString(), addressParts,
                            tvName.getText().toString(), tvPhone.getText().toString(), defaultFlag, addressId, labelType));
                } else {
                    //使用新地址
                    presenter.updateAddress(new AddAddressReq(edDetailAddress.getText().toString(), areaIds,
                            tvName.getText().toString(), tvPhone.getText().toString(), defaultFlag, addressId, labelType));
                }
            }

        }
    }

    @OnClick(R.id.iv_back)
    void btBack() {
        // Add mode asks to save only when all four fields are filled. A partly filled form is
        // discarded without asking.
        if ("add".equals(flag) || "orderAdd".equals(flag)) {
            if (!TextUtils.isEmpty(tvName.getText().toString()) &&
                    !TextUtils.isEmpty(tvPhone.getText().toString()) &&
                    !TextUtils.isEmpty(tvSelectAddress.getText().toString()) &&
                    !TextUtils.isEmpty(edDetailAddress.getText().toString())) {
                CustomDialog dialog = new CustomDialog(context, R.style.DialogNoTitleStyleTranslucentBg, R.layout.dialog_ty);
                TextView tvCancel = (TextView) dialog.findViewById(R.id.tv_cancel);
                TextView confirm = (TextView) dialog.findViewById(R.id.tv_confirm);
                TextView content = (TextView) dialog.findViewById(R.id.tv_content);

                content.setText("是否保存编辑内容？");

                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        hideKeyboard(context, tvName);
                        dialog.dismiss();
                        finish();
                    }
                });

                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        areaIds.clear();
                        areaIds.add(provinceId);
                        areaIds.add(cityId);
                        areaIds.add(countyId);
                        // Sends the add request directly. The dialog closes now, and the page
                        // closes in onAddAddressSuccess.
                        presenter.addAddress(new AddAddressReq(edDetailAddress.getText().toString(), areaIds,
                                tvName.getText().toString(), tvPhone.getText().toString(), defaultFlag, "0", labelType));
                        dialog.dismiss();
                    }
                });

                dialog.show();
            } else {
                hideKeyboard(context, tvName);
                finish();
            }

        } else {
            //修改后返回时提示是否保存更改
            if (TextUtils.isEmpty(tvName.getText().toString()) ||
                    TextUtils.isEmpty(tvPhone.getText().toString()) ||
                    TextUtils.isEmpty(tvSelectAddress.getText().toString()) ||
                    TextUtils.isEmpty(edDetailAddress.getText().toString())) {
                // In edit mode, any empty field means leaving without asking, so a cleared form is
                // never offered for saving.
                hideKeyboard(context, tvName);
                finish();
                return;
            }

            // Builds the same request btSave would send, choosing addressParts or areaIds by the
            // same rule, so the comparison and a confirmed save match a normal save.
            if (TextUtils.isEmpty(provinceId) && TextUtils.isEmpty(cityId) && TextUtils.isEmpty(countyId)) {
                AddAddressReq newRequest = new AddAddressReq(edDetailAddress.getText().toString(), addressParts,
                        tvName.getText().toString(), tvPhone.getText().toString(), defaultFlag, addressId, labelType);
                // Change detection compares toString output against originalRequest, which is
                // assigned only in onAddressDetailSuccess. If they are equal, there is nothing to
                // save and the page closes without asking. Before it is assigned, it asks.
                if (originalRequest != null && newRequest.toString().equals(originalRequest.toString())) {
                    hideKeyboard(context, tvName);
                    finish();
                    return;
                }
                // Stored in a field because the confirm listener below runs later and sends this
                // request.
                this.editRequest = newRequest;
            } else {
                areaIds.clear();
                areaIds.add(provinceId);
                areaIds.add(cityId);
                areaIds.add(countyId);
                AddAddressReq newRequest = new AddAddressReq(edDetailAddress.getText().toString(), areaIds,
                        tvName.getText().toString(), tvPhone.getText().toString(), defaultFlag, addressId, labelType);
                if (originalRequest != null && newRequest.toString().equals(originalRequest.toString())) {
                    hideKeyboard(context, tvName);
                    finish();
                    return;
                }
                this.editRequest = newRequest;
            }

            CustomDialog dialog = new CustomDialog(context, R.style.DialogNoTitleStyleTranslucentBg, R.layout.dialog_ty);
            TextView tvCancel = (TextView) dialog.findViewById(R.id.tv_cancel);
            TextView confirm = (TextView) dialog.findViewById(R.id.tv_confirm);
            TextView content = (TextView) dialog.findViewById(R.id.tv_content);

            content.setText("是否保存编辑内容？");

            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    hideKeyboard(context, tvName);
                    dialog.dismiss();
                    finish();
                }
            });

            confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Success goes to onSaveAddressSuccess, which finishes the page.
                    presenter.updateAddress(editRequest);
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }

    @OnClick(R.id.tv_select_address)
    void btSelectAddress() {
        showAreaPicker();
    }

    @OnClick(R.id.tv_home)
    void btHome() {
        // The home and company buttons swap styles: the chosen one gets white text on
        // shape_home_bg, and the other gets dark text on shape_gs_bg.
        tvHome.setTextColor(context.getResources().getColor(R.color.white));
        tvHome.setBackground(context.getResources().getDrawable(R.drawable.shape_home_bg));

        tvGs.setTextColor(context.getResources().getColor(R.color.color_444444));
        tvGs.setBackground(context.getResources().getDrawable(R.drawable.shape_gs_bg));

        labelType = "2";
    }

    @OnClick(R.id.tv_gs)
    void btGs() {
        tvHome.setTextColor(context.getResources().getColor(R.color.color_444444));
        tvHome.setBackground(context.getResources().getDrawable(R.drawable.shape_gs_bg));

        tvGs.setTextColor(context.getResources().getColor(R.color.white));
        tvGs.setBackground(context.getResources().getDrawable(R.drawable.shape_home_bg));

        // This value matches the "1" branch of the label check in onAddressDetailSuccess, so a
        // reloaded company address shows the same styling.
        labelType = "1";
    }

    @OnClick(R.id.rl_right)
    void delete() {
        // Confirmation before deleting. Cancelling only closes the dialog.
        CustomDialog dialog = new CustomDialog(context, R.style.DialogNoTitleStyleTranslucentBg, R.layout.dialog_ty);
        TextView tvCancel = (TextView) dialog.findViewById(R.id.tv_cancel);
        TextView confirm = (TextView) dialog.findViewById(R.id.tv_confirm);
        TextView content = (TextView) dialog.findViewById(R.id.tv_content);

        tvCancel.setText("取消");
        confirm.setText("删除地址");
        content.setText("是否删除改地址？");

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The delete goes through the shop presenter with addressId; success arrives in
                // onAddressDeleted, which shows the toast and finishes.
                shopPresenter.deleteAddress(addressId);
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    @OnClick(R.id.tv_txl)
    void btTxl() {
        // Picks a single phone row from the contacts provider. The result comes back to
        // onActivityResult under code 1000.
        Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.CommonDataKinds.Phone.CONTENT_URI);
        startActivityForResult(intent, 1000);
    }

    private void showAreaPicker() {
        // A new loader is made on each tap with both the city and county levels shown. The
        // callback fills the ids and the region text.
        ProvinceLoader provinceLoader = new ProvinceLoader(this);
        provinceLoader.setHideCity(false);
        provinceLoader.setHideCounty(false);

        provinceLoader.setCallback(new ProvinceLoader.ProvinceCallback() {
            @Override
            public void onProvinceSelected(Province province, City city, County county) {
                // The picker stopped at city level. countyId is cleared; countyName keeps its
                // previous value.
                if (county == null) {
                    provinceName = province.getAreaName();
                    cityName = city.getAreaName();
                    tvSelectAddress.setText(provinceName + cityName);

                    provinceId = province.getAreaId();
                    cityId = city.getAreaId();
                    countyId = null;
                } else {
                    provinceName = province.getAreaName();
                    cityName = city.getAreaName();
                    countyName = county.getAreaName();
                    tvSelectAddress.setText(provinceName + cityName + countyName);
                    provinceId = province.getAreaId();
                    cityId = city.getAreaId();
                    countyId = county.getAreaId();
                }
            }

            @Override
            public void onNoData() {
                showToast("数据初始化失败");
            }
        });

        // Starts the loader with the names of the last selection, or with the field defaults if
        // nothing has been picked yet.
        provinceLoader.execute(provinceName, cityName, countyName);
    }

    /**
     * Returns the name and number from the first row at contactUri, or null when the query gives
     * no cursor or no row. The cursor is closed on both paths.
     */
    private String[] readContact(Uri contactUri) {
        String[] result = new String[2];
        Cursor cur = getContentResolver().query(contactUri, null, null, null, null);
        if (cur != null && cur.moveToFirst()) {
            // Both columns are read from the same picked phone row.
            result[0] = cur.getString(cur.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
            result[1] = cur.getString(cur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
        } else {
            if (cur != null) {
                cur.close();
            }
            return null;
        }
        cur.close();
        return result;
    }

    /**
     * 地址详情成功
     */
    @Override
    public void onAddressDetailSuccess(AddressBean bean) {
        // A null bean leaves the form and originalRequest unset.
        if (bean != null) {
            tvName.setText(bean.consignee);
            tvPhone.setText(bean.consigneephone);
            tvSelectAddress.setText(bean.provinceaddress);
            edDetailAddress.setText(bean.addressdetailed);

            // Label values other than 1 and 2 keep labelType and the button styles unchanged.
            if ("2".equals(bean.label)) {
                tvHome.setTextColor(context.getResources().getColor(R.color.white));
                tvHome.setBackground(context.getResources().getDrawable(R.drawable.shape_home_bg));

                tvGs.setTextColor(context.getResources().getColor(R.color.color_444444));
                tvGs.setBackground(context.getResources().getDrawable(R.drawable.shape_gs_bg));
                labelType = "2";
            } else if ("1".equals(bean.label)) {
                tvHome.setTextColor(context.getResources().getColor(R.color.color_444444));
                tvHome.setBackground(context.getResources().getDrawable(R.drawable.shape_gs_bg));

                tvGs.setTextColor(context.getResources().getColor(R.color.white));
                tvGs.setBackground(context.getResources().getDrawable(R.drawable.shape_home_bg));
                labelType = "1";
            }

            if ("1".equals(bean.defaultaddress)) {
                defaultFlag = "1";
                // defaultFlag is also set directly, so it matches the bean even before the switch
                // reports a change.
                swAddress.setChecked(true);
            } else {
                defaultFlag = "0";
                swAddress.setChecked(false);
            }

            // bean.address is a comma-separated id list, so "a,b,c" becomes [a, b, c]. The
            // baseline below is built after defaultFlag and labelType were set from the bean, so
            // an untouched form builds the same values in btBack.
            List<String> addressIds = Arrays.asList(bean.address.split(","));
            addressParts = addressIds;

            // originalRequest初始化
            originalRequest = new AddAddressReq(
                    bean.addressdetailed,
                    addressIds,
                    bean.consignee,
                    bean.consigneephone,
                    defaultFlag,
                    addressId,
                    labelType
            );
        }
    }

    @Override
    public void onSaveAddressSuccess(Object responseObject) {
        // Update success closes the page without posting an event.
        finish();
    }

    @Override
    public void onAddAddressSuccess(Object responseObject) {
        // The response is turned into JSON text with Gson and then parsed again to read addressid.
        // A missing key or bad JSON is printed and skipped, and the page still finishes.
        String json = new GsonBuilder().disableHtmlEscaping().create().toJson(responseObject);

        if ("orderAdd".equals(flag)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                String newAddressId = jsonObject.getString("addressid");
                // Posted on the event bus with the key newAddressId in both add modes.
                EventBusUtils.postEvent(new EventMessage("newAddressId", CommonUtils.toIntString(newAddressId), null));
                // With isFrom 0, the payment page opens with the new id and the order extras that
                // came in. Other values rely on the posted event alone.
                if (isFrom == 0) {
                    Intent intent = new Intent(context, OrderPayActivity.class);
                    intent.putExtra("newAddressId", CommonUtils.toIntString(newAddressId));
                    intent.putExtra("goodsBean", goodsReq);
                    intent.putExtra("goodsBuy", goodsBuy);
                    context.startActivity(intent);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            try {
                JSONObject jsonObject = new JSONObject(json);
                String newAddressId = jsonObject.getString("addressid");
                EventBusUtils.postEvent(new EventMessage("newAddressId", CommonUtils.toIntString(newAddressId), null));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        finish();
    }

    /**
     * The remaining callbacks come from the two view interfaces and do nothing on this page.
     */
    @Override
    public void onDeleteAddressFinished() {

    }

    @Override
    public void onAddressDetailStart() {

    }

    @Override
    public void showAddressList(List<AddressBean> list) {

    }

    @Override
    public void onSaveAddressStart() {

    }

    @Override
    public void onAddAddressStart() {

    }

    @Override
    public void onOrderCreated(DrugBean orderInfo) {

    }

    @Override
    public void onResultMessage(Result<DrugBean> orderResult) {

    }

    @Override
    public void onAddressListStart() {

    }

    @Override
    public void onStoresFailed() {

    }

    @Override
    public void onStoresLoaded(Result<List<StoreShopBean>> message, List<StoreShopBean> updateData) {

    }
}
