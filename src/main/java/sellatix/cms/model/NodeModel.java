package sellatix.cms.model;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.loader.ElementFactory;
import sellatix.cms.loader.ElementFactoryFinder;
import sellatix.cms.loader.IElementFactory;
import sellatix.cms.model.event.EventInfo;
import sellatix.cms.model.event.EventUtils;
import sellatix.cms.model.event.IAlarmStore;
import sellatix.cms.model.event.IEventStore;
import sellatix.cms.model.event.NetworkAlarmDecoder;
import sellatix.cms.model.event.NetworkAlarmStore;
import sellatix.cms.model.event.NetworkEventStore;
import sellatix.cms.model.ucp.IUcpCircuits;
import sellatix.cms.model.ucp.IUcpLinks;
import sellatix.cms.model.vf.AbstractVersionedFeature;
import sellatix.cms.ui.IUiToolkit;
import sellatix.cms.ui.UiToolkit;
import sellatix.launcher.CmsClassLoader;
import sellatix.launcher.CtcHttpRetriever;
import sellatix.util.BusEvent;
import sellatix.util.ErrorMsg;
import sellatix.util.EventBus;
import sellatix.util.IObservable;
import sellatix.util.IObserver;
import sellatix.util.JarFileDeleteEvent;
import sellatix.util.KDebug;
import sellatix.util.NEMC;
import sellatix.util.Preferences;
import sellatix.util.ReflectionUtil;
import sellatix.util.SDHTDMTerminology;
import sellatix.util.SDebug;
import sellatix.util.SONETTDMTerminology;
import sellatix.util.SerializationUtil;
import sellatix.util.SystemTime;
import sellatix.util.TDMTerminology;
import sellatix.util.job.IJobControl;
import sellatix.util.job.IJobProgressControl;
import sellatix.util.xml.DOMUtil;
import sellatix.util.xml.XercesDOMParser;

import com.cisco.ctc.CtcApplication;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.lang.reflect.UndeclaredThrowableException;
import java.net.InetAddress;
import java.net.NoRouteToHostException;
import java.net.URL;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TimeZone;

import org.omg.CORBA.StringHolder;

/**
 * Implements IObserver so it can receive JAR_DELETED bus events and indirect updates from the
 * delegate. Its own inherited observable side is what callers listen to, and _update signals it
 * with ModelUpdateType.CHANGED.
 */
public class NodeModel extends AbstractNodeModel implements IObserver {
	/**
	 * Stays true only for the duration of firstInit. While it is set, DelegateCreator reports an
	 * unexpected failure through failDelegate instead of sleeping and retrying, and
	 * ConnectionNotifier does not start a new creator after a DELETED event.
	 */
	private boolean _loggingIn; // used to signal init() that logging in

	/**
	 * Fixed at construction and returned by getDefaultName. _nodeName starts with the same value
	 * and is replaced by updateName once the delegate is inited or lite-inited.
	 */
	private String _defNodeName;
	private String _nodeName;
	/**
	 * Null means the type is not yet known. getNeType fills it lazily over HTTP, neTypeKnown
	 * reports it, and DelegateCreator treats a null type after fetching as an unreachable node.
	 */
	private String _neType;
	/**
	 * Starts as an empty string. retrieveSwVersion sets it to null before each fetch, so a failed
	 * fetch leaves null rather than a stale version. In remote mode it is part of the key for the
	 * element factory's feature answers.
	 */
	private String _swVersion;
	private ConnectionNotifier _connectionNotifier;

	/**
	 * The current node delegate, or null while creating, after failure, or while disabled. Most
	 * forwarding methods copy it into a local before testing it, so the null test and the call use
	 * the same object even if destroyDelegate clears the field meanwhile.
	 */
	private INodeModel _delegate;
	/**
	 * Reset to null whenever the delegate is replaced or destroyed, so a cached answer about
	 * remote-ELE support never outlives the delegate it was learned from.
	 */
	private Boolean _delegateSupportsRemoteEle;  // null until first asked
	/**
	 * Non-null while a DelegateCreator thread is pending. makeDelegate uses it to avoid starting a
	 * second creator, and setDelegate and failDelegate clear it. destroy also clears it, which the
	 * running creator checks in order to stop.
	 */
	private Thread _delegateCreator;
	/**
	 * These wrapper models are created once in the constructor and survive across delegates.
	 * initDelegate points each one at the new delegate's matching submodel, destroyDelegate
	 * disposes them, and destroy destroys them for good.
	 */
	private ConnectionModels _connModels;
	private CircuitFactoryModel _cktFactoryModel;
	private ElementModels _elementModels;
	private OhConnectionModels _ohConnModels;
	private OhCircuitFactoryModel _ohCktFactoryModel;
    private VcatTermModels _vcatTermModels;

	/**
	 * The last reason the delegate could not be created or initialized. init throws it when no
	 * delegate exists, and recover uses its message.
	 */
	private Exception _failedException;

	private boolean _cmsHost;
	private NodeModelDebug _nmdb;
	private IPoller _poller;
	private boolean _enabled;
	private String _username; // Remember username

	private String _password; // Remember password
	private NetworkAlarmDecoder _decoder; // see getAlarmDecoder()
	/**
	 * Each flag records whether this model has currently raised the matching network alarm. The
	 * post...Alarm methods return the new flag value, so an alarm is posted only when its state
	 * actually changes.
	 */
	private boolean _disconnectedIsPosted;
	private boolean _incompatibleIsPosted;
	private boolean _authFailedIsPosted;
	/**
	 * The node id this model had before the most recent id change. Zero or -1 is treated as never
	 * valid.
	 */
	private int     _oldNodeId;
	private int 	_oldFramingType = 0;
	/**
	 * Set by updateNodeId when a valid old id is swapped in the alarm store. updateLocal clears it
	 * after notifying observers of the change.
	 */
	private boolean bNodeIdChanged = false;
	/**
	 * Last security level read from an inited delegate. It is kept so a value can still be
	 * returned while the delegate is missing or not inited.
	 */
	private SecurityLevel  _securityLevel = null;
	/**
	 * Terminology cache filled on the first getTDMTerminology call and never reset, even when the
	 * delegate is replaced.
	 */
	private TDMTerminology _tdmTerm;

	private static String remoteMode;

	static {
		// Read once per class from preference section "ctc", key "mode". When the preference is
		// absent it is "DEFAULT".
		remoteMode = Preferences.instance().getProperty("ctc", "mode", "DEFAULT");
	}
    
    /**
     * Static initializers run in textual order, so this line sees remoteMode already set by the
     * block above; moved above that block it would call equals on null. Only the exact value
     * "REMOTE_ADDON" turns on the remote-mode path in provides(Feature).
     */
    private static boolean isRemoted = NodeModel.remoteMode.equals("REMOTE_ADDON");

	private static ElementFactory localElementFactory;
	static {
		// A single element factory shared by all node models. In remote mode it answers, and
		// learns, which features are static or dynamic for a given host, software version and NE
		// type.
		localElementFactory = ElementFactory.getElementFactoryInstance();
	}
    
	/**
	 * Class-wide debug switch. When it is on, the constructor also turns on each node's own debug
	 * channel.
	 */
	private static final SDebug sdb =  new SDebug("NodeModel");

	/**
	 * Each DelegateCreator run sets this to true, and reaching the inited state clears it. A
	 * creator that starts while it is still true sleeps 20 seconds before its first attempt, which
	 * spaces out repeated creations after drops.
	 */
	private boolean bPauseMakeDelegate = false;
    /**
     * Maps each class loader to the list of delegates loaded through it. Access is guarded by
     * synchronizing on the map itself.
     */
    private static HashMap clToDelegate = new HashMap();
	
	/**
	 * One instance of each state per node. NodeFSM compares states by identity, so these must not
	 * be recreated or replaced.
	 */
	private final Inited inited = new Inited();
	private final NotInited notInited = new NotInited();
	private final Incompatible incompatible = new Incompatible();
	private final AuthenticationFailed authenticationFailed = new AuthenticationFailed();
	private final Disabled disabled = new Disabled();

	private NodeFSM _FSM;    
    
    
    /**
     * Any name whose first character is a digit is treated as an IPv4 literal and returned
     * unchanged; other names are resolved through DNS. An empty string throws
     * StringIndexOutOfBoundsException from charAt(0).
     */
    private static String asIp(String hostName) throws UnknownHostException {
        String ip;
        if (Character.isDigit(hostName.charAt(0))) { 
        	ip = hostName;
        } else {
            ip = InetAddress.getByName(hostName).getHostAddress().trim();
        }
        return ip;
    }

    private static int asInt(String ip) {
        StringTokenizer st = new StringTokenizer(ip, ".");       
        int net = 0;
        while (st.hasMoreTokens()) {
            int temp = Integer.valueOf(st.nextToken()).intValue();
            net = (net << 8) + temp;
        }
        return(net);
    }
    
    public static String getDebugName(String hostName) {
        String ret;
		
    	try {
            InetAddress addr = InetAddress.getByName(hostName);
            if (addr == null) {
                ret = hostName;
            } else {
                byte[] octets = addr.getAddress();
                ret = "" +
                    (octets[3] & 0xff) + "-" +
                    (octets[2] & 0xff) + "-" +
                    (octets[1] & 0xff) + "-" +
                    (octets[0] & 0xff);    
            }
        } 
        catch (UnknownHostException e) {
            ret = hostName;
        }
        return ret;
    }

	public NodeModel(String hostname, int nodeid, String username, String password) {
		// Convenience constructor that uses "Unknown" as the initial and default node name.
		this(hostname, nodeid, username, password, "Unknown");
	}

	public NodeModel(String hostname, int nodeid, String username, String password, String nodeName) {
		// Java requires the super call first, so getDebugName runs on the raw host name before the
		// null check below can reject it.
		super(new SDebug("Node" + getDebugName(hostname)), hostname, nodeid);
		if (sdb.on()) {
			db.set(true);
		}
		_loggingIn = false;
		if (hostname == null) {
			throw new IllegalArgumentException("ip is null in NodeModel");
		}
		this._defNodeName = nodeName;
		_nodeName = nodeName;
		this._hostName = hostname;
		_neType = null;
		_swVersion = "";
		_username = username;
		_password = password;
		_decoder = null;
		_cmsHost = false;
		_enabled = false;
		_disconnectedIsPosted = false;
		_incompatibleIsPosted = false;
		_authFailedIsPosted = false;
		_connectionNotifier = new ConnectionNotifier();
		_connModels = new ConnectionModels(this);
		_cktFactoryModel = new CircuitFactoryModel(this);
		_elementModels = new ElementModels(this);
		_ohConnModels = new OhConnectionModels(this);
		_ohCktFactoryModel = new OhCircuitFactoryModel(this);
        _vcatTermModels = new VcatTermModels(this);
		_tdmTerm = null;
		_nmdb = new NodeModelDebug(db, "NodeDbg", this);
		_delegate = null;
		_delegateSupportsRemoteEle = null;
		_FSM = new NodeFSM();
		
		// Registers this host and id pair with the shared alarm store before enabling, because
		// enabling may start delegate creation and alarm traffic right away.
		NetworkAlarmStore.instance().addNodeKey(this._hostName, this._nodeId);
		
		// Enabling here starts a DelegateCreator thread through makeDelegate, so creation can
		// already be running when the constructor reaches addNode.
		if (enabledByDefault()) {
			setEnabled(true);
		}
		// Subscribes to JAR_DELETED bus events. _update passes them to handleDeletedJarFile, which
		// may disable this node.
		EventBus.instance().addObserver(this, "JAR_DELETED");
		addNode(this);
	}

	/**
	 * A system property "ctc.node.enabled" takes precedence over the preference in section
	 * "ctc.node", key "enabled". Boolean.valueOf accepts only "true" in any letter case, so, for
	 * example, "yes" or "1" disables the node. When neither setting is present the node starts
	 * enabled.
	 */
	private boolean enabledByDefault() {
		boolean isEnabled = true; // default

		String section = "ctc.node";
		String key = "enabled";

		// Check for System property
		String prop = System.getProperty(section + "." + key);

		// Check ctc.properties
		if (prop == null) {
            prop = Preferences.instance().getProperty(section, key, null);
		}

		if (prop != null) {
			isEnabled = Boolean.valueOf(prop).booleanValue();
		}

		return isEnabled;
	}

	/**
	 * Kicks off the creation of a node delegate if necessary. <br>
	 * This is aborted if not enabled. No new delegate is created if one exists already or a creator is running.
	 */
	private synchronized void makeDelegate() {
		if (db.on()) {
			db.fine("NM.makeDelegate(): Entry");
		}

		if (isEnabled()) {
			if (_delegate == null) {
				if (_delegateCreator == null) {
					if (db.on()) {
						db.fine("NM.makeDelegate(): create creator");
					}
					// The creator receives the current host name and node id as a snapshot, so
					// later changes to those fields are not seen by this attempt.
					_delegateCreator = new DelegateCreator(_hostName, _nodeId);

					if (db.on()) {
						db.fine("NM.makeDelegate(): start creator");
					}
					_delegateCreator.start();
				} else {
					if (db.on()) {
						db.fine("NM.makeDelegate(): creator running");
					}
				}
			} else {
				if (db.on()) {
					db.fine("NM.makeDelegate(): delegate exists");
				}
			}
		} else {
			if (db.on()) {
				db.fine("NM.makeDelegate(): not enabled");
			}
		}
		if (db.on()) {
			db.fine("NM.makeDelegate(): Exit");
		}
	}

	/**
	 * Sets the specified delegate as this instance's delegate.
	 */
	private synchronized void setDelegate(INodeModel delegate) {
		if (db.on()) {
			if (delegate == null) {
				db.fine("NM.setDelegate(null): Entry");
			} else {
				db.fine("NM.setDelegate(non-null): Entry");
			}
		}
		if (delegate == null) {
			if (_delegate != null) {
				if (db.on()) {
					db.fine("NM.setDelegate(null): destroyDelegate()");
				}
				destroyDelegate();
			}
		} else {
			if (db.on()) {
				db.fine("NM.setDelegate(non-null): creator = null");
			}
			_delegateCreator = null;
			_delegate = delegate;

			// The node may have been disabled while the creator thread was running. In that case
			// the new delegate is destroyed right away and the reason is recorded for init and
			// recover.
			if (isEnabled()) {
				if (db.on()) {
					db.fine("NM.setDelegate(non-null): initDelegate()");
				}
				_failedException = null;
				// initDelegate runs while this monitor is held, so makeDelegate and failDelegate
				// cannot interleave with the wiring of the submodels.
				initDelegate(delegate);
			} else {
				if (db.on()) {
					db.fine("NM.setDelegate(non-null): no longer enabled");
				}
				_failedException = new Exception("The node is no longer enabled.");
				destroyDelegate();
			}
			if (db.on()) {
				db.fine("NM.setDelegate(non-null): notifyAll");
			}
			// Wakes threads blocked in waitForDelegate; they must hold this monitor, and because
			// they wait only once, every outcome has to notify.
			this.notifyAll();
		}
		if (db.on()) {
			db.fine("NM.setDelegate(): Exit");
		}
	}

	/**
	 * Stops the delegate initialization if the initialization created fails. <br>
	 * The exception is stored for latter retrieval in <code>getInitFailureException().</code>
	 * 
	 * @param fault -
	 *            Exception that prevented the successful initialization of the delegate.
	 */
	private synchronized void failDelegate(Exception fault) {
		if (db.on()) {
			db.fine("failDelegate()");
		}
		// Clears the creator so a later makeDelegate may retry, and leaves _delegate untouched.
		// Only the stored failure changes what init and recover report.
		_delegateCreator = null;
		_failedException = fault;

		if (db.on()) {
			db.fine("failDelegate(): notifyAll");
		}
		this.notifyAll();
	}

	public INodeModel getNodeModel() {
		return this;
	}

	/**
	 * Wait for something to happen. Handle spurious InterruptedExceptions.
	 */
	private void waitNoInterrupt(Object waitObject) {
		boolean repeat = true;
		while (repeat) {
			repeat = false;
			try {
				waitObject.wait();
			} catch (InterruptedException ex) {
				if (db.on()) {
					SDebug.printStackTrace(ex);
				}
				/* Ignore spurious InterruptedExceptions */
				repeat = true;
			}
		}
	}

	/**
	 * Tells the NodeModel to manage or stop managing delegate creation, etc.
	 */
	public void setEnabled(boolean enable) {
		if (db.on()) {
			db.fine("NM.setEnabled(" + enable + "): Entry");
		}

		boolean newValue;

		synchronized (this) {
			newValue = (enable != _enabled);
			_enabled = enable;
		}
		if (newValue) {
			if (enable) {
				if (db.on()) {
					db.fine("NM.setEnabled(): calling makeDelegate()");
				}
				makeDelegate();
			} else {
	            // Disabled is accepted from every state except Disabled itself. When the change
	            // happens, alarms are re-evaluated; the Disabled state reports not connected, so
	            // this raises the disconnected alarm, and destroy clears it later.
	            if(getFSM().setState(disabled)){
	            	synchronizeMyAlarms();
	            }
				if (db.on()) {
					db.fine("NM.setEnabled(): call setDelegate(null)");
				}
				// The poller is captured before setDelegate(null), because destroyDelegate sets
				// _poller to null. recover(1) is then issued on the old poller, and the exceptions
				// it may raise after its delegate is destroyed are expected and only logged.
				IPoller poller = _poller;
				setDelegate(null);
				try {
					if (db.on()) {
						db.fine("NM.setEnabled(): call recover()");
					}
					if (poller != null) {
						poller.recover(1);
					}
				} catch (NodePollerException ne) {
					db.fine("NM.setEnabled(): Benign recover() call on poller of a destroyed delegate.");
				} catch (AbstractCmsIOException ce) {
					if (db.on()) {
						db.fine("NM.setEnabled(): Benign recover call on innaccessible delegate poller");
					}
				}
			}
		}
		if (db.on()) {
			db.fine("NM.setEnabled(): Exit");
		}
	}

	public synchronized boolean isEnabled() {
		return _enabled;
	}

	/**
	 * Initializes the node while marking that a login is in progress, so that a failed delegate creation is reported
	 * instead of retried.
	 * 
	 * @exception AbstractCmsSecurityException
	 *                Thrown for TL1 security violations.
	 * @exception IncompatibleException
	 *                Thrown if the Node is of an incompatible type.
	 */
	public void firstInit() throws InvalidUserOrPasswordException, NoRouteToHostException, UnknownHostException,
			IllegalArgumentException, AbstractCmsSecurityException, IncompatibleException, Exception {
		// Reset in a finally block so that a failing init cannot leave later background failures
		// being reported instead of retried.
		_loggingIn = true;
		try {
			init();
		} finally {
			_loggingIn = false;
		}
	}

