/*
 * Offers a project search screen with two tabs and a category-browsing mode, and loads results
 * page by page from the server into a refreshable list. A start helper that passes a category ID
 * above zero opens straight into category mode and loads at once. Otherwise nothing is fetched
 * until the user submits keywords or taps a tab. Every load goes through searchData for page 1 or
 * through the refresh and load-more listeners, and each one reads the shared page, type, keywords
 * and categoryId fields. Long-pressed items can be moved to a blacklist, and the current tab then
 * reloads.
 */
package com.yy.givehappy.block.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.yy.givehappy.R;
import com.yy.givehappy.app.BaseApplication;
import com.yy.givehappy.bean.TAppGivenBorrow;
import com.yy.givehappy.block.home.ProjectRvAdapter;
import com.yy.givehappy.block.projectdetail.ProjectDetailActivity;
import com.yy.givehappy.network.NetWorkManager;
import com.yy.givehappy.network.exception.ApiException;
import com.yy.givehappy.network.response.ResponseTransformer;
import com.yy.givehappy.ui.BaseActivity;
import com.yy.givehappy.widget.ASBlacklist;
import com.yy.givehappy.widget.ClearEditText;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.Objects;

public class SearchActivity extends BaseActivity implements View.OnClickListener {

    private LinearLayout one;
    private LinearLayout two;
    private TextView oneTv;
    private TextView towTv;
    private View oneV;
    private View towV;
    private LinearLayout rdomain;
    private ClearEditText keyWordsCet ;
    private TextView cancelTv ;
    private LinearLayout searchLl ;
    private LinearLayout categoryLl ;
    private TextView categoryNameTv ;
    private RecyclerView recyclerView ;
    private ProjectRvAdapter projectAdapter ;
    private RefreshLayout refreshLayout ;
    private RelativeLayout noDataRl ;

    /**
     * Opens the plain keyword-search mode, because getIntExtra falls back to 0 and initData only
     * acts on a positive category ID.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, SearchActivity.class);
        context.startActivity(starter);
    }

    /**
     * A categoryId above zero makes initData switch to category mode. With null or zero, the
     * screen behaves like the plain start.
     */
    public static void start(Context context,Integer categoryId,String categoryName) {
        Intent starter = new Intent(context, SearchActivity.class);
        starter.putExtra("categoryId",categoryId) ;
        starter.putExtra("categoryName",categoryName) ;
        context.startActivity(starter);
    }

