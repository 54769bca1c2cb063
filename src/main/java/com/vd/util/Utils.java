/*
 * Shared static helpers for toasts, sharing, connectivity checks, ad pacing and formatting
 * dictionary entries. getShareStr and getTextStr render the same JSON array of meanings into plain
 * text for sharing and styled HTML for display; each object in the array holds stype, sdsc, swds
 * and anwds strings. A static initializer fills houseAds and creates memoryCache when the class
 * loads, and getRandomHouseAd draws from that list through getRandomNoBetweenBothInclusive.
 * showAdOnNextPrev counts taps in LiveObjects.nextPrevClick and shows the interstitial held by
 * SearchByWord.
 */
package com.vd.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.Html;
import android.text.Spanned;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.vd.arabicdictionary.SearchByWord;
import com.vd.constants.AppConstants;
import com.vd.dto.LinkObj;
import com.vd.dto.LiveObjects;

import java.util.ArrayList;

public class Utils {
    public static MemoryCache memoryCache;
    /**
     * Repeated entries make those links more likely to be drawn: with nine entries, an item listed
     * twice has a 2 in 9 chance per draw.
     */
    public static ArrayList<LinkObj> houseAds = new ArrayList<>();

    static {
        houseAds.add(new LinkObj("* Get Idioms, Phrases & Proverbs Offline Dictionary", "https://play.google.com/store/apps/details?id=com.vd.idiomphrases"));
        houseAds.add(new LinkObj("* Get Idioms, Phrases & Proverbs Offline Dictionary", "https://play.google.com/store/apps/details?id=com.vd.idiomphrases"));
        houseAds.add(new LinkObj("* Get Offline Hindi English Dictionary (4 in 1 )", "https://play.google.com/store/apps/details?id=com.vd.english_hindi_dictionary"));
        houseAds.add(new LinkObj("* Get Offline English-French-English Dictionary (4 in 1 )", "https://play.google.com/store/apps/details?id=com.vd.englishfrenchdictionary"));
        houseAds.add(new LinkObj("* Get Offline English-Spanish-English Dictionary (4 in 1 )", "https://play.google.com/store/apps/details?id=com.vd.englishspanishdictionary"));
        houseAds.add(new LinkObj("* World Gk in 25 Languages", "https://play.google.com/store/apps/details?id=com.vd.worldgeneralknowledge"));
        houseAds.add(new LinkObj("* World Gk in 25 Languages", "https://play.google.com/store/apps/details?id=com.vd.worldgeneralknowledge"));
        houseAds.add(new LinkObj("* Complete Maths Formulas List", "https://play.google.com/store/apps/details?id=com.vd.mathsformulafree"));
        houseAds.add(new LinkObj("* Complete Maths Formulas List", "https://play.google.com/store/apps/details?id=com.vd.mathsformulafree"));
        memoryCache = new MemoryCache();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The result depends only on whether the system reports an active network; any non-null
        // info counts as available.
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null;
    }