	/**
	 * If the node model delegate is still being created, wait for the delegate to be created.
	 */
	private synchronized void waitForDelegate() {
		if ((_delegate == null) && (_delegateCreator != null)) {
			if (db.on()) {
				db.fine("init(): waiting for delegate");
			}
			waitNoInterrupt(this);
			if (db.on()) {
				db.fine("init(): done waiting for delegate");
			}
		}
	}

	/**
	 * Wait for the node model to be initialized. If the node model is in the process of creation, it
	 * will soon be ready to wait on for its initialization through the <code>_connectionNotifier</code>. An
	 * Exception may be thrown to indicate that the node model cannot be initialized due to some failure.
	 * 
	 * @exception AbstractCmsSecurityException
	 *                Thrown for TL1 security violations.
	 * @exception IncompatibleException
	 *                Thrown if the Node is of an incompatible type.
	 */
	public void init() throws InvalidUserOrPasswordException, NoRouteToHostException, UnknownHostException,
			IllegalArgumentException, AbstractCmsSecurityException, IncompatibleException, Exception {
		if (db.on()) {
			db.fine("init(): enter");
		}

		try {
			waitForDelegate();
			// The condition is read outside any lock and tested again after each wake.
			// ConnectionNotifier.update calls notifyAll on the notifier after every event,
			// including the one that drops the delegate.
			while ((_delegate != null) && (!delegateIsInited())) {
				synchronized (_connectionNotifier) {
					if (db.on()) {
						db.fine("init(): waiting to be isInited()");
					}
					waitNoInterrupt(_connectionNotifier);
					if (db.on()) {
						db.fine("init(): done waiting to be isInited()");
					}
				}
			}
			if (_delegate == null) {
				if (db.on()) {
					db.fine("init(): delegate is still null, throwing exception.");
				}
				throw (_failedException != null) ? _failedException : new Exception("Delegate creation failed.");
			} else {
				// Overwrites the field even on success, so that after a successful init
				// _failedException is null whenever the delegate reports its no-exception value.
				_failedException = getInitFailureException();
				if (db.on()) {
					db.fine("init(): getInitFailureException = " + _failedException);
				}
			}
		} finally {
			if (db.on()) {
				db.fine("init(): exit failedException=" + _failedException);
			}
		}
	}

	/**
	 * The order matters. The delegate is assigned first because provides() reads _delegate.
	 * Observers are then registered and the connection notifier is initialized, which can already
	 * move the state machine. Submodels are pointed at the delegate only for the features it
	 * offers, then initialized, and the poller is taken and started last.
	 */
	private void initDelegate(INodeModel delegate) {
		if (db.on()) {
			db.fine("NM.initDelegate(): Entry");
		}
		// The remote-ELE cache is reset only when a different delegate arrives, so re-initializing
		// the same delegate keeps what was already learned.
		if (_delegate != delegate) {
			_delegateSupportsRemoteEle = null;
		}
		_delegate = delegate;
		if (db.on()) {
			db.fine("NM.initDelegate(): MIO.addObserver(delegate,this)");
		}
		ModelIndirectObservable.instance().addObserver((IObservable) delegate, (IObserver) this);
		if (db.on()) {
			db.fine("NM.initDelegate(): call NM.CN.init()");
		}
		// Subscribes to the delegate's notifier and immediately evaluates its state through
		// updateLocal. That can already move the node to Inited, Incompatible or
		// AuthenticationFailed.
		_connectionNotifier.init();
		db.finest("Setting the delegate for ConnectionModels and circuit factory");
		_connModels.setDelegate(delegate.getConnectionModels());
		_cktFactoryModel.setDelegate(delegate.getCircuitFactoryModel());
        if (provides(Feature.VCAT)) {
        	db.finest("Setting the delegate for vcat circuits");
        	_vcatTermModels.setDelegate(delegate.getVcatTermModels());
        }
        else {
        	db.finest("Does not support VCAT");
        }
		if (provides(Feature.AICI)) {
			db.finest("Setting the delegate for overhead connections and overhead circuit factory");
			_ohConnModels.setDelegate(delegate.getOhConnectionModels());
			_ohCktFactoryModel.setDelegate(delegate.getOhCircuitFactoryModel());
		} else {
			db.finest("Does not support AICI");
		}
		if (provides(Feature.NET_BLSR_WIZ)) {
			db.finest("Setting the delegate for ElementModels");
			_elementModels.setDelegate(_delegate.getIElementModels());
		} else {
			db.finest("Does not support NET_BLSR_WIZ");
		}
		init0();
		_connModels.init();
		_cktFactoryModel.init();
        if (provides(Feature.VCAT)) {
            _vcatTermModels.init();
        }
		if (provides(Feature.AICI)) {
			_ohConnModels.init();
			_ohCktFactoryModel.init();
		}
		// A poller is taken only from delegates that offer NODE_POLLER_INTERFACE. Without it,
		// _poller stays null, poll() returns false, and recover throws.
		if (provides(Feature.NODE_POLLER_INTERFACE)) {
			if (db.on()) {
				db.fine("NMMinitDelegate(): provides NODE_POLLER_INTERFACE,will call getPoller()");
			}
			_poller = _delegate.getPoller();
		} else {
			if (db.on()) {
				db.fine("NM.initDelegate(): NMD does not provide NODE_POLLER_INTERFACE ");
			}
		}
		if (db.on()) {
			db.fine("NM.initDelegate(): about to call startPollerThread()");
		}
		delegate.startPollerThread();

		if (db.on()) {
			db.fine("NM.initDelegate(): Exit");
		}
	}

	/**
	 * Swallows every exception, so one failing dispose does not stop the remaining wrappers from
	 * being disposed.
	 */
	private void disposeModel(NetModelObserver model) {
		try {
			if (model != null) {
				model.dispose();
			}
		} catch (Exception ex) {
			db.fine("Unexpected exception occurred while trying to dispose " + model);
			if (db.on()) {
				SDebug.printStackTrace(ex);
			}
		}
	}

	/**
	 * Callers must hold this monitor and make sure _delegate is non-null, since the delegate is
	 * destroyed at the end without a null check. The field is cleared before the notifier is
	 * disposed, so observers woken by that disposal already see no delegate.
	 */
	private void destroyDelegate() {
		if (db.on()) {
			db.fine("NM.destroyDelegate(): Entry");
		}
		disposeModel(_connModels);
		disposeModel(_cktFactoryModel);
		disposeModel(_elementModels);
        disposeModel(_vcatTermModels);
		disposeModel(_ohConnModels);
		disposeModel(_ohCktFactoryModel);

		INodeModel delegate = _delegate;
		_delegate = null;
		if (_connectionNotifier != null) {
			_connectionNotifier.dispose();
		}
		_delegateSupportsRemoteEle = null;
		if (db.on()) {
			db.fine("NM.destroyDelegate(): invoke MIO.deleteObserver(delegate, this)");
		}
		ModelIndirectObservable.instance().deleteObserver((IObservable) delegate, (IObserver) this);
		// The listing of event-store observers runs only for debugging. It tolerates delegates
		// that throw undeclared exceptions or do not implement the method.
		if (db.on()) {
			try {
				IEventStore eventStore = delegate.getElementEventStore();
				if (eventStore != null) {
					CmsObservable.listObservers(eventStore, eventStore.getStoreObservable().getObservers());
				}
			} catch (UndeclaredThrowableException e) {
				db.fine("NM.destroyDelegate(): UndeclaredThrowableException attempting to list ElementEventStore observers: " + e);
				SDebug.printStackTrace(e);
			} catch (AbstractMethodError e) {
				db.fine("NM.destroyDelegate(): AbstractMethodError attempting to list ElementEventStore observers: " + e);
			}
		}
		_poller = null;
		// The delegate's own destroy runs last, after every local reference and observer link to
		// it has been dropped.
		delegate.destroy();
		if (db.on()) {
			db.fine("NM.destroyDelegate(): Exit");
		}
	}

	public void liteInit() {// intentionally does nothing
	}

	/**
	 * Create a job to perform a data reboot on a node.
	 * 
	 * @param rebootType -
	 *            the data reboot type.
	 * @param progCtrl -
	 *            Job progress interface.
	 * @return Node data reboot job.
	 */
	public IJobControl createDataRebootJob(int rebootType, IJobProgressControl progCtrl) {
		// The delegate is read once into a local, so the null test and the call use the same
		// object; the same pattern recurs in the forwarding methods below. noDelegate returns an
		// exception rather than throwing it, so each caller writes the throw itself.
		INodeModel delegate = _delegate;
		if (delegate == null) {
			throw noDelegate("createDataRebootJob");
		} else {
			return delegate.createDataRebootJob(rebootType, progCtrl);
		}
	}

	/**
	 * Query the MAC address of the node.
	 * 
	 * @return The MAC address object associated with this node.
	 * @exception AbstractCmsIOException
	 *                A CMS exception was thrown by an underlying layer.
	 */
	public IEtherMacAddr getNodeEtherMACAddress() throws AbstractCmsIOException {
		INodeModel delegate = _delegate;
		if (delegate == null) {
			throw noDelegate("getNodeEtherMACAddress");
		} else {
			return delegate.getNodeEtherMACAddress();
		}
	}

	/**
	 * Query the secure MAC address of the node.
	 * 
	 * @return The secure MAC address object associated with this node.
	 * @exception AbstractCmsIOException
	 *                A CMS exception was thrown by an underlying layer.
	 */
	public IEtherMacAddr getSecureEtherMACAddress() throws AbstractCmsIOException {
		INodeModel delegate = _delegate;
		if (delegate == null) {
			throw noDelegate("getSecureEtherMACAddress");
		} else {
			// The secure MAC address exists only on nodes offering TCC2P_SECURITY_MODE; other
			// nodes get FeatureNotSupported even though a delegate is present.
			if (provides(Feature.TCC2P_SECURITY_MODE)) {
				return delegate.getSecureEtherMACAddress();
			} else {
				throw new FeatureNotSupported("getSecureIpConfig()");
			}
		}
	}

	public byte[] getSecurityTicket() {
		INodeModel delegate = _delegate;
		// This asks the delegate's own provides instead of this.provides, so the remote-mode
		// feature logic is bypassed here. Without a delegate or the feature, the result is an
		// empty array, never null.
		return (delegate != null && delegate.provides(Feature.SECURITY_TICKET)) ? delegate.getSecurityTicket()
				: new byte[0];
	}
	
	/**
	 * Query the system time of the node.
	 * @return the node's SystemTime if available, new SystemTime otherwise
	 */
	public SystemTime getSystemTime() {
		INodeModel delegate = _delegate;
		// Falls back to a freshly constructed SystemTime when there is no delegate or no
		// SYSTEM_TIME feature.
		return (delegate != null && provides(Feature.SYSTEM_TIME)) ? delegate.getSystemTime() : new SystemTime();

	}
	
	/**
	 * Posts each raised network alarm again with flag 0 without changing the flags, then asks the
	 * delegate to resynchronize its alarms, but only in the Inited state.
	 */
	public void synchronizeAlarm() throws AbstractCmsIOException {
		if (_disconnectedIsPosted) {
			postNetworkAlarm((short) 1028, 2, (char) 0);
		}
		if (_incompatibleIsPosted) {
			postNetworkAlarm((short) 1025, 2, (char) 0);
		}
		if (_authFailedIsPosted) {
			postNetworkAlarm((short) 1024, 2, (char) 0);
		}
		if (getFSM().useDelegate()) {
			if (db.on()) {
				db.fine("Calling synchronizeAlarm on delegate...");
			}
			_delegate.synchronizeAlarm();
		}
	}

	/**
	 * Recomputes all three alarm flags from the current state, then, in Inited only,
	 * resynchronizes the delegate's alarms and checks send-PDIP consistency. A communication
	 * failure is logged and swallowed so callers keep running; any runtime exception is logged and
	 * rethrown.
	 */
	private void synchronizeMyAlarms() {
		if (db.on()) {
			db.fine("Calling synchronizeMyAlarms...");
		}
		_disconnectedIsPosted = postDisconnectedAlarm();
		_incompatibleIsPosted = postIncompatibleAlarm();
		_authFailedIsPosted = postAuthenticationFailedAlarm();
		if (getFSM().useDelegate()) {
			if (db.on()) {
				db.fine("Calling synchronizeAlarm on delegate...");
			}
			try {
				_delegate.synchronizeAlarm();
				// The send-PDIP consistency check runs only after the delegate's alarm
				// resynchronization has succeeded.
				updateSendPDIP();
			} catch (AbstractCmsIOException ce) {
				db.fine("NodeModel::synchronizeMyAlarms() -- Couldn't retrieve alarms from node.");
				if (db.on()) {
					SDebug.printStackTrace(ce);
				}
				// Don't let polling fail because the
				// nodes aren't responding
			} catch (RuntimeException re) {
				db.fine("Caught an unexpected exception in synchronizeMyAlarms!");
				if (db.on()) {
					SDebug.printStackTrace(re);
				}
				throw re;
			}
		}
	}

	/**
	 * The three cases are these. When connected, a raised alarm is cleared. When not connected but
	 * the node failed authentication or is incompatible, a raised alarm is also cleared. Otherwise
	 * a not-yet-raised alarm is posted. For example, a node in NotInited or Disabled is never
	 * connected, so it raises this alarm.
	 */
	private boolean postDisconnectedAlarm() {
		if (getConnectionState()) {
			if (_disconnectedIsPosted) {
				postNetworkAlarm((short) 1028, 2, (char) 1);
				return false; // clear the alarm
			}
		} else {
			if (isAuthenticationFailed() || isIncompatible()) {
				if (_disconnectedIsPosted) {
					postNetworkAlarm((short) 1028, 2, (char) 1);
					return false; // clear the alarm
				}
			} else {
				if (!_disconnectedIsPosted) {
					postNetworkAlarm((short) 1028, 2, (char) 0);
					return true; // set the alarm
				}
			}
		}
		return _disconnectedIsPosted;
	}

	/**
	 * Follows the FSM's incompatible flag directly: it posts flag 0 on entering and flag 1 on
	 * leaving. It returns the unchanged flag when nothing moved.
	 */
	private boolean postIncompatibleAlarm() {
		if (isIncompatible()) {
			if (!_incompatibleIsPosted) {
				postNetworkAlarm((short) 1025, 2, (char) 0);
				return true; // set the alarm
			}
		} else {
			if (_incompatibleIsPosted) {
				postNetworkAlarm((short) 1025, 2, (char) 1);
				return false; // clear the alarm
			}
		}
		return _incompatibleIsPosted;
	}

	/**
	 * The same transition rule applied to the authentication-failed state. Only entering or
	 * leaving that state posts anything.
	 */
	private boolean postAuthenticationFailedAlarm() {
		if (isAuthenticationFailed()) {
			if (!_authFailedIsPosted) {
				postNetworkAlarm((short) 1024, 2, (char) 0);
				return true; // set the alarm
			}
		} else {
			if (_authFailedIsPosted) {
				postNetworkAlarm((short) 1024, 2, (char) 1);
				return false; // clear the alarm
			}
		}
		return _authFailedIsPosted;
	}

	/**
	 * Created on first use and then shared by every event this model posts.
	 */
	private NetworkAlarmDecoder getAlarmDecoder() {
		if (_decoder == null) {
			_decoder = new NetworkAlarmDecoder();
		}
		return _decoder;
	}

	// called to convert internal long millisecond value to the int
	// seconds value used in alarm messages.
	private static int convertMilliSecToSec(long millisec) {
		// Integer division truncates, so 1999 ms becomes 1 s. The int cast wraps for values above
		// Integer.MAX_VALUE seconds.
		return (int) (millisec / 1000L);
	}

	/**
	 * Responsible for sending an alarm condition to the NetworkAlarmStore.
	 */
	private void postNetworkAlarm(short eqType, int severity, char alarmFlag) {
		if (db.on()) {
			db.fine("Posting Network Alarm: condition=" + eqType + " severity=" + severity + " state=" + ((alarmFlag==(char)1)?"C":"R") +  " nodeID=" + this.getNodeId() + " old=" + this.getOldNodeId());
		}
		String neName = "SYSTEM";
		long neTimeL = System.currentTimeMillis();
		SimpleDateFormat format = new SimpleDateFormat("MM/dd/yy HH:mm:ss z");
		format.setTimeZone(TimeZone.getDefault());
		String neTimeS = format.format(new Date(neTimeL)).toString();
		String eventMessage = (neTimeS + "*");
		ObjectIdent anObjectIdent = new ObjectIdent(0, 0, 0, neName.toCharArray(), (short) 0, (short) 0, (short) 0,
				new String().toCharArray());
		OneAlarmState almState = null;
		// The two branches call different OneAlarmState constructors: one receives an int zero as
		// its fifth argument, the other a short zero, depending on whether the node offers
		// TCA_DIRECTION.
		if (provides(Feature.TCA_DIRECTION)) {
			almState = new OneAlarmState(eqType, severity, 0, alarmFlag, 0, 0, 0, 'n', "", "");
		} else {
			almState = new OneAlarmState(eqType, severity, 0, alarmFlag, (short) 0, 0, 0, 'n', "", "");
		}
		AlarmMessage aMessage = new AlarmMessage(anObjectIdent, almState, convertMilliSecToSec(neTimeL), (short) 0,
				(short) 0);
		EventInfo eventInfo = new EventInfo(this, neTimeL, neTimeS, eventMessage, aMessage, getAlarmDecoder());
		EventInfo old = NetworkAlarmStore.instance().postNetworkAlarm(eventInfo);
		// Don't post a new condition unless there is no condition with this
		// state in the NetworkEventStore.
		if ((old == null) || (old.getState() != eventInfo.getState())) {
			ArrayList ala = new ArrayList(1);
			ala.add(eventInfo);
			NetworkEventStore.instance().update(this, ala);
		}
	}

	/**
	 * Gets the largest contiguous path allowed for EOP protected or CoS
	 * 
	 * @return integer representing the largest path.
	 */
	public int getBiggestStitchedEtherPath() {
		// Without a delegate or the feature, the value comes from the cached NE type: exactly
		// "15327" gives 2, and any other value, including an unknown type, gives 3.
		int biggestStitchedEtherPath;
		INodeModel delegate = _delegate;
		if (delegate != null && provides(Feature.BIGGEST_STITCHED_ETHER_PATH)) {
			biggestStitchedEtherPath = delegate.getBiggestStitchedEtherPath();
		} else {
			if ("15327".equals(_neType)) {
				biggestStitchedEtherPath = 2;
			} else {
				biggestStitchedEtherPath = 3;
			}
		} 
		return biggestStitchedEtherPath;
	}

	/**
	 * Gets the default name of the NE given at construction.
	 */
	public String getDefaultName() {
		return _defNodeName;
	}

	public String getName() {
		return this._nodeName;
	}

	/**
	 * The delegate's name is always read, but it is adopted only once the delegate is inited or
	 * lite-inited. Until then the constructor name stays.
	 */
	private void updateName() {
		INodeModel delegate = _delegate;
		String nodeName;
		if (delegate != null) {
			 nodeName = delegate.getName();
			 
			if ((delegateIsInited() || isLiteInited())) {
				this._nodeName = nodeName;

			}
		} 
	}   

