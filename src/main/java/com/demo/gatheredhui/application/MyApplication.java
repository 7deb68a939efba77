/*
 * Sets up the process-wide libraries when the app starts and holds screen-to-screen data in memory
 * for the rest of the run. onCreate first starts the Baidu map SDK, then JPush, and then calls
 * initImageLoader, which sets up the shared ImageLoader. Other code reaches the single instance
 * through getIntence and reads or replaces its fields through plain getters and setters, so
 * nothing is copied or saved to storage. The order list allList and the count map commNum are
 * combined by getBill, and getBixuan searches the same allList.
 */
package com.demo.gatheredhui.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.SDKInitializer;
import com.demo.gatheredhui.R;
import com.demo.gatheredhui.entity.BookingEntity;
import com.demo.gatheredhui.entity.BusinessEntity;
import com.demo.gatheredhui.entity.MapEntity;
import com.demo.gatheredhui.entity.OrderIndexlistEntity;
import com.demo.gatheredhui.entity.OrderListEntity;
import com.demo.gatheredhui.entity.RichEntity;
import com.demo.gatheredhui.entity.ShopmangerEntity;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyApplication extends Application {

    /**
     * Cached on the first getIntence call rather than in onCreate, so it stays null until some
     * caller asks for the instance.
     */
    public static MyApplication application;

    //微信 AppId
    public static final String WX_APP_ID ="YOUR_WX_APP_ID";
    //微信的商户号
    public static final String PARTNER_ID ="YOUR_PARTNER_ID";
    //微信秘钥
    public static final String SECRET_KEY ="YOUR_SECRET_KEY";

    /**
     * Declared but never assigned here; the options actually used are built locally in
     * initImageLoader.
     */
    private static DisplayImageOptions displayImageOptions;
    private BookingEntity.DataBean bookingBean;
    private List<String> cateringTypeList;
    private List<ShopmangerEntity.DataBean.FenleiBean> categoryList;
    private List<String> goodsCategotList;
    private RichEntity.ContentBean contentBean;
    private String accountMoney;
    private String shmoney;
    private String tocashier;
    /**
     * A primitive int, so it reads 0 until setIsread is called; the String and List fields read
     * null until set.
     */
    private int isread;
    private List<BusinessEntity.ContentBean> catecorybean;
    private List<MapEntity.ContentBean> searchlist;
    private String key;
    private String suid;
    private String codephone;
    private String cash;
    private String ordercity;
    private String orderthiscode;
    private List<OrderIndexlistEntity.DataBean> orderindexlist;
    /**
     * Public and also reachable through its accessors, so screens can swap the list reference
     * directly without the setter.
     */
    public List<OrderListEntity.DataBean> shoppingList;
    public List<OrderListEntity.DataBean> allList;
    /**
     * Maps an item id (compared with DataBean.getId) to a chosen count; getBill keeps only entries
     * whose count is non-zero. A new empty map is in place from construction, so getBill can
     * iterate before any setter runs.
     */
    public HashMap<String,Integer> commNum=new HashMap<String,Integer>();
    public void setCommNum(HashMap<String,Integer> commNum){
        this.commNum = commNum;
    }
    public HashMap<String,Integer> getCommNum(){
        return commNum;
    }
    public void setAllList(List<OrderListEntity.DataBean> allList){
        this.allList=allList;
    }
    public List<OrderListEntity.DataBean> getAllList(){
        return allList;
    }

    /**
     * The order matters: ImageLoader throws if display calls arrive before init, so it must be set
     * up here before any screen loads images. The Baidu SDK is initialized before any map view is
     * inflated.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        SDKInitializer.initialize(this);//初始化百度地图sdk
        JPushInterface.setDebugMode(true); 	// 设置开启日志,发布时请关闭日志
        JPushInterface.init(this);     		// 初始化 JPush
        //imageloader 初始化
        initImageLoader(this);
    }
    /**
     * Called from onCreate on the main thread, which matters because each new Handler() binds to
     * the calling thread's Looper. Display callbacks are therefore posted to that thread.
     */
    public static void initImageLoader(Context context) {
        DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
                .showImageOnFail(R.drawable.ic_empty)
                .showImageForEmptyUri(R.drawable.ic_empty)
                .resetViewBeforeLoading(false)
                .delayBeforeLoading(0).cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .displayer(new SimpleBitmapDisplayer())
                .handler(new Handler())
                .build();
        // Shows ic_empty while an image loads and caches it in memory and on disk. It reads EXIF
        // orientation and downsamples by powers of two, for example a 2000px image shown in about
        // 600px is decoded at a factor of 2. This is the set installed as the loader's default
        // below.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.ic_empty).resetViewBeforeLoading(false).delayBeforeLoading(0)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .displayer(new SimpleBitmapDisplayer())
                .handler(new Handler())
                .build();
        File filenewwx = new File(Environment.getExternalStorageDirectory().getPath() + java.io.File.separator + "yourneed" + java.io.File.separator + "files");
        // Caps cached bitmaps at 480x800 and runs three worker threads in FIFO order. It uses an
        // LRU memory cache of 2 MB, and the disk cache is bounded at 50 MB or 1000 files, with
        // names taken from each URL's hash code.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .memoryCacheExtraOptions(480, 800)//设置内存缓存图片的最大宽高
                .diskCacheExtraOptions(480, 800, null)//设置磁盘缓存图片的最大宽高
                .threadPoolSize(3)//设置图片加载和解码过程中的线程的最大数量
                .threadPriority(Thread.NORM_PRIORITY - 1)//设置线程的执行的优先级
                .tasksProcessingOrder(QueueProcessingType.FIFO)//设置图片加载或解码过程中队列的类型
                .denyCacheImageMultipleSizesInMemory()//禁止在内存缓存中为同一图片保存多种尺寸
                .memoryCache(new LruMemoryCache(2 * 1024 * 1024))//设置内存缓存大小
                .memoryCacheSize(2 * 1024 * 1024)
                .memoryCacheSizePercentage(13)
                .diskCacheSize(50 * 1024 * 1024)
                .diskCacheFileCount(1000)
                .diskCacheFileNameGenerator(new HashCodeFileNameGenerator())
                .imageDownloader(new BaseImageDownloader(context))
                .imageDecoder(new BaseImageDecoder(true))
                .defaultDisplayImageOptions(options)
                .writeDebugLogs()
                .build();
        // Initializes the ImageLoader singleton once; afterwards any caller of
        // ImageLoader.getInstance() uses this configuration.
        ImageLoader.getInstance().init(config);

    }
    /**
     * Walks allList in order and returns the id of the first item whose is_bixuan flag equals "1".
     * It returns "" when none matches, and allList must have been set first. For example, flags
     * ["0","1","1"] with ids [a,b,c] give "b".
     */
    public String getBixuan(){
        String s="";
        for (int k=0;k<allList.size();k++){
            OrderListEntity.DataBean dataBean = allList.get(k);
            if (dataBean.getIs_bixuan().equals("1")){
                s=dataBean.getId();
                break;
            }
        }
        return s;
    }
    /**
     * Builds a new list of the allList items that have a non-zero count in commNum, kept in
     * allList order. Each item's num is set to its count on the shared object, so the change is
     * also visible through allList. For example, allList ids [A,B,C] with commNum {A:2, C:0}
     * returns [A] with A.num set to 2.
     */
    public List<OrderListEntity.DataBean> getBill(){

        List<OrderListEntity.DataBean> copy=new ArrayList();
        // Reads the map through the shared instance, which is this same object, so this is the
        // field commNum.
        HashMap<String, Integer> commNum = MyApplication.getIntence(getApplicationContext()).getCommNum();
        for (int k=0;k<allList.size();k++){
            for (Map.Entry<String, Integer> entry : commNum.entrySet()) {
                OrderListEntity.DataBean dataBean = allList.get(k);
                if (entry.getKey().equals(dataBean.getId())&&entry.getValue()!=0){
                    dataBean.setNum(commNum.get(entry.getKey()));
                    copy.add(dataBean);
                }
            }
        }
        return copy;
    }
    /**
     * Casts the application context, so the manifest must name MyApplication as the application
     * class or the cast throws. Any context works because getApplicationContext always returns the
     * single app object.
     */
    public static MyApplication getIntence(Context context){
        if(application==null){
            application=(MyApplication) context.getApplicationContext();
        }
        return application;
    }
    /**
     * 获取屏幕的宽度
     */
    public static int getWidth(Activity instance) {
        // Fills a DisplayMetrics from the activity's default display and returns its width in
        // pixels; getheight does the same for the height.
        DisplayMetrics metric = new DisplayMetrics();
        instance.getWindowManager().getDefaultDisplay().getMetrics(metric);
        int width = metric.widthPixels;
        return width;
    }

    /**
     * 获取屏幕高度
     */
    public static int getheight(Activity instance) {
        DisplayMetrics metric = new DisplayMetrics();
        instance.getWindowManager().getDefaultDisplay().getMetrics(metric);
        int width = metric.heightPixels;
        return width;
    }

    /**
     * From here to the end are plain accessors. Each setter stores the given reference as is, and
     * each getter returns it, so callers share the same object.
     */
    public RichEntity.ContentBean getContentBean() {
        return contentBean;
    }

    public void setContentBean(RichEntity.ContentBean contentBean) {
        this.contentBean = contentBean;
    }

    public String getAccountMoney() {
        return accountMoney;
    }

    public void setAccountMoney(String accountMoney) {
        this.accountMoney = accountMoney;
    }

    public String getShmoney() {
        return shmoney;
    }

    public void setShmoney(String shmoney) {
        this.shmoney = shmoney;
    }

    public String getTocashier() {
        return tocashier;
    }

    public void setTocashier(String tocashier) {
        this.tocashier = tocashier;
    }

    public int getIsread() {
        return isread;
    }

    public void setIsread(int isread) {
        this.isread = isread;
    }

    public List<BusinessEntity.ContentBean> getCatecorybean() {
        return catecorybean;
    }

    public void setCatecorybean(List<BusinessEntity.ContentBean> catecorybean) {
        this.catecorybean = catecorybean;
    }

    public List<MapEntity.ContentBean> getSearchlist() {
        return searchlist;
    }

    public void setSearchlist(List<MapEntity.ContentBean> searchlist) {
        this.searchlist = searchlist;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getSuid() {
        return suid;
    }

    public void setSuid(String suid) {
        this.suid = suid;
    }

    public String getCodephone() {
        return codephone;
    }

    public void setCodephone(String codephone) {
        this.codephone = codephone;
    }

    public String getCash() {
        return cash;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }

    public List<OrderIndexlistEntity.DataBean> getOrderindexlist() {
        return orderindexlist;
    }

    public void setOrderindexlist(List<OrderIndexlistEntity.DataBean> orderindexlist) {
        this.orderindexlist = orderindexlist;
    }

    public List<OrderListEntity.DataBean> getShoppingList() {
        return shoppingList;
    }

    public void setShoppingList(List<OrderListEntity.DataBean> shoppingList) {
        this.shoppingList = shoppingList;
    }

    /**
     * Holds a booking passed between screens; it stays null until some screen calls
     * setBookingBean.
     */
    public BookingEntity.DataBean getBookingBean() {
        return bookingBean;
    }

    public void setBookingBean(BookingEntity.DataBean bookingBean) {
        this.bookingBean = bookingBean;
    }

    public List<String> getCateringTypeList() {
        return cateringTypeList;
    }

    public void setCateringTypeList(List<String> cateringTypeList) {
        this.cateringTypeList = cateringTypeList;
    }

    public List<ShopmangerEntity.DataBean.FenleiBean> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<ShopmangerEntity.DataBean.FenleiBean> categoryList) {
        this.categoryList = categoryList;
    }

    public List<String> getGoodsCategotList() {
        return goodsCategotList;
    }

    public void setGoodsCategotList(List<String> goodsCategotList) {
        this.goodsCategotList = goodsCategotList;
    }

    /**
     * These values live only in memory, so they are gone whenever the process is restarted and
     * must be set again before they are read.
     */
    public String getOrdercity() {
        return ordercity;
    }

    public void setOrdercity(String ordercity) {
        this.ordercity = ordercity;
    }

    public String getOrderthiscode() {
        return orderthiscode;
    }

    public void setOrderthiscode(String orderthiscode) {
        this.orderthiscode = orderthiscode;
    }
}
