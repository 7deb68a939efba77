/*
 * Shows a merchant's goods in two lists, on sale and taken off sale, switched by two tabs, and
 * lets the user add, edit, take down or put back goods. Every request is a GET made through
 * httpCilck. initjson reads status, info and data from the reply, and the callback acts on the
 * request kind: 3 loads a list, 1 puts a good back on sale, 2 takes one off. The field type picks
 * which list is requested and isupline picks which list is filled. delPosition and upPos hold the
 * row being changed until its reply arrives. Both callbacks dismiss the shared loading dialog, so
 * it must exist before the first request.
 */
package com.demo.gatheredhui.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.adapter.ShopmangerAdapter;
import com.demo.gatheredhui.adapter.ShopmangerDownAdapter;
import com.demo.gatheredhui.application.MyApplication;
import com.demo.gatheredhui.config.Config;
import com.demo.gatheredhui.dao.ShopmangerDao;
import com.demo.gatheredhui.entity.ShopmangerEntity;
import com.demo.gatheredhui.util.ToastUtil;
import com.demo.gatheredhui.wight.AlertDialog;
import com.demo.gatheredhui.wight.ConfigErrorInfo;
import com.demo.gatheredhui.wight.LoadingDialog;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 商品管理
 */
public class ShopmangerActivity extends Activity{
    @Bind(R.id.img_back)
    ImageView imgBack;//返回
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.address_add)
    ImageView addressAdd;//"+"
    @Bind(R.id.listview)
    ListView listview;//上架商品列表
    @Bind(R.id.listviewtwo)
    ListView listviewTwo;///下架商品列表
    @Bind(R.id.viewone)
    View viewone;
    @Bind(R.id.viewtwo)
    View viewtwo;
    @Bind(R.id.text_online)
    TextView textOnline;
    @Bind(R.id.text_offline)
    TextView textOffline;
    @Bind(R.id.text_pro)
    TextView textPro;//提示信息
    @Bind(R.id.linear_nomsg)
    LinearLayout linearNomsg;//空页面
    /**
     * instance is this activity. It serves as the Context inside the anonymous listeners.
     */
    private Activity instance;
    /**
     * There is a single dialog reference. Each new loading dialog replaces it, and the callbacks
     * dismiss whatever it holds when the reply comes.
     */
    private LoadingDialog dialog;
    private ShopmangerAdapter adapter;
    private ShopmangerDownAdapter downAdapter;//下架商品列表adapter
    private ShopmangerDao shopmangerDao;
    /**
     * Holds the last parsed list reply. Only initjson sets it, for kind 3, and setListData reads
     * it.
     */
    private ShopmangerEntity.DataBean shopmangerEntity;
    private List<ShopmangerEntity.DataBean.ListBean> list;//上架列表数据
    private List<ShopmangerEntity.DataBean.ListBean> downList;//下架列表数据
    /**
     * The tab methods set isupline and onClick sets type. onClick always changes the two together,
     * so they agree.
     */
    private int isupline=1;//是否是上架1是 2 是下架
    private int type=1;//请求类型 1为上架 2为下架
    /**
     * Index into list of the good being taken off sale. It stays -1 until a take-down is
     * confirmed.
     */
    private int delPosition=-1;
    /**
     * Handles the buttons inside rows of the on-sale list. position is an index into list.
     */
    ShopmangerAdapter.OnClick upOnClick=new ShopmangerAdapter.OnClick() {
        @Override
        public void onclicklisenter(View view, final int position) {
            switch (view.getId()){
                case R.id.text_shopedit://编辑
                    String isAdd="false";
                    Intent intent=new Intent(instance,ShopmangeraddActivity.class);
                    intent.putExtra("isAdd",isAdd);
                    // The row is sent as Serializable. Request code 0 makes onActivityResult
                    // reload the current list on RESULT_OK.
                    intent.putExtra("goodedit",(Serializable) list.get(position));
                    startActivityForResult(intent,0);
                    break;
                case R.id.text_shoponline://下架
                    new AlertDialog(instance).builder().setTitle("提示").
                            setMsg("您要将该商品下架吗？").
                            setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The position is stored only on confirmation, so pressing
                                    // cancel leaves delPosition as it was.
                                    delPosition=position;
                                    dialog=new LoadingDialog(instance,"请稍候");
                                    dialog.show();
                                    // Request kind 2: on success the row at delPosition is removed
                                    // from list.
                                    jsonUpDown(list.get(position).getId(),2);
                                }
                            }).setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }).show();
                    break;
            }
        }
    };
    /**
     * Index into downList of the good being put back on sale.
     */
    private int upPos=-1;//上架位置
    ShopmangerDownAdapter.OnClick downOnClick=new ShopmangerDownAdapter.OnClick() {
        @Override
        public void onclicklisenter(View view, int position) {
            switch (view.getId()){
                case R.id.text_shopedit://编辑
                    String isAdd="false";
                    Intent intent=new Intent(instance,ShopmangeraddActivity.class);
                    intent.putExtra("isAdd",isAdd);
                    intent.putExtra("goodedit",(Serializable) downList.get(position));
                    startActivityForResult(intent,0);
                    break;
                case R.id.text_shoponline://上架
                    // Unlike taking a good down, putting it back asks for no confirmation.
                    upPos=position;
                    dialog=new LoadingDialog(instance,"请稍候");
                    dialog.show();
                    jsonUpDown(downList.get(position).getId(),1);
                    break;
            }
        }
    };
    /**
     * The steps run in order. ButterKnife.bind must come before initView, which uses the bound
     * fields. The lists must exist before the adapters are built on them. The dialog must exist
     * before the request, because the callback dismisses it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopmanger);
        ButterKnife.bind(this);
        instance=this;
        shopmangerDao=new ShopmangerDao();
        list=new ArrayList<>();
        downList=new ArrayList<>();
        initView();//初始控件
        dialog=new LoadingDialog(instance,"正在加载");
        dialog.show();
        jsongoodmanger(type);//商品管理列表 获取数据
    }

    /**
     * 初始控件
     */
    private void initView() {
        textTitle.setText("商品管理");
        addressAdd.setVisibility(View.VISIBLE);
        listview.setVisibility(View.VISIBLE);
        // Each adapter is created once. Later data reaches it through updata and
        // notifyDataSetChanged, not through a new adapter.
        adapter=new ShopmangerAdapter(instance,list);
        listview.setAdapter(adapter);
        adapter.setlistener(upOnClick);
        downAdapter=new ShopmangerDownAdapter(instance,downList);
        listviewTwo.setAdapter(downAdapter);
        downAdapter.setlistener(downOnClick);
    }

    /**
     * 上架商品列表UI
     */
    private  void onlineUI(){
        // Marks the on-sale tab red, greys the other tab and shows only the on-sale list.
        isupline=1;
        textOnline.setTextColor(instance.getResources().getColor(R.color.red));
        viewone.setBackgroundColor(instance.getResources().getColor(R.color.red));
        textOffline.setTextColor(instance.getResources().getColor(R.color.dark_grey));
        viewtwo.setBackgroundColor(instance.getResources().getColor(R.color.line));
        listview.setVisibility(View.VISIBLE);
        listviewTwo.setVisibility(View.GONE);
    }

    /**
     * 下架商品列表UI
     */
    private void offlineUI(){
        isupline=2;
        textOnline.setTextColor(instance.getResources().getColor(R.color.dark_grey));
        viewone.setBackgroundColor(instance.getResources().getColor(R.color.line));
        textOffline.setTextColor(instance.getResources().getColor(R.color.red));
        viewtwo.setBackgroundColor(instance.getResources().getColor(R.color.red));
        listview.setVisibility(View.GONE);
        listviewTwo.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.relative_back,R.id.linear_shoponline,R.id.linear_shopoffline,R.id.relative_map})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.relative_back://返回键
                this.finish();
                break;
            case R.id.linear_shoponline://商品列表展示
                // Example: tapping the off-sale tab sets type 2 and isupline 2, then requests the
                // list with type 2 in the path.
                type=1;
                onlineUI();
                jsongoodmanger(type);
                break;
            case R.id.linear_shopoffline://下架商品
                type=2;
                offlineUI();
                jsongoodmanger(type);
                break;
            case R.id.relative_map://"+"添加商品
                Intent intent=new Intent(instance,ShopmangeraddActivity.class);
                intent.putExtra("isAdd","true");
                // The add path passes isAdd "true" and no good. The edit paths pass "false" and
                // the row's entity.
                startActivityForResult(intent,0);
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return with request code 0 reloads. A cancelled editor leaves both
        // lists as they are.
        if (resultCode==RESULT_OK){
            if (requestCode==0){
                jsongoodmanger(type);
            }
        }
    }
    /**
     * 商品上架下架请求
     * @param orderid 商品id
     * @param type 1为上架请求 2为下架请求
     */
    private void jsonUpDown(String orderid,int type){
        // The good's id and the action type go into the path as goodstatus/id/<id>/type/<type>.
        String url="http://api.example/appstly/index.php/Home/Appdiancan/goodstatus/id/"+orderid+"/type/"+type+".html";
        // This type is the parameter, not the field. Its value, 1 or 2, becomes the request kind.
        httpCilck(url,type);
    }

    /**
     * 商品管理列表请求
     */
    private void jsongoodmanger(int type){
        SharedPreferences PREFS= getSharedPreferences(Config.PREFERENCES_NAME,
                0);
        // Mode 0 is private. If no user_id is stored, 0 is used and is still sent.
        int user_id=PREFS.getInt("user_id",0);
        // The page is always 1, so only the first page of goods is ever fetched.
        String url="http://api.example/appstly/index.php/Home/Appdiancan/goodindex/uid/"+user_id+"/currentpage/1/type/"+type+".html";
        // Kind 3 marks a list reply. The type argument here only goes into the path.
        httpCilck(url,3);
    }


    /**
     * 请求
     * @param url 请求地址
     * @param type 1为上架 2为下架 3为列表
     */
    private void httpCilck(String url, final int type) {
        // Takes the tab type at the moment the request is sent. Example: a request for type 1 is
        // sent, then the user taps the off-sale tab so type becomes 2. When the type 1 reply
        // arrives, 1 no longer matches 2, and that reply is not shown.
        final int listType = ShopmangerActivity.this.type;
        // A cache expiry of 0 keeps xUtils from answering repeat GETs from its cache, so every
        // reload gets fresh data.
        HttpUtils httpUtils = new HttpUtils().configCurrentHttpCacheExpiry(0);
        httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // The dialog is dismissed before parsing, whatever the result. onFailure dismisses
                // it too.
                dialog.dismiss();
                if (initjson(responseInfo.result,type)){
                    //处理信息
                    if (type==3){//解析列表
                        if (listType==ShopmangerActivity.this.type){
                            setListData();
                        }
                    }else if (type==1){//移除下架列表中的商品
                        // Removes by the index saved when the button was tapped, then gives the
                        // changed list to the adapter.
                        downList.remove(upPos);
                        downAdapter.updata(downList);
                        downAdapter.notifyDataSetChanged();
                    }else if (type==2){//移除上架列表中的商品
                        list.remove(delPosition);
                        adapter.updata(list);
                        adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                // A failure changes neither list nor the saved positions.
                dialog.dismiss();
                Log.e("tag",""+error);
                ConfigErrorInfo.getError(instance,error);
            }
        });
    }


    /**
     * 设置listview数据
     */
    private void setListData() {
        // isupline matches the requested type here, because a reply whose listType no longer
        // matches never reaches this point.
        if (isupline==1){
            if (shopmangerEntity.getList()!=null){//上架商品列表
                listview.setVisibility(View.VISIBLE);
                linearNomsg.setVisibility(View.GONE);
                // Replaces the list reference with the parsed one. From now on the row clicks
                // index into this new list.
                list=shopmangerEntity.getList();
                adapter.updata(list);
                adapter.notifyDataSetChanged();
            }else {
                // Only a null list shows the empty page with a message. An empty but non-null list
                // shows an empty list view instead.
                textPro.setText("您还没有添加商品哟");
                linearNomsg.setVisibility(View.VISIBLE);
                listview.setVisibility(View.GONE);
            }
        }else{
            if (shopmangerEntity.getList()!=null){//下架商品列表
                listviewTwo.setVisibility(View.VISIBLE);
                linearNomsg.setVisibility(View.GONE);
                downList=shopmangerEntity.getList();
                downAdapter.updata(downList);
                downAdapter.notifyDataSetChanged();
            }else {
                textPro.setText("暂无下架商品");
                linearNomsg.setVisibility(View.VISIBLE);
                listviewTwo.setVisibility(View.GONE);
            }
        }
        // Every list reply that is shown stores the category data in the application object,
        // whichever tab it was for.
        MyApplication.getIntence(instance).setCategoryList(shopmangerEntity.getFenlei());//一级分类数据
        MyApplication.getIntence(instance).setGoodsCategotList(shopmangerEntity.getCaifenlei());//商品分类数据
    }

    /**
     * 解析数据
     */
    private boolean initjson(String result,int type) {
        try {
            if (result != null) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A missing key makes getInt or getString throw. The inner catch handles it,
                    // and the method returns false.
                    int code=jsonObject.getInt("status");
                    String msg=jsonObject.getString("info");
                    String data=jsonObject.getString("data");
                    if (code==1){
                        if (data!=null){
                            if (type==3){
                                shopmangerEntity= shopmangerDao.mapperJson(data);
                            }else {
                                ToastUtil.show(instance,msg);
                            }
                            return true;
                        }
                    }else if (code==0){
                        Log.e("tag","请求失败");
                        ToastUtil.show(instance,msg);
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
