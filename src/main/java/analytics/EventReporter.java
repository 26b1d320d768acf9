/*
 * Sends analytics events through two back ends. report and the builder-style Event turn a String
 * map into a JSON string and pass it with the event name to app.stats.Analytics. onEvent and both
 * onExtEvent overloads forward straight to core.Analytics without that conversion. Each named
 * report helper builds a fresh map with fixed keys, turns int arguments into decimal strings, and
 * hands the map to report under a fixed event name. No state is kept between calls; only an Event
 * object holds parameters, for as long as it is referenced.
 */
package analytics;

import java.util.HashMap;

import org.json.JSONObject;

import app.stats.Analytics;

public class EventReporter {

    public static void report(String event, HashMap<String, String> params) {
        // A null map drops the event entirely, so nothing reaches the back end; an empty map still
        // reports, with "{}" as the JSON.
        if (params == null) {
            return;
        }
        String result = new JSONObject(params).toString();
        Analytics.onEvent(event, result);
    }

    public static void onEvent(String event) {
        core.Analytics.onEvent(event);
    }

    /** An event whose parameters are put one by one, then reported as JSON. */
    public static Event newEvent(String event) {
        return new Event(event);
    }

    /**
     * Collects parameters across put calls on one map. A repeated key keeps the last value, and
     * report may be called more than once, each time sending everything put so far.
     */
    public static class Event {
        private final String event;
        private final HashMap<String, String> params = new HashMap<>();

        /**
         * Package-private, so outside code obtains instances through newEvent.
         */
        Event(String event) {
            this.event = event;
        }

        /**
         * Returns this so calls can be chained, e.g. newEvent(name).put(a, b).put(c, d).report().
         */
        public Event put(String key, String value) {
            params.put(key, value);
            return this;
        }

        public void report() {
            EventReporter.report(event, params);
        }
    }

    public static void reportWebClick(int type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("web_content", String.valueOf(type));
        report("cl_web_click", map);
    }

    public static void reportWebShow() {
        report("cl_web_show", new HashMap<String, String>());
    }

    public static void reportBrowserClick(int module, String itemId, String itemMsg) {
        HashMap<String, String> map = new HashMap<>();
        map.put("module", String.valueOf(module));
        map.put("itemid", itemId);
        map.put("itemMsg", itemMsg);
        report("cl_browser_click", map);
    }

    public static void reportBrowserShow(int module, String itemId, String itemMsg) {
        HashMap<String, String> map = new HashMap<>();
        map.put("module", String.valueOf(module));
        map.put("itemid", itemId);
        map.put("itemMsg", itemMsg);
        // The only difference from the click event's map is this extra "from" entry with the
        // constant value "1".
        map.put("from", "1");
        report("cl_browser_show", map);
    }

    public static void reportWebCompilationClick(String title, int id, String url) {
        HashMap<String, String> map = new HashMap<>();
        map.put("title", title);
        map.put("id", String.valueOf(id));
        map.put("url", url);
        report("cl_webcompilations_click", map);
    }

    public static void reportWebCompilationShow(String from) {
        HashMap<String, String> map = new HashMap<>();
        map.put("webcompilations_from", from);
        report("cl_webcompilations_show", map);
    }

    public static void reportSearchClick(String title, String id, String url) {
        HashMap<String, String> map = new HashMap<>();
        // The map keys differ from the parameter names: title goes under "input", id under
        // "itemid" and url under "itemMsg".
        map.put("input", title);
        map.put("itemid", id);
        map.put("itemMsg", url);
        report("cl_search_click", map);
    }

    public static void reportSearchResultClick(String result_content, String web_name) {
        HashMap<String, String> map = new HashMap<>();
        map.put("result_content", result_content);
        map.put("web_name", web_name);
        report("cl_searchresult_click", map);
    }

    public static void reportSearchResultShow(String result_from) {
        HashMap<String, String> map = new HashMap<>();
        map.put("result_from", result_from);
        report("cl_searchresult_show", map);
    }

    public static void reportSearchShow(String from) {
        HashMap<String, String> map = new HashMap<>();
        map.put("from", from);
        report("cl_search_show", map);
    }

    public static void reportWebToolboxClick( int box_content) {
        HashMap<String, String> map = new HashMap<>();
        map.put("box_content", String.valueOf(box_content));
        report("cl_web_toolbox_click", map);
    }

    public static void reportWebToolboxShow( ) {
        HashMap<String, String> map = new HashMap<>();
        report("cl_web_toolbox_show", map);
    }

    public static void reportWebMoreClick( int type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("more_content", String.valueOf(type));
        report("cl_web_more_click", map);
    }

    public static void reportWebMoreShow() {
        HashMap<String, String> map = new HashMap<>();
        report("cl_web_more_show", map);
    }



    /**
     * Does the same as onEvent(String), forwarding only the id to core.Analytics.
     */
    public static void onExtEvent(String eventId) {
        core.Analytics.onEvent(eventId);
    }

    /**
     * Values stay Objects and are passed as they are, unlike report, which serializes a String map
     * to JSON first.
     */
    public static void onExtEvent(String eventId, java.util.Map<String, Object> params) {
        core.Analytics.onExtEvent(eventId, params);
    }
}
