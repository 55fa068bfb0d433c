/*
 * Filters files by passing each accept decision unchanged to RsAdBlocker$init$1.d.
 */
package com.bridetro.adblock;

import java.io.File;
import java.io.FileFilter;

public final class a implements FileFilter {
    @Override
    public final boolean accept(File file) {
        return RsAdBlocker$init$1.d(file);
    }
}
