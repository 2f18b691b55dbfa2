/*
 * Shared helpers for Robolectric tests: start one BackendServer per JVM and point givehappy.host
 * at it, drive the main Looper until a condition holds, seed users and items through direct HTTP
 * calls, and build, chain and tear down activities. idleUntil, waitUntil and passUntil share one
 * polling loop and differ only in what each round does to the main Looper. The static server and
 * opened list live across every test in the JVM. server() must run before the application is
 * created, offline() and allowLocation() after it, and closeAll() in @After to undo launch().
 */
package com.yy.givehappy;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.yy.givehappy.app.BaseApplication;
import com.yy.givehappy.backend.BackendServer;
import com.yy.givehappy.bean.TAppUser;
import com.yy.givehappy.network.NetWorkManager;
import com.yy.givehappy.block.category.CategoryActivity;
import com.yy.givehappy.util.SharedPreferencesUtil;
import com.yy.givehappy.util.Utils;
import com.wildma.pictureselector.PictureSelectActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 测试共用：本 JVM 里只启动一次后台替身（空闲端口），并在应用创建前把 givehappy.host 指向它；
 * 以及在主线程 Looper 上等结果的小工具。
 */
public final class TestBackend {

    /**
     * Created lazily by server() and kept for the life of the JVM; nothing here stops it.
     */
    private static BackendServer server;
    /**
     * Controllers built by launch(), drained by closeAll(); being static, entries from one test
     * survive into the next unless closeAll() runs.
     */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    private TestBackend() {
    }

    /**
     * 启动（仅第一次）并设置 givehappy.host。要在应用创建之前调用：放在测试类的 @BeforeClass 里（static 块要到应用创建之后才运行）。
     */
    public static synchronized BackendServer server() {
        if (server == null) {
            try {
                // Port 0 lets the OS choose a free port; baseUrl() reads the real port back from
                // the bound server.
                server = BackendServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException("backend stand-in did not start", e);
            }
        }
        // Set on every call, not only the first, so offline() can call server() to point the host
        // back after redirecting it.
        System.setProperty("givehappy.host", server.baseUrl());
        return server;
    }

    /**
     * 反复执行主线程上已到期的任务（网络结果经 AndroidSchedulers.mainThread() 投递到这里），
     * 直到 condition 成立或超时；返回 condition 最后的结果。
     */
    public static boolean idleUntil(BooleanSupplier condition, long timeoutMillis) {
        // Each round runs only tasks already due on the main Looper and never advances its clock,
        // so delayed tasks stay pending; passUntil is the variant that moves time.
        return until(() -> shadowOf(Looper.getMainLooper()).idle(), condition, timeoutMillis);
    }

    /** 不动主线程，只等 condition 成立或超时（如等后台替身处理完某个请求）。 */
    public static boolean waitUntil(BooleanSupplier condition, long timeoutMillis) {
        return until(() -> { }, condition, timeoutMillis);
    }

