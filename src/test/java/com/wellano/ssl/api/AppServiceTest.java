/*
 * Calls AppService directly through Retrofit and Gson, with no screens involved, against one
 * StandInServer that starts on port 8088 before the first test and stops after the last. Each test
 * builds services for several host names, which all reach the same port. It seeds its user id
 * through getUserId and then works one round trip: binding a referral code, claiming a task,
 * handing in proof or withdrawing. The server lives for the whole class, so all tests here share
 * its data, and what one test claims or withdraws can still be there for the next.
 */
package com.wellano.ssl.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.wellano.ssl.bean.AllBalanceBean;
import com.wellano.ssl.bean.CashBean;
import com.wellano.ssl.bean.GetTaskBean;
import com.wellano.ssl.bean.MyTaskBean;
import com.wellano.ssl.bean.OrderBean;
import com.wellano.ssl.bean.SignRequestBody;
import com.wellano.ssl.bean.TaskListBean;
import com.wellano.ssl.bean.UserBean;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import stubserver.StandInServer;

/**
 * The task centre's round trips through AppService, built as the screens build it, against the
 * server stand-in (the hosts reach it through stubs/hosts).
 */
public class AppServiceTest {

    private static StandInServer server;

    /**
     * Runs once before all tests; the port must match the one that service puts into every base
     * URL.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(8088);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Builds a new Retrofit client on each call, with only the host changing. The trailing slash
     * on the base URL is required by Retrofit, which resolves the interface's relative paths
     * against it.
     */
    private static AppService service(String host) {
        return new Retrofit.Builder()
                .baseUrl("http://" + host + ":8088/")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(AppService.class);
    }

    /** The seed user, as MyFragment opens the task centre for it. */
    private static String seedUserId() throws Exception {
        UserBean user = service("api.example").getUserId("13800138000", "13800138000", "", "示例用户").execute().body();
        // Code 0 is the success answer throughout these tests. The id is turned into a String
        // because the task and order calls take the user id as text.
        assertEquals(0, user.getCode());
        return String.valueOf(user.getData().getUserId());
    }

    @Test
    public void aNewUserBindsAReferralCodeOnce() throws Exception {
        AppService appService = service("api.example");
        UserBean.DataDTO user = appService.getUserId("13900000001", "13900000001", "", "新用户").execute().body().getData();
        assertEquals("", user.getReferralCode());
        assertNotNull(user.getInviteCode());

        // An unknown code gets 9 and the seed's invite code gets 0. Sending that code to getUserId
        // again for the same phone keeps the user id and sets the referral code.
        assertEquals(9, appService.checkCode("NOCODE").execute().body().getCode());
        assertEquals(0, appService.checkCode("WL8K2Q").execute().body().getCode());
        UserBean.DataDTO bound = appService.getUserId("13900000001", "13900000001", "WL8K2Q", "新用户").execute().body().getData();
        assertEquals(user.getUserId(), bound.getUserId());
        assertEquals("WL8K2Q", bound.getReferralCode());
    }

    @Test
    public void aTaskClaimedTwiceIsRefusedTheSecondTime() throws Exception {
        String userId = seedUserId();
        AppService appService = service("server.example");
        TaskListBean list = appService.getTaskList(1, userId).execute().body();
        assertEquals(0, list.getCode());
        assertEquals(10, list.getRows().size());
        assertTrue(list.getTotal() > 10);
        TaskListBean.RowsDTO open = null;
        for (TaskListBean.RowsDTO row : list.getRows()) {
            // Keeps the first row whose collect flag is "0", because once open is set the ternary
            // returns it unchanged. If no row matches, open stays null and the next line throws.
            open = open == null && "0".equals(row.getCollectFlag()) ? row : open;
        }
        assertNull(appService.getOrderInfo(open.getOrderNo(), userId).execute().body().getData().getOrderInfo());

        assertEquals(0, appService.orderGrabbing(open.getOrderNo(), userId).execute().body().getCode());
        // Claiming the same order again answers code 9 with a message. Afterwards the list shows
        // the row's flag as "1" and the order's audit status as 0.
        GetTaskBean again = appService.orderGrabbing(open.getOrderNo(), userId).execute().body();
        assertEquals(9, again.getCode());
        assertTrue(again.getMsg().length() > 0);

        for (TaskListBean.RowsDTO row : appService.getTaskList(1, userId).execute().body().getRows()) {
            if (row.getOrderNo().equals(open.getOrderNo())) {
                assertEquals("1", row.getCollectFlag());
            }
        }
        assertEquals(0, appService.getOrderInfo(open.getOrderNo(), userId).execute().body().getData().getOrderInfo().getAuditStatus());
    }

    @Test
    public void submittingProofPutsTheOrderUnderReview() throws Exception {
        String userId = seedUserId();
        AppService appService = service("api.server.example");
        MyTaskBean.RowsDTO toSubmit = null;
        for (MyTaskBean.RowsDTO row : appService.getMyOrder(1, userId).execute().body().getRows()) {
            // Unlike the claim test, this keeps the last row with audit status 0, since each later
            // match overwrites the earlier one.
            toSubmit = row.getAuditStatus() == 0 ? row : toSubmit;
        }
        String voucher = "http://app.server.example:8088/files/proof.png";
        // The answer to submitTask is not read; its effect is checked through the order list and
        // through the order detail fetched from another host.
        service("api.example").submitTask(toSubmit.getJobName(), toSubmit.getRequestNo(), userId, voucher).execute();

        for (MyTaskBean.RowsDTO row : appService.getMyOrder(1, userId).execute().body().getRows()) {
            if (row.getRequestNo().equals(toSubmit.getRequestNo())) {
                assertEquals(1, row.getAuditStatus());
                assertEquals(voucher, row.getVoucher1());
            }
        }
        OrderBean.DataDTO detail = service("server.example").getOrderInfo(toSubmit.getOrderNo(), userId).execute().body().getData();
        assertEquals(1, detail.getOrderInfo().getAuditStatus());
        assertEquals(voucher, detail.getOrderInfo().getVoucher1());
    }

    @Test
    public void aWithdrawalPastTheBalanceIsRefused() throws Exception {
        String userId = seedUserId();
        AppService appService = service("app.payout-api.example");
        int balance = appService.getBalance(userId).execute().body().getData().getAmount();
        assertTrue(balance > 0);

        // One more than the balance is refused with code 9 and leaves the balance unchanged.
        // Exactly the balance goes through, leaves 0 and shows as the newest history row.
        assertEquals(9, appService.toCash(withdrawal(userId, balance + 1)).execute().body().getCode());
        assertEquals(balance, appService.getBalance(userId).execute().body().getData().getAmount());

        CashBean cash = appService.toCash(withdrawal(userId, balance)).execute().body();
        assertEquals(0, cash.getCode());
        AllBalanceBean after = appService.getBalance(userId).execute().body();
        assertEquals(0, after.getData().getAmount());
        assertEquals(balance, appService.getCashHistory(1, userId).execute().body().getRows().get(0).getAmount());
    }

    private static SignRequestBody withdrawal(String userId, double amount) {
        SignRequestBody body = new SignRequestBody();
        body.setAcctName("示例用户");
        body.setAcctNo("13800138000");
        body.setAmount(amount);
        body.setNonceStr("abcdefghijklmno");
        // The sign is the text followed by the double amount as Java prints it, so a balance of 10
        // gives a sign ending in 10.0.
        body.setSign("YOUR_APP_ID" + amount);
        // Throws NumberFormatException if the user id is not a plain integer.
        body.setUserId(Integer.parseInt(userId));
        return body;
    }
}
