package com.drabetix.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.PopupMenu;

import com.drabetix.AppTestCase;
import com.drabetix.R;
import com.drabetix.common.AccountManager;
import com.drabetix.common.FreezePanesListView;
import com.drabetix.common.PortfolioData;
import com.drabetix.common.PortfolioManager;
import com.drabetix.model.MetricsRecord;
import com.drabetix.model.SessionRecord;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class TransactionImportTest extends AppTestCase {
    /** Portfolio home menu -> helper page -> picked file -> import list -> save -> home holdings. */
    @Test
    public void importsTheGoodLinesOfAFile() throws Exception {
        String uid = loggedIn("tester", "tester@example.com", "secret1");
        String portId = server.addPortfolio(uid, "导入");
        assertTrue(AccountManager.getInstance().loggedIn);
        boolean[] done = new boolean[1];
        PortfolioManager.getInstance().loadPortfolios(null, true, (code, msg) -> done[0] = code == 200);
        waitFor(() -> done[0]);

        Intent homeIntent = new Intent(app, PortfolioHomeActivity.class).putExtra("portId", portId);
        PortfolioHomeActivity home = Robolectric.buildActivity(PortfolioHomeActivity.class, homeIntent).setup().get();
        home.findViewById(R.id.btnMore).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.miImportTransaction));

        Intent helperIntent = shadowOf(home).getNextStartedActivityForResult().intent;
        TransactionImportHelperActivity helper = Robolectric.buildActivity(TransactionImportHelperActivity.class, helperIntent).setup().get();
        WebView page = (WebView) helper.findViewById(R.id.webHelper);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("证劵代码"));
        helper.onContinueClicked(null);
        Intent chooser = shadowOf(helper).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        File file = File.createTempFile("import", ".csv");
        Files.write(file.toPath(), ("日期,时间,交易类型,证劵代码,证劵名称,数量,成交单价,手续费\n"
                + "2015-05-04,10:01:12,买入,600036,招商银行,1000,17.50,5.25\n"
                + "2015-05-32,,买入,600030,,100,30.00,1\n"
                + "2015-05-06,,卖出,600036,招商银行,abc,18.00,1\n"
                + "2015-05-05,,买入,,万科A,2000,14.20,8.52\n").getBytes(StandardCharsets.UTF_8));
        shadowOf(helper).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));

        Intent importIntent = shadowOf(helper).getNextStartedActivityForResult().intent;
        TransactionImportActivity imp = Robolectric.buildActivity(TransactionImportActivity.class, importIntent).setup().get();
        waitFor(() -> imp.transactions != null && imp.progressDialog == null);
        assertEquals("成功解析出2条交易记录，2条有错误", ShadowToast.getTextOfLatestToast());
        assertEquals(2, ((FreezePanesListView) imp.findViewById(R.id.transactionHistoryList)).getCount());
        imp.findViewById(R.id.btnSave).performClick();
        waitFor(imp::isFinishing);
        assertEquals(2, shadowOf(imp).getResultIntent().getIntExtra("addedCount", 0));

        shadowOf(helper).receiveResult(importIntent, shadowOf(imp).getResultCode(), shadowOf(imp).getResultIntent());
        shadowOf(home).receiveResult(helperIntent, shadowOf(helper).getResultCode(), shadowOf(helper).getResultIntent());
        waitFor(() -> home.visibleItems.size() == 3);   // the two holdings and the cash row
        List<String> held = new ArrayList<>();
        for (MetricsRecord m : home.visibleItems) held.add(m.getLabel());
        assertTrue(held.contains("XSHG.ST.600036") && held.contains("XSHE.ST.000002"));

        done[0] = false;
        PortfolioManager.getInstance().getTransactions(portId, true, (code, msg) -> done[0] = code == 200);
        waitFor(() -> done[0]);
        List stored = ((PortfolioData) PortfolioManager.getInstance().portfolios.get(portId)).transactions;
        assertEquals(2, stored.size());
        SessionRecord r = (SessionRecord) stored.get(1);
        assertEquals("XSHE.ST.000002", r.getName());
        assertEquals("XSHE", r.getUrlBytes().f());
        assertEquals("ST", r.getTitle());
        assertEquals("000002", r.getDescription());
        assertEquals(1, r.getCount());
        assertEquals(2000, r.getLatitude(), 0);
        assertEquals(14.2, r.getLongitude(), 0);
        assertEquals(8.52, r.getAltitude(), 0);
    }
}
