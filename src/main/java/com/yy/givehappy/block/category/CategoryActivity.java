/*
 * Category picker: initData builds a presenter that fetches the category list and answers through
 * getDataSuccess or getDataFail. These either fill the three-per-row adapter or show the message
 * in noDataTV. Tapping a cell stores the chosen category through the adapter's position listener,
 * and the submit button then acts on it. Without a positive "type" extra, submit opens a search
 * for that category; with one, it hands the category to the open release form and closes this
 * screen.
 */
package com.yy.givehappy.block.category;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.yy.givehappy.R;
import com.yy.givehappy.bean.TAppCategory;
import com.yy.givehappy.block.release.ReleaseFrm;
import com.yy.givehappy.block.search.SearchActivity;
import com.yy.givehappy.network.schedulers.SchedulerProvider;
import com.yy.givehappy.ui.BaseActivity;
import com.yy.givehappy.widget.xlist.XListView;

import java.util.List;

public class CategoryActivity extends BaseActivity implements CategoryContract.View {

    CategoryPresenter presenter;
    CategoryAdapter categoryAdapter;
    XListView xListView;
    TextView noDataTV;
    Button submitBt;

    private TAppCategory tAppCategory;
    /**
     * true means submit opens a search; initData sets it to false when a positive type extra is
     * passed.
     */
    boolean isSearch=true;

    public static void start(Context context) {
        Intent intent = new Intent(context, CategoryActivity.class);
        context.startActivity(intent);
    }

    public static void start(Context context, Integer type) {
        Intent intent = new Intent(context, CategoryActivity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.act_category);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        presenter=new CategoryPresenter(new CategoryModel(),this, SchedulerProvider.getInstance());
        presenter.getCategoryList();
        // A missing extra reads as 0, which keeps search mode.
        Integer typeId = getIntent().getIntExtra("type", 0);
        if(typeId>0) {
            isSearch =false;
        }
    }


    @Override
    public void setListener() {
        xListView.setPullLoadEnable(false);
        xListView.setPullRefreshEnable(false);
        // Taps made before any cell is chosen do nothing, because tAppCategory is still null.
        submitBt.setOnClickListener(view -> {
            if(tAppCategory==null) {
                return;
            }
            if(isSearch) {//全部
                SearchActivity.start(context,tAppCategory.getId(),tAppCategory.getName());
            } else {
                // When ReleaseFrm.self is null the choice is dropped, but the screen still closes.
                if(ReleaseFrm.self!=null) {
                    ReleaseFrm.self.setCategory(tAppCategory.getName(),tAppCategory.getId());
                }
                finish();
            }
        });
    }


    @Override
    public void initTitle() {
        setTitle("分类");
        showBackButton(true);
    }

    @Override
    public void initView() {
        xListView = findViewById(R.id.xList);
        noDataTV = findViewById(R.id.noDataTV);
        submitBt = findViewById(R.id.submitBt);
    }

    @Override
    public void getDataSuccess(List<TAppCategory> list) {
        // The first result creates the adapter and hooks up the cell-click listener; later results
        // only swap the adapter's data and keep the same listener.
        if(categoryAdapter == null){
            this.categoryAdapter = new CategoryAdapter(this,list);
            xListView.setAdapter(categoryAdapter);
            categoryAdapter.setPosListener((o, pos) -> {
                tAppCategory= (TAppCategory) o;
            });
        } else {
            categoryAdapter.setData(list);
        }
    }

    @Override
    public void getDataFail(String msg) {
        // Both failure and common messages only set the empty-state text and leave any list
        // already shown as it was.
        noDataTV.setText(msg);
    }

    @Override
    public void getDataCommon(String msg) {
        noDataTV.setText(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.despose();
    }
}
