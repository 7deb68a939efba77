/*
 * Backs a grid of up to seven chosen photos plus a trailing add tile. getCount records the real
 * photo count in really and adds one extra slot while there are fewer than seven photos. getView
 * uses that value to tell the add tile (position == really) apart from photo cells. Each photo
 * cell gets a delete control that removes its entry from the held list and refreshes. The add tile
 * forwards its position to the OnClick listener. Photo paths starting with http load through
 * ImageLoader; other paths are decoded from a local file.
 */
package com.demo.gatheredhui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.finalteam.toolsfinal.DeviceUtils;

import com.demo.gatheredhui.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.io.FileInputStream;
import java.util.List;

public class ChoosePhotoListAdapter extends BaseAdapter {

	private List<PhotoInfo> mList;
	private Context mContext;
	private LayoutInflater mInflater;
	private int mScreenWidth;
	/**
	 * Photo count as last computed by getCount; getView compares positions against it.
	 */
	private int really=0;
	private OnClick onClickListener;
	private DisplayImageOptions displayImageOptions;
	private int isget=0;

	public class ViewHolder {
		private ImageView iv;
		private ImageView img;
	}

	public ChoosePhotoListAdapter(Activity context, List<PhotoInfo> list) {
		this.mContext = context;
		this.mList = list;
		mInflater = LayoutInflater.from(context);
		mScreenWidth = DeviceUtils.getScreenPix(context).widthPixels;
        // RGB_565 uses two bytes per pixel, and EXACTLY_STRETCHED scales the image to the view's
        // size.
        displayImageOptions = new DisplayImageOptions.Builder()
                .cacheOnDisc(true)
                .considerExifParams(true)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .resetViewBeforeLoading(true)
                .build();
    }
	@Override
	public int getCount() {
		int i =mList.size();
		really=i;
		// e.g. 3 photos give 4 slots (0 to 2 are photos, 3 is the add tile); 7 photos give 7 slots
		// and no add tile.
		if (mList.size()<7) {
			i+=1;
		}
		return i;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	public void updateAp(List<PhotoInfo> listPhoto){
		mList=listPhoto;
		notifyDataSetChanged();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// convertView is ignored, so every cell is inflated fresh, with its own holder and
		// listeners.
		final ViewHolder holder = new ViewHolder();
		convertView = mInflater.inflate(R.layout.adapter_photo_list_item, null);
		setHeight(convertView);
		holder.iv = (ImageView) convertView.findViewById(R.id.iv_photo);
		holder.img = (ImageView) convertView.findViewById(R.id.iv_photo2);
		convertView.setTag(holder);
		// With 7 photos, really is 7 and never equals a position from 0 to 6, so every cell is a
		// photo.
		if(really<7 && position==really){
			holder.iv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(onClickListener!=null){
						onClickListener.onclicklisenter(position);
					}
				}
			});
			holder.img.setVisibility(View.GONE);
		}else{
			holder.img.setVisibility(View.VISIBLE);
		}
		// This is the exact opposite of the add-tile test above, so it selects photo cells.
		if(really==7||position!=really){
			holder.img.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Removes from the caller's list itself, since mList is that same reference,
					// using the position captured at bind time.
					mList.remove(position);
					notifyDataSetChanged();
				}
			});
			PhotoInfo photoInfo = mList.get(position);
			if(photoInfo.getPhotoPath().startsWith("http")){
		        ImageLoader.getInstance().displayImage(photoInfo.getPhotoPath(),holder.iv,displayImageOptions);
			}else{
	            holder.iv.setImageBitmap(getLocalBitmap(photoInfo.getPhotoPath()));
			}
		}else{
			holder.iv.setImageResource(R.drawable.merchants_add);
		}
		return convertView;
	}
	/**
	 * Decodes the whole file with no sampling. Any exception yields null, and the ImageView then
	 * shows nothing.
	 */
	public Bitmap getLocalBitmap(String url) {
		 Bitmap bm = null;
		 FileInputStream fis = null;
		 try
		 {
		  fis = new FileInputStream(url);
		  bm = BitmapFactory.decodeStream(fis);
		 } 
		 catch (Exception e) 
		 {
		 }
		 finally
		 {
		  if (fis != null) {
		   try {
		    fis.close();
		   } catch (Exception e) {
		   }
		  }
		 }
		 return bm;
		}

	/**
	 * 点击回调事件
	 * @param onclickListener
     */
	public void setlistener(OnClick onclickListener){
		this.onClickListener=onclickListener;
	}
	public interface OnClick{
		void onclicklisenter(int i);
	}

	/**
	 * 设置条目高度为屏幕宽度的1/3减8像素
	 * @param convertView
	 */
	private void setHeight(View convertView) {
		// e.g. a 1080px-wide screen gives 1080 / 3 - 8 = 352px rows.
		int mImageViewHeight = mScreenWidth / 3-8;
		AbsListView.LayoutParams lp;
		lp = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, mImageViewHeight);
		convertView.setLayoutParams(lp);
	}

}
