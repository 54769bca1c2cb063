/*
 * Shows the Arabic meanings of the dictionary entry held in LiveObjects.currWordData, and lets the
 * user step to neighbouring entries, share the meanings, open other dictionaries or follow a
 * randomly picked house ad. onCreateView binds the views and calls populateData, which parses
 * meaning_arabic as a JSON array, renders it, refreshes the host's bookmark and shows the share
 * icon only when meanings exist. prev and next look up the neighbour through the host activity's
 * sqlController, keyed by word or trans_arabic depending on dictType, then replace the shared
 * currWordData and retitle the toolbar. The host activity is cast to WordDetailsActivity
 * throughout, so the fragment only works inside that activity.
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

/**
 * Implementing Updateable lets the host call update() to re-render after currWordData changes
 * elsewhere.
 */
public class ArabicFragment extends Fragment implements Updateable {
    public ImageButton nextBtn;
    public ImageButton prevBtn;
    public ImageView share;
    public TextView otherDict;
    public TextView txt;
    public TextView houseAdLink;
    /**
     * The ad currently shown in houseAdLink; it is replaced on creation and on every prev or next
     * press, and the link's listener reads this field at click time, so a click opens whichever ad
     * is on screen.
     */
    private LinkObj houseAd;
    /**
     * Assigned in onActivityCreated, which the fragment lifecycle runs after onCreateView, so the
     * listeners that read it do so only when clicked.
     */
    private FirebaseAnalytics mTracker;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mTracker = FirebaseAnalytics.getInstance(getActivity());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle b) {
        View v = inflater.inflate(R.layout.fragment_french, container, false);
        nextBtn = (ImageButton) v.findViewById(R.id.nextBtn);
        prevBtn = (ImageButton) v.findViewById(R.id.prevBtn);
        txt = (TextView) v.findViewById(R.id.meaning_french);
        share = (ImageView) v.findViewById(R.id.share);
        otherDict = (TextView) v.findViewById(R.id.otherDict);
        houseAdLink = (TextView) v.findViewById(R.id.houseads);
        houseAd = Utils.getRandomHouseAd();
        // This needs currWordData to be set and meaning_arabic to hold JSON array text.
        populateData();

        nextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                next(view);
            }
        });
        prevBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                prev(view);
            }
        });

        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String word = "";
                // English-to-Arabic entries are keyed by word, all other dictionary types by
                // trans_arabic, matching the key rule in WordData.
                if (LiveObjects.dictType == AppConstants.DICT_TYPE.ENG_TO_ARABIC) {
                    word = LiveObjects.currWordData.getWord();
                } else {
                    word = LiveObjects.currWordData.getTrans_arabic();
                }
                String meaningString = "";
                JsonParser jsonParser = new JsonParser();
                // parse and getAsJsonArray throw if meaning_arabic is null or not a JSON array.
                JsonArray jsonArray = jsonParser.parse(LiveObjects.currWordData.getMeaning_arabic()).getAsJsonArray();
                meaningString = Utils.getShareStr(word,jsonArray,"المتضادات","مرادفات");
                //share dialog
                Utils.shareIt(getActivity(), ((WordDetailsActivity) getActivity()).mTracker, "sharemeaning", word, LiveObjects.currWordData.getWord(), meaningString,"Share Meanings Via");
            }
        });
        otherDict.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.track_GA_EVENT(mTracker, "toplinkdtls", "otherdict");
                Intent i = new Intent(getActivity(), OtherDictionariesActivity.class);
                startActivity(i);
            }
        });

        houseAdLink.setText(AppConstants.AD_STRING + houseAd.getLinkName());
        houseAdLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.track_GA_EVENT(mTracker, "houseads", houseAd.getLinkName());
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(houseAd.getLinkUrl()));
                startActivity(intent);
            }
        });

        return v;
    }

    public void prev(View view) {
        // The ad hook and the new house ad run on every press, even when no previous word turns
        // out to exist.
        Utils.showAdOnNextPrev();
        houseAd = Utils.getRandomHouseAd();
        houseAdLink.setText(AppConstants.AD_STRING + houseAd.getLinkName());
        String word = "";
        if (LiveObjects.dictType == AppConstants.DICT_TYPE.ENG_TO_ARABIC) {
            word = LiveObjects.currWordData.getWord();
        } else {
            word = LiveObjects.currWordData.getTrans_arabic();
        }
        // PREV steps back and NEXT steps forward. Having no neighbour shows up as a null word, not a
        // null result.
        WordData wordData = ((WordDetailsActivity) getActivity()).sqlController.fetchNextPrevWord(word, AppConstants.WORD_TYPE.PREV, LiveObjects.dictType);

        // A non-null word means a neighbour was found. Both buttons are made visible because a
        // successful move restores a button hidden earlier; for example, after next hits the last
        // word and hides nextBtn, a prev press brings it back.
        if (wordData.getWord() != null) {
            LiveObjects.currWordData = wordData;
            populateData();
            prevBtn.setVisibility(View.VISIBLE);
            nextBtn.setVisibility(View.VISIBLE);
            if (LiveObjects.dictType == AppConstants.DICT_TYPE.ENG_TO_ARABIC) {
                ((WordDetailsActivity) getActivity()).toolbar.setTitle(LiveObjects.currWordData.getWord());
            } else {
                ((WordDetailsActivity) getActivity()).toolbar.setTitle(LiveObjects.currWordData.getTrans_arabic());
            }
        } else {
            // With no neighbour, currWordData stays unchanged and only prevBtn is hidden; it stays
            // hidden until a later successful move shows it again.
            Utils.showShortToast(getActivity(), "No Previous Word to " + LiveObjects.currWordData.getWord());
            prevBtn.setVisibility(View.INVISIBLE);
        }
    }

    public void populateData() {

        JsonParser jsonParser = new JsonParser();
        // The whole entry is re-parsed on each call, so the displayed text always reflects the
        // current shared currWordData rather than any cached copy.
        JsonArray jsonArray = jsonParser.parse(LiveObjects.currWordData.getMeaning_arabic()).getAsJsonArray();
        txt.setTextSize(20.0f);
        txt.setText(Utils.getTextStr(jsonArray,"مرادفات","المتضادات"));

        ((WordDetailsActivity) getActivity()).populateBookMark();
        // The share icon appears only when the array holds at least one element, so an entry whose
        // meaning_arabic is "[]" cannot be shared.
        if (jsonArray == null || jsonArray.size() == 0) {
            share.setVisibility(View.INVISIBLE);
        } else {
            share.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void update() {
        // Re-renders from the shared state without querying the database.
        populateData();
    }

    public void next(View view) {
        Utils.showAdOnNextPrev();
        houseAd = Utils.getRandomHouseAd();
        houseAdLink.setText(AppConstants.AD_STRING + houseAd.getLinkName());
        String word = "";
        if (LiveObjects.dictType == AppConstants.DICT_TYPE.ENG_TO_ARABIC) {
            word = LiveObjects.currWordData.getWord();
        } else {
            word = LiveObjects.currWordData.getTrans_arabic();
        }
        // Same lookup as in prev, with direction NEXT.
        WordData wordData = ((WordDetailsActivity) getActivity()).sqlController.fetchNextPrevWord(word, AppConstants.WORD_TYPE.NEXT, LiveObjects.dictType);
        // Same success and failure handling as prev, but on failure only nextBtn is hidden, so the
        // user can still step back.
        if (wordData.getWord() != null) {
            LiveObjects.currWordData = wordData;
            populateData();
            nextBtn.setVisibility(View.VISIBLE);
            prevBtn.setVisibility(View.VISIBLE);
            if (LiveObjects.dictType == AppConstants.DICT_TYPE.ENG_TO_ARABIC) {
                ((WordDetailsActivity) getActivity()).toolbar.setTitle(LiveObjects.currWordData.getWord());
            } else {
                ((WordDetailsActivity) getActivity()).toolbar.setTitle(LiveObjects.currWordData.getTrans_arabic());
            }
        } else {
            Utils.showShortToast(getActivity(), "No Next Word to " + LiveObjects.currWordData.getWord());
            nextBtn.setVisibility(View.INVISIBLE);
        }

    }

}
