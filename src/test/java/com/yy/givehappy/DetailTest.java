/*
 * Drives the item detail screen under Robolectric against an in-process backend started once per
 * class, seeding users, items, comments and gets through TestBackend.api before any activity is
 * built. Each test opens ProjectDetailActivity by tapping a home-list row or from a hand-made
 * Intent carrying id, searchType and sometimes a get mode. It waits for the screen to fill from
 * the backend, then acts on buttons and dialogs. Outcomes are checked on screen and by querying
 * the backend directly, for example the points balance through getUserInfo.
 */
package com.yy.givehappy;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.yy.givehappy.app.BaseApplication;
import com.yy.givehappy.bean.TAppUser;
import com.yy.givehappy.block.home.GivenOrBorrowFrm;
import com.yy.givehappy.block.login.LoginActivity;
import com.yy.givehappy.block.projectdetail.ProjectDetailActivity;
import com.yy.givehappy.enums.ProjectGetEnum;
import com.yy.givehappy.util.SharedPreferencesUtil;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.yy.givehappy.TestBackend.next;
import static com.yy.givehappy.TestBackend.shows;
import static com.yy.givehappy.TestBackend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 从首页列表打开详情页，看物品、获取（扣予快点）、领取链接、分享；请求发往进程内的后台替身。
 */
@RunWith(RobolectricTestRunner.class)
public class DetailTest {

    @BeforeClass
    public static void startBackend() {
        // The returned server is not kept here; the call only makes sure the backend runs before
        // any request.
        TestBackend.server();
    }

    @Test
    public void getSelfPickupItemFromHomeList() {
        TAppUser owner = TestBackend.newUser();
        // The nanoTime suffix keeps the title unique on the shared backend, so the keyword search
        // below finds this item first and row() matches no other.
        String title = "台灯" + System.nanoTime();
        TestBackend.api("releaseGivenOrBorrow", "userType", 1, "userId", owner.getId(), "type", 1, "goodsType", 2,
                "title", title, "content", "护眼台灯，可调光", "categoryId", 1, "lat", 39.91, "lon", 116.4);
        // The release call's reply is not used, so the new item's id is found by searching for its
        // own title.
        int id = TestBackend.api("givenAndBorrowList", "page", 1, "searchType", 1, "keywords", title)
                .getAsJsonArray().get(0).getAsJsonObject().get("id").getAsInt();
        TAppUser neighbour = TestBackend.newUser();
        TestBackend.api("addComment", "userId", neighbour.getId(), "businessId", id, "comment", "还在吗", "type", 1);
        TAppUser me = TestBackend.newUser();
        // The buyer is a third user, separate from the owner and the commenter, so the points
        // checked later change only through this get.
        TestBackend.logIn(me);
        // The item sits at latitude 39.91 and the user at 39.9 on the same longitude; a 0.01
        // degree latitude gap is about 1.11 km, which is the distance text asserted below.
        TestBackend.allowLocation(39.9, 116.4);
        SharedPreferencesUtil.savePreferences(RuntimeEnvironment.getApplication(), "protocol", "protocol", "show");

        // 首页赠送列表里点这一行
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The list is examined only after the application holds a latitude, so distances come from
        // the allowed location.
        assertTrue(TestBackend.idleUntil(() -> BaseApplication.getInstance().getLat() != null, 10000));
        RecyclerView list = GivenOrBorrowFrm.self.getView().findViewById(R.id.recyclerView);
        // row() sees only attached child views, so this polls until the loaded list lays out a row
        // showing the title.
        assertTrue(TestBackend.passUntil(() -> row(list, title) != null, 10000));
        row(list, title).performClick();
        ProjectDetailActivity detail = next(main, ProjectDetailActivity.class);

        // 物品、发布者和评论预览
        assertTrue(TestBackend.idleUntil(() -> title.equals(text(detail, R.id.titleTv)), 10000));
        // goodsType 2 shows the physical label with a 10-point price; the link item in the next
        // test shows the virtual label with no price.
        assertEquals("实物  10予快点", text(detail, R.id.descTv));
        assertEquals("距离您1.11km", text(detail, R.id.distanceTv));
        assertEquals("护眼台灯，可调光", text(detail, R.id.contentTv));
        assertTrue(text(detail, R.id.timeTv).startsWith("发布于  20"));
        assertEquals(owner.getNickname(), text(detail, R.id.accountTv));
        // The owner is a fresh user, so the shown balance is the 100 points a new user starts
        // with.
        assertEquals("100予快点", text(detail, R.id.pointsTv));
        // The comment count is waited for separately from the title; the one comment is the
        // neighbour's.
        assertTrue(TestBackend.idleUntil(() -> "查看全部1条评论".equals(text(detail, R.id.commentNumTv)), 10000));
        assertEquals("评论（1）", text(detail, R.id.commentCountTv));
        RecyclerView comments = detail.findViewById(R.id.xRecycle);
        assertEquals(1, comments.getAdapter().getItemCount());

        // 获取：确认框说明要扣的予快点，确认后详情页关闭，首页列表重新加载，不再列出它
        detail.findViewById(R.id.submitBt).performClick();
        // The confirm dialog is found by its fragment tag "get" and reads as null until its Dialog
        // exists.
        assertTrue(TestBackend.idleUntil(() -> dialog(detail, "get") != null, 10000));
        assertEquals("本次获取此物需扣除10予快点，是否获取？", text(dialog(detail, "get"), R.id.contentTv));
        dialog(detail, "get").findViewById(R.id.submitBt).performClick();
        assertTrue(TestBackend.idleUntil(detail::isFinishing, 10000));
        assertTrue(TestBackend.idleUntil(() -> row(list, title) == null, 10000));
        // Worked number: a new user's 100 points minus the 10-point price gives 90, read from the
        // backend rather than the screen.
        assertEquals(90, points(me));
        // The newest get comes first, so index 0 must be this item.
        JsonArray gets = TestBackend.api("getMyGetList", "userId", me.getId(), "page", 1, "type", 1).getAsJsonArray();
        assertEquals(id, gets.get(0).getAsJsonObject().get("id").getAsInt());
    }

