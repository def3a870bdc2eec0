/*
 * Keeps one node's RADIUS settings: the server list, the AAA authentication and accounting flags,
 * the local-database fallback flag and the client challenge-response flag. Each setting sits in an
 * inner CachedValue or NonCachedValue subclass whose getValue/setValue call the node's
 * NetworkConfig reference. The public getters and setters turn the node's IDL exceptions into
 * model exceptions, and any other UserException into a CORBA UNKNOWN. Instances come from
 * getInstance, one per NodeModelDelegate, and init must run before full-update events reach
 * update. On those events updateLocal refreshes every cached value, and dispose removes the
 * observer registration.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.Common.sIpAddr;
import sellatix.cms.idl.Node.NetworkConfig;
import sellatix.cms.idl.Node.sRadiusClient;
import sellatix.cms.idl.Node.sRadiusServer;
import sellatix.cms.idl.Node.xConfigError;
import sellatix.cms.idl.Node.xDupRadiusServer;
import sellatix.cms.idl.Node.xEmptyAaaServerList;
import sellatix.cms.idl.Node.xInvalidOperation;
import sellatix.cms.idl.Node.xMaxRadiusServers;
import sellatix.cms.model.event.ObjectMessageInfo;
import sellatix.util.SDebug;

import java.util.Observable;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.UserException;

/**
 *
 * The purpose of this class is to maintain Radius Server state of one Node.
 * Currently the size of RadiusServerList is 10.
 *
*/
public class RadiusServerModel extends Model
{
	/**
	 * Fetches the named singleton collection on first use, then returns the model already stored
	 * for this delegate or creates and stores a new one, so two calls with the same nmd return the
	 * same object; it does not call init.
	 */
	public static synchronized RadiusServerModel
		getInstance(NodeModelDelegate nmd)
	{
		if (radiusServerModelSingletons == null)
		{
			radiusServerModelSingletons =
				ModelSingletonCollection.
					getMSCInstanceByName("RadiusServerModel");
		}
		RadiusServerModel rsm =
				(RadiusServerModel) radiusServerModelSingletons.get(nmd);
		if (rsm == null)
		{
			rsm = new RadiusServerModel(nmd);
			radiusServerModelSingletons.add(nmd, rsm);
		}
		return rsm;
	}

	public static int getMaxRadiusServers()
	{
		return 10;
	}

	public static int getMaxSecretLength()
	{
		// Fixes the size of the secret buffer built in getsRadiusServerFrom, so a longer secret is
		// cut to 128 bytes.
		return 128;
	}

	public INodeModel getNodeModel()
	{
		return nmd;
	}

	private RadiusServerModel(NodeModelDelegate nmd)
	{
		// Builds a wrapper for each setting up front; none of them reaches the node until its get
		// or set is called.
		super(nmd.getChildDebug(
			RadiusServerModel.class));
		this.nmd = nmd;
		index = 0;

		radiusServerList = new RadiusServerList(this.nmd,
			"RadiusServerModel.RadiusServerList");
		appendRadiusServer = new AppendRadiusServer(this.nmd,
			"RadiusServerModel.AppendRadiusServer");
		deleteRadiusServerList = new DeleteRadiusServerList(this.nmd,
			"RadiusServerModel.DeleteRadiusServerList");
		aaaServerAuthentication = new AAAServerAuthentication(this.nmd,
			"RadiusServerModel.AAAServerAuthentication");
		aaaServerAccounting = new AAAServerAccounting(this.nmd,
			"RadiusServerModel.AAAServerAccounting");
		useDbIfNoRemoteServer = new UseDbIfNoRemoteServer(this.nmd,
			"RadiusServerModel.UseDbIfNoRemoteSever");
		radiusClientConfig = new RadiusClientConfig(this.nmd,
			"RadiusServerModel.RadiusClientConfig");
		// Stays null until init, so calling dispose without init skips the observer removal.
		dispatcher = null;
	}

