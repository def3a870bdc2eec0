package sellatix.cms.model;

import sellatix.cms.idl.Common.sServiceState;
import sellatix.cms.idl.Dwdm.Client;
import sellatix.cms.idl.Dwdm.General;
import sellatix.cms.idl.Dwdm.sClientLineAttributes;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.If.sInterface;
import sellatix.cms.idl.If.xNoSuchInterface;
import sellatix.cms.idl.If.xWrongInterfaceType;
import sellatix.util.SDebug;

import org.omg.CORBA.UserException;

/**
 * DwdmCliLineModel represents DWDM client models
 * 
 */
public class DwdmCliLineModel extends AbstractDwdmLineModel {
	
	private class CurrentPayloadLabel extends NonCachedValue {
		public CurrentPayloadLabel(NodeModelDelegate nmd, String fieldName) {
			super(nmd, fieldName);
		}
		protected Object getValue() throws xWrongInterfaceType, xNoSuchInterface {
			// The label is fetched from the node on every call, never cached.
			return new Byte(getDwdmCliRef().getCurrentPayloadLabel(getIndex()));
		}
		public Object outer() {
			return DwdmCliLineModel.this;
		}
	}
	
	private CurrentPayloadLabel currentPayloadLabel;
	
	/**
	 * Creates new LineModel
	 */
	public DwdmCliLineModel(NodeModelDelegate nmd, int lineNum) {
		this(nmd, lineNum, null);
	}
	
	public DwdmCliLineModel(NodeModelDelegate nmd, int lineNum, sInterface sIf){
		super(nmd, lineNum, sIf);
		// The index is the line number given to the constructor.
		this.index = lineNum;
		currentPayloadLabel = new CurrentPayloadLabel(nmd, "currentPayloadLabel");
	}
	
	/**
     * Call Dwdm.Client getCurrentPayloadLabel operation
     * @return current payload label of line 
     **/
	public byte getCurrentPayloadLabel() throws NoSuchInterface, WrongInterfaceType {
		try{
			return ((Byte)currentPayloadLabel.get()).byteValue();
		}catch(xNoSuchInterface e){
			throw new NoSuchInterface(e);
		}catch(xWrongInterfaceType e){
			throw new WrongInterfaceType(e);
		}catch(UserException e){
			throw doUnknown("getCurrentPayloadLabel",e);
		}
	}

	/**
	 * Sets the attributes of the DwdmCliLineModel
	 */
	public void setAttributes(sClientLineAttributes attrs, long signalMode){
		super.setAttributes(attrs.general, signalMode);
	}
	

	/**
	 * Returns the Dwdm interface for this model
	 */
	protected General getDwdmRef(){
		return getDwdmCliRef();
	}
	
	/**
	 * Returns the Dwdm.Client interface for this model
	 */
	private Client getDwdmCliRef(){
		return getNodeModelDelegate().getIorRepository().getDwdmCliRef();
	}
	
	/**
	 * Does the line support Optics Monitoring.
	 * @return true if it support optics monitoring, false otherwise
	 */
	public boolean supportOpticsMon(){
		boolean supportOpticsMon = true;
		try{
			// At data rate 12 the module decides support; any failure in the check leaves the
			// default of true.
			if(getDataRate() == 12){
				DwdmModuleModel moduleModel = (DwdmModuleModel)getModuleModel();
				supportOpticsMon = moduleModel.isMxpMr25G();
			}
		}catch(Exception e){
			SDebug.printStackTrace(e);
		}
		return supportOpticsMon;		
	}
	


	protected boolean isTrunk(){
		return false;
	}

	/**
	 * Determines whether Client is Ether (NXP card) and does not support ALS
	 * @return false for any Ether slot of NXP card else true; super if the check fails
	 */
	public boolean isAlsSettable(){
		try{
			// Only data rates 9 and 17 on an NXP card (equipment type 181) make ALS unsettable; if
			// the check throws, the inherited answer is used.
			return (getDataRate() != 9 && getDataRate() != 17) || !isNxpCard();
		}catch(Exception e){
			SDebug.printStackTrace(e);
			return super.isAlsSettable();
		}
	}
	
	public sServiceState getServiceState() throws NoSuchInterface{
		// The state comes from the payload model one layer up; with no payload, NoSuchInterface is
		// thrown.
		InterfaceModel payload = getPayloadModel();
		if(payload != null)
			return payload.getServiceState();
			
		throw new NoSuchInterface("No higher InterfaceModel found for DwdCliLineModel");
	}
	/**
	 * Determines Whether Card is NXP
	 */
	private boolean isNxpCard()throws AbstractCmsNoSuchEntityException{

		return getModuleModel().getEqType() == eEqType._TXP_MR_10E_LINE_CARD;
	}

}
