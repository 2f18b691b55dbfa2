/*
 * Covers the My releases screen and its detail modes, against the in-process backend. Items are
 * released and then taken by a second user through TestBackend.api, after which the owner logs in
 * and MyReleaseActivity is reached from the My tab or built directly. The five tabs hold pending,
 * in-progress, taken, failed-review and cancelled releases; cancelling a release or confirming a
 * return on the detail screen finishes it and reloads the list. List and dialog helpers come from
 * MyGetsTest, and home search results are read straight from the backend.
 */
package com.yy.givehappy;

import android.view.View;
import android.widget.Button;

import com.google.gson.JsonElement;
import com.yy.givehappy.bean.TAppUser;
import com.yy.givehappy.block.my.MyReleaseActivity;
import com.yy.givehappy.block.projectdetail.ProjectDetailActivity;
import com.yy.givehappy.enums.ProjectReleaseEnum;
import com.yy.givehappy.widget.xlist.XListView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * 我的 → 我的发布，五个页签的列表，进入详情后取消发布、查看获取者、确认归还。
 */
@RunWith(RobolectricTestRunner.class)
public class MyReleaseTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.server();
    }

    @Test
    public void myReleasesFromMyPage() {
        TAppUser me = TestBackend.newUser();
        TAppUser taker = TestBackend.newUser();
        int shelf = TestBackend.releaseItem(me, 1, "书架");
        int tent = TestBackend.releaseItem(me, 2, "帐篷");
        // The coat is left untaken, so it is the only in-progress release.
        TestBackend.releaseItem(me, 1, "大衣");
        getAndConfirm(taker, shelf, 1);
        getAndConfirm(taker, tent, 2);
        // Released without userType or a location; it is later listed only under the fourth tab.
        TestBackend.api("releaseGivenOrBorrow", "userId", me.getId(), "type", 1, "goodsType", 2, "title", "赌博机",
                "content", "不通过审核", "categoryId", 1);
        TestBackend.logIn(me);

        // 我的 → 我的发布：待审核页签为空（替身即时审核）
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.layoutMy).performClick();
        main.findViewById(R.id.releaseLl).performClick();
        MyReleaseActivity releases = TestBackend.next(main, MyReleaseActivity.class);
        XListView xList = releases.findViewById(R.id.xList);
        // Review is immediate here, so the pending tab settles on its no-data text.
        assertTrue(TestBackend.idleUntil(() -> releases.findViewById(R.id.noDataTV).getVisibility() == View.VISIBLE, 10000));
        assertEquals(Collections.emptyList(), MyGetsTest.titles(xList));

        // 进行中：大衣，取消发布后列表重新加载为空
        releases.findViewById(R.id.two).performClick();
        assertTrue(TestBackend.idleUntil(() -> MyGetsTest.titles(xList).equals(Arrays.asList("大衣")), 10000));
        // Position 0 is the header, so position 1 is the coat.
        ProjectDetailActivity coatDetail = MyGetsTest.openRow(releases, xList, 1);
        assertEquals(ProjectReleaseEnum.RELEASE_DOING.getCode(), coatDetail.getIntent().getIntExtra("type", 0));
        // In this mode OneButton cancels the release through the "get"-tagged confirm dialog.
        coatDetail.findViewById(R.id.OneButton).performClick();
        assertTrue(TestBackend.idleUntil(() -> MyGetsTest.dialogView(coatDetail, "get") != null, 10000));
        MyGetsTest.dialogView(coatDetail, "get").findViewById(R.id.submitBt).performClick();
        assertTrue(TestBackend.idleUntil(coatDetail::isFinishing, 10000));
        assertTrue(TestBackend.idleUntil(() -> MyGetsTest.titles(xList).isEmpty(), 10000));

        // 已获取：帐篷显示获取者，确认归还后回到进行中，首页又能借到
        releases.findViewById(R.id.three).performClick();
        // Both taken items are listed, the tent first because it was taken later.
        assertTrue(TestBackend.idleUntil(() -> MyGetsTest.titles(xList).equals(Arrays.asList("帐篷", "书架")), 10000));
        ProjectDetailActivity tentDetail = MyGetsTest.openRow(releases, xList, 1);
        // The taker row appears only after the detail loads, so its visibility is polled.
        assertTrue(TestBackend.idleUntil(() -> tentDetail.findViewById(R.id.getUserLl).getVisibility() == View.VISIBLE, 10000));
        assertEquals("用户\"" + taker.getNickname() + "\"获取了您发布的物品", TestBackend.text(tentDetail, R.id.getUserTv));
        assertTrue(TestBackend.idleUntil(() -> tentDetail.findViewById(R.id.queryBackBt).getVisibility() == View.VISIBLE, 10000));
        tentDetail.findViewById(R.id.queryBackBt).performClick();
        assertTrue(TestBackend.idleUntil(tentDetail::isFinishing, 10000));
        assertEquals("归还成功", ShadowToast.getTextOfLatestToast());
        // Once returned, the tent is back in the home borrow search (searchType 2).
        assertTrue(homeIds(2, "帐篷").contains(tent));

        releases.findViewById(R.id.two).performClick();
        // After the return the tent is the only in-progress release, since the coat was cancelled.
        assertTrue(TestBackend.idleUntil(() -> MyGetsTest.titles(xList).equals(Arrays.asList("帐篷")), 10000));
        releases.findViewById(R.id.four).performClick();
        assertTrue(TestBackend.idleUntil(() -> MyGetsTest.titles(xList).equals(Arrays.asList("赌博机")), 10000));
        releases.findViewById(R.id.five).performClick();
        assertTrue(TestBackend.idleUntil(() -> MyGetsTest.titles(xList).equals(Arrays.asList("大衣")), 10000));
    }

    /** 各发布状态下详情页的按钮：待审核、未通过无评论区也不能取消，进行中可取消，已取消可分享；没有获取记录时不能确认归还。 */
    @Test
    public void detailModes() {
        TAppUser me = TestBackend.newUser();
        TAppUser taker = TestBackend.newUser();
        int drill = TestBackend.releaseItem(me, 2, "冲击钻");
        // The drill is taken and confirmed, so it is off the home list for the check at the end.
        getAndConfirm(taker, drill, 2);
        TestBackend.logIn(me);

        // Pending and failed modes both hide the comment title, the comment list and the
        // right-side action.
        for (ProjectReleaseEnum mode : Arrays.asList(ProjectReleaseEnum.RELEASE_UNDO, ProjectReleaseEnum.RELEASE_FAIL)) {
            ProjectDetailActivity detail = MyGetsTest.detail(drill, 2, mode.getCode(), 0);
            assertEquals(View.GONE, detail.findViewById(R.id.commentTitleRl).getVisibility());
            assertEquals(View.GONE, detail.findViewById(R.id.commentLl).getVisibility());
            assertEquals(View.GONE, detail.findViewById(R.id.rightOneLayout).getVisibility());
        }
        ProjectDetailActivity doing = MyGetsTest.detail(drill, 2, ProjectReleaseEnum.RELEASE_DOING.getCode(), 0);
        assertEquals(View.VISIBLE, doing.findViewById(R.id.OneButton).getVisibility());
        assertEquals("取消", ((Button) doing.findViewById(R.id.OneButton)).getText().toString());
        assertEquals(View.GONE, doing.findViewById(R.id.submitBt).getVisibility());
        ProjectDetailActivity cancelled = MyGetsTest.detail(drill, 2, ProjectReleaseEnum.RELEASE_CANCEL.getCode(), 0);
        assertEquals(View.VISIBLE, cancelled.findViewById(R.id.shareRl).getVisibility());

        // Even in done mode, getId 0 means no record, so confirming the return only shows a toast
        // and the drill stays off the home list.
        ProjectDetailActivity done = MyGetsTest.detail(drill, 2, ProjectReleaseEnum.RELEASE_DONE.getCode(), 0);
        assertTrue(TestBackend.idleUntil(() -> done.findViewById(R.id.queryBackBt).getVisibility() == View.VISIBLE, 10000));
        done.findViewById(R.id.queryBackBt).performClick();
        assertEquals("你的项目还没有人借哦~", ShadowToast.getTextOfLatestToast());
        assertTrue(homeIds(2, "冲击钻").isEmpty());
    }

    /**
     * 每页 10 条：加载更多把第二页接在后面、列表停在原处，点到的行就是显示的那一项；断网没加载成的那页下次照样加载；
     * 在第二页的物品上取消发布后，列表从第一页重新加载。
     */
    @Test
    public void loadsPageByPage() {
        TAppUser me = TestBackend.newUser();
        List<String> expected = new ArrayList<>();
        // Inserting at index 0 builds expected newest first, from 物品11 down to 物品1, matching the
        // list order.
        for (int i = 1; i <= 11; i++) {
            TestBackend.releaseItem(me, 1, "物品" + i);
            expected.add(0, "物品" + i);
        }
        TestBackend.logIn(me);
        MyReleaseActivity releases = Robolectric.buildActivity(MyReleaseActivity.class).setup().get();
        XListView xList = releases.findViewById(R.id.xList);
        releases.findViewById(R.id.two).performClick();
        // Page one is the 10 newest, 物品11 to 物品2.
        assertTrue(TestBackend.idleUntil(() -> MyGetsTest.titles(xList).equals(expected.subList(0, 10)), 10000));
        xList.setSelection(8);
        assertTrue(TestBackend.passUntil(() -> xList.getFirstVisiblePosition() == 8, 10000));

        // The footer view is taken once and reused for both clicks.
        View footer = xList.getAdapter().getView(xList.getCount() - 1, null, xList);
        TestBackend.offline(() -> {
            footer.performClick();
            // The failed load ends when the footer stops showing the loading text, with no rows
            // added.
            assertTrue(TestBackend.idleUntil(() -> !TestBackend.shows(footer, "正在加载..."), 10000));
        });
        footer.performClick();
        // The retry loads page two, adding 物品1 as the eleventh row.
        assertTrue(TestBackend.idleUntil(() -> MyGetsTest.titles(xList).equals(expected), 10000));
        TestBackend.passUntil(() -> false, 500);
        assertEquals(8, xList.getFirstVisiblePosition());
        // With the header at 0, position 11 is 物品1, the row from page two.
        ProjectDetailActivity detail = MyGetsTest.openRow(releases, xList, 11);
        assertTrue(TestBackend.idleUntil(() -> "物品1".equals(TestBackend.text(detail, R.id.titleTv)), 10000));

        detail.findViewById(R.id.OneButton).performClick();
        assertTrue(TestBackend.idleUntil(() -> MyGetsTest.dialogView(detail, "get") != null, 10000));
        MyGetsTest.dialogView(detail, "get").findViewById(R.id.submitBt).performClick();
        // The list reloads from page one and shows the 10 remaining releases.
        assertTrue(TestBackend.idleUntil(() -> MyGetsTest.titles(xList).equals(expected.subList(0, 10)), 10000));
    }

    /** taker 经后台替身获取物品并确认收到。 */
    private static void getAndConfirm(TAppUser taker, int item, int type) {
        // The taker gets the item with the given type, then scans their in-progress gets for this
        // item and confirms that get by its getid.
        TestBackend.api("detailDeductPoints", "givenIdOrBorrowId", item, "userId", taker.getId(), "type", type);
        for (JsonElement get : TestBackend.api("getMyGetList", "userId", taker.getId(), "page", 1, "type", 1).getAsJsonArray()) {
            if (get.getAsJsonObject().get("id").getAsInt() == item) {
                TestBackend.api("queryGet", "userId", taker.getId(), "getId", get.getAsJsonObject().get("getid").getAsInt());
            }
        }
    }

    /** 首页（未登录用户看到的）列表中按关键字搜到的物品 id。 */
    private static List<Integer> homeIds(int searchType, String keywords) {
        List<Integer> ids = new ArrayList<>();
        // TestBackend.api fails with an AssertionError on that no-data reply; catching it turns an
        // empty page into an empty list.
        try {
            for (JsonElement item : TestBackend.api("givenAndBorrowList", "page", 1, "keywords", keywords, "searchType", searchType).getAsJsonArray()) {
                ids.add(item.getAsJsonObject().get("id").getAsInt());
            }
        } catch (AssertionError noData) {
            // 该页为空时替身答“暂无数据”
        }
        return ids;
    }
}
