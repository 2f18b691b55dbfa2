/*
 * Daily sign-in screen for the user whose id comes in as an Intent extra. initData fetches sign-in
 * status only when userId is positive, and handleData shows the score, enables or disables the
 * sign button and marks the streak days. Tapping the sign button calls sign, which marks the
 * screen as signed at once, fills the day icons from the returned count and then fetches the
 * status again. The points field holds the last loaded score, and the history screen receives it
 * along with userId. Both requests go into the base class's compositeDisposable and dismiss the
 * loading dialog on success or failure.
 */
package com.yy.givehappy.block.points;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yy.givehappy.R;
import com.yy.givehappy.bean.SignInfo;
import com.yy.givehappy.network.NetWorkManager;
import com.yy.givehappy.network.exception.ApiException;
import com.yy.givehappy.network.response.ResponseTransformer;
import com.yy.givehappy.ui.BaseActivity;

import io.reactivex.disposables.Disposable;

/**
 * function: 每日签到
 */

public class PointsActivity extends BaseActivity implements View.OnClickListener {
    private Button    OneButton;
    private RelativeLayout    rightOneLayout;
    private TextView    pointsTv;
    private TextView signTv;
    private TextView daysTv;
    private ImageView signStatus1Tv;
    private ImageView signStatus2Tv;
    private ImageView signStatus3Tv;
    private ImageView signStatus4Tv;
    private ImageView signStatus5Tv;
    private ImageView signStatus6Tv;
    private ImageView signStatus7Tv;
    /**
     * Set from the Intent in initData and reused by both requests and the history screen.
     */
    private Integer userId;
    /**
     * Stays null until signInfo succeeds, so opening the history before that passes null.
     */
    private Integer points;

    private TextView wordTv;
    public static void start(Context context,Integer userId) {

        Intent intent = new Intent(context, PointsActivity.class);
        intent.putExtra("userId",userId);

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle saveInstantState) {
        setContentView(R.layout.act_points);
        super.onCreate(saveInstantState);
    }

    @Override
    public void initView() {
        OneButton= (Button) findViewById(R.id.OneButton);
        rightOneLayout= (RelativeLayout) findViewById(R.id.rightOneLayout);
        pointsTv= (TextView) findViewById(R.id.pointsTv);
        signTv= (TextView) findViewById(R.id.signTv);
        daysTv = (TextView) findViewById(R.id.daysTv);
        signStatus1Tv= (ImageView) findViewById(R.id.signStatus1Tv);
        signStatus2Tv= (ImageView) findViewById(R.id.signStatus2Tv);
        signStatus3Tv= (ImageView) findViewById(R.id.signStatus3Tv);
        signStatus4Tv= (ImageView) findViewById(R.id.signStatus4Tv);
        signStatus5Tv= (ImageView) findViewById(R.id.signStatus5Tv);
        signStatus6Tv= (ImageView) findViewById(R.id.signStatus6Tv);
        signStatus7Tv= (ImageView) findViewById(R.id.signStatus7Tv);
        wordTv= (TextView) findViewById(R.id.wordTv);

    }

    @Override
    public void initData() {
        // getIntExtra returns 0 when the extra is absent, and that value fails the check below, so
        // no status request is made.
        userId=getIntent().getIntExtra("userId",0);
        if(userId>0){
            showFrmDialog();
            signInfo(userId);
        }

        // The rules text is set whether or not the status request runs.
        wordTv.setText(Html.fromHtml("每日签到可获得10个予快点。连续签到7天，可获得<font color=\"#FF0202\">30个予快点</font>哦。"));
    }


    @Override
    public void setListener() {
        OneButton.setOnClickListener(this);
        rightOneLayout.setOnClickListener(this);
        signTv.setOnClickListener(this);
    }

    @Override
    public void initTitle() {
        setTitle("每日签到");
        showBack(true);
    }

    private void handleData(SignInfo info){
        // The score is shown and also kept in points for the history screen.
        pointsTv.setText(info.getScore()+"");
        points=info.getScore();
        if(info.getSignStatus()){
            signTv.setText("已签到");
            signTv.setEnabled(false);
        }else{
            signTv.setText("立即签到");
            signTv.setEnabled(true);
        }
        // A null day count shows "0天" and leaves the day icons as they are.
        if(info.getDays()!=null){
            daysTv.setText(info.getDays()+"天");
            setDays(info.getDays());
        }else{
            daysTv.setText("0天");

        }
    }

