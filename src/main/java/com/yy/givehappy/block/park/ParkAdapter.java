/*
 * Lays out a list of TAppParks items two per row, with a left half and a right half in each row
 * view. getCount turns the item count into a row count, and getExView maps row r to items 2r and
 * 2r+1, hiding the right half when only one item is left. The items, context, inflater, listener
 * and the rowViews cache all come from BaseExAdapter and are shared with it. Each half's button
 * reports its own item to that listener.
 */
package com.yy.givehappy.block.park;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.yy.givehappy.R;
import com.yy.givehappy.bean.TAppParks;
import com.yy.givehappy.ui.adapter.BaseExAdapter;
import com.yy.givehappy.widget.GlideRoundTransform;

import java.util.List;

/**
 * Shows two items per row.
 */
public class ParkAdapter extends BaseExAdapter<TAppParks> {
    /**
     * Rounds the row count up so an odd last item still gets a row: 5 items gives 5 / 2 + 1 = 3
     * rows, 4 items gives 2 rows and 0 items gives 0 rows.
     */
    @Override
    public int getCount() {
        if (super.getCount() % 2 == 0) {
            return super.getCount() / 2;
        } else {
            return super.getCount() / 2 + 1;
        }
    }

    public ParkAdapter(Context context, List<TAppParks> items) {
        super(context, items);

    }


    /**
     * Row `position` covers items `position*2` and `position*2+1`. Each row's view is inflated
     * once, stored in rowViews under that row position, and handed back on later calls for the same
     * row.
     */
    @Override
    public View getExView(int position, View convertView, ViewGroup parent) {
        // The holder is built only when this row is first inflated and is stored as the view's
        // tag, so later calls can find the same child views through getTag.
        ViewHolder vHolder = null;
        if (rowViews.get(position) == null) {
            vHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_park, null);
            vHolder.oneRl = (LinearLayout) convertView.findViewById(R.id.oneRl);
            vHolder.twoRl = (LinearLayout) convertView.findViewById(R.id.twoRl);
            vHolder.picIv = (ImageView) convertView.findViewById(R.id.picIv);
            vHolder.titleTv = (TextView) convertView.findViewById(R.id.titleTv);
            vHolder.pointsTv = (TextView) convertView.findViewById(R.id.pointsTv);
            vHolder.getBt = (Button) convertView.findViewById(R.id.getBt);
            vHolder.pic1Iv = (ImageView) convertView.findViewById(R.id.pic1Iv);
            vHolder.title1Tv = (TextView) convertView.findViewById(R.id.title1Tv);
            vHolder.points1Tv = (TextView) convertView.findViewById(R.id.points1Tv);
            vHolder.get1Bt = (Button) convertView.findViewById(R.id.get1Bt);
            rowViews.put(position, convertView);

            convertView.setTag(vHolder);
        } else {
            convertView = rowViews.get(position);
            vHolder = (ViewHolder) convertView.getTag();
        }

        int size = items.size();

        // The row's left item index, e.g. row 2 starts at item 4.
        int first = position * 2;
        // With at least two items left from `first`, both halves are filled. For example, 5 items at
        // row 1 gives 5 - 2 = 3.
        if ((size - first) >= 2) {
            final TAppParks item = items.get(first);
            final TAppParks item1 = items.get(first + 1);
            // The left image gets a loading placeholder, an error image and a rounded-corner
            // transform with radius 5.
            Glide.with(context).load(item.getPic())
                    .apply(new RequestOptions().placeholder(R.mipmap.loading_ing))
                    .apply(new RequestOptions().error(R.mipmap.loading_fail))
                    .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(context, 5)))
                    .into(vHolder.picIv);
            vHolder.titleTv.setText(item.getTitle());
            vHolder.pointsTv.setText(item.getPoints()+"");

            // The listener field is read when the button is tapped, not when the row is bound, so
            // a listener set after binding is still used.
            vHolder.getBt.setOnClickListener(v -> {
                if(listener!=null){
                    listener.onClick(item);
                }
            });

            // Unlike the left image, the right image has an error image but no loading
            // placeholder.
            Glide.with(context).load(item1.getPic())
                    .apply(new RequestOptions().error(R.mipmap.loading_fail))
                    .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(context, 5)))
                    .into(vHolder.pic1Iv);
            vHolder.title1Tv.setText(item1.getTitle());
            vHolder.points1Tv.setText(item1.getPoints()+"");
            vHolder.get1Bt.setOnClickListener(v -> {
                if(listener!=null){
                    listener.onClick(item1);
                }
            });

        } else if ((size - first) > 0) {
            final TAppParks item = items.get(first);
            Glide.with(context).load(item.getPic())
                    .apply(new RequestOptions().error(R.mipmap.loading_fail))
                    .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(context, 5)))
                    .into(vHolder.picIv);
            vHolder.titleTv.setText(item.getTitle());
            vHolder.pointsTv.setText(item.getPoints()+"");

            vHolder.getBt.setOnClickListener(v -> {
                if(listener!=null){
                    listener.onClick(item);
                }
            });
            // INVISIBLE hides the right half but keeps its layout space, so the left half stays
            // the same width as in full rows.
            vHolder.twoRl.setVisibility(View.INVISIBLE);
        }
        return convertView;
    }




    /**
     * Fields without the "1" suffix belong to the left half and fields with it belong to the right
     * half.
     */
    static class ViewHolder {
        LinearLayout oneRl;
        LinearLayout twoRl;
        ImageView picIv;
        TextView titleTv;
        TextView pointsTv;
        Button getBt;
        ImageView pic1Iv;
        TextView title1Tv;
        TextView points1Tv;
        Button get1Bt;
    }

}
