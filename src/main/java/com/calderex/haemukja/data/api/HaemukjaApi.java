/*
 * Declares the backend's HTTP endpoints as a Retrofit service. Each method maps to one request:
 * its annotation gives the verb and a path relative to the Retrofit instance's base URL, and its
 * annotated arguments fill the query string, path segments, form fields, multipart parts or
 * request body. Every method returns an RxJava Observable of the parsed response type, so callers
 * get the result by subscribing. Every path starts with a version prefix from v1 to v5. Paging
 * styles differ: some endpoints take page and limit, others take offset and limit.
 */
package com.calderex.haemukja.data.api;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit.create implements this at runtime. Any added method needs exactly one HTTP verb
 * annotation and an annotation on every parameter, or Retrofit rejects it when the method is first
 * parsed.
 */
public interface HaemukjaApi {
    /**
     * The phone number travels in the query string. The String given as body is serialized by the
     * converter as the request body, and Retrofit throws before sending if it is null.
     */
    @POST("v3/code_request.json")
    Observable<PhoneValidCodeResponse> getPhoneValidCode(@Query("phone_number") String phone, @Body String data);

    /**
     * The first argument is sent as msg_id, next to the typed code, and both go in the query. The
     * data string goes in the body.
     */
    @POST("v3/code_validation.json")
    Observable<PhoneValidCodeResponse> setPhoneValidCode(@Query("msg_id") String phone, @Query("code") String code,
                                                        @Body String data);

    /**
     * The argument is sent as typed_email. A null value drops the parameter from the URL, because
     * Retrofit omits null query values.
     */
    @GET("v4/users/check_typed_email.json")
    Observable<ResultStatus> checkEmail(@Query("typed_email") String phone);

    /**
     * Returns the same response type as sumbitNewOwner below, so both results can be handled the
     * same way.
     */
    @GET("v5/wallets/create_wallet.json")
    Observable<WalletCreateResponseVO> createHintWallet();

    @GET("v5/wallets/has_wallet.json")
    Observable<WalletAccountResponseVO> getWalletAccount();

    @GET("v5/wallets/balance.json")
    Observable<WalletBalanceResponseVO> getBalance();

    @GET("v5/wallets/get_hint_membership_url.json")
    Observable<WalletMembershipResponseVO> getHintMembershipUrl();

    @GET("v5/wallets/manage_tab.json")
    Observable<TabInfoResponseVO> getTabInfo();

    /**
     * All three values are always sent because primitive ints cannot be null, for example
     * type=0&from=0&count=20.
     */
    @GET("v5/wallets/transactions.json")
    Observable<WalletTransactionListResponseVO> getTransactionList(
            @Query("type") int type,
            @Query("from") int from,
            @Query("count") int count);

    /**
     * The request object is serialized whole into the body. A null object makes Retrofit throw
     * before any request is sent.
     */
    @POST("v5/wallets/send_token.json")
    Observable<WalletHintSendResponseVO> sendHint(@Body WalletHintSendRequestVO requestVO);

    /**
     * The id goes in the txid query parameter and Retrofit URL-encodes it, so callers pass it raw.
     */
    @GET("v5/wallets/get_transaction.json")
    Observable<WalletTransactionResponseVO> getTransaction(@Query("txid") String txId);

    @GET("v5/wallets/validate_address.json")
    Observable<WalletAddressValidResponseVO> isValidAddress(@Query("address") String address);

    @POST("v5/wallets/submit_new_owner.json")
    Observable<WalletCreateResponseVO> sumbitNewOwner(@Body WalletSubmitNewOwnerRequestVO requestVO);

    @POST("v5/wallets/execute_transaction.json")
    Observable<WalletExecuteTransactionResponseVO> executeTransaction(@Body WalletExecuteTransactionRequestVO requestVO);

    @GET("v5/wallets/share.json")
    Observable<WalletShareResponseVO> getShareUrl();

    @GET("v1/init.json")
    Observable<VersionResponse> getVersion();