    /** 链接领取的物品不要登录：提交在浏览器里打开领取链接；分享到微信要先装微信。 */
    @Test
    public void linkItemOpensVoucherAndShareNeedsWeChat() {
        TAppUser owner = TestBackend.newUser();
        String title = "电影票" + System.nanoTime();
        TestBackend.api("releaseGivenOrBorrow", "userType", 1, "userId", owner.getId(), "type", 1, "goodsType", 1,
                "link", "https://example.com/ticket?code=42", "title", title, "content", "周六晚场", "categoryId", 9);
        int id = TestBackend.api("givenAndBorrowList", "page", 1, "searchType", 1, "keywords", title)
                .getAsJsonArray().get(0).getAsJsonObject().get("id").getAsInt();
        // No login happens in this test, so the link flow below runs for a visitor.
        ProjectDetailActivity detail = open(id, 1);
        assertEquals("虚拟  ", text(detail, R.id.descTv));

        detail.findViewById(R.id.submitBt).performClick();
        // The browser launch is polled with peek first, because getNextStartedActivity consumes
        // the Intent it returns.
        assertTrue(TestBackend.idleUntil(() -> shadowOf(detail).peekNextStartedActivity() != null, 10000));
        Intent browser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("https://example.com/ticket?code=42"), browser.getData());

