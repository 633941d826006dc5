/*
 * Shows a material-price list for the id passed in the launching intent. onCreate injects
 * dependencies, binds views, and sets up the toolbar and a vertical RecyclerView. It then creates
 * a MaterialPriceView.Presenter and asks it to load by id. The presenter calls back
 * setMaterialPrice to install the list adapter and uses the loading-view methods to show progress
 * or a retry button. Back presses go through the presenter, and dismiss finishes the screen with a
 * slide animation.
 */
package com.calderex.haemukja.ui.foodmenu;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.calderex.haemukja.HaemukjaComponent;
import com.calderex.haemukja.R;
import com.calderex.haemukja.data.api.HaemukjaApi;
import com.calderex.haemukja.ui.HaemukjaActivity;
import com.calderex.haemukja.ui.LoadingView;

import javax.inject.Inject;

import screwdriver.app.Injector;

public class MaterialPriceActivity extends HaemukjaActivity implements MaterialPriceView
{
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.toolbar_shadow)
    View toolbarShadow;

    @BindView(R.id.loading_view)
    LoadingView loadingView;

    @BindView(R.id.actionbarTitle)
    TextView actionbarTitle;

    private LinearLayoutManager listLayoutManager;

    private MaterialPriceListAdapter materialPriceListAdapter;

    private MaterialPriceView.Presenter presenter;

    @Inject
    protected HaemukjaApi haemukjaApi;

    @Inject
    protected Picasso picasso;

    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Fields are injected before super.onCreate, so haemukjaApi and picasso are already set
        // when the presenter and adapter are built below.
        component = Injector.obtain(getApplicationContext(), HaemukjaComponent.class);

        component.inject(this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_material_price);
        // Binding must come after setContentView because the bound views are looked up in the
        // inflated layout.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("");
        actionbarTitle.setText(R.string.MATERIAL_PRICE);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.btn_back_gray);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        drawToolbarUnderLine(View.VISIBLE);

        listLayoutManager = new LinearLayoutManager(this);
        listLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        recyclerview.setHasFixedSize(true);
        recyclerview.setLayoutManager(listLayoutManager);

        // The id comes from the "id" extra that start() writes; a launch without it passes null to
        // the presenter.
        id = getIntent().getStringExtra("id");
        presenter = new MaterialPriceView.Presenter(this, haemukjaApi);
        presenter.takeView(this);
        // Retry reloads with the same id the screen was opened with.
        loadingView.setOnRetryListener(() -> presenter.getWeek(id));
        presenter.getWeek(id);
    }

    private void drawToolbarUnderLine(int visibility)
    {
        // Above KitKat the shadow view is always hidden, whatever visibility is passed; the
        // argument only applies on KitKat and below.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT)
        {
            toolbarShadow.setVisibility(View.GONE);
        }
        else
        {
            toolbarShadow.setVisibility(visibility);
        }
    }

    /**
     * Launches the screen with the id stored under the same key onCreate reads.
     */
    public static void start(Context context, String id, boolean isRefresh)
    {
        Intent intent = new Intent(context, MaterialPriceActivity.class);
        intent.putExtra("id", id);

        context.startActivity(intent);
    }

    @Override
    public void dismiss()
    {
        finish();
        // Called right after finish, this chooses the animation for leaving this screen.
        overridePendingTransition(R.anim.anim_activity_right_open_action, R.anim.anim_activity_right_close_action);
    }

    @Override
    public void setMaterialPrice()
    {
        // Each call builds a fresh adapter that is given the presenter, replacing any earlier one.
        materialPriceListAdapter = new MaterialPriceListAdapter(this, picasso, presenter);
        recyclerview.setAdapter(materialPriceListAdapter);
    }

    @Override
    public void showLoading()
    {
        loadingView.show();
    }

    @Override
    public void hideLoading()
    {
        loadingView.hide();
    }

    /**
     * The refresh and error callbacks do nothing on this screen, so messages from the presenter
     * are not displayed.
     */
    @Override
    public void showRefreshing()
    {
    }

    @Override
    public void hideRefreshing()
    {
    }

    @Override
    public void showErrorMessage(String errorMsg)
    {

    }

    @Override
    public void showLoadingRetry()
    {
        loadingView.showRetry();
    }

    @Override
    public void onBackPressed()
    {
        // Back is routed to the presenter instead of finishing directly.
        presenter.back();
    }

    @Override
    protected void onDestroy()
    {
        // The view is dropped before the activity is torn down, so presenter callbacks stop
        // targeting it.
        presenter.dropView(this);
        super.onDestroy();
    }
}
