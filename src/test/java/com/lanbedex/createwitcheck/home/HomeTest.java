/*
 * Drives the home screen against the in-process backend, whose Store holds the server's data and
 * is read or changed only under its own monitor, since the server answers on other threads. Each
 * test opens the home through Home.loggedIn, or by building BannerActivity after deviceReady, then
 * acts through the menu, dialogs or views. waitFor lets the network replies land before the test
 * asserts on the next started activity, SPUtils and the Store. The backend is started once and
 * shared, so tests that change notices, bindMini or the banner's playVideo put them back in
 * finally.
 */
package com.lanbedex.createwitcheck.home;

import static com.lanbedex.createwitcheck.AppHarness.backend;
import static com.lanbedex.createwitcheck.AppHarness.deviceReady;
import static com.lanbedex.createwitcheck.AppHarness.latestToast;
import static com.lanbedex.createwitcheck.AppHarness.waitFor;
import static com.lanbedex.createwitcheck.home.Home.choose;
import static com.lanbedex.createwitcheck.home.Home.loggedIn;
import static com.lanbedex.createwitcheck.home.Home.openMenu;
import static com.lanbedex.createwitcheck.home.Home.row;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.lanbedex.createwitcheck.R;
import com.lanbedex.createwitcheck.ui.activity.BannerActivity;
import com.lanbedex.createwitcheck.ui.activity.LoginActivity;
import com.lanbedex.createwitcheck.ui.activity.customers.CustomerListActivity;
import com.lanbedex.createwitcheck.ui.activity.setting.InfoCenterActivity;
import com.lanbedex.createwitcheck.widget.CustomerVideoView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowVideoView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import backend.Store;

