/*
 * Runs the profile tab. It shows the user's name, avatar and remaining membership days, and sends
 * taps to login, membership, settings, feedback, the agreement pages and an invite-task flow. The
 * invite flow has two steps that share fields. requestShowCode fetches the user's details and
 * server record, stores the names, phone, invite code and id, then either opens TaskActivity or
 * shows the code popup. checkCode validates the entered code, registers it with the stored details
 * and opens TaskActivity with the stored id and invite code. onResume refreshes the header and,
 * through a remote config switch, decides whether the task row is visible.
 */
package com.wellano.ssl.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.kongzue.dialog.v2.SelectDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.wellano.ssl.R;
import com.wellano.ssl.api.AppService;
import com.wellano.ssl.base.fragment.BaseFragment;
import com.wellano.ssl.bean.CheckCodeBean;
import com.wellano.ssl.bean.UserBean;
import com.wellano.ssl.databinding.FragmentMyBinding;
import com.wellano.ssl.ui.activity.IdeaActivity;
import com.wellano.ssl.ui.activity.SetUpActivity;
import com.wellano.ssl.ui.activity.TaskActivity;
import com.wellano.ssl.ui.activity.VipActivity;
import com.wellano.ssl.ui.activity.WebActivity;
import com.wellano.ssl.util.LoginUtil;
import com.wellano.ssl.util.ResponseUtils;
import com.wellano.ssl.view.QQMsgPopup;
import com.wellano.ssl.view.YaoqingmaPopup;
import com.xiasuhuei321.loadingdialog.view.LoadingDialog;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.bean.ConfigBean;
import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.req.ReqConfig;
import com.galrera.framework.bean.resp.RespUserInfoBean;
import com.galrera.framework.component.EvaluateDialogUtil;
import com.galrera.framework.request.RequestConfig;
import com.galrera.framework.util.EmptyUtils;

