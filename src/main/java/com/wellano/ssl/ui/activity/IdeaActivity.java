/*
 * Collects a feedback message and a contact phone number, checks them, and posts them through
 * RequsetFeedBack while a LoadingDialog shows progress. Unsent drafts live in the private "cache"
 * SharedPreferences under "idea" and "phone". initView reloads them, and leaving with non-empty
 * feedback asks whether to save them through saveData or discard them by clearing the file. A
 * successful submit empties both fields and, two seconds later, opens CommitHistoryActivity and
 * clears the cache. The loadingDialog field is assigned in the confirm handler just before
 * commit(), and commit's callbacks rely on that order.
 */
package com.wellano.ssl.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.kongzue.dialog.v2.SelectDialog;
import com.wellano.ssl.R;
import com.wellano.ssl.base.activity.BaseActivity;
import com.wellano.ssl.databinding.ActivityIdeaBinding;
import com.wellano.ssl.util.DeviceUuidFactory;
import com.wellano.ssl.util.ResponseUtils;
import com.wellano.ssl.util.StatusBarUtils;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.req.ReqFeedBack;
import com.galrera.framework.request.RequsetFeedBack;
import com.galrera.framework.util.EmptyUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;

public class IdeaActivity extends BaseActivity {

    private ActivityIdeaBinding binding;
    /**
     * A new instance is built each time the user confirms a submit. commit() and its callbacks
     * read this field, so it must be assigned before commit() is called.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected void getBinding() {
        // Casts the inherited binding to this screen's type. The cast holds because getLayoutId
        // returns activity_idea.
        binding = (ActivityIdeaBinding) dataBinding;
    }

    @Override
    protected void initListen() {
        binding.ivIdeaBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Text that is only whitespace counts as empty, so the screen closes without
                // asking. The contact field plays no part in this decision.
                if (binding.etIdea.getText().toString().trim().isEmpty()) {
                    finish();
                } else {
                    SelectDialog.show(IdeaActivity.this,
                            "温馨提示", "是否保存后再退出？",
                            "确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Saves the trimmed text while the views still hold it, then
                                    // closes the screen.
                                    saveData();
                                    finish();
                                }
                            }, "取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    binding.etIdea.setText("");
                                    binding.etContact.setText("");
                                    // clear() removes every key in the "cache" file, not only
                                    // "idea" and "phone", so nothing of the draft is restored next
                                    // time.
                                    getSharedPreferences("cache", Context.MODE_PRIVATE)
                                            .edit()
                                            .clear()
                                            .apply();
                                    finish();
                                }
                            });

                }

            }
        });

        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (binding.etIdea.getText().toString().trim().isEmpty()) {
                    Toast.makeText(IdeaActivity.this, "请输入反馈信息", Toast.LENGTH_SHORT).show();
                    return;
                }

                // Only the contact is checked for emptiness after trimming. The pattern check
                // below uses the untrimmed text, so a number with leading or trailing spaces is
                // rejected.
                if (binding.etContact.getText().toString().trim().isEmpty()) {
                    Toast.makeText(IdeaActivity.this, "请输入您的联系方式", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (!isPhoneNumber(binding.etContact.getText().toString())) {
                    Toast.makeText(IdeaActivity.this, "请输入正确的手机格式", Toast.LENGTH_SHORT).show();
                    return;
                }

                SelectDialog.show(IdeaActivity.this,
                        "提示", "是否确认提交？",
                        "确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // The dialog is shown before commit() starts, so the request
                                // callbacks always find a showing dialog to mark as succeeded or
                                // failed.
                                loadingDialog = new LoadingDialog(IdeaActivity.this);
                                loadingDialog
                                        .setLoadingText("提交中")
                                        .setSuccessText("提交成功")
                                        .setFailedText("提交失败")
                                        .setInterceptBack(true)
                                        .setLoadSpeed(LoadingDialog.Speed.SPEED_TWO)
                                        .show();

                                commit();
                            }
                        }, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });


            }
        });

        binding.tvHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(IdeaActivity.this, CommitHistoryActivity.class));
            }
        });
    }

    private void commit() {
        try {

            ReqFeedBack reqFeedBack = new ReqFeedBack();
            reqFeedBack.setApp_id("shuashuale");
            reqFeedBack.setPhone_num(binding.etContact.getText().toString());
            reqFeedBack.setFeed_back(binding.etIdea.getText().toString());
            // Appending "" turns the UUID from DeviceUuidFactory into a String. A null UUID
            // becomes the text "null".
            reqFeedBack.setImei(DeviceUuidFactory.getInstance(this).getDeviceUuid() + "");
            reqFeedBack.setAppId("shuashuale");
            reqFeedBack.setToken(ResponseUtils.getUserToken());
            // The channel comes from the "app_channel_no" key in SPUtils, with a fixed default
            // when that key is absent.
            reqFeedBack.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "Umeng"));
            reqFeedBack.setAppCode("1.0.1");

            RequsetFeedBack.addData(reqFeedBack, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // On a transport error the dialog shows its failure state and closes. The
                    // fields keep their text, so the user can retry.
                    IdeaActivity.this.loadingDialog.loadFailed();
                    IdeaActivity.this.loadingDialog.close();
                    Log.e(TAG, "errr:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    // The raw body is unwrapped by ResponseBaseUtils. An empty result is treated
                    // as a failure, like a network error.
                    String realResponse = ResponseBaseUtils.getRealResponse(response);
                    Log.e(TAG, "resp : " + realResponse);
                    if (!EmptyUtils.isEmpty(realResponse)) {
                        JsonObject asJsonObject = new Gson().fromJson(realResponse, JsonObject.class);
                        // Only a "code" value of 0 counts as success. Any other value closes the
                        // dialog in its failure state.
                        if (asJsonObject.get("code").getAsInt() == 0) {
                            loadingDialog.loadSuccess();
                            binding.etContact.setText("");
                            binding.etIdea.setText("");
                            // The 2000 ms delay leaves the success state visible before the
                            // history screen opens. The cache is cleared only at that point, so a
                            // saved draft survives until a submit succeeds.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    startActivity(new Intent(IdeaActivity.this, CommitHistoryActivity.class));
                                    getSharedPreferences("cache", Context.MODE_PRIVATE)
                                            .edit()
                                            .clear()
                                            .apply();
                                }
                            },2000);

                        }else {
                            loadingDialog.loadFailed();
                            loadingDialog.close();
                        }
                    }else {
                        loadingDialog.loadFailed();
                        loadingDialog.close();
                    }
                }
            });
        } catch (Exception e) {
            loadingDialog.loadFailed();
            loadingDialog.close();
        }
    }

    /**
     * Accepts exactly 11 digits that begin with 13 to 19: two digits from the group, one more
     * digit, then eight. For example, "13812345678" matches, while "12345678901" fails on its
     * first two digits and "1381234567" fails with only ten digits.
     */
    private boolean isPhoneNumber(String phoneNumber) {
        Pattern p = Pattern.compile("^((13|14|15|16|17|18|19)[0-9]{1}\\d{8})$");
        Matcher m = p.matcher(phoneNumber);
        return m.matches();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        initHistoryData();
    }

