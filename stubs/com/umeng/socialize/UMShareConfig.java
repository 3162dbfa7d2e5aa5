// Stand-in for Umeng's share SDK com.umeng.socialize.UMShareConfig (not served): the stand-in signs in afresh each
// time, so the setting changes nothing.
package com.umeng.socialize;

public class UMShareConfig {

    public void isNeedAuthOnGetUserInfo(boolean need) {
    }
}
