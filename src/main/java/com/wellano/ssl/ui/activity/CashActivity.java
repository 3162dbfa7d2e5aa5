/*
 * Drives a withdrawal screen: it shows the user's withdrawable balance, checks the typed amount,
 * and asks the server whether a payout account is bound before it submits a withdrawal. initView
 * reads the user id from the intent and builds both popups, so it must run before initListen,
 * which attaches a listener to bindUserPopup. Every server call builds its own Retrofit AppService
 * against the same base URL and runs asynchronously, and its callback updates the bound views.
 * Money is handled in cents: canCashMoney holds the server amount, typed input is scaled by 100
 * before comparing, and the displayed value is divided by 100. A failed check sets emptyType, and
 * the shared tip popup reads it to pick its message.
 */
package com.wellano.ssl.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.wellano.ssl.R;
import com.wellano.ssl.api.AppService;
import com.wellano.ssl.base.activity.BaseActivity;
import com.wellano.ssl.bean.AccountInfoBean;
import com.wellano.ssl.bean.AllBalanceBean;
import com.wellano.ssl.bean.BindUserBean;
import com.wellano.ssl.bean.CashBean;
import com.wellano.ssl.bean.SignRequestBody;
import com.wellano.ssl.config.CashierInputFilter;
import com.wellano.ssl.databinding.ActivityCashBinding;
import com.wellano.ssl.util.RandomUtils;
import com.wellano.ssl.util.ResponseUtils;
import com.wellano.ssl.util.StatusBarUtils;
import com.wellano.ssl.view.BindUserPopup;
import com.wellano.ssl.view.QQMsgPopup;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.bean.ConfigBean;
import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.req.ReqConfig;
import com.galrera.framework.request.RequestConfig;
import com.galrera.framework.util.EmptyUtils;

