/*
 * Fetches a file over HTTP into the app's private files area and extracts a zip archive into a
 * folder. download sends a GET and, on status 200, copies the body in 4 KB chunks into a file
 * opened through the Context given at construction, so that Context must be non-null before
 * download is called. unZip goes through every zip entry: it creates directory entries as folders,
 * copies file entries in 2 KB chunks, and refuses names whose canonical path falls outside the
 * target folder. download returns false on any exception, and unZip returns false on any
 * IOException.
 */
package com.ralsadex.browser.util;

import android.content.Context;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class DownLoadZipUtil {
	Context mContext = null;
	public DownLoadZipUtil(Context cxt){
		mContext = cxt;
	}
	String TAG = "TclBrowser-DownloadZipUtil";

	/**
	 * Returns true only after the whole body has been copied; any status other than 200 leaves
	 * finish false and opens no output file.
	 */
	public boolean download(String sourceFile,String fileName){
		Log.v(TAG, "begin to download file : " + sourceFile);
		FileOutputStream out = null;
		InputStream in = null;
		boolean finish = false;
		try{
			URL url = new URL(sourceFile);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			conn.setRequestMethod("GET");
			// The 6000 ms limit applies only to connecting; reads use the connection's default
			// timeout.
			conn.setConnectTimeout(6000);
		 	if (conn.getResponseCode() == 200){
		 		in = conn.getInputStream();
				in = conn.getInputStream();
				// MODE_PRIVATE replaces any existing file of that name in the app's files
				// directory; a fileName containing a path separator makes openFileOutput throw,
				// and the catch turns that into false.
				out = mContext.openFileOutput(fileName, Context.MODE_PRIVATE);
				byte[] buffer = new byte[4096];
				
				int temp ;
				Log.v(TAG,"Downloading---writing---");
				// read returns -1 at end of stream, and only the temp bytes actually read are
				// written, since the last chunk is usually shorter than the buffer.
				while((temp = in.read(buffer)) != -1){
					out.write(buffer,0,temp);
				}
				Log.v(TAG,"~~~~~~~~~~~~~Downloading finish successful!!");
				finish = true;
			}else{
				Log.e(TAG, "OpenConnection error! ResposeCode  :  " + conn.getResponseCode());
			}
		}catch(Exception e){
			Log.e(TAG, "Exception occured in download!");
			e.printStackTrace();
		}finally{
			// The finally block runs on both success and failure, so streams opened before an
			// exception are still closed.
			try {
				if (out != null){
					out.flush();
					out.close();
				}
				if (in != null){
					in.close();
				}
				
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return finish;
	}
	
	public boolean unZip(String fromFile,String toTarget){
		Log.v(TAG, "begin to unZip ! zip file is : " + fromFile + "  unZipDir is : " + toTarget);
		int BUFFER = 2048;
		boolean success = false;
		int count;
		// The trailing slash lets entry names be appended directly, e.g. "/data/x" plus "a/b.txt"
		// gives "/data/x/a/b.txt".
		if (!toTarget.endsWith("/")) {
			toTarget += "/";
		}
		File f = new File(toTarget);
		if(!f.exists()){
			Log.v(TAG, "create folder : " + toTarget);
			f.mkdirs();
		}
		ZipFile zipfile;
		try {
			zipfile = new ZipFile(fromFile);
			Enumeration<? extends ZipEntry> e = zipfile.entries();
			while(e.hasMoreElements()){
				ZipEntry entry = e.nextElement();
				Log.v(TAG , "handler unzip request : " + toTarget + entry.getName());
				// skip entries whose names would resolve outside the target folder
				if (!new File(toTarget + entry.getName()).getCanonicalPath()
						.startsWith(f.getCanonicalPath() + File.separator)) {
					// Example: entry "../evil" under "/data/x/" resolves to "/data/evil", which
					// lacks the "/data/x/" prefix, so it is logged and never written.
					Log.e(TAG, "skip entry outside unZipDir : " + entry.getName());
					continue;
				}
				// mkdirs also creates any missing parent folders for nested directory entries.
				if(entry.isDirectory()){
					File tempfile = new File(toTarget+entry.getName());
					if(!tempfile.exists()){
						Log.v(TAG, "create folder : " + toTarget + entry.getName());
						tempfile.mkdirs();
					}
				}else{
					Log.v(TAG,"Unziping file: " + toTarget + entry.getName());
					BufferedInputStream is = new BufferedInputStream(
							zipfile.getInputStream(entry));
					byte data[] = new byte[BUFFER];
					// Parent folders are not created for file entries, so an archive listing
					// "a/b.txt" before any "a/" entry throws FileNotFoundException and the whole
					// call returns false.
					FileOutputStream fos = new FileOutputStream(toTarget + entry.getName());
					BufferedOutputStream dest = new BufferedOutputStream(fos, BUFFER);
					Log.v(TAG, "----Unziping---Writing");
					while ((count = is.read(data, 0, BUFFER)) != -1) {
						dest.write(data, 0, count);
					}
					dest.flush();
					dest.close();
					is.close();
				}
			}
			// Reached only after every entry has been handled; files written before a failure stay
			// on disk.
			success = true;
			Log.v(TAG, "~~~~~~~~~~~~~UnZip finish successful!!");
		} catch (IOException e1) {
			Log.e(TAG, "Exception occured in unzip!");
			e1.printStackTrace();
		}
		return success;
	}
}