    /**
     * Each round runs step, then checks condition, and only then the deadline, so a condition that
     * is already true returns true even with timeout 0. With ()->false and 3000 ms, as in
     * StartApp, it loops about 150 times at 20 ms each and returns false.
     */
    private static boolean until(Runnable step, BooleanSupplier condition, long timeoutMillis) {
        long end = System.currentTimeMillis() + timeoutMillis;
        while (true) {
            step.run();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and gives the condition one last check without
                // another step.
                Thread.currentThread().interrupt();
                return condition.getAsBoolean();
            }
        }
    }

    /**
     * 不经应用，直接调用后台替身的接口 app/&lt;name&gt;（参数成对给出：名, 值, ...），返回应答的 data；
     * code 不是 200 时抛出 AssertionError（带 msg）。用来准备用户和物品。
     */
    public static JsonElement api(String name, Object... params) {
        StringBuilder query = new StringBuilder();
        try {
            // params alternate name and value; an odd count throws ArrayIndexOutOfBoundsException
            // on params[i + 1]. Names are appended unencoded. Example: ("mobile", "13800000042",
            // "type", 1) gives "?mobile=13800000042&type=1".
            for (int i = 0; i < params.length; i += 2) {
                // URLEncoder writes a space as '+', which BackendServer.parse keeps literally, so
                // it is rewritten to %20: "a b" is sent as "a%20b".
                query.append(i == 0 ? "?" : "&").append(params[i]).append('=')
                        .append(URLEncoder.encode(String.valueOf(params[i + 1]), "UTF-8").replace("+", "%20"));
            }
            // Calling server() here also starts the server if no test has done so yet. The request
            // goes straight to the server, not through the app's network layer.
            HttpURLConnection conn = (HttpURLConnection) new URL(server().baseUrl() + "app/" + name + query).openConnection();
            conn.setRequestMethod("POST");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // HttpURLConnection throws on a status of 400 or more, but BackendServer answers app/
            // calls with HTTP 200 and puts the real outcome in the envelope's code, which is
            // checked next.
            try (InputStream in = conn.getInputStream()) {
                byte[] buf = new byte[4096];
                int n;
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
            }
            JsonObject envelope = JsonParser.parseString(new String(out.toByteArray(), StandardCharsets.UTF_8)).getAsJsonObject();
            // A failing call's code and msg reach here, and the AssertionError fails the test with
            // the server's own message.
            if (envelope.get("code").getAsInt() != 200) {
                throw new AssertionError(name + ": " + envelope.get("msg").getAsString());
            }
            return envelope.get("data");
        } catch (IOException e) {
            throw new IllegalStateException(name + " failed", e);
        }
    }

    /** 经后台替身（getCode + login）用一个新的手机号注册并登录，返回该用户。 */
    public static TAppUser newUser() {
        // "138" plus eight zero-padded random digits; nextInt giving 42 yields "13800000042",
        // always 11 digits. The random suffix keeps users from earlier tests on the shared server
        // from being reused.
        String mobile = "138" + String.format("%08d", new Random().nextInt(100000000));
        api("getCode", "mobile", mobile, "type", 1);
        // The verification code is read from the server's state via lastCode rather than received
        // by SMS, so login can follow getCode at once.
        return new Gson().fromJson(api("login", "account", mobile, "verifycode", server().lastCode(mobile)), TAppUser.class);
    }

    /** 让应用处于该用户已登录的状态（与 LoginActivity 登录成功时一样存入 "user" 偏好，并设为当前用户）。 */
    public static void logIn(TAppUser user) {
        // Preference file "user", key "user", value the user as JSON.
        SharedPreferencesUtil.savePreferences(RuntimeEnvironment.getApplication(), "user", "user", new Gson().toJson(user));
        BaseApplication.getInstance().setUser(user);
    }

    /** owner 发布一件实物（自取），type 1 赠送、2 借出（7 天）；返回物品 id（审核通过、进行中）。 */
    public static int releaseItem(TAppUser owner, int type, String title) {
        // goodsType, categoryId and days are fixed; the title also forms the content text.
        api("releaseGivenOrBorrow", "userId", owner.getId(), "type", type, "goodsType", 2, "title", title,
                "content", title + "，九成新", "categoryId", 1, "days", 7);
        // Takes the id of the first entry on page 1 of the owner's release list, which is the
        // just-released item when the owner has only this one, as with a user fresh from
        // newUser().
        return api("getReleaseList", "userId", owner.getId(), "page", 1, "type", 2)
                .getAsJsonArray().get(0).getAsJsonObject().get("id").getAsInt();
    }

    /**
     * 断网：run 期间应用的请求发往一个没有人监听的端口（连接错误，经 CustomException 成为“网络不可用”），之后指回替身。
     * 在应用创建之后调用。
     */
    public static void offline(Runnable run) {
        int closedPort;
        // Binding port 0 and closing the socket when the try ends leaves a port that is free and
        // has no listener, so the app's connections there are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("givehappy.host", "http://127.0.0.1:" + closedPort + "/");
        try {
            // Re-initialised after each change of the property, and again in finally, so requests
            // made after run go back to the server even when run throws.
            NetWorkManager.getInstance().init();
            run.run();
        } finally {
            server();
            NetWorkManager.getInstance().init();
        }
    }

    /**
     * 同 idleUntil，但每一轮让主线程的时钟走 100 毫秒，像真实的时间一样：
     * 下拉刷新、上拉加载的动画和延时任务随之完成，防连点的间隔也会过去。
     */
    public static boolean passUntil(BooleanSupplier condition, long timeoutMillis) {
        // Each round advances the main Looper's clock 100 ms while the real sleep is 20 ms, so
        // looper time runs about five times faster than wall time: 1 s of waiting is roughly 50
        // rounds, or 5 s of looper time, less whatever time the tasks take.
        return until(() -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)),
                condition, timeoutMillis);
    }

    /**
     * 授予定位权限；给出坐标时再放一个 GPS 定位结果（定位替身取 LocationManager 的最近位置）。在应用创建之后调用。
     */
    public static void allowLocation(Double lat, Double lon) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Both coordinates are needed for a fix; with either null only the permission is granted.
        if (lat != null && lon != null) {
            LocationManager manager = app.getSystemService(LocationManager.class);
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(lat);
            fix.setLongitude(lon);
            fix.setTime(System.currentTimeMillis());
            // The provider is enabled and its last known location set, so a lookup of the GPS
            // provider's last location returns this fix.
            shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
            shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        }
    }

    /** from 最近启动的界面应是 type：照它的 Intent 建起来（create、start、resume）并返回。 */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        // Not added to opened, so closeAll() leaves activities built this way alone, unlike
        // launch().
        return Robolectric.buildActivity(type, nextIntent(from, type)).setup().get();
    }

    /** from 最近启动的界面应是 type：返回它的 Intent。 */
    public static Intent nextIntent(Activity from, Class<?> type) {
        // getNextStartedActivity removes the intent from the shadow's queue, so a second call sees
        // the following start or null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** 照 intent 建起界面（create、start、resume）并返回，记下来由 closeAll() 关掉（主页的页面在定位工具里登记了自己）。 */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launch(Intent intent) {
        try {
            // Unchecked: if T differs from the intent's class, the ClassCastException appears at
            // the caller's assignment.
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
            opened.add(controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** 关掉 launch 建起的界面（放在 @After 里），它们的静态引用和定位监听不留给下一个测试。 */
    public static void closeAll() {
        for (ActivityController<?> controller : opened) {
            // Steps back through the lifecycle in order from the resumed state that setup() left.
            controller.pause().stop().destroy();
        }
        // Cleared so a later closeAll() does not destroy the same activities again.
        opened.clear();
    }

    /**
     * 防连点的“上次”是静态的，会从前一个测试（另一段时钟）留下来：从本测试的时钟重新算起，
     * 并让间隔过去（首页的重新加载也受它限制）。放在 @Before 里。
     */
    public static void clickClock() {
        // The call records this test's clock as the last click; the following 1 s of looper time
        // is meant to outlast the interval so the next real click is accepted.
        Utils.isFastClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** 等分类表加载出来，点名为 name 的一格。 */
    public static void pick(CategoryActivity category, String name) {
        ListView xList = category.findViewById(R.id.xList);
        // A HeaderViewListAdapter's count includes header and footer views, so waiting for more
        // than 1 is meant to wait until category rows exist beyond the wrapper views.
        assertTrue(passUntil(() -> xList.getAdapter() != null && xList.getAdapter().getCount() > 1, 20000));
        // The cast holds only while the list has header or footer views, which is when ListView
        // wraps its adapter in HeaderViewListAdapter.
        ListAdapter rows = ((HeaderViewListAdapter) xList.getAdapter()).getWrappedAdapter();
        // Each row holds up to three categories; every pair is the label TextView id and the
        // clickable container id of one cell.
        int[][] cells = {{R.id.oneTv, R.id.oneLl}, {R.id.twoTv, R.id.twoLl}, {R.id.threeTv, R.id.threeLl}};
        for (int row = 0; row < rows.getCount(); row++) {
            // Passing a null convertView inflates a fresh row that is not attached to the list,
            // yet performClick still runs the listeners bound in getView.
            View view = rows.getView(row, null, xList);
            for (int[] cell : cells) {
                if (name.equals(text(view, cell[0]))) {
                    view.findViewById(cell[1]).performClick();
                    return;
                }
            }
        }
        throw new AssertionError("no category " + name);
    }

    /**
     * Throws ClassCastException if the id is not a TextView and NullPointerException if it is
     * absent.
     */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** view 或它里面的某个 TextView 正好显示 text。 */
    public static boolean shows(View view, String text) {
        // Exact equality, not containment, and visibility is ignored, unlike StartApp.print.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** 点 from 上的 viewId，PictureSelector 打开选图页；交回一张刚写好的 JPEG 的路径（经 onActivityResult）。 */
    public static void pickPicture(Activity from, int viewId) {
        from.findViewById(viewId).performClick();
        // Removes the started-for-result intent from the queue; the assertion fails if the click
        // opened anything other than the picture picker.
        ShadowActivity.IntentForResult pick = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(PictureSelectActivity.class.getName(), pick.intent.getComponent().getClassName());
        File picture = new File(from.getCacheDir(), "picked.jpg");
        try (OutputStream out = new FileOutputStream(picture)) {
            // A blank 60x60 bitmap compressed as JPEG at quality 90; each call overwrites the same
            // file in the cache directory.
            Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // Reusing the picker's own intent lets the shadow match it to its request code before
        // delivering RESULT_OK with the path under the "image_Path" extra.
        shadowOf(from).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("image_Path", picture.getPath()));
    }
}
