package com.wellano.ssl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.galrera.framework.bean.RechageBean;
import com.galrera.framework.pay.InitPayConfig;
import com.galrera.framework.ui.LoginBaseActivity;
import com.galrera.framework.ui.PayWebBaseActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wellano.ssl.adapter.VipPriceAdapter;
import com.wellano.ssl.ui.activity.MainActivity;
import com.wellano.ssl.ui.activity.VipActivity;
import com.wellano.ssl.util.ResponseUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;


/**
 * Buying VIP: the VIP screen against the server stand-in and the payment stand-ins, which answer
 * unpaid unless the test itself sets them paid.
 */
public class VipTest extends AppTestCase {

    /**
     * Blocks until ALI_INIT_FLAG is set, and fails after 10 s if it never is.
     */
    @Before
    public void setUp() {
        // SfApp reads the pay configuration at start; the flags stay set for the later tests
        AppHost.waitFor(() -> InitPayConfig.ALI_INIT_FLAG);
    }

    @After
    public void tearDown() throws Exception {
        // Clearing the static flags keeps a paid answer from reaching the next test.
        PayTask.setPaid(false);
        WXAPIFactory.setPaid(false);
        // each test starts from the seed
        server.stop();
        server = AppHost.startServer();
    }

    @Test
    public void fromTheMyTabAnUnpaidOrderEndsInFailureAndNoMembership() throws Exception {
        AppHost.logIn("13700000001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bnv)).setSelectedItemId(R.id.item_my);
        AppHost.waitFor(() -> main.findViewById(R.id.rl_go_vip) != null);
        main.findViewById(R.id.rl_go_vip).performClick();
        Intent toVip = shadowOf(main).getNextStartedActivity();
        assertEquals(VipActivity.class.getName(), toVip.getComponent().getClassName());
        // The controller is kept so the test can pause and resume the screen after paying.
        ActivityController<VipActivity> controller = Robolectric.buildActivity(VipActivity.class, toVip).setup();
        VipActivity vip = controller.get();

        RecyclerView products = vip.findViewById(R.id.rechage_rec_view);
        // Products load asynchronously. A first child means the adapter has its data.
        AppHost.waitFor(() -> products.getChildCount() > 0);
        List<RechageBean> rows = ((VipPriceAdapter) products.getAdapter()).getData();
        assertEquals("月度会员", rows.get(0).getName());
        assertEquals("季度会员", rows.get(1).getName());
        assertEquals("年度会员", rows.get(2).getName());
        TextView firstPrice = products.getChildAt(0).findViewById(R.id.tv_price);
        assertEquals("￥18.0", firstPrice.getText().toString());
        // The first row starts with the same color that a clicked card gets in the scroll test.
        assertEquals(0xFFFF502F, firstPrice.getCurrentTextColor());
        ViewFlipper buyers = vip.findViewById(R.id.vf_succ_order);
        // Three recent-buyer rows, with the flipper already flipping.
        AppHost.waitFor(() -> buyers.getChildCount() == 3);
        assertTrue(buyers.isFlipping());
        // The exact text is checked: masked phone, time and product, separated by three spaces.
        assertEquals("1*****78   10分钟前   购买年度会员", text(buyers.getChildAt(0)));
        assertEquals(View.VISIBLE, vip.findViewById(R.id.layout_weixin).getVisibility());
        assertEquals(View.VISIBLE, vip.findViewById(R.id.layout_zhifubao).getVisibility());
        TextView header = vip.findViewById(R.id.tv_user_desc);
        AppHost.waitFor(() -> "您还不是会员，无法使用高级功能".equals(header.getText().toString()));
        assertEquals("13700000001", ((TextView) vip.findViewById(R.id.rechage_username)).getText().toString());

        vip.findViewById(R.id.layout_zhifubao).performClick();
        vip.findViewById(R.id.btn_pay).performClick();
        AppHost.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // Pausing and resuming mirrors a return from the pay flow. After the extra idle, the
        // header must still show the non-member text.
        controller.pause().resume();
        AppHost.idle(1000);
        assertEquals("您还不是会员，无法使用高级功能", header.getText().toString());
        assertFalse(ResponseUtils.isVipUser());
    }

    @Test
    public void weChatPaysOnTheOrdersWebPageOrInTheWeChatAppWhichAnswersUnpaid() throws Exception {
        AppHost.logIn("13700000002");
        VipActivity vip = Robolectric.buildActivity(VipActivity.class).setup().get();
        AppHost.waitFor(() -> ((RecyclerView) vip.findViewById(R.id.rechage_rec_view)).getChildCount() > 0);

        // the seed's WeChat web row: the order names a pay page
        vip.findViewById(R.id.btn_pay).performClick();
        // The web pay path starts PayWebBaseActivity instead of paying in-app. Its url extra is
        // the pay page, keyed by the order's outTradeNo.
        AppHost.waitFor(() -> shadowOf(vip).peekNextStartedActivity() != null);
        Intent toWebPay = shadowOf(vip).getNextStartedActivity();
        assertEquals(PayWebBaseActivity.class.getName(), toWebPay.getComponent().getClassName());
        String page = toWebPay.getStringExtra("url");
        assertTrue(page, page.startsWith("http://api.example:8088/pages/pay.html?outTradeNo=" + toWebPay.getStringExtra("outTradeNo")));
        PayWebBaseActivity web = Robolectric.buildActivity(PayWebBaseActivity.class, toWebPay).setup().get();
        // The WebView is the content frame's first child, and it must have loaded exactly the pay
        // page.
        WebView webView = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(page, shadowOf(webView).getLastLoadedUrl());

        // without it WeChat orders go to the WeChat app
        server.removePayConfig("1", "MWEB");
        vip.findViewById(R.id.btn_pay).performClick();
        AppHost.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(vip).peekNextStartedActivity());
        assertFalse(ResponseUtils.isVipUser());
    }

