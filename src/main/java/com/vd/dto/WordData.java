package com.vd.dto;

/**
 * One dictionary entry. For dictType 1 the lookup key is word; for other types it is trans_arabic.
 * meaning_arabic holds JSON array text.
 */
public class WordData {
    private String word;
    private String meaning_eng;
    private String meaning_arabic;
    private String trans_arabic;

    public WordData() {
    }

    /**
     * Both meaning fields stay null here, so they must be set before anything parses
     * meaning_arabic.
     */
    public WordData(String word,String trans_arabic) {
        this.word = word;
        this.trans_arabic=trans_arabic;
    }
    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String getMeaning_eng() {
        return meaning_eng;
    }

    public void setMeaning_eng(String meaning) {
        this.meaning_eng = meaning;
    }

    public String getMeaning_arabic() {
        return meaning_arabic;
    }

    public void setMeaning_arabic(String meaning_arabic) {
        this.meaning_arabic = meaning_arabic;
    }

    public String getTrans_arabic() {
        return trans_arabic;
    }

    public void setTrans_arabic(String trans_arabic) {
        this.trans_arabic = trans_arabic;
    }

    @Override
    public String toString() {
        return "WordData{" +
                "word='" + word + '\'' +
                ", meaning_eng='" + meaning_eng + '\'' +
                ", meaning_arabic='" + meaning_arabic + '\'' +
                ", trans_arabic='" + trans_arabic + '\'' +
                '}';
    }
}
