/*
 * Fills the new-tab page's most-visited table from the system browser history provider, or from
 * bundled default sites. initMostVisitTable queries history and copies each row in through
 * DatabaseHelper. When the query throws or returns no rows it falls back to pushDefaultSite, which
 * reads label/URL pairs and preloaded thumbnail images from resources through readRaw.
 */
package com.ralsadex.browser.newtab;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import com.ralsadex.browser.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class QueryMostVisit {
    /**
     * Keeps only rows whose URL is not a content: URI and whose thumbnail is non-null.
     */
    private final static String SELECTION = "url NOT LIKE 'content:%'" + 
    		" AND " + "thumbnail" + " IS NOT NULL";
    private final static String[] PROJECTION = new String[] {"url",   
    	"title", "thumbnail"}; 
    private Cursor mMostVisit = null;
    private Activity mActivity = null;
    public DatabaseHelper mDatabaseHelper = null;
    public Context mContext = null;
    public QueryMostVisit(Context context){
    	mContext = context;
    	mDatabaseHelper = DatabaseHelper.getDatabaseHelper(mContext);
    }
    
    public void initMostVisitTable()
    {
    	Cursor mMostVisitCursor = null;
    	try {
    		// The sort string also carries a limit, so at most the 10 most-visited rows come back.
    		mMostVisitCursor = mContext.getContentResolver().query(Uri.parse("content://com.android.browser/history"), 
        			PROJECTION, SELECTION, null,  "visits" + " DESC LIMIT " + 10);
		} catch (Exception e) {
			Log.e("QueryMostVisit", "fetch ContentResolever from history is error!");
			pushDefaultSite();
			return;
		}
    	// A null cursor clears the table and inserts four placeholder rows, mv1 to mv4, with a
    	// fixed URL string and no thumbnail.
    	if(mMostVisitCursor == null){
    		mDatabaseHelper.cleanTableRecord(DatabaseHelper.NT_MOST_VISIT_TABLE);
    		for(int i = 1; i <= 4; i++){
    			mDatabaseHelper.insert(DatabaseHelper.NT_MOST_VISIT_TABLE, "mv" + i, "afd", null);
    		}
    		return;
    	}
    	if (mMostVisitCursor.getCount() > 0){
    		mMostVisitCursor.moveToFirst();  
            do  
            {  
            	String title = mMostVisitCursor.getString(mMostVisitCursor.getColumnIndex("title"));
            	String url = mMostVisitCursor.getString(mMostVisitCursor.getColumnIndex("url"));
            	byte[] thumbnail = mMostVisitCursor.getBlob(mMostVisitCursor.getColumnIndex("thumbnail"));
            	// Rows are added to whatever the table already holds; nothing is cleared on this
            	// path.
            	mDatabaseHelper.insert(DatabaseHelper.NT_MOST_VISIT_TABLE, title, url, thumbnail);
            }  
            while (mMostVisitCursor.moveToNext());
    	} else {
        	pushDefaultSite();
        }
        mMostVisitCursor.close();
    }
    
    //push default thumbnail images
    public void pushDefaultSite(){
        Resources res = mContext.getResources();
        CharSequence[] labels = res.getTextArray(R.array.favoritesites);
        int size = labels.length;
        // The array alternates label and URL, so capping it at 20 entries limits the defaults to
        // 10 sites.
        if (size > 20) {
            size = 20;
        }
        TypedArray preloads = res.obtainTypedArray(R.array.favoritesites_preloads);
        for (int i = 0; i < size; i+=2) {
            try {
                String insertlabel = labels[i].toString();
                String inserturl = labels[i + 1].toString();
                // For pair i the label is at i, the URL at i+1 and the image id at preload index
                // i+1; e.g. i=2 uses labels[2], labels[3] and preload index 3.
                int imageindex = preloads.getResourceId(i + 1, 0);
                byte[] b = null;
               
                try {
					b = readRaw(res, imageindex);
				} catch (IOException e) {
					e.printStackTrace();
				}
            // A pair whose image could not be read is skipped; an odd-length array makes
            // labels[i+1] throw, which ends the loop.
            if (b != null) {

                mDatabaseHelper.insert(DatabaseHelper.NT_MOST_VISIT_TABLE, 
                        		insertlabel, inserturl, b);
            }
                
            } catch (Exception e) {
                // Ignore
                break;
            }
        }
    }
    
    private byte[] readRaw(Resources res, int resId) throws IOException {
        InputStream is = null;
        // An id of 0, which getResourceId returns when no id is set, yields null.
        if (resId != 0) {
            is = res.openRawResource(resId);
            try {
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                while ((n = is.read(buffer)) > 0) {
                    baos.write(buffer, 0, n);
                }
                baos.flush();
                byte[] data = baos.toByteArray();
                return data;
            } finally {
                is.close();
            }
        }
         
        return null;
    }
    
}
