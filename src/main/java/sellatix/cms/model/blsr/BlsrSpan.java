/*
 * Models one span of a BLSR ring and keeps its channel state and extension byte in step with the
 * equipment models it observes. A working span is built from a net link whose end nodes both
 * provide the BLSR wizard feature, and it is paired with the SDCC link that runs the other way. A
 * protect span is built privately from the east and west BlsrNodes and their protect ports, only
 * through getParallelProtectSpan or getParallelProtectSpanToBe. Both kinds look up the TDM line
 * models at their two ends, register a LineModelNotifier on them, and re-read the extension byte
 * when a line model reports a change. Channel state arrives from the BlsrNodes through
 * BlsrSpanChannelStateNotifier, and death, reversion, channel-state and extension-byte changes go
 * out through four Observable notifiers. destroy tears all of this down once and also destroys the
 * parallel protect span.
 */
package sellatix.cms.model.blsr;

import sellatix.cms.model.AbstractCmsNoSuchEntityException;
import sellatix.cms.model.ConfigError;
import sellatix.cms.model.Feature;
import sellatix.cms.model.IEntityTableModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IOhConnectionModels;
import sellatix.cms.model.ITdmLineModel;
import sellatix.cms.model.ITdmPortModel;
import sellatix.cms.model.ModelIndirectObservable;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.NoSuchInterface;
import sellatix.cms.model.OhChannelType;
import sellatix.cms.model.UnsupportedOperation;
import sellatix.cms.model.WrongInterfaceType;
import sellatix.cms.topo.INetLink;
import sellatix.cms.topo.Network;
import sellatix.cms.ui.helper.PortHelper;
import sellatix.util.IObservable;
import sellatix.util.IObserver;
import sellatix.util.SDebug;
import sellatix.util.UObservable;

import java.util.Observable;
import java.util.Observer;

/**
 *	A span of a BLSR ring: either a working span built on a net link, or a protect span
 *	built between the protect ports of two BlsrNodes.
 */
public class BlsrSpan {
	
	/**
	 * For a working span, the link whose source is treated as the east end and whose destination
	 * is the west end, as toString shows. It is null for a protect span.
	 */
	private INetLink netLink;
	/**
	 * Found lazily and kept only if it is an SDCC link. reverseDirection swaps it with netLink.
	 */
	private INetLink reverseLink;
	/**
	 * Set only for a protect span, where the port getters re-read both protect ports from the
	 * nodes. A working span leaves both fields null.
	 */
	private ITdmPortModel westProtectPort;
	private ITdmPortModel eastProtectPort;
	/**
	 * Line model at the east (source) end. as1Destination is the one at the west (destination)
	 * end. Both are fetched lazily, observed through lineModelNotifier, and cleared by destroy.
	 */
	private ITdmLineModel as1Source;
	private ITdmLineModel as1Destination;
	private LineModelNotifier lineModelNotifier;
	/**
	 * Cached editability: as1ExBytesEditable covers both ends and the next two cover one end each.
	 * Null means not yet computed. Once set, none of them is recomputed.
	 */
	private Boolean as1ExBytesEditable = null;
	private Boolean as1SourceEdit = null;
	private Boolean as1DestEdit = null;
	/**
	 * Last value read by getExtensionByte, or -1 when the two ends disagree. findChange compares
	 * it by reference to decide whether to notify.
	 */
	private Integer as1ExtensionByte = null;
	/**
	 * True for a span built from the net-link constructor and false for one from the protect
	 * constructor. It never changes afterwards.
	 */
	private boolean workingSpan;
	private BlsrNode westSide = null;
	private BlsrNode eastSide = null;
	private NetLinkDeathObserver netLinkDeathObserver;
	private BlsrSpanDeathNotifier deathNotifier;
	private BlsrSpanReversionNotifier reversionNotifier;
	private BlsrSpanChannelStateNotifier channelStateNotifier;
	// 2 means the channel state has not been determined yet
	private short currentChannelState = 2;
	/**
	 * When false, no line-model observers and no net-link observer are registered. For a protect
	 * span, it also makes the port getters return the nodes' real protect ports.
	 */
	private boolean isObserver = true;

	private static final String className = "BlsrSpan";
	private static final SDebug db = new SDebug(className);
	/**
	 * Makes destroy act only once. Any later call is logged and ignored.
	 */
	private volatile boolean isDestroyed = false;
	/**
	 * Created lazily by getParallelProtectSpan. It is reversed along with this span and destroyed
	 * with it.
	 */
	BlsrSpan parallelProtectSpan = null;
	/**
	 * The label built on the first toString call. It is never rebuilt, so it keeps showing the
	 * ends as they were then, even after reverseDirection.
	 */
	String toStringValue;


	/**
	 * Builds a working span. The feature check comes first so that an invalid link throws before
	 * anything is registered. lineModelNotifier must exist before
	 * fetchLineModelsForWorkingBlsrSpan registers it on the line models.
	 */
	public BlsrSpan(INetLink netLink, boolean isObserver) throws InstantiationException
	{
		// verify that src and dst nodes are BLSR_WIZ
		if (!isValidNetLink(netLink))
			throw new InstantiationException("Both sides of the NetLink must provide the BLSR_WIZARD");

		// store original link and find reverse
		this.netLink = netLink;
		workingSpan = true;
		// workingSpan must already be true here, or getReverseLink returns null without searching.
		reverseLink = getReverseLink();

		// add observer on link to receive delete notification
		netLinkDeathObserver = new NetLinkDeathObserver();
	
		// setup local Observables for this span
		deathNotifier = new BlsrSpanDeathNotifier();
		reversionNotifier = new BlsrSpanReversionNotifier();
		channelStateNotifier = new BlsrSpanChannelStateNotifier();
		lineModelNotifier = new LineModelNotifier();
		
		this.isObserver = isObserver;
		
		// prepare the line models for extension byte observation
		fetchLineModelsForWorkingBlsrSpan();

		// Lets the span destroy itself when the net link is deleted. Non-observing spans skip
		// this.
		if (isObserver)
			UObservable.addObserver(netLink, netLinkDeathObserver, className);
	
		if (db.on())
			db.println("BlsrSpan created (working) " + netLink + " (F) & " + reverseLink + " (R)");
			
		// Called only for its side effect of caching toStringValue while both ends can still be
		// resolved.
		toString();
	}
	
