/*
 * Deletes a file or a directory tree while sparing one path, and renames files with optional
 * replacement of the destination. recursionDeleteFileByPath wraps recursionDeleteFile with logging
 * and treats a missing start path as success. recursionDeleteFile works depth first, deleting
 * children before their folder. The spared path is matched by exact path string, so "a/b" and
 * "a/./b" count as different paths.
 */
package com.ralsadex.browser.util;

import android.util.Log;

import java.io.File;

public class FileUtil {
	public String TAG = "TclBrowserFileUtil";
	
	/**
	 * A null exceptFilePath means nothing is spared.
	 */
	public boolean recursionDeleteFileByPath(String filePath, String exceptFilePath){
		boolean isdeletefile = true;
		Log.v(TAG , "recursion delete file at path: " +filePath +"  except " + exceptFilePath);
		File file = new File(filePath);
		File exceptFile = null;
		if(exceptFilePath == null)
			exceptFile = null;
		else 
			exceptFile = new File(exceptFilePath);
		if(file.exists()) {
			if(recursionDeleteFile(file,exceptFile)){
				Log.v(TAG , "recursion delete successed! path is : " + filePath);
			}else{
				Log.e(TAG, "recursion delete fail! path is :" + filePath);
				isdeletefile = false;
			}
		}else{
			Log.v(TAG,"The file [" + filePath+ "] is not exist!! No need to delete!");
		}
		return isdeletefile ;
	}
	public boolean recursionDeleteFile(File file , File except){
		boolean isdeletefile = true;
		// A match skips that entry and everything under it, and the entry still reports true.
		if(except == null || !file.getPath().equals(except.getPath())){
			if(file.isFile()){
				isdeletefile = file.delete();
			}else if (file.isDirectory()){
				File childFile[] = file.listFiles();
				// listFiles returns null when the path cannot be listed; in both cases the folder
				// delete is attempted, its result is ignored, and true is returned.
				if (childFile == null||childFile.length == 0) { 
					file.delete();
					return isdeletefile;
				}
				for (File f : childFile) { 
					// Stops at the first child that fails, leaving the siblings after it in place.
					isdeletefile = recursionDeleteFile(f,except);
					if(!isdeletefile)
						return isdeletefile;
				}
				// Not checked: a folder kept non-empty by the spared file cannot be deleted, yet
				// the call still returns true.
				file.delete(); 
			}else{
				// Reached for a path that is neither file nor directory, such as one removed after
				// the exists check.
				isdeletefile = false;
			}
		}
		return isdeletefile;
	}
	
	public boolean renameFile(String sourcePath , String targetPath , boolean override){
		boolean success = false;
		Log.v(TAG , "try to rename file [" + sourcePath+ "] to [" + targetPath + "] ...");
		File srcFile = new File(sourcePath);
		File descFile = new File(targetPath);
		if(!srcFile.exists()){
			Log.e(TAG, "rename file [" + sourcePath+ "] failed! Origin file is not exist!");
			return success;
		}
		if(descFile.exists()){
			if(!override){
				Log.e(TAG, "rename file [" + sourcePath+ "] failed! File to rename is already exist!");
				return success;
			}
			Log.v(TAG , "delete exist file... ");
			// File.delete fails on a non-empty directory, so such a target blocks the rename even
			// when override is true.
			if(!descFile.delete()){
				Log.e(TAG, "delete exist file fail! rename failed!");
				return success;
			}
		}
		// renameTo can fail when source and target lie on different mounts, and in that case it
		// returns false rather than copying.
		success = srcFile.renameTo(descFile);
		if(success)
			Log.v(TAG, "rename file [" + sourcePath+ "] successed! new name is [" + targetPath + "] !");
		else 
			Log.e(TAG, "rename file [" + sourcePath+ "] failed!");
		
		return success;
	}
}
