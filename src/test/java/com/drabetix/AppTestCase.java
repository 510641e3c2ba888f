package com.drabetix;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Looper;

import com.drabetix.common.AccountManager;
import com.drabetix.common.GlobalUtils;
import com.drabetix.common.PortfolioManager;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: the server replacement on the sample data (or a test's own data file),
 * the app's endpoints pointed at it, and GlobalUtils.init run as MainActivity runs it. Each job
 * test class runs in a JVM of its own (surefire reuseForks=false), so the app's singletons start
 * fresh.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected Application app;
    protected StubServer server;

    /**
     * Override this to give a test its own data file; a new server is started from it before each
     * test.
     */
    protected File dataFile() throws IOException {
        return new File("stubs/market-data.txt");
    }

    @Before
    public void startServer() throws IOException {
        app = RuntimeEnvironment.getApplication();
        server = StubServer.start(dataFile());
        // Two endpoints take the bare base URL and two take it with a trailing slash; keep each
        // form when changing the stub.
        GlobalUtils.cgiBaseUrl = server.baseUrl();
        GlobalUtils.quoteBaseUrl = server.baseUrl();
        GlobalUtils.baseUrl = server.baseUrl() + "/";
        GlobalUtils.suggestionBaseUrl = server.baseUrl() + "/";
        // Runs only after the endpoints point at the stub.
        GlobalUtils.init(app);
    }

    @After
    public void stopServer() {
        // Stops after every test, so each test gets a fresh server.
        server.stop();
    }

    /**
     * An account on the server, stored on the device as a past login leaves it; call before
     * AccountManager is first used. Returns the uid.
     */
    protected String loggedIn(String nick, String email, String password) {
        String uid = server.addAccount(nick, email, password);
        // Mode 0 is MODE_PRIVATE. commit() writes synchronously, so the values are stored before
        // AccountManager first reads them.
        SharedPreferences.Editor editor = app.getSharedPreferences("account", 0).edit();
        editor.putBoolean("isLogin", true).putString("uid", uid).putString("nick", nick)
                .putString("email", email).putString("token", server.issueToken(uid))
                .putBoolean("hasPlayedWelcome", true).commit();
        return uid;
    }

    /**
     * Restores the stored session as MainActivity does at start, then loads the portfolios as the
     * portfolio tab does.
     */
    protected void loadPortfolios() {
        // Called first so that the stored session is in place before the load request goes out.
        AccountManager.getInstance();
        AtomicInteger loaded = new AtomicInteger();
        // waitFor treats 0 as not yet answered, so a callback reporting code 0 would end in a
        // timeout.
        PortfolioManager.getInstance().loadPortfolios(null, true, (code, data) -> loaded.set(code));
        waitFor(() -> loaded.get() != 0);
    }

    /** Runs the main looper, letting the request threads answer, until the condition holds. */
    protected void waitFor(BooleanSupplier condition) {
        // After 15 s the test fails instead of hanging.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Callbacks posted to the main looper run only when it is idled here.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting");
            }
            try {
                // This short pause leaves the request threads time to answer between checks.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Rethrown unchecked so that waitFor needs no throws clause.
                throw new RuntimeException(e);
            }
        }
    }
}