	/**
	 * Sets the user-defined name of the NE.
	 * 
	 * @param defaultName -
	 *            the new user-definable name of the NE.
	 * @exception AbstractCmsIOException
	 *                A CMS exception was thrown by an underlying layer.
	 */
	public void setName(String defaultName) throws AbstractCmsIOException {
		INodeModel delegate = _delegate;
		if (delegate != null) {
			delegate.setName(defaultName);
		}
	}

	private void updateSendPDIP() {
		if (provides(Feature.SEND_PDIP)) {
			db.fine("updateSendPDIP(): about to checkSendPDIPConsistency");
			NetworkConsistencyChecker.instance().checkSendPDIPConsistency(getName(),this.getSendPDIP());
		}

	}

	/**
	 * Gets the send PDIP flag of the NE.
	 * 
	 * @return the send PDIP flag used by the NE.
	 * @exception AbstractCmsIOException
	 *                A CMS exception was thrown by an underlying layer.
	 */
	public boolean getSendPDIP() throws AbstractCmsIOException {
		boolean value = false;
		INodeModel delegate = _delegate;
		if (delegate == null) {
			throw noDelegate("getSendPDIP()");
		}
		if (provides(Feature.SEND_PDIP)) {
			value = delegate.getSendPDIP();
		} else
			db.fine("SEND_PDIP feature not supported");
		return value;

	}

	/**
	 * Sets the send PDIP flag used by the NE.
	 * 
	 * @param value
	 *            the new send PDIP flag used by the NE.
	 * @exception InvalidOperation
	 *                Thrown if operation isn't valid for the entity.
	 * @exception AbstractCmsIOException
	 *                A CMS exception was thrown by an underlying layer.
	 */
	public void setSendPDIP(boolean value) throws InvalidOperation, AbstractCmsIOException {
		INodeModel delegate = _delegate;
		if (delegate == null) {
			throw noDelegate("getSendPDIP()");
		}
		if (provides(Feature.SEND_PDIP)) {
			delegate.setSendPDIP(value);
		} else {
			db.fine("SEND_PDIP feature not supported");
		}
	}

	/**
	 * Without a delegate a fixed fallback string is returned instead of throwing; getLongitude
	 * below does the same.
	 */
	public String getLatitude() throws AbstractCmsIOException {
		INodeModel delegate = _delegate;
		if (delegate == null) {
			return "N355900000";
		}
		return delegate.getLatitude();
	}

	public String getLongitude() throws AbstractCmsIOException {
		INodeModel delegate = _delegate;
		if (delegate == null) {
			return "W1105900000";
		}
		return delegate.getLongitude();
	}

	/**
	 * Gets the Connection's IP configuration.
	 * 
	 * @exception AbstractCmsIOException
	 *                Thrown when an underlying layer throws an exception.
	 */
	public IIpConfig getIpConfig() throws AbstractCmsIOException {
		INodeModel delegate = _delegate;
		if (delegate == null) {
			throw noDelegate("getIpConfig");
		} else {
			return delegate.getIpConfig();
		}
	}

	/**
	 * Gets the Connection's secure IP configuration.
	 * 
	 * @exception AbstractCmsIOException
	 *                Thrown when an underlying layer throws an exception.
	 */
	public ISecureIpConfig getSecureIpConfig() throws AbstractCmsIOException {
		INodeModel delegate = _delegate;
		if (delegate == null) {
			throw noDelegate("getSecureIpConfig");
		} else {
			if (provides(Feature.TCC2P_SECURITY_MODE)) {
				return delegate.getSecureIpConfig();
			} else {
				throw new FeatureNotSupported("getSecureIpConfig()");
			}
		}
	}

	public boolean isSecureMode() throws AbstractCmsIOException {
		INodeModel delegate = _delegate;
		if (delegate == null) {
			throw noDelegate("isSecureMode");
		} else {
			if (provides(Feature.TCC2P_SECURITY_MODE)) {
				return delegate.isSecureMode();
			} else {
				throw new FeatureNotSupported("isSecureMode()");
			}
		}
	}

	/**
	 * Get the SD BER threshold in UPSR switch cards.
	 * If the node does not support VT thresholds, the per-type argument is ignored.
     *
     * @param tribProtType Trib protection type.
	 * @return the SD BER level.
	 * @exception AbstractCmsIOException - Thrown when some sort of low-level exception occurs.
	 * @exception InvalidOperation - Thrown if the node does not support this operation.
	 */
	public short getUpsrSdBerLevel(int tribProtType) throws AbstractCmsIOException, InvalidOperation {
		INodeModel delegate = _delegate;   
		short retVal;
		if (delegate == null) {
			throw noDelegate("getUpsrSdBerLevel");
		}
		if (!provides(Feature.UPSR_VT_THRESH))  {
		    retVal = delegate.getUpsrSdBerLevel();
		}
		else {
		    retVal = delegate.getUpsrSdBerLevel(tribProtType);
		}
		return retVal;
	}

	/**
	 *  Set the SD BER threshold for cards in all UPSR switch cards.
	 * If the node does not support VT thresholds, only trib protection type 2 is accepted.
	 * @param tribProtType  Trib protection type
	 * @param levelInBerNotation The targeted BER threshold.
     *
	 * @exception AbstractCmsIOException - Thrown when some sort of exception occurs.
	 * @exception InvalidOperation - Thrown when feature is not supported.
	 * @exception ConfigError - Thrown if the requested level is not allowed.
	 */
	public void setUpsrSdBerLevel(int tribProtType, short levelInBerNotation) 
			throws AbstractCmsIOException, InvalidOperation, ConfigError {
		 
		INodeModel delegate = _delegate;
		if (delegate == null) {
			throw noDelegate("setUpsrSdBerLevel");
		}
		// Without per-type thresholds, any type other than 2 is rejected before the node is
		// contacted; type 2 sets the node-wide value.
		if (!provides(Feature.UPSR_VT_THRESH)) {
			if (tribProtType != 2) {
				throw new InvalidOperation("setUpsrSdBerLevel");
			} else
				delegate.setUpsrSdBerLevel(levelInBerNotation);
		} else {
			delegate.setUpsrSdBerLevel(tribProtType, levelInBerNotation);
		}
	}

	/**
	 * Get the SF  BER threshold in UPSR switch cards.
	 * If the node does not support VT thresholds, the per-type argument is ignored.
     *
	 * @param tribProtType  Trib protection type.
	 * @return the SF BER level.
	 * @exception AbstractCmsIOException - Thrown when some sort of exception occurs. 
	 * @exception InvalidOperation - Thrown when feature is not supported.
	 */
    public short getUpsrSfBerLevel(int tribProtType) throws AbstractCmsIOException, InvalidOperation  {
		INodeModel delegate = _delegate;
 
		short retVal;
		if (delegate == null) {
			throw noDelegate("getUpsrSfBerLevel");
		}
		if (!provides(Feature.UPSR_VT_THRESH))  {
		    retVal = delegate.getUpsrSfBerLevel();
		}
		else {
		    retVal = delegate.getUpsrSfBerLevel(tribProtType);
		}
		return retVal;
    }

	/**
	 * Set the SF BER threshold for all UPSR switch cards.
	 * If the node does not support VT thresholds, only trib protection type 2 is accepted.
	 * @param tribProtType  Trib protection type
	 * @param levelInBerNotation  The targeted threshold.
     *
	 * @exception AbstractCmsIOException - Thrown when some sort of exception occurs.
	 * @exception InvalidOperation - Thrown when feature is not supported.
	 * @exception ConfigError - Thrown if the requested level is not allowed.
	 * 
	 */
	public void setUpsrSfBerLevel(int tribProtType, short levelInBerNotation ) 
	                      throws AbstractCmsIOException, InvalidOperation, ConfigError {
		INodeModel delegate = _delegate;
		if (delegate == null) {
			throw noDelegate("setUpsrSfBerLevel");
		}
		if (!provides(Feature.UPSR_VT_THRESH)) {
			if (tribProtType != 2) {
				throw new InvalidOperation("setUpsrSdBerLevel");
			} else
				delegate.setUpsrSfBerLevel(levelInBerNotation);
		} else {
			delegate.setUpsrSfBerLevel(tribProtType, levelInBerNotation);
		}		
	}
    

	/**
	 * Returns the node's versioned feature given the feature enum. This can be used in place of
	 * calling <code>provides()</code> when retrieving the feature's minimum version, etc. is needed.
	 * 
	 * @param feature the feature enum.
	 * @return the node's versioned feature or null if there is no delegate.
	 */
	public AbstractVersionedFeature getVersionedFeature(Feature feature) {
		AbstractVersionedFeature node = null;
		if (_delegate != null) {
			node = _delegate.getVersionedFeature(feature);
		}
		return node;
	}
    
	/**
	 * Does this node provide this feature?
	 */
	public boolean provides(String featureName) {
		return provides(Feature.nameToFeature(featureName));
	}
    
    /**
     * Does this node provide the feature specified by the given integer?
     */
    public boolean provides(int feature) {
        boolean provides = false;
        try {
            provides = provides(Feature.from_int(feature));
        } catch (CmsMissingFeatureException e) {
            if (db.on()) {
                db.fine("provides( " + feature + " ) doesn't exist, returning false.");
            }
        }
        return provides;
    }

	public boolean provides(Feature feature) {
		boolean ret;
		// Outside remote mode the answer comes entirely from Feature.provides on the current
		// delegate.
		if (!NodeModel.isRemoted) {
			ret = Feature.provides(this._delegate, feature);
		} else {
			INodeModel delegate = this._delegate;
			if ((delegate != null) && (feature != null)) {
				try {
					// first check if this node supports the new Remote-ELE architecture:
					boolean supportsStatic;
					// Whether the node supports REMOTE_ELE_V1 is answered statically once per
					// delegate and cached in _delegateSupportsRemoteEle.
					if (_delegateSupportsRemoteEle == null) {
						// first test on this topic
						supportsStatic = staticProvides(Feature.REMOTE_ELE_V1);
						// remember answer:
						_delegateSupportsRemoteEle = supportsStatic ? Boolean.TRUE : Boolean.FALSE;
					} else {
						// get already learned answer:
						supportsStatic = _delegateSupportsRemoteEle.booleanValue();
					}

					// A query for REMOTE_ELE_V1 itself is answered from the cached static result,
					// without contacting the node.
					if (feature.equals(Feature.REMOTE_ELE_V1)) {
						ret = supportsStatic;
					} else 
						if (!supportsStatic) {
						// node does not support the new architecture
						// so must check with delegate:
						ret = Feature.provides(this._delegate, feature);
					} else if (staticProvides(feature)) {
						// A feature the local element factory lists as static for this host,
						// version and type is reported as provided without contacting the node.
						ret = true;
					} else {
						// see if this feature is a dynamic feature or not:
						Boolean isDynamic = isKnownDynamic(feature);
						// The factory gives a three-way answer. FALSE means known not dynamic, so
						// a feature that is not statically provided is absent. Null means unknown,
						// so the node is asked once and the factory is told. TRUE means dynamic,
						// so the node is asked every time.
						if (isDynamic == Boolean.FALSE) {
							// known non-dynamic and not statically provided
							ret = false;
						} else if (isDynamic == null) {
							// unknown, so ask CTC remote node and then
							// inform the element factory so it may learn:
							if (this._delegate != null) {
								// isDynamic turns a communication failure into a noDelegate
								// exception. The Throwable handler below catches it and falls back
								// to the plain check.
								boolean isDynamic1 = isDynamic(feature);
								// remember answer:
								setKnownDynamic(feature, isDynamic1);
								if (isDynamic1) {
									ret = Feature.provides(this._delegate, feature);
								} else {
									ret = false;
								}
							} else {
								// delegate was null when we called isDynamic()
								// return conservative answer
								ret = false;
							}
						} else {
							// dynamic feature
							ret = Feature.provides(this._delegate, feature);
						}
					}
				} catch (Throwable e) {
					// Any failure along the remote path, including the learning step, falls back
					// to the plain delegate check. If that also fails, the answer is false.
					SDebug.printStackTrace(e);
					try {
						// fallback to normal remote provides() test:
						ret = Feature.provides(this._delegate, feature);
					} catch (Exception ee) {
						ret = false;
					}
				}
			} else { // delegate is null, set return value to conservative answer:
				ret = false;
			}
		}
		return ret;
	}

	/**
	 * Used in remote mode.
	 */
	private boolean staticProvides(Feature feature) throws Exception {
		// The host, software version and NE type form the lookup key. The version may be null when
		// retrieval failed.
		boolean ret = localElementFactory.provides(feature, this._hostName, this._swVersion, this._neType);
		return ret;
	}

	private Boolean isKnownDynamic(Feature feature) throws Exception {
		Boolean ret = localElementFactory.isKnownDynamic(feature, this._hostName, this._swVersion, this._neType);
		return ret;
	}

	private void setKnownDynamic(Feature feature, boolean isDynamic) throws Exception {
		localElementFactory.setDynamic(feature, isDynamic, this._hostName, this._swVersion, this._neType);
	}

	/**
	 * Asks the delegate whether the feature is dynamic; used in remote mode.
	 */
	public boolean isDynamic(Feature feature) {
		INodeModel delegate = this._delegate;
		if (delegate == null) {
			return false;
		}
		boolean ret;
		try {
			ret = delegate.isDynamic(feature);
		} catch (AbstractCmsIOException e) {
			if (db.on()) {
				db.fine(e + ": during isDynamic()");
			}
			throw noDelegate("isDynamic");
		}
		return ret;
	}

	/**
	 * Starts a software upgrade through the delegate.
	 * 
	 * @exception AbstractCmsIOException
	 *                Thrown when an underlying layer throws an exception.
	 */
	public int swUpgrade() throws AbstractCmsIOException {
		INodeModel delegate = _delegate;
		if (delegate == null) {
			throw noDelegate("swUpgrade");
		} else {
			return delegate.swUpgrade();
		}
	}

	/**
	 * 
	 * Tells if the type of node is known yet.
	 * 
	 * @see #getNeType()
	 */
	public boolean neTypeKnown() {
		return _neType != null;
	}

	/**
	 * Gets the type of NE, retrieving it from the node if not yet known.
	 * 
	 * @return the NE type string, or null if it could not be retrieved
	 * @see #neTypeKnown()
	 */
	public String getNeType() {
		if (_neType == null) {
			try {
				_neType = CtcHttpRetriever.getNeType(_hostName);
			} catch (IOException ioe) {
				db.fine("CtcHttpRetriever.getNeType() failed: " + ioe);
				if (db.on()) {
					SDebug.printStackTrace(ioe);
				}
			}
		}
		return _neType;
	}

	public String getSwVersion() {
		return _swVersion;
	}

	/**
	 * Runs on every creator attempt. Setting null before the fetch means a failure leaves null
	 * rather than a stale version.
	 */
	private void retrieveSwVersion() {
		try {
			_swVersion = null;
			_swVersion = CtcHttpRetriever.getSwVersion(_hostName);
		} catch (IOException ioe) {
			db.fine("CtcHttpRetriever.getSwVersion() failed: " + ioe);
			if (db.on()) {
				SDebug.printStackTrace(ioe);
			}
		}

		if (db.on()) {
			db.fine("getSwVersion(): name=" + this._hostName + " swVer=" + this._swVersion);
		}
	}

	/**
	 * Check if this node is compatible with the NE type of the specified node. A null node, or this node being the
	 * CMS host, counts as compatible.
	 * 
	 * @param nm -
	 *            the node model of the NE's whose node type is used as comparison.
	 */
	private boolean isNeCompatibleWith(NodeModel nm) {
		boolean comp = true; // assume compatible

		if (!isCmsHost() && (nm != null)) {
			String nmNeType = getNeType();
			boolean nmSonet = !nmNeType.endsWith("SDH");

			String neType = nm.getNeType();
			boolean neSonet = !neType.endsWith("SDH");

			if (neSonet != nmSonet) {
				comp = false;
			}
		}

		if (db.on()) {
			db.fine((comp ? "" : "NOT ") + "compatible with the Network");
		}
		return comp;
	}

	/**
	 * Retrieve a string representing if the NE is an SDH or Sonet node.
	 * 
	 * @return "an SDH", "a SONET" or "an unknown"
	 */
	protected String getNodeTypeString() {
		String nType = "an unknown";
		if (_neType != null) {
			if (_neType.endsWith("SDH")) {
				nType = "an SDH";
			} else {
				nType = "a SONET";
			}
		}
		return nType;
	}

	public ArrayList getMfgData(int shelfNumber) {
		INodeModel delegate = _delegate;
		// The feature is tested before the delegate. A node without MULTISHELF therefore gets
		// FeatureNotSupported even when no delegate exists.
		if (provides(Feature.MULTISHELF)) {
			if (delegate != null) {
				return delegate.getMfgData(shelfNumber);
			} else {
				throw noDelegate("getMfgData");
			}
		} else {
			throw new FeatureNotSupported("getMfgData(int shelfid) ");
        }
	}

	public ArrayList getMfgData() {
		INodeModel delegate = _delegate;
		if (delegate != null) {
			return delegate.getMfgData();
		} else {
			throw noDelegate("getMfgData");
		}
	}

	/**
	 * Retrieve a data transfer job.
	 * 
	 * @param server -
	 *            the server used to transfer data.
	 * @param direction -
	 *            the flow of information.
	 * @param progCtrl -
	 *            an object that is call back regarding the progess of the transfer.
	 * @return the job associated with the data transfer.
	 * @exception Exception
	 *                is thrown to describe an exception case before starting the data transfer.
	 */
	public IJobControl createDataTransferJob(String server, int direction, IJobProgressControl progCtrl)
			throws Exception {
		INodeModel delegate = _delegate;
		if (delegate == null) {
			throw noDelegate("createDataTransferJob");
		} else {
			return delegate.createDataTransferJob(server, direction, progCtrl);
		}
	}

	public boolean isSafeToUpgrade() {
		INodeModel delegate = _delegate;
		if (delegate == null) {
			throw noDelegate("createDataTransferJob");
		} else {
			return delegate.isSafeToUpgrade();
		}
	}

	/**
	 * 
	 * This method creates a data transfer job for a given list of slots.
     *
	 * @param server -
	 *            the server used to transfer data.
	 * @param direction -
	 *            the flow of information.
	 * @param progCtrl -
	 *            an object that is call back regarding the progess of the transfer.
	 * @param slots -
	 *            A list of slots where SW upgrade operations are to be performed
	 * 
     * @return the job associated with the data transfer.
	 *  
     * @exception Exception
	 *                The exception is thrown to describe an exceptional case happening before starting the data
	 *                transfer.
	 */
	public IJobControl createDataTransferJob(String server, int direction, IJobProgressControl progCtrl, int[] slots)
			throws Exception {
		INodeModel delegate = _delegate;
		if (delegate == null) {
			throw noDelegate("createDataTransferJob");
		} else {
			return delegate.createDataTransferJob(server, direction, progCtrl, slots);
		}
	}

