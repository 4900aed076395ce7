/*
 * Wraps ShareSDK sharing. showWxShare and showQQShare configure a OnekeyShare with title, text,
 * image and URL and open its share UI. The QQ variant also sets a title URL and a callback that
 * shows a toast for each outcome. shareWXM skips the UI and shares straight to WeChat Moments
 * through the platform object.
 */
package com.sellalin.user.utils;

import android.content.Context;
import android.graphics.Bitmap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.sellalin.user.dialog.CustomDialog;

import java.util.HashMap;

public class ShareUtil {

	public static void showWxShare(Context mContext,String platform,String shareTitle, String webContent, Bitmap bitmap, String webUrl) {
		OnekeyShare oks = new OnekeyShare();
		// A platform is set only when one is given.
		if (platform != null) {
			oks.setPlatform(platform);
		}
		//关闭sso授权
		oks.disableSSOWhenAuthorize();
		oks.setTitle(shareTitle);
		oks.setText(webContent);
		oks.setImageData(bitmap);
		oks.setUrl(webUrl);
		oks.show(mContext);
	}

	public static void showQQShare(Context mContext,String platform,String shareTitle, String webContent, Bitmap bitmap, String webUrl,  final CustomDialog mUpdateDialog) {
		OnekeyShare oks = new OnekeyShare();
		if (platform != null) {
			oks.setPlatform(platform);
		}
		oks.setTitle(shareTitle);
		oks.setTitleUrl(webUrl);
		oks.setText(webContent);
		oks.setImageData(bitmap);
		// mUpdateDialog is dismissed only on success, so it must be non-null. Errors and
		// cancellation leave it open.
		oks.setCallback(new PlatformActionListener() {
			@Override
			public void onComplete(Platform platform, int action,
								   HashMap<String, Object> result) {
				ToastUtil.show("分享成功");
				mUpdateDialog.dismiss();
			}

			@Override
			public void onError(Platform platform, int action, Throwable throwable) {
				ToastUtil.show("分享失败");
			}

			@Override
			public void onCancel(Platform platform, int action) {
				ToastUtil.show("取消分享");
			}
		});
		// 启动分享GUI
		oks.show(mContext);
	}

	public static void shareWXM(String title, String webpageUrl, String description, Bitmap bitmap) {
		Platform.ShareParams sp = new Platform.ShareParams();
		sp.setTitle(title);
		sp.setText(description);
		// A null URL skips only the title URL; setUrl below still receives it.
		if (webpageUrl != null) {
			sp.setTitleUrl(webpageUrl);
		}
		if (bitmap != null) {
			sp.setImageData(bitmap);
		}
		// 网页类型分享
		sp.setShareType(4);
		sp.setUrl(webpageUrl);
		// The share goes to WeChat Moments only, and no result listener is attached here.
		Platform wechat = ShareSDK.getPlatform(WechatMoments.NAME);
		wechat.share(sp);
	}
}
