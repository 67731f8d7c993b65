/*
 * Holds one category that screens pass to each other, and being Serializable, it can travel in
 * Intent extras together with its videos.
 */
package com.fenrono.receipes;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A recipe category: its image (a drawable id), title and videos.
 */
public class PlayListCategoryModel implements Serializable {

    private final String id, title;
    private final int image;
    private final ArrayList<PlayListVideoModel> list;

    /**
     * The list is kept as the given object and getList returns that same object, so changes made
     * through it show in this model.
     */
    public PlayListCategoryModel(String id, int image, String title, ArrayList<PlayListVideoModel> list) {
        this.id = id;
        this.image = image;
        this.title = title;
        this.list = list;
    }

    public String getId() {
        return id;
    }

    public int getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<PlayListVideoModel> getList() {
        return list;
    }
}
