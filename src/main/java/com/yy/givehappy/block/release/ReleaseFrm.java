/*
 * Collects a give-away or lending listing and posts it to the server, then resets the form. The
 * listing kind is held in type and goodsType, which the radio buttons and tag labels always set as
 * a pair. The submit button goes through checkLocation, and the success callback registered in
 * setListener validates the fields in a fixed order before calling release. A picture goes through
 * choosePicture, onActivityResult (request 21) and setPic, then uploads as base64, and the
 * server's reply is kept in pic. Location fixes arrive in onLocation and are stored on the
 * application object, where the submit check reads them.
 */
package com.yy.givehappy.block.release;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.SoundPool;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.baidu.location.BDLocation;
import com.wildma.pictureselector.PictureSelector;
import com.yy.givehappy.R;
import com.yy.givehappy.app.BaseApplication;
import com.yy.givehappy.bean.AnswerRange;
import com.yy.givehappy.block.category.CategoryActivity;
import com.yy.givehappy.block.home.GivenOrBorrowFrm;
import com.yy.givehappy.dialog.ReleaseDialog;
import com.yy.givehappy.network.NetWorkManager;
import com.yy.givehappy.network.exception.ApiException;
import com.yy.givehappy.network.response.ResponseTransformer;
import com.yy.givehappy.ui.BaseFragment;
import com.yy.givehappy.util.CommonUtils;
import com.yy.givehappy.util.LocationUtil;
import com.yy.givehappy.util.Utils;
import com.yy.givehappy.widget.FillBlankView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class ReleaseFrm extends BaseFragment implements LocationUtil.LocationListener {

    private EditText urlEt;
    private EditText titleEt;
    private EditText contentEt;
    private EditText daysEt;
    /**
     * Cleared in onDestroy only while it still refers to this instance, so destroying an older
     * instance does not wipe a newer one's reference.
     */
    public static ReleaseFrm self;
    //1：赠送，2：借出
    private Integer type = 1;
    //1：虚拟物品，2：实体物品
    private Integer goodsType = 2;
    /**
     * Holds the value returned by a successful upload, not a local path; it is sent as is with the
     * release.
     */
    private String pic;
    private ImageView uploadIv;
    private FillBlankView fbvContent;
    private Button submitBt;
    private RadioButton rdoOne;
    private RadioButton rdoTwo;
    private RadioButton rdoThree;
    private TextView picTv;
    private ImageView closeIv;
    /**
     * Null until a category is chosen; the submit check rejects both null and 0.
     */
    private Integer categroyId;
    private TextView categoryNameTV;
    private TextView tagTv;
    private TextView tagTv2;
    private RelativeLayout uploadRl;
    /**
     * Created in initSound and released in onDestroy; soundID is the sample loaded into it.
     */
    private SoundPool soundPool;
    private int soundID;


    @Override
    public void initTitle() {

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frm_release, null);
        // Set on every view creation, so the static reference points to the latest instance;
        // onDestroy clears it.
        self = this;
        // Paired with unregister in onDestroy, so location callbacks stop once the fragment is
        // gone.
        LocationUtil.getInstance().register(this);
        // initView must run before initData and setListener, because both use the views it looks
        // up.
        initView(view);
        initData();
        setListener();
        return view;
    }

    @Override
    public void initData() {
        List<AnswerRange> fill = new ArrayList<>();
        // Counting characters, the text holds "___" at indexes 28, 29 and 30, and index 31 is the
        // final 天, so this range marks the blank the user fills.
        fill.add(new AnswerRange(28, 31));
        String content = "借出实物给需要的人，获得30个予快点数每次最长借出天数：___天";
        fbvContent.setData(content, fill);
    }


    @Override
    public void initView(View view) {
        setTitle("发布", view);
        categoryNameTV = view.findViewById(R.id.categoryNameTV);
        uploadIv = view.findViewById(R.id.uploadIv);
        fbvContent = view.findViewById(R.id.fbvContent);
        submitBt = view.findViewById(R.id.submitBt);
        rdoOne = view.findViewById(R.id.rdoOne);
        rdoTwo = view.findViewById(R.id.rdoTwo);
        rdoThree = view.findViewById(R.id.rdoThree);
        urlEt = view.findViewById(R.id.urlEt);
        titleEt = view.findViewById(R.id.titleEt);
        contentEt = view.findViewById(R.id.contentEt);
        daysEt = view.findViewById(R.id.daysEt);
        picTv = view.findViewById(R.id.picTv);
        closeIv = view.findViewById(R.id.closeIv);
        tagTv = view.findViewById(R.id.tagTv);
        tagTv2 = view.findViewById(R.id.tagTv2);
        uploadRl = view.findViewById(R.id.uploadRl);
        // Results come back through onLocation, so the coordinates may still be unset when the
        // user first submits.
        LocationUtil.getInstance().requestLocation();
        initSound();
    }

    private void choosePicture() {
        // Request code 21 is the one onActivityResult checks for. The arguments ask for a crop of
        // 550 by 550 at a 1:1 ratio.
        PictureSelector
                .create(this, 21)
                .selectPicture(true, 550, 550, 1, 1);
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // Only a permanent denial leads anywhere: the user is sent to the app's settings screen.
        // Any other denial is silently ignored.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle("提示")
                    .setRationale("予快是社区邻居间的物品共享平台，需要获取位置，是否同意？")
                    .setPositiveButton("是")
                    .setNegativeButton("否")
                    .build()
                    .show();
        }
    }

    @Override
    public void setListener() {
        setPermissionSuccessCallBack(() -> {
            // Checks run in order and stop at the first failure, with a toast. For example,
            // lending (type 2, goodsType 2) skips the link check but needs a location and a day
            // count.
            if (Utils.isFastClick())
                return;
            // The user type sent is always 1.
            Integer userType = 1;
            Integer userId = BaseApplication.getInstance().getAppUser().getId();
            String link = "";
            //虚拟服务需要输入链接
            if (goodsType == 1 && type == 1) {
                if (TextUtils.isEmpty(urlEt.getText().toString())) {
                    showToast("请输入链接地址");
                    return;
                }
                link = urlEt.getText().toString();
            }
            String title = "";
            if (!TextUtils.isEmpty(titleEt.getText().toString())) {
                title = titleEt.getText().toString();
            } else {
                showToast("请输入标题");
                return;
            }
            String content = "";
            if (!TextUtils.isEmpty(contentEt.getText().toString())) {
                content = contentEt.getText().toString();
            } else {
                showToast("请输入详情介绍");
                return;
            }
            if (categroyId == null || categroyId == 0) {
                showToast("请选择分类");
                return;
            }

            Double lat = BaseApplication.getInstance().getLat();
            Double lon = BaseApplication.getInstance().getLon();
            //实体物品（goodsType 为 2）需要位置
            if (goodsType == 2) {
                // A coordinate of 0 is treated the same as no fix yet.
                if (lat == null || lon == null || lat == 0 || lon == 0) {
                    showToast("正在获取位置中...,请稍候发布");
                    return;
                }
            }
            // Stays null unless the listing is a loan.
            Integer days = null;
            if (type == 2) {
                if (TextUtils.isEmpty(daysEt.getText().toString())) {
                    showToast("请输入正确的天数");
                    return;
                }
                days = Integer.parseInt(daysEt.getText().toString());
            }
            release(userType, userId, type, goodsType, pic, link, title, content, categroyId, lat, lon, days);
        });

        categoryNameTV.setOnClickListener(view -> {
            CategoryActivity.start(getActivity(), 1);
        });
        uploadRl.setOnClickListener(view -> choosePicture());

        submitBt.setOnClickListener(view -> {
            // A user who is not logged in never reaches the location check or the release.
            if (isShowLogin())
                return;
            checkLocation("REL");
        });

        // The three valid pairs are give physical (1, 2) from rdoOne, give virtual (1, 1) from
        // rdoTwo and lend physical (2, 2) from rdoThree. This label sets the same pair as rdoOne,
        // and each handler unchecks the other two buttons itself.
        tagTv.setOnClickListener(view -> {
            rdoOne.setChecked(true);
            rdoTwo.setChecked(false);
            rdoThree.setChecked(false);
            type = 1;
            goodsType = 2;
        });

        rdoOne.setOnClickListener(view -> {
            rdoOne.setChecked(true);
            rdoTwo.setChecked(false);
            rdoThree.setChecked(false);
            type = 1;
            goodsType = 2;
        });
        rdoTwo.setOnClickListener(view -> {
            rdoTwo.setChecked(true);
            rdoOne.setChecked(false);
            rdoThree.setChecked(false);
            type = 1;
            goodsType = 1;
        });

        // This label mirrors rdoThree and selects lending a physical item.
        tagTv2.setOnClickListener(view -> {
            rdoThree.setChecked(true);
            rdoOne.setChecked(false);
            rdoTwo.setChecked(false);
            type = 2;
            goodsType = 2;
        });

        rdoThree.setOnClickListener(view -> {
            rdoThree.setChecked(true);
            rdoOne.setChecked(false);
            rdoTwo.setChecked(false);
            type = 2;
            goodsType = 2;
        });

        // Resets the preview and drops the uploaded picture, as reset() does.
        closeIv.setOnClickListener(view -> {
            uploadIv.setImageResource(R.mipmap.camera);
            pic = "";
            picTv.setVisibility(View.VISIBLE);
            closeIv.setVisibility(View.GONE);
        });
    }


    public void setPic(Intent data) {
        picTv.setVisibility(View.GONE);
        // The picture is decoded twice from this path: once for the preview and once to encode for
        // upload.
        String picturePath = data.getStringExtra("image_Path");
        uploadIv.setImageBitmap(BitmapFactory.decodeFile(picturePath));
        closeIv.setVisibility(View.VISIBLE);
        // Takes the text after the last dot, so "/a/b.jpg" gives "jpg". A path with no dot yields
        // the whole path.
        String suffix = picturePath.substring(picturePath.lastIndexOf(".") + 1);
        String base64String = CommonUtils.bitmapToBase64(BitmapFactory.decodeFile(picturePath));
        // The progress dialog shown here is dismissed in both callbacks of uploadPic.
        showFrmDialog();
        uploadPic(base64String, suffix);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled selection delivers null data and is ignored.
        if (requestCode == 21) {
            //上传图片
            if (data != null) {
                setPic(data);
            }
        }
    }

    /**
     * The id is checked on submit, and the name replaces the label until reset restores the
     * placeholder.
     */
    public void setCategory(String name, Integer id) {
        categroyId = id;
        categoryNameTV.setText(name);
    }

    //发布/发送赠送\借出
    private void release(Integer userType, Integer userId, Integer type, Integer goodsType, String pic, String link, String title, String content, Integer categoryId, Double lat, Double lon, Integer days) {
        Log.d("ReleaseFrm", "userType=" + userType + "userId=" + userId + "type=" + type + "goodsType=" + goodsType + "pic=" + pic + "link=" + link + "title=" + title + "content=" + content + "categoryId=" + categoryId + "lat=" + lat + "lon=" + lon + "days=" + days);
        // On success the dialog is closed, the success dialog is shown and the form is reset. A
        // failure shows the server's message for an ApiException and a generic network toast
        // otherwise. The subscription joins compositeDisposable so onDestroy can cancel it.
        Disposable disposable = NetWorkManager.getRequest().releaseGivenOrBorrow(userType, userId, type, goodsType, pic, link, title, content, categoryId, lat, lon, days)
                .compose(ResponseTransformer.handleResult())
                .compose(baseSchedulerProvider.applySchedulers())
                .subscribe(result -> {
                    DialogFrmDismiss();
                    showDialog();
                    reset();
                }, throwable -> {
                    DialogFrmDismiss();
                    if (throwable instanceof ApiException) {
                        showToast(((ApiException) throwable).getDisplayMessage());
                    } else {
                        showToast("网络不给力");
                    }
                });
        compositeDisposable.add(disposable);
    }

    //上传图片
    private void uploadPic(String pic, String suffix) {
        // The server's result becomes the stored pic.
        Disposable disposable = NetWorkManager.getRequest().uploadPic(pic, suffix)
                .compose(ResponseTransformer.handleResult())
                .compose(baseSchedulerProvider.applySchedulers())
                .subscribe(result -> {
                    DialogFrmDismiss();
                    // Pic changes only on a successful upload. Until then a release sends the
                    // previous value: null at first, "" after reset() or the close icon.
                    this.pic = result;
                }, throwable -> {
                    DialogFrmDismiss();
                    if (throwable instanceof ApiException) {
                        showToast(((ApiException) throwable).getDisplayMessage());
                    } else {
                        showToast("网络不给力");
                    }
                });
        compositeDisposable.add(disposable);
    }

    //清空输入框内容
    private void reset() {
        // Refreshes the listing fragment if it is alive, then restores the same defaults as the
        // field initializers, except that pic becomes "" rather than null.
        if (GivenOrBorrowFrm.self != null) {
            GivenOrBorrowFrm.self.refreshData();//刷新
        }
        rdoOne.setChecked(true);
        rdoTwo.setChecked(false);
        rdoThree.setChecked(false);
        type = 1;
        goodsType = 2;
        urlEt.setText("");
        titleEt.setText("");
        contentEt.setText("");
        daysEt.setText("");
        uploadIv.setImageResource(R.mipmap.camera);
        pic = "";
        categroyId = null;
        categoryNameTV.setText("选择分类");
        picTv.setVisibility(View.VISIBLE);
        closeIv.setVisibility(View.GONE);
        //播放提示声音
        playSound();
    }

    //加载音频文件
    private void initSound() {
        // A view created again replaces the pool, so the old one is released first.
        if (soundPool != null) {
            soundPool.release();
        }
        soundPool = new SoundPool.Builder().build();
        // The loaded sample's id is kept for playSound.
        soundID = soundPool.load(getContext(), R.raw.notify, 1);
    }

    //播放音频
    private void playSound() {
        // Plays once at volume 0.1 on the left and 0.5 on the right, with priority 0, no loop and
        // normal rate.
        soundPool.play(soundID, 0.1f, 0.5f, 0, 0, 1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing cancels pending requests, so their callbacks do not touch a destroyed
        // fragment.
        compositeDisposable.dispose();
        LocationUtil.getInstance().unregister(this);
        if (self == this) {
            self = null;
        }
        if (soundPool != null) {
            soundPool.release();
        }
    }

    public void showDialog() {
        // Pending transactions are flushed first, so a dialog added by an earlier commit that has
        // not yet run counts as added and is not added a second time.
        getChildFragmentManager().executePendingTransactions();
        if (!ReleaseDialog.newIns().isAdded()) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            ReleaseDialog.newIns().setCancelable(false);
            transaction.add(ReleaseDialog.newIns(), "release");
            transaction.commitAllowingStateLoss();
            transaction.show(ReleaseDialog.newIns());
        }
    }

    @Override
    public void onLocation(BDLocation location) {
        // These values are what the submit check reads as the current position.
        BaseApplication.getInstance().setLat(location.getLatitude());
        BaseApplication.getInstance().setLon(location.getLongitude());
    }
}
