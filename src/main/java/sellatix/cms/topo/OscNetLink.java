/*
 * Models a routable link between two network elements that counts as invalid until its ring name
 * and direction are set and both end NEs report connected. Until then it observes both NEs. Either
 * setOptAttribs or a CHANGED update from an NE can finish that check, after which
 * notifyNetLinkManager stops observing, marks the link valid and broadcasts CHANGED. The up/down
 * state lives in the LinkModel as an old/new pair, and each real transition drives a
 * LinkStateMachine with an event code. Label sets are dummies and isBlsrCapable returns false.
 */
package sellatix.cms.topo;

import sellatix.cms.model.ILinkModel;
import sellatix.cms.model.LinkModel;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.route.DummyLabelSet;
import sellatix.cms.route.ILabelSet;
import sellatix.cms.ui.CircuitOptDir;
import sellatix.util.EnumStrings;
import sellatix.util.SDebug;

import java.util.Iterator;

public class OscNetLink extends RoutableNetLink
{
    /**
     * Direction flag set by setOptAttribs: 1 when it receives true, otherwise 0.
     */
    private int      optLinkDir;
    private long     ospfAreaId;
    private String   optRingName;
    /**
     * Set once by setOptAttribs and never cleared here; validation also needs both NEs to be
     * connected.
     */
    private boolean  isOptAttribSet = false;
    /**
     * Becomes true only in notifyNetLinkManager and is never reset in this class.
     */
    private boolean  isLinkValid    = false;
    private LinkStateMachine linkStateMc;
    /**
     * Only stored and read through setChecking and inChecking.
     */
    private boolean  checking;

    protected OscNetLink(Network net, ILinkModel linkModel, INetElement srcNE, INetElement dstNE,
                         boolean isAdvLink, Topology topology, int topologyId, boolean establishState)
    {
        super(net, linkModel, srcNE, dstNE, isAdvLink, topology, topologyId);
        if (db.on()) db.println("Creating new OscNetLink");

        ospfAreaId = 0;
        deleted = false;
        checking = false;

        // The state machine must exist before the check below, which may drive it with event 5.
        linkStateMc = new OscLinkStateMachine(net, this, db);

        // Drive the state machine only when establishing state on an advertised link
        if (establishState)
            if (isAdvLink == true)
                linkStateMc.driveSm(5);

        // Observing starts last, so NE CHANGED updates reach _update and can finish validation
        // once the optical attributes arrive.
        startObservingNE();
    }

    protected void setOptAttribs(String ringName, boolean linkDirFlag)
    {
        // These traces run before the assignments below, so the direction printed is the previous
        // value.
        if (db.on()) db.println("setOptAttirbs: optLinkDir = " + CircuitOptDir.getCktOptDirStringFromCktOptDir(optLinkDir));
        if (db.on()) db.println("setOptAttirbs: optRingName = " + ringName);

        if (linkDirFlag == true)
            optLinkDir = 1;
        else
            optLinkDir = 0;

        this.optRingName = ringName;
        isOptAttribSet   = true;

        // The link only becomes valid once both optical NEs are connected.
        if ( (getSrc().getConnectionState() == true) && (getDst().getConnectionState() == true) )
        {
            // If either NE is not yet connected, validation waits for _update, which repeats this
            // check on each NE CHANGED event.
            notifyNetLinkManager();
        }
    }

    public void dispose()
    {
        // The test and set of deleted are synchronized, so only the first of concurrent dispose
        // calls deletes from the network; later calls return at once.
        synchronized(this)
        {
            if (deleted) return;
            deleted = true;
        }

        // Remove this link from the network.
        if (net != null)
            net.delete(this);

        stopObservingNE();
        super.dispose();
    }

    public int getOptLinkDir()
    {
        return optLinkDir;
    }

    public String getOptRingName()
    {
        return optRingName;
    }

    public boolean isValid()
    {
        return isLinkValid;
    }

