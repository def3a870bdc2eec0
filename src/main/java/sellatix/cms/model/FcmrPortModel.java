/*
 * Represents a port on the FC-MR card, reading loopback from its FcmrLineModel and offering split
 * routing only when the owning card is in distance-extension mode. maybeSetAdminState sends admin
 * changes straight to the interface under provisioning mode 2 and leaves every other mode to
 * MfgPortModel.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Equipment.Entity;
import sellatix.cms.idl.Equipment.eClass;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.util.SDebug;

/**
* Description: This class represents a port on a FCMR card.
*/
public class FcmrPortModel extends MfgPortModel 
{
	
	public FcmrPortModel(NodeModelDelegate nodeModelDelegate, Entity entity, int slot,
			eEqType type, eClass eqClass, int defaultEquipped)
	{
		super(nodeModelDelegate, entity, slot, type, eqClass, defaultEquipped, db);
	}

	public void init()
	{		
		super.init();		
	}
	
	public String toString()
	{
		return "Fcmr" + super.toString();
	}
	
	public FcmrLineModel getFcmrLineModel()
	{
		return ((FcmrLineModel) getInterfaceModel());
	}	
	
	public String getEqTypeName()
	{
		return "FC-MR";
	}
	
	public String getEqLabel()
	{
		return getEqTypeName();
	}
	
	/**
	 * Returns false both when the port has no line model and when reading loopback throws, so a
	 * failed read looks the same as no loopback.
	 */
	public boolean isInLoopback()
	{
		FcmrLineModel line= getFcmrLineModel();
		if(line !=null)
		{
			try
			{
				// 0 means no loopback
				return (line.getLoopbackAsInt() != 0);
			}
			catch (Exception e) 
			{
				if(db.on()) db.println("Caught exception when checking for loopback");
				return false;
			}
		}
		return false;
	}
	
    public boolean supportsMonitorCircuits()
    {
        return false;
    }
    
    public boolean supportsSplitRouting()
    {
      // The module must be an FcmrModuleModel, otherwise the cast fails.
      FcmrModuleModel fcmrModuleModel = (FcmrModuleModel)getModuleModel();
      return (fcmrModuleModel.isDistExtMode());
   }
	
	public boolean maybeSetAdminState(int newAdminState, int provisioningMode, int maxCircuitsToDeploy) 
		throws NoSuchInterface, LoopbackActive, UnsupportedOperation, SyncProvError, InvalidState
	{
        db.info("FcmrPortModel" + this + ".maybeSetAdminState(): targetState:" + newAdminState + ", policy:" + provisioningMode + ", circuitSize:" + maxCircuitsToDeploy);
        //no state change, nothing to do
		if (getAdminState() == newAdminState) { return true; }
		
		// Policy 2 sets the admin state directly on the interface
		if (provisioningMode == 2)
		{
			// Under mode 2 the result is true only when the request reached an interface; for
			// example, a target of -1 or a port without an interface model returns false.
			boolean rval = false;
			// pass attr on to NE, unless the target state is -1
			if(newAdminState != -1)
			{
				InterfaceModel iface = (InterfaceModel) getInterfaceModel();
				if (iface != null)
				{
					db.info("maybeSetAdminState: passing on to NE");
					// The port's own admin state is not changed here; only the interface receives
					// the new state.
					iface.setAdminState(newAdminState);
					rval = true;
				}
			}
			
			return rval;
		}
		
		// Any mode other than 2 follows the superclass provisioning rules.
		return super.maybeSetAdminState(newAdminState, provisioningMode, maxCircuitsToDeploy);
	}		
	
	private static final SDebug			db = new SDebug("FcmrPortModel");
}
