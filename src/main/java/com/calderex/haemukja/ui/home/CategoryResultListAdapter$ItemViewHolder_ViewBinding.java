/*
 * Wires each view field of a CategoryResultListAdapter.ItemViewHolder to its child view inside an
 * inflated row, and clears those fields again on unbind. The constructor looks up every view by id
 * through ButterKnife's Utils and stores it on the target holder. unbind nulls the same fields so
 * the holder stops holding onto the views.
 */
package com.calderex.haemukja.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calderex.haemukja.R;

import org.apmem.tools.layouts.FlowLayout;

public class CategoryResultListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private CategoryResultListAdapter.ItemViewHolder target;

    public CategoryResultListAdapter$ItemViewHolder_ViewBinding(CategoryResultListAdapter.ItemViewHolder target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of the wrong class throws, and the
        // quoted string names the field in that error.
        target.itemName = Utils.findRequiredViewAsType(source, R.id.magazine_item_name, "field 'itemName'", TextView.class);
        target.videoIcon = Utils.findRequiredViewAsType(source, R.id.home_viewpager_video_icon, "field 'videoIcon'", ImageView.class);
        target.tagsView = Utils.findRequiredViewAsType(source, R.id.magazine_item_tags_view, "field 'tagsView'", FlowLayout.class);
        target.mainThemeLayout = Utils.findRequiredViewAsType(source, R.id.main_theme_layout, "field 'mainThemeLayout'", LinearLayout.class);
        target.scrabCount = Utils.findRequiredViewAsType(source, R.id.main_scrab_count, "field 'scrabCount'", TextView.class);
        target.mainScrabBtn = Utils.findRequiredViewAsType(source, R.id.main_scrab_btn, "field 'mainScrabBtn'", ImageView.class);
        target.viewCount = Utils.findRequiredViewAsType(source, R.id.view_count, "field 'viewCount'", TextView.class);
        target.mainThemeTextView = Utils.findRequiredViewAsType(source, R.id.main_theme, "field 'mainThemeTextView'", TextView.class);
        target.itemTitle = Utils.findRequiredViewAsType(source, R.id.magazine_item_title, "field 'itemTitle'", TextView.class);
        target.itemUserName = Utils.findRequiredViewAsType(source, R.id.magazine_item_user_name, "field 'itemUserName'", TextView.class);
    }

    @Override
    public void unbind() {
        CategoryResultListAdapter.ItemViewHolder target = this.target;
        // A binding can be cleared only once; a second unbind finds target already null and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding's own reference is dropped before the fields, so the holder is released even
        // though its fields are nulled afterwards.
        this.target = null;

        target.itemName = null;
        target.videoIcon = null;
        target.tagsView = null;
        target.mainThemeLayout = null;
        target.scrabCount = null;
        target.mainScrabBtn = null;
        target.viewCount = null;
        target.mainThemeTextView = null;
        target.itemTitle = null;
        target.itemUserName = null;
    }
}