	public BlsrSpan(INetLink netLink) throws InstantiationException
	{
		// A span built this way always observes its link and line models.
		this(netLink, true);
	}
	
	
	// this method makes a fake span for the purpose of making decisions based on "towards", or "away" within a BLSR
	// without actually changing protect connections.  use with caution!
	private BlsrSpan(BlsrNode eastSide, BlsrNode westSide, boolean isObserver)
	{
		// eastSide and westSide must be non-null, because their protect ports are read before
		// anything else.
		workingSpan = false;
		
		// set the protect ports
		eastProtectPort = eastSide.getEastProtectPort();
		westProtectPort = westSide.getWestProtectPort();
			
		// set the sides
		this.eastSide = eastSide;
		this.westSide = westSide;
		
		this.isObserver = isObserver;
		
		// setup local Observables for this span
		lineModelNotifier = new LineModelNotifier();
		// Runs after the ports and sides are set, because it falls back to eastSide and westSide
		// when a port is still null.
		fetchLineModelsForProtectBlsrSpan();
		deathNotifier = new BlsrSpanDeathNotifier();
		reversionNotifier = new BlsrSpanReversionNotifier();
		channelStateNotifier = new BlsrSpanChannelStateNotifier();
		
		// add Observers
		if (null != eastSide)
			UObservable.addObserver(eastSide, channelStateNotifier, className);
		if (null != westSide)
			UObservable.addObserver(westSide, channelStateNotifier, className);
			
		// db
		if (db.on())
			db.println("BlsrSpan created (protect) EastProtectPort=" + eastProtectPort + ", westProtectPort=" + westProtectPort);
	}
	
	private BlsrSpan(BlsrNode eastSide, BlsrNode westSide) {
		this(eastSide, westSide, true);
	}


	/**
	 * Returns true only when both the source and the destination node models provide NET_BLSR_WIZ.
	 */
	private boolean isValidNetLink(INetLink netLink)
	{		
		boolean retVal = false;
		INodeModel srcModel = netLink.getSrc().getNodeModel();
		INodeModel dstModel = netLink.getDst().getNodeModel();
		
		if (srcModel.provides(Feature.NET_BLSR_WIZ) && dstModel.provides(Feature.NET_BLSR_WIZ))
			retVal = true;

		return retVal;
	}
	
	
	/**
	 * Resolves the state only while it still holds the undetermined value 2. The result is 0 when
	 * both facing sides report 0 for the relevant channel (protect channels for a protect span,
	 * working channels otherwise), and 1 in any other case. Example: the east side reports 0 and
	 * the west side reports 3, so the state becomes 1. Later calls return the cached value until
	 * setChannelState changes it. Both sides must be set when the state is first resolved.
	 */
	public short getChannelState() {
		
		// if we need to get the state, do it
		if (currentChannelState == 2) {
			
			if (isProtectSpan()) {
				if ((getEastSide().getEastProtectChannelState() == 0) && (getWestSide().getWestProtectChannelState() == 0))
					currentChannelState = 0;
				else
					currentChannelState = 1;
			} else {
				if ((getEastSide().getEastChannelState() == 0) && (getWestSide().getWestChannelState() == 0))
					currentChannelState = 0;
				else
					currentChannelState = 1;
			}
		}
	
		return currentChannelState;
	}
	
	
	/**
	 * Returns -1 for a protect span, which has no net link.
	 */
	public long getOspfAreaId() {
		
		long ospfAreaId = -1;
		
		if (netLink != null) {
			ospfAreaId = netLink.getOspfAreaId();
		}
		
		return ospfAreaId;
	}
	
	
	/**
	 * Reads the current state first, which resolves the undetermined value from the nodes, and
	 * then notifies only on a real change. Example: the cached state is 1; a new value of 0 is
	 * stored and broadcast, while a new value of 1 does nothing.
	 */
	private void setChannelState(short newChannelState) {
		
		short originalChannelState = this.getChannelState();
		
		if (db.on)
			db.println("originalChannelState=" + originalChannelState + ", newChannelState=" + newChannelState);
			
		if (newChannelState != originalChannelState) {
			
			currentChannelState = newChannelState;
		
			channelStateNotifier.notifyObservers(this);
		}
	}
	
	
	/**
	 * Fills only the line models that are still null, so repeated calls from getExtensionByte do
	 * nothing once both are found. The east protect port supplies as1Source and the west protect
	 * port supplies as1Destination. A port without a line model leaves its field null, and an
	 * observing span logs that case.
	 */
	private void fetchLineModelsForProtectBlsrSpan()
	{
		if (as1Source == null) {
			if (eastProtectPort == null)
				eastProtectPort = eastSide.getEastProtectPort();
			if (eastProtectPort != null)
				as1Source = eastProtectPort.getITdmLineModel();
			if (as1Source != null && isObserver)
				ModelIndirectObservable.instance().addObserver((IObservable) as1Source, (IObserver) lineModelNotifier);
			else if (isObserver && db.on())
				db.println("This is the result of a race condition and it will prevent observation of K3-byte events on this span.");
		}
		
		if (as1Destination == null) {
			if (westProtectPort == null)
				westProtectPort = westSide.getWestProtectPort();
			if (westProtectPort != null)
				as1Destination = westProtectPort.getITdmLineModel();
			if (as1Destination != null && isObserver)
				ModelIndirectObservable.instance().addObserver((IObservable) as1Destination, (IObserver) lineModelNotifier);
			else if (isObserver && db.on())
				db.println("This is the result of a race condition and it will prevent observation of K3-byte events on this span.");
		}
	}


