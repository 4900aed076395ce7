/*
 * Runs the v1 shared screens under Robolectric: each test builds an intent, opens one activity
 * through Backend, drives it with taps, key events or direct web-view client calls, and checks the
 * shown views, whether it finishes, or the result code it sets. The web-view test also reads the
 * loaded page's markup through HomePagesTest.page.
 */
package com.sellalin.user.v1;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.sellalin.user.R;
import com.sellalin.user.app.Config;
import com.sellalin.user.start.Backend;
import com.sellalin.user.ui.WebViewActivity;
import com.sellalin.user.ui.common.CameraOrPhotoActivity;
import com.sellalin.user.ui.common.PicturePreviewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The v1 app's shared screens: its web view, the camera-or-album choice and the picture preview. */
@RunWith(RobolectricTestRunner.class)
public class V1CommonScreensTest {

    @After
    public void close() {
        // JUnit runs this after every test, a failing one included.
        Backend.closeAll();
    }

    @Test
    public void theWebViewLoadsThePageItIsGiven() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("title", "康养详情").putExtra("url", Config.URL.WEBLOADURL.protocolPageUrl);
        WebViewActivity web = Backend.open(WebViewActivity.class, open);
        assertEquals("康养详情", ((TextView) web.findViewById(R.id.title_txt)).getText().toString());
        com.tencent.smtt.sdk.WebView page = web.findViewById(R.id.webview);
        assertEquals(Config.URL.WEBLOADURL.protocolPageUrl, page.getUrl());
        // The markup is read by the URL the web view reports, so the heading shows that the given
        // address is the page actually loaded.
        assertTrue(HomePagesTest.page(page.getUrl()).contains("<h1>用户协议</h1>"));
        // a link followed to a second page: the back key returns to the first, the return button closes
        shadowOf((android.webkit.WebView) page.getView()).pushEntryToHistory(page.getUrl());
        // Two history entries, the given page and then a followed link, give the back key one step
        // to go back rather than a reason to close.
        shadowOf((android.webkit.WebView) page.getView()).pushEntryToHistory("https://h5.clinic.example/next");
        page.getWebViewClient().onPageFinished(page, "https://h5.clinic.example/next");
        // With history behind it, the back key leaves the activity open and returns the web view
        // to the first page.
        web.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(web.isFinishing());
        assertEquals(Config.URL.WEBLOADURL.protocolPageUrl, page.getUrl());
        // The title bar's return button closes the screen outright.
        Backend.tap(web.findViewById(R.id.title_return_btn));
        assertTrue(web.isFinishing());
    }

    @Test
    public void aPageThatLoadsTheCloseAddressClosesTheWebView() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("title", "活动").putExtra("url", Config.URL.WEBLOADURL.protocolPageUrl);
        WebViewActivity web = Backend.open(WebViewActivity.class, open);
        com.tencent.smtt.sdk.WebView page = web.findViewById(R.id.webview);
        // False means the web view loads an ordinary link itself and the screen stays; the
        // percent-encoded close address returns true and finishes the activity.
        assertFalse(page.getWebViewClient().shouldOverrideUrlLoading(page, "https://h5.clinic.example/next"));
        assertFalse(web.isFinishing());
        assertTrue(page.getWebViewClient().shouldOverrideUrlLoading(page, "close%3A%2F%2Fdone"));
        assertTrue(web.isFinishing());
    }

    @Test
    public void theAlbumChoiceGoesBackToTheOpener() {
        CameraOrPhotoActivity choice = Backend.open(CameraOrPhotoActivity.class, null);
        // The album button finishes the screen at once with result code 2002; the cancel area
        // below gives 2004, so the opener can tell the two apart.
        Backend.tap(choice.findViewById(R.id.photo_xiangce_btn));
        assertTrue(choice.isFinishing());
        assertEquals(2002, shadowOf(choice).getResultCode());

        CameraOrPhotoActivity cancelled = Backend.open(CameraOrPhotoActivity.class, null);
        Backend.tap(cancelled.findViewById(R.id.clear_layout_btn));
        assertEquals(2004, shadowOf(cancelled).getResultCode());
    }

    @Test
    public void thePreviewShowsThePicturesItIsGiven() {
        // Datas is a JSON array of three paths, and index 1 picks the second of them, counting
        // from 0.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PicturePreviewActivity.class)
                .putExtra("datas", "[\"/sdcard/a.jpg\",\"/sdcard/b.jpg\",\"/sdcard/c.jpg\"]").putExtra("index", 1);
        Activity preview = Backend.open(PicturePreviewActivity.class, open);
        ViewPager pager = preview.findViewById(R.id.photo_view_pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // The counter counts from 1, so index 1 shows as 1 + 1 = 2 of the 3 pictures, "2 / 3".
        assertEquals("2 / 3", ((TextView) preview.findViewById(R.id.photo_count_txt)).getText().toString());
    }
}
