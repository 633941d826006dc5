/*
 * Callbacks that survey fragments use to ask their host to advance, finish or go back.
 */
package com.calderex.haemukja.ui.survey;

import android.net.Uri;

public interface OnProfileFragmentInteractionListener {

    void onFragmentInteraction(Uri uri);

    void onFragmentNextFragment(int index);

    void onFragmentEnd();

    void onFragmentBackPressed();

}