import java.text.DecimalFormat;
import java.util.concurrent.ThreadLocalRandom;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class CashActivity extends BaseActivity {
    private ActivityCashBinding binding;
    private int userId;
    /**
     * Selects the text shown by showTipPopup: 0 empty amount, 1 empty payee name, 2 empty account
     * number, 3 number rejected by isPhoneNumber, 4 amount that parses to zero.
     */
    private int emptyType;
    private boolean isBindPayUser;
    /**
     * Sent as the account type in both the bind request and the withdrawal request body.
     */
    private int cashType;
    private QQMsgPopup qqMsgPopup;
    private BindUserPopup bindUserPopup;
    /**
     * Withdrawable balance in cents, as last reported by getBalance. It stays 0 until that call
     * succeeds, so before then any positive amount fails the over-balance check in the withdraw
     * button handler.
     */
    private int canCashMoney;

    @Override
    protected void getBinding() {
        binding = (ActivityCashBinding) dataBinding;
    }

    @Override
    protected void initListen() {
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Checks the popup's fields in a fixed order: name, then number, then phone format. The
        // first failure shows the tip and stops, so only input that passes all three reaches
        // requestBindUser.
        bindUserPopup.setOnBindListen(new BindUserPopup.OnBindListen() {
            @Override
            public void bindUser(String accountName, String accountNo) {
                if (EmptyUtils.isEmpty(accountName)) {
                    showTipPopup();
                    emptyType = 1;
                    return;
                }
                if (EmptyUtils.isEmpty(accountNo)) {
                    showTipPopup();
                    emptyType = 2;
                    return;
                }
                // The account number has to look like a mobile number. For example, "13812345678"
                // passes and "12812345678" fails.
                if (!isPhoneNumber(accountNo)) {
                    showTipPopup();
                    emptyType = 3;
                    return;
                }
                requestBindUser(accountName, accountNo);
            }
        });
        binding.tvCashHistory.

                setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(CashActivity.this, CashHistory.class).putExtra("user_id", userId));
                    }
                });

        binding.btnTx.

                setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Order matters: the empty check runs first because parseDouble below
                        // would throw on an empty string.
                        if (EmptyUtils.isEmpty(binding.etMoney.getText().toString().trim())) {
                            showTipPopup();
                            emptyType = 0;
                            return;
                        }
                        // Input is turned into whole cents before it is compared with
                        // canCashMoney. "12.34" becomes 1234, and with canCashMoney at 1000 the
                        // balance row is hidden and the tip line turns red. Rounding absorbs float
                        // error: 0.29 * 100 is 28.999999999999996 and rounds to 29.
                        if (Math.round(Double.parseDouble(binding.etMoney.getText().toString()) * 100) > canCashMoney) {
                            binding.rlMoney.setVisibility(View.GONE);
                            binding.tvCurrentMoneyTip.setText("输入金额超过可提现余额");
                            binding.tvCurrentMoneyTip.setTextColor(Color.RED);
                            return;
                        }
                        // Runs after the balance check, so "0" or "0.00" reaches here and shows
                        // tip code 4 instead of going on to the server.
                        if (Double.parseDouble(binding.etMoney.getText().toString()) == 0) {
                            showTipPopup();
                            emptyType = 4;
                            return;
                        }
                        // Restores the balance row and the grey tip text in case an earlier
                        // over-balance attempt changed them.
                        binding.rlMoney.setVisibility(View.VISIBLE);
                        binding.tvCurrentMoneyTip.setText("当前余额");
                        binding.tvCurrentMoneyTip.setTextColor(Color.parseColor("#9FA8B7"));

                        //日志拦截器
                        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor()
                                .setLevel(HttpLoggingInterceptor.Level.BASIC);
                        // 定制OkHttp
                        OkHttpClient.Builder httpClientBuilder = new OkHttpClient
                                .Builder()
                                .addInterceptor(httpLoggingInterceptor);

                        AppService appService = new Retrofit.Builder()
                                .baseUrl("http://app.payout-api.example:8088/")
                                .addConverterFactory(GsonConverterFactory.create())
                                .client(httpClientBuilder.build())
                                .build().create(AppService.class);
                        // This lookup only decides whether a payout account is bound. goCashMoney
                        // fetches the same info again to get the account details.
                        appService.getAccountInfo(String.valueOf(userId)).enqueue(new Callback<AccountInfoBean>() {
                            @Override
                            public void onResponse(Call<AccountInfoBean> call, Response<AccountInfoBean> response) {
                                AccountInfoBean accountInfoBean = response.body();
                                if (accountInfoBean != null) {
                                    // Code 0 with total above 0 means at least one bound account,
                                    // so the withdrawal goes ahead. Code 0 with total 0 opens the
                                    // bind popup. Any other code does nothing.
                                    if (accountInfoBean.getCode() == 0 && accountInfoBean.getTotal() > 0) {
                                        goCashMoney();
                                    } else if (accountInfoBean.getCode() == 0) {
                                        new XPopup.Builder(CashActivity.this).asCustom(bindUserPopup).show();
                                    }
                                }
                            }

                            // A failed lookup is handled like "no account bound", so the user is
                            // offered the bind popup.
                            @Override
                            public void onFailure(Call<AccountInfoBean> call, Throwable t) {
                                // 显示绑定账户弹窗
                                new XPopup.Builder(CashActivity.this).asCustom(bindUserPopup).show();
                                t.printStackTrace();
                                Log.d(TAG, "onFailure: ===" + t.getMessage());
                            }
                        });
                    }

                });
    }

    /**
     * Binds a payout account by sending the popup's name and number with amount 0. On code 0 it
     * closes the bind popup and then shows a success toast; a non-zero code gives no feedback; a
     * transport failure shows a retry toast.
     */
    private void requestBindUser(String accountName, String accountNo) {
        String nonceStr = new RandomUtils(15, ThreadLocalRandom.current()).getString();
        // The sign string joins the app id, name, number, amount, current time and nonce. The
        // double literal 0.00 is written as "0.0" when concatenated, and the timestamp goes only
        // into the sign, not into any body field.
        String str = "YOUR_APP_ID" + accountName + accountNo + 0.00 + System.currentTimeMillis() + nonceStr;

        //日志拦截器
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor()
                .setLevel(HttpLoggingInterceptor.Level.BASIC);
        // 定制OkHttp
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient
                .Builder()
                .addInterceptor(httpLoggingInterceptor);
        AppService appService = new Retrofit.Builder()
                .baseUrl("http://app.payout-api.example:8088/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClientBuilder.build())
                .build().create(AppService.class);

        SignRequestBody signRequestBody = new SignRequestBody();
        signRequestBody.setAccType(cashType);
        signRequestBody.setAcctName(accountName);
        signRequestBody.setAcctNo(accountNo);
        signRequestBody.setAmount(0.00);
        signRequestBody.setNonceStr(nonceStr);
        signRequestBody.setSign(str);
        signRequestBody.setUserId(userId);
        appService.bindUser(signRequestBody).enqueue(new Callback<BindUserBean>() {
            @Override
            public void onResponse(Call<BindUserBean> call, Response<BindUserBean> response) {
                BindUserBean bindUserBean = response.body();
                if (bindUserBean != null) {
                    if (bindUserBean.getCode() == 0) {
                        // The toast runs in the dismiss callback, so it appears only after the
                        // popup has closed.
                        bindUserPopup.dismissWith(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(CashActivity.this, "绑定成功", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(Call<BindUserBean> call, Throwable t) {
                Toast.makeText(CashActivity.this, "绑定失败,请稍后重试", Toast.LENGTH_SHORT).show();

            }
        });

    }

    /*
     * 判断是否是手机号码
     */
    private boolean isPhoneNumber(String s) {
        // Accepts exactly 11 digits whose first two are 13 to 19, anchored at both ends, so spaces
        // or a country prefix fail.
        String regex = "^(13|14|15|16|17|18|19)\\d{9}$";
        return Pattern.compile(regex).matcher(s).matches();
    }

    /**
     * Shows qqMsgPopup without a shadow, centred horizontally and offset 200 down; it closes
     * itself about 1.5 s after it appears.
     */
    private void showTipPopup() {
        new XPopup.Builder(this)
                .setPopupCallback(new XPopupCallback() {

                    @Override
                    public void onCreated() {
                    }

                    @Override
                    public void beforeShow() {
                        // The message is chosen when the popup is about to show, from whatever
                        // emptyType holds at that moment. Callers set emptyType right after
                        // calling showTipPopup and rely on this later read. A value outside 0–4
                        // leaves the previous content.
                        switch (emptyType) {
                            case 0:
                                qqMsgPopup.setShowContent("金额不能为空!");
                                break;
                            case 1:
                                qqMsgPopup.setShowContent("收款人不能为空!");
                                break;
                            case 2:
                                qqMsgPopup.setShowContent("收款账号不能为空!");
                                break;
                            case 3:
                                qqMsgPopup.setShowContent("请填入正确的手机号!");
                                break;
                            case 4:
                                qqMsgPopup.setShowContent("请填入有效的金额!");
                                break;
                        }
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

    private void goCashMoney() {
        // Disables the button and swaps its text for the spinner so a second tap cannot submit
        // twice while requests are in flight. Every exit path below hides the spinner and sets a
        // result text.
        binding.btnTx.setClickable(false);
        binding.btnTx.setText("");
        binding.skBtn.setVisibility(View.VISIBLE);
        //日志拦截器
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor()
                .setLevel(HttpLoggingInterceptor.Level.BASIC);
        // 定制OkHttp
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient
                .Builder()
                .addInterceptor(httpLoggingInterceptor);

        AppService appService = new Retrofit.Builder()
                .baseUrl("http://app.payout-api.example:8088/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClientBuilder.build())
                .build().create(AppService.class);
        appService.getAccountInfo(String.valueOf(userId)).enqueue(new Callback<AccountInfoBean>() {
            @Override
            public void onResponse(Call<AccountInfoBean> call, Response<AccountInfoBean> response) {
                AccountInfoBean accountInfoBean = response.body();
                // Uses the first bound account. Any other accounts are ignored.
                if (accountInfoBean != null && accountInfoBean.getRows().size() > 0) {
                    String acctName = accountInfoBean.getRows().get(0).getAcctName();
                    String acctNo = accountInfoBean.getRows().get(0).getAcctNo();
                    String nonceStr = new RandomUtils(15, ThreadLocalRandom.current()).getString();
                    // 金额取整到分, 签名与请求体用同一金额
                    double amount = Math.round(Double.parseDouble(binding.etMoney.getText().toString()) * 100);
                    String str = "YOUR_APP_ID" + acctName + acctNo + amount + System.currentTimeMillis() + nonceStr;

                    //toCash
                    SignRequestBody signRequestBody = new SignRequestBody();
                    signRequestBody.setAccType(cashType);
                    signRequestBody.setAcctName(acctName);
                    signRequestBody.setAcctNo(acctNo);
                    signRequestBody.setAmount(amount);
                    signRequestBody.setNonceStr(nonceStr);
                    signRequestBody.setSign(str);
                    signRequestBody.setUserId(userId);
                    // On code 0 the result is shown after an 800 ms delay, and the balance is then
                    // reloaded so canCashMoney reflects the withdrawal.
                    appService.toCash(signRequestBody).enqueue(new Callback<CashBean>() {
                        @Override
                        public void onResponse(Call<CashBean> call, Response<CashBean> response) {
                            CashBean cashBean = response.body();
                            if (cashBean != null) {
                                if (cashBean.getCode() == 0) {
                                    new Handler().postDelayed(() -> {
                                        binding.skBtn.setVisibility(View.GONE);
                                        binding.btnTx.setText("申请成功");
                                        appService.getBalance(String.valueOf(userId)).enqueue(new Callback<AllBalanceBean>() {
                                            @Override
                                            public void onResponse(Call<AllBalanceBean> call, Response<AllBalanceBean> response) {
                                                AllBalanceBean allBalanceBean = response.body();
                                                if (allBalanceBean != null) {
                                                    binding.pb.setVisibility(View.GONE);
                                                    DecimalFormat decimalFormat = new DecimalFormat("#####0.00");
                                                    // 可提现余额
                                                    canCashMoney = allBalanceBean.getData().getAmount();
                                                    String money = decimalFormat.format((double) allBalanceBean.getData().getAmount() / 100);
                                                    binding.tvBalanceMoney.setText(money + "元");
                                                    binding.btnTx.setClickable(true);

                                                }
                                            }

                                            @Override
                                            public void onFailure(Call<AllBalanceBean> call, Throwable t) {
                                                binding.pb.setVisibility(View.GONE);
                                                binding.tvBalanceMoney.setText("0元");
                                            }
                                        });
                                    }, 800);
                                    return;
                                }
                            }
                            // 被拒或无应答体: 同失败
                            onFailure(call, new IllegalStateException("申请失败"));
                        }

                        @Override
                        public void onFailure(Call<CashBean> call, Throwable t) {
                            // The 800 ms delay matches the success path, so the spinner shows for
                            // a similar time either way.
                            new Handler().postDelayed(() -> {
                                binding.skBtn.setVisibility(View.GONE);
                                binding.btnTx.setText("申请失败");
                                binding.btnTx.setClickable(true);
                            }, 800);
                        }
                    });
                } else {
                    // No bound account rows counts as a failure. The outer onFailure resets the
                    // button at once, without a delay.
                    onFailure(call, new IllegalStateException("未查到收款账户"));
                }
            }

            @Override
            public void onFailure(Call<AccountInfoBean> call, Throwable t) {
                binding.skBtn.setVisibility(View.GONE);
                binding.btnTx.setText("申请失败");
                binding.btnTx.setClickable(true);
            }
        });

    }

    /**
     * Fetches remote config entries for keyword and puts the first entry's remark into
     * tvCashZhushi. Request errors are ignored and any exception is swallowed, so the note simply
     * stays unset.
     */
    private void getContactInfo(String keyword) {
        try {
            ReqConfig reqConfig = new ReqConfig();
            reqConfig.setAppId("YOUR_APP_ID");
            // The channel number comes from stored preferences "app_channel_no", with a fixed
            // default when nothing is stored.
            reqConfig.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "huawei"));
            reqConfig.setAppCode("1.0.1");
            reqConfig.setKeyword(keyword);
            RequestConfig.getData(reqConfig, new StringCallback() {

                @Override
                public void onError(okhttp3.Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(String response, int id) {
                    // The raw response is unwrapped before the success check and the Gson parse.
                    String realResponse = ResponseBaseUtils.getRealResponse(response);

                    if (ResponseUtils.isSuccess(realResponse)) {
                        //1.创建Gson对象
                        Gson gson = new Gson();
                        //2.json to bean

                        ConfigBean configBean = gson.fromJson(realResponse, ConfigBean.class);
                        if (configBean != null && configBean.getData() != null) {
                            if (configBean.getData().size() > 0) {
                                // Only the first config entry is used; an empty data list leaves
                                // the note unchanged.
                                binding.tvCashZhushi.setText(configBean.getData().get(0).getRemark());
                            }
                        }

                    }

                }
            });
        } catch (Exception e) {

        }

    }

    @Override
    protected void initData() {
        // The note request and the balance request run independently, and either may finish first.
        getContactInfo("app.cash.notes");
        //日志拦截器
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor()
                .setLevel(HttpLoggingInterceptor.Level.BASIC);
        // 定制OkHttp
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient
                .Builder()
                .addInterceptor(httpLoggingInterceptor);

        AppService appService = new Retrofit.Builder()
                .baseUrl("http://app.payout-api.example:8088/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(httpClientBuilder.build())
                .build().create(AppService.class);
        // -1 is the default from initView when the intent carried no user_id. In that case no
        // balance request is made and the progress bar stays visible.
        if (userId != -1) {
            appService.getBalance(String.valueOf(userId)).enqueue(new Callback<AllBalanceBean>() {
                @Override
                public void onResponse(Call<AllBalanceBean> call, Response<AllBalanceBean> response) {
                    AllBalanceBean allBalanceBean = response.body();
                    // A non-zero code leaves the progress bar and balance text as they were, and
                    // canCashMoney stays 0.
                    if (allBalanceBean != null && allBalanceBean.getCode() == 0) {
                        binding.pb.setVisibility(View.GONE);
                        DecimalFormat decimalFormat = new DecimalFormat("#####0.00");
                        //  填入实际可提现余额
                        canCashMoney = allBalanceBean.getData().getAmount();
                        // Cents are shown as yuan with two decimals: 12345 becomes "123.45元", 5
                        // becomes "0.05元".
                        String money = decimalFormat.format((double) allBalanceBean.getData().getAmount() / 100);
                        binding.tvBalanceMoney.setText(money + "元");
                    }
                }

                @Override
                public void onFailure(Call<AllBalanceBean> call, Throwable t) {
                    binding.pb.setVisibility(View.GONE);
                    binding.tvBalanceMoney.setText("0元");

                }
            });
        }
    }

    @Override
    protected void initView() {
        // The amount field's filter is set before any input is possible.
        InputFilter[] filters = {new CashierInputFilter()};
        binding.etMoney.setFilters(filters);
        // userId must be set here, before initData uses it for the balance request.
        userId = getIntent().getIntExtra("user_id", -1);
        binding.ivTxToZfb.setSelected(true);

        qqMsgPopup = new QQMsgPopup(CashActivity.this);
        // Both popups are created once and reused on every show. bindUserPopup must exist before
        // initListen registers its listener.
        bindUserPopup = new BindUserPopup(CashActivity.this);
    }

    @Override
    protected void initStatusBarHeight() {
        binding.statusBar.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cash;
    }
}
