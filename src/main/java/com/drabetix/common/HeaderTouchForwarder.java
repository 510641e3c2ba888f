package com.drabetix.common;

import android.view.MotionEvent;
import android.view.View;

/*package*/ class HeaderTouchForwarder implements View.OnTouchListener {
    final FreezePanesListView listView;

    HeaderTouchForwarder(FreezePanesListView columnListView) {
        listView = columnListView;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // touchSource acts as a reentrancy guard. -1 means idle, and 0 marks a forward from the
        // header side, so the echoed event is not bounced back.
        if (listView.touchSource < 0) {
            listView.touchSource = 0;
            listView.movableList.onTouchEvent(event);
            listView.touchSource = -1;
        }
        // Returns false so the header also handles the touch normally.
        return false;
    }
}
