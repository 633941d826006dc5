/*
 * Product screen of the store. onCreate binds the views, creates the presenter and the option
 * sheet, then asks for the product; the presenter answers through setProduct, which fills the
 * summary, enables or disables buying and rebuilds the selectors. The sheet and the presenter
 * share presenter.optionsResponses: selector rows lead it and chosen lines are appended to it,
 * edited here and rendered by ProductBottomSheetAdapter. addCart turns the lines into one cart
 * request, and updateCart clears them once the presenter reports success. A finished order started
 * from the cart button closes this screen too.
 */
package com.calderex.haemukja.ui.haemukjaStore;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.squareup.picasso.Picasso;
import com.calderex.haemukja.R;
import com.calderex.haemukja.data.api.HaemukjaApi;
import com.calderex.haemukja.data.api.HaemukjaProductCartInfo;
import com.calderex.haemukja.data.api.HaemukjaProductResponse;
import com.calderex.haemukja.data.event.CartAddEvent;
import com.calderex.haemukja.ui.CustomShareDialog;
import com.calderex.haemukja.ui.HaemukjaActivity;
import com.calderex.haemukja.ui.LoadingView;
import com.calderex.haemukja.ui.Toasts;
import com.calderex.haemukja.ui.haemukjaStore.cart.HaemukjaStoreCartActivity;
import com.calderex.haemukja.ui.home.HomeActivity;

import de.greenrobot.event.EventBus;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import screwdriver.util.TrackerUtil;

/**
 * One store product: its summary, the detail page with related products, and the option sheet
 * that puts the chosen options into the cart.
 * <p>
 *     The sheet lists one selector per option group, then the chosen lines. A line for the product
 *     is made once every mandatory group has a choice; an optional choice becomes a line of its
 *     own, and only after a product line exists.
 * </p>
 */
