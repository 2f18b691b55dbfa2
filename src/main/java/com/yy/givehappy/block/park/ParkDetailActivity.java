/*
 * Detail screen for a single TAppParks, which start passes as a Serializable extra under "park".
 * initData reads that object back and fills the image, title, points, time, content and rules. It
 * also shows the claimed/total count and the remaining count as HTML, with the numbers in red. The
 * button passes the same object on to ExchangeParkActivity. Any exception while filling the views
 * is caught and ignored, so the screen then shows only what was set before the failure.
 */
package com.yy.givehappy.block.park;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.yy.givehappy.R;
import com.yy.givehappy.bean.TAppParks;
import com.yy.givehappy.ui.BaseActivity;

public class ParkDetailActivity extends BaseActivity {
    /**
     * The key "park" must match the one initData reads with getSerializableExtra.
     */
    public static void start(Context context, TAppParks parks) {
        Intent intent = new Intent(context, ParkDetailActivity.class);
        intent.putExtra("park", parks);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.act_park_detail);
        super.onCreate(savedInstanceState);
    }

    private ImageView picIv;
    private TextView titleTv;
    private TextView pointsTv;
    private TextView timeTv;
    private TextView contentTv;
    private TextView ruleTv;
    private TextView getTv;
    private TextView leftTv;
    private Button getBt;
    private TAppParks parks;

    @Override
    public void initView() {
        picIv = (ImageView) findViewById(R.id.picIv);
        titleTv = (TextView) findViewById(R.id.titleTv);
        pointsTv = (TextView) findViewById(R.id.pointsTv);
        timeTv = (TextView) findViewById(R.id.timeTv);
        contentTv = (TextView) findViewById(R.id.contentTv);
        ruleTv = (TextView) findViewById(R.id.ruleTv);
        getTv = (TextView) findViewById(R.id.getTv);
        leftTv = (TextView) findViewById(R.id.leftTv);

        getBt = (Button) findViewById(R.id.getBt);
    }


    @Override
    public void initData() {
        try {
            parks = (TAppParks) getIntent().getSerializableExtra("park");
            // If the extra is missing, parks is null and this call throws. The catch below absorbs
            // the exception, so every field is left at its layout default.
            Glide.with(context).load(parks.getPic()).apply(new RequestOptions()
                    .error(R.mipmap.logo)).into(picIv);
            titleTv.setText(parks.getTitle());
            pointsTv.setText(parks.getPoints() + "予快点");
            timeTv.setText("发布于" + parks.getTime());
            contentTv.setText(parks.getContent());
            ruleTv.setText(parks.getRules());
            // Html.fromHtml turns the font tag into colored spans, so only the claimed/total
            // figure, e.g. "12/50", shows in red.
            String getStr = "已领取<font color=\"#ff0202\">" + parks.getGetnums() + "/" + parks.getNums() + "</font> 件";
            getTv.setText(Html.fromHtml(getStr));
            // Remaining is derived as nums minus getnums: 50 total with 12 claimed shows 38.
            String leftStr = "剩余<font color=\"#ff0202\">" + (parks.getNums() - parks.getGetnums()) + "</font>件";
            leftTv.setText(Html.fromHtml(leftStr));
        } catch (Exception e) {

        }
    }


    @Override
    public void setListener() {
        // The click passes whatever parks holds when the button is tapped.
        getBt.setOnClickListener(view -> ExchangeParkActivity.start(context, parks));
    }


    @Override
    public void initTitle() {
        setTitle("详情页");
        showBack(true);
    }
}