    /**
     * Sends six query parameters. The String filter, extra filter and ordering are dropped from
     * the URL when null, while page, limit and order_by are always present.
     */
    @GET("v2/magazines.json")
    Observable<MagazineResponse> getHome(@Query("page") int page, @Query("limit") int limit, @Query("filter") String filter, @Query("order_by") int orderBy
    , @Query("magazine_extra_filter") String magazine_extra_filter,
                                         @Query("magazine_ordering") String magazine_ordering);

    /**
     * The first argument is sent under the key page.
     */
    @GET("v3/magazines.json")
    Observable<MagazineResponse> getHomeV3(@Query("page") int offset, @Query("random") int random);

    /**
     * Each boolean is sent as the text true or false, for example
     * load=true&weeks=false&price_available=true.
     */
    @GET("v3/magazines/recommends.json")
    Observable<MagazineResponse> getHomeRecommends(@Query("page") int offset, @Query("random") int random, @Query("filter") String filter
    , @Query("load") boolean load, @Query("weeks") boolean weeks, @Query("price_available") boolean pricevailable);

    /**
     * The id is substituted into the path, so id 42 gives v2/users/42/scraps.json.
     */
    @GET("v2/users/{id}/scraps.json")
    Observable<MagazineResponse> getUserLikes(@Path("id") int id, @Query("page") int page, @Query("limit") int limit);

    @GET("v3/users/{id}/weeks_scraps.json")
    Observable<WeekRecommendationUserScrapResponse> getUserWeeksLikes(@Path("id") int id,
                                                                      @Query("limit") int limit);

    @GET("v4/journals.json")
    Observable<StoreJournalResponse> getJournals(@Query("page") int offset, @Query("limit") int limit);

    /**
     * The ModelType enum becomes the content_type string through Retrofit's string conversion,
     * which by default is its toString(). Renaming enum constants therefore changes what the
     * server receives.
     */
    @POST("v1/accusations.json")
    Observable<AccusationCreateResponse> createReport(@Query("content_type") ModelType modelType,
                                                      @Query("content_id") int id,
                                                      @Query("reason") String reason,
                                                      @Body String body
    );

    @GET("v3/users/recipe_survey.json")
    Observable<RecipeSurveyResponse> getRecipeSurvey();

    @GET("v3/users/surveys.json")
    Observable<SurveyResponse> getSurveys();

    /**
     * SurveyRequest is serialized into the body, while getSurveys above reads through a GET with
     * no arguments.
     */
    @POST("v3/users/save_survey.json")
    Observable<SurveyRequestResponse> updateSurvey(@Body SurveyRequest body);

    @POST("v1/users/registration.json")
    Observable<SignResponse> signup(@Body SignRequest signRequest);

    @POST("v3/oauth.json")
    Observable<SignResponse> externalSignin(@Body ExternalSignRequest externalSignRequest);

    /**
     * Posts to v1/sessions without a .json suffix. The same path is used by signout with DELETE.
     */
    @POST("v1/sessions")
    Observable<SignResponse> signin(@Body SignRequest signRequest);

    @GET("v4/users/marketing_agree.json")
    Observable<MarketingResponse> getMarketingAgree();

    /**
     * Shares its path with getMarketingAgree: the GET reads, this PUT sends the content as body,
     * and both parse a MarketingResponse.
     */
    @PUT("v4/users/marketing_agree.json")
    Observable<MarketingResponse> updateMarketingAgree(@Body MarketingContent content);

    /**
     * The second argument, named offset, is sent under the key limit.
     */
    @GET("v2/users/user_notifications.json")
    Observable<NotificationsResponse> getNoti(@Query("page")int page, @Query("limit") int offset);

    @POST("v2/users/check_nickname.json")
    Observable<CheckNicknameResponse> checkNickname(@Query("nickname") String nickname, @Body String body);

    /**
     * Form-encoded, so the three values go in an application/x-www-form-urlencoded body under
     * bracketed keys such as user[password], which Retrofit percent-encodes. A null value leaves
     * that field out.
     */
    @PUT("v1/users/password.json")
    @FormUrlEncoded
    Observable<ChangePasswordResponse> changePassword(@Field("user[current_password]") String current_password,
    @Field("user[password]") String new_password, @Field("user[password_confirmation]") String confirmation_password);

