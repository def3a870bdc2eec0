package com.cisco.ctc454.ui.ds3xm12;

import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.ConfigError;
import sellatix.cms.model.Ds123LineModel;
import sellatix.cms.model.IPortModel;
import sellatix.cms.model.InternalCommError;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.UnsupportedOperation;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.ui.EntityCellRenderer;
import sellatix.cms.ui.PmTableModel;
import sellatix.cms.ui.pm.PmLayerDs3xm;

/**
 * Class that maintains logic to display Ds3 PMs for the Ds3xm12Card (ie the Ds3/Sonet PM parameters).
 *
 */
public class PmLayerDs3xm12 extends PmLayerDs3xm{
  protected Ds123LineModel model;
  protected EntityCellRenderer myPortRenderer;
    /**
     * Constructor.
     * @param ds3LineModel Model the data is coming from
     */
    public PmLayerDs3xm12(PmTableModel parent, Ds123LineModel ds3LineModel, int numRegisters) {
        super(parent,ds3LineModel,numRegisters);
        model        = ds3LineModel;
        // The renderer is used only to turn the port model into a port number string in
        // clearStats.
        myPortRenderer = new EntityCellRenderer(true);
    }

    public  void clearStats()
         throws NoSuchInterface, WrongInterfaceType, InternalCommError,
                ConfigError, UnsupportedOperation{
             /**
             *  A line without a port model has no stats to clear.
             */
						 IPortModel portModel = null ;
						 try {
						   portModel = model.getPortModel();
						 }catch ( AbstractCmsNoSuchEntityException e) {
							 // If there is no port entity, the method returns without clearing
							 // anything and without raising an error.
							 return ;
						 }
                         // This assumes the renderer returns a plain integer string. Any other
                         // text throws NumberFormatException.
                         int port = Integer.parseInt(myPortRenderer.getPortString(portModel,false));
                         // Ports 1 through 12 are cleared, and above 12 only even ports are
                         // cleared. This matches the line numbering in the line table, where rows
                         // past 11 become 14, 16 and so on. Odd ports above 12 are skipped.
                         if ((port > 12 && port % 2 ==0) || (port<13))
                         lineLayer.clearStats();
          }

}
