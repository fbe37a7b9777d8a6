package com.selnorex.s588;

/** Application resources. */
public final class R {
    private R() {}

    /** Color resources. */
    public static final class color {
        public static int black = 0x7f04001e;
        public static int white = 0x7f040056;

        private color() {}
    }

    /** Drawable resources. */
    public static final class drawable {
        public static int aimi_splash_img = 0x7f060054;
        public static int shape_1160ba_21dp = 0x7f060061;
        public static int shape_fe9227_21dp = 0x7f060062;
        public static int shape_fff_12dp = 0x7f060063;

        private drawable() {}
    }

    /** Layout resources. */
    public static final class layout {
        public static int activity_main = 0x7f09001c;
        public static int activity_splash = 0x7f09001d;
        public static int activity_web = 0x7f09001e;
        public static int aimi_splash = 0x7f09001f;
        public static int pop_private = 0x7f09002f;

        private layout() {}
    }

    /** Animation resources. */
    public static final class anim {
        public static int fade_in = 0x7f01000c;
        public static int fade_out = 0x7f01000d;

        private anim() {}
    }

    /** Style resources. */
    public static final class style {
        public static int Anim_fade = 0x7f0c0002;
        public static int AppTheme = 0x7f0c0006;
        public static int fade = 0x7f0c0161;

        private style() {}
    }

    /** String resources. */
    public static final class string {
        public static int app_name = 0x7f0b0027;

        private string() {}
    }

    /** ID resources. */
    public static final class id {
        public static int aimi_splash_img = 0x7f07001b;
        public static int aimi_splash_layout = 0x7f07001c;
        public static int bg_image = 0x7f070023;
        public static int btn_cancel = 0x7f070026;
        public static int btn_sure = 0x7f070027;
        public static int content = 0x7f070033;
        public static int iv_back = 0x7f070050;
        public static int ll_agentWeb = 0x7f070056;
        public static int ll_out = 0x7f070057;
        public static int mWebview = 0x7f070058;
        public static int rl_bg_image = 0x7f07006d;
        public static int rl_title = 0x7f07006e;
        public static int tv_content = 0x7f07009c;
        public static int tv_title = 0x7f07009d;

        private id() {}
    }

    /** Mipmap resources. */
    public static final class mipmap {
        public static int back_icon = 0x7f0a0000;
        public static int ic_launcher = 0x7f0a0001;
        public static int login_bg_icon = 0x7f0a0002;

        private mipmap() {}
    }

    /** XML resources. */
    public static final class xml {
        public static int backup_rules = 0x7f0e0000;
        public static int data_extraction_rules = 0x7f0e0001;
        public static int network_security_config = 0x7f0e0002;

        private xml() {}
    }
}