    @GET("v2/users/enable_app_review_popup.json")
    Observable<CheckAppReviewUserResponse> checkAppReviewUser();

    @GET("v4/users/point_history.json")
    Observable<MyUserPointHistory> getUserPointHistory(@Query("page") int page, @Query("limit") int limit);

    @GET("v4/users/my_coupons.json")
    Observable<MyCouponsResponse> getMyCoupons(@Query("active") boolean is_active, @Query("page") int page,
                                               @Query("limit") int limit, @Query("minimum_price") int price);

    /**
     * Same endpoint and parameters as getMyCoupons, parsed into MyCouponsResponseJava instead. The
     * two declarations must change together if the query changes.
     */
    @GET("v4/users/my_coupons.json")
    Observable<MyCouponsResponseJava> getMyCouponsToJava(@Query("active") boolean is_active, @Query("page") int page,
                                                         @Query("limit") int limit, @Query("minimum_price") int price);

    @GET("v4/commerce.json")
    Observable<ResultStoreHomeStatus> getStoreProductList(@Query("page") int page, @Query("limit") int limit,
                                                          @Query("category_id") int category_id);

    @GET("v3/search/categories.json")
    Observable<CategoryResponse> getCategory();

    @GET("v2/categories/{category_id}.json")
    Observable<CategoryResultResponse> getCategoryResult(@Path("category_id") int category_id, @Query("page") int page,
                                                         @Query("limit") int limit);

    /**
     * The keyword goes into the path, not the query, and is URL-encoded there, so a space becomes
     * %20.
     */
    @GET("v4/search/basefoods/auto_completion/{keyWord}.json")
    Observable<BaseFoodAutoKeywordResponse> getAutoBaseFoodKeyWord(@Path("keyWord") String keyword,
                                                                    @Query("page") int page,
                                                                    @Query("limit") int limit);

    @GET("v2/search/keyword/{keyWord}.json")
    Observable<AutoKeywordResponse> getAutoKeyword(@Path("keyWord") String keyword, @Query("page") int page,
                                                   @Query("limit") int limit);

    /**
     * A List query repeats its key once per element, so [onion, egg] gives
     * keywords[]=onion&keywords[]=egg. An empty list adds no keyword at all. The three search
     * calls below follow the same rule.
     */
    @GET("v4/search/baseproducts.json")
    Observable<SearchProductResponse> getSearchProduct(@Query("keywords[]") List<String> contents,
                                                       @Query("page") int page, @Query("limit") int limit);

    @GET("v4/search/stories.json")
    Observable<SearchStoryResponse> getSearchStories(@Query("keywords[]") List<String> contents,
                                                     @Query("page") int page, @Query("limit") int limit);

    @GET("v4/search/users.json")
    Observable<SearchUserResponse> getSearchUsers(@Query("keywords[]") List<String> contents,
                                                  @Query("page") int page, @Query("limit") int limit);

    @GET("v4/search/recipes.json")
    Observable<SearchResponse2> getSearchRecipes(@Query("keywords[]") List<String> contents,
                                                 @Query("page") int page, @Query("limit") int limit);

    @GET("v2/search/main.json")
    Observable<SearchMainResponse> getSearchMain();

    @GET("v2/search/ingredient_list.json")
    Observable<BaseFoodResponse> getBaseFood();

    @POST("v1/push_response")
    Observable<ResultStatus> updatePushResponse(@Body UpdatePushResponseBody updatePushResponse);

    /**
     * A DELETE with no body or parameters.
     */
    @DELETE("v1/users/withdraw.json")
    Observable<UserWithdrawResponse> userWithdraw();

    /**
     * PATCH with a form-encoded count field. For example, id 5 and count 3 sends count=3 to
     * v4/carts/5.
     */
    @PATCH("v4/carts/{id}")
    @FormUrlEncoded
    Observable<ResultStatus> updateCartCount(@Path("id") int id, @Field("count") int count);

    @DELETE("v4/carts/{id}")
    Observable<HaemukjaDeleteCartResponse> deleteStoreCart(@Path("id") int id);

