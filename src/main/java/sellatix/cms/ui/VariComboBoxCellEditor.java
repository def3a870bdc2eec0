/*
 * Table cell editor that edits each row with a combo box whose choices come from that row's entry
 * in selectLists. One combo is reused for every cell, and its model is replaced each time editing
 * starts. Choosing an item ends editing at once through the action listener.
 */
package sellatix.cms.ui;

import sellatix.cms.model.Attribute;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

public class VariComboBoxCellEditor extends AbstractCellEditor
                            implements TableCellEditor,
                                       ActionListener,
                                       ItemListener
{
    private Attribute[][] selectLists;
    private JComboBox comboBox;

    public VariComboBoxCellEditor(Attribute[][] selectLists)
    {
        this.selectLists = selectLists;
        comboBox = new JComboBox();
        comboBox.setEditable(false);
        // Swing's basic combo UI reads this property to adjust key handling when the combo serves
        // as a table editor.
        comboBox.putClientProperty("JComboBox.isTableCellEditor", Boolean.TRUE);
        comboBox.addActionListener(this);
    }

    public Component getComponent()
    {
        return comboBox;
    }

    public Object getCellEditorValue()
    {
        return comboBox.getSelectedItem();
    }

    public boolean shouldSelectCell(EventObject anEvent)
    {
        boolean retVal = true;
        if(anEvent instanceof MouseEvent)
        {
            MouseEvent e = (MouseEvent)anEvent;
            // Drag events do not select the cell; all other events do.
            retVal = e.getID() != e.MOUSE_DRAGGED;
        }
        return retVal;
    }

    public boolean stopCellEditing()
    {
        if(comboBox.isEditable())
        {
            comboBox.actionPerformed(new ActionEvent(this, 0, ""));
        }
        return super.stopCellEditing();
    }

    public void cancelCellEditing() { fireEditingCanceled(); }

    /**
     * Each selection commits the edit immediately.
     */
    public void actionPerformed(ActionEvent e) { stopCellEditing(); }

    public void itemStateChanged(ItemEvent e) { stopCellEditing(); }

    public Component getTableCellEditorComponent(JTable table, Object value,
                                                 boolean isSelected,
                                                 int row, int column)
    {
        // row indexes selectLists directly, so there must be an array for every row the table
        // passes; DefaultComboBoxModel starts on its first item, and an uneditable combo keeps
        // that selection when value is not in the list.
        comboBox.setModel(
            new DefaultComboBoxModel(selectLists[row]));
            comboBox.setSelectedItem(value);
        return comboBox;
    }
}
