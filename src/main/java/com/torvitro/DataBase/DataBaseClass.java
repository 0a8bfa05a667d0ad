/*
 * Reads and updates a prebuilt SQLite file, "products.db", opened directly from the app's database
 * directory; the helper's create and upgrade hooks are empty. Each query method opens the
 * database, runs a raw query filtered by an int, and maps rows by column position into a model
 * object. It then closes the cursor and the database and returns a list held in a field.
 * Exceptions are caught, so callers receive an empty list, or the rows read before the failure,
 * instead of an error. Two update methods set the fav column of a row in the questions or data
 * table.
 */
package com.torvitro.DataBase;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.torvitro.ModelClases.ProductTextResultId;
import com.torvitro.ModelClases.ProductTittle;
import com.torvitro.ModelClases.Questions;
import com.torvitro.ModelClases.SubProductList;
import com.torvitro.ModelClases.TextResult;

import java.util.ArrayList;
import java.util.List;

public class DataBaseClass extends SQLiteOpenHelper {
    public static final String DBNAME = "products.db";
    /**
     * Static, so it holds the path computed by the most recently constructed instance.
     */
    public static String DBLOCATION = "";
    Context mContext;
    SQLiteDatabase mDatabase;
    List<ProductTittle> productTittleList;
    List<Questions> questionsList;
    List<ProductTextResultId> productTextResultIdList;
    List<TextResult> textResultList;
    List<SubProductList> subProductList;
    Cursor cursor;

    public DataBaseClass(Context context) {
        super(context, DBNAME, null, 1);
        this.mContext = context;
        DBLOCATION = mContext.getDatabasePath(DBNAME).getPath();
        Log.e("databaselocation", DBLOCATION + "");

    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

    }

    /**
     * Reuses an already open connection. OPEN_READWRITE without a create flag means the file must
     * already exist at that path, otherwise SQLiteException is thrown and caught by the calling
     * method.
     */
    public void openDataBase() {
        String dataBasePath = mContext.getDatabasePath(DBNAME).getPath();
        Log.e("dataBasePath", dataBasePath + "");
        if (mDatabase != null && mDatabase.isOpen()) {
            return;
        }
        mDatabase = SQLiteDatabase.openDatabase(dataBasePath, null, SQLiteDatabase.OPEN_READWRITE);
    }

    /**
     * After close, mDatabase stays non-null but not open, so the next openDataBase call reopens
     * it.
     */
    public void closeDatabase() {
        if (mDatabase != null) {
            mDatabase.close();
        }
    }

    /**
     * Returns data rows whose categoryid equals i, e.g. i = 5 runs "select * from data where
     * categoryid = 5". _id is found by name; columns 1 and 2 are read as ints and column 3 as a
     * string, so the table's column order must match.
     */
    public List<ProductTextResultId> getTextResultId(int i) {
        try {
            Log.e("value of i  database", "" + i);
            productTextResultIdList = new ArrayList<>();
            openDataBase();
            cursor = mDatabase.rawQuery("select * from " + "data" + " where categoryid = " + i, null);
            if (cursor.moveToFirst()) {
                do {
                    int id = cursor.getInt(cursor.getColumnIndex("_id"));
                    ProductTextResultId productTextResultId = new ProductTextResultId(id, cursor.getInt(1), cursor.getInt(2), cursor.getString(3));
                    productTextResultIdList.add(productTextResultId);
                } while (cursor.moveToNext());
            }
            cursor.close();
            closeDatabase();
        } catch (Exception e) {

        }
        return productTextResultIdList;
    }

    /**
     * Lists categories whose parentcategoryid equals i, reading column 1 as a string and columns 2
     * and 3 as ints into ProductTittle. SubActivity passes its parsed "position" extra here.
     */
    public List<ProductTittle> getTittleProduct(int i) {
        try {
            Log.e("value of i  database", "" + i);
            productTittleList = new ArrayList<>();
            openDataBase();
            cursor = mDatabase.rawQuery("select * from " + "categories" + " where parentcategoryid = " + i, null);
            if (cursor.moveToFirst()) {
                do {
                    int id = cursor.getInt(cursor.getColumnIndex("_id"));
                    ProductTittle productTittle = new ProductTittle(id, cursor.getString(1), cursor.getInt(2), cursor.getInt(3));
                    productTittleList.add(productTittle);
                } while (cursor.moveToNext());
            }
            cursor.close();
            closeDatabase();
        } catch (Exception e) {
            Log.e("exception", "" + e);
        }
        return productTittleList;
    }

