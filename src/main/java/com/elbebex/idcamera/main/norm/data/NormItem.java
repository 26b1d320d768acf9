package com.elbebex.idcamera.main.norm.data;

/**
 * One ID-photo norm (size standard): its type, title, group, the algorithm's pixel id, the photo
 * size in pixels and the print size in millimetres, with their labels, and whether it is a
 * common one.
 */
public class NormItem {
    private int typeId;
    private String title;
    private String groupName;
    private int pixelId;
    private int pixelW;
    private int pixelH;
    private int printW;
    private int printH;
    private String pixelSizeLabel;
    private String printSizeLabel;
    private int isUsually;

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public int getPixelId() {
        return pixelId;
    }

    public void setPixelId(int pixelId) {
        this.pixelId = pixelId;
    }

    public int getPixelW() {
        return pixelW;
    }

    public void setPixelW(int pixelW) {
        this.pixelW = pixelW;
    }

    public int getPixelH() {
        return pixelH;
    }

    public void setPixelH(int pixelH) {
        this.pixelH = pixelH;
    }

    public int getPrintW() {
        return printW;
    }

    public void setPrintW(int printW) {
        this.printW = printW;
    }

    public int getPrintH() {
        return printH;
    }

    public void setPrintH(int printH) {
        this.printH = printH;
    }

    public String getPixelSizeLabel() {
        return pixelSizeLabel;
    }

    public void setPixelSizeLabel(String pixelSizeLabel) {
        this.pixelSizeLabel = pixelSizeLabel;
    }

    public String getPrintSizeLabel() {
        return printSizeLabel;
    }

    public void setPrintSizeLabel(String printSizeLabel) {
        this.printSizeLabel = printSizeLabel;
    }

    public int getIsUsually() {
        return isUsually;
    }

    public void setIsUsually(int isUsually) {
        this.isUsually = isUsually;
    }
}
