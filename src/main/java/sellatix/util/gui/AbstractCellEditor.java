/*
 * Implements the listener bookkeeping and event firing of a Swing table cell editor, leaving the
 * editing component to subclasses. The edited value lives in one field: subclasses set it with
 * setCellEditorValue, and the table reads it back through getCellEditorValue once stopCellEditing
 * has told the listeners. Every cell and event is accepted for editing and selection, and stopping
 * never refuses.
 */
package sellatix.util.gui;

import java.util.EventObject;

import javax.swing.event.CellEditorListener;
import javax.swing.event.ChangeEvent;
import javax.swing.event.EventListenerList;
import javax.swing.table.TableCellEditor;

/**
 * Table cell editor holding the edited value; subclasses give the editing component and store the
 * value with setCellEditorValue before editing stops.
 */
public abstract class AbstractCellEditor implements TableCellEditor
{
    protected EventListenerList listenerList = new EventListenerList();
    protected Object value;
    protected ChangeEvent changeEvent = null;

    public Object getCellEditorValue()
    {
        return value;
    }

    public void setCellEditorValue(Object value)
    {
        this.value = value;
    }

    public boolean isCellEditable(EventObject e)
    {
        return true;
    }

    public boolean shouldSelectCell(EventObject e)
    {
        return true;
    }

    /**
     * Always reports success, so any check of the value has to happen before a subclass calls
     * this.
     */
    public boolean stopCellEditing()
    {
        fireEditingStopped();
        return true;
    }

    public void cancelCellEditing()
    {
        fireEditingCanceled();
    }

    public void addCellEditorListener(CellEditorListener l)
    {
        listenerList.add(CellEditorListener.class, l);
    }

    public void removeCellEditorListener(CellEditorListener l)
    {
        listenerList.remove(CellEditorListener.class, l);
    }

    protected void fireEditingStopped()
    {
        Object[] listeners = listenerList.getListenerList();
        // EventListenerList stores pairs of listener class then listener, so the walk steps by two
        // from the last pair and reaches listeners in reverse order of registration.
        for (int i = listeners.length - 2; i >= 0; i -= 2)
        {
            if (listeners[i] == CellEditorListener.class)
            {
                // One ChangeEvent is made on first use and reused for every later notice, since
                // its source is always this editor.
                if (changeEvent == null)
                    changeEvent = new ChangeEvent(this);
                ((CellEditorListener) listeners[i + 1]).editingStopped(changeEvent);
            }
        }
    }

    protected void fireEditingCanceled()
    {
        Object[] listeners = listenerList.getListenerList();
        // Same reverse walk as fireEditingStopped, calling editingCanceled instead.
        for (int i = listeners.length - 2; i >= 0; i -= 2)
        {
            if (listeners[i] == CellEditorListener.class)
            {
                if (changeEvent == null)
                    changeEvent = new ChangeEvent(this);
                ((CellEditorListener) listeners[i + 1]).editingCanceled(changeEvent);
            }
        }
    }
}
