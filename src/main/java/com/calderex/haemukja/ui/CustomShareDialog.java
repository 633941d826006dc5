/*
 * Builds a bottom-sheet share menu for one piece of content and turns the chosen option into a
 * Kakao message, a Facebook link share, a copied web URL or a hand-off to the ShareDialog helpers.
 * The int type fixed at construction decides which content field is read, and the metadata, URL
 * and scheme helpers each branch on it in the same if-else order. Callers construct the object,
 * call the setter that matches the type, call initBottomSheetDialog to build the sheet, and then
 * call openShare to show it. A tapped item dismisses the sheet and calls the per-network
 * publisher. That publisher pulls its text, image, web URL and app scheme from the helpers further
 * down.
 */
package com.calderex.haemukja.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhotoContent;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.kakao.kakaolink.v2.KakaoLinkResponse;
import com.kakao.kakaolink.v2.KakaoLinkService;
import com.kakao.message.template.ButtonObject;
import com.kakao.message.template.CommerceDetailObject;
import com.kakao.message.template.CommerceTemplate;
import com.kakao.message.template.ContentObject;
import com.kakao.message.template.FeedTemplate;
import com.kakao.message.template.LinkObject;
import com.kakao.message.template.SocialObject;
import com.kakao.network.ErrorResult;
import com.kakao.network.callback.ResponseCallback;
import com.calderex.haemukja.R;
import com.calderex.haemukja.data.api.HaemukjaProductResponse;
import com.calderex.haemukja.data.api.Post;
import com.calderex.haemukja.data.api.Recipe;
import com.calderex.haemukja.data.api.StoryResponse;
import com.calderex.haemukja.data.api.WeekRecommendation;
import com.calderex.haemukja.ui.recipe.ShareDialogAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import screwdriver.util.TrackerUtil;
import screwdriver.util.UIUtil;

/**
 * Holds one item to share. Only the field that matches type needs to be set, because the helpers
 * never read the fields of the other types.
 */
public class CustomShareDialog {

    /**
     * These are the content kinds passed as type. Each helper tests them in an if-else chain, so a
     * value outside 0 to 4 falls through every branch: it yields empty text, zero counts and no
     * action for the others option.
     */
    public static final int TYPE_RECEIPE = 0;
    public static final int TYPE_STORY = 1;
    public static final int TYPE_POST = 2;
    public static final int TYPE_WEEKY_RECOMMANDATION = 3;
    public static final int TYPE_PRODUCT = 4;
    /**
     * Used for resource strings, system services, the bottom sheet and the SDK calls, so it must
     * be a context that can show a dialog.
     */
    private Context context;
    /**
     * Stays null until initBottomSheetDialog runs. openShare checks for this and does nothing
     * before then.
     */
    private BottomSheetDialog mBottomSheetDialog;
    /**
     * Taken from the sheet's parent after the content view is set. It is used to fix the peek
     * height and to stop the sheet being dragged away.
     */
    private BottomSheetBehavior bottomSheetBehavior;
    private Recipe recipe;
    private StoryResponse.Story story;
    private Post post;
    private HaemukjaProductResponse haemukjaProduct;
    private WeekRecommendation weekRecommendation;
    /**
     * Set once in the constructor and never changed, so one instance shares only one kind of
     * content.
     */
    private int type;
    ////////////////////////////////////////////////
    // FACEBOOK SDK
    ////////////////////////////////////////////////
    private CallbackManager facebookCallbackManager;
    /**
     * The login manager singleton, wired in performPublishFacebook to a callback manager created
     * for each publish.
     */
    private LoginManager facebookLoginManager;
    private boolean canPresentShareDialog;
    private boolean canPresentShareDialogWithPhotos;
    /**
     * The constructor binds this to the host activity or fragment, so the share flow is launched
     * from that host.
     */
    private com.facebook.share.widget.ShareDialog facebookShareDialog;

    /**
     * Use this form when the host is an activity; the Facebook share dialog is created against it.
     */
    public CustomShareDialog(Context context, int type, AppCompatActivity fragmentActivity) {
        this.context = context;
        this.type = type;
        facebookShareDialog = new com.facebook.share.widget.ShareDialog(fragmentActivity);
    }

    /**
     * Use this form when sharing from a fragment; the Facebook share dialog is created against the
     * fragment instead of an activity.
     */
    public CustomShareDialog(Context context, int type, Fragment fragment) {
        this.context = context;
        this.type = type;
        facebookShareDialog = new com.facebook.share.widget.ShareDialog(fragment);
    }

