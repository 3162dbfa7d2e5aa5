/*
 * Phone-number login screen built in code: one input and one button, laid out vertically. The
 * button validates the number and sends a login request through RequestLogin. On success it
 * returns RESULT_OK with the token under the key given in the resultKey extra, then finishes. On
 * failure it re-enables the button and shows a toast.
 */
package com.galrera.framework.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.req.ReqLoginBean;
import com.galrera.framework.bean.resp.RespLoginBean;
import com.galrera.framework.request.RequestLogin;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 手机号登录页：用手机号向后台登录，把拿到的 token 放在 extra "resultKey" 指定的键下返回。
 * 启动参数：myAppId（应用 id）、requestCode、resultKey。
 */
public class LoginBaseActivity extends Activity {
    private EditText etPhone;
    private Button btnLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // Converts 24 dp to pixels; at density 3.0 this is 72 px.
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);
        etPhone = new EditText(this);
        etPhone.setHint("请输入手机号");
        etPhone.setInputType(InputType.TYPE_CLASS_PHONE);
        btnLogin = new Button(this);
        btnLogin.setText("登录");
        btnLogin.setOnClickListener(v -> login());
        root.addView(etPhone, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(btnLogin, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    private void login() {
        // Trimmed so stray spaces around a pasted number do not fail validation.
        String phone = etPhone.getText().toString().trim();
        // Requires exactly 11 digits, a leading 1, and a second digit from 3 to 9. "13000000000"
        // passes, while "12000000000" and "1300000000" (10 digits) fail.
        if (!phone.matches("^1[3-9]\\d{9}$")) {
            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        ReqLoginBean bean = new ReqLoginBean();
        bean.setAppId(getIntent().getStringExtra("myAppId"));
        bean.setAccountType("0");
        bean.setLoginAccount(phone);
        // Disabled to block duplicate submissions while the request is in flight; every outcome
        // below enables it again.
        btnLogin.setEnabled(false);
        try {
            RequestLogin.login(bean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    btnLogin.setEnabled(true);
                    Toast.makeText(LoginBaseActivity.this, "登录失败,请稍后重试", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String response, int id) {
                    btnLogin.setEnabled(true);
                    String resp = ResponseBaseUtils.getRealResponse(response);
                    if (!ResponseBaseUtils.isSuccess(resp)) {
                        Toast.makeText(LoginBaseActivity.this, "登录失败,请稍后重试", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The token is the data field of the response; the calling screen reads it
                    // under its own resultKey.
                    String token = new Gson().fromJson(resp, RespLoginBean.class).getData();
                    setResult(RESULT_OK, new Intent().putExtra(getIntent().getStringExtra("resultKey"), token));
                    finish();
                }
            });
        } catch (Exception e) {
            // Catches exceptions thrown while the request is being built or sent, before any
            // callback runs.
            btnLogin.setEnabled(true);
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
