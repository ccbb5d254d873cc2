/*
 * Immutable value holder for one channel's text fields and its position; ChannelStore binds it to
 * a row and copies its fields into the details intent.
 */
package app.models;

/**
 * One channel of a category array; index is its position in that array.
 */
public final class ContentItem {
    public final String title;
    public final String preview;
    public final String rating;
    /**
     * ChannelStore sends this as EXTRA_FORCE_RATING and sends openLink as EXTRA_OPEN_EXTERNAL.
     */
    public final String ratingUS;
    public final String openLink;
    public final String description;
    public final int index;

    public ContentItem(String title, String preview, String rating, String ratingUS, String openLink,
                       String description, int index) {
        this.title = title;
        this.preview = preview;
        this.rating = rating;
        this.ratingUS = ratingUS;
        this.openLink = openLink;
        this.description = description;
        this.index = index;
    }
}
