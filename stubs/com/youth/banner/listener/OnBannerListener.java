// Stand-in for com.youth.banner.listener.OnBannerListener of the Banner 1.4 library (not served at that
// API): told which image was tapped.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
