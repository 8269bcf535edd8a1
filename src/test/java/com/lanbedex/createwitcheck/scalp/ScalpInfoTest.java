/*
 * Drives the scalp-information screens under Robolectric against the in-process backend. It checks
 * that each category tab lists exactly the store's articles with their covers, and that tapping a
 * row opens a detail screen showing the title and content images. Both orientation tests share
 * readArticles, which snapshots the store's categories and news, starts from the hub, walks every
 * tab, and then builds the detail screen from the last captured intent. Image checks decode the
 * backend's file, take its colour, and poll until the view's centre pixel matches it within a
 * small tolerance. Before each test, the login runs and the customer id is saved through SPUtils.
 */
package com.lanbedex.createwitcheck.scalp;

import static com.lanbedex.createwitcheck.AppHarness.backend;
import static com.lanbedex.createwitcheck.AppHarness.loggedIn;
import static com.lanbedex.createwitcheck.AppHarness.idleFor;
import static com.lanbedex.createwitcheck.AppHarness.row;
import static com.lanbedex.createwitcheck.AppHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.lanbedex.createwitcheck.R;
import com.lanbedex.createwitcheck.adapter.scalp.ScalpList1Adapter;
import com.lanbedex.createwitcheck.entity.ScalpListBean;
import com.lanbedex.createwitcheck.ui.activity.check.CheckHomeActivity;
import com.lanbedex.createwitcheck.ui.activity.scalp.ScalpInfoActivity;
import com.lanbedex.createwitcheck.ui.activity.scalp.ScalpInfoDetailActivity;
import com.lanbedex.createwitcheck.ui.activity.scalp.ScalpInfoDetailPortActivity;
import com.lanbedex.createwitcheck.ui.activity.scalp.ScalpInfoPortActivity;
import com.lanbedex.createwitcheck.ui.fragment.scalp.ScalpList1Fragment;
import com.lanbedex.createwitcheck.ui.fragment.scalp.ScalpList2Fragment;
import com.lanbedex.createwitcheck.ui.fragment.scalp.ScalpList3Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

import backend.Store;

