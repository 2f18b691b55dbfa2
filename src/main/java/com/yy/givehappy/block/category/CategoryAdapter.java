/*
 * Lays categories out three to a row: getCount turns the item count into a row count, and
 * getExView fills each row's cells with a name and a circle-cropped icon. A fallback image is
 * shown when an icon fails to load. Each built row is cached in rowViews, and its three cell
 * layouts are appended to listLl in the order rows are first built. A cell tap whitens every cell
 * in listLl, grays the tapped one and passes the item and its flat index to poslistener, so the
 * selection is shown only through those backgrounds.
 */
package com.yy.givehappy.block.category;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.yy.givehappy.R;
import com.yy.givehappy.bean.TAppCategory;
import com.yy.givehappy.ui.adapter.BaseExAdapter;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends BaseExAdapter<TAppCategory> {

    /**
     * The click handlers look cells up here by 3*position plus the cell offset, so the entries
     * line up with items when rows are first built in order 0, 1, 2 and so on.
     */
    private List<LinearLayoutCompat> listLl = new ArrayList<>();

    public CategoryAdapter(Context context, List<TAppCategory> list) {
        super(context, list);
    }

    @Override
    public int getCount() {
        // Rounds up: 9 items give 3 rows, 7 give 3 (the last partial), and 1 or 2 give 1 row.
        return (super.getCount()+2)/3;
    }

    @Override
    public View getExView(int position, View v, ViewGroup parent) {
        ViewHolder holder;
        // Each row view is built once and kept in rowViews under its position; the passed-in
        // convertView is not used.
        if(rowViews.get(position) == null){
            holder = new ViewHolder();
            v = mInflater.inflate(R.layout.item_category, null);
            holder.oneTv = v.findViewById(R.id.oneTv);
            holder.twoTv = v.findViewById(R.id.twoTv);
            holder.threeTv = v.findViewById(R.id.threeTv);
            holder.oneIv = v.findViewById(R.id.oneIv);
            holder.twoIv = v.findViewById(R.id.twoIv);
            holder.threeIv = v.findViewById(R.id.threeIv);
            holder.oneLl = v.findViewById(R.id.oneLl);
            holder.twoLl = v.findViewById(R.id.twoLl);
            holder.threeLl = v.findViewById(R.id.threeLl);
            listLl.add(holder.oneLl);
            listLl.add(holder.twoLl);
            listLl.add(holder.threeLl);
            rowViews.put(position,v);
            v.setTag(holder);
        } else {
            v = rowViews.get(position);
            holder = (ViewHolder) v.getTag();
        }
        // When items.size() is 1 or 2, only the first cells are filled, starting at position rather
        // than at 3*position.
        if(items.size()==1) {
            // getCount is 1 here, so position is 0 and this reads index 0.
            TAppCategory tAppCategory = items.get(position);
            holder.oneTv.setText(tAppCategory.getName());
            Glide.with(context)
                    .load(tAppCategory.getIcon())
                    .apply(new RequestOptions().error(R.mipmap.loading_fail))
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(holder.oneIv);
            holder.twoTv.setText("");
            holder.threeTv.setText("");
        } else if(items.size()==2) {
            // getCount is 1 here as well, so this single row holds indices 0 and 1.
            TAppCategory one = items.get(position);
            TAppCategory two = items.get(position + 1);
            holder.oneTv.setText(one.getName());
            Glide.with(context)
                    .load(one.getIcon())
                    .apply(new RequestOptions().error(R.mipmap.loading_fail))
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(holder.oneIv);
            holder.twoTv.setText(two.getName());
            Glide.with(context)
                    .load(two.getIcon())
                    .apply(new RequestOptions().error(R.mipmap.loading_fail))
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(holder.twoIv);
            holder.threeTv.setText("");
        } else {
            // Flat index of the row's first cell; for example, row 1 starts at item 3.
            int first = 3 * position;
            int lastRowCount = items.size()%3;
            // The row is full when at least three items remain from first; with size 8 and row 2,
            // 8-6=2 remain, so the else branch runs with lastRowCount=2.
            if((items.size()-first)>=3) {
                TAppCategory one = items.get(first);
                TAppCategory two = items.get(first + 1);
                TAppCategory three = items.get(first + 2);
                holder.oneTv.setText(one.getName());
                holder.twoTv.setText(two.getName());
                holder.threeTv.setText(three.getName());
                Glide.with(context)
                        .load(one.getIcon())
                        .apply(new RequestOptions().error(R.mipmap.loading_fail))
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(holder.oneIv);
                Glide.with(context)
                        .load(two.getIcon())
                        .apply(new RequestOptions().error(R.mipmap.loading_fail))
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(holder.twoIv);
                Glide.with(context)
                        .load(three.getIcon())
                        .apply(new RequestOptions().error(R.mipmap.loading_fail))
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(holder.threeIv);
            } else {
                // lastRowCount is size % 3, which is how many cells the last partial row fills; the
                // cells it leaves empty get blank text.
                if(lastRowCount==1) {
                    // For example, with size 7, row 2 starts at index 6, which is the only item
                    // left.
                    TAppCategory one = items.get(first);
                    holder.oneTv.setText(one.getName());
                    Glide.with(context)
                            .load(one.getIcon())
                            .apply(new RequestOptions().error(R.mipmap.loading_fail))
                            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                            .into(holder.oneIv);
                    holder.twoTv.setText("");
                    holder.threeTv.setText("");
                }
                if(lastRowCount==2) {
                    TAppCategory one = items.get(first);
                    TAppCategory two = items.get(first + 1);
                    Glide.with(context)
                            .load(one.getIcon())
                            .apply(new RequestOptions().error(R.mipmap.loading_fail))
                            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                            .into(holder.oneIv);
                    Glide.with(context)
                            .load(two.getIcon())
                            .apply(new RequestOptions().error(R.mipmap.loading_fail))
                            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                            .into(holder.twoIv);
                    holder.oneTv.setText(one.getName());
                    holder.twoTv.setText(two.getName());
                    holder.threeTv.setText("");
                }
            }
        }


        // Handlers are reattached on every getExView call and capture position, so cell k of row r
        // maps to item 3*r+k. A tap on a blank cell of a partial row throws on items.get, and the
        // exception is caught. By then initLlViews has already whitened every cell, so the tap
        // clears the highlight without reporting a selection.
        holder.oneLl.setOnClickListener(view -> {
            try {
                initLlViews();
                TAppCategory tAppCategory = items.get(3 * position);
                initLlViewGray(listLl.get(3 * position));
                poslistener.onPosClick(tAppCategory,3 * position);
            } catch (Exception e) {

            }

        });
        holder.twoLl.setOnClickListener(view -> {
            try {
                initLlViews();
                TAppCategory tAppCategory = items.get(3 * position + 1);
                initLlViewGray(listLl.get(3 * position + 1));
                poslistener.onPosClick(tAppCategory,3 * position+1);
            } catch (Exception e) {

            }

        });
        holder.threeLl.setOnClickListener(view -> {
            try {
                initLlViews();
                TAppCategory tAppCategory = items.get(3 * position + 2);
                initLlViewGray(listLl.get(3 * position + 2));
                poslistener.onPosClick(tAppCategory,3 * position + 2);
            } catch (Exception e) {

            }
        });

        return v;
    }

    private void initLlViewGray(LinearLayoutCompat ll) {
        ll.setBackgroundResource(R.drawable.corner_gray_f2);
    }

    /**
     * Whitens every cell built so far, so at most one cell stays gray after a tap.
     */
    private void initLlViews() {
        for(LinearLayoutCompat ll : listLl) {
            ll.setBackgroundResource(R.drawable.corner_white);
        }
    }

    /**
     * Holds one row's three cells, stored as the row view's tag so a cached row can be refilled
     * without new lookups.
     */
    static class ViewHolder{
        AppCompatImageView oneIv,twoIv,threeIv;
        TextView oneTv,twoTv,threeTv;
        LinearLayoutCompat oneLl,twoLl,threeLl;
    }
}
