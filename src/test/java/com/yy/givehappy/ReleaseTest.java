/*
 * Tests publishing an item from the release tab of MainActivity under Robolectric, with requests
 * going to the in-process test backend from TestBackend. Each test logs a fresh user in and opens
 * the release tab through openRelease, with or without a location fix. It then fills the form
 * through the real views and submits through submit, which first moves the clock past the
 * anti-double-click interval. Results are checked in the UI (toasts, the success dialog, the reset
 * form, the played sound) and by querying the backend with TestBackend.api. Titles carry
 * System.nanoTime, so a keyword search finds only the item this run created.
 */
package com.yy.givehappy;

import android.app.Activity;
import android.content.Intent;
import android.media.SoundPool;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.yy.givehappy.app.BaseApplication;
import com.yy.givehappy.backend.BackendServer;
import com.yy.givehappy.bean.TAppUser;
import com.yy.givehappy.block.category.CategoryActivity;
import com.yy.givehappy.block.home.GivenOrBorrowFrm;
import com.yy.givehappy.block.release.ReleaseFrm;
import com.yy.givehappy.dialog.ReleaseDialog;
import com.yy.givehappy.util.SharedPreferencesUtil;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import static com.yy.givehappy.TestBackend.shows;
import static com.yy.givehappy.TestBackend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 登录后在主页的“发布”页填表发布，请求发往进程内的后台替身。
 */
@RunWith(RobolectricTestRunner.class)
public class ReleaseTest {

