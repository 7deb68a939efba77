/*
 * Shows the business home screen: category shortcuts paged eight per page, up to four
 * advertisement tiles, and a pageable list of recommended shops with a collect toggle. onCreate
 * starts two GET requests through httpclick, one for categories and ads and one for recommended
 * shops. Each response is routed by its request type through initjson, which parses into the
 * shared entity fields, and then on to a setter that updates the views. Pull-to-refresh resets the
 * page to 1 and reloads both requests; load-more requests the next shop page. Collect and
 * uncollect requests, and results returned from the detail screen, update one row of tjlist in
 * place.
 */
package com.demo.gatheredhui.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.adapter.AppAdapter;
import com.demo.gatheredhui.adapter.BusinessAdapter;
import com.demo.gatheredhui.adapter.MyViewPagerAdapter;
import com.demo.gatheredhui.application.MyApplication;
import com.demo.gatheredhui.config.Config;
import com.demo.gatheredhui.dao.BusinessDao;
import com.demo.gatheredhui.dao.BusinessTJDao;
import com.demo.gatheredhui.entity.BusinessEntity;
import com.demo.gatheredhui.entity.BusinessTJEntity;
import com.demo.gatheredhui.pulltorefresh.PullToRefreshLayout;
import com.demo.gatheredhui.util.ToastUtil;
import com.demo.gatheredhui.wight.ConfigErrorInfo;
import com.demo.gatheredhui.wight.CustomListView;
import com.demo.gatheredhui.wight.CustomViewPager;
import com.demo.gatheredhui.wight.ImageLoaderOriginal;
import com.demo.gatheredhui.wight.LoadingDialog;
import com.demo.gatheredhui.wight.MyGridView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class BusinessActivity extends Activity implements PullToRefreshLayout.OnRefreshListener {

    /**
     * Kept as a float so the division in initViewpager produces a fraction for Math.ceil; with
     * integer division a partial last page would be dropped. The click handler's page * 8 offset
     * must stay equal to this value.
     */
    private static final float PAGE_SIZE = 8.0F;
    /**
     * Used as the Context for intents, dialogs and adapters. onDestroy clears it only when it
     * still points at this activity.
     */
    public static Activity instance;
    private ImageLoaderOriginal imageLoaderOriginal;
    private String TAG = "BusinessActivity";
    @Bind(R.id.relative_title_bg)
    RelativeLayout relativeTitleBg;
    @Bind(R.id.viewpager)
    CustomViewPager viewpager;
    private MyViewPagerAdapter myViewPagerAdapter;
    private ArrayList<View> array;
    private BusinessDao businessDao;
    private BusinessTJDao businessTJDao;

    @Bind(R.id.ll_focus_indicator_container)
    LinearLayout llFocusIndicatorContainer;

    @Bind(R.id.business_listview)
    CustomListView businessListview;
    private BusinessAdapter businessAdapter;
    private List<BusinessTJEntity.ContentBean> tjlist;
    /**
     * Holds the row tapped in the list adapter. httpclick reads it when a collect or uncollect
     * request is created, so it tells which row the response updates.
     */
    private int collectid = -1;

    private LoadingDialog dialog;
    private List<BusinessEntity.ContentBean> listviewpager;
    BusinessAdapter.OnClick businessonClick = new BusinessAdapter.OnClick() {
        @Override
        public void onclicklisenter(int postion) {
            // Collect status is a string: "0" sends an add-collect request and "1" sends a cancel
            // request. Any other value does nothing.
            String collectstatus = tjlist.get(postion).getIs_collect();
            collectid = postion;
            if (collectstatus.equals("0")) {
                jsonaddcollect(tjlist.get(postion).getId());
            } else if (collectstatus.equals("1")) {
                jsoncancelcollect(tjlist.get(postion).getId());
            }
        }
    };
    @Bind(R.id.img_picone)
    ImageView imgPicone;
    @Bind(R.id.linear_tuone)
    LinearLayout linearTuone;
    @Bind(R.id.img_pictwo)
    ImageView imgPictwo;
    @Bind(R.id.linear_tutwo)
    LinearLayout linearTutwo;
    @Bind(R.id.img_picthree)
    ImageView imgPicthree;
    @Bind(R.id.linear_tuthree)
    LinearLayout linearTuthree;
    @Bind(R.id.img_picfour)
    ImageView imgPicfour;
    @Bind(R.id.linear_tufour)
    LinearLayout linearTufour;
    private BusinessEntity businessEntity;
    private BusinessTJEntity businessTJEntity;
    private ImageLoader imageLoader;
    private int resultCollectId = -1;
    AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // Remembers the tapped row so onActivityResult can apply the collect status that comes
            // back from the detail screen with request code 1.
            resultCollectId = position;
            Intent intent = new Intent(instance, BusinessDetailActivity.class);
            intent.putExtra("shopid", "" + tjlist.get(position).getId());
            startActivityForResult(intent, 1);

        }
    };
    @Bind(R.id.pull_view)
    PullToRefreshLayout pullView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business);
        ButterKnife.bind(this);
        instance = this;

        businessDao = new BusinessDao();
        businessTJDao = new BusinessTJDao();
        listviewpager = new ArrayList<>();
        tjlist = new ArrayList<>();
        imageLoaderOriginal = new ImageLoaderOriginal(instance);
        imageLoader = ImageLoader.getInstance();
        initView();
        // The loading dialog is shown only here. Every response, successful or failed, dismisses
        // it again, including the responses to later refresh and collect requests.
        dialog = new LoadingDialog(instance, "正在加载");
        dialog.show();
        jsonviewpager();
        jsonTjShuer();


    }

    private void initView() {
        // Both flags start false, so the first responses are not reported to the pull layout as a
        // finished refresh or load-more.
        isrefresh = false;
        isloadmore = false;
        // Alpha 100 out of 255 makes the title background partly transparent.
        relativeTitleBg.getBackground().setAlpha(100);
        businessAdapter = new BusinessAdapter(instance, tjlist);
        businessAdapter.setlistener(businessonClick);
        businessListview.setAdapter(businessAdapter);
        businessListview.setHaveScrollbar(false);
        businessListview.setOnItemClickListener(onItemClickListener);
        businessListview.setOnScrollListener(new PauseOnScrollListener(ImageLoader.getInstance(), false, true));

        pullView.setOnRefreshListener(this);
    }

    //添加焦点索引按钮
    private void InitFocusIndicatorContainer(int pagesize) {
        //pagesize 指示器个数
        int localIndex = 0;// 使其从0开始
        // Old indicators are removed first, because this runs again each time the category data is
        // reloaded.
        llFocusIndicatorContainer.removeAllViews();
        while (localIndex < pagesize) {
            ImageView localImageView = new ImageView(BusinessActivity.this);
            // Each indicator's view id equals its page index, so findViewById(index) below and in
            // onPageSelected can find the dot for a page.
            localImageView.setId(localIndex);
            localImageView.setScaleType(ImageView.ScaleType.FIT_XY);
            // The 22 by 22 size is in pixels, not dp.
            LinearLayout.LayoutParams localLayoutParams = new LinearLayout.LayoutParams(22,22);//改变指示器大小
            localImageView.setLayoutParams(localLayoutParams);
            localImageView.setPadding(4,4,4,4);
            localImageView.setImageResource(R.drawable.select);
            llFocusIndicatorContainer.addView(localImageView);
            localIndex++;
        }
        //设置第一个指示器为选中效果
        if (pagesize > 0) {
            // The first dot is drawn as selected, matching the page reset to 0 in initViewpager.
            int preSelImgIndex = 0;
            ImageView curSelImg = (ImageView) llFocusIndicatorContainer.findViewById(preSelImgIndex);
            curSelImg.setImageDrawable(BusinessActivity.this.getResources().getDrawable(R.drawable.selected));
        }
    }

    private int preSelImgIndex = 0;// 选中的索引

    /**
     * 初始化ViewPager数据
     */
    public void initViewpager() {

        // Pages hold up to eight categories each. For example, 13 categories give ceil(13 / 8.0) =
        // ceil(1.625) = 2 pages, the second showing five items.
        int PageCount = (int) Math.ceil(listviewpager.size() / PAGE_SIZE);
        array = new ArrayList<View>();
        for (int i = 0; i < PageCount; i++) {
            // page is copied into a final local so that each grid's click listener keeps its own
            // page number.
            final int page = i;
            View v = BusinessActivity.this.getLayoutInflater().inflate(R.layout.viewpager_layout_item, null);
            MyGridView appPage = (MyGridView) v.findViewById(R.id.gridview);
            // The adapter is given the whole category list plus the page index i, and it picks out
            // that page's slice.
            appPage.setAdapter(new AppAdapter(BusinessActivity.this, listviewpager, i, MyApplication.getWidth(BusinessActivity.this)));
            appPage.setNumColumns(4);
            //将该页面添加到viewpager的数据源中
            array.add(v);

            appPage.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    Intent intent = new Intent(instance, SearchListActivity.class);
                    // The grid position is converted back to a list index. For example, page 1,
                    // position 3 gives 1 * 8 + 3 = 11.
                    intent.putExtra("shopcategory", "" + listviewpager.get(page * 8 + position).getId());
                    startActivity(intent);
                    Toast.makeText(instance, "" + listviewpager.get(page * 8 + position).getName(), Toast.LENGTH_SHORT).show();
                }
            });

        }

        myViewPagerAdapter = new MyViewPagerAdapter(BusinessActivity.this, array);
        viewpager.setAdapter(myViewPagerAdapter);


        viewpager.setOnTouchListener(onTouchListener);
        viewpager.setOnPageChangeListener(onPageChangeListener);

        // The current page and selected indicator are reset before the dots are rebuilt, because
        // the new adapter shows page 0.
        currpage = 0;
        preSelImgIndex = 0;
        InitFocusIndicatorContainer(PageCount);
    }

    private int currpage = 0;

    View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // While a finger drags across the pager, pull-to-refresh is disabled so a horizontal
            // swipe is not read as a pull. Lifting or cancelling the touch turns it back on.
            // Returning false leaves the event to the ViewPager.
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    pullView.setEnabled(true);
                    break;
                case MotionEvent.ACTION_MOVE:
                    /**如果viewpager被触摸，就禁止下拉刷新*/
                    pullView.setEnabled(false);
                    break;
            }
            return false;
        }
    };
    ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageSelected(int position) {
            currpage = position;
            int newSelectedPosition = 0;
            if (listviewpager.size() > 0) {
                // The dot index is taken modulo the category count, not the page count. The
                // previous dot is reset to its normal image before the new one is highlighted, and
                // the new index is stored for the next change.
                newSelectedPosition = position % listviewpager.size();
                ImageView preSelImg = (ImageView) llFocusIndicatorContainer.findViewById(preSelImgIndex);
                preSelImg.setImageDrawable(instance.getResources().getDrawable(R.drawable.select));
                ImageView curSelImg = (ImageView) llFocusIndicatorContainer.findViewById(newSelectedPosition);
                curSelImg.setImageDrawable(instance.getResources().getDrawable(R.drawable.selected));
                preSelImgIndex = newSelectedPosition;
            }


        }
    };
    private boolean isrefresh = false;
    private boolean isloadmore = false;
    /**
     * The page of recommended shops to request, starting at 1. onLoadMore increments it before the
     * request, and a failed or empty load-more response decrements it again. For example, 1
     * becomes 2 on load-more and returns to 1 if that request fails.
     */
    private int pages = 1;

    private void jsonviewpager() {

        String url = "http://www.server.example/appstly/index.php?s=/Home/Appdefault/categorylist.html";
        // Request type 1 is the category and ad data. In httpclick it leads to setViewpager.
        httpclick(url, 1);
    }

    private void jsonTjShuer() {
        SharedPreferences MyPreferences = getSharedPreferences(Config.PREFERENCES_NAME, Activity.MODE_PRIVATE);
        String lontitude = MyPreferences.getString("lontitude", "");
        String latitude = MyPreferences.getString("latitude", "");
        // User id, longitude and latitude come from shared preferences and are placed into the
        // path of the type 2 request. A missing user id defaults to 0, and missing coordinates
        // default to empty strings.
        int userid = MyPreferences.getInt("user_id", 0);
        String url = "http://www.server.example/appstly/index.php?s=/Home/Appdefault/tj_shuser/uid/" + userid
                + "/thiscode/" + lontitude + "," + latitude
                + "/currentpage/" + pages + ".html";
        httpclick(url, 2);
    }

    private void jsonaddcollect(int shid) {
        SharedPreferences MyPreferences = getSharedPreferences(Config.PREFERENCES_NAME, Activity.MODE_PRIVATE);
        int userid = MyPreferences.getInt("user_id", 0);
        String url = "http://www.server.example/appstly/index.php?s=/Home/Appdefault/addcollect/shid/" + shid
                + "/uid/" + userid + ".html";
        httpclick(url, 3);
    }

    private void jsoncancelcollect(int shid) {
        SharedPreferences MyPreferences = getSharedPreferences(Config.PREFERENCES_NAME, Activity.MODE_PRIVATE);
        int userid = MyPreferences.getInt("user_id", 0);
        String url = "http://www.server.example/appstly/index.php?s=/Home/Appdefault/delcollect/uid/" + userid
                + "/shid/" + shid + ".html";
        httpclick(url, 4);
    }
    /**
     * Sends a GET request for the given url and dispatches the response by requestType: 1
     * categories and ads, 2 recommended shops, 3 add collect, 4 cancel collect. Cache expiry 0
     * keeps responses from being served from the cache.
     */
    private void httpclick( String url, final int requestType) {
        // 获取请求对象
        HttpUtils httpUtils = new HttpUtils().configCurrentHttpCacheExpiry(0);
        // collectid is captured now, so a later tap on another row does not change which row this
        // response updates.
        final int position = collectid;
        httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                dialog.dismiss();
                if (requestType == 1 || requestType == 2) {
                    // Only the refresh and load-more loads (types 1 and 2) report their result to
                    // the pull layout. Collect requests leave it alone.
                    setPullViewSuccess();
                }
                // initjson returns true only when the server error code is 1 and the content
                // passes its check. It also fills businessEntity or businessTJEntity before the
                // setters below read them.
                if (initjson(responseInfo.result, requestType)) {
                    if (requestType == 1) {
                        setViewpager();
                    } else if (requestType == 2) {
                        setTjShoper();
                    } else if (requestType == 3) {
                        ToastUtil.show(BusinessActivity.this, "已收藏");
                        setCollectAdd(position);
                    } else if (requestType == 4) {
                        ToastUtil.show(BusinessActivity.this, "已取消关注");
                        setCollectCancel(position);
                    }
                } else if (requestType == 2 && isloadmore) {
                    // A rejected load-more page rolls the page counter back so the next load-more
                    // asks for the same page again.
                    pages--;
                    isloadmore = false;
                }
            }


            @Override
            public void onFailure(HttpException e, String s) {
                dialog.dismiss();
                if (requestType == 1 || requestType == 2) {
                    setPullViewFail();
                }
                // The same page rollback runs on network failure, before the error is reported by
                // ConfigErrorInfo.
                if (requestType == 2 && isloadmore) {
                    pages--;
                    isloadmore = false;
                }
                ConfigErrorInfo.getError(BusinessActivity.this, e);
            }
        });
    }
    /**
     * Ends whichever pull gesture is active. isrefresh is never set back to false, so after the
     * first pull-to-refresh every later type 1 or 2 response also calls refreshFinish.
     */
    private void setPullViewSuccess() {
        //完成刷新操作，显示刷新结果
        if (isrefresh) {
            pullView.refreshFinish(PullToRefreshLayout.SUCCEED);
        }

        if (isloadmore) {
            pullView.loadmoreFinish(PullToRefreshLayout.SUCCEED);
        }
    }

    private void setPullViewFail() {
        //完成刷新操作，显示刷新结果
        if (isrefresh) {
            pullView.refreshFinish(PullToRefreshLayout.FAIL);
        }

        if (isloadmore) {
            pullView.loadmoreFinish(PullToRefreshLayout.FAIL);
        }
    }
    /**
     * Requires businessEntity to have been set by initjson. The category list is replaced, the
     * pager is rebuilt, and an ad tile is filled for each of the first four ads that exist.
     */
    private void setViewpager() {
        int width = MyApplication.getWidth(BusinessActivity.this);
        listviewpager = businessEntity.getContent();
        initViewpager();
        // Each tile is half the screen wide with a 160:359 height ratio, using integer arithmetic.
        // For example, width 1080 gives 540 by 540 * 160 / 359 = 240.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width / 2, width / 2 * 160 / 359);
        if (businessEntity.getAdv().size() > 0) {
            imageLoader.displayImage(businessEntity.getAdv().get(0).getImg(), imgPicone);
            linearTuone.setLayoutParams(layoutParams);
        }
        if (businessEntity.getAdv().size() > 1) {
            imageLoader.displayImage(businessEntity.getAdv().get(1).getImg(), imgPictwo);
            linearTutwo.setLayoutParams(layoutParams);
        }
        if (businessEntity.getAdv().size() > 2) {
            imageLoader.displayImage(businessEntity.getAdv().get(2).getImg(), imgPicthree);
            linearTuthree.setLayoutParams(layoutParams);
        }
        if (businessEntity.getAdv().size() > 3) {
            imageLoader.displayImage(businessEntity.getAdv().get(3).getImg(), imgPicfour);
            linearTufour.setLayoutParams(layoutParams);
        }
        // The category list is also stored in the application object for use elsewhere.
        MyApplication.getIntence(BusinessActivity.this).setCatecorybean(businessEntity.getContent());
    }

    private void setTjShoper() {
        // A load-more appends the new page to the list, or shows a toast when the page is empty. A
        // normal load replaces the list with the new content. An empty normal load keeps the rows
        // already shown.
        if (isloadmore) {
            if (businessTJEntity.getContent() != null && businessTJEntity.getContent().size() > 0) {
                tjlist.addAll(businessTJEntity.getContent());
                businessAdapter.updata(tjlist);
                businessAdapter.notifyDataSetChanged();
            } else {
                ToastUtil.show(BusinessActivity.this, "没有更多数据");
            }
            isloadmore = false;
        } else {
            if (businessTJEntity.getContent() != null && businessTJEntity.getContent().size() > 0) {
                if (tjlist.size() > 0) {
                    tjlist.clear();
                }
                // tjlist now points at the entity's own list. The adapter is handed the new
                // reference through updata, because it was created with the old one.
                tjlist = businessTJEntity.getContent();
                businessAdapter.updata(tjlist);
                businessAdapter.notifyDataSetChanged();
            }

        }

    }

    /**
     * Marks the row as collected and raises its collect count by one locally, with no reload of
     * the list.
     */
    private void setCollectAdd(int posion) {
        tjlist.get(posion).setIs_collect("1");
        int collect = tjlist.get(posion).getCollect_num() + 1;
        tjlist.get(posion).setCollect_num(collect);
        businessAdapter.notifyDataSetChanged();
    }

    private void setCollectCancel(int posion) {
        tjlist.get(posion).setIs_collect("0");
        // The count is lowered only when it is above zero, so it never goes negative.
        if (Integer.valueOf(tjlist.get(posion).getCollect_num()) > 0) {
            int collect = Integer.valueOf(tjlist.get(posion).getCollect_num()) - 1;
            tjlist.get(posion).setCollect_num(collect);
        }

        businessAdapter.notifyDataSetChanged();
    }

    /**
     * Returns true on success. Error code 0 shows the server's message as a toast. Any parse
     * failure, including a missing field, is caught, logged, and returns false.
     */
    private boolean initjson(String result, int requestType) {
        try {
            if (result != null) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int errorcode = jsonObject.getInt("error");
                    String errormsg = jsonObject.getString("message");
                    if (errorcode == 1) {
                        String content = jsonObject.getString("content");
                        // Types 1 and 2 need non-empty content. Collect requests (types 3 and 4)
                        // accept any content, even an empty string.
                        if (content != null && (requestType > 2 || !content.equals(""))) {
                            if (requestType == 1) {
                                // Type 1 maps the whole response text, while type 2 maps only the
                                // content field.
                                businessEntity = businessDao.mapperJson(result);
                            } else if (requestType == 2) {
                                businessTJEntity = businessTJDao.mapperJson(content);
                            }
                            return true;
                        }

                    } else if (errorcode == 0) {
                        Log.e("tag", "请求失败");
                        ToastUtil.show(BusinessActivity.this, errormsg);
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

    /**
     * True only when ads have loaded and one exists at index. A tap on an ad tile before the data
     * arrives, or beyond the number of ads, does nothing.
     */
    private boolean hasAdv(int index) {
        return businessEntity != null && businessEntity.getAdv() != null
                && businessEntity.getAdv().size() > index;
    }

    @OnClick({R.id.layout_title_bg, R.id.linear_tuone, R.id.linear_tutwo, R.id.linear_tuthree, R.id.linear_tufour})
    public void onClick(View view) {
        switch (view .getId()) {
            case R.id.layout_title_bg:
                // The title bar opens the search screen. Each ad tile opens the detail screen with
                // its ad url and a type string naming the tile.
                Intent intent2=new Intent(instance,SearchActivity.class);
                startActivity(intent2);
                break;
            case R.id.linear_tuone:
                if (!hasAdv(0)) {
                    break;
                }
                Intent intent = new Intent(instance, IndexDetailActivity.class);
                intent.putExtra("url", businessEntity.getAdv().get(0).getUrl());
                intent.putExtra("type", "businessone");
                startActivity(intent);
                break;
            case R.id.linear_tutwo:
                if (!hasAdv(1)) {
                    break;
                }
                Intent intent1 = new Intent(instance, IndexDetailActivity.class);
                intent1.putExtra("url", businessEntity.getAdv().get(1).getUrl());
                intent1.putExtra("type", "businesstwo");
                startActivity(intent1);
                break;
            case R.id.linear_tuthree:
                if (!hasAdv(2)) {
                    break;
                }
                Intent intent3 = new Intent(instance, IndexDetailActivity.class);
                intent3.putExtra("url", businessEntity.getAdv().get(2).getUrl());
                intent3.putExtra("type", "businessthree");
                startActivity(intent3);
                break;
            case R.id.linear_tufour:
                if (!hasAdv(3)) {
                    break;
                }
                Intent intent4 = new Intent(instance, IndexDetailActivity.class);
                intent4.putExtra("url", businessEntity.getAdv().get(3).getUrl());
                intent4.putExtra("type", "businessfour");
                startActivity(intent4);

                break;
        }
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // A refresh goes back to page 1 and reloads both the categories and the shop list, so the
        // next load-more asks for page 2.
        pages = 1;
        isrefresh = true;
        jsonviewpager();
        jsonTjShuer();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        // The page is advanced before the request is sent. httpclick moves it back if the response
        // fails or is rejected.
        pages++;
        isloadmore = true;
        jsonTjShuer();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 comes from the shop-list item click. The returned collect status "1"
        // marks the remembered row as collected, and any other value unmarks it.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            String collectStatus = data.getStringExtra("collectStatus");
            if (collectStatus.equals("1")) {
                setCollectAdd(resultCollectId);
            } else {
                setCollectCancel(resultCollectId);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static reference is cleared only when it still points at this activity, so a newer
        // instance that has already replaced it stays in place.
        if (instance == this) {
            instance = null;
        }
    }
}
