/*
 * Exercises the task centre screen by screen under Robolectric; setUp gives each test a freshly
 * started StandInServer and a fresh app. Tests reach a screen the way the app does: hubIntent asks
 * the server for the seed user, open launches TaskActivity with that intent and clicks an entry,
 * and follow launches whatever activity the click started and waits for its content. Started
 * activities, popups, toasts and list rows are read through Robolectric shadows and the helpers at
 * the end. AppHost waits sit between steps because every screen answers asynchronously. Error
 * paths replace the server on port 8088 with a bare HttpServer that fails requests, and they
 * restore a StandInServer when later steps need it.
 */
package com.wellano.ssl.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.galrera.framework.bean.req.ReqUploadLogBean;
import com.galrera.framework.request.RequestUpload;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpServer;
import com.wellano.ssl.AppHost;
import com.wellano.ssl.R;
import com.wellano.ssl.api.AppService;
import com.wellano.ssl.bean.SignRequestBody;
import com.wellano.ssl.bean.TaskListBean;
import com.wellano.ssl.ui.activity.BalanceActivity;
import com.wellano.ssl.ui.activity.CashActivity;
import com.wellano.ssl.ui.activity.CashHistory;
import com.wellano.ssl.ui.activity.FIveActivity;
import com.wellano.ssl.ui.activity.FourActivity;
import com.wellano.ssl.ui.activity.MainActivity;
import com.wellano.ssl.ui.activity.OneActivity;
import com.wellano.ssl.ui.activity.OrderDetailsActivity;
import com.wellano.ssl.ui.activity.SixActivity;
import com.wellano.ssl.ui.activity.TaskActivity;
import com.wellano.ssl.ui.activity.ThreeActivity;
import com.wellano.ssl.ui.activity.TwoActivity;
import com.wellano.ssl.ui.activity.UploadActivity;
import com.wellano.ssl.util.ResponseUtils;
import com.wellano.ssl.view.AddFilePopup;
import com.wellano.ssl.view.BindUserPopup;
import com.wellano.ssl.view.MyAllTaskPopup;
import com.wellano.ssl.view.QQMsgPopup;
import com.wellano.ssl.view.YaoqingmaPopup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import stubserver.StandInServer;

/**
 * The task centre, each job from its own screen against the server stand-in (fresh seed data per test):
 * seed user 13800138000 (id 1001, invite code WL8K2Q, orders in every audit state, an Alipay account,
 * balance 10.00) and 13800138001 (id 1002, balance 3.00, no account).
 */
@RunWith(RobolectricTestRunner.class)
public class TaskCentreTest {
    /**
     * Phone of the first seed user, also sent as its payout account number in withdrawals.
     */
    private static final String SEED = "13800138000";
    /**
     * Reassigned whenever a test restarts the server, so that tearDown stops the current one.
     */
    private StandInServer server;
    /**
     * Set only by serverErrors; tearDown stops it when a test left it running.
     */
    private HttpServer failing;

    @Before
    public void setUp() throws Exception {
        // A server per test means each test starts from the seed data, unchanged by the others.
        server = AppHost.startServer();
        AppHost.freshApp();
    }

    @After
    public void tearDown() {
        server.stop();
        if (failing != null) {
            failing.stop(0);
        }
    }

    @Test
    public void theMyTabOpensTheTaskCentre() throws Exception {
        // Logged in as the seed user, the task entry opens the hub directly, carrying the user id
        // 1001 and the invite code WL8K2Q from the server.
        AppHost.logIn(SEED);
        MainActivity main = myTab();
        main.findViewById(R.id.rl_task).performClick();
        Intent hub = started(TaskActivity.class);
        assertEquals(1001, hub.getIntExtra("user_id", -1));
        assertEquals("WL8K2Q", hub.getStringExtra("inCode"));
    }

    @Test
    public void anActivationCodeOpensTheHub() throws Exception {
        // For this phone the task entry shows the code dialog instead of the hub.
        AppHost.logIn("13900000002");
        MainActivity main = myTab();
        main.findViewById(R.id.rl_task).performClick();
        YaoqingmaPopup code = shownPopup(main, YaoqingmaPopup.class);
        code.findViewById(R.id.btn_sure).performClick();
        assertEquals("活动码不能为空", text(shownPopup(main, QQMsgPopup.class), R.id.tv_content));

        ((EditText) code.findViewById(R.id.et_code)).setText("NOCODE");
        code.findViewById(R.id.btn_sure).performClick();
        AppHost.waitFor(() -> "校验失败".equals(ShadowToast.getTextOfLatestToast()));
        // peekNextStartedActivity leaves the queue as it is, so null here means the rejected code
        // started nothing.
        assertNull(shadowOf(main).peekNextStartedActivity());

        ((EditText) code.findViewById(R.id.et_code)).setText("SSL2024");
        // SSL2024 passes: the hub starts with an invite code, the success toast shows and the
        // dialog is removed from the content view.
        code.findViewById(R.id.btn_sure).performClick();
        assertNotNull(started(TaskActivity.class).getStringExtra("inCode"));
        assertEquals("校验成功", ShadowToast.getTextOfLatestToast());
        assertNull(popup(main, YaoqingmaPopup.class));
    }

