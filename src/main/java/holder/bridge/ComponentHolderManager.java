/*
 * Lazily created singleton that maps the feed and reward component classes to fixed instances
 * built once in the static block; a looks up the instance for a class and returns null for any
 * other class.
 */
package holder.bridge;

import java.util.HashMap;
import java.util.Map;

import feed.FeedComponent;
import reward.RewardComponent;

public class ComponentHolderManager implements com.kwad.sdk.g.b_2 {
    public static ComponentHolderManager instance;

    public static Map<Class<? extends com.kwad.sdk.g.a_2>, com.kwad.sdk.g.c_2> componentMap;

    static {
        componentMap = new HashMap<>(2);
        componentMap.put(FeedComponent.class, new com.kwad.sdk.g.kwai.c_2());
        componentMap.put(RewardComponent.class, new com.kwad.sdk.g.kwai.a_2());
    }

    /**
     * The second null check inside the lock keeps two racing first callers from both creating an
     * instance.
     */
    public static ComponentHolderManager getInstance() {
        if (instance == null) {
            synchronized (ComponentHolderManager.class) {
                if (instance == null) {
                    instance = new ComponentHolderManager();
                }
            }
        }
        return instance;
    }

    @Override
    public final com.kwad.sdk.g.c_2 a(Class<? extends com.kwad.sdk.g.a_2> componentClz) {
        return componentMap.get(componentClz);
    }

}
