/*
 * Callback that receives a selected cell's row position, column index and view, and returns a
 * boolean.
 */
package com.drabetix.common;

import android.view.View;

public interface CellSelectionHandler {
    boolean onCellSelected(int position, int column, View v);
}
