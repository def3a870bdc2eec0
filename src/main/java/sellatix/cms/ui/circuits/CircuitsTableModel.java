/*
 * Sortable circuits table model that switches the span column between a count ("# of Spans", 80
 * px) and a detailed list ("Spans", 400 px). Right-clicking either span column's header adds a
 * check box to the popup. Toggling the check box replaces the column in place, tells every column
 * renderer the new mode, saves the choice in preferences and refreshes the data.
 * CircuitsByNameTable reads spanDetailsOn to size its rows.
 */
package sellatix.cms.ui.circuits;

import sellatix.util.Preferences;
import sellatix.util.gui.row.ColumnRenderer;
import sellatix.util.gui.row.RowDataSource;
import sellatix.util.gui.row.SortableRowTableModel;

import java.awt.Color;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.table.TableColumn;

public class CircuitsTableModel extends SortableRowTableModel implements ItemListener{
  private static final String SPAN_DET = "Span Details";
  private static final String SPAN_TITLE = "# of Spans";
  private static final String DET_SPAN_TITLE = "Spans";
  private static final int SPAN_WIDTH	 = 80;
  private static final int DET_SPAN_WIDTH = 400;
  final static String PREF_PATH			= "ctc.circuits";
  final static String PREF_SPAN_DET = "span_det";
  /**
   * Preferences under PREF_PATH/PREF_SPAN_DET keep the span mode across sessions.
   */
  private Preferences prefs=Preferences.instance();
  private boolean spanDetailsSelected = false;
  private JCheckBoxMenuItem spanDetailsCB = new JCheckBoxMenuItem(SPAN_DET);
  private JPanel spanDetPanel = new JPanel();
  
  /**
   *  @param rowDataSource IRowDataSource to get table data
   *  @param colRenderers column renderers
   *  @param rowObjClass The class of objects managed by the implementor
   *                     (that is, an instance of this class is used to extract a key Object from
   *                     each element contained in the list returned by
   *                     IRowDataSource.getRowData()
   */
  public CircuitsTableModel(RowDataSource rowDataSource, ColumnRenderer[] colRenderers,
                            Class rowObjClass)
  {
    super(rowDataSource, colRenderers, rowObjClass);
    setSpanDetails();
  }

  public CircuitsTableModel(RowDataSource rowDataSource,
                            ColumnRenderer[] colRenderers,
                            Class rowObjClass,
                            int[] initialColOrder, boolean[] initialColVisibility)
  {
    super(rowDataSource, colRenderers, rowObjClass, initialColOrder, initialColVisibility);
    setSpanDetails();
  }
  
  /**
   * Registers the detailed column's minimum width, which setNewSpanColumn looks up. If the saved
   * mode is on, the renderers are switched to it here; the column itself is not swapped at this
   * point.
   */
  private void setSpanDetails(){
    spanDetailsSelected = prefs.getBoolean(PREF_PATH, PREF_SPAN_DET, false);
    minColumsWidthsMap.put(DET_SPAN_TITLE, new Integer(DET_SPAN_WIDTH));
    
    if (spanDetailsSelected) {
      setSpanDetails(spanDetailsSelected);
      fireTableDataChanged();
    }  
  }    
  
  protected void showPopup(MouseEvent event) 
  {    
    // Model column under the mouse, used below to decide whether the span check box belongs in the
    // popup.
    int cIndex = (colModel.getColumnIndexAtX(event.getX()));
    int index = popup.getComponentIndex(spanDetailsCB);
    // The check box stays in the popup only while it is opened over a span column, and is removed
    // when the popup opens over any other column.
    if(index != -1){  
      if(table.getColumnName(cIndex) != SPAN_TITLE && table.getColumnName(cIndex) != DET_SPAN_TITLE)
        popup.remove(index);
      
    } else if(table.getColumnName(cIndex) == SPAN_TITLE || table.getColumnName(cIndex) == DET_SPAN_TITLE){  
      popup.insert(spanDetailsCB, 0);
      prefs.getBoolean(PREF_PATH, PREF_SPAN_DET, true);
      // The check box is ticked when the detailed "Spans" column is the one shown.
      if(table.getColumnName(cIndex) == DET_SPAN_TITLE)
        spanDetailsCB.setSelected(true);
      else  
        spanDetailsCB.setSelected(false);
      // register only once, however often the item is re-inserted
      spanDetailsCB.removeItemListener(this);
      spanDetailsCB.addItemListener(this);
    }  
		super.showPopup(event);
	}  
  
  public void itemStateChanged(ItemEvent e)  
  {  
    if(e.getItemSelectable() == spanDetailsCB)
    {  
      // Unticking swaps the detailed column for the count column; ticking does the reverse.
      if(e.getStateChange() == ItemEvent.DESELECTED)
      {  
        setNewSpanColumn(DET_SPAN_TITLE, SPAN_TITLE, SPAN_WIDTH);
        setSpanDetails(false);
        prefs.setBoolean(PREF_PATH, PREF_SPAN_DET, false);
        spanDetailsSelected= false;
      }  
      else  
      {  
        setNewSpanColumn(SPAN_TITLE, DET_SPAN_TITLE, DET_SPAN_WIDTH);
        setSpanDetails(true);
        prefs.setBoolean(PREF_PATH, PREF_SPAN_DET,true);
        spanDetailsSelected = true;
      }
      fireTableDataChanged();
    }  
  }     
    
  /**
   * Builds a new column with the same model index, renderer and editor, plus a new title, width
   * and header renderer. It removes the old column, which the new one appends at the end, then
   * moves it back to the old position. Example: replacing visible column 2 of 6 appends the new
   * one at 5, then moves it to 2.
   */
  private void setNewSpanColumn(String oldTitle, String newTitle, int width){
    int index = colModel.getColumnIndex(oldTitle);
    TableColumn tColumn = colModel.getColumn(index);
    TableColumn newColumn = new TableColumn(tColumn.getModelIndex(), width, tColumn.getCellRenderer(), tColumn.getCellEditor());
    newColumn.setHeaderValue(newTitle);
    TableHdrRenderer thr = new TableHdrRenderer();
    thr.setHorizontalTextPosition(SwingConstants.LEFT);
    thr.setBorder((Border) UIManager.get("TableHeader.cellBorder"));
    thr.setHorizontalAlignment(SwingConstants.CENTER);
    thr.setOpaque(true);
    thr.setBackground((Color) UIManager.get("TableHeader.background"));
    newColumn.setHeaderRenderer(thr);
    // The minimum width is looked up by the new title in minColumsWidthsMap.
    int min =((Integer)minColumsWidthsMap.get(newTitle)).intValue();
    newColumn.setMinWidth(min);
    
    colModel.removeColumn(tColumn);
    colModel.addColumn(newColumn);
    int newIndex = colModel.getColumnIndex(newTitle);
    colModel.moveColumn(newIndex, index);
  }
    
  public boolean spanDetailsOn() 
  { 
    return spanDetailsSelected;
  }    
  
  public void setSpanDetails(boolean on) 
  { 
    // Every renderer is cast to CircuitColumnRenderer, so each column must use one.
    for(int i=0; i< colRenderers.length; i++) 
    {  
      ((CircuitColumnRenderer)colRenderers[i]).setSpanDetailsOn(on);
    }    
  }
}
