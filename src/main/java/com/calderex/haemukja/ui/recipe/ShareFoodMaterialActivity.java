/*
 * Lists a recipe's ingredients and shares the checked ones as a text message through KakaoLink.
 * onCreate injects dependencies, binds views, reads the Recipe passed in by start, and builds the
 * list. createFoodMaterials adds one header entry followed by one entry per ingredient. Tapping
 * the share button records a tracking event, then sends a text template. Its body comes from
 * getKakaoText and its link opens the app deep link from getExecuteParam.
 */
package com.calderex.haemukja.ui.recipe;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.kakao.kakaolink.v2.KakaoLinkResponse;
import com.kakao.kakaolink.v2.KakaoLinkService;
import com.kakao.message.template.LinkObject;
import com.kakao.message.template.TextTemplate;
import com.kakao.network.ErrorResult;
import com.kakao.network.callback.ResponseCallback;
import com.kakao.util.helper.log.Logger;
import com.squareup.picasso.Picasso;
import com.calderex.haemukja.R;
import com.calderex.haemukja.data.api.Ingredient;
import com.calderex.haemukja.data.api.Recipe;
import com.calderex.haemukja.data.data.ShareFoodMaterials;
import com.calderex.haemukja.ui.HaemukjaActivity;

import javax.inject.Inject;

import screwdriver.util.TrackerUtil;

public class ShareFoodMaterialActivity extends HaemukjaActivity {

    @BindView(R.id.btn_back) ImageView btnBack;

    private Recipe recipe;
    private ShareFoodMaterialListAdapter shareFoodMaterialListAdapter;
    private  LinearLayoutManager linearLayoutManager;
    private RecyclerView recyclerView;
    private RelativeLayout btnShareKakao;

    @Inject Picasso picasso;

    /**
     * Order matters here. component.inject must run before createFoodMaterials, because the
     * adapter is built with the injected picasso. setContentView must come before ButterKnife.bind
     * and the findViewById lookups.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        component.inject(this);
        setContentView(R.layout.activity_share_food_material);
        ButterKnife.bind(this);

        btnShareKakao = (RelativeLayout)findViewById(R.id.btn_share_kakao);
        // getKakaoText runs again inside performPublishKakao, so the tracked label and the sent
        // text both reflect the checked rows at the moment of the tap.
        btnShareKakao.setOnClickListener(v -> {
            TrackerUtil.clickTrackEvent(this, "ingredients", "ingredients_share", getKakaoText());
            performPublishKakao();
        });

        btnBack.setOnClickListener(v -> finish());

        Intent intent = getIntent();
        // Expects the extra that start writes under the key recipe. createFoodMaterials below
        // reads its fields straight away.
        recipe = intent.getParcelableExtra("recipe");

        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView = (RecyclerView)findViewById(R.id.recycler);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(linearLayoutManager);

        createFoodMaterials();
    }

    public void createFoodMaterials() {

        // The header carries the recipe's name, image and servings with false as the last
        // argument. Ingredient rows pass empty strings and true instead.
        ShareFoodMaterials header = new ShareFoodMaterials(recipe.name, recipe.image, recipe.servingFor, false);

        shareFoodMaterialListAdapter = new ShareFoodMaterialListAdapter(picasso,this);
        shareFoodMaterialListAdapter.set(header);

        // An empty ingredient list leaves only the header row.
        for(Ingredient ing : recipe.ingredients) {
            String name = ing.name;
            String amount = ing.amount;
            // Name and amount are joined with no separator, so name Egg with amount 2 gives the
            // text Egg2.
            ShareFoodMaterials ingre = new ShareFoodMaterials(name + amount, "", "", true);
            shareFoodMaterialListAdapter.set(ingre);
        }
        recyclerView.setAdapter(shareFoodMaterialListAdapter);
    }

    /**
     * Puts the recipe in the intent under the key recipe, which onCreate reads back with
     * getParcelableExtra.
     */
    public static void start(Context context, Recipe recipe) {
        Intent intent = new Intent(context, ShareFoodMaterialActivity.class);
        intent.putExtra("recipe", recipe);
        context.startActivity(intent);
    }

    private void performPublishKakao() {

        // The Android and iOS execution parameters both use the same deep link string, and the
        // button title comes from a string resource.
        TextTemplate params = TextTemplate.newBuilder(
                getKakaoText(),
                LinkObject.newBuilder()
                        .setAndroidExecutionParams(getExecuteParam())
                        .setIosExecutionParams(getExecuteParam())
                        .build()
        )
                .setButtonTitle(getString(R.string.deep_link_app_button))
                .build();

        // Failures are only logged and success does nothing, so this screen gives the user no
        // feedback in either case.
        KakaoLinkService.getInstance().sendDefault(this, params, new ResponseCallback<KakaoLinkResponse>() {
            @Override
            public void onFailure(ErrorResult errorResult) {
                Logger.e(errorResult.toString());

            }

            @Override
            public void onSuccess(KakaoLinkResponse result) {

            }
        });
    }

    /**
     * For a recipe named Kimchi Stew, this starts with [Kimchi Stew] on its own line, followed by
     * whatever the adapter returns for the checked materials.
     */
    private String getKakaoText() {
        String str = "[" + recipe.name + "]" + "\n";
        str += shareFoodMaterialListAdapter.getCheckMaterial();
        return str;
    }

    /**
     * Appends a query that starts with ?, with linkValue filling both the content and campaign
     * parameters as decimals.
     */
    private String getWebUrl() {
        return recipe.url + String.format("?utm_source=App_share&utm_medium=kakao&utm_term=recipe&utm_content=%d&utm_campaign=%d",
                recipe.linkValue, recipe.linkValue);
    }

    private String getExecuteParam() {
        StringBuilder builder = new StringBuilder();
        builder.append("haemukja://");
        if(TextUtils.isEmpty(recipe.videoUrl)) {
            builder.append("recipe/");
        } else {
            builder.append("video_recipe/");
        }
        builder.append(String.valueOf(recipe.linkValue));
        return builder.toString();
    }

    private String getAndroidMartketParam() {
        return setRecipeAndroidUtm("recipe", recipe.linkValue, recipe.linkValue);
    }

    private String getIosMartketParam() {
        return setRecipeIosUtm("app__share__kakao__recipe", recipe.linkValue);
    }

    /**
     * Formats the term and both ids into a referrer query, and logs the exact string it returns.
     */
    private String setRecipeAndroidUtm(String term, int contentId, int campaignId) {
        Log.d("CustomShareDialog = ", String.format("referrer=utm_source=App_share&utm_medium=kakao&utm_term=%s&utm_content=%d&utm_campaign=%d" , term, contentId, campaignId));
        return String.format("referrer=utm_source=App_share&utm_medium=kakao&utm_term=%s&utm_content=%d&utm_campaign=%d" , term, contentId, campaignId);
    }

    /**
     * Joins the campaign and link value with a double underscore into the ct parameter, and logs
     * the result before returning it.
     */
    private String setRecipeIosUtm(String campaign, int linkValue) {
        Log.d("CustomShareDialog = ", String.format("https://itunes.apple.com/app/apple-store/idYOUR_APP_ID?pt=YOUR_PROVIDER_TOKEN&ct=%s__%d", campaign, linkValue));
        return String.format("https://itunes.apple.com/app/apple-store/idYOUR_APP_ID?pt=YOUR_PROVIDER_TOKEN&ct=%s__%d", campaign, linkValue);
    }
}
