package com.yy.givehappy.ui.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView 适配器基类：cm 为数据，子类在 getExView 里生成每行，
 * 并可把行 View 按位置缓存在 lmap 中（setData 时清空）。
 */
public abstract class BaseExAdapter<T> extends BaseAdapter {

    /**
     * 行内点击，参数为该行的数据
     */
    public interface ItemClickListener {
        void onClick(Object o);
    }

    /**
     * 带位置的点击
     */
    public interface ItemPosClickListener {
        void onPosClick(Object o, int position);
    }

    protected Context context;
    protected List<T> cm;
    protected LayoutInflater mInflater;
    protected SparseArray<View> lmap = new SparseArray<>();

    protected ItemClickListener listener;
    protected ItemPosClickListener poslistener;

    public BaseExAdapter(Context context, List<T> cm) {
        this.context = context;
        this.cm = cm;
        this.mInflater = LayoutInflater.from(context);
    }

    /**
     * 换成新的数据并刷新，缓存的行 View 一并丢弃
     */
    public void setData(List<T> cm) {
        this.cm = cm;
        lmap.clear();
        notifyDataSetChanged();
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public void setPosListener(ItemPosClickListener poslistener) {
        this.poslistener = poslistener;
    }

    @Override
    public int getCount() {
        return cm == null ? 0 : cm.size();
    }

    @Override
    public Object getItem(int position) {
        return cm.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getExView(position, convertView, parent);
    }

    public abstract View getExView(int position, View convertView, ViewGroup parent);
}
