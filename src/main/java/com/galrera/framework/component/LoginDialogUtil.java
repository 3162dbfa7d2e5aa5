/*
 * Shows a list dialog of login options built from a type array and routes the tapped row to one of
 * three listener callbacks. Labels and dispatch are both derived from the same types array, so row
 * order always matches the caller's order.
 */
package com.galrera.framework.component;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * 登录方式选择框：按传入的顺序列出登录方式（"phone"、"qq"、"weixin"），选中后回调对应方法。
 */
public class LoginDialogUtil {

    public interface LoginListener {
        void loginFromWX();

        void loginFromQQ();

        void loginFromAccount();
    }

    public static void showLoginDialog(Activity activity, String[] types, LoginListener listener) {
        String[] names = new String[types.length];
        for (int i = 0; i < types.length; i++) {
            // Any type other than qq or weixin, including unknown or null entries, is labelled and
            // handled as phone login.
            names[i] = "qq".equals(types[i]) ? "QQ登录" : "weixin".equals(types[i]) ? "微信登录" : "手机号登录";
        }
        new AlertDialog.Builder(activity)
                .setTitle("选择登录方式")
                .setItems(names, (dialog, which) -> {
                    // Dismissed before the callback so a listener that starts another screen does
                    // not leave the dialog on top.
                    dialog.dismiss();
                    // which is the tapped row index, and it also indexes types because names was
                    // filled in the same order.
                    if ("qq".equals(types[which])) {
                        listener.loginFromQQ();
                    } else if ("weixin".equals(types[which])) {
                        listener.loginFromWX();
                    } else {
                        listener.loginFromAccount();
                    }
                })
                .show();
    }
}
