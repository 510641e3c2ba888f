/*
 * Relays list item clicks, with parent, view, position and id unchanged, to
 * MarketsFragment.onItemClicked, so the fragment keeps all click handling.
 */
package com.drabetix.activity;

import android.view.View;
import android.widget.AdapterView;

class ItemClickForwarder implements AdapterView.OnItemClickListener {
    final MarketsFragment tab;

    ItemClickForwarder(MarketsFragment fragment) {
        this.tab = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.tab.onItemClicked(parent, view, position, id);
    }
}
