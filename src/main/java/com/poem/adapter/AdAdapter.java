/*
 * RecyclerView adapter over a list of ad beans. setData only swaps the list reference, and the
 * screen changes only when refresh calls notifyDataSetChanged. Each row is a platform
 * simple_list_item_1 TextView showing the title, and the optional AdItemHandler adds the colour
 * and the tap action.
 */
package com.poem.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.common.lib.data.AdItemHandler;
import com.orangestudio.adlibrary.model.bean.AdTotalBean;

import java.util.List;

/**
 * One row per icon ad; the item handler colours each row and opens its address on a tap.
 */
public class AdAdapter extends RecyclerView.Adapter<AdAdapter.ViewHolder> {
    public Context context;
    public List<AdTotalBean.JuziAdListBean> data;
    public AdItemHandler itemHandler;

    public AdAdapter(Context context) {
        this.context = context;
    }

    /**
     * Does not notify; call refresh afterwards, or the RecyclerView keeps the old count and rows.
     */
    public void setData(List<AdTotalBean.JuziAdListBean> data) {
        this.data = data;
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    public void setItemHandler(AdItemHandler itemHandler) {
        this.itemHandler = itemHandler;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cast holds because simple_list_item_1's root is a single TextView.
        return new ViewHolder((TextView) LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        AdTotalBean.JuziAdListBean bean = data.get(position);
        holder.titleView.setText(bean.getTitle());
        if (itemHandler != null) {
            itemHandler.bind(holder.titleView, bean);
        }
    }

    @Override
    public int getItemCount() {
        // Before setData, or after it is given null, the list shows zero rows instead of failing.
        return data == null ? 0 : data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;

        public ViewHolder(TextView itemView) {
            super(itemView);
            titleView = itemView;
        }
    }
}
