/*
 * Binds given-or-borrowed items to RecyclerView rows, showing each item's picture, title, type
 * with points, way, time and view count. Two separate callbacks leave the adapter:
 * ItemClickListener for a tap anywhere on the row and ItemViewClickListener for the row's
 * blacklist views. The adapter keeps and changes the list it is handed: initData swaps in a new
 * list for a first page, and refresh appends a later page to the current one.
 */
package com.yy.givehappy.block.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.yy.givehappy.R;
import com.yy.givehappy.bean.TAppGivenBorrow;
import com.yy.givehappy.widget.GlideRoundTransform;

import java.util.List;

public class ProjectRvAdapter extends RecyclerView.Adapter<ProjectRvAdapter.ProjectViewHolder> {
    private Context mContext;
    /**
     * refresh adds to this list directly, so the list a caller handed in grows with it.
     */
    private List<TAppGivenBorrow> mDataList; // 数据源
    private LayoutInflater inflater;

    public ItemViewClickListener getListener() {
        return listener;
    }

    public void setListener(ItemViewClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives taps on the blacklist views; while it is null, such taps are ignored.
     */
    protected ItemViewClickListener listener;

    public ItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Receives taps on the whole row; while it is null, such taps are ignored.
     */
    private ItemClickListener itemClickListener;


    // 构造函数
    public ProjectRvAdapter(Context context, List<TAppGivenBorrow> dataList) {
        mContext = context;
        mDataList = dataList;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public ProjectRvAdapter.ProjectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 加载 item 的视图
        View itemView = inflater.inflate(R.layout.item_project, parent, false);
        return new ProjectRvAdapter.ProjectViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ProjectRvAdapter.ProjectViewHolder holder, int position) {
        // 设置数据源中每个 item 的视图内容
        TAppGivenBorrow tAppGivenBorrow = mDataList.get(position);
        Glide.with(mContext).load(tAppGivenBorrow.getPic()).apply(new RequestOptions()
                .error(R.mipmap.loading_fail))
                .apply(new RequestOptions()
                        .placeholder(R.mipmap.loading_ing))
                .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(mContext, 5)))
                .into(holder.picIv);
        // Uses the same formatting as ProjectAdapter: a title over 40 characters becomes its first
        // 40 plus an ellipsis.
        if (tAppGivenBorrow.getTitle() != null && tAppGivenBorrow.getTitle().length() > 40){
            holder.titleTv.setText(tAppGivenBorrow.getTitle().substring(0,40) + "...");
        }
        else {
            holder.titleTv.setText(tAppGivenBorrow.getTitle());
        }
        if (!TextUtils.isEmpty(tAppGivenBorrow.getPoints())){
            holder.itemTypeTv.setText(tAppGivenBorrow.getItemType() + "    "
                    + tAppGivenBorrow.getPoints() +"予快点");
        }
        else {
            holder.itemTypeTv.setText(tAppGivenBorrow.getItemType());
        }

        holder.wayTv.setText(tAppGivenBorrow.getGetWay());
        // Characters 5 through 15 of the time; a time shorter than 16 characters makes substring
        // throw.
        holder.timeTv.setText(tAppGivenBorrow.getTime().substring(5,16));
        holder.commentNumTv.setText(String.valueOf(tAppGivenBorrow.getBrowseNum()));

        // Click listeners are set again on every bind, so a recycled view reports the item now
        // bound to it, not the one it showed before.
        holder.itemView.setOnClickListener(view -> {
            if (itemClickListener != null){
                itemClickListener.onClick(tAppGivenBorrow);
            }
        });
        holder.blackLl.setOnClickListener(view -> onClick(tAppGivenBorrow));
        holder.blackIv.setOnClickListener(view -> onClick(tAppGivenBorrow));
    }

    @Override
    public int getItemCount() {
        // 返回数据源的大小
        return mDataList.size();
    }

    public void refresh(List<TAppGivenBorrow> projects){
        // Adding at index size appends, so with 10 rows and 10 new ones the new items take
        // positions 10 to 19; notifyDataSetChanged then rebinds every row.
        int startPosition = mDataList.size();
        mDataList.addAll(startPosition,projects);
        notifyDataSetChanged();
    }

    public void initData(List<TAppGivenBorrow> projects) {
        // The given list replaces the current one rather than being copied into it.
        this.mDataList = projects;
        notifyDataSetChanged();
    }

    // 定义 ViewHolder 类，持有 item 的视图控件的引用
    static class ProjectViewHolder extends RecyclerView.ViewHolder {
        ImageView picIv;
        ImageView blackIv;
        TextView titleTv,itemTypeTv,wayTv,timeTv,commentNumTv;
        LinearLayout projectLl,blackLl;

        public ProjectViewHolder(@NonNull View itemView) {
            super(itemView);
            picIv = itemView.findViewById(R.id.picIv);
            blackIv = itemView.findViewById(R.id.blackIv);
            titleTv = itemView.findViewById(R.id.titleTv);
            itemTypeTv = itemView.findViewById(R.id.itemTypeTv);
            wayTv = itemView.findViewById(R.id.wayTv);
            timeTv = itemView.findViewById(R.id.timeTv);
            commentNumTv = itemView.findViewById(R.id.commentNumTv);
            projectLl = itemView.findViewById(R.id.projectLl);
            blackLl = itemView.findViewById(R.id.blackLl);
        }
    }

    private void onClick(TAppGivenBorrow tAppGivenBorrow){
        if (listener != null){
            listener.onClick(tAppGivenBorrow);
        }
    }

    public interface ItemClickListener{
         void onClick(TAppGivenBorrow tAppGivenBorrow);
    }

    public interface ItemViewClickListener{
        void onClick(TAppGivenBorrow tAppGivenBorrow);
    }

}
