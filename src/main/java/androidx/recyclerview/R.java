package androidx.recyclerview;

public final class R {

    private R() {}

    public static final class attr {
        public static int fastScrollEnabled = 0x7f020013;
        public static int fastScrollHorizontalThumbDrawable = 0x7f020014;
        public static int fastScrollHorizontalTrackDrawable = 0x7f020015;
        public static int fastScrollVerticalThumbDrawable = 0x7f020016;
        public static int fastScrollVerticalTrackDrawable = 0x7f020017;
        public static int layoutManager = 0x7f02002e;
        public static int recyclerViewStyle = 0x7f020040;
        public static int reverseLayout = 0x7f020047;
        public static int spanCount = 0x7f02005c;
        public static int stackFromEnd = 0x7f02005d;

        private attr() {}
    }

    public static final class dimen {
        public static int fastscroll_default_thickness = 0x7f04002a;
        public static int fastscroll_margin = 0x7f04002b;
        public static int fastscroll_minimum_range = 0x7f04002c;
        public static int item_touch_helper_max_drag_scroll_per_frame = 0x7f04002d;
        public static int item_touch_helper_swipe_escape_max_velocity = 0x7f04002e;
        public static int item_touch_helper_swipe_escape_velocity = 0x7f04002f;

        private dimen() {}
    }

    public static final class id {
        public static int item_touch_helper_previous_elevation = 0x7f07007a;

        private id() {}
    }

    public static final class styleable {
        public static int RecyclerView_android_clipToPadding = 1;
        public static int RecyclerView_android_descendantFocusability = 2;
        public static int RecyclerView_android_orientation = 0;
        public static int RecyclerView_fastScrollEnabled = 3;
        public static int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
        public static int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
        public static int RecyclerView_fastScrollVerticalThumbDrawable = 6;
        public static int RecyclerView_fastScrollVerticalTrackDrawable = 7;
        public static int RecyclerView_layoutManager = 8;
        public static int RecyclerView_reverseLayout = 9;
        public static int RecyclerView_spanCount = 10;
        public static int RecyclerView_stackFromEnd = 11;
        public static int[] RecyclerView = new int[] {
                16842948,
                16842987,
                16842993,
                2130837523,
                2130837524,
                2130837525,
                2130837526,
                2130837527,
                2130837550,
                2130837575,
                2130837596,
                2130837597
        };

        private styleable() {}
    }
}
