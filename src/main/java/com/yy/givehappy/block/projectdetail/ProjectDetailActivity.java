package com.yy.givehappy.block.projectdetail;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yy.givehappy.R;
import com.yy.givehappy.app.BaseApplication;
import com.yy.givehappy.bean.Comments;
import com.yy.givehappy.bean.GetUser;
import com.yy.givehappy.bean.GivenAndBorrowDetail;
import com.yy.givehappy.block.home.GivenOrBorrowFrm;
import com.yy.givehappy.block.my.MyGetsActivity;
import com.yy.givehappy.block.my.MyReleaseActivity;
import com.yy.givehappy.block.my.UserCenterActivity;
import com.yy.givehappy.dialog.CancelDialog;
import com.yy.givehappy.dialog.CommentDialog;
import com.yy.givehappy.dialog.GetDialog;
import com.yy.givehappy.dialog.LinkDialog;
import com.yy.givehappy.enums.ProjectGetEnum;
import com.yy.givehappy.enums.ProjectReleaseEnum;
import com.yy.givehappy.network.NetWorkManager;
import com.yy.givehappy.network.exception.ApiException;
import com.yy.givehappy.network.response.ResponseTransformer;
import com.yy.givehappy.ui.BaseActivity;
import com.yy.givehappy.util.LocationUtil;
import com.yy.givehappy.util.Util;
import com.yy.givehappy.widget.ASBlacklist;
import com.yy.givehappy.widget.ASShare;
import com.yy.givehappy.widget.OnActionSheetListener;

import io.reactivex.disposables.Disposable;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as the click listener for its own share and action buttons, and as the callback of the
 * share sheet through onClick(int).
 */
public class ProjectDetailActivity extends BaseActivity implements View.OnClickListener, DialogInterface.OnCancelListener, OnActionSheetListener.OnActionSheetSelected {

    private IWXAPI api;
    private Button submitBt;
    private ImageView picIv;
    private ImageView headPicIv;
    private TextView titleTv;
    private TextView descTv;
    private TextView distanceTv;
    private TextView timeTv;
    private TextView contentTv;
    private TextView accountTv;
    private TextView pointsTv;
    private TextView commentCountTv;
    private ScrollView contentNsv;
    private TextView noDataTV;
    private TextView commentNumTv;
    private TextView commentTv;
    private RelativeLayout shareRl;
    private ImageView shareIv;
    private RelativeLayout rightOneLayout;
    private Button OneButton;
    private LinearLayout getLl;
    private Button getLinkBt;
    private Button queryBt;
    private RelativeLayout commentTitleRl;
    private LinearLayout commentLl;
    private Button queryBackBt;
    private LinearLayout getUserLl;
    private ImageView getUserIv;
    private TextView getUserTv;
    private CommentDetailRvAdapter detailRvAdapter;
    RecyclerView xRecycle;
    /**
     * Item id from the intent; it must be positive or the screen closes in initData.
     */
    Integer id;
    /**
     * Category of the item, sent with every detail, comment and blacklist request; the value 2
     * also allows the return button to appear.
     */
    Integer searchType;
    private CommentDialog commentDialog;
    private LinearLayout blackLl;
    private ASBlacklist as;
    GetDialog getDialog;
    CancelDialog cancelDialog;
    LinkDialog linkDialog;
    /**
     * Page of comments being shown; only page 1 is ever requested here, so each load replaces the
     * list.
     */
    Integer page = 1;

    /**
     * The WeChat scene the share goes to, set to the chat session scene.
     */
    private int mTargetScene = SendMessageToWX.Req.WXSceneSession;
    /**
     * Status the screen was opened with, read from the "type" extra; 0 means no status was passed,
     * which handleData, setListener and detailDeductPoints treat as plain browsing.
     */
    private int myType = 0;
    /**
     * Record id of a get or loan, read from the "getId" extra; it must be positive before the
     * confirm, return or cancel-get requests are sent.
     */
    private int getId = 0;
    /**
     * Detail set by handleData; it stays null until the detail request succeeds, so the submit
     * listener returns early until then.
     */
    GivenAndBorrowDetail gbDetail;
    /**
     * Picture address of the item, loaded again at 120 by 120 pixels as the WeChat share
     * thumbnail.
     */
    private String url;
    /**
     * Comments collected for the adapter; it is cleared whenever page 1 is handled.
     */
    private List<Comments> mListData = new ArrayList<>();

    /**
     * Opens the screen without a status, so initData reads type and getId as 0.
     */
    public static void start(Context context, Integer id, Integer searchType) {
        Intent starter = new Intent(context, ProjectDetailActivity.class);
        starter.putExtra("id", id);
        starter.putExtra("searchType", searchType);
        context.startActivity(starter);
    }

