package com.lanbedex.createwitcheck;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.lzy.okgo.OkGo;
import com.lanbedex.createwitcheck.utils.GloHelper;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Base64;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Backend;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * What the job tests share: the backend stand-in (stubs/server) started once on a free loopback port,
 * with the app's base URL pointed at it before anything reads Constants, and ways to act on the
 * device as a user would.
 */
public final class AppHarness {

    private static Backend backend;

    private AppHarness() {
    }

    public static synchronized Backend backend() {
        if (backend == null) {
            try {
                backend = Backend.start(0);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("createwitcheck.baseUrl", backend.baseUrl());
        }
        return backend;
    }

    /**
     * The app's startup permissions granted and a connected Wi-Fi network, as on the salon's tablet, with
     * nothing stored (blankj's SPUtils keeps its preferences object across tests, so it is cleared here), and
     * nothing of an earlier test left to act in this one: no request of its to answer, none of its screens on
     * EventBus's default bus (a new bus is started).
     */
    public static void deviceReady() {
        backend();
        OkGo.getInstance().getOkHttpClient().dispatcher().cancelAll();
        SPUtils.getInstance().clear();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
        setNetwork(ConnectivityManager.TYPE_WIFI, true);
        forgetFileProviderRoots();
        try {
            java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * androidx's FileProvider keeps each authority's roots (the storage folders of file_paths.xml) in a static cache,
     * while Robolectric gives every test new storage folders: the cache of an earlier test is dropped.
     */
    private static void forgetFileProviderRoots() {
        try {
            java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            synchronized (cache.get(null)) {
                ((java.util.Map<?, ?>) cache.get(null)).clear();
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * The device ready and shop01 logged in from it through the backend's LoginWithPassword, the token stored
     * as the login screen stores it.
     */
    public static void loggedIn() {
        deviceReady();
        SPUtils.getInstance().put("access_token_order", login(deviceId()));
    }

    // ---- the server, as this tablet, another tablet of the shop or the phone uses it ------------

    public static String deviceId() {
        return GloHelper.MySystemParam.getInstance(RuntimeEnvironment.getApplication()).deviceid.toUpperCase();
    }

    /** A token the server issues to that device (this tablet, or another one of the shop) for the seed account. */
    public static String login(String device) {
        JsonObject data = new JsonObject();
        data.addProperty("UserName", "shop01");
        data.addProperty("Password", "123456");
        data.addProperty("DeviceId", device);
        return call("LoginWithPassword", device, "", data).getAsJsonObject().get("Token").getAsString();
    }

    /** The seed's scalp photo as a data URI, as the app uploads a photo. */
    public static String seedPhoto() throws IOException {
        return "data:image/png;base64," + Base64.getEncoder().encodeToString(Files.readAllBytes(backend().filesDir().resolve("seed_source.png")));
    }

    /** NewJc's data: a check of the customer with the seed photo for each project (皮脂, 毛孔, ...). */
    public static JsonObject newCheck(String customerId, int type, List<String> projects) throws IOException {
        String photo = seedPhoto();
        JsonObject check = new JsonObject();
        check.addProperty("CustomerId", customerId);
        check.addProperty("Type", type);
        JsonArray items = new JsonArray();
        for (String key : projects) {
            JsonObject item = new JsonObject();
            item.addProperty("Project", key + "检测");
            item.addProperty("ImageData", photo);
            items.add(item);
        }
        check.add("Items", items);
        return check;
    }

    /** POSTs an endpoint from that device the way the app does (form fields Auth and Data) and returns its Result. */
    public static JsonElement call(String endpoint, String device, String token, JsonObject data) {
        JsonObject auth = new JsonObject();
        auth.addProperty("AppId", "device_android");
        auth.addProperty("Token", token);
        auth.addProperty("DeviceId", device);
        Request request = new Request.Builder().url(backend().baseUrl() + "api/virtual/" + endpoint)
                .post(new FormBody.Builder().add("Auth", auth.toString()).add("Data", data.toString()).build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JsonObject reply = JsonParser.parseString(response.body().string()).getAsJsonObject();
            if (!reply.get("Success").getAsBoolean()) throw new AssertionError(endpoint + ": " + reply.get("Error"));
            return reply.get("Result");
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The view with this id that is on screen (tab fragments stay added but hidden). */
    public static <V extends View> V shown(Activity a, int id) {
        View[] found = new View[1];
        waitFor(() -> (found[0] = shownIn(a.getWindow().getDecorView(), id)) != null);
        @SuppressWarnings("unchecked") V v = (V) found[0];
        return v;
    }

    public static View shownIn(View view, int id) {
        if (view.getId() == id && view.isShown()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shownIn(((ViewGroup) view).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The row the list shows at this position, scrolled into view (read it before scrolling on). */
    public static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idleFor(50);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " laid out", holder);
        return holder.itemView;
    }

    /** The text of the QR code a drawable shows, or null while it shows none (a placeholder). */
    public static String qrText(Drawable drawable) {
        if (!(drawable instanceof BitmapDrawable)) return null;
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels)))).getText();
        } catch (NotFoundException e) {
            return null;
        }
    }

    public static void setNetwork(int type, boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = connected
                ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED)
                : null;
        shadowOf(cm).setActiveNetworkInfo(info);
    }

    public static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper, while the network calls complete on their own threads, until the condition holds. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the latest toast (blankj's ToastUtils shows its text in a view of its own), or null. */
    public static String latestToast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        String text = ShadowToast.getTextOfLatestToast();
        return text != null ? text : textIn(toast.getView());
    }

    private static String textIn(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = textIn(((ViewGroup) view).getChildAt(i));
                if (text != null) return text;
            }
        }
        return null;
    }
}
