/*
 * Drives an Arabic-to-English search screen: a query field typed through an in-layout keyboard of
 * KeyboardButton views, a result list paged by a load-more footer, and a tap on a result that
 * opens WordDetailsActivity. onCreateView wires everything in a fixed order: setKeys fills mB and
 * reads the screen width, the four row setters size the keys against that width, then the small
 * label and tag sets are loaded and the listeners registered. Each key's tag, not its label, is
 * what gets typed and what selects the long-press alternatives in KeyboardLayout.extraKeys. The
 * chosen word reaches the details screen through static LiveObjects fields, and prev, next and
 * populateData work on that same shared state.
 */
package com.vd.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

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
import com.vd.keyboard.KeyboardButton;
import com.vd.popover.ActionItem;
import com.vd.popover.QuickAction;
import com.vd.util.AppUtils;
import com.vd.util.KeyboardLayout;
import com.vd.util.Utils;

import java.util.ArrayList;

/**
 * Serves as its own listener for the keys, the result list and the query field, so onClick and
 * onTouch receive events from all of them.
 */
public class ArabicToEnglishFragment extends Fragment implements Updateable, OnItemClickListener,
		OnItemSelectedListener, OnTouchListener, OnClickListener,OnLongClickListener {

	/**
	 * Touches on this field are consumed by onTouch, so only the custom keyboard edits it; every
	 * edit passes through the CustomAutoCompleteTxtChangesListener added in onCreateView.
	 */
	public EditText mEt;
	public ImageButton nextBtn, prevBtn;
	public ListView wordsLstView;
	public WordsAdapter wordsAdapter;
	public TextView txt, wordsTxt, clear, getPro, moreApps;
	/**
	 * Backing list shared with wordsAdapter; load-more appends to it, and its size is the offset
	 * of the next page.
	 */
	public ArrayList<WordData> wordLst = new ArrayList<WordData>();
	/**
	 * mWindowWidth is read once in setKeys; w is a scratch width that each row setter recomputes
	 * as a tenth of it.
	 */
	private int mWindowWidth, w;
	/**
	 * Static, so disableKeyboard can hide it without an instance; it holds the layout from the
	 * latest onCreateView of any instance.
	 */
	private static LinearLayout mLayout;
	private KeyboardButton mBSpace, mBack, mBChange, mBdone, mNum;
	/**
	 * False until a letter or space key is pressed; while false, addText and isBack do nothing.
	 */
	private boolean isEdit = false;
	/**
	 * mUpper and mLower are compared with mBChange's tag to know which letter set is showing.
	 */
	private String mUpper = "upper", mLower = "lower",ABC_TEXT="ab";
	/**
	 * Letter keys; index i takes label and tag i from KeyboardLayout's sL, cL or nS, so none of
	 * those arrays may be longer than 32.
	 */
	private KeyboardButton[] mB = new KeyboardButton[32];
	public Button loadMore;
	public ImageView share;
	private FirebaseAnalytics mTracker;

	@Override
	public void onActivityCreated(Bundle arg0) {
		super.onActivityCreated(arg0);
		mTracker = FirebaseAnalytics.getInstance(getActivity());
		// The window flag set here keeps the system keyboard hidden; onResume and update apply it
		// again.
		hideDefaultKeyboard();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.fragment_hindi_to_english,
				container, false);

		mEt = (EditText) view.findViewById(R.id.keyword);
		mEt.setOnTouchListener(this);

		wordsTxt = (TextView) view.findViewById(R.id.wordsDtls);
		getPro = (TextView) view.findViewById(R.id.otherDict);
		moreApps = (TextView) view.findViewById(R.id.moreapps);

		mEt.addTextChangedListener(new CustomAutoCompleteTxtChangesListener(
				this));

		// The adapter gets the same list object that load-more later mutates.
		wordsAdapter = new WordsAdapter(wordLst, getActivity(), AppConstants.DICT_TYPE.ARABIC_TO_ENG);

		wordsLstView = (ListView) view.findViewById(R.id.wordList);
		wordsLstView.setOnItemClickListener(this);
		View footer = getActivity().getLayoutInflater().inflate(
				R.layout.footer_loadmore, null);
		// The footer is added before setAdapter; its row sits at position wordLst.size(), which
		// onItemClick filters out.
		wordsLstView.addFooterView(footer);
		wordsLstView.setAdapter(wordsAdapter);

		loadMore = (Button) footer.findViewById(R.id.loadMore);

		loadMore.setText("المزيد من الكلمات");

		loadMore.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Asks for the next page of matches for the current query, starting at an offset
				// equal to the rows already shown.
				final ArrayList<WordData> lst = SearchFragment.sqlController
						.fetchWordListAccToPattern(mEt.getText().toString(),
								wordLst.size(), AppConstants.DICT_TYPE.ARABIC_TO_ENG);

				for (int i = 0; i < lst.size(); i++) {
					wordLst.add(lst.get(i));
				}
				// A full page means more rows may exist: if MAX_RECS were 50, a page of 50 keeps
				// the button and a page of 12 hides it. INVISIBLE keeps the footer's space.
				if (lst.size() == AppConstants.MAX_RECS) {
					loadMore.setVisibility(View.VISIBLE);
				} else
					loadMore.setVisibility(View.INVISIBLE);
				// Shows the running total of loaded words.
				wordsTxt.setText(wordLst.size() + "");
				wordsAdapter.setItemList(wordLst);
				wordsAdapter.notifyDataSetChanged();

				if (wordLst == null || wordLst.size() == 0) {
					Utils.showShortToast(ArabicToEnglishFragment.this.getActivity(),
							"No Words Found");

				}
			}
		});

		getPro.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Logs an analytics event before opening the other dictionaries screen.
				AppUtils.track_GA_EVENT(mTracker, "toplink", "getpro");
				final Intent intent = new Intent(getActivity(),
						OtherDictionariesActivity.class);
				startActivity(intent);
			}
		});
		moreApps.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				AppUtils.track_GA_EVENT(mTracker, "toplink", "moreapps");
				openUrl(v, "https://play.google.com/store/apps/developer?id=SampleDeveloper");

			}

		});
		clear = (TextView) view.findViewById(R.id.clear);
		clear.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				// Goes through the text watcher like any other edit of the field.
				mEt.setText("");
			}
		});
		// Overwrites the static field shared by all instances.
		mLayout = (LinearLayout) view.findViewById(R.id.xK1);
		mEt.setHint("اكتب كلمة");
		// setKeys must come first because it fills mB and mWindowWidth; without it the row setters
		// would hit null keys and a zero width.
		setKeys(view);
		setFrow(view);
		setSrow(view);
		setTrow(view);
		setForow(view);
		// Labels before tags: changeSmallLetters sets mNum's tag to "12#", changeSmallTags then
		// replaces it with "num", the value onClick expects, and sets mBChange's tag to lower.
		changeSmallLetters();
		changeSmallTags();
		// Registers the click listeners again and adds mEt as a click target; any exception there
		// is only logged.
		enableArabicKeyboard();
		hideDefaultKeyboard();
		return view;
	}

	/**
	 * Needs a WordDetailsActivity host, and needs txt, prevBtn and nextBtn set, since this class
	 * never assigns them. PREV asks for the word before the current one.
	 */
	public void prev(View v) {
		Utils.showAdOnNextPrev();
		// Casts the host, so calling this from any other activity throws ClassCastException; a
		// result whose word is null means there is no earlier entry.
		WordData wordData = ((WordDetailsActivity) getActivity()).sqlController
				.fetchNextPrevWord(LiveObjects.currWordData.getWord(), AppConstants.WORD_TYPE.PREV, AppConstants.DICT_TYPE.ARABIC_TO_ENG);

		if (wordData.getWord() != null) {
			// The shared current word is replaced first, since populateData and the toolbar title
			// both read it.
			LiveObjects.currWordData = wordData;

			populateData();
			prevBtn.setVisibility(View.VISIBLE);
			nextBtn.setVisibility(View.VISIBLE);
			((WordDetailsActivity) getActivity()).toolbar
					.setTitle(LiveObjects.currWordData.getWord());
		} else {
			Utils.showShortToast(getActivity(), "No Previous Word to "
					+ LiveObjects.currWordData.getWord());
			// Only the prev button hides; next keeps its state.
			prevBtn.setVisibility(View.INVISIBLE);
		}
	}

	public void populateData() {

		// meaning_eng must hold JSON array text, or getAsJsonArray throws IllegalStateException.
		final JsonArray arr = new JsonParser().parse(
				LiveObjects.currWordData.getMeaning_eng()).getAsJsonArray();

		txt.setTextSize(20);
		// Formats the array through Utils.getTextStr with the two section names; the host then
		// refreshes its bookmark state.
		txt.setText(Utils.getTextStr(arr, "Synonyms", "Antonyms"));
		((WordDetailsActivity) getActivity()).populateBookMark();

	}

	@Override
	public void update() {

		// Re-hides the system keyboard whenever the fragment is told to update.
		hideDefaultKeyboard();
	}

	/**
	 * Same as prev, with NEXT asking for the following word.
	 */
	public void next(View v) {
		Utils.showAdOnNextPrev();

		WordData wordData = ((WordDetailsActivity) getActivity()).sqlController
				.fetchNextPrevWord(LiveObjects.currWordData.getWord(), AppConstants.WORD_TYPE.NEXT, AppConstants.DICT_TYPE.ARABIC_TO_ENG);
		if (wordData.getWord() != null) {
			LiveObjects.currWordData = wordData;
			populateData();
			nextBtn.setVisibility(View.VISIBLE);
			prevBtn.setVisibility(View.VISIBLE);
			((WordDetailsActivity) getActivity()).toolbar
					.setTitle(LiveObjects.currWordData.getWord());
		} else {
			Utils.showShortToast(getActivity(), "No Next Word to "
					+ LiveObjects.currWordData.getWord());
			// Only the next button hides here.
			nextBtn.setVisibility(View.INVISIBLE);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
							long id) {

		// Filters out the footer row: with 20 words loaded, the footer is position 20 and is
		// ignored.
		if (position < wordLst.size()) {
			LiveObjects.dictType = AppConstants.DICT_TYPE.ARABIC_TO_ENG;
			// The lookup key is the entry's trans_arabic value.
			fetchData(wordLst.get(position).getTrans_arabic());
		}
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
							   long id) {
		// Treats a selection the same as a click.
		onItemClick(parent, view, position, id);

	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {

	}

	public void fetchData(String word) {

		// Counts each opened meaning in the shared LiveObjects counter.
		LiveObjects.noMeaningsSeen++;
		LiveObjects.dictType = AppConstants.DICT_TYPE.ARABIC_TO_ENG;
		// Shared state is filled before the details activity starts, since these static fields are
		// how the chosen word reaches it.
		LiveObjects.currWordData = SearchFragment.sqlController.fetchWordData(
				word, AppConstants.DICT_TYPE.ARABIC_TO_ENG);

		final Intent intent = new Intent(getActivity(),
				WordDetailsActivity.class);
		startActivity(intent);
		// Called right after startActivity so the enter and exit animations replace the default
		// transition.
		getActivity().overridePendingTransition(R.anim.enter, R.anim.exit);
	}

	public void openUrl(View view, String url) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		startActivity(intent);
	}

	@Override
	public void onClick(View v) {
		if (v == mBChange) {
			// The tag names the set now showing: upper switches to small letters, lower to
			// capitals.
			if (mBChange.getTag().equals(mUpper)) {
				changeSmallLetters();
				changeSmallTags();
			} else if (mBChange.getTag().equals(mLower)) {
				changeCapitalLetters();
				changeCapitalTags();
			}
		} else if (v == mBdone || v == mBack || v == mBChange || v == mNum) {
			if (v == mBdone) {
				disableKeyboard();
			} else if (v == mBack) {
				isBack(v);
			} else if (v == mNum) {

				// The mode is read once, so after the num branch sets the tag to ABC the second
				// check still sees num, and only one switch happens per tap.
				String mode = (String) mNum.getTag();
				if (mode.equals("num")) {
					changeSyNuLetters();
					changeSyNuTags();
					// Hides the change key while symbols show; changeCapitalLetters makes it
					// visible again on return.
					mBChange.setVisibility(View.INVISIBLE);
				}
				if (mode.equals("ABC")) {
					changeCapitalLetters();
					changeCapitalTags();
				}
			}

		} else {

			// Any other view, letter keys and space included, counts as typing: it turns editing
			// on and appends the view's tag.
			isEdit = true;
			addText(v);
		}

	}

	/**
	 * Deletes one character from the end, and only once editing has started: clearing then
	 * appending the prefix turns abc into ab and leaves the cursor at the end. Empty text is left
	 * alone.
	 */
	private void isBack(View v) {
		if (isEdit) {
			CharSequence text = mEt.getText();
			if (text != null && text.length() > 0) {
				mEt.setText("");
				mEt.append(text.subSequence(0, text.length() - 1));
			}
		}
	}

	/**
	 * Loads the number and symbol labels, marks keys that have alternatives, and shows ABC_TEXT on
	 * mNum through Html.fromHtml; changeSyNuTags, called right after, resets the other
	 * backgrounds.
	 */
	private void changeSyNuLetters() {

		for (int i = 0; i < KeyboardLayout.nS.length; i++) {
			mB[i].setText(KeyboardLayout.nS[i]);
			if (KeyboardLayout.extraKeys.containsKey(KeyboardLayout.nS[i])) {
				mB[i].setBackgroundResource(R.drawable.keyboard_btn_more);
			}
		}
		mNum.setText(Html.fromHtml(ABC_TEXT));
	}

	/**
	 * Sets the tags that will be typed and flips mNum's tag to ABC, so its next tap returns to
	 * letters.
	 */
	private void changeSyNuTags() {

		for (int i = 0; i < KeyboardLayout.nS.length; i++) {
			mB[i].setTag(KeyboardLayout.nS[i]);
			if (KeyboardLayout.extraKeys.containsKey(KeyboardLayout.nS[i])) {
				mB[i].setBackgroundResource(R.drawable.keyboard_btn_more);
			} else
				mB[i].setBackgroundResource(R.drawable.keyboard_btn);
		}
		mNum.setTag("ABC");
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Returning true consumes the touch, so the field's own touch handling, which would bring
		// up the system keyboard, does not run; the custom keyboard is shown instead.
		hideDefaultKeyboard();
		enableKeyboard();
		return true;
	}

	private void hideDefaultKeyboard() {

		final InputMethodManager imm = (InputMethodManager) getActivity()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// mEt is null before onCreateView runs; the window flag below is set either way.
		if (mEt != null) {

			imm.hideSoftInputFromWindow(mEt.getWindowToken(), 0);
		}
		getActivity().getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
	}

	/**
	 * Appends the tag, not the label; a view without a tag adds nothing.
	 */
	private void addText(View view) {
		CharSequence st;
		if (isEdit) {
			st = (String) view.getTag();
			if (st != null) {
				mEt.append(st);

			}
		}
	}

	private void setFrow(View v) {
		// Each key is a tenth of the screen wide: on a 1080 px display that is 108 by 50.
		w = mWindowWidth / 10;
		mB[16].setLayoutParams(w, 50);
		mB[22].setLayoutParams(w, 50);
		mB[4].setLayoutParams(w, 50);
		mB[17].setLayoutParams(w, 50);
		mB[19].setLayoutParams(w, 50);
		mB[24].setLayoutParams(w, 50);
		mB[20].setLayoutParams(w, 50);
		mB[8].setLayoutParams(w, 50);
		mB[14].setLayoutParams(w, 50);

		mB[15].setLayoutParams(w, 50);
	}

	private void setSrow(View v) {
		// Second row, sized the same way as the first.
		w = mWindowWidth / 10;
		mB[0].setLayoutParams(w, 50);
		mB[18].setLayoutParams(w, 50);
		mB[3].setLayoutParams(w, 50);
		mB[5].setLayoutParams(w, 50);
		mB[6].setLayoutParams(w, 50);
		mB[7].setLayoutParams(w, 50);
		mB[26].setLayoutParams(w, 50);
		mB[9].setLayoutParams(w, 50);
		mB[10].setLayoutParams(w, 50);
		mB[11].setLayoutParams(w, 50);
		mB[26].setLayoutParams(w, 50);
	}

	private void setTrow(View v) {
		// Third row; the back key takes one of the ten widths.
		w = mWindowWidth / 10;
		mB[25].setLayoutParams(w, 50);
		mB[23].setLayoutParams(w, 50);
		mB[2].setLayoutParams(w, 50);
		mB[21].setLayoutParams(w, 50);
		mB[1].setLayoutParams(w, 50);
		mB[13].setLayoutParams(w, 50);
		mB[12].setLayoutParams(w, 50);
		mB[27].setLayoutParams(w, 50);
		mB[28].setLayoutParams(w, 50);
		mBack.setLayoutParams(w, 50);
		mBack.setBackgroundResource(R.drawable.back_top_layout_hover);

	}

	private void setForow(View v) {
		w = mWindowWidth / 10;
		// Space spans four key widths, 432 on a 1080 px screen, while done and change use a fixed
		// 60.
		mBSpace.setLayoutParams(w * 4, 50);
		mB[29].setLayoutParams(w, 50);
		mB[30].setLayoutParams(w, 50);
		mB[31].setLayoutParams(w, 50);
		mNum.setLayoutParams(w, 50);
		mBdone.setLayoutParams(60, 50);
		mBChange.setLayoutParams(60, 50);
		mBdone.setBackgroundResource(R.drawable.change);
		mBChange.setBackgroundResource(R.drawable.hide_high);
	}

	private void setKeys(View view) {
		// Display width in pixels, read before the row setters divide it.
		mWindowWidth = getActivity().getWindowManager().getDefaultDisplay()
				.getWidth();

		mB[0] = (KeyboardButton) view.findViewById(R.id.xQ);
		mB[1] = (KeyboardButton) view.findViewById(R.id.xW);
		mB[2] = (KeyboardButton) view.findViewById(R.id.xE);
		mB[3] = (KeyboardButton) view.findViewById(R.id.xR);
		mB[4] = (KeyboardButton) view.findViewById(R.id.xT);
		mB[5] = (KeyboardButton) view.findViewById(R.id.xY);
		mB[6] = (KeyboardButton) view.findViewById(R.id.xU);
		mB[7] = (KeyboardButton) view.findViewById(R.id.xI);
		mB[8] = (KeyboardButton) view.findViewById(R.id.xO);
		mB[9] = (KeyboardButton) view.findViewById(R.id.xP);

		mB[10] = (KeyboardButton) view.findViewById(R.id.xA);
		mB[11] = (KeyboardButton) view.findViewById(R.id.xS);
		mB[12] = (KeyboardButton) view.findViewById(R.id.xD);
		mB[13] = (KeyboardButton) view.findViewById(R.id.xF);
		mB[14] = (KeyboardButton) view.findViewById(R.id.xG);
		mB[15] = (KeyboardButton) view.findViewById(R.id.xH);
		mB[16] = (KeyboardButton) view.findViewById(R.id.xJ);
		mB[17] = (KeyboardButton) view.findViewById(R.id.xK);
		mB[18] = (KeyboardButton) view.findViewById(R.id.xL);

		mB[19] = (KeyboardButton) view.findViewById(R.id.xS1);
		mB[20] = (KeyboardButton) view.findViewById(R.id.xS2);

		mB[21] = (KeyboardButton) view.findViewById(R.id.xZ);
		mB[22] = (KeyboardButton) view.findViewById(R.id.xX);
		mB[23] = (KeyboardButton) view.findViewById(R.id.xC);
		mB[24] = (KeyboardButton) view.findViewById(R.id.xV);
		mB[25] = (KeyboardButton) view.findViewById(R.id.xB);
		mB[26] = (KeyboardButton) view.findViewById(R.id.xN);
		mB[27] = (KeyboardButton) view.findViewById(R.id.xM);

		mB[28] = (KeyboardButton) view.findViewById(R.id.xS3);
		mB[29] = (KeyboardButton) view.findViewById(R.id.xS4);
		mB[30] = (KeyboardButton) view.findViewById(R.id.xS5);
		mB[31] = (KeyboardButton) view.findViewById(R.id.xS6);

		mBSpace = (KeyboardButton) view.findViewById(R.id.xSpace);
		mBdone = (KeyboardButton) view.findViewById(R.id.xDone);
		mBChange = (KeyboardButton) view.findViewById(R.id.xChange);
		mBack = (KeyboardButton) view.findViewById(R.id.xBack);
		mNum = (KeyboardButton) view.findViewById(R.id.xNum);

		// Every mB slot must be found in the layout, or this loop throws NullPointerException;
		// letter keys get long presses for alternatives, the special keys get clicks only.
		for (int i = 0; i < mB.length; i++) {

			mB[i].setOnClickListener(this);
			mB[i].setOnLongClickListener(this);
		}

		mBSpace.setOnClickListener(this);
		mBdone.setOnClickListener(this);
		mBack.setOnClickListener(this);
		mBChange.setOnClickListener(this);
		mNum.setOnClickListener(this);
	}

	private void changeSmallLetters() {
		// Shows the change key again and the small labels; keys with extraKeys alternatives get
		// the more background.
		mBChange.setVisibility(View.VISIBLE);
		for (int i = 0; i < KeyboardLayout.sL.length; i++) {
			mB[i].setText(KeyboardLayout.sL[i]);
			if (KeyboardLayout.extraKeys.containsKey(KeyboardLayout.sL[i])) {
				mB[i].setBackgroundResource(R.drawable.keyboard_btn_more);
			} else
				mB[i].setBackgroundResource(R.drawable.keyboard_btn);
		}
		mNum.setTag("12#");
	}

	private void changeSmallTags() {
		for (int i = 0; i < KeyboardLayout.sL.length; i++) {
			mB[i].setTag(KeyboardLayout.sL[i]);
			if (KeyboardLayout.extraKeys.containsKey(KeyboardLayout.sL[i])) {
				mB[i].setBackgroundResource(R.drawable.keyboard_btn_more);
			} else
				mB[i].setBackgroundResource(R.drawable.keyboard_btn);
		}
		// lower tells onClick that the next change tap should switch to capitals.
		mBChange.setTag("lower");
		mNum.setTag("num");
	}

	private void changeCapitalLetters() {
		mBChange.setVisibility(View.VISIBLE);
		for (int i = 0; i < KeyboardLayout.cL.length; i++) {
			mB[i].setText(KeyboardLayout.cL[i]);
			if (KeyboardLayout.extraKeys.containsKey(KeyboardLayout.cL[i])) {
				mB[i].setBackgroundResource(R.drawable.keyboard_btn_more);
			} else
				mB[i].setBackgroundResource(R.drawable.keyboard_btn);
		}
		// upper tells the next change tap to return to small letters; mNum's label goes back to
		// 12#.
		mBChange.setTag("upper");
		mNum.setText("12#");
	}

	private void changeCapitalTags() {

		for (int i = 0; i < KeyboardLayout.cL.length; i++) {
			mB[i].setTag(KeyboardLayout.cL[i]);
			if (KeyboardLayout.extraKeys.containsKey(KeyboardLayout.cL[i])) {
				mB[i].setBackgroundResource(R.drawable.keyboard_btn_more);
			} else
				mB[i].setBackgroundResource(R.drawable.keyboard_btn);
		}
		// Resets mNum so its next tap opens the symbol set.
		mNum.setTag("num");
	}

	/**
	 * Registers the same click listeners as setKeys, without long clicks, and adds mEt as a click
	 * target; a failure is logged as a warning, not thrown.
	 */
	public void enableArabicKeyboard() {
		try {
			for (int i = 0; i < mB.length; i++) {
				mB[i].setOnClickListener(this);
			}

			mBSpace.setOnClickListener(this);
			mBdone.setOnClickListener(this);
			mBack.setOnClickListener(this);
			mBChange.setOnClickListener(this);
			mNum.setOnClickListener(this);
			mEt.setOnTouchListener(this);
			mEt.setOnClickListener(this);

		} catch (Exception ex) {

			Log.w(this.getClass().getName(), ex.toString());
		}
	}

	@Override
	public boolean onLongClick(View view) {
		showFilterPopup(view);
		// Returning false leaves the long press unhandled, so a normal click can still follow on
		// release and type the key's own tag.
		return false;
	}
	private void showFilterPopup(final View v) {
		// The key's tag is the lookup key, so every long-clickable key needs a non-null tag.
		String s=v.getTag().toString();
		if(KeyboardLayout.extraKeys.get(s)!=null)
		{

			final QuickAction mQuickAction = new QuickAction(getActivity());
			String []arr=KeyboardLayout.extraKeys.get(s);
			for (int i	 = 0; i < arr.length; i++) {

				// Each alternative gets action id 1; the position, not the id, tells the choices
				// apart.
				mQuickAction.addActionItem(new ActionItem(1,arr[i] ));
			}
			mQuickAction.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {

				@Override
				public void onItemClick(QuickAction source, int pos,
										int actionId) {
					ActionItem actionItem = source.getActionItem(pos);
					// Appends the chosen title directly, without checking isEdit.
					mEt.append(actionItem.getTitle());
				}
			});

			mQuickAction.show(v);

		}



	}
	private void enableKeyboard() {
		// Shows the static layout, which is the one from the most recent onCreateView.
		mLayout.setVisibility(View.VISIBLE);
	}

	public static void disableKeyboard() {
		// INVISIBLE hides the keyboard but keeps its space in the screen layout.
		mLayout.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Applies the hidden-keyboard flag again each time the fragment returns to the foreground.
		hideDefaultKeyboard();
	}
}
