package screwdriver.intent;

/**
 * Builds the Intents the app starts, so a test module can hand in its own factory. REAL is the one
 * the data modules provide.
 */
public interface IntentFactory {
    /**
     * One shared instance; tests swap in another factory through their module rather than changing
     * REAL.
     */
    IntentFactory REAL = new IntentFactory() {
    };
}