    /**
     * Kept so the picture URL check can compare against the backend's base URL.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        // Started once for all tests in this class.
        server = TestBackend.server();
    }

    @After
    public void close() {
        // Runs after every test, failed ones included; releaseLendItemWithPicture also calls it
        // mid-test to check that it drops the shown release dialog.
        TestBackend.closeAll();
    }

    @Test
    public void releaseLendItemWithPicture() {
        TAppUser user = TestBackend.newUser();
        TestBackend.logIn(user);
        // true gives a fix at 39.9, 116.4, which lending a physical item needs. The wait holds
        // until the app has stored the latitude, because without it submit is refused with the
        // "fetching location" toast seen in releaseChecksRefuseInOrder.
        MainActivity main = openRelease(true);
        assertTrue(TestBackend.idleUntil(() -> BaseApplication.getInstance().getLat() != null, 10000));

        // 借出实物：标题、详情、天数
        String title = "借出电钻" + System.nanoTime();
        // rdoThree is the lend option; the backend query below finds the item with searchType 2.
        main.findViewById(R.id.rdoThree).performClick();
        main.<EditText>findViewById(R.id.titleEt).setText(title);
        main.<EditText>findViewById(R.id.contentEt).setText("冲击钻，带两个钻头");
        main.<EditText>findViewById(R.id.daysEt).setText("5");

        // 分类：打开分类页，选第二格“图书文具”，确定后回到发布页
        main.findViewById(R.id.categoryNameTV).performClick();
        CategoryActivity category = TestBackend.next(main, CategoryActivity.class);
        TestBackend.pick(category, "图书文具");
        category.findViewById(R.id.submitBt).performClick();
        // Confirming on the category page must finish it and write the chosen name back into the
        // release form's label.
        assertTrue(category.isFinishing());
        assertEquals("图书文具", text(main, R.id.categoryNameTV));

        // 图片：选好随即上传
        ReleaseFrm frm = pickPicture(main);

        // 发布：成功对话框、表单复位、提示音
        submit(main);
        // The success dialog is added under tag release only after the server answers, so its
        // appearance marks the end of the release request.
        assertTrue(TestBackend.idleUntil(() -> frm.getChildFragmentManager().findFragmentByTag("release") != null, 10000));
        // Before closeAll, newIns hands back the dialog the fragment is showing; the last step
        // checks that it hands back a different one afterwards.
        assertTrue(ReleaseDialog.newIns().getDialog().isShowing());
        // After a successful release the form returns to its defaults: empty title and days, the
        // placeholder category, and the first radio button.
        assertEquals("", text(main, R.id.titleEt));
        assertEquals("", text(main, R.id.daysEt));
        assertEquals("选择分类", text(main, R.id.categoryNameTV));
        assertTrue(main.<RadioButton>findViewById(R.id.rdoOne).isChecked());
        // soundPool is private in ReleaseFrm, so it is read by reflection to let the shadow report
        // whether R.raw.notify was played.
        SoundPool soundPool = ReflectionHelpers.getField(frm, "soundPool");
        assertTrue(shadowOf(soundPool).wasResourcePlayed(R.raw.notify));

        // 后台替身：借出、实物、所选分类、位置和上传的图片都到了
        JsonArray listed = TestBackend.api("givenAndBorrowList", "page", 1, "searchType", 2, "categoryId", 2,
                "keywords", title).getAsJsonArray();
        // Exactly one hit for the unique title, the lend type and category 2 (the second cell
        // picked above) proves that one submit made one item.
        assertEquals(1, listed.size());
        int id = listed.get(0).getAsJsonObject().get("id").getAsInt();
        // The detail call needs a position; lat and lon match the fix given at the start.
        JsonObject detail = TestBackend.api("givenAndBorrowDetail", "id", id, "searchType", 2,
                "lat", 39.9, "lon", 116.4).getAsJsonObject();
        // The backend records self pick-up as the way to get this physical item.
        assertEquals("自  取", detail.get("getWay").getAsString());
        // Uploaded pictures are served by the test backend under files/, so the stored URL must
        // begin with its base URL.
        assertTrue(detail.get("pic").getAsString().startsWith(server.baseUrl() + "files/"));

        // 首页“借出”页签列出它
        main.findViewById(R.id.layoutHome).performClick();
        main.findViewById(R.id.two).performClick();
        // The static self field points at the list fragment on the home page.
        RecyclerView list = GivenOrBorrowFrm.self.getView().findViewById(R.id.recyclerView);
        // The list loads asynchronously, so shows is polled rather than checked once.
        assertTrue(TestBackend.idleUntil(() -> shows(list, title), 10000));

        // 离开主页：发布成功框不再被留着，下次取到的是新的
        Fragment shown = frm.getChildFragmentManager().findFragmentByTag("release");
        // Closing mid-test plays the part of leaving the main page; after that, newIns must build
        // a new dialog instead of returning the one that was shown.
        TestBackend.closeAll();
        assertNotSame(shown, ReleaseDialog.newIns());
    }

    /** 发布前的检查按顺序拦下：链接、标题、详情、分类、位置（实物）、天数（借出）。 */
    @Test
    public void releaseChecksRefuseInOrder() {
        TestBackend.logIn(TestBackend.newUser());
        // false grants location permission without a fix, so the label falls back to 北京 and the
        // stored latitude stays null.
        MainActivity main = openRelease(false);
        // 没有定位结果：首页显示“北京”
        assertTrue(TestBackend.idleUntil(() -> "北京".equals(text(main, R.id.locationTv)), 10000));
        // rdoTwo shows the link field, which is the first check to refuse.
        main.findViewById(R.id.rdoTwo).performClick();
        assertRefused(main, "请输入链接地址");
        main.<EditText>findViewById(R.id.urlEt).setText("https://example.com/ticket");
        assertRefused(main, "请输入标题");
        main.<EditText>findViewById(R.id.titleEt).setText("电影票");
        assertRefused(main, "请输入详情介绍");
        main.<EditText>findViewById(R.id.contentEt).setText("周六晚场两张");
        assertRefused(main, "请选择分类");
        // Sets the category straight on the fragment (name 其他, id 9) instead of going through
        // CategoryActivity.
        ReleaseFrm.self.setCategory("其他", 9);
        // 借出实物要等位置
        main.findViewById(R.id.rdoThree).performClick();
        // Lending a physical item is the case that needs a location; with no fix yet, the checks
        // stop here before days.
        assertRefused(main, "正在获取位置中...,请稍候发布");
        // 点位置标签有了定位，还要天数
        TestBackend.allowLocation(39.9, 116.4);
        // With a fix now available, tapping the location label makes the app locate again; the
        // wait is for the stored latitude.
        main.findViewById(R.id.locationTv).performClick();
        assertTrue(TestBackend.idleUntil(() -> BaseApplication.getInstance().getLat() != null, 10000));
        // Days is still empty, so this is the last refusal.
        assertRefused(main, "请输入正确的天数");
    }