/** Reading scalp-care articles by category, opened from the customer hub's 头皮资讯 tile, in each orientation. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScalpInfoTest {

    /**
     * Tab i must show the fragment at index i, and readArticles checks this for every category, so
     * the store must hold no more than three categories when it runs.
     */
    private static final Class<?>[] TAB_FRAGMENTS = {ScalpList1Fragment.class, ScalpList2Fragment.class, ScalpList3Fragment.class};

    @Before
    public void logIn() throws Exception {
        loggedIn();
        // Every test runs as the same customer, cus1, saved through SPUtils after the login.
        SPUtils.getInstance().put("customerId", "cus1");
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeListsEachCategoryAndOpensAnArticle() throws Exception {
        readArticles(ScalpInfoActivity.class, ScalpInfoDetailActivity.class);
    }

    @Test
    @Config(qualifiers = "port")
    public void portraitListsEachCategoryAndOpensAnArticle() throws Exception {
        readArticles(ScalpInfoPortActivity.class, ScalpInfoDetailPortActivity.class);
    }

    /** A category beyond the three the screen starts with gets a list of its own, in each orientation. */
    @Test
    public void aFourthCategoryListsItsOwnArticles() {
        // The extra article is the only one in its new category, so the fourth tab must list just
        // its name.
        Store.News extra = new Store.News();
        extra.id = "news9";
        extra.name = "头皮按摩的手法";
        extra.coverImage = "news_1.png";
        extra.categoryName = "按摩手法";
        Store store = backend().store();
        // The category and article are added while holding the store's lock, as every other store
        // access in these tests does.
        synchronized (store) {
            store.newsCategories().add(extra.categoryName);
            store.news().add(extra);
        }
        // The finally block takes the category and article out again, so readArticles in later
        // tests still sees three categories.
        try {
            for (Class<? extends FragmentActivity> twin : Arrays.asList(ScalpInfoActivity.class, ScalpInfoPortActivity.class)) {
                // "+land" or "+port" adds the orientation to the current qualifiers, so each twin
                // activity is built in the orientation it serves.
                RuntimeEnvironment.setQualifiers(twin == ScalpInfoActivity.class ? "+land" : "+port");
                FragmentActivity screen = Robolectric.buildActivity(twin, new Intent(RuntimeEnvironment.getApplication(), twin)).setup().get();
                RecyclerView tabs = screen.findViewById(R.id.rv_treat_record);
                // Polls until the tab strip holds all four categories and a list fragment is
                // showing.
                waitFor(() -> tabs.getAdapter().getItemCount() == 4 && shownFragment(screen) != null);
                row(tabs, 3).performClick();
                // Gives the tab switch and the new fragment's list load time to settle before the
                // shown fragment is read.
                idleFor(100);
                RecyclerView rows = shownFragment(screen).requireView().findViewById(R.id.rv_treat_record);
                List<String> listed = new ArrayList<>();
                for (ScalpListBean.ResultBean.NewsListBean n : ((ScalpList1Adapter) rows.getAdapter()).getData()) listed.add(n.getName());
                assertEquals(Collections.singletonList(extra.name), listed);
            }
        } finally {
            synchronized (store) {
                store.newsCategories().remove(extra.categoryName);
                store.news().remove(extra);
            }
        }
    }

    private void readArticles(Class<? extends FragmentActivity> listTwin, Class<? extends Activity> detailTwin) throws Exception {
        List<String> categories;
        List<Store.News> news;
        Store store = backend().store();
        // The expected categories and articles are copied under the store's lock, so they come
        // from one consistent state of the backend.
        synchronized (store) {
            categories = new ArrayList<>(store.newsCategories());
            news = new ArrayList<>(store.news());
        }

        // the hub's 头皮资讯 tile
        CheckHomeActivity hub = Robolectric.buildActivity(CheckHomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), CheckHomeActivity.class)).setup().get();
        hub.findViewById(R.id.ll_check5).performClick();
        // Robolectric records the started intent instead of running it; the list screen is then
        // built by hand from that same intent.
        Intent opened = shadowOf(hub).getNextStartedActivity();
        assertEquals(listTwin.getName(), opened.getComponent().getClassName());

        FragmentActivity screen = Robolectric.buildActivity(listTwin, opened).setup().get();
        RecyclerView tabs = screen.findViewById(R.id.rv_treat_record);
        // Nothing is read until there is one tab per category and a fragment is shown.
        waitFor(() -> tabs.getAdapter().getItemCount() == categories.size() && shownFragment(screen) != null);
        Intent detail = null;
        Store.News opening = null;
        for (int i = 0; i < categories.size(); i++) {
            RecyclerView.ViewHolder tab = tabs.findViewHolderForAdapterPosition(i);
            assertEquals(categories.get(i), ((TextView) tab.itemView.findViewById(R.id.tv_check_time)).getText().toString());
            // Tab 0 is already shown when the screen opens, so only the later tabs are clicked.
            if (i > 0) tab.itemView.performClick();
            idleFor(100);
            Fragment shown = shownFragment(screen);
            assertEquals(TAB_FRAGMENTS[i], shown.getClass());

            // the tab lists its category's articles, each row showing the article's cover
            List<Store.News> expected = new ArrayList<>();
            // The expected rows keep the store's order; each category must hold at least one
            // article, or expected.get(0) below fails.
            for (Store.News n : news) if (n.categoryName.equals(categories.get(i))) expected.add(n);
            RecyclerView rows = shown.requireView().findViewById(R.id.rv_treat_record);
            List<String> listed = new ArrayList<>();
            for (ScalpListBean.ResultBean.NewsListBean n : ((ScalpList1Adapter) rows.getAdapter()).getData()) listed.add(n.getName());
            List<String> names = new ArrayList<>();
            for (Store.News n : expected) names.add(n.name);
            assertEquals(names, listed);
            // All rows must be laid out at once, so two articles give exactly two children.
            assertEquals(expected.size(), rows.getChildCount());
            for (int r = 0; r < expected.size(); r++) {
                showsImage(rows.getChildAt(r).findViewById(R.id.iv_home_menu), expected.get(r).coverImage);
            }

            // a row opens its article in this orientation's detail screen
            rows.getChildAt(0).performClick();
            detail = shadowOf(screen).getNextStartedActivity();
            assertEquals(detailTwin.getName(), detail.getComponent().getClassName());
            opening = expected.get(0);
            // The row hands the article to the detail screen as a Serializable extra under
            // mNewsListBean, and its name is compared.
            assertEquals(opening.name, ((ScalpListBean.ResultBean.NewsListBean) detail.getSerializableExtra("mNewsListBean")).getName());
        }

        // the detail shows the article's title and its content images
        Activity article = Robolectric.buildActivity(detailTwin, detail).setup().get();
        assertEquals(opening.name, ((TextView) article.findViewById(R.id.tv_detail_name)).getText().toString());
        RecyclerView images = article.findViewById(R.id.rv_take_detail);
        // Gives the content-image list time to load and lay out before its children are counted.
        idleFor(100);
        assertTrue(images.isShown());
        assertEquals(opening.contentImageList.size(), images.getChildCount());
        for (int r = 0; r < opening.contentImageList.size(); r++) {
            showsImage(images.getChildAt(r).findViewById(R.id.iv_home_menu), opening.contentImageList.get(r));
        }
    }

    /** The list fragment the screen shows now. */
    private static Fragment shownFragment(FragmentActivity screen) {
        // Asserts that at most one fragment is added, visible and has a view; the result is null
        // while no fragment is shown yet, which waitFor callers poll past.
        Fragment shown = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isHidden() && f.getView() != null) {
                assertTrue(shown == null);
                shown = f;
            }
        }
        return shown;
    }

    /** Waits until the view shows the server's image file (a solid colour), not the placeholder. */
    private static void showsImage(ImageView view, String file) throws Exception {
        // Masking with 0xFFFFFF drops the alpha byte so the value compares with centre's result;
        // only pixel (0,0) is read, since the file is one solid colour.
        int rgb = ImageIO.read(backend().filesDir().resolve(file).toFile()).getRGB(0, 0) & 0xFFFFFF;
        // Polls because the image arrives asynchronously and the placeholder is drawn first.
        waitFor(() -> close(centre(view), rgb));
    }

    private static int centre(ImageView view) {
        Drawable d = view.getDrawable();
        // -1 marks a view with no drawable or no size yet; every real colour is masked to a
        // non-negative value, so close can tell the two apart.
        if (d == null || view.getWidth() == 0 || view.getHeight() == 0) return -1;
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(view.getWidth() / 2, view.getHeight() / 2) & 0xFFFFFF;
    }

    /** Equal but for the loss of Glide's RGB_565 decoding. */
    private static boolean close(int a, int b) {
        // A negative first argument means nothing has been drawn yet, so the wait keeps polling.
        if (a < 0) return false;
        // Shifts 0, 8 and 16 compare blue, green and red in turn. RGB_565 keeps only 5 or 6 bits
        // per channel, so a decoded channel can be up to 7 off (for example 0x2F kept as 0x28),
        // hence the limit of 8.
        for (int shift = 0; shift <= 16; shift += 8) {
            if (Math.abs(((a >> shift) & 0xFF) - ((b >> shift) & 0xFF)) > 8) return false;
        }
        return true;
    }
}
