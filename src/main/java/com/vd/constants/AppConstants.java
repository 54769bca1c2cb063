/*
 * Holds app-wide settings read statically across the app: analytics and preference keys, ad
 * thresholds, store and policy links built from package names, paging limits, language labels, and
 * small interfaces of int codes for dictionary direction, database status and word navigation.
 */
package com.vd.constants;

public class AppConstants {

    public static final String GA_CATEGORY  = "thes_en_ar_free";
    public static final String SYN          = "مرادفات";
    public static final String ANT     = "المتضادات";
    public static final String MORE_WORDS   = "المزيد من الكلمات";
    public static final String WORD_HINT    = "اكتب كلمة";
    public static String ADMOB_APP_ID = "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX";
    /*Custom*/
    public static String APP_NAME = "English-Arabic-English Dictionary and Thesaurus 4 in 1";
    public static String APP_NAME_ANALYTICS = "EngArabicDictionary";
    public static String APP_PACKAGE = "com.vd.englisharabicdictionary";
    public static int min_click_before_ad_show = 4;
    /**
     * Compared with LiveObjects.noMeaningsSeen before an interstitial is shown on the word details
     * screen.
     */
    public static int min_word_seen_before_ad_show = 2;
    /**
     * Both store links are built once when the class initialises, so assigning APP_PACKAGE later
     * at runtime does not change them.
     */
    public static String SHARE_APP_SHORT_URL = "market://details?id="+AppConstants.APP_PACKAGE;
    public static String SHARE_APP_COMPLETE_URL="https://play.google.com/store/apps/details?id="+AppConstants.APP_PACKAGE;
    public static String PRO_PACKAGE="com.vd.english_spanish_dictionary_pro";
    public static String PRO_URL="https://play.google.com/store/apps/details?id="+AppConstants.PRO_PACKAGE;

    public static String OTHER_DICT_URL="http://dictionary-apps.example/other_dict.txt";
    public static String PRIVACY_POLICY_URL="http://dictionary-apps.example/privacy-policy.html";
    public static int SAVED_RECS_LIMIT = 1000;
    /**
     * Page size for word searches: used as the LIMIT count and as the full-page test that shows
     * the load-more control.
     */
    public static int MAX_RECS = 50;

    /*set the two languages accordingly*/
    public static String LANG_1 = "English";
    public static String LANG_2 = "Arabic";
    public static String AD_STRING = "Ad:  ";

    public interface DICT_TYPE{
        /**
         * Passed to MyDatabase to choose between the word and trans_arabic columns; any value
         * other than ENG_TO_ARABIC takes the Arabic-to-English path there.
         */
        int ENG_TO_ARABIC = 1;
        int ARABIC_TO_ENG = 2;
    }

    public interface DB_STATUS{
        int ERROR = -1;
        int NOT_EXIST= 0;  //if the database not exist
        int EXIST = 1;
    }

    public interface WORD_TYPE{
        /**
         * Direction codes for fetchNextPrevWord; any value other than NEXT searches backward.
         */
        int NEXT = 1;
        int PREV = -1;
    }

    public interface SHARED_PREF {
        /**
         * The preference file name reuses the analytics category string.
         */
        String KEY = GA_CATEGORY;
        String SAVED_WORDS_ENGLISH = "saved_words_en_es";
        String SAVED_WORDS_ARABIC = "saved_words_ar";
    }
}
