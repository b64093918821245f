package app.hdb.jakojast.models;

/**
 * A heading in a list of account or order fields; FieldItem is a field under it. Java, so that
 * the Kotlin callers may read FieldItem's value as non-null and set it to null.
 */
public class FieldHeaderItem {
    protected String id = "";
    protected String title;
    private String icon;

    public FieldHeaderItem() {
    }

    public FieldHeaderItem(String title, String icon) {
        this.title = title;
        this.icon = icon;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }
}