    /**
     * Builds the sheet but does not show it. The setter for the current type must be called before
     * any option is tapped, because the handlers dereference that field. Items are added in
     * display order: share options carry item type 1, and cancel carries item type 2.
     */
    public void initBottomSheetDialog() {
        // Kakao is offered only when the default locale's language is Korean. The same check picks
        // the Korean or the foreign domain in setWebUrl and setWeeklyRecommandtionUrl.
        String language = Locale.getDefault().getLanguage().toString().toLowerCase();
        final List<ShareDialogAdapter.Item> items = new ArrayList<>();
        if ("ko".equals(language))
            items.add(new ShareDialogAdapter.Item(R.drawable.icn_share_kakao, context.getString(R.string.share_kakao), 1));
        // The Facebook, URL-copy and other-apps options are added for every locale, in this order.
        items.add(new ShareDialogAdapter.Item(R.drawable.icn_share_fb, context.getString(R.string.share_facebook), 1));
        items.add(new ShareDialogAdapter.Item(R.drawable.icn_share_url, context.getString(R.string.share_url_copy), 1));
        items.add(new ShareDialogAdapter.Item(R.drawable.icn_share_etc, context.getString(R.string.share_others), 1));

        // Cancel must stay last, because the span lookup below widens only the final position.
        items.add(new ShareDialogAdapter.Item(0, context.getString(R.string.cancel), 2));

        mBottomSheetDialog = new BottomSheetDialog(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent. Its real parent is attached when setContentView runs below.
        View sheetView = inflater.inflate(R.layout.magazine_bottom_sheet, null);
        RecyclerView recyclerView = sheetView.findViewById(R.id.recyclerView);
        recyclerView.setHasFixedSize(true);

        // Four columns. With Kakao, the four share icons fill one row; without it, three icons sit
        // in the row and one cell stays empty.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            // Example: in Korean there are five items, so position 4 (cancel) returns a span of 4
            // and takes a whole row, while positions 0 to 3 take one column each. Without Kakao,
            // position 3 is cancel and gets the full row.
            @Override public int getSpanSize(int position) {
                if (position == (items.size() - 1)) {
                    return gridLayoutManager.getSpanCount();
                } else {
                    return 1;
                }
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);

        recyclerView.setAdapter(new ShareDialogAdapter(items, new ShareDialogAdapter.ItemListener() {
            @Override public void onItemClick(ShareDialogAdapter.Item item) {
                // The sheet is closed before any branch runs, whichever option was tapped.
                if (mBottomSheetDialog != null) mBottomSheetDialog.dismiss();
                if (item.type == 0) {

                } else if (item.type == 1) {
                    // Options are told apart by comparing the item's title with the same string
                    // resources used to build them. The adapter must hand the title back
                    // unchanged, or no branch will match.
                    if (item.title.equals(context.getString(R.string.share_kakao))) {
                        TrackerUtil.clickTrackEvent(context, "share_click", getActionType(), "kakao");
                        performPublishKakao();
                    } else if (item.title.equals(context.getString(R.string.share_facebook))) {
                        TrackerUtil.clickTrackEvent(context, "share_click", getActionType(), "facebook");
                        performPublishFacebook();
                    } else if (item.title.equals(context.getString(R.string.share_others))) {
                        // Hands off to the static ShareDialog helper for the current type. Unlike
                        // the other options, no share_click event is sent for this one.
                        if (TYPE_RECEIPE == type) {
                            ShareDialog.shareRecipe(context, recipe);
                        } else if (TYPE_STORY == type) {
                            ShareDialog.sharePost(context, story);
                        } else if (TYPE_POST == type) {
                            ShareDialog.sharePost(context, post);
                        } else if (TYPE_WEEKY_RECOMMANDATION == type) {
                            ShareDialog.shareWeekRecommendation(context, weekRecommendation);
                        } else if (TYPE_PRODUCT == type) {
                            ShareDialog.shareProduct(context, haemukjaProduct);

                        }
                    } else if (item.title.equals(context.getString(R.string.share_url_copy))) {
                        TrackerUtil.clickTrackEvent(context, "share_click", getActionType(), "url_copy");
                        // The copied link omits the UTM query, unlike the Facebook share and the
                        // Kakao feed buttons, which ask for it.
                        String link = getWebUrl(false);
                        setClipBoardLink(link);
                        mBottomSheetDialog.dismiss();
                    }
                } else if (item.type == 2) {
                    // Item type 2 is the cancel row, so it only closes the sheet.
                    mBottomSheetDialog.dismiss();
                }
            }
        }));
        // This must come before BottomSheetBehavior.from. Only after setContentView does sheetView
        // have the bottom-sheet container as its parent.
        mBottomSheetDialog.setContentView(sheetView);
        bottomSheetBehavior = BottomSheetBehavior.from((View) sheetView.getParent());
        // The sheet opens 400 dp tall, converted to pixels for the screen density.
        // setHideable(false) keeps a downward drag from hiding it.
        bottomSheetBehavior.setPeekHeight(UIUtil.convertDpToPx(context, 400));
        bottomSheetBehavior.setHideable(false);
    }

    /**
     * Puts the link on the primary clipboard as plain text, replacing whatever was there, then
     * confirms with a short toast.
     */
    private void setClipBoardLink(String link) {
        ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("label", link);
        clipboardManager.setPrimaryClip(clipData);
        Toast.makeText(context, context.getString(R.string.share_url_copy_popup), Toast.LENGTH_SHORT).show();
    }

    /**
     * Gives the tracking label for the current type. Story and post both report story, and an
     * unknown type gives an empty label.
     */
    private String getActionType() {
        String actionType = "";
        if (TYPE_RECEIPE == type) {
            actionType = "recipe";
        } else if (TYPE_STORY == type || TYPE_POST == type) {
            actionType = "story";
        } else if (TYPE_WEEKY_RECOMMANDATION == type) {
            actionType = "weekyRecommandtion";
        } else if (TYPE_PRODUCT == type) {
            actionType = "product";
        }

        return actionType;
    }

    /**
     * Each call creates a new callback manager and registers both the login callback and the share
     * callback on it before the share dialog is shown. This way the callbacks are in place when
     * the result comes back.
     */
    public void performPublishFacebook() {

        facebookCallbackManager = CallbackManager.Factory.create();
        facebookLoginManager = LoginManager.getInstance();
        facebookLoginManager.registerCallback(facebookCallbackManager, new LoginFacebookCallback());
        canPresentShareDialog = com.facebook.share.widget.ShareDialog.canShow(ShareLinkContent.class);
        canPresentShareDialogWithPhotos = com.facebook.share.widget.ShareDialog.canShow(SharePhotoContent.class);
        facebookShareDialog.registerCallback(facebookCallbackManager, shareCallback);
        postShareLinkUrl();
    }

    /**
     * Shares a link card made of the title from getFacebookContentTitle, the type's image, a
     * description that is filled only for recipes, and the web URL with its UTM query.
     */
    private void postShareLinkUrl() {
        String imageUrl = getImageUrl();
        String webUrl = getWebUrl(true);
        String subject = getFacebookContentTitle();
        ShareLinkContent content = new ShareLinkContent.Builder()
                .setContentTitle(subject)
                .setImageUrl(Uri.parse(imageUrl))
                .setContentDescription(getFacebokText())
                .setContentUrl(Uri.parse(webUrl))
                .build();
        facebookShareDialog.show(content);
    }

    /**
     * The setters only store the reference. The helpers read the field later, when an option is
     * tapped, so a setter can be called after initBottomSheetDialog as long as it runs before the
     * tap.
     */
    public void setRecipe(Recipe recipe) {
        this.recipe = recipe;
    }

    public void setStory(StoryResponse.Story story) {
        this.story = story;
    }

    public void setPost(Post post) {
        this.post = post;
    }

    public void setProduct(HaemukjaProductResponse haemukjaProduct) {
        this.haemukjaProduct = haemukjaProduct;
    }

    public void setWeekRecommendation(WeekRecommendation weekRecommendation) {
        this.weekRecommendation = weekRecommendation;
    }

    /**
     * Shows the sheet built by initBottomSheetDialog. If that method has not run yet, this call
     * does nothing.
     */
    public void openShare() {
        if (mBottomSheetDialog != null) {
            mBottomSheetDialog.show();
        }
    }

    /**
     * Products get a commerce template with price fields and one purchase button. Every other type
     * gets a feed template with a title, image, description, social counts and two buttons.
     */
    private void performPublishKakao() {
        if (TYPE_PRODUCT == type) {
            // The product card and its purchase button link to the product page without a UTM
            // query, using the product name and image directly.
            ContentObject contentObject = ContentObject.newBuilder(haemukjaProduct.name,
                    haemukjaProduct.image,
                    LinkObject.newBuilder().setWebUrl(getWebUrl(false))
                            .setMobileWebUrl(getWebUrl(false))
                            .build())
                    .build();

            // The price, discounted price and discount rate are passed to the SDK exactly as
            // stored on the product.
            CommerceDetailObject commerceDetailObject = CommerceDetailObject.newBuilder(haemukjaProduct.price)
                    .setDiscountPrice(haemukjaProduct.discount_price)
                    .setDiscountRate(haemukjaProduct.discount_rate)
                    .build();

            // Besides the plain web links, the purchase button sends the product's app scheme from
            // getExecuteParam as both the Android and the iOS execution params.
            ButtonObject button = new ButtonObject("구매하기"
                    , LinkObject.newBuilder()
                    .setWebUrl(getWebUrl(false))
                    .setMobileWebUrl(getWebUrl(false))
                    .setAndroidExecutionParams(getExecuteParam())
                    .setIosExecutionParams(getExecuteParam())
                    .build());
            CommerceTemplate params = CommerceTemplate.newBuilder(contentObject, commerceDetailObject)
                    .addButton(button)
                    .build();

            KakaoLinkService.getInstance().sendDefault(context, params, new ResponseCallback<KakaoLinkResponse>() {
                @Override
                public void onFailure(ErrorResult errorResult) {

                }

                @Override
                public void onSuccess(KakaoLinkResponse result) {
                }
            });
        } else {

            // The title comes from getText and the description from getDescription, which is empty
            // for posts and meal plans. The social counts are zero for every type except recipes.
            // The app button adds the type's scheme as execution params; the web button has only
            // the UTM-tagged web URL.
            FeedTemplate params = FeedTemplate
                    .newBuilder(ContentObject.newBuilder(getText(),
                            getImageUrl(),
                            LinkObject.newBuilder().setWebUrl("")
                                    .setMobileWebUrl("")
                                    .build())
                            .setDescrption(getDescription())
                            .build())
                    .setSocial(SocialObject.newBuilder().setLikeCount(getKakaoLikeCount())
                            .setCommentCount(getKakaoCommentCount())
                            .setViewCount(getKakaoViewCount()).build())
                    .addButton(new ButtonObject("웹에서 보기", LinkObject.newBuilder()
                            .setWebUrl(getWebUrl(true))
                            .setMobileWebUrl(getWebUrl(true))
                            .build()))
                    .addButton(new ButtonObject("앱에서 보기",
                            LinkObject.newBuilder()
                                    .setWebUrl(getWebUrl(true))
                                    .setMobileWebUrl(getWebUrl(true))
                                    .setAndroidExecutionParams(getExecuteParam())
                                    .setIosExecutionParams(getExecuteParam())
                                    .build()))
                    .build();
            KakaoLinkService.getInstance().sendDefault(context, params, new ResponseCallback<KakaoLinkResponse>() {
                @Override
                public void onFailure(ErrorResult errorResult) {

                }

                @Override
                public void onSuccess(KakaoLinkResponse result) {

                }
            });
        }

    }

    ////////////////////////////////////////////////////////
    // METADATA
    ////////////////////////////////////////////////////////
    private String getDescription() {
        // Only recipes and stories get a description. Every other type returns the builder empty.
        StringBuilder stringBuilder = new StringBuilder();
        if (TYPE_RECEIPE == type) {
            stringBuilder.append(setKakaoRecipeDescription());
        } else if (TYPE_STORY == type) {
            stringBuilder.append(setKakaoStoryDescription());
        }

        return stringBuilder.toString();
    }

    /**
     * The Kakao social counts come from the recipe's views, bookmarks and comments. Every other
     * type reports zero for all three.
     */
    private int getKakaoViewCount() {
        int viewCount = 0;
        if (TYPE_RECEIPE == type) {
            viewCount = recipe.viewCount;
        }
        return viewCount;
    }

    private int getKakaoLikeCount() {
        int likeCount = 0;
        if (TYPE_RECEIPE == type) {
            // The bookmark count is what the card shows as its like count.
            likeCount = recipe.bookmarksCount;
        }
        return likeCount;
    }

    private int getKakaoCommentCount() {
        int commentCount = 0;
        if (TYPE_RECEIPE == type) {
            commentCount = recipe.commentsCount;
        }

        return commentCount;
    }

    /**
     * Builds the Facebook title. Recipes use the recipe name. Stories and posts use the author's
     * name followed by the story suffix string. Meal plans use the label. Products fall through
     * and get an empty title.
     */
    private String getFacebookContentTitle() {
        StringBuilder stringBuilder = new StringBuilder();
        if (TYPE_RECEIPE == type) {
            stringBuilder.append(recipe.name);
        } else if (TYPE_STORY == type) {
            stringBuilder.append(story.user.name);
            stringBuilder.append(context.getString(R.string.custom_share_dialog_story_text));
        } else if (TYPE_POST == type) {
            stringBuilder.append(post.user.name);
            stringBuilder.append(context.getString(R.string.custom_share_dialog_story_text));
        } else if (TYPE_WEEKY_RECOMMANDATION == type) {
            stringBuilder.append(weekRecommendation.label);
        }
        return stringBuilder.toString();
    }

    /**
     * Routes to the URL builder for the type, and isUtmAdded asks for the tracking query. Products
     * ignore the flag and get the product page URL built from the id.
     */
    private String getWebUrl(boolean isUtmAdded) {
        String webUrl = "";
        if (TYPE_RECEIPE == type) {
            webUrl = setWebUrl(isUtmAdded);
        } else if (TYPE_STORY == type) {
            webUrl = setStoryUrl(isUtmAdded);
        } else if (TYPE_POST == type) {
            webUrl = setPostUrl(isUtmAdded);
        } else if (TYPE_WEEKY_RECOMMANDATION == type) {
            webUrl = setWeeklyRecommandtionUrl(isUtmAdded);
        } else if (TYPE_PRODUCT == type) {
            webUrl = "https://m.cookshare.example/product/" + String.valueOf(haemukjaProduct.id);
        }
        return webUrl;
    }

    /**
     * Gives the Kakao feed title for each type. Products never reach this path, because
     * performPublishKakao builds their card from the product name.
     */
    private String getText() {
        String subject = "";
        if (TYPE_RECEIPE == type) {
            subject = setRecipeText();
        } else if (TYPE_STORY == type) {
            subject = setStoryText();
        } else if (TYPE_POST == type) {
            subject = setPostText();
        } else if (TYPE_WEEKY_RECOMMANDATION == type) {
            subject = setWeeklyRecommandationText();
        }
        return subject;
    }

    /**
     * Only recipes carry a Facebook description. Every other type yields an empty string.
     */
    private String getFacebokText() {
        String subject = "";
        if (TYPE_RECEIPE == type) {
            subject = setRecipeFacebookText();
        }
        return subject;
    }


    /**
     * Post text has two lines: the app name in square brackets, then the author's name followed by
     * the story suffix string.
     */
    private String setPostText() {
        StringBuilder text = new StringBuilder();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("[");
        stringBuilder.append(context.getString(R.string.APP_NAME));
        stringBuilder.append("]");
        stringBuilder.append("\n");
        text.append(stringBuilder.toString());

        text.append(post.user.name);
        text.append(context.getString(R.string.custom_share_dialog_story_text));

        return text.toString();
    }


    /**
     * Stories skip the bracketed app-name line that posts use. Instead they end with " - " and the
     * settings_haemukja string.
     */
    private String setStoryText() {
        StringBuilder text = new StringBuilder();
        text.append(story.user.name);
        text.append(context.getString(R.string.custom_share_dialog_story_text));
        text.append(" - " + context.getString(R.string.settings_haemukja));


        return text.toString();
    }

    /**
     * Produces three lines: the recipe title, the difficulty text from setRating, and the cooking
     * time from setTime.
     */
    private String setRecipeFacebookText() {
        StringBuilder text = new StringBuilder();
        text.append(recipe.title);
        text.append("\n");
        text.append(setRating(recipe));
        text.append("\n");
        text.append(setTime(recipe));

        return text.toString();
    }

    /**
     * The recipe name in angle brackets from setName, followed by " - " and the settings_haemukja
     * string.
     */
    private String setRecipeText() {
        StringBuilder text = new StringBuilder();
        text.append(setName(recipe));
        text.append(" - " + context.getString(R.string.settings_haemukja));

        return text.toString();
    }

    /**
     * Puts rating and time on one line separated by " / ", then adds a fixed Korean sentence on
     * the next line.
     */
    private String setKakaoRecipeDescription() {

        StringBuilder description = new StringBuilder();
        description.append(setRating(recipe));
        description.append(" / ");
        description.append(setTime(recipe));
        description.append("\n");
        description.append("해먹남녀에서 레시피를 확인해보세요!");

        return description.toString();
    }

    /**
     * Stories use a single fixed description string from resources.
     */
    private String setKakaoStoryDescription() {

        StringBuilder description = new StringBuilder();
        description.append(context.getString(R.string.share_kakao_story_description));

        return description.toString();
    }

    private String setWeeklyRecommandationText() {
        // Joins four parts in order: the bracketed app name, the label in angle brackets, the
        // view-count line, and the detail text resource. Each of the first three parts ends with a
        // newline.
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("[");
        stringBuilder.append(context.getString(R.string.APP_NAME));
        stringBuilder.append("]");
        stringBuilder.append("\n");

        StringBuilder stringBuilder2 = new StringBuilder();
        stringBuilder2.append("<");
        stringBuilder2.append(weekRecommendation.label);
        stringBuilder2.append(">");
        stringBuilder2.append("\n");

        StringBuilder stringBuilder3 = new StringBuilder();
        stringBuilder3.append(context.getString(R.string.recipe_view_count));
        stringBuilder3.append(": ");
        stringBuilder3.append(String.valueOf(weekRecommendation.viewCount));
        stringBuilder3.append("\n");

        StringBuilder stringBuilder4 = new StringBuilder();
        String totalCost = String.format(Locale.US, "%,d", weekRecommendation.totalBuyDiscountPrice);
        stringBuilder4.append(context.getString(R.string.KAKAO_SHARE_FOODMENU_DETAIL_TEXT));

        return stringBuilder.toString() + stringBuilder2.toString() + stringBuilder3.toString() + stringBuilder4.toString();
    }

    /**
     * Returns the app scheme for the type, which is handed to Kakao as the Android and iOS
     * execution params. An unknown type gives an empty string.
     */
    private String getExecuteParam() {
        String executeParam = "";
        if (TYPE_RECEIPE == type) {
            executeParam = setRecipeScheme(recipe);
        } else if (TYPE_STORY == type) {
            executeParam = setStoryScheme(story);
        } else if (TYPE_POST == type) {
            executeParam = setPostScheme(post);
        } else if (TYPE_WEEKY_RECOMMANDATION == type) {
            executeParam = setWeeklyScheme(weekRecommendation);
        } else if (TYPE_PRODUCT == type) {
            executeParam = setProductScheme();
        }

        return executeParam;
    }

    /**
     * Picks the first usable image. For recipes this is the cover, then the main image, then the
     * first step's image. For stories and posts it is the first attached image, then the author's
     * avatar. For meal plans it is the stored image. Products and unknown types stay empty.
     */
    private String getImageUrl() {
        String imageUrl = "";
        if (TYPE_RECEIPE == type) {
            if (!TextUtils.isEmpty(recipe.corverImageUrl)) {
                imageUrl = recipe.corverImageUrl;
            } else if (!TextUtils.isEmpty(recipe.image)) {
                imageUrl = recipe.image;
            } else if (recipe.directions != null && !recipe.directions.isEmpty()) {
                imageUrl = recipe.directions.get(0).image;
            }
        } else if (TYPE_STORY == type) {
            if (story.images() != null && !story.images().isEmpty()) {
                imageUrl = story.images().get(0);
            } else if (story.user != null && !TextUtils.isEmpty(story.user.avatar)) {
                imageUrl = story.user.avatar;
            }
        } else if (TYPE_POST == type) {
            if (post.images() != null && !post.images().isEmpty()) {
                imageUrl = post.images().get(0);
            } else if (post.user != null && !TextUtils.isEmpty(post.user.avatar)) {
                imageUrl = post.user.avatar;
            }
        } else if (TYPE_WEEKY_RECOMMANDATION == type) {
            if (weekRecommendation.image != null) {
                imageUrl = weekRecommendation.image;
            }
        }
        return imageUrl;
    }

    ///////////////////////////////////////////////////
    // UTM
    ///////////////////////////////////////////////////
    private String getAndroidMartketParam() {
        String market = "";
        if (TYPE_RECEIPE == type) {
            market = setRecipeAndroidUtm("recipe", recipe.linkValue, recipe.linkValue);
        } else if (TYPE_STORY == type) {
            market = setRecipeAndroidUtm("story", story.id, story.id);
        } else if (TYPE_POST == type) {
            market = setRecipeAndroidUtm("story", post.id, post.id);
        } else if (TYPE_WEEKY_RECOMMANDATION == type) {
            market = setRecipeAndroidUtm("mealplan", weekRecommendation.id, weekRecommendation.id);
        }

        return market;
    }

    private String getIosMartketParam() {
        String market = "";
        if (TYPE_RECEIPE == type) {
            market = setRecipeIosUtm("app__share__kakao__recipe", recipe.linkValue);
        } else if (TYPE_STORY == type) {
            market = setRecipeIosUtm("app__share__kakao__story", story.id);
        } else if (TYPE_POST == type) {
            market = setRecipeIosUtm("app__share__kakao__story", post.id);
        } else if (TYPE_WEEKY_RECOMMANDATION == type) {
            market = setRecipeIosUtm("app__share__kakao__mealplan", weekRecommendation.id);
        }

        return market;
    }

    private String setRecipeAndroidUtm(String term, int content, int compaign) {
        Log.d("CustomShareDialog = ", String.format("referrer=utm_source=App_share&utm_medium=kakao&utm_term=%s&utm_content=%d&utm_campaign=%d", term, content, compaign));
        return String.format("referrer=utm_source=App_share&utm_medium=kakao&utm_term=%s&utm_content=%d&utm_campaign=%d", term, content, compaign);
    }

    private String setRecipeIosUtm(String term, int id) {
        Log.d("CustomShareDialog = ", String.format("https://itunes.apple.com/app/apple-store/idAPP_STORE_ID?pt=PROVIDER_TOKEN&ct=%s__%d", term, id));
        return String.format("https://itunes.apple.com/app/apple-store/idAPP_STORE_ID?pt=PROVIDER_TOKEN&ct=%s__%d", term, id);
    }


    ///////////////////////////////////////////////////////
    // SCHEME
    ///////////////////////////////////////////////////////
    private String setStoryScheme(StoryResponse.Story story) {
        // Stories and posts build the same scheme shape from their id. For example, id 15 gives
        // the scheme prefix followed by story/15.
        StringBuilder param = new StringBuilder();
        param.append("haemukja://");
        param.append("story/");
        param.append(String.valueOf(story.id));

        return param.toString();
    }

    private String setPostScheme(Post post) {
        StringBuilder param = new StringBuilder();
        param.append("haemukja://");
        param.append("story/");
        param.append(String.valueOf(post.id));

        return param.toString();
    }

    /**
     * Meal plans use the weekly_recommendations path followed by the plan id.
     */
    private String setWeeklyScheme(WeekRecommendation weekRecommendation) {
        StringBuilder param = new StringBuilder();
        param.append("haemukja://");
        param.append("weekly_recommendations/");
        param.append(String.valueOf(weekRecommendation.id));

        return param.toString();
    }

    /**
     * Recipes with a non-empty videoUrl take the video_recipe path, and all others take the recipe
     * path. Both end with linkValue; for example, linkValue 123 without a video gives the prefix
     * followed by recipe/123.
     */
    private String setRecipeScheme(Recipe recipe) {
        StringBuilder param = new StringBuilder();
        param.append("haemukja://");
        if (TextUtils.isEmpty(recipe.videoUrl)) {
            param.append("recipe/");
        } else {
            param.append("video_recipe/");
        }
        param.append(String.valueOf(recipe.linkValue));

        return param.toString();
    }

    /**
     * Products use the ad_product path followed by the product id.
     */
    private String setProductScheme() {
        StringBuilder param = new StringBuilder();
        param.append("haemukja://");
        param.append("ad_product/");
        param.append(String.valueOf(haemukjaProduct.id));
        return param.toString();
    }
    /////////////////////////////////////////////////
    // WEB URL
    /////////////////////////////////////////////////

    private String setWebUrl(boolean getUtm) {
        // The domain is chosen by the default locale, as in the sheet's Kakao check, and the path
        // ends with linkValue. Example: with linkValue 123 and getUtm true, you get the recipes
        // path, then 123, then a query whose utm_content and utm_campaign are both 123.
        StringBuilder param = new StringBuilder();
        String language = Locale.getDefault().getLanguage().toString().toLowerCase();

        if ("ko".equals(language)) {
            param.append("http://cookshare.example/recipes/");
        } else {
            param.append("http://www.foodsite.example/recipes/");
        }

        param.append(String.valueOf(recipe.linkValue));

        if (getUtm) {
//            utm_source=#{파라미터 값}: 어느 사이트 혹은 매체(google, newsletter)
//            utm_medium=#{파라미터 값}: 광고 매체 타입 (cpc, banner, email)
//            utm_term=#{파라미터 값}: 키워드용 키워드 명시
//            utm_content=#{파라미터 값}: A/B 테스트를 위해 사용
//            utm_campaign=#{파라미터 값}: 광고 캠페인
            param.append(String.format("?utm_source=App_share&utm_medium=kakao&utm_term=recipe&utm_content=%d&utm_campaign=%d", recipe.linkValue, recipe.linkValue));
        }

        Log.d("CustomShareDialog = ", "setWebUrl = " + param.toString());
        return param.toString();
    }

    /**
     * Starts from the story's stored url; String.valueOf turns a null url into the text null
     * rather than throwing. The UTM query begins with '?', so the stored url is expected to carry
     * no query of its own.
     */
    private String setStoryUrl(boolean getUtm) {
        StringBuilder webUrl = new StringBuilder();
        String url = String.valueOf(story.url);
        webUrl.append(url);

        if (getUtm) {
            webUrl.append(String.format("?utm_source=App_share&utm_medium=kakao&utm_term=story&utm_content=%d&utm_campaign=%d", story.id, story.id));
        }

        Log.d("CustomShareDialog = ", "setStoryUrl =" + webUrl.toString());
        return webUrl.toString();
    }

    /**
     * Works the same way as setStoryUrl but reads the post. The UTM term is also story, so posts
     * and stories look alike in tracking.
     */
    private String setPostUrl(boolean getUtm) {
        StringBuilder webUrl = new StringBuilder();
        String url = String.valueOf(post.url);
        webUrl.append(url);

        if (getUtm) {
            webUrl.append(String.format("?utm_source=App_share&utm_medium=kakao&utm_term=story&utm_content=%d&utm_campaign=%d", post.id, post.id));
        }

        Log.d("CustomShareDialog = ", "setPostUrl =" + webUrl.toString());
        return webUrl.toString();
    }

    /**
     * Mirrors setWebUrl for meal plans: a domain picked by locale, the weekly_recommendations
     * path, the id, and a mealplan UTM query when asked.
     */
    private String setWeeklyRecommandtionUrl(boolean getUtm) {
        StringBuilder param = new StringBuilder();
        String language = Locale.getDefault().getLanguage().toString().toLowerCase();

        if ("ko".equals(language)) {
            param.append("http://cookshare.example/weekly_recommendations/");
        } else {
            param.append("http://www.foodsite.example/weekly_recommendations/");
        }

        param.append(String.valueOf(weekRecommendation.id));

        if (getUtm) {
            param.append(String.format("?utm_source=App_share&utm_medium=kakao&utm_term=mealplan&utm_content=%d&utm_campaign=%d",
                    weekRecommendation.id, weekRecommendation.id));
        }
        Log.d("CustomShareDialog = ", "setWebUrl = " + param.toString());

        return param.toString();
    }

    /**
     * Example: cookingTime 30 gives the recipe_time string, then 30, then the minute string. No
     * spaces are added here, so any spacing has to live in the resources.
     */
    private String setTime(Recipe recipe) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(context.getString(R.string.recipe_time));
        stringBuilder.append(recipe.cookingTime);
        stringBuilder.append(context.getString(R.string.minute));
        return stringBuilder.toString();
    }

