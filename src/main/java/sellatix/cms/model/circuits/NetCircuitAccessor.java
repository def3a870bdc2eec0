/*
 * Implements the circuit accessor by reading each value from the circuit or from its ends. Most
 * getters catch any exception and return CircuitFilterCriteria.ANY_DEFAULT, or null for the name,
 * or an empty iterator for drops, so a circuit with missing data yields a no-value result instead
 * of an error. Port text is worked out from the end's entity and its path numbers, and link checks
 * also try the reverse link and any composite link that holds it.
 */
package sellatix.cms.model.circuits;

import sellatix.cms.model.Feature;
import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.IModuleModel;
import sellatix.cms.model.IPortModel;
import sellatix.cms.model.blsr.BlsrRingModel;
import sellatix.cms.model.blsr.BlsrSpan;
import sellatix.cms.ncp.INetCircuit;
import sellatix.cms.ncp.INetCircuitEnd;
import sellatix.cms.ncp.NetCircuitDropInfo;
import sellatix.cms.topo.CompositeNetLink;
import sellatix.cms.topo.INetElement;
import sellatix.cms.topo.INetLink;
import sellatix.cms.ui.helper.PortHelper;
import sellatix.util.IHoNum;
import sellatix.util.ILoNum;
import sellatix.util.SDebug;

import java.util.Iterator;
import java.util.LinkedList;

public class NetCircuitAccessor implements ICircuitAccessor {
	

	public int getCircuitType(INetCircuit ckt) {
		try {
			return ckt.getCircuitType();
		} catch (Exception e) {
			return CircuitFilterCriteria.ANY_DEFAULT;
		}
	}
	
	public int getCircuitSize(INetCircuit ckt) {
		try {
			return ckt.getCircuitSize();
		} catch (Exception e) {
			return CircuitFilterCriteria.ANY_DEFAULT;
		}
	}
	
	public String getCircuitName(INetCircuit ckt) {
		try {
			return ckt.getCircuitName();
		} catch (Exception e) {
			return null;
		}		
	}
	
	public int getCircuitDirection(INetCircuit ckt) {
		try {
			return ckt.getCircuitDir();
		} catch (Exception e) {
			return CircuitFilterCriteria.ANY_DEFAULT;
		}
	}
	
	public int getCircuitOptDir(INetCircuit ckt) {
		try {
			return ckt.getCircuitOptDirection();
		} catch (Exception e) {
			return CircuitFilterCriteria.ANY_DEFAULT;
		}
	}
	
	public int getCircuitOptChannel(INetCircuit ckt) {
		try {
			return ckt.getCircuitOptChannel();
		} catch (Exception e) {
			return CircuitFilterCriteria.ANY_DEFAULT;
		}	
	}
	
	public int getCircuitStatus(INetCircuit ckt) {
		try {
			return ckt.getState();
		} catch (Exception e) {
			return CircuitFilterCriteria.ANY_DEFAULT;
		}
	}

	public int getCircuitServiceState(INetCircuit ckt) {
		return ckt.getServiceState();
	}
	
	public int getCircuitProtectionType(INetCircuit ckt) {
		try {
			return ckt.getProtType();
		} catch (Exception e) {
			return CircuitFilterCriteria.ANY_DEFAULT;
		}
	}
	
	/**
	 * Reads the primary source end, giving empty text when no port can be found.
	 */
	public String getSrcCktPort(INetCircuit ckt) {
				
		return getPortNumString(ckt.getPrimarySource());
	}
	
	
	public String getDstCktPort(NetCircuitDropInfo ckt) {
		
		return getPortNumString(ckt.getNetCktEnd());
	}
	
	/**
	 * Returns EMPTY_DEFAULT for a null end, a node drop, no port found, or any exception;
	 * otherwise it returns a port number or the port model's text.
	 */
	private String getPortNumString(INetCircuitEnd cktEnd) {
		
		if(cktEnd==null || cktEnd.isNodeDrop()) {
			SDebug.root.severe("NetCircuitAccessor: getPortNumString cktEnd is null");
			return CircuitFilterCriteria.EMPTY_DEFAULT;
		}
					
		try {
			
			IPortModel pModel = null;
			IModuleModel mModel = null;		
			IEntityModel entity = cktEnd.getEntityModel();
			
			// The end's entity may be a module itself; otherwise the module is taken from the
			// entity.
			if(entity instanceof IModuleModel)
				mModel = (IModuleModel) entity;
			else if (entity != null)
				mModel = entity.getModuleModel();
															
			if(mModel != null) {
				IHoNum ho = cktEnd.getHoNum();
				ILoNum lo = cktEnd.getLoNum();
			
				
				// If the entity's node provides C310MA, the module returns a port model for the
				// lo/ho path. Otherwise it returns a port number, and only a positive one is
				// returned directly (3 gives "3"), while 0 or less falls through to the entity
				// check below.
				if (Feature.provides(entity.getNodeModel(), Feature.C310MA))
						pModel = mModel.getPortModelForPath(entity, lo, ho);						
				else {						
					final int portNum = mModel.getPortForPath(lo, ho);
					if(portNum > 0)
						return String.valueOf(portNum);
				}
			}

			// Used when the module lookup gave no port model and the end's entity is itself a
			// port.
			if(pModel == null && entity instanceof IPortModel)
				pModel = (IPortModel)entity;
			
			if( pModel == null )
				return CircuitFilterCriteria.EMPTY_DEFAULT;
			else
				return PortHelper.getPortNumString(pModel);
			
		} catch (Exception e) {
			SDebug.root.printStackTrace(e);
			return CircuitFilterCriteria.EMPTY_DEFAULT;
		}
	}
	
	
	/**
	 * Returns an empty iterator when the drops can't be read, so callers can loop without a null
	 * check.
	 */
	public Iterator getDstCktDrops(INetCircuit ckt) {
		try{
			return ckt.getDrops().iterator();
		}
		catch (Exception e) {	
			return (new LinkedList()).iterator();
		}
	}
 
