/*
 * Tests the search page, the category page and the blacklist sheet, reached from the home page or
 * the release page, against the in-process test backend. Each test seeds items with
 * TestBackend.releaseItem or direct api calls under a nanoTime tag, so keyword searches see only
 * this run's items. It then drives the UI and polls with passUntil until list counts, row titles,
 * refresh state or toasts match. TestBackend.clickClock runs before each test and closeAll after
 * it. The row helpers count and title come from StartAndHomeTest, and the blacklist reasons are
 * read back from server.state().
 */
package com.yy.givehappy;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.yy.givehappy.backend.BackendServer;
import com.yy.givehappy.bean.TAppCategory;
import com.yy.givehappy.bean.TAppUser;
import com.yy.givehappy.block.category.CategoryActivity;
import com.yy.givehappy.block.category.CategoryAdapter;
import com.yy.givehappy.block.home.GivenOrBorrowFrm;
import com.yy.givehappy.block.search.SearchActivity;
import com.yy.givehappy.util.SharedPreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.Locale;

import static com.yy.givehappy.StartAndHomeTest.count;
import static com.yy.givehappy.StartAndHomeTest.title;
import static com.yy.givehappy.TestBackend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 搜索、分类、黑名单：从首页（或发布页）进入，请求发往进程内的后台替身。
 */
@RunWith(RobolectricTestRunner.class)
public class SearchCategoryBlacklistTest {

    /**
     * Kept to read the stored blacklist reasons back from the backend state.
     */
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() {
        server = TestBackend.server();
    }

    @Before
    public void clickClock() {
        TestBackend.clickClock();
    }

    @After
    public void close() {
        // Runs after every test, failed ones included.
        TestBackend.closeAll();
    }

    /** 首页搜索框 → 搜索页：关键字按键盘的搜索，分页；换页签或换关键字都从第一页搜起；没有结果时的提示，有了结果收起。 */
    @Test
    public void searchFromHomePagesAndEveryNewSearchStartsOver() {
        String tag = "搜索-" + System.nanoTime();
        TAppUser owner = TestBackend.newUser();
        // Eleven given items make one full page of 10 plus one more. Two-digit numbering keeps the
        // titles exact, for example "tag 书 01".
        for (int i = 1; i <= 11; i++) {
            TestBackend.releaseItem(owner, 1, String.format(Locale.ROOT, "%s 书 %02d", tag, i));
        }
        // One lent item under the same tag, so the lend tab has exactly one match.
        TestBackend.releaseItem(owner, 2, tag + " 借书");
        MainActivity main = launchMain();

        main.findViewById(R.id.searchEt).performClick();
        SearchActivity search = TestBackend.next(main, SearchActivity.class);
        RecyclerView list = search.findViewById(R.id.recyclerView);
        RefreshLayout refresh = search.findViewById(R.id.refreshLayout);
        View noData = search.findViewById(R.id.noDataRl);

        // 当前页签（赠送）里匹配的物品：一页 10 件，上拉接上下一页
        search(search, tag);
        // The first page holds 10 rows, newest first.
        assertTrue(TestBackend.passUntil(() -> count(list) == 10, 20000));
        // The tab row is visible when searching by keyword.
        assertEquals(View.VISIBLE, search.findViewById(R.id.rdomain).getVisibility());
        // 断网时上拉失败；联网后再上拉，接上的仍是第二页
        TestBackend.offline(() -> {
            refresh.autoLoadMore();
            assertTrue(TestBackend.passUntil(() -> refresh.getState() == RefreshState.None, 20000));
        });
        refresh.autoLoadMore();
        // 11 = 10 + 1: page 2 holds only item 01, the oldest, which lands at index 10.
        assertTrue(TestBackend.passUntil(() -> count(list) == 11 && refresh.getState() == RefreshState.None, 20000));
        assertEquals(tag + " 书 01", title(list, 10));
        // 到底了再上拉：列表照旧，不盖上“没有找到”
        refresh.autoLoadMore();
        assertTrue(TestBackend.passUntil(() -> refresh.getState() == RefreshState.None, 20000));
        assertEquals(View.GONE, noData.getVisibility());

        // 借出页签：同一关键字从第一页再搜
        search.findViewById(R.id.two).performClick();
        assertTrue(TestBackend.passUntil(() -> count(list) == 1 && (tag + " 借书").equals(title(list, 0)), 20000));
        assertEquals(View.GONE, noData.getVisibility());

        // A keyword with no match shows noData and hides the refresh layout; searching the tag
        // again reverses both and the first page is fetched afresh.
        search(search, tag + "没有这本");
        assertTrue(TestBackend.passUntil(() -> noData.getVisibility() == View.VISIBLE, 20000));
        assertEquals(View.GONE, refresh.getLayout().getVisibility());
        search(search, tag);
        assertTrue(TestBackend.passUntil(() -> refresh.getLayout().getVisibility() == View.VISIBLE, 20000));
        assertEquals(View.GONE, noData.getVisibility());
        assertEquals(tag + " 借书", title(list, 0));
    }