    /**
     * Opens the screen with a list status but no record id, so getId reads as 0 and the
     * record-based buttons show an invalid-data message.
     */
    public static void start(Context context, Integer id, Integer searchType, Integer type) {
        Intent starter = new Intent(context, ProjectDetailActivity.class);
        starter.putExtra("id", id);
        starter.putExtra("searchType", searchType);
        starter.putExtra("type", type);
        context.startActivity(starter);
    }

    /**
     * Opens the screen with both a status and a record id, as the confirm, return and cancel-get
     * actions need.
     */
    public static void start(Context context, Integer id, Integer searchType, Integer type, Integer getId) {
        Intent starter = new Intent(context, ProjectDetailActivity.class);
        starter.putExtra("id", id);
        starter.putExtra("searchType", searchType);
        starter.putExtra("type", type);
        starter.putExtra("getId", getId);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before the superclass onCreate runs, so any view lookup during that
        // call finds the inflated views.
        setContentView(R.layout.act_project_detail);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        // Creates the WeChat API handle that onClick(int) uses to send the share request.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        submitBt = (Button) findViewById(R.id.submitBt);
        picIv = (ImageView) findViewById(R.id.picIv);
        headPicIv = (ImageView) findViewById(R.id.headPicIv);
        titleTv = (TextView) findViewById(R.id.titleTv);
        descTv = (TextView) findViewById(R.id.descTv);
        distanceTv = (TextView) findViewById(R.id.distanceTv);
        timeTv = (TextView) findViewById(R.id.timeTv);
        contentTv = (TextView) findViewById(R.id.contentTv);
        accountTv = (TextView) findViewById(R.id.accountTv);
        pointsTv = (TextView) findViewById(R.id.pointsTv);
        commentCountTv = (TextView) findViewById(R.id.commentCountTv);
        contentNsv = (ScrollView) findViewById(R.id.contentNsv);
        noDataTV = (TextView) findViewById(R.id.noDataTV);
        commentNumTv = (TextView) findViewById(R.id.commentNumTv);
        commentTv = (TextView) findViewById(R.id.commentTv);
        shareRl = (RelativeLayout) findViewById(R.id.shareRl);
        shareIv = (ImageView) findViewById(R.id.shareIv);
        rightOneLayout = (RelativeLayout) findViewById(R.id.rightOneLayout);
        OneButton = (Button) findViewById(R.id.OneButton);
        getLl = (LinearLayout) findViewById(R.id.getLl);
        getLinkBt = (Button) findViewById(R.id.getLinkBt);
        queryBt = (Button) findViewById(R.id.queryBt);
        commentTitleRl = (RelativeLayout) findViewById(R.id.commentTitleRl);
        commentLl = (LinearLayout) findViewById(R.id.commentLl);
        queryBackBt = (Button) findViewById(R.id.queryBackBt);
        getUserLl = (LinearLayout) findViewById(R.id.getUserLl);
        getUserIv = (ImageView) findViewById(R.id.getUserIv);
        getUserTv = (TextView) findViewById(R.id.getUserTv);
        xRecycle = (RecyclerView) findViewById(R.id.xRecycle);
        blackLl = (LinearLayout) findViewById(R.id.blackLl);

        // 设置布局管理器
        xRecycle.setLayoutManager(new LinearLayoutManager(this));
        // The list sits inside contentNsv, so nested scrolling is turned off and the outer
        // ScrollView moves the comments along with the rest of the page.
        xRecycle.setHasFixedSize(true);
        xRecycle.setNestedScrollingEnabled(false);
    }

    @Override
    public void initData() {
        // Missing extras read as 0, which fails the positive check below and closes the screen.
        id = getIntent().getIntExtra("id", 0);
        searchType = getIntent().getIntExtra("searchType", 0);
        // Both the id and the search type must be above zero; the loading dialog is shown here and
        // is dismissed by the detail or comment response.
        if (id > 0 && searchType > 0) {
            showFrmDialog();
            givenAndBorrowDetail(id, searchType, app.getLat(), app.getLon());
            // Comments load only when myType is 0 or equals the RELEASE_UNDO code.
            if (myType == 0 || myType == ProjectReleaseEnum.RELEASE_UNDO.getCode())
                getCommentList(id, searchType, page);
        } else {
            showMsg("该项目已失效");
            this.finish();
        }
        // The status and record id are read after the requests are started; setListener uses them
        // to choose the buttons.
        myType = getIntent().getIntExtra("type", 0);
        getId = getIntent().getIntExtra("getId", 0);

        as = new ASBlacklist();
    }

