/*
 * Models a DS3 mux module card on top of the DS1/DS2/DS3 module behaviour, adding sliced views of
 * its line models and backplane-rate handling. The line getters cut the inherited line model array
 * down to fixed positions, except on the DS3XM line card type, where the full array is returned.
 * The backplane rate sits in a cached value that reads and writes through the module's remote
 * reference. Reads and writes act only on the DS3XM12 card type. Failed writes are turned into
 * errors that name the slot, crossconnect or protection setup blocking the change. updateLocal
 * refreshes that cache and dispose releases it.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Equipment.Entity;
import sellatix.cms.idl.Equipment.eBackPlaneRate;
import sellatix.cms.idl.Equipment.eClass;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.Equipment.eProtectionType;
import sellatix.cms.idl.Equipment.xNotSupportedOnEquipment;
import sellatix.cms.idl.OnsError.xProvisionError;
import sellatix.util.SDebug;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.omg.CORBA.NO_IMPLEMENT;
import org.omg.CORBA.UserException;

/**
 * DS3xmModuleModel represents DS3 mux modules
 * 
 */
public class Ds3xmModuleModel extends Ds123ModuleModel {
	
	/**
	 * Cached wrapper over the remote backplane rate, created with the module and released in
	 * dispose.
	 */
	private BackplaneRate backplaneRate;
	
	public Ds3xmModuleModel(NodeModelDelegate nmd, Entity entity, int id, eEqType eqType, eClass eqClass, int numSlots) {
		super(nmd, entity, id, eqType, eqClass, numSlots);
		backplaneRate = new BackplaneRate(node, "Ds3xmModuleModel.backplaneRate");
	}

	/**
	 * Cache entry whose reads and writes go to the module's remote reference; outer ties the entry
	 * back to the owning model.
	 */
	private class BackplaneRate extends CachedValue {
		public BackplaneRate(NodeModelDelegate nmd, String fieldName) {
			super(nmd, fieldName);
		}
		protected Object getValue() throws UserException {
			return getIModuleRef().getBackPlaneRate();
		}
		protected void setValue(Object val) throws UserException {
			// Callers must pass an eBackPlaneRate, otherwise the cast throws ClassCastException.
			eBackPlaneRate bpr = (eBackPlaneRate)val;
			getIModuleRef().setBackPlaneRate(bpr);
		}
		public Object outer() {
			return Ds3xmModuleModel.this;
		}
	}
	
	/**
	 * Return only DS3 LineModels
	 */
	public Ds123LineModel[] getFilteredDs3Lines(){
		Ds123LineModel[] ds3xLines = (Ds123LineModel[])getLineModels();
		if(getEqType() == eEqType._DS3XM_LINE_CARD) return ds3xLines;
		
		// Keeps every line before index 12, then only odd indices. With 36 lines that gives 12
		// plus the 12 odd indices from 13 to 35, so 24 entries; any other length gets an 18-slot
		// array.
		Ds123LineModel[] ds3Models = new Ds123LineModel[ds3xLines.length == 36 ? 24 : 18 ];
		int count  = 0;
		for(int i = 0; i < ds3xLines.length; i++){
			if(i < 12 ||(  i > 11 && i%2 == 1))
				ds3Models[count++] = ds3xLines[i];
		}
		return ds3Models;
	}
	
	/**
	 * Return only DS3 Physical port LineModels
	 */
	public Ds123LineModel[] getPortedDs3Lines(){
		Ds123LineModel[] ds3xLines = (Ds123LineModel[])getLineModels();
		if(getEqType() == eEqType._DS3XM_LINE_CARD) return ds3xLines;
		
		// Copies only the first 12 line models, so the inherited array must hold at least 12
		// entries.
		Ds123LineModel[] ds3Models = new Ds123LineModel[12];
		for(int i = 0; i < ds3Models.length; i++)
			ds3Models[i] = ds3xLines[i];
		return ds3Models;
	}

	/*
	 * Return DS1 LineModels in ModuleModel's array of ports
	 */
	public Ds123LineModel[] getDs1Lines(){
		// Collects the models one layer above the lines, then keeps only the Ds123LineModel ones;
		// an empty result gives a zero-length array.
		Collection<InterfaceModel> modelList = InterfaceModel.getHigherLayerModels(getLineModels(), 1);
		List<Ds123LineModel> ds1Models = new ArrayList<Ds123LineModel>();
		for(InterfaceModel im : modelList){
			if(im instanceof Ds123LineModel)
				ds1Models.add((Ds123LineModel)im);
		}
		return ds1Models.toArray(new Ds123LineModel[ds1Models.size()]);
	}
	
