/*
 * Models an FC-MR card as a module and collects the ports and line models beneath it.
 * getPortModels selects child ports, either those of one equipment type or every class-type-7
 * descendant, and getLineModels maps each selected port to the FcmrLineModel it carries, keeping
 * the same order. getConnectionsList joins the connection lists of all ports, and isDistExtMode
 * reads the card's operating mode, which FcmrPortModel uses to decide whether split routing is
 * offered.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Equipment.Entity;
import sellatix.cms.idl.Equipment.eCardOperMode;
import sellatix.cms.idl.Equipment.eClass;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.FCMedia.sBulkFCPmStatsHolder;
import sellatix.cms.idl.FCMedia.sFCPmStatsHolder;
import sellatix.cms.idl.FCMedia.sFCPmStatsListHolder;
import sellatix.util.SDebug;

import java.util.LinkedList;
import java.util.List;

public class FcmrModuleModel extends ModuleModel
{
	private static final SDebug db = new SDebug("FcmrModuleModel");

	public FcmrModuleModel(NodeModelDelegate nodeModelDelegate, Entity entity, int slot,
		eEqType type, eClass eqClass, int defaultEquipped)
	{
		super(nodeModelDelegate, entity, slot, type, eqClass, defaultEquipped, db );	
	}

	/**
	 * Each entry is the port's interface model cast to FcmrLineModel, so every port returned by
	 * getPortModels must carry one; a null filter selects ports as described in getPortModels.
	 */
	protected InterfaceModel[] getLineModels(eEqType eqTypeFilter)
	{
		PortModel[]	portModels	= getPortModels(eqTypeFilter);
        FcmrLineModel[] childrenInterfaces= 
			new FcmrLineModel[portModels.length];

        for(int counter = 0; counter < portModels.length; counter++)
        {
            childrenInterfaces[counter] = (FcmrLineModel) portModels[counter].getInterfaceModel();
        }

        return(childrenInterfaces);
	}

	protected PortModel[] getPortModels(eEqType eqTypeFilter)
	{
		FcmrPortModel[]		ports= null;

		// Without a type filter, take all descendants of class type 7
		if(eqTypeFilter!=null)
		{
			// The typed array requires every matching child to be an FcmrPortModel; with no
			// matches the result is an empty array.
			ports= (FcmrPortModel[])getChildrenOfType(eqTypeFilter).toArray(new FcmrPortModel[0]);
		}			
		else
		{
			ports= (FcmrPortModel[])getDescendantsOfClassType(7).toArray(new FcmrPortModel[0]);			
		}
		
		return (ports==null) ? new FcmrPortModel[0] : ports;
 	}			
	
	//ISupportsCircuits
	public List getConnectionsList()
	{
		// Connections are appended port by port, so the list follows port order and a port with no
		// connections adds nothing.
		FcmrPortModel[] ports = (FcmrPortModel[]) getPortModels();
		List connections = new LinkedList();
		for(int index = 0; index < ports.length; index++)
		{
			connections.addAll(ports[index].getConnectionsList());
		}
		return connections;
	}

	public String toString()
	{
		return "FcmrModuleModel" + super.toString();
	}
	
	/**
	 * True only when the card reports the FCMR distance-extension operating mode; any other mode
	 * gives false.
	 */
	public boolean isDistExtMode(){
		if(getCardOperMode() == eCardOperMode.OPER_MODE_FCMR_DIST_EXTN)
			return true;
		return false;
	}
	
	short getBulkFCCurrentCardStats(int nLine, sFCPmStatsHolder fcPmStats)
    {
        return 0;
    }

    short getBulkFCHistLineStats(int nLine, sBulkFCPmStatsHolder bulkFCPmStats)
    {
        return 0;
    }

    short getBulkFCCurrentCardStats(int nLine, sFCPmStatsListHolder fcPmStats)
    {
        return 0;
    }

    short getBulkFCHistCardStats()
    {
        return 0;
    }

}
