/*
 * ALS table model for DWDM lines that narrows cell editing and warns before applying. A cell is
 * editable only if the base model allows it, the row is a DWDM line, the line is not a protected
 * trunk port, and, for the ALS mode column, the line reports ALS as settable. Before the base
 * apply, dirty ALS mode changes on splitter-protected lines raise one warning; the apply still
 * goes ahead.
 */
package sellatix.cms.ui.dwdm;

import sellatix.cms.model.AbstractDwdmLineModel;
import sellatix.cms.model.InterfaceModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.ui.AlsTableModel;
import sellatix.util.EMC;
import sellatix.util.ErrorMsg;

public class NxpAlsTableModel extends AlsTableModel
{
  public NxpAlsTableModel(ModuleModel eqptModel, InterfaceModel[] lineModel)
  {
    super(eqptModel, lineModel);
  }

  public boolean isCellEditable(int row, int column)
  {
    // Rows that are not DWDM lines are never editable.
    if(model != null && numLines > 0 && model[row] instanceof AbstractDwdmLineModel )
    {
      AbstractDwdmLineModel dwdmLineModel = (AbstractDwdmLineModel)model[row];
      boolean retVal = super.isCellEditable(row, column);
      // if not protected trunk && als is even settable
      return retVal &&
             !DwdmTableModel.isProtectedTrunkPort(dwdmLineModel) &&
              isAlsSettable(row, column);
    }
    else
      return false;
  }

  private boolean isAlsSettable(int row, int column)
  {
    // ALS mode column
    if( column==1 )
      return (model[row] != null) ? model[row].isAlsSettable() : true;

    return true;
  }

  private boolean verifyALS()
  {
    boolean enable = false;
    // Collects across all rows first so at most one warning is shown, however many lines qualify.
    for (int row = 0; row < numLines; row++)
    {
      // ALS mode changed to something other than off on a splitter-protected line
      if(isDirty[row][1] &&
         getAlsMode(row).getIntValue() != 0 &&
        (model[row] instanceof AbstractDwdmLineModel) &&
        ((AbstractDwdmLineModel)model[row]).isSplitterProtectedLine()){
        enable = true;
      }
    }

    if(enable){

      ErrorMsg.displayWarning(getFrame(), EMC.WID_ALS_WONT_ENGAGE);
    }
    return true;
  }

  public void applyToModel()
    throws Exception
  {
    // The warning does not block the apply; its result is ignored.
    verifyALS();
      super.applyToModel();
  }
}
