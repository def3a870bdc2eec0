/*
 * Models an Ethernet module whose card settings and learned MAC addresses are read and written
 * through the node's MSTBridge reference, each through an inner value class. init registers with
 * the node dispatcher for ether-bridge messages at the entity index, and dispose removes that
 * registration. A changed ether-bridge message updates the card admin info and notifies observers
 * with CHANGED. The public bridge operations rethrow known equipment errors and pass other
 * UserExceptions to NodeModelDelegate.doUnknown, while connection listing depends on the card
 * mode.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.Epos.MSTBridge;
import sellatix.cms.idl.Epos.eCardMode;
import sellatix.cms.idl.Epos.sEtherCardAdminInfo;
import sellatix.cms.idl.Epos.sLearnedAddress;
import sellatix.cms.idl.Equipment.Entity;
import sellatix.cms.idl.Equipment.eClass;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.Equipment.xInUse;
import sellatix.cms.idl.Equipment.xNoSuchEquipment;
import sellatix.cms.model.event.ObjectMessageInfo;

import java.util.ArrayList;
import java.util.List;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.UserException;

/**
 * Abstracts a Ethernet Module.
 *
 */
public class EtherModuleModel extends ModuleModel
{
	private EtherCardAdminInfo etherCardAdminInfo;
	private LearnedAddrList learnedAddrList;
	private ClearLearnedAddr clearLearnedAddr;
	private DeleteLearnedAddrList deleteLearnedAddrList;

	public EtherModuleModel(NodeModelDelegate ndo, Entity ent, int index, eEqType type, eClass etherClass, int usxCardType)
	{
		super(ndo, ent, index, type, etherClass, usxCardType, ndo.getChildDebug(EtherModuleModel.class));

		this.etherCardAdminInfo =
			new EtherCardAdminInfo(ndo, "EtherModuleModel::EtherCardAdminInfo");
		this.learnedAddrList =
			new LearnedAddrList(ndo, "EtherModuleModel::getLearnedAddressList");
		this.clearLearnedAddr =
			new ClearLearnedAddr(ndo, "EtherModuleModel::clearLearnedAddress");
		this.deleteLearnedAddrList =
			new DeleteLearnedAddrList(ndo, "EtherModuleModel::deleteLearnedAddrList");

	}

	/**
	 * Runs the card admin info update before notifying observers with CHANGED.
	 */
	protected void updateEther()
	{
		etherCardAdminInfo.update();
		setChanged();
		notifyObservers(ModelUpdateType.CHANGED);
	}

	public void init()
	{
		// The dispatcher is stored so dispose can remove the same registration; with no
		// dispatcher, neither side registers anything.
		dispatcher = getNodeModelDelegate().getDispatcher();
		if (dispatcher != null)
		{
			dispatcher.addObserver(ObjectType.ObjectEtherBridge, getEntityIndex(), this);
		}
		super.init();
	}

	/**
	 * Added messages are ignored and not passed to the superclass.
	 */
	protected void addedReceived(CmsObservable fromObject, ObjectMessageInfo cmi)
	{
	}

	protected void changedReceived(CmsObservable fromObject, ObjectMessageInfo data)
	{
		// Ether-bridge messages are handled here; every other object type goes to the inherited
		// handling.
		if (data.getObjectType() == ObjectType.ObjectEtherBridge.value())
		{
			updateEther();
		} else
		{
			super.changedReceived(fromObject, data);
		}
	}

	public eCardMode getEtherCardMode() throws xNoSuchEquipment
	{
		try
		{
			sEtherCardAdminInfo info = (sEtherCardAdminInfo) etherCardAdminInfo.get();
			// A null admin info gives a null mode; EtherCardAdminInfo.getValue produces null on
			// nodes that raise BAD_OPERATION.
			return (info != null) ? info.cardMode : null;

		} catch (xNoSuchEquipment xnse)
		{
			throw xnse;
		} catch (UserException e)
		{
			throw NodeModelDelegate.doUnknown(db, "getEtherCardMode", e);
		}
	}

	public void setEtherCardMode(eCardMode cardMode) throws xNoSuchEquipment, xInUse
	{
		try
		{
			// The mode is wrapped in a new sEtherCardAdminInfo; xNoSuchEquipment and xInUse reach
			// the caller as they are, and other UserExceptions go through doUnknown.
			etherCardAdminInfo.set(new sEtherCardAdminInfo(cardMode));
		} catch (xNoSuchEquipment xnse)
		{
			throw xnse;
		} catch (xInUse xiu)
		{
			throw xiu;
		} catch (UserException e)
		{
			throw NodeModelDelegate.doUnknown(db, "setEtherCardMode", e);
		}
	}