    @Override
    public void setListener() {
        // Each comment entry point first lets isShowLogin stop the action and show its login
        // prompt.
        commentNumTv.setOnClickListener(view -> {
            if (isShowLogin()) {
                return;
            } else {
                AllCommentActivity.start(this, id, searchType);
            }
        });
        commentTv.setOnClickListener(view -> {
            if (isShowLogin()) {
                return;
            } else {
                showCommentDialog(true, null, null, null);
            }
        });

        // Index 0 requests a location fix and closes the screen. Any other index, in a done
        // status, deducts points directly with no confirmation; otherwise it asks for confirmation
        // only when the detail's get way is the pick-up value.
        setPermissionSuccessCallBack(index -> {
            if (index == 0) {
                LocationUtil.getInstance().requestLocation();
                this.finish();
            } else {
                if(myType == ProjectGetEnum.GETS_DONE.getCode() || myType == ProjectReleaseEnum.RELEASE_DONE.getCode()){
                    // gbDetail is read without a null check, so this path relies on the detail
                    // having loaded before the callback fires.
                    detailDeductPoints(gbDetail.getId(), BaseApplication.getInstance().getAppUser().getId(), searchType);
                }else{
                    if ("自  取".equals(gbDetail.getGetWay())) {
                        if (isShowLogin()) {
                            return;
                        } else {
                            showGetDialog("本次获取此物需扣除" + gbDetail.getPoints() + "予快点，是否获取？");
                        }
                    }
                }
            }
        });

        //提交
        submitBt.setOnClickListener(view -> {
            // Ignores taps until the detail has loaded.
            if (gbDetail == null) {
                return;
            }
            //链接处理
            if ("链  接".equals(gbDetail.getGetWay())) {
                showFrmDialog();
                detailVoucherUrl(gbDetail.getId(), null);
            } else {
                if (isShowLogin()) {
                    return;
                } else {
                    // Other get ways go through the location check before the get dialog is shown.
                    checkLocation();
                }
            }
        });

        //黑名单
        blackLl.setOnClickListener(v -> as.showSheet(this, index -> {
            // When isShowLogin returns true, nothing else happens.
            if (isShowLogin()) {
            } else {
                // Only sheet index 4 sends the blacklist request; the chosen reasons are joined
                // before the list is cleared, so the next report starts with no reasons selected.
                if (index == 4) {
                    if (isShowLogin()) {
                        return;
                    }
                    showFrmDialog();
                    String blacks = listToString(as.getReasons());
                    as.getReasons().clear();
                    intoBlacklist(id, searchType, as.getSelectType(), BaseApplication.getInstance().getAppUser().getId(), blacks);
                }
            }

        }, ProjectDetailActivity.this));

        // Button layout by status: no status or RELEASE_CANCEL shows share only; GETS_CANCEL shows
        // share and hides submit; RELEASE_DOING shows cancel and maybe return; GETS_DOING shows
        // the get-link and confirm bar with the cancel button hidden; the done states show submit
        // only; RELEASE_UNDO and RELEASE_FAIL also hide the comment block.
        if (myType == 0 || myType == ProjectReleaseEnum.RELEASE_CANCEL.getCode()) {
            shareRl.setVisibility(View.VISIBLE);
            shareRl.setOnClickListener(this);
            shareIv.setOnClickListener(this);
        } else {
            if (myType == ProjectGetEnum.GETS_CANCEL.getCode()) {
                shareRl.setVisibility(View.VISIBLE);
                shareRl.setOnClickListener(this);
                shareIv.setOnClickListener(this);
                submitBt.setVisibility(View.GONE);
            } else {
                if (myType == ProjectReleaseEnum.RELEASE_DOING.getCode()) {
                    submitBt.setVisibility(View.GONE);
                    contentNsv.setPadding(0, 0, 0, 0);
                    getLl.setVisibility(View.GONE);
                    rightOneLayout.setVisibility(View.VISIBLE);
                    rightOneLayout.setOnClickListener(this);
                    OneButton.setOnClickListener(this);
                    OneButton.setText("取消");

                    // The return button appears only for category 2 items with a known record id.
                    if (searchType == 2 && getId != 0) {
                        queryBackBt.setVisibility(View.VISIBLE);
                        queryBackBt.setVisibility(View.VISIBLE);
                        queryBackBt.setOnClickListener(this);
                    }

                    // Loads the getter of this release so the screen can show who took the item.
                    getReleaseDetail(id, app.getAppUser().getId(), searchType);
                }
                if (myType == ProjectGetEnum.GETS_DOING.getCode()) {
                    submitBt.setVisibility(View.GONE);
                    contentNsv.setPadding(0, 0, 0, 0);
                    getLl.setVisibility(View.VISIBLE);
                    rightOneLayout.setVisibility(View.VISIBLE);
                    rightOneLayout.setOnClickListener(this);
                    OneButton.setOnClickListener(this);
                    OneButton.setText("取消");
                    // The cancel button gets its listener but is made invisible, so no cancel
                    // dialog is reached from it in this status.
                    OneButton.setVisibility(View.INVISIBLE);

                    // getLinkBt shows the owner's contact through detailDeductPoints, and queryBt
                    // confirms receipt through queryGet.
                    getLinkBt.setOnClickListener(this);
                    queryBt.setOnClickListener(this);

                }
                if (myType == ProjectGetEnum.GETS_DONE.getCode() || myType == ProjectReleaseEnum.RELEASE_DONE.getCode()) {
                    // In the done states, submit is visible again; the permission callback then
                    // deducts points without a confirmation dialog.
                    submitBt.setVisibility(View.VISIBLE);
                    contentNsv.setPadding(0, 0, 0, 0);
                    getLl.setVisibility(View.GONE);
                    rightOneLayout.setVisibility(View.GONE);

                    if (myType == ProjectReleaseEnum.RELEASE_DONE.getCode()) {
                        getReleaseDetail(id, app.getAppUser().getId(), searchType);
                    }

                    if (searchType == 2 && getId != 0 && myType == ProjectReleaseEnum.RELEASE_DONE.getCode()) {
                        queryBackBt.setVisibility(View.VISIBLE);
                        queryBackBt.setVisibility(View.VISIBLE);
                        queryBackBt.setOnClickListener(this);
                    }
                }
                if (myType == ProjectReleaseEnum.RELEASE_UNDO.getCode() || myType == ProjectReleaseEnum.RELEASE_FAIL.getCode()) {
                    commentTitleRl.setVisibility(View.GONE);
                    commentNumTv.setVisibility(View.GONE);
                    commentLl.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Reports the item with the chosen type and comma-joined reasons; on success it shows the
     * server message and closes the screen.
     */
    private void intoBlacklist(Integer itemid, Integer searchType, Integer type, Integer userid, String reasons) {
        Disposable disposable = NetWorkManager.getRequest().intoBlacklist(itemid, searchType, type, userid, reasons)
                .compose(ResponseTransformer.handleResult())
                .compose(baseSchedulerProvider.applySchedulers())
                .subscribe(response -> {
                    DialogFrmDismiss();
                    showMsg(response);
                    finish();
                }, throwable -> {
                    DialogFrmDismiss();
                    // ApiException carries a message meant for display; other errors get the
                    // default message.
                    if (throwable instanceof ApiException) {
                        showMsg(((ApiException) throwable).getDisplayMessage());
                    } else {
                        showDefaultErrorMsg();
                    }
                });
        compositeDisposable.add(disposable);
    }

    /**
     * Joins the list with commas and no trailing comma: ["a", "b", "c"] gives "a,b,c", one entry
     * gives just that entry, and an empty list gives an empty string.
     */
    public String listToString(List<String> list) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i == list.size() - 1) {
                sb.append(list.get(i));
            } else {
                sb.append(list.get(i)).append(",");
            }
        }
        return sb.toString();
    }

    @Override
    public void initTitle() {
        setTitle("详情页");
        showBack(true);
    }

    /**
     * Sends the current location so the server can return the distance shown by handleData.
     */
    private void givenAndBorrowDetail(Integer id, Integer searchType, Double lat, Double lon) {
        Disposable disposable = NetWorkManager.getRequest().givenAndBorrowDetail(id, searchType, lat, lon)
                .compose(ResponseTransformer.handleResult())
                .compose(baseSchedulerProvider.applySchedulers())
                .subscribe(response -> {
                    DialogFrmDismiss();
                    handleData(response);
                }, throwable -> {
                    DialogFrmDismiss();
                    if (throwable instanceof ApiException) {
                        showMsg(((ApiException) throwable).getDisplayMessage());
                    } else {
                        // Any error that is not an ApiException is shown as a weak-network
                        // message.
                        showMsg("网络不给力");
                    }
                });
        compositeDisposable.add(disposable);
    }

    /**
     * Asks for the record of this release; when a user has taken it, the getter block is filled
     * in, and when there is no getter it stays as laid out.
     */
    private void getReleaseDetail(Integer id, Integer userId, Integer searchType) {
        Disposable disposable = NetWorkManager.getRequest().getReleaseDetail(id, userId, searchType)
                .compose(ResponseTransformer.handleResult())
                .compose(baseSchedulerProvider.applySchedulers())
                .subscribe(response -> {
                    DialogFrmDismiss();

                    GetUser geteduser = response.getGeteduser();
                    if (geteduser != null) {
                        getUserLl.setVisibility(View.VISIBLE);
                        getUserIv = (ImageView) findViewById(R.id.getUserIv);
                        // Draws the getter's avatar as a circle and falls back to the default head
                        // picture when loading fails.
                        Glide.with(this).load(geteduser.getHeadpic()).apply(new RequestOptions().error(R.mipmap.default_head))
                                .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(getUserIv);
                        getUserTv.setText("用户\"" + geteduser.getNickname() + "\"获取了您发布的物品");
                    }
                }, throwable -> {
                    DialogFrmDismiss();
                    if (throwable instanceof ApiException) {
                        showMsg(((ApiException) throwable).getDisplayMessage());
                    } else {
                        showMsg("网络不给力");
                    }
                });
        compositeDisposable.add(disposable);
    }

    /**
     * Stores the detail that submit and the get paths depend on. url is kept only when a picture
     * exists and is reused as the share thumbnail.
     */
    private void handleData(GivenAndBorrowDetail response) {
        if (response.getPic() != null) {
            Glide.with(this).load(response.getPic()).apply(new RequestOptions().placeholder(R.mipmap.loading_ing))
                    .apply(new RequestOptions().error(R.mipmap.loading_fail)).into(picIv);
            url = response.getPic();
        }
        this.gbDetail = response;
        titleTv.setText(response.getTitle());
        // Only physical items show a points price in the description; other types show the type
        // name alone.
        if (response.getItemType().equals("实物")) {
            descTv.setText(response.getItemType() + "  " + response.getPoints() + "予快点");
        } else {
            descTv.setText(response.getItemType() + "  ");
        }
        // Distance is skipped when missing or when the detail type is 1. The value is divided by
        // 1000 and kept to two decimals, so 2500 shows as 2.50 km and 1234 as 1.23 km.
        if (response.getDistance() != null && !response.getType().equals(1)) {
            DecimalFormat dbNum = new DecimalFormat("#0.00");
            //保留两位小数
            distanceTv.setText("距离您" + dbNum.format(response.getDistance().doubleValue() / 1000) + "km");
        } else {
            distanceTv.setText("");
        }
        timeTv.setText("发布于  " + response.getTime());
        contentTv.setText(response.getContent());
        accountTv.setText(response.getNickname());
        pointsTv.setText(response.getUserPoints() + "予快点");
        // The avatar loads only when an address exists; either way, tapping it opens that user's
        // center.
        if (response.getHeadPic() != null)
            Glide.with(this).load(response.getHeadPic()).apply(new RequestOptions().error(R.mipmap.default_head))
                    .apply(new RequestOptions().placeholder(R.mipmap.default_head))
                    .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(headPicIv);
        headPicIv.setOnClickListener(v -> {
            UserCenterActivity.start(this, response.getUserId());
        });
        // The server decides whether a return is possible; even then, the GETS_DONE status keeps
        // the button hidden.
        if (response.isShowBackButton()) {
            if(myType == ProjectGetEnum.GETS_DONE.getCode()){
                queryBackBt.setVisibility(View.GONE);
            }else{
                queryBackBt.setVisibility(View.VISIBLE);
                queryBackBt.setOnClickListener(this);
            }
        } else {
            queryBackBt.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches one page of comments; the count fills both the header and the view-all link.
     */
    private void getCommentList(Integer id, Integer searchType, Integer page){
        Disposable disposable = NetWorkManager.getRequest().getCommentList(id, searchType, page)
                .compose(ResponseTransformer.handleResult())
                .compose(baseSchedulerProvider.applySchedulers())
                .subscribe(response -> {
                    DialogFrmDismiss();
                    List<Comments> comments = new ArrayList<>(response.getComments());
                    commentCountTv.setText("评论（" + response.getCount() + "）");
                    handleDataComments(comments);
                    commentNumTv.setText("查看全部" + response.getCount() + "条评论");
                }, throwable -> {
                    // An ApiException here is taken to mean there are no comments, so the view-all
                    // link is hidden and no message is shown.
                    if (throwable instanceof ApiException) {
                        commentNumTv.setText("暂无评论数据");
                        commentNumTv.setVisibility(View.GONE);
                    }else{
                        showDefaultErrorMsg();
                    }
                });
        compositeDisposable.add(disposable);
    }

    /**
     * The parameter shadows the field; this.mListData is the accumulated list. An empty first page
     * clears it and shows the no-data text instead of the list.
     */
    private void handleDataComments(List<Comments> mListData) {
        if (page == 1 && (mListData == null || mListData.size() == 0)) {
            this.mListData.clear();
            noDataTV.setVisibility(View.VISIBLE);
            noDataTV.setText("暂无评论数据");
            return;
        }
        if (page == 1) {
            this.mListData.clear();
        }
        this.mListData.addAll(mListData);

        // The adapter and its three listeners are created once; later loads only pass the updated
        // list to it.
        if (detailRvAdapter == null) {
            detailRvAdapter = new CommentDetailRvAdapter(this, mListData);
            xRecycle.setAdapter(detailRvAdapter);
            // Tapping a comment opens the dialog in reply mode, addressed to that comment's author
            // and parented on its id.
            detailRvAdapter.setListener(comments -> {
                if (isShowLogin()) {
                    return;
                }
                showCommentDialog(false, comments.getComment().getNickname(), comments.getComment().getId(), comments.getComment().getUserid());
            });
            //查看全部评论
            detailRvAdapter.setPosListener((comments, index) -> {
                if (isShowLogin()) {
                    return;
                }
                AllCommentActivity.start(this, id, searchType);
            });

            //跳转用户详情页
            detailRvAdapter.setHeadlistener(userId -> {
                UserCenterActivity.start(this, userId);
            });
        } else {
            detailRvAdapter.setData(this.mListData);
        }
    }

    /**
     * isComment true writes a top-level comment with null parent and recipient; false passes
     * replyName and replyId to the dialog. A fresh dialog is created each time after pending
     * fragment transactions run.
     */
    public void showCommentDialog(boolean isComment, String userName, Integer parentId, Integer toUserId) {
        getSupportFragmentManager().executePendingTransactions();
        if (null != commentDialog) {
            commentDialog = null;
        }
        commentDialog = new CommentDialog();
        if (!commentDialog.isAdded()) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            commentDialog.setCancelable(true);
            ft.add(commentDialog, "comment");
            ft.commitAllowingStateLoss();
            if (!isComment) {
                Bundle bundle = new Bundle();
                bundle.putString("replyName", userName);
                // toUserId is unboxed here, so reply mode needs a non-null recipient.
                bundle.putInt("replyId", toUserId);
                commentDialog.setArguments(bundle);
            }
            ft.show(commentDialog);
            // Blank or whitespace-only input is rejected with a prompt; otherwise the comment is
            // sent and the dialog closed, and the response only reports that it will appear later.
            commentDialog.setListener(content -> {
                if (TextUtils.isEmpty(content.trim())) {
                    showMsg("请输入评论");
                    return;
                };
                showFrmDialog();
                addComment(app.getAppUser().getId(), id, content, searchType, parentId, toUserId);
                commentDialog.dismissAllowingStateLoss();
            });
        }

    }

    /**
     * Shows the points-cost confirmation; confirming calls detailDeductPoints for the loaded item,
     * and its success path dismisses this dialog.
     */
    public void showGetDialog(String content) {
        getSupportFragmentManager().executePendingTransactions();
        if (null != getDialog) {
            getDialog = null;
        }
        getDialog = new GetDialog();
        if (!getDialog.isAdded()) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            getDialog.setCancelable(true);
            ft.add(getDialog, "get");
            Bundle bundle = new Bundle();
            bundle.putString("content", content);
            getDialog.setArguments(bundle);
            ft.commitAllowingStateLoss();
            ft.show(getDialog);
            getDialog.setListener(() -> {
                showFrmDialog();
                detailDeductPoints(gbDetail.getId(), BaseApplication.getInstance().getAppUser().getId(), searchType);
            });
        }

    }

    /**
     * parentId and toUserId are null for a top-level comment and set for a reply.
     */
    private void addComment(Integer userId, Integer itemId, String content, Integer searchType, Integer parentId, Integer toUserId) {
        Disposable disposable = NetWorkManager.getRequest().addComment(userId, itemId, content, searchType, parentId, toUserId)
                .compose(ResponseTransformer.handleResult())
                .compose(baseSchedulerProvider.applySchedulers())
                .subscribe(response -> {
                    DialogFrmDismiss();
                    showMsg("已评论，内容稍后展示出");
                }, throwable -> {
                    DialogFrmDismiss();
                    if (throwable instanceof ApiException) {
                        showMsg(((ApiException) throwable).getDisplayMessage());
                    } else {
                        showMsg("网络不给力");
                    }
                });
        compositeDisposable.add(disposable);
    }

    /**
     * Opens the address in the device's default handler for ACTION_VIEW, which for web links is
     * the browser.
     */
    private void jumpBrowser(String url) {
        Intent intent = new Intent();
        //系统默认的action，用来打开默认的浏览器
        intent.setAction(Intent.ACTION_VIEW);
        //将要跳转的网址
        intent.setData(Uri.parse(url));
        //跳转
        startActivity(intent);
    }

    /**
     * Fetches the voucher address for a link item and opens it; type is passed as null from the
     * submit path.
     */
    private void detailVoucherUrl(Integer itemid, Integer type) {
        Disposable disposable = NetWorkManager.getRequest().detailVoucherUrl(itemid, type)
                .compose(ResponseTransformer.handleResult())
                .compose(baseSchedulerProvider.applySchedulers())
                .subscribe(response -> {
                    DialogFrmDismiss();
                    jumpBrowser(response.getVoucherUrl());
                }, throwable -> {
                    DialogFrmDismiss();
                    if (throwable instanceof ApiException) {
                        showMsg(((ApiException) throwable).getDisplayMessage());
                    } else {
                        showMsg("网络不给力");
                    }
                });
        compositeDisposable.add(disposable);
    }

    /**
     * Spends points on the item. When opened without a status, success closes the screen and asks
     * the home list fragment, if it exists, to reload this category. Otherwise the returned
     * contact is shown.
     */
    private void detailDeductPoints(Integer itemid, Integer userId, Integer searchType) {
        Disposable disposable = NetWorkManager.getRequest().detailDeductPoints(itemid, userId, searchType)
                .compose(ResponseTransformer.handleResult())
                .compose(baseSchedulerProvider.applySchedulers())
                .subscribe(response -> {
                    DialogFrmDismiss();
                    if (getDialog != null)
                        getDialog.dismiss();
                    if (myType == 0) {
                        finish();
                        if(GivenOrBorrowFrm.self != null){
                            GivenOrBorrowFrm.self.changeData(searchType);
                        }
                    } else {
                        // The contact text joins the non-empty fields: mobile "123" and WeChat id
                        // "abc" give "电话:123" and "微信号:abc" on two lines, only a WeChat id gives
                        // its line alone, and neither gives an empty string.
                        String contact = "";
                        if (response.getMobile() != null && !"".equals(response.getMobile())) {
                            contact = "电话:" + response.getMobile() + "\n";
                        }
                        if (response.getWechat() != null && !"".equals(response.getWechat())) {
                            contact += "微信号:" + response.getWechat();
                        }
                        showLinkDialog(contact);
                    }
                }, throwable -> {
                    DialogFrmDismiss();
                    if (throwable instanceof ApiException) {
                        showMsg(((ApiException) throwable).getDisplayMessage());
                    } else {
                        showMsg("网络不给力");
                    }
                });
        compositeDisposable.add(disposable);
    }

    @Override
    public void onClick(View v) {
        // Share taps open the share sheet with this activity as its listener; the remaining cases
        // act on record actions.
        switch (v.getId()) {
            case R.id.shareRl:
            case R.id.shareIv:
                new ASShare().showSheet(this, this, this);
                break;
            case R.id.OneButton:
            case R.id.rightOneLayout:
                // The cancel dialog opens only in the two in-progress states.
                if (myType == ProjectGetEnum.GETS_DOING.getCode() || myType == ProjectReleaseEnum.RELEASE_DOING.getCode())
                    showCancelDialog(myType);
                break;
            case R.id.getLinkBt:
                // Uses the intent id rather than gbDetail, so it works before the detail has
                // loaded.
                detailDeductPoints(id, BaseApplication.getInstance().getAppUser().getId(), searchType);
                break;
            case R.id.queryBt:
                // Confirming receipt needs the record id from the intent.
                if (getId > 0) {
                    showFrmDialog();
                    queryGet(app.getAppUser().getId(), getId);
                } else {
                    showMsg("数据无效");
                }
                break;
            case R.id.queryBackBt:
                // Confirming a return needs both the item id and the record id.
                if (getId > 0) {
                    showFrmDialog();
                    queryBack(app.getAppUser().getId(), id, getId);
                } else {
                    showMsg("你的项目还没有人借哦~");
                }
                break;
        }
    }

    /**
     * Cancels the current user's get record, then refreshes the gets list screen if it is open and
     * closes this one.
     */
    private void cancelGet(Integer userid, Integer getId) {
        Disposable disposable = NetWorkManager.getRequest().cancelGet(userid, getId)
                .compose(ResponseTransformer.handleResult())
                .compose(baseSchedulerProvider.applySchedulers())
                .subscribe(response -> {
                    DialogFrmDismiss();
                    // cancelDialog is set by showCancelDialog, the only place that starts this
                    // request.
                    cancelDialog.dismiss();
                    if (MyGetsActivity.self != null) {
                        MyGetsActivity.self.initData();
                    }
                    showMsg("取消成功");
                    finish();
                }, throwable -> {
                    DialogFrmDismiss();
                    if (throwable instanceof ApiException) {
                        showMsg(((ApiException) throwable).getDisplayMessage());
                    } else {
                        showMsg("网络不给力");
                    }
                });
        compositeDisposable.add(disposable);
    }

    /**
     * Withdraws the release, then refreshes the release list screen if it is open and closes this
     * one.
     */
    private void cancelRelease(Integer userid, Integer itemId, Integer searchType) {
        Disposable disposable = NetWorkManager.getRequest().cancelRelease(userid, itemId, searchType)
                .compose(ResponseTransformer.handleResult())
                .compose(baseSchedulerProvider.applySchedulers())
                .subscribe(response -> {
                    DialogFrmDismiss();
                    cancelDialog.dismiss();
                    if (MyReleaseActivity.self != null) {
                        MyReleaseActivity.self.initData();
                    }
                    showMsg("取消成功");
                    finish();
                }, throwable -> {
                    DialogFrmDismiss();
                    if (throwable instanceof ApiException) {
                        showMsg(((ApiException) throwable).getDisplayMessage());
                    } else {
                        showMsg("网络不给力");
                    }
                });
        compositeDisposable.add(disposable);
    }


    /**
     * GETS_DOING cancels the get record and needs a positive getId; any other status withdraws the
     * release by item id and category.
     */
    public void showCancelDialog(Integer type) {
        getSupportFragmentManager().executePendingTransactions();
        if (null != cancelDialog) {
            cancelDialog = null;
        }
        cancelDialog = new CancelDialog();
        if (!cancelDialog.isAdded()) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            cancelDialog.setCancelable(true);
            ft.add(cancelDialog, "get");
            ft.commitAllowingStateLoss();
            ft.show(cancelDialog);
            cancelDialog.setListener(() -> {
                if (type == ProjectGetEnum.GETS_DOING.getCode()) {
                    if (getId > 0) {
                        showFrmDialog();
                        cancelGet(app.getAppUser().getId(), getId);
                    } else {
                        showMsg("数据无效");
                    }
                } else {
                    cancelRelease(app.getAppUser().getId(), id, searchType);
                }
            });
        }

    }

