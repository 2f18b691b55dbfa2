/*
 * Drives the park-shop screens under Robolectric against the backend that TestBackend.server()
 * starts once for the class. Each test creates and logs in a fresh user, then reaches the screens
 * by clicking from MainActivity or by starting ExchangeParkActivity with an intent. It waits with
 * TestBackend.idleUntil for asynchronous results to show up in views or toasts. It then reads the
 * stored user back through TestBackend.api to confirm what the server kept. The helpers fetch a
 * park by id, fill the five recipient fields, and count list rows with header and footer views
 * left out.
 */
package com.yy.givehappy;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.yy.givehappy.bean.TAppParks;
import com.yy.givehappy.bean.TAppUser;
import com.yy.givehappy.block.park.ExchangeParkActivity;
import com.yy.givehappy.block.park.GetParkListActivity;
import com.yy.givehappy.block.park.ParkDetailActivity;
import com.yy.givehappy.block.park.ParkListActivity;
import com.yy.givehappy.widget.xlist.XListView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.yy.givehappy.TestBackend.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * 我的 → 予快园（两个一行）→ 详情（库存、规则）→ 收件人信息（逐项检查，保存后兑换）→ 兑换记录。
 */
@RunWith(RobolectricTestRunner.class)
public class ParkShopTest {

    @BeforeClass
    public static void startBackend() {
        TestBackend.server();
    }

    @Test
    public void exchangeGood() {
        TAppUser me = TestBackend.newUser();
        TestBackend.logIn(me);
        // Read from the server before exchanging so the stock check holds whatever was taken
        // earlier: with 3 already taken, the detail page must show 剩余17件.
        int taken = park(1).getGetnums();

        // 我的 → 予快园：四件商品两个一行
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.layoutMy).performClick();
        main.findViewById(R.id.parkLl).performClick();
        ParkListActivity list = TestBackend.next(main, ParkListActivity.class);
        XListView xList = list.findViewById(R.id.xList);
        // Four goods laid out two per row give two data rows; rowCount strips the list's header
        // and footer views so they are not counted.
        assertTrue(TestBackend.idleUntil(() -> rowCount(xList) == 2, 10000));
        // Position getHeaderViewsCount() is the first data row; its left and right cells carry the
        // first two goods.
        View row = xList.getAdapter().getView(xList.getHeaderViewsCount(), null, xList);
        assertEquals("环保购物袋", text(row, R.id.titleTv));
        assertEquals("保温杯", text(row, R.id.title1Tv));

        // 环保购物袋的详情：库存和规则
        row.findViewById(R.id.getBt).performClick();
        ParkDetailActivity detail = TestBackend.next(list, ParkDetailActivity.class);
        assertEquals("剩余" + (20 - taken) + "件", text(detail, R.id.leftTv));
        assertEquals("每次兑换扣除相应予快点，兑换后7个工作日内寄出。", text(detail, R.id.ruleTv));

        // 去兑换：空表单逐项提示，不发请求
        detail.findViewById(R.id.getBt).performClick();
        ExchangeParkActivity exchange = TestBackend.next(detail, ExchangeParkActivity.class);
        assertEquals("50", text(exchange, R.id.pointsTv));
        // Clears earlier toasts so the assertions below see only what this submit produced.
        ShadowToast.reset();
        exchange.findViewById(R.id.submitBt).performClick();
        for (String msg : new String[]{"收货人不能为空", "手机号码不能为空", "所在地区不能为空", "详细地址不能为空", "邮政编码不能为空"}) {
            assertTrue(msg, ShadowToast.showedToast(msg));
        }
        // Exactly five toasts means one per empty field and no other message, such as a reply from
        // the backend.
        assertEquals(5, ShadowToast.shownToastCount());

        // 填好后兑换：收件信息存到用户，扣 50 点
        fill(exchange, "张三", "13900001111", "北京市海淀区", "中关村大街1号", "100080");
        exchange.findViewById(R.id.submitBt).performClick();
        // The success toast comes after the backend call returns, so the test polls for it within
        // a 10000 bound instead of asserting at once.
        assertTrue(TestBackend.idleUntil(() -> "兑换成功".equals(ShadowToast.getTextOfLatestToast()), 10000));
        JsonObject saved = TestBackend.api("getUserInfo", "userId", me.getId()).getAsJsonObject();
        // A new user starts with 100 points, and this exchange takes 50, leaving 50.
        assertEquals(50, saved.get("points").getAsInt());
        assertEquals("张三", saved.get("consignee").getAsString());
        assertEquals("13900001111", saved.get("outphone").getAsString());
        assertEquals("北京市海淀区", saved.get("area").getAsString());
        assertEquals("中关村大街1号", saved.get("deliveraddress").getAsString());
        assertEquals("100080", saved.get("postcode").getAsString());

