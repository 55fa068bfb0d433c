package com.ralsadex.ff.component.utils.common;

import unnamed.FileUtils2;

/** File deletion, as FileUtils2 does it (directories with their content). */
public final class FileUtils {

    private FileUtils() {
    }

    public static boolean delete(String filePath) {
        return FileUtils2.deletePath(filePath);
    }
}
