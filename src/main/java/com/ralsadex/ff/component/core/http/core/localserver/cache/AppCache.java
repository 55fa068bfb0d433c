/*
 * Holds the settings for the on-disk HTTP response cache: directory, cache name, version, values
 * per key and maximum size. A Builder starts either from fixed defaults or, through newBuilder,
 * from a copy of an existing AppCache. Its setters ignore a null directory or an empty name and
 * cap entrySize, and build passes the values to the AppCache constructor. CacheUtils opens its
 * DiskLruCache from these fields in the directory path dir joined with name.
 */
package com.ralsadex.ff.component.core.http.core.localserver.cache;

import android.text.TextUtils;

import com.ralsadex.ff.component.utils.common.Utils;

import java.io.File;
import java.io.Serializable;

public class AppCache implements Serializable {

    int version;
    int maxSize;
    int entrySize;
    File dir;
    String name;

    public AppCache(Builder builder) {
        this.maxSize = builder.maxSize;
        this.entrySize = builder.entrySize;
        this.name = builder.name;
        this.dir = builder.dir;
        this.version = builder.version;
    }

    /**
     * Equivalent to new Builder().build(), so every field takes the Builder default.
     */
    public AppCache() {
        this(new Builder());
    }

    public Builder newBuilder() {
        return new Builder(this);
    }

    /**
     * Builder that helps to build Cache
     */
    public static final class Builder implements Serializable {

        int version;
        int maxSize;
        int entrySize;
        File dir;
        String name;

        public Builder() {
            this.maxSize = 10485760;
            this.entrySize = 1;
            this.name = "httpcache";
            // The first read of CacheDirHolder.cacheDir initializes that interface field through
            // Utils.getApp(), so the app must be available before the first default Builder is
            // created.
            this.dir = CacheDirHolder.cacheDir;
            this.version = 1;
        }

        /**
         * Copies all five fields, so a builder obtained from newBuilder differs only in what its
         * setters are later given.
         */
        public Builder(AppCache cache) {
            this.maxSize = cache.maxSize;
            this.entrySize = cache.entrySize;
            this.name = cache.name;
            this.dir = cache.dir;
            this.version = cache.version;
        }

        public AppCache build() {
            return new AppCache(this);
        }

        public Builder dir(File dir) {
            if (dir != null) this.dir = dir;
            return this;
        }

        // Values above 4194304 are capped
        public Builder entrySize(int entrySize) {
            if (entrySize > 4194304) {
                this.entrySize = 4194304;
                return this;
            }
            this.entrySize = entrySize;
            return this;
        }

        public Builder name(String name) {
            if (!TextUtils.isEmpty(name)) this.name = name;
            return this;
        }

        // Any positive size is stored as given
        public Builder size(int size) {
            if (size > 0) {
                this.maxSize = size;
                return this;
            }
            this.maxSize = size;
            return this;
        }

        public Builder version(int version) {
            this.version = version;
            return this;
        }
    }

    public interface CacheDirHolder {
        File cacheDir = Utils.getApp().getCacheDir();
    }
}
