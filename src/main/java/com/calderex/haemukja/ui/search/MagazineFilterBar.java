/*
 * Builds a horizontal row of drop-down spinners from the extra filters and the orderings stored in
 * preferences, adding one spinner per non-empty list. Each spinner maps its selected position back
 * to the same index of its source list and posts an event with that entry's key on the default
 * EventBus. The listener ignores a selection of the row already shown, so the spinner's own
 * initial selection of item 0 posts nothing.
 */
package com.calderex.haemukja.ui.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.calderex.haemukja.data.api.MagazineExtraFilters;
import com.calderex.haemukja.data.api.MagazineListOrdering;
import com.calderex.haemukja.ui.home.event.MagazineExtraFilterEvent;
import com.calderex.haemukja.ui.home.event.MagazineOrderEvent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * The choices over a filtered magazine list: the extra filters and the orderings that the launch
 * keeps from v1/init.json. Picking one posts the event that MagazineFilterFragment reloads on; the
 * first of each is what the list shows before any pick.
 */
public class MagazineFilterBar extends LinearLayout {

  private interface OnPick {
    void onPick(int position);
  }

  public MagazineFilterBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(HORIZONTAL);

    // A null list from either load adds no spinner for that list.
    ArrayList<MagazineExtraFilters> extras = MagazineExtraFilters.loadInfoFromPreference(context);
    ArrayList<MagazineListOrdering> orderings = MagazineListOrdering.loadInfoFromPreference(context);

    if (extras != null) {
      List<String> labels = new ArrayList<>();
      for (MagazineExtraFilters extra : extras) {
        labels.add(extra.value);
      }
      // position indexes extras directly because labels were filled from extras in the same order.
      addChoice(labels, position -> EventBus.getDefault().post(new MagazineExtraFilterEvent(
          extras.get(position).key, extras.get(position).empty_message, true)));
    }
    if (orderings != null) {
      List<String> labels = new ArrayList<>();
      for (MagazineListOrdering ordering : orderings) {
        labels.add(ordering.value);
      }
      addChoice(labels, position -> EventBus.getDefault().post(new MagazineOrderEvent(orderings.get(position).key, true)));
    }
  }

  private void addChoice(List<String> labels, OnPick onPick) {
    // An empty list adds no spinner, so with both lists empty the bar stays empty.
    if (labels.isEmpty()) {
      return;
    }
    Spinner spinner = new Spinner(getContext(), Spinner.MODE_DROPDOWN);
    spinner.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, labels));
    spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      // Starts at 0 because a Spinner reports its initial selection of item 0 through
      // onItemSelected; matching it here keeps that first call from posting, and picking the shown
      // row again also posts nothing.
      private int shown = 0;

      @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (position != shown) {
          shown = position;
          onPick.onPick(position);
        }
      }

      @Override public void onNothingSelected(AdapterView<?> parent) {
      }
    });
    // Width 0 with weight 1 splits the row evenly, so two spinners take half the width each.
    addView(spinner, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
  }
}
