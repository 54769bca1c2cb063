/*
 * Reacts to each edit of a search box by querying the shared SearchFragment.sqlController for
 * words starting with the typed text and pushing the results into the owning fragment. The
 * fragment passed at construction decides the direction: an EnglishToArabicFragment gets
 * English-to-Arabic results, and any other fragment is cast to ArabicToEnglishFragment. Both
 * branches refresh the fragment's word list, count label and load-more control, and report an
 * empty result with a toast and an analytics event.
 */
package com.vd.autocomplete;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.vd.arabicdictionary.SearchByWord;
import com.vd.constants.AppConstants;
import com.vd.dto.WordData;
import com.vd.fragment.ArabicToEnglishFragment;
import com.vd.fragment.EnglishToArabicFragment;
import com.vd.fragment.SearchFragment;
import com.vd.util.AppUtils;
import com.vd.util.Utils;

import java.util.ArrayList;

public class CustomAutoCompleteTxtChangesListener implements TextWatcher {

    /*Custom listeners as this listener is the base for different module pages*/

    public static final String TAG = "CustomAutoCompleteTextChangedListener.java";
     Context context;
    /**
     * Fragment whose fields are overwritten on each keystroke; it must be one of the two
     * dictionary fragments or the cast in onTextChanged fails.
     */
    Fragment fragment;

    public CustomAutoCompleteTxtChangesListener(Fragment f) {
        this.fragment = f;
    }


    @Override
    public void onTextChanged(CharSequence userInput, int start, int before, int count) {

        if(fragment instanceof EnglishToArabicFragment){

            EnglishToArabicFragment englishFragment = ((EnglishToArabicFragment) fragment);

            // Always fetches from offset 0, so every keystroke restarts paging at the first page
            // of up to MAX_RECS matches.
            ArrayList<WordData> wordList = SearchFragment.sqlController.fetchWordListAccToPattern(userInput.toString(),0, AppConstants.DICT_TYPE.ENG_TO_ARABIC);
            englishFragment.wordLst = wordList;

            // A full page (exactly 50 with MAX_RECS = 50) means more matches may exist, so
            // load-more appears; a shorter page hides it.
            if(wordList.size()==AppConstants.MAX_RECS)
                englishFragment.loadMore.setVisibility(View.VISIBLE);
            else
                englishFragment.loadMore.setVisibility(View.INVISIBLE);

            englishFragment.wordsTxt.setText(""+wordList.size());
            englishFragment.wordsAdapter.setItemList(wordList);
            englishFragment.wordsAdapter.notifyDataSetChanged();

            if(wordList==null || wordList.size()==0){
                Utils.showShortToast(fragment.getActivity(),"No Words Found");
                // The host activity is cast to SearchByWord to reach its tracker, so this listener
                // only works inside that activity.
                AppUtils.track_GA_EVENT(((SearchByWord)fragment.getActivity()).mTracker,"no_word_found",userInput.toString());
            }


        }else{

            ArabicToEnglishFragment arabicFragment = ((ArabicToEnglishFragment) fragment);

            ArrayList<WordData> wordList = SearchFragment.sqlController.fetchWordListAccToPattern(userInput.toString(),0, AppConstants.DICT_TYPE.ARABIC_TO_ENG);
            arabicFragment.wordLst = wordList;

            if(wordList.size()==AppConstants.MAX_RECS)
                arabicFragment.loadMore.setVisibility(View.VISIBLE);
            else
                arabicFragment.loadMore.setVisibility(View.INVISIBLE);

            arabicFragment.wordsTxt.setText(""+wordList.size());
            arabicFragment.wordsAdapter.setItemList(wordList);
            arabicFragment.wordsAdapter.notifyDataSetChanged();

            if(wordList==null || wordList.size()==0){
                Utils.showShortToast(fragment.getActivity(),"No Words Found");
                AppUtils.track_GA_EVENT(((SearchByWord)fragment.getActivity()).mTracker,"no_word_found",userInput.toString());
            }
        }

    }

    /**
     * Only onTextChanged does work; the other two callbacks are left empty.
     */
    @Override
    public void afterTextChanged(Editable arg0) {
    }

    @Override
    public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                  int arg3) {
    }

}