    @Test
    public void categoriesFromHomeAndRelease() {
        String tag = "分类-" + System.nanoTime();
        TAppUser owner = TestBackend.newUser();
        // Two furniture items (categoryId 8, 家具) are posted directly. The releaseItem lamp belongs
        // to another category, so it must never appear in the furniture list.
        TestBackend.api("releaseGivenOrBorrow", "userId", owner.getId(), "type", 1, "goodsType", 2,
                "title", tag + " 衣柜", "content", "两门衣柜", "categoryId", 8);
        TestBackend.releaseItem(owner, 1, tag + " 台灯");
        MainActivity main = launchMain();

        // 首页“分类” → 选“家具”确定 → 搜索页列出该分类
        main.findViewById(R.id.categoryTv).performClick();
        CategoryActivity category = TestBackend.next(main, CategoryActivity.class);
        TestBackend.pick(category, "家具");
        // 分类数不是三的倍数：最后一行也列出来，可以选（七个是三行，一个是一行）
        TAppCategory[] all = new Gson().fromJson(TestBackend.api("getCategoryList"), TAppCategory[].class);
        CategoryAdapter seven = new CategoryAdapter(category, Arrays.asList(all).subList(0, 7));
        Object[] picked = new Object[1];
        seven.setPosListener((o, pos) -> picked[0] = o);
        // Seven categories need ceil(7/3) = 3 rows, and the third row holds only the seventh.
        assertEquals(3, seven.getCount());
        View last = null;
        // Each row is built in turn and only the last is kept.
        for (int row = 0; row < 3; row++) {
            last = seven.getView(row, null, null);
        }
        // The seventh category (index 6) sits in the first cell, oneTv, of row 2.
        assertEquals(all[6].getName(), text(last, R.id.oneTv));
        // Clicking that cell must pass the category object itself to the position listener.
        last.findViewById(R.id.oneLl).performClick();
        assertEquals(all[6], picked[0]);
        // A single category still makes one row: ceil(1/3) = 1.
        assertEquals(1, new CategoryAdapter(category, Arrays.asList(all).subList(0, 1)).getCount());
        category.findViewById(R.id.submitBt).performClick();
        // From the home entry, confirming opens SearchActivity in category mode, showing the
        // category name and hiding the keyword bar searchLl.
        SearchActivity search = TestBackend.next(category, SearchActivity.class);
        assertEquals("家具", text(search, R.id.categoryNameTv));
        assertEquals(View.GONE, search.findViewById(R.id.searchLl).getVisibility());
        RecyclerView list = search.findViewById(R.id.recyclerView);
        assertTrue(TestBackend.passUntil(() -> (tag + " 衣柜").equals(title(list, 0)), 20000));

        // 又有人发布了家具；下拉刷新：新的在前，仍只列该分类（“台灯”属于家用电器）
        TestBackend.api("releaseGivenOrBorrow", "userId", owner.getId(), "type", 1, "goodsType", 2,
                "title", tag + " 书架", "content", "五层书架", "categoryId", 8);
        ((RefreshLayout) search.findViewById(R.id.refreshLayout)).autoRefresh();
        // After a pull refresh the newer bookshelf leads and the wardrobe follows, with no lamp in
        // between.
        assertTrue(TestBackend.passUntil(() -> (tag + " 书架").equals(title(list, 0)), 20000));
        assertEquals(tag + " 衣柜", title(list, 1));

        // 发布页“选择分类” → 选“家具”确定 → 回到发布页，分类已填上
        main.findViewById(R.id.layoutRelease).performClick();
        main.findViewById(R.id.categoryNameTV).performClick();
        CategoryActivity forRelease = TestBackend.next(main, CategoryActivity.class);
        TestBackend.pick(forRelease, "家具");
        forRelease.findViewById(R.id.submitBt).performClick();
        assertTrue(forRelease.isFinishing());
        assertEquals("家具", text(main, R.id.categoryNameTV));
    }

