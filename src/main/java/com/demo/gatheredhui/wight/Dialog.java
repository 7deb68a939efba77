/*
 * List-picker dialog built in steps: builder() inflates the layout, keeps the title, list and
 * cancel button, and wires cancel to dismiss. setMsg only stores the items, and show() builds the
 * adapter before showing. Because the adapter is made in show(), the items and the row color can
 * be set in any order before it, while setTitle, setheight, setCancelColor and setOnitemClick
 * touch views and need builder() first. Picking a row runs the caller's listener, then closes the
 * dialog.
 */
package com.demo.gatheredhui.wight;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.demo.gatheredhui.R;

/**
 * 列表选择对话框：点选一项后执行监听并关闭
 */
public class Dialog {
    private Context context;
    /**
     * The platform class is named in full because this class is also called Dialog.
     */
    private android.app.Dialog dialog;
    private TextView txtTitle;
    private ListView listView;
    private Button btnCancel;
    private String[] items;
    private int sureColor;
    /**
     * A separate flag lets any int, 0 included, be used as the color; without it rows keep the
     * layout's text color.
     */
    private boolean sureColorSet;

    public Dialog(Context context) {
        this.context = context;
    }

    public Dialog builder() {
        dialog = new android.app.Dialog(context, R.style.AlertDialogStyle);
        dialog.setContentView(R.layout.view_list_dialog);
        txtTitle = (TextView) dialog.findViewById(R.id.txt_title);
        listView = (ListView) dialog.findViewById(R.id.listview_dialog);
        btnCancel = (Button) dialog.findViewById(R.id.btn_neg);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return this;
    }

    public Dialog setTitle(String title) {
        txtTitle.setText(title);
        txtTitle.setVisibility(View.VISIBLE);
        return this;
    }

    public Dialog setMsg(String[] items) {
        this.items = items;
        return this;
    }

    public Dialog setOnitemClick(final AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                listener.onItemClick(parent, view, position, id);
                dialog.dismiss();
            }
        });
        return this;
    }

    /** 列表高度：n 行，最多显示 6 行，多的滚动 */
    public Dialog setheight(int n) {
        // Row height is 48 dp in pixels: density 2 gives 96.
        int row = (int) (48 * context.getResources().getDisplayMetrics().density);
        // Caps the height at six rows: n = 10 at density 2 gives 576 px and the rest scroll, while
        // n = 0 gives a height of 0.
        listView.getLayoutParams().height = Math.min(n, 6) * row;
        return this;
    }

    public Dialog setCancelColor(int color) {
        btnCancel.setTextColor(color);
        return this;
    }

    public Dialog setSureColor(int color) {
        sureColor = color;
        sureColorSet = true;
        return this;
    }

    public void show() {
        // The items must be set by now; a new adapter is made on each show.
        listView.setAdapter(new ArrayAdapter<String>(context, R.layout.item_list_dialog, items) {
            @Override
            public View getView(int position, View convertView, android.view.ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                // Applies the chosen color to the text of every row.
                if (sureColorSet) {
                    view.setTextColor(sureColor);
                }
                return view;
            }
        });
        dialog.show();
    }
}