	/**
	 * Finds the port model at each link end through that node's entity table, using the link's
	 * source and destination entity indexes, and takes the port's line model. A missing entity is
	 * only logged, which leaves the field null so that a later call retries.
	 */
	private void fetchLineModelsForWorkingBlsrSpan()
	{
		IEntityTableModel entTbl;
		ITdmPortModel portModel;
		
		if (as1Source == null) {
			try {
				entTbl = netLink.getSrc().getNodeModel().getEntityTable();
				if (entTbl != null) {
					portModel = (ITdmPortModel)entTbl.getEntityModelByIndex(netLink.getSrcEntityIndex());
					if (portModel != null)
						as1Source = portModel.getITdmLineModel();
					else
						as1Source = null;
					if (as1Source != null && isObserver)
						ModelIndirectObservable.instance().addObserver((IObservable) as1Source, (IObserver) lineModelNotifier);
				}
			} catch(AbstractCmsNoSuchEntityException nse) {
				db.printStackTrace(nse);
			}
		}
		
		if (as1Destination == null) {
			try {
				entTbl = netLink.getDst().getNodeModel().getEntityTable();
				if (entTbl != null) {
					portModel = (ITdmPortModel)entTbl.getEntityModelByIndex(netLink.getDstEntityIndex());
					if (portModel != null)
						as1Destination = portModel.getITdmLineModel();
					else
						as1Destination = null;
					if (as1Destination != null && isObserver)
						ModelIndirectObservable.instance().addObserver((IObservable) as1Destination, (IObserver) lineModelNotifier);
				}
			} catch(AbstractCmsNoSuchEntityException nse) {
				db.printStackTrace(nse);
			}
		}
	}


	public boolean isProtectSpan()
	{
		return !workingSpan;
	}	
	
	
	public BlsrNode getWestSide()
	{
		return westSide;
	}
	

	/**
	 * Moves the channel-state registration from the old node to the new one, so only the current
	 * sides feed this span. Passing null just detaches the old node.
	 */
	public void setWestSide(BlsrNode newWestSide)
	{
		if (null != westSide)
			UObservable.deleteObserver(westSide, channelStateNotifier, className);
		westSide = newWestSide;
		if (null != westSide)
			UObservable.addObserver(westSide, channelStateNotifier, className);
	}
	
	public BlsrNode getEastSide()
	{
		return eastSide;
	}
	

	/**
	 * Moves the channel-state registration from the old east node to the new one. Passing null
	 * just detaches the old node.
	 */
	public void setEastSide(BlsrNode newEastSide)
	{
		if (null != eastSide)
			UObservable.deleteObserver(eastSide, channelStateNotifier, className);
		eastSide = newEastSide;
		if (null != eastSide)
			UObservable.addObserver(eastSide, channelStateNotifier, className);
	}
	
	
	/**
	 * Returns null for a protect span.
	 */
	public INetLink getOriginalLink()
	{
		INetLink retLink = null;
		
		if (this.workingSpan)
			retLink = netLink;
		
		return retLink;
	}
	
	/**
	 * Searches the network and caches the result, but only when it is an SDCC link. When no such
	 * link exists, the field stays null and the search runs again on every call. A protect span
	 * always gets null.
	 */
	public INetLink getReverseLink()
	{
		INetLink retLink = null;
	
		if (this.workingSpan) {
			if (reverseLink == null) {
				reverseLink = Network.instance().findReverseLink(netLink);		
				// only an SDCC link is accepted as the reverse link
				if (reverseLink != null && !reverseLink.isSdccLink())
					reverseLink = null;
			
				if (db.on())
					db.println("[getReverseLink] Reverse link of " + netLink + " is " + reverseLink);
			}
		
			retLink = reverseLink;
		}
				
		return retLink;
	}
	
	
	/**
	 * Creates the protect span once, facing the same east and west nodes, and gives it this span's
	 * isObserver setting. It throws IllegalStateException when either node lacks its protect port,
	 * leaving the field null so that a later call can retry.
	 */
	public BlsrSpan getParallelProtectSpan()
	{
		if (null == parallelProtectSpan) {
			if (getEastSide().getEastProtectPort() == null || getWestSide().getWestProtectPort() == null)
				throw new IllegalStateException("Not all of the protect ports have been defined!");
			parallelProtectSpan = new BlsrSpan(getEastSide(), getWestSide(), isObserver);
		}
				
		return parallelProtectSpan;
	}
	
	// make a span to be
	// make it, but don't assign it as the parallel protect span.
	public BlsrSpan getParallelProtectSpanToBe()
	{
		if (getEastSide().getEastProtectPort() == null || getWestSide().getWestProtectPort() == null)
			throw new IllegalStateException("Not all of the protect ports have been defined!");
			
		// create a span as a non-observer of the line models so we don't induce new events.
		return new BlsrSpan(getEastSide(), getWestSide(), false);
	}
	
		
	// retrieve my idea of where my effective-protect ports are at the moment. 
	public ITdmPortModel getEastProtectPort()
	{
		if (!workingSpan) {
			if (getEastSide().isFourFiber() || !isObserver)
				eastProtectPort = eastSide.getEastProtectPort();
			else
				eastProtectPort = eastSide.getEastPort();
		}
		if (db.on) db.println("BlsrSpan " + this + " returning eastProtectPort=" + eastProtectPort);
		return eastProtectPort;
	}


