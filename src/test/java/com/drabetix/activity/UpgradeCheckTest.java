/*
 * Tests the upgrade check in the settings tab against a stub server whose sample data is rewritten
 * to offer version 2.0. Accepting the offer opens an ACTION_VIEW intent: a relative download path
 * is joined to the server's base URL, while an absolute https address is used as given. The check
 * time is saved to the account preferences. Once the installed versionName is raised to 2.0, the
 * same check reports the app as up to date.
 */
package com.drabetix.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.drabetix.AppTestCase;
import com.drabetix.R;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UpgradeCheckTest extends AppTestCase {
    @Override
    protected File dataFile() throws IOException {
        return dataFile("download/drabetix-2.0.apk");
    }

    /** The sample data, offering version 2.0 at the url. */
    static File dataFile(String url) throws IOException {
        // A fresh temporary copy, removed when the JVM exits, so the shared sample file is never
        // changed.
        File f = File.createTempFile("upgrade", ".txt");
        f.deleteOnExit();
        String data = new String(Files.readAllBytes(new File("stubs/market-data.txt").toPath()), StandardCharsets.UTF_8);
        // (?m) makes ^ and $ match at each line, so every upgrade line for this package is
        // replaced. The new line holds the version, the address and the feature text, and the
        // dialog quotes that feature text.
        Files.write(f.toPath(), data.replaceAll("(?m)^upgrade com\\.drabetix .*$",
                "upgrade com.drabetix 2.0 " + url + " 组合对比和报表导出").getBytes(StandardCharsets.UTF_8));
        return f;
    }

    AlertDialog check(ListView list) {
        // Resetting first means the dialog found next can only come from this click. The check
        // asks the server, so the test waits for the dialog to appear.
        ShadowAlertDialog.reset();
        // Position 9 of the settings list is the upgrade check item.
        list.performItemClick(list.getAdapter().getView(9, null, list), 9, 9);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void newerVersionIsOfferedAndSameVersionIsUpToDate() throws IOException {
        app.getSharedPreferences("account", 0).edit().putBoolean("hasPlayedWelcome", true).commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tabSettings).performClick();
        // Idling lets the settings fragment create its view before the list is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = (ListView) main.getFragmentManager().findFragmentByTag("settings").getView().findViewById(R.id.settingList);

        AlertDialog offer = check(list);
        assertEquals("检测到新版本：2.0，新增特性：组合对比和报表导出。立即更新吗？", shadowOf(offer).getMessage().toString());
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(server.baseUrl() + "/download/drabetix-2.0.apk", view.getDataString());
        assertTrue(app.getSharedPreferences("account", 0).getLong("upgradeCheckTime", 0) > 0);

        // the same offer at an absolute https address is opened as it is
        int port = server.port();
        // The new server reuses the old port, so addresses built from the earlier base URL still
        // reach it.
        server.stop();
        server = StubServer.start(dataFile("https://downloads.example.com/drabetix-2.0.apk"), port);
        check(list).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://downloads.example.com/drabetix-2.0.apk", shadowOf(main).getNextStartedActivity().getDataString());

        // Raising the installed versionName to the offered version makes the next check report the
        // app as up to date.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "2.0";
        AlertDialog upToDate = check(list);
        assertEquals("您当前已经是最新版本，无需升级！", shadowOf(upToDate).getMessage().toString());
    }
}
