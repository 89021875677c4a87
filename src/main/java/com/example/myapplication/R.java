package com.example.myapplication;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static int black = 0x7f020002;
        public static int purple_200 = 0x7f020007;
        public static int purple_500 = 0x7f020008;
        public static int purple_700 = 0x7f020009;
        public static int teal_200 = 0x7f02000a;
        public static int teal_700 = 0x7f02000b;
        public static int white = 0x7f02000e;
    }

    public static final class drawable {
        private drawable() {}

        public static int ic_analytics = 0x7f040001;
        public static int ic_arrow_down = 0x7f040002;
        public static int ic_arrow_up = 0x7f040003;
        public static int ic_cards = 0x7f04000a;
        public static int ic_eye = 0x7f04000b;
        public static int ic_filter = 0x7f04000c;
        public static int ic_home = 0x7f04000d;
        public static int ic_launcher_background = 0x7f04000e;
        public static int ic_launcher_foreground = 0x7f04000f;
        public static int ic_notification = 0x7f040010;
        public static int ic_person = 0x7f040011;
        public static int ic_plus = 0x7f040012;
        public static int ic_search = 0x7f040013;
        public static int ic_transfer = 0x7f040014;
        public static int ic_wallet = 0x7f040015;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 0x7f080000;
        public static int ic_launcher_round = 0x7f080001;
    }

    public static final class string {
        private string() {}

        public static int amazon_shopping = 0x7f090000;
        public static int analytics = 0x7f090001;
        public static int app_name = 0x7f090005;
        public static int balance_amount = 0x7f090006;
        public static int balance_change = 0x7f090007;
        public static int cards = 0x7f09000f;
        public static int entertainment = 0x7f090015;
        public static int greeting_subtitle = 0x7f090016;
        public static int hi_alex = 0x7f090017;
        public static int home = 0x7f090018;
        public static int netflix_subscription = 0x7f09005f;
        public static int profile = 0x7f090061;
        public static int quick_actions = 0x7f090062;
        public static int receive = 0x7f090065;
        public static int recent_transactions = 0x7f090066;
        public static int search_placeholder = 0x7f090067;
        public static int see_all = 0x7f090068;
        public static int send = 0x7f09006a;
        public static int shopping = 0x7f09006b;
        public static int spotify_premium = 0x7f09006d;
        public static int top_up = 0x7f090077;
        public static int total_balance = 0x7f090078;
        public static int transfer = 0x7f090079;
    }

    public static final class style {
        private style() {}

        public static int Theme_MyApplication = 0x7f0a0009;
    }

    public static final class xml {
        private xml() {}

        public static int backup_rules = 0x7f0c0000;
        public static int data_extraction_rules = 0x7f0c0001;
    }
}
