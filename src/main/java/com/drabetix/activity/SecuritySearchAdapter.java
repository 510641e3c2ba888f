/*
 * Backs one search tab's list. sourceList holds every security for the tab, and filteredList holds
 * the ones matching the last query, which drives getCount(), getItem() and getView(). Each row
 * shows ticker, name and market name. In modes 2 to 4, each row also gets add and remove buttons
 * wired to AddSecurityClickListener and RemoveSecurityClickListener, which edit the activity's
 * selectedList.
 */
package com.drabetix.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.drabetix.R;
import com.drabetix.model2.Security;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

class SecuritySearchAdapter extends BaseAdapter {
  final SecuritySearchActivity activity;
  List sourceList;
  List filteredList;

  SecuritySearchAdapter(SecuritySearchActivity activity, List list) {
    this.activity = activity;
    sourceList = list;
    // Starts unfiltered, as a copy of every source entry, so the list shows all securities before
    // any query is typed.
    filteredList = new ArrayList();
    filteredList.addAll(sourceList);
  }

  /**
   * input must be non-null, since toUpperCase() is called on it. The else-if chain adds each
   * security at most once, even when its symbol, name and pinyin all match. notifyDataSetChanged()
   * then redraws the list from the new filteredList.
   */
  public void filter(String input) {
    filteredList.clear();
    // Matching is case-sensitive against upper-cased input, so only upper-case text in symbol,
    // name or pinyin can match.
    input = input.toUpperCase();
    Iterator iter = sourceList.iterator();
    while (iter.hasNext()) {
      Security security = (Security)iter.next();
      if (security.symbol.contains(input)) {
        filteredList.add(security);
      } else if (security.name.contains(input)) {
        filteredList.add(security);
      } else if (security.pinyin.contains(input)) {
        filteredList.add(security);
      }
    }
    notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    return filteredList.size();
  }

  @Override
  public Object getItem(int position) {
    Object objItem = null;
    // Out-of-range positions give null, and the item click listeners check for that before using
    // the item.
    if (position >= 0 && position < filteredList.size()) {
      objItem = filteredList.get(position);
    }
    return objItem;
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    View symbolRow = null;
    if (position >= 0 && position < filteredList.size()) {
      Security sym = (Security)filteredList.get(position);
      // A recycled row is reused when one is given, so the texts, and in modes 1 to 4 the button
      // states, are set again on every bind. Other modes leave whatever visibility the row already
      // had.
      symbolRow = convertView;
      if (symbolRow == null) {
        symbolRow = ViewGroup.inflate(parent.getContext(), R.layout.security_search_row, null);
      }
      TextView codeText = (TextView)symbolRow.findViewById(R.id.txtCode);
      TextView nameText = (TextView)symbolRow.findViewById(R.id.txtName);
      TextView typeText = (TextView)symbolRow.findViewById(R.id.txtType);
      codeText.setText(sym.ticker);
      nameText.setText(sym.name);
      typeText.setText(sym.marketName);
      
      ImageButton addButton = (ImageButton)symbolRow.findViewById(R.id.btnPlus);
      ImageButton removeButton = (ImageButton)symbolRow.findViewById(R.id.btnRemove);
      if (activity.mode == 1) {
        addButton.setVisibility(View.GONE);
        removeButton.setVisibility(View.GONE);
      } else if (activity.mode == 2 || activity.mode == 3 || activity.mode == 4) {
        // Listeners are created anew on each bind, so a recycled row acts on its current security.
        // The visibility of the buttons follows whether that symbol is already in selectedList.
        addButton.setOnClickListener(new AddSecurityClickListener(this, sym, addButton, removeButton));
        removeButton.setOnClickListener(new RemoveSecurityClickListener(this, sym, removeButton, addButton));
        if (activity.containsSecId(activity.selectedList, sym.symbol)) {
          addButton.setVisibility(View.GONE);
          removeButton.setVisibility(View.VISIBLE);
        } else {
          addButton.setVisibility(View.VISIBLE);
          removeButton.setVisibility(View.GONE);
        }
      }
    }
    return symbolRow;
  }
}
