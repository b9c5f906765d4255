package hu.alviren.magicphone;

public final class R {
    public static final class anim {
        public static final int transparent=0x7f040000;
    }
    public static final class array {
        public static final int array_default=0x7f060003;
        public static final int array_descriptions=0x7f060002;
        public static final int array_drink_pictures=0x7f060006;
        public static final int array_drink_values=0x7f060005;
        public static final int array_greetings=0x7f060001;
        public static final int array_grumpy=0x7f060008;
        public static final int array_iman=0x7f060004;
        public static final int array_meme_pictures=0x7f060007;
        public static final int array_theme=0x7f060000;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int a=0x7f020000;
        public static final int check=0x7f020001;
        public static final int cross=0x7f020002;
        public static final int default_bg=0x7f020003;
        public static final int default_btn=0x7f020004;
        public static final int drink_bg=0x7f020005;
        public static final int drink_btn_bg=0x7f020006;
        public static final int grumpy_bg=0x7f020007;
        public static final int grumpycat_btn=0x7f020008;
        public static final int ic_launcher=0x7f020009;
        public static final int ironman_bg=0x7f02000a;
        public static final int ironman_btn=0x7f02000b;
        public static final int m=0x7f02000c;
        public static final int meme_1=0x7f02000d;
        public static final int meme_10=0x7f02000e;
        public static final int meme_11=0x7f02000f;
        public static final int meme_12=0x7f020010;
        public static final int meme_13=0x7f020011;
        public static final int meme_14=0x7f020012;
        public static final int meme_2=0x7f020013;
        public static final int meme_3=0x7f020014;
        public static final int meme_4=0x7f020015;
        public static final int meme_5=0x7f020016;
        public static final int meme_6=0x7f020017;
        public static final int meme_7=0x7f020018;
        public static final int meme_8=0x7f020019;
        public static final int meme_9=0x7f02001a;
        public static final int meme_bg=0x7f02001b;
        public static final int meme_btn=0x7f02001c;
        public static final int s=0x7f02001d;
        public static final int settings=0x7f02001e;
    }
    public static final class id {
        public static final int answer=0x7f090001;
        public static final int buttonSettings=0x7f090002;
        public static final int cancel_btn=0x7f090008;
        public static final int information_text=0x7f090007;
        public static final int menu_settings=0x7f09000b;
        public static final int ok_btn=0x7f090004;
        public static final int rel_lay=0x7f090000;
        public static final int rel_lay_set=0x7f090003;
        public static final int seekBar1=0x7f090006;
        public static final int spinner1=0x7f090009;
        public static final int textView1=0x7f090005;
        public static final int where_sb=0x7f09000a;
    }
    public static final class layout {
        public static final int layout_main=0x7f030000;
        public static final int layout_settings=0x7f030001;
    }
    public static final class menu {
        public static final int layout_main=0x7f080000;
        public static final int layout_settingss=0x7f080001;
    }
    public static final class string {
        public static final int IronMan_theme_title=0x7f050004;
        public static final int answer_description=0x7f050002;
        public static final int app_name=0x7f050000;
        public static final int default_theme_title=0x7f050003;
        public static final int drink_meme_title=0x7f050006;
        public static final int drink_theme_title=0x7f050005;
        public static final int menu_settings=0x7f050001;
        public static final int sensitivity_hint=0x7f050008;
        public static final int title_activity_settings=0x7f050007;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070001;
    }
}
