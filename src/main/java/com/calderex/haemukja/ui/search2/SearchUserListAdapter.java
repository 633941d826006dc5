/*
 * Backs the search result list with one flat list: index 0 is a placeholder header row and the
 * rest are users, so item positions and list indexes match. set replaces the content for page 1
 * and adds the header only when there are results; append adds later pages. The header shows
 * totalCount. Each user row loads a circular avatar, opens the user's detail screen on tap and
 * sends follow taps to the presenter.
 */
package com.calderex.haemukja.ui.search2;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.calderex.haemukja.R;
import com.calderex.haemukja.data.api.SearchUserResponse;
import com.calderex.haemukja.ui.user.UserDetailActivity;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.picasso.transformations.CropCircleTransformation;

import screwdriver.util.Strings;

public class SearchUserListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    /**
     * After a non-empty set, index 0 holds the header placeholder. getItem and setFollow index
     * into this list directly, with no offset.
     */
    private List<SearchUserResponse.Users> items = new ArrayList<>();
    private Context context;
    private Picasso picasso;
    private SearchUserView.Presenter presenter;
    /**
     * Only the header shows this value. setTotalCount sends no notification, so the new value
     * appears the next time the header is bound.
     */
    private int totalCount;

    public SearchUserListAdapter(Context context, Picasso picasso, SearchUserView.Presenter presenter) {
        this.context = context;
        this.picasso = picasso;
        this.presenter = presenter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_header_view, parent, false);
            return new HeaderViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_user_item_view, parent, false);
            return new ItemViewHolder(v);
        }
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Position 0 is always bound as the header, matching getItemViewType. Other positions read
        // items at the same index, so user rows start at index 1.
        if (position == 0) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder)holder;
            headerViewHolder.bindTo(totalCount);
        } else {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            SearchUserResponse.Users users = items.get(position);
            itemViewHolder.bindTo(users, position);
        }
    }

    @Override public int getItemCount() {
        return items.size();
    }

    public void set(List<SearchUserResponse.Users> users) {
        items.clear();
        // Example: 3 users give 4 rows, the header plus 3. An empty list leaves 0 rows and no
        // header.
        if (users.size() > 0) {
            // header
            items.add(new SearchUserResponse.Users());
        }
        items.addAll(users);
        notifyDataSetChanged();
    }

    public void append(List<SearchUserResponse.Users> users) {
        // New rows start at the current size. For example, a first page of 20 plus the header
        // gives 21. Notifying just that range leaves existing rows in place.
        int positionStart = items.size();
        items.addAll(users);
        notifyItemRangeInserted(positionStart, users.size());
    }

    public SearchUserResponse.Users getItem(int position) {
        return items.get(position);
    }

    public void setFollow(int position, boolean isFollow) {
        // Changes the row object in place and rebinds only that position, so the button style
        // follows the new state.
        items.get(position).follow_status = isFollow;
        notifyItemChanged(position);
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    @Override public int getItemViewType(int position) {
        if (position == 0)
            return TYPE_HEADER;
        return TYPE_ITEM;
    }

    public final class ItemViewHolder  extends RecyclerView.ViewHolder {
        @BindView(R.id.user_image)                 ImageView userImage;
        @BindView(R.id.user_name)                  TextView userName;
        @BindView(R.id.user_follow_btn)            Button userFollerBtn;

        View itemView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
        }

        public void bindTo(SearchUserResponse.Users user, int position) {
            // Listeners are set on every bind because holders get reused for other users.
            itemView.setOnClickListener(v->{
                UserDetailActivity.start(context, user.id, false);
            });

            // fit() needs the target's measured size, so Picasso waits for layout. The placeholder
            // shows until the avatar loads.
            picasso.load(user.avatar)
                    .fit().centerCrop()
                    .placeholder(R.drawable.ic_mypage_defaultprofile)
                    .transform(new CropCircleTransformation())
                    .into(userImage);
            userName.setText(user.nickname);
            userFollerBtn.setOnClickListener(v->presenter.setFollowing(user, itemView));
            // Both branches set background, text color and label, so a reused holder never keeps
            // the other state's style. SearchUserView.Presenter.setFollowing repeats this styling
            // after a follow request.
            if (user.follow_status) {
                userFollerBtn.setBackgroundResource(R.drawable.btn_following);
                userFollerBtn.setTextColor(Color.WHITE);
                userFollerBtn.setText(context.getString(R.string.FOLLOW_SINGULAR));
            } else {
                userFollerBtn.setBackgroundResource(R.drawable.btn_follow);
                userFollerBtn.setTextColor(Color.parseColor("#ff8030"));
                userFollerBtn.setText(context.getString(R.string.follow));
            }
        }
    }

    public final class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.result_count_view) TextView resultCountView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bindTo(int totalCount) {
            // Puts the count into the string resource and parses the result as HTML, so the
            // resource can style the number.
            resultCountView.setText(Strings.fromHtml(context.getResources().getString(R.string.search_result_haemuk_count, totalCount)));
        }
    }
}
