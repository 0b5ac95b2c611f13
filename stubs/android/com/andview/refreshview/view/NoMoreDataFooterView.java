// Stand-in for the XRefreshView library's footer (com.andview.refreshview.view, not served by
// any registry here): a one-line footer whose text follows the load-more state XRefreshView
// gives it — pull hint, loading, or "no more data" once everything is loaded.
package com.andview.refreshview.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class NoMoreDataFooterView extends LinearLayout {

    private final TextView textView;

    public NoMoreDataFooterView(Context context) {
        this(context, null);
    }

    public NoMoreDataFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
        textView.setPadding(pad, pad, pad, pad);
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        showNormal();
    }

    /** Idle: more can be loaded. */
    public void showNormal() {
        textView.setText("上拉加载更多");
    }

    /** A load-more is running. */
    public void showLoading() {
        textView.setText("正在加载...");
    }

    /** Everything is loaded. */
    public void showComplete() {
        textView.setText("没有更多数据了");
    }

    public CharSequence getText() {
        return textView.getText();
    }
}
