/*
 * Shows the English meanings of the word held in LiveObjects.currWordData, stored as a JSON array
 * string, and lets the user step to the neighbouring word, share the meanings, open the
 * other-dictionaries screen or follow a randomly picked promotional link. The host must be
 * WordDetailsActivity, because the share handler, populateData, prev and next cast getActivity()
 * to it to reach its database controller, toolbar, tracker and bookmark refresh. prev and next
 * replace the shared current word only when the lookup returns a word, then redraw through
 * populateData and retitle the toolbar. update, from Updateable, just redraws from the shared
 * state.
 */
package com.vd.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.vd.arabicdictionary.OtherDictionariesActivity;
import com.vd.arabicdictionary.R;
import com.vd.arabicdictionary.WordDetailsActivity;
import com.vd.constants.AppConstants;
import com.vd.dto.LinkObj;
import com.vd.dto.LiveObjects;
import com.vd.dto.WordData;
import com.vd.util.AppUtils;
import com.vd.util.Utils;

public class EnglishFragment extends Fragment implements Updateable {

   /**
    * These view fields are public and stay null until onCreateView assigns them, so populateData,
    * prev and next must not run before the view exists.
    */
   public ImageButton nextBtn;
   public ImageButton prevBtn;
   public TextView txt;
   public ImageView share;
   public TextView otherDict;
   public TextView houseAdLink;
   /**
    * Replaced on every next and prev together with the link text, and the click handler reads the
    * field when tapped, so it opens the ad whose name is currently shown.
    */
   private LinkObj houseAd;
   private FirebaseAnalytics mTracker;

	  @Override
	   public void onActivityCreated(Bundle savedInstanceState) {
	      super.onActivityCreated(savedInstanceState);
	      // onActivityCreated runs after onCreateView, so the listeners built there see this
	      // tracker only because they read the field at click time, not when they are created.
	      mTracker = FirebaseAnalytics.getInstance(this.getActivity());
	   }
	   
