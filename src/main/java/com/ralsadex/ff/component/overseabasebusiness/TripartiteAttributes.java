/*
 * Shared holder for one source string, empty until setSource is called. get() builds the single
 * instance lazily with double-checked locking, and the private constructor stops other code from
 * making more. The two constants are candidate values, but setSource accepts any string.
 */
package com.ralsadex.ff.component.overseabasebusiness;

public class TripartiteAttributes {
    private String mSource = "";

    public static final String SELF_DEVELOP_OS = "self_develop_os";
    public static final String THIRD_OS = "third_os";

    private static TripartiteAttributes sInstance;

    public static TripartiteAttributes get() {
        if(sInstance == null) {
            synchronized (TripartiteAttributes.class){
                if(sInstance == null) {
                    sInstance = new TripartiteAttributes();
                }
            }
        }

        return sInstance;
    }

    private TripartiteAttributes(){}

    public String getSource() {
        return mSource;
    }

    public void setSource(String source) {
        mSource = source;
    }
}
