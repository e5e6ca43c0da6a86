// Stand-in for the bottom tabs library: a horizontal row of the TabItems that the layout puts in
// it. A tap on a tab other than the selected one selects it and tells the listener its view id.
package com.ss.bottomnavigation;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.ss.bottomnavigation.events.OnSelectedItemChangeListener;

public class BottomNavigation extends LinearLayout implements View.OnClickListener {
    private OnSelectedItemChangeListener listener;
    private int selected = -1;

    public BottomNavigation(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setOnClickListener(this);
        }
    }

    public void setOnSelectedItemChangeListener(OnSelectedItemChangeListener listener) {
        this.listener = listener;
    }

    /** Selects the tab at this index without telling the listener. */
    public void setDefaultItem(int index) {
        selected = index;
        for (int i = 0; i < getChildCount(); i++) {
            ((TabItem) getChildAt(i)).setSelectedTab(i == index);
        }
    }

    public void setTypeface(Typeface typeface) {
        for (int i = 0; i < getChildCount(); i++) {
            ((TabItem) getChildAt(i)).setTypeface(typeface);
        }
    }

    @Override
    public void onClick(View tab) {
        int index = indexOfChild(tab);
        if (index != selected) {
            setDefaultItem(index);
            if (listener != null) {
                listener.onSelectedItemChanged(tab.getId());
            }
        }
    }
}
