/*
 * Immutable record of one entry's name, subtitle, description, link and iconRes, all set once by
 * the constructor; only the link has a getter.
 */
package app.model;

public final class AdInfo {
    public final String name;
    public final String subtitle;
    public final String description;
    public final String link;
    public final Integer iconRes;

    public AdInfo(String name, String subtitle, String description,
                  String link, Integer iconRes) {
        this.name = name;
        this.subtitle = subtitle;
        this.description = description;
        this.link = link;
        this.iconRes = iconRes;
    }

    public final String getLink() {
        return link;
    }
}
