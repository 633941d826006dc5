/*
 * Lists a user's delivery addresses in a RecyclerView, one row per entry in the presenter's
 * userDeliveries list plus a trailing add-delivery footer. The adapter keeps no list of its own
 * and reads counts, view types and row data from the presenter each time, so that list must be
 * assigned before items are requested. Row taps move a single selection tracked by selectIndex and
 * report to the OnClickListener, and deleteUserDelivery removes a row from the shared list and
 * corrects selectIndex.
 */
package com.calderex.haemukja.ui.haemukjaStore.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calderex.haemukja.R;
import com.calderex.haemukja.data.api.ResultStatusUserDelivery;

import io.reactivex.Observable;

public class HaemukjaStoreUserDeliveriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    private HaemukjaStoreUserDeliveriesView.Presenter presenter;
    private OnClickListener onClickListener;

    private Context context;

    /**
     * Position of the row whose checkbox is on; it starts at the first row, is moved by selectItem
     * and is shifted by deleteUserDelivery.
     */
    private int selectIndex = 0;

    public HaemukjaStoreUserDeliveriesAdapter(HaemukjaStoreUserDeliveriesView.Presenter presenter, Context context){
        this.presenter = presenter;
        this.context = context;
    }

    public void setOnClickListener(OnClickListener onClickListener){
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(viewType == TYPE_ITEM){
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.haemukja_store_user_deliveries_listview_item, parent, false);

            return new ItemViewViewHolder(view);

        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.haemukja_store_user_deliveries_listview_footer, parent, false);

            return new FooterViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Item positions equal list indices because the footer is the only extra row and it comes
        // last.
        if(viewHolder instanceof ItemViewViewHolder){
            ((ItemViewViewHolder) viewHolder).bindTo(presenter.userDeliveries.get(position), position);
        } else if(viewHolder instanceof FooterViewHolder){
            ((FooterViewHolder) viewHolder).bindTo();
        }
    }

    public int getSelectIndex() {
        return selectIndex;
    }

    @Override
    public int getItemViewType(int position) {
        // the position right after the last delivery is the footer
        if(position == presenter.userDeliveries.size()){
            return TYPE_FOOTER;
        }else{
            return TYPE_ITEM;
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the footer; with an empty list the count is 1 and only the footer
        // shows.
        return presenter.userDeliveries.size() + 1;
    }

    public interface OnClickListener{
        void onAddDelivery();
        void onClick(ResultStatusUserDelivery.UserDelivery userDelivery);
        void onModifyDelivery(ResultStatusUserDelivery.UserDelivery userDelivery);
    }

    public class ItemViewViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.textView_recipient)
        TextView textViewRecipient;

        @BindView(R.id.textView_phone)
        TextView textViewPhone;

        @BindView(R.id.textView_address)
        TextView textViewAddress;

        @BindView(R.id.checkBox_delivery)
        CheckBox checkBoxDelivery;

        @BindView(R.id.imageView_label_default_address)
        ImageView labelDefaultAddress;

        @BindView(R.id.textView_modify)
        TextView textViewModify;

        @BindView(R.id.textView_delete)
        TextView textviewDelete;

        private View itemView;

        public ItemViewViewHolder(View itemView){
            super(itemView);
            this.itemView = itemView;

            ButterKnife.bind(this, itemView);
        }

        public void bindTo(ResultStatusUserDelivery.UserDelivery userDelivery, int position){
            // A default address shows its label and hides delete, so the default entry cannot be
            // deleted from its row.
            labelDefaultAddress.setVisibility(userDelivery.selected ? View.VISIBLE : View.INVISIBLE);
            textviewDelete.setVisibility(userDelivery.selected ? View.INVISIBLE : View.VISIBLE);
            textViewRecipient.setText(userDelivery.recipient);
            textViewPhone.setText(userDelivery.phone);
            // For postcode 12345, address1 A and address2 B this shows (12345)AB, with no spaces
            // added between the parts.
            textViewAddress.setText(String.format("(%s)%s%s", userDelivery.postcode, userDelivery.address1, userDelivery.address2));
            checkBoxDelivery.setChecked(userDelivery.checkbox_selected);

            // Row and checkbox share one handler so a tap on either selects the same way; the
            // position is read when the tap happens.
            itemView.setOnClickListener(view -> selectItem(getAdapterPosition(), userDelivery));
            checkBoxDelivery.setOnClickListener(view -> selectItem(getAdapterPosition(), userDelivery));
            textviewDelete.setOnClickListener(view -> {
                // Only the positive button calls the presenter, and removal of the row then
                // depends on the server call succeeding.
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setMessage("해당 배송지를 삭제하시겠습니까?")
                        .setPositiveButton(context.getString(R.string.yes), (dialog, id) -> presenter.deleteUserDelivery(userDelivery.id))
                        .setNegativeButton(context.getString(R.string.cancel), (dialog, id) -> {
                        });
                AlertDialog dialog = builder.create();
                dialog.show();
            });
            textViewModify.setOnClickListener(view -> onClickListener.onModifyDelivery(userDelivery));
        }

        /**
         * Picking a different row flips that delivery's checkbox flag, clears the flag on the
         * previously selected delivery and redraws its row, then records the new position; tapping
         * the current row changes no state. In every case the listener gets the tapped delivery.
         */
        private void selectItem(int position, ResultStatusUserDelivery.UserDelivery userDelivery){
            if(selectIndex != position) {

                userDelivery.checkbox_selected = !userDelivery.checkbox_selected;
                checkBoxDelivery.setChecked(userDelivery.checkbox_selected);

                presenter.userDeliveries.get(selectIndex).checkbox_selected = false;
                notifyItemChanged(selectIndex);

                selectIndex = position;
            }
            onClickListener.onClick(userDelivery);
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.textView_add_delivery)
        TextView btnAddDelivery;

        public FooterViewHolder(View itemView){
            super(itemView);

            ButterKnife.bind(this, itemView);
        }

        public void bindTo(){
            // setOnClickListener must have been called before the first tap here or on a row's
            // modify or select.
            btnAddDelivery.setOnClickListener(v -> onClickListener.onAddDelivery());
        }
    }

    public void deleteUserDelivery(int id){

        // Scans the shared list for deliveries with a matching id and removes each match,
        // notifying its old position; with no match nothing changes.
        Observable.fromIterable(presenter.userDeliveries).filter(userDelivery -> {
            return userDelivery.id == id;
        }).subscribe(deletedUserDelivery -> {
            int index = presenter.userDeliveries.indexOf(deletedUserDelivery);
            presenter.userDeliveries.remove(deletedUserDelivery);
            // Keeps selectIndex inside the list: with four rows and selectIndex 2, deleting row 0
            // shifts it to 1, still the same delivery; deleting row 3 while it is selected leaves
            // size 3, so it drops to 2. Math.max holds it at 0 when the first row goes.
            if(index < selectIndex || selectIndex >= presenter.userDeliveries.size()){
                selectIndex = Math.max(0, selectIndex - 1);
            }
            notifyItemRemoved(index);
        }, e -> e.printStackTrace());
    }
}
