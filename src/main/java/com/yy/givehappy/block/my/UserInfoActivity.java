/*
 * Shows and edits the signed-in user's profile. initData fetches the user from the server, keeps
 * it in the application and in shared preferences, and fills the form through refresh. Gender and
 * birthday come back through the action sheet and date dialog callbacks, and a picked head picture
 * comes back through onActivityResult. A picked picture is previewed, uploaded, written into the
 * application's user and saved at once, while the submit button saves the other fields from a
 * copy. The static self points at the live instance between onCreate and onDestroy.
 */
package com.yy.givehappy.block.my;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.wildma.pictureselector.PictureSelector;
import com.yy.givehappy.R;
import com.yy.givehappy.app.BaseApplication;
import com.yy.givehappy.bean.TAppUser;
import com.yy.givehappy.dialog.RegisterDialog;
import com.yy.givehappy.network.NetWorkManager;
import com.yy.givehappy.network.exception.ApiException;
import com.yy.givehappy.network.response.ResponseTransformer;
import com.yy.givehappy.ui.BaseActivity;
import com.yy.givehappy.util.CommonUtils;
import com.yy.givehappy.util.DialogUtil;
import com.yy.givehappy.util.SharedPreferencesUtil;
import com.yy.givehappy.util.TimeUtil;
import com.yy.givehappy.widget.ASGender;
import com.yy.givehappy.widget.OnActionSheetListener;
import com.yy.givehappy.widget.OnClickCallBackListener;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.ByteArrayOutputStream;

public class UserInfoActivity extends BaseActivity implements DialogInterface.OnCancelListener, OnActionSheetListener.OnActionSheetSelected, OnClickCallBackListener {

    /**
     * Set in onCreate and cleared in onDestroy, so it is null whenever no instance is alive and
     * callers must check it.
     */
    public static UserInfoActivity self;
    public static void start(Context context) {
        Intent intent = new Intent(context, UserInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.act_user_info);
        super.onCreate(savedInstanceState);
        self = this;

    }

