/*
 * Static helpers that move password items and labels between the KmRoomDatabase DAOs and the app's
 * model classes, keeping no state between calls. Item methods use the Context the caller passes,
 * while label methods use the application context from getAppContext. Passwords are encrypted with
 * PasswordCipher, using KeyProvider's key and AppConfig's cipherParam, before insert or update,
 * and decrypted on load. Labels are written as the string from toLabels and read back by parsing
 * that string as a JSON array.
 */
package app.category.store;

import android.content.Context;

import crypto.PasswordCipher;

import com.elbebex.password.category.bean.KmCategoryItemModel;
import com.elbebex.password.category.bean.KmLabelModel;
import com.elbebex.password.framework.KmBaseApplication;
import com.elbebex.password.framework.db.database.KmRoomDatabase;

import common.AppConfig;
import common.DebugLog;

import java.util.ArrayList;
import java.util.List;

import security.KeyProvider;

import org.json.JSONArray;

import entity.CategoryItemEntity;
import entity.LabelEntity;

public class CategoryRepository {

    /**
     * Used by the label methods, which take no Context, so they depend on whatever context
     * KmBaseApplication holds.
     */
    public static Context getAppContext() {
        return KmBaseApplication.getContext();
    }
    //region 删除所有列表项
    public static void clearItems(Context context) {
        // Removes every category item row; labels are untouched and are cleared separately by
        // clearLabels.
        KmRoomDatabase.getInstance(context).categoryItemDao().deleteAll();
    }
    //endregion

    //region 获取所有列表项
    public static List<KmCategoryItemModel> loadItems(Context context) {
        List<CategoryItemEntity> entities = KmRoomDatabase.getInstance(context).categoryItemDao().getAll();
        List<KmCategoryItemModel> categoryItemModels = new ArrayList<>();
        // The result list is created before this check, so a null or empty DAO result gives an
        // empty list, never null.
        if (null != entities && entities.size() > 0) {
            KmCategoryItemModel model;
            for (CategoryItemEntity entity : entities) {
                model = new KmCategoryItemModel();
                // Each field is copied by hand, so a field added to the entity must also be copied
                // here and in insertItem and updateItem, or it is lost when an item is saved and
                // reloaded.
                model.id = entity.id;
                model.itemName = entity.itemName;
                // This must use the same key and cipherParam as insertItem and updateItem. The
                // result is returned as stored, including any leading or trailing spaces.
                model.itemPwd = PasswordCipher.decrypt(entity.itemPwd, KeyProvider.getKey(), AppConfig.getInstance().cipherParam);
                model.itemUrl = entity.itemUrl;
                model.itemCt = entity.itemCt;
                model.itemEt = entity.itemEt;
                model.isCollected = entity.isCollected;
                model.isFiled = entity.isFiled;
                categoryItemModels.add(model);
            }
        }
        return categoryItemModels;
    }
    //endregion

    //region 删除所有标签
    public static void clearLabels() {
        KmRoomDatabase.getInstance(getAppContext()).labelDao().deleteAll();
    }
    //endregion

    //region 获取所有标签
    public static List<KmLabelModel> loadLabels() {
        List<KmLabelModel> kmLabelModels = new ArrayList<>();
        KmRoomDatabase database = KmRoomDatabase.getInstance(getAppContext());
        List<LabelEntity> labelEntities = database.labelDao().getAll();
        if (null != labelEntities && labelEntities.size() > 0) {
            KmLabelModel labelModel;
            for (LabelEntity entity : labelEntities) {
                labelModel = new KmLabelModel();
                labelModel.id = entity.id;
                labelModel.itemName = entity.itemName;
                try {
                    // If entity.labels is not valid JSON, or the conversion throws, the error is
                    // only logged and the model is still added with its labels left at
                    // KmLabelModel's default.
                    JSONArray labels = new JSONArray(entity.labels);
                    labelModel.labels = KmLabelModel.getLabels(labels);
                } catch (Throwable t) {
                    DebugLog.e(t.getMessage());
                }
                kmLabelModels.add(labelModel);
            }
        }
        return kmLabelModels;
    }
    //endregion

    //region 插入一条新的列表项
    public static long insertItem(Context context, KmCategoryItemModel item) {
        // The entity is built without an id, so the database assigns one; the returned long comes
        // straight from the DAO insert.
        String itemPwd = PasswordCipher.encrypt(item.itemPwd,KeyProvider.getKey(),AppConfig.getInstance().cipherParam);
        long id = KmRoomDatabase.getInstance(context).categoryItemDao().insert(new CategoryItemEntity(
                item.itemName,
                itemPwd,
                item.itemUrl,
                item.itemCt,
                item.itemEt,
                item.isCollected,
                item.isFiled));
        return id;
    }
    //endregion

    //region 插入一条新的标签
    public static long insertLabel(KmLabelModel labelModel) {
        // As with items, no id is passed and the DAO's return value is handed back unchanged.
        long id = KmRoomDatabase.getInstance(getAppContext()).labelDao().insert(new LabelEntity(
                labelModel.itemName,
                labelModel.toLabels()));
        return id;
    }
    //endregion

    //region 更新一条列表项
    public static void updateItem(Context context, KmCategoryItemModel item) {
        // The model's password is encrypted again on every update, so item.itemPwd must hold plain
        // text, as loadItems returns it; passing the stored cipher text would encrypt it twice.
        String itemPwd = PasswordCipher.encrypt(item.itemPwd,KeyProvider.getKey(),AppConfig.getInstance().cipherParam);

        // item.id selects the row to change, so it must come from loadItems or insertItem.
        KmRoomDatabase.getInstance(context).categoryItemDao().update(new CategoryItemEntity(
                item.id,
                item.itemName,
                itemPwd,
                item.itemUrl,
                item.itemCt,
                item.itemEt,
                item.isCollected,
                item.isFiled));
    }
    //endregion

    //region 更新一条标签
    public static void updateLabel(KmLabelModel labelModel) {
        KmRoomDatabase.getInstance(getAppContext()).labelDao().update(new LabelEntity(
                labelModel.id,
                labelModel.itemName,
                labelModel.toLabels()));
    }
    //endregion

    //region 删除列表项
    public static void deleteItems(Context context, int[] ids) {
        KmRoomDatabase.getInstance(context).categoryItemDao().deleteByIds(ids);
    }
    //endregion

    //region 删除一条标签
    public static void deleteLabel(KmLabelModel labelModel) {
        // A whole entity is built from the model's id, name and labels just to pass to the DAO
        // delete.
        KmRoomDatabase.getInstance(getAppContext()).labelDao().delete(new LabelEntity(
                labelModel.id,
                labelModel.itemName,
                labelModel.toLabels()));
    }
    //endregion


}