    /**
     * Marks the first min(days, 7) day icons as signed: 3 marks icons 1 to 3, and 10 marks all
     * seven. Zero or a negative count marks none. The method only sets icons to signed and never
     * resets them, so a smaller count leaves icons marked by an earlier call in place.
     */
    private void setDays(Integer days){
        if(days==1){
            signStatus1Tv.setImageResource(R.mipmap.sign_ed);
        }
        if(days==2){
            signStatus1Tv.setImageResource(R.mipmap.sign_ed);
            signStatus2Tv.setImageResource(R.mipmap.sign_ed);
        }
        if(days==3){
            signStatus1Tv.setImageResource(R.mipmap.sign_ed);
            signStatus2Tv.setImageResource(R.mipmap.sign_ed);
            signStatus3Tv.setImageResource(R.mipmap.sign_ed);
        }
        if(days==4){
            signStatus1Tv.setImageResource(R.mipmap.sign_ed);
            signStatus2Tv.setImageResource(R.mipmap.sign_ed);
            signStatus3Tv.setImageResource(R.mipmap.sign_ed);
            signStatus4Tv.setImageResource(R.mipmap.sign_ed);
        }
        if(days==5){
            signStatus1Tv.setImageResource(R.mipmap.sign_ed);
            signStatus2Tv.setImageResource(R.mipmap.sign_ed);
            signStatus3Tv.setImageResource(R.mipmap.sign_ed);
            signStatus4Tv.setImageResource(R.mipmap.sign_ed);
            signStatus5Tv.setImageResource(R.mipmap.sign_ed);
        }
        if(days==6){
            signStatus1Tv.setImageResource(R.mipmap.sign_ed);
            signStatus2Tv.setImageResource(R.mipmap.sign_ed);
            signStatus3Tv.setImageResource(R.mipmap.sign_ed);
            signStatus4Tv.setImageResource(R.mipmap.sign_ed);
            signStatus5Tv.setImageResource(R.mipmap.sign_ed);
            signStatus6Tv.setImageResource(R.mipmap.sign_ed);
        }
        if(days>=7){
            signStatus1Tv.setImageResource(R.mipmap.sign_ed);
            signStatus2Tv.setImageResource(R.mipmap.sign_ed);
            signStatus3Tv.setImageResource(R.mipmap.sign_ed);
            signStatus4Tv.setImageResource(R.mipmap.sign_ed);
            signStatus5Tv.setImageResource(R.mipmap.sign_ed);
            signStatus6Tv.setImageResource(R.mipmap.sign_ed);
            signStatus7Tv.setImageResource(R.mipmap.sign_ed);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The button and the layout fall through to the same case, so both open the points
            // history.
            case R.id.OneButton:
            case R.id.rightOneLayout:
                PointsHisActivity.start(this,userId,points);
                break;
            case R.id.signTv:
                // The sign request uses whatever userId holds, because the positive check exists
                // only in initData.
                showFrmDialog();
                sign(userId);
                break;
            default:
                break;
        }

    }


    /**
     * 签到状态获取
     */
    private void signInfo(Integer userId){
        Disposable disposable = NetWorkManager.getRequest()
                .signInfo(userId)
                .compose(ResponseTransformer.handleResult())
                .compose(baseSchedulerProvider.applySchedulers())
                .subscribe(info -> {
                    DialogFrmDismiss();
                    handleData(info);
                }, error -> {
                    DialogFrmDismiss();
                    if(error instanceof ApiException){
                        showMsg(((ApiException) error).getDisplayMessage());
                    }else{
                        showMsg("网络不给力");
                    }

                });
        compositeDisposable.add(disposable);
    }


    /**
     * 签到
     */
    private void sign(final Integer userId){
        Disposable disposable = NetWorkManager.getRequest()
                .sign(userId)
                .compose(ResponseTransformer.handleResult())
                .compose(baseSchedulerProvider.applySchedulers())
                .subscribe(days -> {
                    DialogFrmDismiss();
                    showMsg("签到成功");
                    // The button is disabled right away so it can't be tapped again before the
                    // refreshed status arrives.
                    signTv.setText("已签到");
                    signTv.setEnabled(false);
                    setDays(days);
                    // The status is fetched again to refresh the score and the day count. No
                    // loading dialog is shown for this second request.
                    signInfo(userId);
                }, error -> {
                    DialogFrmDismiss();
                    if(error instanceof ApiException){
                        showMsg(((ApiException) error).getDisplayMessage());
                    }else{
                        showMsg("网络不给力");
                    }

                });
        compositeDisposable.add(disposable);
    }
}
