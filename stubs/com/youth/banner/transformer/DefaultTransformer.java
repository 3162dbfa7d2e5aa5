// Stand-in for com.youth.banner.transformer.DefaultTransformer of the Banner 1.4 library (not served at
// that API): the plain slide, each page keeping its place and look as the pager scrolls it.
package com.youth.banner.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class DefaultTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        page.setAlpha(1f);
        page.setTranslationX(0f);
    }
}
