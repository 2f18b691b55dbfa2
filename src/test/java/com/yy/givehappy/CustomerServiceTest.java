/*
 * Robolectric tests for submitting a suggestion from CustomerServiceActivity. One test opens the
 * screen from the My tab and submits a uniquely stamped text. It then checks, through the server's
 * own state, that the suggestion was stored with the user's id. The other checks that blank input
 * is refused and the screen stays open.
 */
package com.yy.givehappy;

import android.widget.EditText;

import com.yy.givehappy.backend.BackendServer;
import com.yy.givehappy.bean.TAppUser;
import com.yy.givehappy.block.my.CustomerServiceActivity;
import com.yy.givehappy.util.SharedPreferencesUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * 我的 → 客服与建议，提交建议，请求发往进程内的后台替身。
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerServiceTest {

    /**
     * This is kept in a static field so that the test can read server.state().suggestions() after
     * the request.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = TestBackend.server();
    }

    @Test
    public void suggestionFromMyPage() {
        TAppUser me = TestBackend.newUser();
        TestBackend.logIn(me);
        SharedPreferencesUtil.savePreferences(RuntimeEnvironment.getApplication(), "protocol", "protocol", "show");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.layoutMy).performClick();
        main.findViewById(R.id.cusServiceRl).performClick();
        CustomerServiceActivity service = TestBackend.next(main, CustomerServiceActivity.class);

        // nanoTime makes the text unique, so the last stored entry can only match this submission
        // even though the backend is shared.
        String suggestion = "希望能按距离排序 " + System.nanoTime();
        ((EditText) service.findViewById(R.id.suggestEt)).setText(suggestion);
        service.findViewById(R.id.submitBt).performClick();
        // Submitting is asynchronous; the screen finishing is what the test waits on.
        assertTrue(TestBackend.idleUntil(service::isFinishing, 10000));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        List<String> kept = server.state().suggestions();
        // Only the end of the entry is checked: for user id 7 it must end with " 7: " followed by
        // the text, and whatever comes before that is not compared.
        assertTrue(kept.get(kept.size() - 1).endsWith(" " + me.getId() + ": " + suggestion));
    }

    /** 空白建议不发送，页面不关闭。 */
    @Test
    public void emptySuggestionRejected() {
        TestBackend.logIn(TestBackend.newUser());
        // The screen is built directly, with no intent extras.
        CustomerServiceActivity service = Robolectric.buildActivity(CustomerServiceActivity.class).setup().get();
        ((EditText) service.findViewById(R.id.suggestEt)).setText("   ");
        service.findViewById(R.id.submitBt).performClick();
        assertEquals("请输入您的建议", ShadowToast.getTextOfLatestToast());
        assertFalse(service.isFinishing());
    }
}
