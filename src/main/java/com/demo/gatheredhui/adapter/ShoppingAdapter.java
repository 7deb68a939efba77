/*
 * Lists the order items that have a non-empty id, each with a name, a price and a count, and lets
 * the user raise or lower the count with plus and minus buttons. Counts are not kept on the items:
 * they live in the id-to-count map that resetMap reads from MyApplication. Each click updates that
 * map and the row, refreshes the cart badge through changeShopCart, and then passes the total from
 * getAllCommPrice to the listener. Both setShopCart and setOnShopCartGoodsChangeListener must be
 * called before the first click, because both are used without a null check.
 */
package com.demo.gatheredhui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.application.MyApplication;
import com.demo.gatheredhui.entity.OrderListEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShoppingAdapter extends BaseAdapter{
	
	/**
	 * Holds only the items with a non-empty id, in the order of the list given to the constructor
	 * or to updata.
	 */
	private List<OrderListEntity.DataBean> list =  new ArrayList<>();
	/**
	 * Maps an item id to its chosen count; an id with no entry counts as 0.
	 */
	private HashMap<String, Integer> map;
	private Context context;
	private int selectid = -1;
	private TextView shopCart;
	private int buyNum = 1;
	private OnShopingCartGoodsChangeListener mOnGoodsNunChangeListener = null;

	
	private LayoutInflater inflater;
	
	public ShoppingAdapter(Context context, List<OrderListEntity.DataBean> list){
		inflater = LayoutInflater.from(context);
		this.context = context;
		for (int i = 0; i < list.size(); i++) {
			if (!list.get(i).getId().isEmpty()){
				this.list.add(list.get(i));
			}
		}
		// getView and every click read the map, so it has to be loaded before the list is shown.
		resetMap(context);
		
	}
	public void resetMap(Context context){
		map = MyApplication.getIntence(context).getCommNum();
	}
	
	@Override
	public int getCount() {
		
		return list.size();
	}

	@Override
	public OrderListEntity.DataBean getItem(int position) {
		
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		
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
			// Double.valueOf means the price string must parse as a number, so a price of "12"
			// shows as "12.0".
			holder.price.setText("" + Double.valueOf(list.get(position).getPrice()));
			String num = "0";
			try {
				String key = list.get(position).getId();
				num = "" + getMapValue(map, key);
			} catch (NullPointerException e) {
				
			}
			holder.tvGoodsSelectNum.setText(num);

		}


		
		holder.ivGoodsAdd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A missing entry counts as 0, so the first press stores 1.
				map.put(getItem(position).getId(), getMapValue(map, getItem(position).getId()) + 1);
				holder.tvGoodsSelectNum.setText( String.valueOf((map.get(getItem(position).getId()))));
				changeShopCart();
				mOnGoodsNunChangeListener.onNumChange(getAllCommPrice());
			}
		});
		holder.ivGoodsMinus.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The count is clamped at 0, so pressing minus on a count of 0 stores 0 again
				// rather than -1.
				map.put(getItem(position).getId(), Math.max(0, getMapValue(map, getItem(position).getId()) - 1));
				holder.tvGoodsSelectNum.setText( String.valueOf((map.get(getItem(position).getId()))));
				if (getMapValue(map,getItem(position).getId()) == 0) {
					// The row leaves the list at 0, but the id stays in the map with a count of 0
					// and so adds nothing to the total.
					list.remove(position);
					notifyDataSetChanged();
				}
				
				changeShopCart();
				mOnGoodsNunChangeListener.onNumChange(getAllCommPrice());
			}
		}); 
		
		return convertView;
	}
	
	
	/**
	 * Adds price times count for each listed item whose id is in the map, so counts for removed
	 * rows are left out; for example, price "2.5" with count 3 plus price "4" with count 1 gives
	 * 11.5.
	 */
	public double getAllCommPrice(){
		double price = 0;
		for (int i = 0; i < list.size(); i++) {
			// 应收金额
			for (Map.Entry<String, Integer> entry : map.entrySet()) {
				if(list.get(i).getId().equals(entry.getKey())) {
					price += Double.valueOf(getItem(i).getPrice()) * entry.getValue();
				}
			}
		}
		return price;
	}
	
	/**
	 * Map.get returns null for a missing id, and unboxing that null throws; the exception is
	 * caught, so the result stays 0.
	 */
	private int getMapValue(HashMap<String,Integer> map, String key){
		int i = 0;
		try {
			i = map.get(key);
		}catch (NullPointerException e){
			
		}
		
		return i;
	}
	
	/**
	 * Builds a new filtered copy but doesn't refresh the view, so the caller must call
	 * notifyDataSetChanged.
	 */
	public void updata(List<OrderListEntity.DataBean> list){
		this.list = new ArrayList<>();
		for (int i = 0; i < list.size(); i++) {
			if (!list.get(i).getId().isEmpty()){
				this.list.add(list.get(i));
			}
		}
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
		public void onNumChange(double totalPrice);
		
	}
	
	public void setShopCart(TextView shopCart){
		this.shopCart = shopCart;
	}
	
	/**
	 * Sums every count except the one keyed by MyApplication's getBixuan value and shows the sum
	 * on the badge, capped at "99": counts of 60 and 50 give 110, which shows as "99". A sum of 0
	 * hides the badge.
	 */
	public void changeShopCart(){
		int sum = 0;
		for (Map.Entry<String, Integer> entry : map.entrySet()) {
			if (!entry.getKey().equals(MyApplication.getIntence(context).getBixuan())){
				sum += entry.getValue();
			}
			
		}

		if(sum > 0){
			shopCart.setVisibility(View.VISIBLE);
			if (sum > 99){
				shopCart.setText("99");
			}else{
				shopCart.setText(""+sum);
			}
		}else{
			shopCart.setVisibility(View.GONE);
		}
	}

}
