/*
 * Holds one video's data, and being Serializable it can ride in Intent extras such as the player's
 * "model" extra.
 */
package com.fenrono.receipes;

import java.io.Serializable;

/**
 * One recipe video: its YouTube video id, thumbnail URL, title and description.
 */
public class PlayListVideoModel implements Serializable {

    private final String id, thumbnail, title, description;
    /**
     * Set through setIs_fav, but it has no getter here and is not among the fields
     * SharedPrefManager writes, so it keeps its default false after a load.
     */
    private boolean is_fav;

    public PlayListVideoModel(String id, String thumbnail, String title, String description) {
        this.id = id;
        this.thumbnail = thumbnail;
        this.title = title;
        this.description = description;
    }

    public String getId() {
        return id;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public void setIs_fav(boolean is_fav) {
        this.is_fav = is_fav;
    }
}
