/*
 * List entry that is either a section header carrying a title or an item carrying a value of type
 * T; subclasses supply the view type through getItemType.
 */
package com.elbebex.dynamic.list.ui.baseadapter.entity;

import java.io.Serializable;

import adapter.ListItem;

public abstract class SectionMultiEntity<T> implements Serializable, ListItem {
    public T t;
    public String header;
    public boolean isHeader;

    public SectionMultiEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
        this.t = null;
    }

    public SectionMultiEntity(T t) {
        this.isHeader = false;
        this.header = null;
        this.t = t;
    }

    @Override
    public abstract int getItemType();
}
