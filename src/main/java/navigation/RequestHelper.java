package navigation;

/**
 * The Wi-Fi page; hands on to route.RequestHelper.
 */
public class RequestHelper extends route.RequestHelper {
}
