/*
 * Shows one tab of a followed user's medical page, chosen by the tab title found in the fragment
 * arguments: a today's-reminder medication list, that user's drug list with a status filter and a
 * cart button, an embedded health-data web page, or that user's doctors. Two presenters feed it.
 * The base FocusPresenter loads reminders, drug lists and doctors, and a MedicalPresenter created
 * here adds items to the cart and loads the cart count. Each load ends in a callback that clears
 * its backing list, refills it and notifies the adapter, and each add-to-cart result brings a
 * fresh count and list reload. onResume relies on medicalPresenter and the arguments that
 * initViews has already set up.
 */
package com.sellalin.user.ui.reminder.myfocus.fragment;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.sellalin.user.R;
import com.sellalin.user.base.BasePresenterFragment;
import com.sellalin.user.bean.AllowanceBasicBean;
import com.sellalin.user.bean.CurrentReminderBean;
import com.sellalin.user.bean.DoctorApplyBean;
import com.sellalin.user.bean.DoctorDetailBean;
import com.sellalin.user.bean.DoctorYzInfo;
import com.sellalin.user.bean.FlowerConfigList;
import com.sellalin.user.bean.FocusConfigReq;
import com.sellalin.user.bean.FocusDetailBean;
import com.sellalin.user.bean.FocusDetailInfoBean;
import com.sellalin.user.bean.MedicalListBean;
import com.sellalin.user.bean.MedicalListV3Bean;
import com.sellalin.user.bean.MedicalNewListV3Bean;
import com.sellalin.user.bean.MedicationList;
import com.sellalin.user.bean.MedicationReq;
import com.sellalin.user.bean.MessageBean;
import com.sellalin.user.bean.MyFlowerListBean;
import com.sellalin.user.bean.NewInvitationList;
import com.sellalin.user.bean.Result;
import com.sellalin.user.bean.TxConfigReq;
import com.sellalin.user.bean.YyDetailBean;
import com.sellalin.user.medical.mvp.MedicalContract;
import com.sellalin.user.medical.mvp.MedicalPresenter;
import com.sellalin.user.network.ApiEndpoints;
import com.sellalin.user.ui.account.familymedical.bean.DoctorListInfo;
import com.sellalin.user.ui.adapter.DoctorInfoAdapter;
import com.sellalin.user.ui.adapter.MedicalListAdapter3;
import com.sellalin.user.ui.adapter.MedicalNewListAdapter;
import com.sellalin.user.ui.adapter.MedicineItemAdapter;
import com.sellalin.user.ui.buymedical.bean.CarsInfoBean;
import com.sellalin.user.ui.buymedical.bean.ShopInfoBean;
import com.sellalin.user.ui.buymedical.ui.BuyMedicalListActivity;
import com.sellalin.user.ui.reminder.myfocus.HisDoctorDetailActivity;
import com.sellalin.user.ui.reminder.myfocus.mvp.FocusContract;
import com.sellalin.user.ui.reminder.myfocus.mvp.FocusPresenter;
import com.sellalin.user.ui.web.WebJsInterface;
import com.sellalin.user.util.CryptoUtil;
import com.sellalin.user.util.SpUtil;
import com.sellalin.user.util.ToastUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements both view contracts so that one object receives callbacks from both presenters. Most
 * callbacks are left empty; only the reminder, drug, doctor, cart-count and add-to-cart results
 * change the screen.
 */
public class MedicationFragment extends BasePresenterFragment<FocusPresenter> implements FocusContract.FocusView, MedicalContract.View2 {

    private String loadingText = "Loading";

