/*
 * Resolves a resource identifier by name and type against the application context's package,
 * wrapping any exception in a RuntimeException; a missing resource yields 0 from getIdentifier.
 */
package app.util3;

public final class ResourceUtil {

    public static int getResourceId(String name, String resource, String packageName) {
        try {
            String contextPackageName = AppContext.getContext().getPackageName();
            return AppContext.getContext().getResources().getIdentifier(name, resource, contextPackageName);
        } catch (Exception e) {
            throw new RuntimeException("Error getResourceId by TKContextUtil.getContext()", e);
        }
    }

}
