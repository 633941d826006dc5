package com.calderex.haemukja.ui;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.squareup.picasso.LruCache;
import com.squareup.picasso.Picasso;
import com.calderex.haemukja.HaemukjaAuth;
import com.calderex.haemukja.HaemukjaComponent;
import com.calderex.haemukja.data.api.HaemukjaApi;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import screwdriver.app.Injector;

/**
 * Base of the app's screens. It holds the application component and the objects every screen
 * shares.
 */
public class HaemukjaActivity extends AppCompatActivity {

    /**
     * Open recipe and video recipe screens, oldest first. Their start methods finish the oldest
     * one when more than two are open, so the back stack of detail screens stays short.
     */
    protected static final List<Activity> recipeDetailActivitys = new ArrayList<>();
    /**
     * Static, so they outlive each screen and are shared by all of them; a listed activity stays
     * reachable until its entry is removed.
     */
    protected static final List<Activity> recipeVideoDetailActivitys = new ArrayList<>();

    @Inject protected HaemukjaApi haemukjaApi;
    @Inject protected HaemukjaAuth haemukjaAuth;
    @Inject protected Picasso picasso;
    @Inject protected LruCache lruCache;
    @Inject protected OkHttpClient picassoHttpClient;

    protected HaemukjaComponent component;

    /**
     * A subclass that set the component itself before calling this has already injected its
     * fields, so they are injected here only when the component is still missing. A subclass that
     * injects after this call gets the same singletons again.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (component == null) {
            component = Injector.obtain(getApplicationContext(), HaemukjaComponent.class);
            component.inject(this);
        }
        // Injection comes before super.onCreate, so the fields are set when restored fragments
        // attach during it.
        super.onCreate(savedInstanceState);
    }
}
