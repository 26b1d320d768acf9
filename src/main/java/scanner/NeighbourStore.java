package scanner;

import com.elbebex.wifiseccheck.item.NeighbourItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The devices the last neighbour scan found.
 */
public class NeighbourStore {
    private static final NeighbourStore INSTANCE = new NeighbourStore();

    private final List<NeighbourItem> neighbours = new ArrayList<>();

    public static NeighbourStore getInstance() {
        return INSTANCE;
    }

    public synchronized void clear() {
        neighbours.clear();
    }

    public synchronized void add(NeighbourItem item) {
        neighbours.add(item);
    }

    public synchronized List<NeighbourItem> getNeighbours() {
        return new ArrayList<>(neighbours);
    }
}
