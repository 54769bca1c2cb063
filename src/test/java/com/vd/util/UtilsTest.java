/*
 * Checks the exact text Utils.getShareStr builds from a word, a JSON array of meanings and the
 * Antonyms and Synonyms headings.
 */
package com.vd.util;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class UtilsTest {

    /**
     * Gson's JsonParser.parse reads leniently, so the unquoted keys and single-quoted values below
     * parse.
     */
    private static JsonArray meanings(String json) {
        return new JsonParser().parse(json).getAsJsonArray();
    }

    @Test
    public void shareTextNumbersSeveralMeaningsAndSeparatesThem() {
        String text = Utils.getShareStr("hard", meanings("[{stype:'adjective',sdsc:'difficult',swds:'tough',anwds:'easy'},"
                + "{stype:'adjective',sdsc:'firm',swds:'solid',anwds:' '}]"), "Antonyms", "Synonyms");

        // The second meaning's antonyms are one space, and its expected text has no Antonyms
        // section. A dashed line separates the numbered meanings, and the footer follows the last
        // one.
        assertEquals("hard\n\n"
                + "1. adjective\ndifficult\n\nSynonyms\n\ntough\n\n\nAntonyms\n\neasy\n\n"
                + "--------------------------------------------------------\n\n"
                + "2. adjective\nfirm\n\nSynonyms\n\nsolid\n\n\n"
                + "======\nShared via English-Arabic-English Dictionary and Thesaurus 4 in 1\n"
                + "https://play.google.com/store/apps/details?id=com.vd.englisharabicdictionary", text);
    }

    @Test
    public void shareTextOfNoMeaningsIsThePlaceholder() {
        // An empty array gives only the placeholder, without the word or the footer.
        assertEquals("* Coming Soon in Pro Version *", Utils.getShareStr("wise", new JsonArray(), "Antonyms", "Synonyms"));
    }
}
