/*
 * Lets the user pick a dining day and a half-hour slot and returns them as one string. onCreate
 * binds the views and calls setDate, which fills four ViewPager pages of seven day cells from a
 * 28-day run starting at this week's Monday, grays the days before today and loads the slots into
 * a horizontal list. Day clicks and slot clicks store selectDate and selectTime and highlight the
 * chosen cell. The confirm button checks both and finishes with them joined in the result Intent's
 * "time" extra. Every calendar read uses the GMT+8 zone.
 */
package com.demo.gatheredhui.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.demo.gatheredhui.R;
import com.demo.gatheredhui.wight.HorizontalListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

public class TimeActivity extends Activity {

    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.order_day_pager)
    ViewPager orderDayPager;
    @Bind(R.id.order_times_listview)
    HorizontalListView orderTimesListview;

    /**
     * The four inflated day pages, built once in setDate and handed out by pagerAdapter; they must
     * be filled before the adapter is set.
     */
    List<View> pageItemView = new ArrayList<>();
    /**
     * Slot labels from 9:00 to 18:00. The same list object is handed to TimeAdapter and read by
     * position in the item-click listener, so list positions and row positions match.
     */
    ArrayList<String> list = new ArrayList<>();
    /**
     * For each page, its seven day TextViews in Monday-to-Sunday order, kept so clearAllState can
     * reach every cell.
     */
    ArrayList<ArrayList<TextView>> views = new ArrayList<>();

    private TimeAdapter adapter;
    /**
     * Stays empty until a day is clicked; a gray day sets it to the marker string that the confirm
     * check rejects.
     */
    private String selectDate = "";
    private String selectTime = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time);
        ButterKnife.bind(this);

        textTitle.setText("就餐时间");
        setDate();
        // Set after setDate, so getCount already sees all four pages.
        orderDayPager.setAdapter(pagerAdapter);
    }

    private void setDate() {
        // Nineteen slots: i/2 gives the hour offset and the parity gives the minutes, so i=0 is
        // 9:00, i=1 is 9:30 and i=18 is 18:00.
        for (int i = 0; i < 19 ; i++) {
            int time = 9 + i/2;
            list.add(time+":"+ (i % 2 ==0 ?"00" :"30"));
        }

        int nextValue = 0;
        // nextValue is never reset between pages, so page j shows entries 7j to 7j+6 of the
        // 28-entry day array, one week per page.
        for (int j = 0; j < 4; j++) {
            View pagerView = getLayoutInflater().inflate(R.layout.pager_item, null);
            TextView tv1 = (TextView) pagerView.findViewById(R.id.tv_1);
            TextView tv2 = (TextView) pagerView.findViewById(R.id.tv_2);
            TextView tv3 = (TextView) pagerView.findViewById(R.id.tv_3);
            TextView tv4 = (TextView) pagerView.findViewById(R.id.tv_4);
            TextView tv5 = (TextView) pagerView.findViewById(R.id.tv_5);
            TextView tv6 = (TextView) pagerView.findViewById(R.id.tv_6);
            TextView tv7 = (TextView) pagerView.findViewById(R.id.tv_7);

            LinearLayout LL1 = (LinearLayout) pagerView.findViewById(R.id.layout_monday);
            LinearLayout LL2 = (LinearLayout) pagerView.findViewById(R.id.layout_tuesday);
            LinearLayout LL3 = (LinearLayout) pagerView.findViewById(R.id.layout_wednesday);
            LinearLayout LL4 = (LinearLayout) pagerView.findViewById(R.id.layout_thursday);
            LinearLayout LL5 = (LinearLayout) pagerView.findViewById(R.id.layout_friday);
            LinearLayout LL6 = (LinearLayout) pagerView.findViewById(R.id.layout_saturday);
            LinearLayout LL7 = (LinearLayout) pagerView.findViewById(R.id.layout_sunday);

            // All seven cells share onclick, which tells them apart by view id; it is a field set
            // at construction, so it is non-null here.
            LL1.setOnClickListener(onclick);
            LL2.setOnClickListener(onclick);
            LL3.setOnClickListener(onclick);
            LL4.setOnClickListener(onclick);
            LL5.setOnClickListener(onclick);
            LL6.setOnClickListener(onclick);
            LL7.setOnClickListener(onclick);

            ArrayList<TextView> weeks = new ArrayList<>();
            weeks.add(tv1);
            weeks.add(tv2);
            weeks.add(tv3);
            weeks.add(tv4);
            weeks.add(tv5);
            weeks.add(tv6);
            weeks.add(tv7);

            for (int i = 0; i < weeks.size() ; i++) {
                TextView tv = weeks.get(i);
                int[] getdays = getdays(StringData());
                // The array holds 28 day numbers from this week's Monday; negative entries are
                // days before today and are drawn gray.
                setTextAndColor(tv,getdays[nextValue],StringData());
                nextValue++;
            }

            views.add(weeks);
            pageItemView.add(pagerView);
        }
        adapter = new TimeAdapter(list);
        orderTimesListview.setAdapter(adapter);
        orderTimesListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stores the label and highlights the row; clicking another row replaces both.
                selectTime = list.get(position);
                adapter.setSelect(position);
            }
        });
    }

    @OnClick({R.id.relative_back, R.id.button_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.relative_back:
                finish();
                break;
            case R.id.button_sure:
                // A click on a gray day leaves the marker string in selectDate, so it counts here
                // as no date chosen.
                if (TextUtils.isEmpty(selectDate) || selectDate.equals("未选择号数")) {
                    Toast.makeText(getApplicationContext(),"请选择就餐日期",Toast.LENGTH_SHORT).show();
                }else if( TextUtils.isEmpty(selectTime)){
                    Toast.makeText(getApplicationContext(),"请选择就餐时间",Toast.LENGTH_SHORT).show();
                }else{
                    // On success the caller receives the "date time" string under the "time" key
                    // with RESULT_OK.
                    Intent data = new Intent();
                    data.putExtra("time" ,getSelectDateAndTime());
                    setResult(RESULT_OK,data);
                    finish();
                }
                break;
        }
    }


    /**
     * Returns {day of month, weekday}, with the weekday as Monday=1 through Sunday=7. Calendar's
     * Sunday (1) is mapped to 8 before subtracting 1, and Wednesday (4) gives 3.
     */
    public int[] StringData() {
        int[] date = new int[2];
        Calendar c = Calendar.getInstance();
        c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        //获取日期
        date[0] = c.get(Calendar.DATE);
        int week = c.get(Calendar.DAY_OF_WEEK) == 1 ? 8 : c.get(Calendar.DAY_OF_WEEK);
        date[1] = week - 1;
        return date;
    }

    private int getMonth() {
        Calendar c = Calendar.getInstance();
        c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        // Calendar months start at 0, so 1 is added to give 1 to 12.
        String mMonth = String.valueOf(c.get(Calendar.MONTH) + 1);
        return Integer.valueOf(mMonth);
    }

    private void setTextAndColor(TextView textView, int dayValue, int[] date) {
        // Numbers past the month's length wrap into the next month, e.g. 32 in a 30-day month
        // shows 2. abs strips the minus that marks past days. Positive values are black and
        // selectable; zero or negative values are gray.
        textView.setText("" + Math.abs((dayValue > getCurrentMonthDay()) ? dayValue % getCurrentMonthDay() : dayValue));
        if (dayValue > 0) {
            textView.setTextColor(Color.BLACK);
        } else {
            textView.setTextColor(Color.GRAY);
        }
    }

    /**
     * For today the 15th on a Wednesday (date {15, 3}), arrays[0]=15-3+0+1=13 is Monday and
     * arrays[2]=15 is today. Values at or below 0 belong to the previous month and get its length
     * added, so -1 after a 30-day month becomes 29.
     */
    private int[] getdays(int[] date) {
        int[] arrays = new int[28];
        int currentDay = date[0];
        int currentDayInWeek = date[1];
        for (int i = 0; i < arrays.length; i++) {
            arrays[i] = currentDay - currentDayInWeek + i + 1;
            int nextValue = arrays[i];
            if (nextValue <= 0) {
                arrays[i] = arrays[i] + getLastMonth();
            }
        }

        // Negates the first weekday-minus-one entries, the days of this week before today, so
        // setTextAndColor grays them. On a Wednesday that is entries 0 and 1; on a Monday there
        // are none.
        for (int i = 0; i < StringData()[1] - 1; i++) {
            arrays[i] = -arrays[i];
        }
        return arrays;
    }


    /**
     * 获取当前年份 int
     *
     * @return
     */
    public static int getCurrentYear() {
        Calendar a = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        int maxDate = a.get(Calendar.YEAR);
        return maxDate;
    }

    /**
     * 获取当前月的天数
     *
     * @return
     */
    public static int getCurrentMonthDay() {
        Calendar a = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        // Moving to day 1 and rolling back one day wraps within the same month to its last day,
        // whose number is the month's length.
        a.set(Calendar.DATE, 1);
        a.roll(Calendar.DATE, -1);
        int maxDate = a.get(Calendar.DATE);
        return maxDate;
    }

    /**
     * 获取上个月有几天
     *
     * @return
     */
    public static int getLastMonth() {
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        // In January this sets month -1, which the lenient calendar turns into December of the
        // year before.
        cal.set(Calendar.MONTH, cal.get(Calendar.MONTH) - 1);//设置为上个月
        // Setting day 1 before the roll keeps a current date such as the 31st from carrying the
        // result forward into the following month.
        cal.set(Calendar.DAY_OF_MONTH, 1);//设置日历中月份的第1天
        cal.roll(Calendar.DAY_OF_MONTH, -1);//得到上个月的最后一天
        int maxDate = cal.get(Calendar.DATE);
        return maxDate;
    }

    /**
     * Serves the prebuilt pages. instantiateItem adds the stored view and returns it as the page
     * key, isViewFromObject matches by identity and destroyItem detaches the view, so the same
     * four views are reused.
     */
    PagerAdapter pagerAdapter = new PagerAdapter() {
        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public int getCount() {
            return pageItemView.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(pageItemView.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(pageItemView.get(position));
            return pageItemView.get(position);
        }
    };

    View.OnClickListener onclick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            getViewPagerPage();
            int currentMonth = getMonth();
            int currentWeek = 0;
            LinearLayout ll = (LinearLayout) v;
            // The day number is read back from the cell's first child, so each day layout must
            // keep a TextView at index 0 that holds plain digits.
            TextView text = (TextView) ll.getChildAt(0);
            int value = Integer.valueOf(text.getText().toString());
            switch (v.getId()) {
                case R.id.layout_monday:
                    currentWeek = 1;
                    break;
                case R.id.layout_tuesday:
                    currentWeek = 2;
                    break;
                case R.id.layout_wednesday:
                    currentWeek = 3;
                    break;
                case R.id.layout_thursday:
                    currentWeek = 4;
                    break;
                case R.id.layout_friday:
                    currentWeek = 5;
                    break;
                case R.id.layout_saturday:
                    currentWeek = 6;
                    break;
                case R.id.layout_sunday:
                    currentWeek = 7;
                    break;
            }

            // A bookable number below today's date falls in the next month, so the month is bumped;
            // after December that is January of the next year.
            int currentYear = TimeActivity.getCurrentYear();
            if (value < StringData()[0]) {
                currentMonth++;
            }
            if (currentMonth > 12) {
                currentMonth = 1;
                currentYear++;
            }
            // Clearing first turns the old highlight's white text back to black while gray cells
            // stay gray, so the gray test below still holds for this cell.
            clearAllState();

            if( text.getCurrentTextColor() ==Color.GRAY){
                Toast.makeText(getApplicationContext(),"不支持当前时间的订餐",Toast.LENGTH_SHORT).show();
                selectDate = "未选择号数";
            }else {
                text.setBackground(getResources().getDrawable(R.drawable.button_cornner_radius_red_msg));
                text.setTextColor(getResources().getColor(R.color.white));
                // Year, month and day are written without padding, e.g. "2016-6-3".
                selectDate = currentYear+"-"+currentMonth+"-"+value;
            }
        }
    };

    private int getViewPagerPage() {
        return orderDayPager.getCurrentItem();
    }

    /**
     * Resets every day cell on all pages to a transparent background. Only non-gray text is set
     * back to black, so past days stay gray and cannot become selectable.
     */
    private void clearAllState() {
        for (int y = 0; y < views.size(); y++) {
            for (int i = 0; i < views.get(y).size(); i++) {
                TextView text = views.get(y).get(i);
                text.setBackgroundColor(Color.TRANSPARENT);
                if(text.getCurrentTextColor() !=Color.GRAY){
                    text.setTextColor(Color.BLACK);
                }
            }
        }

    }


    /**
     * 时间适配器
     */
    class TimeAdapter extends BaseAdapter {

        private LayoutInflater inflater;
        ArrayList<String> list;
        /**
         * -1 means no slot has been chosen yet.
         */
        int selectId = -1;

        public TimeAdapter(ArrayList<String> list) {
            this.list = list;
            inflater = LayoutInflater.from(getApplicationContext());
        }

        /**
         * Redraws the list so that only the row at position shows the highlight.
         */
        public void setSelect(int position){
            selectId=position;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int i) {
            return list.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView tvTime;
            // A new row stores its TextView as the tag, so recycled rows skip findViewById.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_time, null);
                tvTime = (TextView) convertView.findViewById(R.id.text);
                convertView.setTag(tvTime);
            } else {
                tvTime = (TextView) convertView.getTag();
            }

            tvTime.setText(getItem(position).toString());
            // Both branches set the background and the color because rows are recycled; otherwise
            // a reused row would keep an earlier highlight.
            if (selectId==position) {
                tvTime.setBackground(getResources().getDrawable(R.drawable.button_cornner_radius_red_msg));
                tvTime.setTextColor(getResources().getColor(R.color.white));
            }else{
                tvTime.setBackgroundColor(Color.TRANSPARENT);
                tvTime.setTextColor(getResources().getColor(R.color.dark_grey));
            }
            return convertView;
        }
    }

    /**
     * Example: selectDate "2016-6-3" and selectTime "9:30" give "2016-6-3 9:30".
     */
    private String getSelectDateAndTime(){
        return selectDate+" "+selectTime;
    }

}
