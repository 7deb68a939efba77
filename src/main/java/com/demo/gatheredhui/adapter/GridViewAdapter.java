/*
 * Horizontal province options in merchant search, built on RecyclerView. Each row shows
 * getName(position); the row at selected_id gets a red background with white text, and the others
 * get white with black text. A tap stores the row's position as selected_id, redraws every row and
 * then passes the view and position to the listener if one is set. Subclasses override getName and
 * getItemCount to show another list.
 */
package com.demo.gatheredhui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.entity.CityEntity;

import java.util.List;

/**
 * 商家搜索的横向选项（省份）：显示名称，点中的一项高亮，点击交给 OnItemClickLitener
 */
public class GridViewAdapter extends RecyclerView.Adapter<GridViewAdapter.ViewHolder> {
    private Context context;
    private List<CityEntity.ContentBean> list;
    /** 高亮的位置，-1 为没有 */
    private int selected_id = -1;
    private OnItemClickLitener onItemClickLitener;

    public GridViewAdapter(Context context, List<CityEntity.ContentBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * This only replaces the reference: the caller must notify the adapter, and selected_id is
     * kept, so it may point at a different item in the new list.
     */
    public void updata(List<CityEntity.ContentBean> list) {
        this.list = list;
    }

    /**
     * This sets the highlight without redrawing, so the caller must notify the adapter; -1 clears
     * it, since no position equals -1.
     */
    public void setSelected_id(int selected_id) {
        this.selected_id = selected_id;
    }

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.onItemClickLitener = onItemClickLitener;
    }

    /** 第 position 项的名称 */
    protected String getName(int position) {
        return list.get(position).getName();
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_search_grid, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.name.setText(getName(position));
        boolean selected = position == selected_id;
        holder.name.setBackgroundResource(selected ? R.color.red : R.color.white);
        holder.name.setTextColor(context.getResources().getColor(selected ? R.color.white : R.color.black));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selected_id = position;
                // Redrawing all rows is what removes the red from the previously selected row.
                notifyDataSetChanged();
                if (onItemClickLitener != null) {
                    onItemClickLitener.onItemClick(v, position);
                }
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView name;

        ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.text_grid_name);
        }
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }
}