   public EnglishFragment() {
      // Required empty public constructor
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // Inflate the layout for this fragment
      View v = inflater.inflate(R.layout.fragment_english, container, false);
      nextBtn = (ImageButton)v.findViewById(R.id.nextBtn);
      prevBtn = (ImageButton)v.findViewById(R.id.prevBtn);
      txt = (TextView)v.findViewById(R.id.meaning_eng);
      share=(ImageView)v.findViewById(R.id.share);
      otherDict = (TextView)v.findViewById(R.id.otherDict);
      houseAdLink = (TextView)v.findViewById(R.id.houseads);
      // Picked here because the link text set further down reads it.
      houseAd = Utils.getRandomHouseAd();
      // Needs txt assigned above, and calls back into the host activity to refresh its bookmark
      // state.
      populateData();
      nextBtn.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              next(v);
          }
      });

      prevBtn.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              prev(v);
          }
      });
      
      
      share.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {

   // Dictionary 1 keys words by getWord(). Any other dictType uses the getTrans_arabic() field
   // instead. next/prev and the toolbar title follow the same rule.
   String word = (LiveObjects.dictType == AppConstants.DICT_TYPE.ENG_TO_ARABIC) ? LiveObjects.currWordData.getWord() : LiveObjects.currWordData.getTrans_arabic();
              String meaningString="";
              JsonParser parser   = new JsonParser();
              // getAsJsonArray throws if the stored meanings are not a JSON array, so a malformed
              // record ends the click with an exception.
              JsonArray jsonArray = parser.parse(LiveObjects.currWordData.getMeaning_eng()).getAsJsonArray();
              
              meaningString+= Utils.getShareStr(word, jsonArray, "Antonyms", "Synonyms");
              // The word chosen by dictionary type is passed first and getWord() is passed as
              // well, so for the Arabic-to-English dictionary both forms reach the share helper.
              Utils.shareIt(EnglishFragment.this.getActivity(), ((WordDetailsActivity)EnglishFragment.this.getActivity()).mTracker,
                      "sharemeaning", word, LiveObjects.currWordData.getWord(), meaningString ,"Share Meanings Via");
          }
      });
      
      otherDict.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              AppUtils.track_GA_EVENT(mTracker, "toplinkdtls", "otherdict");
              Intent intent = new Intent(EnglishFragment.this.getActivity(), OtherDictionariesActivity.class);
              EnglishFragment.this.startActivity(intent);
          }
      });
      
      
      houseAdLink.setText(AppConstants.AD_STRING + houseAd.getLinkName());
      houseAdLink.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              // Logs under the houseads category with the ad's name as label, then opens its URL
              // with ACTION_VIEW.
              AppUtils.track_GA_EVENT(mTracker, "houseads", houseAd.getLinkName());
              Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(houseAd.getLinkUrl()));
              EnglishFragment.this.startActivity(browserIntent);
          }
      });
      return v;
   }

   /**
    * Moves to the previous word (direction PREV) in the current dictionary. The fetch signals "no
    * word" with a WordData whose getWord() is null, not with null itself.
    */
   public void prev(View v) {
	      houseAd = Utils.getRandomHouseAd();
	      houseAdLink.setText(AppConstants.AD_STRING + houseAd.getLinkName());
	      // Runs before the lookup, so it happens even when there is no previous word.
	      Utils.showAdOnNextPrev();
	      String word = (LiveObjects.dictType == AppConstants.DICT_TYPE.ENG_TO_ARABIC) ? LiveObjects.currWordData.getWord() : LiveObjects.currWordData.getTrans_arabic();
	      // The lookup key follows the same dictType rule as the share handler and the toolbar
	      // title, so the search starts from the field the user sees.
	      WordData prevWordData = ((WordDetailsActivity) getActivity()).sqlController.fetchNextPrevWord(word,AppConstants.WORD_TYPE.PREV,LiveObjects.dictType);
	      if(prevWordData.getWord() != null){
	         LiveObjects.currWordData = prevWordData;
	         populateData();
	         // Both buttons are shown again because an earlier step may have hidden one at an end
	         // of the list.
	         prevBtn.setVisibility(View.VISIBLE);
	         nextBtn.setVisibility(View.VISIBLE);
	         if(LiveObjects.dictType == AppConstants.DICT_TYPE.ENG_TO_ARABIC){
	            ((WordDetailsActivity)getActivity()).toolbar.setTitle(LiveObjects.currWordData.getWord());
	         }else{
	            ((WordDetailsActivity)getActivity()).toolbar.setTitle(LiveObjects.currWordData.getTrans_arabic());
	         }
	      } else{
	         // The toast names getWord() even in the Arabic-to-English dictionary, and
	         // currWordData is left unchanged.
	         Utils.showShortToast(this.getActivity(), "No Previous Word to " + LiveObjects.currWordData.getWord());
	         // Only prev is hidden; next stays usable to move back the other way.
	         prevBtn.setVisibility(View.INVISIBLE);
	      }
	   }

   /**
    * Rebuilds the meanings text from the shared current word, so any caller that changed
    * LiveObjects.currWordData needs only this call to refresh the view and the host's bookmark
    * state.
    */
   public void populateData() {
      JsonParser parser   = new JsonParser();
      JsonArray jsonArray = parser.parse(LiveObjects.currWordData.getMeaning_eng()).getAsJsonArray();
      txt.setTextSize(20);
      txt.setText(Utils.getTextStr(jsonArray, "Synonyms", "Antonyms"));
      ((WordDetailsActivity) this.getActivity()).populateBookMark();
   }

@Override
public void update() {
   // Redraws from the shared current word whenever a caller such as a tab switch asks for it.
   populateData();
}

/**
 * Mirror of prev with direction NEXT. At the end of the list it hides only the next button.
 */
public void next(View v) {
      houseAd = Utils.getRandomHouseAd();
      houseAdLink.setText(AppConstants.AD_STRING + houseAd.getLinkName());
      // As in prev, this runs before the lookup whether or not a next word exists.
      Utils.showAdOnNextPrev();
      String word = (LiveObjects.dictType == AppConstants.DICT_TYPE.ENG_TO_ARABIC) ? LiveObjects.currWordData.getWord() : LiveObjects.currWordData.getTrans_arabic();
      WordData nextWordData = ((WordDetailsActivity) getActivity()).sqlController.fetchNextPrevWord(word,AppConstants.WORD_TYPE.NEXT, LiveObjects.dictType);
      if(nextWordData.getWord() != null){
         LiveObjects.currWordData = nextWordData;
         populateData();
         nextBtn.setVisibility(View.VISIBLE);
         prevBtn.setVisibility(View.VISIBLE);
         if(LiveObjects.dictType == AppConstants.DICT_TYPE.ENG_TO_ARABIC){
            ((WordDetailsActivity) getActivity()).toolbar.setTitle(LiveObjects.currWordData.getWord());
         }else{
            ((WordDetailsActivity) getActivity()).toolbar.setTitle(LiveObjects.currWordData.getTrans_arabic());
         }
      }else{
         Utils.showShortToast(this.getActivity(), "No Next Word to " + LiveObjects.currWordData.getWord());
         // Only next is hidden; prev keeps working.
         nextBtn.setVisibility(View.INVISIBLE);
      }
   }
}
