/*
 * Models a DWDM port entity and answers most questions through its line model, which is the
 * interface model cast to AbstractDwdmLineModel. Y-cable answers come from that line's element
 * model, and overhead-channel checks go through the chassis OhConnectionModels. maybeSetAdminState
 * gates admin-state changes. It blocks a change on an incompatible payload, on a timing source, on
 * an overhead channel or in a blocking protection group, and it skips SONET DCC terminations
 * before handing the change to the superclass. Other methods map the card's equipment type and
 * operating mode to timing support and a port group mode.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Equipment.Entity;
import sellatix.cms.idl.Equipment.eClass;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.util.SDebug;

import java.util.Iterator;

public class DwdmPortModel extends MfgPortModel implements IDwdmPortModel {

	public DwdmPortModel(
		NodeModelDelegate nmd,
		Entity eInfo,
		int index,
		eEqType eqType,
		eClass invClass,
		int entityType) {

		super(nmd, eInfo, index, eqType, invClass, entityType,
				nmd.getChildDebug(DwdmPortModel.class));

		this.index = index;
	}

	public void init() {
		super.init();
	}

	public boolean isOptical() {
		return true;
	}

	public boolean hasOpticalProtection() {
		return false;
	}

	/**
	 * A lookup failure prints the stack trace and reports false, the same as a port with no
	 * Y-cable.
	 */
	public boolean hasYCableProtection() {
		boolean ret = false;
		try {
			ret = getDwdmLineModel().getElementModel() instanceof YCableModel;
		} catch (AbstractCmsNoSuchElementException e) {
			SDebug.printStackTrace(e);
		}
		return ret;
	}

	/**
	 * Returns -1 both when the element is not a Y-cable and when the lookup fails.
	 */
	public int getYCableWorkingEntityIndex() {

		try {
			IElementModel em = getDwdmLineModel().getElementModel();
			if (!(em instanceof YCableModel))
				return -1;
			return ((YCableModel) em).getMainEntityIndex();
		} catch (AbstractCmsNoSuchElementException e) {
			SDebug.printStackTrace(e);
		}

		return -1;
	}

    /**
     * @return
     *     medium type: 0 for fibre channel framing, otherwise 1.
     */
    public int getMediumType() {
        // Defaults to 1, so a missing or wrong interface reports 1; for example, framing type 1
        // gives 0, while framing type 2 gives 1.
        int mediumType = 1;
        try {
            int framingType = getDwdmLineModel().getFramingType();
            if (framingType == 1) {
                mediumType = 0;
            }
        } catch (NoSuchInterface e) {
            SDebug.printStackTrace(e);
        } catch(WrongInterfaceType e) {
            SDebug.printStackTrace(e);
        }
    
        return mediumType;
    }

	public int getYCableProtectEntityIndex() {

		try {
			IElementModel em = getDwdmLineModel().getElementModel();
			if (!(em instanceof YCableModel))
				return -1;
			return ((YCableModel) em).getProtectEntityIndex();
		} catch (AbstractCmsNoSuchElementException e) {
			SDebug.printStackTrace(e);
		}

		return -1;
	}

	public IElementModel getElementModel() throws AbstractCmsNoSuchElementException {
		return getDwdmLineModel().getElementModel();
	}

	/**
	 * Returns true if this port is a client port. 
	 */
	public boolean isClientPort() {
		return eEqType._DWDM_CLIENT_PORT == getEqType();
	}

	/**
	 * Returns the opposite of isClientPort.
	 */
	public boolean isSpecial() {
		return !isClientPort();
	}
	
	public AbstractDwdmLineModel getDwdmLineModel() {
		return (AbstractDwdmLineModel)getInterfaceModel();
	}
	
	/**
	 * Reports an SDCC or LDCC channel in use, unless isGccTermination claims the same channels.
	 * For example, a trunk port with OTN status on and SDCC in use counts as GCC here, not SONET
	 * DCC.
	 */
	public boolean isSonetDccTermination() {
		OhConnectionModelsDelegate ohConnectionModels =
			getChassis().getOhConnectionModels();
		OhTerms ohTerms = ohConnectionModels.getOhTerms();
		
		boolean ret = ohTerms.isChannelInUse(entityIndex, OhChannelType.SDCC_OBJ) || 
				ohTerms.isChannelInUse(entityIndex, OhChannelType.LDCC_OBJ);
		
		if (isGccTermination()){
			ret = false;
		}
		
		return ret;
	}
	
	public boolean isGccTermination() {
		boolean ret = false;
		// Only non-client ports are checked, and the cast requires their line model to be a
		// DwdmTrkLineModel, or a ClassCastException is thrown.
		if (!isClientPort()) {
			DwdmTrkLineModel trkLineModel = (DwdmTrkLineModel)getDwdmLineModel();
			OhConnectionModelsDelegate ohConnectionModels = getChassis().getOhConnectionModels();
			OhTerms ohTerms = ohConnectionModels.getOhTerms();
			try {
				if (trkLineModel.getOTNStatus()) {
					ret = ohTerms.isChannelInUse(entityIndex, OhChannelType.SDCC_OBJ) 
							|| ohTerms.isChannelInUse(entityIndex, OhChannelType.LDCC_OBJ);
				}
			} catch (NoSuchInterface e) {
				SDebug.printStackTrace(e);
			} catch (WrongInterfaceType e) {
				SDebug.printStackTrace(e);
			}
		}
		return ret;
	}

	public boolean isPortIS() {
		try {
			return (getDwdmLineModel().getAdminStateEnum() == eAdminState.ADMIN_IS);
		} catch (NoSuchInterface e) {
			SDebug.printStackTrace(e);
			return false;
		}
	}
	
	/**
	 * Failures are only printed, so callers cannot tell whether the state actually changed;
	 * setPortIS behaves the same way.
	 */
	public void setPortOOS() {
		try {
			getDwdmLineModel().setAdminState(eAdminState.ADMIN_OOS_DSBLD);
		
		} catch (NoSuchInterface e) {
			SDebug.printStackTrace(e);
		} catch (LoopbackActive e) {
			SDebug.printStackTrace(e);
		} catch (UnsupportedOperation e) {
			SDebug.printStackTrace(e);
		} catch (SyncProvError e) {
			SDebug.printStackTrace(e);
		} catch (InvalidState e){
			SDebug.printStackTrace(e);	
		}
	}
	
	public void setPortIS() {
		try {
			getDwdmLineModel().setAdminState(eAdminState.ADMIN_IS);
		
		} catch (NoSuchInterface e) {
			SDebug.printStackTrace(e);
		} catch (LoopbackActive e) {
			SDebug.printStackTrace(e);
		} catch (UnsupportedOperation e) {
			SDebug.printStackTrace(e);
		} catch (SyncProvError e) {
			SDebug.printStackTrace(e);
		} catch (InvalidState e){
			SDebug.printStackTrace(e);	
		}
	}
	
	private boolean isPayloadCompatible() {
		boolean payloadIsCompatibleWithTiming = true;
		
		AbstractDwdmLineModel dwdmLine = getDwdmLineModel();
		
		try {
			// Payload types 2, 3 and 4 mark the port incompatible, and so does any exception while
			// reading the type; every other type is compatible.
			switch (dwdmLine.getPayloadType()) {
				case 2:
				case 3:
				case 4:
					payloadIsCompatibleWithTiming = false;
					break;
				default:break;
			}
		} catch (Exception e) {
			db.severe("Failed retrieving payload type!");
			SDebug.printStackTrace(e);
			payloadIsCompatibleWithTiming = false;
		}
		
		return payloadIsCompatibleWithTiming;
	}
	
	/**
	 * @see PortModel.maybeSetAdminState
	 */
	public boolean maybeSetAdminState(
		int adminState,
		int baseServiceAdminState,
		int reason)
		throws
			NoSuchInterface,
			LoopbackActive,
			UnsupportedOperation,
			SyncProvError,
			InvalidState
	{
		db.fine("DwdmPortModel.maybeSetAdminState()");
		
		boolean ret = false;
		boolean proceed = true;
		
		int currentAdminState = getAdminState();
		
		// The gate applies only when the current state is not 1, the target is not 0 and the
		// target differs from the current state. Otherwise proceed stays true and the superclass
		// decides. Example: current 2, target 1, payload type 3 leaves proceed false, so the
		// superclass is not called and false is returned.
		if (currentAdminState != 1 &&
				adminState != 0 &&
				currentAdminState != adminState) {
		
			if (!isPayloadCompatible()) {
				// an incompatible payload only lets admin state 3 through
				switch (adminState) {
					case 3:
						break;
					default:
						proceed = false;
				}
			}
			
			if (proceed) {
				// A timing source, any overhead channel in use, or a blocking protection group
				// stops the change regardless of target.
				if (isTimingSource() || hasOhChannel() || inProhibitiveOpticalProtectionGroup()) {
					proceed = false;
				}
				else {
					// For target 1, when the base service state is not 1, ports that terminate
					// SONET DCC are left alone.
					if (proceed && adminState == 1 && baseServiceAdminState != 1) {
						if (isSonetDccTermination()) {
							db.fine("Skipping SonetDccTermination");
							proceed = false;
						}
					}
				}
			}
			else {
				adminState = -1;
				db.fine("Overwrite targetAdminState! due to failure or payload type is not SONET/SDH!");
			}
			
		}
		
		if (proceed) {
			ret = super.maybeSetAdminState(adminState, baseServiceAdminState, reason);
		}
		else {
			db.info("Skipping because TDM level services provided by port");
		}
		
		return ret;
	}
	
	private boolean inProhibitiveOpticalProtectionGroup() throws NoSuchInterface{
		boolean ret = false;
		
		// Only the non-working side of a Y-cable is checked, and it is blocked when the working
		// port carries an overhead channel or is a timing source. A failed entity lookup is logged
		// and leaves the result false.
		if(hasYCableProtection()){
			int workingIndex = getYCableWorkingEntityIndex();
			
			if(workingIndex != getIndex()){
				IEntityModel failedEntity = null;
				try{
					failedEntity = getNodeModelDelegate().getEntityTableModel().getEntityModelByIndex(workingIndex);
				}catch (AbstractCmsNoSuchEntityException e) {
					db.severe(e.toString());
				}
				if(failedEntity instanceof DwdmPortModel){
					DwdmPortModel portModel = (DwdmPortModel)failedEntity;
					ret = portModel.hasOhChannel()  || portModel.isTimingSource();
				}
			}
		}
		else if(hasOpticalProtection()){
			ret = true;
		}
		return ret;
	}
	
	public boolean hasOhChannel() {
		boolean ret = false;
		
		OhConnectionModelsDelegate ohConnectionModels =
			getChassis().getOhConnectionModels();
		
		// Walks every overhead channel type and stops at the first one in use on this port's
		// entity index.
		Iterator it = OhChannelType.getAllOhChannelTypes().iterator();
		
		while (it.hasNext()) {
			ret = ohConnectionModels.isChannelInUse(entityIndex, (OhChannelType)it.next());
			if (ret == true) {
				break;
			}
		}
		
		return ret;
	}
	
	public boolean isInLoopback() {
		boolean isLoopback = false;

		AbstractDwdmLineModel dwdmLineModel = getDwdmLineModel();

		try {
			// A null line model or any exception reads as no loopback.
			if (dwdmLineModel != null && dwdmLineModel.getLoopbackAsInt() != 0) {
				isLoopback = true;
			}
		} catch (Exception e) {
			db.println("Ignoring Exceptions and returning NO LOOPBACK");
		}

		return isLoopback;
	}

	public String toString() {
		return "Dwdm" + super.toString();
	}

	public String getActualEqType() {
		// Only client ports on modules with SFP ports report the manufacturing name; all others
		// get an empty string.
		if (((DwdmModuleModel) getModuleModel()).supportSfpPort()
			&& isClientPort()) {
			return getMfgData().name;
		}
		else {
			return ""; // unknown
		}
	}

	public boolean supportTiming() {
	    DwdmModuleModel moduleModel = (DwdmModuleModel)getModuleModel();
	    
	    boolean support = false;
	    
		// TXP_MR_10E times only on client ports, and MXP_MR_2_5G only on non-client ports. Any
		// other card needs module timing support, a SONET/SDH payload, and either a client port or
		// a terminated line.
		switch (getModuleModel().getEqType()) {
			case eEqType._TXP_MR_10E_LINE_CARD:
				support = isClientPort();
				break;
			case eEqType._MXP_MR_2_5G_LINE_CARD:
				if (isClientPort()) {
					support = false;
				}
				else {
					support = true;
				}
				break;
			default:
				// Calls the variant function to get the correct answer
				if (moduleModel.supportTiming()) {
					AbstractDwdmLineModel dwdmLineModel = getDwdmLineModel();
					support = dwdmLineModel.isSonetSdhPayload() && (isClientPort() || dwdmLineModel.isLineTerminated());
				}
				else {
					support = false;
				}
				break;
		}
		return support;
	}
	
	public boolean isDistExtensionEnabled() {
		try {
			// A wrong interface type returns false silently; a missing interface returns false
			// after a debug trace.
			FcmrLineModel fcmrLineModel = getDwdmLineModel().getFcmrLineModel();
			return fcmrLineModel.isDistExtensionEnabled();
		}
		catch (WrongInterfaceType ex) {
			// ignored
		}
		catch (NoSuchInterface e) {
			if (db.on()) {
				db.println("no such interface in isDistExtensionEnabled");
				SDebug.printStackTrace(e);
			}
		}
		return false;
	}

	/**
	 * Determine the port group mode from the card operating mode
	 * 
	 * @return 0 or 1 depending on the operating mode and whether the port is
	 * one of the first four, -1 for any other operating mode
	 */
	public int getPortGroupMode() {
		boolean portsLT5 = false;
		if (getPort() <= 4)
			portsLT5 = true;
		ModuleModel moduleModel = (ModuleModel)getModuleModel();
		// Example: in mode 14, port 3 gives 0 and port 6 gives 1; mode 15 reverses this, and modes
		// 13 and 16 ignore the port number.
		switch (moduleModel.getCardOperMode().value()) {
			case 13 :
				return 0;

			case 14 :
				if (portsLT5) {
					return 0;
				}
				return 1;

			case 15:
				if (portsLT5) {
					return 1;
				}
				return 0;

			case 16:
				return 1;

			default :
				return -1;
		}
	}
}