    @BindView(R.id.rc_medical_today) RecyclerView rcMedicalToday;
    @BindView(R.id.ll_no_drug) LinearLayout llNoDrug;
    @BindView(R.id.fl_shopcar) LinearLayout llShopCar;
    @BindView(R.id.rc_his_medical) RecyclerView rcHisMedical;
    @BindView(R.id.rc_doctor_list) RecyclerView rcDoctorList;
    @BindView(R.id.ll_no_doctor) LinearLayout llNoDoctor;
    @BindView(R.id.rl_medical) RelativeLayout rlMedical;
    @BindView(R.id.tv_jr_yy) TextView tvJrYy;
    @BindView(R.id.ll_td_yw) LinearLayout llTdYw;
    @BindView(R.id.tv_all) TextView tvAll;
    @BindView(R.id.tv_being_executed) TextView tvBegin;
    @BindView(R.id.tv_stop) TextView tvStop;
    @BindView(R.id.vw_1) View vw1;
    @BindView(R.id.vw_2) View vw2;
    @BindView(R.id.vw_3) View vw3;
    @BindView(R.id.webview) WebView wbView;
    @BindView(R.id.num) TextView tvNum;
    /**
     * Backing list for the reminder adapter, which is built with this same list object, so updates
     * clear and refill it instead of assigning a new list.
     */
    private List<MedicationList> medicationItems;
    private MedicineItemAdapter medicationAdapter;
    /**
     * Tab titles passed in the arguments; tabIndex picks the one this instance shows, and that
     * title decides which branch of initViews runs.
     */
    private List<String> titles;
    private String currentTitle;
    private List<MedicalListBean> historyItems;
    private MedicalListAdapter3 historyAdapter;
    private List<DoctorYzInfo> doctorItems;
    private DoctorInfoAdapter doctorAdapter;
    /**
     * Backing list for the drug adapter; each row holds a data list, whose first entry drives the
     * single add-to-cart action.
     */
    private List<MedicalNewListV3Bean> drugItems;
    private MedicalNewListAdapter drugAdapter;
    /**
     * Second presenter, separate from the base class's presenter field. It is created and attached
     * in initViews and detached in onDestroy, and its results arrive through the
     * MedicalContract.View2 callbacks.
     */
    private MedicalPresenter medicalPresenter;
    /**
     * The followed user's id from the "id" argument; every load request carries it, and the web
     * page URL carries it in encrypted form.
     */
    private int userId;
    /**
     * Drug-list status filter: 1 by default and from btBegin, 0 from btAll, 2 from btStop. Every
     * reload of the drug list sends the current value, so a reload after adding to the cart keeps
     * the chosen filter.
     */
    private int filterStatus = 1;
    private int tabIndex;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_medication;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initViews() {
        // The arguments must carry "arg", "id" and "titlesList"; a null bundle, or an index past
        // the end of the titles list, throws here before any view is set up.
        Bundle bundle = getArguments();
        tabIndex = bundle.getInt("arg");
        userId = bundle.getInt("id");
        titles = (ArrayList<String>) bundle.getSerializable("titlesList");
        currentTitle = titles.get(tabIndex);
        // Built by hand rather than by the base class; attachView is what lets its cart results
        // reach this fragment.
        medicalPresenter = new MedicalPresenter();
        medicalPresenter.attachView(this);

        // Titles are matched exactly, and a title that matches none of the four branches gets no
        // tab-specific visibility changes. The lists, web view and listeners set up below are
        // still prepared for every tab.
        if ("今日提醒".equals(currentTitle)) {
            presenter.loadMedicationList(new FocusConfigReq(userId));

            vw1.setVisibility(VISIBLE);
            vw2.setVisibility(VISIBLE);
            llShopCar.setVisibility(GONE);
            rlMedical.setVisibility(GONE);
        } else if ("TA的用药".equals(currentTitle)) {
            llTdYw.setVisibility(VISIBLE);
            // filterStatus is still 1 here, so the first load of this tab asks for the running
            // items, matching the tab that shows as selected.
            presenter.loadMedicalNewList(new MedicationReq(userId, filterStatus), true);

            vw3.setVisibility(VISIBLE);
            rlMedical.setVisibility(VISIBLE);
            llShopCar.setVisibility(VISIBLE);
        } else if ("健康数据".equals(currentTitle)) {
            // This branch only reveals the web view; the page itself is loaded further down for
            // every tab.
            wbView.setVisibility(VISIBLE);
            llShopCar.setVisibility(GONE);
            rlMedical.setVisibility(GONE);
        } else if ("TA的医生".equals(currentTitle)) {
            presenter.loadDoctorYzInfo(new FocusConfigReq(userId));

            llShopCar.setVisibility(GONE);
            rlMedical.setVisibility(GONE);
        }

        // All three lists are set up whatever the tab, so any load callback, such as the drug list
        // that onResume requests on every tab, always finds an adapter to notify.
        medicationItems = new ArrayList<>();
        rcMedicalToday.setLayoutManager(new LinearLayoutManager(context));
        medicationAdapter = new MedicineItemAdapter(R.layout.item_medicine_history, medicationItems);
        rcMedicalToday.setAdapter(medicationAdapter);

        drugItems = new ArrayList<>();
        rcHisMedical.setLayoutManager(new LinearLayoutManager(context));
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setSmoothScrollbarEnabled(true);
        rcHisMedical.setHasFixedSize(true);
        rcHisMedical.setNestedScrollingEnabled(false);
        drugAdapter = new MedicalNewListAdapter(R.layout.item_drug_yw_list, drugItems);
        rcHisMedical.setAdapter(drugAdapter);
        // Hides the floating cart button while the drug list scrolls down and shows it again on an
        // upward scroll or once scrolling stops.
        rcHisMedical.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // 0 is RecyclerView.SCROLL_STATE_IDLE, so the button comes back whenever scrolling
                // ends.
                if (newState == 0) {
                    llShopCar.setVisibility(VISIBLE);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // A positive dy means the user is scrolling down. A dy of zero or less, including
                // the zero-distance calls RecyclerView makes after layout, shows the button.
                if (dy > 0) {
                    llShopCar.setVisibility(GONE);
                } else {
                    llShopCar.setVisibility(VISIBLE);
                }
            }
        });

        // Only the single-add and add-all actions do anything; update, delete and disable are left
        // empty.
        drugAdapter.setActionListener(new MedicalNewListAdapter.OnMedicalActionListener() {
            @Override
            public void onAddMedical(View view, int position) {
                ShopInfoBean addBean = new ShopInfoBean();
                CarsInfoBean carsBean = new CarsInfoBean();
                // The first entry's medicine type picks the branch. For "chinese_granule" or
                // "chinese_herbal", the cart item carries only doctor id, doctor name and goods
                // id. For any other type, it also carries the quantity and sub-goods id taken from
                // the first drug. For example, a first entry of type "chinese_herbal" goes to the
                // else branch and sends no quantity.
                if (!"chinese_granule".equals(drugItems.get(position).data.get(0).medicineType) &&
                        !"chinese_herbal".equals(drugItems.get(position).data.get(0).medicineType)) {
                    if (drugAdapter != null) {
                        if (drugAdapter.getData().size() > 0) {
                            MedicalNewListV3Bean bean = drugAdapter.getData().get(position);
                            if (bean != null && bean.data != null && bean.data.get(0) != null) {
                                // With no doctor info on the first entry, a toast is shown and
                                // nothing is sent to the cart.
                                if (bean.data.get(0).doctorInfo == null) {
                                    ToastUtil.showAppToast("该医嘱信息不存在!");
                                    return;
                                }
                                carsBean.setBusinessId(bean.data.get(0).doctorInfo.doctorid);
                                carsBean.setBusinessName(bean.data.get(0).doctorInfo.docname);
                                carsBean.setGoodsId(bean.data.get(0).id);
                                // total is a string parsed into a double, so "2" becomes 2.0; a
                                // total that is not numeric throws NumberFormatException and the
                                // add is abandoned.
                                carsBean.setQuantity(Double.parseDouble(bean.data.get(0).drugList.get(0).total));
                                carsBean.setSubGoodsId(bean.data.get(0).drugList.get(0).drugid);
                                addBean.carInfos.add(carsBean);
                                // The outcome arrives in showAddShopResult, which refreshes the
                                // count and reloads the list.
                                medicalPresenter.addShop(addBean);
                            }
                        }
                    }
                } else {
                    if (drugAdapter != null) {
                        if (drugAdapter.getData().size() > 0) {
                            MedicalNewListV3Bean bean = drugAdapter.getData().get(position);
                            if (bean != null && bean.data != null && bean.data.get(0) != null) {
                                if (bean.data.get(0).doctorInfo == null) {
                                    ToastUtil.showAppToast("该医嘱信息不存在!");
                                    return;
                                }
                                carsBean.setBusinessId(bean.data.get(0).doctorInfo.doctorid);
                                carsBean.setBusinessName(bean.data.get(0).doctorInfo.docname);
                                carsBean.setGoodsId(bean.data.get(0).id);
                                addBean.carInfos.add(carsBean);
                                medicalPresenter.addShop(addBean);
                            }
                        }
                    }
                }
            }

            @Override
            public void onUpdate(View view, int position) {

            }

            @Override
            public void onDelete(View view, int position) {

            }

            @Override
            public void onAllAddMedical(View view, int position) {
                // Builds one request holding one cart item per entry in the row's data list and
                // sends it in a single addShop call. For example, a row with three entries
                // produces three cart items in one request.
                ShopInfoBean addBean = new ShopInfoBean();
                if (drugAdapter != null) {
                    if (drugAdapter.getData().size() > 0) {
                        MedicalNewListV3Bean bean = drugAdapter.getData().get(position);
                        if (bean != null && bean.data != null ) {
                            if (bean.data.size() > 0) {
                                for (int m = 0; m < bean.data.size(); m++) {
                                    // If any entry lacks doctor info, this returns before addShop,
                                    // so none of the row's entries are added, including the ones
                                    // already built.
                                    if (bean.data.get(m).doctorInfo == null) {
                                        ToastUtil.showAppToast("该医嘱信息不存在!");
                                        return;
                                    }
                                    CarsInfoBean carsBean = new CarsInfoBean();
                                    carsBean.setBusinessId(bean.data.get(m).doctorInfo.doctorid);
                                    carsBean.setBusinessName(bean.data.get(m).doctorInfo.docname);
                                    carsBean.setGoodsId(bean.data.get(m).id);
                                    // Unlike the single add, there is no medicine-type check here.
                                    // Every entry sends the quantity and sub-goods id of its own
                                    // first drug, so an entry with an empty drugList or a
                                    // non-numeric total throws.
                                    carsBean.setQuantity(Double.parseDouble(bean.data.get(m).drugList.get(0).total));
                                    carsBean.setSubGoodsId(bean.data.get(m).drugList.get(0).drugid);
                                    addBean.carInfos.add(carsBean);
                                }

                                medicalPresenter.addShop(addBean);
                            }
                        }
                    }
                }
            }

            @Override
            public void onDisable(View view, int position) {

            }
        });

        WebSettings webSettings = wbView.getSettings();
        webSettings.setDomStorageEnabled(true);

        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setBuiltInZoomControls(true);

        // JavaScript is turned on, and the page can reach the app through the object registered as
        // "AndroidWebAppInterface" below.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        // LOAD_NO_CACHE fetches the page from the network each time rather than from the WebView
        // cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // File access is turned off in all three forms: plain file access, access from file URLs,
        // and universal access from file URLs.
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Debugging of web contents follows the app's debuggable flag, so it is only turned on
            // in builds marked debuggable.
            WebView.setWebContentsDebuggingEnabled((context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode leaves the WebView's own choice of which insecure subresources a
            // secure page may load.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        }

        wbView.setWebChromeClient(new ProgressWebChromeClient());
        wbView.setWebViewClient(new PageWebViewClient());

        // The stored token is appended right after ApiEndpoints.tokenAppsUrl with no separator
        // added here, and it becomes an empty string when none is saved. It is followed by "&uid="
        // and the user id, encrypted with CryptoUtil and lowercased.
        wbView.loadUrl(ApiEndpoints.tokenAppsUrl + SpUtil.get("token", "") + "&uid=" + CryptoUtil.encryptAes("" + userId, "AES_KEY_16_BYTES").toLowerCase());
        wbView.addJavascriptInterface(new WebJsInterface(getActivity()), "AndroidWebAppInterface");

        doctorItems = new ArrayList<>();
        rcDoctorList.setLayoutManager(new LinearLayoutManager(context));
        doctorAdapter = new DoctorInfoAdapter(R.layout.item_my_focus, doctorItems);
        rcDoctorList.setAdapter(doctorAdapter);
        // A tap opens HisDoctorDetailActivity with the tapped doctor's doctorid and the fixed
        // label "他的医生" as doctorName.
        doctorAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent i = new Intent();
                i.setClass(context, HisDoctorDetailActivity.class);
                i.putExtra("doctorId", doctorItems.get(position).doctorid);
                i.putExtra("doctorName", "他的医生");
                startActivity(i);
            }
        });
    }

    // 筛选：进行中
    @OnClick(R.id.tv_being_executed)
    void btBegin() {
        // Selects the running filter. shape_his_all and color_hs mark the chosen button,
        // shape_his_begin and color_black mark the other two, and the list then reloads with
        // status 1.
        filterStatus = 1;
        tvBegin.setBackground(context.getResources().getDrawable(R.drawable.shape_his_all));
        tvAll.setBackground(context.getResources().getDrawable(R.drawable.shape_his_begin));
        tvStop.setBackground(context.getResources().getDrawable(R.drawable.shape_his_begin));

        tvBegin.setTextColor(context.getResources().getColor(R.color.color_hs));
        tvAll.setTextColor(context.getResources().getColor(R.color.color_black));
        tvStop.setTextColor(context.getResources().getColor(R.color.color_black));

        presenter.loadMedicalNewList(new MedicationReq(userId, filterStatus), true);
    }

    // 筛选：全部
    @OnClick(R.id.tv_all)
    void btAll() {
        // Same pattern as btBegin, but it selects tv_all and reloads with status 0.
        filterStatus = 0;
        tvBegin.setBackground(context.getResources().getDrawable(R.drawable.shape_his_begin));
        tvAll.setBackground(context.getResources().getDrawable(R.drawable.shape_his_all));
        tvStop.setBackground(context.getResources().getDrawable(R.drawable.shape_his_begin));

        tvBegin.setTextColor(context.getResources().getColor(R.color.color_black));
        tvAll.setTextColor(context.getResources().getColor(R.color.color_hs));
        tvStop.setTextColor(context.getResources().getColor(R.color.color_black));

        presenter.loadMedicalNewList(new MedicationReq(userId, filterStatus), true);
    }

    // 筛选：终止
    @OnClick(R.id.tv_stop)
    void btStop() {
        // Same pattern as btBegin, but it selects tv_stop and reloads with status 2.
        filterStatus = 2;
        tvBegin.setBackground(context.getResources().getDrawable(R.drawable.shape_his_begin));
        tvAll.setBackground(context.getResources().getDrawable(R.drawable.shape_his_begin));
        tvStop.setBackground(context.getResources().getDrawable(R.drawable.shape_his_all));

        tvBegin.setTextColor(context.getResources().getColor(R.color.color_black));
        tvAll.setTextColor(context.getResources().getColor(R.color.color_black));
        tvStop.setTextColor(context.getResources().getColor(R.color.color_hs));

        presenter.loadMedicalNewList(new MedicationReq(userId, filterStatus), true);
    }

    @OnClick(R.id.fl_shopcar)
    void toShopCar() {
        // Opens the cart screen. On return, onResume reloads the drug list and the count, so
        // changes made in the cart show up here.
        startActivity(new Intent(context, BuyMedicalListActivity.class));
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void showProfile(Object o) {

    }

    @Override
    public void showMessages(Result<List<MessageBean>> result) {

    }

    @Override
    public void showRecordStatus(Object o) {
    }

    @Override
    public void showRecordStatusLoading() {

    }

    @Override
    public void showDoctorSaved(Object o, String s, int position) {
    }

    @Override
    public void showDoctorSaveLoading() {
    }

    @Override
    public void showDoctorApplies(List<DoctorApplyBean> doctorApplyBeanList) {

    }

    @Override
    public void showDoctorApplyLoading() {

    }

    @Override
    public void showFocusConfigResult(Object o) {
    }

    @Override
    public void showMedications(List<MedicationList> medicationsList) {

    }

    @Override
    public void showMedicationsLoading() {

    }

    @Override
    public void showMessagesLoading() {

    }


    /**
     * Turns the result data into the cart badge. The data's string form is parsed as a number.
     * Above 0 it shows the badge, formatted with "#" to a whole number, so 3.0 becomes "3" and 2.5
     * becomes "2" under DecimalFormat's default half-even rounding. At 0 or below the badge is
     * hidden. With null or empty data the badge is left as it was, and a non-numeric string
     * throws.
     */
    @Override
    public void showConfirmResult(Result<Object> result) {
        if (result != null) {
            if (result.data != null && !TextUtils.isEmpty(result.data.toString())) {
                DecimalFormat df = new DecimalFormat("#");
                if (Double.parseDouble(result.data.toString()) > 0) {
                    tvNum.setVisibility(VISIBLE);
                    tvNum.setText(df.format(Double.parseDouble(result.data.toString())));
                } else {
                    tvNum.setVisibility(GONE);
                }
            }
        }
    }

    @Override
    public void showConfirmLoading() {

    }

    @Override
    public void showAddShopResult(Result<Object> s) {
        // After every add-to-cart result, whatever its outcome, this re-issues loadCartCount and
        // reloads the list with the current filter so both stay in step with the server.
        medicalPresenter.loadCartCount();
        presenter.loadMedicalNewList(new MedicationReq(userId, filterStatus), true);
    }

    @Override
    public void showAddShopLoading() {

    }

    @Override
    public void showRecordsLoading() {

    }

    @Override
    public void showMedicationList(List<MedicationList> medicationsList) {
        medicationsList.toString();
        // Clears and refills the same list the adapter was built with, so notifyDataSetChanged
        // sees the new rows. Only 今日提醒 loads this list, and there llNoDrug tells of it alone.
        medicationItems.clear();
        if (medicationsList.size() > 0) {
            medicationItems.addAll(medicationsList);
            llNoDrug.setVisibility(GONE);
        } else {
            llNoDrug.setVisibility(VISIBLE);
        }
        medicationAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAcknowledgeResult(Object o) {
    }


    @Override
    public void onMedicalNewStart() {
    }

    @Override
    public void showNewMedicalLoading() {
    }

    @Override
    public void showNewMedicalRecords(List<MedicalNewListV3Bean> medicalListBeanList) {
        medicalListBeanList.toString();
        // Same refill rule as the reminder list. onResume loads this list on every tab, but only
        // TA的用药 shows it, so only there does an empty response show llNoDrug instead of rows.
        drugItems.clear();
        if (medicalListBeanList.size() > 0) {
            drugItems.addAll(medicalListBeanList);
        }
        if ("TA的用药".equals(currentTitle)) {
            llNoDrug.setVisibility(drugItems.isEmpty() ? VISIBLE : GONE);
        }
        drugAdapter.notifyDataSetChanged();
    }

    @Override
    public void showMedicalNewList(List<MedicalNewListV3Bean> medicalListBeanList) {
        // Routes this second drug-list callback through showNewMedicalRecords, so both update the
        // list and the empty view the same way.
        showNewMedicalRecords(medicalListBeanList);
    }

    @Override
    public void showMedicalList3(List<MedicalListBean> medicalListBeanList) {
    }

    @Override
    public void onFocusDetailInfoStart() {
    }

    @Override
    public void showAddResult(Object o) {
    }

    @Override
    public void onMedicalStart() {
    }

    @Override
    public void showMedicalListLoading() {
    }

    @Override
    public void showMedicalList(List<MedicalListV3Bean> medicalListBeanList) {
    }

    @Override
    public void showDoctorInfoResult(Object o, String s) {
    }

    @Override
    public void showHistoryResult(Object o) {
    }

    @Override
    public void showDoctorInfoLoading() {

    }

    @Override
    public void showStatusLoading() {
    }

    @Override
    public void onMyFocusStart() {

    }

    @Override
    public void showFocusDetail(FocusDetailBean focusDetailBeanList) {

    }

    @Override
    public void onFocusDetailStart() {

    }

    @Override
    public void showMyFocusResult(Object o) {
    }

    @Override
    public void showNewInvitations(List<NewInvitationList> newInvitationListList) {

    }

    @Override
    public void showDoctorDetail(DoctorDetailBean doctorDetailBean) {

    }

    @Override
    public void onDoctorDetailStart() {

    }

    @Override
    public void onDoctorYzStart() {
    }

    /**
     * Same clear-and-refill rule as the other lists, but it toggles llNoDoctor instead of
     * llNoDrug.
     */
    @Override
    public void showDoctorYzInfo(List<DoctorYzInfo> doctorYzInfoList) {
        doctorYzInfoList.toString();
        doctorItems.clear();
        if (doctorYzInfoList.size() > 0) {
            doctorItems.addAll(doctorYzInfoList);
            llNoDoctor.setVisibility(GONE);
        } else {
            llNoDoctor.setVisibility(VISIBLE);
        }
        doctorAdapter.notifyDataSetChanged();
    }

    @Override
    public void showUpdateAllowanceLoading() {

    }

    @Override
    public void showUpdateAllowanceResult(Result<Object> s) {

    }

    @Override
    public void showApprovalLoading() {
    }

    @Override
    public void showApprovalResult(Result<Object> result, String name, String body, int from) {
    }

    @Override
    public void showReminder(CurrentReminderBean currentReminderBean, String id) {

    }

    @Override
    public void showReminderLoading() {
    }

    @Override
    public void showTxConfig(TxConfigReq txConfigReq, int id) {
    }

    @Override
    public void showTxConfigLoading() {
    }

    @Override
    public void showTxConfigSaveLoading() {

    }

    @Override
    public void showTxConfigSaved(Object o) {

    }

    @Override
    public void showAllowances(List<AllowanceBasicBean> allowanceList) {
    }

    @Override
    public void showAllowancesLoading() {

    }

    @Override
    public void showDoctorList(List<DoctorListInfo> doctorListInfoList) {

    }

    @Override
    public void showDoctorListLoading() {
    }

    @Override
    public void onFlowerConfigStart() {

    }

    @Override
    public void showFlowerConfig(ArrayList<FlowerConfigList> flowerList, String openId, int type) {

    }

    @Override
    public void onFlowersStart() {

    }

    @Override
    public void showFlowers(List<MyFlowerListBean> myFlowerListBeanList) {

    }

    @Override
    public void showYyDetail(YyDetailBean bean) {
    }

    @Override
    public void showYyDetailLoading() {
    }

    @Override
    public void showExchangeLoading() {
    }

    @Override
    public void showExchangeResult(Object o) {
    }

    @Override
    public void showFocusDetailInfo(FocusDetailInfoBean focusDetailBean) {
    }

    @Override
    public void showHistoryResultFull(Result<Object> s) {
    }

    @Override
    public void showRecordsResult(Result<Object> s) {
    }

    @Override
    public void onUpdateConfigStart() {
    }

    @Override
    public void onInvitationsStart() {
    }

    @Override
    public void onUpdateConfigResult(Object o) {
    }

    @Override
    public void onSaveConfigStart() {
    }

    @Override
    public void onMedicationStart() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guards the case where initViews never ran, so medicalPresenter was never created.
        if (medicalPresenter != null) {
            medicalPresenter.detachView();
        }
    }

    @Override
    public void onDestroyView() {
        // The page's WebView goes with the view, so its native side and the bridge holding the
        // activity are released.
        wbView.destroy();
        super.onDestroyView();
    }

    /**
     * Runs on every return to the fragment, on every tab. It re-reads the user id from the
     * arguments, reloads the drug list with the current filter and false as the second argument,
     * and asks medicalPresenter for a fresh cart count.
     */
    @Override
    public void onResume() {
        super.onResume();

        userId = getArguments().getInt("id");
        presenter.loadMedicalNewList(new MedicationReq(userId, filterStatus), false);

        medicalPresenter.loadCartCount();
    }

    @Override
    public void showMedicalList2(List<MedicalListBean> medicalListBeanList) {
        medicalListBeanList.toString();
        historyItems.clear();
        if (medicalListBeanList.size() > 0) {
            historyItems.addAll(medicalListBeanList);
            llNoDrug.setVisibility(GONE);
        } else {
            llNoDrug.setVisibility(VISIBLE);
        }
        historyAdapter.notifyDataSetChanged();
    }

    /**
     * Handles navigation and certificate errors for the health-data page; onPageFinished only
     * defers to the default behaviour.
     */
    private class PageWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Cancelling tells the WebView not to proceed, so a page with a certificate error does
            // not load.
            handler.cancel();
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true tells the WebView the app has handled the URL. Nothing here loads it,
            // so links followed from the page do not navigate the WebView through this overload.
            return true;
        }

    }

    /**
     * Only passes progress updates on to the default WebChromeClient; nothing on screen reflects
     * the loading progress.
     */
    public class ProgressWebChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    }
}
