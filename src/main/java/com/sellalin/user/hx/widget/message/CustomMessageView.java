/*
 * Renders a chat row for a custom message whose event string picks one of four panels: a share
 * panel, a horizontal list of medical images, a remind-buy panel, or a tag list of drug names.
 * inflateLayout picks the sent or received layout and initViews binds its children. setupContent
 * then fills the chosen panel from the body's string parameters and wires click handlers that
 * start other activities through the stored context. hideStatus switches the progress and failure
 * indicators and registers ackListener with GroupAckHelper, whose updates reach updateAckCount to
 * refresh the group read count.
 */
package com.sellalin.user.hx.widget.message;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.sellalin.user.R;
import com.sellalin.user.common.manager.GroupAckHelper;
import com.sellalin.user.config.AppConstants;
import com.sellalin.user.ui.adapter.DrugImageAdapter;
import com.sellalin.user.ui.buymedical.ui.MedicalListActivity;
import com.sellalin.user.ui.consultation.doctorprofile.DoctorProfileActivity;
import com.sellalin.user.ui.web.WebViewActivity;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义消息view
 */
public class CustomMessageView extends BaseMessageView {
    /**
     * Assigned by both constructors. The click handlers below start activities through this
     * field.
     */
    private Context context;

    private TextView customText;
    private TextView chatContentText;
    private TextView drugNumText;
    private TextView yzNameText;
    private TextView canValueText;
    private TextView userText;
    private RelativeLayout remindBuyLayout;
    private LinearLayout chineseDrugLayout;
    private RecyclerView drugListView;
    private RelativeLayout medicalLayout;
    private RelativeLayout shareLayout;

    private TagFlowLayout tagFlowLayout;
    private TagAdapter tagAdapter;

    /**
     * Set by setupContent; the share click handler reads shareUrl from it only when tapped, so it
     * uses the body of the message bound most recently.
     */
    private EMCustomMessageBody customBody;
    /**
     * Coordinates of the last ACTION_DOWN on drugListView, held as fields so the later ACTION_UP
     * in the same touch listener can compare against them.
     */
    private float touchDownX;
    private float touchDownY;

    public CustomMessageView(Context context, EMMessage message, int position,
            BaseAdapter adapter) {
        super(context, message, position, adapter);
        this.context = context;
    }

    public CustomMessageView(Context context, boolean isSender) {
        super(context, isSender);
        this.context = context;
    }

    @Override
    protected void initViews() {
        chatContentText = findViewById(R.id.tv_chatcontent);
        customText = (TextView) findViewById(R.id.tv_custom);
        shareLayout = (RelativeLayout) findViewById(R.id.rl_bl);
        medicalLayout = (RelativeLayout) findViewById(R.id.rl_yz);
        drugListView = (RecyclerView) findViewById(R.id.rc_drug_list);
        drugNumText = (TextView) findViewById(R.id.tv_drug_num);
        yzNameText = (TextView) findViewById(R.id.tv_yz_name);
        remindBuyLayout = (RelativeLayout) findViewById(R.id.rl_remind_buy);
        chineseDrugLayout = (LinearLayout) findViewById(R.id.rl_chinese_drug);
        canValueText = (TextView) findViewById(R.id.tv_can_value);
        tagFlowLayout = (TagFlowLayout) findViewById(R.id.fl_jj);
        userText = (TextView) findViewById(R.id.tv_user);
    }

    @Override
    protected void inflateLayout() {
        // setupContent uses the children bound in initViews without null checks, so whichever of
        // the two layouts is inflated must contain every one of those ids.
        inflater.inflate(!isSender ? R.layout.ease_row_received_share_message
                : R.layout.ease_row_sent_share_message, this);
    }

