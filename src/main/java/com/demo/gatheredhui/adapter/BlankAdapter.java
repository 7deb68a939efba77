/*
 * Shows a bank picker in which each row is a HashMap holding an icon resource under blankpic and a
 * name string resource under blankname. getView reuses the recycled row or inflates item_blank
 * against the parent without attaching it, then sets both views from the map.
 */
package com.demo.gatheredhui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.demo.gatheredhui.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 银行列表：每行一个银行图标和银行名称（"blankpic" 图片资源 id，"blankname" 字符串资源 id）
 */
public class BlankAdapter extends BaseAdapter {

    private ArrayList<HashMap<String, Object>> list;
    private LayoutInflater inflater;

    public BlankAdapter(Activity activity, ArrayList<HashMap<String, Object>> list) {
        inflater = LayoutInflater.from(activity);
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_blank, parent, false);
        }
        // Both values are cast to Integer and used as resource ids, so each map must hold both
        // keys with Integer values; a missing key unboxes null and throws NullPointerException.
        HashMap<String, Object> map = list.get(position);
        ((ImageView) convertView.findViewById(R.id.img_blank_pic)).setImageResource((Integer) map.get("blankpic"));
        ((TextView) convertView.findViewById(R.id.text_blank_name)).setText((Integer) map.get("blankname"));
        return convertView;
    }
}
