/*
 * Holds the ID-photo settings from the idcamera_set configuration: an interval, a notice text and
 * a JSON string that describes groups of photo norms. parseJson fills these fields whenever the
 * config is loaded or updated, and loadConfig builds a fresh instance from the config manager on
 * demand. loadGroups turns the group JSON into a NormGroupMap of NormItem entries, falling back to
 * the bundled idnorm_config.json asset when the config supplied none. findItem searches one group
 * of that map by type id, and the JSON is parsed again on every call.
 */
package com.elbebex.idcamera.config;

import android.content.Context;
import android.text.TextUtils;

import ci.BaseConfig;
import ci.ConfigManager;

import com.elbebex.idcamera.main.norm.data.NormItem;

import java.util.ArrayList;

import nn.NormGroupMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import r5.FileUtils;
import r5.LogUtils;

import sn.Logger;

import vh.AppContextHolder;

public class IDNormConfig extends BaseConfig {

    /**
     * Defaults to 1440 (24 * 60), which is kept when the config omits interval.
     */
    public int interval = 24 * 60;
    public String notice = "1）放松身体，抬头挺胸，两眼平视前方\n"
            + "2）去掉发饰、眼镜、露出耳朵\n"
            + "3）着深色衣服、在白色背景墙前成像效果最佳";
    public String groupJson;

    /**
     * Builds a new instance on each call and fills it from the currently stored idcamera_set
     * object; a null object leaves every default in place.
     */
    public static IDNormConfig loadConfig() {

        JSONObject obj = ConfigManager.getInstance(AppContextHolder.getContext())
                .getConfig("idcamera_set");

        IDNormConfig config = IDNormConfig.create(AppContextHolder.getContext());
        config.parseJson(obj);
        return config;
    }


    public static IDNormConfig create(Context context) {
        return new IDNormConfig(context);
    }

    public IDNormConfig(Context context) {
        super(context);
    }


    @Override
    public void onLoad(JSONObject obj) {
        this.parseJson(obj);
    }

    @Override
    public void onUpdate(JSONObject obj) {
        this.parseJson(obj);
    }

    /**
     * Missing keys fall back to the same values as the field initializers, so an update without
     * notice or interval restores the defaults instead of keeping the previous values.
     */
    public final void parseJson(JSONObject result) {
        if (result == null) {
            return;
        }

        try {
            Logger.debug("IDNormConfig, parseJson " + result.toString());
            this.notice = result.optString("notice",
                    "1）放松身体，抬头挺胸，两眼平视前方\n"
                            + "2）去掉发饰、眼镜、露出耳朵\n"
                            + "3）着深色衣服、在白色背景墙前成像效果最佳");
            // An absent group key yields an empty string, which makes loadGroups fall back to the
            // bundled asset.
            this.groupJson = result.optString("group", "");
            this.interval = result.optInt("interval", 24 * 60);
        } catch (Exception e) {
            LogUtils.error("Parse Json Exception:" + e.getMessage());
        }
    }

    public long getInterval() {
        return interval;
    }

    /**
     * Reparses all groups on each call and returns the first item in the named group whose type id
     * matches, or null when none does.
     */
    public NormItem findItem(String groupName, int typeId) {
        NormGroupMap groups = loadGroups();

        ArrayList<NormItem> group = groups.getGroup(groupName);
        for (NormItem item : group) {
            if (item.getTypeId() == typeId) {
                return item;
            }
        }

        return null;
    }

    public NormGroupMap loadGroups() {
        // The asset text is stored back into groupJson, so later calls skip the asset read.
        if (TextUtils.isEmpty(groupJson)) {
            groupJson = FileUtils.readAsset(AppContextHolder.getContext(), "idnorm_config.json");
        }

        NormGroupMap groups = new NormGroupMap();

        try {
            JSONArray results = new JSONArray(groupJson);
            int numItems = results.length();
            JSONObject result;
            for (int i = 0; i < numItems; i++) {
                result = (JSONObject) results.get(i);

                String groupName = result.optString("group_name");
                JSONArray json = result.optJSONArray("group_set");
                // Groups with no group_set entries are left out of the map.
                if (json != null && json.length() > 0) {
                    int count = json.length();
                    ArrayList<NormItem> itmes = new ArrayList<>();
                    JSONObject obj;
                    NormItem item;
                    for (int item_i = 0; item_i < count; item_i++) {
                        item = new NormItem();
                        item.setGroupName(groupName);
                        obj = (JSONObject) json.get(item_i);
                        String name = obj.optString("type_name");
                        int typeId = obj.optInt("type_id");
                        int pixelId = obj.optInt("pixel_id");
                        int usually = obj.optInt("usually");
                        String pixel = obj.optString("pixel");
                        String size = obj.optString("size");

                        item.setPixelId(pixelId);
                        item.setTitle(name);
                        item.setTypeId(typeId);
                        item.setIsUsually(usually);

                        // For example, pixel "295,413" gives width 295, height 413 and the label
                        // "295x413px"; values without exactly two comma-separated parts are
                        // skipped. A non-numeric part throws and is handled by the outer catch, so
                        // the items of this group and of every later group are dropped, while
                        // earlier groups are kept.
                        if (!pixel.isEmpty() && pixel.contains(",")) {
                            String[] pixels = pixel.split(",");
                            if (pixels.length == 2) {
                                item.setPixelW(Integer.parseInt(pixels[0]));
                                item.setPixelH(Integer.parseInt(pixels[1]));
                                item.setPixelSizeLabel(item.getPixelW() + "x" + item.getPixelH() + "px");
                            }
                        }

                        if (!size.isEmpty() && size.contains(",")) {
                            String[] sizes = size.split(",");
                            if (sizes.length == 2) {
                                item.setPrintW(Integer.parseInt(sizes[0]));
                                item.setPrintH(Integer.parseInt(sizes[1]));
                                item.setPrintSizeLabel(item.getPrintW() + "x" + item.getPrintH() + "mm");
                            }
                        }

                        itmes.add(item);
                    }

                    groups.putGroup(groupName, itmes);
                }
            }

        } catch (JSONException e) {
            Logger.error(e);
        } catch (Exception e) {
            Logger.error(e);
        }

        return groups;
    }

    /**
     * Turns a literal backslash followed by n, as it may arrive from the config, into a real line
     * break.
     */
    public String getNotice() {
        // JSON字符串额外处理
        return this.notice.replace("\\n", "\n");
    }

}
