package ru.draroza.data;

public final class R {
    private R() {}

    public static final class drawable {
        public static final int ic_download = 2131231124;

        private drawable() {}
    }

    public static final class string {
        public static final int api_error_general_text = 2131951664;
        public static final int app_name = 2131951667;
        public static final int general_error = 2131951917;
        public static final int no_network_connection = 2131952188;

        private string() {}
    }
}
