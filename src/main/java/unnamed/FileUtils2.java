/*
 * Deletes a path from disk and reports the outcome as a boolean instead of throwing. deletePath
 * turns the string into a File and hands directories to deleteRecursively, which removes every
 * child depth first before removing the directory itself.
 */
package unnamed;

import android.text.TextUtils;

import java.io.File;

/**
 * 文件删除工具类
 */
public abstract class FileUtils2 {
   public static final int DEFAULT_FLAGS = 0;

   static {
      System.getProperty("line.separator");
   }

   /**
    * A null or empty path gives false and a missing path gives true. An existing regular file
    * gives the result of its delete, and anything that exists but is neither a file nor a
    * directory gives false.
    */
   public static boolean deletePath(String path) {
      boolean result;
      decide:
      {
         File file;
         if (TextUtils.isEmpty(path)) {
            file = null;
         } else {
            file = new File(path);
         }

         if (file != null) {
            if (file.isDirectory()) {
               result = deleteRecursively(file);
               break decide;
            }

            if (!file.exists() || file.isFile() && file.delete()) {
               result = true;
               break decide;
            }
         }

         result = false;
      }

      return result;
   }

   /**
    * Stops at the first child that cannot be removed, so earlier children stay deleted. A missing
    * file counts as success, and an existing non-directory counts as failure.
    */
   public static boolean deleteRecursively(File file) {
      boolean result;
      if (file.exists()) {
         if (file.isDirectory()) {
            File[] list = file.listFiles();
            // A null or empty listing goes straight to deleting the directory itself.
            if (list != null) {
               int length = list.length;
               if (length > 0) {
                  int i = 0;

                  while (true) {
                     if (i >= length) {
                        return file.delete();
                     }

                     File item = list[i];
                     if (item.isFile()) {
                        if (!item.delete()) {
                           return false;
                        }
                     } else if (item.isDirectory()) {
                        if (!deleteRecursively(item)) {
                           return false;
                        }
                     }

                     i++;
                  }
               }
            }

            return file.delete();
         } else {
            result = false;
         }
      } else {
         result = true;
      }

      return result;
   }
}
