/*
 * Static helpers for screens: fading views in, showing and hiding the soft keyboard, matching
 * Config.idNumberPattern, reading colors across API levels, scaling view sizes from a 375 dp
 * design width, requesting runtime permissions and routing a JSON tag to a screen. openTypeIntent
 * reads the tag's "type", sends logged-out users to LoginActivity through gotoLogin in each case
 * that needs a login, and starts the target from the given Fragment or Activity so the result
 * returns to that same object. The closing methods only forward to the helpers above.
 */
package com.sellalin.user.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import androidx.fragment.app.Fragment;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.sellalin.user.app.Config;
import com.sellalin.user.ui.WebViewActivity;
import com.sellalin.user.ui.home.ArticleListActivity;
import com.sellalin.user.ui.home.DepartmentActivity;
import com.sellalin.user.ui.home.OutpatientActivity;
import com.sellalin.user.ui.login.LoginActivity;
import com.sellalin.user.ui.mode.TypeIntentEnum;

import java.util.regex.Pattern;

import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

public class CommonUtil {

    /**
     * Animated path: the view is made visible first and setFillAfter keeps it at alpha 1 once the
     * animation ends. Without animation, alpha is set to 1 at once and null is returned, so
     * callers must not count on an animation object.
     */
    public static AlphaAnimation fadeIn(View v, int duration, Animation.AnimationListener listener,boolean isAnimation) {
        if (v == null) {
            return null;
        }
        if(isAnimation){
            v.setVisibility(View.VISIBLE);
            AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
            alphaAnimation.setInterpolator(new DecelerateInterpolator());
            alphaAnimation.setDuration(duration);
            alphaAnimation.setFillAfter(true);
            if (listener != null) alphaAnimation.setAnimationListener(listener);
            v.startAnimation(alphaAnimation);
            return alphaAnimation;
        }
        v.setAlpha(1);
        v.setVisibility(View.VISIBLE);
        return null;
    }

