/*
 * Robolectric tests for app-wide rules: the login token and membership fields, the ad switch, the
 * amount filter and the cache size text. setUp calls AppHost.freshApp before each test. Tests read
 * state back through other entry points (LoginUtils, SPUtils) to show that the writers and readers
 * share one store.
 */
package com.wellano.ssl.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.InputFilter;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.wellano.ssl.AppHost;
import com.wellano.ssl.config.CashierInputFilter;
import com.wellano.ssl.config.InitSwitchConfig;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The rules that several screens rest on: login state and membership, the ad switch, the amount
 * field's filter and the cache size text.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRulesTest {

    @Before
    public void setUp() {
        // The opening assertFalse checks in the login and ad tests expect nothing stored yet, so
        // they depend on this call running first.
        AppHost.freshApp();
    }

    @Test
    public void loginStateAndMembershipShareOneStore() {
        assertFalse(ResponseUtils.isLogin());
        ResponseUtils.setUserToken("t-1");
        // The token was written through ResponseUtils but is read here through LoginUtils.
        assertTrue(LoginUtils.isLogin());
        // Settings reads the token through SPUtils when it deletes the account.
        assertEquals("t-1", SPUtils.getInstance().getString("login_token", ""));

        ResponseUtils.setUserType("1");
        // Builds an expiry exactly 10 days ahead (864,000,000 ms) in the pattern setExpiresDate is
        // given, so the day count should read 10.
        String inTenDays = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
                .format(new Date(System.currentTimeMillis() + 10L * 24 * 3600 * 1000));
        ResponseUtils.setExpiresDate(inTenDays);
        assertTrue(ResponseUtils.isVipUser());
        assertEquals(10, ResponseUtils.getExpiresDateDays());

        // An unparseable expiry must yield 0 days rather than throw.
        ResponseUtils.setExpiresDate("not a date");
        assertEquals(0, ResponseUtils.getExpiresDateDays());

        // Logging out must clear membership and the expiry day count, not just the token.
        ResponseUtils.loginOut();
        assertFalse(ResponseUtils.isLogin());
        assertFalse(ResponseUtils.isVipUser());
        assertEquals(0, ResponseUtils.getExpiresDateDays());
    }

    @Test
    public void adSwitchIsOpenOnlyForZeroAsTheStartScreenStoresIt() {
        // The switch is open only for the stored string "0"; an absent value and "1" both read as
        // closed.
        assertFalse(InitSwitchConfig.isOpenAdFlag());
        SPUtils.getInstance().put("app.ad.switch", "0");
        assertTrue(InitSwitchConfig.isOpenAdFlag());
        SPUtils.getInstance().put("app.ad.switch", "1");
        assertFalse(InitSwitchConfig.isOpenAdFlag());
    }

    @Test
    public void amountFieldKeepsDigitsAndTwoDecimals() {
        EditText amount = amountField();
        // The expected result is traced key by key: "." gives "0.", "5" gives "0.5", "a" and the
        // second "." are refused, "2" gives "0.52", and "9" and "1" would be a third decimal.
        for (String key : new String[]{".", "5", "a", ".", "2", "9", "1"}) {
            amount.getText().append(key);
        }
        assertEquals("0.52", amount.getText().toString());
    }

    @Test
    public void anAmountWithASecondDotIsRefused() {
        EditText amount = amountField();
        // A pasted chunk with two dots is refused whole, and "2.5" after "1." is refused because
        // it would add a second dot.
        amount.getText().append("1.2.3");
        assertEquals("", amount.getText().toString());
        amount.getText().append("1.");
        amount.getText().append("2.5");
        assertEquals("1.", amount.getText().toString());
    }

    @Test
    public void typingOverASelectedAmountReplacesIt() {
        EditText amount = amountField();
        amount.setText("12");
        // Replacing the whole "12" with "5" must be judged on the result, not appended to the old
        // text.
        amount.getText().replace(0, 2, "5");
        assertEquals("5", amount.getText().toString());
    }

    private static EditText amountField() {
        EditText amount = new EditText(RuntimeEnvironment.getApplication());
        amount.setFilters(new InputFilter[]{new CashierInputFilter()});
        return amount;
    }

    @Test
    public void cacheSizeReadsZeroWhenEmptyAndCountsWhatIsCached() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // Clearing first keeps leftover files from breaking the "0.0M" baseline.
        CacheDataUtil.clearAllCache(context);
        assertEquals("0.0M", CacheDataUtil.getTotalCacheSize(context));
        try (FileOutputStream out = new FileOutputStream(new File(context.getCacheDir(), "cover.png"))) {
            // 3 * 1024 * 1024 / 2 = 1,572,864 bytes, which is 1.5 MiB, so the size text reads
            // "1.5M".
            out.write(new byte[3 * 1024 * 1024 / 2]);
        }
        assertEquals("1.5M", CacheDataUtil.getTotalCacheSize(context));
        CacheDataUtil.clearAllCache(context);
        assertEquals("0.0M", CacheDataUtil.getTotalCacheSize(context));
    }
}
