/*
 * Stores the entry tapped in the holding chooser in the fragment's shared selectedPortId, where
 * the view-transaction confirm button reads it.
 */
package com.drabetix.activity;

import android.content.DialogInterface;

class ViewTransactionChoiceListener
        implements DialogInterface.OnClickListener {

    final FavoriteFragment fragment;

    private final String[] choices;

    ViewTransactionChoiceListener(FavoriteFragment fragment, String[] choices) {
        this.fragment = fragment;
        this.choices = choices;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which indexes the same array that was given to the dialog.
        fragment.selectedPortId = choices[which];
    }
}
