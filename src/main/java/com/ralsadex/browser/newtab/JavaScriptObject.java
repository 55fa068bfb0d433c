/*
 * Connects the new-tab page to local storage. It reads the user-defined and most-visited tables
 * through DatabaseHelper, turns each row into a JSON item with a Base64 thumbnail, inserts and
 * deletes user-defined rows, and opens the insert and manual-input dialogs through mHandler. The
 * constructor stores itself in a static field, so NewTabInsertListAdapter can reach the most
 * recently built instance. userDefineRecords caches the user-defined row count; getUrList and
 * sendNewTabInfo refresh it, and NewTabInsertDialog reads it to work out how many of the 10 slots
 * remain.
 */
package com.ralsadex.browser.newtab;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.Base64;

import com.ralsadex.browser.Controller;
import com.ralsadex.browser.R;
import com.ralsadex.browser.view.BrowserToast;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JavaScriptObject {
    /**
     * Null until the first construction; each new instance replaces the previous one.
     */
    private static JavaScriptObject sJsoInstance = null;

    public static final int MSG_NONE = 0;
    public static final int MSG_OPENUDINPUT = 1;
    private DatabaseHelper mDatabaseHelper = null;
    private Context mContext = null;
    private Handler mHandler = null;
    public boolean mHtmlStatus = false;
    private Activity mActivity = null;
    private Controller mController = null;
    private String insert_error;
    private int i = 0;
    /**
     * Stays 0 until getUrList or sendNewTabInfo has run, so callers see the count from the most
     * recent of those calls.
     */
    private int userDefineRecords = 0;

    public JavaScriptObject(Activity activity, Handler handler, Controller controller) {
        sJsoInstance = this;
        this.mActivity = activity;
        this.mHandler = handler;
        this.mController = controller;
        this.mDatabaseHelper = DatabaseHelper.getDatabaseHelper(mActivity);
        insert_error = mActivity.getResources().getString(R.string.newtab_inster_error); 
    }

    public static JavaScriptObject getJavaScriptObjectInstance() {
        return sJsoInstance;
    }

    public int getUserDefineTableRecords() {
        return userDefineRecords;
    }

    /**
     * Decodes the drawable resource and re-encodes it as PNG bytes. These bytes serve both as the
     * fallback thumbnail in getRecord and as the default thumbnail in the insert dialog.
     */
    public byte[] drawable2byte(int drawable) {
        Resources res = mActivity.getResources();
        Bitmap bmp = BitmapFactory.decodeResource(res, drawable);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
        return baos.toByteArray();
    }

    public void addTableRecord(String table, String title, String url, String thumb) {

        // Only the user-defined table accepts inserts here; any other table name returns without
        // doing anything.
        if (table.equals(DatabaseHelper.NT_USER_DIFINED_TABLE)) {
            // check user define table records
            // when there are already 10 records, show an error toast instead of inserting
            Cursor cursor = mDatabaseHelper.getAllRecord(DatabaseHelper.NT_USER_DIFINED_TABLE);
            // The table holds at most 10 rows. Example: with 9 stored rows the insert goes ahead,
            // and with 10 rows, or a null cursor, the error toast is shown instead.
            if (cursor != null && cursor.getCount() < 10) {
                // thumb arrives as Base64 text and is stored as decoded bytes; getRecord turns
                // those bytes back into Base64 when it reads them.
                byte[] photo = Base64.decode(thumb, android.util.Base64.DEFAULT);
                mDatabaseHelper.insert(table, title, url, photo);
            } else {
                new BrowserToast(mActivity, insert_error).show();
            }
        }

    }

    public void deleteTableRecord(String table, String rowId) {

        // rowId must be decimal text; any other string makes Integer.parseInt throw
        // NumberFormatException before delete is reached.
        int rowid = Integer.parseInt(rowId);
        mDatabaseHelper.delete(table, rowid);

    }

    public ArrayList<String> getUrList() {
        ArrayList<String> urlList = new ArrayList<String>();
        Cursor cursor = mDatabaseHelper.getAllRecord(DatabaseHelper.NT_USER_DIFINED_TABLE);
        userDefineRecords = cursor.getCount();
        // The do/while reads the current row before moving, so the cursor must already sit on its
        // first row when getAllRecord returns it.
        if (cursor.getCount() >= 1) {
            do {
                String url = cursor.getString(cursor.getColumnIndex(Constants.URL));
                urlList.add(url);
            } while (cursor.moveToNext());
            cursor.close();
        }
        return urlList;
    }
    public String sendNewTabInfo() {
        //get UserDefineTable info
        Cursor cursor = mDatabaseHelper.getAllRecord(DatabaseHelper.NT_USER_DIFINED_TABLE); 
        userDefineRecords = cursor.getCount();


        //get MostVisitTable info part
        Cursor cur_most = mDatabaseHelper.getAllRecord(DatabaseHelper.NT_MOST_VISIT_TABLE);
        int mvSize = cur_most.getCount();
        // The 10 item slots go first to user-defined rows, and the rest are left for most-visited
        // rows. Example: with 3 user-defined and 12 most-visited rows, udSize is 7; 12 > 7, so the
        // full cursor is closed and a new cursor is requested through curpage with 0 and 7. With
        // only 5 most-visited rows, the existing cursor is rewound and used as it is.
        int udSize = Constants.NT_SUM_ITEMS - cursor.getCount();

        Cursor cur;
        if (mvSize <= udSize) {
            cur_most.moveToFirst();
            cur = cur_most;
        }else{
            cur_most.close();
            cur = mDatabaseHelper.curpage(DatabaseHelper.NT_MOST_VISIT_TABLE, 0, udSize);
        }

        // getRecord closes each cursor and returns null instead of an empty list when the cursor
        // has no rows.
        List<CombinedItem> list_userdefined = getRecord(DatabaseHelper.NT_USER_DIFINED_TABLE, cursor);
        List<CombinedItem> list_mostvisit = getRecord(DatabaseHelper.NT_MOST_VISIT_TABLE, cur);

        // Most-visited items come first in the resulting array, followed by user-defined items.
        return sendNewTabInfo(list_mostvisit, list_userdefined);
    }

    public List<CombinedItem> getRecord(String table, Cursor cursor) {
        int id;
        String title;
        String url;
        byte[] thumb_tmp;
        List<CombinedItem> list_tmp;
        // An empty cursor yields null, not an empty list. The two-list sendNewTabInfo overload
        // branches on these nulls.
        if (cursor.getCount() < 1) {
            cursor.close();
            list_tmp = null;
        } else {
            list_tmp = new ArrayList<CombinedItem>();
            do {
                id = cursor.getInt(cursor.getColumnIndex(Constants._ID));
                title = cursor.getString(cursor.getColumnIndex(Constants.TITLE));
                url = cursor.getString(cursor.getColumnIndex(Constants.URL));
                thumb_tmp = cursor.getBlob(cursor.getColumnIndex(Constants.THUMB));
                if (thumb_tmp == null) {
                    // Rows without a stored thumbnail get the default drawable, so every item sent
                    // to the page carries a thumb value.
                    thumb_tmp = drawable2byte(R.drawable.browser_thumbnail);
                }
                String thumb = Base64.encodeToString(thumb_tmp, android.util.Base64.DEFAULT);
                CombinedItem ci = new CombinedItem(table, id, title, url, thumb);
                list_tmp.add(ci);

            } while (cursor.moveToNext());
            cursor.close();
        }

        return list_tmp;
    }

    /*
     * return a JSONArray to show on JS, include ID, TABLE, TITLE, URL,THUMB
     */
    public String sendNewTabInfo(List<CombinedItem> list_mostvisit,
            List<CombinedItem> list_userdefined) {
        List<CombinedItem> list = new ArrayList<CombinedItem>();

        if (list_mostvisit == null && list_userdefined == null) {
            // When neither table has rows, the result is an empty string rather than "[]".
            return "";
        }
        if (list_mostvisit == null && list_userdefined != null) {
            list = list_userdefined;
        } else if (list_mostvisit != null && list_userdefined == null) {
            list = list_mostvisit;
        } else {
            list = list_mostvisit;
            // The most-visited list is reused and extended in place, so the list the caller passed
            // in also grows by the user-defined items.
            list.addAll(list_userdefined);
        }
        JSONArray array = new JSONArray();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put(Constants.ID, list.get(i).getId());
                    jsonObject.put(Constants.TABLE, list.get(i).getTable());
                    jsonObject.put(Constants.TITLE, list.get(i).getTitle());
                    jsonObject.put(Constants.URL, list.get(i).getUrl());
                    jsonObject.put(Constants.THUMB, list.get(i).getThumb());
                    array.put(jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return array.toString();

    }

    /**
     * Builds one JSON object without an id, for a record just inserted; NewTabInsertDialog embeds
     * it in an addNewTabRecord script call.
     */
    public String getAdd(String table, String title, String url, String thumb) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(Constants.TABLE, table);
            jsonObject.put(Constants.TITLE, title);
            jsonObject.put(Constants.URL, url);
            jsonObject.put(Constants.THUMB, thumb);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    public void addNewTabItem() {
        // Posting through mHandler creates the dialog on that handler's looper thread rather than
        // on the caller's thread.
        mHandler.post(new Runnable() {

            @Override
            public void run() {
                openNewTabUserInputUI();
            }
        });
    }


    public void changeMhtmlStatus() {
        mHtmlStatus = (mHtmlStatus ? false:true) ;
    }

    public boolean getMhtmlStatus() {
        return mHtmlStatus;
    }

    public void openNewTabUserManualInputUI() {
        // Each call builds a new dialog and passes this object and the controller to it.
        new UserInputDialog(mActivity, this, mController).show();
    }

    public void openNewTabUserInputUI() {
        new NewTabInsertDialog(mActivity, this, mController).show();
    }
}
