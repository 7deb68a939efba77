/*
 * Pages through welcome-screen images, one per entry, and turns the last page into the way out.
 * getView loads each entry's image URL and shows the exit text only on the final position. Tapping
 * that text reads the stored user id from shared preferences at that moment. It then starts either
 * the login screen or the main screen and finishes the welcome activity through its static
 * instance.
 */
package com.demo.gatheredhui.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.config.Config;
import com.demo.gatheredhui.entity.WelcomeEntity;
import com.demo.gatheredhui.ui.LoginActivity;
import com.demo.gatheredhui.ui.MainActivity;
import com.demo.gatheredhui.ui.WelcomeActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class GallerywelcomeAdapter extends BaseAdapter {

    private List<WelcomeEntity.ContentBean> list;
    private LayoutInflater inflater;
    private Context mContext;
    private  SharedPreferences MyPreferences;
    /**
     * The list must not be null, since getCount calls size() on it directly.
     */
    public GallerywelcomeAdapter(Context context, List<WelcomeEntity.ContentBean> listNews) {
        inflater = LayoutInflater.from(context);
        list = listNews;
        mContext=context;
    }


    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_welcome_gallery, null);
            holder.imageView = (ImageView) convertView.findViewById(R.id.gallery_item);
            holder.coming_tv=(TextView)convertView.findViewById(R.id.coming_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The position indexes the list directly, so positions run from 0 to size - 1 with no
        // wrap-around.
        ImageLoader.getInstance().displayImage(list.get(position).getImgurl(), holder.imageView);
        // the last page shows the button that leaves the welcome screen
        if(list.size()-1 ==position){
            holder.coming_tv.setVisibility(View.VISIBLE);
            holder.coming_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Preferences are read when the text is tapped rather than when the page is
                    // bound, so a user id stored after binding is still seen.
                    MyPreferences=mContext.getSharedPreferences(Config.PREFERENCES_NAME, Context.MODE_PRIVATE);
                    MyPreferences.getString("account","");
                    // A missing key returns 0, which is the value the check below treats as not
                    // logged in.
                    int user_id=MyPreferences.getInt("user_id",0);
                    Intent intent;
                    // No stored user id leads to login. A logged-in user goes straight to the
                    // main screen.
                    if(user_id==0){
                        intent= new Intent(mContext, LoginActivity.class);
                    }else{
                        intent= new Intent(mContext, MainActivity.class);
                    }
                    mContext.startActivity(intent);
                    // Finishing the welcome activity after starting the next screen takes it off
                    // the back stack, so Back does not return to these pages;
                    // WelcomeActivity.instance must be set by this time.
                    WelcomeActivity.instance.finish();
                }
            });
        }else {
            // Hiding is needed because a reused view may come from the last page, where the text
            // was made visible.
            holder.coming_tv.setVisibility(View.GONE);
        }
        return convertView;
    }

    public List<WelcomeEntity.ContentBean> getList() {
        return list;
    }

    public void setList(List<WelcomeEntity.ContentBean> list) {
        this.list = list;
    }


    private static class ViewHolder {

        ImageView imageView;
        TextView coming_tv;
    }
}
