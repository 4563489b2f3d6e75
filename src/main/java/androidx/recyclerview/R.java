package androidx.recyclerview;

public final class R {
    private R() {}

    public static final class attr {
        public static final int fastScrollEnabled = 2130772496;
        public static final int fastScrollHorizontalThumbDrawable = 2130772497;
        public static final int fastScrollHorizontalTrackDrawable = 2130772498;
        public static final int fastScrollVerticalThumbDrawable = 2130772499;
        public static final int fastScrollVerticalTrackDrawable = 2130772500;
        public static final int layoutManager = 2130772665;
        public static final int recyclerViewStyle = 2130773013;
        public static final int reverseLayout = 2130773023;
        public static final int spanCount = 2130773141;
        public static final int stackFromEnd = 2130773156;

        private attr() {}
    }

    public static final class dimen {
        public static final int fastscroll_default_thickness = 2131165381;
        public static final int fastscroll_margin = 2131165382;
        public static final int fastscroll_minimum_range = 2131165383;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131165394;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131165395;
        public static final int item_touch_helper_swipe_escape_velocity = 2131165396;

        private dimen() {}
    }

    public static final class id {
        public static final int item_touch_helper_previous_elevation = 2131362288;

        private id() {}
    }

    public static final class styleable {
        public static final int[] RecyclerView = {16842948, 16842987, 16842993, 2130772496, 2130772497, 2130772498, 2130772499, 2130772500, 2130772665, 2130773023, 2130773141, 2130773156};
        public static final int RecyclerView_android_clipToPadding = 1;
        public static final int RecyclerView_android_descendantFocusability = 2;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_fastScrollEnabled = 3;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 4;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 5;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 6;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 7;
        public static final int RecyclerView_layoutManager = 8;
        public static final int RecyclerView_reverseLayout = 9;
        public static final int RecyclerView_spanCount = 10;
        public static final int RecyclerView_stackFromEnd = 11;

        private styleable() {}
    }
}
