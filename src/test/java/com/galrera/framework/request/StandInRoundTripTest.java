/*
 * Sends framework requests through AppHost.send to a StandInServer on port 8088 and reads the
 * replies the way the screens would, checking a config lookup and a feedback round trip. The
 * server starts once for the class and stops after all its tests, so the tests share its stored
 * data.
 */
package com.galrera.framework.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galrera.framework.bean.ConfigBean;
import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.req.ReqConfig;
import com.galrera.framework.bean.req.ReqFeedBack;
import com.galrera.framework.bean.req.ReqFeedBackList;
import com.galrera.framework.bean.resp.RespFeedBackListBean;
import com.google.gson.Gson;
import com.wellano.ssl.AppHost;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import stubserver.StandInServer;

/**
 * The framework's requests against the server stand-in, as the screens send them.
 */
@RunWith(RobolectricTestRunner.class)
public class StandInRoundTripTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(8088);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void configValueIsReadByKey() throws Exception {
        ReqConfig config = new ReqConfig();
        config.setAppId("shuashuale");
        config.setAppCode("1.0.1");
        config.setKeyword("app.market.swith");
        // The reply is read as plain JSON, so AppHost.send is expected to return it already
        // unwrapped.
        String reply = AppHost.send(callback -> RequestConfig.getData(config, callback));
        assertTrue(reply, ResponseBaseUtils.isSuccess(reply));
        // The first row's configValue for this key is expected to be "0".
        assertEquals("0", new Gson().fromJson(reply, ConfigBean.class).getData().get(0).getConfigValue());
    }

    @Test
    public void feedbackIsListedBackForTheSameDevice() throws Exception {
        ReqFeedBack back = new ReqFeedBack();
        back.setApp_id("shuashuale");
        back.setAppId("shuashuale");
        back.setPhone_num("13912345678");
        back.setFeed_back("题目能再多一些吗");
        // The device id links this entry to the listing that follows.
        back.setImei("device-feedback-1");
        assertTrue(ResponseBaseUtils.isSuccess(AppHost.send(callback -> RequsetFeedBack.addData(back, callback))));

        ReqFeedBackList list = new ReqFeedBackList();
        // This app id differs from the one sent with the entry, yet the row is expected back, so
        // the listing is matched by device.
        list.setAppId("YOUR_APP_ID");
        list.setImei("device-feedback-1");
        list.setPageIndex("1");
        list.setPageSize("10");
        RespFeedBackListBean rows = new Gson().fromJson(AppHost.send(callback -> RequsetFeedBack.getData(list, callback)), RespFeedBackListBean.class);
        // The total comes back as the string "1": one entry for this device.
        assertEquals("1", rows.getTotal());
        assertEquals("题目能再多一些吗", rows.getRows().get(0).getOpinion());
        assertEquals("13912345678", rows.getRows().get(0).getPhone());

        list.setImei("another-device");
        // A different device sees none of the entries, so its total is "0".
        assertEquals("0", new Gson().fromJson(AppHost.send(callback -> RequsetFeedBack.getData(list, callback)), RespFeedBackListBean.class).getTotal());
    }
}
