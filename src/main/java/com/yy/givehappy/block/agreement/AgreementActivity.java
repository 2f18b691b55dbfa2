/*
 * Shows an agreement page as HTML in a WebView. A caller passes an integer type through start,
 * initData picks the title from that type, and getReleaseContent fetches the HTML for it. The
 * reply is unwrapped by ResponseTransformer and run on the base class's schedulers. Its
 * subscription goes into compositeDisposable, which onDestroy disposes so that a late reply no
 * longer reaches the destroyed screen.
 */
package com.yy.givehappy.block.agreement;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.yy.givehappy.R;
import com.yy.givehappy.network.NetWorkManager;
import com.yy.givehappy.network.exception.ApiException;
import com.yy.givehappy.network.response.ResponseTransformer;
import com.yy.givehappy.ui.BaseActivity;

import io.reactivex.disposables.Disposable;

public class AgreementActivity extends BaseActivity {

    private WebView contentTv;

    public static void start(Context context, Integer type) {
        Intent intent = new Intent(context, AgreementActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initView() {
        contentTv = findViewById(R.id.contentTv);
    }

    @Override
    public void setListener() {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.act_content);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        // A missing extra reads as 0, which shows an error toast and closes the screen before any
        // request is made; type 2 gets the privacy title and any other non-zero type gets the
        // usage title.
        int type = getIntent().getIntExtra("type", 0);
        if(type==0) {
            showMsg("获取失败");
            finish();
            return;
        } else {
            if(type==2) {
                setTitle("用户隐私协议");
            } else {
                setTitle("用户使用协议");
            }
        }
        showBack(true);
        getReleaseContent(type);
    }

    private void getReleaseContent(Integer type) {
        Disposable subscribe = NetWorkManager.getRequest().getReleaseContent(type)
                .compose(ResponseTransformer.handleResult())
                .compose(baseSchedulerProvider.applySchedulers())
                .subscribe(result -> {
                    // With a null base URL, relative links in the HTML have no page to resolve
                    // against; the string is loaded as UTF-8 text/html.
                    contentTv.loadDataWithBaseURL(null, result,"text/html", "UTF-8", null);
                }, throwable -> {
                    // ApiException carries text meant for display; any other throwable gets a
                    // fixed network message instead.
                    if (throwable instanceof ApiException) {
                        showMsg(((ApiException) throwable).getDisplayMessage());
                    } else {
                        showMsg("网络不给力");
                    }
                });
        compositeDisposable.add(subscribe);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        compositeDisposable.dispose();
    }
}
