package com.wellano.ssl;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;
import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.req.ReqLoginBean;
import com.galrera.framework.bean.resp.RespLoginBean;
import com.galrera.framework.request.RequestLogin;
import com.google.gson.Gson;
import com.wellano.ssl.util.ResponseUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.blankj.utilcode.util.Utils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import okhttp3.Call;
import stubserver.StandInServer;

/**
 * The host's part in the app's tests: the server stand-in, a fresh preference store, the media
 * lengths Robolectric's MediaPlayer must be told, and the main looper's clock.
 */
public final class AppHost {
    private AppHost() {
    }

    public static StandInServer startServer() throws Exception {
        // Fixed port 8088, the port that the expected URLs in the tests carry.
        return StandInServer.start(8088);
    }

    /**
     * Call in each test's setup, before the app runs: blankj's helpers keep the first test's
     * application otherwise. Retrofit picks its callback thread once, by the VM's name (read-only to
     * -D on this JVM): named as on a device, its answers reach the main looper.
     */
    public static void freshApp() {
        // The real VM name is saved so the finally block can put it back, whatever happens during
        // the class load.
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            // With initialize set to true, Platform's static setup runs now, while the property
            // reads Dalvik. If an earlier test has already initialized the class, this call does
            // nothing and the earlier choice stands.
            Class.forName("retrofit2.Platform", true, AppHost.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
        // Points blankj's Utils at this test's application instance.
        Utils.init(RuntimeEnvironment.getApplication());
        // Empties the default preference store, so switches and tokens stored by an earlier test
        // don't carry over.
        SPUtils.getInstance().clear();
        // Every data source reports a length of 3000 ms and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(3000, 0));
    }

    /** Runs the main looper, moving its clock on, until the condition holds (10 s of real time at most). */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline is wall-clock time, not looper time. Each pass moves the looper on 100 ms
        // but sleeps only 10 ms of real time, so about a thousand passes fit in the 10 s.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached");
            }
            // Moving the clock on runs posted and delayed messages. A 2.5 s timer, for example,
            // fires within 25 passes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                // The short real sleep gives network threads time to post their reply to the
                // looper queue.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Restores the interrupt flag instead of swallowing it. The loop still runs until
                // the condition holds or the deadline passes.
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Runs the main looper for the given stretch of its clock, letting network replies arrive. */
    public static void idle(long millis) {
        // Rounds up to whole 100 ms steps. idle(250) runs three steps, which is 300 ms of looper
        // time, and idle(0) runs none.
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** A framework request, sent with the given callback. */
    public interface Request {
        void send(StringCallback callback) throws Exception;
    }

    /** Sends one framework request and returns its unwrapped reply once the main looper delivers it. */
    public static String send(Request request) throws Exception {
        // Null means no reply yet. The error path always sets a non-null string, so an error also
        // ends the wait.
        AtomicReference<String> reply = new AtomicReference<>();
        request.send(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Errors come back as the reply text instead of being thrown.
                reply.set("error " + e);
            }

            @Override
            public void onResponse(String response, int id) {
                reply.set(ResponseBaseUtils.getRealResponse(response));
            }
        });
        // Throws AssertionError if neither callback fires within 10 s.
        waitFor(() -> reply.get() != null);
        return reply.get();
    }

    /** Logs a user in by phone through the framework's login request, as the login screen does, and keeps the token. */
    public static void logIn(String phone) throws Exception {
        ReqLoginBean bean = new ReqLoginBean();
        bean.setAppId("shuashuale");
        bean.setAccountType("0");
        bean.setLoginAccount(phone);
        // The lambda adapts RequestLogin.login to the Request interface.
        String reply = send(callback -> RequestLogin.login(bean, callback));
        // The unwrapped reply is parsed as RespLoginBean, and its data is stored as the user
        // token.
        ResponseUtils.setUserToken(new Gson().fromJson(reply, RespLoginBean.class).getData());
    }
}
