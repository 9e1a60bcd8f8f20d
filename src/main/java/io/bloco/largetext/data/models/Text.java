/*
 * Holds one piece of text content with its theme and the time it was last used. The Theme object
 * is transient, while its id is kept in themeId, and setTheme keeps the two in step. Equality
 * depends only on the content and the theme id.
 */
package io.bloco.largetext.data.models;

import java.util.Date;
import java.util.Objects;

public class Text {

    ///
    // Variables
    ///

    private transient Theme theme;

    /**
     * Mirrors theme.getId(); the transient theme is skipped by Java serialization, so only this id
     * survives it.
     */
    private String themeId;
    private String content;
    private Date lastUsedAt;


    ///
    // Constructors
    ///

    public Text(String content, Theme theme) {
        this.content = content;
        // theme must be non-null, since setTheme reads its id.
        setTheme(theme);
        this.lastUsedAt = new Date();
    }


    ///
    // Public methods
    ///

    public String getContent() {
        // Null content reads as a single space.
        return content != null ? content : " ";
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLastUsedAt(Date lastUsedAt) {
        this.lastUsedAt = lastUsedAt;
    }

    public String getThemeId() {
        // A null id falls back to "light".
        return themeId != null ? themeId : "light";
    }

    public Theme getTheme() {
        return theme;
    }

    public void setTheme(Theme theme) {
        this.theme = theme;
        this.themeId = theme.getId();
    }


    ///
    // Java methods
    ///

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Text text = (Text) o;

        // content must be non-null here and in hashCode. lastUsedAt and the Theme object are
        // ignored, so two texts with the same words and theme id are equal.
        if (!content.equals(text.content)) return false;
        return Objects.equals(themeId, text.themeId);

    }

    @Override
    public int hashCode() {
        int result = content.hashCode();
        result = 31 * result + (themeId != null ? themeId.hashCode() : 0);
        return result;
    }

}
