/*
 * Covers the start screen past the agreement, back handling on the main screen, release of a
 * destroyed main screen, the version check and the home banner. Each test sets server config or
 * version, or seeds preferences, before it builds an activity. It then pumps the looper with
 * AppHost until the asynchronous effect shows. The server outlives single tests, so resetServer
 * puts its values back after every test.
 */
package com.wellano.ssl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.wellano.ssl.ui.activity.MainActivity;
import com.wellano.ssl.ui.activity.SetUpActivity;
import com.wellano.ssl.ui.activity.StartActivity;
import com.wellano.ssl.ui.activity.WebActivity;
import com.wellano.ssl.util.tgutil.PraiseActivity;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.ref.WeakReference;

/**
 * The start beyond the agreement gate, the main shell, the update check and the home banner.
 */
public class MainShellTest extends AppTestCase {

    @After
    public void resetServer() {
        // Restores the ad switch to -1 and the version to 101 / 1.0.1, the values each test
        // expects to start from.
        server.setConfig("app.ad.switch", "-1");
        server.setVersion(101, "1.0.1");
    }

    private static void agree() {
        // Stores the agree flag in the agree preference file, so the first-run agreement is
        // skipped. commit writes it synchronously, before the activity is built.
        RuntimeEnvironment.getApplication().getSharedPreferences("agree", Context.MODE_PRIVATE)
                .edit().putBoolean("agree", true).commit();
    }

    @Test
    public void theAgreementLinksOpenTheTwoPages() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        start.findViewById(R.id.tv_ys).performClick();
        Intent privacy = shadowOf(start).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), privacy.getComponent().getClassName());
        // The url extra is asserted to be the key string itself.
        assertEquals("app.privacy.url", privacy.getStringExtra("url"));
        assertEquals("隐私政策", privacy.getStringExtra("ysorxy"));
        start.findViewById(R.id.tv_xy).performClick();
        Intent protocol = shadowOf(start).getNextStartedActivity();
        assertEquals("app.protocol.url", protocol.getStringExtra("url"));
        assertEquals("用户协议", protocol.getStringExtra("ysorxy"));
    }

    @Test
    public void withTheAdSwitchOnTheSplashAdGoesOnToTheMainScreenAndTheSwitchesAreStored() {
        server.setConfig("app.ad.switch", "0");
        agree();
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The wait ends once the switch value from the server reply has been stored.
        AppHost.waitFor(() -> "0".equals(SPUtils.getInstance().getString("app.ad.switch")));
        // the ad leads on at once, not after the 2.5 s wait of the ad-off path
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The ad type and the pay switch are asserted as stored along with the ad switch.
        assertEquals("csjad", SPUtils.getInstance().getString("app.ad.type"));
        assertEquals("0", SPUtils.getInstance().getString("app.pay.switch"));
    }

    @Test
    public void theFirstBackOnTheMainScreenAsksForASecond() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A single back key-down is enough for the prompt, and the screen stays open.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
    }

    @Test
    public void aClosedMainScreenIsLetGo() {
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        WeakReference<MainActivity> closed = new WeakReference<>(screen.get());
        screen.pause().stop().destroy();
        // Drops the test's last strong reference, so only references held elsewhere can keep the
        // activity alive.
        screen = null;
        // System.gc is only a hint, so up to ten rounds are tried. Each round idles 100 ms, so
        // posted work that still holds the activity can drain.
        for (int i = 0; i < 10 && closed.get() != null; i++) {
            System.gc();
            AppHost.idle(100);
        }
        assertNull(closed.get());
    }

    @Test
    public void theMainScreenOffersANewerVersionAndSettingsSaysWhenThereIsNone() {
        server.setVersion(102, "1.0.2");
        // Building the main screen is enough to start the version check. The dialog title carries
        // the server's version name.
        Robolectric.buildActivity(MainActivity.class).setup();
        AppHost.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals("发现新版本 1.0.2", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

        // With the server back at the current version, the manual check in settings reports that
        // nothing newer exists.
        server.setVersion(101, "1.0.1");
        SetUpActivity setup = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        setup.findViewById(R.id.rl_version).performClick();
        AppHost.waitFor(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void withTheServerUnreachableTheStartGoesOnAndTheManualUpdateCheckSaysItFailed() throws Exception {
        agree();
        // Settings is built while the server is still up, so only the later update check meets the
        // stopped server.
        SetUpActivity setup = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        server.stop();
        try {
            StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
            AppHost.waitFor(() -> shadowOf(start).peekNextStartedActivity() != null);
            assertEquals(MainActivity.class.getName(), shadowOf(start).getNextStartedActivity().getComponent().getClassName());
            setup.findViewById(R.id.rl_version).performClick();
            AppHost.waitFor(() -> "检查更新失败,请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // Replaces the shared static server for later tests. resetServer then runs against the
            // new instance.
            server = AppHost.startServer();
        }
    }

    @Test
    public void withAdsOnTheHomeBannerShowsTheServersAdsAndOpensTheirLinks() {
        // The switch is set in preferences, not on the server, before the main screen is built.
        SPUtils.getInstance().put("app.ad.switch", "0");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppHost.waitFor(() -> main.findViewById(R.id.banner) != null);
        assertEquals(View.VISIBLE, main.findViewById(R.id.cv_banner).getVisibility());
        ViewPager pager = (ViewPager) ((Banner) main.findViewById(R.id.banner)).getChildAt(0);
        // Waits for three ads and at least two attached pages, so children 0 and 1 can be clicked.
        AppHost.waitFor(() -> pager.getAdapter().getCount() == 3 && pager.getChildCount() > 1);

        // Child 0 opens its link as an ACTION_VIEW intent.
        pager.getChildAt(0).performClick();
        Intent ad = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, ad.getAction());
        assertEquals("http://app.backend.example:8088/pages/ad.html", ad.getDataString());
        // Child 1 opens inside PraiseActivity, with its link in the url extra.
        pager.getChildAt(1).performClick();
        Intent praise = shadowOf(main).getNextStartedActivity();
        assertEquals(PraiseActivity.class.getName(), praise.getComponent().getClassName());
        assertEquals("http://app.backend.example:8088/pages/praise.html", praise.getStringExtra("url"));
        // Jumps to the last item without animation, then clicks the last attached child.
        pager.setCurrentItem(2, false);
        pager.getChildAt(pager.getChildCount() - 1).performClick();
        assertEquals("market://details?id=com.wellano.ssl", shadowOf(main).getNextStartedActivity().getDataString());
        // Each click started exactly one activity.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
