/*
 * Interface holding two string position labels and an empty source-retained annotation, Position,
 * with no members.
 */
package com.ralsadex.ff.component.overseabase.base.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface LivePosition {
    String WATERFALL = "waterfall";
    /**
     * Spelled with a capital and a hyphen, unlike the desc "midRoll" in AdType.
     */
    String MID_ROLL = "Mid-Roll";

    @Retention(RetentionPolicy.SOURCE)
    @interface Position {

    }
}