	public void init()
	{
		super.init0();
		// With no dispatcher the model is never registered and never receives full updates.
		dispatcher = nmd.getDispatcher();
		if (dispatcher != null)
		{
			dispatcher.addObserver(ObjectType.ObjectSystem,
						FullUpdate,
						this);
		}
	}

	public void dispose()
	{
		if(db.on)db.println("Enter RadiusServerModel dispose()");
		if (dispatcher != null)
		{
			dispatcher.deleteObserver(ObjectType.ObjectSystem,
							FullUpdate,
							this);
		}

		// Releases the cached wrappers before the base dispose.
		radiusServerList.dispose();
		aaaServerAuthentication.dispose();
		aaaServerAccounting.dispose();
		useDbIfNoRemoteServer.dispose();
		radiusClientConfig.dispose();
		super.dispose();
		if(db.on)db.println("Exit RadiusServerModel dispose()");
	}

	public void destroy()
	{
		super.destroy();
	}

	// Override
	public void update(Observable observable, Object object)
	{
		// Only CmsObservable notifications are handled; their argument is cast to
		// ObjectMessageInfo, and update types other than FullUpdate are ignored.
		if (observable instanceof CmsObservable)
		{
			ObjectMessageInfo oi = (ObjectMessageInfo)object;
			switch (oi.getUpdateType())
			{
				case FullUpdate:
					if(db.on())db.println("RadiusServerModel Making local changes.");
					updateLocal();
					break;
			}
		}
		else
		{
			if(db.on())db.println("RadiusServerModel update(): Unrecognized Observable = " +
					observable + ", arg = " + object);
		}
	}

	protected void updateLocal()
	{
		// Refreshes each cached value, then marks the model changed before the base updateLocal
		// runs, so the base sees a pending change.
		radiusServerList.update();
		aaaServerAuthentication.update();
		aaaServerAccounting.update();
		useDbIfNoRemoteServer.update();
		radiusClientConfig.update();
		setChanged();
		super.updateLocal();
	}

	/**
	 * Returns null when the node list could not be read. Each secret is trimmed to secretLen
	 * bytes, so a server with secretLen 16 in a 128-byte buffer yields a 16-byte secret.
	 */
	public RadiusServer[] getRadiusServerList()
	{
		RadiusServer neWikiRadiusServers[] = null;
		sRadiusServer ne_RadiusServers[] = getNeRadiusServerList();
		if(ne_RadiusServers != null)
		{
			neWikiRadiusServers = new RadiusServer[ne_RadiusServers.length];
			for(int i = 0; i < neWikiRadiusServers.length; i++)
			{
				sRadiusServer ne_RadiusServer = ne_RadiusServers[i];
				byte secret[] = new byte[ne_RadiusServer.secretLen];
				System.arraycopy( ne_RadiusServer.secret, 0,
								  secret, 0, secret.length );
				neWikiRadiusServers[i] = new
					RadiusServer(IpAddrFactory.getIIpAddr(ne_RadiusServer.serverIp),
							     ne_RadiusServer.authPort,
							     ne_RadiusServer.acctPort,
							     secret);
			}
		}
		return neWikiRadiusServers;
	}


	public sRadiusServer[] getNeRadiusServerList()
	{
		try
		{
			// On a UserException the stack trace is printed and null is returned, so callers must
			// check for null.
			return ((sRadiusServer[]) radiusServerList.get());
		} catch(UserException ex)
		{
			SDebug.printStackTrace(ex);
			return null;
		}
	}

	/**
	 * Converts every entry and replaces the whole node list in a single call rather than appending
	 * entry by entry.
	 */
	public void setRadiusServerList( RadiusServer rs[] )
		throws MaxRadiusServersExceededException,
			DuplicateRadiusServerException, ConfigError,
			EmptyAaaServerListException
	{
		sRadiusServer rsList[] = new sRadiusServer[ rs.length ];

		for( int i = 0; i < rsList.length; i++ )
			rsList[ i ] = getsRadiusServerFrom( rs[ i ] );

		setNeRadiusServerList( rsList );
	}

