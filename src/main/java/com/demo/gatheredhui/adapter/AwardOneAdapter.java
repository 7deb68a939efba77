/*
 * Lists award records, one row per entry with phone, points, a status text and a time. The adapter
 * keeps the caller's list by reference, not a copy. updata swaps that reference without calling
 * notifyDataSetChanged, so the caller has to notify for the list view to redraw. Rows are reused
 * through a ViewHolder stored in the view tag.
 */
package com.demo.gatheredhui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.entity.AwardoneEntity;

import java.util.List;

public class AwardOneAdapter extends BaseAdapter {
    private List<AwardoneEntity.DataBean> list;
    private LayoutInflater inflater;
    private Context mContext;
    public AwardOneAdapter(Context context, List<AwardoneEntity.DataBean> list) {
        inflater = LayoutInflater.from(context);
        mContext=context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    private class ViewHolder {
    	private TextView textone,texttwo,textthree,textfour;
    }

    /**
     * getItem gives null and getItemId gives 0 for every row, so rows are only reached through the
     * held list.
     */
    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

	@Override
    public View getView(final int position, View view, ViewGroup parent) {
        ViewHolder holder;
        if (view == null) {
            // With a null parent the item root's layout_ attributes are not applied, and the list
            // view supplies default layout params.
            view = inflater.inflate(R.layout.item_award, null);
            holder = new ViewHolder();
            holder.textone = (TextView) view.findViewById(R.id.text_one);
            holder.texttwo = (TextView) view.findViewById(R.id.text_two);
            holder.textthree = (TextView) view.findViewById(R.id.text_three);
            holder.textfour = (TextView) view.findViewById(R.id.text_four);
            
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        if(list!=null){
        	holder.textone.setText(list.get(position).getPhone());
            holder.texttwo.setText(list.get(position).getJifen());
            holder.textthree.setText(""+list.get(position).getBaifen());
            // Both branches set a colour on every bind; otherwise a recycled row would keep the
            // previous row's colour. Only an exact match with the fixed status string gets the
            // highlight colour.
            if(list.get(position).getBaifen().equals("已奖励")){
            	holder.textthree.setTextColor(mContext.getResources().getColor(R.color.page_viewer_margin_color));
            }else{
                holder.textthree.setTextColor(mContext.getResources().getColor(R.color.dark_grey_two));	
            }
            holder.textfour.setText(""+list.get(position).getTime());
        }
        return view;
    }
    public void updata(List<AwardoneEntity.DataBean> list){
    	this.list=list;
    }

}
