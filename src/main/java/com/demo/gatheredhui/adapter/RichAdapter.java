/*
 * Shows a fixed set of account rows, one for each position from 0 to 6, each with an icon, a
 * title, a balance taken from the content bean that MyApplication holds, and up to two action
 * areas. The list passed in only sets the row count, and its strings are never read. A tap either
 * starts a screen through an Intent or, for row 3, goes through jsonBuyscore. That path records
 * the chosen action in station, sends a GET for the user's score data, and lets initjson parse it
 * into buyscoreEntity. On success it stores two values in MyApplication and then starts the chosen
 * screen.
 */
package com.demo.gatheredhui.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.application.MyApplication;
import com.demo.gatheredhui.config.Config;
import com.demo.gatheredhui.dao.BuyscoreDao;
import com.demo.gatheredhui.entity.BuyscoreEntity;
import com.demo.gatheredhui.entity.RichEntity;
import com.demo.gatheredhui.ui.BuyscoreActivity;
import com.demo.gatheredhui.ui.CashScoreActivity;
import com.demo.gatheredhui.ui.DepositActivity;
import com.demo.gatheredhui.ui.RedscoreActivity;
import com.demo.gatheredhui.ui.StartBusinessActivity;
import com.demo.gatheredhui.ui.StockActivity;
import com.demo.gatheredhui.ui.TopupActivity;
import com.demo.gatheredhui.ui.WhiteScoreDetailActivity;
import com.demo.gatheredhui.util.ToastUtil;
import com.demo.gatheredhui.wight.ConfigErrorInfo;
import com.demo.gatheredhui.wight.LoadingDialog;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.List;

import org.json.JSONObject;

public class RichAdapter extends BaseAdapter {
    private android.content.Context context;
    private LayoutInflater inflater;
    private List<String> list;
    private OnClick onClickListener;
    private int currentPosition = -1;
    /**
     * Maps the content field of the score response into buyscoreEntity inside initjson.
     */
    private BuyscoreDao buyscoreDao=new BuyscoreDao();
    /**
     * Tells jsonBuyscore which screen to open after a successful fetch: "buysocre" opens
     * BuyscoreActivity and "cashscore" opens CashScoreActivity. A click handler sets it just
     * before it calls jsonBuyscore.
     */
    private String station;
    /**
     * Reassigned on every getView call. The click handlers read this field when tapped, so they
     * see the bean from the latest getView, which may not be the one the row was drawn with.
     */
    private RichEntity.ContentBean contentBean;
    /**
     * Only initjson sets this, when the response has error 1 and non-empty content. onSuccess
     * reads it right after initjson returns true.
     */
    private BuyscoreEntity.ContentBean buyscoreEntity;

