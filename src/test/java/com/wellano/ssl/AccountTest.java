/*
 * Drives the account screens in Robolectric against the server inherited from AppTestCase. It
 * covers phone and third-party logins, the My tab's profile, membership and contact lines, the
 * tab's links, the feedback form with its drafts and history, device registration and session
 * refresh, and the settings page's cache clearing, logout and account deletion. AppHost.waitFor
 * and idle let background replies arrive before each assertion. Login state is the token stored
 * through ResponseUtils. Tests that stop the shared server, or put another server on port 8088,
 * restart the shared one in a finally block so later tests find it running.
 */
package com.wellano.ssl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.galrera.framework.bean.req.ReqOrderBean;
import com.galrera.framework.bean.req.ReqOrderNotifyBean;
import com.galrera.framework.bean.resp.RespOrderBean;
import com.galrera.framework.pay.InitPayConfig;
import com.galrera.framework.request.RequestGetOrderInfo;
import com.galrera.framework.request.RequestOrderNotify;
import com.galrera.framework.ui.LoginBaseActivity;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;
import com.wellano.ssl.ui.activity.CommitHistoryActivity;
import com.wellano.ssl.ui.activity.IdeaActivity;
import com.wellano.ssl.ui.activity.MainActivity;
import com.wellano.ssl.ui.activity.SetUpActivity;
import com.wellano.ssl.ui.activity.WebActivity;
import com.wellano.ssl.util.ResponseUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;


/**
 * The account: log in, the My tab, its pages, feedback and settings, against the server stand-in.
 */
public class AccountTest extends AppTestCase {

    /** The phone way as LoginUtil starts it; the token is stored as MyFragment does with the result. */
    private static String phoneLogin(String phone) {
        // myAppId tells the login screen which app it serves, and resultKey names the extra the
        // token is returned in.
        LoginBaseActivity login = Robolectric.buildActivity(LoginBaseActivity.class, new Intent()
                .putExtra("myAppId", "shuashuale").putExtra("resultKey", "resultKey")).setup().get();
        submitPhone(login, phone);
        String token = shadowOf(login).getResultIntent().getStringExtra("resultKey");
        // Storing the token makes ResponseUtils treat the user as logged in for the rest of the
        // test.
        ResponseUtils.setUserToken(token);
        return token;
    }

    private static void submitPhone(LoginBaseActivity login, String phone) {
        // The form is the first child of the content view, with the phone field as child 0 and the
        // submit button as child 1, so this helper depends on that layout order.
        ViewGroup form = (ViewGroup) ((ViewGroup) login.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText(phone);
        form.getChildAt(1).performClick();
        // The screen finishes once the login reply has been handled, and by then its result intent
        // is set.
        AppHost.waitFor(login::isFinishing);
    }

    private static MainActivity openMyTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab is switched only after both InitPayConfig flags are set and the name view
        // exists.
        AppHost.waitFor(() -> InitPayConfig.QQ_INIT_FLAG && InitPayConfig.WX_INIT_FLAG
                && main.findViewById(R.id.tv_user_name) != null);
        main.findViewById(R.id.item_my).performClick();
        // Gives the tab switch time to settle before callers look up its views.
        AppHost.idle(300);
        return main;
    }

