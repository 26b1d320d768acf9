/*
 * Renames original ad-event names and parameter keys through a fixed lookup table built once in
 * the constructor. Callers get the shared instance from getInstance and pass each name to mapName,
 * which returns its replacement or the input unchanged.
 */
package adtrack.events;

import android.text.TextUtils;

import java.util.HashMap;

public class EventNameMapper {


    public static EventNameMapper instance;

    /**
     * Keys are original names and values are their replacements. Several keys may share one value:
     * both parse and noparse map to the request-end name.
     */
    public HashMap<String, String> keyMap;

    public EventNameMapper() {
        keyMap = new HashMap<>();
        keyMap.put("da_thirdsdk_req", "da_thirdsdk_pop_dsp_request_start");
        keyMap.put("da_thirdsdk_parse", "da_thirdsdk_pop_dsp_request_end");
        keyMap.put("da_thirdsdk_noparse", "da_thirdsdk_pop_dsp_request_end");
        keyMap.put("da_thirdsdk_allnoload", "da_thirdsdk_pop_req_fail");
        keyMap.put("da_thirdsdk_load", "da_thirdsdk_pop_win");
        keyMap.put("da_thirdsdk_showcallback", "da_thirdsdk_pop_im");
        keyMap.put("da_thirdsdk_show", "da_thirdsdk_pop_im_wifi");
        keyMap.put("da_thirdsdk_click", "da_thirdsdk_pop_click");
        keyMap.put("da_thirdsdk_btnclick_dislike", "da_thirdsdk_pop_close");
        keyMap.put("da_thirdsdk_play", "da_thirdsdk_pop_video_start");
        keyMap.put("da_thirdsdk_play_finish", "da_thirdsdk_pop_video_complete");
        keyMap.put("da_thirdsdk_dl_started", "da_thirdsdk_pop_download_start");
        keyMap.put("da_thirdsdk_dl_finished", "da_thirdsdk_pop_download_finish");
        keyMap.put("da_thirdsdk_dl_installed", "da_thirdsdk_pop_download_installed");


        // Parameter keys, not only event names, are renamed through the same table.
        keyMap.put("sdkType", "dsp_id");
        keyMap.put("addi", "di");
        keyMap.put("crequestId", "requestId");


    }

    public static EventNameMapper getInstance() {
        if (null == instance) {
            instance = new EventNameMapper();
        }
        return instance;
    }

    // Returns the mapped name, or the given name when no mapping exists.
    public String mapName(String originName) {
        // Null or empty input, or a missing table, comes back as is.
        if (TextUtils.isEmpty(originName) || null == keyMap) {
            return originName;
        }
        String mappedName = keyMap.get(originName);
        // An unknown name such as "foo" gets null from the lookup, so "foo" itself is returned.
        if (TextUtils.isEmpty(mappedName)) {
            return originName;
        }
        return mappedName;

    }

}