    public String prettyString()
    {
      return( super.prettyString()
              + " lsmState=" + linkStateMc.getCurrentSrcStateAsString() + "," +
              linkStateMc.getCurrentDstStateAsString() );
    }

    protected void startObservingNE()
    {
        if (db.on()) db.println("Start observing NEs");
        getSrc().addObserver(this);
        getDst().addObserver(this);
    }

    protected void stopObservingNE()
    {
        if (db.on()) db.println("Stop observing NEs");
        getSrc().deleteObserver(this);
        getDst().deleteObserver(this);
    }

    /**
     * Observation is dropped before the link is marked valid, so later NE events no longer reach
     * _update and cannot trigger this again.
     */
    protected void notifyNetLinkManager()
    {
        if (db.on()) db.println("link is valid, notify NLM");

        // Stop observing the two connecting NEs.
        stopObservingNE();

        // All attributes of this link are known, so mark it valid.
        isLinkValid = true;

        // Notify observers about the availability of this link.
        setChanged();
        notifyObservers(ModelUpdateType.CHANGED);
    }

    /**
     * Only updates from an INetElement with a CHANGED argument are acted on; any other sender or
     * argument is ignored.
     */
    protected void _update(Object obj, Object arg)
    {
        if (db.on()) db.println("OSCLink update: received an update from:" + obj + " arg=" + arg);

        INetElement ne = null;

        if ((obj instanceof INetElement))
            ne = (INetElement) obj;
        else
            return;

        if (arg == ModelUpdateType.CHANGED)
        {
            if (db.on()) db.println("update: received CHANGED event from NE "+ne.getHostName());

            // If connecting NEs are already connected,
            if ( (getSrc().getConnectionState() == true) && (getDst().getConnectionState() == true) )
            {
                // and the optical attributes have been set
                if (isOptAttribSet)
                {
                    notifyNetLinkManager();
                }
            }
        }
    }

    /**
     * A link that is already valid re-announces CHANGED after a topology change, so its observers
     * see the new topology; an invalid link stays silent until it validates.
     */
    protected void setTopology(Topology topology, int topologyId)
    {
        super.setTopology(topology, topologyId);

        // If this link is already valid:
        if (isValid())
        {
            if (db.on()) db.println("Notify DwdmNetLink - setTopology: topo = " + topology + ", topo id = " + topologyId);
            setChanged();
            notifyObservers(ModelUpdateType.CHANGED);
        }
    }

    protected void initializeDebug()
    {
        // The debug name joins both host names with their entity indexes in hex; for example,
        // index 26 shows as "(1a)".
        db = new OscNetLinkDebug(
                "NL_" + getDebugName(src.getHostName()) + "(" + Integer.toHexString(getSrcEntityIndex()) + ")" +
                "-" + getDebugName(dst.getHostName()) + "(" + Integer.toHexString(getDstEntityIndex()) + ")");
        if (db.on()) db.println("OscNetLink: creating new OscNetLink");
    }

    /**
     * Of the arguments, only protectionType, netLinkCost and trunkType are stored; the link is
     * then reported Up through newState(1).
     */
    protected void refresh(int protectionType, short dltChannelIdx, byte state,
                           int netLinkCost, int lowOrderProtType,
                           int trunkType, int probStatusBits)
    {
        if (db.on()) db.println("refresh: processing refresh request");

        setProtectionType(protectionType);
        setCost(netLinkCost);
        setPhysicalType(trunkType);
        newState(1);
    }

    public int oldState()
    {
        return ((LinkModel)linkModel).oldState();
    }

    public int newState()
    {
        return ((LinkModel)linkModel).newState();
    }

    protected void oldState(int oldState)
    {
        ((LinkModel)linkModel).oldState(oldState);
    }

