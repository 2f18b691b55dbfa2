/*
 * Robolectric tests for behaviour that has no screen-to-screen path to drive it. One test throws
 * an exception on the main looper and hands it to the thread's uncaught-exception handler. It then
 * expects exactly one new report file under Constants.SD_CRASH, naming the package and the
 * exception. Other tests open ProjectListActivity and AllCommentButterKnifeActivity directly and
 * drive them with real touch events through the drag helper. A further test checks that the two
 * comment screens dispose their compositeDisposable when destroyed. The comments helper binds each
 * adapter position into a new view holder, so rows count whether or not they are on screen.
 */
package com.yy.givehappy;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;
import com.yy.givehappy.bean.TAppUser;
import com.yy.givehappy.block.ProjectListActivity;
import com.yy.givehappy.block.projectdetail.AllCommentActivity;
import com.yy.givehappy.block.projectdetail.AllCommentButterKnifeActivity;
import com.yy.givehappy.constants.Constants;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * 主线程上未捕获的异常在 Constants.SD_CRASH 下留下报告；
 * 没有入口的 ProjectListActivity、AllCommentButterKnifeActivity 直接启动时能打开。
 */
@RunWith(RobolectricTestRunner.class)
public class CrashAndUnlinkedTest {

    @BeforeClass
    public static void startBackend() {
        // The comment tests seed data through TestBackend.api and read served counts from this
        // backend, so it is obtained before any test runs.
        TestBackend.server();
    }

    @Test
    public void crashOnMainThreadLeavesReport() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        // Report names are read only after setup, so any files that already exist are excluded
        // from the diff below.
        List<String> before = reports();

        // Posting the exception means it is thrown only when the looper runs, and not inside this
        // test method.
        new Handler(Looper.getMainLooper()).post(() -> {
            throw new IllegalStateException("点了不该点的");
        });
        try {
            // Robolectric rethrows an exception from a posted task out of idle(); reaching fail
            // means nothing was thrown.
            shadowOf(Looper.getMainLooper()).idle();
            fail("no exception");
        } catch (IllegalStateException e) {
            // 主线程的消息循环因此结束：异常交给线程的未捕获异常处理，和运行时一样
            Thread main = Thread.currentThread();
            // The exception is passed on manually to whichever handler is installed on the current
            // (main) thread.
            main.getUncaughtExceptionHandler().uncaughtException(main, e);
        }

