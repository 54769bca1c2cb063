package com.vd.util;

import java.util.HashMap;

/**
 * Labels of the Arabic keyboard's 32 character keys: entry i is key mB[i] of
 * ArabicToEnglishFragment. Read right to left, the rows are
 * ض ص ث ق ف غ ع ه خ ح / ش س ي ب ل ا ت ن م ك / ج ط ظ د ذ ر ز و ة / ئ ء ى.
 */
public class KeyboardLayout {

    /** The letters. */
    public static String[] sL = {
            "ك", "ذ", "ز", "ن", "ه", "ت", "ا", "ل", "ث", "ي", "س", "ش", "ظ", "د", "ص", "ض",
            "ح", "ع", "م", "غ", "ق", "ر", "خ", "و", "ف", "ة", "ب", "ط", "ج", "ى", "ء", "ئ"};

    /** The shifted set: vowel marks, hamza forms and punctuation. */
    public static String[] cL = {
            ":", "آ", "؟", "،", "÷", "ـ", "أ", "لأ", "\u064F", "]", "\u064D", "\u0650", "{", "لآ", "\u064B", "\u064E",
            "؛", "'", "/", "إ", "\u064C", "\u0651", "×", "ؤ", "لإ", ".", "[", "}", "\u0652", "!", "\"", "-"};

    /** Digits and symbols. */
    public static String[] nS = {
            "@", "؛", "'", "$", "٣", "%", "&", "*", "٨", "+", "(", ")", "؟", "،", "٩", "٠",
            "١", "٤", "#", "٥", "٧", ":", "٢", "\"", "٦", "!", "-", "/", "_", ".", ",", "="};

    /** The variants that a long press on a key offers. */
    public static HashMap<String, String[]> extraKeys = new HashMap<>();

    static {
        extraKeys.put("ا", new String[]{"أ", "إ", "آ"});
        extraKeys.put("و", new String[]{"ؤ"});
        extraKeys.put("ي", new String[]{"ئ", "ى"});
        extraKeys.put("ه", new String[]{"ة"});
    }
}
