package dm;

/**
 * A view that may be dragged down (to close its screen) only while it allows it, e.g. while its
 * picture is not zoomed in.
 */
public interface Draggable {

    boolean isDragEnabled();
}
