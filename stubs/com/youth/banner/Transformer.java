// Stand-in for com.youth.banner.Transformer of the Banner 1.4 library (not served at that API): the page
// animations Banner.setBannerAnimation takes.
package com.youth.banner;

import androidx.viewpager.widget.ViewPager;

import com.youth.banner.transformer.DefaultTransformer;

public class Transformer {
    /**
     * Only Default is defined here; the library's Transformer also names many other page
     * animations.
     */
    public static Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;
}