    public static void showKeyboard(Context context, View v) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        // The view is made focusable in touch mode before requestFocus, since a view that cannot
        // take focus would not receive the keyboard.
        v.setFocusable(true);
        v.setFocusableInTouchMode(true);
        v.requestFocus();
        // SHOW_FORCED keeps the keyboard open until it is hidden explicitly, unlike SHOW_IMPLICIT.
        imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
    }

    public static boolean matchesPattern(CharSequence input) {
        return matches(Config.idNumberPattern, input);
    }

    private static boolean matches(String regex, CharSequence input) {
        // Null and empty input return false without running the regex; Pattern.matches needs the
        // whole input to match, not a substring.
        return input != null && input.length() > 0 && Pattern.matches(regex, input);
    }

    public static void hideKeyboard(Activity context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        View focusedView;
        focusedView = context.getCurrentFocus();
        // With nothing focused, a new View that is not attached to any window is used, so its
        // window token is null.
        if (focusedView == null) focusedView = new View(context);
        imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
    }

    public static void hideSoftInput(Context context,View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static int getColorCompat(Context context, int colorId) {
        int color;
        // Context.getColor exists from API 23 and applies the theme; older versions fall back to
        // Resources.getColor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            color = context.getColor(colorId);
        } else {
            color = context.getResources().getColor(colorId);
        }
        return color;
    }

    public static void gotoLogin(Object object){
        Intent intent=new Intent();
        // The login screen gets the boolean extra "isRetrun" set to true and request code 1000; an
        // object that is neither a Fragment nor an Activity starts nothing.
        intent.putExtra("isRetrun",true);
        // Starting through the Fragment sends the result to the fragment's onActivityResult rather
        // than only to the host activity's.
        if(object instanceof Fragment){
            intent.setClass(((Fragment)object).getActivity(), LoginActivity.class);
            ((Fragment) object).startActivityForResult(intent,1000);
        }
        else if(object instanceof Activity){
            intent.setClass((Activity)object,LoginActivity.class);
            ((Activity)object).startActivityForResult(intent,1000);
        }
    }

    public static void openTypeIntent(JSONObject tag,Object object){
        Activity activity;
        if(object instanceof Fragment){
            activity = ((Fragment)object).getActivity();
        }
        else if(object instanceof Activity){
            activity = (Activity)object;
        }
        else{
            return;
        }
        // The "type" value is mapped through TypeIntentEnum.getByValue; request codes are 1014 for
        // Outpatient, 1013 for Department, 1012 for ActicleList and 1011 for both web-based cases.
        int type=ModelUtil.getInt(tag,"type");
        switch (TypeIntentEnum.getByValue(type)){
            case Outpatient:
                if(SPUtils.isLogin(activity)){
                    Intent intent=new Intent(activity, OutpatientActivity.class);
                    if(object instanceof Fragment)
                        ((Fragment)object).startActivityForResult(intent,1014);
                    else
                        ((Activity)object).startActivityForResult(intent,1014);
                }
                else{
                    gotoLogin(object);
                }
                break;
            case Department:
                if(SPUtils.isLogin(activity)){
                    Intent intent=new Intent(activity, DepartmentActivity.class);
                    if(object instanceof Fragment)
                        ((Fragment)object).startActivityForResult(intent,1013);
                    else
                        ((Activity)object).startActivityForResult(intent,1013);
                }
                else{
                    gotoLogin(object);
                }
                break;
            case ActicleList:
                if(SPUtils.isLogin(activity)){
                    Intent intent=new Intent(activity, ArticleListActivity.class);
                    if(object instanceof Fragment)
                        ((Fragment)object).startActivityForResult(intent,1012);
                    else
                        ((Activity)object).startActivityForResult(intent,1012);
                }else{
                    gotoLogin(object);
                }
                break;
            case University:
                if(SPUtils.isLogin(activity)){
                    Intent intent=new Intent(activity, WebViewActivity.class);
                    intent.putExtra("title","康养详情");
                    // The course URL is formatted with the logged-in user's UserID first and the
                    // tag's "typename" second, in the order of the format's placeholders.
                    intent.putExtra("url",String.format(Config.URL.WEBLOADURL.courseDetailUrl,
                            ModelUtil.getString(SPUtils.getUserInfo(activity),"UserID"),
                            ModelUtil.getString(tag,"typename")));
                    if(object instanceof Fragment)
                        ((Fragment)object).startActivityForResult(intent,1011);
                    else
                        ((Activity)object).startActivityForResult(intent,1011);
                }else{
                    gotoLogin(object);
                }
                break;
            case WebView:
                Intent intent=new Intent();
                String url=ModelUtil.getString(tag,"typename");
                // A login is required only when the URL contains "$$"; otherwise the page opens
                // without a login check.
                if(url.contains("$$")){
                    if(SPUtils.isLogin(activity)){
                        // Every "$$" becomes the user id followed by "&isApp=1", e.g. "a?uid=$$"
                        // with UserID "42" becomes "a?uid=42&isApp=1".
                        url=url.replaceAll("\\$\\$",
                                String.format("%s&isApp=1",ModelUtil.getString(SPUtils.getUserInfo(activity),"UserID")));
                    }else{
                        gotoLogin(object);
                        // Leaves the switch without opening the page, since the placeholder cannot
                        // be filled for a logged-out user.
                        break;
                    }
                }
                intent.putExtra("url",url);
                intent.setClass(activity,WebViewActivity.class);
                if(object instanceof Fragment)
                    ((Fragment)object).startActivityForResult(intent,1011);
                else
                    ((Activity)object).startActivityForResult(intent,1011);
                break;
            default:break;
        }
    }

    public static void setViewSize(View view,int width,int height,Activity activity){
        DisplayMetrics metric = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metric);
        float deviceWidth = ( float ) metric.widthPixels / metric.density;
        float deviceDensity = metric.density;
        // Sizes are given in dp of a 375 dp wide design; pixels are scale × value × density, which
        // reduces to value × widthPixels / 375. For 1080 px at density 3, the width is 360 dp, the
        // scale 0.96, and 100 becomes 288 px; the int cast truncates.
        float deviceScale = deviceWidth / 375;//设计图宽度为375dp
        // Only LinearLayout and RelativeLayout params are changed; any other params type is left
        // as is.
        if(view.getLayoutParams() instanceof LinearLayout.LayoutParams){
            ((LinearLayout.LayoutParams)view.getLayoutParams()).width=(int)(deviceScale*width*deviceDensity);
            ((LinearLayout.LayoutParams)view.getLayoutParams()).height=(int)(deviceScale*height*deviceDensity);
            view.setLayoutParams(((LinearLayout.LayoutParams)view.getLayoutParams()));
        }
        else if(view.getLayoutParams() instanceof RelativeLayout.LayoutParams){
            ((RelativeLayout.LayoutParams)view.getLayoutParams()).width=(int)(deviceScale*width*deviceDensity);
            ((RelativeLayout.LayoutParams)view.getLayoutParams()).height=(int)(deviceScale*height*deviceDensity);
            view.setLayoutParams(((RelativeLayout.LayoutParams)view.getLayoutParams()));
        }
        view.requestLayout();
    }

    /**
     * Same scaling as setViewSize applied to the height only; the width keeps its current value.
     */
    public static void setViewHeight(View view,int height,Activity activity){
        DisplayMetrics metric = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metric);
        float deviceWidth = ( float ) metric.widthPixels / metric.density;
        float deviceDensity = metric.density;
        float deviceScale = deviceWidth / 375;//设计图宽度为375dp
        if(view.getLayoutParams() instanceof LinearLayout.LayoutParams){
            ((LinearLayout.LayoutParams)view.getLayoutParams()).height=(int)(deviceScale*height*deviceDensity);
            view.setLayoutParams(((LinearLayout.LayoutParams)view.getLayoutParams()));
        }
        else if(view.getLayoutParams() instanceof RelativeLayout.LayoutParams){
            ((RelativeLayout.LayoutParams)view.getLayoutParams()).height=(int)(deviceScale*height*deviceDensity);
            view.setLayoutParams(((RelativeLayout.LayoutParams)view.getLayoutParams()));
        }
        view.requestLayout();
    }

    /**
     * Width-only counterpart of setViewSize with the same 375 dp scaling.
     */
    public static void setViewWidth(View view,int width,Activity activity){
        DisplayMetrics metric = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metric);
        float deviceWidth = ( float ) metric.widthPixels / metric.density;
        float deviceDensity = metric.density;
        float deviceScale = deviceWidth / 375;//设计图宽度为375dp
        if(view.getLayoutParams() instanceof LinearLayout.LayoutParams){
            ((LinearLayout.LayoutParams)view.getLayoutParams()).width=(int)(deviceScale*width*deviceDensity);
            view.setLayoutParams(((LinearLayout.LayoutParams)view.getLayoutParams()));
        }
        else if(view.getLayoutParams() instanceof RelativeLayout.LayoutParams){
            ((RelativeLayout.LayoutParams)view.getLayoutParams()).width=(int)(deviceScale*width*deviceDensity);
            view.setLayoutParams(((RelativeLayout.LayoutParams)view.getLayoutParams()));
        }
    }

    /**
     * Called only when every requested permission is already granted at the time of the check.
     */
    public interface PermissionsInterface {
        void onGranted();
    }

    public static void requestDefaultPermissions(Activity context){
        checkPermissions(context, null, null);
    }

    public static void requestPermissions(Activity activity, CommonUtil.PermissionsInterface permissionsInterface) {
        checkPermissions(activity, null, permissionsInterface);
    }

    public static void checkPermissions(final Activity activity, String[] permissions, PermissionsInterface permissionsInterface) {
        // A null array selects the default set: read and write external storage plus audio
        // recording.
        if (permissions == null) {
            permissions = new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE,RECORD_AUDIO};
        }
        // When any permission is missing, the request goes out through EasyPermissions with
        // Config.REQUEST.defaultRequestCode and onGranted is not called here; the outcome goes to
        // the activity's permission result handling.
        if (EasyPermissions.hasPermissions(activity, permissions)) {
            if (permissionsInterface != null) permissionsInterface.onGranted();
        } else {
            EasyPermissions.requestPermissions(activity, "请勿拒绝软件运行必要权限", Config.REQUEST.defaultRequestCode, permissions);
        }
    }

    public static void showGoSettingsDialog(final Activity activity, String title, String msg) {
        // The dialog is not cancelable and has the single "去设置" button, so settings open only when
        // that button is pressed.
        new AlertDialogUtil(activity).showMessageWithCallback(title, msg, "去设置", new AlertDialogUtil.AlertDialogCallBack() {
            @Override
            public void call() {
                // Below API 23 the general application list in the settings app is opened; from 23
                // on, this app's own details page is opened by package name in a new task.
                if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_MAIN);
                    intent.setClassName("com.android.settings", "com.android.settings.ManageApplications");
                    activity.startActivity(intent);
                } else {
                    Intent localIntent=new Intent();
                    localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    localIntent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivity(localIntent);
                }
            }
        });
    }

    // The names the v1 screens call for the helpers above
    public static int getColor(Context context, int colorId) {
        return getColorCompat(context, colorId);
    }

    public static AlphaAnimation animateShow(View v, int duration, Animation.AnimationListener listener, boolean isAnimation) {
        return fadeIn(v, duration, listener, isAnimation);
    }

    public static AlphaAnimation showWithAnimation(View v, int duration, Animation.AnimationListener listener, boolean isAnimation) {
        return fadeIn(v, duration, listener, isAnimation);
    }

    /**
     * Forwards to setViewHeight, so only the height is scaled.
     */
    public static void resizeView(View view, int height, Activity activity) {
        setViewHeight(view, height, activity);
    }

    public static void scaleView(View view, int width, int height, Activity activity) {
        setViewSize(view, width, height, activity);
    }

    public static void requestAlbumPermission(Activity activity, PermissionsInterface permissionsInterface) {
        // Asks for the same default set as requestPermissions: both storage permissions and audio
        // recording.
        requestPermissions(activity, permissionsInterface);
    }

    public static void showPermissionDialog(Activity activity, String title, String msg) {
        showGoSettingsDialog(activity, title, msg);
    }
}
