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

/**
 * Re-queries the database on every text change. The fragment must be an EnglishToArabicFragment or
 * an ArabicToEnglishFragment; anything else fails the cast in the else branch.
 */
public class CustomAutoCompleteTxtChangesListener implements TextWatcher {

    /*Custom listeners as this listener is the base for different module pages*/

    public static final String TAG = "CustomAutoCompleteTextChangedListener.java";
     Context context;
    Fragment fragment;

    public CustomAutoCompleteTxtChangesListener(Fragment f) {
        this.fragment = f;
    }


    @Override
    public void onTextChanged(CharSequence userInput, int start, int before, int count) {

        if(fragment instanceof EnglishToArabicFragment){

            EnglishToArabicFragment fragment1 = ((EnglishToArabicFragment) fragment);

            // Offset 0: each edit reloads only the first page, at most MAX_RECS rows.
            ArrayList<WordData> arrayList1 = SearchFragment.sqlController.fetchWordListAccToPattern(userInput.toString(),0, AppConstants.DICT_TYPE.ENG_TO_ARABIC);
            fragment1.wordLst = arrayList1;

            // A full page (50) may mean more rows exist, so "load more" is shown; a shorter page
            // is the whole result. Exactly 50 matches still shows the button.
            if(arrayList1.size()==AppConstants.MAX_RECS)
                fragment1.loadMore.setVisibility(View.VISIBLE);
            else
                fragment1.loadMore.setVisibility(View.INVISIBLE);

            // Shows the size of this page, not the total number of matches.
            fragment1.wordsTxt.setText(""+arrayList1.size());
            fragment1.wordsAdapter.setItemList(arrayList1);
            fragment1.wordsAdapter.notifyDataSetChanged();

            if(arrayList1==null || arrayList1.size()==0){
                // An empty result also logs the typed text, which requires the host activity to be
                // SearchByWord.
                Utils.showShortToast(fragment.getActivity(),"No Words Found");
                AppUtils.track_GA_EVENT(((SearchByWord)fragment.getActivity()).mTracker,"no_word_found",userInput.toString());
            }


        }else{

            ArabicToEnglishFragment fragment1 = ((ArabicToEnglishFragment) fragment);

            // In this direction matching is done on the Arabic translation column.
            ArrayList<WordData> arrayList2 = SearchFragment.sqlController.fetchWordListAccToPattern(userInput.toString(),0, AppConstants.DICT_TYPE.ARABIC_TO_ENG);
            fragment1.wordLst = arrayList2;

            if(arrayList2.size()==AppConstants.MAX_RECS)
                fragment1.loadMore.setVisibility(View.VISIBLE);
            else
                fragment1.loadMore.setVisibility(View.INVISIBLE);

            fragment1.wordsTxt.setText(""+arrayList2.size());
            fragment1.wordsAdapter.setItemList(arrayList2);
            fragment1.wordsAdapter.notifyDataSetChanged();

            if(arrayList2==null || arrayList2.size()==0){
                Utils.showShortToast(fragment.getActivity(),"No Words Found");
                AppUtils.track_GA_EVENT(((SearchByWord)fragment.getActivity()).mTracker,"no_word_found",userInput.toString());
            }
        }

    }

    @Override
    public void afterTextChanged(Editable arg0) {
    }

    @Override
    public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                  int arg3) {
    }

}