    public static void showShortToast(Context context, String message){
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(Context context, String message){
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void shareIt(Activity activity, FirebaseAnalytics mFirebaseAnalytics, String event, String label, String subject, String body, String title){
        // The analytics event is logged before the chooser opens, so it is recorded even if the
        // user then cancels the share.
        AppUtils.track_GA_EVENT(mFirebaseAnalytics, event, label);
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        sharingIntent.putExtra(Intent.EXTRA_TEXT, body);
        activity.startActivity(Intent.createChooser(sharingIntent, title));
    }

    /**
     * Builds the plain-text share body from the key, then each meaning, then a footer with the app
     * name and share URL. The argument order here is antonymWords before similarWords, the reverse
     * of getTextStr.
     */
    public static String getShareStr(String key, JsonArray dataArray, String antonymWords, String similarWords){
        StringBuilder html = new StringBuilder();
        // An empty array yields only the placeholder text, with no key and no footer.
        if(dataArray != null && dataArray.size() == 0){
            return "* Coming Soon in Pro Version *";
        }
        html.append(key + "\n\n");
        for (int i = 0; i < dataArray.size(); i++) {
            JsonObject obj = dataArray.get(i).getAsJsonObject();
            // Numbering is added only when there are several meanings: two meanings start with "1.
            // " and "2. " before their stype, while a single meaning has no prefix.
            if(dataArray.size() != 1) {
                html.append(i + 1);
                html.append(". ");
            }
            html.append(obj.get("stype").getAsString());
            html.append("\n");
            html.append(obj.get("sdsc").getAsString());
            html.append("\n\n");
            html.append(similarWords);
            html.append("\n\n");
            html.append(obj.get("swds").getAsString());
            html.append("\n\n\n");
            // The antonym heading and its list are written only when anwds is non-blank after
            // trimming, so meanings without antonyms get no empty heading.
            if (!obj.get("anwds").getAsString().trim().isEmpty()) {
                html.append(antonymWords);
                html.append("\n\n");
                html.append(obj.get("anwds").getAsString());
                html.append("\n\n");
            }
            // The dashed separator goes between meanings and never after the last one, so three
            // meanings get two separators.
            if (i != dataArray.size() - 1) {
                html.append("--------------------------------------------------------\n\n");
            }
        }
        html.append("======\n");
        html.append("Shared via " + AppConstants.APP_NAME + "\n");
        html.append(AppConstants.SHARE_APP_COMPLETE_URL);
        return html.toString();
    }

    /**
     * Same layout as getShareStr, rendered as HTML; antonymWords is the heading above the antonyms.
     * Field values are inserted unescaped, so any markup in the data is interpreted.
     */
    public static Spanned getTextStr(JsonArray meanings, String similarWords, String antonymWords){
        StringBuilder html = new StringBuilder();
        if(meanings != null && meanings.size() == 0){
            return Html.fromHtml(" * Coming Soon in Pro Version *");
        }
        // Unlike getShareStr, the display text has no key line and no footer; each stype line,
        // with its number when there are several meanings, is bold.
        for (int i = 0; i < meanings.size(); i++) {
            JsonObject obj = meanings.get(i).getAsJsonObject();
            html.append("<strong>");
            if(meanings.size() != 1) {
                html.append(i + 1);
                html.append(". ");
            }
            html.append(obj.get("stype").getAsString());
            html.append("</strong>");
            html.append("<br/>");
            html.append(obj.get("sdsc").getAsString());
            html.append("<br/><br/>");
            html.append("<strong>");
            html.append(similarWords);
            html.append("</strong><br/>");
            html.append(obj.get("swds").getAsString());
            html.append("<br/><br/>");
            if (!obj.get("anwds").getAsString().trim().isEmpty()) {
                html.append("<strong>");
                html.append(antonymWords);
                html.append("</strong><br/>");
                html.append(obj.get("anwds").getAsString());
                html.append("<br/>");
            }
            if (i != meanings.size() - 1) {
                // This small underlined run of spaces between two dots serves as the divider
                // between meanings, and it is again left out after the last one.
                html.append("<u><small>.&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp&nbsp;&nbsp;&nbsp;&nbsp;&nbsp&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;.</small></u><br/><br/>");
            }
        }
        // The whole body is wrapped in a big element, so fromHtml enlarges all the text.
        return Html.fromHtml("<big>"+html.toString()+"</big>");
    }

    /**
     * Each call counts one next or previous tap. The interstitial shows only once the count
     * exceeds AppConstants.min_click_before_ad_show and the ad has loaded, and then the count
     * resets to zero. With a threshold of 3, the fourth tap shows a loaded ad; if the ad is not
     * loaded yet, counting continues and the first tap after loading shows it.
     */
    public static void showAdOnNextPrev(){
        LiveObjects.nextPrevClick++;
        if(LiveObjects.nextPrevClick > AppConstants.min_click_before_ad_show && SearchByWord.mInterstitialAd.isLoaded()) {
            SearchByWord.mInterstitialAd.show();
            LiveObjects.nextPrevClick = 0;
        }
    }

    public static LinkObj getRandomHouseAd(){
        int index = getRandomNoBetweenBothInclusive(0, houseAds.size() - 1);
        return houseAds.get(index);
    }

    /**
     * Scales Math.random() to the range 0 up to end + 1 and truncates it; a draw above end returns
     * end, and a draw below start returns start. For getRandomHouseAd with nine ads, end is 8, so
     * a draw of 5.7 gives index 5 and a draw of 8.4 gives 8.
     */
    public static int getRandomNoBetweenBothInclusive(int start, int end) {
        double random = Math.random() * (end + 1);
        if (random > end)
            return end;
        else if (random < start)
            return start;
        else return (int) random;
    }
}
