/*
 * Holds one shop's product and seller record, together with its delivery options, payment method
 * and category tree, and moves lists of these records in two ways. One way is through an Android
 * Parcel, field by field. The other is as a Gson JSON array kept under a single SharedPreferences
 * key. saveInfoToPreference turns the list into JSON with toJosn and stores the string, and
 * loadInfoFromPreference reads the same key back and rebuilds the list. Both go through
 * getStringPreference, so they always use the same file and key.
 */
package com.calderex.haemukja.data.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import screwdriver.preference.StringPreference;

/**
 * Every field is a String except the nested delivery, payment and category values, so price and
 * discount_price are kept as text and must be parsed by whoever needs numbers.
 */
public class Commerce implements Parcelable {
    public final String platform;
    public final String url;
    public final String goods_id;
    public final String alias;
    public final String baseproduct_category_id;
    public final String image_url;
    public final String name;
    public final String description;
    public final String price;
    public final String discount_price;
    public final String tel;
    public final String operation_time;
    public final String closed;
    public final String company;
    public final String ceo;
    public final String registrationNumber;
    public final String mailOrderBusinessNumber;
    public final List<CommerceDelivery> delivery;
    public final PaymentMethod paymentMethod;
    public final List<CommerceCategories> categories;

    public Commerce(String platform, String url, String goods_id, String alias,
                    String baseproduct_category_id,
                    String image_url, String name, String description,
                    String price, String discount_price, String tel, String operation_time, String closed,
                    String company, String ceo, String registrationNumber, String mailOrderBusinessNumber,
                    List<CommerceDelivery> delivery, PaymentMethod paymentMethod, List<CommerceCategories> categories) {
        this.platform = platform;
        this.url = url;
        this.goods_id = goods_id;
        this.alias = alias;
        this.baseproduct_category_id = baseproduct_category_id;
        this.image_url = image_url;
        this.name = name;
        this.description = description;
        this.price = price;
        this.discount_price = discount_price;
        this.tel = tel;
        this.operation_time = operation_time;
        this.closed = closed;
        this.company = company;
        this.ceo = ceo;
        this.registrationNumber = registrationNumber;
        this.mailOrderBusinessNumber = mailOrderBusinessNumber;
        this.delivery = delivery;
        this.paymentMethod = paymentMethod;
        this.categories = categories;

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, because a Parcel carries no
     * field names; adding, removing or reordering a field on one side only shifts every later
     * read. A list written as null comes back as null from createTypedArrayList.
     */
    protected Commerce(Parcel in) {
        platform = in.readString();
        url = in.readString();
        goods_id = in.readString();
        alias = in.readString();
        baseproduct_category_id = in.readString();
        image_url = in.readString();
        name = in.readString();
        description = in.readString();
        price = in.readString();
        discount_price = in.readString();
        tel = in.readString();
        operation_time = in.readString();
        closed = in.readString();
        company = in.readString();
        ceo = in.readString();
        registrationNumber = in.readString();
        mailOrderBusinessNumber = in.readString();
        delivery = in.createTypedArrayList(CommerceDelivery.CREATOR);
        // PaymentMethod's own class loader is passed so that the nested Parcelable's class can be
        // found while unparcelling.
        paymentMethod = in.readParcelable(PaymentMethod.class.getClassLoader());
        categories = in.createTypedArrayList(CommerceCategories.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(platform);
        dest.writeString(url);
        dest.writeString(goods_id);
        dest.writeString(alias);
        dest.writeString(baseproduct_category_id);
        dest.writeString(image_url);
        dest.writeString(name);
        dest.writeString(description);
        dest.writeString(price);
        dest.writeString(discount_price);
        dest.writeString(tel);
        dest.writeString(operation_time);
        dest.writeString(closed);
        dest.writeString(company);
        dest.writeString(ceo);
        dest.writeString(registrationNumber);
        dest.writeString(mailOrderBusinessNumber);
        dest.writeTypedList(delivery);
        dest.writeParcelable(paymentMethod, flags);
        dest.writeTypedList(categories);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android rebuilds Commerce objects from a Parcel through this CREATOR, which delegates to the
     * Parcel constructor above.
     */
    public static final Creator<Commerce> CREATOR = new Creator<Commerce>() {
        @Override
        public Commerce createFromParcel(Parcel in) {
            return new Commerce(in);
        }

        @Override
        public Commerce[] newArray(int size) {
            return new Commerce[size];
        }
    };

    public static String toJosn(ArrayList<Commerce> shops){

        Gson gson = new Gson();
        String commercesString = gson.toJson(shops);

        return commercesString;

    }

    public static void saveInfoToPreference(ArrayList<Commerce> shops, Context context) {
        StringPreference preference = getStringPreference(context);

        String commercesString = toJosn(shops);
        // Replaces whatever list was stored before; the old and new lists are not merged.
        preference.set(commercesString);

    }

    /**
     * Returns null when nothing has been stored under the key yet; otherwise it returns a new list
     * parsed from the stored JSON.
     */
    public static ArrayList<Commerce> loadInfoFromPreference(Context context) {
        StringPreference preference = getStringPreference(context);

        Gson gson2 = new Gson();
        ArrayList<Commerce> shops2;
        // The TypeToken keeps the element type Commerce at run time; without it, Gson would not
        // know to build Commerce objects and would fill the list with generic maps.
        Type listType = new TypeToken<List<Commerce>>(){}.getType();
        shops2 = preference.get() == null? null : gson2.fromJson(preference.get(), listType);

        return shops2;
    }

    /**
     * Opens the app-private preferences file haemukja and wraps the key commerce_shop_info; saving
     * and loading only find each other's data because both use these two names.
     */
    private static StringPreference getStringPreference(Context context) {
        SharedPreferences preferences
                = context.getSharedPreferences(
                "haemukja", Context.MODE_PRIVATE);
        StringPreference preference
                = new StringPreference(preferences, "commerce_shop_info");
        return preference;
    }

}
