/*
 * A Robolectric test of the "view all comments" screen, run against data seeded through
 * TestBackend.api. The item gets eleven top-level comments; the newest one gets twelve replies and
 * the next one gets eleven. The test then opens ProjectDetailActivity and moves on to
 * AllCommentActivity. There it checks paging of ten comments per page and expanding replies
 * through the footer row, including fetching the next page of replies and collapsing them again.
 * It also checks that blank comments are rejected, that a comment and a reply to a reply are
 * posted, and that a late page of replies is not drawn onto a recycled row. A second test checks
 * that the keyboard's enter or action key sends a comment exactly once.
 */
package com.yy.givehappy;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.yy.givehappy.bean.TAppUser;
import com.yy.givehappy.block.projectdetail.AllCommentActivity;
import com.yy.givehappy.block.projectdetail.ProjectDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowViewRootImpl;

import static com.yy.givehappy.TestBackend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * 详情页的“查看全部评论”打开评论列表：分页、展开收起回复并加载下一页回复、发表评论和回复。
 */
@RunWith(RobolectricTestRunner.class)
public class CommentsTest {

    @BeforeClass
    public static void startBackend() {
        // All seeding goes through TestBackend.api, so the backend is obtained before any test
        // runs.
        TestBackend.server();
    }

    @Test
    public void commentsPagesRepliesAndNewComments() {
        TAppUser owner = TestBackend.newUser();
        // Item type 1 is used throughout, both as type when adding comments and as businessType
        // when reading them.
        int item = TestBackend.releaseItem(owner, 1, "儿童自行车");
        TAppUser neighbour = TestBackend.newUser();
        TAppUser replier = TestBackend.newUser();
        // Eleven comments fill one page of ten and leave exactly one comment for page 2.
        for (int i = 1; i <= 11; i++) {
            TestBackend.api("addComment", "userId", neighbour.getId(), "businessId", item, "comment", "评论" + i, "type", 1);
        }
        // The list comes back newest first, so index 0 is "评论11", the comment the screen shows at
        // position 0.
        int top = TestBackend.api("getCommentList", "businessId", item, "businessType", 1, "page", 1).getAsJsonObject()
                .getAsJsonArray("comments").get(0).getAsJsonObject().getAsJsonObject("comment").get("id").getAsInt();
        // Twelve replies give the sequence 3 shown, 10 shown, then all 12 after a second page of
        // replies is fetched.
        for (int i = 1; i <= 12; i++) {
            TestBackend.api("addComment", "userId", replier.getId(), "businessId", item, "comment", "回复" + i, "type", 1,
                    "lid", top, "replyUserId", neighbour.getId());
        }
        // Index 1 is "评论10"; its eleven replies leave exactly one, "又一条回复11", for the second page
        // of replies.
        int second = TestBackend.api("getCommentList", "businessId", item, "businessType", 1, "page", 1).getAsJsonObject()
                .getAsJsonArray("comments").get(1).getAsJsonObject().getAsJsonObject("comment").get("id").getAsInt();
        for (int i = 1; i <= 11; i++) {
            TestBackend.api("addComment", "userId", replier.getId(), "businessId", item, "comment", "又一条回复" + i, "type", 1,
                    "lid", second, "replyUserId", neighbour.getId());
        }
        // The viewer is a fourth user, separate from the owner, the commenter and the replier, so
        // that its own comment can be identified by userid.
        TAppUser me = TestBackend.newUser();
        TestBackend.logIn(me);

        // 详情页 → 查看全部评论
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProjectDetailActivity.class);
        intent.putExtra("id", item);
        intent.putExtra("searchType", 1);
        ProjectDetailActivity detail = Robolectric.buildActivity(ProjectDetailActivity.class, intent).setup().get();
        TextView commentNumTv = detail.findViewById(R.id.commentNumTv);
        // The detail page loads asynchronously, so the wait is for the count text built from the
        // eleven comments.
        assertTrue(TestBackend.idleUntil(() -> "查看全部11条评论".equals(commentNumTv.getText().toString()), 10000));
        commentNumTv.performClick();
        AllCommentActivity all = TestBackend.next(detail, AllCommentActivity.class);
        RecyclerView list = all.findViewById(R.id.xRecycle);
        SmartRefreshLayout refresh = all.findViewById(R.id.refreshLayout);
        // Ten rows is one page, and the None state shows that the initial load has finished.
        assertTrue(TestBackend.passUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10
                && refresh.getState() == RefreshState.None, 10000));
        // The header shows the total of 11 even though only ten rows are loaded.
        assertEquals("评论（11）", text(all, R.id.commentCountTv));

        // 第一条评论有 12 条回复：先显示 3 条，展开到已取到的 10 条，再取下一页，最后收起
        ViewGroup replies = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.childComments);
        assertEquals("评论11", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.commentTv));
        // There are 3 replies shown and 12 − 3 = 9 remaining; the footer is the child right after
        // the shown replies.
        assertReplies(replies, 3, "还有9条回复");
        // Clicking the footer (child 3) reveals the replies already fetched without another
        // request, leaving 12 − 10 = 2.
        replies.getChildAt(3).findViewById(R.id.childLl).performClick();
        assertReplies(replies, 10, "还有2条回复");
        // This time the footer has to fetch the next page, so the wait is for 12 reply rows plus
        // the footer, 13 children.
        replies.getChildAt(10).findViewById(R.id.childLl).performClick();
        assertTrue(TestBackend.idleUntil(() -> replies.getChildCount() == 13, 10000));
        assertReplies(replies, 12, "收起所有回复");
        // Replies are listed oldest first, so the last of the 12, at index 11, is "回复12".
        assertEquals("回复12", text(replies.getChildAt(11), R.id.commentTv));
        // Once everything is loaded, the footer collapses the list back to the first three
        // replies.
        replies.getChildAt(12).findViewById(R.id.childLl).performClick();
        assertReplies(replies, 3, "还有9条回复");

        // 上拉加载第二页（最后一条评论），再上拉没有更多
        refresh.autoLoadMore();
        // The second page adds only the eleventh comment.
        assertTrue(TestBackend.passUntil(() -> list.getAdapter().getItemCount() == 11 && refresh.getState() == RefreshState.None, 10000));
        // The toast is reset so that the next check can only pass on a toast raised by the second
        // load.
        ShadowToast.reset();
        refresh.autoLoadMore();
        assertTrue(TestBackend.passUntil(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // An empty page must leave the list at 11 rows.
        assertEquals(11, list.getAdapter().getItemCount());

        // 发表评论：空白的被拒绝，对话框留着；写了内容的发出去
        all.findViewById(R.id.commentTv).performClick();
        DialogFragment dialog = commentDialog(all);
        // Text made only of spaces counts as empty; the dialog has to stay open so the user can
        // try again.
        send(dialog, "   ");
        assertEquals("请输入评论", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.getDialog().isShowing());
        send(dialog, "车还在吗？");
        assertTrue(TestBackend.idleUntil(() -> "已评论，内容稍后展示出".equals(ShadowToast.getTextOfLatestToast()), 10000));
        JsonObject first = TestBackend.api("getCommentList", "businessId", item, "businessType", 1, "page", 1).getAsJsonObject();
        // The count rises from 11 to 12, and since the list is newest first the new comment sits
        // at index 0.
        assertEquals(12, first.get("count").getAsInt());
        JsonObject mine = first.getAsJsonArray("comments").get(0).getAsJsonObject().getAsJsonObject("comment");
        assertEquals("车还在吗？", mine.get("comment").getAsString());
        assertEquals((int) me.getId(), mine.get("userid").getAsInt());

        // 回复一条回复：父评论是那条一级评论，对象是回复的作者
        View firstReplies = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.childComments);
        ((ViewGroup) firstReplies).getChildAt(0).findViewById(R.id.replayTv).performClick();
        // Clicking replayTv on the first reply of the top comment opens the same "comment" dialog,
        // addressed to that reply's author.
        DialogFragment reply = commentDialog(all);
        assertEquals("回复给", text(reply.getView(), R.id.titleTv));
        assertEquals(replier.getNickname(), text(reply.getView(), R.id.replayTv));
        ShadowToast.reset();
        send(reply, "可以借我骑一天吗");
        assertTrue(TestBackend.idleUntil(() -> "已评论，内容稍后展示出".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // The top comment now has 13 replies; with ten per page, page 2 holds replies 11 and 12
        // plus the new one, so the new one is last.
        JsonArray children = TestBackend.api("getCommentListChild", "lid", top, "page", 2).getAsJsonArray();
        JsonObject sent = children.get(children.size() - 1).getAsJsonObject();
        assertEquals("可以借我骑一天吗", sent.get("comment").getAsString());
        assertEquals((int) me.getId(), sent.get("userid").getAsInt());
        // The reply is addressed to the replier, not to the top comment's author, even though it
        // goes under the top comment (lid top).
        assertEquals(replier.getNickname(), sent.get("replynickname").getAsString());

        // 第二条评论取下一页回复时往下滑，这一行换给了后面的评论：取回的回复不画到那一行上
        ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(1, 0);
        // Position 1 may not be laid out until the scroll has been processed, so the wait is for
        // its view holder.
        assertTrue(TestBackend.idleUntil(() -> list.findViewHolderForAdapterPosition(1) != null, 10000));
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        ViewGroup more = row.findViewById(R.id.childComments);
        // The first click expands this row from 3 to 10 replies, and the second asks the backend
        // for the page that holds "又一条回复11".
        more.getChildAt(3).findViewById(R.id.childLl).performClick();
        more.getChildAt(10).findViewById(R.id.childLl).performClick();
        // Scrolling 50 px at a time, at most 100 times, continues until this same view is attached
        // again and bound to a position after 1, which shows it has been reused.
        for (int i = 0; i < 100 && (row.getParent() != list || list.getChildAdapterPosition(row) <= 1); i++) {
            list.scrollBy(0, 50);
        }
        assertTrue(row.getParent() == list && list.getChildAdapterPosition(row) > 1);
        // The fetched reply must not show up on the reused row; idleUntil returning false after
        // 2000 ms means it never appeared.
        assertFalse(TestBackend.idleUntil(() -> TestBackend.shows(row, "又一条回复11"), 2000));
    }

    private static void assertReplies(ViewGroup replies, int shown, String footer) {
        // The child count includes the footer row, hence shown + 1.
        assertEquals(shown + 1, replies.getChildCount());
        assertEquals(footer, text(replies.getChildAt(shown), R.id.contentTv));
    }

    private static DialogFragment commentDialog(AllCommentActivity activity) {
        // The wait lasts until the fragment tagged "comment" exists and has built its view,
        // because send reads commentEt from that view.
        assertTrue(TestBackend.idleUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("comment") != null
                && activity.getSupportFragmentManager().findFragmentByTag("comment").getView() != null, 10000));
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("comment");
    }

    /** 在对话框里输入内容并按输入法的发送键。 */
    private static void send(DialogFragment dialog, String content) {
        EditText commentEt = dialog.getView().findViewById(R.id.commentEt);
        commentEt.setText(content);
        // IME_NULL passed to onEditorAction is taken here as the send action.
        commentEt.onEditorAction(EditorInfo.IME_NULL);
    }

    /** 屏幕键盘的回车键发送评论（评论框提示“按回车发送”），只发一次，不在框里换行。 */
    @Test
    public void keyboardEnterSendsComment() {
        int item = TestBackend.releaseItem(TestBackend.newUser(), 1, "台灯");
        // A fresh item with no comments means a count of 1 at the end shows the comment was sent
        // exactly once.
        TestBackend.logIn(TestBackend.newUser());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllCommentActivity.class)
                .putExtra("id", item).putExtra("searchType", 1);
        AllCommentActivity all = Robolectric.buildActivity(AllCommentActivity.class, intent).setup().get();
        all.findViewById(R.id.commentTv).performClick();
        EditText commentEt = commentDialog(all).getView().findViewById(R.id.commentEt);
        commentEt.setText("还能用吗");
        // 对话框窗口和输入框有焦点（Robolectric 不给对话框窗口焦点，键盘发来的按键会被丢掉）
        commentEt.requestFocus();
        ((ShadowViewRootImpl) Shadow.extract(commentEt.getViewRootImpl())).callWindowFocusChanged(true);

        // 键盘照输入框的要求：有动作键就执行动作，否则回车输入换行
        EditorInfo info = new EditorInfo();
        // onCreateInputConnection fills info.imeOptions from the EditText's own settings, and
        // those settings decide what a keyboard's enter key does.
        InputConnection keyboard = commentEt.onCreateInputConnection(info);
        // With IME_FLAG_NO_ENTER_ACTION a keyboard types a newline, so that path has to send as
        // well; otherwise the action bits in IME_MASK_ACTION are performed.
        if ((info.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0) {
            keyboard.commitText("\n", 1);
        } else {
            keyboard.performEditorAction(info.imeOptions & EditorInfo.IME_MASK_ACTION);
        }
        assertTrue(TestBackend.idleUntil(() -> "已评论，内容稍后展示出".equals(ShadowToast.getTextOfLatestToast()), 10000));
        JsonObject sent = TestBackend.api("getCommentList", "businessId", item, "businessType", 1, "page", 1).getAsJsonObject();
        // A second send (for example one from the action and one from a newline) would make this
        // 2.
        assertEquals(1, sent.get("count").getAsInt());
        assertEquals("还能用吗", sent.getAsJsonArray("comments").get(0).getAsJsonObject()
                .getAsJsonObject("comment").get("comment").getAsString());
    }
}
