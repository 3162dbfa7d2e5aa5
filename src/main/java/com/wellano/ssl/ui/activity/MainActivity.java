/*
 * Hosts the four-tab main screen: a ViewPager2 filled by MainPager2Adapter and driven by a bottom
 * navigation bar. Swiping is off, so only the bar and setCurrentPager change pages. Two listeners
 * keep the bar and pager in step: picking an item moves the pager, and each page change reselects
 * the item and sets the background and status-bar text shade. initView applies dialog settings,
 * sets up the pager and bar, and starts an update check. initData reports device and login data
 * and may show a screen ad.
 */
package com.wellano.ssl.ui.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;
import com.gyf.immersionbar.ImmersionBar;
import com.kongzue.dialog.v2.DialogSettings;
import com.wellano.ssl.R;
import com.wellano.ssl.adapter.MainPager2Adapter;
import com.wellano.ssl.base.activity.BaseActivity;
import com.wellano.ssl.config.InitSwitchConfig;
import com.wellano.ssl.databinding.ActivityMainBinding;
import com.wellano.ssl.util.DeviceUtils;
import com.wellano.ssl.util.PlatFormAdUtil;
import com.wellano.ssl.util.ResponseUtils;
import com.wellano.ssl.util.StatusBarUtils;
import com.umeng.socialize.UMShareAPI;
import com.galrera.framework.bean.req.ReqVersion;
import com.galrera.framework.util.UpdateChecker;

public class MainActivity extends BaseActivity {

    private ActivityMainBinding binding;

    @Override
    protected void getBinding() {
        binding = (ActivityMainBinding) dataBinding;
    }

    @Override
    protected void initListen() {

        binding.bnv.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {

                // Maps the four menu ids to pages 0 to 3. Returning true lets the bar mark the
                // item as selected, and any other id leaves the pager where it is.
                switch (item.getItemId()) {
                    case R.id.item_home:
                        binding.pager.setCurrentItem(0);
                        break;
                    case R.id.item_find:
                        binding.pager.setCurrentItem(1);
                        break;
                    case R.id.item_three:
                        binding.pager.setCurrentItem(2);
                        break;
                    case R.id.item_my:
                        binding.pager.setCurrentItem(3);
                        break;
                }
                return true;
            }
        });

        binding.pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                // Runs for every page change, whether it comes from the bar or from
                // setCurrentPager, so the bar stays matched to the visible page.
                switch (position) {
                    case 0:
                        binding.bnv.setSelectedItemId(R.id.item_home);
                        binding.rlMain.setBackgroundResource(R.color.white);
                        setStatusBarBlackFontColor(true);
                        break;
                    case 1:
                        binding.bnv.setSelectedItemId(R.id.item_find);
                        binding.rlMain.setBackgroundResource(R.color.white);
                        setStatusBarBlackFontColor(true);
                        break;
                    case 2:
                        binding.bnv.setSelectedItemId(R.id.item_three);
                        // Page 2 alone gets a drawable background and light status-bar text. The
                        // other pages use white with dark text.
                        binding.rlMain.setBackgroundResource(R.drawable.guess_bg);
                        setStatusBarBlackFontColor(false);
                        break;
                    case 3:
                        setStatusBarBlackFontColor(true);
                        binding.bnv.setSelectedItemId(R.id.item_my);
                        binding.rlMain.setBackgroundResource(R.color.white);
                        break;
                }

            }
        });

    }

    @Override
    protected void initData() {
        backgroundStatistics();
        // The screen ad is requested only when the ad switch is on and the user is not a VIP.
        if (InitSwitchConfig.isOpenAdFlag() && !ResponseUtils.isVipUser()) {
            PlatFormAdUtil.getScreenAd(this, "", false);
        }
    }

    private void backgroundStatistics() {
        // Any exception is swallowed. Because the three calls share one try block, a failure in
        // one also skips the calls after it.
        runOnUiThread(() -> {
            try {
                DeviceUtils.addDevice(this);
                ResponseUtils.updateLogin();
                DeviceUtils.initOssConfig();
            } catch (Exception ignored) {
            }
        });
    }


    @Override
    protected void initView() {
        setDialogTheme();
        initPager2();
        setUpBnv();
        refreshApp();
    }

    /**
     * 底部导航栏设置
     */
    private void setUpBnv() {
        binding.bnv.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
    }

    private void refreshApp() {
        // 刷新版本号
        ReqVersion reqVersion = new ReqVersion();
        reqVersion.setAppId("shuashuale");
        // The channel uses the same SPUtils key and default as the feedback request, so both
        // requests report the same channel.
        reqVersion.setChannelNumber(SPUtils.getInstance().getString("app_channel_no","Umeng"));
        reqVersion.setAppCode("1.0.1");
        reqVersion.setPackageName("com.wellano.ssl");
        //执行版本监测升级
        UpdateChecker.getInstance(this, reqVersion).checkForUpdates();
    }

    /**
     * 弹窗主题设置
     */
    private void setDialogTheme() {
        // These are static fields of the dialog library. They affect every dialog it shows
        // afterwards, including the prompts on other screens.
        DialogSettings.use_blur = true;
        DialogSettings.style = 2;
        DialogSettings.tip_theme = 1;
        DialogSettings.dialog_theme = 0;
    }

    /**
     * ViewPager2初始化设置
     */
    private void initPager2() {
        binding.pager.setAdapter(new MainPager2Adapter(this));
        // A limit of 4 covers every page on either side, so all four pages stay alive once created
        // and keep their state when tabs change.
        binding.pager.setOffscreenPageLimit(4);
        // Swiping is turned off, so page changes come only from the bar or from setCurrentPager.
        binding.pager.setUserInputEnabled(false);
    }

    @Override
    protected void initStatusBarHeight() {
        ViewGroup.LayoutParams layoutParams = binding.statusBarMain.getLayoutParams();
        layoutParams.height = StatusBarUtils.getStatusBarHeight(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }
    /**
     * Time of the last back press that showed the exit hint. Starting at 0 means the first press
     * always shows the hint.
     */
    private long firstTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: a press at time t shows the hint. A second press at t+1500 is within 2000
            // ms and exits, while one at t+2500 shows the hint again and resets the time.
            if (System.currentTimeMillis() - firstTime > 2000) {
                Toast.makeText(this, "再按一次退出应用", Toast.LENGTH_SHORT).show();
                firstTime = System.currentTimeMillis();
            } else {
                // Ends the whole process instead of finishing the activity. Returning true below
                // stops the default back handling in both branches.
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to the share SDK so its login or share flows started from this
        // activity can finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 设置状态栏字体是否为深色
     *
     * @param isBlack 为 true 时使用深色字体
     */
    private void setStatusBarBlackFontColor(boolean isBlack) {
        // A status-bar alpha of 0 keeps the bar fully transparent, so the background chosen for
        // the page shows through.
        ImmersionBar.with(this)
                .statusBarAlpha(0)
                .statusBarDarkFont(isBlack)
                .init();
    }

    /**
     * Public so that pages can switch tabs. The page callback then updates the bar, background and
     * status-bar text to match.
     */
    public void setCurrentPager(int position) {
        binding.pager.setCurrentItem(position);
    }

}
