/*
 * Shows the cart items plus the required item, which is the first entry in MyApplication's full
 * list whose Is_bixuan is "1", and lets the user change each count with plus and minus buttons.
 * Counts live in the id-to-count map from MyApplication, and resetMap sets the required id's count
 * to buyNum. Each click updates the map and the row, then reports the total price and the required
 * item's count to the listener. When minus empties the list, the map is replaced with an empty
 * one, that map is stored back in MyApplication, and the activity is finished. For this reason
 * setActivity and the listener must both be set before any click.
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
import com.demo.gatheredhui.application.MyApplication;
import com.demo.gatheredhui.entity.OrderListEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShoppingHasAdapter extends BaseAdapter{
	
	private List<OrderListEntity.DataBean> list =  new ArrayList<>();
	private HashMap<String, Integer> map;
	/**
	 * The constructor doesn't set this field; only setActivity does, and the click handlers use
	 * it.
	 */
	private Activity activity;
	private int selectid = -1;
	private int buyNum = 1; //默认是1（必选品）
	private OnShopingCartGoodsChangeListener mOnGoodsNunChangeListener = null;

	
	private LayoutInflater inflater;
	
	public ShoppingHasAdapter(Context context, List<OrderListEntity.DataBean> list ){
		inflater = LayoutInflater.from(context);

		// Copied element by element, so later changes to the caller's list don't reach this
		// adapter; updata, by contrast, keeps the list that is passed in.
		for (int i = 0; i < list.size(); i++) {
			this.list.add(list.get(i));
		}
		// Each call scans getAllList again. If no item is required, or it is already in the cart,
		// nothing is appended.
		if (getBixuan(context) != null && !this.list.contains(getBixuan(context))){
			this.list.add(getBixuan(context));
		}

		resetMap(context);
	}

	/**
	 * Returns the first item in getAllList whose Is_bixuan is "1", or null if there is none.
	 * Setting bixuanBean back to null after each miss means that a loop ending without a break
	 * returns null rather than the last item it checked.
	 */
	private OrderListEntity.DataBean getBixuan(Context context){
		List<OrderListEntity.DataBean> dataBeans;
		dataBeans = MyApplication.getIntence(context).getAllList();

		OrderListEntity.DataBean bixuanBean = null;
		for (int i = 0; i < dataBeans.size(); i++) {
			bixuanBean = dataBeans.get(i);
			if (dataBeans.get(i).getIs_bixuan().equals("1")) {

				break;
			}
			bixuanBean = null;
		}

		return bixuanBean;
	}
	
	/**
	 * Overwrites the required id's count with buyNum on every call, so a count the user raised
	 * earlier goes back to 1.
	 */
	public void resetMap(Context context){
		map = MyApplication.getIntence(context).getCommNum();
		map.put(MyApplication.getIntence(context).getBixuan(), buyNum);
	}

	
	/**
	 * Creates a new empty map and passes it to MyApplication through setCommNum, so later calls to
	 * getCommNum see the cart as cleared.
	 */
	public void clearMap(Context context){
		map =  new HashMap<>();
		MyApplication.getIntence(context).setCommNum(map);
		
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
			holder.price.setText("" + Double.valueOf(list.get(position).getPrice()));
			String num = "0";
			try {
				num = "" + String.valueOf(getMapValue(map, getItem(position).getId()));
			} catch (NullPointerException e) {
				
			}
			holder.tvGoodsSelectNum.setText(num);

		}



		
		holder.ivGoodsAdd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				map.put(getItem(position).getId(), getMapValue(map, getItem(position).getId()) + 1);
				holder.tvGoodsSelectNum.setText( String.valueOf((map.get(getItem(position).getId()))));
				mOnGoodsNunChangeListener.onNumChange(getAllCommPrice(), getMapValue(map,MyApplication.getIntence(activity).getBixuan()));
			}
		});
		holder.ivGoodsMinus.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// the required item can't go below 1
				if (getItem(position).getId().equals(MyApplication.getIntence(activity).getBixuan())&& getMapValue(map,getItem(position).getId()) <= 1){
					
				}else{
					// Other items, and the required item when its count is above 1, drop by one
					// here; when a count reaches 0 its key is removed, so the map only holds ids
					// that are still in the cart.
					map.put(getItem(position).getId(), getMapValue(map, getItem(position).getId()) - 1);
					if (getMapValue(map, getItem(position).getId()) == 0){
						map.remove(getItem(position).getId());
						
					}
					holder.tvGoodsSelectNum.setText( String.valueOf((map.get(getItem(position).getId()))));
					// At 0 the row is removed. If that was the last row, the map is cleared and
					// the activity finishes; the view is notified in either case.
					if (getMapValue(map, getItem(position).getId()) == 0) {
						list.remove(position);
						if (list.size() == 0){
							clearMap(activity);
							list.clear();
							activity.finish();
						}

						notifyDataSetChanged();
					}


					// The second argument is the required item's count from the map, or 0 if its
					// id has no entry.
					mOnGoodsNunChangeListener.onNumChange(getAllCommPrice(), getMapValue(map, MyApplication.getIntence(activity).getBixuan()));

				}

			}
		}); 
		
		return convertView;
	}
	
	
	/**
	 * Adds price times count for each listed item whose id is in the map; for example, a required
	 * item priced "10" with count 1 plus another item priced "3" with count 2 gives 16.0.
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
	 * Unboxing a missing id's null throws a NullPointerException, which is caught, so a missing id
	 * counts as 0.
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
	 * Keeps the given list itself; it doesn't add the required item and doesn't refresh the view.
	 */
	public void updata(List<OrderListEntity.DataBean> list){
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
	
	public void setActivity(Activity act){
		this.activity = act;
	}

}
