// Stand-in for Umeng's common SDK com.umeng.commonsdk.listener.OnGetOaidListener (not served).
package com.umeng.commonsdk.listener;

public interface OnGetOaidListener {
    void onGetOaid(String oaid);
}
