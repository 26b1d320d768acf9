package app.model;

/**
 * An entry a server page names (a search word, a link): its words and title, the link and how
 * to open it (linkType: 1 a page, 2 a deep link, 3 an app action; userName: a mini program), its
 * relate id (sent along when relateIdFlag is not 0) and the kind of file it searches (fileType).
 */
public class ActionInfo {
    public String keyword;
    public String title;
    public int relateId;
    public int relateIdFlag;
    public int linkType;
    public String linkUrl;
    public String packageName;
    public String userName;
    public int fileType;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getRelateId() {
        return relateId;
    }

    public void setRelateId(int relateId) {
        this.relateId = relateId;
    }

    public int getRelateIdFlag() {
        return relateIdFlag;
    }

    public void setRelateIdFlag(int relateIdFlag) {
        this.relateIdFlag = relateIdFlag;
    }

    public int getLinkType() {
        return linkType;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }
}
