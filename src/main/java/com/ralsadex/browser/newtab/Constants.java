/*
 * Shared names and values for the new-tab feature. TITLE, URL, THUMB and _ID serve as database
 * column names when rows are read, and ID, TABLE, TITLE, URL and THUMB serve as JSON keys when
 * items are sent to the page. NT_SUM_ITEMS caps how many items the new tab shows. Several fields
 * are mutable statics with no final modifier, so other code can reassign them at runtime.
 */
package com.ralsadex.browser.newtab;

public class Constants {
    public static int FIXED_ADVERT_NUM = 1;
	public static final String TITLE = "title";
	public static final String URL = "url";
	public static final String THUMB = "thumb";
	public static final String _ID = "_id";
	public static final String ID = "id";
	public static final String TABLE = "table";
	public static final String HOME_URL = "https://nav.browser.example/tvbase/pageSearchApi/redirect";
	public static final long NEW_TAB_UPDATE_DATE = 168;
	/**
	 * Both of these start empty and are not final, so they hold whatever value was assigned to
	 * them most recently.
	 */
	public static String NEWTAB_URL = "";
	public static String ADD_TAB_URL = "";
	public static final String NEWTAB_URL_FOR_CN_LOCAL_ASSET =
	        "file:///android_asset/html/newtab.html";
	public static String NEWTAB_URL_FOR_MT5658 =
		"http://guide.tvportal.example/portal/skin/homeList.action?skin=D1280_ms56&data=eu_ms56";
	public static String CONFIG_FACTURER = "ro.sita.model.MODEL_MANUFACTURER_NAME_CFG.MANUFACTURER_NAME";
	public static String HOMEPAGE_TAB_URL = "http://nav-config.browser.example/tvbase/pageSearchApi/findPageConfig?";
    //when new tab like google ,show 10 items as max
    public static final int NT_SUM_ITEMS = 10;
    public static final String JAVASRIPTOBJECT_NAME = "javashare";
    public static final int MSG_NONE =0;
    public static final int MSG_OPENUDINPUT =1;
    public static final String INPUT_TITLE_ID = "userinput_title_id";
}
