package sellatix.util.gui;

import java.beans.PropertyChangeListener;

import javax.swing.JPanel;

/**
 * Base of the property editors placed in an AbstractPropertyPane. An editor shows one value,
 * knows whether the user changed it (dirty) and tells its listeners, the pane, of each change so
 * that the sheet can enable Apply.
 */
public abstract class AbstractPropertyEditor extends JPanel
{
    /** Name of the property change fired when the editor's value changes. */
    public static final String VALUE_PROPERTY = "value";

    private boolean dirty = false;

    public abstract Object getValue();

    public abstract void setValue(Object value);

    public boolean isDirty()
    {
        return dirty;
    }

    /**
     * Marks the value as changed (or not); a change by the user is told to the listeners.
     */
    public void setDirty(boolean dirty)
    {
        // Only marking dirty fires an event. Clearing the flag after the value is stored tells
        // nobody.
        this.dirty = dirty;
        if (dirty)
            firePropertyChange();
    }

    /**
     * Adds a listener of the editor's value changes; the panel's own property changes (ancestor,
     * border, enabled, ...) are not the editor's and do not reach it.
     */
    public void addPropertyChangeListener(PropertyChangeListener listener)
    {
        super.addPropertyChangeListener(VALUE_PROPERTY, listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener)
    {
        super.removePropertyChangeListener(VALUE_PROPERTY, listener);
    }

    /**
     * Tells the listeners that the value changed.
     */
    protected void firePropertyChange()
    {
        // old and new values differ, so the event always reaches the listeners
        firePropertyChange(VALUE_PROPERTY, null, getValue() == null ? "" : getValue());
    }

    /**
     * Whether the value can be stored; an editor that refuses tells the user why.
     */
    public boolean onValidate()
    {
        // By default every value is accepted. An editor that can refuse overrides this.
        return true;
    }

    /**
     * Gives the keyboard focus to the part of the editor holding the value.
     */
    public void requestEditorFocus()
    {
        // By default the panel itself takes the focus. An editor with an inner field should
        // override this so typing goes to that field.
        requestFocus();
    }
}
