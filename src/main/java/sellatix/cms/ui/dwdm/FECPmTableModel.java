/*
 * DWDM performance-monitoring table model whose trunk-line layers are PmLayerFEC objects built
 * with this model, the line model and numRegisters. Everything else comes from DwdmPmTableModel.
 */
package sellatix.cms.ui.dwdm;

import sellatix.cms.model.AbstractDwdmLineModel;
import sellatix.cms.model.DwdmTrkLineModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.ui.pm.PmLayer;
import sellatix.cms.ui.pm.PmLayerFEC;
import sellatix.util.SDebug;

public class FECPmTableModel extends DwdmPmTableModel {

  public FECPmTableModel(AbstractDwdmLineModel[] models,
                           NodeModelDelegate nodeModel) {
    super(models, nodeModel);
    if ( db.on() ) db.println("<init> ( " + models + " )");
  }

  protected PmLayer createPmLayerDwdmTrkLine(DwdmTrkLineModel aModel) {
    return new PmLayerFEC(this, aModel, numRegisters);
  }

  private static final SDebug db = new SDebug("FECPmTableModel");
}