import java.util.Objects;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MyFragment extends BaseFragment {

    /**
     * Cast from the base class's dataBinding in initBinding; every view read and write in this
     * class goes through it, so it must be set before initView, initData or any listener touches a
     * view.
     */
    private FragmentMyBinding binding;
    /**
     * Built in initView and reused by showTipPopup every time an empty code is submitted.
     */
    private QQMsgPopup qqMsgPopup;
    /**
     * Built in initDialog; initListen attaches its input callback, so it must exist before
     * initListen runs. requestShowCode shows it and checkCode dismisses it after a successful
     * check.
     */
    private YaoqingmaPopup yaoqingmaPopup;
    private PromptDialog promptDialog;

    /**
     * These three are filled by requestShowCode and later sent by checkCode; checkCode sends
     * whatever they hold, which is null if requestShowCode never succeeded.
     */
    private String userName;
    private String loginName;
    private String phonenumber;

    /**
     * Set from the server record in requestShowCode and passed as extras to TaskActivity by both
     * flows; userId stays 0 until the first successful record arrives.
     */
    private String inCode;
    private int userId;


    /**
     * Shown by checkCode and ended by loadSuccess or loadFailed; initDialog turns off its success
     * and failure animations and blocks the back key while it is up.
     */
    private LoadingDialog loadingDialog;

    private static final String TAG = "aaa";

    @Override
    protected void initBinding() {
        binding = (FragmentMyBinding) this.dataBinding;
    }

    @Override
    protected void initListen() {
        // Validation only starts for a non-empty code; an empty one shows a short tip and makes no
        // request.
        yaoqingmaPopup.setOnCodeInputListen(new YaoqingmaPopup.OnCodeInputListen() {
            @Override
            public void inputCode(String code) {
                if (EmptyUtils.isEmpty(code)) {
                    //活动码不能为空
                    showTipPopup();
                } else {
                    checkCode(code);
                }
            }
        });
        // The row's visibility is set by getTaskSwitch, so this flow can only start when that
        // switch allowed it.
        binding.rlTask.setOnClickListener(v -> {
            //邀请好友
            requestShowCode();
        });

        // On success the header is repainted from the returned user; on error the message is
        // toasted unless the fragment is no longer attached.
        binding.ivUserHeard.setOnClickListener(v -> {
            LoginUtil.toLogin(getActivity(), MyFragment.this, promptDialog, new LoginUtil.DataInfoListener() {
                @Override
                public void success(RespUserInfoBean.UserInfo data) {
                    setViewInfo(data);
                }

                @Override
                public void error(String msg) {
                    if (!isAdded()) return;
                    Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
                }
            });
        });
        binding.tvUserName.setOnClickListener(v -> {
            LoginUtil.toLogin(getActivity(), MyFragment.this, promptDialog, new LoginUtil.DataInfoListener() {
                @Override
                public void success(RespUserInfoBean.UserInfo data) {
                    setViewInfo(data);
                }

                @Override
                public void error(String msg) {
                    if (!isAdded()) return;
                    Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
                }
            });
        });
        binding.rlGoVip.setOnClickListener(v -> {
            //开通会员
            startActivity(new Intent(getActivity(), VipActivity.class));
        });
        binding.rlIdea.setOnClickListener(v -> {
            evaluate();
        });
        binding.ivSetup.setOnClickListener(v -> {
            //设置
            startActivity(new Intent(getActivity(), SetUpActivity.class));
        });
        // The url extra is the configuration key string exactly as written, and the second extra
        // carries the page title.
        binding.rlXy.setOnClickListener(v -> {
            //用户协议
            startActivity(new Intent(getActivity(), WebActivity.class)
                    .putExtra("url", "app.protocol.url").putExtra("ysorxy", "用户协议"));
        });
        binding.rlYs.setOnClickListener(v -> {
            //隐私政策
            startActivity(new Intent(getActivity(), WebActivity.class)
                    .putExtra("url", "app.privacy.url").putExtra("ysorxy", "隐私政策"));
        });
    }

    /**
     * The message is set in beforeShow so it is in place before the popup appears, and onShow
     * schedules its own dismissal 1500 ms later. No shadow is drawn, and the popup is centred
     * horizontally and shifted down by 200.
     */
    private void showTipPopup() {
        new XPopup.Builder(requireActivity())
                .setPopupCallback(new XPopupCallback() {
                    @Override
                    public void onCreated() {
                    }

                    @Override
                    public void beforeShow() {
                        qqMsgPopup.setShowContent("活动码不能为空");
                    }

                    @Override
                    public void onShow() {
                        qqMsgPopup.delayDismiss(1500);
                    }

                    @Override
                    public void onDismiss() {
                    }

                    @Override
                    public boolean onBackPressed() {
                        return false;
                    }
                })
                .hasShadowBg(false)
                .isCenterHorizontal(true)
                .offsetY(200)
                .asCustom(qqMsgPopup)
                .show();
    }

    /**
     * Every call builds a new Retrofit client with basic HTTP logging. A check result with code 0
     * leads to a getUserId call with the stored login name, phone and user name plus the entered
     * code; code 0 there opens TaskActivity. Any null body, non-zero code or network failure ends
     * in loadFailed after a delay.
     */
    private void checkCode(String myCode) {
        loadingDialog.show();
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor()
                .setLevel(HttpLoggingInterceptor.Level.BASIC);
        OkHttpClient.Builder build = new OkHttpClient.Builder().addInterceptor(loggingInterceptor);
        AppService appService = new Retrofit.Builder()
                .baseUrl("http://api.example:8088/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(build.build())
                .build()
                .create(AppService.class);
        Call<CheckCodeBean> call = appService.checkCode(myCode);
        call.enqueue(new Callback<CheckCodeBean>() {
            @Override
            public void onResponse(Call<CheckCodeBean> call, Response<CheckCodeBean> response) {
                // Retrofit gives a null body for a non-2xx status, so an HTTP error takes the same
                // failure branch as a null payload.
                CheckCodeBean checkCodeBean = response.body();

                if (checkCodeBean != null) {
                    if (checkCodeBean.getCode() == 0) {
                        // The entered code goes with the details cached by requestShowCode; this
                        // response's data is not read, so TaskActivity later gets the userId and
                        // inCode stored earlier.
                        appService.getUserId(loginName, phonenumber, myCode, userName).enqueue(new Callback<UserBean>() {
                            @Override
                            public void onResponse(Call<UserBean> call, Response<UserBean> response) {
                                UserBean body = response.body();
                                if (body != null) {
                                    if (body.getCode() == 0) {

                                        // The Handler binds to the looper of the callback thread,
                                        // which Retrofit on Android makes the main thread. The
                                        // popup's dismissal starts one second after success, and
                                        // the launch waits inside dismissWith until that dismissal
                                        // completes.
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                yaoqingmaPopup.dismissWith(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // The success state is shown even when the fragment
                                                        // is detached; the isAdded check guards only
                                                        // requireActivity, which throws when the fragment
                                                        // has no activity.
                                                        loadingDialog.loadSuccess();
                                                        if (!isAdded()) return;
                                                        startActivity(new Intent(requireActivity(), TaskActivity.class)
                                                                .putExtra("user_id", userId)
                                                                .putExtra("inCode", inCode));
                                                    }
                                                });
                                            }
                                        }, 1000);

                                    } else {
                                        // This non-zero-code branch is the only one that also
                                        // calls close after loadFailed; the other failures call
                                        // loadFailed alone.
                                        new Handler().postDelayed(() -> {
                                            loadingDialog.loadFailed();
                                            loadingDialog.close();
                                        }, 1000);
                                    }
                                } else {
                                    new Handler().postDelayed(() -> loadingDialog.loadFailed(), 1000);
                                }
                            }

                            @Override
                            public void onFailure(Call<UserBean> call, Throwable throwable) {
                                new Handler().postDelayed(() -> loadingDialog.loadFailed(), 1000);
                            }
                        });
                    } else {
                        //提交失败
                        new Handler().postDelayed(() -> loadingDialog.loadFailed(), 1000);
                    }
                } else {
                    new Handler().postDelayed(() -> loadingDialog.loadFailed(), 1000);
                }

            }

            @Override
            public void onFailure(Call<CheckCodeBean> call, Throwable throwable) {
                //提交失败
                new Handler().postDelayed(() -> loadingDialog.loadFailed(), 1200);
            }
        });
    }

    /**
     * Gets the logged-in user's details from LoginUtil and caches three of them for checkCode. It
     * then asks the server for the user record and stores its invite code and id. A missing
     * referral code opens the code popup; any other value goes straight to TaskActivity. A null
     * body or null data does nothing, and both failure paths show the same toast.
     */
    private void requestShowCode() {
        LoginUtil.getUserInfo(new LoginUtil.DataInfoListener() {
            @Override
            public void success(RespUserInfoBean.UserInfo data) {
                userName = data.getUserName();
                loginName = data.getLoginName();
                phonenumber = data.getPhonenumber();
                Log.d(TAG, "userName=======: " + userName);
                Log.d(TAG, "loginName=======: " + loginName);
                Log.d(TAG, "phonenumber=======: " + phonenumber);
                HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor()
                        .setLevel(HttpLoggingInterceptor.Level.BASIC);
                OkHttpClient.Builder build = new OkHttpClient.Builder().addInterceptor(loggingInterceptor);
                Retrofit retrofit = new Retrofit.Builder()
                        .baseUrl("http://api.example:8088/")
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(build.build())
                        .build();
                AppService appService = retrofit.create(AppService.class);
                // An empty code is sent here, while checkCode calls the same endpoint with the
                // code the user typed.
                Call<UserBean> userIdCall = appService.getUserId(loginName, phonenumber, "", userName);
                userIdCall.enqueue(new Callback<UserBean>() {
                    @Override
                    public void onResponse(Call<UserBean> call,
                                           Response<UserBean> response) {
                        // The check runs before the body is read because the fragment may have
                        // been detached while the request was in flight, and requireActivity below
                        // would throw.
                        if (!isAdded()) return;
                        UserBean body = response.body();
                        if (body != null) {
                            UserBean.DataDTO data = body.getData();
                            if (data != null) {


                                inCode = data.getInviteCode();
                                userId = data.getUserId();
                                String referralCode = data.getReferralCode();
                                Log.d(TAG, "请求userId======================: " + userId);
                                Log.d(TAG, "inCode======================: " + inCode);
                                Log.d(TAG, "ReferralCode======================: " + referralCode);
                                // The literal text "null" counts as no referral code, as do null
                                // and the empty string; any other non-empty value, even spaces,
                                // skips the popup.
                                if ("null".equals(referralCode) ||
                                        StringUtils.isEmpty(referralCode)) {
                                    //展示输入授权码Popup
                                    new XPopup.Builder(requireActivity())
                                            .asCustom(yaoqingmaPopup)
                                            .show();
                                } else {
                                    startActivity(new Intent(requireActivity(), TaskActivity.class)
                                            .putExtra("user_id", userId)
                                            .putExtra("inCode", inCode));
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<UserBean> call,
                                          Throwable throwable) {
                        if (!isAdded()) return;
                        Toast.makeText(requireActivity(), "服务器异常,请稍后重试",
                                Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void error(String msg) {
                if (!isAdded()) return;
                Toast.makeText(requireActivity(), "服务器异常,请稍后重试",
                        Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    protected void initStatuBarHeight() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

    /**
     * Each contact row is filled by its own config request, so one row can be filled while the
     * other stays blank.
     */
    @Override
    protected void initData() {
        //初始化联系我们
        getContactInfo("app.contact.qq.url", binding.tvQq);

        getContactInfo("app.contact.url", binding.tvEmail);

    }

    /**
     * Builds a ReqConfig from the app id, the stored channel number (or a fixed default), the app
     * code and the given key. The response is unwrapped and checked for success, and the first
     * entry's configValue becomes the view's text. An error, a failed check or an empty list
     * leaves the text as it was, and exceptions raised while sending are swallowed.
     */
    private void getContactInfo(String key, TextView view) {
        // The callback captures this view, so a null one is rejected before any request is sent.
        if (view == null) return;
        try {
            ReqConfig reqConfig = new ReqConfig();
            reqConfig.setAppId("YOUR_APP_ID");
            reqConfig.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "huawei"));
            reqConfig.setAppCode("1.0.1");
            reqConfig.setKeyword(key);
            RequestConfig.getData(reqConfig, new StringCallback() {
                @Override
                public void onError(okhttp3.Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(String response, int id) {
                    String data = ResponseBaseUtils.getRealResponse(response);
                    if (ResponseUtils.isSuccess(data)) {
                        ConfigBean configBean = new Gson().fromJson(data, ConfigBean.class);
                        if (configBean != null && configBean.getData() != null && configBean.getData().size() > 0) {
                            String configValue = configBean.getData().get(0).getConfigValue();
                            view.setText(configValue);
                        }
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * initDialog runs first, so the prompt dialog, code popup and loading dialog exist before
     * qqMsgPopup and before any listener can use them.
     */
    @Override
    protected void initView() {
        initDialog();
        qqMsgPopup = new QQMsgPopup(requireActivity());
    }

    /**
     * The first button opens the rating dialog and the second opens IdeaActivity; the dialog can
     * be cancelled without choosing either.
     */
    private void evaluate() {
        SelectDialog.show(getActivity(), "温馨提示", "动动手给应用打个分吧！", "立即评价", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                EvaluateDialogUtil.showEvaluateDialog(requireActivity(), null);
            }

        }, "我要吐槽", (dialog, which) -> startActivity(new Intent(getActivity(), IdeaActivity.class))).setCanCancel(true);
    }

    /**
     * requireNonNull throws at once if there is no host activity, rather than building the
     * PromptDialog with a null context.
     */
    private void initDialog() {
        // This is the dialog handed to LoginUtil.toLogin from the avatar and name taps.
        promptDialog = new PromptDialog(Objects.requireNonNull(getActivity()));
        promptDialog.setViewAnimDuration(800);

        yaoqingmaPopup = new YaoqingmaPopup(requireActivity());

        loadingDialog = new LoadingDialog(requireActivity());
        loadingDialog.setLoadingText("校验中");
        loadingDialog.setSuccessText("校验成功");
        loadingDialog.setFailedText("校验失败");
        loadingDialog.setInterceptBack(true);
        loadingDialog.setLoadSpeed(LoadingDialog.Speed.SPEED_ONE);
        loadingDialog.closeSuccessAnim();
        loadingDialog.closeFailedAnim();

    }

    /**
     * Called from async login and user-info callbacks, so it exits if the fragment is detached. An
     * empty avatar URL loads the bundled default image. For a member, the remaining days from
     * ResponseUtils go into the text, e.g. 30 gives "你的会员还剩30天"; for anyone else the text is
     * cleared.
     */
    private void setViewInfo(RespUserInfoBean.UserInfo data) {
        if (!isAdded()) return;

        binding.tvUserName.setText(data.getUserName());
        if (!StringUtils.isEmpty(data.getAvatar())) {
            Glide.with(requireActivity())
                    .load(data.getAvatar())
                    .fitCenter()
                    .into(binding.ivUserHeard);
        } else {
            Glide.with(requireActivity())
                    .load(R.mipmap.default_avatar)
                    .fitCenter()
                    .into(binding.ivUserHeard);
        }

        // 设置用户到期时间
        if (ResponseUtils.isVipUser()) {
            long diffDateTime = ResponseUtils.getExpiresDateDays();
            binding.tvShengTime.setText("你的会员还剩" + diffDateTime + "天");
        } else {
            binding.tvShengTime.setText("");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with request code 2457 that carry data are handled; all others are left to
        // the superclass call above.
        if (requestCode == 2457 && data != null) {
            try {
                final String token = data.getStringExtra("resultKey");
                // The token is stored before the user-info request is made, and an empty or
                // missing token leaves both untouched.
                if (!StringUtils.isEmpty(token)) {
                    ResponseUtils.setUserToken(token);
                    LoginUtil.getUserInfo(new LoginUtil.DataInfoListener() {
                        @Override
                        public void success(RespUserInfoBean.UserInfo data) {
                            setViewInfo(data);
                        }

                        @Override
                        public void error(String msg) {
                            if (!isAdded()) return;
                            Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
                        }
                    });
                }

            } catch (Exception ex) {
                // Any exception while reading the result or starting the request is only printed,
                // so the header simply stays as it was.
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // When logged out, only the name and avatar are reset; tvShengTime keeps whatever text
        // setViewInfo last wrote.
        if (!ResponseUtils.isLogin()) {
            binding.tvUserName.setText("登录/注册");
            Glide.with(requireActivity())
                    .load(R.mipmap.default_avatar)
                    .fitCenter()
                    .into(binding.ivUserHeard);
        } else {
            LoginUtil.getUserInfo(new LoginUtil.DataInfoListener() {
                @Override
                public void success(RespUserInfoBean.UserInfo data) {
                    setViewInfo(data);
                }

                @Override
                public void error(String msg) {
                    if (!isAdded()) return;
                    Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
                }
            });
        }
        // The task switch is fetched again on every resume, so the row can change as login state
        // or configuration changes.
        getTaskSwitch("app.market.swith");
    }

    /**
     * The row is shown only when the first config value equals "0" and the user is logged in at
     * the moment the response arrives. Any other value hides it. Errors, a failed check or empty
     * data leave visibility unchanged, and exceptions raised while sending are swallowed.
     */
    private void getTaskSwitch(String key) {
        try {
            ReqConfig reqConfig = new ReqConfig();
            reqConfig.setAppId("YOUR_APP_ID");
            reqConfig.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "huawei"));
            reqConfig.setAppCode("1.0.1");
            reqConfig.setKeyword(key);
            RequestConfig.getData(reqConfig, new StringCallback() {
                @Override
                public void onError(okhttp3.Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(String response, int id) {
                    String data = ResponseBaseUtils.getRealResponse(response);
                    if (ResponseUtils.isSuccess(data)) {
                        ConfigBean configBean = new Gson().fromJson(data, ConfigBean.class);
                        if (configBean != null && configBean.getData() != null && configBean.getData().size() > 0) {
                            String value = configBean.getData().get(0).getConfigValue();
                            if (StringUtils.equalsIgnoreCase(value, "0")) {
                                if (ResponseUtils.isLogin()) {
                                    binding.rlTask.setVisibility(View.VISIBLE);
                                } else {
                                    binding.rlTask.setVisibility(View.GONE);
                                }

                            } else {
                                binding.rlTask.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
        }
    }
}
