/*
 * Covers the My gets screen and the detail screen opened from it, against the in-process backend.
 * Gets are created through TestBackend.api before login, then MyGetsActivity is reached from the
 * My tab or built directly, and rows are opened by XListView item clicks whose started Intent
 * becomes a ProjectDetailActivity. The three tabs hold in-progress, done and cancelled gets;
 * confirming receipt or cancelling on the detail screen finishes it and reloads the list. The
 * static helpers detail, openRow, titles and dialogView are also used by MyReleaseTest.
 */
package com.yy.givehappy;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.yy.givehappy.bean.ReleaseProject;
import com.yy.givehappy.bean.TAppUser;
import com.yy.givehappy.block.my.MyGetsActivity;
import com.yy.givehappy.block.projectdetail.ProjectDetailActivity;
import com.yy.givehappy.enums.ProjectGetEnum;
import com.yy.givehappy.widget.xlist.XListView;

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

import static com.yy.givehappy.TestBackend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * 我的 → 我的获取，三个页签的列表，进入详情后联系对方、确认收货、取消获取。
 */
@RunWith(RobolectricTestRunner.class)
public class MyGetsTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.server();
    }

    @Test
    public void myGetsFromMyPage() {
        TAppUser owner = TestBackend.newUser();
        // The owner's WeChat id is set so the contact dialog shows a second line.
        TestBackend.api("editUserInfo", "userId", owner.getId(), "wechat", "wx_owner");
        int lamp = TestBackend.releaseItem(owner, 1, "台灯");
        int drill = TestBackend.releaseItem(owner, 2, "电钻");
        TAppUser me = TestBackend.newUser();
        // From 100 starting points, the lamp get costs 10 and the drill get (type 2) costs 30.
        TestBackend.api("detailDeductPoints", "givenIdOrBorrowId", lamp, "userId", me.getId(), "type", 1);
        TestBackend.api("detailDeductPoints", "givenIdOrBorrowId", drill, "userId", me.getId(), "type", 2);
        TestBackend.logIn(me);

        // 我的 → 我的获取：进行中页签列出两次获取，新的在前
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.layoutMy).performClick();
        main.findViewById(R.id.getsLl).performClick();
        MyGetsActivity gets = TestBackend.next(main, MyGetsActivity.class);
        XListView xList = gets.findViewById(R.id.xList);
        // Newest first: the drill was taken after the lamp, so it heads the list.
        assertTrue(TestBackend.idleUntil(() -> titles(xList).equals(Arrays.asList("电钻", "台灯")), 10000));

        // 台灯：进行中的详情，联系对方显示发布者的电话和微信，确认收货后移到已完成
        ProjectDetailActivity detail = openRow(gets, xList, 2);
        // Rows in this tab open the detail with GETS_DOING in the "type" extra.
        assertEquals(ProjectGetEnum.GETS_DOING.getCode(), detail.getIntent().getIntExtra("type", 0));
        assertTrue(TestBackend.idleUntil(() -> "台灯".equals(text(detail, R.id.titleTv)), 10000));
        detail.findViewById(R.id.getLinkBt).performClick();
        assertTrue(TestBackend.idleUntil(() -> dialogText(detail, "link", R.id.linkTv) != null, 10000));
        assertEquals("电话:" + owner.getMobile() + "\n微信号:wx_owner", dialogText(detail, "link", R.id.linkTv));
        // Confirming receipt finishes the detail; the list reloads and only the drill remains in
        // progress.
        detail.findViewById(R.id.queryBt).performClick();
        assertTrue(TestBackend.idleUntil(detail::isFinishing, 10000));
        assertTrue(TestBackend.idleUntil(() -> titles(xList).equals(Arrays.asList("电钻")), 10000));

        // 电钻：取消获取（确认框），列表重新加载，积分退回
        ProjectDetailActivity second = openRow(gets, xList, 1);
        assertTrue(TestBackend.idleUntil(() -> "电钻".equals(text(second, R.id.titleTv)), 10000));
        second.findViewById(R.id.rightOneLayout).performClick();
        assertTrue(TestBackend.idleUntil(() -> dialogView(second, "get") != null, 10000));
        dialogView(second, "get").findViewById(R.id.submitBt).performClick();
        assertTrue(TestBackend.idleUntil(second::isFinishing, 10000));
        assertTrue(TestBackend.idleUntil(() -> titles(xList).isEmpty(), 10000));
        // An empty tab shows the no-data text.
        assertEquals(View.VISIBLE, gets.findViewById(R.id.noDataTV).getVisibility());

        // 已完成、已取消页签
        gets.findViewById(R.id.two).performClick();
        assertTrue(TestBackend.idleUntil(() -> titles(xList).equals(Arrays.asList("台灯")), 10000));
        gets.findViewById(R.id.three).performClick();
        assertTrue(TestBackend.idleUntil(() -> titles(xList).equals(Arrays.asList("电钻")), 10000));
        // Worked number: 100 minus 10 for the kept lamp, minus 30 for the drill plus 30 refunded
        // on cancel, leaves 90.
        assertEquals(100 - 10, TestBackend.api("getUserInfo", "userId", me.getId()).getAsJsonObject().get("points").getAsInt());
    }

    /** 已取消的有 12 条：往下翻到第 8 行再加载第二页，列表接在后面并停在原处，不跳回顶部。 */
    @Test
    public void loadMoreKeepsPlace() {
        int lamp = TestBackend.releaseItem(TestBackend.newUser(), 1, "台灯");
        TAppUser me = TestBackend.newUser();
        // Each round takes the same lamp and cancels that get at once, leaving 12 cancelled
        // records while the points come back each time.
        for (int i = 0; i < 12; i++) {
            TestBackend.api("detailDeductPoints", "givenIdOrBorrowId", lamp, "userId", me.getId(), "type", 1);
            // The in-progress list is newest first, so item 0 is the get just made; cancelGet
            // takes its getid, not the item id.
            TestBackend.api("cancelGet", "userId", me.getId(), "getId", TestBackend.api("getMyGetList", "userId", me.getId(),
                    "page", 1, "type", 1).getAsJsonArray().get(0).getAsJsonObject().get("getid").getAsInt());
        }
        TestBackend.logIn(me);
        MyGetsActivity gets = Robolectric.buildActivity(MyGetsActivity.class).setup().get();
        XListView xList = gets.findViewById(R.id.xList);
        gets.findViewById(R.id.three).performClick();
        // The first page holds 10 of the 12 rows.
        assertTrue(TestBackend.idleUntil(() -> titles(xList).size() == 10, 10000));
        // Scrolling to row 8 before loading more makes any jump back to the top detectable.
        xList.setSelection(8);
        assertTrue(TestBackend.passUntil(() -> xList.getFirstVisiblePosition() == 8, 10000));

        // The last adapter position is the footer; clicking its view asks for the next page.
        xList.getAdapter().getView(xList.getCount() - 1, null, xList).performClick();
        assertTrue(TestBackend.idleUntil(() -> titles(xList).size() == 12, 10000));
        // Lets 500 ms pass so any late scroll would already have happened before the position
        // check.
        TestBackend.passUntil(() -> false, 500);
        assertEquals(8, xList.getFirstVisiblePosition());
    }

    /** 各获取状态下详情页的按钮；没有获取记录时确认收货、取消都只提示“数据无效”。 */
    @Test
    public void detailModesAndMissingRecord() {
        TAppUser owner = TestBackend.newUser();
        int item = TestBackend.releaseItem(owner, 1, "书包");
        // The logged-in user never took the item, so every detail below has getId 0 and no get
        // record.
        TestBackend.logIn(TestBackend.newUser());

        // GETS_DONE shows the get button again and hides the in-progress controls.
        ProjectDetailActivity done = detail(item, 1, ProjectGetEnum.GETS_DONE.getCode(), 0);
        assertEquals(View.VISIBLE, done.findViewById(R.id.submitBt).getVisibility());
        assertEquals(View.GONE, done.findViewById(R.id.getLl).getVisibility());
        assertEquals(View.GONE, done.findViewById(R.id.rightOneLayout).getVisibility());

        ProjectDetailActivity cancelled = detail(item, 1, ProjectGetEnum.GETS_CANCEL.getCode(), 0);
        assertEquals(View.GONE, cancelled.findViewById(R.id.submitBt).getVisibility());
        assertEquals(View.VISIBLE, cancelled.findViewById(R.id.shareRl).getVisibility());

        ProjectDetailActivity doing = detail(item, 1, ProjectGetEnum.GETS_DOING.getCode(), 0);
        assertEquals(View.GONE, doing.findViewById(R.id.submitBt).getVisibility());
        assertEquals(View.VISIBLE, doing.findViewById(R.id.getLl).getVisibility());
        doing.findViewById(R.id.queryBt).performClick();
        // The toast is checked right after the click, with no wait.
        assertEquals("数据无效", ShadowToast.getTextOfLatestToast());
        doing.findViewById(R.id.rightOneLayout).performClick();
        assertTrue(TestBackend.idleUntil(() -> dialogView(doing, "get") != null, 10000));
        // Clears the earlier toast so the next check proves the cancel path shows its own.
        ShadowToast.reset();
        dialogView(doing, "get").findViewById(R.id.submitBt).performClick();
        assertEquals("数据无效", ShadowToast.getTextOfLatestToast());
    }

    /** 按 ProjectDetailActivity.start(context, id, searchType, type, getId) 的 Intent 打开详情，等它加载完。 */
    static ProjectDetailActivity detail(int item, int searchType, int mode, int getId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProjectDetailActivity.class);
        intent.putExtra("id", item);
        intent.putExtra("searchType", searchType);
        intent.putExtra("type", mode);
        intent.putExtra("getId", getId);
        ProjectDetailActivity activity = Robolectric.buildActivity(ProjectDetailActivity.class, intent).setup().get();
        // Returns once the title is non-empty, the sign that the detail request answered.
        assertTrue(TestBackend.idleUntil(() -> !text(activity, R.id.titleTv).isEmpty(), 10000));
        return activity;
    }

    /** 点列表的第 position 行（0 为下拉头），打开它启动的详情。 */
    static ProjectDetailActivity openRow(Activity list, XListView xList, int position) {
        // Passes the adapter's own view for that position, so the click goes through XListView's
        // item listener with the id equal to the position.
        xList.performItemClick(xList.getAdapter().getView(position, null, xList), position, position);
        // The clicked row must have started a ProjectDetailActivity, which is returned.
        return TestBackend.next(list, ProjectDetailActivity.class);
    }

    /** 列表各行（不含头尾）的标题。 */
    static List<String> titles(XListView xList) {
        List<String> titles = new ArrayList<>();
        // Header and footer rows are skipped; every other item is cast to ReleaseProject, so the
        // adapter must hold only those.
        for (int i = xList.getHeaderViewsCount(); i < xList.getCount() - xList.getFooterViewsCount(); i++) {
            titles.add(((ReleaseProject) xList.getItemAtPosition(i)).getTitle());
        }
        return titles;
    }

    /** 以 tag 加入的对话框的界面，还没显示时为 null。 */
    static View dialogView(ProjectDetailActivity activity, String tag) {
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(tag);
        // Null until a Dialog exists for the tagged fragment, which the polling waits rely on.
        return fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                ? ((DialogFragment) fragment).getDialog().getWindow().getDecorView() : null;
    }

    private static String dialogText(ProjectDetailActivity activity, String tag, int id) {
        View view = dialogView(activity, tag);
        // Null while the dialog is not shown, so it can be polled until the contact text appears.
        return view == null ? null : ((TextView) view.findViewById(id)).getText().toString();
    }
}
