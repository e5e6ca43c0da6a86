// Stand-in for the bottom tabs library: one tab, its icon over its word, in the selected or the
// unselected colours that the layout gives it.
package com.ss.bottomnavigation;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TabItem extends LinearLayout {
    private final ImageView icon;
    private final TextView text;
    private final Drawable selectedIcon, unselectedIcon;
    private final int selectedColor, unselectedColor;

    public TabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TabItem);
        selectedIcon = a.getDrawable(R.styleable.TabItem_tab_icon);
        unselectedIcon = a.getDrawable(R.styleable.TabItem_unselected_tab_icon);
        selectedColor = a.getColor(R.styleable.TabItem_tab_text_color, 0xFF000000);
        unselectedColor = a.getColor(R.styleable.TabItem_unselected_tab_text_color, 0xFF808080);
        String word = a.getString(R.styleable.TabItem_tab_text);
        a.recycle();
        int size = (int) (24 * context.getResources().getDisplayMetrics().density);
        icon = new ImageView(context);
        addView(icon, new LayoutParams(size, size));
        text = new TextView(context);
        text.setText(word);
        text.setTextSize(10);
        addView(text);
        setSelectedTab(false);
    }

    void setSelectedTab(boolean selected) {
        icon.setImageDrawable(selected ? selectedIcon : unselectedIcon);
        text.setTextColor(selected ? selectedColor : unselectedColor);
    }

    void setTypeface(Typeface typeface) {
        text.setTypeface(typeface);
    }
}