    /** Taps the name on the My tab and picks a way in the login dialog: 0 phone, 1 QQ, 2 WeChat. */
    private static void chooseLogin(MainActivity main, int way) {
        main.findViewById(R.id.tv_user_name).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(way);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Checks the open dialog's message and presses one of its buttons. */
    private static void answer(String message, int button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        dialog.getButton(button).performClick();
        // Runs the main looper so that work posted by the button's handler is done before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void phoneLoginShowsTheProfileOnTheMyTab() {
        MainActivity main = openMyTab();
        // A logged-out user sees the login prompt in place of a name.
        assertEquals("登录/注册", text(main, R.id.tv_user_name));
        chooseLogin(main, 0);
        // The phone way starts the login screen for a result, and the test runs that screen itself
        // with the same intent.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(LoginBaseActivity.class.getName(), started.intent.getComponent().getClassName());
        LoginBaseActivity login = Robolectric.buildActivity(LoginBaseActivity.class, started.intent).setup().get();
        submitPhone(login, "13900000001");
        // Hands the login result back to MainActivity as if the login screen had returned
        // RESULT_OK.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, shadowOf(login).getResultIntent());

        AppHost.waitFor(() -> "13900000001".equals(text(main, R.id.tv_user_name)));
        assertTrue(ResponseUtils.isLogin());
        // A new user has no membership, so the days-left line stays empty.
        assertEquals("", text(main, R.id.tv_sheng_time));
    }

    @Test
    public void qqAndWeChatSignInReachTheServerAndShowTheProfile() {
        MainActivity main = openMyTab();
        chooseLogin(main, 1);
        AppHost.waitFor(() -> text(main, R.id.tv_user_name).startsWith("QQ用户")
                && "登录成功".equals(ShadowToast.getTextOfLatestToast()));
        // Logging out between the two ways makes the second one start from a logged-out state.
        ResponseUtils.loginOut();
        chooseLogin(main, 2);
        // Way 2 must both show its name prefix and leave a stored session.
        AppHost.waitFor(() -> text(main, R.id.tv_user_name).startsWith("WEIXIN用户") && ResponseUtils.isLogin());
    }

    @Test
    public void aRefusedOrUnreachableSignInKeepsTheUserLoggedOut() throws Exception {
        MainActivity main = openMyTab();
        // Frees port 8088 so that a server refusing everything can take it.
        server.stop();
        HttpServer refusing = HttpServer.create(new InetSocketAddress("127.0.0.1", 8088), 0);
        refusing.createContext("/", exchange -> {
            // Every path gets a well-formed, encoded reply with a non-zero code: a refusal rather
            // than a network error.
            byte[] reply = Base64.getEncoder().encode("{\"code\":\"1\",\"msg\":\"账号已停用\"}".getBytes(StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        refusing.start();
        try {
            chooseLogin(main, 1);
            AppHost.waitFor(() -> "登录失败,请稍后重试...".equals(ShadowToast.getTextOfLatestToast()));
            // Waits a little longer to catch any success toast that would follow the failure
            // toast.
            AppHost.idle(1500);
            assertNotEquals("登录成功", ShadowToast.getTextOfLatestToast());
            assertFalse(ResponseUtils.isLogin());
            // With nothing listening on the port, way 2 can only time out.
            refusing.stop(0);

            chooseLogin(main, 2);
            AppHost.waitFor(() -> "登陆超时,请稍后重试...".equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(ResponseUtils.isLogin());
        } finally {
            refusing.stop(0);
            // Runs even when an assertion fails, so the normal server is back for later tests.
            server = AppHost.startServer();
        }
    }

    @Test
    public void theMyTabShowsAVipsDaysLeftAndTheContactInfo() throws Exception {
        String token = phoneLogin("13900000002");
        // Orders product 1 with pay type 2 under the new user's token; the prepay id from the
        // reply then reports that order as paid through the notify request.
        ReqOrderBean order = new ReqOrderBean();
        order.setAppId("shuashuale");
        order.setProductId(1L);
        order.setPayType(2);
        order.setToken(token);
        ReqOrderNotifyBean paid = new ReqOrderNotifyBean();
        paid.setPrepayid(new Gson().fromJson(AppHost.send(callback -> RequestGetOrderInfo.getData(order, callback)),
                RespOrderBean.class).getData().getPrepayid());
        AppHost.send(callback -> RequestOrderNotify.notify(paid, callback));

        MainActivity main = openMyTab();
        // Both lines are filled in asynchronously, so the wait covers both the membership reply
        // and the contact reply.
        AppHost.waitFor(() -> text(main, R.id.tv_sheng_time).length() > 0 && text(main, R.id.tv_email).length() > 0);
        // The paid product is expected to leave 30 days of membership.
        assertEquals("你的会员还剩30天", text(main, R.id.tv_sheng_time));
        assertEquals("QQ：800800800", text(main, R.id.tv_qq));
        assertEquals("邮箱：service@wellano.example", text(main, R.id.tv_email));
    }

    @Test
    public void theUserAgreementPageLoadsTheAddressTheConfigNames() {
        MainActivity main = openMyTab();
        main.findViewById(R.id.rl_xy).performClick();
        // Opens the web screen with the intent the My tab fired.
        WebActivity web = Robolectric.buildActivity(WebActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("用户协议", text(web, R.id.tv_web_black_mid_title));
        ViewGroup page = web.findViewById(R.id.ll);
        // The WebView is added to the ll container later, so the test waits for a child before
        // reaching in.
        AppHost.waitFor(() -> page.getChildCount() > 0);
        // The WebView is the first child of the container's first child.
        WebView webView = (WebView) ((ViewGroup) page.getChildAt(0)).getChildAt(0);
        // The loaded address is the one the server's configuration gives.
        assertEquals("http://app.backend.example:8088/pages/protocol.html", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void rateTheAppOpensTheMarketAndComplainOpensFeedback() {
        MainActivity main = openMyTab();
        main.findViewById(R.id.rl_idea).performClick();
        answer("动动手给应用打个分吧！", AlertDialog.BUTTON_POSITIVE);
        // getNextStartedActivity consumes the intent, so the second check sees only the new start.
        assertEquals("market://details?id=com.wellano.ssl", shadowOf(main).getNextStartedActivity().getDataString());
        main.findViewById(R.id.rl_idea).performClick();
        answer("动动手给应用打个分吧！", AlertDialog.BUTTON_NEGATIVE);
        // The negative button leads to the feedback form instead of the market.
        assertEquals(IdeaActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    private static IdeaActivity openFeedback() {
        return Robolectric.buildActivity(IdeaActivity.class).setup().get();
    }

    private static void fill(IdeaActivity idea, String opinion, String contact) {
        ((TextView) idea.findViewById(R.id.et_idea)).setText(opinion);
        ((TextView) idea.findViewById(R.id.et_contact)).setText(contact);
    }

    private static String submit(IdeaActivity idea) {
        idea.findViewById(R.id.btn_submit).performClick();
        // Validation problems are reported as toasts, so the newest toast is the outcome of the
        // submit.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void feedbackIsSentAndShowsInTheHistoryOfThisDevice() {
        IdeaActivity idea = openFeedback();
        fill(idea, "歌手题能再多一些吗", "13912345678");
        submit(idea);
        // Submitting first asks for confirmation, and only the positive answer sends the feedback.
        answer("是否确认提交？", AlertDialog.BUTTON_POSITIVE);
        AppHost.waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // A successful send clears the opinion field.
        assertEquals("", text(idea, R.id.et_idea));
        // The history screen is started some time after the success toast, hence the wait.
        AppHost.waitFor(() -> shadowOf(idea).peekNextStartedActivity() != null);

        Intent next = shadowOf(idea).getNextStartedActivity();
        assertEquals(CommitHistoryActivity.class.getName(), next.getComponent().getClassName());
        CommitHistoryActivity history = Robolectric.buildActivity(CommitHistoryActivity.class, next).setup().get();
        AppHost.waitFor(() -> history.findViewById(R.id.tv_user_say) != null);
        assertEquals("歌手题能再多一些吗", text(history, R.id.tv_user_say));
        // The history masks the phone number, keeping the first three and the last four of its
        // eleven digits.
        assertEquals("139****5678", text(history, R.id.tv_user_phone));
    }

    @Test
    public void aFeedbackDraftIsKeptWhenSavedOnLeavingAndDroppedWhenNot() {
        IdeaActivity idea = openFeedback();
        fill(idea, "希望增加夜间模式", "13912345678");
        idea.findViewById(R.id.iv_idea_back).performClick();
        // Saying yes on leaving stores the draft and closes the form.
        answer("是否保存后再退出？", AlertDialog.BUTTON_POSITIVE);
        assertTrue(idea.isFinishing());

        IdeaActivity again = openFeedback();
        // A new form restores both saved fields.
        assertEquals("希望增加夜间模式", text(again, R.id.et_idea));
        assertEquals("13912345678", text(again, R.id.et_contact));
        // The system back key asks the same question as the back icon.
        again.onBackPressed();
        answer("是否保存后再退出？", AlertDialog.BUTTON_NEGATIVE);
        // Declining drops the stored draft, so the next form opens empty.
        assertEquals("", text(openFeedback(), R.id.et_idea));
    }

    @Test
    public void feedbackNeedsTheTextAndAPhoneNumberAndAFailedSendingSaysSo() throws Exception {
        IdeaActivity idea = openFeedback();
        // The checks run in order: opinion text, then contact, then phone format, with one toast
        // for each failure.
        assertEquals("请输入反馈信息", submit(idea));
        // A lone space still counts as no contact.
        fill(idea, "题目太少", " ");
        assertEquals("请输入您的联系方式", submit(idea));
        // Ten digits are not accepted as a phone number.
        fill(idea, "题目太少", "1391234567");
        assertEquals("请输入正确的手机格式", submit(idea));

        fill(idea, "题目太少", "13912345678");
        submit(idea);
        // The server stops after the confirmation dialog opens but before it is answered, so only
        // the send itself fails.
        server.stop();
        try {
            answer("是否确认提交？", AlertDialog.BUTTON_POSITIVE);
            AppHost.waitFor(() -> "提交失败".equals(ShadowToast.getTextOfLatestToast()));
            // A failed send keeps the text for another try.
            assertEquals("题目太少", text(idea, R.id.et_idea));
        } finally {
            server = AppHost.startServer();
        }
    }

    @Test
    public void theMainScreenRegistersTheDeviceAndRefreshesTheSession() throws Exception {
        // Restarted so that the devices count reflects only this test.
        server.stop();
        server = AppHost.startServer();
        phoneLogin("13900000003");
        // An outdated user type that the main screen's session refresh is expected to replace with
        // "0".
        SPUtils.getInstance().put("user_type", "1");
        Robolectric.buildActivity(MainActivity.class).setup();
        // Waits until exactly one device is registered and the stored user type has been
        // refreshed.
        AppHost.waitFor(() -> server.count("devices") == 1 && "0".equals(SPUtils.getInstance().getString("user_type")));
        assertTrue(ResponseUtils.isLogin());
    }

    @Test
    public void aSessionTheServerNoLongerKnowsIsLoggedOut() {
        // A token the running server never issued.
        ResponseUtils.setUserToken("a-token-of-a-former-server");
        Robolectric.buildActivity(MainActivity.class).setup();
        // Opening the main screen checks the session, and an unknown session ends in logout.
        AppHost.waitFor(() -> !ResponseUtils.isLogin());
    }

    @Test
    public void settingsClearsTheCacheAndSaysWhenThereIsNone() throws Exception {
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "page.bin");
        // 200,000 zero bytes in the cache directory, shown as 0.2M.
        Files.write(cached.toPath(), new byte[200_000]);
        SetUpActivity setup = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        assertEquals("0.2M", text(setup, R.id.tv_cache));
        setup.findViewById(R.id.rl_clean).performClick();
        // The confirmation shows the current size on its second line.
        answer("清除缓存\n缓存：0.2M", AlertDialog.BUTTON_POSITIVE);
        AppHost.waitFor(() -> "清理成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(cached.exists());
        // After clearing, the label switches to the 0MB form.
        assertEquals("0MB", text(setup, R.id.tv_cache));

        setup.findViewById(R.id.rl_clean).performClick();
        // With nothing cached, a second click reports that there is no cache.
        assertEquals("暂无缓存", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logOutInSettingsEndsTheSession() {
        phoneLogin("13900000004");
        SetUpActivity setup = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        // The logout row is shown to a logged-in user.
        assertEquals(View.VISIBLE, setup.findViewById(R.id.rl_log_out).getVisibility());
        setup.findViewById(R.id.rl_log_out).performClick();
        // Logout takes effect on the click itself, with no confirmation to answer.
        assertFalse(ResponseUtils.isLogin());
        assertTrue(setup.isFinishing());
    }

    @Test
    public void deletingTheAccountMakesTheServerForgetTheUser() {
        phoneLogin("13900000005");
        // Notes the user count so the deletion shows as exactly one fewer.
        int users = server.count("users");
        SetUpActivity setup = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        setup.findViewById(R.id.rl_cancellation).performClick();
        answer("您确定注销当前账号吗？", AlertDialog.BUTTON_POSITIVE);
        AppHost.waitFor(() -> server.count("users") == users - 1 && setup.isFinishing());
        assertFalse(ResponseUtils.isLogin());
    }

    @Test
    public void anAccountDeletionThatFailsKeepsTheUserLoggedIn() throws Exception {
        phoneLogin("13900000006");
        SetUpActivity setup = Robolectric.buildActivity(SetUpActivity.class).setup().get();
        // Stopped after the settings page has opened, so only the deletion request fails.
        server.stop();
        try {
            setup.findViewById(R.id.rl_cancellation).performClick();
            answer("您确定注销当前账号吗？", AlertDialog.BUTTON_POSITIVE);
            AppHost.waitFor(() -> "注销失败,请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
            assertTrue(ResponseUtils.isLogin());
            // On failure the page stays open and the session is kept.
            assertFalse(setup.isFinishing());
        } finally {
            // Restores the server for later tests.
            server = AppHost.startServer();
        }
    }
}
