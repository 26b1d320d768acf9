package com.ralvetix.bean;

/**
 * One local notification waiting to be shown: its type and position, the text, when it was
 * made, its notification id and channel, and the intent URI it opens ("" opens the app).
 */
public class PushInfo {
    private String type;
    private String position;
    private String title;
    private String content;
    private long time;
    private int notifyId;
    private String channelId;
    private String uri;

    public PushInfo() {
    }

    public PushInfo(String type, String position, String title, String content, long time, int notifyId,
                    String channelId, String uri) {
        this.type = type;
        this.position = position;
        this.title = title;
        this.content = content;
        this.time = time;
        this.notifyId = notifyId;
        this.channelId = channelId;
        this.uri = uri;
    }

    public String getType() {
        return type;
    }

    public String getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public long getTime() {
        return time;
    }

    public int getNotifyId() {
        return notifyId;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getUri() {
        return uri == null ? "" : uri;
    }
}
