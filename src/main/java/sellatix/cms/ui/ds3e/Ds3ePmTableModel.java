/*
 * Builds the DS3 performance table on Ds123PmTableModel, changing only the layer created for a DS3
 * line.
 */
package sellatix.cms.ui.ds3e;

import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.InterfaceModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.ui.ds123.Ds123PmTableModel;
import sellatix.cms.ui.pm.PmLayer;
import sellatix.cms.ui.pm.PmLayerDs3xm;

public class Ds3ePmTableModel extends Ds123PmTableModel 
{

  public Ds3ePmTableModel(InterfaceModel[] models, NodeModelDelegate nodeModel)
  {
    super(models, nodeModel);
  }
  
  /**
   * Create a PmLayerDs3xm object.
   */
  protected PmLayer createPmLayerDs3Line(Ds123LineModel model)
  {
    // The layer receives this table model, the line and the inherited numRegisters count.
    return new PmLayerDs3xm(this, model, numRegisters);
  }
    
}
