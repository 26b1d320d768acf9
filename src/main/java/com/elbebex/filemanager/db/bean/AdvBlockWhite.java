/*
 * ORMLite entity for the "advblockwhite" table, each row holding a host name, a creation timestamp
 * and a user, with a database-generated integer key.
 */
package com.elbebex.filemanager.db.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "advblockwhite")
public class AdvBlockWhite implements Serializable {

    /**
     * generatedId makes the database assign this key on insert.
     */
    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField
    private String hostName;

    @DatabaseField
    private long createAt;

    /**
     * The column is declared with default "admin" for rows stored without a user.
     */
    @DatabaseField(defaultValue = "admin")
    private String user;

    public long getCreateAt() {
        return createAt;
    }

    public String getHostName() {
        return hostName;
    }

    public int getId() {
        return id;
    }

    public String getUser() {
        return user;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUser(String user) {
        this.user = user;
    }
}
