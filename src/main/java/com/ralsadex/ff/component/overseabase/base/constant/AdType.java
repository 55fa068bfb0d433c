/*
 * Enumerates ad kinds, each pairing a string desc with an int value; values run 0 to 14 with 10
 * unused, and Live uses -10000.
 */
package com.ralsadex.ff.component.overseabase.base.constant;

public enum AdType {
    PRE_ROLL("preRoll",0),
    MID_ROLL("midRoll",1),
    /**
     * The desc differs from the constant name, so a lookup by desc must use "home".
     */
    WATERFALL("home",2),
    PAUSE("pause",3),
    FLOAT("float",4),
    PIP("pip",5),
    BANNER("banner",6),
    CORNER("corner",7),
    EPG_BANNER("epg_banner",8),
    PAUSE_IMAGE("pause_img",9),
    LANE_BANNER("launcher_banner",11),
    POPUP_VIDEO("popupVideo",12),
    SCREEN_SAVER("screenSaver",13),
    MAST_HEAD("mastHead",14),
    /**
     * -10000 lies far outside the 0–14 range the other constants use.
     */
    Live("live",-10000);

    private final String desc;
    private final int value;

    AdType(String desc, int value) {
        this.desc = desc;
        this.value = value;
    }

    public String getDesc() {
        return this.desc;
    }

    public int getValue () {
        return this.value;
    }
}
