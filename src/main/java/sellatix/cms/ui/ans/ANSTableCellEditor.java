/*
 * Edits value cells of the ANS parameter table, choosing a component by the element's def-elem
 * class: a text field, a combo box of valid enum values, a wrapping text area in a scroll pane, or
 * an HTML editor. getTableCellEditorComponent records the class in selector, and stopCellEditing
 * reads the matching component, so the two must run in that order for the same cell.
 */
package sellatix.cms.ui.ans;

import sellatix.cms.model.ANS.IANSElement;
import sellatix.util.gui.AbstractCellEditor;
import sellatix.util.gui.HtmlLabelEditor;

import java.awt.Component;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class ANSTableCellEditor extends AbstractCellEditor {
    private JTextField textField = new JTextField();
    private JTextArea  textArea = new JTextArea();
    private JComboBox  comboBox = new JComboBox();
    private JScrollPane scrollTextArea = new JScrollPane(textArea);
    
    private HtmlLabelEditor htmlEditor;
    private boolean isHtml;

    // value class of the element being edited: 0 text, 1 multi-line, 2/7 enumerated, 5 html
    private int selector;

    public ANSTableCellEditor() {
        super();
        // Wrapping with the horizontal scroll bar turned off makes long multi-line values flow to
        // the column width.
        textArea.setLineWrap(true);
        scrollTextArea.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
    }

    /**
     * Any class not handled below gets no editor and null is returned; a later stopCellEditing
     * then stores null.
     */
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int col) {
      IANSElement ansElem = (IANSElement)value;
      selector = ansElem.getDefElemClass();
      if (selector == 0) {
        textField.setText(ansElem.getValue());
        return textField;
      }

      // Both enumerated classes share one combo box, whose model is rebuilt for each edit. A
      // current value that is not among the valid values stays selected, so committing keeps it.
      if ( selector == 2 || selector == 7) {
        String [] items = ansElem.getValidEnumValues();
        DefaultComboBoxModel model = new DefaultComboBoxModel(items);
        model.setSelectedItem(ansElem.getValue());
        comboBox.setModel(model);

        comboBox.setSelectedItem(ansElem.getValue());
        
        
        
        
        return comboBox;
      }
      
      if (selector == 1) {
        textArea.setText(ansElem.getValue());
        
        return scrollTextArea;
      }

      if (selector == 5) {
          // Created on first use and reused afterwards; stopCellEditing expects it to exist
          // whenever selector is 5.
          if (null == htmlEditor) {
            htmlEditor = new HtmlLabelEditor();
        }

        htmlEditor.setText(ansElem.getValue());
        return htmlEditor;
      }
        
      return null;
    }

    public boolean stopCellEditing() {
      Object val = null; 
      if  (selector == 0) {
        val = textField.getText();
      } else if (selector == 2 || selector == 7) {
        val = comboBox.getSelectedItem();
      } else if (selector == 1) {
        val = textArea.getText();
      } else if (selector == 5) {
        val = htmlEditor.getText();
      }
      // The edited value is stored before the superclass ends editing, and the superclass result
      // is returned.
      setCellEditorValue(val);
      
      return super.stopCellEditing();
    }
}
