/*
 * Runs the English-to-Arabic search page: the keyword box is watched by
 * CustomAutoCompleteTxtChangesListener, matches are shown as WordData rows through WordsAdapter,
 * and a footer button pages in more results. Tapping a row stores the chosen word and dictionary
 * type in LiveObjects and opens WordDetailsActivity, where the detail page reads them back.
 * Queries go through the static SearchFragment.sqlController, which SearchFragment assigns in its
 * onActivityCreated, so this page relies on that fragment having been created first. The page also
 * carries links to other dictionaries and to the developer's store page, plus a banner ad.
 */
package com.vd.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.vd.adapter.WordsAdapter;
import com.vd.arabicdictionary.OtherDictionariesActivity;
import com.vd.arabicdictionary.R;
import com.vd.arabicdictionary.WordDetailsActivity;
import com.vd.autocomplete.CustomAutoCompleteTxtChangesListener;
import com.vd.constants.AppConstants;
import com.vd.dto.LiveObjects;
import com.vd.dto.WordData;
import com.vd.util.AppUtils;
import com.vd.util.Utils;

import java.util.ArrayList;

public class EnglishToArabicFragment extends Fragment implements Updateable , AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener {

   public ImageButton nextBtn;
   public ImageButton prevBtn;
   public TextView txt;
   public EditText keyword ;
   public TextView wordsTxt;
   public ImageView share;
   public Button loadMore;
   public TextView getPro;
   public TextView clear;
   public TextView moreApps;
   /**
    * The adapter is built on this list, load more appends to it and sets it on the adapter again,
    * and its size is the paging offset.
    */
   public ArrayList<WordData> wordLst = new ArrayList<WordData>();
   public WordsAdapter wordsAdapter;
   public ListView wordsLstView;
   private FirebaseAnalytics mTracker; 
   
	  @Override
	   public void onActivityCreated(Bundle savedInstanceState) {
	      super.onActivityCreated(savedInstanceState);
	      mTracker = FirebaseAnalytics.getInstance(this.getActivity());
	   }
	   
   public EnglishToArabicFragment() {
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Inflate the layout for this fragment
      View v = inflater.inflate(R.layout.fragment_english_to_hindi, container, false);
      keyword=(EditText)v.findViewById(R.id.keyword);
      wordsTxt = (TextView)v.findViewById(R.id.wordsDtls);
      getPro = (TextView)v.findViewById(R.id.otherDict);
      moreApps = (TextView)v.findViewById(R.id.moreapps);
      // The watcher is handed this fragment, so it can reach the public list, adapter and views
      // declared above.
      keyword.addTextChangedListener(new CustomAutoCompleteTxtChangesListener(this));

      wordsAdapter= new WordsAdapter(wordLst, this.getActivity(),AppConstants.DICT_TYPE.ENG_TO_ARABIC);
      wordsLstView=(ListView)v.findViewById(R.id.wordList);
      wordsLstView.setOnItemClickListener(this);
      
      // Inflated without a parent and added before setAdapter, which older ListView versions
      // require for footers.
      View footer = getActivity().getLayoutInflater().inflate(R.layout.footer_loadmore, null);
      
      // The footer takes the position after the last word, so a tap on it reaches onItemClick with
      // position equal to wordLst.size().
      wordsLstView.addFooterView(footer);
      wordsLstView.setAdapter(wordsAdapter);

      loadMore = (Button)footer.findViewById(R.id.loadMore);

      //Ad Initialization
      AdView mAdView = (AdView) v.findViewById(R.id.adView);
      AdRequest adRequest = new AdRequest.Builder().build();
      mAdView.loadAd(adRequest);
      
      loadMore.setOnClickListener(new View.OnClickListener() {

          @Override
          public void onClick(View view) {
              String tmp = keyword.getText().toString();
              // The offset is the number of rows already loaded: with 20 rows shown, the next
              // query starts at 20 and its rows are appended in order.
              ArrayList<WordData> moreWordLst = SearchFragment.sqlController.fetchWordListAccToPattern(tmp, wordLst.size(),AppConstants.DICT_TYPE.ENG_TO_ARABIC);
              for (int i = 0; i < moreWordLst.size(); i++) {
                  wordLst.add(moreWordLst.get(i));
              }
              // A full page of MAX_RECS rows means more may follow; a shorter page means the end
              // was reached, so the button is hidden but keeps its space.
              if (moreWordLst.size() == AppConstants.MAX_RECS) {
                  loadMore.setVisibility(View.VISIBLE);
              } else {
                  loadMore.setVisibility(View.INVISIBLE);
              }
              // The counter shows all rows loaded so far, not just this page.
              wordsTxt.setText("" + wordLst.size());
              wordsAdapter.setItemList(wordLst);
              wordsAdapter.notifyDataSetChanged();
              // wordLst is never null here, so the toast appears only when no row has been loaded
              // at all.
              if (wordLst == null || wordLst.size() == 0) {
                  Utils.showShortToast(EnglishToArabicFragment.this.getActivity(), "No Words Found");
              }
          }
      });
    
      getPro.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              AppUtils.track_GA_EVENT(mTracker, "toplink", "otherdict");
              Intent intent = new Intent(EnglishToArabicFragment.this.getActivity(), OtherDictionariesActivity.class);
              EnglishToArabicFragment.this.startActivity(intent);
          }
      });
      
      moreApps.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              AppUtils.track_GA_EVENT(mTracker, "toplink", "moreapps");
              String url="https://play.google.com/store/apps/developer?id=ExampleDev";
              openUrl(v, url);
          }
      });
      
      clear = (TextView)v.findViewById(R.id.clear);
      clear.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              // Clearing the text goes through the watcher like any other edit.
              keyword.setText("");
          }
      });
      
      return v;
   }

   public void prev(View v) {
      Utils.showAdOnNextPrev();
      WordData prevWordData = ((WordDetailsActivity) getActivity()).sqlController.fetchNextPrevWord(LiveObjects.currWordData.getWord(),AppConstants.WORD_TYPE.PREV,AppConstants.DICT_TYPE.ENG_TO_ARABIC);
      if(prevWordData.getWord() != null){
         LiveObjects.currWordData = prevWordData;
         populateData();
         prevBtn.setVisibility(View.VISIBLE);
         nextBtn.setVisibility(View.VISIBLE);
         ((WordDetailsActivity) getActivity()).toolbar.setTitle(LiveObjects.currWordData.getWord());
      } else{
         Utils.showShortToast(getActivity(), "No Previous Word to " + LiveObjects.currWordData.getWord());
         prevBtn.setVisibility(View.INVISIBLE);
      }
   }

   public void populateData() {
      JsonParser parser = new JsonParser();
      JsonArray jsonArray = parser.parse(LiveObjects.currWordData.getMeaning_eng()).getAsJsonArray();
      txt.setTextSize(20);
      txt.setText(Utils.getTextStr(jsonArray, "Synonyms", "Antonyms"));
      ((WordDetailsActivity) getActivity()).populateBookMark();
   }