    @Test
    public void blacklistFromHome() {
        String tag = "黑名单-" + System.nanoTime();
        TAppUser owner = TestBackend.newUser();
        // releaseItem returns the new item's id, used at the end to read the stored reason.
        int sofa = TestBackend.releaseItem(owner, 1, tag + " 旧沙发");
        TAppUser me = TestBackend.newUser();
        TestBackend.logIn(me);
        MainActivity main = launchMain();
        RecyclerView list = GivenOrBorrowFrm.self.getView().findViewById(R.id.recyclerView);
        assertTrue(TestBackend.passUntil(() -> (tag + " 旧沙发").equals(title(list, 0)), 20000));
        // An always-false condition makes passUntil just let 600 pass, so the reloads started by
        // the launch finish; the result is ignored.
        TestBackend.passUntil(() -> false, 600);

        // 行上的黑名单按钮 → 选理由 → 确定：发给后台，列表重新加载，不再有它
        Dialog sheet = openSheet(list);
        sheet.findViewById(R.id.bNotLike).performClick();
        // Two reasons are picked before confirming.
        sheet.findViewById(R.id.jSex).performClick();
        TextView queryBt = sheet.findViewById(R.id.queryBt);
        assertEquals("确  定", queryBt.getText().toString());
        queryBt.performClick();
        assertTrue(TestBackend.passUntil(() -> "已移入黑名单".equals(ShadowToast.getTextOfLatestToast())
                && !(tag + " 旧沙发").equals(title(list, 0)), 20000));
        // The backend recorded both chosen reasons, comma-joined, for this user and item.
        assertEquals("不喜欢,性感", server.state().blacklistReason(me.getId(), sofa));
    }

    /** 搜索结果行上的黑名单：每次打开理由表都重新选，只发这次的理由，并留在原页签重新加载。 */
    @Test
    public void blacklistFromSearchKeepsTheTab() {
        String tag = "搜索黑名单-" + System.nanoTime();
        TAppUser owner = TestBackend.newUser();
        TestBackend.releaseItem(owner, 2, tag + " 梯子");
        int drill = TestBackend.releaseItem(owner, 2, tag + " 电钻");
        TAppUser me = TestBackend.newUser();
        TestBackend.logIn(me);
        SearchActivity search = TestBackend.launch(new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class));
        RecyclerView list = search.findViewById(R.id.recyclerView);
        // Searching, then switching to the lend tab, lists both type-2 items with the newer drill
        // first.
        search(search, tag);
        search.findViewById(R.id.two).performClick();
        assertTrue(TestBackend.passUntil(() -> count(list) == 2 && (tag + " 电钻").equals(title(list, 0)), 20000));

        // The first sheet picks jNotReal and is dismissed without confirming. The reopened sheet
        // must start empty, so only bNotLike is sent.
        Dialog sheet = openSheet(list);
        sheet.findViewById(R.id.jNotReal).performClick();
        sheet.dismiss();
        sheet = openSheet(list);
        sheet.findViewById(R.id.bNotLike).performClick();
        sheet.findViewById(R.id.queryBt).performClick();
        // One row left, still on the lend tab, shows the reload kept the tab.
        assertTrue(TestBackend.passUntil(() -> "已移入黑名单".equals(ShadowToast.getTextOfLatestToast())
                && count(list) == 1, 20000));
        assertEquals(tag + " 梯子", title(list, 0));
        // Only this sheet's reason reaches the backend.
        assertEquals("不喜欢", server.state().blacklistReason(me.getId(), drill));
    }

    /** 已同意隐私协议的用户启动应用。 */
    private MainActivity launchMain() {
        // Stores the agreed-protocol flag so the privacy dialog does not cover the page.
        SharedPreferencesUtil.savePreferences(RuntimeEnvironment.getApplication(), "protocol", "protocol", "show");
        return TestBackend.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /** 在关键字框里输入并按键盘上的“搜索”。 */
    private static void search(SearchActivity search, String keyword) {
        EditText keyWords = search.findViewById(R.id.keyWordsCet);
        keyWords.setText(keyword);
        // Plays the part of pressing the keyboard's search key.
        keyWords.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /** 过一会儿（首页确定后的重新加载有防连点限制）点列表第一行的黑名单按钮，返回弹出的理由表。 */
    private static Dialog openSheet(RecyclerView list) {
        // Moves the main looper's clock two seconds ahead so the click is outside the
        // anti-double-click interval.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
        // first row must be on screen.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.blackIv).performClick();
        // The most recently shown dialog is the reason sheet the click opened.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        return sheet;
    }
}
