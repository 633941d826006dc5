/*
 * Shows the comment thread for one recipe or other model and lets the user post a comment with
 * @-mentions, like comments and open a commenter's profile. The activity is the view side of a
 * presenter pair: onCreate wires the widgets, hands itself to CommentListView.Presenter through
 * takeView and requests the first page, and the presenter then calls back into setComments,
 * appendComments, setLike and the show and hide methods. Mention suggestions come from a
 * MentionsLoader built from the loaded comments. The tokenizer sends each @ query to
 * onQueryReceived, which excludes the signed-in user and users already mentioned, then lists the
 * matches in a ListPopupWindow anchored under the input. On back, the presenter's comment total
 * and the caller's recipeIndex are returned as the activity result.
 */
package com.calderex.haemukja.ui.comment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.linkedin.android.spyglass.mentions.MentionSpan;
import com.linkedin.android.spyglass.mentions.Mentionable;
import com.linkedin.android.spyglass.suggestions.SuggestionsResult;
import com.linkedin.android.spyglass.suggestions.interfaces.Suggestible;
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsResultListener;
import com.linkedin.android.spyglass.suggestions.interfaces.SuggestionsVisibilityManager;
import com.linkedin.android.spyglass.tokenization.QueryToken;
import com.linkedin.android.spyglass.tokenization.impl.WordTokenizer;
import com.linkedin.android.spyglass.tokenization.impl.WordTokenizerConfig;
import com.linkedin.android.spyglass.tokenization.interfaces.QueryTokenReceiver;
import com.linkedin.android.spyglass.ui.MentionsEditText;
import com.calderex.haemukja.R;
import com.calderex.haemukja.data.api.Comment;
import com.calderex.haemukja.data.api.Mentions;
import com.calderex.haemukja.data.api.ModelType;
import com.calderex.haemukja.data.api.User;
import com.calderex.haemukja.ui.HaemukjaActivity;
import com.calderex.haemukja.ui.LoadingView;
import com.calderex.haemukja.ui.Toasts;
import com.calderex.haemukja.ui.settings.ProfileEditActivity;
import com.calderex.haemukja.ui.user.UserDetailActivity;

import java.util.ArrayList;
import java.util.List;

import screwdriver.ui.DividerItemDecoration;
import screwdriver.ui.Keyboards;
import screwdriver.ui.LoadOnScrollListener;
import screwdriver.util.Strings;

/**
 * Serves as its own query receiver, suggestions listener, suggestions visibility manager and popup
 * click listener, so every step of the mention flow runs on this one instance.
 */
