/*
 * Exercises the framework's request classes against a local HttpServer on port 8088. Each handler
 * records the headers and body it received and answers with REPLY Base64-encoded, so the tests can
 * check how parameters are packed and signed and that ResponseBaseUtils undoes the encoding.
 * Within a test the server field is shared and is created on demand by requestsAt. It is stopped
 * after each test so the port is free for the next one.
 */
package com.galrera.framework.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.req.ReqCommentAddBean;
import com.galrera.framework.bean.req.ReqConfig;
import com.galrera.framework.bean.req.ReqUsdBean;
import com.galrera.framework.bean.req.ReqUserOss;
import com.galrera.framework.bean.req.ReqVideoAddBean;
import com.galrera.framework.bean.req.ReqVideoBean;
import com.google.gson.Gson;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;
import com.wellano.ssl.AppHost;
import com.zhy.http.okhttp.callback.StringCallback;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;

@RunWith(RobolectricTestRunner.class)
public class RequestConfigTest {
    /**
     * A success reply as the app reads it after unwrapping: code "0" and one config row.
     */
    private static final String REPLY = "{\"code\":\"0\",\"data\":[{\"configValue\":\"1\"}]}";
    private HttpServer server;

    @After
    public void tearDown() {
        if (server != null) {
            // Stopping with no delay frees port 8088 at once; otherwise the next test's bind would
            // fail.
            server.stop(0);
        }
    }

    /**
     * Builds a config query in which only the app id varies, so tests can try both a valid and an
     * empty id.
     */
    private static ReqConfig config(String appId) {
        ReqConfig config = new ReqConfig();
        config.setAppId(appId);
        config.setKeyword("app.ad.switch");
        config.setAppCode("1.0.1");
        config.setChannelNumber("Umeng");
        return config;
    }

