// Stand-in for com.youth.banner.BannerConfig of the Banner 1.4 library (not served at that API): the
// indicator style and gravity HomeFragment passes.
package com.youth.banner;

public class BannerConfig {
    /** Banner style: a row of dots, the current page's filled. */
    public static final int CIRCLE_INDICATOR = 1;
    /** Indicator gravity: centred along the bottom. */
    public static final int CENTER = 6;
}
