/*
 * Binds a list of JSON chat messages into a single row layout by showing or hiding its views for
 * each message. Rows whose questionanswertype is 1 or 2 are drawn on the left and dispatched
 * through ChatStateEnum on contenttype; every other row is drawn on the right and dispatched on
 * raw contenttype numbers. Voice rows download audio through ThreadAudioLoader, rebind the whole
 * list when a download finishes, and use playingPosition to mark the one row whose icon animates.
 * Picture and prescription rows open PicturePreviewActivity with a URL list rebuilt from all
 * items, and questionnaire rows draw answer tags that post a choice to the server and then redraw
 * themselves. The base URLs, order id and multiChoice flag are only assigned in replaceData and
 * addData.
 */
package com.sellalin.user.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.flexbox.FlexboxLayout;
import com.sellalin.user.R;
import com.sellalin.user.app.Config;
import com.sellalin.user.ui.base.HttpResponseHandler;
import com.sellalin.user.ui.common.PicturePreviewActivity;
import com.sellalin.user.ui.mode.ChatStateEnum;
import com.sellalin.user.utils.AudioUtil;
import com.sellalin.user.utils.CommonUtil;
import com.sellalin.user.utils.HttpParamModel;
import com.sellalin.user.utils.HttpUtil;
import com.sellalin.user.utils.ModelUtil;
import com.sellalin.user.utils.ThreadAudioLoader;
import com.sellalin.user.view.imageload.GlideApp;
import com.sellalin.user.view.imageload.ImageLoad;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChatDetailAdapter extends BaseQuickAdapter<JSONObject, BaseViewHolder> {

    /**
     * Prefix for user-side paths: the user avatar, voice files, contenttype 3 pictures and the
     * audio cache key.
     */
    private String userBaseUrl;
    /**
     * Prefix for doctor-side paths: the doctor avatar and the presphotourl of prescription photos.
     */
    private String doctorBaseUrl;

    private LayoutInflater inflater;
    private Context context;
    /**
     * One player shared by every voice row. Its cache is looked up by the full URL (userBaseUrl
     * plus content) both when binding and when playing.
     */
    private AudioUtil audioPlayer;
    /**
     * Layout position of the row whose voice icon animates, or -1 when no row is playing. convert
     * compares each row's getLayoutPosition() against it.
     */
    private int playingPosition = -1;
    private String orderId;
    /**
     * When false, every questionnaire row is bound read-only. When true, a row stays editable only
     * while convert's checkbox/choiceflag test allows it.
     */
    private boolean multiChoice;

    /**
     * The context must be an Activity, because the picture and prescription branches cast it to
     * Activity to size the image frame. Any other Context type would throw ClassCastException
     * there.
     */
    public ChatDetailAdapter(Context context) {
        super(R.layout.activity_chatdetail_item);
        this.context = context;
        inflater = LayoutInflater.from(context);
        audioPlayer = new AudioUtil();
    }

    /**
     * Rows are recycled, so each branch sets the visibility of every view it relies on. A view a
     * branch does not touch keeps whatever state the previous message bound to that holder left it
     * in.
     */
    @Override
    protected void convert(BaseViewHolder helper, JSONObject item) {
        // Types 1 and 2 both use the left layout. Type 2 shows the bundled service avatar, while
        // type 1 loads doctorheadpic from doctorBaseUrl.
        if(ModelUtil.getInt(item,"questionanswertype")== 1||ModelUtil.getInt(item,"questionanswertype") == 2){//左侧消息
            helper.setGone(R.id.chatleft_layout,true);
            helper.setGone(R.id.chatright_layout,false);
            //设置头像
            if(ModelUtil.getInt(item,"questionanswertype") == 2){
                GlideApp.with(context)
                        .load(R.drawable.chat_service_avatar)
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into((ImageView) helper.getView(R.id.chatleft_avatar_icon));
            }else{
                ImageLoad.loadAvatar(context, doctorBaseUrl, ModelUtil.getString(item,"doctorheadpic"), (ImageView) helper.getView(R.id.chatleft_avatar_icon));
            }
            // The left side maps contenttype through ChatStateEnum, unlike the right side, which
            // switches on the raw integer.
            switch(ChatStateEnum.getByValue(ModelUtil.getInt(item,"contenttype"))){
                case Text:{//文字
                    helper.setGone(R.id.chatleft_bubble_layout,true);
                    helper.setGone(R.id.chat_time_txt,false);
                    helper.setGone(R.id.chat_startend_txt,false);

                    helper.setGone(R.id.chat_user_layout,false);
                    helper.setGone(R.id.chatleft_problem_layout,false);
                    helper.setGone(R.id.chatleft_centent_txt,true);
                    helper.setGone(R.id.chatlift_voice_layout,false);
                    helper.setGone(R.id.chatleft_voice_time,false);
                    helper.setGone(R.id.chatleft_img_layout,false);
                    helper.setGone(R.id.chatleft_imgtag_txt,false);

                    // Plain text goes straight into the left content view; only that view is
                    // visible inside the bubble.
                    helper.setText(R.id.chatleft_centent_txt,ModelUtil.getString(item,"content"));
                    break;
                }
                case Voice: {//语音
                    helper.setGone(R.id.chatleft_bubble_layout,true);
                    helper.setGone(R.id.chat_time_txt,false);
                    helper.setGone(R.id.chat_startend_txt,false);

                    helper.setGone(R.id.chat_user_layout,false);
                    helper.setGone(R.id.chatleft_problem_layout,false);
                    helper.setGone(R.id.chatleft_centent_txt,false);
                    helper.setGone(R.id.chatlift_voice_layout,true);
                    helper.setGone(R.id.chatleft_img_layout,false);
                    helper.setGone(R.id.chatleft_imgtag_txt,false);

                    // On a cache miss the download starts and no click listener is attached. When
                    // the load completes, all rows are rebound, and the row then takes
                    // the cached branch.
                    if(audioPlayer.getCachedFile(userBaseUrl+ModelUtil.getString(item,"content"))==null){
                        // While the file is missing, the duration label is hidden and the loading
                        // indicator shows in its place. No listener is attached, so taps do
                        // nothing yet.
                        helper.setGone(R.id.chatleft_voice_time,false);
                        helper.setGone(R.id.chatleft_voice_load,true);
                        ThreadAudioLoader loader = new ThreadAudioLoader(userBaseUrl+ModelUtil.getString(item,"content"),audioCompleteListener);
                        loader.load();
                    }else{
                        // voiceClickListener sets playingPosition and rebinds all rows, so
                        // starting the animation here is what makes the tapped row animate. Every
                        // other cached row gets the static play frame.
                        if(playingPosition == helper.getLayoutPosition()){
                            helper.getView(R.id.chatleft_voice_icon).setBackgroundResource(R.drawable.chat_voice_lift);
                            ((AnimationDrawable)helper.getView(R.id.chatleft_voice_icon).getBackground()).start();
                        }else{
                            helper.getView(R.id.chatleft_voice_icon).setBackgroundResource(R.drawable.chatleft_play_03);
                        }
                        // The duration is the integer contenttime with an "s" suffix. For example,
                        // contenttime 12 is shown as "12s".
                        helper.setText(R.id.chatleft_voice_time,String.format("%ss", ModelUtil.getInt(item, "contenttime") +""));
                        helper.setGone(R.id.chatleft_voice_time,true);
                        helper.setGone(R.id.chatleft_voice_load,false);
                        // Writes this row's layout position into the item. voiceClickListener
                        // casts the tag to JSONObject and reads both "position" and "content" from
                        // it, so the tag must carry both fields.
                        helper.getView(R.id.chatleft_bubble_layout).setTag(ModelUtil.putInt(item,"position",helper.getLayoutPosition()));
                        helper.getView(R.id.chatleft_bubble_layout).setOnClickListener(voiceClickListener);
                    }
                    break;
                }
                case Picture: {//图片
                    helper.setGone(R.id.chatleft_bubble_layout,true);
                    helper.setGone(R.id.chat_time_txt,false);
                    helper.setGone(R.id.chat_startend_txt,false);

                    helper.setGone(R.id.chat_user_layout,false);
                    helper.setGone(R.id.chatleft_problem_layout,false);
                    helper.setGone(R.id.chatleft_centent_txt,false);
                    helper.setGone(R.id.chatlift_voice_layout,false);
                    helper.setGone(R.id.chatleft_voice_time,false);
                    helper.setGone(R.id.chatleft_img_layout,true);
                    helper.setGone(R.id.chatleft_imgtag_txt,false);

                    // Width and height get the same value, so the image frame is square before the
                    // picture loads into it.
                    CommonUtil.setViewWidth(helper.getView(R.id.chatleft_img_layout),118,(Activity)context);
                    CommonUtil.setViewHeight(helper.getView(R.id.chatleft_img_layout),118,(Activity)context);
                    // User pictures come from userBaseUrl. The item itself is the tag, because
                    // pictureClickListener reads contenttype and content from it to find the
                    // tapped image's index.
                    ImageLoad.loadImage(context, userBaseUrl, ModelUtil.getString(item,"content"), (ImageView) helper.getView(R.id.chatleft_img));
                    helper.getView(R.id.chatleft_img_layout).setTag(item);
                    helper.getView(R.id.chatleft_img_layout).setOnClickListener(pictureClickListener);
                    break;
                }
                // For a prescription, content is a nested object rather than a string. The photo
                // is its presphotourl under doctorBaseUrl, and the tag label is shown over the
                // image.
                case Prescription: {//处方
                    helper.setGone(R.id.chatleft_bubble_layout,true);
                    helper.setGone(R.id.chat_time_txt,false);
                    helper.setGone(R.id.chat_startend_txt,false);

                    helper.setGone(R.id.chat_user_layout,false);
                    helper.setGone(R.id.chatleft_problem_layout,false);
                    helper.setGone(R.id.chatleft_centent_txt,false);
                    helper.setGone(R.id.chatlift_voice_layout,false);
                    helper.setGone(R.id.chatleft_voice_time,false);
                    helper.setGone(R.id.chatleft_img_layout,true);
                    helper.setGone(R.id.chatleft_imgtag_txt,true);

                    JSONObject content = ModelUtil.getObject(item,"content");

                    CommonUtil.setViewWidth(helper.getView(R.id.chatleft_img_layout),118,(Activity)context);
                    CommonUtil.setViewHeight(helper.getView(R.id.chatleft_img_layout),118,(Activity)context);
                    ImageLoad.loadImage(context, doctorBaseUrl, ModelUtil.getString(content,"presphotourl"), (ImageView) helper.getView(R.id.chatleft_img));
                    helper.getView(R.id.chatleft_img_layout).setTag(item);
                    helper.getView(R.id.chatleft_img_layout).setOnClickListener(pictureClickListener);
                    break;
                }
                // A questionnaire question. Its nested content holds the title, the checkbox flag,
                // choiceflag and the list of answer tags.
                case DiseaseUser: {//问卷提问
                    helper.setGone(R.id.chatleft_bubble_layout,true);
                    helper.setGone(R.id.chat_time_txt,false);
                    helper.setGone(R.id.chat_startend_txt,false);

                    helper.setGone(R.id.chat_user_layout,false);
                    helper.setGone(R.id.chatleft_problem_layout,true);
                    helper.setGone(R.id.chatleft_centent_txt,false);
                    helper.setGone(R.id.chatlift_voice_layout,false);
                    helper.setGone(R.id.chatleft_voice_time,false);
                    helper.setGone(R.id.chatleft_img_layout,false);
                    helper.setGone(R.id.chatleft_imgtag_txt,false);

                    JSONObject content = ModelUtil.getObject(item,"content");
                    // For multi-select questions, a "(可多选)" suffix is added and styled differently
                    // from the title. With a 3-character usertitle the builder is 8 characters
                    // long: [0,3) is 15dp in color_33 and [3,8) is 13dp in color_ff73.
                    if(ModelUtil.getBoolean(content,"checkbox")){
                        String usertitle = ModelUtil.getString(content,"usertitle");
                        SpannableStringBuilder builder = new SpannableStringBuilder(String.format("%s(可多选)",usertitle));
                        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(15,true);
                        builder.setSpan(sizeSpan,0,usertitle.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        ForegroundColorSpan fontSpan = new ForegroundColorSpan(CommonUtil.getColorCompat(context, R.color.color_33));
                        builder.setSpan(fontSpan,0,usertitle.length(),Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        fontSpan = new ForegroundColorSpan(CommonUtil.getColorCompat(context, R.color.color_ff73));
                        builder.setSpan(fontSpan,usertitle.length(),builder.length(),Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        sizeSpan = new AbsoluteSizeSpan(13,true);
                        builder.setSpan(sizeSpan,usertitle.length(),builder.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        helper.setText(R.id.answer_title,builder);
                    }else{
                        helper.setText(R.id.answer_title,ModelUtil.getString(content,"usertitle"));
                    }
                    // Tags are clickable only when multiChoice is on and the question is
                    // multi-select or its choiceflag is not 1. A single-choice question becomes
                    // read-only once submitAnswer sets choiceflag to 1, and later rebinds keep it
                    // that way.
                    boolean isReadOnly = true;
                    if(multiChoice){
                        if(ModelUtil.getBoolean(content,"checkbox") || ModelUtil.getInt(content,"choiceflag") != 1)
                            isReadOnly = false;
                    }
                    bindAnswerTags(helper,content,isReadOnly);
                    break;
                }
                // A centred notice: both chat sides are hidden and the text goes into
                // chat_startend_txt.
                case Tips: {
                    helper.setGone(R.id.chatleft_layout,false);
                    helper.setGone(R.id.chatright_layout,false);
                    helper.setGone(R.id.chat_time_txt,false);
                    helper.setGone(R.id.chat_startend_txt,true);
                    helper.setText(R.id.chat_startend_txt,ModelUtil.getString(item,"content"));
                    break;
                }
                // Shown with exactly the same views as the Text case, a left bubble holding only
                // the content text.
                case UserTips: {//提示
                    helper.setGone(R.id.chatleft_bubble_layout,true);
                    helper.setGone(R.id.chat_time_txt,false);
                    helper.setGone(R.id.chat_startend_txt,false);

                    helper.setGone(R.id.chat_user_layout,false);
                    helper.setGone(R.id.chatleft_problem_layout,false);
                    helper.setGone(R.id.chatleft_centent_txt,true);
                    helper.setGone(R.id.chatlift_voice_layout,false);
                    helper.setGone(R.id.chatleft_voice_time,false);
                    helper.setGone(R.id.chatleft_img_layout,false);
                    helper.setGone(R.id.chatleft_imgtag_txt,false);

                    helper.setText(R.id.chatleft_centent_txt,ModelUtil.getString(item,"content"));
                    break;
                }

            }
        }else{
            //设置头像
            ImageLoad.loadAvatar(context, userBaseUrl, ModelUtil.getString(item,"userheadpic"), (ImageView) helper.getView(R.id.chatright_avatar_icon));
            helper.setGone(R.id.chatleft_layout,false);
            // The raw codes, per the comments below: 1 voice, 2 text, 3 picture, 4 prescription, 7
            // user info card, 8 centred tip.
            switch(ModelUtil.getInt(item,"contenttype")){
                case 1:{//语音
                    helper.setGone(R.id.chat_user_layout,false);
                    helper.setGone(R.id.chatright_layout,true);
                    helper.setGone(R.id.chat_time_txt,false);
                    helper.setGone(R.id.chat_startend_txt,false);
                    helper.setGone(R.id.chatright_bubble_layout,true);

                    // Shown here, but the cache-miss branch below hides it again while the file
                    // downloads.
                    helper.setGone(R.id.chatright_voice_time,true);
                    helper.setGone(R.id.chatright_tag_txt,false);
                    helper.setGone(R.id.chatright_centent_txt,false);
                    helper.setGone(R.id.chatright_voice_layout,true);
                    helper.setGone(R.id.chatright_img_layout,false);

                    // Same flow as the left voice case: a miss starts a download and attaches no
                    // listener, and a hit sets up the icon, the duration and the click tag.
                    if(audioPlayer.getCachedFile(userBaseUrl+ModelUtil.getString(item,"content"))==null){
                        helper.setGone(R.id.chatright_voice_time,false);
                        helper.setGone(R.id.chatright_voice_load,true);
                        ThreadAudioLoader loader = new ThreadAudioLoader(userBaseUrl+ModelUtil.getString(item,"content"),audioCompleteListener);
                        loader.load();
                    }else{
                        if(playingPosition == helper.getLayoutPosition()){
                            // Uses the right-facing animation. The cast assumes this drawable
                            // resource is an AnimationDrawable.
                            helper.getView(R.id.chatright_voice_icon).setBackgroundResource(R.drawable.chat_voice_right);
                            ((AnimationDrawable)helper.getView(R.id.chatright_voice_icon).getBackground()).start();
                        }else{
                            helper.getView(R.id.chatright_voice_icon).setBackgroundResource(R.drawable.chatright_play_03);
                        }
                        helper.setText(R.id.chatright_voice_time,String.format("%ss",ModelUtil.getInt(item,"contenttime")+""));
                        helper.setGone(R.id.chatright_voice_time,true);
                        helper.setGone(R.id.chatright_voice_load,false);
                        // Tags the row with its position so voiceClickListener can compare it with
                        // playingPosition.
                        helper.getView(R.id.chatright_bubble_layout).setTag(ModelUtil.putInt(item,"position",helper.getLayoutPosition()));
                        helper.getView(R.id.chatright_bubble_layout).setOnClickListener(voiceClickListener);
                    }
                    break;
                }
                case 2:{//文字
                    helper.setGone(R.id.chat_user_layout,false);
                    helper.setGone(R.id.chatright_layout,true);
                    helper.setGone(R.id.chat_time_txt,false);
                    helper.setGone(R.id.chat_startend_txt,false);
                    helper.setGone(R.id.chatright_bubble_layout,true);

                    helper.setGone(R.id.chatright_voice_time,false);
                    helper.setGone(R.id.chatright_tag_txt,false);
                    helper.setGone(R.id.chatright_centent_txt,true);
                    helper.setGone(R.id.chatright_voice_layout,false);
                    helper.setGone(R.id.chatright_img_layout,false);
                    helper.setText(R.id.chatright_centent_txt,ModelUtil.getString(item,"content"));
                    break;
                }
                case 3:{//图片
                    helper.setGone(R.id.chat_user_layout,false);
                    helper.setGone(R.id.chatright_layout,true);
                    helper.setGone(R.id.chat_time_txt,false);
                    helper.setGone(R.id.chat_startend_txt,false);
                    helper.setGone(R.id.chatright_bubble_layout,true);

                    helper.setGone(R.id.chatright_voice_time,false);
                    helper.setGone(R.id.chatright_tag_txt,false);
                    helper.setGone(R.id.chatright_centent_txt,false);
                    helper.setGone(R.id.chatright_voice_layout,false);
                    helper.setGone(R.id.chatright_img_layout,true);

                    CommonUtil.setViewWidth(helper.getView(R.id.chatright_img_layout),118,(Activity)context);
                    CommonUtil.setViewHeight(helper.getView(R.id.chatright_img_layout),118,(Activity)context);
                    // Right-side pictures also load from userBaseUrl. getPictureUrls builds the
                    // same URL for contenttype 3, which lets the index lookup match it.
                    ImageLoad.loadImage(context, userBaseUrl, ModelUtil.getString(item,"content"), (ImageView) helper.getView(R.id.chatright_img));
                    helper.getView(R.id.chatright_img_layout).setTag(item);
                    helper.getView(R.id.chatright_img_layout).setOnClickListener(pictureClickListener);
                    break;
                }
                case 4:{//处方
                    helper.setGone(R.id.chat_user_layout,false);
                    helper.setGone(R.id.chatright_layout,true);
                    helper.setGone(R.id.chat_time_txt,false);
                    helper.setGone(R.id.chat_startend_txt,false);
                    helper.setGone(R.id.chatright_bubble_layout,true);

                    helper.setGone(R.id.chatright_voice_time,false);
                    helper.setGone(R.id.chatright_tag_txt,true);
                    helper.setGone(R.id.chatright_centent_txt,false);
                    helper.setGone(R.id.chatright_voice_layout,false);
                    helper.setGone(R.id.chatright_img_layout,true);

                    JSONObject content = ModelUtil.getObject(item,"content");
                    CommonUtil.setViewWidth(helper.getView(R.id.chatright_img_layout),118,(Activity)context);
                    CommonUtil.setViewHeight(helper.getView(R.id.chatright_img_layout),118,(Activity)context);
                    // The prescription photo URL is built here the same way as in getPictureUrls,
                    // doctorBaseUrl plus the nested presphotourl, so the preview index can be
                    // found.
                    ImageLoad.loadImage(context, doctorBaseUrl, ModelUtil.getString(content,"presphotourl"), (ImageView) helper.getView(R.id.chatright_img));
                    helper.getView(R.id.chatright_img_layout).setTag(item);
                    helper.getView(R.id.chatright_img_layout).setOnClickListener(pictureClickListener);
                    break;
                }
                // The user info card shows chat_user_layout instead of the bubble.
                // addOnClickListener registers the card as a child click, so taps go to the
                // adapter's item-child-click listener rather than being handled here.
                case 7:{
                    helper.addOnClickListener(R.id.chat_user_layout);
                    helper.setGone(R.id.chat_user_layout,true);
                    helper.setGone(R.id.chatright_layout,true);
                    helper.setGone(R.id.chat_time_txt,false);
                    helper.setGone(R.id.chat_startend_txt,false);
                    helper.setGone(R.id.chatright_bubble_layout,false);

                    helper.setGone(R.id.chatright_voice_time,false);
                    helper.setGone(R.id.chatright_tag_txt,false);
                    helper.setGone(R.id.chatright_centent_txt,false);
                    helper.setGone(R.id.chatright_voice_layout,false);
                    helper.setGone(R.id.chatright_img_layout,false);

                    JSONObject content = ModelUtil.getObject(item,"content");
                    // Joins username, gendername and userage with " | " and puts "岁" after the
                    // age.
                    helper.setText(R.id.chat_user_information,String.format("%s | %s | %s岁",ModelUtil.getString(content,"username"),
                            ModelUtil.getString(content,"gendername"),
                            ModelUtil.getString(content,"userage")));
                    JSONArray diseaselist = ModelUtil.getArray(content,"diseaselist");
                    // The symptom line is the disease names joined by joinDiseaseNames.
                    helper.setText(R.id.chat_user_symptom,joinDiseaseNames(diseaselist));
                    break;
                }
                // The same centred-notice layout as the left Tips case.
                case 8:{//相关提示内容
                    helper.setGone(R.id.chatleft_layout,false);
                    helper.setGone(R.id.chatright_layout,false);
                    helper.setGone(R.id.chat_startend_txt,true);
                    helper.setGone(R.id.chat_time_txt,false);
                    helper.setText(R.id.chat_startend_txt,ModelUtil.getString(item,"content"));
                    break;
                }
            }
        }

    }

    /**
     * Clearing the position and rebinding every row puts the animated icon back on the static play
     * frame.
     */
    private void resetPlaying(){
        playingPosition = -1;
        notifyDataSetChanged();
    }

    /**
     * Every finished download rebinds all rows, and rows whose file is now cached switch to the
     * playable branch.
     */
    private ThreadAudioLoader.AudioComplete audioCompleteListener = new ThreadAudioLoader.AudioComplete() {
        @Override
        public void onComplete() {
            notifyDataSetChanged();
        }
    };

    /**
     * Toggles playback. A tap on the playing row stops it, and a tap on any other cached row
     * starts that row's file.
     */
    private View.OnClickListener voiceClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            JSONObject content = (JSONObject) v.getTag();
            int position = ModelUtil.getInt(content,"position");

            // The isPlaying check matters: after a clip ends, resetPlaying has already cleared
            // playingPosition, so a later tap on that row falls into the play branch instead.
            if(position==playingPosition && audioPlayer.isPlaying()){
                audioPlayer.stop();
                resetPlaying();
            }else{
                // The file comes from the cache under the same key convert checked. The listener
                // is only attached on a cache hit, so a cached file exists by the time this runs.
                File file = audioPlayer.getCachedFile(userBaseUrl+ModelUtil.getString(content,"content"));
                playingPosition = position;
                // Rebinding before play makes convert start the icon animation for the new
                // playingPosition.
                notifyDataSetChanged();
                audioPlayer.play(context,file);
                // The listener is set after play. When the clip ends, resetPlaying restores the
                // static icon.
                audioPlayer.setCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mediaPlayer) {
                        resetPlaying();
                    }
                });
            }
        }
    };

    /**
     * Finds where the tapped image sits in the list of all picture URLs. For items with
     * contenttype 3, 1, 4, the list has two URLs, and tapping the prescription gives index 1.
     */
    private View.OnClickListener pictureClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int index = 0;
            // If several entries equal the tapped URL, the last match wins. If none match, the
            // index stays 0.
            for(int i =0;i<getPictureUrls().length();i++){
                String url = ModelUtil.getStringAt(getPictureUrls(),i);
                JSONObject content = (JSONObject) v.getTag();
                // contenttype 3 maps to a user picture and any other value to a prescription
                // photo. These are the same two formulas getPictureUrls uses, so equal strings
                // mean the same image.
                String value = ModelUtil.getInt(content,"contenttype")==3?userBaseUrl+ModelUtil.getString(content,"content"):doctorBaseUrl+ModelUtil.getString(ModelUtil.getObject(content,"content"),"presphotourl");
                if(value.equals(url))
                    index = i;
            }

            Intent intent = new Intent();
            intent.setClass(context, PicturePreviewActivity.class);
            // The preview screen gets the whole URL array as a JSON string under "datas" and the
            // start position under "index".
            intent.putExtra("datas",getPictureUrls().toString());
            intent.putExtra("index", index);
            context.startActivity(intent);
        }
    };

    /**
     * Walks the adapter data in order and collects a URL for every contenttype 3 or 4 item,
     * whichever side the item is drawn on.
     */
    private JSONArray getPictureUrls(){
        JSONArray array = new JSONArray();
        for(int i=0;i<getData().size();i++){
            JSONObject item = (JSONObject) getData().get(i);
            if(ModelUtil.getInt(item, "contenttype") ==3 || ModelUtil.getInt(item, "contenttype") ==4 ){
                if(ModelUtil.getInt(item, "contenttype")==3){
                    array.put(userBaseUrl+ModelUtil.getString(item,"content"));
                }else{
                    array.put(doctorBaseUrl+ModelUtil.getString(ModelUtil.getObject(item,"content"),"presphotourl"));
                }
            }
        }
        return array;
    }

    /**
     * Appends each diseasename followed by "、" and then drops the trailing separator. ["A","B"]
     * gives "A、B", and an empty array gives "".
     */
    private String joinDiseaseNames(JSONArray array){
        StringBuilder builder = new StringBuilder();
        for(int i=0 ;i<array.length();i++){
            builder.append(ModelUtil.getString(ModelUtil.getObjectAt(array,i),"diseasename"));
            builder.append("、");
        }
        return builder.toString().length()>0?builder.toString().substring(0,builder.toString().length()-1):builder.toString();
    }

    /**
     * Clears the flex layout and inflates one tag per diseaselist entry, so repeated calls redraw
     * the tags from the current JSON without piling up old views.
     */
    private void bindAnswerTags(final BaseViewHolder holder,final JSONObject answer,boolean isReadOnly){
        final JSONArray taglist = ModelUtil.getArray(answer,"diseaselist");
        final boolean isCheckbox = ModelUtil.getBoolean(answer,"checkbox");
        final FlexboxLayout taglayout = (FlexboxLayout) holder.getView(R.id.chatleft_answer_taglayout);
        taglayout.removeAllViews();
        for(int i=0;i<taglist.length();i++) {
            final JSONObject tag = ModelUtil.getObjectAt(taglist,i);
            View item = inflater.inflate(R.layout.activity_chatanswer_tagitem, taglayout, false);
            TextView tagName = item.findViewById(R.id.answertag_name);
            final  ProgressBar progressBar = item.findViewById(R.id.answertag_progressbar);
            // A tag counts as chosen when its answerid equals its useranswerid. Chosen tags get
            // the filled background and white text, the others the outlined background and grey
            // text.
            if(ModelUtil.getInt(tag,"answerid") == ModelUtil.getInt(tag,"useranswerid")){
                tagName.setBackgroundResource(R.drawable.chat_y_answertag_bj);
                tagName.setTextColor(CommonUtil.getColorCompat(context,R.color.color_white));
            }else{
                tagName.setBackgroundResource(R.drawable.chat_n_answertag_bj);
                tagName.setTextColor(CommonUtil.getColorCompat(context, R.color.color_99));
            }
            // The tag's own JSON is attached to the view so the click handler can read answerid
            // and useranswerid when tapped.
            tagName.setTag(tag);
            if(!isReadOnly)
                tagName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        JSONObject content = (JSONObject) v.getTag();
                        // Tapping a tag that is already chosen sends nothing.
                        if(ModelUtil.getInt(content,"answerid") != ModelUtil.getInt(content,"useranswerid"))
                            submitAnswer(holder,progressBar,answer,content,isCheckbox);
                    }
                });
            else
                tagName.setOnClickListener(null);
            tagName.setText(ModelUtil.getString(tag,"value"));
            taglayout.addView(item);
        }
    }

    /**
     * Shows the tag's own progress bar and posts orderid, templateid and the chosen answerid to
     * addUserAnswerUrl.
     */
    private void submitAnswer(final BaseViewHolder holder,final ProgressBar progressBar, final JSONObject answer,final JSONObject tag, final boolean isCheckbox){
        progressBar.setVisibility(View.VISIBLE);
        HttpParamModel model = HttpParamModel.create();
        model.put("orderid",orderId);
        model.put("templateid",ModelUtil.getString(answer,"templateid"));
        model.put("answerid",ModelUtil.getString(tag,"answerid"));
        HttpUtil.getInstance().postRequestAnyResult(context,getClass().getSimpleName(), Config.URL.addUserAnswerUrl, model, new HttpResponseHandler() {
            @Override
            public void onObjectResult(JSONObject result) {
                // A result greater than 0 counts as success. The tag is marked chosen by copying
                // answerid into useranswerid, which bindAnswerTags reads as the selected state.
                if(ModelUtil.getInt(result,"result")>0){
                    ModelUtil.putInt(tag,"useranswerid",ModelUtil.getInt(tag,"answerid"));
                    /***多选题，动态添加标签*/
                    if(isCheckbox)
                        bindAnswerTags(holder,answer,false);
                    else{
                        // A single-choice question is locked by setting choiceflag to 1 and
                        // redrawing read-only, which matches the rule convert applies on later
                        // rebinds.
                        ModelUtil.putInt(answer,"choiceflag",1);
                        bindAnswerTags(holder,answer,true);
                    }
                }
            }

            @Override
            public void onError(int error) {
                // HttpUtil calls this before every result too, so each reply hides the progress
                // bar here. On success the bar is then replaced by the rebind.
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Releases the one AudioUtil shared by every voice row.
     */
    public void stopAudio(){
        audioPlayer.release();
    }

    /**
     * Replaces the whole list. The URLs, order id and multiChoice flag are adapter-wide, so they
     * apply to every row bound afterwards.
     */
    public void replaceData(JSONArray datas,String userBaseUrl,String doctorBaseUrl,String orderId,boolean multiChoice){
        setNewData(ModelUtil.toObjectList(datas));
        this.orderId = orderId;
        this.userBaseUrl = userBaseUrl;
        this.doctorBaseUrl = doctorBaseUrl;
        this.multiChoice = multiChoice;
    }

    /**
     * Appends rows but overwrites the adapter-wide URLs, order id and multiChoice flag, so earlier
     * rows rebind with the new values too.
     */
    public void addData(JSONArray datas,String userBaseUrl,String doctorBaseUrl,String orderId,boolean multiChoice){
        addData(ModelUtil.toObjectList(datas));
        this.orderId = orderId;
        this.userBaseUrl = userBaseUrl;
        this.doctorBaseUrl = doctorBaseUrl;
        this.multiChoice = multiChoice;
    }

}
