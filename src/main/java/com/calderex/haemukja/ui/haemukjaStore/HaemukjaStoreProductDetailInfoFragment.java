/*
 * Shows one product's HTML description in a WebView and a horizontal row of related products under
 * it. The product travels as a Parceler-wrapped argument that newInstance stores and
 * onActivityCreated reads back. The view is bound first in onCreateView, the image loader is
 * injected next, and only then is the content drawn. Tapping a related card opens the detail
 * activity for that card's target id.
 */
package com.calderex.haemukja.ui.haemukjaStore;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.squareup.picasso.Picasso;
import com.calderex.haemukja.HaemukjaComponent;
import com.calderex.haemukja.R;
import com.calderex.haemukja.data.api.HaemukjaProductResponse;

import java.text.NumberFormat;
import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

import screwdriver.app.Injector;
import screwdriver.ui.WorkaroundNestedScrollView;

/**
 * Detail part of a product: its HTML description and the row of related products, which open
 * their own detail screen.
 */
public class HaemukjaStoreProductDetailInfoFragment extends Fragment {

    @BindView(R.id.webview)
    WebView webView;
    @BindView(com.facebook.R.id.scrollView)
    WorkaroundNestedScrollView scrollView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.related_product_list_layout)
    ConstraintLayout relatedProductListLayout;

    @Inject
    Picasso picasso;

    /**
     * Obtained from the application context in onActivityCreated; it supplies the picasso field
     * used by the related-product cards.
     */
    protected HaemukjaComponent component;
    private Unbinder unbinder;
    /**
     * Null until onActivityCreated unwraps the argument, so both show methods must run after that.
     */
    private HaemukjaProductResponse product;

    /**
     * The "product" key must match the one read in onActivityCreated.
     */
    public static HaemukjaStoreProductDetailInfoFragment newInstance(HaemukjaProductResponse product) {
        HaemukjaStoreProductDetailInfoFragment fragment = new HaemukjaStoreProductDetailInfoFragment();
        Bundle args = new Bundle();
        args.putParcelable("product", Parcels.wrap(product));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_haemukja_store_product_detail_info, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Injection runs before the content is drawn because bindTo loads images through picasso.
        component = Injector.obtain(getContext().getApplicationContext(), HaemukjaComponent.class);
        component.inject(this);
        super.onActivityCreated(savedInstanceState);

        // getArguments() is null for a fragment not made by newInstance, and this line would then
        // throw.
        product = Parcels.unwrap(getArguments().getParcelable("product"));
        showContent();
        showRelatedProducts();
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls the bound views, so nothing may touch webView or recyclerView after this
        // point.
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * The description is the product's HTML; images are fitted to the screen width.
     */
    private void showContent() {
        // A null content gives an empty body instead of the text "null"; the viewport meta makes
        // the page width follow the device.
        String html = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<style>body{margin:0;padding:0}img{max-width:100%;height:auto}</style></head><body>"
                + (product.content != null ? product.content : "")
                + "</body></html>";
        // Only the scroll bar is hidden; the WebView can still scroll.
        webView.setVerticalScrollBarEnabled(false);
        // Loads from a string with no base URL, so the page has no origin of its own to resolve
        // relative links against.
        webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    private void showRelatedProducts() {
        // A null or empty list hides the whole section, header included, rather than showing an
        // empty row.
        if (product.relatedProducts == null || product.relatedProducts.isEmpty()) {
            relatedProductListLayout.setVisibility(View.GONE);
            return;
        }
        relatedProductListLayout.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // Keeps the row out of the enclosing scroll view's nested scrolling.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(new RelatedProductAdapter(product.relatedProducts));
    }

    /**
     * One card per related product; a card opens the product it points to (targetId).
     */
    class RelatedProductAdapter extends RecyclerView.Adapter<RelatedProductAdapter.ItemViewHolder> {
        /**
         * The adapter keeps the product's own list, so its item count is that list's size.
         */
        private final List<HaemukjaProductResponse.RelatedProducts> relatedProducts;

        RelatedProductAdapter(List<HaemukjaProductResponse.RelatedProducts> relatedProducts) {
            this.relatedProducts = relatedProducts;
        }

        @NonNull
        @Override
        public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.store_product_related_item, parent, false);
            return new ItemViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
            holder.bindTo(relatedProducts.get(position));
        }

        @Override
        public int getItemCount() {
            return relatedProducts.size();
        }

        class ItemViewHolder extends RecyclerView.ViewHolder {
            final ImageView image;
            final TextView name;
            final TextView price;

            ItemViewHolder(View itemView) {
                super(itemView);
                image = itemView.findViewById(R.id.product_image);
                name = itemView.findViewById(R.id.product_name);
                price = itemView.findViewById(R.id.product_discount_price);
            }

            /**
             * Holders are recycled, so the image, text and click listener are all set again on
             * each bind.
             */
            void bindTo(HaemukjaProductResponse.RelatedProducts related) {
                // The placeholder shows until the image loads, and fit() sizes the request to the
                // ImageView's bounds.
                picasso.load(related.image)
                        .fit()
                        .centerCrop()
                        .placeholder(R.drawable.img_list_square)
                        .into(image);
                name.setText(related.name);
                // Groups digits by the default locale, e.g. 12500 becomes "12,500" in an English
                // locale, followed by the currency string resource.
                price.setText(NumberFormat.getInstance().format(related.discountPrice) + getString(R.string.MONETARY_UNIT));
                itemView.setOnClickListener(v -> HaemukjaStoreProductDetailActivity.start(v.getContext(), related.targetId, false));
            }
        }
    }
}
