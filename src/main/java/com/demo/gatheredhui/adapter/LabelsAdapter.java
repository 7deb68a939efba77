/*
 * Shows text labels in a RecyclerView, each with a delete icon, and highlights one chosen label.
 * The selection is held as a position in selected_id. setSelected_id stores it and rebinds every
 * row, and onBindViewHolder gives the matching row a selected background with white text and every
 * other row a gray outline. A tap on a row's delete icon passes that row's position to the
 * listener set through setOnItemClickLitener.
 */
package com.demo.gatheredhui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.demo.gatheredhui.R;

import java.util.List;

/**
 * 标签adapter
 */
public class LabelsAdapter extends RecyclerView.Adapter<LabelsAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    private List<String> list;
    private Context context;

    public LabelsAdapter(Context context, List<String> list) {
        mInflater = LayoutInflater.from(context);
        this.list = list;
        this.context = context;
    }

    /**
     * Must be called before any delete icon is tapped, because the click handler calls the
     * listener without a null check.
     */
    public void setOnItemClickLitener(OnItemClickLitener
                                              mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    private OnItemClickLitener mOnItemClickLitener;


    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public LabelsAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        View view = mInflater.inflate(R.layout.item_label,
                viewGroup, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.mTxt = (TextView) view
                .findViewById(R.id.id_index_gallery_item_text);
        viewHolder.mdel = (ImageView) view.findViewById(R.id.iv_photo2);
        // The icon is made visible once, when the holder is created, so every label shows its
        // delete icon.
        viewHolder.mdel.setVisibility(View.VISIBLE);
        return viewHolder;
    }

    /**
     * -1 matches no position, so no label starts out highlighted.
     */
    private int selected_id = -1;
    private int gray= Color.parseColor("#666666");
    @Override
    public void onBindViewHolder(final LabelsAdapter.ViewHolder viewHolder, final int position) {
        viewHolder.mTxt.setText(list.get(position));

        // Both branches set the background and the text color, so a reused holder never keeps the
        // previous row's highlight.
        if (selected_id == position) {
            viewHolder.mTxt.setBackgroundResource(R.drawable.choose_corners_bg_selected);
            viewHolder.mTxt.setTextColor(Color.WHITE);
        } else {
            viewHolder.mTxt.setBackgroundResource(R.drawable.btn_corners_stroke_gray_bg);
            viewHolder.mTxt.setTextColor(gray);
        }

        // A new listener is attached on each bind, so it carries the position this holder
        // currently shows.
        viewHolder.mdel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClickLitener.onItemClick(viewHolder.mdel, position);
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View arg0) {
            super(arg0);
        }

        TextView mTxt;
        ImageView mdel;
    }

    /**
     * This does not notify the RecyclerView; unlike setSelected_id, it leaves the refresh to the
     * caller.
     */
    public void updata(List<String> list) {
        this.list = list;
    }

    public int getSelected_id() {
        return selected_id;
    }

    public void setSelected_id(int selected_id) {
        this.selected_id = selected_id;
        notifyDataSetChanged();
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }
}
