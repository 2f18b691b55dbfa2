/*
 * Collects delivery details for exchanging one park item and then performs the exchange. The item
 * arrives as a serializable extra and its points are shown, and the five fields are prefilled from
 * the application's user. On submit all five must be non-empty. They are then written into the
 * application's user and sent by saveInfo, and exchangePark runs only after that save succeeds,
 * with one progress dialog covering both requests.
 */
package com.yy.givehappy.block.park;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.yy.givehappy.R;
import com.yy.givehappy.app.BaseApplication;
import com.yy.givehappy.bean.TAppParks;
import com.yy.givehappy.bean.TAppUser;
import com.yy.givehappy.network.NetWorkManager;
import com.yy.givehappy.network.exception.ApiException;
import com.yy.givehappy.network.response.ResponseTransformer;
import com.yy.givehappy.ui.BaseActivity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class ExchangeParkActivity extends BaseActivity {
    /**
     * parks must be Serializable, because initData reads it back with getSerializableExtra under
     * the same "parks" key.
     */
    public static void start(Context context, TAppParks parks) {
        Intent intent = new Intent(context, ExchangeParkActivity.class);
        intent.putExtra("parks",parks);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.act_exchange_park);
        super.onCreate(savedInstanceState);


    }
    private EditText consigeeEt;
    private EditText outphoneEt;
    private EditText areaEt;
    private EditText detailEt;
    private EditText postcodeEt;
    private Button submitBt;
    private TextView pointsTv;
    /**
     * Set in initData from the intent; submit reads its id.
     */
    private TAppParks parks;
    @Override
    public void initView() {
        consigeeEt=findViewById(R.id.consigeeEt);
        outphoneEt=findViewById(R.id.outphoneEt);
        areaEt=findViewById(R.id.areaEt);
        detailEt=findViewById(R.id.detailEt);
        postcodeEt=findViewById(R.id.postcodeEt);
        pointsTv=findViewById(R.id.pointsTv);
        submitBt=findViewById(R.id.submitBt);

    }

    @Override
    public void initData() {
        // Any exception here, such as one from a missing extra, is swallowed and ends the prefill
        // at the failing step, so later fields stay empty.
        try {
            parks =(TAppParks) getIntent().getSerializableExtra("parks");
            pointsTv.setText(parks.getPoints() +"");
            TAppUser user=BaseApplication.getInstance().getAppUser();
            // Only non-empty stored values are copied; otherwise the layout's own text stays.
            if (!TextUtils.isEmpty(user.getConsignee()))
                consigeeEt.setText(user.getConsignee());
            if (!TextUtils.isEmpty(user.getOutphone()))
                outphoneEt.setText(user.getOutphone());
            if (!TextUtils.isEmpty(user.getArea()))
                areaEt.setText(user.getArea());
            if (!TextUtils.isEmpty(user.getDeliveraddress()))
            detailEt.setText(user.getDeliveraddress());
            if (!TextUtils.isEmpty(user.getPostcode()))
                postcodeEt.setText(user.getPostcode());
        }catch (Exception e){

        }
    }

    @Override
    public void setListener() {
        submitBt.setOnClickListener(v->{
            // Writes go into the application's user itself, not a copy, so they remain even if the
            // save or the exchange fails. After validation all five fields are non-empty, so every
            // check below passes.
            if (checkDeliverInfo()){
                TAppUser user=BaseApplication.getInstance().getAppUser();
                showFrmDialog();
                if (!TextUtils.isEmpty(consigeeEt.getText().toString()))
                    user.setConsignee(consigeeEt.getText().toString());
                if (!TextUtils.isEmpty(outphoneEt.getText().toString()))
                    user.setOutphone(outphoneEt.getText().toString());
                if (!TextUtils.isEmpty(areaEt.getText().toString()))
                    user.setArea(areaEt.getText().toString());
                if (!TextUtils.isEmpty(detailEt.getText().toString()))
                    user.setDeliveraddress(detailEt.getText().toString());
                if (!TextUtils.isEmpty(postcodeEt.getText().toString()))
                    user.setPostcode(postcodeEt.getText().toString());
                // The exchange runs only from saveInfo's success callback.
                saveInfo(user.getId(),user.getArea(),user.getDeliveraddress(),
                        user.getOutphone(),user.getConsignee(),user.getPostcode(),
                        parks.getId());
            }
        });
    }

    @Override
    public void initTitle() {
        setTitle("收件人信息");
        showBack(true);
    }

    /**
     * Every field is checked without stopping at the first, so each empty field shows its own
     * message. For example, an empty consignee and an empty postcode give two messages and false.
     */
    private boolean checkDeliverInfo(){
        boolean valid = true;
        if (TextUtils.isEmpty(consigeeEt.getText().toString())){
            showMsg("收货人不能为空");
            valid =false;
        }

        if (TextUtils.isEmpty(outphoneEt.getText().toString())){
            showMsg("手机号码不能为空");
            valid =false;
        }
        if (TextUtils.isEmpty(areaEt.getText().toString())){
            showMsg("所在地区不能为空");
            valid =false;
        }
        if (TextUtils.isEmpty(detailEt.getText().toString())){
            showMsg("详细地址不能为空");
            valid =false;
        }
        if (TextUtils.isEmpty(postcodeEt.getText().toString())){
            showMsg("邮政编码不能为空");
            valid = false;
        }


        return valid;
    }
    /**
     * Fills only the delivery slots of editUserInfo and leaves every other slot null. On success
     * the dialog stays up and exchangePark is called. On failure the dialog is dismissed and no
     * exchange is attempted.
     */
    private void saveInfo(Integer userid, String area, String deliveraddress, String outphone, String consignee, String postcode,Integer parksId){
        Disposable disposable= NetWorkManager.getRequest().editUserInfo(userid,null,null,null,
                null,null,null,null,
                null,area,deliveraddress,outphone,consignee,postcode,null)
                .compose(ResponseTransformer.handleResult())
                .compose(baseSchedulerProvider.applySchedulers())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String result) throws Exception {
                        exchangePark(userid,parksId);

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        DialogFrmDismiss();
                        if (e instanceof ApiException) {
                            showMsg(((ApiException) e).getDisplayMessage());
                        } else {
                            showMsg("网络不给力");
                        }

                    }
                });
        compositeDisposable.add(disposable);

    }
    private void exchangePark(Integer userid,Integer parksId){
        // exchangePark takes the item id first and the user id second, the reverse of this
        // method's parameters.
        Disposable disposable= NetWorkManager.getRequest().exchangePark(parksId,userid)
                .compose(ResponseTransformer.handleResult())
                .compose(baseSchedulerProvider.applySchedulers())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String result) throws Exception {
                        // The screen stays open after success; only a message is shown.
                        DialogFrmDismiss();
                        showMsg("兑换成功");

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        DialogFrmDismiss();
                        if (e instanceof ApiException) {
                            showMsg(((ApiException) e).getDisplayMessage());
                        } else {
                            showMsg("网络不给力");
                        }

                    }
                });
        compositeDisposable.add(disposable);

    }
}