        // 予快园的兑换记录列出这一件
        list.findViewById(R.id.OneButton).performClick();
        GetParkListActivity records = TestBackend.next(list, GetParkListActivity.class);
        XListView recordList = records.findViewById(R.id.xList);
        assertTrue(TestBackend.idleUntil(() -> rowCount(recordList) == 1, 10000));
        assertEquals("共1件", text(records, R.id.countTv));
        View record = recordList.getAdapter().getView(recordList.getHeaderViewsCount(), null, recordList);
        assertEquals("环保购物袋", text(record, R.id.titleTv));
        assertEquals("50", text(record, R.id.pointsTv));
        assertEquals("张三", text(record, R.id.userNameTv));
        // In a record row, the area and the detailed address are joined with one space.
        assertEquals("北京市海淀区 中关村大街1号", text(record, R.id.addressTv));
    }

    /** 只空一项只提示那一项；点数不够时收件信息已保存、显示后台的提示、不扣点；再进表单带出已存的信息。 */
    @Test
    public void checksAndTooFewPoints() {
        TAppUser me = TestBackend.newUser();
        TestBackend.logIn(me);
        TAppParks cup = park(2);

        ExchangeParkActivity exchange = exchange(cup);
        fill(exchange, "李四", "13900002222", "上海市", "南京路2号", "");
        exchange.findViewById(R.id.submitBt).performClick();
        // exchange() reset the toasts, so a count of one means only the empty postcode was
        // reported.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("邮政编码不能为空", ShadowToast.getTextOfLatestToast());

        ((EditText) exchange.findViewById(R.id.postcodeEt)).setText("200000");
        exchange.findViewById(R.id.submitBt).performClick();
        // The refusal text comes from the backend's reply, so the test waits for it like any other
        // network result.
        assertTrue(TestBackend.idleUntil(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast()), 10000));
        JsonObject saved = TestBackend.api("getUserInfo", "userId", me.getId()).getAsJsonObject();
        // The points stay at the starting 100, yet the consignee is already stored: the recipient
        // data is saved even though the exchange was refused.
        assertEquals(100, saved.get("points").getAsInt());
        assertEquals("李四", saved.get("consignee").getAsString());

        ExchangeParkActivity again = exchange(cup);
        // A fresh form for the same park is prefilled from the stored user.
        assertEquals("李四", ((EditText) again.findViewById(R.id.consigeeEt)).getText().toString());
        assertEquals("200000", ((EditText) again.findViewById(R.id.postcodeEt)).getText().toString());

        // 没有兑换记录：后台答“暂无数据”
        GetParkListActivity records = Robolectric.buildActivity(GetParkListActivity.class).setup().get();
        assertTrue(TestBackend.idleUntil(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()), 10000));
        // rowCount returns 0 for a null adapter, so this holds whether or not the screen set an
        // adapter.
        assertEquals(0, rowCount(records.findViewById(R.id.xList)));
    }

    /**
     * Starts ExchangeParkActivity for one park, passed as the "parks" extra, after clearing
     * earlier toasts so callers can count only what the form shows.
     */
    private static ExchangeParkActivity exchange(TAppParks park) {
        ShadowToast.reset();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ExchangeParkActivity.class).putExtra("parks", park);
        return Robolectric.buildActivity(ExchangeParkActivity.class, intent).setup().get();
    }

    /**
     * Looks only at page 1 of getParkList and maps each element with Gson; an id that is not on
     * that page fails the test with an AssertionError instead of returning null.
     */
    private static TAppParks park(int id) {
        for (JsonElement one : TestBackend.api("getParkList", "page", 1).getAsJsonArray()) {
            TAppParks park = new Gson().fromJson(one, TAppParks.class);
            if (park.getId() == id) {
                return park;
            }
        }
        throw new AssertionError("no park " + id);
    }

    /**
     * Passing "" leaves a field empty, which is how the tests trigger one required-field check at
     * a time.
     */
    private static void fill(Activity activity, String consignee, String phone, String area, String address, String postcode) {
        ((EditText) activity.findViewById(R.id.consigeeEt)).setText(consignee);
        ((EditText) activity.findViewById(R.id.outphoneEt)).setText(phone);
        ((EditText) activity.findViewById(R.id.areaEt)).setText(area);
        ((EditText) activity.findViewById(R.id.detailEt)).setText(address);
        ((EditText) activity.findViewById(R.id.postcodeEt)).setText(postcode);
    }

    /**
     * Counts data rows only: an adapter of 4 views with 1 header and 1 footer gives 2.
     */
    private static int rowCount(XListView xList) {
        ListAdapter adapter = xList.getAdapter();
        return adapter == null ? 0 : adapter.getCount() - xList.getHeaderViewsCount() - xList.getFooterViewsCount();
    }
}
