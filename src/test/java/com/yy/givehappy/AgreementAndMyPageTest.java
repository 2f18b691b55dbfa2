/*
 * Robolectric tests for the agreement screens and the My tab, run against the backend that
 * TestBackend provides. The first test collects the agreement type that each link opens from three
 * places (the login screen, the privacy dialog on MainActivity and the My tab). It then checks
 * that AgreementActivity shows the backend text for each type, and that it gives up on type 0. The
 * second test seeds a user with a nickname and an uploaded head picture, then checks the My header
 * and where each entry leads. It then logs out through SettingActivity and checks the same page
 * again. Every test creates its own fresh user because all of them share one backend.
 */
package com.yy.givehappy;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.yy.givehappy.bean.TAppUser;
import com.yy.givehappy.block.agreement.AgreementActivity;
import com.yy.givehappy.block.login.LoginActivity;
import com.yy.givehappy.block.my.CustomerServiceActivity;
import com.yy.givehappy.block.my.MyFrm;
import com.yy.givehappy.block.my.MyGetsActivity;
import com.yy.givehappy.block.my.MyReleaseActivity;
import com.yy.givehappy.block.my.UserCenterActivity;
import com.yy.givehappy.block.my.UserInfoActivity;
import com.yy.givehappy.block.park.ParkListActivity;
import com.yy.givehappy.block.points.PointsActivity;
import com.yy.givehappy.block.setting.SettingActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.yy.givehappy.TestBackend.nextIntent;
import static com.yy.givehappy.TestBackend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 协议页（登录页的两个链接、隐私协议框的链接、我的页的两项）和我的页（头部、各入口、退出登录后的样子）。
 */
@RunWith(RobolectricTestRunner.class)
public class AgreementAndMyPageTest {

    /** 1x1 的 PNG，作为头像上传到后台替身。 */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";

    @BeforeClass
    public static void startBackend() {
        // Every test here logs in and calls TestBackend.api, so the backend is obtained once
        // before any of them runs.
        TestBackend.server();
    }

    /** 六个入口依次打开使用协议（3）和隐私协议（2），协议页显示后台替身的文字；type 0 提示“获取失败”并关闭。 */
    @Test
    public void agreementLinksShowServerTexts() {
        // The login links, then the dialog links, then the two My-tab rows all append to this one
        // list in click order, so the final assertEquals depends on that order as well as on the
        // values.
        List<Integer> types = new ArrayList<>();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        clickLinks(login, login.findViewById(R.id.protocolTv), types);

        // The dialog tagged "protocol" is looked up right after setup, so this test relies on a
        // freshly built MainActivity showing it; the lookup would come back empty otherwise.
        TestBackend.logIn(TestBackend.newUser());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DialogFragment privacy = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("protocol");
        clickLinks(main, privacy.getDialog().findViewById(R.id.contentTv), types);
        // kfRl and ysRl belong to the My tab, so that tab has to be selected before they can be
        // clicked.
        main.findViewById(R.id.layoutMy).performClick();
        for (int id : new int[]{R.id.kfRl, R.id.ysRl}) {
            main.findViewById(id).performClick();
            // A missing "type" extra reads as 0, which could never match the expected 3 or 2.
            types.add(nextIntent(main, AgreementActivity.class).getIntExtra("type", 0));
        }
        assertEquals(Arrays.asList(3, 2, 3, 2, 3, 2), types);

        for (int type : new int[]{3, 2}) {
            // The activity is built directly with each type, and the text it should show is
            // fetched from getReleaseContent with the same type.
            AgreementActivity agreement = agreement(type);
            String text = TestBackend.api("getReleaseContent", "type", type).getAsString();
            // The text arrives asynchronously, so the looper is driven for up to 10000 ms until
            // the WebView has received a loadDataWithBaseURL call.
            assertTrue(TestBackend.idleUntil(() -> shadowOf(webView(agreement)).getLastLoadDataWithBaseURL() != null, 10000));
            assertEquals(text, shadowOf(webView(agreement)).getLastLoadDataWithBaseURL().data);
            assertEquals(type == 2 ? "用户隐私协议" : "用户使用协议", text(agreement, R.id.tv_title));
        }

        // For type 0 the screen is expected to toast "获取失败" and finish itself rather than show an
        // empty page.
        AgreementActivity missing = agreement(0);
        assertEquals("获取失败", ShadowToast.getTextOfLatestToast());
        assertTrue(missing.isFinishing());
    }

