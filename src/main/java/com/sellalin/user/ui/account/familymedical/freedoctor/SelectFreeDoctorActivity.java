/*
 * Lets the user pick one or more doctors from a list grouped under first pinyin letters, with a
 * side index bar, a search box and pull-to-refresh, then posts the picks on EventBus and closes.
 * initViews builds the adapter over sectionItems and seeds selectedItems from the intent extra.
 * onResume, each search edit and each refresh call presenter.loadDoctorList. The presenter answers
 * through showDoctorList, which rebuilds letters, upperLetters and sectionItems in place and
 * re-checks doctors already in selectedItems. Item clicks flip isCheck and add to or remove from
 * selectedItems, which toSave posts.
 */
package com.sellalin.user.ui.account.familymedical.freedoctor;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.sellalin.user.R;
import com.sellalin.user.base.BasePresenterActivity;
import com.sellalin.user.bean.AllowanceBasicBean;
import com.sellalin.user.bean.CurrentReminderBean;
import com.sellalin.user.bean.DoctorApplyBean;
import com.sellalin.user.bean.DoctorReq;
import com.sellalin.user.bean.MedicalListBean;
import com.sellalin.user.bean.MedicalListV3Bean;
import com.sellalin.user.bean.MedicalNewListV3Bean;
import com.sellalin.user.bean.MedicationList;
import com.sellalin.user.bean.MessageBean;
import com.sellalin.user.bean.Result;
import com.sellalin.user.bean.TxConfigReq;
import com.sellalin.user.bean.YyDetailBean;
import com.sellalin.user.config.AppConstants;
import com.sellalin.user.medical.mvp.MedicalContract;
import com.sellalin.user.medical.mvp.MedicalPresenter;
import com.sellalin.user.util.SpUtil;
import com.sellalin.user.util.StringUtils;
import com.sellalin.user.util.ToastUtil;
import com.sellalin.user.ui.account.familymedical.bean.DoctorListInfo;
import com.sellalin.user.ui.account.familymedical.bean.DoctorListInfoSelection;
import com.sellalin.user.ui.account.familymedical.adapter.DoctorSelectionAdapter;
import com.sellalin.user.view.IndexBar;
import com.sellalin.user.view.IndexBarListener;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class SelectFreeDoctorActivity extends BasePresenterActivity<MedicalPresenter> implements MedicalContract.View2 {
    @BindView(R.id.tv_save)
    TextView tv_save;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rl_save)
    RelativeLayout rl_save;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.indexBar)
    IndexBar indexBar; //显示的indexBar
    @BindView(R.id.tv_hint)
    TextView tvHint; //指示当前字母的 TextView
    @BindView(R.id.ll_nodata)
    LinearLayout ll_nodata;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.iv_search)
    ImageView iv_search;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;


    private LinearLayoutManager layoutManager;
    private List<DoctorListInfo> doctorListInfos;
    private DoctorSelectionAdapter adapter;

    /**
     * First characters of the doctors' pinyin, one per letter, used as the section header labels.
     */
    private List<String> letters = new ArrayList<>();
    /**
     * Upper-cased copies of letters; scrollToLetter only scrolls when the touched index letter is
     * in this list.
     */
    private List<String> upperLetters = new ArrayList<>();
    /**
     * Flat adapter data: a header entry before each letter's doctor entries. The adapter holds
     * this same list, so it is only cleared and refilled, never reassigned.
     */
    private ArrayList<DoctorListInfoSelection> sectionItems = new ArrayList<>();
    private ArrayList<DoctorListInfo> doctors = new ArrayList<>();

    /**
     * Picks gathered across reloads and searches, matched to fresh server data by doctorid; toSave
     * posts this list.
     */
    public ArrayList<DoctorListInfoSelection> selectedItems = new ArrayList<>();
    private ArrayList<DoctorListInfo> doctorsBackup = new ArrayList<>();
    private List<DoctorListInfoSelection> selectionsBackup = new ArrayList<>();
    /**
     * Selection passed in by the caller; it is handed to the adapter and copied into
     * selectedItems.
     */
    private List<DoctorListInfoSelection> initialSelection;


    /**
     * Doctor entries borrow their full pinyin as header, so one string sort puts each header label
     * just before its doctors, e.g. "l", "li", "w", "wang", "wu", since a prefix sorts before
     * longer strings.
     */
    private void sortSectionItems() {
        for (DoctorListInfoSelection sectionItem : sectionItems) {
            // 没有头部的条目以医生拼音作为排序依据
            if (sectionItem.header == null) {
                sectionItem.header = sectionItem.t.pinyin;
            }
        }

        Collections.sort(sectionItems, (o1, o2) -> o1.header.compareTo(o2.header));
    }

    /**
     * 根据字母跳转到对应的item
     */
    private void scrollToLetter(String letter) {
        // findLetterPosition gives -1 when no header matches; the upperLetters check keeps that -1
        // from reaching the layout manager.
        int position = findLetterPosition(letter);
        if (upperLetters.contains(letter)) {
            // Offset 0 puts the header row at the top of the list.
            layoutManager.scrollToPositionWithOffset(position, 0);
        }
    }

    @OnClick(R.id.bt_back)
    void btBack() {
        finish();
    }

    @Override
    protected void setContentLayout() {
        setContentView(R.layout.activity_free_visit);
    }

    /**
     * This screen reacts only to showDoctorList; the other View2 callbacks are left empty.
     */
    @Override
    public void showDoctorListLoading() {

    }

    @Override
    public void showDoctorList(List<DoctorListInfo> doctorListInfos) {
        // A null result leaves the current list and sections as they are.
        if (doctorListInfos == null) {
            return;
        }
        swipeLayout.setRefreshing(false);
        // Lists are cleared in place because the adapter holds sectionItems and the lookups read
        // letters and upperLetters.
        doctors.clear();
        letters.clear();
        upperLetters.clear();
        sectionItems.clear();
        doctors.addAll(doctorListInfos);
        List<String> pinyinLetters = new ArrayList<>();
        for (int i = 0; i < doctors.size(); i++) {
            // Doctors with empty pinyin get no letter and so never get an entry in sectionItems.
            if (!TextUtils.isEmpty(doctors.get(i).pinyin)) {
                //获取医生拼音的第一个字母
                String letter = doctors.get(i).pinyin.substring(0, 1);
                pinyinLetters.add(letter);
            }
        }
        letters = StringUtils.distinct(pinyinLetters);
        for (String letter : letters) {
            //转换为大写用来展示IndexBar展示字母
            upperLetters.add(letter.toUpperCase());
        }
        // For each letter, a header entry is added and then every doctor whose pinyin starts with
        // that letter.
        for (int i = 0; i < letters.size(); i++) {
            sectionItems.add(new DoctorListInfoSelection(true, letters.get(i))); //添加头部标签 如A B C
            for (int j = 0; j < doctors.size(); j++) {
                if (!TextUtils.isEmpty(doctors.get(j).pinyin) && letters.get(i).equals(doctors.get(j).pinyin.substring(0, 1))) {  //获取医生拼音的第一个字母
                    sectionItems.add(new DoctorListInfoSelection(doctors.get(j))); // 往List集合添加了 SectionEntity对象
                }
            }
        }
        // Sorting fixes the section order whatever order the letters came back in.
        sortSectionItems();
        if (doctors.size() > 0) {
            ll_nodata.setVisibility(View.GONE);
            swipeLayout.setVisibility(View.VISIBLE);
        } else {
            // The empty-state text depends on whether the empty result came from a search or from
            // an empty list.
            if (TextUtils.isEmpty(et_search.getText())) {
                tv_no_data.setText("暂无免费患者");
            } else {
                tv_no_data.setText("查无结果");
            }
            ll_nodata.setVisibility(View.VISIBLE);
            swipeLayout.setVisibility(View.GONE);
        }
        // Server data arrives as new objects, so isCheck is set again on doctors whose doctorid is
        // in selectedItems. This keeps checks across searches, refreshes and returns to the
        // screen.
        List<DoctorListInfo> selecteddata = new ArrayList<>();
        selecteddata.clear();
        for (DoctorListInfoSelection data : selectedItems) {
            selecteddata.add(data.t);
        }
        // doctors and sectionItems hold the same DoctorListInfo objects, so these flags reach the
        // rows.
        for (DoctorListInfo data : doctors) {
            for (DoctorListInfo sett : selecteddata) {
                if (data.doctorid == sett.doctorid) {
                    data.isCheck = true;
                    break;
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 根据字母返回在listview中的位置，用来indexbar
     */
    public int findLetterPosition(String letter) {
        if (sectionItems == null || sectionItems.isEmpty()) {
            return -1;
        }
        int position = -1;
        for (int i = 0; i < sectionItems.size(); i++) {
            if (!TextUtils.isEmpty(sectionItems.get(i).header.substring(0, 1)) && sectionItems.get(i).header.substring(0, 1).toUpperCase().equals(letter)) {
                position = i;
                return position;
            }
        }
        return position;
    }

    @Override
    public void showDoctorSaveLoading() {

    }

    @Override
    public void showDoctorSaved(Object result, String message, int id) {

    }

    @Override
    public void showTxConfigSaveLoading() {

    }

    @Override
    public void showDoctorInfoLoading() {

    }

    @Override
    public void showDoctorInfoResult(Object result, String from) {

    }

    @Override
    public void showExchangeLoading() {

    }

    @Override
    public void showProfile(Object userInfo) {

    }

    @Override
    public void showRecordsLoading() {

    }

    @Override
    public void showRecordsResult(Result<Object> openRecords) {

    }

    @Override
    public void showConfirmLoading() {

    }

    @Override
    public void showMessagesLoading() {

    }

    @Override
    public void showMessages(Result<List<MessageBean>> messages) {

    }

    @Override
    public void showApprovalLoading() {

    }

    @Override
    public void showStatusLoading() {

    }

    @Override
    public void showRecordStatus(Object recordStatus) {

    }

    @Override
    public void showRecordStatusLoading() {

    }

    @Override
    public void showTxConfigSaved(Object result) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showTxConfigLoading() {

    }

    @Override
    public void showAddResult(Object result) {

    }

    @Override
    public void showDoctorApplies(List<DoctorApplyBean> doctorApplyBeans) {

    }

    @Override
    public void showDoctorApplyLoading() {

    }

    @Override
    public void showTxConfig(TxConfigReq txConfigReq, int idMe) {

    }

    @Override
    public void showMedications(List<MedicationList> medicationLists) {

    }

    @Override
    public void showMedicationsLoading() {

    }

    @Override
    public void showAddShopLoading() {

    }

    @Override
    public void showReminder(CurrentReminderBean currentReminderBean, String types) {

    }

    @Override
    public void showReminderLoading() {

    }

    @Override
    public void showUpdateAllowanceLoading() {

    }

    @Override
    public void showExchangeResult(Object result) {

    }

    @Override
    public void showMedicalListLoading() {

    }

    @Override
    public void showMedicalList(List<MedicalListV3Bean> medicalListV3Beans) {

    }

    @Override
    public void showYyDetail(YyDetailBean medicalListV3Beans) {

    }

    @Override
    public void showYyDetailLoading() {

    }

    @Override
    public void showUpdateAllowanceResult(Result<Object> allowanceBasicBeans) {

    }

    @Override
    public void showAllowancesLoading() {

    }

    @Override
    public void showAllowances(List<AllowanceBasicBean> allowanceBasicBeans) {

    }

    @Override
    public void showNewMedicalLoading() {

    }

    @Override
    public void showMedicalList2(List<MedicalListBean> medicalListBeans) {

    }

    @Override
    public void showHistoryResult(Object historys) {

    }

    @Override
    public void showHistoryResultFull(Result<Object> historys) {

    }

    @Override
    public void showNewMedicalRecords(List<MedicalNewListV3Bean> historys) {

    }

    @Override
    public void showApprovalResult(Result<Object> resultObj, String mId, String healthy, int medication) {

    }

    @Override
    public void showConfirmResult(Result<Object> history) {

    }

    @Override
    public void showAddShopResult(Result<Object> resultObj) {

    }

    @Override
    protected void initViews() {
        tv_title.setText("选择可见医生");
        rl_save.setVisibility(View.VISIBLE);
        tv_save.setText("确认");
        // Unchecked cast of the serializable extra to a list of selections.
        initialSelection = (List<DoctorListInfoSelection>) getIntent().getSerializableExtra("mDoctorListInfoList");
        indexBar.setVisibility(View.VISIBLE);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter gets the live sectionItems list plus the initial selection, with separate
        // layouts for doctor rows and letter headers.
        adapter = new DoctorSelectionAdapter(R.layout.item_my_doctor, R.layout.activity_druglist_item_title, sectionItems, initialSelection);
        layoutManager.setSmoothScrollbarEnabled(true);
        recyclerView.setHasFixedSize(true); //表示子项内容不会改变 RecyclerView的大小
        recyclerView.setNestedScrollingEnabled(false); //false 则停止子view的嵌套滑动
        recyclerView.setAdapter(adapter);
        swipeLayout.setColorSchemeResources(R.color.color_code);
        adapter.setOnItemClickListener((adapter1, view, i) -> {
            // Header rows have no doctor (t is null) and ignore clicks.
            if (sectionItems.get(i).t == null) return; // 标题项不处理点击
            ImageView cb_patient = view.findViewById(R.id.cb_patient);
            // Set to 1 on every doctor click; onResume sets it back to 0.
            AppConstants.maxCount = 1;
            // 根据当前选中状态切换选中或取消
            if (sectionItems.get(i).t.isCheck) {
                sectionItems.get(i).t.isCheck = false;
                // 取消选中时，从已选列表中移除同一医生
                for (Iterator<DoctorListInfoSelection> iterator = selectedItems.iterator(); iterator.hasNext(); ) {
                    DoctorListInfo alreadySelectItem = iterator.next().t;
                    DoctorListInfo collectBeanFromResult = sectionItems.get(i).t;
                    if (alreadySelectItem.doctorid == collectBeanFromResult.doctorid) {
                        iterator.remove();
                    }
                }
                // The clicked row's icon is changed directly, without asking the adapter to
                // redraw.
                cb_patient.setBackground(context.getResources().getDrawable(R.drawable.icon_no_select));
            } else {
                sectionItems.get(i).t.isCheck = true;
                // Checking adds the section entry itself, so its doctor object is shared with the
                // list.
                selectedItems.add(sectionItems.get(i));
                cb_patient.setBackground(context.getResources().getDrawable(R.drawable.icon_select));
            }
            // The counter shows the current count, e.g. "确认(2)" after two picks.
            tv_save.setText("确认" + "(" + selectedItems.size() + ")");

        });

        //初始化靠右侧的indexBar
        indexBar.setOnTouchingLetterChangedListener(new IndexBarListener() {
            @Override
            public void onTouchReleased() {
                tvHint.setVisibility(View.GONE);
            }

            @Override
            public void onTouchingLetterChanged(String letter) {
                if (!tvHint.isShown()) {
                    tvHint.setVisibility(View.VISIBLE);
                }

                tvHint.setText(letter);
                scrollToLetter(letter);
            }
        });

        swipeLayout.setOnRefreshListener(() -> {
            // Reloads with the trimmed search text, page 1 with size 1000, and the stored user_id
            // (empty string if none). onResume passes true for the last argument; refresh and
            // search pass false.
            presenter.loadDoctorList(new DoctorReq(et_search.getText().toString().trim(), 1, 1000, (String) SpUtil.get("user_id", "")), false);
        });

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The search icon shows only while the box is empty.
                if (TextUtils.isEmpty(s)) {
                    iv_search.setVisibility(View.VISIBLE);
                } else {
                    iv_search.setVisibility(View.GONE);
                }
                // Every edit, including clearing the box, triggers a new load, and showDoctorList
                // rebuilds the list from its result.
                presenter.loadDoctorList(new DoctorReq(et_search.getText().toString().trim(), 1, 1000, (String) SpUtil.get("user_id", "")), false);
            }
        });
        // Seeding selectedItems lets the counter show earlier picks and lets showDoctorList mark
        // them checked.
        if (initialSelection.size() > 0) {
            selectedItems.clear();
            selectedItems.addAll(initialSelection);
            tv_save.setText("确认" + "(" + selectedItems.size() + ")");
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the screen returns to the foreground; selections survive because
        // showDoctorList re-marks from selectedItems.
        presenter.loadDoctorList(new DoctorReq(et_search.getText().toString().trim(), 1, 1000, (String) SpUtil.get("user_id", "")), true);
        AppConstants.maxCount = 0;
    }

    @OnClick(R.id.tv_save)
    void toSave() {
        // Confirming with nothing picked shows a toast and keeps the screen open.
        if (selectedItems.size() == 0) {
            ToastUtil.showAppToast("请至少选择一位医生");
            return;
        }
        // The live selectedItems list itself is posted, so subscribers get an ArrayList of
        // selection entries.
        EventBus.getDefault().post(selectedItems);
        finish();
    }

}
