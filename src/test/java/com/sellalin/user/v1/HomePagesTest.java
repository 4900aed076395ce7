/*
 * Checks the v1 home screens' content and links under Robolectric: article and disease lists that
 * open web pages for the signed-in user, the disease search, the topic pages whose buttons lead to
 * a consultation, the course list and the sign-in reward. Tests log in themselves through logIn,
 * which ConsultOrderTest and MeChatTest also call before each of their tests, and the guest test
 * simply skips it. The web urls carry the user id, and page fetches a url itself to confirm the
 * HTML it serves; Backend closes the opened screens after each test.
 */
package com.sellalin.user.v1;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.sellalin.user.R;
import com.sellalin.user.start.Backend;
import com.sellalin.user.ui.WebViewActivity;
import com.sellalin.user.ui.home.ArticleListActivity;
import com.sellalin.user.ui.home.DiseaseListActivity;
import com.sellalin.user.ui.home.DiseaseSearchActivity;
import com.sellalin.user.ui.home.DoctorListActivity;
import com.sellalin.user.ui.home.ExpertActivity;
import com.sellalin.user.ui.home.HospitalAisleActivity;
import com.sellalin.user.ui.home.IllnessActivity;
import com.sellalin.user.ui.home.MemberActivity;
import com.sellalin.user.ui.home.OutpatientActivity;
import com.sellalin.user.ui.home.SignInActivity;
import com.sellalin.user.ui.home.SpecialistActivity;
import com.sellalin.user.ui.home.UniversityActivity;
import com.sellalin.user.ui.login.LoginActivity;
import com.sellalin.user.utils.SPUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.sellalin.user.v1.ConsultOrderTest.form;
import static com.sellalin.user.v1.ConsultOrderTest.opened;
import static com.sellalin.user.v1.ConsultOrderTest.tapText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The v1 home tiles' screens: headlines, diseases, topic pages, courses and the daily sign-in. */
@RunWith(RobolectricTestRunner.class)
public class HomePagesTest {

    /** Signs the v1 app in as the seed user 1001, whose v1 items the stand-in's seeds are. */
    static void logIn() {
        logIn("1001");
    }

    static void logIn(String userid) {
        // Stores the number, the given user id and t1 through SPUtils, then sets the login flag;
        // the screens' web urls then carry userId=1001 for the default login.
        SPUtils.saveUserInfo(RuntimeEnvironment.getApplication(), "13800000000", userid, "t1");
        SPUtils.setLogin(RuntimeEnvironment.getApplication(), true);
    }

    @After
    public void close() {
        Backend.closeAll();
    }