    /**
     * Maps all ten columns by index 0–9: ints at 0, 7 and 9, strings elsewhere.
     */
    public List<Questions> getQuestionsProduct(int i) {
        try {
            questionsList = new ArrayList<>();
            openDataBase();
            cursor = mDatabase.rawQuery("select *from questions where categoryid=" + i, null);
            if (cursor.moveToFirst()) {
                do {
                    Questions questions = new Questions(cursor.getInt(0), cursor.getString(1),
                            cursor.getString(2), cursor.getString(3), cursor.getString(4),
                            cursor.getString(5), cursor.getString(6), cursor.getInt(7),
                            cursor.getString(8), cursor.getInt(9));
                    questionsList.add(questions);
                } while (cursor.moveToNext());
            }
            cursor.close();
            closeDatabase();
        } catch (Exception e) {

        }

        return questionsList;
    }

    /**
     * Returns dataparts rows belonging to one data row, matched on dataid, with two leading int
     * columns followed by four strings.
     */
    public List<TextResult> getTextResultList(int id) {
        try {
            textResultList = new ArrayList<>();
            openDataBase();
            cursor = mDatabase.rawQuery("select *from dataparts where dataid=" + id, null);

            if (cursor.moveToFirst()) {
                do {
                    TextResult textResult = new TextResult(cursor.getInt(0), cursor.getInt(1),
                            cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getString(5));
                    textResultList.add(textResult);
                } while (cursor.moveToNext());
            }
            cursor.close();
            closeDatabase();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return textResultList;

    }

    /**
     * Same row mapping as getTextResultId, but filters data rows on fav equal to i.
     */
    public List<ProductTextResultId> getFavTextResultList(int i) {
        try {
            Log.e("value of i  database", "" + i);
            productTextResultIdList = new ArrayList<>();
            openDataBase();
            cursor = mDatabase.rawQuery("select * from " + "data" + " where fav = " + i, null);
            if (cursor.moveToFirst()) {
                do {
                    int id = cursor.getInt(cursor.getColumnIndex("_id"));
                    ProductTextResultId productTextResultId = new ProductTextResultId(id, cursor.getInt(1),
                            cursor.getInt(2), cursor.getString(3));
                    productTextResultIdList.add(productTextResultId);
                } while (cursor.moveToNext());
            }
            cursor.close();
            closeDatabase();
        } catch (Exception e) {

        }
        return productTextResultIdList;
    }

    /**
     * Sets fav to value on the questions row whose _id equals id; the affected-row count is not
     * checked, so an unknown id changes nothing silently.
     */
    public void updateQuestionFav(int id, int value) {
        try {
            openDataBase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("fav", value);
            Log.e("id=", id + "");
            Log.e("value=", value + "");
            mDatabase.update("questions", contentValues, "_id=" + id, null);
            closeDatabase();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as updateQuestionFav but on the data table, whose fav column getFavTextResultList
     * filters on.
     */
    public void updateResultFav(int id, int value) {
        try {
            openDataBase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("fav", value);
            Log.e("id=", id + "");
            Log.e("value=", value + "");
            mDatabase.update("data", contentValues, "_id=" + id, null);
            closeDatabase();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns questions rows with fav = 1, mapped exactly as in getQuestionsProduct.
     */
    public List<Questions> getQuestionsFav() {

        try {
            questionsList = new ArrayList<>();
            openDataBase();
            cursor = mDatabase.rawQuery("select *from questions where fav=" + 1, null);
            if (cursor.moveToFirst()) {
                do {
                    Questions questions = new Questions(cursor.getInt(0), cursor.getString(1),
                            cursor.getString(2), cursor.getString(3), cursor.getString(4),
                            cursor.getString(5), cursor.getString(6), cursor.getInt(7),
                            cursor.getString(8), cursor.getInt(9));
                    questionsList.add(questions);
                } while (cursor.moveToNext());
            }
            cursor.close();
            closeDatabase();
        } catch (Exception e) {

        }

        return questionsList;
    }

    /**
     * Queries dataparts rows with fav = 1 and returns the newly created textResultList.
     */
    public List<TextResult> getTextFav() {
        try {
            textResultList = new ArrayList<>();
            openDataBase();
            cursor = mDatabase.rawQuery("select *from dataparts where fav=" + 1, null);

            // rows are only walked through, nothing is added to the list
            if (cursor.moveToFirst()) {
                while (cursor.moveToNext()) {
                }
            }
            cursor.close();
            closeDatabase();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return textResultList;
    }
}