    /** 虚拟物品不等定位就发布；选了图片又点掉的，发布时不带图片。 */
    @Test
    public void releaseVirtualItemWithoutLocationAndRemovedPicture() {
        TestBackend.logIn(TestBackend.newUser());
        MainActivity main = openRelease(false);
        assertTrue(TestBackend.idleUntil(() -> "北京".equals(text(main, R.id.locationTv)), 10000));
        String title = "电影票" + System.nanoTime();
        // A virtual item is published without waiting for a fix, and the label only shows the 北京
        // fallback.
        main.findViewById(R.id.rdoTwo).performClick();
        main.<EditText>findViewById(R.id.urlEt).setText("https://example.com/ticket");
        main.<EditText>findViewById(R.id.titleEt).setText(title);
        main.<EditText>findViewById(R.id.contentEt).setText("周六晚场两张");
        ReleaseFrm frm = pickPicture(main);
        frm.setCategory("其他", 9);
        // closeIv is visible once a picture is uploaded (pickPicture checks this); clicking it
        // removes the picture, so the submit carries none.
        main.findViewById(R.id.closeIv).performClick();

        submit(main);
        assertTrue(TestBackend.idleUntil(() -> frm.getChildFragmentManager().findFragmentByTag("release") != null, 10000));
        // searchType 1 lists this item; get(0) relies on the unique title matching exactly one
        // row.
        JsonObject item = TestBackend.api("givenAndBorrowList", "page", 1, "searchType", 1, "keywords", title)
                .getAsJsonArray().get(0).getAsJsonObject();
        // A missing pic key means the server stored no picture for the item.
        assertFalse(item.has("pic"));
    }

    /** 点图片框选一张图片，随即上传。 */
    private static ReleaseFrm pickPicture(MainActivity main) {
        // Taps the uploadRl frame and hands a picture back to the app through TestBackend.
        TestBackend.pickPicture(main, R.id.uploadRl);
        ReleaseFrm frm = ReleaseFrm.self;
        // pic is private in ReleaseFrm; polling it until it is non-null waits for the picked
        // picture to finish uploading.
        assertTrue(TestBackend.idleUntil(() -> ReflectionHelpers.getField(frm, "pic") != null, 10000));
        assertEquals(View.VISIBLE, main.findViewById(R.id.closeIv).getVisibility());
        return frm;
    }

    /**
     * 已授予定位权限（located 时还有一个北京的定位结果），跳过隐私协议，打开主页并切到“发布”页。
     */
    private static MainActivity openRelease(boolean located) {
        // Null coordinates mean permission without a fix.
        TestBackend.allowLocation(located ? 39.9 : null, located ? 116.4 : null);
        // Stores the agreed-protocol flag so the privacy dialog does not appear over the page.
        SharedPreferencesUtil.savePreferences(RuntimeEnvironment.getApplication(), "protocol", "protocol", "show");
        MainActivity main = TestBackend.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.layoutRelease).performClick();
        return main;
    }

    /** 让时间走过防连点的间隔，再点发布。 */
    private static void submit(MainActivity main) {
        // Moves the main looper's clock two seconds ahead so the click is not swallowed by the
        // anti-double-click interval after earlier clicks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        main.findViewById(R.id.submitBt).performClick();
    }

    private static void assertRefused(MainActivity main, String message) {
        // Reset first so a toast left from an earlier step cannot satisfy the check.
        ShadowToast.reset();
        submit(main);
        // Only the newest toast is compared, so each expected message must come from the check
        // that refused first.
        assertEquals(message, ShadowToast.getTextOfLatestToast());
    }

}
