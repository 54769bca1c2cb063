/*
 * Names the table and columns of the bundled word database and its schema version, which
 * MyDatabase passes to the asset helper.
 */
package com.vd.db;

public class DataBaseHelper1 {

    public static int DATABASE_VERSION = 35;
    //Table name
    public static final String TABLE_MEMBER = "tbl_thesaurus";

    // Table columns
    public static final String MEMBER_ID = "_id";
    public static final String WORD = "word";
    public static final String MEANINGS = "meanings";
    public static final String MEANINGS_ARABIC = "meanings_arabic";
    public static final String TRANS_ARABIC = "trans_arabic";

}
