package app.request;

/**
 * Intents of jump targets; hands on to route.RequestHelper.
 */
public class RequestHelper extends route.RequestHelper {
}
