/*
 * Puts a given string on the system clipboard as plain text.
 */
package com.wellano.ssl.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * 复制文字到剪贴板
 */
public class CopyLinkTextHelper {
    private final Context context;

    private CopyLinkTextHelper(Context context) {
        // Keeps the application context so the helper never holds on to an Activity.
        this.context = context.getApplicationContext();
    }

    public static CopyLinkTextHelper getInstance(Context context) {
        return new CopyLinkTextHelper(context);
    }

    /**
     * Replaces the current primary clip; "text" is only the clip's label, not its content.
     */
    public void CopyText(String text) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        manager.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