	public int getSrcCktSlot(INetCircuit ckt) {
		try {
			return ckt.getPrimarySource().getSlotNumber();
		} catch (Exception e) {
			return CircuitFilterCriteria.ANY_DEFAULT;
		}
	}
	
	public int getSrcCktShelf(INetCircuit ckt) {
		try {
			IEntityModel em = ckt.getPrimarySource().getEntityModel();
			return em.getShelfId();
		} catch (Exception e) {
			return CircuitFilterCriteria.ANY_DEFAULT;
		}
	}
	
	public int getDstCktSlot(NetCircuitDropInfo ckt) {
		try {
			return ckt.getSlotNumber();
		} catch (Exception e) {
			return CircuitFilterCriteria.ANY_DEFAULT;
		}
	}
	
	public int getDstCktShelf(NetCircuitDropInfo ckt) {
		try {
			return ckt.getEntityModel().getShelfId();
		} catch (Exception e) {
			return CircuitFilterCriteria.ANY_DEFAULT;
		}
	}
	
	/**
	 * Tests the link and, when there is one, its reverse, so a circuit matches in either
	 * direction.
	 */
	public boolean useLink(INetCircuit ckt, INetLink link) {
		boolean useLink = circuitUseLink(ckt, link);		
		INetLink reverseLink = link.getReverseLink();
		if (reverseLink != null)
			useLink = useLink || circuitUseLink(ckt, reverseLink);
		
		return useLink;
	}
		
	/**
	 * When the link is part of a composite link, asks the circuit about the composite instead of
	 * the member link.
	 */
	private boolean circuitUseLink(INetCircuit ckt, INetLink link) {
		CompositeNetLink comLink = CompositeNetLink.getCompositeLink(link);
		if (comLink != null)
			return ckt.useLink(comLink);				
		else
			return ckt.useLink(link);
	}
	
	/**
	 * True as soon as any working span's original or reverse link is used, and each useLink call
	 * also tries that link's reverse; a ring with no working spans gives false.
	 */
	public boolean useBlsr(INetCircuit ckt, BlsrRingModel ring) {
		BlsrSpan[] workingSpans = ring.getWorkingBlsrSpans();
		for (int i = 0; i < workingSpans.length; ++i){							
			if (useLink(ckt, workingSpans[i].getOriginalLink()) 
					|| useLink(ckt, workingSpans[i].getReverseLink()))
				return true;							
		}
		
		return false;
	}
	

	/**
	 * True when the circuit uses at least one of the listed elements; an empty array gives false.
	 */
	public boolean useNetElement(INetCircuit ckt, INetElement[] neList) {
		for (int i = 0; i < neList.length; i++) {
			if (ckt.doesCircuitUseNetElem(neList[i]))
				return true;
		}
		return false;
	}
	
	/**
	 * Counts are compared with the value 1 of ONE_SRC_ONE_DROP, so a circuit with zero sources or
	 * drops is neither single nor multiple.
	 */
	public boolean hasSingleSource(INetCircuit ckt) {
		return (ckt.getSources().size() == CircuitFilterCriteria.ONE_SRC_ONE_DROP);
	}
	
	public boolean hasSingleDrop(INetCircuit ckt) {
		return (ckt.getDrops().size() == CircuitFilterCriteria.ONE_SRC_ONE_DROP);			
	}
	
	public boolean hasMultipleSources(INetCircuit ckt) {
		return (ckt.getSources().size() > CircuitFilterCriteria.ONE_SRC_ONE_DROP);
	}
	
	public boolean hasMultipleDrops(INetCircuit ckt) {
		return (ckt.getDrops().size() > CircuitFilterCriteria.ONE_SRC_ONE_DROP);
	}
}
