package com.ralsadex.ff.component.overseabasebusiness.bean;

public class ConfigConst {

    /**
     * The codes are not consecutive: 3 and 4 are not defined here.
     */
    public interface ImaType {
        /**
         * Google ima
         */
        int IMA_TYPE_GOOGLE = 1;

        int IMA_TYPE_TCL = 2;

        /**
         * Google ima pal 协议
         * */
        int IMA_TYPE_GOOGLE_PAL = 5;
    }
}