    /**
     * Removes several cart entries in one POST, with the selection carried in the body rather than
     * one deleteStoreCart call per id.
     */
    @POST("v4/carts/multi_delete")
    Observable<HaemukjaResultMultiDeleteCart> deleteStoreMultiCart(@Body HaemukjaMultiDeleteCart deleteCart);

    /**
     * The second argument, named offset, is sent under the key limit.
     */
    @GET("v2/card_groups/{card_group_id}/available_cards.json")
    Observable<CardGroupResponse> getCardGroups(@Path("card_group_id") int card_group_id,
                                                @Query("page")int page, @Query("limit")int offset);

    /**
     * Pages with currentPage, a camel-case key, unlike the page key used by most other calls.
     */
    @GET("v4/orders/search_address.json")
    Observable<ResultStatusAddress> getAddress(@Query("keyword") String keyword, @Query("currentPage") int
                                              currentPage);

    @GET("v4/orders/product.json")
    Observable<HaemukjaProductRoot> getHaemukjaProduct(@Query("product_id") int product_id);

    @POST("v4/carts.json")
    Observable<HaemukjaProductUploadCartRoot> addCarts(@Body HaemukjaProductUploadCart productCart);

    @GET("v4/carts.json")
    Observable<HaemukjaCartRoot> getCart();

    @GET("v4/carts/count")
    Observable<ResultCartCount> getCartCount();

    @GET("v4/users/user_deliveries")
    Observable<ResultStatusUserDelivery> getUserDeliveries();

    @POST("v4/users/user_delivery")
    Observable<ResultStatusUserDelivery> addUserDelivery(@Body ResultStatusUserDelivery.UserDelivery delivery);

    /**
     * Puts the delivery object to the id in the path. updateOrderAddress below sends the same
     * object type against an order id.
     */
    @PUT("v4/users/user_delivery/{id}")
    Observable<ResultStatus> updateUserDelivery(@Path("id") int id,
                                                @Body ResultStatusUserDelivery.UserDelivery delivery);

    @DELETE("v4/users/user_delivery/{id}")
    Observable<ResultStatus> deleteUserDelivery(@Path("id") int id);

    /**
     * status and period are dropped from the URL when null. page and limit are always sent.
     */
    @GET("v4/orders.json")
    Observable<ResultStatusPurchaseOrderList> getPurchaseOrderList(@Query("page") int page,
                                                                   @Query("limit") int limit,
                                                                   @Query("status") String status,
                                                                   @Query("period") String period);

    @GET("v4/orders/summary.json")
    Observable<ResultStatusPurchaseOrderSummary> getPurchaseOrderSummary();

    /**
     * The order id goes in the query on v4/orders, unlike updateOrderAddress, which puts it in the
     * path.
     */
    @GET("v4/orders")
    Observable<ResultStatusOrderDetail> getOrderDetailInfo(@Query("order_id") int orderId);

    @POST("v4/orders/order_cancel")
    Observable<ResultStatusPurchaseOrderCancel> sendCancelOrders(@Body purchaseOrderCancelBody cancelBody);

    @POST("v4/orders/order_confirm")
    Observable<ResultStatusPurchaseOrderConfirm> sendOrderConfirm(@Body PurchaseOrderConfirmBody confirmBody);

    @POST("v4/orders/refund_request.json")
    Observable<ResultStatusPurchaseOrderCancel> requestRefund(@Body RequestRefundBody requestBody);

    @POST("v4/orders/price_verification.json")
    Observable<ResultStatus> priceVerification(@Body HaemukjaStorePriceVerificationBody verification);

    @POST("v4/orders/request.json")
    Observable<HaemukjaStoreOrderRoot> sendOrderRequest(@Body HaemukjaStoreOrderRequestBody requestBody);

    /**
     * Returns the same type as sendOrderRequest but takes a different body type, so the two
     * results can be handled alike.
     */
    @POST("v4/orders/order_verification.json")
    Observable<HaemukjaStoreOrderRoot> sendOrderVerification(@Body HaemukjaStoreOrderRequestVerificationBody requestVerificationBody);

