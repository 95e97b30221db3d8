package com.valritec.sysbasis;

public final class R {
    public static final class drawable {
        public static final int ic_launcher=0x7f020022;
    }
    public static final class id {
        public static final int buttonPRO=0x7f050000;
    }
    public static final class layout {
        public static final int activity_main=0x7f030001;
    }
    public static final class string {
        public static final int sys_About=0x7f04001f;
        public static final int sys_Ads=0x7f040012;
        public static final int sys_Answers=0x7f04002c;
        public static final int sys_Cancel=0x7f040008;
        public static final int sys_Close=0x7f04003b;
        public static final int sys_DateTime=0x7f04002d;
        public static final int sys_Device_language=0x7f040027;
        public static final int sys_Donate=0x7f04001e;
        public static final int sys_Download_file=0x7f04000a;
        public static final int sys_Font=0x7f040028;
        public static final int sys_Help=0x7f04003c;
        public static final int sys_Lang=0x7f04002b;
        public static final int sys_Need_restart=0x7f04002a;
        public static final int sys_Next=0x7f040006;
        public static final int sys_NoEmailClients=0x7f040020;
        public static final int sys_PanientsName=0x7f04002e;
        public static final int sys_ProVersionName=0x7f040031;
        public static final int sys_Report_end=0x7f040023;
        public static final int sys_Report_intro=0x7f040033;
        public static final int sys_Restart=0x7f040017;
        public static final int sys_Results=0x7f04002f;
        public static final int sys_Send_to_developers=0x7f040011;
        public static final int sys_Settings=0x7f04001b;
        public static final int sys_ShareWithFriend_Hello=0x7f040003;
        public static final int sys_Test=0x7f040032;
        public static final int sys_Theme=0x7f040029;
        public static final int sys_Ugrade_No_ads=0x7f040009;
        public static final int sys_Ugrade_donate_to_developer=0x7f040005;
        public static final int sys_Upgrade=0x7f040013;
        public static final int sys_Upgrade_ExportResults=0x7f04001a;
        public static final int sys_Upgrade_Minimum_price=0x7f040016;
        public static final int sys_Upgrade_Would_you_like_to_purchase=0x7f040014;
        public static final int sys_Yes=0x7f04000e;
        public static final int sys_agree=0x7f040001;
        public static final int sys_answer_all_questions=0x7f040022;
        public static final int sys_black=0x7f040025;
        public static final int sys_choice=0x7f04000d;
        public static final int sys_display=0x7f04003d;
        public static final int sys_enter_patient_ID=0x7f040030;
        public static final int sys_exit=0x7f040004;
        public static final int sys_feedback=0x7f04000c;
        public static final int sys_helptranslate=0x7f04001c;
        public static final int sys_helptranslatetext=0x7f040002;
        public static final int sys_interface=0x7f04003e;
        public static final int sys_lang_Dutch=0x7f04003f;
        public static final int sys_lang_Finnish=0x7f040034;
        public static final int sys_lang_Hrvatski=0x7f040039;
        public static final int sys_lang_Italian=0x7f040038;
        public static final int sys_lang_Polski=0x7f04003a;
        public static final int sys_lang_Portuguese=0x7f040040;
        public static final int sys_lang_Spanish=0x7f040037;
        public static final int sys_lang_Turkish=0x7f040035;
        public static final int sys_lang_Ukrainian=0x7f040036;
        public static final int sys_left=0x7f040041;
        public static final int sys_license=0x7f040019;
        public static final int sys_license_title=0x7f040010;
        public static final int sys_link=0x7f040018;
        public static final int sys_never=0x7f040000;
        public static final int sys_novote=0x7f04000b;
        public static final int sys_only_after_donation=0x7f040024;
        public static final int sys_opinion=0x7f040007;
        public static final int sys_rate=0x7f04001d;
        public static final int sys_subject_ShareWithFriend=0x7f040021;
        public static final int sys_thanks_to_our_friends=0x7f04000f;
        public static final int sys_vote=0x7f040015;
        public static final int sys_white=0x7f040026;
    }
}