    @Test
    public void requestCarriesSignedParamsAndReplyIsUnwrapped() throws Exception {
        AtomicReference<Headers> seen = new AtomicReference<>();
        // Binds the port the request under test arrives at.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8088), 0);
        server.createContext("/api/config/list", exchange -> {
            seen.set(exchange.getRequestHeaders());
            // Sent Base64-encoded, the form that getRealResponse later decodes back to REPLY.
            byte[] body = Base64.getEncoder().encode(REPLY.getBytes(StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();

        AtomicReference<String> reply = new AtomicReference<>();
        RequestConfig.getData(config("shuashuale"), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                reply.set("error: " + e);
            }

            @Override
            public void onResponse(String response, int id) {
                reply.set(response);
            }
        });
        // Polls for up to 200 rounds of 25 ms, about five seconds, running the main looper each
        // round so callbacks delivered on the main thread can fire.
        for (int i = 0; i < 200 && reply.get() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }

        Headers headers = seen.get();
        String param = headers.getFirst("X-Param");
        // X-Param is the Base64 of key=value pairs in a fixed order; device_no is present even
        // with an empty value.
        assertEquals("app_id=shuashuale&config_key=app.ad.switch&app_code=1.0.1&channel_number=Umeng&device_no=",
                new String(Base64.getDecoder().decode(param), StandardCharsets.UTF_8));
        assertEquals("shuashuale", headers.getFirst("X-AppId"));
        String curTime = headers.getFirst("X-CurTime");
        // X-CurTime is in whole seconds and must be within a minute of the test's clock.
        assertTrue(Math.abs(System.currentTimeMillis() / 1000 - Long.parseLong(curTime)) < 60);
        // X-CheckSum is the MD5 of the app id, then the time, then the still-encoded X-Param, in
        // lowercase hex; %032x keeps leading zeros, so it is always 32 characters.
        byte[] md5 = MessageDigest.getInstance("MD5")
                .digest(("shuashuale" + curTime + param).getBytes(StandardCharsets.UTF_8));
        assertEquals(String.format("%032x", new BigInteger(1, md5)), headers.getFirst("X-CheckSum"));
        // No user is logged in, so the token header goes out empty.
        assertEquals("", headers.getFirst("token"));

        // The callback gets the raw encoded body; unwrapping it must give back exactly REPLY.
        String json = ResponseBaseUtils.getRealResponse(reply.get());
        assertEquals(REPLY, json);
        assertTrue(ResponseBaseUtils.isSuccess(json));
    }

    /** Sends the request to a server that answers REPLY at the path; returns each X-Param it got (decoded), X-CheckSum and body. */
    private List<String[]> requestsAt(String path, AppHost.Request request) throws Exception {
        // Copy-on-write, because the server's handler thread adds entries while the test thread
        // reads them.
        List<String[]> seen = new CopyOnWriteArrayList<>();
        // Reuses a server already started in this test, so several calls share one port; each call
        // registers its own path, and a path can be registered only once per server.
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8088), 0);
            server.start();
        }
        server.createContext(path, exchange -> {
            Headers headers = exchange.getRequestHeaders();
            // Each entry is {decoded X-Param, X-CheckSum, request body}, which the tests read as
            // [0], [1] and [2].
            seen.add(new String[]{new String(Base64.getDecoder().decode(headers.getFirst("X-Param")), StandardCharsets.UTF_8),
                    headers.getFirst("X-CheckSum"), new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)});
            byte[] body = Base64.getEncoder().encode(REPLY.getBytes(StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        // Callers read the first entry as soon as this returns.
        AppHost.send(request);
        return seen;
    }

    @Test
    public void parametersGoUnderTheirOwnKeys() throws Exception {
        Gson gson = new Gson();
        // Gson's lenient parsing accepts the unquoted names and single quotes; fields left out
        // stay at their defaults.
        ReqVideoBean video = gson.fromJson("{appId:'shuashuale',userId:'7',status:1}", ReqVideoBean.class);
        String list = requestsAt("/api/video/list", callback -> RequestGetVideo.getData(video, callback)).get(0)[0];
        // The list query ends with the user, then an ext_flag that was never set and is written as
        // the text null, then the status.
        assertTrue(list, list.endsWith("&user_id=7&ext_flag=null&status=1"));
        String listNew = requestsAt("/api/video/listNew", callback -> RequestGetVideo.getDataNew(video, callback)).get(0)[0];
        // The new list call sends the same user and status but adds parameters after them, so the
        // test only checks containment.
        assertTrue(listNew, listNew.contains("&user_id=7&status=1&"));

        ReqUsdBean usd = gson.fromJson("{appId:'shuashuale',code:'USD'}", ReqUsdBean.class);
        // The currency query holds only the app id and the code.
        assertEquals("app_id=shuashuale&code=USD", requestsAt("/api/usd/currency", callback -> RequestUsd.getCurrency(usd, callback)).get(0)[0]);

        ReqUserOss record = gson.fromJson("{appId:'shuashuale',token:'t1',logId:'5',content:'hello',fileName:'poster.png',fileSuffix:'.png'}", ReqUserOss.class);
        String update = requestsAt("/api/record/updateRecord", callback -> RequestUserOss.updateData(record, callback)).get(0)[0];
        // Bean fields go out as snake_case keys; for example, fileSuffix is sent as file_suffix.
        assertTrue(update, update.contains("&content=hello&file_name=poster.png&file_suffix=.png&"));
    }

    @Test
    public void jsonPostsAreSentOnceWithAJsonBody() throws Exception {
        ReqCommentAddBean comment = new Gson().fromJson("{appId:'shuashuale',targetId:'12',token:'t1'}", ReqCommentAddBean.class);
        List<String[]> added = requestsAt("/api/comment/add", callback -> RequestComment.addData(comment, callback));
        // Exactly one request must arrive, so the post is not repeated.
        assertEquals(1, added.size());
        // For JSON posts, X-Param decodes to the bean's own Gson JSON rather than to key=value
        // pairs.
        assertEquals(new Gson().toJson(comment), added.get(0)[0]);
        // The body is a JSON object whose data field equals the X-CheckSum header.
        assertEquals("{\"data\":\"" + added.get(0)[1] + "\"}", added.get(0)[2]);

        ReqVideoAddBean video = new Gson().fromJson("{appId:'shuashuale',token:'t1'}", ReqVideoAddBean.class);
        String[] videoAdded = requestsAt("/api/video/addVideo", callback -> RequestGetVideo.addVideoInfo(video, callback)).get(0);
        // Adding a video follows the same body rule, with the checksum at index 1.
        assertEquals("{\"data\":\"" + videoAdded[1] + "\"}", videoAdded[2]);
    }

    @Test
    public void emptyAppIdIsRefusedBeforeSending() {
        // The check throws before any request is made, which is why this test needs no server and
        // no callback.
        Exception e = assertThrows(Exception.class, () -> RequestConfig.getData(config(""), null));
        assertEquals("appId不能为空", e.getMessage());
    }

    @Test
    public void replyUnwrapping() {
        String refusal = "{\"code\":\"9\",\"msg\":\"refused\"}";
        String encoded = Base64.getEncoder().encodeToString(refusal.getBytes(StandardCharsets.UTF_8));
        // An encoded refusal decodes unchanged, but its code "9" does not count as success.
        assertEquals(refusal, ResponseBaseUtils.getRealResponse(encoded));
        assertFalse(ResponseBaseUtils.isSuccess(refusal));
        // A numeric 0 code counts as success, just as the string "0" does.
        assertTrue(ResponseBaseUtils.isSuccess("{\"code\":0}"));

        // A body that is not Base64, such as an HTML error page, unwraps to "", and so does null.
        assertEquals("", ResponseBaseUtils.getRealResponse("<html>502 Bad Gateway</html>"));
        assertEquals("", ResponseBaseUtils.getRealResponse(null));
        assertFalse(ResponseBaseUtils.isSuccess(""));
        // Only a JSON object with a zero code passes; an array that holds one does not, nor do an
        // empty string or non-JSON text.
        assertFalse(ResponseBaseUtils.isSuccess("[{\"code\":\"0\"}]"));
        assertFalse(ResponseBaseUtils.isSuccess("not json"));
    }
}
