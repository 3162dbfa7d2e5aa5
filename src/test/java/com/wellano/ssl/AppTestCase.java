package com.wellano.ssl;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StandInServer;

/**
 * A test of the app's screens under Robolectric: the server stand-in runs for the whole class, and
 * each test starts with the host's fresh state (AppHost.freshApp).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    /**
     * Static and not final, because subclasses stop and replace it between tests.
     */
    protected static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AppHost.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void freshApp() {
        AppHost.freshApp();
    }
}
