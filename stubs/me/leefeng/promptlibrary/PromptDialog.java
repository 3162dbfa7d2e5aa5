// Stand-in for promptlibrary's me.leefeng.promptlibrary.PromptDialog (not served): errors and successes are Toasts,
// loading is a plain platform dialog with the message until dismiss() or the next prompt.
package me.leefeng.promptlibrary;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class PromptDialog {
    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AlertDialog loading;

    public PromptDialog(Activity activity) {
        this.activity = activity;
    }

    /** The stand-in does not animate. */
    public void setViewAnimDuration(long duration) {
    }

    public void showError(String msg) {
        showToast(msg);
    }

    public void showSuccess(String msg) {
        showToast(msg);
    }

    public void showSuccessDelay(String msg, long delay) {
        handler.postDelayed(() -> showSuccess(msg), delay);
    }

    public void showLoading(String msg) {
        activity.runOnUiThread(() -> {
            if (loading == null) {
                loading = new AlertDialog.Builder(activity).setCancelable(false).create();
            }
            loading.setMessage(msg);
            loading.show();
        });
    }

    public void dismiss() {
        activity.runOnUiThread(() -> {
            if (loading != null) {
                loading.dismiss();
            }
        });
    }

    private void showToast(String msg) {
        activity.runOnUiThread(() -> {
            if (loading != null) {
                loading.dismiss();
            }
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
        });
    }
}