	public void setNeRadiusServerList(sRadiusServer radiusServers[])
		throws MaxRadiusServersExceededException,
			DuplicateRadiusServerException, ConfigError,
			EmptyAaaServerListException
	{
		try
		{
			// The IDL-specific catches must come before UserException; otherwise javac rejects
			// them as unreachable.
			radiusServerList.set(radiusServers);
		} catch(xMaxRadiusServers ex)
		{
			throw new MaxRadiusServersExceededException(ex);
		} catch(xDupRadiusServer ex)
		{
			throw new DuplicateRadiusServerException(ex);
		} catch(xConfigError ex)
		{
			throw new ConfigError(ex);
		} catch(xEmptyAaaServerList ex)
		{
			throw new EmptyAaaServerListException(ex);
		} catch(UserException ex)
		{
			throw doUnknown("setNeRadiusServerList", ex);
		}
	}

	/**
	 * Adds one server to the node's list; unlike a full replacement it cannot raise
	 * EmptyAaaServerListException.
	 */
	public void appendToRadiusServerList( RadiusServer rs )
		throws MaxRadiusServersExceededException,
			DuplicateRadiusServerException, ConfigError
	{
		sRadiusServer newRs = getsRadiusServerFrom( rs );

		appendToNeRadiusServerList( newRs );
	}

	public void appendToNeRadiusServerList(sRadiusServer radiusServer)
		throws MaxRadiusServersExceededException,
			DuplicateRadiusServerException, ConfigError
	{
		try
		{
			appendRadiusServer.set(radiusServer);
		} catch(xMaxRadiusServers ex)
		{
			throw new MaxRadiusServersExceededException(ex);
		} catch(xDupRadiusServer ex)
		{
			throw new DuplicateRadiusServerException(ex);
		} catch(xConfigError ex)
		{
			throw new ConfigError(ex);
		} catch(UserException ex)
		{
			throw doUnknown("appendToNeRadiusServerList", ex);
		}
	}

	/**
	 * Copies the secret into a zero-filled 128-byte buffer and records the copied length: a
	 * 200-byte secret keeps 128 bytes, a 20-byte one keeps 20. Ports are cast to short, so port
	 * 40000 becomes -25536.
	 */
	sRadiusServer
		getsRadiusServerFrom( RadiusServer rs )
	{
		byte[] newSecret = new byte[ RadiusServerModel.getMaxSecretLength() ];

		short rsSecLen = rs.getSecretLength();
		short secLen = (rsSecLen < newSecret.length) ? rsSecLen
			: (short) newSecret.length;

		System.arraycopy( rs.getSecret(), 0, newSecret, 0, secLen );

		return new sRadiusServer( new sIpAddr( rs.getIpAddr().getAddr() ),
			(short) rs.getAuthPort(), (short) rs.getAcctPort(),
			newSecret, secLen );
	}

	public void deleteRadiusServerList() throws EmptyAaaServerListException
	{
		try
		{
			// Clears the node's server list in one call; the node can refuse with
			// xEmptyAaaServerList, which is mapped here.
			deleteRadiusServerList.set();
		} catch(xEmptyAaaServerList ex)
		{
			throw new EmptyAaaServerListException(ex);
		} catch(UserException ex)
		{
			throw doUnknown("deleteRadiusServerList", ex);
		}
	}

	public boolean getAAAServerAuthentication()
	{
		try
		{
			// A read failure falls through to false, which callers cannot tell apart from a
			// disabled flag.
			return (Boolean) aaaServerAuthentication.get();
		} catch(UserException ex)
		{
			SDebug.printStackTrace(ex);
		}
		return false;
	}

