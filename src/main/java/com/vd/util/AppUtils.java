/*
 * Helpers for analytics logging, spinner selection, hiding the soft keyboard, and the saved-words
 * lists. Saved words live in two shared lists in LiveObjects, one for each dictionary direction.
 * addWordToSavedLst toggles a word in one of those lists and then writes the whole list as a JSON
 * string array into the private preferences file "thes_en_ar_free". getSavedWordsList reads such a
 * string back into an ArrayList, and the two JSON/list converters translate between the stored
 * form and the in-memory form.
 */
package com.vd.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.vd.arabicdictionary.R;
import com.vd.constants.AppConstants;
import com.vd.dto.LiveObjects;

import java.util.ArrayList;

public class AppUtils {

    /**
     * Every event is logged under the single name event_data, with the caller's event and label
     * carried as the action and label parameters, so reports must split on those parameters.
     */
    public static void track_GA_EVENT(FirebaseAnalytics mFirebaseAnalytics, String event, String label) {
        Bundle bundle = new Bundle();
        bundle.putString("action", event);
        bundle.putString("label", label);
        mFirebaseAnalytics.logEvent("event_data", bundle);
    }

    public static void setSpinner(Spinner spinner, String val){
        ArrayAdapter<String> adapter = (ArrayAdapter<String>) spinner.getAdapter();
        // getPosition returns -1 when val is not among the adapter's items.
        int position = adapter.getPosition(val);
        spinner.setSelection(position);
    }

    public static ArrayList<String> getArrayListFromJsonArray(JsonArray jsonArray){
        ArrayList<String> lst = new ArrayList<>();
        for (int i = 0; i < jsonArray.size(); i++) {
            lst.add(jsonArray.get(i).getAsString());
        }
        return lst;
    }

    /**
     * This is the inverse of getArrayListFromJsonArray: a list [a, b] becomes the JSON text
     * ["a","b"] once toString is called, which is the form stored in preferences.
     */
    public static JsonArray getJsonArrayFromArrayList(ArrayList<String> stringArrayList){
        JsonArray jsonArray = new JsonArray();
        for (int i = 0; i < stringArrayList.size(); i++) {
            jsonArray.add(new JsonPrimitive(stringArrayList.get(i)));
        }
        return jsonArray;
    }

    /**
     * The whole list is rewritten under tag rather than appended to, so the stored value mirrors
     * the in-memory list after each call; apply writes asynchronously.
     */
    private static void updateSavedWords(Context context, String tag, ArrayList<String> words){
        JsonArray saved_words = AppUtils.getJsonArrayFromArrayList(words);
        SharedPreferences.Editor editor = context.getSharedPreferences("thes_en_ar_free", Context.MODE_PRIVATE).edit();
        editor.putString(tag, saved_words.toString());
        editor.apply();
    }

    /**
     * Toggles key in the list: adds it if absent and removes it if present. lang 1 selects
     * savedWordsEng; any other value selects savedWordsArabic. Returns true only when the word was
     * added.
     */
    public static boolean addWordToSavedLst(String key, Context context, FloatingActionButton fabCheck, FirebaseAnalytics mFirebaseAnalytics, int lang) {
        boolean isAdded = false;
        if(lang == AppConstants.DICT_TYPE.ENG_TO_ARABIC){
            if(!LiveObjects.savedWordsEng.contains(key)){
                LiveObjects.savedWordsEng.add(key);
                fabCheck.setImageResource(R.drawable.ic_action_important);
                Utils.showShortToast(context, "Word Added to saved words");
                isAdded = true;
                AppUtils.track_GA_EVENT(mFirebaseAnalytics, "savedwordsadded", key);
            } else {
                LiveObjects.savedWordsEng.remove(key);
                fabCheck.setImageResource(R.drawable.ic_action_not_important);
                Utils.showShortToast(context, "Word removed from saved words");
                isAdded = false;
            }
            // Saving runs after both the add branch and the remove branch, so preferences and
            // LiveObjects.savedWordsEng stay in step; the analytics event fires only on an add.
            updateSavedWords(context, "saved_words_en_es", LiveObjects.savedWordsEng);
        } else {
            if(!LiveObjects.savedWordsArabic.contains(key)) {
                LiveObjects.savedWordsArabic.add(key);
                fabCheck.setImageResource(R.drawable.ic_action_important);
                Utils.showShortToast(context, "Word Added to saved words");
                isAdded = true;
                AppUtils.track_GA_EVENT(mFirebaseAnalytics, "savedwordsadded", key);
            } else {
                LiveObjects.savedWordsArabic.remove(key);
                fabCheck.setImageResource(R.drawable.ic_action_not_important);
                Utils.showShortToast(context, "Word removed from saved words");
                isAdded = false;
            }
            // The Arabic list uses its own preference key, so the two directions never overwrite
            // each other.
            updateSavedWords(context, "saved_words_ar", LiveObjects.savedWordsArabic);
        }
        return isAdded;
    }

    public static ArrayList<String> getSavedWordsList(Context context, String tag){
        SharedPreferences prefs = context.getSharedPreferences("thes_en_ar_free", Context.MODE_PRIVATE);
        // A missing tag falls back to "[]", giving an empty list on first run; the stored string
        // must parse as a JSON array, or getAsJsonArray throws.
        String strSavedWords = prefs.getString(tag, "[]");
        JsonParser parser = new JsonParser();
        JsonArray array = parser.parse(strSavedWords).getAsJsonArray();

        return getArrayListFromJsonArray(array);
    }

    public static void hideSoftKeyboard(Activity activity){
        InputMethodManager inputMethodManager =
                (InputMethodManager)  activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // The window token is taken from the focused view, so when nothing has focus there is no
        // token and the call is skipped.
        if (activity.getCurrentFocus() != null)
            inputMethodManager.hideSoftInputFromWindow(
                    activity.getCurrentFocus().getWindowToken(), 0);
    }
}