    private void initHistoryData() {
        SharedPreferences sharedPreferences = getSharedPreferences("cache", Context.MODE_PRIVATE);
        // Restores a draft saved by saveData. A missing key falls back to an empty field.
        binding.etIdea.setText(sharedPreferences.getString("idea", ""));
        binding.etContact.setText(sharedPreferences.getString("phone", ""));
        binding.etIdea.requestFocus();
        // saveData stores trimmed text, so the trimmed length equals the full length and the
        // cursor lands at the end of the restored text.
        binding.etIdea.setSelection(binding.etIdea.getText().toString().trim().length());
    }

    @Override
    protected void initStatusBarHeight() {
        ViewGroup.LayoutParams layoutParams = binding.statusBarIdea.getLayoutParams();
        // Sizes the placeholder view to the system status bar height, so the content starts below
        // the bar.
        layoutParams.height = StatusBarUtils.getStatusBarHeight(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_idea;
    }

    @Override
    public void onBackPressed() {
        // Uses the same save-or-discard choice as the back icon in initListen. Empty feedback
        // falls through to the default back behaviour.
        if (binding.etIdea.getText().toString().trim().isEmpty()) {
            super.onBackPressed();
        } else {
            SelectDialog.show(IdeaActivity.this,
                    "温馨提示", "是否保存后再退出？",
                    "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            saveData();
                            finish();
                        }
                    }, "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            binding.etIdea.setText("");
                            binding.etContact.setText("");
                            getSharedPreferences("cache", Context.MODE_PRIVATE)
                                    .edit()
                                    .clear()
                                    .apply();
                            finish();
                        }
                    });
        }
    }

    private void saveData() {
        // apply() writes the values in the background. The trimmed strings are what
        // initHistoryData reads back.
        getSharedPreferences("cache", Context.MODE_PRIVATE)
                .edit()
                .putString("idea", binding.etIdea.getText().toString().trim())
                .putString("phone", binding.etContact.getText().toString().trim())
                .apply();
    }
}
