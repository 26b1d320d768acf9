/*
 * Finds apps that can receive shared files and launches the chosen one with the files attached.
 * queryShareTargets maps a share-type key to a MIME type and lists activities that accept
 * ACTION_SEND or ACTION_SEND_MULTIPLE for it, putting preferred packages first. shareFiles turns
 * each path into a content URI and addresses the intent straight to the picked ShareTarget. Image
 * paths go through a MediaStore lookup or insert, and any other type goes through FileUriProvider.
 */
package app.media;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.system.WifiStateHelper;
import io.ActivityLauncher;
import share.ShareTarget;

public class ShareUtils2
{
    /**
     * Maps share-type keys to MIME types; an unknown key yields null, which is passed on to
     * setType unchanged.
     */
    public static Map<String, String> shareMimeTypes = new HashMap<>();
    static {
        shareMimeTypes.put("photo_global", "image/*");
        shareMimeTypes.put("photo_album_detail", "image/*");
    }

    public static List<String> preferredSharePackages = Arrays.asList(
            "com.zenmen.im",
            "com.tencent.mm",
            "com.sina.weibo",
            "com.taou.maimai",
            "com.eg.android.AlipayGphone");

    /**
     * Searches MediaStore for a row whose DATA column equals the file's absolute path and builds a
     * URI from its _ID. If no row is found, it inserts one with that path and returns the insert
     * result.
     */
    public static Uri getImageContentUri(Context ctx, File imageFile)
    {
        String filePath = imageFile.getAbsolutePath();
        Cursor cursor = ctx.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] { MediaStore.Images.Media._ID }, MediaStore.Images.Media.DATA + "=? ",
                new String[] { filePath }, null);
        if (cursor != null)
        {
            Uri uri = null;
            if (cursor.moveToFirst())
            {
                int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
                // The row id is appended to the media base path, so id 42 becomes
                // ".../images/media/42".
                uri = Uri.withAppendedPath(Uri.parse("content://media/external/images/media"), "" + id);
            }
            cursor.close();

            if(null != uri) {
                return uri;
            }
        }

        // Reached when the query returns no cursor or no matching row.
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, filePath);
        return ctx.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
    }

    public static List<ShareTarget> queryShareTargets(Context ctx, int shareFiles, String shareType)
    {
        PackageManager pm = ctx.getPackageManager();
        List<ShareTarget> shareTargets = new ArrayList<>();
        String shareAction = Intent.ACTION_SEND;
        // Any count other than 1, including 0, uses ACTION_SEND_MULTIPLE.
        if(shareFiles != 1)
            shareAction = Intent.ACTION_SEND_MULTIPLE;

        Intent sendIntent = new Intent(shareAction, null);
        sendIntent.addCategory(Intent.CATEGORY_DEFAULT);
        sendIntent.setType(shareMimeTypes.get(shareType));
        List<ResolveInfo> riList = WifiStateHelper.queryActivities(ctx.getPackageManager(), sendIntent, 0);

        ShareTarget shareTarget;
        ResolveInfo ri;
        for(int i=0; i<riList.size(); ++i)
        {
            shareTarget = new ShareTarget();
            ri = riList.get(i);
            shareTarget.setLabel(ri.loadLabel(pm).toString());
            shareTarget.setIcon(ri.loadIcon(pm));

            shareTarget.setPackageName(ri.activityInfo.packageName);
            shareTarget.setClassName(ri.activityInfo.name);

            // Preferred apps are listed first
            if(preferredSharePackages.contains(shareTarget.getPackageName())){
                // Inserting at index 0 reverses the resolved order among preferred targets:
                // resolved A(preferred), B, C(preferred) becomes C, A, B.
                shareTargets.add(0, shareTarget);
            }else {
                shareTargets.add(shareTarget);
            }
        }
        return shareTargets;
    }

    public static Uri getShareUri(Context ctx, String filePath, String mineType)
    {
        if("image/*".equals(mineType))
            return getImageContentUri(ctx, new File(filePath));
        return FileUriProvider.getFileUri(ctx, filePath);
    }

    public static void shareFiles(Context ctx, ShareTarget target, List<String> filePaths, String type)
    {
        ArrayList<Uri> fileUris = new ArrayList<>();
        for(String file : filePaths)
            fileUris.add(getShareUri(ctx, file, shareMimeTypes.get(type)));

        String action = Intent.ACTION_SEND;
        if(fileUris.size() != 1)
            action = Intent.ACTION_SEND_MULTIPLE;

        Intent share = new Intent();
        share.setAction(action);
        share.setType(shareMimeTypes.get(type));
        // An empty filePaths list makes this throw before anything is launched.
        Uri fileUri = fileUris.get(0);
        if(TextUtils.equals(action, Intent.ACTION_SEND)){
            share.putExtra(Intent.EXTRA_STREAM, fileUri);
        }else{
            share.putExtra(Intent.EXTRA_STREAM, fileUris);
        }
        // Naming the target activity explicitly skips the system chooser.
        share.setClassName(target.getPackageName(), target.getClassName());
        ActivityLauncher.launchActivity(ctx, share);
    }
}
