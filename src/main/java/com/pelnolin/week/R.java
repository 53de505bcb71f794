package com.pelnolin.week;

public final class R {

    private R() {}

    public static final class color {
        public static int brand_amber = 0x7f030002;
        public static int brand_teal = 0x7f030003;
        public static int ic_launcher_bg = 0x7f03000d;

        private color() {}
    }

    public static final class drawable {
        public static int ic_launcher_background = 0x7f050057;
        public static int ic_launcher_foreground = 0x7f050058;

        private drawable() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 0x7f0a0000;
        public static int ic_launcher_round = 0x7f0a0001;

        private mipmap() {}
    }

    public static final class plurals {
        public static int day_progress_lessons = 0x7f0b0000;
        public static int day_quiz_questions = 0x7f0b0001;
        public static int days_with_activity = 0x7f0b0002;
        public static int home_day_progress = 0x7f0b0005;
        public static int home_report_body = 0x7f0b0006;
        public static int lab_hints_attempts = 0x7f0b0007;
        public static int lab_reveal_times = 0x7f0b0008;
        public static int lab_test_case_groups = 0x7f0b0009;
        public static int report_streak = 0x7f0b000a;

        private plurals() {}
    }

    public static final class string {
        public static int app_name = 0x7f0c0001;
        public static int app_name_en = 0x7f0c0002;
        public static int calendar_streak_join = 0x7f0c0003;
        public static int days_lit_of_seven = 0x7f0c000d;
        public static int exit_fullscreen = 0x7f0c0011;
        public static int exit_fullscreen_hint = 0x7f0c0012;
        public static int fullscreen_caption_meta = 0x7f0c0047;
        public static int nav_glossary = 0x7f0c0083;
        public static int nav_home = 0x7f0c0084;
        public static int nav_labs = 0x7f0c0085;
        public static int nav_wrongs = 0x7f0c0086;
        public static int report_share_streak_line = 0x7f0c008b;

        private string() {}
    }

    public static final class style {
        public static int Theme_Py2CWeek = 0x7f0d002f;
        public static int Theme_Py2CWeek_Fullscreen = 0x7f0d0030;

        private style() {}
    }

    public static final class xml {
        public static int backup_rules = 0x7f0f0000;
        public static int data_extraction_rules = 0x7f0f0001;

        private xml() {}
    }

    public static final class id {
        public static int caption_meta = 0x7f07002e;
        public static int caption_text = 0x7f07002f;
        public static int exit_fullscreen = 0x7f070037;
        public static int fullscreen_player = 0x7f07006f;
        public static int fullscreen_root = 0x7f070070;

        private id() {}
    }

    public static final class layout {
        public static int activity_fullscreen_video = 0x7f090000;

        private layout() {}
    }
}
