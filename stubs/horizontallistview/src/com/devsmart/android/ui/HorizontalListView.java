// Stand-in for the devsmart HorizontalListView: an AdapterView that shows its adapter's item views
// left to right in a horizontal scroller and reports long presses on them by adapter position.
package com.devsmart.android.ui;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

public class HorizontalListView extends AdapterView<ListAdapter> {
    private final HorizontalScrollView scroller;
    private final LinearLayout row;
    private ListAdapter adapter;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fill();
        }

        @Override
        public void onInvalidated() {
            fill();
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new HorizontalScrollView(context);
        row = new LinearLayout(context);
        scroller.addView(row);
        addViewInLayout(scroller, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        fill();
    }

    private void fill() {
        row.removeAllViews();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            final int position = i;
            // Each fill builds every item view again with no view to reuse, unlike the devsmart
            // view, which recycles views scrolled out of sight and builds only visible ones.
            View item = adapter.getView(i, null, this);
            // Only long presses are reported; the devsmart view also reports taps to
            // OnItemClickListener, which this stub never calls.
            item.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    OnItemLongClickListener listener = getOnItemLongClickListener();
                    if (listener != null) {
                        listener.onItemLongClick(HorizontalListView.this, v, position, adapter.getItemId(position));
                    }
                    return true;
                }
            });
            row.addView(item);
        }
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChild(scroller, widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(resolveSize(scroller.getMeasuredWidth(), widthMeasureSpec),
                resolveSize(scroller.getMeasuredHeight(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        scroller.layout(0, 0, right - left, bottom - top);
    }
}
