/*
 * Base ListView adapter that holds a list of items and a LayoutInflater; getView delegates to the
 * subclass's getExView. getCount treats a null list as empty, and getItemId returns the position
 * itself. Subclasses may cache row Views per position in rowViews. setData replaces the list,
 * clears that cache and notifies the ListView.
 */
package com.yy.givehappy.ui.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView 适配器基类：items 为数据，子类在 getExView 里生成每行，
 * 并可把行 View 按位置缓存在 rowViews 中（setData 时清空）。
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
    protected List<T> items;
    protected LayoutInflater mInflater;
    /**
     * Keyed by position, so an entry is valid only while the item at that position stays the same.
     */
    protected SparseArray<View> rowViews = new SparseArray<>();

    protected ItemClickListener listener;
    protected ItemPosClickListener poslistener;

    public BaseExAdapter(Context context, List<T> items) {
        this.context = context;
        // The list is kept by reference, so changes the caller makes to it appear after the next
        // notify.
        this.items = items;
        this.mInflater = LayoutInflater.from(context);
    }

    /**
     * 换成新的数据并刷新，缓存的行 View 一并丢弃
     */
    public void setData(List<T> items) {
        this.items = items;
        // Without clearing, a position would return the View built for whatever item was there
        // before.
        rowViews.clear();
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
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getExView(position, convertView, parent);
    }

    public abstract View getExView(int position, View convertView, ViewGroup parent);
}
