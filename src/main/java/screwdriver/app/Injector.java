package screwdriver.app;

import android.content.Context;

/**
 * Hands out objects that the Application publishes through getSystemService, such as the Dagger
 * component.
 * <p>
 *     The Application answers the service name of a type with its object (see matchesService);
 *     obtain asks a Context for that name. Only the application context knows the name, so callers
 *     pass getApplicationContext().
 * </p>
 */
public final class Injector {

    private Injector() {
    }

    /**
     * Returns null when the context does not publish the type, e.g. an Activity context whose base
     * is not the Application.
     */
    @SuppressWarnings({"unchecked", "WrongConstant"})
    public static <T> T obtain(Context context, Class<T> type) {
        // Unchecked cast: an object of another type under this name fails with ClassCastException
        // at the caller. WrongConstant is suppressed because the name is not a Context constant.
        return (T) context.getSystemService(serviceName(type));
    }

    /**
     * True when name is the service name under which the given type is published.
     */
    public static boolean matchesService(String name, Class<?> type) {
        return serviceName(type).equals(name);
    }

    /**
     * The name is the fully qualified class name with a prefix, so it cannot clash with a platform
     * service name such as "window".
     */
    private static String serviceName(Class<?> type) {
        // E.g. a class p.Foo gives "screwdriver.app.Injector:p.Foo".
        return Injector.class.getName() + ":" + type.getName();
    }
}
