// Stand-in for caver-java: converts amounts between peb, the smallest Klaytn unit, and larger units.
package com.klaytn.caver.utils;

import java.math.BigDecimal;

public final class Convert {
    private Convert() {
    }

    /** An amount in peb expressed in unit, e.g. 1500000000000000000 peb is 1.5 KLAY. */
    public static BigDecimal fromPeb(BigDecimal number, Unit unit) {
        return number.divide(unit.pebFactor);
    }

    /** An amount in unit expressed in peb, e.g. 1.5 KLAY is 1500000000000000000 peb. */
    public static BigDecimal toPeb(BigDecimal number, Unit unit) {
        return number.multiply(unit.pebFactor);
    }

    public enum Unit {
        PEB(0),
        STON(9),
        KLAY(18);

        private final BigDecimal pebFactor;

        Unit(int decimals) {
            pebFactor = BigDecimal.TEN.pow(decimals);
        }
    }
}
