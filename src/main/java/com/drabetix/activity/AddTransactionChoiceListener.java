/*
 * Stores the entry tapped in the portfolio chooser in the fragment's shared selectedPortId, where
 * the confirm button reads it later.
 */
package com.drabetix.activity;

import android.content.DialogInterface;

class AddTransactionChoiceListener
        implements DialogInterface.OnClickListener {

    final FavoriteFragment fragment;

    private final String[] choices;

    AddTransactionChoiceListener(FavoriteFragment fragment, String[] choices) {
        this.fragment = fragment;
        this.choices = choices;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which indexes the same array that was given to the dialog.
        fragment.selectedPortId = choices[which];
    }
}
