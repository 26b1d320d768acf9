/*
 * Resolves image file names to drawable ids and caches each result in a static map.
 */
package examination;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class DrawableResolver {
    /**
     * 通过文件名获取图片在R中对应的ID
     */

    public static Map<String, Integer> idCache = new HashMap<>();

    public static int getDrawableId(Context context, String name) {
        if (idCache.containsKey(name)) {
            return idCache.get(name);
        }
        // 去掉末尾4个字符
        String imageName = name.substring(0, name.length() - 4);

        int id =  context.getResources().getIdentifier(
                "scr_d_" + imageName, "drawable",
                context.getPackageName());
        // A miss is cached too, as the id 0 that getIdentifier returns.
        idCache.put(name, id);
        return id;
    }
}
