// Stand-in for LoadingDialog's com.xiasuhuei321.loadingdialog.view.LoadingDialog (not served): a plain platform
// dialog with a spinner and the loading text; loadSuccess/loadFailed close it and show their text as a Toast.
package com.xiasuhuei321.loadingdialog.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

public class LoadingDialog {
    /** How fast the real dialog animates; the stand-in does not animate. */
    public enum Speed {
        SPEED_ONE, SPEED_TWO
    }

    private final Context context;
    private final Dialog dialog;
    private final TextView loadingView;
    private String successText;
    private String failedText;

    public LoadingDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context);
        LinearLayout box = new LinearLayout(context);
        box.setGravity(Gravity.CENTER_VERTICAL);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        box.setPadding(padding, padding, padding, padding);
        box.addView(new ProgressBar(context));
        loadingView = new TextView(context);
        loadingView.setPadding(padding, 0, 0, 0);
        box.addView(loadingView);
        dialog.setContentView(box);
    }

    public LoadingDialog setLoadingText(String text) {
        loadingView.setText(text);
        return this;
    }

    public LoadingDialog setSuccessText(String text) {
        successText = text;
        return this;
    }

    public LoadingDialog setFailedText(String text) {
        failedText = text;
        return this;
    }

    /** True: back does not close the dialog. */
    public LoadingDialog setInterceptBack(boolean intercept) {
        dialog.setCancelable(!intercept);
        return this;
    }

    public LoadingDialog setLoadSpeed(Speed speed) {
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void loadSuccess() {
        finish(successText);
    }

    public void loadFailed() {
        finish(failedText);
    }

    public void close() {
        dialog.dismiss();
    }

    /** The real dialog's success animation; the stand-in has none. */
    public void closeSuccessAnim() {
    }

    /** The real dialog's failure animation; the stand-in has none. */
    public void closeFailedAnim() {
    }

    private void finish(String text) {
        dialog.dismiss();
        if (text != null) {
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }
}