	public sLearnedAddress[] getLearnedAddressList() throws xNoSuchEquipment
	{
		try
		{
			// The entity index is boxed and passed as the argument that LearnedAddrList.getValue
			// unboxes for the bridge call.
			return (sLearnedAddress[]) learnedAddrList.get(
				new Integer(entityIndex));
		} catch (xNoSuchEquipment xnse)
		{
			throw xnse;
		} catch (UserException e)
		{
			throw NodeModelDelegate.doUnknown(db, "getLearnedAddressList", e);
		}
	}

	public void clearLearnedAddress() throws xNoSuchEquipment
	{
		try
		{
			// The boxed entity index is the value ClearLearnedAddr.setValue unboxes to clear all
			// learned addresses on the bridge.
			clearLearnedAddr.set(new Integer(entityIndex));
		} catch (xNoSuchEquipment xnse)
		{
			throw xnse;
		} catch (UserException e)
		{
			throw NodeModelDelegate.doUnknown(db, "clearLearnedAddress", e);
		}
	}

	public void deleteLearnedAddressList(
		sLearnedAddress[] learnedAddress,
		boolean isStatic,
		boolean isDynamic,
		boolean doByAddrIndex)
		throws xNoSuchEquipment
	{
		// The slot order must match DeleteLearnedAddrList.setValue: index, address array,
		// isStatic, isDynamic, doByAddrIndex.
		Object onj[] = new Object[5];

		// by address index: use the module index derived from the first address
		if (doByAddrIndex)
		{
			// This needs a non-empty learnedAddress array, or indexing the first element fails.
			int addrIndex = learnedAddress[0].ifIndex;
			// Integer division followed by multiplication rounds the interface index down to a
			// multiple of 4096. For example, ifIndex 8195 gives 8195 / 4096 = 2, and 2 * 4096 =
			// 8192.
			int moduleIndex = (addrIndex / 4096) * 4096;
			onj[0] = new Integer(moduleIndex);
		} else
		{
			// Otherwise this module's own entity index is sent.
			onj[0] = new Integer(entityIndex);
		}

		onj[1] = learnedAddress;
		onj[2] = new Boolean(isStatic);
		onj[3] = new Boolean(isDynamic);
		onj[4] = new Boolean(doByAddrIndex);
		try
		{
			deleteLearnedAddrList.set(onj);
		} catch (xNoSuchEquipment xnse)
		{
			throw xnse;
		} catch (UserException e)
		{
			throw NodeModelDelegate.doUnknown(db, "deleteLearnedAddressList", e);
		}
	}

	public void dispose()
	{
		if (dispatcher != null)
		{
			dispatcher.deleteObserver(ObjectType.ObjectEtherBridge, getEntityIndex(), this);
		}
		super.dispose();
	}

	public void destroy()
	{
		super.destroy();
	}

	class EtherCardAdminInfo extends CachedValue
	{
		public EtherCardAdminInfo(NodeModelDelegate ndo, String s)
		{
			super(ndo, s);
		}

		protected Object getValue() throws UserException
		{
			sEtherCardAdminInfo spi = null;

			// nodes without support throw a CORBA.BAD_OPERATION
			try
			{
				MSTBridge bridge = getEtherBridgeRef();
				spi = bridge.getEtherCardAdminInfo(getEntityIndex());
			} catch (BAD_OPERATION boe)
			{
				// BAD_OPERATION is logged and spi stays null, so the read succeeds with a null
				// value instead of failing.
				EtherModuleModel.this.db.println(
					"This node does not support retrieval of Ethernet Card Admin Info\n"
						+ "  (older software version)");
				EtherModuleModel.this.db.printStackTrace(boe);
			}

			return spi;
		}

		protected void setValue(Object ifAdmin) throws UserException
		{
			// nodes without support throw a CORBA.BAD_OPERATION
			try
			{
				MSTBridge bridge = getEtherBridgeRef();
				bridge.setEtherCardAdminInfo(getEntityIndex(), (sEtherCardAdminInfo) ifAdmin);
			} catch (BAD_OPERATION boe)
			{
				// On such nodes the write is only logged, so the caller gets no exception.
				EtherModuleModel.this.db.println(
					"This node does not support setting of Ethernet Card Admin Info\n"
						+ "  (older software version)");
				EtherModuleModel.this.db.printStackTrace(boe);
			}
		}

		public Object outer()
		{
			return EtherModuleModel.this;
		}
	}

	class LearnedAddrList extends NonCachedValue
	{
		public LearnedAddrList(NodeModelDelegate ndo, String s)
		{
			super(ndo, s);
		}

		protected Object getValue(Object entityIndex) throws UserException
		{
			MSTBridge bridge = getEtherBridgeRef();
			return bridge.getLearnedAddressList(((Integer) entityIndex).intValue());
		}

