package com.valnelin.camera.lib;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class color {
        public static final int bg_color=0x7f050021;
        public static final int black=0x7f05000a;
        public static final int black_transprent=0x7f05001f;
        public static final int blue=0x7f050009;
        public static final int blue_interpid=0x7f05001a;
        public static final int blue_sky=0x7f050017;
        public static final int blue_sky_trans=0x7f050018;
        public static final int blue_trans=0x7f05000c;
        public static final int challenge_black=0x7f05001b;
        public static final int challenge_green=0x7f05001d;
        public static final int challenge_navyblue=0x7f05001c;
        public static final int challenge_orange=0x7f05001e;
        public static final int color_bg=0x7f050000;
        public static final int color_blue=0x7f050001;
        public static final int color_drawer_bg=0x7f050002;
        public static final int color_drawer_divider=0x7f050006;
        public static final int color_extra_transparent_blue=0x7f050005;
        public static final int color_semi_transparent_blue=0x7f050004;
        public static final int color_shadow=0x7f050003;
        public static final int dark_black=0x7f050015;
        public static final int dark_gray=0x7f05000b;
        public static final int grey_interpid=0x7f050019;
        public static final int holo_dark=0x7f050010;
        public static final int holo_light=0x7f05000f;
        public static final int label_color=0x7f050022;
        public static final int light_gray=0x7f05000d;
        public static final int light_gray_header_color=0x7f050014;
        public static final int orange=0x7f050008;
        public static final int progress_seekbar=0x7f050013;
        public static final int progress_solo_seeekbar=0x7f050012;
        public static final int red=0x7f050007;
        public static final int transparent=0x7f050011;
        public static final int white=0x7f05000e;
        public static final int white_transprent=0x7f050020;
        public static final int yellow=0x7f050016;
    }
    public static final class style {
        public static final int AlertDialogCustom=0x7f060000;
    }
}