	/**
	 * Mirrors getEastProtectPort for the west node, choosing between its west protect port and its
	 * west working port.
	 */
	public ITdmPortModel getWestProtectPort()
	{
		if (!workingSpan) {
			if (getWestSide().isFourFiber() || !isObserver)
				westProtectPort = westSide.getWestProtectPort();
			else
				westProtectPort = westSide.getWestPort(); 
		}
		
		if (db.on) db.println("BlsrSpan " + this + " returning westProtectPort=" + westProtectPort);
		return westProtectPort;
	}
	
	
	/**
	 * Returns false while either line model is missing, without caching that answer. Otherwise it
	 * computes once whether both lines are editable and caches the result.
	 */
	public boolean isExtensionByteEditable()
	{
		if (as1Source == null || as1Destination == null)
			return false;
		
		if (null == as1ExBytesEditable)
			as1ExBytesEditable = isSourceLineEditable() && isDestinationLineEditable();
			
		return as1ExBytesEditable.booleanValue();
	}
	
	/**
	 * Asks the source node's overhead connections whether LDCC is in use on the source line.
	 * as1Source must be non-null.
	 */
	public boolean isLdccInUse()
	{
		return as1Source.getNodeModel().getOhConnectionModels().isChannelInUse(as1Source.getIndex(), OhChannelType.LDCC_OBJ);
	}
	
	/**
	 * A missing line gives false without caching. Otherwise the first answer is cached for good.
	 */
	private boolean isSourceLineEditable()
	{
		if (as1Source == null)
			return false;
		
		if (null == as1SourceEdit)
			as1SourceEdit = isLineEditable(as1Source) ? Boolean.TRUE : Boolean.FALSE;

		return as1SourceEdit.booleanValue();
	}
		
		
	private boolean isDestinationLineEditable()
	{
		if (as1Destination == null)
			return false;
			
		if (null == as1DestEdit)
			as1DestEdit = isLineEditable(as1Destination) ? Boolean.TRUE : Boolean.FALSE;

		return as1DestEdit.booleanValue();
	}
	
