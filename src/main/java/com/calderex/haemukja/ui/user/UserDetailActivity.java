/*
 * Hosts the user detail fragment full screen and decides where back navigation goes. The launching
 * intent's id, back_to_home and setCurrentItem extras are copied into the fragment's arguments.
 * When a later intent reaches a running instance, onNewIntent updates the existing fragment
 * instead of building a new one. Closing either brings HomeActivity forward first or simply
 * finishes, depending on the back-to-home flag.
 */
package com.calderex.haemukja.ui.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.calderex.haemukja.R;
import com.calderex.haemukja.ui.HaemukjaActivity;
import com.calderex.haemukja.ui.home.HomeActivity;

public class UserDetailActivity extends HaemukjaActivity {

    private static final int REQUEST_PROFILE_EDIT = 1;
    private static final int REQUEST_IMAGE = 295;
    private static final int PERMISSION_REQUEST_CAMERA = 0;
    private static final int PERMISSION_REQUEST_GALLERY = 1;
    private static final int REQUEST_PERMISSION_SETTING = 2;
    /**
     * Read from the back_to_home extra of each intent; it decides what the system back key does.
     */
    boolean backToHome = false;

    /**
     * Id used when no id extra is given, and the id for which start reuses a running instance.
     */
    private static final int ME_ID = 0;

    public UserDetailActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.user_detail_activity);

        Intent intent = getIntent();

        Bundle bundle = new Bundle();
        // Missing extras fall back to ME_ID, false and -1.
        bundle.putInt("id", intent.getIntExtra("id", ME_ID));
        bundle.putBoolean("back_to_home", intent.getBooleanExtra("back_to_home", false));
        bundle.putInt("setCurrentItem", intent.getIntExtra("setCurrentItem", -1));
        backToHome = intent.getBooleanExtra("back_to_home", false);
        UserDetailFragment userDetailFragment = UserDetailFragment.newInstance(bundle);
        // A back press inside the fragment goes through the same dismiss path as the system back
        // key, but uses the fragment's own flag.
        userDetailFragment.setOnKeyBackPressedListener(new UserDetailFragment.onKeyBackPressedListener() {
            @Override
            public void onBack(boolean isBackHome) {
                dismiss(isBackHome);
            }
        });

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // onNewIntent uses this tag to find the fragment again.
        transaction.replace(R.id.user_detail_container, userDetailFragment, "UserDetailFragment");
        transaction.commit();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Kept as the screen's intent, so a recreated screen builds its fragment from this one.
        setIntent(intent);
        backToHome = intent.getBooleanExtra("back_to_home", false);

        // With REORDER_TO_FRONT an existing instance is reused, so the new id and back action are
        // pushed to the existing fragment instead of building a new one.
        int id = intent.getIntExtra("id", ME_ID);
        UserDetailFragment userDetailFragment = (UserDetailFragment)getSupportFragmentManager().findFragmentByTag("UserDetailFragment");
        if (userDetailFragment != null) {
            userDetailFragment.backToHome = backToHome;
            userDetailFragment.presenterLoad(id);
        }
    }

    @Override
    public void onBackPressed() {
        dismiss(backToHome);
    }

    public void dismiss(boolean isBackHome) {
        // HomeActivity is started with REORDER_TO_FRONT, so a running home screen is reused
        // instead of stacked; this screen then finishes either way.
        if (isBackHome) {
            Intent intent = new Intent(this, HomeActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
        }

        finish();
        // Called right after finish, so the slide animation replaces the default closing
        // transition.
        overridePendingTransition(R.anim.anim_activity_right_open_action, R.anim.anim_activity_right_close_action);
    }

    public static void start(Context context, int id, boolean isBackHome) {
        Intent intent = new Intent(context, UserDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("back_to_home", isBackHome);
        // Only ME_ID is reordered to front, so opening it again reuses the running instance
        // through onNewIntent; other ids open a new screen each time.
        if (id == ME_ID) {
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        }
        context.startActivity(intent);
    }

    public static void start(Context context, int id, boolean isBackHome, int setCurrentItem) {
        Intent intent = new Intent(context, UserDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("back_to_home", isBackHome);
        // setCurrentItem only reaches the fragment arguments in onCreate; onNewIntent does not
        // pass it on.
        intent.putExtra("setCurrentItem", setCurrentItem);
        if (id == ME_ID) {
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        }
        context.startActivity(intent);
    }

}
