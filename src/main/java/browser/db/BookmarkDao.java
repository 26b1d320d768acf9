/*
 * Stores browser bookmarks and bookmark folders in a tree where each row points to its folder
 * through parent_uuid, with most queries scoped to CurrentUser.user. A single root folder, titled
 * root with parent_uuid 0, is found or created on demand by getOrCreateRoot, and insertBookmark
 * hangs any parent-less bookmark under it. Writes through insertBookmark and updateBookmark stamp
 * the current user and post event code 1250. Read methods return null, false or an empty list on
 * failure rather than throwing.
 */
package browser.db;

import com.melrara.browser.base.db.BookmarkItem;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import app.browser.util.EventPoster;
import app.browser.util.CurrentUser;

import app.util4.DebugLog;

public class BookmarkDao extends BaseDao<BookmarkItem> {
    /**
     * Created on first use by getInstance with double-checked locking; volatile makes the
     * constructed instance visible to other threads.
     */
    public static volatile BookmarkDao instance;

    public BookmarkDao() {
        super(BookmarkItem.class);
    }

    public static BookmarkDao getInstance() {
        if (instance == null) {
            synchronized (BookmarkDao.class) {
                if (instance == null) {
                    instance = new BookmarkDao();
                }
            }
        }
        return instance;
    }

    /**
     * Inserts through insertBookmark, so root attachment and the 1250 event apply, and only when
     * this user has no row with the same url.
     */
    public void addIfAbsent(BookmarkItem bookmarkItem) {
        try {
            String url = bookmarkItem.getUrl();
            List<BookmarkItem> items = getDao2()
                    .queryBuilder().where()
                    .eq("url", url).and()
                    .eq("user", CurrentUser.user)
                    .query();
            if (items == null || items.size() <= 0) {
                insertBookmark(bookmarkItem);
            }
        } catch (Exception e) {
            DebugLog.e(e);
        }
    }

    public boolean existsByUrl(String url) {
        boolean result = false;
        if (getDao2() != null) {
            try {
                List<BookmarkItem> items = getDao2()
                        .queryBuilder().where()
                        .eq("url", url).and()
                        .eq("user", CurrentUser.user)
                        .query();
                // Requires exactly one match; if duplicate rows exist for the same url and user,
                // this returns false.
                result = items.size() == 1;
            } catch (SQLException e) {
                DebugLog.e(e);
            }
        }
        return result;
    }

    public boolean existsByTitle(String title) {
        boolean result = false;
        if (getDao2() != null) {
            try {
                // Unlike the url lookups, this query has no user filter, so a title saved by any
                // user counts.
                List<BookmarkItem> items = getDao2()
                        .queryBuilder().where()
                        .eq("title", title)
                        .query();
                result = items.size() > 0;
            } catch (Exception e) {
                DebugLog.e(e);
            }
        }
        return result;
    }

