// Stand-in for Kakao message templates: the regular price, discount price and discount rate of a product message.
package com.kakao.message.template;

/**
 * Only stores the three prices; one built without setDiscountPrice or setDiscountRate keeps 0 for
 * that value.
 */
public final class CommerceDetailObject {
    private final int regularPrice;
    private final int discountPrice;
    private final int discountRate;

    private CommerceDetailObject(Builder builder) {
        regularPrice = builder.regularPrice;
        discountPrice = builder.discountPrice;
        discountRate = builder.discountRate;
    }

    public static Builder newBuilder(int regularPrice) {
        return new Builder(regularPrice);
    }

    public static final class Builder {
        private final int regularPrice;
        private int discountPrice;
        private int discountRate;

        private Builder(int regularPrice) {
            this.regularPrice = regularPrice;
        }

        public Builder setDiscountPrice(int discountPrice) {
            this.discountPrice = discountPrice;
            return this;
        }

        public Builder setDiscountRate(int discountRate) {
            this.discountRate = discountRate;
            return this;
        }

        public CommerceDetailObject build() {
            return new CommerceDetailObject(this);
        }
    }
}
