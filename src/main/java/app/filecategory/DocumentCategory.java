package app.filecategory;

/**
 * Documents and text.
 */
public class DocumentCategory extends FileCategory {

    public DocumentCategory(int iconRes, int nameRes) {
        super(iconRes, nameRes);
        addMime("text/plain", "txt");
        addMime("application/pdf", "pdf");
        addMime("application/msword", "doc");
        addMime("application/vnd.openxmlformats-officedocument.wordprocessingml.document", "docx");
        addMime("application/vnd.ms-excel", "xls");
        addMime("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", "xlsx");
        addMime("application/vnd.ms-powerpoint", "ppt");
        addMime("application/vnd.openxmlformats-officedocument.presentationml.presentation", "pptx");
        addMime("application/epub+zip", "epub");
        addMime("application/rtf", "rtf");
        addSpecialTag("text/");
    }
}