    /**
     * Wraps the recipe name in angle brackets for the Kakao title.
     */
    private String setName(Recipe recipe) {
        StringBuilder text = new StringBuilder();
        text.append("<");
        text.append(recipe.name);
        text.append(">");
        return text.toString();
    }

    /**
     * Levels 0 to 3 map to their own difficulty strings, and any other level leaves only the
     * prefix. The recipe_rating prefix is inserted at index 0 afterwards, so it comes first in
     * every case.
     */
    private String setRating(Recipe recipe) {
        StringBuilder stringBuilder = new StringBuilder();
        if (0 == recipe.level) {
            stringBuilder.append(context.getString(R.string.recipe_info_difficulty_app_0));
        } else if (1 == recipe.level) {
            stringBuilder.append(context.getString(R.string.recipe_info_difficulty_app_1));
        } else if (2 == recipe.level) {
            stringBuilder.append(context.getString(R.string.recipe_info_difficulty_app_2));
        } else if (3 == recipe.level) {
            stringBuilder.append(context.getString(R.string.recipe_info_difficulty_app_3));
        }
        stringBuilder.insert(0, context.getString(R.string.recipe_rating));
        return stringBuilder.toString();

    }


    ////////////////////////////////////////////
    // FACEBOOK SDK
    ////////////////////////////////////////////
    private class LoginFacebookCallback implements FacebookCallback<LoginResult> {
        /**
         * Login outcomes are only written to the debug log; nothing else reacts to them.
         */
        @Override
        public void onSuccess(LoginResult result) {
            Log.d("LoginFacebookCallback", "Success!");
        }

        @Override
        public void onCancel() {
            Log.d("LoginFacebookCallback", "Canceled");
        }

        @Override
        public void onError(FacebookException exception) {
            Log.d("LoginFacebookCallback", String.format("Error: %s", exception.toString()));
        }
    }

    /**
     * Share outcomes from the Facebook dialog are written to the debug log, and no other code here
     * acts on them.
     */
    private FacebookCallback<Sharer.Result> shareCallback = new FacebookCallback<Sharer.Result>() {
        @Override
        public void onCancel() {
            Log.d("FacebookCallback", "Canceled");
        }

        @Override
        public void onError(FacebookException error) {
            Log.d("FacebookCallback", String.format("Error: %s", error.toString()));
        }

        @Override
        public void onSuccess(Sharer.Result result) {
            Log.d("FacebookCallback", "Success!");
            result.getPostId();
        }

        private void showResult(String title, String alertMessage) {
            Log.d("HelloFacebook", "showResult");
        }
    };


}
