/*
 * Drives the context-menu actions of the favourites tab for one logged-in account. answer presses
 * a button on the latest dialog and drains the main looper. expectStarted takes the next request
 * main started, checks its screen, request code, portId and fixed secId, returns RESULT_OK, and
 * looks for the given line in the FragmentFavorite log. The method adds a transaction with no
 * portfolio and then with two, views transactions of a held and an unheld stock, and shares one
 * row and then the list.
 */
package com.drabetix.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.drabetix.AppTestCase;
import com.drabetix.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class FavoriteActionsTest extends AppTestCase {
    private MainActivity main;

    private void answer(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The request main started for the favourites tab, checked and answered; the tab logs the answer. */
    private void expectStarted(Class<?> screen, int requestCode, String portId, String logged) {
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(screen.getName(), started.intent.getComponent().getClassName());
        assertEquals(requestCode, started.requestCode);
        assertEquals(portId, started.intent.getStringExtra("portId"));
        assertEquals("XSHG.ST.600036", started.intent.getStringExtra("secId"));
        // RESULT_OK is -1, which is why the expected log lines end in code=-1.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertTrue(ShadowLog.getLogsForTag("FragmentFavorite").stream().anyMatch(l -> l.msg.equals(logged)));
    }

    @Test
    public void addAndViewTransactionsOfAFavouriteAndShare() {
        String uid = loggedIn("tester", "tester@example.com", "secret1");
        main = QuoteTabs.open(app, R.id.tabFavorite);
        FavoriteFragment f = (FavoriteFragment) main.getFragmentManager().findFragmentByTag("favorites");
        waitFor(() -> f.listView.getCount() == 7);

        // no portfolio yet: create one, then the add goes on for the same row (招商银行)
        f.onContextItemSelected(QuoteTabs.menuItem(R.id.ctmAddTransaction, 3));
        // Row 3 shows 招商银行, whose id XSHG.ST.600036 expectStarted checks, and with no portfolio
        // yet the menu first asks whether to create one.
        answer(AlertDialog.BUTTON_POSITIVE);   // 马上创建
        ShadowActivity.IntentForResult create = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(PortfolioAddActivity.class.getName(), create.intent.getComponent().getClassName());
        // The portfolio is put on the server before the creation result is delivered with its
        // portId, and expectStarted then checks that the add request carries that same id.
        String a = server.addPortfolio(uid, "长线");
        server.addTransaction(a, "C999999", 0, "2015-05-04 09:00:00", 100000, 1, 0, false);
        server.addTransaction(a, "XSHG.ST.600036", 1, "2015-05-04 10:00:00", 1000, 16.71, 5, false);
        shadowOf(main).receiveResult(create.intent, Activity.RESULT_OK, new Intent().putExtra("portId", a));
        expectStarted(TransactionAddActivity.class, 12, a, "onAddTransactionDone, code=-1");

        String b = server.addPortfolio(uid, "短线");
        server.addTransaction(b, "XSHE.ST.000002", 1, "2015-05-26 10:00:00", 1000, 13.23, 5, true);
        // Called after adding 短线 on the server so that the next add offers two portfolios, which
        // the choice dialog below relies on.
        loadPortfolios();

        // two portfolios: the second one chosen
        f.onContextItemSelected(QuoteTabs.menuItem(R.id.ctmAddTransaction, 3));
        // Item 1 is 短线, which is why the started request must carry portId b.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        answer(AlertDialog.BUTTON_POSITIVE);
        expectStarted(TransactionAddActivity.class, 12, b, "onAddTransactionDone, code=-1");

        // only 长线 holds 招商银行: its transactions open at once; nobody holds 中信证券
        f.onContextItemSelected(QuoteTabs.menuItem(R.id.ctmViewTransaction, 3));
        expectStarted(PortfolioTransactionsActivity.class, 13, a, "onViewTransactionDone: code=-1");
        // Row 0 shows 中信证券, held in neither portfolio, so a dialog naming it appears instead of a
        // started screen.
        f.onContextItemSelected(QuoteTabs.menuItem(R.id.ctmViewTransaction, 0));
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("中信证券"));

        f.onContextItemSelected(QuoteTabs.menuItem(R.id.ctmShare, 3));
        Intent send = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("招商银行(600036)"));
        f.getView().findViewById(R.id.btnShare).performClick();
        send = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // Sharing the whole list joins one entry per favourite with the full-width semicolon, so
        // seven rows give seven parts.
        assertEquals(7, send.getStringExtra(Intent.EXTRA_TEXT).split("；").length);
    }
}
