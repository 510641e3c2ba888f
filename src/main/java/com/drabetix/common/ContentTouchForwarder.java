/*
 * Touch listener that copies each touch it receives into the FreezePanesListView's fixed list, so
 * the two lists move together.
 */
package com.drabetix.common;

import android.view.MotionEvent;
import android.view.View;

/*package*/ class ContentTouchForwarder implements View.OnTouchListener {
    final FreezePanesListView listView;

    ContentTouchForwarder(FreezePanesListView columnListView) {
        listView = columnListView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // touchSource 1 marks a forward from this side, and only an idle value of -1 allows
        // forwarding, so an event echoed back is not sent again. Returning false lets the touched
        // view still handle the event itself.
        if (listView.touchSource < 0) {
            listView.touchSource = 1;
            listView.fixedList.dispatchTouchEvent(event);
            listView.touchSource = -1;
        }
        return false;
    }
}
