/*
 * Callback reporting a chosen item's name, id and position.
 */
package app.dialog;

public interface SelectionListener {
    public void onSelected(String name, Integer itemId, Integer index);
}
