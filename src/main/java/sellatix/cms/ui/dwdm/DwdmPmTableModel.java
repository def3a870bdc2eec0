/*
 * A PM table model for DWDM lines that replaces the mux handling of PmTableModel. The mux index is
 * passed through unchanged, and the medium string is always empty. createMuxIndex prefers the
 * line's own port number and uses the superclass result only when no port can be found.
 */
package sellatix.cms.ui.dwdm;

import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.AbstractDwdmLineModel;
import sellatix.cms.model.InterfaceModel;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.ui.MuxIndex;
import sellatix.cms.ui.PmTableModel;
import sellatix.util.SDebug;

/** 
 *  A table model for Dwdm performance monitoring.
 *  This overrides parts of PmTableModel that aren't need here, in particular all the "mux" related stuff.
 **/
public class DwdmPmTableModel extends PmTableModel {
    
    public DwdmPmTableModel(AbstractDwdmLineModel[] lineModels, NodeModelDelegate node) {
        super(lineModels, node);
        if (db.on()) db.println("<init> ( " + lineModels + " )");
    }

    /**
     * This is an identity mapping, so mux 3 returns 3.
     */
    protected int getMuxIndex(int mux) {
        return mux;
    }
    
    protected String getMediumStr(InterfaceModel model) {
        return "";
    }
    
    /**
     * For an AbstractDwdmLineModel the index uses its port number, and columnNo is unused in that
     * case. The superclass version with columnNo is used for null, for other types, or when the
     * port lookup throws AbstractCmsNoSuchEntityException.
     */
    protected MuxIndex createMuxIndex(Object interFaceModel, int columnNo) {
        Integer port = null;
        if (interFaceModel != null && interFaceModel instanceof AbstractDwdmLineModel) {
            try {
                int portNum = ((AbstractDwdmLineModel)interFaceModel).getPortModel().getPort();
                if (db.on()) db.println("CreatMuxIndex: Using value = " + portNum);
                return new MuxIndex((InterfaceModel)interFaceModel, portNum);
            } catch (AbstractCmsNoSuchEntityException e) {
                if (db.on()) db.println("Couldn't get PortNum for muxindex");
            }
        }
        return super.createMuxIndex(interFaceModel, columnNo);
    }

    private static final SDebug db = new SDebug("DwdmPmTableModel");
}
