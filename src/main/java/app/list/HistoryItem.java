package app.list;

/** One history row: the drawn number (title) and its ordinal, e.g. "3º" (subtitle). */
public final class HistoryItem {
    public final String title;
    public final String subtitle;

    public HistoryItem(String title, String subtitle) {
        this.title = title;
        this.subtitle = subtitle;
    }
}