	/**
	* Returns the backplane rate of the module, or the default rate if it cannot be read
	*/ 
	public eBackPlaneRate getBackplaneRate(){
		// Stays the default for every card type other than DS3XM12, and also when the read fails.
		eBackPlaneRate bpRate = eBackPlaneRate.BACKPLANE_RATE_DEFAULT;
		if(getEqType() == eEqType._DS3XM12_LINE_CARD){
			try{
				bpRate = (eBackPlaneRate)backplaneRate.get();
				if(db.on()) db.println("getBackplaneRate(): " + bpRate);	
			}catch (NO_IMPLEMENT noi) {
				if(db.on()) db.println("NE doesn't support getBackplaneRate operation");
			}
			catch (UserException e) {
				SDebug.printStackTrace(e);
			}
		}
		return bpRate;
	}
	
	/**
	* Sets the backplane rate of the module
	*/ 
	public void setBackplaneRate(eBackPlaneRate bpRate) throws ProvisionError, UnsupportedOperation{
		// On any other card type the call does nothing and raises no error.
		if(getEqType() == eEqType._DS3XM12_LINE_CARD){
			try{
				backplaneRate.set(bpRate);	
			}
			catch(xProvisionError e){
				ProtectionGroupModel pgm = getProtectionGroupModel();
				getSlot();
				SlotModel slotParent = (SlotModel)getParent();
				
				AbstractSlotPolicy slotPolicy = getNodeModelDelegate().getSlotPolicy();
				boolean dualCards = slotPolicy.hasEqType(slotParent, eEqType.XCVT_CARD) || slotPolicy.hasEqType(slotParent, eEqType.XC_CARD);
				if(pgm == null){ // protection is not enabled
					// Unprotected card beside an XCVT or XC card in slots 1 to 4 or 14 to 17, for
					// example slot 15, is limited to STS12C.
					if(dualCards && ((getSlotNum() >= 1 && getSlotNum() <= 4) || (getSlotNum() >= 14 && getSlotNum() <= 17)))
						throw doUnknown("Backplane rate can only be STS12C for \n"
							  + "this card/slot/crossconnect combination \n" ,e);
					
					throw doUnknown("Unknown error, backplane rates of STS12C \n"
						  + "and STS48C are valid for this configuration.",e);
				}

				if(isProtectModule()){
					if(dualCards)
						throw doUnknown("Backplane rate for the protect card can only be STS12C \n"
							  + "because the cross connect card is an XC or XCVT \n",e);
						
					throw doUnknown("Unknown error, backplane rates of STS12C \n"
						  + "and STS48C are valid for this configuration.",e);
				}
				
				// Working card of a protected pair: reads the partner's rate through
				// getBackplaneRate, which falls back to the default if the read fails.
				Ds3xmModuleModel protectModel = (Ds3xmModuleModel)getProtectionGroupModel().getProtectedModuleModel();
				if(protectModel.getBackplaneRate() == eBackPlaneRate.STS12){
					throw doUnknown("Working card cannot be upgraded because \n"
						+ "the protect card backplane rate is STS12C",e);
				}

				throw doUnknown("Unknown error, backplane rates of STS12C \n"
					  + "and STS48C are valid for this configuration",e);
			}  
			catch (xNotSupportedOnEquipment nse) {
				throw doUnknown("setBackPlaneRate. \n"
							  + "Changing Backplane rate is not supported \n", nse);
			} 
			catch (UserException e) {
				// Other remote errors are printed and swallowed, so the caller sees no failure.
				SDebug.printStackTrace(e);				
			}
		}
	}
	
	/** this method determines whether the backplane
	 * rate of the specified slot can be upgraded to 48c if it is not already upgraded
	 **/
	public boolean supportsHighSpeedBackplaneRate(){
		// Ternary binds loosest, so the flag is false only when no XC192 card is present and an
		// XCVT or XC card is. Example: XC only gives false, and the slot number then decides
		// through isHighSpeedSlot; XC192 plus XC gives true.
		int slotNum = getSlot();
		SlotModel slotModel = (SlotModel)getParent();
		AbstractSlotPolicy slotPolicy = getNodeModelDelegate().getSlotPolicy();
		
 		// check: if is not a dual card the bp rate can always be upgraded
		boolean upgradableSlot = !slotPolicy.hasEqType(slotModel, eEqType.XC192_CARD) &&
		 										   (slotPolicy.hasEqType(slotModel, eEqType.XCVT_CARD) || 
												    slotPolicy.hasEqType(slotModel, eEqType.XC_CARD)) ? false : true;
		
		// if it is high speed slot, then backplane rate can be upgraded
		if(!upgradableSlot)
			upgradableSlot = slotPolicy.isHighSpeedSlot(slotNum);
		return upgradableSlot;
	}
	
	/**
	 * is module the protect module of a 1:N protection group
	 */
	public boolean isOneForNProtectModule(){
		// The protection group type is read only when this module is a protect module.
		return isProtectModule() && getProtectionGroupModel().getProtectType() == eProtectionType.ONE_FOR_N;
	}
					
	protected void updateLocal(){
		// Refreshes the cached backplane rate before marking the model changed, so observers
		// notified by super.updateLocal see the new value.
		backplaneRate.update();
		setChanged();
		super.updateLocal();
	}
	
	public void dispose(){
		backplaneRate.dispose();
		super.dispose();
	}
	
} // Ds3xmModuleModel
