/*
 * Shows one drug offered by a store, read from the launching Intent under "shopDetail", and lets
 * the user choose a quantity and order it. initViews fills the image, name, prices and quantity
 * picker, then builds a one-entry drug list whose total follows the picker. The next button sends
 * the store id and that list to the presenter. onOrderCreated either opens a payment web page for
 * the new order or, when no order came back, shows the message last stored by onResultMessage.
 */
package com.sellalin.user.ui.shop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.sellalin.user.R;
import com.sellalin.user.base.BasePresenterActivity;
import com.sellalin.user.bean.AllShopSearchList;
import com.sellalin.user.bean.DrugBean;
import com.sellalin.user.bean.DrugList;
import com.sellalin.user.bean.Result;
import com.sellalin.user.bean.StoreShopBean;
import com.sellalin.user.network.ApiEndpoints;
import com.sellalin.user.ui.web.WebViewActivity;
import com.sellalin.user.util.CryptoUtil;
import com.sellalin.user.util.SpUtil;
import com.sellalin.user.view.QuantityPicker;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ShopDetailActivity extends BasePresenterActivity<ShopDetailPresenter> implements ShopDetailContract.ShopDetailView {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_drug_pic)
    ImageView ivDrugPic;
    @BindView(R.id.tv_drug_name)
    TextView tvDrugName;
    @BindView(R.id.tv_drug_price)
    TextView tvDrugPrice;
    @BindView(R.id.tv_drug_price_add)
    TextView TvDrugPriceAdd;
    /**
     * Item passed in by the caller; initViews and every later step dereference it, so it must be
     * present.
     */
    private AllShopSearchList selectedShop;
    /**
     * Last server message from onResultMessage, shown when an order comes back null; it stays null
     * until that callback runs.
     */
    private String message;
    private DrugBean drugBean;
    @BindView(R.id.quantityPicker)
    QuantityPicker tvQuantityPicker;
    /**
     * Current picker value; starts at 1, which is also the picker minimum set in setupDrugInfo.
     */
    private int quantity = 1;
    /**
     * Request payload for createOrder; it holds exactly one entry, which the quantity listener
     * updates in place.
     */
    private List<DrugList> drugList;
    @BindView(R.id.tv_pres)
    TextView tvPres;

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_shop_detail);
    }

    @Override
    public void onStoresLoaded(Result<List<StoreShopBean>> result, List<StoreShopBean> shopBean) {

    }

    @Override
    protected void initViews() {
        tvTitle.setText("商品详情");
        // getSerializableExtra yields null when the extra is missing, and the next lines would
        // then fail on selectedShop.
        selectedShop = (AllShopSearchList) getIntent().getSerializableExtra("shopDetail");
        // The quantity listener registered in here writes to drugList.get(0), which only exists
        // after the lines below have run.
        setupDrugInfo();
        // The order payload is built once here and holds a single line for this drug, its total the
        // quantity chosen (1 at first; the quantity picker sets it).
        drugList = new ArrayList<>();
        DrugList bean = new DrugList();
        // Concatenating with "" turns the drug id into the String the payload expects.
        bean.setDrugid(selectedShop.drugid + "");
        bean.setTotal(1);
        drugList.add(bean);
        // The prescription label is visible only for items flagged ispres.
        if (selectedShop.ispres) {
            tvPres.setVisibility(View.VISIBLE);
        } else {
            tvPres.setVisibility(View.GONE);
        }
    }

    private void setupDrugInfo() {
        // Caches both source and transformed images on disk, shows the placeholder while loading
        // and on error, and crops to fill.
        RequestOptions cropOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.image_placeholder)
                .centerCrop()
                .error(R.drawable.image_placeholder);
        // The bitmap is decoded into a 600x600 target and set on ivDrugPic by hand in
        // onResourceReady; the URL is a fixed base plus the item's picture path.
        Glide.with(context).asBitmap()
                .load("https://cdn.example/" + selectedShop.picture)
                .apply(cropOptions)
                .into(new SimpleTarget<Bitmap>(600, 600) {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        ivDrugPic.setImageBitmap(resource);
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable drawable) {
                        super.onLoadFailed(drawable);
                    }
                });
        tvDrugName.setText(selectedShop.drugname + " " + selectedShop.standarddesc);
        // Both prices start at the unit price; tvDrugPriceAdd later shows the line total.
        tvDrugPrice.setText("¥" + selectedShop.price);
        TvDrugPriceAdd.setText("¥" + selectedShop.price);
        tvQuantityPicker.setQuantitySelected(quantity);
        tvQuantityPicker.setTextStyle("normal");
        tvQuantityPicker.setMinQuantity(1);
        // The picker must be configured before the listener below is attached, so setting the
        // starting quantity here does not reach that listener.
        tvQuantityPicker.setQuantityPicker(true);
        tvQuantityPicker.setOnQuantityChangeListener(new QuantityPicker.OnQuantityChangeListener() {
            @Override
            public void onQuantityChanged(int newQuantity) {
                quantity = newQuantity;
                // Keeps the order payload in step with the picker, so btNext sends whatever
                // quantity is on screen.
                drugList.get(0).setTotal(quantity);
                // Total is unit price times quantity in BigDecimal; for example 12.50 × 3 gives
                // ¥37.50, keeping the price's two decimals.
                TvDrugPriceAdd.setText("¥" + selectedShop.price.multiply(BigDecimal.valueOf(quantity)));
            }
        });
    }

    @Override
    public void onDeleteAddressFinished() {

    }

    @Override
    public void onAddressDeleted(Object detail) {

    }

    @Override
    public void onStoresFailed() {

    }


    @OnClick(R.id.tv_next)
    void btNext() {
        // true is passed through as the nullStore flag of the ResultSubscriber2 that the presenter
        // builds for this request.
        presenter.createOrder(selectedShop.storeid + "", drugList, true);
    }

    @OnClick(R.id.bt_back)
    void btBack() {
        finish();
    }

    @Override
    public void onOrderCreated(DrugBean drugBeans) {
        drugBean = drugBeans;
        // A null order means the request produced no data, so the stored server message is shown
        // instead.
        if (null != drugBean) {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("WEB_TILENAME", selectedShop.drugname);
            // The page URL carries the order id, the prescription id, the store id and the stored
            // user id; that id defaults to "" and is passed through CryptoUtil.encryptAes2, then
            // lowercased.
            intent.putExtra("WEB_URL", ApiEndpoints.shopHashUrl + "payOrderDetail?geohash=123&orderid=" +
                    drugBean.orderid + "&id=" + drugBean.prescriptionId + "&shopId=" + selectedShop.storeid + "&userid=" + CryptoUtil.encryptAes2((String) SpUtil.get("user_id", ""), "PLACEHOLDER_KEY_").toLowerCase());
            startActivity(intent);
        } else {
            // message may still be null if onResultMessage has not been called for this request.
            showToast(message);
        }
    }

    @Override
    public void onResultMessage(Result<DrugBean> drugBeanResult) {
        message = drugBeanResult.msg;
    }
}
