package com.elbebex.filemanager.db.bean;

import com.j256.ormlite.table.DatabaseTable;

/**
 * The recent search inputs in the file database: com.melrara.browser.bean.InputRecentItem under
 * the name the file database uses.
 */
@DatabaseTable(tableName = "input_recent")
public class InputRecentItem extends com.melrara.browser.bean.InputRecentItem {
}
