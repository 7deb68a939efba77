/*
 * Lists items whose chosen count is stored on each item itself through getNum and setNum, with
 * plus and minus buttons that change that count in place. The adapter keeps the caller's list
 * object rather than a copy, so button changes can be seen through the caller's own items. updata
 * swaps in another list without refreshing the view.
 */
package com.demo.gatheredhui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.entity.BixuanEntity;

import java.util.ArrayList;
import java.util.List;

public class ShoppingBiXuanAdapter extends BaseAdapter{
	
	/**
	 * The constructor and updata both assign the caller's list here directly, without copying it.
	 */
	private List<BixuanEntity.DataBean> list =  new ArrayList<>();
	
	private Context activity;
	private OnShopingCartGoodsChangeListener mOnGoodsNunChangeListener = null;

	
	private LayoutInflater inflater;
	
	public ShoppingBiXuanAdapter(Context context, List<BixuanEntity.DataBean> list){
		inflater = LayoutInflater.from(context);
		activity = context;
		this.list = list;

	}
	
	@Override
	public int getCount() {
		
		return list.size();
	}

	@Override
	public BixuanEntity.DataBean getItem(int position) {
		
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		
		// Every row reports id 0, so item ids can't tell rows apart.
		return 0;
	}
	

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		if (convertView == null) {
			convertView=inflater.inflate(R.layout.item_shopping, null);
			holder = new ViewHolder();
			holder.name = (TextView) convertView.findViewById(R.id.text_shopcartName);
			holder.price = (TextView) convertView.findViewById(R.id.totalPrice);
			holder.ivGoodsMinus = (ImageView) convertView.findViewById(R.id.ivGoodsMinus);
			holder.ivGoodsAdd = (ImageView) convertView.findViewById(R.id.ivGoodsAdd);
			holder.tvGoodsSelectNum = (TextView) convertView.findViewById(R.id.tvGoodsSelectNum);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder)convertView.getTag();
		}
		
		if(list != null) {
			holder.name.setText((list.get(position).getName()));
			// The price string must parse as a number, so "5" shows as "5.0".
			holder.price.setText("" + Double.valueOf(list.get(position).getPrice()));
			holder.tvGoodsSelectNum.setText("" + list.get(position).getNum());

		}



		
		holder.ivGoodsAdd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The count is read from the item when the button is clicked, not from the text,
				// so the item stays the only record; a count of 2 becomes 3 on both the item and
				// the row.
				int num = list.get(position).getNum();
				num += 1;
				holder.tvGoodsSelectNum.setText(""+num);
				list.get(position).setNum(num);
			}
		});
		holder.ivGoodsMinus.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// num does not go below 0 here.
				int num = list.get(position).getNum();
				if (num <= 0) {
					return;
				}
				num -= 1;
				holder.tvGoodsSelectNum.setText(""+num);
				list.get(position).setNum(num);
			}
		}); 
		
		return convertView;
	}
	

	/**
	 * Doesn't call notifyDataSetChanged, so the rows keep showing the old list until the caller
	 * calls it.
	 */
	public void updata(List<BixuanEntity.DataBean> list){
		this.list = list;
	}
	
	private class ViewHolder{
		private TextView name;
		private TextView price;
		private ImageView ivGoodsMinus;
		private ImageView ivGoodsAdd;
		private TextView tvGoodsSelectNum;
		
	}
	
	public void setOnShopCartGoodsChangeListener(OnShopingCartGoodsChangeListener onShopCartGoodsChangeListener) {
		this.mOnGoodsNunChangeListener = onShopCartGoodsChangeListener;
		
	}
	public interface OnShopingCartGoodsChangeListener {
		public void onNumChange(double totalPrice, int bixuanNum);
		
	}
	
	/**
	 * Replaces the Context saved by the constructor with the given Activity.
	 */
	public void setActivity(Activity act){
		this.activity = act;
	}

}
