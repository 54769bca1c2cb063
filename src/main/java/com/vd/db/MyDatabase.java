/*
 * Reads words from an SQLite database shipped in the app's assets, opened through
 * SQLiteAssetHelper with a forced upgrade so a higher DATABASE_VERSION replaces the installed
 * copy. Three lookups serve the screens: a prefix search returning pages of word and translation
 * pairs, an exact match returning the full entry, and a neighbour lookup that steps one entry
 * forward or back in sort order. The type argument picks the column each one searches: word for
 * English-to-Arabic, trans_arabic otherwise. Each query catches a failure and retries once, and
 * the methods return an empty list or an unfilled WordData rather than null.
 */
package com.vd.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.vd.constants.AppConstants;
import com.vd.dto.WordData;
import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;

public class MyDatabase extends SQLiteAssetHelper {

    /*Note: We are directly taking the data exists in the assets folder of the app */

    public static String dbname = "thesaurus_en_ar.sqlite";

    public MyDatabase(Context context){
        super(context, dbname, null, DataBaseHelper1.DATABASE_VERSION);
        setForcedUpgrade();
    }


    public void loadDataBaseInitially() {
        //opening the database once makes the helper create it from the assets if not created
        SQLiteDatabase  db = this.getReadableDatabase();
        db.close();
    }
    private String getMeaning(Cursor c){
        return c.getString(2);
    }