	/**
	 * A line counts as editable when reading its BLSR byte throws nothing. WrongInterfaceType and
	 * NoSuchInterface mean not editable, and UnsupportedOperation is logged and also gives false.
	 */
	private boolean isLineEditable(ITdmLineModel line)
	{
		boolean editable = false;
		
		try {
			line.getBlsrByte();
			editable = true;
		} catch (WrongInterfaceType wt) {
			if (db.on())
				db.println("BlsrSpan.isBlsrPortEditable(): caught WrongInterfaceType - we know this is not an OC48AS now.");
		} catch (NoSuchInterface nsi) {
			if (db.on())
				db.println("BlsrSpan.isBlsrPortEditable(): caught NoSuchInterface a normal result of a race condition.");
		} catch(UnsupportedOperation e) {
			db.println("BlsrSpan.isBlsrPortEditable(): caught UnsupportedOperation which should not happen!");
			db.printStackTrace(e);
		}
		
		return editable;		
	}
	
	
	/**
	 * Runs getExtensionByte only to learn whether it throws. As a side effect, this refreshes the
	 * line models and as1ExtensionByte.
	 */
	public boolean isExtensionByteInSync()
	{
		boolean inSync = true;
		
		try{
			getExtensionByte();
		} catch (ExtensionBytesNotInSyncException e) {
			inSync = false;
		}
		
		return inSync;
	}
	
	
	/**
	 * Reads the byte at each end, using 0 for an end that is not editable, and requires the two
	 * values to match. Example: the source reads 5 and the destination gives 0 because it is not
	 * editable, so -1 is stored and the exception is thrown. If both ends read 5, then 5 is stored
	 * and returned.
	 */
	public int getExtensionByte() throws ExtensionBytesNotInSyncException
	{
		// reacquire the line models, e.g. after a reversal
		if (isProtectSpan())
			fetchLineModelsForProtectBlsrSpan();
		else
			fetchLineModelsForWorkingBlsrSpan();

		int srcExBt = isSourceLineEditable() ? getLineExtensionByte(as1Source) : 0;
		int dstExBt = isDestinationLineEditable() ? getLineExtensionByte(as1Destination) : 0;
		
		if (srcExBt != dstExBt) {
			if (db.on()) db.println("BlsrSpan.getExtensionByte throwing ExtensionBytesNotInSyncException\nSrc=" + srcExBt + ", Dst=" + dstExBt);
			// The -1 lets findChange report the out-of-sync case to its observers.
			as1ExtensionByte = new Integer(-1);
			throw new ExtensionBytesNotInSyncException();
		}
		
		as1ExtensionByte = new Integer(srcExBt);
	
		return srcExBt;
	}
	
	
	/**
	 * Each of the three interface exceptions yields 0, the same value used for an end that is not
	 * editable.
	 */
	private int getLineExtensionByte(ITdmLineModel tdmLine)
	{
		int val;
		
		try {
			val = tdmLine.getBlsrByte();
		} catch (WrongInterfaceType wt) {
			if (db.on()) db.println("BlsrSpan.getExtensionByteForBlsrPort: caught WrongInterfaceType.");
			val = 0;
		} catch (NoSuchInterface nsi) {
			if (db.on()) db.println("BlsrSpan.getExtensionByteForBlsrPort: caught NoSuchInterface a normal result of a race condition.");
			val = 0;
		} catch(UnsupportedOperation e) {
			db.println("BlsrSpan has encountered an impossible scenario...");
			db.printStackTrace(e);
			val = 0;
		}
		
		return val;
	}
	
	
	/**
	 * Checks run in this order. At least one end must be editable, else
	 * NeitherExtensionByteEditableException. A non-zero value needs both ends editable, else
	 * OnlyK3Exception. A value that maps to an overhead channel type must not be in use on either
	 * node's working port, else ByteInUseException. Each editable end is then written, and
	 * interface or config errors are only logged, so one end can end up written while the other is
	 * not.
	 */
	public void setExtensionByte(int value) throws OnlyK3Exception, ByteInUseException, NeitherExtensionByteEditableException {
		
		// make sure either extension byte is editable
		if (!isSourceLineEditable() && !isDestinationLineEditable()) {
			if (db.on()) db.println("BlsrSpan.setExtensionByte throwing NeitherExtensionByteEditableException.");
			throw new NeitherExtensionByteEditableException();
		}
		
		if ((!isExtensionByteEditable()) && (value != 0)) {
			if (db.on()) db.println("BlsrSpan.setExtensionByte throwing OnlyK3Exception");
			throw new OnlyK3Exception();
		}
		
		// check that the byte is not already in use on OH connections
		OhChannelType channelType = OhChannelType.getOhChannelTypeForBlsrExtByte(value);
		if (channelType != null) {
			// Uses the nodes' working ports, so both sides must be set.
			ITdmPortModel west = this.getWestSide().getWestPort();
			ITdmPortModel east = this.getEastSide().getEastPort();
			IOhConnectionModels westModels = west.getNodeModel().getOhConnectionModels();
			IOhConnectionModels eastModels = east.getNodeModel().getOhConnectionModels();
			
			if (westModels.isChannelInUse(west.getEntityIndex(), channelType) || eastModels.isChannelInUse(east.getEntityIndex(), channelType)) {
				if (db.on()) db.println("BlsrSpan.setExtensionByte throwing ByteInUseException");
				throw new ByteInUseException();
			}
		}
			
		if (isSourceLineEditable()) {	
			try {
				as1Source.setBlsrByte(value);
			} catch(WrongInterfaceType wt) { // BAD NEWS
				if (db.on()) db.println("BlsrSpan.setExtensionByte caught a WrongInterfaceType (east).  This is Impossible unless isBlsrPortEditable is wrong!!");
			} catch(NoSuchInterface nsi) { // NORMAL RACE!
				if (db.on()) db.println("BlsrSpan.setExtensionByte caught a NoSuchInterface (east).  Just an unfortunate race!");
			} catch(ConfigError ce) { // NORMAL RACE!
				if (db.on()) db.println("BlsrSpan.setExtensionByte caught a ConfigError (east).  Just an unfortunate race!");
			}
		}
		
		if (isDestinationLineEditable()) {	
			try {
				as1Destination.setBlsrByte(value);
			} catch(WrongInterfaceType wt) { // BAD NEWS
				if (db.on()) db.println("BlsrSpan.setExtensionByte caught a WrongInterfaceType (west).  This is Impossible unless isBlsrPortEditable is wrong!!");
			} catch(NoSuchInterface nsi) { // NORMAL RACE!
				if (db.on()) db.println("BlsrSpan.setExtensionByte caught a NoSuchInterface (west).  Just an unfortunate race!");
			} catch(ConfigError ce) { // NORMAL RACE!
				if (db.on()) db.println("BlsrSpan.setExtensionByte caught a ConfigError (west).  Just an unfortunate race!");
			}
		}
	}
	
	
	/**
	 * A constant hash stays consistent with equals, which treats a working span as equal to one
	 * built on its reverse link. As a result, every span lands in the same bucket.
	 */
	public int hashCode() {
		return 0;
	}
	
	
	/**
	 * A working span equals any other working span whose original link or reverse link equals this
	 * span's net link, so both directions of one link compare equal. A protect span equals only
	 * itself.
	 */
	public boolean equals(Object obj)
	{
		boolean rv = false;
		
		if (obj instanceof BlsrSpan) {
			BlsrSpan rhsSpan = (BlsrSpan) obj;
			if (this.workingSpan)
				rv = (this.netLink.equals(rhsSpan.getOriginalLink()) || this.netLink.equals(rhsSpan.getReverseLink())) && !rhsSpan.isProtectSpan();				
			else
				rv = this == rhsSpan; //  protect spans are standalone items for algorithmic purposes!
		}
		
		return rv;
	}
	
	
	/**
	 * Death observers receive this span as the argument.
	 */
	public Observable getDeathNotifier()
	{
		return deathNotifier;
	}
	
	public Observable getChannelStateNotifier()
	{
		return channelStateNotifier;
	}
	
	public Observable getReversionNotifier()
	{
		return reversionNotifier;
	}
	
	
	/**
	 * Observers receive the new as1ExtensionByte value, which is -1 when the two ends disagree.
	 */
	public Observable getBlsrExtensionByteNotifier()
	{
		return lineModelNotifier;
	}
	
	/**
	 * Signals death observers without tearing anything down, unlike destroy.
	 */
	protected void spanDownNotification()
	{
		deathNotifier.notifyObservers(this);
	}
	
