package sellatix.util.gui;

import java.awt.Component;
import java.beans.PropertyChangeListener;

import javax.swing.JTable;

/**
 * SoakTimeCellEditor is a CellEditor that uses its SoakTimePropertyEditor to edit soak time.
 * 
 */
public class SoakTimeCellEditor extends AbstractCellEditor 
{

   SoakTimePropertyEditor editor = new SoakTimePropertyEditor();
 
   public SoakTimeCellEditor(PropertyChangeListener pcl) {
      this.editor.addPropertyChangeListener(pcl);
   }
   
   // Return the preferred width of the editor, used to size the soak time column
   public int getPreferredWidth() {
      return((int) editor.getPreferredSize().getWidth());
   }
    
   public SoakTimeCellEditor() {
   }
   
   //Implement the one CellEditor method that AbstractCellEditor doesn't.
   public Component getTableCellEditorComponent(JTable table, Object value,
                                                boolean isSelected,
                                                int row, int column) {
      // A null cell value keeps whatever value the editor held from its previous edit.
      if (value != null) {
         this.editor.setValue(value);
      } 
      return(this.editor);
   }
   
   // overridden to set the value before completing edit
   public boolean stopCellEditing() {
      // The editor's value is copied into the cell before editing completes, so the table receives
      // the edited time.
      setCellEditorValue(editor.getValue());
      return super.stopCellEditing();
   }

}
