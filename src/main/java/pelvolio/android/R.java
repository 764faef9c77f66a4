package pelvolio.android;

public final class R {
    public static final class attr {
        public static final int buttonBarButtonStyle=0x7f010001;
        public static final int buttonBarStyle=0x7f010000;
        public static final int imgBackgroud=0x7f010004;
        public static final int textColor=0x7f010002;
        public static final int textSize=0x7f010003;
    }
    public static final class color {
        public static final int black_overlay=0x7f050001;
        public static final int transparent=0x7f050000;
    }
    public static final class drawable {
        public static final int a22=0x7f020000;
        public static final int a33=0x7f020001;
        public static final int a333=0x7f020002;
        public static final int block_0=0x7f020003;
        public static final int block_1=0x7f020004;
        public static final int block_2=0x7f020005;
        public static final int block_3=0x7f020006;
        public static final int block_4=0x7f020007;
        public static final int block_5=0x7f020008;
        public static final int fruit_0=0x7f020009;
        public static final int fruit_1=0x7f02000a;
        public static final int fruit_2=0x7f02000b;
        public static final int fruit_3=0x7f02000c;
        public static final int fruit_4=0x7f02000d;
        public static final int fruit_5=0x7f02000e;
        public static final int fruit_6=0x7f02000f;
        public static final int fruit_n=0x7f020010;
        public static final int ic_launcher=0x7f020011;
        public static final int ic_launcher9=0x7f020012;
        public static final int main1=0x7f020013;
        public static final int music_ng=0x7f020014;
        public static final int music_ok=0x7f020015;
        public static final int myapp_bg=0x7f020016;
        public static final int p_bt9=0x7f020017;
        public static final int p_bt_share=0x7f020018;
        public static final int p_dialog=0x7f020019;
        public static final int p_laun_animal=0x7f02001a;
        public static final int p_laun_brbmem=0x7f02001b;
        public static final int p_laun_chenyu=0x7f02001c;
        public static final int p_laun_fruit=0x7f02001d;
        public static final int p_laun_jzw=0x7f02001e;
        public static final int p_laun_wenda=0x7f02001f;
        public static final int p_laun_wenda1=0x7f020020;
        public static final int p_laun_zm=0x7f020021;
        public static final int p_main=0x7f020022;
        public static final int p_moregames=0x7f020023;
        public static final int p_share=0x7f020024;
        public static final int p_star=0x7f020025;
        public static final int p_tt=0x7f020026;
        public static final int particle=0x7f020027;
        public static final int particle_star=0x7f020028;
        public static final int wenda_top=0x7f020029;
    }
    public static final class id {
        public static final int adlinearLayout1=0x7f090000;
        public static final int btn_back=0x7f09000b;
        public static final int btn_play=0x7f09000c;
        public static final int linearLayout1=0x7f09000a;
        public static final int msg1=0x7f090008;
        public static final int myapp1=0x7f090001;
        public static final int myapp2=0x7f090002;
        public static final int myapp3=0x7f090003;
        public static final int myapp4=0x7f090004;
        public static final int myapp5=0x7f090005;
        public static final int myapp6=0x7f090006;
        public static final int myapp7=0x7f090007;
        public static final int textV1=0x7f09000d;
        public static final int textmsg1=0x7f090009;
    }
    public static final class integer {
        public static final int google_play_services_version=0x7f080000;
    }
    public static final class layout {
        public static final int main=0x7f030000;
        public static final int myapp_layout=0x7f030001;
        public static final int mydialog=0x7f030002;
    }
    public static final class raw {
        public static final int music_bg=0x7f040000;
    }
    public static final class string {
        public static final int app_name=0x7f060000;
        public static final int dummy_button=0x7f060001;
        public static final int dummy_content=0x7f060002;
        public static final int fr_share=0x7f06000d;
        public static final int fr_sharetext=0x7f06000e;
        public static final int hello=0x7f060003;
        public static final int myadv_text=0x7f06000c;
        public static final int myadv_title=0x7f06000b;
        public static final int myapp1_txt=0x7f060004;
        public static final int myapp2_txt=0x7f060005;
        public static final int myapp3_txt=0x7f060006;
        public static final int myapp4_txt=0x7f060007;
        public static final int myapp5_txt=0x7f060008;
        public static final int myapp6_txt=0x7f060009;
        public static final int myapp7_txt=0x7f06000a;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070000;
        public static final int AppTheme=0x7f070004;
        public static final int ButtonBar=0x7f070006;
        public static final int ButtonBarButton=0x7f070007;
        public static final int FullscreenActionBarStyle=0x7f070008;
        public static final int FullscreenTheme=0x7f070005;
        public static final int Theme_dialog=0x7f070003;
        public static final int dialog=0x7f070001;
        public static final int mydefdialog=0x7f070002;
    }
    public static final class styleable {
        public static final int[] ButtonBarContainerTheme = { 0x7f010000, 0x7f010001 };
        public static final int ButtonBarContainerTheme_buttonBarButtonStyle = 1;
        public static final int ButtonBarContainerTheme_buttonBarStyle = 0;
        public static final int[] MyView = { 0x7f010002, 0x7f010003, 0x7f010004 };
        public static final int MyView_imgBackgroud = 2;
        public static final int MyView_textColor = 0;
        public static final int MyView_textSize = 1;
    }
}
