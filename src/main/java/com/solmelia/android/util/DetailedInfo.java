package com.solmelia.android.util;

/**
 * Contains the detailed information about an exercise that will be shown in
 * each of the detail info boxes.
 */
public class DetailedInfo {

    String topBox;
    String centerBox;
    String bottomBox;

    /**
     * Leaves all three boxes null, and the getters return them as stored.
     */
    public DetailedInfo(){}

    public DetailedInfo(String topBox, String centerBox, String bottomBox) {
        this.topBox = topBox;
        this.centerBox = centerBox;
        this.bottomBox = bottomBox;
    }

    public String getBottomBox() {
        return bottomBox;
    }

    public String getCenterBox() {
        return centerBox;
    }

    public String getTopBox() {
        return topBox;
    }
}
