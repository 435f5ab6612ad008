package com.ym.sdk.jinshan;

public final class R {
    public static final class anim {
        public static final int com_yy_dialog_main_hide_amination = 0x7f050000;
        public static final int com_yy_dialog_main_show_amination = 0x7f050001;
        public static final int com_yy_dialog_root_hide_amin = 0x7f050002;
        public static final int com_yy_dialog_root_show_amin = 0x7f050003;
    }
    public static final class color {
        public static final int colorAccent = 0x7f090000;
        public static final int colorPrimary = 0x7f090001;
        public static final int colorPrimaryDark = 0x7f090002;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin = 0x7f080000;
        public static final int activity_vertical_margin = 0x7f080001;
    }
    public static final class drawable {
        public static final int com_yy_iap_background_transparent = 0x7f020002;
        public static final int ic_launcher = 0x7f020033;
    }
    public static final class id {
        public static final int com_yy_button_accept = 0x7f0c000b;
        public static final int com_yy_button_cancel = 0x7f0c000a;
        public static final int com_yy_contentDialog = 0x7f0c0005;
        public static final int com_yy_dialog_rootView = 0x7f0c0004;
        public static final int com_yy_message = 0x7f0c0009;
        public static final int com_yy_message_scrollView = 0x7f0c0008;
        public static final int com_yy_price = 0x7f0c0007;
        public static final int com_yy_shape_bacground = 0x7f0c0055;
        public static final int com_yy_title = 0x7f0c0006;
    }
    public static final class layout {
        public static final int com_iap_ip_progressdialog = 0x7f040002;
        public static final int com_yy_iap_view = 0x7f040003;
    }
    public static final class mipmap {
        public static final int ic_launcher = 0x7f030000;
        public static final int ic_launcher_round = 0x7f030001;
    }
    public static final class string {
        public static final int APP_PROXY_NAME = 0x7f0a0000;
        public static final int PAY_PLUGINS = 0x7f0a0001;
        public static final int SDK_EXIT = 0x7f0a0002;
        public static final int SDK_EXITWITHJIDI = 0x7f0a0003;
        public static final int USER_PLUGINS = 0x7f0a0004;
        public static final int app_name = 0x7f0a0005;
    }
}