	/**
	 *	Disposes of this span: notifies the death observers, then drops all observers
	 *	and references so that no further logic uses this span.
	 */
	void destroy()
	{
		// The flag is set before the notification below, so an observer that calls destroy again
		// returns here instead of recursing.
		if (isDestroyed)  {
			if (db.on()) db.println("Blsr disposal called on a destroyed span.  Ignored.");
			return;
		}
		
		if (db.on()) db.println("BlsrSpan disposal: " + this);
		isDestroyed = true;
		
		// Observers are told before they are removed, so they still receive this event.
		deathNotifier.notifyObservers(this);
		
		// remove NetLinkDeathObserver
		if (netLink != null)
			UObservable.deleteObserver(netLink, netLinkDeathObserver, className);	
		
		// clear Observables of this span
		deathNotifier.deleteObservers();
		reversionNotifier.deleteObservers();
		channelStateNotifier.deleteObservers();
		lineModelNotifier.deleteObservers();
		
		// stop observing the BLSR nodes and line models
		if (null != eastSide) UObservable.deleteObserver(eastSide, channelStateNotifier, className);
		if (null != westSide) UObservable.deleteObserver(westSide, channelStateNotifier, className);
		if (as1Source != null) {
			ModelIndirectObservable.instance().deleteObserver((IObservable) as1Source, (IObserver) lineModelNotifier);
			as1Source = null;
		}
		if (as1Destination != null) {
			ModelIndirectObservable.instance().deleteObserver((IObservable) as1Destination, (IObserver) lineModelNotifier);
			as1Destination = null;
		}
		if (westSide != null) {
			westSide.setWestMain(null);
		}
		if (eastSide != null) {
			eastSide.setEastMain(null);
		}
		
		// The parallel protect span ends with this span. Its own flag keeps a repeated destroy
		// harmless.
		if (parallelProtectSpan != null)
			parallelProtectSpan.destroy();
	}
	
	
	/**
	 * Takes the smaller of the two end nodes' ring-name limits, so the name fits at both ends.
	 */
	public int getMaxRingNameLength()
	{
		INodeModel[] models = getNodeEndPoints();
		return Math.min(models[0].getNodeModel().getIElementModels().getBlsrLimits().getRingNameLength(),
						models[1].getNodeModel().getIElementModels().getBlsrLimits().getRingNameLength());
	}
	
	/**
	 * A working span returns the link's source and destination nodes. A protect span returns the
	 * nodes of its east and west protect ports, which must be non-null.
	 */
	public INodeModel[] getNodeEndPoints()
	{
		INodeModel src = null, dst = null, ret[];
		
		if (workingSpan) {
			src = netLink.getSrc().getNodeModel();
			dst = netLink.getDst().getNodeModel();
			ret = new INodeModel[] {src, dst};
		} else {
			src = eastProtectPort.getNodeModel();
			dst = westProtectPort.getNodeModel();			
			ret = new INodeModel[] {src, dst};
		}
				
		return ret;
	}
	
	/**
	 * Acts only on a working span. It swaps the link with its reverse and the east side with the
	 * west side, then reverses the parallel protect span before notifying, so observers see both
	 * already turned. If no SDCC reverse link was found, netLink becomes null.
	 */
	void reverseDirection()
	{
		if (workingSpan) {
			INetLink temp = netLink;
			netLink = getReverseLink();
			reverseLink = temp;
			BlsrNode tempSide = eastSide;
			eastSide = westSide;
			westSide = tempSide;
			
			if (parallelProtectSpan != null)
				parallelProtectSpan.reverseProtectSpan();

			reversionNotifier.notifyObservers(this);
		}
	}
	
	/**
	 * The protect span's own sides are not swapped here. The two getters are called only to
	 * re-read the ports from the nodes, and the notification follows.
	 */
	void reverseProtectSpan()
	{
		if (!workingSpan) {
			if (db.on()) db.println("reversing the protect span W/E on slots " + eastProtectPort.getSlot() + "/" + westProtectPort.getSlot());
			getWestProtectPort();
			getEastProtectPort();
			
			reversionNotifier.notifyObservers(this);
			if (db.on()) db.println("reversed the protect span W/E on slots " + eastProtectPort.getSlot() + "/" + westProtectPort.getSlot());
		}
	}

	
	/**
	 * Builds the label once, east end first, in the form node/sSlot/pPort <-> node/sSlot/pPort. An
	 * end whose node or port cannot be resolved, or whose BlsrNode is destroyed, prints
	 * unavailable instead.
	 */
	public String toString()
	{
		if (toStringValue == null) {
		
			StringBuffer sb = new StringBuffer();
			IEntityTableModel entTable;
			INodeModel east = null, west = null;
			ITdmPortModel eastPort = null, westPort = null;
		
			if (workingSpan)
				try {
					east = netLink.getSrc().getNodeModel();
					entTable = east.getEntityTable();
					int portIndex;
					portIndex = netLink.getSrcEntityIndex();
					if (entTable != null) { 
						eastPort = (ITdmPortModel)entTable.getEntityModelByIndex(portIndex);
					}
				} catch(AbstractCmsNoSuchEntityException nse) {
					if (db.on())
						db.printStackTrace(nse);
				}
			else {
				BlsrNode side = getEastSide();
				if (side == null || side.isDestroyed())
					east = null;
				else 
					east = side.getNodeModel();					
				eastPort = eastProtectPort;
			}
		
			if (east == null || eastPort == null)
				sb.append("unavailable");
			else {
				sb.append(east.getName() + "/");
				sb.append("s" + eastPort.getSlot() + "/");
				sb.append("p" + PortHelper.getPortNumString(eastPort));
			}
			
			sb.append(" <-> ");
			if (workingSpan)
				try {
					west = netLink.getDst().getNodeModel();
					entTable = west.getEntityTable();
					int portIndex;
					portIndex = netLink.getDstEntityIndex();
					if (entTable != null) { 
						westPort = (ITdmPortModel)entTable.getEntityModelByIndex(portIndex);
					}						
				} catch(AbstractCmsNoSuchEntityException nse) {
					if (db.on())
						db.printStackTrace(nse);
				}					
			else {
				BlsrNode side = getWestSide();
				if (side == null || side.isDestroyed())
					west = null;
				else 
					west = side.getNodeModel();					
				westPort = westProtectPort;
			}
		
			if (west == null || westPort == null)
				sb.append("unavailable");
			else {
				sb.append(west.getName() + "/");
				sb.append("s" + westPort.getSlot() + "/");
				sb.append("p" + PortHelper.getPortNumString(westPort));
			}
		
			toStringValue = sb.toString();
		}
		
		return toStringValue;
	}
	
	
	// destroys the span when its net link is deleted
	class NetLinkDeathObserver implements Observer, IObserver
	{
		/**
		 * Both observer interfaces pass into one synchronized handler.
		 */
		public void update(Observable o, Object arg) {
			_update(o, arg);
		}
		
