/*
 * Runs a hub screen with six rows, each opening its own activity. initView reads the "user_id"
 * extra (default -1) and the "inCode" extra, and the click handlers pass them on: the user id goes
 * to the first four screens, and the invite code goes to SixActivity only when it is present.
 * Results for request code 2457 can replace the stored user token.
 */
package com.wellano.ssl.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.StringUtils;
import com.wellano.ssl.R;
import com.wellano.ssl.base.activity.BaseActivity;
import com.wellano.ssl.databinding.ActivityTaskBinding;
import com.wellano.ssl.util.ResponseUtils;
import com.wellano.ssl.util.StatusBarUtils;
import com.wellano.ssl.view.BindPhonePopup;
import com.wellano.ssl.view.NotificationPopup;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;

import me.leefeng.promptlibrary.PromptDialog;

public class TaskActivity extends BaseActivity {

    private ActivityTaskBinding binding;
    private LoadingDialog loadingDialog;
    /**
     * -1 when the extra is missing, and that value is passed on unchanged.
     */
    private int userId;
    private BindPhonePopup phonePopup;
    private String userName;
    private NotificationPopup notificationPopup;
    private PromptDialog promptDialog;
    private boolean isBind;
    /**
     * Stays null unless the launching intent supplied "inCode".
     */
    private String inCode = null;

    @Override
    protected void getBinding() {
        binding = (ActivityTaskBinding) dataBinding;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListen() {
        binding.rlOne.setOnClickListener(v -> {
            startActivity(new Intent(this, OneActivity.class)
                    .putExtra("user_id", userId));
        });

        binding.rlTwo.setOnClickListener(v -> {
            startActivity(new Intent(this, TwoActivity.class)
                    .putExtra("user_id", userId));
        });

        binding.rlThree.setOnClickListener(v -> {
            startActivity(new Intent(this, ThreeActivity.class)
                    .putExtra("user_id", userId));
        });

        binding.rlFour.setOnClickListener(v -> {
            startActivity(new Intent(this, FourActivity.class)
                    .putExtra("user_id", userId));
        });

        binding.rlFive.setOnClickListener(v -> {
            // This screen receives no extras.
            startActivity(new Intent(this, FIveActivity.class));
        });

        binding.rlSix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without the extra, SixActivity reads null and shows its error text instead of a
                // code.
                if (inCode != null) {
                    startActivity(new Intent(TaskActivity.this, SixActivity.class)
                            .putExtra("inCode", inCode));
                } else {
                    startActivity(new Intent(TaskActivity.this, SixActivity.class));
                }
            }
        });

    }

    @Override
    protected void initView() {
        notificationPopup = new NotificationPopup(this);
        promptDialog = new PromptDialog(this);
        // Sets an 800 ms animation duration for prompt messages.
        promptDialog.setViewAnimDuration(800L);
        userId = getIntent().getIntExtra("user_id", -1);
        inCode = getIntent().getStringExtra("inCode");
    }

    @Override
    protected void initStatusBarHeight() {
        int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        ViewGroup.LayoutParams layoutParams = binding.statusBarTask.getLayoutParams();
        // Sizes the placeholder view to the status bar height.
        layoutParams.height = statusBarHeight;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only request 2457 with non-null data. A non-empty "resultKey" extra replaces the
        // stored token, while an empty or missing value leaves it unchanged.
        if (requestCode == 2457 && data != null) {
            try {
                String result = data.getStringExtra("resultKey");
                if (!StringUtils.isEmpty(result)) {
                    ResponseUtils.setUserToken(result);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_task;
    }


}