    /**
     * Shows the owner's contact text; the dialog's own button just closes it.
     */
    public void showLinkDialog(String content) {
        getSupportFragmentManager().executePendingTransactions();
        if (null != linkDialog) {
            linkDialog = null;
        }
        linkDialog = new LinkDialog();
        if (!linkDialog.isAdded()) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            linkDialog.setCancelable(true);
            ft.add(linkDialog, "link");
            Bundle bundle = new Bundle();
            bundle.putString("content", content);
            linkDialog.setArguments(bundle);
            ft.commitAllowingStateLoss();
            ft.show(linkDialog);
            linkDialog.setListener(() -> linkDialog.dismiss());
        }

    }


    /**
     * Confirms the borrowed item came back and closes the screen on success.
     */
    private void queryBack(Integer userId, Integer itemId, Integer recordId) {
        Disposable disposable = NetWorkManager.getRequest().queryBack(userId, itemId, recordId)
                .compose(ResponseTransformer.handleResult())
                .compose(baseSchedulerProvider.applySchedulers())
                .subscribe(response -> {
                    DialogFrmDismiss();
                    showMsg("归还成功");
                    finish();
                }, throwable -> {
                    DialogFrmDismiss();
                    if (throwable instanceof ApiException) {
                        showMsg(((ApiException) throwable).getDisplayMessage());
                    } else {
                        showMsg("网络不给力");
                    }
                });
        compositeDisposable.add(disposable);
    }

    /**
     * Confirms the current user received the item, reloads the gets list screen if it is open and
     * closes this one.
     */
    private void queryGet(Integer userId, Integer recordId) {
        Disposable disposable = NetWorkManager.getRequest().queryGet(userId, recordId)
                .compose(ResponseTransformer.handleResult())
                .compose(baseSchedulerProvider.applySchedulers())
                .subscribe(response -> {
                    DialogFrmDismiss();
                    if (MyGetsActivity.self != null) {
                        MyGetsActivity.self.refresh();
                    }
                    showMsg("确认成功");
                    finish();
                }, throwable -> {
                    DialogFrmDismiss();
                    if (throwable instanceof ApiException) {
                        showMsg(((ApiException) throwable).getDisplayMessage());
                    } else {
                        showMsg("网络不给力");
                    }
                });
        compositeDisposable.add(disposable);
    }

    @Override
    public void onClick(int index) {
        // Index 0 is WeChat; other indexes do nothing.
        switch (index) {
            case 0:
                // 微信
                if (!Util.isWeixinAvilible(this)) {
                    showMsg("请先安装微信，在分享");
                    return;
                }

                // Glide's get() blocks until the thumbnail is ready, so the image load and the
                // send run on a new thread instead of the UI thread.
                new Thread(() -> {
                    try {
                        Bitmap bitmap = Glide.with(this)
                                .asBitmap()
                                .load(url)
                                .submit(120, 120)
                                .get();
                        WXWebpageObject webpage = new WXWebpageObject();
                        if (app.getAppUser() != null) {
                            // User head picture and nickname are added to the link, encoded, only
                            // when a user is logged in.
                            webpage.webpageUrl = "http://h5.sample-share.example:8081/details.html" + "?id=" + id + "&searchType=" + searchType + "&headpic=" + Uri.encode(app.getAppUser().getHeadpic()) + "&nickname=" + Uri.encode(app.getAppUser().getNickname());
                        } else {
                            webpage.webpageUrl = "http://h5.sample-share.example:8081/details.html" + "?id=" + id + "&searchType=" + searchType;
                        }
                        // The share carries the title from titleTv, a fixed description and the
                        // thumbnail compressed into bytes.
                        WXMediaMessage msg = new WXMediaMessage(webpage);
                        msg.title = titleTv.getText().toString();
                        msg.description = "免费给予身边的有缘人";
                        msg.thumbData = Util.bmpToByteArray(bitmap, true);

                        SendMessageToWX.Req req = new SendMessageToWX.Req();
                        // A transaction string such as "webpage" followed by the current
                        // milliseconds tells one request from another.
                        req.transaction = buildTransaction("webpage");
                        req.message = msg;
                        req.scene = mTargetScene;
                        api.sendReq(req);
                    } catch (InterruptedException | ExecutionException e) {
                        e.printStackTrace();
                    }
                }).start();

                break;
        }

    }

    private String buildTransaction(final String type) {
        // With a null type, the transaction is just the millisecond count as text.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    @Override
    public void onCancel(DialogInterface dialog) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs when the user comes back from the app settings screen opened by the permission
        // dialog.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {

            // If fine location is now granted, it acts like permission index 0: request a location
            // and close the screen.
            if (EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                LocationUtil.getInstance().requestLocation();
                this.finish();
            }

        }
    }
}