    @Test
    public void aPaidAlipayOrderIsNotifiedAndMakesAMember() throws Exception {
        PayTask.setPaid(true);
        AppHost.logIn("13700000003");
        ActivityController<VipActivity> controller = Robolectric.buildActivity(VipActivity.class).setup();
        VipActivity vip = controller.get();
        AppHost.waitFor(() -> ((RecyclerView) vip.findViewById(R.id.rechage_rec_view)).getChildCount() > 0);

        vip.findViewById(R.id.layout_zhifubao).performClick();
        vip.findViewById(R.id.btn_pay).performClick();
        AppHost.waitFor(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        // The extra second lets the paid order's follow-up requests finish before the screen is
        // resumed.
        AppHost.idle(1000);
        // Resuming lets the screen reload the membership, whose header then shows 30 days left.
        controller.pause().resume();
        TextView header = vip.findViewById(R.id.tv_user_desc);
        AppHost.waitFor(() -> "会员时间还剩30天".equals(header.getText().toString()));
        assertTrue(ResponseUtils.isVipUser());
    }

    @Test
    @Config(qualifiers = "w240dp")
    public void aCardIsPickedAfterTheSelectedOneScrolledAway() {
        VipActivity vip = Robolectric.buildActivity(VipActivity.class).setup().get();
        RecyclerView products = vip.findViewById(R.id.rechage_rec_view);
        AppHost.waitFor(() -> products.getChildCount() > 0);
        products.scrollToPosition(2);
        AppHost.idle(100);
        // Null shows that the first card, selected at start, is no longer attached.
        assertNull(products.findViewHolderForAdapterPosition(0));
        View year = products.findViewHolderForAdapterPosition(2).itemView;
        // The click must mark the new card even though the old selection's view is detached.
        year.performClick();
        assertEquals(0xFFFF502F, ((TextView) year.findViewById(R.id.tv_price)).getCurrentTextColor());
    }

    @Test
    public void payingAsAVisitorAsksForALoginFirstAndDoesNotPay() {
        VipActivity vip = Robolectric.buildActivity(VipActivity.class).setup().get();
        assertEquals("请点击登陆", ((TextView) vip.findViewById(R.id.rechage_username)).getText().toString());
        assertEquals("登陆体验更多", ((TextView) vip.findViewById(R.id.tv_user_desc)).getText().toString());
        AppHost.waitFor(() -> ((RecyclerView) vip.findViewById(R.id.rechage_rec_view)).getChildCount() > 0);

        vip.findViewById(R.id.btn_pay).performClick();
        // A visitor's pay tap shows a chooser of login ways instead of paying.
        AlertDialog ways = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("手机号登录", ways.getListView().getAdapter().getItem(0));
        shadowOf(ways).clickOnItem(0);
        Intent toLogin = shadowOf(vip).getNextStartedActivity();
        assertEquals(LoginBaseActivity.class.getName(), toLogin.getComponent().getClassName());
        LoginBaseActivity login = Robolectric.buildActivity(LoginBaseActivity.class, toLogin).setup().get();
        ViewGroup form = (ViewGroup) ((ViewGroup) login.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText("13700000004");
        form.getChildAt(1).performClick();
        AppHost.waitFor(login::isFinishing);
        // Robolectric doesn't return results by itself, so the login's result code and intent are
        // handed to the VIP screen by hand.
        shadowOf(vip).receiveResult(toLogin, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());

        // The username changes to the phone number once the VIP screen has handled the login
        // result.
        AppHost.waitFor(() -> "13700000004".equals(((TextView) vip.findViewById(R.id.rechage_username)).getText().toString()));
        assertTrue(ResponseUtils.isLogin());
        // a resumed payment would open the seed's WeChat web pay page
        AppHost.idle(1000);
        // No intent after a further second shows that the payment was not resumed after the login.
        assertNull(shadowOf(vip).peekNextStartedActivity());
    }

    /**
     * Reads the item_content text of one flipper row.
     */
    private static String text(View page) {
        return ((TextView) page.findViewById(R.id.item_content)).getText().toString();
    }
}