	public void setAAAServerAuthentication(boolean aaaServerAuthentication)
		throws EmptyAaaServerListException
	{
		try
		{
			// The node can reject enabling authentication with xEmptyAaaServerList; this surfaces
			// as EmptyAaaServerListException.
			this.aaaServerAuthentication.set(new Boolean(aaaServerAuthentication));
		} catch(xEmptyAaaServerList ex)
		{
			throw new EmptyAaaServerListException(ex);
		} catch(UserException ex)
		{
			throw doUnknown("setAAAServerAuthentication", ex);
		}
	}

	public boolean getAAAServerAccounting()
	{
		try
		{
			return (Boolean) aaaServerAccounting.get();
		} catch(UserException ex)
		{
			SDebug.printStackTrace(ex);
		}
		return false;
	}

	public void setAAAServerAccounting(boolean aaaServerAccounting)
		throws InvalidOperation
	{
		try
		{
			// The only mapped node error here is xInvalidOperation; any other UserException
			// becomes UNKNOWN.
			this.aaaServerAccounting.set(new Boolean(aaaServerAccounting));
		} catch(xInvalidOperation ex)
		{
			throw new InvalidOperation(ex);
		} catch(UserException ex)
		{
			throw doUnknown("setAAAServerAccounting", ex);
		}
	}

	public boolean getUseLocalDatabase()
	{
		try
		{
			return (Boolean) useDbIfNoRemoteServer.get();
		} catch(UserException ex)
		{
			SDebug.printStackTrace(ex);
		}
		return false;
	}

	/**
	 * Declares no checked exception; any UserException from the node is thrown as the unchecked
	 * UNKNOWN.
	 */
	public void setUseLocalDatabase(boolean useLocalDatabase)
	{
		try
		{
			useDbIfNoRemoteServer.set(new Boolean(useLocalDatabase));
		} catch(UserException ex)
		{
			throw doUnknown("setUseLocalDatabase", ex);
		}
	}

	public boolean getClientChallengeResponse()
	{
		try
		{
			// Reads only chalRspEn from the node's client configuration.
			return ((sRadiusClient) radiusClientConfig.get()).chalRspEn;
		} catch(UserException ex)
		{
			SDebug.printStackTrace(ex);
		}
		return false;
	}

	public void setClientChallengeResponse(boolean clientChallengeResponse)
	{
		try
		{
			// Builds a new sRadiusClient from the flag alone and sends it as the whole client
			// configuration.
			radiusClientConfig.set(new sRadiusClient(clientChallengeResponse));
		} catch(UserException ex)
		{
			SDebug.printStackTrace(ex);
			throw doUnknown("setClientChallengeResponse", ex);
		}
	}


	private NetworkConfig getNodeNetRef()
	{
		// Resolves the reference through the IOR repository on every call instead of holding it in
		// a field.
		return nmd.getIorRepository().getNodeNetRef();
	}

	/**
	 * Returns the exception rather than throwing it, so callers write throw doUnknown(...). It
	 * logs without checking db.on.
	 */
	protected UNKNOWN doUnknown(String methodName, UserException ex)
	{
		db.println("Caught unexpected exception in " + methodName);
		return new UNKNOWN("Caught unexpected exception in " + methodName + " : " + ex);
	}


	private RadiusServerList radiusServerList;
	private AppendRadiusServer appendRadiusServer;
	private DeleteRadiusServerList deleteRadiusServerList;
	private AAAServerAuthentication aaaServerAuthentication;
	private AAAServerAccounting aaaServerAccounting;
	private UseDbIfNoRemoteServer useDbIfNoRemoteServer;
	private RadiusClientConfig radiusClientConfig;
	private NodeModelDelegate nmd;
	private static ModelSingletonCollection radiusServerModelSingletons;
	private EventDispatcher dispatcher;
	/**
	 * The same constant is used to register with the dispatcher and to select the case in update.
	 */
	private final static int FullUpdate = 1;

