package app.net.model;

import java.util.List;

import app.net.model.item.Item;

/**
 * The parsed ad config: one Item per slot or rule id.
 */
public class ItemList {
    public List<Item> items;
}