/** The home screen (BannerActivity): log out, unbind WeChat, shop notices, banner or promo video. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Peeks rather than takes the next intent, so a waitFor can poll it and the test can read the
     * same class name again afterwards; it is null until the activity has started one.
     */
    private static String startedActivity(android.app.Activity a) {
        Intent next = shadowOf(a).peekNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /**
     * The same Store the server thread works on; callers synchronize on it before reading or
     * changing it.
     */
    private static Store store() {
        return backend().store();
    }

    @Test
    public void logoutFromTheMenuRevokesTheTokenAndOpensTheLogin() {
        BannerActivity home = loggedIn();
        String token = SPUtils.getInstance().getString("access_token_order");
        choose(home, "退出登录");
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        confirm.findViewById(R.id.tv_confirm_chexiao).performClick();
        // The confirm sends the logout request, and LoginActivity is started only once its reply
        // has come back on the main looper, hence the wait.
        waitFor(() -> startedActivity(home) != null);

        assertEquals(LoginActivity.class.getName(), startedActivity(home));
        assertTrue(home.isFinishing());
        assertEquals("", SPUtils.getInstance().getString("access_token_order"));
        // Locked because the server thread changes sessions; no remaining session may still carry
        // the token the login stored.
        synchronized (store()) {
            for (Store.Session s : store().sessions()) assertFalse(s.token.equals(token));
        }
    }

    @Test
    public void anAccountBoundToWeChatUnbindsItFromTheMenu() {
        Store.Account account;
        // bindMini is changed on the shared account object, so the finally block below must reset
        // it for later tests.
        synchronized (store()) {
            account = store().accountByUserName("shop01");
            account.bindMini = true;
            // no promo video, whose download would end in the next test
            store().banner().playVideo = false;
        }
        try {
            BannerActivity home = loggedIn();
            choose(home, "解绑微信");
            // The toast is shown only after the server's reply, so it marks the moment the unbind
            // has finished.
            waitFor(() -> "微信解绑成功！".equals(latestToast()));
            synchronized (store()) {
                assertFalse(account.bindMini);
            }
            assertFalse(SPUtils.getInstance().getBoolean("bind_mini"));
        } finally {
            // Restores the seed state, which the shared backend keeps for the rest of the run.
            synchronized (store()) {
                account.bindMini = false;
                store().banner().playVideo = true;
            }
        }
    }

    @Test
    public void aTokenTheServerNoLongerKnowsSendsTheHomeBackToTheLoginWithTheDataCleared() {
        deviceReady();
        // A token the server never issued, so the home's first authenticated call is rejected.
        SPUtils.getInstance().put("access_token_order", "revoked-token");
        SPUtils.getInstance().put("user_name", "林店长");
        BannerActivity home = Robolectric.buildActivity(BannerActivity.class).setup().get();
        // Requires the latest dialog to carry tv_text, so a showing dialog without that view does
        // not end the wait.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_text) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("登录已失效，请重新登录", ((TextView) dialog.findViewById(R.id.tv_text)).getText().toString());
        dialog.findViewById(R.id.tv_confirm_chexiao).performClick();

        // No wait is needed here: confirming the expiry dialog starts LoginActivity and clears the
        // stored data without a server call.
        assertEquals(LoginActivity.class.getName(), startedActivity(home));
        assertTrue(home.isFinishing());
        assertEquals("", SPUtils.getInstance().getString("access_token_order"));
        assertEquals("", SPUtils.getInstance().getString("user_name"));
    }

    /** Adds unread notices to the server, newest first after the seed's; returns them. */
    private static List<Store.Notice> addNotices(int count) {
        // Each notice is marked isNew, so it counts as unread for any user who has not read its
        // id.
        List<Store.Notice> added = new ArrayList<>();
        synchronized (store()) {
            for (int i = 0; i < count; i++) {
                Store.Notice n = new Store.Notice();
                // nanoTime keeps ids unique across tests that add notices in the same run.
                n.id = "test-notice-" + System.nanoTime() + "-" + i;
                n.title = "测试通知 " + i;
                n.content = "通知内容 " + i;
                // A 2099 date sorts after the seed's notices, and later i are later still: i = 75
                // gives "2099-01-01 10:01:15", so the last one added is the newest.
                n.creationTime = String.format("2099-01-01 10:%02d:%02d", i / 60, i % 60);
                n.isNew = true;
                store().notices().add(n);
                added.add(n);
            }
        }
        return added;
    }

    private static void removeNotices(List<Store.Notice> notices) {
        synchronized (store()) {
            // Removes the very objects addNotices returned, leaving the seed's notices as they
            // were.
            store().notices().removeAll(notices);
        }
    }

    /**
     * Counts what the badge should show: notices that are new and whose id is not in this user's
     * read set.
     */
    private static int unreadOf(String userId) {
        synchronized (store()) {
            int count = 0;
            for (Store.Notice n : store().notices()) if (n.isNew && !store().readNoticesOf(userId).contains(n.id)) count++;
            return count;
        }
    }

    private static InfoCenterActivity openInfoCenter(BannerActivity home) {
        choose(home, "消息中心");
        // Takes the intent off the queue, so the InfoCenterActivity built below gets exactly what
        // the home sent.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(InfoCenterActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(InfoCenterActivity.class, next).setup().get();
    }

    private static List<String> shownTitles(InfoCenterActivity centre) {
        RecyclerView list = centre.findViewById(R.id.rv_info_list);
        // Measures and lays the list out by hand at 1000 by 100000 pixels, tall enough for a whole
        // page of rows to become children; without it the list would have no child views to read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 100000);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_info_name)).getText().toString());
        }
        return titles;
    }

    @Test
    public void theHomeShowsTheUnreadCountAndTheMessageCentreListsTheNotices() {
        List<Store.Notice> added = addNotices(1);
        try {
            BannerActivity home = loggedIn();
            // The count for user u1 is what the badge in the menu must show.
            int unread = unreadOf("u1");
            ListView menu = openMenu(home);
            TextView badge = row(menu, "消息中心").findViewById(R.id.tv_tab_red);
            assertTrue(badge.isShown());
            assertEquals("" + unread, badge.getText().toString());
            // A click on the menu's bg_view closes the menu before the message centre is opened.
            menu.getRootView().findViewById(R.id.bg_view).performClick();

            InfoCenterActivity centre = openInfoCenter(home);
            waitFor(() -> !shownTitles(centre).isEmpty());
            List<String> titles = shownTitles(centre);
            synchronized (store()) {
                // The centre loads one page of at most 30 notices.
                assertEquals(Math.min(30, store().notices().size()), titles.size());
            }
            // The added notice has the latest creation time, so it is listed first, with its
            // unread dot shown.
            assertEquals(added.get(0).title, titles.get(0));
            RecyclerView list = centre.findViewById(R.id.rv_info_list);
            assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.tv_info_dot).getVisibility());
            assertEquals(added.get(0).content, ((TextView) list.getChildAt(0).findViewById(R.id.tv_info_content)).getText().toString());
        } finally {
            removeNotices(added);
        }
    }

    @Test
    public void theMessageCentrePagesOnLoadMoreAndStartsAgainOnRefresh() {
        int total;
        synchronized (store()) {
            total = store().notices().size();
        }
        // Tops the server up to 45 notices, so the pages are 30 then 15; with 45 or more already
        // there, max keeps the count at zero. For example, 5 seed notices means 40 are added.
        List<Store.Notice> added = addNotices(Math.max(0, 45 - total));
        try {
            BannerActivity home = loggedIn();
            InfoCenterActivity centre = openInfoCenter(home);
            SmartRefreshLayout refresh = centre.findViewById(R.id.refreshLayout);
            waitFor(() -> shownTitles(centre).size() == 30);

            // a load-more that the server answers too late fails, and the next one asks for the same page
            synchronized (store()) {
                // The store stays locked through the wait, so the server cannot answer while the
                // main looper runs and this load-more fails.
                refresh.autoLoadmore();
                waitFor(() -> !refresh.isLoading());
            }
            refresh.autoLoadmore();
            waitFor(() -> !refresh.isLoading());
            int all;
            synchronized (store()) {
                all = store().notices().size();
            }
            // The retried load-more has fetched the rest, so the adapter holds every notice on the
            // server.
            assertEquals(all, adapterCount(centre));

            // A third load-more finds nothing further: the toast is shown and the count stays the
            // same.
            refresh.autoLoadmore();
            waitFor(() -> !refresh.isLoading());
            assertEquals("已加载全部数据！", latestToast());
            assertEquals(all, adapterCount(centre));

            // Refresh starts again from the first page, whose first row is the newest notice, i.e.
            // the last one addNotices made.
            refresh.autoRefresh();
            waitFor(() -> !refresh.isRefreshing());
            assertEquals(30, adapterCount(centre));
            assertEquals(added.get(added.size() - 1).title, shownTitles(centre).get(0));
        } finally {
            removeNotices(added);
        }
    }

    /**
     * Counts the items loaded into the adapter, not the rows laid out on screen.
     */
    private static int adapterCount(InfoCenterActivity centre) {
        RecyclerView list = centre.findViewById(R.id.rv_info_list);
        return list.getAdapter().getItemCount();
    }

    @Test
    public void thePromoVideoIsDownloadedAndPlayedAndATouchOpensTheCustomerList() throws Exception {
        BannerActivity home = loggedIn();
        CustomerVideoView video = home.findViewById(R.id.video_player);
        ShadowVideoView player = shadowOf(video);
        // The URI is set only once the download has finished, so this waits for the whole file.
        waitFor(() -> player.getVideoURIString() != null);

        // The video is played from a content URI of the app's file provider that points at
        // download/bannerVideo.mp4 in external storage.
        assertEquals("content://com.lanbedex.createwitcheck.provider/download/bannerVideo.mp4", player.getVideoURIString());
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());
        assertTrue(video.isShown());
        assertFalse(home.findViewById(R.id.convenient_banner).isShown());
        File file = new File(Environment.getExternalStorageDirectory(), "download/bannerVideo.mp4");
        // The downloaded bytes must match the server's promo.mp4 exactly.
        assertArrayEquals(Files.readAllBytes(backend().filesDir().resolve("promo.mp4")), Files.readAllBytes(file.toPath()));

        long now = SystemClock.uptimeMillis();
        // A single ACTION_DOWN on the video is enough to start the customer list.
        video.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertEquals(CustomerListActivity.class.getName(), startedActivity(home));
    }

    private static int centreColour(File png) throws IOException {
        // Read with ImageIO on the JVM side, outside the app, so it gives the colour the server's
        // file itself has.
        BufferedImage image = ImageIO.read(png);
        return image.getRGB(image.getWidth() / 2, image.getHeight() / 2);
    }

    private static int centreColourOf(ImageView view) {
        // Returns 0 while the view shows no bitmap yet, so a caller's waitFor keeps polling until
        // the image has loaded.
        if (!(view.getDrawable() instanceof BitmapDrawable)) return 0;
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    public void withoutAVideoTheBannerShowsTheServersImagesAndATapOpensTheCustomerList() throws IOException {
        // Reads the banner object once; playVideo is then changed under the store's lock.
        Store.Banner banner = store().banner();
        synchronized (store()) {
            banner.playVideo = false;
        }
        try {
            BannerActivity home = loggedIn();
            View pages = home.findViewById(R.id.convenient_banner);
            // The banner widget's first child is the RecyclerView that pages its images.
            RecyclerView pager = (RecyclerView) ((ViewGroup) pages).getChildAt(0);
            waitFor(() -> pager.getAdapter().getItemCount() == 2);
            assertTrue(pages.isShown());
            assertFalse(home.findViewById(R.id.video_player).isShown());

            // the first page shows the server's first image
            int colour = centreColour(backend().filesDir().resolve(banner.images.get(0)).toFile());
            // The image loads asynchronously, so the test waits until the first page's centre
            // pixel matches the centre pixel of the server's first image file.
            waitFor(() -> pager.getChildCount() > 0 && centreColourOf(pager.getChildAt(0).findViewById(R.id.iv_banner_port)) == colour);
            View page = pager.getChildAt(0);
            assertTrue(page.findViewById(R.id.iv_banner_port).isShown());
            // Tapping a banner page starts the customer list, as touching the video does.
            page.performClick();
            assertEquals(CustomerListActivity.class.getName(), startedActivity(home));
        } finally {
            // Puts the video back for the tests that follow.
            synchronized (store()) {
                banner.playVideo = true;
            }
        }
    }
}
