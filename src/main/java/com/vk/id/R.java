package com.vk.id;

public final class R {
    private R() {}

    public static final class raw {
        public static final int vkid_cacerts_pins = 2131886082;

        private raw() {}
    }

    public static final class style {
        public static final int VKID_Light_Transparent = 2132017990;

        private style() {}
    }
}