		public Object outer()
		{
			return EtherModuleModel.this;
		}
	}

	class ClearLearnedAddr extends NonCachedValue
	{
		public ClearLearnedAddr(NodeModelDelegate ndo, String s)
		{
			super(ndo, s);
		}

		protected void setValue(Object entityIndex) throws UserException
		{
			MSTBridge bridge = getEtherBridgeRef();
			bridge.clearAllLearnedAddresses(((Integer) entityIndex).intValue());
		}

		public Object outer()
		{
			return EtherModuleModel.this;
		}
	}

	class DeleteLearnedAddrList extends NonCachedValue
	{
		public DeleteLearnedAddrList(NodeModelDelegate ndo, String s)
		{
			super(ndo, s);
		}

		protected void setValue(Object obj) throws UserException
		{
			// Unpacks the five-slot array built by deleteLearnedAddressList; any other layout
			// fails the casts.
			Object[] onj = (Object[]) obj;
			MSTBridge bridge = getEtherBridgeRef();
			bridge.deleteLearnedAddressList(
				((Integer) onj[0]).intValue(),
				(sLearnedAddress[]) onj[1],
				((Boolean) onj[2]).booleanValue(),
				((Boolean) onj[3]).booleanValue(),
				((Boolean) onj[4]).booleanValue());
		}

		public Object outer()
		{
			return EtherModuleModel.this;
		}
	}

	/**
	 * Returns the line models of this module's ports of the given type.
	 * Never returns null.
	 */
	protected InterfaceModel[] getLineModels(eEqType portType)
	{
		PortModel[] temp = getPortModels(portType);

		EtherLineModel[] lineModels = new EtherLineModel[temp.length];
		for (int i = 0; i < temp.length; i++)
		{
			// Each port's interface model must be an EtherLineModel or the cast throws
			// ClassCastException; a module with no ports yields an empty array.
			lineModels[i] = (EtherLineModel) temp[i].getInterfaceModel();
		}
		return (InterfaceModel[]) lineModels;
	}

	/**
	 * Returns a list of all the Ether PortModels in this module.
	 * Never returns null.
	 */
	protected PortModel[] getPortModels(eEqType portType)
	{
		EtherPortModel[] portModels = null;

		if (portType != null)
		{
			// A null portType selects all descendants of class type 7 instead of the direct
			// children of one type. Calling toArray with an EtherPortModel array needs every
			// element to be an EtherPortModel.
			portModels =
				(EtherPortModel[]) getChildrenOfType(portType)
					.toArray(new EtherPortModel[0]);
		} else
		{
			portModels =
				(EtherPortModel[]) getDescendantsOfClassType(
					7).toArray(new EtherPortModel[0]);
		}

		return (PortModel[]) ((portModels != null)
			? portModels
			: new EtherPortModel[0]);
	}

	public List getConnectionsList()
	{
		List l = new ArrayList();
		try
		{
			// MULTI_CARD_SWITCH uses the node-wide stitched Ether connections, and
			// LINEAR_NO_SWITCH gathers each port's own connections. Any other mode, including
			// null, uses the pool model at the entity index.
			eCardMode mode = getEtherCardMode();
			if (mode == eCardMode.MULTI_CARD_SWITCH)
			{
				ConnectionModelsDelegate cmd =
					(ConnectionModelsDelegate) getNodeModelDelegate()
						.getConnectionModels();

				l = cmd.getEtherStitchedConnections();
			} else if (mode == eCardMode.LINEAR_NO_SWITCH)
			{
				EtherPortModel[] pms =
					(EtherPortModel[]) getPortModels();
				for (int j = 0; j < pms.length; j++)
				{
					l.addAll(pms[j].getConnectionsList());
				}
			} else
			{
				PoolModel pm =
					(PoolModel) getNodeModelDelegate()
						.getPoolModels()
							.getPoolModel(
								getEntityIndex());
				// With no pool model the list stays empty.
				if (pm != null)
				{
					l = pm.getConnectionsList();
				}
			}
		} catch (xNoSuchEquipment e)
		{
			// When the mode lookup throws, l is still the empty list it started as. The message
			// prints every time, but the stack trace prints only with debugging on.
			db.println("Error in getConnectionsList!");
			if (db.on)
			{
				db.printStackTrace(e);
			}
		}
		return l;
	}

	public String toString()
	{
		// Prefixes the inherited description with Ether.
		return "Ether" + super.toString();
	}

	public boolean supportsClearPM()
	{
		// Always reports no clear-PM support.
		return false;
	}

	private MSTBridge getEtherBridgeRef()
	{
		// Shared by the inner value classes; each call fetches the reference from the IOR
		// repository again.
		return getNodeModelDelegate().getIorRepository().getEtherBridgeRef();
	}
}