	/**
	 * These wrapper getters always return the same local objects, with or without a delegate, so
	 * observers can hold them across reconnects.
	 */
	public IConnectionModels getConnectionModels() {
		return this._connModels;
	}

	public IOhConnectionModels getOhConnectionModels() {
		return this._ohConnModels;
	}

    public IVcatTermModels getVcatTermModels() {
        return this._vcatTermModels;
    }
	
    
	/**
	 * Returns null without a delegate instead of throwing; getEntityTableModel below is the same
	 * call under another name.
	 */
	public IEntityTableModel getEntityTable() {
		INodeModel delegate = this._delegate;
		if (delegate == null) {
			return null;
		}
		return delegate.getEntityTable();
	}

	public IEntityTableModel getEntityTableModel() {
		return getEntityTable();
	}

	public IDatabaseManagementModel getDatabaseManagementModel() {
		INodeModel delegate = this._delegate;
		if (delegate == null) {
			return null;
		}
		return delegate.getDatabaseManagementModel();
	}

	public boolean isResetAllowed() {
		INodeModel delegate = this._delegate;
		if (delegate == null) {
			return false;
		}
		return delegate.isResetAllowed();
	}

	public IEntityModel getChassis() {
		if (this._delegate == null) {
			throw noDelegate("getChassis");
		}
		return this._delegate.getChassis();
	}

	/**
	 * @return the chassis models array from the delegate; an empty array if the node does not support
	 *         multi-shelf.
	 */
	public IEntityModel[] getChassisModels() {
		INodeModel delegate = this._delegate;
		if (delegate == null) {
			throw noDelegate("getChassisModels");
		}
		try {
			if (provides(Feature.MULTISHELF)) {
				return delegate.getChassisModels();
			} else {
				return new IEntityModel[0];// if there is only single shelf
			}
		} catch (AbstractCmsIOException ce) {
			if (db.on()) {
				db.println(ce + ": during getChassisModels()");
			}
			throw noDelegate("getChassisModels");
		}

	}

	public IInterfaceModels getInterfaceModels() {
		// Not currently supported by CMS.
		return null;
	}

	public ISecurityModel getSecurityModel() {
		if (_delegate == null) {
			throw noDelegate("getSecurityModel");
		} else {
			return _delegate.getSecurityModel();
		}
	}

	public IEtherBridgeModel getEtherBridgeModel() {
		if (_delegate == null) {
			throw noDelegate("getEtherBridgeModel");
		} else {
			return _delegate.getEtherBridgeModel();
		}
	}
	
	public ICircuitFactoryModel getCircuitFactoryModel() {
		return this._cktFactoryModel;
	}

	public IElementModels getIElementModels() {
		return this._elementModels;
	}

	public ElementModels getElementModels() {
		return this._elementModels;
	}

	public IUcpCircuits getUcpCircuits() {
		return null;
	}
	
	public IUcpLinks getUcpLinks() {
		return null;
	}

	
    /**
     * Three sources are tried. If the delegate is inited and offers NODE_DEFAULTS, the node is
     * asked and its answer is cached under section "ctc.defaults" with the key lowercased. If that
     * query fails with anything but NoSuchDefault, section "ctc.defaults" joined to the node name
     * without a separator is read, for example "ctc.defaultsNodeA". Otherwise plain "ctc.defaults"
     * is read. For example, "NODE.circuits.CreateLikeTL1" is looked up as
     * "node.circuits.createliketl1".
     */
    public String getDefaultValue(String name) throws NoSuchDefault {
        INodeModel delegate = this._delegate;
        String value = null;

        Preferences pref = Preferences.instance();

                // If the delegate is inited,then we can get the flag.
		if ( delegate != null && 
			delegate.isInited() && 
			provides(Feature.NODE_DEFAULTS) ) {

			try {
				// Set the defaults from the delegate. If the
    			// query to the NE to get these fails. We can fall
    			// back to using the default sections in the ctc.properties
    			// file....
    			value = delegate.getDefaultValue(name);

    			// Caches the node's answer in the shared preferences, so later lookups without a
    			// delegate can find it in the "ctc.defaults" section.
    			pref.setProperty("ctc.defaults",name.toLowerCase(),value);

    		} catch (NoSuchDefault nsd) {
    			// No need to fall back
    			throw nsd;
    		} catch (Exception ex) {
    			// Fall back to the properties files....
                value = pref.getProperty("ctc.defaults" + getName(),
                                name.toLowerCase(),null);
                // A missing fallback value is reported as NoSuchDefault, the same as a node that
                // has no such default.
                if (value == null) {
                	throw new NoSuchDefault();
                }
    		}
    	} else {
    		//  Fall back to the properties files....
            value = pref.getProperty("ctc.defaults",
                                    name.toLowerCase(),null);
            if (value == null) {
            	throw new NoSuchDefault();
            }
    	}

        
        return value;
    } 
    
	public IOhCircuitFactoryModel getOhCircuitFactoryModel() {
		return this._ohCktFactoryModel;
	}

	public IAlarmModel getAlarmModel() {
		if (_delegate == null) {
			throw noDelegate("getAlarmModel");
		} else {
			return _delegate.getAlarmModel();
		}
	}
	
	public IOspfLanConfigModel getOspfLanConfigModel() {
		if (_delegate == null) {
			throw noDelegate("getOspfLanConfigModel");
		} else {
			return _delegate.getOspfLanConfigModel();
		}
	}

	/**
	 * Remote-ELE nodes expose the model directly. For other delegates the method is found by
	 * reflection as a public no-argument method on the delegate's concrete class. A null result or
	 * any reflection failure is reported as the no-delegate failure.
	 */
	public IOspfTopologyModel getOspfTopologyModel() {
		if (_delegate == null) {
			throw noDelegate("getOspfTopologyModel");
		} else {
			if (provides(Feature.REMOTE_ELE_V1)) {
				return _delegate.getOspfTopologyModel();
			} else {
				// get the class of the delegate so we can call one of its
				// methods that returns an implementation that is not visible
				// to us:
				try {
					java.lang.reflect.Method m = _delegate.getClass().getMethod("getOspfTopologyModel", (Class[])null);
					Object ret = m.invoke(_delegate, (Object[])null);
					if (ret == null) {
						throw noDelegate("getOspfTopologyModel");
					} else {
						return (IOspfTopologyModel) ret;
					}
				} catch (NoSuchMethodException e) {
					if (db.on()) {
						SDebug.printStackTrace(e);
					}
					throw noDelegate("getOspfTopologyModel");
				} catch (IllegalAccessException e) {
					if (db.on()) {
						SDebug.printStackTrace(e);
					}
					throw noDelegate("getOspfTopologyModel");
				} catch (InvocationTargetException e) {
					if (db.on()) {
						SDebug.printStackTrace(e);
					}
					throw noDelegate("getOspfTopologyModel");
				}
			}
		}
	}

	public ILanRipConfigModel getLanRipConfigModel() {
		if (_delegate == null) {
			throw noDelegate("getLanRipConfigModel");
		} else {
			return _delegate.getLanRipConfigModel();
		}
	}

	public IRipAddressSummaryModel getRipAddressSummaryModel() {
		if (_delegate == null) {
			throw noDelegate("getRipAddressSummaryModel");
		} else {
			return _delegate.getRipAddressSummaryModel();
		}
	}
	
	public IPoolModels getPoolModels() {
        if (_delegate == null) {
            throw noDelegate("getPoolModels");
        } else {
            return _delegate.getPoolModels();
        }
    }

	/**
	 * Returns the last value successfully read, which starts at 0, whenever there is no delegate
	 * or the read fails with a communication error.
	 */
	public int getFramingType() {
		INodeModel delegate = _delegate;
		int i = _oldFramingType;
		if (delegate != null) {
			try {
				i = delegate.getFramingType();
				if (_oldFramingType != i) {
					_oldFramingType = i;
				}
			} catch (AbstractCmsCommFailException ex) {
			}
		}
		return i;
	}

	public IFramingType getFramingTypeObj() {
		if (_delegate == null) {
			throw noDelegate("getFramingTypeObj");
		} else {
			return FramingType.getFramingType(getFramingType());
		}
	}
	
	/**
	 * Returns the SONET or SDH terminology for this node, chosen from the framing type on first use and cached.
	 */
	public TDMTerminology getTDMTerminology() {
		if(_tdmTerm == null) {
			if (_delegate == null) {
				throw noDelegate("getTDMTerminology");
			}
			IFramingType framingTypeObj = getFramingTypeObj();
			if (framingTypeObj.isSonet()) {
				_tdmTerm = SONETTDMTerminology.instance();
			} else {
				_tdmTerm = SDHTDMTerminology.instance();
			}
		} 
		return _tdmTerm;		
	}

	public INodeModel.AbstractConnectionNotifier getConnectionNotifier() {
		return _connectionNotifier;
	}

	/**
	 * 0 and -1 are treated as unknown ids. They are replaced by the delegate's id only once the
	 * FSM is Inited, and any failure leaves the old value.
	 */
	public int getNodeId() {
		if ((_nodeId == 0 || _nodeId == -1) && isInited()) {
			INodeModel nm = this._delegate;
			if (nm != null) {
				try {
					_nodeId = nm.getNodeId();
				} catch (Exception e) {
					if (db.on()) {
						db.fine("NM.getNodeId(): Exception caught and swallowed: " + e);
					}
				}
			}
		}

		return _nodeId;
	}

	/**
	 * Runs on every CHANGED event from the delegate's notifier. For example, with the old id 5 and
	 * the new id 7, the previous id is recorded, the alarm store swaps 5 to 7, and bNodeIdChanged
	 * is set. With an old id of 0 or -1 the new id is simply adopted and no swap happens.
	 */
	private void updateNodeId() {
		INodeModel nm = this._delegate;
		int newNodeId = 0;
		if (nm != null) {
			try {
				newNodeId = nm.getNodeId();
				if (newNodeId != _nodeId) {
					if (db.on()) {
						db.fine("updateNodeId(): cuurentNodeId =" + _nodeId + ", newNodeId = " + newNodeId);
					}
					setOldNodeId(_nodeId);
					_nodeId = newNodeId;
					if (getOldNodeId() != 0 && getOldNodeId() != -1) {
						// only swap when the previous node id was valid
						bNodeIdChanged = true;
						NetworkAlarmStore.instance().swapNodeId(_oldNodeId, _nodeId);
					}
				}
			} catch (Exception e) {
				if (db.on()) {
					db.fine("NodeModel.updateNodeId(): Exception caught and swallowed: " + e);
				}
			}
		}
	}

	public int getOldNodeId() {
		return _oldNodeId;
	}

	/**
	 * With MEMORY_FOOTPRINT, the previously recorded old id, not the argument, is removed from
	 * persistence before being overwritten. For example, with _oldNodeId 3 and an argument of 5,
	 * id 3 is removed and 5 is stored. getNodeAdapter needs a delegate.
	 */
	private void setOldNodeId(int nodeId_arg) {
		if (provides(Feature.MEMORY_FOOTPRINT) && (this._oldNodeId != 0)) {
			INodeAdapter nodeAdapter = getNodeAdapter();
			try {
				nodeAdapter.removePersistedNodeId(this._oldNodeId);
			} catch (CTCUserException cue) {
				db.fine("setOldNodeId(" + nodeId_arg + ") failed");
				if (db.on()) {
					SDebug.printStackTrace(cue);
				}
			}
		}
		_oldNodeId = nodeId_arg;
	}

	/**
	 * Refreshes the cache only from an inited delegate. With a delegate present, the cache is
	 * returned as is, and it can still be null if no inited read has succeeded. Without a
	 * delegate, or after an exception, the cache or RETRIEVE is returned.
	 */
	public SecurityLevel getSecurityLevel() {
		try {
			INodeModel delegate = this._delegate;
			if (delegate != null) {
				if (delegate.isInited()) {
					_securityLevel = delegate.getSecurityLevel();
				}
				return _securityLevel;
			}
		} catch (Exception ex) {
			if (db.isFineEnabled()) {
				db.fine("Could not retrieve security level");
				SDebug.printStackTrace(ex);
			}
			// Otherwise, just fall through to the default.
		}
		return _securityLevel != null ? _securityLevel : SecurityLevel.RETRIEVE;
	}

	public boolean getConnectionState() {
		// True only in the Inited state and only while the delegate reports itself connected.
		return getFSM().isConnected();
	}

	public boolean getInitializationState() {
		INodeModel delegate = this._delegate;
		return (delegate == null) ? false : delegate.getInitializationState();
	}

	public boolean isInited() {
		// Reflects the FSM state, which changes only in updateLocal and setEnabled.
		// delegateIsInited reads the delegate's live flag instead.
		return getFSM().isInited();
	}

	private boolean delegateIsInited() {
		INodeModel delegate = this._delegate;
		return (delegate == null) ? false : delegate.isInited();
	}

	public boolean isLiteInited() {
		INodeModel delegate = this._delegate;
		return (delegate == null) ? false : delegate.isLiteInited();
	}

	public boolean isAuthenticationFailed() {
		return getFSM().isAuthenticationFailed();
	}

	private boolean delegateIsAuthenticationFailed() {
		INodeModel delegate = this._delegate;
		return (delegate == null) ? false : delegate.isAuthenticationFailed();
	}

	public void startPollerThread() { // intentionally does nothing
	}

	public boolean isIncompatible() {
		return getFSM().isIncompatible();
	}

	private boolean delegateIsIncompatible() {
		INodeModel delegate = this._delegate;
		return (delegate == null) ? false : delegate.isIncompatible();
	}

	/**
	 * 
	 * Gets the failure object of the previous attempt at initializing this NodeModel delegate.
	 */
	public Exception getInitFailureException() {
		INodeModel delegate = this._delegate;
		Exception res;
		if (delegate != null) {
			res = delegate.getInitFailureException();
		} else {
			res = this._failedException;
		}
		if (db.on()) {
			if (res.getMessage().equals(IStateTransition.NO_EXCEPTION.getMessage())) {
				db.fine("NM.getInitFailureException(): res = (No except'n)");
			} else {
				db.fine("NM.getInitFailureException(): res = " + res);
			}
		}

		if ((res != null) && (res.getMessage().equals(IStateTransition.NO_EXCEPTION.getMessage()))) {
			res = null;
		}
		return res;
	}

	/**
	 * Refreshes the host name from the delegate on every call, toString included, and keeps the
	 * last known value if the delegate throws.
	 */
	public String getHostName() {
		INodeModel delegate = this._delegate;
		if (delegate != null) {
			try {
				String oldHostName = _hostName;
				_hostName = delegate.getHostName();
				if (db.on() && (!oldHostName.equals(_hostName))) {
					db.println("Updating Host Name to: " + _hostName + " via getHostName().");
				} else if (db.on()) {
					db.println("Host Name was NOT changed.");
				}
			} catch (Exception e) {
				db.fine("Caught exception in getHostName(): " + e);
			}
		} else if (db.on()) {
			db.println("Delegate is NULL, use last known host name: " + _hostName);
		}
		return _hostName;
	}

	/**
	 * The local field stores the resolved IP address, but the delegate receives the string as
	 * given. A name that cannot be resolved throws before the delegate is touched.
	 */
	public void setHostName(String newIpAddress) throws UnknownHostException {
		if (db.on()) {
			db.fine("setHostName: requested to set hostName from:" + _hostName + " to " + newIpAddress);
		}
		INodeModel delegate = this._delegate;
		if (db.on()) {
			db.fine("setHostName: delegate = " + delegate);
		}
		this._hostName = asIp(newIpAddress);
		if (delegate != null) {
        	delegate.setHostName(newIpAddress);
        } else if (db.on()) {
			db.fine("Unable to call setHostName(), delegate is NULL.");
		}
	}

	public void update(IObservable from, Object arg) {
		_update(from, arg);
	}

	public void update(Observable from, Object arg) {
		_update(from, arg);
	}

	/**
	 * Every notification, whatever its source, refreshes the host name, node name and send-PDIP
	 * check, then marks this model changed and notifies its observers with CHANGED. Only a
	 * JAR_DELETED bus event carrying a JarFileDeleteEvent can disable the node.
	 */
	private void _update(Object from, Object arg) {
		if (db.on()) {
			db.fine("NM.CN.update(Obs,Obj): Entry. from=" + from.toString() + "; " + "arg=" + arg.toString());
		}
		if (arg instanceof BusEvent) {
			BusEvent be = (BusEvent) arg;
			String eventType = (String) be.getSource();
			Object event = be.getEvent();
			if ((eventType != null) && eventType.equals("JAR_DELETED")
					&& (event instanceof JarFileDeleteEvent)) {
				handleDeletedJarFile((JarFileDeleteEvent) event);
			}
		}
		getHostName(); // to update the _hostName
		updateName(); // to update the _nodeName
		updateSendPDIP();
		if (db.on()) {
			db.fine("NM.update(): notifyObservers(CHANGED)");
		}
		setChanged();
		notifyObservers(ModelUpdateType.CHANGED);
		if (db.on()) {
			db.fine("NM.update(): Exit");
		}

	}

	// Disables the node when the deleted jar belongs to the delegate's class loader.
	private void handleDeletedJarFile(JarFileDeleteEvent event) {
		INodeModel delegate = this._delegate;
		if (delegate != null) {
			// Only a CmsClassLoader can tell whether the deleted jar is one of its own; delegates
			// from any other loader are left alone.
			ClassLoader cl = loader();
			if (cl instanceof CmsClassLoader) {
				CmsClassLoader loader = (CmsClassLoader) cl;
				if (loader.isMyJar(event)) {
					setEnabled(false);
				}
			}
		}
	}

	/**
	 * Typically seen in debugging as an identifier
	 */
	public String toString() {
		// Calls getHostName, so logging this object can contact the delegate.
		return "NM(" + getHostName() + ")";
	}

	public String myName() {
		return "NM(" + getHostName() + ")";
	}

	public ClassLoader getNetworkClassLoader() {
		// The loader that loaded this class. loader() below returns the delegate's loader instead,
		// or null without a delegate.
		return this.getClass().getClassLoader();
	}

	public ClassLoader loader() {
		INodeModel delegate = this._delegate;
		return (delegate != null) ? delegate.loader() : null;
	}

	public void setOspfStaticRoute(IStaticRoute route) throws InvalidStaticRouteToSelf,
			InvalidStaticRouteToSelfSubnet, InvalidStaticRouteToAllOnes, InvalidStaticRouteToLocalNet, InvalidMask,
			InvalidStaticDefaultRouteMask, InvalidStaticRouteToInternalNet, InvalidStaticRouteToClassDE,
			InvalidStaticRouteToClassA, InvalidStaticRouteToClassB, InvalidStaticRouteToClassC,
			InvalidStaticRouteToBroadcast, InvalidNextHop, DefaultRouterConflict, MaxStaticRoutes, DestinationExists,
			DefaultGreTunnelExists {
		INodeModel delegate = this._delegate;

		if (delegate != null) {
			delegate.setOspfStaticRoute(route);
		}
	}