@Override
public void update() {
}

public void next(View v) {
      Utils.showAdOnNextPrev();
      WordData nextWordData = ((WordDetailsActivity) getActivity()).sqlController.fetchNextPrevWord(LiveObjects.currWordData.getWord(),AppConstants.WORD_TYPE.NEXT,AppConstants.DICT_TYPE.ENG_TO_ARABIC);
      if(nextWordData.getWord() != null){
         LiveObjects.currWordData = nextWordData;
         populateData();
         nextBtn.setVisibility(View.VISIBLE);
         prevBtn.setVisibility(View.VISIBLE);
         ((WordDetailsActivity) getActivity()).toolbar.setTitle(LiveObjects.currWordData.getWord());
      }else{
         Utils.showShortToast(this.getActivity(), "No Next Word to " + LiveObjects.currWordData.getWord());
         nextBtn.setVisibility(View.INVISIBLE);
      }
   }

@Override
public void onItemClick(AdapterView<?> parent, View view, int position,
      long id) {
	
 // Skips the footer row, whose position is past the end of the list.
 if(position < wordLst.size()){
       LiveObjects.dictType = AppConstants.DICT_TYPE.ENG_TO_ARABIC;
	   fetchData(wordLst.get(position).getWord());
   }
}
@Override
public void onItemSelected(AdapterView<?> parent, View view, int position,
      long id) {
	   // A selection made by keyboard or trackball is treated the same as a tap.
	   onItemClick(parent, view, position, id);
}
@Override
public void onNothingSelected(AdapterView<?> parent) {
}

public void fetchData(String word) {
   // Counts every opened meaning, including repeats of the same word.
   LiveObjects.noMeaningsSeen++;
   LiveObjects.dictType = AppConstants.DICT_TYPE.ENG_TO_ARABIC;
    // The word data and the type are stored before the activity starts so the detail screen finds
    // them in LiveObjects; the lookup uses the row's word text, not the row object.
    LiveObjects.currWordData = SearchFragment.sqlController.fetchWordData(word, AppConstants.DICT_TYPE.ENG_TO_ARABIC);
	Intent intent = new Intent(getActivity(), WordDetailsActivity.class);
	startActivity(intent);	
	// Must follow startActivity so the enter and exit animations apply to that transition.
	EnglishToArabicFragment.this.getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
}

public void openUrl(View v, String url){
	Intent intent = new Intent(Intent.ACTION_VIEW,
			Uri.parse(url));
	// Throws ActivityNotFoundException if no app can view the URL.
	startActivity(intent);
}
}
