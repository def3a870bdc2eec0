/*
 * ALS pane for DWDM lines that installs its own table model and a table whose ALS mode editor is
 * chosen row by row. Rows whose line supports automatic ALS get a combo box of the AlsMode
 * attribute values. All other rows get a combo box of the NoAutoAlsMode values.
 */
package sellatix.cms.ui.dwdm;

import sellatix.cms.model.AbstractDwdmLineModel;
import sellatix.cms.model.InterfaceModel;
import sellatix.cms.ui.AlsPane;
import sellatix.cms.ui.AlsTableModel;
import sellatix.cms.ui.TabbedView;
import sellatix.util.gui.UTable;

import javax.swing.DefaultCellEditor;
import javax.swing.table.TableCellEditor;

public class NxpAlsPane extends AlsPane
{
  public NxpAlsPane(String name, TabbedView parent, InterfaceModel[] model)
  {
    super(name, parent, model);
  }

  protected void createTableModel(InterfaceModel[] lineModel)
  {
    dataModel = new NxpAlsTableModel(eqpmtModel, lineModel);
    // The pane listens to its own model so edits reach it.
    dataModel.addTableModelListener(this);
    table = new UTableExt(dataModel);
  }

  private class UTableExt extends UTable
  {

    private DefaultCellEditor m_tdmAlsEditor;
    private DefaultCellEditor m_nonTdmAlsEditor;

    public UTableExt( AlsTableModel model )
    {
      super(model);
      // Both editors are built once and reused for every row; getCellEditor only chooses between
      // them.
      m_tdmAlsEditor = new DefaultCellEditor(NxpAlsPane.this.getComboBoxFor(NxpAlsPane.this.getAttributeArray("AlsMode")));
      m_nonTdmAlsEditor=new DefaultCellEditor(NxpAlsPane.this.getComboBoxFor(NxpAlsPane.this.getAttributeArray("NoAutoAlsMode")));

    }

    public TableCellEditor getCellEditor(int row, int column)
    {
      // Converted to the model index so the check still finds the ALS column after the user
      // reorders columns.
      int modelColumn = convertColumnIndexToModel(column);

      // ALS mode column
      if (modelColumn == 1)
        return (lineModels[row] != null &&
               ((AbstractDwdmLineModel)lineModels[row]).supportsAutoALS())
                  ? m_tdmAlsEditor
                  : m_nonTdmAlsEditor;

      // Every other column keeps the default editor.
      return super.getCellEditor(row, column);
    }
  } // end class UTableExt

}