	/**
	 * Retrieves the NE's release information in string form.
	 */
	public short queryCodeVol(StringHolder fullRelease, StringHolder cardPartMap) throws AbstractCmsIOException {
		INodeModel delegate = this._delegate;
		if (delegate == null) {
			throw noDelegate("queryCodeVol");
		} else {
			short result = delegate.queryCodeVol(fullRelease, cardPartMap);
			return result;
		}
	}

	/**
	 * Allows one to execute a low level debug command against this specific shelf.
	 */
	public void shellDebugCommand(int shelfNo, StringHolder results) throws InvalidOperation {
		INodeModel delegate = this._delegate;
		if (delegate == null) {
			throw noDelegate("shellDebugCommand");
		} else {
			delegate.shellDebugCommand(shelfNo, results);
		}
	}

	/**
	 * Variant taking the utility string holders; converts to CORBA holders when the delegate does not support
	 * remote ELE.
	 */
	public short queryCodeVol(sellatix.util.StringHolder fullRelease, sellatix.util.StringHolder cardPartMap)
			throws AbstractCmsIOException {
		INodeModel delegate = this._delegate;
		if (delegate == null) {
			throw noDelegate("queryCodeVol");
		} else {
			if (provides(Feature.REMOTE_ELE_V1)) {
				short result = delegate.queryCodeVol(fullRelease, cardPartMap);
				return result;
			} else {
				StringHolder ctcHolders[] = new StringHolder[2];

				ctcHolders[0] = new StringHolder(fullRelease.toString());
				ctcHolders[1] = new StringHolder(cardPartMap.toString());
				short result = delegate.queryCodeVol(ctcHolders[0], ctcHolders[1]);
				fullRelease.setValue(ctcHolders[0].value);
				cardPartMap.setValue(ctcHolders[1].value);
				return result;
			}
		}
	}

	public void deleteOspfStaticRoute(IIpAddr desti) {
		INodeModel delegate = this._delegate;

		if (delegate != null) {
			delegate.deleteOspfStaticRoute(desti);
		}
	}

	public IStaticRoute[] getOspfStaticRoutes() {
		INodeModel delegate = this._delegate;

		if (delegate == null) {
			throw noDelegate("getOspfStaticRoutes");
		} else {
			return delegate.getOspfStaticRoutes();
		}
	}
	
	/**
	 * With PATH_WIDTH the delegate decides. Otherwise size 0 needs XCVT or XCVXC, each size in the
	 * fixed list is accepted, and every other size is rejected.
	 */
	public boolean canSupportCircuitSize(int circuitSize){
		boolean canSupport = false;
		if(provides(Feature.PATH_WIDTH)){
			canSupport = _delegate.canSupportCircuitSize(circuitSize);
		} else if (circuitSize==0 && 
				(provides(Feature.XCVT) || provides(Feature.XCVXC))) {
			canSupport = true;
		} else if(circuitSize==1 || circuitSize==2 
				|| circuitSize==3 || circuitSize==7 
				|| circuitSize==4 || circuitSize==27
				|| circuitSize==8 || circuitSize==25
				|| circuitSize==5 || circuitSize==6) {
			canSupport = true;
		}
		return canSupport;
	}

	public IRevertiveBehavior getUpsrReversion() throws AbstractCmsIOException {
		INodeModel delegate = this._delegate;

		if (delegate == null) {
			throw noDelegate("getUpsrReversion");
		} else {
			return delegate.getUpsrReversion();
		}
	}

	/**
	 * Follows the delegate chain until a delegate returns itself, and returns that innermost one.
	 * For example, with A delegating to B and B returning B, the result is B. Without a delegate
	 * it returns null.
	 */
	public INodeModel getDelegate() {
		if (db.on()) {
			db.fine("NM.getDelegate(): Entry. this=" + this.toString());
		}
		INodeModel delegate = _delegate;
		INodeModel next;
		while ((delegate != null) && ((next = delegate.getDelegate()) != delegate)) {
			if (db.on()) {
				db.fine("NM.getDelegate(): delegate=" + delegate.toString());
			}
			delegate = next;
		}
		if (db.on()) {
			db.fine("NM.getDelegate(): Exit. Returning delegate=" + ((delegate == null) ? "null" : delegate.toString()));
		}
		return delegate;
	}

	public INodeAdapter getNodeAdapter() {
		// Needs a delegate; unlike most forwarders here it has no no-delegate check.
		return this._delegate.getNodeAdapter();
	}

	public String getEnvAlarmCode(int index) {
		INodeModel delegate = this._delegate;
		if (delegate == null) {
			throw noDelegate("getEnvAlarmCode");
		} else {
			return delegate.getEnvAlarmCode(index);
		}
	}

	public String getEnvAlarmDesc(int index) {
		INodeModel delegate = this._delegate;
		if (delegate == null) {
			throw noDelegate("getEnvAlarmDesc");
		} else {
			return delegate.getEnvAlarmDesc(index);
		}
	}

	public IAlarmStore getElementAlarmStore() {
		INodeModel delegate = this._delegate;
		if (delegate == null) {
			throw noDelegate("getElementAlarmStore");
		} else {
			return delegate.getElementAlarmStore();
		}
	}

	public IEventStore getElementEventStore() {
		INodeModel delegate = this._delegate;
		if (delegate == null) {
			throw noDelegate("getElementEventStore");
		} else {
			return delegate.getElementEventStore();
		}
	}

	// User defined attributes api
	public String getProperty(String name) throws NoSuchProperty, AbstractCmsIOException {
		INodeModel delegate = this._delegate;
		if (delegate == null) {
			throw noDelegate("getProperty");
		} else {
			return delegate.getProperty(name);
		}
	}

	// user defined attributes api
	public void setProperty(String name, String value) throws AbstractCmsIOException {
		INodeModel delegate = this._delegate;
		// Setters in this group are silently ignored without a delegate, whereas the getters
		// beside them throw the no-delegate failure.
		if (delegate != null) {
			delegate.setProperty(name, value);
		}
	}

	// user defined attributes api
	public void removeProperty(String name) throws NoSuchProperty, AbstractCmsIOException {
		INodeModel delegate = this._delegate;
		if (delegate != null) {
			delegate.removeProperty(name);
		}
	}

	// get list of Alarmable Conditions
	public IStringTag[] getAlarmableList() {
		INodeModel delegate = this._delegate;
		if (delegate == null) {
			throw noDelegate("getAlarmableList");
		} else {
			return delegate.getAlarmableList();
		}
	}

	// get list of all Alarm Profiles(names)
	public IStringTag[] getAlarmProfileList() {
		INodeModel delegate = this._delegate;
		if (delegate == null) {
			throw noDelegate("getAlarmProfileList");
		} else {
			return delegate.getAlarmProfileList();
		}
	}

	// get information of the Alarm profiles as string
	public String getAlarmSeveritiesFromProfile(String name) {
		INodeModel delegate = this._delegate;
		if (delegate == null) {
			throw noDelegate("getAlarmSeveritiesFromProfile");
		} else {
			return delegate.getAlarmSeveritiesFromProfile(name);
		}
	}

	// set an alarm profile on a particular entity on the node.
	public void setAlarmProfile(String who, String profile) throws InvalidData, ObjNotFound, InvalidUpperBound {
		INodeModel delegate = this._delegate;
		if (delegate != null) {
			delegate.setAlarmProfile(who, profile);
		}
	}

	/**
	 * Requires both a delegate and the Inited state. Only nodes with CONDITIONS_WITH_EXCLUSION
	 * honor the flag. Others get the plain condition list, and a delegate that lacks even that
	 * method falls back to the alarm list, found through AbstractMethodError.
	 */
	public ArrayList getNodeConditionList(boolean excludeSuspectedSW) throws AbstractCmsIOException {
		INodeModel delegate = this._delegate;

		if (delegate == null || !isInited()) {
			throw noDelegate("getNodeConditionList");
		}
		ArrayList ret;
		if (provides(Feature.CONDITIONS_WITH_EXCLUSION)) {
			ret = delegate.getNodeConditionList(excludeSuspectedSW);
		} else {
			try {
				ret = delegate.getNodeConditionList();
			} catch (AbstractMethodError e) {
				ret = delegate.getNodeAlarmList();
			}
		}
		return ret;
	}
	
	public ArrayList getNodeAlarmHistory() {
		// Passes zero for both time bounds to the ranged variant.
		return getNodeAlarmHistory(0L, 0L);
	}

	/**
	 * Nodes with CTM_ALARM_LOG_FILTER filter by time themselves. Other nodes return their full
	 * history, which EventUtils filters locally into alarmHistory, and that filtered list is what
	 * comes back. Nodes without CTM_ALARM_HISTORY get FeatureNotSupported.
	 */
	public ArrayList getNodeAlarmHistory(long startNeTime, long endNeTime) throws AbstractCmsIOException {
		INodeModel delegate = this._delegate;
		ArrayList alarmHistory = new ArrayList();
		
		if (delegate == null || !isInited()) {
			throw noDelegate("getNodeAlarmHistory");
		} else {
			if (provides(Feature.CTM_ALARM_HISTORY)) {
				ArrayList alarmHistoryReply = new ArrayList();
				if (provides(Feature.CTM_ALARM_LOG_FILTER)) {
					alarmHistoryReply = delegate.getNodeAlarmHistory(startNeTime, endNeTime);
				}else {
					alarmHistoryReply = delegate.getNodeAlarmHistory();
					getEventUtils().getFilteredNodeConditionList(alarmHistory, alarmHistoryReply, startNeTime, endNeTime);
					return alarmHistory;
				}
				return alarmHistoryReply;
			} else {
				if (db.on()) {
					db.fine(" Unsupported method: getNodeAlarmHistory");
				}
				throw new FeatureNotSupported(" getNodeAlarmHistory(startNeTime, endNeTime)");
			}
		}
		
	}

	public ArrayList getNodeConditionList() throws AbstractCmsIOException {
		return getNodeConditionList(false);
	}
	
	public ArrayList getAlarmConditionList() {
		INodeModel delegate = this._delegate;
		// Returns a new empty list, never null, when there is no delegate or no
		// ALARM_EVENT_FILTER.
		if (delegate == null  || !provides(Feature.ALARM_EVENT_FILTER)) {
			return new ArrayList();
		} else {
			return  delegate.getAlarmConditionList();
		}
	}

	public List getNodeAlarms(int order) throws AbstractCmsCommFailException {
		INodeModel delegate = this._delegate;

		if (delegate == null) {
			throw noDelegate("getNodeAlarms");
		} else {
			List l = null;

			if (provides(Feature.NODE_ALARM_INTERFACE)) {
				l = delegate.getNodeAlarms(order);
			} else {
				throw new FeatureNotSupported("getNodeAlarms");
			}
			return l;
		}
	}

	public ArrayList getNodeAlarmList() throws AbstractCmsIOException {
		return getNodeConditionList(false /* do not exclude software conditions */);
	}

	/**
	 * Gets the shared Progress Manager instance.
	 */
	public IProgressManager getProgressManager() {
		return ProgressManager.instance();
	}

	public Object getOrb() {
		if (db.on()) {
			db.fine("in NodeModel.getOrb()");
		}
		return CtcApplication.instance().getOrb();
	}

	public String getUserName() {
		if (db.on()) {
			db.fine("in NodeModel.getUserName()");
		}
		return _username;
	}

	public String getUserPassword() {
		if (db.on()) {
			db.fine("in NodeModel.getUserPassword()");
		}
		return _password;
	}

	/**
	 * The user name is always stored locally and forwarded when a delegate exists. The password
	 * below is forwarded only to delegates offering SEC_GET_USERS.
	 */
	public void setUserName(String username) {
		if (db.on()) {
			db.fine("NodeModel.setUserName(): setting new username");
		}
		this._username = username;
		if (this._delegate != null) {
			this._delegate.setUserName(username);
		}
	}

	public void setUserPassword(String password) {
		if (db.on()) {
			db.fine("NodeModel.setUserPassword(): setting new password");
		}
		this._password = password;
		if ((this._delegate != null) && provides(Feature.SEC_GET_USERS)) {
			this._delegate.setUserPassword(password);
		}
	}

	public boolean isCmsHost() {
		return _cmsHost;
	}

	public void setCmsHost(boolean val) {
		_cmsHost = val;
	}

	public int getNodeIpV4Add() {
		INodeModel delegate = this._delegate;
		try {
			// Without a delegate the address is computed locally with asIp and asInt. A name that
			// cannot be resolved is rethrown as IllegalArgumentException.
			return (delegate != null) ? delegate.getNodeIpV4Add() : asInt(asIp(_hostName));
		} catch (UnknownHostException e) {
			throw new IllegalArgumentException(e.toString());
		}
	}

	/**
	 * Retrieves the TL1 tcp port this node is using.
	 * 
	 * @return the port #.
	 */
	public short getTl1TcpPort() {
		INodeModel delegate = this._delegate;
		if (delegate == null) {
			throw noDelegate("getTl1TcpPort");
		} else {
			return delegate.getTl1TcpPort();
		}
	}

	/**
	 * Retrieves an indication of whether or not TL1 over SSH should be used on this node. Nodes without security
	 * versioning default to false.
	 * 
	 * @return true if TL1 over SSH is used.
	 */
	public boolean doesTl1UseSsh() {		
		INodeModel delegate = this._delegate;
        // Both TL1 checks ask the delegate's own provides, bypassing this.provides; nodes without
        // SECURITY_VERSIONING get the defaults in the javadoc.
        if ((delegate != null) && delegate.provides(Feature.SECURITY_VERSIONING)) {
			return delegate.doesTl1UseSsh();
        } else {
			return false;
        }
	}

	/**
	 * Retrieves an indication of whether or not TL1 is enabled on this node. Nodes without security versioning
	 * default to true.
	 * 
	 * @return true if TL1 is enabled, false if it is not.
	 */
	public boolean isTl1Enabled() {
		INodeModel delegate = this._delegate;
		if ((delegate != null) && delegate.provides(Feature.SECURITY_VERSIONING)) {
			return delegate.isTl1Enabled();
		} else {
			return true;
		}
	}

	public IEntityModel[] getTimingRefEntities() {
		INodeModel delegate = this._delegate;
		if (delegate != null) {
			return delegate.getTimingRefEntities();
		} else {
			return new IEntityModel[0];
		}
    }
	
	public int[] getVWMasks() {
		INodeModel delegate = this._delegate;
		int[] ret;
		if (delegate != null) {
			if (provides(Feature.NODE_STATUS_LIST)) {
				ret = delegate.getVWMasks();
			} else {
				throw new FeatureNotSupported("getVWMasks");
			}
		} else {
			throw noDelegate("getVWMasks");
		}
		return ret;
	}
	
	public OneNodeStatus[] getNodeStatusList() throws AbstractCmsIOException {
		INodeModel delegate = this._delegate;
		OneNodeStatus[] ret;
		if (delegate != null) {
			if (provides(Feature.NODE_STATUS_LIST)) {
				ret = delegate.getNodeStatusList();
			} else {
				throw new FeatureNotSupported("getNodeStatusList");
			}
		} else {
			throw noDelegate("getNodeStatusList");
		}
		return ret;
	
    }
	
	public void updateCircuitIds(int oldId, int newId) throws AbstractCmsIOException {
		INodeModel delegate = this._delegate;
		if (delegate != null) {
			if (provides(Feature.ENHANCED_CIRCUIT_REPAIR)) {
				delegate.updateCircuitIds(oldId, newId);
			} else {
				throw new FeatureNotSupported("updateCircuitIds");
			}
		} else {
			throw noDelegate("updateCircuitIds");
		}
	}
    
    public IUiToolkit getUiToolkit() {
        return UiToolkit.instance();
    }
    
	public IVirtualLinksManager getVirtualLinksManager() {
		INodeModel delegate = this._delegate;
		if (delegate == null) {
			throw noDelegate("getVirtualLinksManager");
		}
		if (!provides(Feature.VLINK_PROVISIONING)) {
			throw new FeatureNotSupported("getVirtualLinksManager");
		}
		return delegate.getVirtualLinksManager();
	}
	
	public IServerTrailsManager getServerTrailsManager() {
		INodeModel delegate = this._delegate;

        if (delegate == null) {
			throw noDelegate("getServerTrailsManager");
		} 
		
        if (!provides(Feature.SERVER_TRAIL)) {
            throw new FeatureNotSupported("getServerTrailManager");
		}
		
        return delegate.getServerTrailsManager();
	}
	
	public IDccConnectionTableModel getIDccConnectionTableModel() {
		INodeModel delegate = this._delegate;
		if (delegate == null) {
			throw noDelegate("getIDccConnectionTableModel");
		} else {
			return delegate.getIDccConnectionTableModel();
		}
	}

	public ITermConnectionModel getDccTermConnectionModel() {
		INodeModel delegate = this._delegate;
		if (delegate != null) {
			if (provides(Feature.GCC_PROVISIONING)) {
				return delegate.getDccTermConnectionModel();
			} else {
				throw new FeatureNotSupported("getDccTermConnectionModel");
			}
		} else {
			throw noDelegate("getDccTermConnectionModel");
		}
	}

	public ITermConnectionModel getLdccTermConnectionModel() {
		INodeModel delegate = this._delegate;
		if (delegate != null) {
			if (provides(Feature.ENHANCED_DCC)) {
                return delegate.getLdccTermConnectionModel();
			} else {

			    throw new FeatureNotSupported("getLdccTermConnectionModel");
		    }
		} else {
			throw noDelegate("getLdccTermConnectionModel");
		}
	}
	
	public EventUtils getEventUtils(){
		return EventUtils.getInstance();
	}

	public ITermConnectionModel getGccTermConnectionModel() {
		INodeModel delegate = this._delegate;
		if (delegate != null) {
			if (provides(Feature.GCC_PROVISIONING)) {
				return delegate.getGccTermConnectionModel();
			} else {
				throw new FeatureNotSupported("getGccTermConnectionModel");
			}
		} else {
			throw noDelegate("getGccTermConnectionModel");
		}
	}

	public ISwUpgradeModel getSwUpgradeModel() {
		INodeModel delegate = this._delegate;
		if (delegate != null) {
			return delegate.getSwUpgradeModel();
		} else {
			throw noDelegate("getSwUpgradeModel");
		}
	}

    /**
     * Never returns normally: it throws FeatureNotSupported when a delegate exists and the
     * no-delegate failure when none does.
     */
    public IDelayedUpgradeModel getDelayedUpgradeModel() {
        if (this._delegate != null) {
            throw new FeatureNotSupported("getDelayedUpgradeModel");
        } else {
            throw noDelegate("getDelayedUpgradeModel");
        }
    }    
    
