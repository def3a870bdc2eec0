/*
 * Models a backplane Ethernet bridge port at this model's index and reads its state from the
 * node's MSTBridge reference. Port info is fetched through PortInfo. Admin info goes through
 * PortAdminInfo, which only calls the bridge when the node provides Feature.IDL_220. The model
 * also keeps at most one HoConnectionModel, observing it until that connection reports DELETED or
 * the model is disposed. getConnectionsList reports that connection as the only one.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Epos.MSTBridge;
import sellatix.cms.idl.Epos.sBridgePortAdminInfo_2_2;
import sellatix.cms.idl.Epos.sBridgePortInfo;
import sellatix.cms.idl.Epos.xNoMoreSpanningTree;
import sellatix.cms.idl.Epos.xVlanSpanningTreeViolation;
import sellatix.cms.idl.If.xNoSuchInterface;

import java.util.LinkedList;
import java.util.List;
import java.util.Observable;

import org.omg.CORBA.UserException;

public class EtherBackPlaneModel extends EtherMediaModel
{
	private PortInfo portInfo;
	private PortAdminInfo portAdminInfo;
	/**
	 * The single observed connection, or null when none is attached. It is changed only through
	 * setHoConnection and removeHoConnection, so observer registration stays in step with it.
	 */
	private HoConnectionModel hoConn;

	public EtherBackPlaneModel(NodeModelDelegate ndo, int index)
	{
		super(ndo, index, ndo.getChildDebug(EtherBackPlaneModel.class));

		this.portAdminInfo =
			new PortAdminInfo(
				ndo,
				"EtherBackPlaneModel::portAdminInfo");

		this.portInfo =
			new PortInfo(ndo, "EtherBackPlaneModel::portInfo");
	}

	public sBridgePortInfo getBridgePortInfo() throws NoSuchInterface
	{
		if (db.on())
		{
			db.println("getBridgePortInfo");
		}

		// A missing interface becomes NoSuchInterface; any other UserException is replaced by the
		// exception built by doUnknown.
		try
		{
			return (sBridgePortInfo)this.portInfo.get();
		} catch (xNoSuchInterface xnsi)
		{
			throw new NoSuchInterface(xnsi);
		} catch (UserException e)
		{
			throw doUnknown("getBridgePortInfo", e);
		}
	}

	public sBridgePortAdminInfo_2_2 getBridgePortAdminInfo()
		throws IllegalArgumentException
	{
		if (db.on())
		{
			db.println("EtherBackPlaneModel::getBridgePortAdminInfo");
		}
		// A missing interface becomes an IllegalArgumentException naming the index; other
		// UserExceptions are only logged, and the method then returns null.
		try
		{
			return (sBridgePortAdminInfo_2_2)this.portAdminInfo.get();
		} catch (xNoSuchInterface xnsi)
		{
			throw new IllegalArgumentException(
				"Attempted to access a non-existent interface [ "
					+ "EtherBackPlaneModel.getBridgePortAdminInfo("
					+ getIndex()
					+ ", ...) ].");
		} catch (UserException e)
		{
			db.printStackTrace(e);
		}
		return null;
	}

	public void setBridgePortAdminInfoNoProv(sBridgePortAdminInfo_2_2 bpai)
		throws xVlanSpanningTreeViolation, xNoMoreSpanningTree, IllegalArgumentException
	{
		if (db.on())
		{
			db.println("EtherBackPlaneModel::setBridgePortAdminInfo");
		}
		// The two spanning-tree exceptions are caught ahead of the general UserException handler,
		// so they reach the caller unchanged instead of being logged and dropped.
		try
		{
			if (db.on())
			{
				db.println("setting STP to " + bpai.stpEnabled);
			}
			this.portAdminInfo.set(bpai);
		} catch (xVlanSpanningTreeViolation xvsv)
		{
			throw xvsv;
		} catch (xNoMoreSpanningTree xnmst)
		{
			throw xnmst;
		} catch (xNoSuchInterface xnsi)
		{
			throw new IllegalArgumentException(
				"Attempted to access a non-existent interface [ "
					+ "EtherBackPlaneModel.setBridgePortAdminInfo("
					+ getIndex()
					+ ", ...) ].");
		} catch (UserException e)
		{
			db.printStackTrace(e);
		}
	}

	protected void updateLocal(long base)
	{
		// Admin info is refreshed first, then the inherited update runs with the same base.
		this.portAdminInfo.update();
		super.updateLocal(base);
	}

	class PortInfo extends NonCachedValue
	{

		public PortInfo(NodeModelDelegate ndo, String s)
		{
			super(ndo, s);
		}

		protected Object getValue() throws UserException
		{
			MSTBridge bridge =
				getNodeModelDelegate().getIorRepository().getEtherBridgeRef();
			return bridge.getPortInfo(getIndex());
		}

		public Object outer()
		{
			return EtherBackPlaneModel.this;
		}
	}

	class PortAdminInfo extends CachedValue
	{
		public PortAdminInfo(NodeModelDelegate ndo, String s)
		{
			super(ndo, s);
		}

		protected void setValue(Object o) throws UserException
		{
			MSTBridge bridge;
			// On nodes without Feature.IDL_220 the write is skipped and no bridge call is made.
			if (node.provides(Feature.IDL_220))
			{
				bridge = node.getIorRepository().getEtherBridgeRef();
				bridge.setPortAdminInfoNoProv_2_2(
					getIndex(),
					(sBridgePortAdminInfo_2_2)o);
			}
		}

		protected Object getValue() throws UserException
		{
			MSTBridge bridge;
			sBridgePortAdminInfo_2_2 api = null;
			// Without Feature.IDL_220 this yields null instead of querying the bridge.
			if (node.provides(Feature.IDL_220))
			{
				bridge = node.getIorRepository().getEtherBridgeRef();
				api = bridge
					.getPortAdminInfo_2_2(getIndex());
			}

			return api;
		}

		protected Object cloneValue()
		{
			// Builds a new struct from the same eight fields, so the copy is a separate instance
			// from this.value; value must be non-null here.
			sBridgePortAdminInfo_2_2 srcApi = (sBridgePortAdminInfo_2_2)this.value;
			sBridgePortAdminInfo_2_2 destApi =
				new sBridgePortAdminInfo_2_2(
					srcApi.portEnabled,
					srcApi.stpPriority,
					srcApi.stpPathCost,
					srcApi.queuingPriority,
					srcApi.broadcastLimit,
					srcApi.cir,
					srcApi.stpEnabled,
					srcApi.encapType);
			return destApi;
		}

		public Object outer()
		{
			return EtherBackPlaneModel.this;
		}
	}

	public HoConnectionModel getHoConnection()
	{
		return hoConn;
	}

	protected void setHoConnection(HoConnectionModel conn)
	{
		// Deregisters from the previous connection first, so replacing or clearing it never leaves
		// this model observing an old one.
		if (this.hoConn != null)
		{
			this.hoConn.deleteObserver(this);
		}
		this.hoConn = conn;
		if (hoConn != null)
		{
			this.hoConn.addObserver(this);
		}
	}

	protected void removeHoConnection()
	{
		if (hoConn != null)
		{
			this.hoConn.deleteObserver(this);
		}
		
		this.hoConn = null;
	}

	public void update(Observable fromObject, Object obj)
	{
		if (fromObject instanceof HoConnectionModel)
		{
			// Only a DELETED notice from the connection detaches it; other connection notices are
			// ignored and never reach super.update.
			if (obj.equals(ModelUpdateType.DELETED))
			{
				if (db.on())
				{
					db.println("Removing STS Connection for "
						+ fromObject);
				}
				removeHoConnection();
			}
		} else
		{
			super.update(fromObject, obj);
		}
	}

	public void dispose()
	{
		// Detaches from the connection before the inherited disposal.
		removeHoConnection();
		super.dispose();
	}

	public void destroy()
	{
		super.destroy();
	}

	public List getConnectionsList()
	{
		List l = new LinkedList();
		if (db.on())
		{
			db.println("getConnectionsList");
		}
		// No attached connection gives an empty list; otherwise the list has one element.
		if (hoConn != null)
		{
			l.add(hoConn);
			if (db.on())
			{
				db.println("Valid stsconn");
			}
		}
		return l;
	}
}
