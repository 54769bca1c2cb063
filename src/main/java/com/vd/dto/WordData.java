package com.vd.dto;

/**
 * One dictionary entry. For dictType 1 the lookup key is word; for other types it is trans_french.
 * meaning_french holds JSON array text.
 */
public class WordData {
    private String word;
    private String meaning_eng;
    private String meaning_french;
    private String trans_french;

    public WordData() {
    }

    /**
     * Both meaning fields stay null here, so they must be set before anything parses
     * meaning_french.
     */
    public WordData(String word,String trans_french) {
        this.word = word;
        this.trans_french=trans_french;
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

    public String getMeaning_french() {
        return meaning_french;
    }

    public void setMeaning_french(String meaning_french) {
        this.meaning_french = meaning_french;
    }

    public String getTrans_french() {
        return trans_french;
    }

    public void setTrans_french(String trans_french) {
        this.trans_french = trans_french;
    }

    @Override
    public String toString() {
        return "WordData{" +
                "word='" + word + '\'' +
                ", meaning_eng='" + meaning_eng + '\'' +
                ", meaning_french='" + meaning_french + '\'' +
                ", trans_french='" + trans_french + '\'' +
                '}';
    }
}