    	public String[] getSpanLoss(int capUpgradeLevel) {
        INodeModel delegate = this._delegate;

        if (delegate != null) {
            if (provides(Feature.OCHNC_BIDI_PROVISIONING)) {
                return delegate.getSpanLoss(capUpgradeLevel);
            } else {
                throw new FeatureNotSupported("getExpectedSpanLoss");
            }
        } else {
            throw noDelegate("getExpectedSpanLoss");
        }
	}
	
	public int getNodeInputEntityIdx(int nodeComID) throws NoSuchEquipment {
        INodeModel delegate = this._delegate;

        if (delegate != null) {
            if (provides(Feature.OCHNC_PROVISIONING)) {
                return delegate.getNodeInputEntityIdx(nodeComID);
            } else {
                throw new FeatureNotSupported("getNodeInputEntityIdx");
            }
        } else {
            throw noDelegate("getNodeInputEntityIdx");
        }
	}
	
	public int getNodeOutputEntityIdx(int nodeComID) throws NoSuchEquipment {
        INodeModel delegate = this._delegate;

        if (delegate != null) {
            if (provides(Feature.OCHNC_PROVISIONING)) {
                return delegate.getNodeOutputEntityIdx(nodeComID);
            } else {
                throw new FeatureNotSupported("getNodeOutputEntityIdx");
            }
        } else {
            throw noDelegate("getNodeOutputEntityIdx");
        }		
	}
	
	/**
	 * Unlike its neighbors, it returns false instead of throwing when there is no delegate.
	 */
	public boolean getOchncPathAvailability(int ochncCmdNo, int nodeID, int pathIdx) throws AlreadyInUse, AbstractCmsIOException {
        INodeModel delegate = this._delegate;

        if (delegate != null) {
            if (provides(Feature.OCHNC_PROVISIONING)) {
                return delegate.getOchncPathAvailability(ochncCmdNo,nodeID,pathIdx);
            } else {
                throw new FeatureNotSupported("getOchncPathAvailability");
            }
        } 

	return false;
	}
	
	public int getNodeOpticalType() {
		INodeModel delegate = this._delegate;
        	if (delegate != null) {
            	if (provides(Feature.OCHNC_PROVISIONING)) {
                		return delegate.getNodeOpticalType();
            	} else {
               	 	throw new FeatureNotSupported("getNodeOpticalType");
            	}
        	} else {
            		throw noDelegate("getNodeOpticalType");
        	}
	}
	
	public int getNodeType() {
        	INodeModel delegate = this._delegate;
        	if (delegate != null) {
        		if (provides(Feature.OCHNC_PROVISIONING)) {
        			return delegate.getNodeType();
        		} else {
        			// Nodes without OCHNC_PROVISIONING get this fixed type value instead of an
        			// exception.
        			return 3;
        		}	
        	} else {
        		throw noDelegate("getNodeType");
        	}
	}
	
	public ITermConnectionModel getOscTermConnectionModel() {
        INodeModel delegate = this._delegate;
        if (delegate != null) {
            if (provides(Feature.OCHNC_PROVISIONING)) {
                return delegate.getOscTermConnectionModel();
            } else {
                    throw new FeatureNotSupported("getOscTermCOnnectionModel");
            }
        } else {
            throw noDelegate("getOscTermConnectionModel");
        }
	}
	
	/**
	 * The delegate is located by its class loader under the map's lock, and the loader's entry is
	 * dropped once its list is empty. A delegate that is not listed causes an exception and leaves
	 * the map unchanged.
	 */
	private void removeDelegate(INodeModel delegate) throws Exception {
		ClassLoader ldr = delegate.loader();
		
        synchronized(clToDelegate) {
        	// if this model's delegate was present on NM.clToDelegate's list, then
        	// it should be removed:
            ArrayList delegates = (ArrayList) clToDelegate.get(ldr);
            if (delegates != null) {
            	if (delegates.contains(delegate)) {
                    if (db.on()) {
        	            db.fine("removeDelegate(): delegate found on list");
                    }
        	        delegates.remove(delegate);
        	        if (delegates.size() == 0) {
        	            if (db.on()) {
                	        db.fine("removeDelegate(): removing class loader");
        	            }   
        	            clToDelegate.remove(ldr);
        	        }
            	} else {
        	        throw new Exception("Attempting to removeDelegate " + delegate + " that is not present in the NodeModel.clToDelegate map!");
                }
            } else {
            	throw new Exception("Attempting to removeDelegate " + delegate + " that is not present in the NodeModel.clToDelegate map!");
            }
        }
	}
	
	/**
	 * Creates the list for a new loader on first use. HashMap also accepts a null loader as a key.
	 */
	private void addDelegate(INodeModel delegate) {
		ClassLoader ldr = delegate.loader();
		
        synchronized (clToDelegate) {
        	ArrayList list;
	        if (!clToDelegate.containsKey(ldr)) { 
        	    list = new ArrayList();
        	    clToDelegate.put(ldr,list);
            } else {
        	    list = (ArrayList) clToDelegate.get(ldr);
            }
            list.add(delegate);
        }
	}
	
	public IModel getModel(int rack, int slot, int port, int subPort, int subHoSubSubSlot) {
		// Single-shelf form; it always asks for shelf 1.
		return getModel(rack, 1, slot, port, subPort, subHoSubSubSlot);
	}

	/**
	 * MULTISHELF nodes take the shelf. CTM_SUPPORT_INTERFACE nodes use the call without a shelf,
	 * so the shelf is dropped. Any other node gets FeatureNotSupported.
	 */
	public IModel getModel(int rack, int shelf, int slot, int port, int subPort, int subHoSubSubSlot) {
		if (_delegate != null) {
			if (provides(Feature.MULTISHELF)) {
				return _delegate.getModel(rack, shelf, slot, port, subPort, subHoSubSubSlot);
			} else if (provides(Feature.CTM_SUPPORT_INTERFACE)) {
				return _delegate.getModel(rack, slot, port, subPort, subHoSubSubSlot);
			} else {
				throw new FeatureNotSupported("getModel(int port)");
			}
		} else {
			db.fine("NodeModel.getObject .. delegate is null");
			throw noDelegate("getModel");
		}
	}

	public IModel getModel(int rack, int slot, int[] ports, int subPort, int subHoSubSubSlot) {
		return getModel(rack, 1, slot, ports, subPort, subHoSubSubSlot);
	}

	public IModel getModel(int rack, int shelf, int slot, int[] ports, int subPort, int subHoSubSubSlot) {
		if (_delegate != null) {
			if (provides(Feature.MULTISHELF)) {
				return _delegate.getModel(rack, shelf, slot, ports, subPort, subHoSubSubSlot);
			} else if (provides(Feature.EXP_PORT_NUM)) {
				return _delegate.getModel(rack, slot, ports, subPort, subHoSubSubSlot);
			} else {
				// Nodes without MULTISHELF or EXP_PORT_NUM accept only a one-element array, which
				// becomes the scalar call for shelf 1. For example, ports {4} becomes port 4,
				// while {4, 5} is rejected.
				if (ports.length == 1) {
					return getModel(rack, slot, ports[0], subPort, subHoSubSubSlot);
				} else {
					throw new FeatureNotSupported("getModel(int[] port)");
				}
			}
		} else {
			db.fine("NodeModel.getObject .. delegate is null");
			throw noDelegate("getModel");
		}
	}

	private void destroyModel(NetModelObserver model) {
		try {
			if (model != null) {
				model.destroy();
			}
		} catch (Exception ex) {
			db.fine("Unexpected exception occurred while trying to destroy " + model);
			if (db.on()) {
				SDebug.printStackTrace(ex);
			}
		}
	}

	/**
	 * Each teardown step is guarded so later steps still run after a failure. Disabling comes
	 * early, which drops the delegate and moves the FSM to Disabled. The notifier is then disposed
	 * and set to null, any remaining delegate and the wrapper models are destroyed, and the
	 * disconnected alarm that disabling raised is cleared. The node is removed from the registry
	 * and unsubscribed from the bus last.
	 */
	public synchronized void destroy() {
		if (db.on()) {
			db.fine("NM.destroy(): Entry");
		}
		super.destroy();

		// Disable early
		setEnabled(false);

		try {
			_connectionNotifier.dispose();
			// After this, getConnectionNotifier returns null; destroyDelegate tests the field for
			// null for this reason.
			_connectionNotifier = null;
		} catch (Exception ex) {
			db.fine("Caught exception while dispose connectionNotifier.");
			if (db.on()) {
				SDebug.printStackTrace(ex);
			}
		}

		try {
			if (_delegate != null) {
				destroyDelegate();
			}
			// A running creator checks this field after its HTTP fetches and stops with a "Node
			// Destroyed" failure.
			_delegateCreator = null;
		} catch (Exception ex) {
			db.fine("Caught exception while destroy delegate.");
			if (db.on()) {
				SDebug.printStackTrace(ex);
			}
		}

		destroyModel(_connModels);
		destroyModel(_cktFactoryModel);
		destroyModel(_elementModels);
        destroyModel(_vcatTermModels);
		destroyModel(_ohConnModels);
		destroyModel(_ohCktFactoryModel);

		_cmsHost = false;
		
		try {
			if (_nmdb != null) {
				_nmdb.dispose();
				_nmdb = null;
			}
		} catch (Exception e) {
			db.fine("Caught exception while dispose nodemodel debug.");
			if (db.on()) {
				SDebug.printStackTrace(e);
			}
		}
		
		try {
			// Disabling earlier raised the disconnected alarm through synchronizeMyAlarms, so it
			// is posted here with flag 1 to clear it before the node goes away.
			if (_disconnectedIsPosted) {
				postNetworkAlarm((short) 1028, 2, (char) 1);
			}
		} catch (Exception ex) {
			db.fine("Caught exception while postNetworkAlarm");
			if (db.on()) {
				SDebug.printStackTrace(ex);
			}
		}

		_poller = null;

		try {
			removeNode(this);
		} catch (Exception ex) {
			db.fine("Caught exception while removeNode");
			if (db.on()) {
				SDebug.printStackTrace(ex);
			}
		}
 
		try {
			EventBus.instance().deleteObserver(this, "JAR_DELETED");
		} catch (Exception ex) {
			db.fine("Caught exception while deleteObserver");
			if (db.on()) {
				SDebug.printStackTrace(ex);
			}
		}
 
		if (db.on()) {
			db.fine("NM.destroy(): Exit");
		}

		if(db != null)
		 db.dispose();
	}

	public IPoller getPoller() {
		// This model never returns a poller of its own; the delegate's poller is kept in _poller
		// and used through poll, recover and stoprecover.
		return null;
	}

	/**
	 * Runs the per node poller for this NE.
	 */
	public boolean poll() {
		boolean ret;
		if (_poller != null) {
			ret = _poller.poll();
		} else {
			if (db.on()) {
				db.fine("poll(): _poller is NULL");
			}
			ret = false;
		}
		return ret;
	}

	/**
	 * Resynchs the per node poller states, creating the delegate first if needed.
	 */
	public int recover(int mode) throws NodePollerException {
		if (db.on()) {
			db.fine("NM.recover(): Entry");
		}

		if (!isEnabled()) {
			if (db.on()) {
				db.fine("NM.recover(): Node is disabled");
			}
			throw new NodePollerException("Node is disabled");
		}

		makeDelegate();
		waitForDelegate();

		if (_delegate == null) {
			if (db.on()) {
				db.fine("NM.recover(): delegate is still null, throwing exception.");
			}
			Exception fault = _failedException;
			throw new NodePollerException((fault != null) ? fault.getMessage() : "Delegate creation failed.");
		}

		int ret;
		if (_poller != null) {
			ret = 0;
			if (provides(Feature.CTM_RESYNC)) {
				ret = _poller.recoverWithStatus(mode);
			} else {
				_poller.recover(mode);
			}
			if (db.on()) {
				db.fine("NM.recover(): Exit w/return status=" + ret);
			}
		} else {
			if (db.on()) {
				db.fine("NM.recover(): Exit. _poller is NULL; throwing NodePollerException");
			}
			throw new NodePollerException("Poller null");
		}
		return ret;
	}

	public void stoprecover() throws NodePollerException {
		if (_poller != null) {
			_poller.stoprecover();
		} else {
			if (db.on()) {
				db.fine("recover(): _poller is NULL");
			}
			throw new NodePollerException("Poller null");
		}
	}

	/**
	 * Report the fact that we attempted to perform an operation which required the delegate but the delegate is not
	 * present.
	 */
	private AbstractCmsCommFailException noDelegate(String methodName) {
		return new NetCmsCommFailException("Error in NodeModel::" + methodName
				+ " -- attempt to access node-specific information while" + " communications are suspended");
	}

	public void activate(int packageId, int dmNbr, IJobProgressControl progress) throws Exception {
		INodeModel delegate = this._delegate;
		if (delegate != null) {
			// Activate, revert and dataReceive are allowed only on nodes that offer
			// CTM_SUPPORT_INTERFACE but not HTTP_DATA_TRANSFER.
			if (provides(Feature.CTM_SUPPORT_INTERFACE)&& !provides(Feature.HTTP_DATA_TRANSFER)) {
				delegate.activate(packageId, dmNbr, progress);
			} else {
				throw new FeatureNotSupported("activate");
			}
		} else {
			throw noDelegate("activate");
		}
	}

	public void revert(int packageID, int dmNbr, IJobProgressControl progress) throws Exception {
		INodeModel delegate = this._delegate;
		if (delegate != null) {
			if (provides(Feature.CTM_SUPPORT_INTERFACE)&& !provides(Feature.HTTP_DATA_TRANSFER)) {
				delegate.revert(packageID, dmNbr, progress);
			} else {
				throw new FeatureNotSupported("revert");
			}
		} else {
			throw noDelegate("revert");
		}
	}

	public void dataReceive(String remoteFileName, IJobProgressControl progress) throws Exception {
		INodeModel delegate = this._delegate;
		if (delegate != null ) {
			if(provides(Feature.CTM_SUPPORT_INTERFACE)&& !provides(Feature.HTTP_DATA_TRANSFER)) {
				delegate.dataReceive(remoteFileName, progress);
				}else {
					throw new FeatureNotSupported("dataReceive");
				}
		} else {
			throw noDelegate("dataReceive");
		}
	}

	public void dataTransfer(String localFileName, int jobType, IJobProgressControl progress) throws Exception {
		// intentionally does nothing
	}

	public boolean isMultishelf() {
		INodeModel delegate = this._delegate;

		if (delegate == null) {
			throw noDelegate("isMultishelf");
		}

		try {
			// Nodes without MULTISHELF report false without the delegate being asked. A
			// communication failure becomes the no-delegate failure.
			if (!provides(Feature.MULTISHELF))
				return false;
			return delegate.isMultishelf();

		}

		catch (AbstractCmsIOException ce) {
			if (db.on()) {
				db.println(ce + ": during isMultishelf()");
			}
			throw noDelegate("isMultishelf");
		}
	}

	/**
	 * On single-shelf nodes the first child of the chassis holds the slots in order, including
	 * empty ones. For each occupied slot, the first card and the link model are passed to the
	 * supplied reflective method, and its returned ports are collected. For example, with three
	 * slots and slot 2 empty, the method runs for slots 1 and 3. A reflection failure is logged
	 * and that slot is skipped.
	 */
	public List getAvailablePortsForUpgrade(ILinkModel linkModel, Object object, Method method) {
		INodeModel delegate = this._delegate;

		if (delegate == null) {
			throw noDelegate("getAvailablePortsForUpgrade");
		}
		List availablePorts = null;

		if (!provides(Feature.MULTISHELF)) {
			availablePorts = new ArrayList();
			IEntityModel chassisModel = ((IEntityModel) getChassis().getChildren().get(0)); // just for single chassis
			List slot_numbers = chassisModel.getChildren();

			// Even slots with no cards in them will be present in the list
			for (int slot_id = 1; slot_id <= slot_numbers.size(); slot_id++) {
				if (((IEntityModel) slot_numbers.get(slot_id - 1)).getChildren().size() > 0) {
					IEntityModel aSlot = (IEntityModel) ((IEntityModel) slot_numbers.get(slot_id - 1)).getChildren()
							.get(0);

					Object[] argument = new Object[2];
					argument[0] = aSlot;
					argument[1] = linkModel;
					try {
						List retlst = (List) method.invoke(object, argument);
						for (int i = 0; i < retlst.size(); i++) {
							availablePorts.add((ITdmPortModel) retlst.get(i));
						}
					} catch (IllegalAccessException ae) {
						SDebug.printStackTrace(ae);
					} catch (InvocationTargetException ie) {
						SDebug.printStackTrace(ie);
					}

				}
			}

		} else {
			availablePorts = delegate.getAvailablePortsForUpgrade(linkModel, object, method);
		}

		return availablePorts;

	}

	/**
	 * Single-shelf nodes build the list locally. Modules are taken from the first descendant of
	 * class type 1, and each one's manufacturing entry is found at index slot minus one. A module
	 * is kept when that entry is non-empty and its equipment type is one of the listed card types.
	 * Any exception ends the scan and returns what was collected so far.
	 */
	public IModuleModel[] getIosModuleList() {
		INodeModel delegate = this._delegate;

		if (delegate == null) {
			throw noDelegate("getIosModuleList");
		}

		if (!provides(Feature.MULTISHELF)) {
			ArrayList modules = new ArrayList();
			try {

				ArrayList mfg_list = getMfgData();
				IEntityModel chassisModel = getChassis();
				List backplane_list = chassisModel.getDescendantsOfClassType(1);

				IEntityModel backplaneModel = (IEntityModel) backplane_list.get(0);
				java.util.List module_list = backplaneModel.getDescendantsOfClassType(6);
				for (int index = 0; index < module_list.size(); index++) {
					IEntityModel m = (IEntityModel) module_list.get(index);
					if (m instanceof IModuleModel) {
						IModuleModel module = (IModuleModel) m;
						String currentModuleMfg = (String) mfg_list.get(module.getSlot() - 1);
						int currentModuleEqType = module.getEqType();
						if (currentModuleMfg != null && currentModuleMfg.length() > 0) {
							if ((currentModuleEqType == eEqType._L2SC_100_LINE_CARD)
									|| (currentModuleEqType == eEqType._L2SC_GIG_LINE_CARD)
									|| (currentModuleEqType == eEqType._MS_ISC_100T_CARD)
									|| (currentModuleEqType == eEqType._ML2_L2L3_LINE_CARD)
                                    || (currentModuleEqType == eEqType._RAN_SVC_LINE_CARD)) {
								modules.add(module);
							}
						}
					}

				}
			} catch (Exception e) {
				SDebug.printStackTrace(e);
			}
			return (IModuleModel[]) modules.toArray(new IModuleModel[0]);

		}

		else
			return delegate.getIosModuleList();

	}

