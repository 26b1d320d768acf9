package applist;

/**
 * An app of the recommended-apps list; model.AppInfo holds its fields.
 */
public class AppInfo extends model.AppInfo {
}
