/*
 * Attachment holder whose download file name is built from the title, the subtitle and the
 * original file's extension.
 */
package app.models;

// File Attachment Model
public class FileAttachment {
    public Integer id;
    public String title;
    public String subtitle;
    public String detail;
    public String date;
    public String fileName;

    public FileAttachment(Integer id, String title, String subtitle, String detail, String date, String afileName) {
        this.id = id;
        this.title = title;
        this.subtitle = subtitle;
        this.detail = detail;
        this.date = date;
        // For title Notes, subtitle Week1 and afileName scan.final.pdf, the name becomes
        // Notes-Week1.pdf. An empty afileName leaves fileName null.
        if (!afileName.equals("")) {
            this.fileName = title + "-" + subtitle + "." + fileExtension(afileName);
        }
    }

    /**
     * Returns the text after the last dot. With no dot, lastIndexOf gives -1, so the whole string
     * is returned.
     */
    public static String fileExtension(String fileStr) {
        return fileStr.substring(fileStr.lastIndexOf(".") + 1, fileStr.length());
    }

}