    /**
     * Shows the spinner and removes the failure icon; each indicator is null-checked, so a layout
     * without one is tolerated.
     */
    @Override
    protected void showProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        if (statusView != null) {
            statusView.setVisibility(View.GONE);
        }
    }

    /**
     * Opposite of showProgress: spinner gone, failure icon visible.
     */
    @Override
    protected void showSendFailed() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        if (statusView != null) {
            statusView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void showSendProgress() {
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        if (statusView != null) {
            statusView.setVisibility(View.GONE);
        }
    }

    /**
     * Clears both indicators, optionally shows the read count, and always registers ackListener
     * for this message so later ack updates from GroupAckHelper call updateAckCount.
     */
    @Override
    protected void hideStatus() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        if (statusView != null) {
            statusView.setVisibility(View.GONE);
        }

        // The count appears only when group acks are enabled and GroupAckHelper marks this message
        // as ack-tracked; otherwise ackedView keeps its current state.
        if (isGroupAckEnabled()) {
            if (GroupAckHelper.getInstance().isAckMessage(message)){
                //显示已读取数
                if (ackedView != null) {
                    ackedView.setVisibility(VISIBLE);
                    int ackCount = message.groupAckCount();
                    ackedView.setText(String.format(getContext().getString(R.string.group_ack_read_count), ackCount));
                }
            }
        }
        //更新消息的ack回调
        GroupAckHelper.getInstance().setAckListener(message, ackListener);
    }

    @Override
    public void setupContent() {

        // The cast expects a custom body; every branch below reads its data from the body's string
        // parameter map.
        customBody = (EMCustomMessageBody) message.getBody();

        //描述
        String content = chatContext.getString(R.string.custom_message,  customBody.event());

        //自定义基本类型的参数值
        String param = customBody.getParams().toString();

        // Each branch shows its own panel and hides the other three; an event matching none of the
        // four strings leaves every panel's visibility untouched.
        if ("share".equals(customBody.event())) {
            shareLayout.setVisibility(VISIBLE);
            medicalLayout.setVisibility(GONE);
            remindBuyLayout.setVisibility(GONE);
            chineseDrugLayout.setVisibility(GONE);
            shareLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Anything isWebUrl rejects, such as null, a non-HTTP scheme or a missing
                    // host, makes the tap do nothing.
                    String shareUrl = customBody.getParams().get("shareUrl");
                    if (!isWebUrl(shareUrl)) {
                        return;
                    }
                    Intent intent = new Intent(chatContext, WebViewActivity.class);
                    intent.putExtra("WEB_TILENAME", "分享病历");
                    intent.putExtra("WEB_URL", shareUrl);
                    context.startActivity(intent);
                }
            });
        } else if ("sendMedical".equals(customBody.event())) {
            medicalLayout.setVisibility(VISIBLE);
            shareLayout.setVisibility(GONE);
            chineseDrugLayout.setVisibility(GONE);
            remindBuyLayout.setVisibility(GONE);
            // medicalImages and medicalIds arrive as JSON array strings; Gson turns them into
            // lists, the images feeding the horizontal RecyclerView and the ids being handed to
            // MedicalListActivity.
            String medImgs = customBody.getParams().get("medicalImages");
            String medicalIds = customBody.getParams().get("medicalIds");
            String type = customBody.getParams().get("type");
            Gson gson = new GsonBuilder().create();
            List<String> drugs = (List<String>) gson.fromJson(medImgs, List.class);
            ArrayList<String> medicalIdLists = (ArrayList<String>) gson.fromJson(medicalIds, ArrayList.class);
            DrugImageAdapter adapter = new DrugImageAdapter(R.layout.item_send_image_yz, drugs);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
            //水平处理
            drugListView.setLayoutManager(linearLayoutManager);
            drugListView.setNestedScrollingEnabled(false);
            drugListView.setHasFixedSize(true);
            drugListView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            // The count label and both heading wordings use the image count, so three images show
            // 3 in each.
            drugNumText.setText("共" + drugs.size() + "件");

            // type equal to 2 selects the first heading wording; any other value, including a
            // missing one, selects the second.
            if ("2".equals(type)) {
                yzNameText.setText("我给您下达" + drugs.size() + "个临时医嘱：");
            } else {
                yzNameText.setText("我给您下达" + drugs.size() + "个医嘱：");
            }
            // Tells a tap from a scroll: movement of more than 5 px on either axis between DOWN
            // and UP counts as a scroll. For example, down at (100, 40) and up at (103, 42) moves
            // 3 and 2 px, so it is a tap and the medical list opens; up at (120, 40) moves 20 px
            // and is ignored.
            drugListView.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    touchDownX = event.getX();
                    touchDownY = event.getY();
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // When the touched view's id is 0 the event is passed on without opening the
                    // list.
                    if (v.getId() == 0){
                        //根据当前手指所在view的id，判断是否触发RecyclerView的点击事件
                        return false;
                    }
                    //通过判断抬起和摁下的坐标变化计算手势是单击还是滑动。
                    if (Math.abs(touchDownX - event.getX()) > 5 || Math.abs(touchDownY - event.getY()) > 5) {
                        return false;
                    }else {
                        Intent intent = new Intent();
                        intent.putStringArrayListExtra("medicalIds", medicalIdLists);
                        intent.setClass(context, MedicalListActivity.class);
                        context.startActivity(intent);
                    }
                }
                // Returning false on every path leaves the event to the RecyclerView, so its
                // horizontal scrolling keeps working while taps also launch the list.
                return false;
            });
            // Tapping the surrounding panel opens the same list, with the same ids, as a tap on
            // the images.
            medicalLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent();
                    intent.putStringArrayListExtra("medicalIds", medicalIdLists);
                    intent.setClass(context, MedicalListActivity.class);
                    context.startActivity(intent);
                }
            });
        } else if ("remindBuy".equals(customBody.event())) {
            medicalLayout.setVisibility(GONE);
            remindBuyLayout.setVisibility(VISIBLE);
            shareLayout.setVisibility(GONE);
            chineseDrugLayout.setVisibility(GONE);

            // indexOf returns -1 when content has no 以, so the span below starts at 0 and colors
            // the whole text. Otherwise coloring starts just after that character and runs to the
            // end; for 10 characters with 以 at index 3, characters 4 to 9 are colored.
            int i = customBody.getParams().get("content").indexOf("以");

            SpannableStringBuilder spannableString = new SpannableStringBuilder(customBody.getParams().get("content"));
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_069A7F)), i + 1, customBody.getParams().get("content").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            chatContentText.setText(spannableString);
            remindBuyLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The extras come from AppConstants fields, not from the message; doctorId is
                    // Integer.parseInt of AppConstants.avatarUrl, which throws
                    // NumberFormatException for a non-numeric string.
                    Intent intent = new Intent(context, DoctorProfileActivity.class);
                    intent.putExtra("WEB_TILENAME", AppConstants.keyword);
                    intent.putExtra("doctorId", Integer.parseInt(AppConstants.avatarUrl));
                    intent.putExtra("hxName", AppConstants.cardNo);
                    intent.putExtra("doctorUrl", AppConstants.gender);
                    context.startActivity(intent);
                }
            });

        } else if ("sendChineseMedical".equals(customBody.event())) {
            medicalLayout.setVisibility(GONE);
            remindBuyLayout.setVisibility(GONE);
            chineseDrugLayout.setVisibility(VISIBLE);
            shareLayout.setVisibility(GONE);

            // These values are read once per bind and captured by the click handlers below; drugs
            // is a JSON array string of names.
            String usage = customBody.getParams().get("usage");
            String canLook = customBody.getParams().get("canLook");
            String drugs = customBody.getParams().get("drugs");
            String id = customBody.getParams().get("id");

            Gson gson = new GsonBuilder().create();
            List<String> drugLists = gson.fromJson(drugs, List.class);


            userText.setText(usage);

            // canLook equal to 1 hides canValueText; any other value, including null, shows it.
            if ("1".equals(canLook)) {
                canValueText.setVisibility(GONE);
            } else {
                canValueText.setVisibility(VISIBLE);
            }

            LayoutInflater mInflater = LayoutInflater.from(context);
            // Each drug name becomes one tag: item_drug_chat is inflated with tagFlowLayout as
            // parent for its layout params but not attached, since the flow layout adds the
            // returned view itself.
            tagAdapter = new TagAdapter<String>(drugLists) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView tv = (TextView) mInflater.inflate(R.layout.item_drug_chat,
                            tagFlowLayout, false);
                    tv.setText(s);
                    return tv;
                }
            };

            //设置adapter
            tagFlowLayout.setAdapter(tagAdapter);

            // The panel and each tag open MedicalListActivity with a one-element list holding this
            // message's id.
            chineseDrugLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    ArrayList<String> longList = new ArrayList<>();
                    longList.clear();
                    longList.add(id);
                    Intent intent = new Intent();
                    intent.putStringArrayListExtra("medicalIds", longList);
                    intent.setClass(context, MedicalListActivity.class);
                    context.startActivity(intent);
                }
            });
            tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int i, FlowLayout parent) {
                    ArrayList<String> longList = new ArrayList<>();
                    longList.clear();
                    longList.add(id);
                    Intent intent = new Intent();
                    intent.putStringArrayListExtra("medicalIds", longList);
                    intent.setClass(context, MedicalListActivity.class);
                    context.startActivity(intent);
                    return false;
                }
            });
        }
    }

    /**
     * 设置是否显示群组已读回执
     * @param count 已读用户数
     */
    public void updateAckCount(final int count){
        if (ackedView == null) {
            return;
        }

        // The enabled check is made before posting; post runs the update on the main thread,
        // whichever thread the ack listener calls from.
        if (isGroupAckEnabled()) {
            ackedView.post(() -> {
                ackedView.setVisibility(VISIBLE);
                ackedView.setText(
                        String.format(getContext().getString(R.string.group_ack_read_count), count));
            });
        }
    }



    /**
     * Trims the string, then requires an http or https scheme in any letter case and a non-empty
     * host; a file scheme, a missing host or null all give false.
     */
    private static boolean isWebUrl(String url) {
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url.trim());
        String scheme = uri.getScheme();
        return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
                && uri.getHost() != null && !uri.getHost().isEmpty();
    }

    /**
     * Each update turns the list of acking users into a count, so a list of four user ids shows 4.
     */
    private GroupAckHelper.AckListener ackListener = new GroupAckHelper.AckListener(){

        @Override
        public void onUpdate(List<String> ackList) {
            updateAckCount(ackList.size());
        }
    };
}
