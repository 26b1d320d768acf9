/*
 * Serializable event payload carrying an integer id, a message, any object and a Bundle, which
 * BaseActivity subclasses receive through onEvent. The constructor sets all four values; setters
 * can replace each afterwards.
 */
package com.elbebex.filemanager.eventbus;

import android.os.Bundle;

import java.io.Serializable;

public class EventInfo implements Serializable {

    private int id;
    private String msg;
    private Object obj;
    private Bundle b;

    public EventInfo(int id, String msg, Object obj, Bundle b) {
        this.id = id;
        this.msg = msg;
        this.obj = obj;
        this.b = b;
    }

    public Bundle getB() {
        return b;
    }

    public int getId() {
        return id;
    }

    public String getMsg() {
        return msg;
    }

    public Object getObj() {
        return obj;
    }

    public void setB(Bundle b) {
        this.b = b;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }
}
