/*
 * Tests the start flow of MainActivity (three pager pages, the bottom bar and the privacy dialog)
 * and the home list under Robolectric with the in-process test backend. The home list tests cover
 * the given and lent tabs, paging, refresh, offline failure, view recreation and opening an item.
 * A location test installs the PlaceGeocoder shadow so that every Geocoder returns the chosen
 * address. The count and title helpers read rows through the list's adapter and are shared with
 * SearchCategoryBlacklistTest.
 */
package com.yy.givehappy;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.yy.givehappy.app.BaseApplication;
import com.yy.givehappy.bean.TAppUser;
import com.yy.givehappy.block.home.GivenOrBorrowFrm;
import com.yy.givehappy.block.home.HomeFrm;
import com.yy.givehappy.block.my.MyFrm;
import com.yy.givehappy.block.projectdetail.ProjectDetailActivity;
import com.yy.givehappy.block.release.ReleaseFrm;
import com.yy.givehappy.dialog.PrivateProtocolDialog;
import com.yy.givehappy.util.SharedPreferencesUtil;
import com.yy.givehappy.widget.CustomViewPager;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 启动（三页、底部栏、隐私协议）和首页列表（赠送/借出、刷新、加载更多、位置、进详情），
 * 请求发往进程内的后台替身。
 */
