// Stand-in for Umeng's share SDK com.umeng.socialize.bean.SHARE_MEDIA (not served): the sign-in platforms.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    /**
     * Holds only WEIXIN and QQ; Umeng's SHARE_MEDIA lists many more platforms.
     */
    WEIXIN, QQ
}
