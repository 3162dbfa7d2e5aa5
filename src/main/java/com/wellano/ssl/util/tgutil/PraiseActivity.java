/*
 * Shows the page named by the intent's "url" extra in a WebView, filling in BaseActivity's hooks
 * for layout, binding, status-bar spacing, listeners and data.
 */
package com.wellano.ssl.util.tgutil;

import com.wellano.ssl.R;
import com.wellano.ssl.base.activity.BaseActivity;
import com.wellano.ssl.databinding.ActivityPraiseBinding;
import com.wellano.ssl.util.StatusBarUtils;

/**
 * 好评推广页：打开广告给出的地址（extra "url"）。
 */
public class PraiseActivity extends BaseActivity {
    private ActivityPraiseBinding binding;

    @Override
    protected void getBinding() {
        // Casts the base class's generic dataBinding to this layout's binding; every other hook
        // reads this field.
        binding = (ActivityPraiseBinding) dataBinding;
    }

    @Override
    protected void initStatusBarHeight() {
        // Makes the spacer view as tall as the system status bar, so the content starts below it.
        binding.statusBar.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(this);
    }

    @Override
    protected void initView() {
        binding.wb.getSettings().setJavaScriptEnabled(true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_praise;
    }

    @Override
    protected void initListen() {
        binding.ivBack.setOnClickListener(v -> finish());
    }

    @Override
    protected void initData() {
        // Loads whatever address the launching code passed; initView has already allowed the page
        // to run JavaScript.
        binding.wb.loadUrl(getIntent().getStringExtra("url"));
    }
}
