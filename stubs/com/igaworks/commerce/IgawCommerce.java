// Stand-in for IGAWorks commerce: the payment method and currency types that AdBrix commerce events carry.
package com.igaworks.commerce;

public final class IgawCommerce {
    private IgawCommerce() {
    }

    public enum Currency {
        KR_KRW
    }

    public static class IgawPaymentMethod {
        private String method;

        public IgawPaymentMethod(String method) {
            this.method = method;
        }

        public void setMethod(String method) {
            this.method = method;
        }

        @Override public String toString() {
            return method;
        }
    }
}