        detail.findViewById(R.id.shareRl).performClick();
        // The share sheet is a plain Dialog rather than a tagged fragment, so it is taken as the
        // latest shown dialog.
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.wxIv).performClick();
        assertEquals("请先安装微信，在分享", ShadowToast.getTextOfLatestToast());
        // Choosing WeChat without it installed shows the toast and also closes the sheet.
        assertFalse(sheet.isShowing());
    }

    /** 自取的物品：予快点不够时显示后台的提示，详情页留着，予快点不变。 */
    @Test
    public void getRefusedWithoutEnoughPoints() {
        TAppUser owner = TestBackend.newUser();
        TAppUser me = TestBackend.newUser();
        // Each borrow (type 2) costs 30 points, so three borrows take the new user from 100 to 10,
        // below the 30 the drill needs.
        for (int i = 0; i < 3; i++) {
            int lent = TestBackend.releaseItem(owner, 2, "帐篷" + i);
            TestBackend.api("detailDeductPoints", "givenIdOrBorrowId", lent, "userId", me.getId(), "type", 2);
        }
        int drill = TestBackend.releaseItem(owner, 2, "电钻");
        assertEquals(10, points(me));
        TestBackend.allowLocation(null, null);
        TestBackend.logIn(me);

        ProjectDetailActivity detail = open(drill, 2);
        detail.findViewById(R.id.submitBt).performClick();
        assertTrue(TestBackend.idleUntil(() -> dialog(detail, "get") != null, 10000));
        assertEquals("本次获取此物需扣除30予快点，是否获取？", text(dialog(detail, "get"), R.id.contentTv));
        dialog(detail, "get").findViewById(R.id.submitBt).performClick();
        // The refusal text comes from the backend reply; the activity stays open and the balance
        // is unchanged.
        assertTrue(TestBackend.idleUntil(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertFalse(detail.isFinishing());
        assertEquals(10, points(me));
    }

    /** 详情没取到（断网）时：进行中的获取照样能联系对方，也能把物品移入黑名单。 */
    @Test
    public void contactAndBlacklistWithoutDetail() {
        TAppUser owner = TestBackend.newUser();
        int item = TestBackend.releaseItem(owner, 1, "台灯");
        TAppUser me = TestBackend.newUser();
        // The get exists on the backend before the screen opens, so the in-progress mode has a
        // real record to contact the owner about.
        TestBackend.api("detailDeductPoints", "givenIdOrBorrowId", item, "userId", me.getId(), "type", 1);
        TestBackend.logIn(me);
        // GETS_DOING goes in the "type" extra, the key the detail screen reads for its get state.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProjectDetailActivity.class)
                .putExtra("id", item).putExtra("searchType", 1).putExtra("type", ProjectGetEnum.GETS_DOING.getCode());
        ActivityController<ProjectDetailActivity> controller = Robolectric.buildActivity(ProjectDetailActivity.class, intent);
        // Setup runs while the backend is unreachable, so the detail load fails with the network
        // toast; after the block the backend answers again for the clicks below.
        TestBackend.offline(() -> {
            controller.setup();
            assertTrue(TestBackend.idleUntil(() -> "网络不可用".equals(ShadowToast.getTextOfLatestToast()), 10000));
        });
        ProjectDetailActivity detail = controller.get();

        detail.findViewById(R.id.getLinkBt).performClick();
        assertTrue(TestBackend.idleUntil(() -> dialog(detail, "link") != null, 10000));
        // The owner never set a WeChat id, so the contact text ends after the phone line.
        assertEquals("电话:" + owner.getMobile() + "\n", text(dialog(detail, "link"), R.id.linkTv));

        detail.findViewById(R.id.blackLl).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The reason is picked in the sheet before submitting; the stored reason is then read
        // straight from the server state.
        sheet.findViewById(R.id.bNotLike).performClick();
        sheet.findViewById(R.id.queryBt).performClick();
        assertTrue(TestBackend.idleUntil(detail::isFinishing, 10000));
        assertEquals("不喜欢", TestBackend.server().state().blacklistReason(me.getId(), item));
    }

    /** 没有登录时，评论预览里的“回复”和“共N条评论”先去登录。 */
    @Test
    public void visitorRepliesNeedLogin() {
        TAppUser owner = TestBackend.newUser();
        int item = TestBackend.releaseItem(owner, 1, "书桌");
        // The top comment is added first so its id can be fetched and used as lid, which nests the
        // second comment under it as a reply.
        TestBackend.api("addComment", "userId", owner.getId(), "businessId", item, "comment", "还在", "type", 1);
        int top = TestBackend.api("getCommentList", "businessId", item, "businessType", 1, "page", 1).getAsJsonObject()
                .getAsJsonArray("comments").get(0).getAsJsonObject().getAsJsonObject("comment").get("id").getAsInt();
        TestBackend.api("addComment", "userId", owner.getId(), "businessId", item, "comment", "周末可取", "type", 1,
                "lid", top, "replyUserId", owner.getId());

        ProjectDetailActivity detail = open(item, 1);
        RecyclerView comments = detail.findViewById(R.id.xRecycle);
        // Waits until the first comment row is bound, since the preview loads after the title.
        assertTrue(TestBackend.idleUntil(() -> comments.findViewHolderForAdapterPosition(0) != null, 10000));
        View row = comments.findViewHolderForAdapterPosition(0).itemView;
        row.findViewById(R.id.replayTv).performClick();
        // With no logged-in user, tapping reply must start LoginActivity; nextIntent checks the
        // target class.
        TestBackend.nextIntent(detail, LoginActivity.class);
        ((ViewGroup) row.findViewById(R.id.childComments)).getChildAt(1).findViewById(R.id.contentTv).performClick();
        TestBackend.nextIntent(detail, LoginActivity.class);
    }

    /**
     * Opens the detail with only id and searchType, so no get mode is set, and returns once the
     * title is non-empty, the sign that the detail request answered.
     */
    private static ProjectDetailActivity open(int id, int searchType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProjectDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("searchType", searchType);
        ProjectDetailActivity detail = Robolectric.buildActivity(ProjectDetailActivity.class, intent).setup().get();
        assertTrue(TestBackend.idleUntil(() -> !text(detail, R.id.titleTv).isEmpty(), 10000));
        return detail;
    }

    /**
     * The balance is read from the backend so the check does not depend on any screen refreshing.
     */
    private static int points(TAppUser user) {
        return TestBackend.api("getUserInfo", "userId", user.getId()).getAsJsonObject().get("points").getAsInt();
    }

    /** 列表中显示该标题的那一行，没有则为 null。 */
    private static View row(RecyclerView list, String title) {
        // Only views currently attached to the RecyclerView are scanned, so a row scrolled out of
        // view counts as absent.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), title)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /**
     * Returns the dialog's decor view so callers can find views inside it; null both when no
     * fragment has the tag and when it has no Dialog yet, so polling waits treat null as not
     * shown.
     */
    private static View dialog(ProjectDetailActivity activity, String tag) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        return fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                ? ((DialogFragment) fragment).getDialog().getWindow().getDecorView() : null;
    }
}
