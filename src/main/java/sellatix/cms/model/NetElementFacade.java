package sellatix.cms.model;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.util.HoLoComparator;
import sellatix.util.HoLoFactory;
import sellatix.util.IHoNum;
import sellatix.util.ILoNum;
import sellatix.util.SDebug;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NetElementFacade {

	/**
	 * Object type requesting the card of a slot whose entity has been deleted in the
	 * gateway. The card is returned only if it is flagged as deleted.
	 *
	 * A client can tell if the entity in the slot has been deleted with the 'isDeleted()'
	 * method.
	 */
	private static final int DELETED_ENTITY = -2;

	/**
	 * Returns the Higher Order Path Definition Model specified
	 * by the starting point of the path represented by the hoNum.  The
	 * path width is hidden and unknown to the user of this API set.
	 * 
	 * @param frontEndCard
	 * @param hoNum
	 * @return HoPathDefModel the path in the pool that starts at the STS starting point, or null.
	 */
	private static HoPathDefModel getHoPathDefModel(EntityModel frontEndCard, IHoNum hoNum) {
		// The pool is looked up by the front end card's index; a missing pool means no path.
		PoolModel pm = (PoolModel)((NodeModelDelegate)frontEndCard.getNodeModel()).getPoolModels().getPoolModel(frontEndCard.getIndex());
		if (pm == null) {
			return null;
		}
		IPathInfo ipdmArray[] = pm.connectedPaths();
		// -1 marks "no path starts at hoNum"; a real path width is never negative.
		short   pathWidth = -1;
		for ( int i = 0; i < ipdmArray.length; i++) {
			// Only the first path whose starting HO equals hoNum is used.
			if (HoLoComparator.instance().compare(ipdmArray[i].getStartingHo(), hoNum) == 0) {
				pathWidth = ipdmArray[i].getPathWidth();
				break;
			}
		}
		if (pathWidth == -1) return null;
		
		// Endpoint 0 is passed; callers must handle the path width themselves.
		return new HoPathDefModel(pm, pathWidth, hoNum, (short)0); //0 is the endpoint.  The user needs to handle the path width encapsulation.
	}
	
	/** 
	 * 
	 * Calls the getModel with port path specified
	 * 
	 **/
	public static IModel getModel(NodeModelDelegate nodeModelDelegate, 
								  int    objType,
							   	  int    shelfId,
							   	  int    slot,
								  int    port,
							   	  int    idlEqType,
							      int    idlClassOrVt) {
		int[] ports;
		// -1 means no port, giving an empty path, which getModel treats as "card level".
		if (port == -1) {
			ports = new int[0];
		}else ports = new int[] {port};
		
		return getModel(nodeModelDelegate, objType, shelfId, slot, ports, idlEqType, idlClassOrVt);
	}

	public static IModel getModel(NodeModelDelegate nodeModelDelegate, 
								  int    objType,
							   	  int    shelfId,
							   	  int    slot,
								  int[]  port,
							   	  int    idlEqType,
							      int    idlClassOrVt) {
		boolean is600 = nodeModelDelegate.getPlatform().is600();
		// Eq types 0x26 and 0x27 are the environment alarm and control ports (see getPort); on a
		// 600 platform they hang off the chassis, not a card.
		boolean FecXc_6G = (idlEqType == eEqType._ENVIRONMENT_CONTROL || idlEqType == eEqType._ENVIRONMENT_ALARM);
		boolean env600Port = (is600 && (FecXc_6G));
		
		if (db.on())
		{
			StringBuffer buf = new StringBuffer();
			buf.append("getModel: objType=");
			buf.append(objType);
			buf.append(" shelf=");
			buf.append(shelfId);
			buf.append(" slot=");
			buf.append(slot);
			buf.append(" port=");
			if (port.length > 0) {
				buf.append(port[0]);
				for (int i = 1; i  < port.length; i++) {
					buf.append("-");
					buf.append(port[i]);
				}
			}
			buf.append(" sts=");
			buf.append(idlEqType);
			buf.append(" vt=");
			buf.append(idlClassOrVt);
			db.println(buf.toString());
		}
		
		// A negative slot asks for the chassis of the shelf; the first chassis with that shelf id
		// wins.
		if (slot < 0) {
			IEntityModel[] chunkModels = nodeModelDelegate.getChassisModels();
			for (int i = 0; i < chunkModels.length; i++) {
				if (chunkModels[i].getShelfId() == shelfId) {
					return chunkModels[i];
				}
	    	}
			return null;
		}
			
		ModuleModel card = getCard(nodeModelDelegate, shelfId, slot);
		PortModel port_model = null;

		// With no card, only a bare equipment lookup is possible, and only when no port path was
		// given.
		if (card == null && !env600Port) {
			// special case for equipment model
			try {
				if (port.length != 0)
					return null;
				return (EntityModel)nodeModelDelegate.getEntityTableModel().getEntityModelBySlot(shelfId, slot);
			}
			catch (AbstractCmsNoSuchEntityException e) {
				if (db.on()) SDebug.printStackTrace(e);
				return null;
			}			
		}

		
		// On a 600 env port the card may still be null here; the chassis is then found by
		// shelf id.
		if (port != null && port.length != 0) {
			if (env600Port) { 
				EntityModel ps = (EntityModel)(card != null ? card.getChassis() : getModel(nodeModelDelegate, objType, shelfId, -1, new int[0], idlEqType, idlClassOrVt));				
				port_model = (PortModel) ps.getDescendantsOfEqType(idlEqType).get(port[0]);
				db.fine("600 env alarm/control port = " + port[0] + ", eqType = " + idlEqType + " is " + port_model);
			} else 
				port_model = getPort(card, port, idlEqType); 
		}

		switch (objType) {	
			// Deleted lookups return the card only while it carries the deleted flag.
			case DELETED_ENTITY : {
				// If the model has been deleted then return card, top level API 
				// should have a code to check for the deleted flag on card.
				if (card.isDeleted())
					return card;
				else 
					return null;
				} 			
			case 2: // card
				switch (idlEqType) {
					// These cases read port[0], or the whole path, so a port path must be given;
					// an empty one throws ArrayIndexOutOfBoundsException.
					case eEqType._PIM_SLOT: return getPimSlot(card.getChildren(), port[0]);
					case eEqType._PIM_4_PPM:
					case eEqType._PIM_1_PPM: return getPim(card.getChildren(), port[0]);
					case eEqType._PPM_SLOT: return getPpmSlot(card.getChildren(), port);
					case eEqType._PPM_1_PORT: return getPpm(card.getChildren(), port);
					// With no break, a 0x9F request on a card that is not 0xB9 falls through to
					// the container search.
					case eEqType._BBE_SLOT: if (card.getEqType() == eEqType._DS3_EC1_48_LINE_CARD) return card;
					case eEqType._WBE_SLOT: 
					case eEqType._MR_SLOT: return getContainer(card.getChildren(), idlEqType);
					// With a port path the port wins; otherwise the card itself is returned.
					default: return (port != null && port.length != 0) ? port_model : card;
				}
			case 9: // interface element
				try {
					if (port_model == null) return null;
					return ((InterfaceModel)port_model.getInterfaceModel()).getElementModel();
				} catch (AbstractCmsNoSuchElementException e) {
					SDebug.printStackTrace(e);
					return null;
				}
			case 5: // protection group
				return card != null ? card.getProtectionGroupModel() : null;
			case 3: // port STS
				// idlEqType carries the STS number here and idlClassOrVt the VT.
				return (port_model == null) ? null : getInterfaceModel(port_model, idlEqType, idlClassOrVt);
			case 15: // VT connection
				try {
					IHoNum hoNum = getHo(nodeModelDelegate, idlEqType);
					return (port_model == null) ? 
						getLoConnection(card, hoNum, idlClassOrVt) :
						getLoConnection(port_model, hoNum, idlClassOrVt);
				} catch (NoSuchConnection e) {
					SDebug.printStackTrace(e);
				}
				// A NoSuchConnection ends in the shared null return below.
				break;
			case 13: // STS connection
				try {
					IHoNum hoNum = getHo(nodeModelDelegate, idlEqType);
					return (port_model == null) ?
						getHoConnection(card, hoNum) :
						getHoConnection(port_model, hoNum);
				} catch (NoSuchConnection e) {
					SDebug.printStackTrace(e);
				}
				break;
			default:
				if (db.on())
					db.println("Not Implemented this Object Type : " + objType);
				break;
		}
		return null;
	}

	public static IInterfaceModel getInterfaceModel(PortModel port_model, int idlEqType, int idlClassOrVt)
	{
		IInterfaceModel ret = null;
		if (port_model != null) {
			// A negative eq type asks for the port's own interface; a negative VT with an STS asks
			// for the higher-order layer.
			if (idlEqType < 0) {
				ret = port_model.getInterfaceModel();
			} else if (idlClassOrVt < 0) {
				IModuleModel card = port_model.getModuleModel();
				// For cards of eq type 8 or 145, idlEqType is a 1-based index into the higher
				// layers; e.g. 3 gives ifaces[2]. An out-of-range index leaves null.
				if (idlEqType <= 28 && (card.getEqType() == eEqType._DS3XM_LINE_CARD || card.getEqType() == eEqType._DS3XM12_LINE_CARD)) {
					InterfaceModel ifaces[] = ((InterfaceModel)port_model.getInterfaceModel()).getHigherLayerModels();
					try {
						ret = ifaces[idlEqType - 1];
					} catch (ArrayIndexOutOfBoundsException e) {} //if wrong index specified
				}else {
					if (port_model.isOptical()) {
						// Only optical ports resolve an HO model by STS; other ports return their
						// base interface.
						ret = port_model.getTdmHoModel(getHo(port_model, idlEqType));
					} else ret =  port_model.getInterfaceModel(); 
				}
			}
		}
		return ret;
	}

	/** 
     * Return a card model specified by shelf Id and slot Id.
     *
	 * @param idlShelfId
     * @param idlSlotId
     * @return a card model specified by the ids
     */
    public static ModuleModel getCard(NodeModelDelegate nodeModelDelegate,  int idlShelfId, int idlSlotId) {
		ModuleModel card = null;
		try {
			EntityModel slotModel = (EntityModel)nodeModelDelegate.getEntityTableModel().getEntityModelBySlot(idlShelfId, idlSlotId);
			// The card is the slot's first child; an empty slot or no such entity gives null.
			if (slotModel != null && slotModel.getChildren().size() > 0) return (ModuleModel)slotModel.getChildren().get(0);
		} catch (AbstractCmsNoSuchEntityException e) {
			if (db.on()) SDebug.printStackTrace(e);
		}
		return card;
	}

    /**
     * Return the first children of specified EntityModel found
     *
	 * @param entity
     * @return EntityModel first children of specified EntityModel found
     */
	private static EntityModel getChild(EntityModel entity) {
		List children;
		// The assignment inside the condition runs only when entity is not null.
		if (entity != null && !(children = entity.getChildren()).isEmpty()) return (EntityModel)children.get(0);
		return null;
	}

	private static EntityModel getPimSlot(List children, int pim) {
		Iterator iter = children.iterator();
		if (db.on())
			db.println("looking for pim# " + pim);
		while(iter.hasNext()) {
			EntityModel child = (EntityModel)iter.next();
			if (db.on())
				db.println(" checking " + child);
			// A child must match both position and PIM_SLOT type; the first such child is
			// returned.
			if (child.positionInParent != pim) {
				if (db.on())
					db.println("  pos " + child.positionInParent + "!=" + pim);
				continue;
			}
			if (child.getEqType() != eEqType._PIM_SLOT) {		//PIM_SLOT
				if (db.on())
					db.println("  eqt " + child.getEqType() + "!=" + 0x93);
				continue;
			}
			if (db.on())
				db.println(" found " + child);
			return child;
		}
		return null;
	}
	
	private static EntityModel getPim(List children, int pim) {
		return getChild(getPimSlot(children, pim));
	}

	private static EntityModel getPpmSlot(List children, int ppm) {
		Iterator iter = children.iterator();
		if (db.on())
			db.println("looking for ppm# " + ppm);
		while(iter.hasNext()) {
			EntityModel child = (EntityModel)iter.next();
			if (db.on())
				db.println(" checking " + child);
			if (child.positionInParent != ppm) {
				if (db.on())
					db.println("  pos " + child.positionInParent + "!=" + ppm);
				continue;
			}
			if (child.getEqType() != eEqType._PPM_SLOT) {		//PPM_SLOT
				if (db.on())
					db.println("  eqt " + child.getEqType() + "!=" + 0x95);
				continue;
			}
			if (db.on())
				db.println(" found " + child);
			return child;
		}
		return null;
	}

	private static EntityModel getPpm(List children, int ppm) {
		return getChild(getPpmSlot(children, ppm));
	}

	private static EntityModel getPpmSlot(List children, int[] ppm) {
		// A two-element path is PIM then PPM; any other length uses only ppm[0].
		if (ppm.length == 2) {
			EntityModel pim = getPim(children, ppm[0]);
			if (pim == null) return null;
			return getPpmSlot(pim.getChildren(), ppm[1]);
		} else
			return getPpmSlot(children, ppm[0]);
	}
	
	private static EntityModel getPpm(List children, int[] ppm) {
		return getChild(getPpmSlot(children, ppm));
	}

	private static EntityModel getContainer(List children, int equipmentType) {
		Iterator iter = children.iterator();
		if (db.on())
			db.println("looking for container# " + equipmentType);
		while(iter.hasNext()) {
			EntityModel child = (EntityModel)iter.next();
			if (db.on())
				db.println(" checking " + child);

			if (child.getEqType() != equipmentType) {	
				if (db.on())
					db.println("  eqt " + child.getEqType() + "!=" + equipmentType);
				continue;
			}
			if (db.on())
				db.println(" found " + child);
			return child;
		}
		return null;
	}
	
    /**
     * Ports nested in containers of type 0xC1, 0xA1 or 0x9F are flattened in child order; other
     * non-port children are skipped, and each must be an EntityModel.
     */
    private static PortModel[] getPorts(List children) {
		ArrayList al = new ArrayList();
		Iterator iter = children.iterator();
		while(iter.hasNext()) {
			Object obj = iter.next();
			if (obj instanceof PortModel) {
				al.add(obj);
			} else { // container
				EntityModel cont = (EntityModel)obj;
				switch (cont.getEqType()) {
				   case eEqType._MR_SLOT:
				   case eEqType._WBE_SLOT:
				   case eEqType._BBE_SLOT: {
						PortModel[] ps = getPorts(cont.getChildren());
						for (int i = 0; i < ps.length; i++) {
							al.add(ps[i]);
						}
					}
				}
			}
		}
		PortModel[] ret = new PortModel[al.size()];
		return (PortModel[])al.toArray(ret);
	}
	
	public static PortModel getPort(ModuleModel moduleModel, int[] port, int idlEqType) {
		// Env ports are matched by counting, not by the path walk below.
		if (idlEqType == eEqType._ENVIRONMENT_CONTROL || idlEqType == eEqType._ENVIRONMENT_ALARM) {
			return getEnvPortModel(moduleModel, port[0], idlEqType);
		}	
		
		PortModel ports[];
		int i;
		// Path length sets the depth: 1 = card port, 2 = PPM then port, 3 = PIM, PPM then port; i
		// indexes the port number in the path.
		switch (port.length) {
			case 1 :
				ports = getPorts(moduleModel.getChildren());
				i = 0;
				break;
			case 2 :
				EntityModel ppm = getPpm(moduleModel.getChildren(), port[0]);
				if (ppm == null) return null;
				ports = getPorts(ppm.getChildren());
				i = 1;
				break;
			case 3 : 
				EntityModel pim = getPim(moduleModel.getChildren(), port[0]);
				if (pim == null) return null;			
				ppm = getPpm(pim.getChildren(), port[1]);
				if (ppm == null) return null;
				ports = getPorts(ppm.getChildren());
				i = 2;
				break;
			default :
				if (db.on())
		     		db.println("Returning null: invalid port.length=" + port.length);	
		     	return null;
		}
		if (db.on()) {
			StringBuffer buf = new StringBuffer();
			buf.append("looking for ");
			buf.append(moduleModel.getNodeModel().getName());
			buf.append("/s");
			buf.append(moduleModel.getSlot());
			buf.append("/p");
			if (port.length > 0) {
				buf.append(port[0]);
				for (int j = 1; j  < port.length; j++) {
					buf.append("-");
					buf.append(port[j]);
				}
			}
			buf.append("/t=");
			buf.append(idlEqType);
			db.println(buf.toString());
		}

		// if this card has a unique port number we will usually
		// have to match both the type and number.  however if 
		// idlEqType -1 is passed, we are looking for 'the' port 
		// and we will match just the number

		boolean numberOnly = true;
		// Number-only matching applies only to DWDM cards asked with idlEqType -1.
		if (!(moduleModel instanceof DwdmModuleModel) || idlEqType != -1) {
			numberOnly = false;
		} 

		for (int p = 0; p < ports.length; p++) {

			boolean unique = true;
			int portNumber = ports[p].positionInParent;
			int portType = ports[p].getEqType();

			// get unique based on card model
			switch(moduleModel.getEqType()) {
				// For these card types positions are 1-based while requested numbers are 0-based,
				// so position 1 matches port 0.
				case eEqType._ML2_L2L3_LINE_CARD: portNumber--; unique = false; break;
				case eEqType._ASAP_4_LINE_CARD: switch(portType) {
								case eEqType._L1P_POS_PORT: unique = false; break;
								case eEqType._L1P_ETHER_PORT: portNumber--; unique = false; break;
							}
						   break;
				// 0-based port numbering
				case eEqType._L2SC_100_LINE_CARD:
				case eEqType._L2SC_GIG_LINE_CARD:
                case eEqType._MS_ISC_100T_CARD:
                case eEqType._ML_FX_100_LINE_CARD: portNumber--; unique = true; break;
				default  : 
					unique = moduleModel.isPortNumUnique(portType);
					break;
			}
			if (db.on()) {
				db.println(" checking " + ports[p] + "/pos=" + portNumber + "/t=" + portType + "/unique=" + unique);
			}
			
			// The first port with a matching number wins, needing a matching type unless numbers
			// are unique or number-only is on.
			if (portNumber == port[i] && 
				(unique || numberOnly || idlEqType == portType)) {
				if (db.on())
					db.println("found: " + ports[p]);
				return ports[p];
			}
		}
		if (db.on())
			db.println("not found: null");
		return null;
	}

	public static PortModel getPort(ModuleModel moduleModel, int port, int idlEqType) {
		int[] p;
		p = new int[] {port};
		return getPort(moduleModel, p, idlEqType);
	}

	private static PortModel getEnvPortModel(EntityModel moduleModel, int port, int idlEqType) {
		if (db.on())
		{
			StringBuffer buf = new StringBuffer();
			buf.append("looking for env alarm/control ");
			buf.append(moduleModel);
			buf.append("-");
			buf.append(port);
			buf.append(" eq=");
			buf.append(idlEqType);
			db.println(buf.toString());
		}
		if (moduleModel instanceof ModuleModel) {
			int j = 0;
			ModuleModel card = (ModuleModel)moduleModel;
			// The port is 1-based among children of the given eq type: port 2 is the second match.
			for (EntityModel env : (List<EntityModel>)card.getChildren()) {
				if (env.getEqType() != idlEqType) continue;
				j++;
				if (j == port) {
					return (PortModel)env;
				}
			}
		}else {
			// On non-card entities the port is a 0-based index into matching descendants; out of
			// range throws IndexOutOfBoundsException.
			java.util.List ps = moduleModel.getDescendantsOfEqType(idlEqType);
			return (PortModel)ps.get(port);
		}
		return null;
	}
	
    public static HoConnectionModel getHoConnection(EntityModel frontEndCard, int idlTsSts) throws NoSuchConnection {
		return getHoConnection(frontEndCard, getHo(frontEndCard, idlTsSts));
	}

    private static HoConnectionModel getHoConnection(EntityModel frontEndCard, IHoNum hoNum) throws NoSuchConnection {
    	HoPathDefModel hopdm = getHoPathDefModel(frontEndCard, hoNum) ;
    	if (hopdm == null) return null; 
    	PoolModel pm = (PoolModel)hopdm.getPool();
		return (HoConnectionModel)pm.getNodeModelDelegate().getConnectionModels().getHoConnection(hopdm);
	}

    public static LoConnectionModel getLoConnection(EntityModel frontEndCard, int idlTsSts, int idlTsVt) throws NoSuchConnection {
		return getLoConnection(frontEndCard, getHo(frontEndCard, idlTsSts), idlTsVt);
	}

	// Lower order connection lookup is not supported; this always returns null.
	private static LoConnectionModel getLoConnection(EntityModel frontEndCard, IHoNum hoNum, int idlTsVt) throws NoSuchConnection {

		// The ADIT lookup still runs, so its failures surface, though the result is discarded.
		LoAditModel hopdm = get(frontEndCard, hoNum) ;
    	if (hopdm == null) return null; 

		return null;
	}

    public static LoAditModel get(EntityModel frontEndCard, int idlTsSts) throws NoSuchConnection {
		return get(frontEndCard, getHo(frontEndCard, idlTsSts));
	}

    private static LoAditModel get(EntityModel frontEndCard, IHoNum hoNum) throws NoSuchConnection {
    	HoPathDefModel hopdm = getHoPathDefModel(frontEndCard, hoNum) ;
    	if (hopdm == null) return null; 
    	PoolModel pm = (PoolModel)hopdm.getPool();
		return (LoAditModel)pm.getNodeModelDelegate().getConnectionModels().getLoAdit(hopdm);
	}

	/** 
	 *
	 * Creating IHoNum objects on the fly just to access the PortModel is expensive, so
	 * this method is for internal use (and re-use).
	 */
	protected static IHoNum getHo(IModel cpm, int idlTsSts) {
		IHoNum ho = null;
		// STS values of 0 or less give a null HO number.
		if (idlTsSts > 0) {
			ho = HoLoFactory.idlSts2HoNum(cpm.getNodeModel().getFramingType(), idlTsSts);
		}
		return ho;
	}

	/** 
	 *
	 * Creating ILoNum objects on the fly just to access the PortModel is expensive, so 
	 * this method is for internal use (and re-use).
	 */
	protected static ILoNum getLo(IModel cpm, int idlTsSts, int idlTsVt) {
		ILoNum lo = null;
		// Only the STS is checked; the VT is passed through unchecked.
		if (idlTsSts > 0) {
			lo = HoLoFactory.idlVt2LoNum(cpm.getNodeModel().getFramingType(), idlTsVt, idlTsSts);
		}
		return lo;
	}

	private static SDebug db = new SDebug("NetElementFacade");
}
