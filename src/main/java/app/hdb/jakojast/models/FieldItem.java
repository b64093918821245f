package app.hdb.jakojast.models;

/**
 * A field (Gson, keys id, title, value, type, limit, color). type "number" asks for digits; a
 * limit above 0 caps the length; color is the value's ARGB text colour, black unless sent.
 */
public class FieldItem extends FieldHeaderItem {
    private String value = "";
    private String type = "";
    private int limit;
    private int color = 0xFF000000;

    public FieldItem() {
    }

    public FieldItem(String id, String title, String value) {
        this.id = id;
        this.title = title;
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public int getLimit() {
        return limit;
    }

    public int getColor() {
        return color;
    }
}
