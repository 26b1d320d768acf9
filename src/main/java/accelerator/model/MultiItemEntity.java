package accelerator.model;

/**
 * An item of a list with several row types: the type picks the row layout.
 */
public interface MultiItemEntity {
    int getItemType();
}
