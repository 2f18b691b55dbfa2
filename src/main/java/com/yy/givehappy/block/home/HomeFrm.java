/*
 * Hosts the home screen: it embeds a GivenOrBorrowFrm as a child fragment, keeps its two tabs in
 * step with that list, and feeds it the device location. Location results arrive through
 * LocationUtil, whose listener is registered in onCreateView and removed in onDestroy. setLocaton
 * stores the coordinates in BaseApplication and reloads the child list through
 * GivenOrBorrowFrm.self, which may still be null if the child's view has not been created. A
 * failed fix reloads without coordinates and retries once, while a successful fix stops further
 * retries.
 */
package com.yy.givehappy.block.home;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.baidu.location.BDLocation;
import com.yy.givehappy.R;
import com.yy.givehappy.app.BaseApplication;
import com.yy.givehappy.block.category.CategoryActivity;
import com.yy.givehappy.block.search.SearchActivity;
import com.yy.givehappy.ui.BaseFragment;
import com.yy.givehappy.util.LocationUtil;

public class HomeFrm extends BaseFragment implements View.OnClickListener, LocationUtil.LocationListener {
    /**
     * Set on each onCreateView and cleared in onDestroy, but only by the instance that still holds
     * it.
     */
    public static HomeFrm self;
    private ImageView locationIv;
    private LinearLayout one,two;
    private TextView searchEt;
    private TextView locationTv,oneTv,towTv,categoryTv;
    private View oneV,towV;
    /**
     * stopRetry and tryCount limit automatic location retries; tapping the location icon or text
     * resets both.
     */
    private boolean stopRetry = false;
    private int tryCount = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frm_home, null);
        self = this;
        LocationUtil.getInstance().register(this);
        initView(view);
        initData();
        setListener();
        checkLocation("HOME");
        return view;
    }

    @Override
    public void initTitle() {

    }

    @Override
    public void initData() {
        FragmentManager childFm = getChildFragmentManager();
        FragmentTransaction fragmentTransaction = childFm.beginTransaction();
        // A new list fragment is created each time this view is, replacing whatever the container
        // held; it becomes GivenOrBorrowFrm.self once its own view is created.
        Fragment mContent = new GivenOrBorrowFrm();
        fragmentTransaction.replace(R.id.contentFl,mContent);
        fragmentTransaction.commit();
    }

    @Override
    public void initView(View view) {
        locationIv = view.findViewById(R.id.locationIv);
        locationTv = view.findViewById(R.id.locationTv);
        categoryTv = view.findViewById(R.id.categoryTv);
        one = view.findViewById(R.id.one);
        two = view.findViewById(R.id.two);
        oneTv = view.findViewById(R.id.oneTv);
        towTv = view.findViewById(R.id.towTv);
        oneV = view.findViewById(R.id.oneV);
        towV = view.findViewById(R.id.towV);
        searchEt = view.findViewById(R.id.searchEt);
    }

    @Override
    public void setListener() {
        one.setOnClickListener(this);
        two.setOnClickListener(this);
        searchEt.setOnClickListener(this);
        locationIv.setOnClickListener(this);
        locationTv.setOnClickListener(this);
        categoryTv.setOnClickListener(view -> {
            CategoryActivity.start(getActivity());
        });
        // Requests a fix once permission is granted through BaseFragment's flow.
        setPermissionSuccessCallBack(() -> {
            LocationUtil.getInstance().requestLocation();
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A fix is requested whatever the permission result is.
        LocationUtil.getInstance().requestLocation();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.locationIv:
            case R.id.locationTv:
                stopRetry = false;
                tryCount = 0;
                LocationUtil.getInstance().requestLocation();
                break;
            case R.id.one:
                // Each tab first resets both tabs to grey with hidden underlines, then highlights
                // itself and switches the list to type 1 or 2; the switch is skipped if the list
                // fragment has no view.
                reset();
                oneTv.setTextColor(Color.parseColor("#ff0202"));
                oneV.setVisibility(View.VISIBLE);
                if (GivenOrBorrowFrm.self != null){
                    GivenOrBorrowFrm.self.changeData(1);
                }
                break;
            case R.id.searchEt:
                SearchActivity.start(getActivity());
                break;
            case R.id.two:
                reset();
                towTv.setTextColor(Color.parseColor("#ff0202"));
                towV.setVisibility(View.VISIBLE);
                if (GivenOrBorrowFrm.self != null){
                    GivenOrBorrowFrm.self.changeData(2);
                }
                break;
        }
    }
    private void reset(){
        oneTv.setTextColor(Color.parseColor("#999999"));
        towTv.setTextColor(Color.parseColor("#999999"));
        oneV.setVisibility(View.INVISIBLE);
        towV.setVisibility(View.INVISIBLE);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        LocationUtil.getInstance().unregister(this);
        if (self == this){
            self = null;
        }
    }

    @Override
    public void onLocation(BDLocation location) {
        setLocaton(location);
    }

    public void setLocaton(BDLocation location){
        // A null location only shows a toast and leaves the stored coordinates and the list
        // untouched.
        if (location == null){
            showToast("定位失败，请稍后重试");
            return;
        }
        double lat = location.getLatitude();
        double lon = location.getLongitude();
        // Stored before the location type is checked, so every non-null fix overwrites the
        // previous values in BaseApplication, including on the failure branch below.
        BaseApplication.getInstance().setLat(lat);
        BaseApplication.getInstance().setLon(lon);

        location.getRadius();    // 获取定位精度
        location.getCoorType();
        // 获取经纬度坐标类型
        if (location.getLocType() == BDLocation.TypeCriteriaException){
            if(GivenOrBorrowFrm.self != null){
                GivenOrBorrowFrm.self.reloadData(null,null);
            }
            locationTv.setText("北京");
            // tryCount counts failures: after the first it is 1 and a new request is made, and
            // after the second it is 2 and retries stop. So at most one automatic retry follows
            // each reset. The check and the request run on a new thread.
            tryCount = tryCount + 1;
            new Thread(() -> {
                if (!stopRetry && tryCount <= 1){
                    LocationUtil.getInstance().requestLocation();
                }
            }).start();
        }
        else {
            // A usable fix stops any pending retry and reloads the list with the coordinates just
            // stored.
            stopRetry = true;
            if(GivenOrBorrowFrm.self != null){
                GivenOrBorrowFrm.self.reloadData(BaseApplication.getInstance().getLat(),
                        BaseApplication.getInstance().getLon());
            }
            if (location.getPoiList() != null && !location.getPoiList().isEmpty()){
                locationTv.setText(location.getPoiList().get(0).getName());
            }
            // This check runs after the POI name is set, so a missing city or district replaces
            // that name with the placeholder text.
            if (location.getCity() == null || location.getDistrict() == null){
                locationTv.setText("定位中...");
            }
        }
    }

}