	/**
	 * targetType must be a static method, invoked with a null target, that takes the card's
	 * equipment type as an Integer and returns a Boolean. Without an entity table or chassis an
	 * empty list is returned, and slots without a card are skipped.
	 */
	public List getValidRollSlots(Method targetType) {
		INodeModel delegate = this._delegate;

		if (delegate == null) {
			throw noDelegate("getValidRollSlots");
		}

		List validRollSlots = null;

		if (!provides(Feature.MULTISHELF)) {
			validRollSlots = new ArrayList();
			IEntityTableModel etm = getEntityTable();
			if (etm == null) {
				return validRollSlots;
			}
			IEntityModel chassisModel = etm.getChassis();
			if (chassisModel == null) {
				return validRollSlots;
			}

			// Even slots with no cards in them will be present in the list
			List backplane_list = chassisModel.getDescendantsOfClassType(1);
			IEntityModel lbackplane = (IEntityModel) backplane_list.get(0);
			java.util.List slotsList = lbackplane.getChildren();

			for (int sno = 0; sno < slotsList.size(); sno++) {
				IEntityModel eachSlot = (IEntityModel) slotsList.get(sno);

				if (eachSlot.getChildren().size() < 1)
					continue;
				IModuleModel lObject = (IModuleModel) eachSlot.getChildren().get(0);
				if (lObject == null) {
					continue;
				}
				Object[] eachSlotValues = new Object[1];
				eachSlotValues[0] = new Integer(lObject.getEqType());

				boolean invobj = false;
				try {
					invobj = ((Boolean) targetType.invoke(null, eachSlotValues)).booleanValue();
				} catch (IllegalAccessException ie) {
					SDebug.printStackTrace(ie);
				} catch (InvocationTargetException ie) {
					SDebug.printStackTrace(ie);
				}
				if (invobj)
					validRollSlots.add(eachSlot);
			}

		} else { // multishelf
			validRollSlots = delegate.getValidRollSlots(targetType);
		}
		return validRollSlots;
	}

	/**
	 * 
	 * Get the complete, ordered ArrayList of AlarmProfile usages. Each entry is an Object[4]: location name,
	 * equipment label, alarm profile name and the entity model.
	 */
	public ArrayList getAlarmProfileUsage() {
		INodeModel delegate = this._delegate;

		if (delegate == null) {
			throw noDelegate("getAlarmProfileUsage");
		}

		ArrayList profileList = null;

		if (!provides(Feature.MULTISHELF)) {
			profileList = new ArrayList();

			Object[] weirdApList;
			weirdApList = new Object[4];
			weirdApList[0] = getName();
			IEntityModel chassisModel = getChassis();
			if (chassisModel == null) {
				weirdApList[1] = "N/A";
				weirdApList[2] = "- ERROR: Try again after initialization -";
				weirdApList[3] = null;
				profileList.add(weirdApList);
				return profileList;
			}
			List backplanes = chassisModel.getDescendantsOfClassType(1);
			if (backplanes == null || backplanes.size() == 0) {
				if (db.on())
					db.fine("Can't get backplane!");
				weirdApList[1] = "N/A";
				weirdApList[2] = "- ERROR: Try again after initialization -";
				weirdApList[3] = null;
				profileList.add(weirdApList);
				return profileList;
			}

			weirdApList[1] = "CHASSIS";
			weirdApList[2] = chassisModel.getAlarmProfileName();
			weirdApList[3] = chassisModel;
			profileList.add(weirdApList);

			// Fans
			Object[] objArr = chassisModel.getDescendantsOfClassType(4).toArray();
			IEntityModel[] fans = new IEntityModel[objArr.length];
			for (int index = 0; index < fans.length; ++index) {
				fans[index] = (IEntityModel) objArr[index];
				weirdApList = new Object[4];
				weirdApList[0] = getName();
				weirdApList[1] = "Fan_Slot_" + fans[index].getPositionInParent();
				weirdApList[2] = fans[index].getAlarmProfileName();
				weirdApList[3] = fans[index];
				profileList.add(weirdApList);
			}

			//customer access panel
			if (provides(Feature.CUSTOMER_ACCESS_PANEL)){
				List lap = chassisModel.getDescendantsOfEqType(eEqType._CAP);
				if(lap.size()>0){
					IEntityModel accessPanel = (IEntityModel)lap.get(0);
					weirdApList = new Object[4];
					weirdApList[0] = getName();
					weirdApList[1] = accessPanel.getEqLabel();
					weirdApList[2] = accessPanel.getAlarmProfileName();
					weirdApList[3] = accessPanel;
					profileList.add(weirdApList);
				}
			}


			// backplane (only single backplane for first-generation chassis, so no for-loop)
			List slotModules;
			IEntityModel lbackplane = (IEntityModel) backplanes.get(0);
			slotModules = lbackplane.getDescendantsOfClassType(6);
			weirdApList = new Object[4];
			// The backplane row reuses the node name stored in the chassis row, which is always
			// the first entry at this point.
			weirdApList[0] = ((Object[]) profileList.get(0))[0]; // the node name
			weirdApList[1] = lbackplane.getEqTypeName();
			weirdApList[2] = lbackplane.getAlarmProfileName();
			weirdApList[3] = lbackplane;
			profileList.add(weirdApList);

			// Slots
			objArr = slotModules.toArray();
			IEntityModel[] slots = new IEntityModel[objArr.length];
			for (int index = 0; index < slots.length; ++index) {
				slots[index] = (IEntityModel) objArr[index];
				weirdApList = new Object[4];
				weirdApList[0] = getName() + ", slot " + slots[index].getParent().getPositionInParent();
				weirdApList[1] = slots[index].getEqTypeName();
				weirdApList[2] = slots[index].getAlarmProfileName();
				weirdApList[3] = slots[index];
				profileList.add(weirdApList);

				// Ports
				Object[] portArr = slots[index].getChildren().toArray();
				if (portArr != null && portArr.length > 0) {
					IEntityModel[] ports = new IEntityModel[portArr.length];
					for (int index2 = 0; index2 < portArr.length; index2++) {
						ports[index2] = (IEntityModel) portArr[index2];
						Object[] portRow = new Object[4];
						portRow[0] = weirdApList[0] + ", port " + ports[index2].getPort();
						portRow[1] = ports[index2].getEqTypeName();
						portRow[2] = ports[index2].getAlarmProfileName();
						portRow[3] = ports[index2];
						profileList.add(portRow);
					}
				}
			}

		} else
			profileList = delegate.getAlarmProfileUsage();

		return profileList;
	}

	/**
	 * @return index for this node model.
	 */
	public int getIndex() {
		// Returns 0 when there is no delegate.
		int rc = 0;

		if (_delegate == null) {
			return rc;
		}

		rc = _delegate.getIndex();
		if (db.on()) {
			db.finer("getIndex=> " + rc);
		}

		return (rc);
	}

	private NodeFSM getFSM() {
		return _FSM;
	}

	/**
	 * Each state answers these five questions with fixed values, except Inited's connectivity.
	 * NodeFSM forwards every question to its current state.
	 */
	private interface INodeState {
		boolean isInited();
		boolean isAuthenticationFailed();
		boolean isIncompatible();
		boolean isConnected();
		boolean useDelegate();
	}

	private abstract class NodeState implements INodeState {
		private String _name;

		public NodeState(String name) {
			_name = name;
		}

		public String toString() {
			return _name;
		}
	}

	/**
	 * The initial state and the one used while the delegate is missing or not yet inited. Every
	 * predicate is false.
	 */
	private class NotInited extends NodeState {
		public NotInited() {
			super("NotInited");
		}

		public boolean isInited() {
			return false;
		}

		public boolean isAuthenticationFailed() {
			return false;
		}

		public boolean isIncompatible() {
			return false;
		}

		public boolean isConnected() {
			return false;
		}

		public boolean useDelegate() {
			return false;
		}
	}

	/**
	 * Entered when the delegate reports incompatible; only isIncompatible is true. setState
	 * refuses to go from here to NotInited.
	 */
	private class Incompatible extends NodeState {
		public Incompatible() {
			super("Incompatible");
		}

		public boolean isInited() {
			return false;
		}

		public boolean isAuthenticationFailed() {
			return false;
		}

		public boolean isIncompatible() {
			return true;
		}

		public boolean isConnected() {
			return false;
		}

		public boolean useDelegate() {
			return false;
		}

	}

	/**
	 * Entered by setEnabled(false). Every predicate is false, and setState allows leaving only to
	 * Inited.
	 */
	private class Disabled extends NodeState {
		public Disabled() {
			super("Disabled");
		}

		public boolean isInited() {
			return false;
		}

		public boolean isAuthenticationFailed() {
			return false;
		}

		public boolean isIncompatible() {
			return false;
		}

		public boolean isConnected() {
			return false;
		}

		public boolean useDelegate() {
			return false;
		}
	}

	/**
	 * The only state whose connectivity is read live from the delegate, and the only one in which
	 * useDelegate is true.
	 */
	private class Inited extends NodeState {
		public Inited() {
			super("Inited");
		}

		public boolean isInited() {
			return true;
		}

		public boolean isAuthenticationFailed() {
			return false;
		}

		public boolean isIncompatible() {
			return false;
		}

		public boolean isConnected() {
			INodeModel delegate = _delegate;
			return (delegate == null) ? false : delegate.getConnectionState();
		}

		public boolean useDelegate() {
			return true;
		}
	}

	/**
	 * _FSM is created in the outer constructor body, after the state fields' initializers have
	 * run, so notInited is already set here.
	 */
	private class NodeFSM implements INodeState {
		private final SDebug dbFSM = db.getChildDebug("FSM");
		private INodeState _currentState;

		public NodeFSM() {
			if (dbFSM.on()) {
				dbFSM.fine("NM.NodeFSM.ctor: state = " + notInited);
			}
			_currentState = notInited;
		}

		public boolean isInited() {
			if (dbFSM.on()) {
				dbFSM.fine("NM.NodeFSM.isInited() = " + _currentState.isInited());
			}
			return _currentState.isInited();
		}

		public boolean isAuthenticationFailed() {
			if (dbFSM.on()) {
				dbFSM.fine("FSM isAuthenticationFailed = " + _currentState.isAuthenticationFailed());
			}
			return _currentState.isAuthenticationFailed();
		}

		public boolean isIncompatible() {
			if (dbFSM.on()) {
				dbFSM.fine("FSM isIncompatible = " + _currentState.isIncompatible());
			}
			return _currentState.isIncompatible();
		}

		public boolean isConnected() {
			if (dbFSM.on()) {
				dbFSM.fine("FSM isConnected = " + _currentState.isConnected());
			}
			return _currentState.isConnected();
		}

		public boolean useDelegate() {
			if (dbFSM.on()) {
				dbFSM.fine("FSM useDelegate = " + _currentState.useDelegate());
			}
			return _currentState.useDelegate();
		}

		/**
		 * 
		 * Sets the current state to the new state provided.
		 * 
		 * @param newState
		 *            - the new state.
		 * @return true if the set state is a change from the previous state. false if the previous state already
		 *         matches the new state or if transition not allowed.
		 */
		private synchronized boolean setState(INodeState newState) {
			if (dbFSM.on()) {
				dbFSM.fine("NM.NodeFSM.setState(" + newState + "): Entry");
			}
			if (_currentState == newState) {
				if (dbFSM.on()) {
					dbFSM.fine("NM.NodeFSM.setState(" + newState + "): Exit. No change.");
				}
				return false;
			} else if (((_currentState == incompatible) && (newState == notInited))
					|| ((_currentState == authenticationFailed) && (newState != inited) && (newState != disabled))
					|| ((_currentState == disabled) && (newState != inited))
					) {
				if (dbFSM.on()) {
					dbFSM.fine("NM.NodeFSM.setState(): State change to " + newState + " denied.");
				}
				return false;
			} else if (newState == inited) { // Enter the inited state; register
												// with NES...
				try {
					// Fills the terminology cache while a delegate is certainly present. A failure
					// here, like any store failure below, is logged and the state change still
					// goes ahead.
					getTDMTerminology();
					INodeModel delegate = _delegate;
					NetworkEventStore nes = NetworkEventStore.instance();
					NetworkAlarmStore nas = NetworkAlarmStore.instance();
					IEventStore es = delegate.getElementEventStore();
					IAlarmStore als = delegate.getElementAlarmStore();
					if (es != null) {
						es.addObserver(nes);
					}
					if (als != null) {
						als.addObserver(nas);
					}
					if (es != null) {
						nes.addChild(es);
					}
					
					if (dbFSM.on()) {
						dbFSM.fine("NM.NodeFSM.setState(): State changed from " + _currentState + " to " + newState);
					}
					_currentState = newState;
					if (als != null)
					{
						// add to the alarm store after the new state has been set.
						nas.addChild(_hostName, getNodeId(), als);
                        
					}
					
					if (dbFSM.on()) {						
						dbFSM.fine("NM.NodeFSM.setState(): Exit. Successful.");
					}
					return true;
				} catch (Exception e) {
					dbFSM.fine("NM.NodeFSM.setState():  Caught exception while entering inited state");
					if (dbFSM.on()) {
						SDebug.printStackTrace(e);
					}
					// fall thru and finish completion of state chg
				}
			} else if (_currentState == inited) { // Leave the inited state;
													// unregister with NES...
				try {
					INodeModel delegate = _delegate;
					NetworkEventStore nes = NetworkEventStore.instance();
					NetworkAlarmStore nas = NetworkAlarmStore.instance();
					nes.deleteChild(delegate.getElementEventStore());
                    // The alarm store child is removed by the current _nodeId, the same key that
                    // updateNodeId keeps up to date.
                    nas.deleteChild(_nodeId);
				} catch (Exception e) {
					dbFSM.fine("NM.NodeFSM.setState(): Caught exception while leaving inited");
					if (dbFSM.on()) {
						SDebug.printStackTrace(e);
					}
					// fall thru and finish completion of state chg
				}
			}

			if (dbFSM.on()) {
				dbFSM.fine("NM.NodeFSM.setState(): State changed from " + _currentState + " to " + newState);
			}
			_currentState = newState;
			if (dbFSM.on()) {
				dbFSM.fine("NM.NodeFSM.setState(" + newState + "): Exit. Returning false");
			}
			return true;
		}
	}

	/**
	 * Entered when the delegate reports failed authentication; only isAuthenticationFailed is
	 * true. From here only Inited or Disabled is accepted.
	 */
	private class AuthenticationFailed extends NodeState {
		public AuthenticationFailed() {
			super("AuthenticationFailed");
		}

		public boolean isInited() {
			return false;
		}

		public boolean isAuthenticationFailed() {
			return true;
		}

		public boolean isIncompatible() {
			return false;
		}

		public boolean isConnected() {
			return false;
		}

		public boolean useDelegate() {
			return false;
		}

	}

	/**
	 * Observes the delegate's connection notifier and re-announces its changes to this model's own
	 * listeners. init() waits on this object, so every update ends with notifyAll.
	 */
	public class ConnectionNotifier extends INodeModel.AbstractConnectionNotifier implements Observer {
		/**
		 * This child debug channel hides the outer db inside this class; the outer one is reached
		 * as NodeModel.this.db.
		 */
		final private SDebug db = NodeModel.this.db.getChildDebug("cn");

		/**
		 * Set the connectionNotifier observers for initialization
		 */
		public void init() {
			if (NodeModel.this.db.on()) {
				db.set(true);
			}
			if (db.on()) {
				db.fine("NM.CN.init(): Entry.  Register with the delegate (NMD, NMDP, or NMDPL).");
			}
			if (NodeModel.this._delegate != null) {
				NodeModel.this._delegate.getConnectionNotifier().addObserver(this);
			} else {
				db.fine("NM.CN.init(): Invoked with a null delegate.  SHOULD NEVER HAPPEN.");
			}
			// The delegate may already be inited when it is attached, so its state is evaluated at
			// once instead of waiting for its first event.
			updateLocal();
			if (db.on()) {
				if (this.hasChanged()) {
					db.fine("NM.CN.init(): notifyObservers(CHANGED)");
				} else {
					db.fine("NM.CN.init(): No changes, no notifyObservers()");
				}
			}
			notifyObservers(ModelUpdateType.CHANGED);

			if (db.on()) {
				db.fine("NM.CN.init(): Exit");
			}
		}

		/**
		 * Marks a change and notifies so observers re-read the state, then unsubscribes from the
		 * delegate's notifier while a delegate is still set.
		 */
		public void dispose() {
			if (db.on()) {
				db.fine("NM.CN.dispose(): Entry.  notifyObservers(CHANGED)");
			}
			changed();
			notifyObservers(ModelUpdateType.CHANGED);
			if (NodeModel.this._delegate != null) {
				NodeModel.this._delegate.getConnectionNotifier().deleteObserver(this);
			}
			if (db.on()) {
				db.fine("NM.CN.dispose(): Exit");
			}
		}

		/**
		 * Checks are made in priority order: incompatible, then authentication failed, then
		 * inited, then not inited. The first two record the failure and drop the delegate. Alarms
		 * are re-evaluated only when the state actually changes, except in the inited branch,
		 * which re-evaluates every time.
		 */
		protected void updateLocal() {
			if (db.on()) {
				db.fine("NM.CN.updateLocal(): Entry");
			}
			if (NodeModel.this.delegateIsIncompatible()) {
				if (db.on()) {
					db.fine("NM.CN.updateLocal(): Delegate is incompatible");
				}
                if(getFSM().setState(incompatible)){
                    this.changed();
                    NodeModel.this.synchronizeMyAlarms();
                }


				// The failure is read before setDelegate(null), because getInitFailureException
				// asks the delegate while one exists; afterwards only the stored value would be
				// left.
				NodeModel.this._failedException = NodeModel.this.getInitFailureException();
				NodeModel.this.setDelegate(null);
				// A pending node-id change is announced to this model's listeners, after which the
				// current id is recorded as the old one and the flag is cleared.
				if (NodeModel.this.bNodeIdChanged) {
					if (db.on()) {
						db.fine("NM.CN.updateLocal(): notifyObservers(CHANGED) for NodeId change");
					}
					getNodeModel().setChanged();
					getNodeModel().notifyObservers(ModelUpdateType.CHANGED);
					NodeModel.this.setOldNodeId(_nodeId);
					NodeModel.this.bNodeIdChanged = false;

				}
			} else if (NodeModel.this.delegateIsAuthenticationFailed()) {
				if (db.on()) {
					db.fine("NM.CN.updateLocal(): delegate authentication failed");
				}
                if (getFSM().setState(authenticationFailed)) {
					this.changed();
					NodeModel.this.synchronizeMyAlarms();
				}
				NodeModel.this._failedException = NodeModel.this.getInitFailureException();
				NodeModel.this.setDelegate(null);
                
			} else if (NodeModel.this.delegateIsInited()) {
				if (db.on()) {
					db.fine("NM.CN.updateLocal(): delegate is inited");
				}
				// Alarms are re-evaluated on every event here, even when the state is already
				// Inited. For example, a delegate that reports a disconnect while staying inited
				// raises the disconnected alarm on the next CHANGED event.
				getFSM().setState(inited);
				this.changed();
				NodeModel.this.updateName();
				// Clearing the pause lets the next creator try at once instead of sleeping 20
				// seconds first.
				bPauseMakeDelegate = false;
				// Alarm check added for situations where an alarm may have
				// occurred while the node was not connected.
				NodeModel.this.synchronizeMyAlarms();
				getSecurityLevel(); // refreshes the cached security level
			} else {
				if (db.on()) {
					db.fine("NM.CN.updateLocal(): delegate is not inited");
				}
                if(getFSM().setState(notInited)) {
					this.changed();
					NodeModel.this.synchronizeMyAlarms();
				}
			}
			if (db.on()) {
				db.fine("NM.CN.updateLocal(): Exit");
			}
		}

