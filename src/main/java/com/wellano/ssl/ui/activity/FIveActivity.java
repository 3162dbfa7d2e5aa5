/*
 * Lets the user enter a name and mobile number and submits them to the backend over Retrofit. The
 * submit button validates the fields in order and only calls submitTask when every check passes.
 * The result is reported with a toast based on the HTTP status alone.
 */
package com.wellano.ssl.ui.activity;

import android.view.View;
import android.widget.Toast;

import com.wellano.ssl.R;
import com.wellano.ssl.api.AppService;
import com.wellano.ssl.base.activity.BaseActivity;
import com.wellano.ssl.databinding.ActivityPublishRenBinding;
import com.wellano.ssl.util.StatusBarUtils;
import com.galrera.framework.util.EmptyUtils;

import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class FIveActivity extends BaseActivity {
    private ActivityPublishRenBinding binding;

    @Override
    protected void getBinding() {
        binding = (ActivityPublishRenBinding) dataBinding;
    }

    @Override
    protected void initListen() {
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order, so only the first failing field gets a toast: empty name,
                // then empty phone, then bad phone format.
                if (EmptyUtils.isEmpty(binding.etName)) {
                    Toast.makeText(FIveActivity.this, "请输入您的称呼!", Toast.LENGTH_SHORT).show();
                } else if (EmptyUtils.isEmpty(binding.etPhone)) {
                    Toast.makeText(FIveActivity.this, "请输入您的手机号!", Toast.LENGTH_SHORT).show();
                } else if (!isPhoneNumber(binding.etPhone.getText().toString())) {
                    Toast.makeText(FIveActivity.this, "请输入正确的手机格式", Toast.LENGTH_SHORT).show();
                } else {
                    submitTask();
                }
            }
        });
    }

    /**
     * Accepts exactly 11 digits: a two-digit prefix from 13 to 19 followed by nine digits, with
     * anchors so nothing else may surround them. "13812345678" matches, "12812345678" fails on the
     * prefix, and "1381234567" fails for having only ten digits.
     */
    private boolean isPhoneNumber(String number) {
        String num = "^(13|14|15|16|17|18|19)\\d{9}$";
        return Pattern.compile(num).matcher(number).matches();

    }

    private void submitTask() {
        // Each submit builds a new OkHttp client and Retrofit instance; BASIC logging records only
        // the request and response lines.
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC);
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(httpLoggingInterceptor);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("http://api.backend.example:8088/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(builder.build())
                .build();
        AppService appService = retrofit.create(AppService.class);
        // The phone text fills the first and third parameters of publishTask and the name fills
        // the second; the text is read at the moment of submitting.
        Call<ResponseBody> call = appService.publishTask(binding.etPhone.getText().toString(), binding.etName.getText().toString(), binding.etPhone.getText().toString());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Success means an HTTP status in the 2xx range; the response body is never read.
                if (response.isSuccessful()) {
                    Toast.makeText(FIveActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(FIveActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    @Override
    protected void initStatusBarHeight() {
        binding.statusBar.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_ren;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }
}
