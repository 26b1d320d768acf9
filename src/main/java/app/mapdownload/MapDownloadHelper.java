/*
 * Empty class with no fields or methods.
 */
package app.mapdownload;

public class MapDownloadHelper {
}
