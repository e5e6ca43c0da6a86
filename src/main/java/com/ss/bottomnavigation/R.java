package com.ss.bottomnavigation;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static final int mode = 2130968894;
        public static final int tab_icon = 2130968987;
        public static final int tab_text = 2130968988;
        public static final int tab_text_color = 2130968989;
        public static final int unselected_tab_icon = 2130969045;
        public static final int unselected_tab_text_color = 2130969046;
    }

    public static final class color {
        private color() {}

        public static final int default_text_color = 2131099697;
    }

    public static final class dimen {
        private dimen() {}

        public static final int bottom_navigation_min_width = 2131165265;
        public static final int tab_item_icon_size = 2131165299;
        public static final int tab_item_text_size = 2131165300;
    }

    public static final class drawable {
        private drawable() {}

        public static final int tab_forground = 2131232642;
    }

    public static final class id {
        private id() {}

        public static final int phone = 2131296466;
        public static final int tablet = 2131296528;
    }

    public static final class string {
        private string() {}

        public static final int app_name = 2131623963;
    }

    public static final class styleable {
        private styleable() {}

        public static final int[] BottomNavigation = { 2130968894 };
        public static final int BottomNavigation_mode = 0;
        public static final int[] TabItem = { 2130968987, 2130968988, 2130968989, 2130969045, 2130969046 };
        public static final int TabItem_tab_icon = 0;
        public static final int TabItem_tab_text = 1;
        public static final int TabItem_tab_text_color = 2;
        public static final int TabItem_unselected_tab_icon = 3;
        public static final int TabItem_unselected_tab_text_color = 4;
    }
}
