/*
 * Tests the settings page reached from the My page: the cache size label and clearing, the version
 * name, the update check, and account deletion. It also tests a failed deletion when the backend
 * no longer has the user. The backend starts once per class, and each test logs a user in through
 * TestBackend. The logout confirmation is found through the dialog helper, which waits until the
 * fragment tagged logout has built its Dialog.
 */
package com.yy.givehappy;

import androidx.fragment.app.DialogFragment;

import com.yy.givehappy.app.BaseApplication;
import com.yy.givehappy.bean.TAppUser;
import com.yy.givehappy.block.setting.SettingActivity;
import com.yy.givehappy.util.SharedPreferencesUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static com.yy.givehappy.TestBackend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * 我的 → 设置：缓存大小与清除、版本名、检查更新、注销账号（退出登录见 AgreementAndMyPageTest）。
 */
@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.server();
    }

    @Test
    public void settingsFromMyPage() throws IOException {
        TAppUser me = TestBackend.newUser();
        TestBackend.logIn(me);
        // Built directly with Robolectric rather than through TestBackend.launch.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        File cached = new File(main.getCacheDir(), "cached.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 4096 zero bytes in the cache directory, so the size label cannot read 0B before
            // clearing.
            out.write(new byte[4096]);
        }

        // 我的 → 设置：缓存大小、版本名
        main.findViewById(R.id.layoutMy).performClick();
        // Waits until the My page shows this account's nickname.
        assertTrue(TestBackend.idleUntil(() -> me.getNickname().equals(text(main, R.id.accountTv)), 10000));
        main.findViewById(R.id.settingRl).performClick();
        SettingActivity setting = TestBackend.next(main, SettingActivity.class);
        assertNotEquals("0B", text(setting, R.id.sizeTv));
        assertEquals("1.0", text(setting, R.id.codeTv));

        // 清除缓存
        setting.findViewById(R.id.clearRl).performClick();
        assertTrue(TestBackend.idleUntil(() -> "清空成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals("0B", text(setting, R.id.sizeTv));
        // Clearing must delete the files on disk, not just reset the label.
        assertFalse(cached.exists());

        // 检查更新：后台替身的更新文件是同一版本
        setting.findViewById(R.id.updateRl).performClick();
        // The backend's update file carries the same version, so the check reports that the app is
        // up to date.
        assertTrue(TestBackend.idleUntil(() -> "已经是最新版本".equals(ShadowToast.getTextOfLatestToast()), 10000));

        // 注销账号：确认后后台删除用户，本地不再有用户
        setting.findViewById(R.id.logoutRl).performClick();
        // dialog() stays null until the confirmation's Dialog exists, so this wait covers both
        // adding the fragment and building its Dialog.
        assertTrue(TestBackend.idleUntil(() -> dialog(setting) != null, 10000));
        dialog(setting).getDialog().findViewById(R.id.submitBt).performClick();
        assertTrue(TestBackend.idleUntil(setting::isFinishing, 10000));
        // Both the stored user preference and the application's in-memory user are cleared.
        assertEquals("", SharedPreferencesUtil.getPerferences(main, "user", "user"));
        assertNull(BaseApplication.getInstance().getAppUser());
        // TestBackend.api fails with an AssertionError when the backend answers with an error; the
        // message must carry the backend's user-not-found text.
        try {
            TestBackend.api("getUserInfo", "userId", me.getId());
            fail("user still on the server");
        } catch (AssertionError expected) {
            assertTrue(expected.getMessage().contains("用户不存在"));
        }
    }

    /** 后台已没有该用户时注销显示后台的提示，仍保持登录。 */
    @Test
    public void failedLogoutKeepsTheUser() {
        TAppUser gone = TestBackend.newUser();
        // The user is deleted on the backend first, then logged in locally with the stale record.
        TestBackend.api("logoutUser", "userId", gone.getId());
        TestBackend.logIn(gone);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.logoutRl).performClick();
        assertTrue(TestBackend.idleUntil(() -> dialog(setting) != null, 10000));
        dialog(setting).getDialog().findViewById(R.id.submitBt).performClick();
        assertTrue(TestBackend.idleUntil(() -> "用户不存在，请重新登录".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // After a failed deletion the page stays open and the stored user is kept.
        assertFalse(setting.isFinishing());
        assertNotEquals("", SharedPreferencesUtil.getPerferences(setting, "user", "user"));
    }

    private static DialogFragment dialog(SettingActivity activity) {
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("logout");
        // Null both before the fragment is added and while its Dialog is not yet created.
        return dialog == null || dialog.getDialog() == null ? null : dialog;
    }
}
