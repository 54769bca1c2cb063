package com.vd.dto;

import com.vd.constants.AppConstants;

import java.util.ArrayList;

/**
 * Shared mutable state for the whole app, read and written directly by screens instead of being
 * passed between them.
 */
public class LiveObjects {
    //dictType =1 for Eng dictnry, =2 for Arabic dictionary
    public static int dictType=AppConstants.DICT_TYPE.ENG_TO_ARABIC;
    public static WordData currWordData;
    public static ArrayList<String> savedWordsEng=new ArrayList<>();
    public static ArrayList<String> savedWordsArabic=new ArrayList<>();
    //int to track number of times next or prev clicked
    public static int nextPrevClick=0;

    //int to track how many meanings seen
    public static int noMeaningsSeen=0;
    public static int SCREEN_HEIGHT=1080;
    /**
     * This is set once when the class loads, so assigning SCREEN_HEIGHT later leaves it unchanged.
     */
    public static int BUTTON_HEIGHT=SCREEN_HEIGHT;

}
