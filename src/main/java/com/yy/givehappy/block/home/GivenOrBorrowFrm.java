/*
 * Shows a paged, pull-to-refresh list of given or borrowed items fetched from the server, and lets
 * the user report one of them to a blacklist. Every load goes through givenAndBorrowList, which
 * sends the current page, type and coordinates plus the logged-in user's id. It hands the result
 * to handle, which builds the adapter on the first response, replaces the rows when page is 1 and
 * appends them otherwise. HomeFrm steers the list through the static self reference with
 * changeData and reloadData, while the refresh layout's own listeners reset or advance page.
 * Choosing an item's blacklist control opens an action sheet whose selection posts the report and
 * then reloads the list.
 */
package com.yy.givehappy.block.home;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.yy.givehappy.R;
import com.yy.givehappy.app.BaseApplication;
import com.yy.givehappy.bean.TAppGivenBorrow;
import com.yy.givehappy.block.projectdetail.ProjectDetailActivity;
import com.yy.givehappy.network.NetWorkManager;
import com.yy.givehappy.network.exception.ApiException;
import com.yy.givehappy.network.response.ResponseTransformer;
import com.yy.givehappy.ui.BaseFragment;
import com.yy.givehappy.util.Utils;
import com.yy.givehappy.widget.ASBlacklist;
import com.yy.givehappy.widget.OnActionSheetListener;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class GivenOrBorrowFrm extends BaseFragment implements DialogInterface.OnCancelListener, OnActionSheetListener.OnActionSheetSelected {

    /**
     * HomeFrm drives this list through self. It is set on every onCreateView, so it points at the
     * instance whose view was created last, and cleared when that view is destroyed.
     */
    public static GivenOrBorrowFrm self;
    /**
     * Action sheet shared by every row; onClick reads its selected reasons and type, then clears
     * the reasons after each report.
     */
    private ASBlacklist blacklist;
    /**
     * The row whose blacklist control was tapped last; onClick reports this item, so it must be
     * set before the sheet is shown.
     */
    private TAppGivenBorrow tAppGivenBorrow;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.frm_borrow_given, null);
        self = this;
        initView(rootView);
        initData();
        setListener();
        return rootView;
    }

    /**
     * Restarts the list at page 1 with new coordinates; null coordinates go into the request as
     * they are. When Utils.isFastClick returns true the whole call is dropped, so neither the
     * stored coordinates nor the list change.
     */
    public void reloadData(Double lat,Double lon){
        if (Utils.isFastClick()){
            return;
        }
        showFrmDialog();
        this.lat = lat;
        this.lon = lon;
        page = 1;
        givenAndBorrowList(page,lat,lon,type,null);
        // Both indicators are stopped right after the request is sent, before its result arrives;
        // handle stops them again when it does.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
    }

    private RefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    @Override
    public void initData() {

    }
    @Override
    public void initTitle() {

    }

    @Override
    public void initView(View view) {
        refreshLayout = view.findViewById(R.id.refreshLayout);
        recyclerView = view.findViewById(R.id.recyclerView);
        refreshLayout.setRefreshHeader(new ClassicsHeader(requireActivity()));
        refreshLayout.setRefreshFooter(new ClassicsFooter(requireActivity()));
        blacklist = new ASBlacklist();
    }

    @Override
    public void setListener() {

        refreshLayout.setOnRefreshListener(refreshLayout -> {
            // Pull-down restarts from page 1, so handle replaces the rows instead of appending
            // them.
            page = 1;
            givenAndBorrowList(page,lat,lon,type,null);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Load-more advances page before the request; if the request fails, the error path in
            // givenAndBorrowList steps it back.
            page++;
            givenAndBorrowList(page,lat,lon,type,null);
        });
        refreshLayout.setEnableLoadMore(true);
        // autoRefresh fires the refresh listener set above, so the first request goes out with lat
        // and lon still null unless reloadData has already set them.
        refreshLayout.autoRefresh();
    }


    /**
     * page is 1-based, and handle reads it to choose between replacing and appending, so it must
     * hold the page of the response being handled. type starts at 1, the value HomeFrm's first tab
     * passes to changeData.
     */
    Integer page = 1;
    Integer type = 1;
    private Double lat = null;
    private Double lon = null;

    /**
     * Switches the list type and starts over at page 1 with the last stored coordinates, showing
     * the loading dialog until handle or the error path dismisses it.
     */
    public void changeData(Integer type){
        this.type = type;
        page = 1;
        showFrmDialog();
        givenAndBorrowList(page,lat,lon,type,null);
    }

    /**
     * Same as a pull-down refresh, but without the refresh animation or the loading dialog.
     */
    public void refreshData(){
        page = 1;
        givenAndBorrowList(page,lat,lon,type,null);
    }

    private void givenAndBorrowList(Integer page,Double lat,Double lon,Integer type,Integer attentionFlag){
        // A null user id is sent when nobody is logged in.
        Integer userId = BaseApplication.getInstance().getAppUser() != null?BaseApplication.getInstance().getAppUser().getId():null;
        // Every caller in this class passes null for attentionFlag, and the second request
        // argument is always null.
        Disposable disposable = NetWorkManager.getRequest()
                       .givenAndBorrowList(page,null,type,attentionFlag,lat,lon,userId)
                       .compose(ResponseTransformer.handleResult())
                       .compose(baseSchedulerProvider.applySchedulers())
                       .subscribe(list -> handle(list), throwable -> {
                           DialogFrmDismiss();
                           // An ApiException counts as an empty result: on page 1 it empties the
                           // list, and on later pages it appends nothing. Any other error keeps
                           // the rows and shows the default message.
                           if (throwable instanceof ApiException){
                               handle(new ArrayList<>());
                           }
                           else {
                               showDefaultErrorMsg();
                           }
                           // A failed load-more gives its page back, so the next one asks for it
                           // again.
                           if (page > 1){
                               this.page = page - 1;
                           }
                       });
       // Registered so onDestroyView can cancel it.
       compositeDisposable.add(disposable);
   }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels the pending requests but keeps the CompositeDisposable usable, and drops the
        // adapter, so a view created again gets its own adapter and its requests still deliver.
        compositeDisposable.clear();
        projectAdapter = null;
        if (self == this){
            self = null;
        }
    }

    private ProjectRvAdapter projectAdapter;


    /**
     * Runs for every successful response and also for ApiException failures.
     */
    private void handle(List<TAppGivenBorrow> list){
        DialogFrmDismiss();
        // The first response after the view is created builds the adapter around the received list
        // itself, so later appends in refresh write into that list.
        if (projectAdapter == null){
            projectAdapter = new ProjectRvAdapter(getActivity(),list);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(layoutManager);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setAdapter(projectAdapter);
            // type is read when the row is tapped, so a row opened after a tab switch carries the
            // new type.
            projectAdapter.setItemClickListener(tAppGivenBorrow ->
                    ProjectDetailActivity.start(getActivity(),tAppGivenBorrow.getId(),type));
            projectAdapter.setListener(tAppGivenBorrow -> {
                if (tAppGivenBorrow == null){
                    return;
                }
                // Stored before the sheet opens, because onClick reports whichever item was stored
                // last.
                this.tAppGivenBorrow = tAppGivenBorrow;
                blacklist.showSheet(getActivity(), this,this);
            });
        }
        else {
            if (page == 1){
                projectAdapter.initData(list);
            }
            else {
                projectAdapter.refresh(list);
            }
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onCancel(DialogInterface dialog) {

    }

    @Override
    public void onClick(int whichButton) {
        // Only selection 4 sends a report; other selections do nothing. When isShowLogin returns
        // true, the report is abandoned before the dialog or the request starts.
        if (whichButton == 4){
            if (isShowLogin()){
                return;
            }
            showFrmDialog();
            String reasonStr = listToString(blacklist.getReasons());
            // Cleared right after joining so the reasons do not carry over to the next report.
            blacklist.getReasons().clear();
            intoBlacklist(tAppGivenBorrow.getId(),type,blacklist.getSelectType(),BaseApplication.getInstance().getAppUser().getId(),reasonStr);
        }
    }
    /**
     * Joins with commas and no trailing separator: [a, b, c] becomes a,b,c, a single item comes
     * back unchanged, and an empty list gives an empty string.
     */
    public String listToString(List<String> list){
        StringBuilder builder = new StringBuilder();
        for (int i = 0;i < list.size();i++){
            if (i == list.size() -1){
                builder.append(list.get(i));
            }
            else{
                builder.append(list.get(i));
                builder.append(",");
            }
        }
        return builder.toString();
    }

    /**
     * On success the server's message is shown and the list restarts from page 1 with the
     * coordinates stored in BaseApplication, subject to the same fast-click check as reloadData.
     */
    private void intoBlacklist(Integer id,Integer type,Integer selectType,Integer userId,String reason){
        Disposable disposable = NetWorkManager.getRequest()
                .intoBlacklist(id,type,selectType,userId,reason)
                .compose(ResponseTransformer.handleResult())
                .compose(baseSchedulerProvider.applySchedulers())
                .subscribe(s -> {
                    DialogFrmDismiss();
                    showToast(s);
                    reloadData(BaseApplication.getInstance().getLat(),BaseApplication.getInstance().getLon());
                }, throwable -> {
                    DialogFrmDismiss();
                    if (throwable instanceof ApiException){
                        showToast(((ApiException) throwable).getDisplayMessage());
                    }
                    else {
                        showToast("网络不给力");
                    }
                });
        compositeDisposable.add(disposable);
    }
}