    /**
     * The held new state is first copied into the old state, so the test compares against the
     * value from before this call. Example: held 1, call with 2, old becomes 1, 2 differs, the
     * model gets 2 and the machine is driven with event 8. Calling with 1 while 1 is held changes
     * nothing. notifyObservers runs in every case, but setChanged is called only on a real change
     * of a link that is not deleted.
     */
    public void newState(int newState)
    {
        ((LinkModel)linkModel).oldState(newState());

        // The trace labels any value other than 1 as Down.
        if (db.on()) db.println("newState: state = " + (newState == 1 ? "Up" : "Down."));

        if (newState != oldState())
        {
            if (db.on()) db.println("newState: state changed from " +
                       (oldState() == 1 ? "Up" : "Down") +
                       " to " + (newState == 1 ? "Up" : "Down"));
            ((LinkModel)linkModel).newState(newState);

            if (newState == 2)
                linkStateMc.driveSm(8);
            else if (newState == 1)
                linkStateMc.driveSm(9);

            // A deleted link clears its changed flag instead of setting it.
            if (!deleted)
                setChanged();
            else
                clearChanged();
        }
        notifyObservers(ModelUpdateType.CHANGED);
    }

    public int state()
    {
        return newState();
    }

    protected boolean inChecking()
    {
        return checking;
    }

    protected void setChecking(boolean checking)
    {
        if (db.on()) db.println("setChecking: checking = " + checking);

        this.checking = checking;
    }

    protected void setOspfAreaId(long ospfAreaId)
    {
        // Setting the same id again returns early, so ospfAreaChanged is called only when the id
        // actually changes.
        if (this.ospfAreaId == ospfAreaId)
            return;
        this.ospfAreaId = ospfAreaId;
        topology.ospfAreaChanged(this);
    }

    public long getOspfAreaId()
    {
        return ospfAreaId;
    }

    public boolean isBlsrCapable()
    {
        return false;
    }

    /**
     * Both label-set getters return a new DummyLabelSet on each call and ignore shelf and slot.
     */
    public ILabelSet getSrcLabelSet(int shelf, int slot)
    {
        return new DummyLabelSet();
    }

    public ILabelSet getDstLabelSet(int shelf, int slot)
    {
        return new DummyLabelSet();
    }

    /**
     * Inner debug class, so it reads the enclosing link's fields and methods directly.
     */
    public class OscNetLinkDebug extends SDebug
    {
        public OscNetLinkDebug(String debugName)
        {
            super(debugName);
        }
        public final void dump()
        {
            dbg.println("==============================================");
            db.println("Src = " + src.getHostName());
            db.println("Dst = " + dst.getHostName());
            db.println("State = " + ((newState() == 1) ? "Up" : "Down"));
            db.println("Deleted = " + deleted);
            db.println("Topology ID = " + topoId);
            db.println("NetLink Type = " + getLinkTypeObj());
            db.println("Physical Link Type = " +
                       EnumStrings.getString(sellatix.cms.model.ILinkType.class, getPhysicalLinkType()));
            db.println("Src Slot = " + srcSlot);
            db.println("Src Port = " + srcPort);
            db.println("Dst Slot = " + dstSlot);
            db.println("Dst Port = " + dstPort);
            db.println("Optical RingName = " + optRingName);
            db.println("Optical Link Dir = " + CircuitOptDir.getCktOptDirStringFromCktOptDir(optLinkDir));
            db.println("  Nodes List: ");

            // Each list is locked while it is iterated, so it cannot change partway through the
            // dump.
            synchronized (nodesList) {
                Iterator it = nodesList.iterator();
                while (it.hasNext())
                {
                    INetElement ne = (INetElement) it.next();
                    db.println("    " + ne.getHostName());
                }
            }
            db.println("  Links List:");
            synchronized (linksList) {
                Iterator it = linksList.iterator();
                while (it.hasNext())
                {
                    INetLink nl = (INetLink) it.next();
                    db.println("    " + nl.prettyString());
                }
            }
        }
        public final void dumpObservers()
        {
            db.println("NL observers:");
            printObservers();
        }
    }

}
