/*
 * Lists the Arabic words saved under the key saved_words_ar and opens the chosen one in
 * WordDetailsActivity with the Arabic-to-English type. The list is read in onCreateView so the
 * adapter starts with rows, then read again in every onResume so changes made on other screens
 * show up on return. A tap stores the fetched word data in LiveObjects before starting the details
 * screen, using SavedWordsActivity's static controller, and the toast for an empty list names
 * LANG_2.
 */
package com.vd.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.vd.adapter.SavedWordsHindiAdapter;
import com.vd.arabicdictionary.R;
import com.vd.arabicdictionary.SavedWordsActivity;
import com.vd.arabicdictionary.WordDetailsActivity;
import com.vd.constants.AppConstants;
import com.vd.dto.LiveObjects;
import com.vd.util.AppUtils;
import com.vd.util.Utils;

import java.util.ArrayList;

public class SavedWordsHindiFragment extends Fragment implements AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener {

	public SavedWordsHindiAdapter wordsAdapter;
	/**
	 * Replaced on each reload; the adapter receives the same reference, so a tap's position
	 * indexes this list.
	 */
	public ArrayList<String> wordLst = new ArrayList<String>();
	public ListView wordsLstView;
	
	public SavedWordsHindiFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View v = inflater.inflate(R.layout.fragment_saved_words_hindi, container, false);
		wordLst = AppUtils.getSavedWordsList(getActivity(),"saved_words_ar");
		wordsAdapter= new SavedWordsHindiAdapter(wordLst, getActivity());
		wordsLstView=(ListView)v.findViewById(R.id.savedWordList);
		wordsLstView.setAdapter(wordsAdapter);
		wordsLstView.setOnItemClickListener(this);
		return v;
	}

   @Override
   public void onResume(){
      super.onResume();
      // Runs on first display too, right after onCreateView, so the stored list is read twice
      // then.
      this.wordLst =AppUtils.getSavedWordsList(getActivity(), "saved_words_ar");
      wordsAdapter.setItemList(wordLst);
      wordsAdapter.notifyDataSetChanged();
      if (wordLst == null || wordLst.size() == 0) {
    	  Utils.showShortToast(getActivity(), "No Saved Words Found for " + AppConstants.LANG_2);
      }
   }

@Override
public void onItemClick(AdapterView<?> parent, View view, int position,
		long id) {

	// Ignores positions past the loaded list.
	if(position < wordLst.size()){
		fetchData(wordLst.get(position));
	}
}

@Override
public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
}

@Override
public void onNothingSelected(AdapterView<?> parent) {
}

public void fetchData(String word) {
	LiveObjects.noMeaningsSeen++;
  	// Set before the lookup and the launch, since the detail screen picks the word field by it:
  	// trans_arabic here rather than word.
  	LiveObjects.dictType = AppConstants.DICT_TYPE.ARABIC_TO_ENG;
  	LiveObjects.currWordData = SavedWordsActivity.sqlController.fetchWordData(word, AppConstants.DICT_TYPE.ARABIC_TO_ENG);
	Intent intent = new Intent(getActivity(), WordDetailsActivity.class);
	startActivity(intent);	
	this.getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
}
}
