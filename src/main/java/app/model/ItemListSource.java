package app.model;

import java.util.List;

// Supplies a titled list of text items.
public abstract class ItemListSource {

    /**
     * Implementations supply the entries; the title is returned separately by getTitle.
     */
    public abstract List<String> getItems();

    public abstract String getTitle();
}