		public void update(IObservable o, Object arg) {
			_update(o, arg);
		}
	
		private synchronized void _update(Object o, Object arg)
		{
			// Only a DELETED update destroys the span. arg must be an Integer for the cast to
			// succeed.
			if (((Integer)arg).equals(ModelUpdateType.DELETED)) {
				destroy();
				if (db.on()) db.println("[NetLinkDeathObserver] Net link removed: " + o);			
			}
		}	
	}
	
	
	/**
	 *	This method checks both sides of the span that matters.
	 *	If both sides don't agree on state, then we return false.
	 */
	private boolean checkForStateAgreement()
	{
		boolean shouldBeAgreed = false;
		BlsrNode eastNode = getEastSide();
		BlsrNode westNode = getWestSide();
		// A protect span compares protect channel states and a working span compares working
		// channel states, always the east side's east channel against the west side's west
		// channel. Both sides must be set.
		if (isProtectSpan()) {
			if (db.on)
				db.println("it is a protect span");
			if (eastNode.getEastProtectChannelState() == westNode.getWestProtectChannelState())
				shouldBeAgreed = true;			
		} else {
			if (db.on)
				db.println("it is a protect span");
			if (eastNode.getEastChannelState() == westNode.getWestChannelState())
				shouldBeAgreed = true;			
		}
		
		if (db.on) db.println("checkForStateAgreement returning: " + shouldBeAgreed);
		return shouldBeAgreed;	
	}
	
	
	class BlsrSpanDeathNotifier extends UObservable
	{
		public void notifyObservers(Object arg)
		{
			if (db.on())
				db.println("Notify observers of a " + className + " death: " + BlsrSpan.this);
			// setChanged must come first, or the inherited Observable broadcast is skipped.
			setChanged();		
			super.notifyObservers(arg);
		}
	}
	
	
	/**
	 * Observes both line models and, as an Observable, passes extension-byte changes on to this
	 * span's listeners.
	 */
	public class LineModelNotifier extends UObservable implements Observer, IObserver
	{
		public synchronized void update(Observable o, Object arg) {
			_update(o, arg);
		}
		
		public synchronized void update(IObservable o, Object arg) {
			_update(o, arg);
		}
	
		private synchronized void _update(Object o, Object arg)
		{
			// Only CHANGED events from a TDM line model trigger a re-read, and arg must be
			// non-null.
			if ((o instanceof ITdmLineModel) && arg.equals(ModelUpdateType.CHANGED))
				findChange();
		}
	
		public void notifyObservers(Object arg)
		{
			setChanged();
			super.notifyObservers(arg);
		}
		
		public BlsrSpan getSpan()
		{
			return BlsrSpan.this;
		}
		
		/**
		 * getExtensionByte stores a newly created Integer on every completed read, in sync or not.
		 * So this reference comparison differs after each read, and observers receive the current
		 * value on each line-model change.
		 */
		private void findChange()
		{
			Integer originalValue = as1ExtensionByte; 
			
			try {
				getExtensionByte();
			} catch (ExtensionBytesNotInSyncException e) {
				// the stored value has already been marked as out of sync
			}
			
			if (originalValue != as1ExtensionByte)
				notifyObservers(as1ExtensionByte);
		}
	}
	

	class BlsrSpanReversionNotifier extends UObservable
	{
		public void notifyObservers(Object arg)
		{
			if (db.on())
				db.println("Notify observers of a " + className + " reversion: " + BlsrSpan.this);
			// setChanged must come first, or the inherited Observable broadcast is skipped.
			setChanged();		
			super.notifyObservers(arg);
		}
	}
	
	
	// tracks the channel state changes reported by the BlsrNodes on both sides of this span
	class BlsrSpanChannelStateNotifier extends UObservable implements Observer, IObserver
	{
		public synchronized void update(Observable o, Object arg) {
			_update(o, arg);
		}
		
		public synchronized void update(IObservable o, Object arg) {
			_update(o, arg);
		}
	
