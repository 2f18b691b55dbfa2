/*
 * Robolectric tests that open the user home page from the My tab and from the poster and commenter
 * avatars on an item's detail page. Each test seeds its data through TestBackend.api on the shared
 * server using fresh users, logs one in, builds the activities, and waits on the main Looper for
 * network results before asserting. Because every test makes new users, neither depends on records
 * left by the other.
 */
package com.yy.givehappy;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yy.givehappy.backend.BackendServer;
import com.yy.givehappy.bean.ProjectComments;
import com.yy.givehappy.bean.ReleaseProject;
import com.yy.givehappy.bean.TAppUser;
import com.yy.givehappy.block.my.UserCenterActivity;
import com.yy.givehappy.block.projectdetail.ProjectDetailActivity;
import com.yy.givehappy.util.SharedPreferencesUtil;
import com.yy.givehappy.widget.xlist.XListView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static com.yy.givehappy.TestBackend.text;
import static com.yy.givehappy.TestBackend.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * 个人主页（我的页“个人主页”、详情页发布者头像、评论头像进入），请求发往进程内的后台替身。
 */
@RunWith(RobolectricTestRunner.class)
public class UserCenterTest {

    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        // Running this in @BeforeClass points givehappy.host at the server before Robolectric
        // creates the application for the first test.
        server = TestBackend.server();
    }

    @Test
    public void userCentreFromMyPage() {
        TAppUser owner = TestBackend.newUser();
        // Type 2 makes the drill an item to borrow; me then borrows it at 434, which is why it
        // appears under the second tab.
        int drill = TestBackend.releaseItem(owner, 2, "电钻");
        TAppUser me = TestBackend.newUser();
        // Gender 2 is checked below as the text "女".
        TestBackend.api("editUserInfo", "userId", me.getId(), "nickname", "小林", "gender", 2, "age", "30");
        int lamp = TestBackend.releaseItem(me, 1, "台灯");
        TestBackend.api("detailDeductPoints", "givenIdOrBorrowId", drill, "userId", me.getId(), "type", 2);
        TestBackend.api("addComment", "userId", me.getId(), "businessId", lamp, "comment", "自提请留言", "type", 1);
        TestBackend.logIn(me);

        SharedPreferencesUtil.savePreferences(RuntimeEnvironment.getApplication(), "protocol", "protocol", "show");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.layoutMy).performClick();
        main.findViewById(R.id.personTv).performClick();
        // next() asserts the My page's person entry started UserCenterActivity, then builds it
        // from that intent.
        UserCenterActivity centre = next(main, UserCenterActivity.class);

        // 头部：昵称、性别、年龄、予快点（新用户 100，借电钻扣 30）
        assertTrue(TestBackend.idleUntil(() -> "小林".equals(text(centre, R.id.accountTv)), 10000));
        assertEquals("女", text(centre, R.id.genderTv));
        assertEquals("30", text(centre, R.id.ageTv));
        assertEquals("70予快点", text(centre, R.id.unLockTv));

        // 三个页签：发布、获取、评论
        XListView xList = centre.findViewById(R.id.xList);
        assertTrue(TestBackend.idleUntil(() -> titles(xList).equals(Collections.singletonList("台灯")), 10000));
        centre.findViewById(R.id.two).performClick();
        assertTrue(TestBackend.idleUntil(() -> titles(xList).equals(Collections.singletonList("电钻")), 10000));
        centre.findViewById(R.id.three).performClick();
        assertTrue(TestBackend.idleUntil(() -> titles(xList).equals(Collections.singletonList("台灯")), 10000));
        // Position 1 because position 0 of the XListView adapter is its header view.
        View row = xList.getAdapter().getView(1, null, xList);
        assertEquals("小林", ((TextView) row.findViewById(R.id.userNameTv)).getText().toString());
        // Each comment row nests a list under the same id xList; index 1 again skips that list's
        // header.
        XListView comments = row.findViewById(R.id.xList);
        View comment = comments.getAdapter().getView(1, null, comments);
        assertEquals("自提请留言", ((TextView) comment.findViewById(R.id.commentTv)).getText().toString());

        // 点一行：打开该物品的详情（赠送）
        xList.performItemClick(row, 1, 1);
        Intent detail = TestBackend.nextIntent(centre, ProjectDetailActivity.class);
        assertEquals(lamp, detail.getIntExtra("id", 0));
        // searchType 1 matches the lamp's release as type 1.
        assertEquals(1, detail.getIntExtra("searchType", 0));
    }

    /** 详情页发布者头像和评论头像各自打开那个用户的主页；没有记录的页签显示“暂无数据”。 */
    @Test
    public void posterAndCommenterFromDetail() {
        TAppUser owner = TestBackend.newUser();
        TestBackend.api("editUserInfo", "userId", owner.getId(), "nickname", "老王");
        int lamp = TestBackend.releaseItem(owner, 1, "台灯");
        TAppUser commenter = TestBackend.newUser();
        TestBackend.api("editUserInfo", "userId", commenter.getId(), "nickname", "小李");
        TestBackend.api("addComment", "userId", commenter.getId(), "businessId", lamp, "comment", "还在吗", "type", 1);
        // The logged-in user is a third account, neither the owner nor the commenter.
        TestBackend.logIn(TestBackend.newUser());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProjectDetailActivity.class);
        intent.putExtra("id", lamp);
        intent.putExtra("searchType", 1);
        ProjectDetailActivity detail = Robolectric.buildActivity(ProjectDetailActivity.class, intent).setup().get();
        RecyclerView xRecycle = detail.findViewById(R.id.xRecycle);
        // Also waits for the comment list so RecyclerView child 0, the commenter's row, exists for
        // the avatar click later on.
        assertTrue(TestBackend.idleUntil(() -> "台灯".equals(text(detail, R.id.titleTv)) && xRecycle.getChildCount() > 0, 10000));

        detail.findViewById(R.id.headPicIv).performClick();
        UserCenterActivity ownerCentre = next(detail, UserCenterActivity.class);
        assertTrue(TestBackend.idleUntil(() -> "老王".equals(text(ownerCentre, R.id.accountTv)), 10000));
        XListView ownerList = ownerCentre.findViewById(R.id.xList);
        assertTrue(TestBackend.idleUntil(() -> titles(ownerList).equals(Collections.singletonList("台灯")), 10000));
        assertEquals(View.GONE, ownerCentre.findViewById(R.id.noDataRl).getVisibility());

        xRecycle.getChildAt(0).findViewById(R.id.headPicIv).performClick();
        UserCenterActivity commenterCentre = next(detail, UserCenterActivity.class);
        assertTrue(TestBackend.idleUntil(() -> "小李".equals(text(commenterCentre, R.id.accountTv)), 10000));
        // The commenter has released nothing, so the first tab shows the empty state.
        assertTrue(TestBackend.idleUntil(() -> commenterCentre.findViewById(R.id.noDataRl).getVisibility() == View.VISIBLE, 10000));
        assertEquals("暂无数据", text(commenterCentre, R.id.noDataTv));
        XListView commenterList = commenterCentre.findViewById(R.id.xList);
        commenterCentre.findViewById(R.id.three).performClick();
        assertTrue(TestBackend.idleUntil(() -> titles(commenterList).equals(Collections.singletonList("台灯")), 10000));
        assertEquals(View.GONE, commenterCentre.findViewById(R.id.noDataRl).getVisibility());
    }

    /** 列表各行（去掉头尾）的标题：发布、获取页签是 ReleaseProject，评论页签是 ProjectComments。 */
    private static List<String> titles(XListView xList) {
        List<String> titles = new ArrayList<>();
        // Skips header and footer rows: with a count of 3, one header and one footer, only
        // position 1 is read.
        for (int i = xList.getHeaderViewsCount(); i < xList.getCount() - xList.getFooterViewsCount(); i++) {
            Object item = xList.getItemAtPosition(i);
            // Any item that is not a ReleaseProject is cast to ProjectComments, so another type
            // would throw ClassCastException.
            titles.add(item instanceof ReleaseProject ? ((ReleaseProject) item).getTitle() : ((ProjectComments) item).getTitle());
        }
        return titles;
    }
}