	/**
	 * Cached wrapper whose get reads the whole server array from the node and whose set pushes a
	 * whole array back.
	 */
	class RadiusServerList extends CachedValue
	{
		public Object outer()
		{
			return RadiusServerModel.this;
		}

		public RadiusServerList(NodeModelDelegate nmd, String s)
		{
			super(nmd, s);
		}

		protected Object getValue()
		{
			return getNodeNetRef().getRadiusServerList();
		}

		protected void setValue(Object obj)
			throws xMaxRadiusServers, xDupRadiusServer, xConfigError,
				xEmptyAaaServerList
		{
			getNodeNetRef().setRadiusServerList(
				(sRadiusServer[]) obj);
		}

	}


	/**
	 * Not cached: each set goes straight to the node's append call.
	 */
	class AppendRadiusServer extends NonCachedValue
	{
		public Object outer()
		{
			return RadiusServerModel.this;
		}

		public AppendRadiusServer(NodeModelDelegate nmd, String s)
		{
			super(nmd, s);
		}

		protected void setValue(Object obj)
			throws xMaxRadiusServers, xDupRadiusServer, xConfigError
		{
			getNodeNetRef().appendToRadiusServerList(
				(sRadiusServer) obj);
		}

	}


	class DeleteRadiusServerList extends NonCachedValue
	{
		public Object outer()
		{
			return RadiusServerModel.this;
		}

		public DeleteRadiusServerList(NodeModelDelegate nmd, String s)
		{
			super(nmd, s);
		}

		/**
		 * Takes no value, because deleting the list needs no argument.
		 */
		protected void setValue()
			throws xEmptyAaaServerList
		{
			getNodeNetRef().deleteRadiusServerList();
		}

	}


	class AAAServerAuthentication extends CachedValue
	{
		public Object outer()
		{
			return RadiusServerModel.this;
		}

		public AAAServerAuthentication(NodeModelDelegate nmd, String s)
		{
			super(nmd, s);
		}

		protected Object getValue()
		{
			// Boxes the node's boolean so the cached value can hold it as an Object.
			return new Boolean(getNodeNetRef().
				getAaaServerAuthentication());
		}

		protected void setValue(Object obj)
			throws xEmptyAaaServerList
		{
			getNodeNetRef().setAaaServerAuthentication(
				((Boolean) obj).booleanValue());
		}

	}


	class AAAServerAccounting extends CachedValue
	{
		public Object outer()
		{
			return RadiusServerModel.this;
		}

		public AAAServerAccounting(NodeModelDelegate nmd, String s)
		{
			super(nmd, s);
		}

		protected Object getValue()
		{
			return new Boolean(getNodeNetRef().
				getAaaServerAccounting());
		}

		protected void setValue(Object obj)
			throws xInvalidOperation
		{
			getNodeNetRef().setAaaServerAccounting(
				((Boolean) obj).booleanValue());
		}

	}


	class UseDbIfNoRemoteServer extends CachedValue
	{
		public Object outer()
		{
			return RadiusServerModel.this;
		}

		public UseDbIfNoRemoteServer(NodeModelDelegate nmd, String s)
		{
			super(nmd, s);
		}

		protected Object getValue()
		{
			return new Boolean(getNodeNetRef().
				getUseDbIfNoRemoteServer());
		}

		protected void setValue(Object obj)
		{
			getNodeNetRef().setUseDbIfNoRemoteServer(
				((Boolean) obj).booleanValue());
		}

	}


	class RadiusClientConfig extends CachedValue
	{
		public Object outer()
		{
			return RadiusServerModel.this;
		}

		public RadiusClientConfig(NodeModelDelegate nmd, String s)
		{
			super(nmd, s);
		}

		protected Object getValue()
		{
			return getNodeNetRef().getRadiusClientConfig();
		}

		protected void setValue(Object obj)
		{
			// Casts the stored object back to sRadiusClient before passing it to the node.
			getNodeNetRef().setRadiusClientConfig(
				(sRadiusClient) obj);
		}

	}

}