		/**
		 * Finds out which side sent the event, then handles four event codes: working east,
		 * working west, protect east and protect west. Each code is honoured only from the
		 * matching side on the matching span type. A non-zero state is taken at once, but 0 is
		 * taken only when checkForStateAgreement finds both sides equal. Example: on a working
		 * span the east node reports 0 while the west node still reports 1, so nothing changes
		 * until the west node also reports 0.
		 */
		private synchronized void _update(Object o, Object arg)
		{
			if (db.on)
				db.finer("\n\n\n>>> update(Observable="+o+", Object="+arg+")");			
			// update comes from a BlsrNode
			if(o instanceof BlsrNode) {
				BlsrNode eventBlsrNode = (BlsrNode)o;
				
				if (db.on)
					db.println("this is: " + this);			
				if (db.on)
					db.println("in update() - blsrNode that sent message is:" + eventBlsrNode);
				
				boolean eastOrientation = false;
				
				if (eventBlsrNode.equals(getEastSide())) {
					eastOrientation = true;
					if (db.on)
						db.println("eastOrientation = true");
				}
				else if (eventBlsrNode.equals(getWestSide())) {
					eastOrientation = false;
					if (db.on)
						db.println("eastOrientation = false");
				}
				else {	
					// should not get to this state... error!
					if (db.on)
						db.println("update received from a node that we should not be observing for this span: " + 
									eventBlsrNode + ", span is:" + this.toString());
				}
				
				short newChannelState;
				if (arg instanceof Short) {
					
					switch(((Short)arg).shortValue()) {
						
						// east channel state changed
						case 9:

							if (db.on)
								db.println("EAST_CHANNEL_STATE_CHANGED for BlsrNode:" + eventBlsrNode);
							
							// Only the east node's working-channel event applies, and only on a
							// working span.
							if (eastOrientation && (!isProtectSpan())) {
							
								newChannelState = eventBlsrNode.getEastChannelState();
								
								if (db.on)
									db.println("newChannelState is:" + newChannelState);
								
								// an INTACT(0) state is only taken over when both sides agree
								if (0 == newChannelState) {
								
									if (db.on)
										db.println("checking for state agreement...");
									
									if (checkForStateAgreement())
										setChannelState(newChannelState);
								} else {
								
									// any other state is taken over directly
									setChannelState(newChannelState);
								}
								
							} else {
							
								if (db.on)
									db.println("wrong orientation or working/protect type - ignoring");
							
							}
							
							break;
			
				
						// west channel state changed
						case 11:

							if (db.on)
								db.println("WEST_CHANNEL_STATE_CHANGED for BlsrNode:" + eventBlsrNode);				
	
							// Only the west node's working-channel event applies, and only on a
							// working span.
							if ((!eastOrientation) && (!isProtectSpan())) {
							
								newChannelState = (eventBlsrNode.getWestChannelState());
								
								if (db.on)
									db.println("newChannelState is:" + newChannelState);
								
								// an INTACT(0) state is only taken over when both sides agree
								if (0 == newChannelState) {
								
									if (db.on)
										db.println("checking for state agreement...");
							
									if (checkForStateAgreement())
										setChannelState(newChannelState);
								} else {
								
									// any other state is taken over directly
									setChannelState(newChannelState);
								}
								
							} else {
							
								if (db.on)
									db.println("wrong orientation or working/protect type - ignoring");
							}						
							
							break;
			
						// east protect channel state changed
						case 10:
							if (db.on)
								db.println("EAST_PROTECT_CHANNEL_STATE_CHANGED for BlsrNode:" + eventBlsrNode);
							
							// Only the east node's protect-channel event applies, and only on a
							// protect span.
							if (eastOrientation && isProtectSpan()) {
							
								newChannelState = (eventBlsrNode.getEastProtectChannelState());
							
								if (db.on)
									db.println("newChannelState is:" + newChannelState);
								
								// an INTACT(0) state is only taken over when both sides agree
								if (0 == newChannelState) {
			
									if (db.on)
										db.println("checking for state agreement...");
									
									if (checkForStateAgreement()) {										
										setChannelState(newChannelState);
									}
									
								} else {
		
									// any other state is taken over directly
									setChannelState(newChannelState);
								}																			
								
							} else {
							
								if (db.on)
									db.println("wrong orientation or working/protect type - ignoring");
							}
							
							break;
				
						// west protect channel state changed
						case 12:
					
							if (db.on)
								db.println("WEST_PROTECT_CHANNEL_STATE_CHANGED for BlsrNode:" + eventBlsrNode);
							
							// Only the west node's protect-channel event applies, and only on a
							// protect span.
							if ((!eastOrientation) && isProtectSpan()) {
								
								newChannelState = (eventBlsrNode.getWestProtectChannelState());
							
								if (db.on)
									db.println("newChannelState is:" + newChannelState);
								
								// an INTACT(0) state is only taken over when both sides agree
								if (0 == newChannelState) {
									
									if (db.on)
										db.println("checking for state agreement...");
									
									if (checkForStateAgreement()) {
										setChannelState(newChannelState);
									}
					
								} else {
	
									// any other state is taken over directly
									setChannelState(newChannelState);
								}
							
							} else {
							
								if (db.on)
									db.println("wrong orientation or working/protect type - ignoring");
							}
		
							break;
				
				default:		
					// don't know what to do..
					if (db.on)
						db.finer("not handling message type at this time: " + arg);
					break;
				}// end switch
			
			} else {
				if (db.on)
					db.println("Error -- got an update from a BlsrNode, but the object was not a Short!");
			}
	
		}// end if instanceof BlsrNode			
	
		if (db.on)
			db.finer("<<< update(Observable="+o+", Object="+arg+")");				
	}

	
		public void notifyObservers(Object arg)
		{
			if (db.on())
				db.println("Notify observers of a " + className + " channel state change: " + BlsrSpan.this);
			// setChanged must come first, or the inherited Observable broadcast is skipped.
			setChanged();		
			super.notifyObservers(arg);
		}
	}

} // end BlsrSpan
