package ru.draroza.erza;

public final class R {
    private R() {}

    public static final class color {
        public static final int black = 0x7f060021;
        public static final int default_notification_color = 0x7f060391;
        public static final int white = 0x7f06038b;

        private color() {}
    }

    public static final class drawable {
        public static final int ic_launcher_background = 0x7f0801a0;
        public static final int ic_launcher_foreground = 0x7f0801a1;
        public static final int ic_push_notification = 0x7f0801d3;

        private drawable() {}
    }

    public static final class id {
        public static final int container = 0x7f0a00da;

        private id() {}
    }

    public static final class layout {
        public static final int activity_main = 0x7f0d001c;

        private layout() {}
    }

    public static final class mipmap {
        public static final int ic_launcher = 0x7f100000;
        public static final int ic_launcher_foreground = 0x7f100001;
        public static final int ic_launcher_round = 0x7f100002;

        private mipmap() {}
    }

    public static final class string {
        public static final int app_name = 0x7f130033;
        public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f13006f;
        public static final int default_web_client_id = 0x7f13009c;
        public static final int firebase_database_url = 0x7f130128;
        public static final int gcm_defaultSenderId = 0x7f13012c;
        public static final int google_api_key = 0x7f130131;
        public static final int google_app_id = 0x7f130132;
        public static final int google_crash_reporting_api_key = 0x7f130133;
        public static final int google_storage_bucket = 0x7f130134;
        public static final int project_id = 0x7f130276;

        private string() {}
    }

    public static final class xml {
        public static final int backup_rules = 0x7f160000;
        public static final int data_extraction_rules = 0x7f160001;
        public static final int network_security_config = 0x7f160005;

        private xml() {}
    }
}