    @Override
    public void initData() {
        // Starts the profile fetch, then, without waiting for it, shows the registration dialog
        // when the application's user is flagged as new.
        getUserInfo(BaseApplication.getInstance().getAppUser().getId());
        if (app.getAppUser()!=null&&app.getAppUser().getNewUser()){
            showDialog();
        }

    }
    /**
     * Fetches the profile for userid. On success the result becomes the application's user, is
     * saved as JSON through SharedPreferencesUtil with "user" as both name arguments, and is drawn
     * by refresh. On failure only a message is shown: an ApiException's display message, or a
     * generic network message for any other error.
     */
    private void getUserInfo(Integer userid){
        Disposable disposable= NetWorkManager.getRequest().getUserInfo(userid)
                .compose(ResponseTransformer.handleResult())
                .compose(baseSchedulerProvider.applySchedulers())
                .subscribe(new Consumer<TAppUser>() {
                    @Override
                    public void accept(TAppUser result) throws Exception {

                        BaseApplication.getInstance().setUser(result);

                        SharedPreferencesUtil.savePreferences(UserInfoActivity.this, "user","user",new Gson().toJson(result));

                        refresh(BaseApplication.getInstance().getAppUser());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {

                        if (e instanceof ApiException) {
                            showMsg(((ApiException) e).getDisplayMessage());
                        } else {
                            showMsg("网络不给力");
                        }

                    }
                });
        compositeDisposable.add(disposable);
    }
    /**
     * Fills the form from result. A null head picture keeps whatever headIv already shows; a
     * failed load shows default_head, and the picture is cropped to a circle.
     */
    public void refresh(TAppUser result){
        if (result.getHeadpic()!=null){
            Glide.with(this)
                    .load(result.getHeadpic())
                    .apply(new RequestOptions().error(R.mipmap.default_head))
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(headIv);
        }
        // The field is replaced even when null, so saveInfo later sends the server's value unless
        // the gender sheet changes it.
        gender=result.getGender();
        nicknameEt.setText(result.getNickname());
        ageEt.setText(result.getAge());
        if (result.getGender()!=null){
            // Gender 1 reads as male and any other non-null value as female; null leaves the label
            // as it was.
            genderTv.setText(result.getGender().equals(1)?"男":"女");
        }

        birthTv.setText(result.getBirthday());

        // Contact line example: wechat "abc" with an empty mobile gives "  微信:abc". Both present
        // give the wechat part and then the mobile part, each led by two spaces. Both empty give
        // the prompt text instead.
        String contact="";
        if (TextUtils.isEmpty(result.getWechat())&&TextUtils.isEmpty(result.getMobile())){
            contact+="请输入";

        }else {
            if (!TextUtils.isEmpty(result.getWechat())){
                contact+="  微信:"+result.getWechat();
            }
            if (!TextUtils.isEmpty(result.getMobile())){
                contact+="  联系电话:"+result.getMobile();
            }
        }

        extraTv.setText(contact);
        // A null delivery address leaves the label as it was.
        if (result.getDeliveraddress()!=null)
            deliverInfoTv.setText(result.getDeliveraddress());
    }

    @Override
    public void setListener() {
        genderTv.setOnClickListener(v->{
            // This activity is both the cancel listener and the selection listener; the chosen
            // button arrives in onClick.
            new ASGender().showSheet(this,this,this);
        });
        birthTv.setOnClickListener(v->{
            // The chosen date comes back through onClickCallBack.
            DialogUtil.showYearMonthDayDialog(this,0,"取消", "确定", this, TimeUtil.getInstance().getCurrentYear());
        });
        headIv.setOnClickListener(v->{
           // Request code 21 must match the case in onActivityResult, which hands the returned
           // Intent to setPic.
           PictureSelector.create(UserInfoActivity.this, 21)
                   .selectPicture(true,550,550,1,1);

        });
        extraTv.setOnClickListener(v->{
            ExtraActivity.start(UserInfoActivity.this);
        });
        deliverInfoTv.setOnClickListener(v->{
            DeliverActivity.start(UserInfoActivity.this);
        });

        submitBt.setOnClickListener(v->{
                saveInfo();

        });
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        super.onActivityResult(requestCode, resultCode, result);
        // Only the picture selector's code 21 is handled, and a null Intent is ignored.
        switch (requestCode) {
            // picture selector request
            case 21:
                if (result!=null){
                    setPic(result);
                }

                break;

        }
    }
    @Override
    public void initTitle() {
        setTitle("个人信息");
        showBack(true);
    }

    private TextView genderTv;
    private TextView birthTv;
    private ImageView headIv;
    private EditText nicknameEt;
    private EditText ageEt;
    private TextView extraTv;
    private Button submitBt;
    private TextView deliverInfoTv;
    @Override
    public void initView() {
        genderTv=findViewById(R.id.genderTv);
        birthTv=findViewById(R.id.birthTv);
        headIv=findViewById(R.id.headIv);
        nicknameEt=findViewById(R.id.nicknameEt);
        ageEt=findViewById(R.id.ageEt);
        birthTv=findViewById(R.id.birthTv);
        extraTv=findViewById(R.id.extraTv);
        submitBt=findViewById(R.id.submitBt);
        deliverInfoTv=findViewById(R.id.deliverInfoTv);
    }
    /**
     * Edits a copy of the application's user, which replaces it only once the server has saved it.
     * Nickname and age are always overwritten, even when empty. Birthday is only overwritten when
     * one is shown.
     */
    private void saveInfo(){
        // The progress dialog shown here is dismissed by the save callbacks on either outcome.
        showFrmDialog();
        // The copy is made by a Gson round trip, so only the fields Gson serializes for TAppUser
        // carry into it.
        TAppUser user = new Gson().fromJson(new Gson().toJson(BaseApplication.getInstance().getAppUser()), TAppUser.class);
        if (!TextUtils.isEmpty(headPic))
            user.setHeadpic(headPic);
        user.setNickname(nicknameEt.getText().toString());
        user.setAge(ageEt.getText().toString());
        // Sends the gender set by refresh or by the sheet: 1 or 2, or null if neither supplied
        // one.
        user.setGender(gender);
        if (!TextUtils.isEmpty(birthTv.getText().toString()))
            user.setBirthday(birthTv.getText().toString());

        // user.getHeadpic() already holds any uploaded picture, because uploadPic writes it into
        // the application's user, which this is a copy of.
        saveInfo(user.getId(),user.getNickname(),user.getHeadpic(),user.getGender(),
                user.getBirthday(),user.getMobile(),user.getWechat(),user.getAge(),
                user);

    }

    /**
     * Gender code sent on save: 1 for male and 2 for female, as written by onClick and matched by
     * refresh's label; null when unknown.
     */
    private Integer gender;
    /**
     * Sends the given profile fields, with null in every slot this screen does not fill, including
     * the five delivery slots that ExchangeParkActivity fills in the same call. On success user
     * becomes the application's user; shared preferences are not rewritten here. Both outcomes
     * dismiss the progress dialog.
     */
    private void saveInfo(Integer userid, String nickname, String headpic, Integer gender, String birthday, String mobile, String wechat, String age,TAppUser user) {
        Disposable disposable= NetWorkManager.getRequest().editUserInfo(userid,nickname,headpic,gender,
                birthday,mobile,wechat,null,null,null,null,null,null,null,age)
                .compose(ResponseTransformer.handleResult())
                .compose(baseSchedulerProvider.applySchedulers())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String result) throws Exception {
                        showMsg("保存成功");
                        BaseApplication.getInstance().setUser(user);
                        DialogFrmDismiss();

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

    @Override
    public void onCancel(DialogInterface dialog) {

    }

    @Override
    public void onClick(int whichButton) {
        // Sheet button 0 means male (code 1) and button 1 means female (code 2); any other index
        // changes nothing.
        if (whichButton==0){
            genderTv.setText("男");
            gender=1;
        }else if (whichButton==1){
            genderTv.setText("女");
            gender=2;
        }

    }

    @Override
    public void onClickCallBack(Bundle bundle) {
        if(bundle!=null){

            // The dialog returns the picked date as a string under "baseInfo"; saveInfo sends this
            // label's text as the birthday.
            birthTv.setText(bundle.getString("baseInfo"));
        }
    }
    /**
     * Read only by saveInfo, where an empty value leaves the copy's picture unchanged.
     */
    private String headPic="";
    /**
     * Previews the picked file at once and then uploads it. The preview bytes are a PNG
     * re-encoding of the decoded bitmap, and the upload decodes the file a second time to build
     * its base64 string.
     */
    private void setPic(Intent result){
        String pathName=result.getStringExtra("image_Path");
        Bitmap bitmap=BitmapFactory.decodeFile(pathName);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        Glide.with(this)
                .load(baos.toByteArray())
                .apply(new RequestOptions().error(R.mipmap.default_head))
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(headIv);
        // The type is the text after the last dot, so "/a/b/head.jpg" gives "jpg". A path with no
        // dot makes lastIndexOf return -1, so the whole path is sent.
        String prefix=pathName.substring(pathName.lastIndexOf(".")+1);
        String base64=CommonUtils.bitmapToBase64(BitmapFactory.decodeFile(pathName));
        // uploadPic's callbacks dismiss this dialog.
        showFrmDialog();
        uploadPic(base64,prefix);
    }
    /**
     * On success the returned address goes straight into the application's user and MyFrm is
     * refilled if it is alive. The picture is then saved on its own through saveInfo, with every
     * other field null and the application's user itself as the object that call re-sets on
     * success. A failed upload leaves the user unchanged.
     */
    private void uploadPic(String base64,String prefix){
        Disposable disposable= NetWorkManager.getRequest().uploadPic(base64,prefix)
                .compose(ResponseTransformer.handleResult())
                .compose(baseSchedulerProvider.applySchedulers())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String result) throws Exception {
                        DialogFrmDismiss();

                        BaseApplication.getInstance().getAppUser().setHeadpic(result);
                        if(MyFrm.self!=null)
                            MyFrm.self.fill(BaseApplication.getInstance().getAppUser());
                        TAppUser user=BaseApplication.getInstance().getAppUser();
                        saveInfo(user.getId(),null,user.getHeadpic(),null,null,null,null,null,user);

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
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared so that the static reference does not keep a destroyed activity.
        self=null;
    }
    public void showDialog(){
        // Flushing pending transactions first lets isAdded see an add that is still queued.
        getSupportFragmentManager().executePendingTransactions();
        if(!RegisterDialog.newIns().isAdded()){
            FragmentTransaction ft= getSupportFragmentManager().beginTransaction();
            // Not cancelable, so back presses and outside touches do not dismiss it.
            RegisterDialog.newIns().setCancelable(false);
            ft.add(RegisterDialog.newIns(),"reg");
            // commitAllowingStateLoss does not throw if the activity's state has already been
            // saved.
            ft.commitAllowingStateLoss();
            ft.show(RegisterDialog.newIns());
        }

    }
}