@RunWith(RobolectricTestRunner.class)
public class StartAndHomeTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.server();
    }

    @Before
    public void clickClock() {
        TestBackend.clickClock();
    }

    @After
    public void close() {
        TestBackend.closeAll();
    }

    @Test
    public void startShowsThreePagesAndPrivacyDialogUntilAgreed() {
        // 首次启动：首页、发布、我的三页，底部栏切换并标出选中的一项
        MainActivity main = launch();
        CustomViewPager pager = main.findViewById(R.id.customViewPager);
        FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();
        // Three pages in this order: home, release, my.
        assertEquals(3, pages.getCount());
        assertTrue(pages.getItem(0) instanceof HomeFrm);
        assertTrue(pages.getItem(1) instanceof ReleaseFrm);
        assertTrue(pages.getItem(2) instanceof MyFrm);
        assertEquals(0, pager.getCurrentItem());
        main.findViewById(R.id.layoutRelease).performClick();
        assertEquals(1, pager.getCurrentItem());
        // The bottom bar marks the current item through isSelected on its image.
        assertTrue(main.findViewById(R.id.imgRelease).isSelected());
        assertFalse(main.findViewById(R.id.imgHome).isSelected());
        main.findViewById(R.id.layoutMy).performClick();
        assertEquals(2, pager.getCurrentItem());
        main.findViewById(R.id.layoutHome).performClick();
        assertEquals(0, pager.getCurrentItem());
        assertTrue(main.findViewById(R.id.imgHome).isSelected());

        // 隐私协议：不同意则关闭应用，下次启动还会出现
        protocol(main).getDialog().findViewById(R.id.cancelBt).performClick();
        assertTrue(main.isFinishing());
        MainActivity second = launch();
        PrivateProtocolDialog dialog = protocol(second);
        assertTrue(dialog.getDialog().isShowing());

        // 同意后保存下来，关闭对话框，以后启动不再出现
        dialog.getDialog().findViewById(R.id.submitBt).performClick();
        // Runs the pending work that removes the dialog fragment after agreeing.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isAdded());
        assertFalse(second.isFinishing());
        // show is the stored value meaning agreement; the other tests write it to skip the dialog.
        assertEquals("show", SharedPreferencesUtil.getPerferences(second, "protocol", "protocol"));
        MainActivity third = launch();
        assertNull(third.getSupportFragmentManager().findFragmentByTag("protocol"));
    }

    @Test
    public void homeListsGivenAndLentItemsWithPaging() {
        String tag = "首页-" + System.nanoTime();
        TAppUser owner = TestBackend.newUser();
        // Twelve given items: page 1 holds 12 down to 03, and page 2 holds 02 and 01.
        for (int i = 1; i <= 12; i++) {
            TestBackend.releaseItem(owner, 1, String.format(Locale.ROOT, "%s 赠 %02d", tag, i));
        }
        int lent = TestBackend.releaseItem(owner, 2, tag + " 借");
        agreed();

        // 首页（没有定位：北京）：赠送的第一页 10 件，新的在前
        MainActivity main = launch();
        TextView location = main.findViewById(R.id.locationTv);
        RecyclerView list = GivenOrBorrowFrm.self.getView().findViewById(R.id.recyclerView);
        // Without a fix the label falls back to 北京.
        assertTrue(TestBackend.passUntil(() -> "北京".equals(location.getText().toString()) && count(list) == 10, 20000));
        assertEquals(tag + " 赠 12", title(list, 0));
        settle();

        // 断网时上拉失败；联网后再上拉，接上的仍是第二页
        RefreshLayout refresh = GivenOrBorrowFrm.self.getView().findViewById(R.id.refreshLayout);
        TestBackend.offline(() -> {
            refresh.autoLoadMore();
            assertTrue(TestBackend.passUntil(() -> refresh.getState() == RefreshState.None, 20000));
        });
        refresh.autoLoadMore();
        // After page 2 arrives, rows 10 and 11 are the two oldest items.
        assertTrue(TestBackend.passUntil(() -> count(list) > 10 && refresh.getState() == RefreshState.None, 20000));
        assertEquals(tag + " 赠 02", title(list, 10));
        assertEquals(tag + " 赠 01", title(list, 11));

        // 下拉：重新加载第一页
        refresh.autoRefresh();
        // A pull refresh replaces the rows rather than appending, so the list is back to 10.
        assertTrue(TestBackend.passUntil(() -> count(list) == 10, 20000));
        assertEquals(tag + " 赠 12", title(list, 0));

        // 借出页签：借出的物品；点一行打开它的详情
        main.findViewById(R.id.two).performClick();
        assertTrue(TestBackend.passUntil(() -> (tag + " 借").equals(title(list, 0)), 20000));
        // Clicking a row starts ProjectDetailActivity with the item id and searchType 2 for the
        // lent tab.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = TestBackend.nextIntent(main, ProjectDetailActivity.class);
        assertEquals(lent, detail.getIntExtra("id", 0));
        assertEquals(2, detail.getIntExtra("searchType", 0));

        // 列表的视图重建（片段还在）：新的列表照样加载出来
        GivenOrBorrowFrm frm = GivenOrBorrowFrm.self;
        // Detach then attach destroys and recreates the fragment's view while the same fragment
        // instance stays; commitNow applies each step at once.
        frm.getParentFragmentManager().beginTransaction().detach(frm).commitNow();
        frm.getParentFragmentManager().beginTransaction().attach(frm).commitNow();
        RecyclerView again = frm.getView().findViewById(R.id.recyclerView);
        // The recreated RecyclerView must load its rows again.
        assertTrue(TestBackend.passUntil(() -> (tag + " 借").equals(title(again, 0)), 20000));
    }

    /** 位置标签：定位失败（62）显示北京；有定位时显示地名，列表按远近重新加载。 */
    @Test
    @Config(shadows = PlaceGeocoder.class)
    public void locationLabelFollowsTheFix() {
        String tag = "位置-" + System.nanoTime();
        TAppUser owner = TestBackend.newUser();
        // One item at the People's Square coordinates; once a fix there exists, this near item
        // must move ahead of the newer one.
        TestBackend.api("releaseGivenOrBorrow", "userId", owner.getId(), "type", 1, "goodsType", 2,
                "title", tag + " 近处", "content", "人民广场旁", "categoryId", 8, "lat", 31.2304, "lon", 121.4737);
        TestBackend.releaseItem(owner, 1, tag + " 新发布");
        agreed();

        MainActivity main = launch();
        TextView location = main.findViewById(R.id.locationTv);
        RecyclerView list = GivenOrBorrowFrm.self.getView().findViewById(R.id.recyclerView);
        // Without a fix the newest item leads the list.
        assertTrue(TestBackend.passUntil(() -> "北京".equals(location.getText().toString())
                && (tag + " 新发布").equals(title(list, 0)), 20000));
        settle();

        // 授权定位、设备有了上海人民广场的定位；点位置标签重新定位
        TestBackend.allowLocation(31.2304, 121.4737);
        Address place = new Address(Locale.CHINA);
        place.setLocality("上海市");
        place.setSubLocality("黄浦区");
        place.setFeatureName("人民广场");
        // The fix and the geocoder's answer are both set before the tap that locates again.
        PlaceGeocoder.places = Collections.singletonList(place);

        location.performClick();
        assertTrue(TestBackend.passUntil(() -> "人民广场".equals(location.getText().toString())
                && (tag + " 近处").equals(title(list, 0)), 20000));
        // The fix is also stored on the application, not only shown in the label.
        assertEquals(31.2304, BaseApplication.getInstance().getLat(), 1e-6);
    }

    /**
     * 设备的地址解析（Geocoder）：Robolectric 的 ShadowGeocoder 只能给某一个实例设结果，
     * 而定位替身每次新建 Geocoder，所以这里让所有实例都给出 places。
     */
    @Implements(Geocoder.class)
    public static class PlaceGeocoder {
        /**
         * Static, so every Geocoder instance shares it; it stays empty until a test sets it.
         */
        static List<Address> places = Collections.emptyList();

        @Implementation
        protected static boolean isPresent() {
            // Reports a geocoder as present so the app asks it for an address.
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // Ignores the coordinates and maxResults and returns the same list on every instance.
            return places;
        }
    }

    private static MainActivity launch() {
        // Launched through TestBackend so that closeAll can handle the activity later.
        return TestBackend.launch(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /** 已同意过隐私协议的用户。 */
    private static void agreed() {
        SharedPreferencesUtil.savePreferences(RuntimeEnvironment.getApplication(), "protocol", "protocol", "show");
    }

    private static PrivateProtocolDialog protocol(MainActivity main) {
        // Null when the privacy dialog was never added, as on a launch after agreeing.
        return (PrivateProtocolDialog) main.getSupportFragmentManager().findFragmentByTag("protocol");
    }

    /** 启动时的定位（及其一次自动重试）引起的重新加载都回来。 */
    private static void settle() {
        // A condition that is never true makes passUntil just let 600 pass; its result is ignored.
        TestBackend.passUntil(() -> false, 600);
    }

    static int count(RecyclerView list) {
        // A list with no adapter yet, before the first load, counts as zero rows.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** 列表第 position 行的标题（经列表的适配器绑定出来，不限于屏幕上的几行），没有这一行时为 null。 */
    @SuppressWarnings("unchecked")
    static String title(RecyclerView list, int position) {
        // A position past the last row gives null; with 10 rows, position 10 gives null.
        if (count(list) <= position) {
            return null;
        }
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        // Creates and binds a fresh holder, so rows off screen can be read without scrolling the
        // list.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(R.id.titleTv)).getText().toString();
    }
}