        List<String> added = reports();
        // Removing the names seen before leaves only the files this crash produced, and the test
        // expects exactly one.
        added.removeAll(before);
        assertEquals(1, added.size());
        // The report is read as UTF-8 because the message it must contain is Chinese text.
        String report = new String(Files.readAllBytes(new File(Constants.SD_CRASH, added.get(0)).toPath()), StandardCharsets.UTF_8);
        assertTrue(report, report.contains("package=com.yy.givehappy"));
        assertTrue(report, report.contains("java.lang.IllegalStateException: 点了不该点的"));
    }

    @Test
    public void projectListRefreshes() {
        // The activity is started with no extras.
        ProjectListActivity activity = Robolectric.buildActivity(ProjectListActivity.class).setup().get();
        RefreshLayout refreshLayout = activity.findViewById(R.id.refreshLayout);
        // Each state maps to the last time it was entered, in looper-clock milliseconds, so the
        // two finish checks can subtract start times.
        Map<RefreshState, Long> seen = new HashMap<>();
        refreshLayout.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onStateChanged(@NonNull RefreshLayout layout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
                seen.put(newState, SystemClock.uptimeMillis());
            }
        });

        // 下拉松手：刷新动画 2 秒后结束，回到原状
        drag(activity, refreshLayout.getLayout(), 300);
        // idleFor advances the paused looper clock by 5 s, which covers the 2-second finish delay
        // without actually waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(RefreshState.None, refreshLayout.getState());
        // For example, Refreshing at t and RefreshFinish at t + 2000 passes, while t + 1999 would
        // not.
        assertTrue(seen.toString(), seen.get(RefreshState.RefreshFinish) - seen.get(RefreshState.Refreshing) >= 2000);

        // 上拉松手：加载动画同样 2 秒后结束
        drag(activity, refreshLayout.getLayout(), -300);
        // The same 5 s of looper time is advanced for load-more.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(RefreshState.None, refreshLayout.getState());
        // Load-more must also take at least 2000 ms between Loading and LoadFinish.
        assertTrue(seen.toString(), seen.get(RefreshState.LoadFinish) - seen.get(RefreshState.Loading) >= 2000);
    }

    @Test
    public void butterKnifeCommentsListAndRefresh() {
        TAppUser owner = TestBackend.newUser();
        int item = TestBackend.releaseItem(owner, 1, "书架");
        // Two comments are added in order, so the newest-first list is expected as "八成新", "还在吗".
        TestBackend.api("addComment", "userId", owner.getId(), "businessId", item, "comment", "还在吗", "type", 1);
        TestBackend.api("addComment", "userId", owner.getId(), "businessId", item, "comment", "八成新", "type", 1);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllCommentButterKnifeActivity.class)
                .putExtra("id", item).putExtra("searchType", 1);
        // The number of getCommentList calls served so far is noted, so that the two calls made on
        // opening can be counted exactly.
        int loads = TestBackend.server().served("getCommentList");
        ActivityController<AllCommentButterKnifeActivity> controller = Robolectric.buildActivity(AllCommentButterKnifeActivity.class, intent).setup();
        AllCommentButterKnifeActivity activity = controller.get();
        RecyclerView xRecycle = activity.findViewById(R.id.xRecycle);
        // 打开时 initData 和 startRefreshing 各取一次列表：两次都到了后台，下面新加的评论才不会被它们取到
        assertTrue(TestBackend.idleUntil(() -> comments(xRecycle).equals(Arrays.asList("八成新", "还在吗"))
                && TestBackend.server().served("getCommentList") == loads + 2, 10000));
        // The header count follows the two loaded comments.
        assertEquals("评论（2）", ((TextView) activity.findViewById(R.id.commentCountTv)).getText().toString());

        // 有了新评论，在列表顶部下拉后松手：重新加载
        TestBackend.api("addComment", "userId", owner.getId(), "businessId", item, "comment", "明天来拿", "type", 1);
        // Without a gesture the list must not reload on its own; one second of idling must leave
        // it at two rows.
        assertFalse(TestBackend.idleUntil(() -> comments(xRecycle).size() == 3, 1000));
        // A 300 dp downward drag starting near the top of the list triggers the reload.
        drag(activity, xRecycle, 300);
        assertTrue(TestBackend.idleUntil(() -> comments(xRecycle).size() == 3, 10000));
        // The newest comment comes first after the reload.
        assertEquals("明天来拿", comments(xRecycle).get(0));
        assertEquals("评论（3）", ((TextView) activity.findViewById(R.id.commentCountTv)).getText().toString());
        // This first screen is torn down before the no-id case is built.
        controller.pause().stop().destroy();

        // 没有物品 id：提示失效并关闭
        AllCommentButterKnifeActivity none = Robolectric.buildActivity(AllCommentButterKnifeActivity.class).setup().get();
        // Built without an intent, so there is no item id; the screen toasts and finishes.
        assertEquals("该项目已失效", ShadowToast.getTextOfLatestToast());
        assertTrue(none.isFinishing());
    }

    private static List<String> reports() {
        // File.list returns null when the directory does not exist, which is read as no reports at
        // all.
        String[] names = new File(Constants.SD_CRASH).list();
        return names == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(names));
    }

    /** 各行评论的内容（按适配器的顺序绑定出来）。 */
    private static List<String> comments(RecyclerView recyclerView) {
        List<String> texts = new ArrayList<>();
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // A missing adapter gives an empty list instead of an error.
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            // Every position is bound into a newly created holder, so rows outside the laid-out
            // area are read too and the result follows adapter order.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(recyclerView, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            texts.add(((TextView) holder.itemView.findViewById(R.id.commentTv)).getText().toString());
        }
        return texts;
    }

    /** 手指在 view 上按下、竖直拖动 dp（正数向下）、松开：事件从窗口分发下去。 */
    private static void drag(Activity activity, View view, int dp) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        // A downward drag starts 10 px below the view's top and an upward one 10 px above its
        // bottom, so the whole stroke starts inside the view.
        float y = at[1] + (dp > 0 ? 10 : view.getHeight() - 10);
        // dp is converted to pixels with the display density; at density 2, 300 dp becomes 600 px,
        // covered in ten 60-px steps.
        float distance = dp * view.getResources().getDisplayMetrics().density;
        long down = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // The ten moves are stamped 16 ms apart in event time only; no real time passes
            // between them.
            activity.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 16, MotionEvent.ACTION_MOVE, x, y + distance * i / 10, 0));
        }
        // The finger lifts at the full distance with an event time 200 ms after the press.
        activity.dispatchTouchEvent(MotionEvent.obtain(down, down + 200, MotionEvent.ACTION_UP, x, y + distance, 0));
    }

    /** 离开评论页（ButterKnife 的和普通的）时，它们发出的请求随之取消。 */
    @Test
    public void leavingScreensDisposesTheirRequests() {
        int item = TestBackend.releaseItem(TestBackend.newUser(), 1, "折叠椅");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AllCommentButterKnifeActivity.class)
                .putExtra("id", item).putExtra("searchType", 1);
        ActivityController<AllCommentButterKnifeActivity> butterKnife = Robolectric.buildActivity(AllCommentButterKnifeActivity.class, intent).setup();
        // The screen is destroyed right after setup, while its first requests may still be
        // pending.
        butterKnife.pause().stop().destroy();
        // The test reads the activity's compositeDisposable field and requires it to be disposed
        // after onDestroy.
        assertTrue(butterKnife.get().compositeDisposable.isDisposed());

        ActivityController<AllCommentActivity> plain = Robolectric.buildActivity(AllCommentActivity.class,
                intent.setClass(RuntimeEnvironment.getApplication(), AllCommentActivity.class)).setup();
        plain.pause().stop().destroy();
        assertTrue(plain.get().compositeDisposable.isDisposed());
    }
}