    public int deleteBookmark(BookmarkItem item) {
        try {
            // listChildren returns only non-folder rows, so nested folders are not removed; a
            // failure here is printed and the folder itself is still deleted below.
            if (item.isFolder()) {
                List<BookmarkItem> items = listChildren(item.getUuid()); // 先删除子节点
                getDao2().delete(items);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.delete2(item);
    }

    public BookmarkItem findByUrl(String url) {
        if (getDao2() != null) {
            try {
                List<BookmarkItem> items = getDao2()
                        .queryBuilder().where()
                        .eq("url", url).and()
                        .eq("user", CurrentUser.user)
                        .query();
                if (items.size() > 0) {
                    return items.get(0);
                }
            } catch (Exception e) {
                DebugLog.e(e);
            }
        }
        return null;
    }

    public BookmarkItem findById(int id) {
        if (getDao2() != null) {
            try {
                List<BookmarkItem> items = getDao2()
                        .queryBuilder().where()
                        .eq("id", id)
                        .and().eq("user", CurrentUser.user)
                        .query();
                if (items.size() > 0) {
                    return items.get(0);
                }
            } catch (Exception e) {
                DebugLog.e(e);
            }
        }
        return null;
    }

    public BookmarkItem findFirstInFolder(BookmarkItem baseItem) {
        try {
            // Looks up the folder whose uuid equals the item's parent_uuid, that is, the folder
            // containing it, taking the oldest if several match.
            return getDao2().queryBuilder().orderBy("createAt", true).where().eq("folder", "1").and().eq("uuid", baseItem.getParent_uuid()).and().eq("user", CurrentUser.user).queryForFirst();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public List<BookmarkItem> listTopLevel() {
        List<BookmarkItem> bookmarkItems = new ArrayList<>();
        try {
            // The first entry is the oldest folder with parent_uuid 0, looked up without a user
            // filter; when none exists, null is added at index 0.
            BookmarkItem parentFolder = getDao2().queryBuilder().orderBy("createAt", true).where().eq("folder", "1").and().eq("parent_uuid", 0).queryForFirst();
            List<BookmarkItem> folders = getDao2().queryBuilder().orderBy("createAt", true).where().eq("folder", "1").and().ne("parent_uuid", 0).and().eq("user", CurrentUser.user).query();
            bookmarkItems.add(parentFolder);
            bookmarkItems.addAll(folders);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Returning from finally means an exception yields whatever was added before it.
            return bookmarkItems;
        }
    }

    public List<BookmarkItem> listChildren(long parentUuid) {
        try {
            // Lists the non-folder entries directly under parentUuid for the current user, oldest
            // first; returns null on failure.
            return getDao2().queryBuilder()
                    .orderBy("createAt", true).where()
                    .eq("parent_uuid", parentUuid).and()
                    .eq("folder", "0").and()
                    .eq("user", CurrentUser.user)
                    .query();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public BookmarkItem getOrCreateRoot() {
        try {
            // The root is matched by folder 1, parent_uuid 0 and the title root, with no user
            // filter, so all users share one root.
            BookmarkItem result = getDao2().queryBuilder().where().eq("folder", 1)
                    .and()
                    .eq("parent_uuid", 0)
                    .and()
                    .eq("title", "root")
                    .queryForFirst();
            if (result == null) {
                result = new BookmarkItem();
                result.setParent_uuid(0L);
                // A newly created root always gets this fixed uuid, and children inserted later
                // point to it through parent_uuid.
                result.setUuid(111111L);
                result.setCreateAt(System.currentTimeMillis());
                result.setFolder(1);
                result.setTitle("root");
                super.create(result);
            }
            return result;
        } catch (Exception e) {
            DebugLog.d("");
        }
        return null;
    }

    public int insertBookmark(BookmarkItem bookmarkItem) {
        bookmarkItem.setUser(CurrentUser.user);
        // A parent_uuid of 0 means no folder was chosen; for example, such a bookmark gets 111111
        // when the root was created here. If the root lookup fails, the item keeps 0.
        if (bookmarkItem.getParent_uuid() == 0) {
            BookmarkItem root = getOrCreateRoot();
            if (root != null) {
                bookmarkItem.setParent_uuid(root.getUuid());
            }

        }
        EventPoster.postCode(1250);
        return super.create(bookmarkItem);
    }

    public List<BookmarkItem> listBookmarks() {
        try {
            // Rows are sorted folders first, then oldest first, and folders are filtered out, so
            // the result is the user's plain bookmarks in creation order.
            List<BookmarkItem> items = getDao2()
                    .queryBuilder().orderBy("folder", false).orderBy("createAt", true)
                    .where().eq("user", CurrentUser.user).query();
            List<BookmarkItem> targetList = new ArrayList<>();
            if (items != null) {
                for (BookmarkItem entity : items) {
                    if (!entity.isFolder()) {
                        targetList.add(entity);
                    }
                }
            }
            return targetList;
        } catch (Exception e) {
            DebugLog.e(e);
        }
        return null;
    }

    public List<BookmarkItem> listRootChildren() {
        try {
            BookmarkItem rootItem = getOrCreateRoot();
            // Folders sort before bookmarks because folder is ordered descending; if
            // getOrCreateRoot returned null, the dereference throws and null is returned.
            List<BookmarkItem> items = getDao2()
                    .queryBuilder().orderBy("folder", false).orderBy("createAt", true)
                    .where().eq("user", CurrentUser.user)
                    .and().eq("parent_uuid", rootItem.getUuid())
                    .query();
            return items;
        } catch (Exception e) {
            DebugLog.e(e);
        }
        return null;
    }

    public int updateBookmark(BookmarkItem bookmarkItem) {
        bookmarkItem.setUser(CurrentUser.user);
        int ret = super.update(bookmarkItem);
        EventPoster.postCode(1250);
        return ret;
    }


}
