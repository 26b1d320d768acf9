package categorydata;

/**
 * Asks for the list of site categories (no parameters).
 */
public class CategoryListRequest {
}
