package route;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Builds the intent that a jump target of the config names: a URI ("scheme://..."), a component
 * ("package/class"), or an action of this app.
 */
public class RequestHelper {

    public static Intent buildIntent(Context context, String target) {
        if (TextUtils.isEmpty(target)) {
            return null;
        }
        target = target.trim();
        if (target.contains("://")) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse(target));
        }
        if (target.contains("/")) {
            ComponentName component = ComponentName.unflattenFromString(target);
            if (component == null) {
                return null;
            }
            return new Intent().setComponent(component);
        }
        Intent intent = new Intent(target);
        intent.setPackage(context.getPackageName());
        return intent;
    }
}
