/*
 * Subclass of com.kwad.sdk.g.a_2 whose getHolderMananger returns the shared
 * ComponentHolderManager.
 */
package holder.bridge;

public class HolderManagerProvider extends com.kwad.sdk.g.a_2 {
    @Override
    public com.kwad.sdk.g.b_2 getHolderMananger() {
        return ComponentHolderManager.getInstance();
    }
}
