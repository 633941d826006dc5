/*
 * Shows a list of languages as single-choice radio rows in a RecyclerView. The checked row is a
 * position index kept in a static field, so all adapter instances share it. bindTo checks only the
 * row whose position equals that index. Tapping a row's name layout moves the index and reports
 * that row's code through ItemLisnter, while setLangIndex moves the index from outside and redraws
 * both the old row and the new one.
 */
package com.calderex.haemukja.ui.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calderex.haemukja.R;

import java.util.ArrayList;
import java.util.List;

public class SettingsLanguageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private List<Item> languageList = new ArrayList<>();
  /**
   * Static, so it is shared by every adapter, and each constructor call replaces it.
   */
  private static int checkedRadioButton;
  private Context context;
  private ItemLisnter itemLisnter;

  public SettingsLanguageListAdapter(Context context, List<Item> languageList, int checkedRadioButton) {
    this.context = context;
    // Stores the caller's list reference, so getItemCount and binding read whatever that list
    // holds at the time.
    this.languageList = languageList;
    SettingsLanguageListAdapter.checkedRadioButton = checkedRadioButton;
  }

  public void setItemLisnter(ItemLisnter itemLisnter) {
    this.itemLisnter = itemLisnter;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.settings_language_list_item, parent, false);
    return new ItemViewHolder(view);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
    if (holder instanceof ItemViewHolder) {
      ((ItemViewHolder)holder).bindTo(languageList.get(position),  position);
    }
  }

  @Override
  public int getItemCount() {
    return languageList.size();
  }

  /**
   * Notifies the old position before reassigning and the new one after, so both rows rebind; for
   * example, moving from 0 to 2 redraws row 0 unchecked and row 2 checked.
   */
  public void setLangIndex(int i){
    notifyItemChanged(checkedRadioButton);
    checkedRadioButton = i;
    notifyItemChanged(checkedRadioButton);
  }



  public interface ItemLisnter {
    void onItemClick(String code);
  }

  public static class Item {
    private String code, name;

    public Item(String code, String name) {
      this.code = code;
      this.name = name;
    }
  }

  public final class ItemViewHolder extends RecyclerView.ViewHolder {
    View view;
    @BindView(R.id.language_radio)
    RadioButton languageRadio;
    @BindView(R.id.language_name_layout)
    RelativeLayout languageNameLayout;


    public ItemViewHolder(View itemView) {
      super(itemView);
      view = itemView;
      ButterKnife.bind(this, view);
    }

    public void bindTo(final Item item,final int position) {
      // Sets the check state both ways, because a recycled holder may still show the state of the
      // row it displayed before.
      if(checkedRadioButton ==position){
        languageRadio.setChecked(true);
      }
      else{
        languageRadio.setChecked(false);
      }
      languageRadio.setText(item.name);
      // The click target is the layout around the radio button. With no ItemLisnter set a tap does
      // nothing; otherwise the previously checked row is redrawn, this row's position from its
      // last bind becomes the checked index, and its code is reported.
      languageNameLayout.setOnClickListener(v->{
        if(itemLisnter!=null){
          notifyItemChanged(checkedRadioButton);
          checkedRadioButton = position;
          itemLisnter.onItemClick(item.code);
        }
      });
    }
  }

}
