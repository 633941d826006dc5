package screwdriver.system;

/**
 * Source of the current time, provided through injection so a test can hand in its own. REAL is
 * the one DataModule provides.
 */
public interface Clock {
    /**
     * One shared instance; tests swap in another clock through their module rather than changing
     * REAL.
     */
    Clock REAL = new Clock() {
    };
}
