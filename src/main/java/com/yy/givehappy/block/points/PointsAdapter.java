/*
 * Adapter that shows one row per TAppPoints entry with its description, time and signed point
 * change. Each row view is inflated once and cached in the base class's rowViews by position. Text
 * and color are set again on every call.
 */
package com.yy.givehappy.block.points;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yy.givehappy.R;
import com.yy.givehappy.bean.TAppPoints;
import com.yy.givehappy.ui.adapter.BaseExAdapter;

import java.util.List;

public class PointsAdapter extends BaseExAdapter<TAppPoints>{

    public PointsAdapter(Context context, List<TAppPoints> items) {
        super(context, items);

    }


    @Override
    public View getExView(int position, View convertView, ViewGroup parent) {
        // Each row's view is cached in rowViews by position. Text and color are set on every call, so
        // both branches must set the color.
        PointsAdapter.ViewHolder vHolder = null;
        if (rowViews.get(position) == null) {
            vHolder = new PointsAdapter.ViewHolder();
            convertView = mInflater.inflate(R.layout.item_points, null);
            vHolder.titleTv = (TextView) convertView.findViewById(R.id.titleTv);
            vHolder.timeTv= (TextView) convertView.findViewById(R.id.timeTv);
            vHolder.pointTv= (TextView) convertView.findViewById(R.id.pointTv);
            rowViews.put(position, convertView);

            convertView.setTag(vHolder);
        } else {
            convertView = rowViews.get(position);
            vHolder = (PointsAdapter.ViewHolder) convertView.getTag();
        }

        TAppPoints tAppPoints = items.get(position);
        vHolder.titleTv.setText(tAppPoints.getPointdesc());
        vHolder.timeTv.setText(tAppPoints.getTime());
        // Positive changes get a "+" prefix and a semi-transparent red (ARGB, alpha 0x99). Zero or
        // negative changes are grey and printed as they are. For example, 10 shows "+10", -5 shows
        // "-5" and 0 shows a grey "0".
        if (tAppPoints.getPoint() > 0) {
            vHolder.pointTv.setTextColor(0x99FF0202);
            vHolder.pointTv.setText("+" + tAppPoints.getPoint());
        } else {
            vHolder.pointTv.setTextColor(0x99999999);
            vHolder.pointTv.setText(tAppPoints.getPoint()+"");
        }



        return convertView;
    }



    static class ViewHolder {
        TextView titleTv;
        TextView timeTv;
        TextView pointTv;
    }

}