		/**
		 * DELETED from an observable other than this model unsubscribes from it and drops the
		 * current delegate if that observable is its notifier. A new creator is then started
		 * unless a login is in progress, authentication failed, or the node is disabled. CHANGED
		 * refreshes the node id and the state, and LOGOUT disables the node. Every event ends by
		 * waking waiters in init and notifying observers.
		 */
		public void update(Observable o, Object arg) {
			if (db.on()) {
				db.fine("NM.CN.update(Obs,Obj): Entry. from=" + o.toString() + "; " + "arg=" + arg.toString());
			}
			try {
				if (arg.equals(ModelUpdateType.DELETED)) {
					if (db.on()) {
						if (o == getNodeModel()) {
							db.fine("NM.CN.update(DELETED): From NodeModel for the destroyed delegate");
						} else {
							db.fine("NM.CN.update(DELETED)");
						}
					}

					if (o != getNodeModel()) { // Not for the NodeModel?
						// unregister from previous delegate:
						o.deleteObserver(this);
						// The current delegate reports itself deleted (its initialisation failed): it
						// is dropped, its failure kept for init() and getInitFailureException().
						INodeModel delegate = NodeModel.this._delegate;
						if (delegate != null && delegate.getConnectionNotifier() == o) {
							NodeModel.this._failedException = NodeModel.this.getInitFailureException();
							NodeModel.this.setDelegate(null);
						}
					}

					// Authentication failure and an active login both stop automatic re-creation,
					// so a login error is reported once instead of retried in a loop.
					if (!_loggingIn && !isAuthenticationFailed() && _enabled) {
						makeDelegate();
					}

					this.changed();
				} else if (arg == ModelUpdateType.CHANGED) {
					if (db.on()) {
						db.fine("NM.CN.update(): CHANGED");
					}
					NodeModel.this.updateNodeId();
					updateLocal();
				} else if (arg == ModelUpdateType.LOGOUT) {
					if (db.on()) {
						db.fine("NM.CN.update(): LOGOUT");
					}
					NodeModel.this.setEnabled(false);
				} else {
					db.fine("NM.CN.update(): Unexpected update type=" + arg);
				}

				// init() waits on _connectionNotifier, which is this object, so this notifyAll is
				// what lets its loop re-check the delegate.
				synchronized (this) {
					if (db.on()) {
						db.fine("NM.CN.update(): notifyAll (wake up waiting threads)");
					}
					this.notifyAll();
				}
			} finally {
				if (db.on()) {
					if (this.hasChanged()) {
						db.fine("NM.CN.update(): notifyObservers(CHANGED)");
					} else {
						db.fine("NM.CN.update(): No changes, no notifyObservers()");
					}
				}
				notifyObservers(ModelUpdateType.CHANGED);
				if (db.on()) {
					db.fine("NM.CN.update(): Exit");
				}
			}
		}

		/**
		 * Marks this notifier as changed
		 */
		public void changed() {
			this.setChanged();
		}

		public NodeModel getNodeModel() {
			return NodeModel.this;
		}

	} // ConnectionNotifier inner class

	/**
	 * Internal thread that creates the node delegate through the element factory, retrying after a pause on
	 * recoverable failures.
	 */
	private class DelegateCreator extends Thread {
		private String _hostName;
		private int _nodeId = 0;

		public DelegateCreator(String hostName, int nodeId) {
			super("NMD creator for " + hostName);
			_hostName = hostName;
			_nodeId = nodeId;
		}

		private void error(String error, Exception ex) {
			db.fine(prefix() + error);
			if (db.on()) {
				SDebug.printStackTrace(ex);
			}
		}

		/**
		 * Waits 20 seconds between attempts. An interrupt only shortens the wait and is logged.
		 */
		private void slumber() {
			if (db.on()) {
				db.fine("DelegateCreator : slumber()");
			}
			try {
				sleep(20000);
			} catch (InterruptedException e) {
				error("slumber interrupted", e);
			}
		}

		/**
		 * Compares the NE type with that of the network's CMS host model. On a mismatch an error
		 * is shown to the user and IncompatibleException is thrown, which run() treats as final.
		 */
		private void checkCompatibility() throws IncompatibleException {
			NetworkModel net = NetworkModel.instance();

			NodeModel cmsHost = (NodeModel) net.getCmsHostModel();
			// Check if this node is compatible with the NE node type of the CMS host.
			if (!isNeCompatibleWith(cmsHost)) {
				ErrorMsg.displayError(null, NEMC.EID_INCOMPATIBLE_NODE_TYPE, _hostName, getNodeTypeString(), cmsHost
						.getNodeTypeString());
				throw new IncompatibleException("Incompatible NE type for this network");
			}
		}

		private String prefix() {
			return "[hostname=" + _hostName + " neType=" + _neType + " nodeId=" + _nodeId + "]" + "NMD."
					+ "DelegateCreator";
		}

		/**
		 * Each attempt fetches the NE type and version, stops if the node was destroyed, requires
		 * a known type, checks compatibility, and asks the factory for a delegate. A null result
		 * causes a sleep and a retry. Missing files, missing classes and incompatibility fail at
		 * once. Any other exception retries every 20 seconds, except during a login, where it
		 * fails at once. Success ends in setDelegate.
		 */
		public void run() {
			if (db.on()) {
				db.fine(prefix() + ".run(): Entry");
			}

			INodeModel newDelegate = null;

			if (bPauseMakeDelegate == true) {
				slumber();
			}

			// Set before the first attempt, so a later creator started before this node reaches
			// Inited will pause first.
			bPauseMakeDelegate = true;
			while (newDelegate == null) {
				try {

					if (db.on()) {
						db.fine(prefix() + ".run(): getNeType ");
					}
					getNeType();

					if (db.on()) {
						db.fine(prefix() + ".run(): getSwVersion ");
					}
					retrieveSwVersion();

					// Checked after the slow HTTP fetches. destroy() sets the creator to null, and
					// this run then fails itself instead of installing a delegate.
					if (_delegateCreator == null) {
						if (db.on()) {
							db.fine(prefix() + ".run(): node destroyed");
						}
						NodeModel.this.failDelegate(new Exception("Node Destroyed"));
						return;
					} else if (_neType == null) {
						// A type that could not be fetched is a generic failure, so outside a
						// login it is retried after the pause.
						throw new Exception("Node Unreachable - type");
					} else {
						//	Check compatible with CMS host.
						checkCompatibility();

						if (db.on()) {
							db.fine(prefix() + ".run(): create node model");
						}

						IElementFactory factory = ElementFactoryFinder.getElementFactory(NodeModel.this);
						if (factory != null) {
							newDelegate = factory.createNodeModel(NodeModel.this, NodeModel.this.db, _hostName, _neType,
									_nodeId);
						} else {
							throw new Exception("Element Factory not found");
						}
					}

					if (newDelegate == null) {
						slumber();
					}
				} catch (FileNotFoundException ex) {
					error(ex.toString(), ex);
					NodeModel.this.failDelegate(ex);
					return;
				} catch (java.lang.ClassNotFoundException ex) {
					error(ex.toString(), ex);
					NodeModel.this.failDelegate(ex);
					return;
				} catch (CmsClassLoader.IncompatibleException ex) {
					error(ex.toString(), ex);
					NodeModel.this.failDelegate(ex);
					return;
				} catch (IncompatibleException ex) {
					error(ex.toString(), ex);
					NodeModel.this.failDelegate(ex);
					return;
				} catch (Exception ex) {
					error(ex.toString(), ex);
					// While logging in, report the failure instead of retrying.
					if (NodeModel.this._loggingIn) {
						NodeModel.this.failDelegate(ex);
						return;
					}
					newDelegate = null;
					slumber();
				}
			}
			if (db.on()) {
				db.fine(prefix() + ".run(): setDelegate");
			}
			// setDelegate may destroy the new delegate at once if the node was disabled while this
			// thread was working.
			NodeModel.this.setDelegate(newDelegate);
			if (db.on()) {
				db.fine(prefix() + ".run(): Exit");
			}
		}

	}
	
	public INodeOpticsTopologyModel getINodeOpticsTopologyModel()
	{
      if (_delegate == null)
          throw noDelegate("getINodeOpticsTopologyModel");
      else
          return _delegate.getINodeOpticsTopologyModel();
	}

	public IOpticalPatchCordModel getIOpticalPatchCordModel() {
		if (_delegate == null)
			throw noDelegate("getIOpticalPatchCordModel");
		else
			return _delegate.getIOpticalPatchCordModel();
	}

	/**
	 * Internal class for use in debug only
	 *
	 */
	public class NodeModelDebug extends SDebug {
		private NodeModel nm = null;

		public NodeModelDebug(String name, NodeModel model) {
			super(name);
			nm = model;
		}

		public NodeModelDebug(KDebug parent, String name, NodeModel model) {
			super(parent, name);
			nm = model;
		}

		/**
		 * The loader is read from the captured delegate, because _delegate is already null after
		 * setDelegate(null). It is then removed from the element factory.
		 */
		public final void freeElementClassLoader() {
			INodeModel delegate = _delegate;
			if (delegate != null) {
				nm.setDelegate(null);
				try {
					ElementFactoryFinder.getElementFactory(nm).removeClassLoader(delegate.loader());
				} catch (Exception e) {
					db.println("Exception caught in freeElementClassLoader: " + e);
					if (on()) {
						SDebug.printStackTrace(e);
					}
				}
			}
		}

		public final void enable() {
			setEnabled(true);
		}

		public final void disable() {
			setEnabled(false);
		}

		public final void enabled() {
			db.println(_enabled ? "is enabled" : "is not enabled");
		}

		public void dispose() {
			nm = null;
			super.dispose();
		}

		/**
		 * Looks up one real and one made-up default name; the second is expected to fail with an
		 * exception that is printed.
		 */
		public final void testGetDefault() {
			String catcher = null;
			try {
				catcher = getDefaultValue("NODE.circuits.CreateLikeTL1");
				db.println("CIRCUITS_LIKE_TL1 = " + catcher);

				catcher = getDefaultValue("NODE.circuits.CreateLikeIT");
				db.println("INVALID TEST = " + catcher);
			} catch (Exception gte) {
				db.println("GOT EXCEPTION - " + gte);
			}
		}

		public final void testGetHoConnModels() {
 			IHoConnectionModel[] cmArray = getConnectionModels().getHoConnectionModels();
			db.fine("HoConnectionModels: cmArray.length=> " + cmArray.length);
			for (int i = 0; i < cmArray.length; i++) {
				db.fine("    index=> " + cmArray[i].getIndex());
			}
		}

		public final void testPathTrace() {
			try {
				Collection c = getInterfaceModels().getIfModels().values();
				Iterator i = c.iterator();
				while (i.hasNext()) {
					IInterfaceModel im = (IInterfaceModel) i.next();
					if (im instanceof ITdmHoModel) {
						db.println("PathTrace=" + ((ITdmHoModel)im).getHoPathTraceModel());
					} else {
						db.println("InterfaceModel=" + im.getClass().getName());
					}
				}
			} catch (Exception e) {
				db.println("Caught " + e);
				e.printStackTrace();
			}
		}

		/**
		 * Reports whether the chassis model is a dynamic proxy and which handler it uses. On
		 * remote-ELE nodes it also runs the entity table's serialization test on it.
		 */
		public final void testEntityModelSerialization() {
			db.println(" In testEntityModelSerialization");
			IEntityModel em = null;
			try {
				em = getEntityTable().getChassis();

				Class clazz = em.getClass();
				if (Proxy.class.isAssignableFrom(clazz)) {
					db.println("em=> dynamic proxy " 
							+ clazz.getName()
							+ " ("
							+ Proxy.getInvocationHandler(em).getClass().getName() 
							+ ")");
				} else {
					db.println("em=> " + clazz.getName());
				}
				db.println("em Chassis EqLabel : " + em.getEqLabel());

				// if it is remote vcat, check the client-proxy categorization of ELE methods:
				if (provides(Feature.REMOTE_ELE_V1)) {
					db.println("now testing NET->ELE serialization");
					getEntityTable().testEntity(em);
					db.println("done testing NET->ELE serialization");
				}
			} catch (Exception e) {
				printStackTrace(e);
			}
		}

        /**
         * Round-trips the chassis model through serialization with this class's loader, then
         * prints the class and label of both the original and the copy for comparison.
         */
        public final void testModelSerialization() {
            db.println(" In testModelSerialization");
            IEntityModel em = null;
            try {
				em = getEntityTable().getChassis();

				Class clazz = em.getClass();
				if (Proxy.class.isAssignableFrom(clazz)) {
					db.println("em=> dynamic proxy " 
							+ clazz.getName()
							+ " ("
							+ Proxy.getInvocationHandler(em).getClass().getName() 
							+ ")");
                } else {
                    db.println("em=> " + clazz.getName());
                }
                IEntityModel serialEm = (IEntityModel) SerializationUtil.testSerialization(em,
                		NodeModel.class.getClassLoader());
                Class cl = serialEm.getClass(); 
				if (Proxy.class.isAssignableFrom(cl)) {
                    db.println("em=> dynamic proxy "
                            + cl.getName()
                            + " ("
                            + Proxy.getInvocationHandler(serialEm).getClass().getName()
                            + ")");
                } else {
                    db.println("sEM=> " + cl.getName());
                }
                db.println("em Chassis EqLabel : " + em.getEqLabel());
                db.println("sEM Chassis EqLabel : " + serialEm.getEqLabel());
            } catch (Exception e) {
                printStackTrace(e);
            }
        }

		/**
		 * Returns quietly when the bridge has no VLANs, otherwise prints the class of each VLAN
		 * after a serialization round trip.
		 */
		public final void testVlanListSerialization() {
			IEtherBridgeModel ebm = getEtherBridgeModel();
            IVlanModel[] vlanList = ebm.getVlanList();
  		    if ((vlanList == null) || (vlanList.length == 0)) {
				return;
            }			
            IVlanModel[] sVlanList = (IVlanModel[]) SerializationUtil.testSerialization(vlanList,
            		NodeModel.class.getClassLoader());
            int len = sVlanList != null ? sVlanList.length : 0;
            db.println("# serialized vlans: " + len);
            for (int i = 0; i < len; i++) {
			    IVlanModel vlan = sVlanList[i];
				db.println("  serialized vlan " + i + " : " + (vlan == null ? "null" : vlan.getClass().getName()));
			}
		}

		public final void testChassis() {
			IEntityModel chassis = getChassis();
			db.println("chassis: " + chassis);
		}

		public final void testBlsrModels() {
			IElementModels elementModels = getNodeModel().getIElementModels();
			Set bmodels = elementModels.getBlsrElements();
			db.println(bmodels.size() + " blsr elements");

			int cnt = 0;
			Iterator iter = bmodels.iterator();
			while (iter.hasNext()) {
				db.println("...blsr #: " + cnt);
				IBlsrModel bModel = (IBlsrModel) iter.next(); 
				try {
    			    IEntityModel em = bModel.getEastEntityModel();
    			    db.println("  east entity : " + em.getEntityIndex());
				} catch (AbstractCmsNoSuchEntityException cnsee) { printStackTrace(cnsee); }
				
				try {
                    IEntityModel em = bModel.getEastProtectEntityModel();
                    db.println("  east prot entity : " + em.getEntityIndex());
                } catch (AbstractCmsNoSuchEntityException cnsee) { printStackTrace(cnsee); }

				try {
                    IEntityModel em = bModel.getWestEntityModel();
                    db.println("  west entity : " + em.getEntityIndex());
                } catch (AbstractCmsNoSuchEntityException cnsee) { printStackTrace(cnsee); }

				try {
                    IEntityModel em = bModel.getWestProtectEntityModel();
                    db.println("  west prot entity : " + em.getEntityIndex());
                } catch (AbstractCmsNoSuchEntityException cnsee) { printStackTrace(cnsee); }
				
				cnt++;
			}
		}
		
		public final void loadSessionManagement() throws ClassNotFoundException {
			Class ctcApplicationClass = NodeModel.class;
			// Class.forName initializes the named class, which runs its static initializers.
			Class.forName("sellatix.cms.loader.session.SessionManagement");
		}

		public final void testGetDelegate() {
			INodeModel delegate = getDelegate();
			db.println("delegate: " + ReflectionUtil.getClassName(delegate));
		}

		/**
		 * Reads the file line by line and joins the lines without separators, closing the reader
		 * in a finally block. The joined text is sent through the node adapter, and the reply is
		 * parsed against the schema file at a relative path and printed with an indent of 2.
		 */
		public final void xmlCommand(String filename) throws Exception {
			INodeAdapter node = getNodeAdapter();
			BufferedReader br = null;
			StringBuffer sb = new StringBuffer();
			File f = new File(filename);
			try {
				br = new BufferedReader(new FileReader(f));
				String temp;
				while ((temp = br.readLine()) != null) {
					sb.append(temp);
				}
			} finally {
				if (br != null) {
					try {
						br.close();
					} catch (Exception e) {
					}
				}
			}
			String result = node.xmlCommand(sb.toString());
			XercesDOMParser parser = XercesDOMParser.instance(new URL("file", "", "schema/CTCSchema.xsd"), this);
			String resultString = DOMUtil.nodeToString(parser.parseString(result), 2, false);
			sdb.println(resultString);
		}

		/**
		 * Prints the result count, then parses each XML string in the result against the same
		 * schema and prints it indented.
		 */
		public final void getAssociation(String pattern, int type, String entityType) throws Exception {
			List l = getNodeAdapter().getAssociation(pattern, type, entityType);
			int size = l == null ? 0 : l.size();
			sdb.println("# of results: " + size);
			XercesDOMParser parser = XercesDOMParser.instance(new URL("file", "", "schema/CTCSchema.xsd"), this);
			String result = null;
			java.util.Iterator iter = l.iterator();
			int index = 0;
			while (iter.hasNext()) {
				sdb.println("XML resp # " + index + ": ");
				result = (String) iter.next();
				result = DOMUtil.nodeToString(parser.parseString(result), 2, false);
				sdb.println(result);
				index++;
			}
		}
	} // end NodeModelDebug inner class
}
