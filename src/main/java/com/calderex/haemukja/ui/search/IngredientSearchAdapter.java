/*
 * Shows a list of Basefood entries whose names match a typed query. The adapter holds the full
 * list and a current filtered list. The filter builds a new matching list on its worker thread,
 * and publishResults swaps it into basefoods. getCount, getView and getFilteredBasefood all read
 * basefoods, so the visible rows follow the last published result.
 */
package com.calderex.haemukja.ui.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.calderex.haemukja.R;
import com.calderex.haemukja.data.api.Basefood;

import java.util.ArrayList;

public class IngredientSearchAdapter extends ArrayAdapter<Basefood> implements Filterable {
  /**
   * Never replaced after construction, so every query filters from this list.
   */
  private ArrayList<Basefood> allBasefoods;
  /**
   * Starts as the same list object as allBasefoods and is replaced by each published result.
   */
  private ArrayList<Basefood> basefoods;
  private IngredientFilter filter;

  public IngredientSearchAdapter(Context context, ArrayList<Basefood> basefoods) {
    super(context, 0, basefoods);
    this.basefoods = basefoods;
    this.allBasefoods = basefoods;
  }

  /**
   * ArrayAdapter.getItem reads the list given to super, which this filter never changes, so use
   * this method to get the row shown at a position. With query "ap", position 1 is the second
   * match, not the second entry overall.
   */
  public Basefood getFilteredBasefood(int position) {
    return basefoods.get(position);
  }

  @Override
  public int getCount() {
    return basefoods.size();
  }

  public class IngredientFilter extends Filter {
    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
      FilterResults filterResults = new FilterResults();
      String filterString = constraint == null ? null : constraint.toString().toLowerCase();

      // An empty or null query hands back the full list, which publishResults then shows on the
      // UI thread.
      if (filterString == null || filterString.length() == 0) {
        filterResults.values = allBasefoods;
        filterResults.count = allBasefoods.size();
      } else {
        ArrayList<Basefood> foods = new ArrayList<>();
        // Matching is a case-insensitive substring test against the full list, so removing
        // characters from the query brings earlier matches back.
        for (Basefood basefood : allBasefoods) {
          if (basefood.name.toLowerCase().contains(filterString)) {
            foods.add(basefood);
          }
        }
        filterResults.values = foods;
        filterResults.count = foods.size();
      }
      return filterResults;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
      // With zero matches basefoods becomes the empty result and the adapter is invalidated.
      basefoods = (ArrayList<Basefood>) results.values;
      if (results.count > 0) {
        notifyDataSetChanged();
      } else {
        notifyDataSetInvalidated();
      }
    }
  }

  @Override
  public View getView(int position, View view, ViewGroup parent) {
    View retListItem = view;
    if (retListItem == null) {
      retListItem = LayoutInflater.from(getContext()).inflate(R.layout.ingredient_search_item, parent, false);
    }
    TextView basefoodName = (TextView) retListItem.findViewById(R.id.search_item_venue_name);
    Basefood basefood = basefoods.get(position);
    // Stores the row's Basefood as the view tag, replacing any tag left from the row's earlier use
    // when it is recycled.
    retListItem.setTag(basefood);
    basefoodName.setText(basefood.name);

    return retListItem;
  }

  @Override
  public Filter getFilter() {
    // The filter is created once and reused for every query.
    if (filter == null) {
      filter = new IngredientFilter();
    }
    return filter;
  }
}