    public RichAdapter(Context context, List<String> list) {
        this.inflater = LayoutInflater.from(context);
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The count follows the list size, but getView draws by position alone. A list of 7
        // strings gives rows 0 to 6, and any position above 6 matches no branch and leaves the
        // view's contents as they were.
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
        final ViewHolder holder;
        // New rows are inflated and their child views looked up once. Recycled rows reuse the
        // holder stored in the tag, so each branch below must reset whatever a previous row may
        // have changed.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_rich, null);
            holder = new ViewHolder();
            holder.richLeft = (ImageView) convertView.findViewById(R.id.img_richleft);
            holder.richTitle= (TextView) convertView.findViewById(R.id.text_rich_title);
            holder.richScore= (TextView) convertView.findViewById(R.id.text_rich_score);
            holder.richRightTop= (TextView) convertView.findViewById(R.id.text_richright_top);
            holder.richRightBottom= (TextView) convertView.findViewById(R.id.text_richright_bottom);
            holder.richTop= (LinearLayout) convertView.findViewById(R.id.linear_richright_top);
            holder.richBottom= (LinearLayout) convertView.findViewById(R.id.linear_richright_bottom);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
         // Read again on each call so the balances shown follow whatever bean MyApplication holds
         // at draw time.
         contentBean= MyApplication.getIntence(context).getContentBean();
        // Every branch sets the top action's visibility and clickability itself, because a
        // recycled view may come from a row where it was shown or hidden. Only rows 0, 3 and 6
        // show it.
        if (position==0){
            holder.richLeft.setImageResource(R.drawable.rich_purse);
            holder.richTitle.setText("现金钱包（元）");
            holder.richScore.setText(""+contentBean.getYemoney());
            holder.richRightTop.setText("提现");
            holder.richRightTop.setVisibility(View.VISIBLE);
            holder.richRightTop.setClickable(true);
            holder.richRightBottom.setText("充值");
        }else if (position==1){
            holder.richLeft.setImageResource(R.drawable.rich_bai);
            holder.richTitle.setText("白积分");
            holder.richScore.setText(""+contentBean.getBpoint());
            holder.richRightTop.setVisibility(View.GONE);
            holder.richRightTop.setClickable(false);
            holder.richRightBottom.setText("明细");
        }else if (position==2){
            holder.richLeft.setImageResource(R.drawable.rich_red);
            holder.richTitle.setText("金积分");
            holder.richScore.setText(""+contentBean.getHpoint());
            holder.richRightTop.setVisibility(View.GONE);
            holder.richRightTop.setClickable(false);
            holder.richRightBottom.setText("兑换");
        }else if (position==3){
            holder.richLeft.setImageResource(R.drawable.rich_cash);
            holder.richTitle.setText("收银积分");
            holder.richScore.setText(""+contentBean.getZpoint());
            holder.richRightTop.setVisibility(View.VISIBLE);
            holder.richRightTop.setClickable(true);
            holder.richRightTop.setText("购买");
            holder.richRightBottom.setText("收银");
        }else if (position==4){
            holder.richLeft.setImageResource(R.drawable.rich_cy);
            holder.richTitle.setText("创业账户");
            holder.richScore.setText(""+contentBean.getYepoint());
            holder.richRightTop.setVisibility(View.GONE);
            holder.richRightTop.setClickable(false);
            holder.richRightBottom.setText("兑换");
        }else if (position==5){
            holder.richLeft.setImageResource(R.drawable.rich_bai);
            holder.richTitle.setText("股权");
            holder.richScore.setText(""+contentBean.getGuquan());
            holder.richRightTop.setVisibility(View.GONE);
            holder.richRightTop.setClickable(false);
            holder.richRightBottom.setText("明细");
        }else if (position==6){
            holder.richLeft.setImageResource(R.drawable.rich_purse);
            holder.richTitle.setText("商家钱包（元）");
            holder.richScore.setText(""+contentBean.getSh_money());
            holder.richRightTop.setText("提现");
            holder.richRightTop.setVisibility(View.VISIBLE);
            holder.richRightTop.setClickable(true);
            holder.richRightBottom.setText("兑换");
        }

        // Listeners are attached again on every getView so the captured position matches the row
        // now bound to this view. For rows whose top action is hidden, a click would match no
        // branch and do nothing.
        holder.richRightTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position==0){
                    // Rows 0 and 6 open the same DepositActivity and differ only in the iscash
                    // extra: "true" for row 0 and "false" for row 6. Both pass yinghang as a
                    // string.
                    Intent intent=new Intent(context,DepositActivity.class);
                    intent.putExtra("yinghang",""+contentBean.getYinghang());
                    intent.putExtra("iscash","true");
                    context.startActivity(intent);
                }else if (position==3){
                    // station must be set before jsonBuyscore runs, because jsonBuyscore copies it
                    // when it builds the request.
                    station="buysocre";
                    jsonBuyscore();
                }else if (position==6){
                    Intent intent=new Intent(context,DepositActivity.class);
                    intent.putExtra("yinghang",""+contentBean.getYinghang());
                    intent.putExtra("iscash","false");
                    context.startActivity(intent);
                }
            }
        });

        // The whole bottom LinearLayout takes the tap, not only its text view, and each position
        // from 0 to 6 has an action here.
        holder.richBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (position==0){
                    Intent intent=new Intent(context,TopupActivity.class);
                    context.startActivity(intent);
                }else if (position==1){
                    Intent intent=new Intent(context,WhiteScoreDetailActivity.class);
                    intent.putExtra("uid","false");
                    intent.putExtra("sname","false");
                    context.startActivity(intent);
                }else if (position==2){
                    Intent intent=new Intent(context,RedscoreActivity.class);
                    intent.putExtra("name","gold");
                    context.startActivity(intent);
                }else if (position==3){
                    // Row 3's bottom action takes the same fetch path as its top one and differs
                    // only in station, so either screen opens only after the score data has been
                    // fetched again.
                    station="cashscore";
                    jsonBuyscore();
                }else if (position==4){
                    Intent intent=new Intent(context,StartBusinessActivity.class);
                    context.startActivity(intent);
                } else if (position==5){
                    Intent intent=new Intent(context,StockActivity.class);
                    context.startActivity(intent);
                }else if (position==6){
                    Intent intent=new Intent(context,RedscoreActivity.class);
                    intent.putExtra("name","wallet");
                    // Unlike row 2, this row also passes sh_money as the amount extra along with
                    // the wallet mode.
                    intent.putExtra("amount",contentBean.getSh_money());
                    context.startActivity(intent);
                }
            }
        });
        return convertView;
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    private class ViewHolder {
        private ImageView richLeft;
        private TextView richTitle;
        private TextView richScore;
        private TextView richRightTop;
        private TextView richRightBottom;
        private LinearLayout richTop;
        private LinearLayout richBottom;
    }

    public void updata(List<String> list) {
        this.list = list;
    }

    public void setlistener(OnClick onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClick {
        void onclicklisenter(int id);
    }


    /**
     * Fetches the user's score data. If initjson accepts it, zpoint and kpoint are recorded in
     * MyApplication and the screen named by station opens. The user id comes from shared
     * preferences and falls back to 0 when none is stored, so the URL then carries uid 0.
     */
    private void jsonBuyscore() {
        SharedPreferences preferences = context.getSharedPreferences(Config.PREFERENCES_NAME, Context.MODE_PRIVATE);
        int user_id = preferences.getInt("user_id", 0);
        String url = "http://www.shop.example/appstly/index.php?s=/Home/Appdefault/bypointindex/uid/" + user_id + ".html";

        // Copied into a final local so the callback opens the screen chosen when the request was
        // built, even if another tap changes station before the response arrives.
        final String target = station;
        // A cache expiry of 0 stops this HttpUtils from answering a repeated GET to the same URL
        // from its cache.
        HttpUtils httpUtils = new HttpUtils().configCurrentHttpCacheExpiry(0);
        httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            private LoadingDialog requestDialog;

            @Override
            public void onStart() {
                super.onStart();
                // The dialog is created when the request starts and is dismissed in both onSuccess
                // and onFailure, so it stays up for the whole request.
                requestDialog = new LoadingDialog(context,"请稍候");
                requestDialog.show();
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                requestDialog.dismiss();
                // Screens open only when initjson returns true. On any other outcome the dialog
                // closes and nothing opens, apart from the toast initjson shows for error 0.
                if (initjson(responseInfo.result)) {
                    // The fetched zpoint and kpoint are stored as strings in MyApplication before
                    // either screen starts.
                    MyApplication.getIntence(context).setCash(""+buyscoreEntity.getZpoint());
                    MyApplication.getIntence(context).setTocashier(""+buyscoreEntity.getKpoint());
                    // A target other than these two values opens nothing.
                    if ("buysocre".equals(target)){
                        Intent intent=new Intent(context,BuyscoreActivity.class);
                        context.startActivity(intent);
                    }else if ("cashscore".equals(target)){
                        Intent intent=new Intent(context,CashScoreActivity.class);
                        context.startActivity(intent);
                    }
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                //请求失败信息
                requestDialog.dismiss();
                Log.e("tag", "" + error);
                // The error is logged and then passed to ConfigErrorInfo.getError along with the
                // context.
                ConfigErrorInfo.getError(context,error);
            }

        });
    }

    /**
     * Returns true only when result parses as JSON with error equal to 1 and a non-empty content
     * string, and in that case buyscoreEntity is replaced by the mapped content. For example,
     * {"error":1,"message":"ok","content":"{...}"} gives true, and the same response with content
     * "" gives false. A null result gives false. A missing error, message or content key makes
     * getInt or getString throw, and the exception is printed before the method returns false.
     */
    private boolean initjson(String result) {
        try {
            if (result != null) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int error = jsonObject.getInt("error");
                    String msg = jsonObject.getString("message");
                    String content = jsonObject.getString("content");
                    if (error == 1) {
                        if (content == null || content.equals("")) {
                            return false;
                        } else {
                            buyscoreEntity= buyscoreDao.mapperJson(content);
                            return true;
                        }

                    } else if (error == 0) {
                        // For error 0 the content string is shown as a toast and the method
                        // returns false. Any other error value falls through to the final return
                        // false without a toast.
                        Log.e("tag", "请求失败");
                        ToastUtil.show(context, content);
                        return false;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