    /** 头部来自 getUserInfo（头像、昵称、积分），各入口打开各自的页面；退出登录后头部回到“立即登录”，入口都去登录页。 */
    @Test
    public void myPageHeaderEntriesAndLogout() {
        TAppUser user = TestBackend.newUser();
        // uploadPic answers with a string that is then stored as the user's headpic, so the header
        // can load a real image instead of default_head.
        String headpic = TestBackend.api("uploadPic", "fileBase64Code", PNG, "fileExt", "png").getAsString();
        TestBackend.api("editUserInfo", "userId", user.getId(), "headpic", headpic, "nickname", "楼下小林");
        // Logging in only after editUserInfo means the first getUserInfo call already returns the
        // new nickname and picture.
        TestBackend.logIn(user);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.layoutMy).performClick();
        ImageView headIv = main.findViewById(R.id.headIv);
        assertTrue(TestBackend.idleUntil(() -> "楼下小林".equals(text(main, R.id.accountTv)), 10000));
        // A fresh user is expected to show 100 points followed by the 予快点 suffix.
        assertEquals("100予快点", text(main, R.id.unLockTv));
        assertTrue(TestBackend.idleUntil(() -> headIv.getDrawable() != null && !isDefaultHead(headIv), 10000));

        // ids and screens are parallel arrays, so index i of one goes with index i of the other;
        // the four header views all lead to UserInfoActivity.
        int[] ids = {R.id.headIv, R.id.accountTv, R.id.unLockTv, R.id.bgRl, R.id.personTv, R.id.releaseLl,
                R.id.getsLl, R.id.pointsLl, R.id.parkLl, R.id.cusServiceRl, R.id.settingRl};
        Class<?>[] screens = {UserInfoActivity.class, UserInfoActivity.class, UserInfoActivity.class, UserInfoActivity.class,
                UserCenterActivity.class, MyReleaseActivity.class, MyGetsActivity.class, PointsActivity.class,
                ParkListActivity.class, CustomerServiceActivity.class, SettingActivity.class};
        Intent settings = null;
        for (int i = 0; i < ids.length; i++) {
            main.findViewById(ids[i]).performClick();
            Intent intent = nextIntent(main, screens[i]);
            if (screens[i] == UserCenterActivity.class || screens[i] == PointsActivity.class) {
                // Only these two screens are checked for the logged-in user's id in the "userId"
                // extra.
                assertEquals(user.getId().intValue(), intent.getIntExtra("userId", 0));
            }
            // This is overwritten on every pass, so after the loop it holds the intent from
            // settingRl, the last entry.
            settings = intent;
        }

        // 设置 → 退出登录
        Robolectric.buildActivity(SettingActivity.class, settings).setup().get().findViewById(R.id.submitBt).performClick();
        // main is not rebuilt, so the My page that is still open has to react to the logout made
        // in SettingActivity.
        assertEquals("立即登录", text(main, R.id.accountTv));
        assertEquals("解锁全部功能", text(main, R.id.unLockTv));
        assertTrue(isDefaultHead(headIv));
        // After logout every entry, including the four header views, has to send the user to
        // LoginActivity.
        for (int id : ids) {
            main.findViewById(id).performClick();
            nextIntent(main, LoginActivity.class);
        }
    }

    /** 主页关掉后，MyFrm.self 不再留住已销毁的我的页。 */
    @Test
    public void closedMyPageIsReleased() {
        TestBackend.logIn(TestBackend.newUser());
        // TestBackend.launch is used here instead of buildActivity, and closeAll later tears the
        // activity down.
        MainActivity main = TestBackend.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        main.findViewById(R.id.layoutMy).performClick();
        // MyFrm.self is a static reference, so the wait is until it points at the fragment
        // attached to this particular main.
        assertTrue(TestBackend.idleUntil(() -> MyFrm.self != null && MyFrm.self.getActivity() == main, 10000));
        TestBackend.closeAll();
        assertNull(MyFrm.self);
    }

    /** 点文字里的每个链接，记下它打开的协议类型。 */
    private static void clickLinks(Activity from, TextView textView, List<Integer> types) {
        Spanned text = (Spanned) textView.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // getSpans does not promise text order, so the links are sorted by where they start so
        // that types are recorded left to right.
        Arrays.sort(links, (a, b) -> text.getSpanStart(a) - text.getSpanStart(b));
        assertEquals(2, links.length);
        for (ClickableSpan link : links) {
            // onClick is called on the span directly instead of sending a touch through the
            // TextView.
            link.onClick(textView);
            types.add(nextIntent(from, AgreementActivity.class).getIntExtra("type", 0));
        }
    }

    private static boolean isDefaultHead(ImageView headIv) {
        // This only recognises the placeholder when the drawable was created from a resource id,
        // which the Robolectric shadow records.
        return shadowOf(headIv.getDrawable()).getCreatedFromResId() == R.mipmap.default_head;
    }

    private static AgreementActivity agreement(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AgreementActivity.class).putExtra("type", type);
        return Robolectric.buildActivity(AgreementActivity.class, intent).setup().get();
    }

    private static WebView webView(Activity activity) {
        // In AgreementActivity the id contentTv is a WebView, while in the privacy dialog the same
        // id is a TextView.
        return activity.findViewById(R.id.contentTv);
    }
}
