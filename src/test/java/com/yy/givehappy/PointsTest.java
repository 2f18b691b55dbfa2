/*
 * Exercises the daily sign-in screen and the points history under Robolectric, using the shared
 * in-process backend. The first test clicks through from MainActivity and follows one sign-in that
 * takes the balance from 100 to 110 points. The second test builds the history on the server
 * first, with deduct and cancel calls and a sign-in, then opens PointsActivity by intent and pages
 * through the history. signed() reads a day marker's state from the resource its image was made
 * from. rows() turns each data row into "description points", and footer() returns the view whose
 * click loads the next page.
 */
package com.yy.givehappy;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.yy.givehappy.bean.TAppUser;
import com.yy.givehappy.block.points.PointsActivity;
import com.yy.givehappy.block.points.PointsHisActivity;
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 我的 → 每日签到（予快点、连续天数与标记，签到一次），标题栏右侧 → 予快点明细（分页）。
 */
@RunWith(RobolectricTestRunner.class)
public class PointsTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.server();
    }

    @Test
    public void signInAndHistory() {
        TestBackend.logIn(TestBackend.newUser());

        // 我的 → 每日签到：新用户 100 点，0 天，可以签到
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.layoutMy).performClick();
        main.findViewById(R.id.pointsLl).performClick();
        PointsActivity points = TestBackend.next(main, PointsActivity.class);
        assertTrue(TestBackend.idleUntil(() -> "100".equals(text(points, R.id.pointsTv)), 10000));
        assertEquals("0天", text(points, R.id.daysTv));
        assertEquals("立即签到", text(points, R.id.signTv));
        assertFalse(signed(points, R.id.signStatus1Tv));

        // 立即签到：加 10 点，连续 1 天，第一天标记，按钮变成已签到
        points.findViewById(R.id.signTv).performClick();
        // Waiting on the points text covers the whole round trip; the toast, day count and button
        // state checked after it are expected to be set by then.
        assertTrue(TestBackend.idleUntil(() -> "110".equals(text(points, R.id.pointsTv)), 10000));
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1天", text(points, R.id.daysTv));
        assertEquals("已签到", text(points, R.id.signTv));
        assertFalse(points.findViewById(R.id.signTv).isEnabled());
        // After one sign-in only the first day's marker changes; the second stays unmarked.
        assertTrue(signed(points, R.id.signStatus1Tv));
        assertFalse(signed(points, R.id.signStatus2Tv));

        // 标题栏右侧 → 予快点明细：总数和记录，新的在前
        points.findViewById(R.id.OneButton).performClick();
        PointsHisActivity his = TestBackend.next(points, PointsHisActivity.class);
        XListView xList = his.findViewById(R.id.xList);
        assertEquals("110", text(his, R.id.pointsTv));
        // Newer entries come first: the sign-in reward sits above the registration reward.
        assertTrue(TestBackend.idleUntil(() -> rows(xList).size() == 2, 10000));
        assertEquals(Arrays.asList("每日签到 +10", "新用户注册奖励 +100"), rows(xList));
    }

    /** 当天再进来已是已签到；明细分页：第二页接着第一页，再往后提示暂无数据；扣除的点数显示为负数。 */
    @Test
    public void signedTodayAndHistoryPages() {
        TAppUser owner = TestBackend.newUser();
        int item = TestBackend.releaseItem(owner, 1, "台灯");
        TAppUser me = TestBackend.newUser();
        // Each pass deducts points for the item, then cancels the get found at index 0 of page 1
        // of getMyGetList, so that page must not be empty. Together with the registration reward
        // and the sign-in, these passes make up the twelve history records paged through below.
        for (int i = 0; i < 5; i++) {
            TestBackend.api("detailDeductPoints", "givenIdOrBorrowId", item, "userId", me.getId(), "type", 1);
            JsonArray gets = TestBackend.api("getMyGetList", "userId", me.getId(), "page", 1, "type", 1).getAsJsonArray();
            TestBackend.api("cancelGet", "userId", me.getId(), "getId", gets.get(0).getAsJsonObject().get("getid").getAsInt());
        }
        // Signing in on the server before the screen opens makes PointsActivity start in the
        // already-signed state.
        TestBackend.api("sign", "userId", me.getId());
        TestBackend.logIn(me);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PointsActivity.class).putExtra("userId", me.getId());
        PointsActivity points = Robolectric.buildActivity(PointsActivity.class, intent).setup().get();
        assertTrue(TestBackend.idleUntil(() -> "已签到".equals(text(points, R.id.signTv)), 10000));
        assertFalse(points.findViewById(R.id.signTv).isEnabled());
        // A balance of 110 means the five deduct-and-cancel passes leave 100 before the +10
        // sign-in.
        assertEquals("110", text(points, R.id.pointsTv));
        assertEquals("1天", text(points, R.id.daysTv));

        // 12 条记录：第一页 10 条，点尾部加载第二页 2 条，再点提示暂无数据
        points.findViewById(R.id.rightOneLayout).performClick();
        PointsHisActivity his = TestBackend.next(points, PointsHisActivity.class);
        XListView xList = his.findViewById(R.id.xList);
        assertTrue(TestBackend.idleUntil(() -> rows(xList).size() == 10, 10000));
        assertEquals("每日签到 +10", rows(xList).get(0));
        assertEquals("获取台灯 -10", rows(xList).get(2));
        footer(xList).performClick();
        // After the footer click the list holds only the second page's two rows, not all twelve,
        // so the wait is on a size of 2.
        assertTrue(TestBackend.idleUntil(() -> rows(xList).size() == 2, 10000));
        assertEquals(Arrays.asList("获取台灯 -10", "新用户注册奖励 +100"), rows(xList));
        ShadowToast.reset();
        // There is no third page: the list keeps its two rows and only the "暂无数据" toast appears.
        // Toasts are reset first so an old one cannot satisfy the wait.
        footer(xList).performClick();
        assertTrue(TestBackend.idleUntil(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertEquals(2, rows(xList).size());
    }

    private static boolean signed(Activity activity, int id) {
        ImageView mark = activity.findViewById(id);
        // Robolectric's drawable shadow records the resource id the image was created from; the
        // marker counts as signed only when that id is R.mipmap.sign_ed.
        return shadowOf(mark.getDrawable()).getCreatedFromResId() == R.mipmap.sign_ed;
    }

    /** 列表各行的“说明 点数”。 */
    private static List<String> rows(XListView xList) {
        List<String> rows = new ArrayList<>();
        ListAdapter adapter = xList.getAdapter();
        // Starts after the header views and stops before the footer views; a null adapter gives an
        // empty list.
        for (int i = xList.getHeaderViewsCount(); adapter != null && i < adapter.getCount() - xList.getFooterViewsCount(); i++) {
            View row = adapter.getView(i, null, xList);
            rows.add(((TextView) row.findViewById(R.id.titleTv)).getText() + " " + ((TextView) row.findViewById(R.id.pointTv)).getText());
        }
        return rows;
    }

    private static View footer(XListView xList) {
        // The last adapter position holds the footer, so this needs the list to have an adapter
        // and a footer view.
        return xList.getAdapter().getView(xList.getAdapter().getCount() - 1, null, xList);
    }
}
