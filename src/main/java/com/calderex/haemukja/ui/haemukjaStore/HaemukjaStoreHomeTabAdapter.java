/*
 * Lays out the store home list from the presenter's resultDataHome.products. Each entry's linkType
 * picks one of four row kinds: footer, card banner, category grid or product card.
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills the holder from the
 * entry at the same position. The inner holders read adapter state directly, such as picasso,
 * context, activity, companyInfo, the category list and categoryCheckedPosition. Category buttons
 * write categoryCheckedPosition and report through the listener set with
 * setOnCategoryChildClickListener. The product list is read live from the presenter for every
 * count, type and bind call.
 */
package com.calderex.haemukja.ui.haemukjaStore;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.calderex.haemukja.R;
import com.calderex.haemukja.data.api.CardGroup;
import com.calderex.haemukja.data.api.Commerce;
import com.calderex.haemukja.data.api.CommerceCategorie;
import com.calderex.haemukja.data.api.StoreProduct;
import com.calderex.haemukja.data.api.User;
import com.calderex.haemukja.data.event.StoreViewPagerMoveEvent;
import com.calderex.haemukja.ui.LaunchActivity;
import com.calderex.haemukja.ui.WebActivity;

import de.greenrobot.event.EventBus;

import ezy.ui.view.BannerView;

import io.reactivex.Observable;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import screwdriver.ui.AspectRatioImageView;
import screwdriver.util.Strings;
import screwdriver.util.TrackerUtil;

public class HaemukjaStoreHomeTabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and compared in onCreateViewHolder; any code
     * other than banner, footer or category falls through to the product layout.
     */
    private static int TYPE_CARD_BANNER = 1;
    private static int TYPE_PRODUCT = 2;
    private static int TYPE_FOOTER = 3;
    private static int TYPE_CATEGORY = 4;

    /**
     * Header image for the category row when the category list is empty.
     */
    private String categoryMainImage;

    private HaemukjaStoreHomeTabView.Presenter presenter;
    private Context context;
    private Picasso picasso;
    private Commerce companyInfo;
    private Activity activity;

    private Boolean endScroll = false;

    private OnCategoryChildClickListener onCategoryChildClickListener;

    /**
     * Categories drawn as buttons in the category row; categoryCheckedPosition indexes into this
     * list and picks both the highlighted button and the header image.
     */
    private List<CommerceCategorie> category;
    private int categoryCheckedPosition = 0;

    public interface OnCategoryChildClickListener {
        void onCategoryClick(int parentId, int position);
    }

    public HaemukjaStoreHomeTabAdapter(
            HaemukjaStoreHomeTabView.Presenter presenter,
            Context context,
            Picasso picasso,
            Commerce companyInfo,
            Activity activity,
            List<CommerceCategorie> category,
            String categoryMainImage,
            int categoryCheckedPosition
    ) {
        this.presenter = presenter;
        this.context = context;
        this.picasso = picasso;
        this.companyInfo = companyInfo;
        this.activity = activity;
        this.category = category;
        this.categoryMainImage = categoryMainImage;
        this.categoryCheckedPosition = categoryCheckedPosition;
    }

    public void setOnCategoryChildClickListener(OnCategoryChildClickListener onCategoryChildClickListener) {
        this.onCategoryChildClickListener = onCategoryChildClickListener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {

        // The banner holder is given the parent's context, which it later uses for the saved-user
        // lookup and banner clicks; the other holders use the adapter's context.
        if (TYPE_CARD_BANNER == viewType) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.haemukja_store_home_list_banner, viewGroup, false);
            return new CardBannerViewHolder(view, viewGroup.getContext());
        } else if (TYPE_FOOTER == viewType) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.haemukja_store_home_list_footer, viewGroup, false);
            return new FooterViewHolder(view);
        } else if (TYPE_CATEGORY == viewType) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.haemukja_store_home_list_category, viewGroup, false);
            return new HaemukjaStoreHomeTabAdapter.CategoryViewHolder(view);
        } else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.haemukja_store_home_list_baseproduct, viewGroup, false);
            return new BaseProductViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Dispatch is by holder class, which getItemViewType fixed for this position; the category
        // and footer holders take no product and draw from adapter fields instead.
        if (viewHolder instanceof CardBannerViewHolder) {
            ((CardBannerViewHolder) viewHolder).bindTo(presenter.resultDataHome.products.get(position));
        } else if (viewHolder instanceof BaseProductViewHolder) {
            ((BaseProductViewHolder) viewHolder).bindTo(presenter.resultDataHome.products.get(position));
        } else if (viewHolder instanceof CategoryViewHolder) {
            ((CategoryViewHolder) viewHolder).bindTo(position);
        } else if (viewHolder instanceof FooterViewHolder) {
            ((FooterViewHolder) viewHolder).bindTo();
        }
    }

    @Override
    public int getItemCount() {
        return presenter.resultDataHome.products.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every entry needs a non-null linkType because equals is called on it; any value other
        // than the three checked here yields TYPE_PRODUCT.
        if (presenter.resultDataHome.products.get(position).linkType.equals("footer"))
            return TYPE_FOOTER;
        else if (presenter.resultDataHome.products.get(position).linkType.equals("card_group"))
            return TYPE_CARD_BANNER;
        else if (presenter.resultDataHome.products.get(position).linkType.equals("category")) {
            return TYPE_CATEGORY;
        } else
            return TYPE_PRODUCT;
    }

    /**
     * Footer row showing the company's contact and registration details from companyInfo, with
     * links to the terms, privacy policy and partnership pages.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textView_tel)
        TextView tel;
        @BindView(R.id.textView_operation_time)
        TextView operationTime;

        @BindView(R.id.text_company_name)
        TextView textCompanyName;
        @BindView(R.id.text_company_info)
        TextView textCompanyInfo;

        @BindView(R.id.btn_terms)
        TextView btnTerms;
        @BindView(R.id.btn_privacy_policy)
        TextView btnPrivacyPolicy;
        @BindView(R.id.btn_business_tie_up)
        TextView btnBusinessTieUp;

        public FooterViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Rebuilds all texts from companyInfo on every bind and reattaches the three link
         * listeners, replacing the ones set on an earlier bind.
         */
        public void bindTo() {

            tel.setText(companyInfo.tel);
            StringBuilder operation_time = new StringBuilder().append(companyInfo.operation_time).append("\n").append("휴무 : ").append(companyInfo.closed);
            operationTime.setText(operation_time);

            textCompanyName.setText(companyInfo.company);

            StringBuilder companyInfoBuilder = new StringBuilder()
                    .append("대표이사 : ").append(companyInfo.ceo).append("\n")
                    .append("사업자등록번호 : ").append(companyInfo.registrationNumber).append("\n")
                    .append("통신판매업신고 : ").append(companyInfo.mailOrderBusinessNumber);
            textCompanyInfo.setText(companyInfoBuilder);

            btnTerms.setOnClickListener(v -> WebActivity.startTerms(context));
            btnPrivacyPolicy.setOnClickListener(v -> WebActivity.startPrivacyPolicy(context));
            btnBusinessTieUp.setOnClickListener(v -> WebActivity.start(context, "http://partner.example/", false));
        }
    }

    /**
     * Product card row: image, name, description, struck-through list price, discounted price with
     * a smaller unit, discount percent and a sold-out label.
     */
    public class BaseProductViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.product_image)
        AspectRatioImageView productImage;

        @BindView(R.id.product_name)
        TextView productName;

        @BindView(R.id.product_description)
        TextView productDescription;

        @BindView(R.id.product_price)
        TextView productPrice;

        @BindView(R.id.product_discount_price)
        TextView productDiscountPrice;

        @BindView(R.id.product_discount_percent)
        TextView productDiscountPercent;

        @BindView(R.id.label_soldout)
        ImageView labelSoldout;

        View item;

        public BaseProductViewHolder(@NonNull View itemView) {
            super(itemView);
            this.item = itemView;
            ButterKnife.bind(this, itemView);
        }

        public void bindTo(StoreProduct product) {
            // fit() scales the image to the view's measured size, so Picasso waits for layout
            // before loading; the placeholder shows until then.
            picasso
                    .load(product.baseproduct.image)
                    .fit()
                    .centerCrop()
                    .placeholder(R.drawable.img_list_square)
                    .into(productImage);

            // Clicking anywhere on the card logs a tracking event with the product name and id,
            // then opens the product detail screen for a result with request code 100.
            item.setOnClickListener(v -> {
                TrackerUtil.clickTrackEvent(context, "shop_main", "product", product.baseproduct.name, product.baseproduct.id);
                HaemukjaStoreProductDetailActivity.startForResult(activity, product.baseproduct.id, 100);
            });

            productName.setText(product.baseproduct.name);
            productDescription.setText(product.baseproduct.description);

            // A rate of 0 hides the badge; otherwise a rate of 15, for example, shows "15%".
            if (product.baseproduct.discount_rate != 0) {
                productDiscountPercent.setVisibility(View.VISIBLE);
                productDiscountPercent.setText(String.valueOf(product.baseproduct.discount_rate) + "%");
            } else {
                productDiscountPercent.setVisibility(View.GONE);
            }

            // The list price uses default-locale grouping, so 12000 reads "12,000" in
            // comma-grouping locales, and is drawn with a strike-through line.
            productPrice.setText(NumberFormat.getInstance().format(product.baseproduct.price));
            productPrice.setPaintFlags(productDiscountPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            // 기존 상품가 always same ? hide : show.
            if (product.baseproduct.price == product.baseproduct.discount_price) {
                // With price 9000 and discount_price 7000, the struck "9,000" stays visible beside
                // the sale price; with both at 9000 only the sale price shows.
                productPrice.setVisibility(View.GONE);
            } else {
                productPrice.setVisibility(View.VISIBLE);
            }

            // The monetary unit string is appended after the formatted discount price, and the two
            // spans below style only the last character of the result.
            String priceText = NumberFormat.getInstance().format(product.baseproduct.discount_price) + context.getString(R.string.MONETARY_UNIT);
            SpannableStringBuilder priceTextSpan = new SpannableStringBuilder(priceText);
            // The final character is drawn at 12 dp in normal weight; for "7,000" followed by a
            // one-character unit, the span covers just that unit.
            priceTextSpan.setSpan(new AbsoluteSizeSpan(12, true), priceText.length() - 1, priceText.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceTextSpan.setSpan(new StyleSpan(android.graphics.Typeface.NORMAL), priceText.length() - 1, priceText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            productDiscountPrice.setText(priceTextSpan);

            // A product not on sale shows the sold-out label; INVISIBLE in the other case keeps
            // the label's space in the layout.
            if (product.baseproduct.sale == false) {
                labelSoldout.setVisibility(View.VISIBLE);
            } else {
                labelSoldout.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Row holding a banner built from the entry's card group, with a line under it summarising the
     * saved user's coupons and points.
     */
    public class CardBannerViewHolder extends RecyclerView.ViewHolder {

        /**
         * One banner slide built from a card: image url, linked model id and type, and a redirect
         * url.
         */
        public class BannerItem {
            public String image;
            public CardGroup.LinkType linkType;
            public String title;
            public String redirectUrl;
            public int id;

            @Override
            public String toString() {
                return title;
            }
        }

        /**
         * Creates the ImageView for each slide and routes its click by linkType.
         */
        public class BannerViewFactory implements BannerView.ViewFactory<BannerItem> {
            @Override
            public View create(final BannerItem item, int position, ViewGroup container) {
                ImageView imageView = new ImageView(container.getContext());
                picasso.load(item.image)
                        .fit()
                        .into(imageView);
                imageView.setOnClickListener(v -> {
                    // Product links log a tracking event and open the detail screen with request
                    // code 100; text content opens the redirect url through LaunchActivity;
                    // category links post a StoreViewPagerMoveEvent with the id on the default
                    // EventBus; other link types do nothing.
                    if (item.linkType == CardGroup.LinkType.BASEPRODUCT) {
                        TrackerUtil.clickTrackEvent(context, "shop_main", "banner", item.title, item.id);
                        HaemukjaStoreProductDetailActivity.startForResult(activity, item.id, 100);
                    } else if (item.linkType == CardGroup.LinkType.TEXTCONTENT) {
                        LaunchActivity.openTarget(context, Uri.parse(item.redirectUrl), false);
                    } else if (item.linkType == CardGroup.LinkType.BASEPRODUCT_CATEGORY) {
                        EventBus.getDefault().post(new StoreViewPagerMoveEvent(item.id));
                    }
                });
                return imageView;
            }
        }

        @BindView(R.id.banner2)
        BannerView bannerView;
        @BindView(R.id.text_benefit)
        TextView textBenefit;

        /**
         * Context from the parent view group; inside this holder and its banner factory it shadows
         * the adapter's own context field.
         */
        Context context;
        View item;

        public CardBannerViewHolder(@NonNull View itemView, Context _context) {
            super(itemView);
            this.item = itemView;
            this.context = _context;
            ButterKnife.bind(this, itemView);
        }

        public void bindTo(StoreProduct product) {

            if (product.linkType.equals("card_group")) {
                List<BannerItem> dataList = new ArrayList<>();

                // fromIterable with no scheduler emits synchronously, so dataList is complete
                // before setDataList runs; an error is only printed, and the cards added up to
                // that point are still shown.
                Observable.fromIterable(product.cardGroup.cards)
                        .subscribe(_card -> {
                            BannerItem bannerItem = new BannerItem();
                            bannerItem.image = _card.imageUrl;
                            bannerItem.id = _card.linkedModelId;
                            bannerItem.linkType = _card.linkedModelType;
                            bannerItem.redirectUrl = _card.redirectUrl;
                            dataList.add(bannerItem);
                        }, Throwable::printStackTrace);

                bannerView.setViewFactory(new BannerViewFactory());
                bannerView.setDataList(dataList);
                bannerView.start();

                // With no saved user, the benefit line keeps whatever it showed before.
                User userInfo = User.loadInfoFromPreference(context);
                if (userInfo != null) {
                    StringBuilder benefitText = new StringBuilder();
                    // The counts choose the message: 2 coupons and 1500 points give both in one
                    // sentence with "2" and "1,500" in bold, while 0 and 0 hide the line and set
                    // it to empty text.
                    if ((userInfo.points != 0) && (userInfo.couponsCount != 0)) {
                        benefitText.append("사용 가능한 쿠폰 <b>" + String.valueOf(userInfo.couponsCount) + "</b>개" +
                                "• 포인트 <b>" + NumberFormat.getInstance().format(userInfo.points) + "</b>P가 있습니다");
                    } else if (userInfo.points != 0) {
                        benefitText.append("사용 가능한 포인트 <b>" + NumberFormat.getInstance().format(userInfo.points) + "</b>가 있습니다");
                    } else if (userInfo.couponsCount != 0) {
                        benefitText.append("사용 가능한 쿠폰 <b>" + String.valueOf(userInfo.couponsCount) + "</b>개가 있습니다");
                    } else {
                        textBenefit.setVisibility(View.GONE);
                    }
                    textBenefit.setText(Strings.fromHtml(benefitText.toString()));
                }
            }
        }
    }

    /**
     * Category row: a header image plus a table of category buttons, three per row.
     */
    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.grid_category)
        TableLayout gridCategory;

        @BindView(R.id.category_image)
        ImageView categoryImage;

        public CategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Rebuilds the grid from the adapter's category list on every bind; the header image comes
         * from the checked category, or from categoryMainImage when the list is empty.
         */
        public void bindTo(int position) {
            int count = 0;
            // Holders are recycled, so old rows are removed first; without this, each bind would
            // add another full grid below the last one.
            gridCategory.removeAllViews();

            if (!category.isEmpty()) {
                gridCategory.setVisibility(View.VISIBLE);
                picasso.load(category.get(categoryCheckedPosition).image).into(categoryImage);
            } else {
                gridCategory.setVisibility(View.GONE);
                picasso.load(categoryMainImage).into(categoryImage);
            }

            int catesize = category.size();


            // three buttons per row; cells past the last category are blank fillers
            for (int i = 0; i < category.size() / 3f; i++) {
                // The row count rounds up through float division: 7 categories give 7/3f ≈ 2.33,
                // so i runs from 0 to 2, making three rows and nine cells with the last two blank;
                // count indexes categories across all rows.
                TableRow row = new TableRow(context);
                for (int j = 0; j < 3; j++) {
                    // Inflating without a parent drops the layout's root params, so params are set
                    // here; weight 1 splits each row into three equal-width cells.
                    Button btn = (Button) LayoutInflater.from(context).inflate(R.layout.haemukja_store_home_tab_category_button_layout, null);
                    TableRow.LayoutParams params = new TableRow.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
                    params.setMargins(2, 2, 2, 2);
                    btn.setLayoutParams(params);

                    if (catesize > count) {
                        btn.setText(category.get(count).name);
                        // The lambda needs an effectively final copy because count keeps
                        // increasing after this button is built.
                        int finalCount = count;
                        btn.setOnClickListener(v -> {
                            // A click stores the new checked index in the adapter and passes that
                            // category's id and index to the listener; button colours are only
                            // recomputed on the next bind.
                            categoryCheckedPosition = finalCount;

                            if (onCategoryChildClickListener != null) {
                                onCategoryChildClickListener.onCategoryClick(category.get(categoryCheckedPosition).id, categoryCheckedPosition);
                            }
                        });

                        // The checked category's button gets the highlight colour, and every other
                        // button gets the plain one.
                        if (categoryCheckedPosition == count) {
                            btn.setTextColor(Color.parseColor("#ff8030"));
                        } else {
                            btn.setTextColor(Color.parseColor("#616161"));
                        }
                    } else {
                        // Filler cells have no text and no listener, only a white background.
                        btn.setBackgroundColor(context.getResources().getColor(R.color.white));
                    }
                    count++;

                    row.addView(btn);
                }
                gridCategory.addView(row);
            }
        }
    }
}
