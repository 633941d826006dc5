/*
 * Holds the category names used as string labels for tracking, grouped loosely by area: cards,
 * magazine and story content, ordering and payment, search (with separate product, story, recipe
 * and user variants), sharing, push opens and API requests. The class has only public string
 * constants and no behaviour.
 */
package com.calderex.haemukja.data;

public class TrackerCategory {
    /**
     * The values follow no single format: some use underscores (card_banner), some spaces (order
     * dashboard, API Request), some CamelCase (SearchProduct). A value must therefore be copied
     * exactly rather than derived from its constant name; for example, ICOOK_PLAY holds iCook.
     */
    public static final String CARD_BANNER = "card_banner";
    public static final String CARD_GROUP = "card_group";
    public static final String CATAGORY = "category";
    public static final String MAGAZINE = "magazine";
    public static final String WEB_VIEW = "webview";
    public static final String STORY = "story";
    public static final String ORDER_DASHBOARD = "order dashboard";
    public static final String ORDER_DETAIL = "order detail";
    public static final String BUY_DETAIL = "buy_detail";
    public static final String BUY_RELATED = "buy_related";
    public static final String PAY_METHOD = "pay method";
    public static final String INGREDIENTS = "ingredients";
    public static final String BUY_INFO = "buy_info";
    public static final String CART_CLICK = "cart click";
    public static final String MY_SHOPPING = "my shopping";
    public static final String JOURNAL = "journal";
    /**
     * SEARCH is lowercase search, while the search variants below start with a capital S.
     */
    public static final String SEARCH = "search";
    public static final String SEARCH_PRODUCT = "SearchProduct";
    public static final String SEARCH_STORY = "SearchStory";
    public static final String SEARCH_RECIPE = "SearchRecipe";
    public static final String SEARCH_RESULT_PRODUCT = "SearchResultProduct";
    public static final String SEARCH_RESULT_STORY = "SearchResultStory";
    public static final String SEARCH_RESULT_RECIPE = "SearchResultRecipe";
    public static final String SEARCH_RESULT_USER = "SearchResultUser";
    public static final String ICOOK_PLAY = "iCook";
    public static final String MEAL_PLAN = "meal_plan";
    public static final String SHARE = "share";
    public static final String SHARE_CLICK = "share_click";
    public static final String ORDER = "order";

    public static final String PRODUCT = "product";
    public static final String PUSH_OPEN = "push_open";
    public static final String STORY_RECIPE = "story_recipe";
    public static final String SHOP_MAIN = "shop_main";


    public static final String RECOMMEND = "recommend";
    public static final String VIEW = "view";
    public static final String API_REQUEST = "API Request";


}
