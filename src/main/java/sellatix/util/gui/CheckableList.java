/*
 * A single-selection JList whose elements must all be CheckableItem values, drawn as checkboxes by
 * the inner renderer. A mouse click toggles the item under the pointer, repaints that cell and
 * fires a list selection event, so check changes reach ordinary selection listeners. setData wraps
 * plain objects in new unchecked, enabled items; the bulk methods change the checked or enabled
 * flags of the items in the model and then repaint.
 */
package sellatix.util.gui;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.ListModel;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;

/**
 * This allows us to use a JList where the items are enclosed by a
 * check box empty or selected.
 */
public class CheckableList extends JList {
    public CheckableList() {
        setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        setCellRenderer(new CheckListRenderer());

        addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent event) {
                // locationToIndex gives the nearest cell, so a click below the last row toggles
                // the last item; on an empty list it gives -1 and the resulting exception is
                // swallowed.
                int index = locationToIndex(event.getPoint());

                try {
                    CheckableItem item = (CheckableItem) getModel().getElementAt(index);
                    // For a disabled item setSelected does nothing, but the repaint and event
                    // below still run.
                    item.setSelected(!item.isSelected());

                    Rectangle rect = getCellBounds(index, index);
                    repaint(rect);
                    
                    // Listeners are told about the clicked index even if the list's selection
                    // model itself did not change.
                    fireSelectionEvent(index);
                } catch (Exception ex) {
                }
            }
        });
    }
    
    public void setData(Collection c) {
        Vector newData = new Vector();
        
        for(Iterator it = c.iterator(); it.hasNext();)
            newData.add(new CheckableItem(it.next()));
        
        setListData(newData);
    }

    public List getSelectedObjects() {
        List results = new ArrayList();
        ListModel model = getModel();
        
        for (int i = 0, size = model.getSize(); i < size; i++) {
            CheckableItem item = (CheckableItem)model.getElementAt(i);
            if (item.isSelected()) {
                results.add(item.getObject());
            }
        }
        
        return results;
    }

    public void setSelectedObjects(List list) {
        ListModel model = getModel();

        for (int i = 0, size = model.getSize(); i < size; i++) {
            CheckableItem item = (CheckableItem)model.getElementAt(i);
            // Matching uses contains on the wrapped objects; disabled items keep their current
            // state here and in the select-all and unselect-all methods.
            item.setSelected(list.contains(item.getObject()));
        }
        repaint();        
    }

    public void enableSelectedObjects(List list) {
        ListModel model = getModel();

        for (int i = 0, size = model.getSize(); i < size; i++) {
            CheckableItem item = (CheckableItem)model.getElementAt(i);
            // Items whose object is in the list become enabled and all others disabled, so an
            // empty list disables every item.
            item.setEnabled(list.contains(item.getObject()));
        }
        repaint();
    }
    
    public void unselectAll() {
        ListModel model = getModel();

        for (int i = 0, size = model.getSize(); i < size; i++) {
            CheckableItem item = (CheckableItem)model.getElementAt(i);
            item.setSelected(false);
        }
        repaint();
    }
    
    public void selectAll() {
        ListModel model = getModel();

        for (int i = 0, size = model.getSize(); i < size; i++) {
            CheckableItem item = (CheckableItem)model.getElementAt(i);
            item.setSelected(true);
        }
        repaint();
    }
    
    public void fireSelectionEvent(int index) {
        fireSelectionValueChanged(index, index, false);
    }
    
    class CheckListRenderer extends JCheckBox implements ListCellRenderer {
        public CheckListRenderer() {
            setBackground(UIManager.getColor("List.textBackground"));
            setForeground(UIManager.getColor("List.textForeground"));
        }

        public Component getListCellRendererComponent(JList list, Object value, 
                int index, boolean isSelected, boolean hasFocus) {
            // One renderer instance paints every cell, so each property is set on every call; the
            // box looks disabled if either the list or the item is.
            setEnabled(list.isEnabled() && ((CheckableItem)value).isEnabled());
            setSelected(((CheckableItem)value).isSelected());
            setFont(list.getFont());
            setText(value.toString());
            return this;
        }
    }
}
