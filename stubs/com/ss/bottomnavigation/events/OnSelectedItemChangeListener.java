// Stand-in for the bottom tabs library: told the view id of a tab that the user selects.
package com.ss.bottomnavigation.events;

public interface OnSelectedItemChangeListener {
    void onSelectedItemChanged(int itemId);
}