public class HaemukjaStoreProductDetailActivity extends HaemukjaActivity implements HaemukjaStoreProductDetailView,
        OptionViewAdapter.OnOptionClickListener, ProductBottomSheetAdapter.OnClickListener {

    /**
     * These fields hide the same-named ones of HaemukjaActivity and are filled by the
     * component.inject call in onCreate.
     */
    @Inject
    HaemukjaApi haemukjaApi;
    @Inject
    Picasso picasso;

    @BindView(R.id.btn_back)
    ImageView btnBack;
    @BindView(R.id.btn_share)
    ImageView btnShare;
    @BindView(R.id.btn_cart)
    ImageView btnCart;
    @BindView(R.id.cart_count)
    TextView cartCount;
    @BindView(R.id.product_image)
    ImageView productImage;
    @BindView(R.id.text_brand)
    TextView textBrand;
    @BindView(R.id.product_name)
    TextView productName;
    @BindView(R.id.product_description)
    TextView productDescription;
    @BindView(R.id.product_discount_percent)
    TextView productDiscountPercent;
    @BindView(R.id.product_price)
    TextView productPrice;
    @BindView(R.id.product_discount_price)
    TextView productDiscountPrice;
    @BindView(R.id.text_delivery_fee)
    TextView textDeliveryFee;
    @BindView(R.id.text_point)
    TextView textPoint;
    @BindView(R.id.btn_buy)
    TextView btnBuy;
    @BindView(R.id.loading_view)
    LoadingView loadingView;

    /**
     * Same code as the cart's own request to the order screen: a finished order closes the whole
     * chain back to the screen that opened this product.
     */
    private static final int REQUEST_ALL_DESTROY = 100;

    private HaemukjaStoreProductDetailView.Presenter presenter;
    private CustomShareDialog customShareDialog;
    /**
     * 0 when the intent has no id extra.
     */
    private int productId;
    private boolean backToHome;

    private BottomSheetDialog optionSheet;
    private RecyclerView optionRecyclerView;
    private RecyclerView optionListRecyclerView;
    private TextView textTotalPrice;
    private ProductBottomSheetAdapter productBottomSheetAdapter;

    /**
     * Titles of the group selectors, which lead the sheet's list, and the mandatory choice made in
     * each mandatory group so far.
     */
    private final List<String> selectorTitles = new ArrayList<>();
    /**
     * One slot per mandatory group, sized in resetSelectors; a null slot means that group has no
     * choice yet. It is empty until the product arrives.
     */
    private HaemukjaProductResponse.Options[] selectedMandatory = new HaemukjaProductResponse.Options[0];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The base onCreate has already set component, so this call fills this class's own
        // injected fields.
        component.inject(this);
        setContentView(R.layout.activity_haemukja_store_product_detail);
        ButterKnife.bind(this);
        // Slide-in animation; onBackPressed plays the matching slide-out.
        overridePendingTransition(R.anim.anim_activity_left_open_action, R.anim.anim_activity_left_close_action);

        productId = getIntent().getIntExtra("id", 0);
        backToHome = getIntent().getBooleanExtra("back_to_home", false);

        presenter = new HaemukjaStoreProductDetailView.Presenter(haemukjaApi);
        presenter.takeView(this);

        customShareDialog = new CustomShareDialog(this, CustomShareDialog.TYPE_PRODUCT, this);
        customShareDialog.initBottomSheetDialog();

        btnBack.setOnClickListener(v -> onBackPressed());
        btnCart.setOnClickListener(v -> {
            TrackerUtil.clickTrackEvent(this, "cart click", "product", "", productId);
            HaemukjaStoreCartActivity.startForResult(this, REQUEST_ALL_DESTROY);
        });
        btnShare.setOnClickListener(v -> {
            // Sharing does nothing until the product has loaded.
            if (presenter.haemukjaProductResponse != null) {
                customShareDialog.setProduct(presenter.haemukjaProductResponse);
                customShareDialog.openShare();
            }
        });
        btnBuy.setOnClickListener(v -> openOptionSheet());
        // Stays disabled until setProduct decides by the product's sale flag.
        btnBuy.setEnabled(false);

        presenter.setAutoVisible(productDescription);
        // The sheet must exist before the product request, because setProduct uses its adapter and
        // total text.
        initOptionSheet();

        loadingView.show();
        presenter.getHaemukjaProduct(productId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the cart badge on every return, such as after leaving the cart screen.
        presenter.getCartCount();
    }

    @Override
    protected void onDestroy() {
        // The sheet is dismissed first so its dialog window does not outlive the activity.
        if (optionSheet != null) optionSheet.dismiss();
        super.onDestroy();
        // Dropping the view disposes any request still pending for this screen.
        presenter.dropView(this);
    }

    @Override
    public void onBackPressed() {
        if (backToHome) {
            Intent intent = new Intent(this, HomeActivity.class);
            // An existing home screen is brought forward rather than stacked again.
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
        }
        finish();
        overridePendingTransition(R.anim.anim_activity_right_open_action, R.anim.anim_activity_right_close_action);
    }

    /**
     * backToHome is set when a push or deep link opened the product: the open is reported, and
     * back returns to home.
     */
    public static void start(Context context, int productId, boolean backToHome) {
        Intent intent = new Intent(context, HaemukjaStoreProductDetailActivity.class);
        intent.putExtra("id", productId);
        intent.putExtra("back_to_home", backToHome);
        context.startActivity(intent);
    }

    public static void startForResult(Activity activity, int productId, int requestCode) {
        Intent intent = new Intent(activity, HaemukjaStoreProductDetailActivity.class);
        intent.putExtra("id", productId);
        // The request code is kept so this screen can return it as its own result code after a
        // finished order.
        intent.putExtra("requestCode", requestCode);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A finished order (no cancel) closes this screen as well and tells the caller the same.
        if (requestCode == REQUEST_ALL_DESTROY && data != null) {
            // A missing extra reads as false, so returned data without it counts as a finished
            // order.
            boolean callCancel = data.getBooleanExtra("callCancel", false);
            if (!callCancel) {
                Intent intent = new Intent();
                intent.putExtra("callCancel", callCancel);
                // Without a requestCode extra, as when opened through start, the code set is -1.
                setResult(getIntent().getIntExtra("requestCode", -1), intent);
                finish();
            }
        }
    }

    @Override
    public void setProduct(HaemukjaProductResponse product) {
        loadingView.hide();

        if (backToHome) {
            TrackerUtil.clickTrackEvent(this, "push_open", "product", product.name);
            // Passes the type Baseproduct and this id to the presenter's push report.
            presenter.updatePushResponse("Baseproduct", productId);
        }

        picasso.load(product.image)
                .fit()
                .centerCrop()
                .placeholder(R.drawable.img_list_square)
                .into(productImage);

        textBrand.setText(product.brand);
        productName.setText(product.name);
        productDescription.setText(product.description);

        // A rate of 15 shows "15%"; a rate of 0 hides the badge.
        if (product.discount_rate != 0) {
            productDiscountPercent.setVisibility(View.VISIBLE);
            productDiscountPercent.setText(String.valueOf(product.discount_rate) + "%");
        } else {
            productDiscountPercent.setVisibility(View.GONE);
        }

        productPrice.setText(NumberFormat.getInstance().format(product.price) + getString(R.string.MONETARY_UNIT));
        productPrice.setPaintFlags(productPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The struck-through list price shows only when it differs from the sale price, e.g.
        // 12,000 above 9,900; both are grouped in the device locale's number format.
        productPrice.setVisibility(product.price == product.discount_price ? View.GONE : View.VISIBLE);
        productDiscountPrice.setText(NumberFormat.getInstance().format(product.discount_price) + getString(R.string.MONETARY_UNIT));

        // A waive price of zero means the fee is always charged.
        StringBuilder delivery = new StringBuilder();
        if (product.delivery_fee == 0) {
            // A zero fee shows the free-shipping text only, whatever the waive price.
            delivery.append("무료배송");
        } else {
            delivery.append("배송비 ").append(NumberFormat.getInstance().format(product.delivery_fee)).append(getString(R.string.MONETARY_UNIT));
            // With a fee of 3,000 and a waive price of 30,000, the fee text gets the 30,000
            // threshold appended.
            if (product.deliveryWaivePrice > 0) {
                delivery.append(" (").append(NumberFormat.getInstance().format(product.deliveryWaivePrice))
                        .append(getString(R.string.MONETARY_UNIT)).append(" 이상 구매 시 무료)");
            }
        }
        textDeliveryFee.setText(delivery);
        textPoint.setText(NumberFormat.getInstance().format(product.point) + "P 적립");

        // A product that is not on sale cannot be put into the cart.
        if (product.sale) {
            btnBuy.setEnabled(true);
            btnBuy.setText("구매하기");
        } else {
            btnBuy.setEnabled(false);
            btnBuy.setText("품절");
        }

        // Runs after the presenter has built optionsResponses for this product, so the titles and
        // slots match the list the adapter is then told to redraw.
        resetSelectors();
        productBottomSheetAdapter.notifyDataSetChanged();
        setTotalPrice();

        // replace drops any earlier detail fragment, and allowing state loss lets a late response
        // still swap it in after the state is saved.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.product_detail_info_container, HaemukjaStoreProductDetailInfoFragment.newInstance(product))
                .commitAllowingStateLoss();
    }

    @Override
    public void setTotalPrice() {
        textTotalPrice.setText(productBottomSheetAdapter.getTotalPriceAndCount());
    }

    /**
     * The presenter has emptied the sent lines and the selectors; the selectors are rebuilt for a
     * next choice.
     */
    @Override
    public void updateCart(int totalCount) {
        // Other screens learn the new cart count through the bus.
        EventBus.getDefault().post(new CartAddEvent(totalCount));
        setCartCount(totalCount);

        // initOptionSelect runs before resetSelectors, which reads the presenter's rows.
        presenter.initOptionSelect();
        resetSelectors();
        productBottomSheetAdapter.notifyDataSetChanged();
        setTotalPrice();
        optionSheet.dismiss();

        Toast.makeText(this, "장바구니에 상품을 담았습니다.", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void setCartCount(int count) {
        // A count of 0 hides the badge; the text is still updated.
        if (count == 0) {
            cartCount.setVisibility(View.GONE);
        } else {
            cartCount.setVisibility(View.VISIBLE);
        }
        cartCount.setText(String.valueOf(count));
    }

    @Override
    public void showNetworkError() {
        Toasts.error(this, R.string.network_error).show();
    }

    private void initOptionSheet() {
        // Inflated without a parent; the bottom sheet dialog supplies the container once set as
        // its content.
        View sheetView = LayoutInflater.from(this).inflate(R.layout.store_product_bottom_sheet, null);
        optionRecyclerView = sheetView.findViewById(R.id.option_recycler_view);
        optionListRecyclerView = sheetView.findViewById(R.id.option_list_recycler_view);
        textTotalPrice = sheetView.findViewById(R.id.text_total_price);

        // The adapter is built with the presenter, and this activity listens to its selector title
        // clicks.
        productBottomSheetAdapter = new ProductBottomSheetAdapter(this, presenter);
        productBottomSheetAdapter.setOptionTitleClickListener(this);
        optionRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        optionRecyclerView.setAdapter(productBottomSheetAdapter);
        // The option list gets a new adapter on each selector tap in onOptionOneTitleClick.
        optionListRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        sheetView.findViewById(R.id.btn_add_cart).setOnClickListener(v -> addCart());

        optionSheet = new BottomSheetDialog(this);
        optionSheet.setContentView(sheetView);
    }

    private void openOptionSheet() {
        // Does nothing until the product has loaded.
        if (presenter.haemukjaProductResponse == null) return;

        // Without mandatory groups the product itself is the line to buy.
        if (presenter.haemukjaProductResponse.baseproductOptions.mandatory.isEmpty() && !hasProductLine()) {
            // An empty choice list makes the bare-product line; the hasProductLine check keeps
            // reopening the sheet from adding a second one.
            productBottomSheetAdapter.addNecessaryOption(new ArrayList<>());
            setTotalPrice();
        }
        // The sheet always opens on the selectors, even if it was closed while an option list
        // showed.
        showSelectors();
        optionSheet.show();
    }

    /**
     * Remembers the selector titles the presenter has just built and forgets any partial choice.
     */
    private void resetSelectors() {
        selectorTitles.clear();
        for (OptionsResponse response : presenter.optionsResponses) {
            // Rows of type TYPE_OPTION are the selectors and they come first, so index i here
            // matches row i when titles are restored in onClick.
            if (response.type == ProductBottomSheetAdapter.TYPE_OPTION) {
                selectorTitles.add(response.name);
            }
        }
        // All slots start null; e.g. two mandatory groups give a two-slot array.
        selectedMandatory = new HaemukjaProductResponse.Options[presenter.haemukjaProductResponse.baseproductOptions.mandatory.size()];
    }

    /**
     * A product line comes from the mandatory choices, or is the bare product when there are no
     * mandatory groups; an optional line always carries its option.
     */
    private boolean hasProductLine() {
        for (OptionsResponse response : presenter.optionsResponses) {
            // Optional lines have necessary false and one option, so they never count here; the
            // bare product line has no options.
            if (response.type == ProductBottomSheetAdapter.TYPE_PRODUCT
                    && (response.necessary || response.optionsInfo.isEmpty())) {
                return true;
            }
        }
        return false;
    }

    private void showSelectors() {
        optionListRecyclerView.setVisibility(View.GONE);
        optionRecyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onOptionOneTitleClick(int position) {
        OptionsResponse selector = presenter.optionsResponses.get(position);
        HaemukjaProductResponse.BaseproductOptions groups = presenter.haemukjaProductResponse.baseproductOptions;

        // An optional choice made before any product line exists is refused with a toast.
        if (!selector.necessary && !hasProductLine()) {
            Toast.makeText(this, "필수 옵션을 먼저 선택해주세요.", Toast.LENGTH_SHORT).show();
            return;
        }

        // currentIndex is the group's index within the mandatory or optional list, chosen by the
        // selector's kind.
        List<HaemukjaProductResponse.Options> options = selector.necessary
                ? groups.mandatory.get(selector.currentIndex)
                : groups.optional.get(selector.currentIndex);
        // position travels with the adapter, so its click comes back to onClick as parentIndex.
        OptionViewAdapter optionViewAdapter = new OptionViewAdapter(options, position, this);
        optionViewAdapter.setOptionClickListener(this);
        optionListRecyclerView.setAdapter(optionViewAdapter);

        // The option list takes the selectors' place inside the sheet.
        optionRecyclerView.setVisibility(View.GONE);
        optionListRecyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * A tap on the group header (null option) goes back to the selectors without a choice.
     */
    @Override
    public void onClick(HaemukjaProductResponse.Options options, int parentIndex) {
        // Every tap returns to the selectors first, whether or not an option was picked.
        showSelectors();
        if (options == null) return;

        OptionsResponse selector = presenter.optionsResponses.get(parentIndex);
        if (selector.necessary) {
            // Picking again in the same group overwrites its slot.
            selectedMandatory[selector.currentIndex] = options;
            productBottomSheetAdapter.setSelectItem(parentIndex, options);

            List<HaemukjaProductResponse.Options> chosen = new ArrayList<>();
            for (HaemukjaProductResponse.Options option : selectedMandatory) {
                // While any group lacks a choice this returns, so no line is made and the total is
                // not updated: with two groups and only the first chosen, the second slot is still
                // null.
                if (option == null) return;
                chosen.add(option);
            }
            // Every mandatory group has a choice: they make one product line, and the selectors
            // show their titles again.
            productBottomSheetAdapter.addNecessaryOption(chosen);
            for (int i = 0; i < selectorTitles.size(); i++) {
                // Titles go back by position, relying on the selectors leading the list.
                presenter.optionsResponses.get(i).name = selectorTitles.get(i);
            }
            productBottomSheetAdapter.notifyItemRangeChanged(0, selectorTitles.size());
            // A fresh array empties every slot for the next combination.
            selectedMandatory = new HaemukjaProductResponse.Options[selectedMandatory.length];
        } else {
            addOptionalLine(options);
        }
        presenter.setTotalPrice();
    }

    /**
     * An optional choice is a line of its own at the option's price; choosing it again adds one.
     */
    private void addOptionalLine(HaemukjaProductResponse.Options option) {
        // The type and name form the line's key, so the same option chosen twice matches one line.
        String name = option.optionType + " : " + option.name;
        for (int i = 0; i < presenter.optionsResponses.size(); i++) {
            OptionsResponse line = presenter.optionsResponses.get(i);
            if (line.type == ProductBottomSheetAdapter.TYPE_PRODUCT && name.equals(line.name)) {
                line.count++;
                // The total grows by the line's unit price per repeat, e.g. by 2,000 for an option
                // priced 2,000.
                line.totalPrice = line.totalPrice + line.price;
                productBottomSheetAdapter.notifyItemChanged(i);
                return;
            }
        }

        OptionsResponse line = new OptionsResponse(ProductBottomSheetAdapter.TYPE_PRODUCT, name, option.addPrice, option.baseproductId);
        line.necessary = false;
        // line.baseproduct_options is what addCart later copies into the cart item.
        line.addOptionId(option.id, option);
        presenter.optionsResponses.add(line);
        // The new line is appended after all existing rows.
        productBottomSheetAdapter.notifyItemInserted(presenter.optionsResponses.size() - 1);
    }

    /**
     * Every chosen line goes to the cart in one request. Lines left from a failed request are
     * replaced by the current ones, which are sent again.
     */
    private void addCart() {
        presenter.haemukjaProductUploadCart.carts.clear();
        int totalCount = 0;
        for (OptionsResponse line : presenter.optionsResponses) {
            // Selector rows are skipped; only chosen lines become cart items.
            if (line.type != ProductBottomSheetAdapter.TYPE_PRODUCT) continue;

            HaemukjaProductCartInfo cartInfo = new HaemukjaProductCartInfo();
            cartInfo.count = line.count;
            cartInfo.baseproduct_id = line.baseproduct_id;
            cartInfo.description = line.name;
            cartInfo.baseproduct_options.addAll(line.baseproduct_options);
            presenter.addCarts(cartInfo);
            // Counts add up across lines: lines of 2 and 1 give 3.
            totalCount += line.count;
        }

        // Checked after the loop, so a list holding only selectors and no lines sends no request.
        if (presenter.haemukjaProductUploadCart.carts.isEmpty()) {
            Toast.makeText(this, "옵션을 선택해주세요.", Toast.LENGTH_SHORT).show();
            return;
        }

        TrackerUtil.clickTrackEvent(this, "product", "add cart", presenter.haemukjaProductResponse.name, productId);
        presenter.haemukjaProductUploadCart.totalCount = totalCount;
        presenter.sendCarts();
    }
}