    /**
     * Shared paging and filter state read by every request and by handle, so each must be updated
     * before a request starts.
     */
    Integer page = 1;
    Integer type = 1;
    private String keywords = "";
    private Integer categoryId = null;
    private ASBlacklist as = new ASBlacklist();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.act_search);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initData() {
        // The local int shadows the field. The assignment inside the searchData call stores it in
        // the field as well, so that later refreshes and tab switches keep the category.
        int categoryId = getIntent().getIntExtra("categoryId",0) ;
        if(categoryId>0){
            searchLl.setVisibility(View.GONE);
            categoryLl.setVisibility(View.VISIBLE);
            String categoryName = getIntent().getStringExtra("categoryName") ;
            categoryNameTv.setText(categoryName);
            setTitle("分类");
            showBackButton(true);
            searchData(type,null,this.categoryId = categoryId) ;
        }
    }

    @Override
    public void setListener() {
        one.setOnClickListener(this);
        two.setOnClickListener(this);
        cancelTv.setOnClickListener(this);
        keyWordsCet.setOnEditorActionListener((v, actionId, event) -> {
            if(actionId == EditorInfo.IME_ACTION_SEARCH){
                hideKeyboard(keyWordsCet);
                // Keywords are stored even when empty. An empty submit hides the keyboard and
                // still consumes the action, but sends no request.
                keywords = Objects.requireNonNull(keyWordsCet.getText()).toString();
                if(!TextUtils.isEmpty(keywords)){
                    searchData(type,keywords,categoryId) ;
                }
                return true;
            }
            return false;
        });
        // Pull-to-refresh restarts at page 1, while load-more advances the shared page counter
        // first. Both reuse the current keywords, tab type and category.
        refreshLayout.setOnRefreshListener(refreshLayout -> givenAndBorrowList(page = 1,keywords,null,null,type,categoryId));
        refreshLayout.setOnLoadMoreListener(refreshLayout -> givenAndBorrowList(++page,keywords,null,null,type,categoryId));
        refreshLayout.setEnableLoadMore(true);
    }

    @Override
    public void initView() {
        keyWordsCet = findViewById(R.id.keyWordsCet) ;
        cancelTv = findViewById(R.id.cancelTv) ;
        rdomain = findViewById(R.id.rdomain);
        one = findViewById(R.id.one);
        two = findViewById(R.id.two);
        oneTv = findViewById(R.id.oneTv);
        towTv = findViewById(R.id.towTv);
        oneV = findViewById(R.id.oneV);
        towV = findViewById(R.id.towV);
        rdomain.setVisibility(View.GONE);
        noDataRl = findViewById(R.id.noDataRl);
        searchLl = findViewById(R.id.searchLl);
        categoryLl = findViewById(R.id.categoryLl);
        categoryNameTv = findViewById(R.id.categoryNameTv);
        refreshLayout = findViewById(R.id.refreshLayout);
        recyclerView = findViewById(R.id.recyclerView);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new ClassicsFooter(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.cancelTv:
                finish();
                break;
            case R.id.one:
                reset();
                oneTv.setTextColor(Color.parseColor("#ff0202"));
                oneV.setVisibility(View.VISIBLE);
                // Tab taps search even with empty keywords, and keep the current category.
                searchData(type = 1,keywords,categoryId) ;
                break;
            case R.id.two:
                reset();
                towTv.setTextColor(Color.parseColor("#ff0202"));
                towV.setVisibility(View.VISIBLE);
                searchData(type = 2,keywords,categoryId) ;
                break;
            default:
                break;
        }
    }

    /**
     * Puts both tabs back to the unselected grey with the underline hidden, before the caller
     * highlights one.
     */
    private void reset(){
        oneTv.setTextColor(Color.parseColor("#999999"));
        towTv.setTextColor(Color.parseColor("#999999"));
        oneV.setVisibility(View.INVISIBLE);
        towV.setVisibility(View.INVISIBLE);
    }

    public void searchData(Integer type,String keyword,Integer categoryId){
        showFrmDialog();
        // The type is kept so paging and the detail screen opened from an item use the same tab.
        // A new search starts again at page 1.
        this.type = type ;
        // The tab row hidden in initView becomes visible from the first search onward.
        rdomain.setVisibility(View.VISIBLE);
        givenAndBorrowList(page = 1,keyword,null,null,type,categoryId) ;
    }

    private void givenAndBorrowList(Integer page,String keywords,Double longitude,
                                    Double latitude,Integer type,Integer categoryId){
        // A guest request sends a null user ID.
        Integer userId = null ;
        if(BaseApplication.getInstance().getAppUser()!=null){
            userId = BaseApplication.getInstance().getAppUser().getId();
        }
        // Location is passed as null by all the callers here.
        Disposable disposable = NetWorkManager.getRequest().givenAndBorrowList(page,keywords,type,categoryId,longitude,latitude,userId)
                .compose(ResponseTransformer.handleResult())
                .compose(baseSchedulerProvider.applySchedulers())
                .subscribe(this::handle,
                        throwable -> {
                            DialogFrmDismiss() ;
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            // A non-API error on page 1 leaves the previous list showing and only
                            // raises the default message.
                            if (throwable instanceof ApiException) {
                                // Only a failed first page shows the no-data view in place of the
                                // list. On later pages, the items already loaded stay as they are.
                                if(page==1){
                                    noDataRl.setVisibility(View.VISIBLE);
                                    refreshLayout.getLayout().setVisibility(View.GONE);
                                }
                            }else{
                                showDefaultErrorMsg() ;
                            }
                            // A failed load-more gives its page back, so the next one asks for it
                            // again.
                            if(page>1){
                                // Here page is the parameter, not the field: for example, when a
                                // load-more of page 3 fails, the field is set back to 2, and the
                                // next load-more asks for page 3 again.
                                this.page = page - 1;
                            }
                        }) ;
        compositeDisposable.add(disposable) ;
    }

    /**
     * 软键盘隐藏
     * @param view
     */
    public void hideKeyboard(View view) {
        // Flags 0 asks for the keyboard to be hidden without any special conditions.
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private void handle(List<TAppGivenBorrow> list) {
        // Re-shows the list and hides the no-data view in case an earlier failure showed it.
        refreshLayout.getLayout().setVisibility(View.VISIBLE);
        noDataRl.setVisibility(View.GONE);
        DialogFrmDismiss();
        // The first successful result, even an empty one, builds the adapter and layout manager.
        // After that, results go into the existing adapter.
        if(projectAdapter==null){
            //加载成功
            projectAdapter = new ProjectRvAdapter(this,list);
            LinearLayoutManager manager = new LinearLayoutManager(this);
            recyclerView.setLayoutManager(manager);
            manager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setAdapter(projectAdapter);
            // The click uses the type field at click time, which is the tab last searched or
            // reloaded.
            projectAdapter.setItemClickListener(item -> ProjectDetailActivity.start(this,item.getId(),type));
            projectAdapter.setListener(this::showBlacklist);
        }else{
            // This reads the field page, already set by the request that produced this list: page
            // 1 replaces the data through initData, and any later page is passed to refresh.
            if (page == 1) {
                projectAdapter.initData(list);
            } else {
                projectAdapter.refresh(list);
            }
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * Holds the item whose sheet is open, so the sheet callback acts on it after the lambda
     * returns.
     */
    private TAppGivenBorrow tAppGivenBorrow;

    private void showBlacklist(TAppGivenBorrow tAppGivenBorrow) {
        if (tAppGivenBorrow == null) {
            return;
        }
        this.tAppGivenBorrow = tAppGivenBorrow;
        as.showSheet(this, index -> {
            // Only index 4 sends a request. If isShowLogin() returns true, nothing is sent and the
            // collected reasons are kept.
            if (index == 4) {//移入黑名单
                if (isShowLogin() == true)
                    return;
                showFrmDialog();
                String reason = listToString(as.getReasons());
                // Reasons are cleared after joining, so the next sheet starts with none.
                as.getReasons().clear();
                intoBlacklist(this.tAppGivenBorrow.getId(), type, as.getSelectType(), BaseApplication.getInstance().getAppUser().getId(), reason);
            }
        }, dialog -> {
        });
    }

    /**
     * Joins the items with commas and no trailing separator: ["a","b","c"] gives "a,b,c", a single
     * item gives just that item, and an empty list gives "".
     */
    public String listToString(List<String> list) {
        StringBuilder str = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            //如果不是最后一个，添加“,”
            if (i == (list.size() - 1)) {
                str.append(list.get(i));
            } else {
                str.append(list.get(i)).append(",");
            }
        }
        return str.toString();
    }

    private void intoBlacklist(Integer projectId, Integer operationType, Integer selectType, Integer userId, String reason) {
        Disposable disposable = NetWorkManager.getRequest().intoBlacklist(projectId, operationType, selectType, userId, reason)
                .compose(ResponseTransformer.handleResult())
                .compose(baseSchedulerProvider.applySchedulers())
                .subscribe(msg -> {
                            DialogFrmDismiss();
                            // The success payload is shown as the message.
                            showMsg(msg);
                            // Reloads the current tab with the current keywords and category after
                            // the item is moved.
                            searchData(operationType, keywords, categoryId);
                        },
                        throwable -> {
                            DialogFrmDismiss();
                            if (throwable instanceof ApiException) {
                                showMsg(((ApiException) throwable).getDisplayMessage());
                            } else {
                                showMsg("网络不给力");
                            }
                        });
        compositeDisposable.add(disposable);
    }

}
