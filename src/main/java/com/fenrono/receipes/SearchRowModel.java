/*
 * Carries one search result, and the constructor used decides which fields are set. The category
 * one leaves thumbnail and description null. The recipe one leaves image at 0. SearchAdapter reads
 * only the fields that match the type string.
 */
package com.fenrono.receipes;

/**
 * A search result: a "Category" with its image, or a "Recipe" video with its thumbnail URL.
 */
public class SearchRowModel {

    private final String id, type, title;
    private int image;
    /**
     * Not final, because each constructor assigns only its own group of these.
     */
    private String thumbnail, description;

    public SearchRowModel(String id, int image, String type, String title) {
        this.id = id;
        this.image = image;
        this.type = type;
        this.title = title;
    }

    public SearchRowModel(String id, String thumbnail, String type, String title, String description) {
        this.id = id;
        this.thumbnail = thumbnail;
        this.type = type;
        this.title = title;
        this.description = description;
    }

    public String getId() {
        return id;
    }

    public int getImage() {
        return image;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