    @Test
    public void theHubOpensItsSixEntries() {
        TaskActivity hub = launch(TaskActivity.class, hubIntent(SEED));
        // Entries and screens are paired by index. The first four forward user id 1001 and the
        // last two get none, so the -1 default comes back.
        int[] entries = {R.id.rl_one, R.id.rl_two, R.id.rl_three, R.id.rl_four, R.id.rl_five, R.id.rl_six};
        Class<?>[] screens = {OneActivity.class, TwoActivity.class, ThreeActivity.class, FourActivity.class,
                FIveActivity.class, SixActivity.class};
        Intent next = null;
        for (int i = 0; i < entries.length; i++) {
            hub.findViewById(entries[i]).performClick();
            next = started(screens[i]);
            assertEquals(i < 4 ? 1001 : -1, next.getIntExtra("user_id", -1));
        }
        // next holds the last intent, SixActivity's, which carries the invite code.
        assertEquals("WL8K2Q", next.getStringExtra("inCode"));
    }

    @Test
    public void tasksAreBrowsedClaimedAndLoadedMore() {
        OneActivity one = open(OneActivity.class, R.id.rl_one);
        RecyclerView rv = one.findViewById(R.id.rv_order_grabbing);
        assertEquals("华为市场好评任务", text(row(rv, 0), R.id.tv_order_name));
        assertEquals("佣金7.00", text(row(rv, 0), R.id.tv_commission));
        assertEquals("立即领取", text(row(rv, 0), R.id.tv_order_grabbing));
        assertEquals("已领取", text(row(rv, 9), R.id.tv_order_grabbing));

        // Claiming row 0 reloads the list. The toast confirms the claim, the claimed task shows at
        // row 9 as claimed, and row 3 keeps its open button.
        row(rv, 0).findViewById(R.id.tv_order_grabbing).performClick();
        AppHost.waitFor(() -> "接单成功".equals(ShadowToast.getTextOfLatestToast()));
        AppHost.waitFor(() -> "华为市场好评任务".equals(text(row(rv, 9), R.id.tv_order_name)));
        assertEquals("已领取", text(row(rv, 9), R.id.tv_order_grabbing));
        assertEquals("立即领取", text(row(rv, 3), R.id.tv_order_grabbing));

        // Position 10 is the view just past the ten data rows, and clicking it loads the next
        // page, after which the list holds 13 tasks.
        row(rv, 10).performClick();
        AppHost.waitFor(() -> rows(rv) == 13);
        assertEquals("华为市场录屏任务", text(row(rv, 6), R.id.tv_order_name));
    }

    @Test
    public void aTaskShowsItsDetailAndItsTextsAreCopied() {
        TwoActivity two = open(TwoActivity.class, R.id.rl_two);
        row(two.findViewById(R.id.rv_order_grabbing), 0).performClick();
        OrderDetailsActivity detail = launch(OrderDetailsActivity.class, started(OrderDetailsActivity.class));
        AppHost.waitFor(() -> shown(detail, R.id.rl_out));
        assertEquals("小米商店下载并好评", text(detail, R.id.tv_detailed_name));
        assertEquals("￥5.00", text(detail, R.id.tv_detailed_price));
        assertEquals("是否按照指定内容:是", text(detail, R.id.tv_detailed_appoint));
        assertEquals("订单号:T1001", text(detail, R.id.tv_detailed_ord_no));

        // The copy button puts the row's text on the system clipboard and toasts 复制成功.
        row(detail.findViewById(R.id.rv_content), 0).findViewById(R.id.tv_copy).performClick();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("界面清爽，题目有趣，推荐！", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // claimed and not yet handed in: the button leads to the orders, where the proof is uploaded
        detail.findViewById(R.id.btn_update).performClick();
        started(TwoActivity.class);
    }

    @Test
    public void myOrdersOfferTheUploadWhereItIsDue() {
        TwoActivity two = open(TwoActivity.class, R.id.rl_two);
        RecyclerView rv = two.findViewById(R.id.rv_order_grabbing);
        assertEquals("小米商店下载并好评", text(row(rv, 0), R.id.tv_order_name));
        assertEquals("接单时间:2024-03-01 10:00:00", text(row(rv, 0), R.id.tv_grabbing_time));
        assertEquals("已上传", text(row(rv, 1), R.id.tv_upload_pic));
        assertEquals("重新上传", text(row(rv, 4), R.id.tv_upload_pic));

        // An uploaded order's button starts nothing. A refused order's button opens UploadActivity
        // for a result, passing its list position and the user id.
        row(rv, 1).findViewById(R.id.tv_upload_pic).performClick();
        assertNull(shadowOf(two).peekNextStartedActivity());
        row(rv, 4).findViewById(R.id.tv_upload_pic).performClick();
        Intent upload = shadowOf(two).getNextStartedActivityForResult().intent;
        assertEquals(UploadActivity.class.getName(), upload.getComponent().getClassName());
        assertEquals(4, upload.getIntExtra("position", -1));
        assertEquals(1001, upload.getIntExtra("user_id", -1));
    }

    @Test
    public void aProofIsUploadedAndTheOrderGoesUnderReview() throws Exception {
        // Logs in first, as every test here that uploads a picture does.
        AppHost.logIn(SEED);
        TwoActivity two = open(TwoActivity.class, R.id.rl_two);
        RecyclerView rv = two.findViewById(R.id.rv_order_grabbing);
        row(rv, 0).findViewById(R.id.tv_upload_pic).performClick();
        Intent request = shadowOf(two).getNextStartedActivityForResult().intent;
        UploadActivity upload = launch(UploadActivity.class, request);
        assertEquals("小米商店下载并好评", text(upload, R.id.tv_current_task_name));

        pickProof(upload);
        AppHost.waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));