    @PUT("v4/orders/{id}")
    Observable<ResultStatusModifyOrder> updateOrderAddress(@Path("id") int orderId,
                                                           @Body ResultStatusUserDelivery.UserDelivery delivery);

    /**
     * The recipe id is a String sent in the query here, unlike the int path id of getRecipe.
     */
    @GET("v4/stories/recipe_linked_stories.json")
    Observable<StoryRoot> getRecipeLinkedStories(@Query("id") String recipe_id,
                                                           @Query("page") int page, @Query("limit") int limit);


    /**
     * The String named id is sent as category, and source_platform is sent as filter. Both are
     * dropped from the URL when null.
     */
    @GET("v4/stories.json")
    Observable<StoryRoot> getStories(@Query("page") int offset, @Query("limit") int limit,
                                           @Query("category") String id, @Query("filter") String source_platform);

    @GET("v4/stories/{id}.json")
    Observable<PostResponse> getStory(@Path("id") int id);

    @GET("v4/recipes/{id}.json")
    Observable<RootRecipe> getRecipe(@Path("id") int id);

    @GET("v3/recipes/{id}/recommendation.json")
    Observable<RecipeRecommendation> getRecommentdation(@Path("id") int id);

    /**
     * The boolean is sent as with_product=true or with_product=false.
     */
    @GET("v3/weekly_recommendations/{id}.json")
    Observable<WeekRecommendationResponse> getWeeksRecommends(@Path("id") int id, @Query("with_product")
            boolean product);

    /**
     * Multipart: the content is one part named feed[content]. Each element of images becomes its
     * own part, carrying its own name and file headers because the list parameter has no part
     * name.
     */
    @Multipart
    @POST("v4/stories")
    Observable<Post> addPost(@Part("feed[content]") RequestBody body, @Part
            List<MultipartBody.Part> images);

    /**
     * Combines a query id with a multipart body whose single part, named filename, holds the image
     * RequestBody.
     */
    @Multipart
    @POST("v3/stories/add_image.json")
    Observable<AddImagePostResponse> addPostImage(@Query("id") int feed_id, @Part("filename")
            RequestBody image);

    @POST("v3/stories/add.json")
    Observable<AddContentPostResponse> addPostContent(@Body PostContents content);

    /**
     * Sends the same parts as addPost, plus the story id as the feed[id] part.
     */
    @Multipart
    @POST("v4/stories/modify.json")
    Observable<Post> modifyPost(@Part("feed[id]") RequestBody feed_id,
                                @Part("feed[content]") RequestBody body,
                                @Part List<MultipartBody.Part> images);

    @POST("v2/bookmarks/like.json")
    Observable<LikeResponse> like(@Query("linked_model_type") ModelType linkedModelType, @Query("linked_model_id") int linkedModelId,
                                  @Body String body);

    /**
     * Uses the same two query parameters as like, but with DELETE and no body.
     */
    @DELETE("v2/bookmarks/unlike.json")
    Observable<LikeResponse> unlike(@Query("linked_model_type") ModelType linkedModelType, @Query("linked_model_id") int linkedModelId);

    /**
     * The trailing slash is kept as written, so the URL ends with follow/. unfollowUser below does
     * the same.
     */
    @POST("v2/users/follow/")
    Observable<FollowResponse> followUser(@Body UserId userId);

    @POST("v2/users/unfollow/")
    Observable<FollowResponse> unfollowUser(@Body UserId userId);

    @GET("v2/stories/{story_id}/liked_users.json")
    Observable<StoryLikedUsersResponse> getStorieLikedUser(@Path("story_id") int id, @Query("page") int page,
                          @Query("limit") int limit);

    @GET("v1/users/me.json")
    Observable<User> getMe();

    /**
     * Each String part goes through the converter for its value. Retrofit skips a part whose value
     * is null, so only non-null fields are sent.
     */
    @Multipart
    @PUT("v1/users/me.json")
    Observable<UpdateProfileResponse> updateMe(@Part("user[name]") String name,
                                               @Part("user[introduction]") String introduction,
                                               @Part("user[blog]") String blog, @Part("user[nickname]") String nickname);