    /** The page that the web view loads from url, as the stand-in serves it. */
    static String page(String url) {
        // Reads the whole response as UTF-8; try-with-resources closes the stream, and an
        // IOException fails the test as an unchecked error.
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void listsHeadlinesAndOpensOne() {
        logIn();
        int mark = Backend.mark();
        ArticleListActivity articles = Backend.open(ArticleListActivity.class, null);
        Backend.tapRow(articles.findViewById(R.id.recyclerview), "失眠了怎么办");
        // The headline list asks for its first page, 20 items.
        assertTrue(form(mark, "v1/add/focusfigure").contains("pageindex=1&pagesize=20"));
        Intent page = opened(articles, WebViewActivity.class);
        // The detail url joins the logged-in id 1001 and the tapped headline's id 12.
        assertTrue(page.getStringExtra("url"), page.getStringExtra("url").endsWith("v1/h5/headline/detail?userId=1001&id=12"));
        assertTrue(page(page.getStringExtra("url")).contains("<h1>失眠了怎么办</h1><p>睡不着时不要躺在床上硬熬"));
    }

    @Test
    public void aHeadlineAsksAGuestToLogIn() {
        // No logIn here: Robolectric gives each test a fresh application and preferences, so the
        // tap comes from a guest and leads to LoginActivity.
        ArticleListActivity articles = Backend.open(ArticleListActivity.class, null);
        Backend.tapRow(articles.findViewById(R.id.recyclerview), "春季养肝的五个习惯");
        opened(articles, LoginActivity.class);
    }

    @Test
    public void listsDiseasesAndSearchesOne() {
        logIn();
        DiseaseListActivity diseases = Backend.open(DiseaseListActivity.class, null);
        View root = diseases.getWindow().getDecorView();
        tapText(root, "鼻窦炎");
        String illness = opened(diseases, WebViewActivity.class).getStringExtra("url");
        assertTrue(illness.endsWith("illness/detail?userId=1001&id=23"));
        assertTrue(page(illness).contains("<h1>鼻窦炎</h1><p>鼻窦黏膜的炎症"));
        tapText(root, "糖尿病");
        // A second disease uses the same url pattern with its own id, 22.
        assertTrue(opened(diseases, WebViewActivity.class).getStringExtra("url").endsWith("&id=22"));
        tapText(root, "搜索疾病");

        int mark = Backend.mark();
        DiseaseSearchActivity search = Backend.open(DiseaseSearchActivity.class, opened(diseases, DiseaseSearchActivity.class));
        ((EditText) search.findViewById(R.id.find_edit)).setText("高血");
        Backend.tap(search.findViewById(R.id.find_submit_btn));
        // The typed 高血 is posted as name, and the list must then hold one row, 高血压.
        assertTrue(form(mark, "v1/search/disease/list").contains("name=高血"));
        Backend.rows(search.findViewById(R.id.recyclerview), 1);
        Backend.text(search.findViewById(R.id.recyclerview), "高血压");
    }

    @Test
    public void theTopicPagesLeadToAConsultation() {
        logIn();
        // Each row holds the screen, its intentType extra or null for none, its title text and its
        // consult button's id.
        Object[][] pages = {
                {ExpertActivity.class, null, "医学专家团", R.id.expert_btn},
                {HospitalAisleActivity.class, null, "绿通", R.id.aisle_btn},
                {IllnessActivity.class, 2, "耳鸣", R.id.illness_btn},
                {SpecialistActivity.class, 3, "耳鼻眼咽喉", R.id.innerpage_btn},
                {MemberActivity.class, null, "VIP", R.id.member_btn}};
        for (Object[] page : pages) {
            // A null entry opens the screen with no intent at all.
            Intent intent = page[1] == null ? null : new Intent().putExtra("intentType", (Integer) page[1]);
            @SuppressWarnings("unchecked")
            Activity screen = Backend.open((Class<Activity>) page[0], intent);
            Backend.text(screen.findViewById(R.id.title_txt), (String) page[2]);
            Backend.tap(screen.findViewById((Integer) page[3]));
            opened(screen, OutpatientActivity.class);
        }
        Activity experts = Backend.open(ExpertActivity.class, null);
        // The expert page's item button opens the doctor list, which must show two rows.
        Backend.tap(experts.findViewById(R.id.expert_item_btn));
        int mark = Backend.mark();
        DoctorListActivity list = Backend.open(DoctorListActivity.class, opened(experts, DoctorListActivity.class));
        // an on-duty expert's row shows his photo from the stand-in (Picasso hands it over after its 200 ms batch) in its head
        ImageView head = Backend.row(Backend.rows(list.findViewById(R.id.recyclerview), 2), 0).findViewById(R.id.iv_head);
        assertEquals(View.VISIBLE, head.getVisibility());
        // The expected colour is read from the photo file; the row's head matches once it holds a
        // bitmap with that colour at the sampled pixel.
        int photo = BitmapFactory.decodeFile("stubs/backend/files/doc/7.png").getPixel(0, 0);
        Backend.await(200, () -> head.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) head.getDrawable()).getBitmap().getPixel(5, 5) == photo);
        // The photo must also have been requested from the backend after the mark.
        Backend.request(mark, "files/doc/7.png");
    }

    @Test
    public void listsCoursesByCategoryAndOpensOne() {
        logIn();
        Glide.tearDown(); // no cover kept from an earlier test: the page asks the stand-in for each
        int mark = Backend.mark();
        UniversityActivity university = Backend.open(UniversityActivity.class, null);
        View root = university.getWindow().getDecorView();
        Backend.text(root, "中医养生");
        ViewPager pager = university.findViewById(R.id.pager);
        // The first category's list lives in the pager's first child, which only exists once the
        // pager has built its pages, hence the wait.
        RecyclerView courses = Backend.await(() -> pager.getChildCount() > 0 ? (RecyclerView) pager.getChildAt(0).findViewById(R.id.recyclerview) : null);
        Backend.rows(courses, 2);
        // Category 1 is asked for from page 1.
        assertTrue(Backend.requests(mark, "v1/course/list").stream().anyMatch(r -> r.body.startsWith("id=1&pageindex=1&")));
        Backend.request(mark, "files/course/11.png"); // the first course's cover, a picture of the stand-in's
        tapText(root, "主讲人：赵强");
        String course = opened(university, WebViewActivity.class).getStringExtra("url");
        assertTrue(course.endsWith("course/detail?userId=1001&id=12"));
        assertTrue(page(course).contains("<h1>睡眠与健康</h1>"));
    }

    @Test
    public void showsTheSignInPoints() {
        // The reward comes from the data extra's JSON: integral 5 becomes 获得5积分.
        SignInActivity signIn = Backend.open(SignInActivity.class, new Intent().putExtra("data", "{\"integral\":\"5\"}"));
        assertEquals("获得5积分", ((android.widget.TextView) signIn.findViewById(R.id.count_txt)).getText().toString());
        Backend.tap(signIn.findViewById(R.id.sign_in_btn));
        // The sign-in button closes the screen.
        assertTrue(signIn.isFinishing());
    }
}