public class CommentListActivity extends HaemukjaActivity
        implements CommentListView,
        QueryTokenReceiver,
        SuggestionsResultListener,
        SuggestionsVisibilityManager,
        AdapterView.OnItemClickListener {
    /**
     * Passed as the result code to setResult in onBackPressed, so callers see 2 in resultCode.
     */
    private static final int REQUEST_COMMENT_REFRESH = 2;
    /**
     * Request code for the profile editor opened when the user has no nickname; onActivityResult
     * checks only this code, not the result code.
     */
    private static final int REQUEST_PROFILE_EDIT = 1;
    /**
     * Bucket name handed to onReceiveSuggestionsResult with each suggestions result; that method
     * does not read it.
     */
    private static final String BUCKET = "people-network";
    /**
     * Static, so it is shared by all instances of this activity. onCreate overwrites it from the
     * intent and onBackPressed returns it to the caller.
     */
    private static int recipeIndex = 0;

    /**
     * Stays null until the first setComments and then holds the commenters seen so far as the pool
     * of mention candidates.
     */
    MentionsLoader mentionsLoader;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.loading_view)
    LoadingView loadingView;

    @BindView(R.id.comment_list)
    RecyclerView listView;

    @BindView(R.id.comment_content)
    MentionsEditText commentContentEdit;

    @BindView(R.id.comment_submit)
    ImageButton commentSubmitButton;

    @BindView(R.id.comment_empty_view)
    TextView commentEmptyView;

    @BindView(R.id.comment_write)
    View commentWriteView;

    @BindView(R.id.comment_refresh)
    SwipeRefreshLayout commentRefresh;

    CommentListAdapter listAdapter;
    CommentListView.Presenter presenter;
    LinearLayoutManager listLayoutManager;
    /**
     * One popup reused for every suggestions list; onReceiveSuggestionsResult replaces its adapter
     * on each result.
     */
    private ListPopupWindow userListPopup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.comment_activity);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.comments);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.btn_back_gray);
        // Navigation taps go through onBackPressed so the result intent is set before the activity
        // finishes.
        toolbar.setNavigationOnClickListener(view -> onBackPressed());
        overridePendingTransition(R.anim.anim_activity_left_open_action, R.anim.anim_activity_left_close_action);


        recipeIndex = 0;
        Intent intent = getIntent();
        // Falls back to -1 when the caller passed no id; the value is passed unchanged to every
        // presenter.load call.
        int recipeId = intent.getIntExtra("recipeId", -1);
        ModelType modelType = ModelType.fromString(intent.getStringExtra("modelType"));
        // Only the five-argument startForResult puts this extra, so the other launchers cause -1
        // to be returned as recipeIndex.
        recipeIndex = intent.getIntExtra("recipeIndex", -1);

        userListPopup = new ListPopupWindow(CommentListActivity.this);
        userListPopup.setAnchorView(commentContentEdit);
        // Converts 200 dp to pixels for the current density, e.g. 400 px at a density of 2.0.
        int popupWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, this.getResources().getDisplayMetrics());
        userListPopup.setWidth(popupWidth);
        // Non-modal so typing and touches still reach the comment input while suggestions are
        // showing.
        userListPopup.setModal(false);
        userListPopup.setOnItemClickListener(CommentListActivity.this);

        loadingView.setOnRetryListener(() -> presenter.reload());

        listAdapter = new CommentListAdapter(this, picasso);
        // Positions come from the adapter: a row tap mentions that comment's author, and avatar or
        // name taps open the author's profile through the presenter.
        listAdapter.setItemListener(new CommentListAdapter.ItemListener() {
            @Override
            public void onLike(int position) {
                presenter.like(position);
            }

            @Override
            public void onItemClick(int position) {
                addUserMention(position);
            }

            @Override
            public void onOwner(int position) {
                presenter.showUserDetail(position);
            }
        });

        // A mention query starts at an explicit '@', covers one keyword, and a space ends the
        // word, so typing "@kim lee" queries only "kim".
        WordTokenizerConfig.Builder builder = new WordTokenizerConfig.Builder();
        builder.setExplicitChars("@");
        builder.setMaxNumKeywords(1);
        builder.setWordBreakChars(" ");
        WordTokenizer tokenizer = new WordTokenizer(builder.build());

        commentContentEdit.setTokenizer(tokenizer);
        commentContentEdit.setQueryTokenReceiver(this);
        commentContentEdit.setSuggestionsVisibilityManager(this);

        listLayoutManager = new LinearLayoutManager(this);
        listLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        listView.setAdapter(listAdapter);
        listView.addItemDecoration(new DividerItemDecoration(1, ContextCompat.getDrawable(this, R.drawable.list_view_divider)));
        listView.setHasFixedSize(true);
        listView.setLayoutManager(listLayoutManager);
        // With no item animator, the notifyItemChanged that setLike triggers redraws the row in
        // place without the default change animation.
        listView.setItemAnimator(null);

        listView.addOnScrollListener(new LoadOnScrollListener(listLayoutManager) {
            @Override public void onLoadNext() {
                presenter.loadNext();
            }
        });

        commentRefresh.setColorSchemeResources(R.color.refresh_progress);
        // Pull-to-refresh repeats the initial load call with the same model type and id read from
        // the intent.
        commentRefresh.setOnRefreshListener(() -> presenter.load(modelType, recipeId, true));
        // Runs only when focus is gained. A blank stored nickname disables the input and shows a
        // dialog that cannot be cancelled; "yes" opens the profile editor, and onActivityResult
        // later re-enables the input, while "no" re-enables it directly.
        commentContentEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    return;
                }

                User user = User.loadInfoFromPreference(getApplication());

                if (Strings.isBlank(user.nickname)) {
                    // Disabled so no text can be typed while the dialog is open.
                    commentContentEdit.setEnabled(false);

                    AlertDialog.Builder builder = new AlertDialog.Builder(CommentListActivity.this);
                    builder.setMessage(getString(R.string.comment_required_user_nickname))
                            .setCancelable(false)
                            .setPositiveButton(getString(R.string.yes_want_to_make), (dialog, id) -> {
                                ProfileEditActivity.startForResult(CommentListActivity.this, REQUEST_PROFILE_EDIT);
                            })
                            .setNegativeButton(getString(R.string.no_dont_want_to_make), (dialog, id) -> {
                                dialog.dismiss();
                                commentContentEdit.setEnabled(true);
                                // Clearing focus means the next tap gains focus again and repeats
                                // the nickname check.
                                commentContentEdit.clearFocus();
                            });

                    AlertDialog alert = builder.create();
                    alert.show();
                }
            }
        });


        // While a finger is down on the input, the list is told not to intercept touches, so
        // dragging inside the text is not taken over as list scrolling. ACTION_UP hands
        // interception back. Returning false keeps the EditText's normal touch handling.
        commentContentEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent ev) {
                listView.requestDisallowInterceptTouchEvent(true);

                int action = ev.getAction();
                // Masking drops the pointer-index bits so only the action type is compared.
                switch (action & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_UP:
                        listView.requestDisallowInterceptTouchEvent(false);
                        break;
                }

                return false;
            }
        });


        // Blank text after trim shows a warning and focuses the input. Otherwise each MentionSpan
        // becomes a Mentions entry carrying the user's suggestible id, display text, and the
        // span's start and end offsets in the editor text, and these are sent with the trimmed
        // text.
        commentSubmitButton.setOnClickListener(view -> {
            String text = commentContentEdit.getText().toString().trim();
            ArrayList<Mentions> mentions = new ArrayList<>();
            int i;

            if (Strings.isBlank(text)) {
                showCommentContentRequired();
                return;
            }

            for (i = 0; i < commentContentEdit.getMentionsText().getMentionSpans().size(); i++) {
                MentionSpan mentionSpan = commentContentEdit.getMentionsText().getMentionSpans().get(i);
                Mentionable m = mentionSpan.getMention();
                mentions.add(new Mentions(m.getSuggestibleId(), m.getSuggestiblePrimaryText(),
                        commentContentEdit.getMentionsText().getSpanStart(mentionSpan),
                        commentContentEdit.getMentionsText().getSpanEnd(mentionSpan)));
            }

            presenter.submitComment(text, mentions);
        });

        // takeView runs before load so the presenter has a view to call back into when results
        // arrive.
        presenter = new CommentListView.Presenter(haemukjaApi);
        presenter.takeView(this);
        presenter.load(modelType, recipeId, true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs for any result code, so leaving the profile editor without saving also re-enables
        // the input; the nickname is checked again on the next focus.
        if (requestCode == REQUEST_PROFILE_EDIT) {
            commentContentEdit.setEnabled(true);
            commentContentEdit.clearFocus();
        }
    }

    @Override
    public void showCommentEmptyView() {
        // The list is hidden instead of cleared, so hideCommentEmptyView brings back the same
        // rows.
        listView.setVisibility(View.GONE);
        commentEmptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideCommentEmptyView() {
        listView.setVisibility(View.VISIBLE);
        commentEmptyView.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Read when back is pressed, so comments added or removed in this session are included.
        int commentTotalCount = presenter.commentTotalCount;

        Intent intent = new Intent();
        intent.putExtra("commentTotalCount", commentTotalCount);
        intent.putExtra("recipeIndex", recipeIndex);
        // Sent on every back press, whether or not anything changed.
        setResult(REQUEST_COMMENT_REFRESH, intent);

        // Finishes through dismiss instead of the default back handling, so the result set above
        // is kept and the reverse slide transition plays.
        dismiss();
    }

    @Override
    protected void onDestroy() {
        // The view is dropped before super.onDestroy so the presenter stops calling into this
        // activity.
        presenter.dropView(this);
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void showLoading() {
        loadingView.show();
    }

    @Override
    public void hideLoading() {
        loadingView.hide();
    }

    @Override
    public void showRefreshing() {
        commentRefresh.setRefreshing(true);
    }

    @Override
    public void hideRefreshing() {
        commentRefresh.setRefreshing(false);
    }

    @Override
    public void showLoadingRetry() {
        loadingView.showRetry();
    }

    @Override
    public void setComments(List<Comment> comments) {
        // Replaces the whole list with the given page.
        listAdapter.set(comments);
        User user = User.loadInfoFromPreference(this);
        ArrayList<Integer> exceptionIds = new ArrayList<>();
        exceptionIds.add(user.getSuggestibleId());

        // Rebuilt from the first page on every load or refresh; until this has run once,
        // mentionsLoader is null, onQueryReceived offers no suggestions and addUserMention would
        // throw.
        mentionsLoader = new MentionsLoader(comments);
    }

    @Override
    public void appendComments(List<Comment> comments) {
        listAdapter.append(comments);

        // Pages that arrive before the first setComments are shown but not added to the mention
        // pool.
        if (mentionsLoader != null) {
            mentionsLoader.appendUserData(comments);
        }
    }

    @Override
    public void openUserDetail(int userId) {
        UserDetailActivity.start(this, userId, false);
    }

    @Override
    public void setLike(int position, boolean like, int likeCount) {
        listAdapter.setLike(position, like, likeCount);
    }

    @Override
    public void resetCommentContent() {
        commentContentEdit.setText("");
        Keyboards.hideKeyboard(commentContentEdit);
    }

    public void showCommentContentRequired() {
        commentContentEdit.requestFocus();
        Toasts.warning(this, R.string.comment_content_required).show();
    }

    @Override
    public void showCommentReported() {
        Toasts.info(this, R.string.comment_reported).show();
    }

    @Override
    public void showAddCommentError() {
        Toasts.error(this, R.string.comment_send_error).show();
    }

    @Override
    public void showLikeCommentError() {
        Toasts.error(this, R.string.comment_error).show();
    }

    @Override
    public void showDestroyCommentError() {
        Toasts.error(this, R.string.comment_delete_error).show();
    }

    @Override
    public void showCommentAccusationError(String errorMessage) {
        // A null server message falls back to the generic comment error text.
        Toasts.error(this, errorMessage != null ? errorMessage : getString(R.string.comment_error)).show();
    }

    @Override
    public void setRecent(boolean recent) {
        // Forwards the flag to presenter.reload.
        presenter.reload(recent);
    }

    @Override
    public void dismiss() {
        finish();
        overridePendingTransition(R.anim.anim_activity_right_open_action, R.anim.anim_activity_right_close_action);
    }

    /**
     * Opens the thread without asking for a result, so the count and index set in onBackPressed go
     * nowhere.
     */
    public static void start(Context context, ModelType modelType, int recipeId) {
        Intent intent = new Intent(context, CommentListActivity.class);
        intent.putExtra("recipeId", recipeId);
        intent.putExtra("modelType", modelType.toString());
        context.startActivity(intent);
    }

    public static void startForResult(Activity activity, ModelType modelType, int recipeId, int requestCode) {
        Intent intent = new Intent(activity, CommentListActivity.class);
        intent.putExtra("recipeId", recipeId);
        intent.putExtra("modelType", modelType.toString());
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The only launcher that passes recipeIndex, which onBackPressed echoes back so the caller can
     * tell which recipe's count changed.
     */
    public static void startForResult(Activity activity, ModelType modelType, int recipeId, int requestCode, int index) {
        Intent intent = new Intent(activity, CommentListActivity.class);
        intent.putExtra("recipeId", recipeId);
        intent.putExtra("modelType", modelType.toString());
        intent.putExtra("recipeIndex", index);
        activity.startActivityForResult(intent, requestCode);
    }


    /* [SuggestionReceiver]*/
    @Override
    public List<String> onQueryReceived(QueryToken queryToken) {
        // Always returns null. Suggestions reach the popup by calling onReceiveSuggestionsResult
        // directly, and before the first page loads no popup appears.
        if (mentionsLoader == null) {
            return null;
        }
        // The exclusion list is rebuilt on every query, so a user mentioned earlier in this draft
        // drops out of later suggestions.
        mentionsLoader.setExcludeUserId(getExcludeUserId());
        List<User> suggestions = mentionsLoader.getSuggestions(queryToken);
        SuggestionsResult result = new SuggestionsResult(queryToken, suggestions);
        onReceiveSuggestionsResult(result, BUCKET);
        return null;
    }

    /**
     * Returns the signed-in user's suggestible id followed by the id of each mention already in
     * the input. Duplicates are kept, e.g. two mentions of the same user add that id twice.
     */
    private ArrayList<Integer> getExcludeUserId() {
        User user = User.loadInfoFromPreference(CommentListActivity.this);
        ArrayList<Integer> exceptionIds = new ArrayList<>();
        exceptionIds.add(user.getSuggestibleId());

        int i;

        // 현재 입력 중인 comment의 mention user 구하기
        for (i = 0; i < commentContentEdit.getMentionsText().getMentionSpans().size(); i++) {
            MentionSpan mentionSpan = commentContentEdit.getMentionsText().getMentionSpans().get(i);
            Mentionable m = mentionSpan.getMention();
            exceptionIds.add(m.getSuggestibleId());
        }

        return exceptionIds;
    }

    /**
     * Mentions the author of the tapped comment row. The loader is queried with the author's name
     * under the current exclusion list, and the mention is inserted only when a returned user has
     * the author's id. With no suggestions or no matching id the text is left unchanged.
     */
    public void addUserMention(int index) {
        User user = listAdapter.getItem(index).owner;

        QueryToken queryToken = new QueryToken(user.name);
        mentionsLoader.setExcludeUserId(getExcludeUserId());
        List<User> suggestions = mentionsLoader.getSuggestions(queryToken);

        boolean hasSuggestion = suggestions != null && suggestions.size() > 0;
        if (hasSuggestion) {
            int i;
            for (i = 0; i < suggestions.size(); i++) {
                if (suggestions.get(i).getUserId() == user.getUserId()) {
                    // Mention 삽입
                    commentContentEdit.insertMentionWithoutToken(user);
                    commentContentEdit.append(" ");
                    commentContentEdit.requestFocus();
                    break;
                }
            }
        } else {
            return;
        }
    }

    @Override
    public void onReceiveSuggestionsResult(SuggestionsResult result, String bucket) {
        List<? extends Suggestible> suggestions = result.getSuggestions();

        // The cast relies on MentionsLoader.getSuggestions returning User objects, which
        // UserListAdapter needs for its rows.
        userListPopup.setAdapter(new UserListAdapter(this, picasso, (List<User>)suggestions));
        userListPopup.show();

        // Null or empty suggestions close the popup through displaySuggestions; any match keeps it
        // open.
        final boolean display = suggestions != null && suggestions.size() > 0;
        displaySuggestions(display);
    }
    /* [END SuggestionReceiver]*/


    /* [SuggestionsVisibilityManager]*/
    @Override
    public void displaySuggestions(boolean display) {
        if (display) {
            userListPopup.show();
        } else {
            userListPopup.dismiss();
        }
    }

    @Override
    public boolean isDisplayingSuggestions() {
        // Returns false until onCreate has created the popup.
        return userListPopup != null && userListPopup.isShowing();
    }
    /* [END SuggestionsVisibilityManager]*/


    /* [OnItemClickListener]*/
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The picked user replaces the current @ query as a mention span. The trailing space makes
        // the next typed word start a new token instead of continuing the mention.
        User user = (User) adapterView.getItemAtPosition(position);
        userListPopup.dismiss();
        commentContentEdit.insertMention(user);
        commentContentEdit.append(" ");
        commentContentEdit.requestFocus();
    }
    /* [END OnItemClickListener]*/

}
