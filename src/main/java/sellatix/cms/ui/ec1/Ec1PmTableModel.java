/*
 * Supplies the PM layers that PmTableModel asks for: an EC1 line layer for a TdmLineModel, a SONET
 * high-order path layer for a TdmHoModel, and null for a TdmLoModel.
 */
package sellatix.cms.ui.ec1;

import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.TdmHoModel;
import sellatix.cms.model.TdmLineModel;
import sellatix.cms.model.TdmLoModel;
import sellatix.cms.ui.PmTableModel;
import sellatix.cms.ui.pm.PmLayer;
import sellatix.cms.ui.pm.PmLayerEc1Line;
import sellatix.cms.ui.pm.PmLayerSonetHoPath;

/**
 * 
 * @see PmTableModel
 * assume Ec1Line and create Ec1layer
 */
public class Ec1PmTableModel extends PmTableModel 
{
    //=========================================================================
    // Constructor block
    //=========================================================================
    public Ec1PmTableModel(TdmLineModel[] lineModels,
            NodeModelDelegate nodeModel){
        super(lineModels, nodeModel);
    }
    //=========================================================================
    // Method block
    //=========================================================================    
    //<editor-fold defaultstate="collapsed" desc=" Protected Methods ">
    protected PmLayer createPmLayerSonetLine(TdmLineModel lineModel){
        // Passes the inherited numRegisters count through to the layer.
        return  new PmLayerEc1Line(this,lineModel, numRegisters);
    }
    protected PmLayer createPmLayerTdmHo(TdmHoModel hoModel){
        // The true flag is passed unchanged to PmLayerSonetHoPath.
        return new PmLayerSonetHoPath(this, hoModel, numRegisters, true);
    }
    protected PmLayer createPmLayerTdmLo(TdmLoModel loModel){
        return null;
    }
    //</editor-fold>
}
