package sellatix.cms.model;

import sellatix.cms.idl.Dwdm.sPassThruAttributes;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.If.sInterface;
import sellatix.util.SDebug;

/**
 * Class DwdmPayloadLineModel for Model interface to pass thru lines
 */
public class DwdmPayloadLineModel
    extends InterfaceModel
    implements ISupportsRMON, ISupportsOpticsProvExtModel {
    private static final SDebug db = new SDebug("DwdmPayloadLineModel");
    
    private RmonModel rmonModel;
    private OpticsProvExtModel opticsProvExtModel;
    
	/**
	 * Create a new Dwdm Pay Load Model.  
	 * @param nmd is the input node
	 * @param index is entity index
	 */
	public DwdmPayloadLineModel(NodeModelDelegate nmd, int index) {
        
		this (nmd, index, null);
	}
	
	/**
	 * Create a new Dwdm Pay Load Model.  
	 * @param nmd is the input node
	 * @param index is entity index
	 * @param sIf is the current attributes of the interface
	 */
	public DwdmPayloadLineModel(NodeModelDelegate nmd,
								int index,
								sInterface sIf) {	
		// The OpticsProvExtModel is always created, while the RMON model exists only for some
		// enclosing card types.
		super(nmd, index, sIf, db);
		opticsProvExtModel = new OpticsProvExtModel(this);
        
        // If the module entity cannot be found, construction still succeeds and rmonModel stays
        // null, so callers of getRmonModel must handle null.
        try {
			switch (getModuleModel().getEqType()) {
                case eEqType._MXP_MR_2_5G_LINE_CARD:
                case eEqType._MXPP_MR_2_5G_LINE_CARD:
                case eEqType._MXP_MR_10DME_LINE_CARD:
					rmonModel = new RmonModel(nmd, this, false);
					break;	
			}
		} 
		catch(AbstractCmsNoSuchEntityException ex) {
			//do nothing
		} 
	}
    
	/**
	 * Set the individual attributes of a DWDM interface.
	 * @param sPTAttr is the object containing the DWDM attributes
	 * @param timestamp is the time the attribute set was received
     */
	public void setAttributes(sPassThruAttributes sPTAttr, long timestamp) {
		// Only the base interface part of the pass-thru attributes is stored here.
		super.setAttributes(sPTAttr.base, timestamp);
	}

	public IRmonModel getRmonModel() {
		return rmonModel;
	}
    
	public IOpticsProvExtModel getOpticsProvExtModel() {
		return opticsProvExtModel;
	}
	
	/**
	 * rmonModel may be null when the card type did not get one, hence the checks here and in
	 * destroy.
	 */
	public void dispose() {
		if (rmonModel != null) {
			rmonModel.dispose();	
		}

		opticsProvExtModel.dispose();
		
		super.dispose();
		return;
	}
    
	public void destroy() {
		if (rmonModel != null) {
			rmonModel.destroy();	
		}
		
		opticsProvExtModel.destroy();
		
		super.destroy();
		return;
    }
}
