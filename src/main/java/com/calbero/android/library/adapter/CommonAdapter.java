/*
 * Base adapter for ListView or GridView rows. getView obtains a row's ViewHolder, which inflates
 * mLayoutId only when no recycled row is offered, then passes it with that position's item to the
 * subclass's convert and returns the holder's row view. mData stays protected so subclasses can
 * swap the list.
 */
package com.calbero.android.library.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView/GridView 通用适配器，子类只需实现 convert 绑定每一行
 */
public abstract class CommonAdapter<T> extends BaseAdapter {

    private final Context mContext;
    protected List<T> mData;
    private final int mLayoutId;

    public CommonAdapter(Context context, List<T> data, int layoutId) {
        mContext = context;
        mData = data;
        mLayoutId = layoutId;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view shows no rows instead of failing.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Falls back to the parent's context when the adapter was built with a null context.
        ViewHolder holder = ViewHolder.get(mContext != null ? mContext : parent.getContext(),
                convertView, parent, mLayoutId);
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }

    public abstract void convert(ViewHolder viewHolder, T item, int position);
}