    /**
     * The pattern is lower-cased and given a trailing %, so typing "Ab" builds the argument "ab%"
     * and matches entries starting with it in the chosen column, sorted by that column.
     */
    public ArrayList<WordData> fetchWordListAccToPattern(String wordPattern,int start,int type){
        SQLiteDatabase db=this.getReadableDatabase();
        ArrayList<WordData> wordLst = new ArrayList<>();
        Cursor c=null;
        String order_by = "";

        // LIMIT in offset,count form: start 0 gives "0,50" and start 50 gives "50,50", the second
        // page.
        String limitRec=start+","+AppConstants.MAX_RECS;

        String whereClause = "";

        if(type== AppConstants.DICT_TYPE.ENG_TO_ARABIC) {
            whereClause = DataBaseHelper1.WORD + " like ?";
            order_by = DataBaseHelper1.WORD;
        }else{
            whereClause = DataBaseHelper1.TRANS_ARABIC + " like ?";
            order_by = DataBaseHelper1.TRANS_ARABIC;
        }

        // The loop below reads column 1 as the word and column 2 as the translation, so this
        // column order must be kept.
        String[] columns = {DataBaseHelper1.MEMBER_ID, DataBaseHelper1.WORD,DataBaseHelper1.TRANS_ARABIC};
        try{
            String[] whereArgs={wordPattern.toLowerCase()+"%"};
            c = db.query(DataBaseHelper1.TABLE_MEMBER, columns, whereClause, whereArgs, null,null,order_by,limitRec);
        }catch (Exception e) {
            try {
                String[] whereArgs={wordPattern.toLowerCase()+"%"};
                c = db.query(DataBaseHelper1.TABLE_MEMBER, columns, whereClause, whereArgs, null, null,order_by,limitRec);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }

        // If both query attempts fail, c stays null and an empty list is returned; on an empty
        // cursor moveToFirst leaves it after the last row, so the loop adds nothing.
        if (c != null)
            c.moveToFirst();

        if (c != null){
            while (!c.isAfterLast()) {
                wordLst.add(new WordData(c.getString(1),c.getString(2)));
                c.moveToNext();
            }
            c.close();
        }


        return wordLst;
    }

    /**
     * Exact lookup limited to one row, so the loop runs at most once; unlike the prefix search the
     * value is matched as given, and with no match the returned WordData has none of its setters
     * called.
     */
    public WordData fetchWordData(String wordPattern,int type){
        SQLiteDatabase db=this.getReadableDatabase();

        WordData wordData = new WordData();
        Cursor c=null;
        String whereClause = (type==AppConstants.DICT_TYPE.ENG_TO_ARABIC)?DataBaseHelper1.WORD+" = ?":DataBaseHelper1.TRANS_ARABIC +" = ?";
        // The setters below read these by position 1 to 4, so this order must match them.
        String[] columns = {DataBaseHelper1.MEMBER_ID, DataBaseHelper1.WORD,DataBaseHelper1.MEANINGS,
                DataBaseHelper1.MEANINGS_ARABIC,DataBaseHelper1.TRANS_ARABIC};
        try{
            String[] whereArgs={wordPattern};

            c = db.query(DataBaseHelper1.TABLE_MEMBER, columns, whereClause, whereArgs, null,null,null,"1");
        }catch (Exception e) {
            try {
                String[] whereArgs={wordPattern};
                c = db.query(DataBaseHelper1.TABLE_MEMBER, columns, whereClause, whereArgs, null, null,null,"1");
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }

        if (c != null)
            c.moveToFirst();

        if (c != null){
            while (!c.isAfterLast()) {
                wordData.setWord(c.getString(1));
                wordData.setMeaning_eng(c.getString(2));
                wordData.setMeaning_arabic(c.getString(3));
                wordData.setTrans_arabic(c.getString(4));
                c.moveToNext();
            }
            c.close();
        }

        return wordData;
    }

    /**
     * NEXT takes the first entry sorting strictly after the lower-cased current word (ascending),
     * any other direction the first strictly before it (descending), one row each; with entries
     * ant, bee, cat and current bee, NEXT gives cat and PREV gives ant, and at either end an
     * unfilled WordData is returned.
     */
    public WordData fetchNextPrevWord(String currentWord,int direction,int type){
        SQLiteDatabase db=this.getReadableDatabase();

        String whereClause = "";
        String order_by = "";
        WordData wordData = new WordData();

        if(type==AppConstants.DICT_TYPE.ENG_TO_ARABIC) {
            whereClause = DataBaseHelper1.WORD + " > ?";
            order_by = DataBaseHelper1.WORD + " ASC";

            if(direction!=AppConstants.WORD_TYPE.NEXT) {
                whereClause = DataBaseHelper1.WORD + " < ? ";
                order_by = DataBaseHelper1.WORD + " DESC";
            }
        }else{
            whereClause = DataBaseHelper1.TRANS_ARABIC + " > ?";
            order_by = DataBaseHelper1.TRANS_ARABIC + " ASC";

            if(direction!=AppConstants.WORD_TYPE.NEXT) {
                whereClause = DataBaseHelper1.TRANS_ARABIC + " < ? ";
                order_by = DataBaseHelper1.TRANS_ARABIC + " DESC";
            }
        }
        String limitRec="1";

        String[] columns = {DataBaseHelper1.MEMBER_ID, DataBaseHelper1.WORD,DataBaseHelper1.MEANINGS,
                DataBaseHelper1.MEANINGS_ARABIC,DataBaseHelper1.TRANS_ARABIC };

        Cursor c=null;
        try {
            String[] parameters = {currentWord.toLowerCase()};
            c = db.query(DataBaseHelper1.TABLE_MEMBER, columns, whereClause, parameters, null, null, order_by, limitRec);
        }catch (Exception e) {
            try {

                if(direction==AppConstants.WORD_TYPE.NEXT) {
                    whereClause = DataBaseHelper1.WORD + " > ?";
                    order_by = DataBaseHelper1.WORD + " ASC";
                }else{
                    whereClause = DataBaseHelper1.WORD + " < ?";
                    order_by = DataBaseHelper1.WORD + " DESC";
                }
                String[] parameters = {currentWord.toLowerCase()};

                c = db.query(DataBaseHelper1.TABLE_MEMBER, columns, whereClause, parameters, null, null, order_by, "1");
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }

        if (c != null)
            c.moveToFirst();

        if (c != null){
            while (!c.isAfterLast()) {
                wordData.setWord(c.getString(1));
                wordData.setMeaning_eng(c.getString(2));
                wordData.setMeaning_arabic(c.getString(3));
                wordData.setTrans_arabic(c.getString(4));
                c.moveToNext();
            }
            c.close();
        }

        return wordData;
    }

}