        upload.findViewById(R.id.btn_submit).performClick();
        // Submitting closes the screen with RESULT_OK. Robolectric does not hand that result back
        // to the orders list, so the test passes it on itself, and the reloaded row 0 then shows
        // 已上传.
        AppHost.waitFor(upload::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(upload).getResultCode());
        shadowOf(two).receiveResult(request, Activity.RESULT_OK, new Intent());
        AppHost.waitFor(() -> "已上传".equals(text(row(rv, 0), R.id.tv_upload_pic)));
    }

    @Test
    public void ordersUnderReviewShowWithTheBalance() {
        ThreeActivity three = open(ThreeActivity.class, R.id.rl_three);
        RecyclerView rv = three.findViewById(R.id.rv_auditing);
        // The balance arrives with the list. Once it reads ￥10.00, only one order under review is
        // listed.
        AppHost.waitFor(() -> "￥10.00".equals(text(three, R.id.tv_current_money)));
        assertEquals(1, rows(rv));
        assertEquals("华为市场下载体验", text(row(rv, 0), R.id.tv_order_name));
        assertEquals("审核中...", text(row(rv, 0), R.id.tv_status));
        // Both links carry the user id on to their screens.
        three.findViewById(R.id.tv_detailed).performClick();
        assertEquals(1001, started(BalanceActivity.class).getIntExtra("user_id", -1));
        three.findViewById(R.id.tv_withdraw).performClick();
        assertEquals(1001, started(CashActivity.class).getIntExtra("user_id", -1));
    }

    @Test
    public void theBalanceDetailListsIncomeAndWithdrawals() {
        BalanceActivity balance = follow(open(ThreeActivity.class, R.id.rl_three), R.id.tv_detailed, BalanceActivity.class);
        RecyclerView rv = balance.findViewById(R.id.rv);
        // Newest first: a withdrawal of 10.00 shown with a minus sign, then an income of 8.00
        // shown with a plus sign.
        assertEquals("支付宝提现", text(row(rv, 0), R.id.tv_balance_name));
        assertEquals("-10.00元", text(row(rv, 0), R.id.tv_balance_money));
        assertEquals("应用宝评论任务", text(row(rv, 1), R.id.tv_balance_name));
        assertEquals("+8.00元", text(row(rv, 1), R.id.tv_balance_money));
    }

    @Test
    public void finishedAndFailedRecordsShow() {
        FourActivity four = open(FourActivity.class, R.id.rl_four);
        RecyclerView rv = four.findViewById(R.id.rv);
        // Three records, a finished one first and a failed one last.
        assertEquals(3, rows(rv));
        assertEquals("应用宝评论任务", text(row(rv, 0), R.id.tv_order_name));
        assertEquals("已完成", text(row(rv, 0), R.id.tv_status));
        assertEquals("小米商店注册任务", text(row(rv, 2), R.id.tv_order_name));
        assertEquals("审核失败", text(row(rv, 2), R.id.tv_status));
    }

    @Test
    public void aWithdrawalToTheBoundAccountLowersTheBalance() {
        CashActivity cash = cash(SEED);
        assertEquals("提现说明：单笔提现1元起，1-3个工作日内到账。", text(cash, R.id.tv_cash_zhushi));
        // 10.00 less 2.5 leaves 7.50, shown with two decimals followed by 元.
        withdraw(cash, "2.5");
        AppHost.waitFor(() -> "7.50元".equals(text(cash, R.id.tv_balance_money)));
    }

    @Test
    public void aUserWithoutAnAccountBindsOneThenWithdraws() {
        CashActivity cash = cash("13800138001");
        // User 1002 has no payout account, so pressing withdraw opens the bind dialog.
        press(cash, "1");
        BindUserPopup bind = shownPopup(cash, BindUserPopup.class);
        ((EditText) bind.findViewById(R.id.et_one)).setText("新手用户");
        ((EditText) bind.findViewById(R.id.et_two)).setText("13800138001");
        bind.findViewById(R.id.tv_bind).performClick();
        // Binding succeeds and closes the dialog. A withdrawal of 1 from 3.00 then leaves 2.00.
        AppHost.waitFor(() -> "绑定成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(popup(cash, BindUserPopup.class));

        withdraw(cash, "1");
        AppHost.waitFor(() -> "2.00元".equals(text(cash, R.id.tv_balance_money)));
    }

    @Test
    public void theWithdrawalHistoryShows() {
        CashHistory history = follow(cash(SEED), R.id.tv_cash_history, CashHistory.class);
        RecyclerView rv = history.findViewById(R.id.rv_cash_history);
        // Row 0 is a failed withdrawal of 5.00 to the seed account, and row 1 is a passed one.
        assertEquals("支付宝提现(示例用户:13800138000)", text(row(rv, 0), R.id.tv_cash_type));
        assertEquals("审核失败", text(row(rv, 0), R.id.tv_cash_status));
        assertEquals("提现金额:5.00", text(row(rv, 0), R.id.tv_cash_num));
        assertEquals("审核通过", text(row(rv, 1), R.id.tv_cash_status));
    }

    @Test
    public void aPublisherApplicationCarriesWhatWasTyped() {
        FIveActivity five = open(FIveActivity.class, R.id.rl_five);
        ((EditText) five.findViewById(R.id.et_name)).setText("李四");
        ((EditText) five.findViewById(R.id.et_phone)).setText("13912345678");
        five.findViewById(R.id.btn_submit).performClick();
        AppHost.waitFor(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // applications() holds what the server received. The typed phone comes back both as phone
        // and as wxNo.
        JsonObject apply = server.applications().get(0).getAsJsonObject();
        assertEquals("13912345678", apply.get("phone").getAsString());
        assertEquals("李四", apply.get("userName").getAsString());
        assertEquals("13912345678", apply.get("wxNo").getAsString());
    }

    @Test
    public void theInviteCodeIsCopiedAndTheMarketsShow() {
        SixActivity six = open(SixActivity.class, R.id.rl_six);
        assertEquals("WL8K2Q", text(six, R.id.tv_code));
        six.findViewById(R.id.tv_copy_code).performClick();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) six.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("WL8K2Q", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        RecyclerView rv = six.findViewById(R.id.rv);
        // The market list comes from the server and holds four entries.
        AppHost.waitFor(() -> rv.getAdapter().getItemCount() == 4);
        assertEquals("小米", text(row(rv, 2), R.id.tv_market_name));
        assertEquals("邀请好友在以上应用市场完成任务，即可获得奖励。", text(six, R.id.tv_content));
    }

    // ---- the rules and error paths these screens rest on ----

    @Test
    public void theWithdrawalChecksStopAtTheFirstFault() {
        // Each bad amount shows its tip in a QQMsgPopup, and tip waits for that popup to close
        // before the next try: first empty, then zero.
        CashActivity cash = cash(SEED);
        assertEquals("金额不能为空!", tip(cash, ""));
        assertEquals("请填入有效的金额!", tip(cash, "0"));
        // 10.01 is one cent over the 10.00 balance. This fault shows in the inline tip text rather
        // than in a popup.
        press(cash, "10.01");
        assertEquals("输入金额超过可提现余额", text(cash, R.id.tv_current_money_tip));

        CashActivity newcomer = cash("13800138001");
        press(newcomer, "1");
        // The bind dialog checks the name first, then the account, then the phone form;
        // 12800138001 is refused as a phone number.
        BindUserPopup bind = shownPopup(newcomer, BindUserPopup.class);
        assertEquals("收款人不能为空!", bindTip(newcomer, bind, "", ""));
        assertEquals("收款账号不能为空!", bindTip(newcomer, bind, "新手用户", ""));
        assertEquals("请填入正确的手机号!", bindTip(newcomer, bind, "新手用户", "12800138001"));
    }

    @Test
    public void theWholeBalanceWithCentsIsWithdrawn() {
        CashActivity cash = cash(SEED);
        // 10.00 less 8.9 leaves 1.10, and withdrawing that 1.1 leaves exactly 0.00, so the cents
        // come through both subtractions.
        withdraw(cash, "8.9");
        AppHost.waitFor(() -> "1.10元".equals(text(cash, R.id.tv_balance_money)));
        press(cash, "1.1");
        AppHost.waitFor(() -> "0.00元".equals(text(cash, R.id.tv_balance_money)));
    }

    @Test
    public void aRefusedWithdrawalCanBeTriedAgain() {
        CashActivity cash = cash(SEED);
        // Both screens open at 10.00. After the first takes 6, the second still shows 10.00, so
        // its request for 6 reaches the server and is refused there.
        CashActivity stale = cash(SEED);
        withdraw(cash, "6");
        press(stale, "6");
        AppHost.waitFor(() -> "申请失败".equals(text(stale, R.id.btn_tx)));
        // A refused request labels the button 申请失败 but leaves it clickable, and 4, the true
        // remainder, then succeeds.
        assertTrue(stale.findViewById(R.id.btn_tx).isClickable());
        withdraw(stale, "4");
    }

    @Test
    public void aFailedAccountLookupCanBeTriedAgain() throws Exception {
        CashActivity cash = cash(SEED);
        server.stop();
        // A one-element array lets the handler lambda count requests.
        int[] lookups = {0};
        // Binds the port the StandInServer freed. The first request gets a code-0 body with a
        // total and no rows, and every later one gets the non-JSON text down.
        HttpServer flaky = HttpServer.create(new InetSocketAddress("127.0.0.1", 8088), 0);
        flaky.createContext("/", exchange -> {
            byte[] reply = (++lookups[0] == 1 ? "{\"code\":0,\"total\":1}" : "down").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        flaky.start();
        try {
            // The withdrawal ends as a failure the user can retry; finally restores a
            // StandInServer for tearDown.
            press(cash, "1");
            AppHost.waitFor(() -> "申请失败".equals(text(cash, R.id.btn_tx)));
            assertTrue(cash.findViewById(R.id.btn_tx).isClickable());
        } finally {
            flaky.stop(0);
            server = AppHost.startServer();
        }
    }

    @Test
    public void aHistoryPageThatFailedIsFetchedAgain() throws Exception {
        // Nine more withdrawals make the history longer than one page, so row 10 is the load-more
        // view.
        withdrawals(9);
        CashHistory history = follow(cash(SEED), R.id.tv_cash_history, CashHistory.class);
        RecyclerView rv = history.findViewById(R.id.rv_cash_history);
        // The page is requested with no server running and fails. After the idle, a fresh server
        // is started and seeded again the same way.
        server.stop();
        row(rv, 10).performClick();
        AppHost.idle(1500);
        server = AppHost.startServer();
        withdrawals(9);
        row(rv, 10).performClick();
        // 11 is the two seed records plus the nine added, so the page that failed was fetched
        // again rather than skipped.
        AppHost.waitFor(() -> rows(rv) == 11);
    }

    @Test
    public void aClaimOnAStaleListIsRefusedWithTheServersMessage() {
        OneActivity stale = open(OneActivity.class, R.id.rl_one);
        // A second list for the same user claims row 0 first, so stale still offers that task.
        OneActivity other = launch(OneActivity.class, new Intent().putExtra("user_id", 1001));
        AppHost.waitFor(() -> shown(other, R.id.ll_out));
        row(other.findViewById(R.id.rv_order_grabbing), 0).findViewById(R.id.tv_order_grabbing).performClick();
        AppHost.waitFor(() -> "接单成功".equals(ShadowToast.getTextOfLatestToast()));

        row(stale.findViewById(R.id.rv_order_grabbing), 0).findViewById(R.id.tv_order_grabbing).performClick();
        // The refused claim shows the server's message in an AddFilePopup.
        assertEquals("您已领取过该任务", text(shownPopup(stale, AddFilePopup.class), R.id.tv_tip_content));
    }

    @Test
    public void theHubWithoutAUserIdForwardsMinusOne() {
        // An empty intent leaves the hub without a user id. The task list then shows its empty
        // view, whose first child reads 暂无任务.
        TaskActivity hub = launch(TaskActivity.class, new Intent());
        OneActivity one = follow(hub, R.id.rl_one, OneActivity.class);
        assertEquals("暂无任务", ((TextView) ((ViewGroup) row(one.findViewById(R.id.rv_order_grabbing), 0)).getChildAt(0)).getText().toString());

        hub.findViewById(R.id.rl_two).performClick();
        TwoActivity two = launch(TwoActivity.class, started(TwoActivity.class));
        // My orders for user -1 keeps its spinner after two seconds and never shows its content.
        AppHost.idle(2000);
        assertTrue(shown(two, R.id.spin_kit));
        assertEquals(View.GONE, two.findViewById(R.id.ll_out).getVisibility());
    }

    @Test
    public void aCodeCheckTheServerCannotAnswerClosesTheDialog() throws Exception {
        AppHost.logIn("13900000002");
        MainActivity main = myTab();
        main.findViewById(R.id.rl_task).performClick();
        YaoqingmaPopup code = shownPopup(main, YaoqingmaPopup.class);
        server.stop();
        // only the check of a valid code is answered; the rest fails with a bodiless 500
        HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 8088), 0);
        failing.createContext("/", exchange -> {
            // Matches the query sent by the check of SSL2024. A 500 with length -1 sends headers
            // and no body.
            boolean answered = exchange.getRequestURI().toString().contains("checkReferralCode?referralCode=SSL2024");
            byte[] reply = "{\"code\":0}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(answered ? 200 : 500, answered ? reply.length : -1);
            exchange.getResponseBody().write(answered ? reply : new byte[0]);
            exchange.close();
        });
        failing.start();
        try {
            for (String typed : new String[]{"NOCODE", "SSL2024"}) {
                // Reset so that each pass waits for its own toast. Both codes, including the valid
                // one, end in 校验失败 and start nothing.
                ShadowToast.reset();
                ((EditText) code.findViewById(R.id.et_code)).setText(typed);
                code.findViewById(R.id.btn_sure).performClick();
                AppHost.waitFor(() -> "校验失败".equals(ShadowToast.getTextOfLatestToast()));
            }
            assertNull(shadowOf(main).peekNextStartedActivity());
        } finally {
            failing.stop(0);
        }
    }

    @Test
    public void leavingTheMyTabBeforeTheTaskCentreAnswersIsNoCrash() throws Exception {
        AppHost.logIn(SEED);
        // The task entry is clicked and the activity destroyed before the server's answer can be
        // handled, and nothing may be started afterwards.
        ActivityController<MainActivity> answered = myTabScreen();
        answered.get().findViewById(R.id.rl_task).performClick();
        answered.pause().stop().destroy();
        AppHost.idle(1000);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        ActivityController<MainActivity> unanswered = myTabScreen();
        // This time the server is stopped first, so the request fails after the activity is gone;
        // the test passes if that raises nothing.
        server.stop();
        unanswered.get().findViewById(R.id.rl_task).performClick();
        unanswered.pause().stop().destroy();
        AppHost.idle(1000);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aRecycledOrderRowShowsItsOwnUploadLabel() {
        TwoActivity two = open(TwoActivity.class, R.id.rl_two);
        RecyclerView rv = two.findViewById(R.id.rv_order_grabbing);
        // Position 1 is an order whose proof is already uploaded.
        RecyclerView.ViewHolder uploaded = rv.findViewHolderForAdapterPosition(1);
        assertEquals("已上传", text(uploaded.itemView, R.id.tv_upload_pic));
        // the list reuses the row for the order that has no proof yet
        ((RecyclerView.Adapter<RecyclerView.ViewHolder>) rv.getAdapter()).onBindViewHolder(uploaded, 0);
        assertEquals("上传截图", text(uploaded.itemView, R.id.tv_upload_pic));
    }

    @Test
    public void aFailedLoadMoreFetchesThatPageAgain() throws Exception {
        twoPages();
        RecyclerView[] lists = {open(OneActivity.class, R.id.rl_one).findViewById(R.id.rv_order_grabbing),
                open(TwoActivity.class, R.id.rl_two).findViewById(R.id.rv_order_grabbing),
                open(ThreeActivity.class, R.id.rl_three).findViewById(R.id.rv_auditing),
                open(FourActivity.class, R.id.rl_four).findViewById(R.id.rv)};
        serverErrors(); // first answered with an HTTP error, then not answered at all
        // Each list's load-more view sits at the position equal to its data count.
        for (RecyclerView rv : lists) {
            row(rv, rows(rv)).performClick();
        }
        AppHost.idle(1500);
        // With nothing listening, the second attempt cannot connect. The fresh server then needs
        // twoPages again before the third attempt.
        failing.stop(0);
        for (RecyclerView rv : lists) {
            row(rv, rows(rv)).performClick();
        }
        AppHost.idle(1500);
        server = AppHost.startServer();
        twoPages();
        for (RecyclerView rv : lists) {
            row(rv, rows(rv)).performClick();
        }
        // After the third attempt every list holds its second page: 13 tasks, 12 orders, and 2
        // rows each under review and finished.
        AppHost.waitFor(() -> rows(lists[0]) == 13 && rows(lists[1]) == 12 && rows(lists[2]) == 2 && rows(lists[3]) == 2);
    }

    @Test
    public void finishedRecordsShowTheirNextPage() throws Exception {
        twoPages();
        RecyclerView done = open(FourActivity.class, R.id.rl_four).findViewById(R.id.rv);
        // Row 1 is the load-more view after the single finished record on the first page; the
        // second record arrives with the next page.
        row(done, 1).performClick();
        AppHost.waitFor(() -> rows(done) == 2);
        assertEquals("vivo商店录屏任务", text(row(done, 1), R.id.tv_order_name));
    }

    @Test
    public void aClaimAfterLoadingMoreListsTheTasksAgainFromTheFirstPage() {
        RecyclerView rv = open(OneActivity.class, R.id.rl_one).findViewById(R.id.rv_order_grabbing);
        // Loads the second page to reach 13 tasks, touches the load-more view again at 13, then
        // claims row 0.
        row(rv, 10).performClick();
        AppHost.waitFor(() -> rows(rv) == 13);
        AppHost.idle(1500);
        row(rv, 13).performClick();
        row(rv, 0).findViewById(R.id.tv_order_grabbing).performClick();
        // The claim reloads from page one: 10 rows, with the claimed task at row 9. Loading more
        // then gives 13 again, not a third page.
        AppHost.waitFor(() -> rows(rv) == 10 && "已领取".equals(text(row(rv, 9), R.id.tv_order_grabbing)));
        row(rv, 10).performClick();
        AppHost.waitFor(() -> rows(rv) == 13);
    }

    @Test
    public void anUploadAfterLoadingMoreListsMyOrdersAgainFromTheFirstPage() throws Exception {
        twoPages();
        TwoActivity two = open(TwoActivity.class, R.id.rl_two);
        RecyclerView rv = two.findViewById(R.id.rv_order_grabbing);
        row(rv, 10).performClick();
        // Loads my orders' second page to reach 12 rows and touches the load-more view at 12 again
        // before opening the upload for row 0.
        AppHost.waitFor(() -> rows(rv) == 12);
        AppHost.idle(1000);
        row(rv, 12).performClick();
        row(rv, 0).findViewById(R.id.tv_upload_pic).performClick();
        // Passing RESULT_OK back reloads the orders from page one, giving 10 rows, and loading
        // more brings back the 12.
        shadowOf(two).receiveResult(shadowOf(two).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        AppHost.waitFor(() -> rows(rv) == 10);
        row(rv, 10).performClick();
        AppHost.waitFor(() -> rows(rv) == 12);
    }

    @Test
    public void theListsLeaveTheirSpinnerWhenTheServerAnswersAnError() throws Exception {
        // The hub intent is fetched before serverErrors, because hubIntent itself asks the server.
        Intent hub = hubIntent(SEED);
        serverErrors();
        for (Class<? extends Activity> screen : Arrays.asList(OneActivity.class, TwoActivity.class, ThreeActivity.class, FourActivity.class)) {
            Activity list = launch(screen, hub);
            // Each list must hide its spinner and show its content area even when every request
            // gets HTTP 500.
            AppHost.waitFor(() -> shown(list, R.id.ll_out) && !shown(list, R.id.spin_kit));
        }
    }

    @Test
    public void aTaskTheServerNoLongerHasLeavesTheDetailSpinner() {
        // T9999 is not an order the server has, yet the detail still replaces its spinner with its
        // content area.
        OrderDetailsActivity detail = launch(OrderDetailsActivity.class, new Intent().putExtra("orderNo", "T9999").putExtra("user_id", 1001));
        AppHost.waitFor(() -> shown(detail, R.id.rl_out) && !shown(detail, R.id.spin_kit));
    }

    @Test
    public void leavingTheDetailBeforeItShowsIsSafe() {
        ActivityController<OrderDetailsActivity> detail = Robolectric.buildActivity(OrderDetailsActivity.class,
                new Intent().putExtra("orderNo", "T1003").putExtra("user_id", 1001)).setup();
        // The screen is torn down once the content list holds its row, and the idle lets any
        // pending answer arrive after destroy. The test passes if nothing throws.
        AppHost.waitFor(() -> rows(detail.get().findViewById(R.id.rv_content)) == 1);
        detail.pause().stop().destroy();
        AppHost.idle(1500);
    }

    @Test
    public void aPictureOverTodaysUploadLimitIsNotTakenAsUploaded() throws Exception {
        AppHost.logIn(SEED);
        // An upload log entry for the logged-in seed user's token, sent twenty times straight
        // through RequestUpload.
        ReqUploadLogBean log = new ReqUploadLogBean();
        log.setAppId("shuashuale");
        log.setToken(ResponseUtils.getUserToken());
        log.setUrl("http://app.server.example:8088/img/proof-1.png");
        for (int i = 0; i < 20; i++) { // the seed's daily limit
            AppHost.send(callback -> RequestUpload.saveLog(log, callback));
        }
        UploadActivity upload = proofPicked();
        // The next picked picture is refused. After the idle, submit still asks for a screenshot,
        // so the failed upload counts as none.
        AppHost.waitFor(() -> "上传失败!".equals(ShadowToast.getTextOfLatestToast()));
        AppHost.idle(1500);
        upload.findViewById(R.id.btn_submit).performClick();
        assertEquals("请先上传凭证截图", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedSubmitIsReportedAndTheButtonComesBack() throws Exception {
        UploadActivity upload = uploaded();
        // With no server, the submit toasts 提交失败 and restores the button: the spinner is hidden
        // and the label reads 提交.
        server.stop();
        upload.findViewById(R.id.btn_submit).performClick();
        AppHost.waitFor(() -> "提交失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(shown(upload, R.id.sk_btn));
        assertEquals("提交", text(upload, R.id.btn_submit));

        // An HTTP 500 is reported the same way, and the screen is still open after the idle.
        serverErrors();
        ShadowToast.reset();
        upload.findViewById(R.id.btn_submit).performClick();
        AppHost.waitFor(() -> "提交失败".equals(ShadowToast.getTextOfLatestToast()));
        AppHost.idle(1500);
        assertFalse(upload.isFinishing());
    }

    @Test
    public void anUploadOpenedFromATaskAsksForTheOrderBeforeSubmitting() throws Exception {
        AppHost.logIn(SEED);
        // The screen is given a task from the task list as its details, not one of the user's
        // orders.
        TaskListBean.RowsDTO task = service().getTaskList(1, "1001").execute().body().getRows().get(0);
        UploadActivity upload = launch(UploadActivity.class, new Intent().putExtra("details", task).putExtra("user_id", 1001));
        pickProof(upload);
        AppHost.waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        upload.findViewById(R.id.btn_submit).performClick();
        // With a picture uploaded but no order chosen, submit asks for an order first.
        assertEquals("请先选择任务", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void choosingAnotherOrderAfterAnUploadAsksForItsOwnPicture() throws Exception {
        UploadActivity upload = uploaded();
        // The order picker lists two orders, and choosing the second changes the current task
        // name.
        upload.findViewById(R.id.rl_popup).performClick();
        RecyclerView orders = shownPopup(upload, MyAllTaskPopup.class).findViewById(R.id.rv_all_Task);
        AppHost.waitFor(() -> rows(orders) == 2);
        row(orders, 1).performClick();
        assertEquals("小米商店注册任务", text(upload, R.id.tv_current_task_name));
        upload.findViewById(R.id.btn_submit).performClick();
        // The picture uploaded for the first order does not carry over to the newly chosen one.
        assertEquals("请先上传凭证截图", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPublisherApplicationTheServerFailsIsNotReportedSent() throws Exception {
        FIveActivity five = open(FIveActivity.class, R.id.rl_five);
        serverErrors();
        ((EditText) five.findViewById(R.id.et_name)).setText("李四");
        ((EditText) five.findViewById(R.id.et_phone)).setText("13912345678");
        five.findViewById(R.id.btn_submit).performClick();
        // A 500 from the server gives 提交失败 rather than the success toast.
        AppHost.waitFor(() -> "提交失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    // ---- helpers ----

    private static MainActivity myTab() {
        return myTabScreen().get();
    }

    private static ActivityController<MainActivity> myTabScreen() {
        // Switches to the my tab and waits until the task entry is visible. It then clears the
        // started-activity queue so that later checks see only what the test itself starts.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        ((BottomNavigationView) main.findViewById(R.id.bnv)).setSelectedItemId(R.id.item_my);
        AppHost.waitFor(() -> main.findViewById(R.id.rl_task) != null && shown(main, R.id.rl_task));
        shadowOf(main).clearNextStartedActivities();
        return screen;
    }

    /** The hub's intent as MyFragment builds it, from the server's updateUser answer. */
    private static Intent hubIntent(String phone) {
        try {
            // Asks the server for the user by phone with no referral code, and wraps any failure
            // in AssertionError so callers need not declare exceptions.
            com.wellano.ssl.bean.UserBean.DataDTO user = service().getUserId(phone, phone, "", null).execute().body().getData();
            return new Intent().putExtra("user_id", user.getUserId()).putExtra("inCode", user.getInviteCode());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static AppService service() {
        return new Retrofit.Builder().baseUrl("http://api.example:8088/")
                .addConverterFactory(GsonConverterFactory.create()).build().create(AppService.class);
    }

    /**
     * The seed user's orders fill two pages: seven more claims come first, and T1005's proof is handed
     * in again, so that the second page holds T1004 (finished) and T1005 (under review).
     */
    private static void twoPages() throws Exception {
        // Claims T1006 to T1012, seven tasks, then hands in proof for R202401010005 again.
        for (int task = 1006; task <= 1012; task++) {
            service().orderGrabbing("T" + task, "1001").execute();
        }
        service().submitTask("小米商店注册任务", "R202401010005", "1001", "http://app.server.example:8088/img/proof-5.png").execute();
    }

    /** The stand-in gives way to a server that answers every request with HTTP 500 (stopped at tearDown). */
    private void serverErrors() throws Exception {
        server.stop();
        failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 8088), 0);
        failing.createContext("/", exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
    }

    /** The logged-in seed user's upload screen for the first order, its proof uploaded. */
    private static UploadActivity uploaded() throws Exception {
        AppHost.logIn(SEED);
        UploadActivity upload = proofPicked();
        AppHost.waitFor(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        return upload;
    }

    /** The upload screen for the first of the seed user's orders, opened from my orders, a proof picked. */
    private static UploadActivity proofPicked() throws Exception {
        TwoActivity two = open(TwoActivity.class, R.id.rl_two);
        row(two.findViewById(R.id.rv_order_grabbing), 0).findViewById(R.id.tv_upload_pic).performClick();
        UploadActivity upload = launch(UploadActivity.class, shadowOf(two).getNextStartedActivityForResult().intent);
        pickProof(upload);
        return upload;
    }

    /** Picks a picture from the gallery, as the user does by tapping the proof area. */
    private static void pickProof(UploadActivity upload) throws Exception {
        // The permission is granted up front so that tapping the proof area goes straight to the
        // picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        upload.findViewById(R.id.cv).performClick();
        Intent pick = shadowOf(upload).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File image = new File(upload.getCacheDir(), "proof.png");
        // Writes a four-byte file to the activity's cache and returns its file URI as the picker's
        // result.
        Files.write(image.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        shadowOf(upload).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
    }

    /** Opens a screen from the seed user's hub by its entry, and waits for its list. */
    private static <T extends Activity> T open(Class<T> screen, int entry) {
        // hubIntent asks the server afresh on each call, so the intent reflects the seed user as
        // it is at that point.
        return follow(launch(TaskActivity.class, hubIntent(SEED)), entry, screen);
    }

    /** Clicks the view, opens the screen that the click starts, and waits for its list. */
    private static <T extends Activity> T follow(Activity from, int id, Class<T> screen) {
        from.findViewById(id).performClick();
        T activity = launch(screen, started(screen));
        // Only screens with an ll_out area are waited for; other screens are returned as soon as
        // they are set up.
        if (activity.findViewById(R.id.ll_out) != null) {
            AppHost.waitFor(() -> shown(activity, R.id.ll_out));
        }
        return activity;
    }

    /** Withdrawals of 0.01 by the seed user, made straight at the payout server. */
    private static void withdrawals(int count) throws Exception {
        // Sent straight to the payout host with no nonce or sign set, and each call must answer
        // code 0.
        AppService payout = new Retrofit.Builder().baseUrl("http://app.payout-api.example:8088/")
                .addConverterFactory(GsonConverterFactory.create()).build().create(AppService.class);
        SignRequestBody body = new SignRequestBody();
        body.setUserId(1001);
        body.setAcctName("示例用户");
        body.setAcctNo(SEED);
        body.setAmount(1);
        for (int i = 0; i < count; i++) {
            assertEquals(0, payout.toCash(body).execute().body().getCode());
        }
    }

    private static CashActivity cash(String phone) {
        CashActivity cash = launch(CashActivity.class, hubIntent(phone));
        // The screen is ready once its progress bar is hidden and the withdrawal note has text.
        AppHost.waitFor(() -> !shown(cash, R.id.pb) && !text(cash, R.id.tv_cash_zhushi).isEmpty());
        return cash;
    }

    private static void press(CashActivity cash, String amount) {
        ((EditText) cash.findViewById(R.id.et_money)).setText(amount);
        cash.findViewById(R.id.btn_tx).performClick();
    }

    private static void withdraw(CashActivity cash, String amount) {
        press(cash, amount);
        // A withdrawal has gone through when the button itself reads 申请成功.
        AppHost.waitFor(() -> "申请成功".equals(text(cash, R.id.btn_tx)));
    }

    /** The tip that the withdraw button shows for an amount. */
    private static String tip(CashActivity cash, String amount) {
        press(cash, amount);
        return shownTip(cash);
    }

    private static String bindTip(Activity activity, BindUserPopup bind, String name, String account) {
        ((EditText) bind.findViewById(R.id.et_one)).setText(name);
        ((EditText) bind.findViewById(R.id.et_two)).setText(account);
        bind.findViewById(R.id.tv_bind).performClick();
        return shownTip(activity);
    }

    /** The QQMsgPopup's text; it then waits for the popup to go. */
    private static String shownTip(Activity activity) {
        // Waiting for the popup to go keeps the next shownPopup from finding this one still
        // attached.
        String shown = text(shownPopup(activity, QQMsgPopup.class), R.id.tv_content);
        AppHost.waitFor(() -> popup(activity, QQMsgPopup.class) == null);
        return shown;
    }

    private static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The next started activity of that class (others started meanwhile are passed over). */
    private static Intent started(Class<?> screen) {
        // An array, so that the lambda can keep the match between polls.
        Intent[] found = {null};
        AppHost.waitFor(() -> {
            Intent next;
            // Drains the application's queue of started activities. Intents of other classes are
            // taken off and dropped, and once a match is found the guard stops further draining.
            while (found[0] == null && (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                found[0] = next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName()) ? next : null;
            }
            return found[0] != null;
        });
        return found[0];
    }

    private static <T extends View> T shownPopup(Activity activity, Class<T> type) {
        AppHost.waitFor(() -> popup(activity, type) != null);
        return popup(activity, type);
    }

    private static <T extends View> T popup(Activity activity, Class<T> type) {
        // Popups are looked for among the direct children of the activity's content view; the
        // first of the type is returned, or null if there is none.
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (type.isInstance(content.getChildAt(i))) {
                return type.cast(content.getChildAt(i));
            }
        }
        return null;
    }

    /** The row's view at that adapter position, scrolled into place. */
    private static View row(RecyclerView rv, int position) {
        // Scrolling and idling let the list bind the position, including the load-more or empty
        // view past the data rows.
        rv.scrollToPosition(position);
        AppHost.idle(100);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    private static int rows(RecyclerView rv) {
        // Counts only the adapter's data, so load-more and empty views are left out; the list must
        // use a BaseQuickAdapter.
        return ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size();
    }

    private static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
