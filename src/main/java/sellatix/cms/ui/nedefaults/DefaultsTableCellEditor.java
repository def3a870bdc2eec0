/*
 * Edits a defaults value with a component chosen by the element's class code: a text field for 0
 * and 25, an HTML editor for 5, a wrapping text area for 1, and a combo box of valid values for 2,
 * 7, 10, 11 and 12. getTableCellEditorComponent stores that code in selector, and stopCellEditing
 * reads it back to take the value from the same component, so the two calls must come in that
 * order for one cell. Selecting an item in the combo box marks the owning defaults editor pane
 * dirty.
 */
package sellatix.cms.ui.nedefaults;

import sellatix.cms.model.Attribute;
import sellatix.cms.model.nedefaults.IDefaultsElement;
import sellatix.cms.ui.shelf.SppDefaultsEditorPane;
import sellatix.util.gui.AbstractCellEditor;
import sellatix.util.gui.HtmlLabelEditor;

import java.awt.Component;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;

public class DefaultsTableCellEditor extends AbstractCellEditor implements ItemListener
{
   private JTextField textField;
   private JTextArea textArea;
   private JComboBox comboBox;
   private JScrollPane scrollTextArea;
   private HtmlLabelEditor htmlEditor;
   private boolean isHtml;
   /**
    * Class code of the element now being edited; written when editing starts and read when it
    * stops.
    */
   private int selector; 
   private SppDefaultsEditorPane defaultEditorPane=null;
    
   public DefaultsTableCellEditor(SppDefaultsEditorPane defaultEditorPane) {
      super();
      this.defaultEditorPane = defaultEditorPane;
      
      textField = new JTextField();
      textArea = new JTextArea();
      comboBox = new JComboBox();
      scrollTextArea = new JScrollPane(textArea);
      
      // The editor listens to its own combo box so a new selection can mark the pane dirty.
      comboBox.addItemListener(this);

      // Line wrap plus no horizontal scroll bar makes long text wrap to the cell width instead of
      // scrolling sideways.
      textArea.setLineWrap(true);
      scrollTextArea.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
   }

    /**
     * Stores the value from the active editor component and calls
     * stopCellEditing() in the parent class.
     */
    public boolean stopCellEditing() {
      
      // For a class code not listed below, the value stays null and null is stored as the cell
      // value.
      Object value=null;
      switch(selector) {
        case 0:
        case 25:
          value = textField.getText();
          break;
        // html
        case 5:
          value = htmlEditor.getText();
          break;
        // multi-line text
        case 1:
          value = textArea.getText();
          break;
        case 2:
        case 7:
        case 10:
        case 11:
        case 12:
          value = comboBox.getSelectedItem();
          break;
        }
      setCellEditorValue(value);
      return super.stopCellEditing();
    }

    /**
     * Implements javax.swing.table.TableCellEditor interface.
     * Called to configure and return the editor for the value in
     * the table cell that changed.
     */
    public Component getTableCellEditorComponent( JTable table,
                                              Object value,
                                              boolean isSelected,
                                              int row,
                                              int col
                                             ) {
        // The table passes the row object, so value must be a DefaultsInfo or the cast fails.
        IDefaultsElement ele = ((DefaultsDataSource.DefaultsInfo) value).getModel();
        selector = ele.getDefElemClass();
        Component c;
        switch(selector) {
        case 0:
        case 25:
          textField.setText(ele.getValue());
          c = textField;
          break;
        // html
        case 5:
          // The HTML editor is created on first use and reused after that.
          if(htmlEditor==null)
            htmlEditor = new HtmlLabelEditor();
          htmlEditor.setText(ele.getValue());
          c = htmlEditor;
          break;
        // multi-line text
        case 1:
          textArea.setText(ele.getValue());
          // Returns the scroll pane rather than the bare text area so long text can scroll
          // vertically.
          c = scrollTextArea;
          break;
        case 2:
        case 7:
        case 10:
        case 11:
        case 12:
          Object[] validValues;
          validValues = ele.getValidEnumValues();
          // A fresh model is built from the element's valid values each time editing starts.
          comboBox.setModel(new DefaultComboBoxModel(validValues));
          value = ele.getValue();
          /* Some comboBoxes have attribute values and others do not. */
          boolean isAttributeList = false;
          isAttributeList |= validValues != null;
          isAttributeList &= validValues.length > 0;
          // Only the first element is tested. The loop below casts every element to Attribute, so
          // an array mixing Attributes with other objects would throw ClassCastException.
          isAttributeList = isAttributeList && validValues[0] instanceof Attribute;
          if(isAttributeList) {
            Attribute val;
            // Swaps the stored key for its Attribute object; for example, a value "2" selects the
            // Attribute whose key is "2".
            for (int i = 0; i < validValues.length; i++) {
              val = (Attribute)validValues[i];
              /* Find the attribute object with the key matching value. If it
               * doesn't exist then the value will be selected in the combo box.
               */
              if(val.getKey().equals(value)) {
                value = val;
                break;
              }
            }
          }
          comboBox.setSelectedItem(value);
          c = comboBox;
          break;
        // Unknown class codes get no editor component.
        default:
            c = null;
        }
        return c;
    }  
    
    public void itemStateChanged(ItemEvent e) {
      // Only SELECTED events count, so a change of selection marks the pane dirty once rather than
      // also on the matching DESELECTED event.
      if (e.getStateChange()==ItemEvent.SELECTED) {
        defaultEditorPane.setDirty(true);
      }
    }

}
