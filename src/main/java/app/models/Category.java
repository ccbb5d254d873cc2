package app.models;

/**
 * One entry of the config's "category" array.
 */
public final class Category {
    public final String name;
    public final String preview;

    public Category(String name, String preview) {
        this.name = name;
        this.preview = preview;
    }
}