    /**
     * Sends only this one part to the same PUT path as updateMe, so the part and the text fields
     * go in separate requests.
     */
    @Multipart
    @PUT("v1/users/me.json")
    Observable<UpdateProfileResponse> updateMeProfile(@Part MultipartBody.Part profile);

    @GET("v4/users/me.json")
    Observable<UserResultStatus> getMe4();

    /**
     * Every map entry becomes a part named by its key. Retrofit throws IllegalArgumentException on
     * a null key or value, so an optional field must be left out of the map, not set to null.
     */
    @Multipart
    @PUT("v4/users/me.json")
    Observable<UserResultStatus> updateMe4(@PartMap Map<String, RequestBody> fields);

    @GET("v1/users/{id}.json")
    Observable<User> getUser(@Path("id") int id);

    /**
     * Pages with offset and limit rather than page, as do the follower and following lists below.
     */
    @GET("v1/users/{id}/recipes.json")
    Observable<RecipesResponse> getUserRecipes(@Path("id") int id,
                                               @Query("offset") int offset, @Query("limit") int limit);

    @GET("v1/users/{id}/followers.json")
    Observable<FollowersResponse> getUserFollowers(@Path("id") int id,
                                                   @Query("offset") int offset, @Query("limit") int limit);

    @GET("v1/users/{id}/followings.json")
    Observable<FollowingResponse> getUserFollowing(@Path("id") int id,
                                                   @Query("offset") int offset, @Query("limit") int limit);

    @GET("v4/users/{id}/stories.json")
    Observable<StoryRoot> getUserStory(@Path("id") int id, @Query("page") int page, @Query("limit") int limit);

    /**
     * Each ArrayList repeats its key per element, so basefoods [3, 9] gives
     * basefoods[]=3&basefoods[]=9. A null list or a null name drops that parameter, while offset
     * and limit are always sent.
     */
    @GET("v1/search.json")
    Observable<SearchResponse> search(@Query("name") String keyword,
                                      @Query("basefoods[]") ArrayList<Integer> basefoods,
                                      @Query("category_group1[]") ArrayList<Integer> category_group1,
                                      @Query("category_group2[]") ArrayList<Integer> category_group2,
                                      @Query("category_group3[]") ArrayList<Integer> category_group3,
                                      @Query("offset") int offset,
                                      @Query("limit") int limit
    );

    @GET("v1/search_by_hashtag.json")
    Observable<SearchResponse> searchByHashtag(@Query("name") String keyword,
                                               @Query("offset") int offset,
                                               @Query("limit") int limit
    );

    @POST("v1/users/password.json")
    Observable<ResetPasswordResponse> resetPassword(@Body SignRequest signRequest);

    /**
     * ModelType is converted to a string the same way as in createReport. sort is any String and
     * is dropped when null.
     */
    @GET("v1/comments.json")
    Observable<CommentsResponse> getComments(@Query("linked_model_type") ModelType linkedModelType,
                                             @Query("id") int articleSeq,
                                             @Query("sort") String sortType,
                                             @Query("offset") int offset,
                                             @Query("limit") int limit);

    /**
     * Follows the same PartMap rules as updateMe4: one part per entry, with null keys or values
     * rejected.
     */
    @POST("v2/comments.json")
    @Multipart
    Observable<Comment> addComment(@PartMap Map<String, RequestBody> fields);

    @DELETE("v1/stories/{id}.json")
    Observable<DestroyResponse> destroyStory(@Path("id") int id);

    @DELETE("v1/comments/{id}.json")
    Observable<DestroyResponse> destroyComment(@Path("id") int id);

    /**
     * Same path as signin, using DELETE with no body.
     */
    @DELETE("v1/sessions")
    Observable<SignResponse> signout();

    /**
     * Form-encoded: the device token is sent in the body as registration_id.
     */
    @POST("v1/gcm_devices")
    @FormUrlEncoded
    Observable<GcmRegistrationResponse> registerGcm(@Field("registration_id") String deviceToken);
}
