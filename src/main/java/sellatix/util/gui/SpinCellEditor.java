package sellatix.util.gui;

import java.awt.Component;
import java.beans.PropertyChangeListener;

import javax.swing.JTable;

/**
 *  SpinCellEditor is a table cell editor for int values.  It provides an edit field and arrow
 *  buttons to increment or decrement the value.
 */
public class SpinCellEditor extends AbstractCellEditor {
  SpinPropertyEditor	editor;

  /**
   *  Constructor to set the step size and range, and a listener for property changes.
   */
  public SpinCellEditor(PropertyChangeListener pcl, int step, int min, int max) {
    // The label is empty, so the embedded editor adds no label and shows only the text field and
    // arrows.
    editor = new SpinPropertyEditor("", step, min, max);
    editor.addPropertyChangeListener(pcl);
  }
  /**
   *  Default constructor. Step size is 1, and the range is [0,10000].
   */
  public SpinCellEditor() {
    // With this constructor no property change listener is attached.
    editor = new SpinPropertyEditor("");
  }
  public Component getTableCellEditorComponent(JTable table, Object value,
      boolean isSelected, int row, int column) {
    // A null cell value clears the editor rather than keeping what it held for the previous cell.
    if (value != null) editor.setValue(value);
    else editor.txtInput.setText("");
    return editor;
  }
  // reimplement the superclass version so our editor can notify us if
  // we're in a table cell and have to set the value
  public boolean stopCellEditing() {
    // Copies the text into the cell value before the superclass ends editing; the value is the
    // field's String, not an Integer.
    setCellEditorValue(editor.getValue());
    return super.stopCellEditing();
  }
}
