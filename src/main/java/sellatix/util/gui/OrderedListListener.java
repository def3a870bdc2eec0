package sellatix.util.gui;

/**
 * Told by an OrderedListModel of the changes the user makes to its list.
 */
public interface OrderedListListener
{
    /**
     * An entry was removed from the list.
     */
    void entryRemoved(Object entry);

    /**
     * Two neighbouring entries changed places; lower was above upper before.
     */
    void orderSwapped(Object lower, Object upper);

    /**
     * The selected entry changed; either may be null.
     */
    void selectionChanged(Object oldEntry, Object newEntry);
}
