package sellatix.cms.ncp;

import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.CTCUserException;
import sellatix.cms.model.HoVcatTermModel;
import sellatix.cms.model.ICircuitId;
import sellatix.cms.model.IConnectionModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IVcatTermMember;
import sellatix.cms.model.IVcatTermModel;
import sellatix.cms.model.IVcatTermModels;
import sellatix.cms.model.InvalidOperation;
import sellatix.cms.model.InvalidParms;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.ObjNotFound;
import sellatix.cms.model.VcatNotReconfigurable;
import sellatix.cms.model.VcatTermAttributes;
import sellatix.cms.model.VcatTermMember;
import sellatix.cms.model.VcatTermModel;
import sellatix.cms.topo.INetElement;
import sellatix.util.IObservable;
import sellatix.util.IObserver;
import sellatix.util.SDebug;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The VCAT termination of a VCAT circuit at one of its ends: the VCAT group on a port of a node
 * that the member circuits start or end at. A termination is either made for a circuit being
 * created (it exists on the node only once activated) or discovered from the node's VCAT
 * termination model. Member counts are kept by slot: slot 0 counts the members that start at this
 * end, slot 1 those that end here, slot 2 the members of a one way circuit.
 */
public class NetVcatTermination implements INetVcatTermination, IObserver {

    private static final SDebug db = new SDebug("NetVcatTermination");

    private NetVcatCircuit circuit;
    private final NetCircuitEnd netCktEnd;
    private IVcatTermModel termModel;
    /** True while this termination was made on the node by activate() and not yet committed. */
    private boolean tentative;

    private int direction;
    private int lcasMode;
    private boolean extBuffer;
    /** Configured member counts by slot, for a termination not (yet) on the node. */
    private final int[] configured = new int[3];
    /** Member count on the node before the last setConfiguredNumOfMembersOnNE, by slot. */
    private final int[] previous = {-1, -1, -1};

    private boolean deletedEvent;
    private boolean changedEvent;

    /** A termination for a circuit being created, at one of its sources. */
    public NetVcatTermination(NetVcatCircuit circuit, NetCircuitEnd end, CircuitCreatInfo info) {
        this.circuit = circuit;
        this.netCktEnd = end;
        this.direction = info.dir();
        this.lcasMode = info.lcasMode();
        configured[0] = info.forwardMembers();
        configured[1] = info.reverseMembers();
        // Slot 2 takes the forward count, so a one way circuit is sized by its forward members.
        configured[2] = info.forwardMembers();
    }

    /** A termination found on the node. */
    public NetVcatTermination(NetVcatCircuit circuit, NetCircuitEnd end, Object termModel) {
        this.circuit = circuit;
        this.netCktEnd = end;
        // The cast throws ClassCastException unless termModel is an IVcatTermModel. Attach runs
        // first because direction and the HO reads below need termModel set.
        attach((IVcatTermModel) termModel);
        this.direction = this.termModel.getDirection();
        // Only an HO model reports LCAS mode and extended buffer; any other model gives 0 and
        // false.
        this.lcasMode = hoModel() != null ? hoModel().getLcasMode() : 0;
        this.extBuffer = hoModel() != null && hoModel().getExtBuffer();
    }

    /**
     * A termination for a drop added to a circuit, like the given source termination: the members
     * that start there end here, and the other way round.
     */
    public NetVcatTermination(NetVcatCircuit circuit, NetCircuitEnd drop, NetVcatTermination source) {
        this.circuit = circuit;
        this.netCktEnd = drop;
        this.direction = source.getDirection();
        this.lcasMode = source.getLcasMode();
        this.extBuffer = source.getExtBuffer();
        // Slots 0 and 1 swap. Example: a source with 3 starting and 2 ending members gives a drop
        // with 2 starting and 3 ending. Slot 2 is copied as is.
        configured[0] = source.getConfiguredNumOfMembers(1);
        configured[1] = source.getConfiguredNumOfMembers(0);
        configured[2] = source.getConfiguredNumOfMembers(2);
    }

    private void attach(IVcatTermModel model) {
        termModel = model;
        // This termination now gets the node's updates; dispose and tentative2Routed remove it as
        // observer.
        termModel.addObserver((IObserver) this);
    }

    private HoVcatTermModel hoModel() {
        return termModel instanceof HoVcatTermModel ? (HoVcatTermModel) termModel : null;
    }

    /** The node's direction for a slot: the node counts members it sends (1) and receives (0). */
    private static int modelDirection(int slot) {
        // Example: slot 0 maps to 1, slot 1 maps to 0, and slot 2 stays 2.
        return slot == 2 ? 2 : 1 - slot;
    }

    // ------------------------------------------------------------------ identity

    public INetCircuitEnd getNetCktEnd() {
        return netCktEnd;
    }

    public INetElement getNetElement() {
        return netCktEnd.getNetElement();
    }

    public INodeModel getNodeModel() {
        return netCktEnd.getNodeModel();
    }

    public String getNodeName() {
        return getNodeModel().getName();
    }

    protected void setVcatCircuit(NetVcatCircuit circuit) {
        this.circuit = circuit;
    }

    public ICircuitId getCircuitId() {
        // Once a model is attached, its id and name take precedence over the circuit's.
        return termModel != null ? termModel.getCircuitId() : circuit.getCircuitId();
    }

    protected void setVcatTermCircuitId(ICircuitId id) {
        // Without a VcatTermModel the id is not set and nothing is thrown.
        if (termModel instanceof VcatTermModel)
            ((VcatTermModel) termModel).setCircuitId(id);
    }

    public String getVcatName() {
        return termModel != null ? termModel.getVcatName() : circuit.getCircuitName();
    }

    protected void setVcatName(String name) throws CircuitProvError {
        if (!(termModel instanceof VcatTermModel))
            return;
        try {
            ((VcatTermModel) termModel).setVcatName(name);
        } catch (Exception e) {
            // Any failure, checked or not, becomes a CircuitProvError naming the node.
            throw new CircuitProvError("Cannot rename the VCAT group on node " + getNodeName() + ": " + e);
        }
    }

    /** 1 for a one way circuit. */
    public int getDirection() {
        return direction;
    }

    public int getLcasMode() {
        // An HO model's value takes precedence. The kept value is used before the termination is
        // on the node, or with a non-HO model.
        return hoModel() != null ? hoModel().getLcasMode() : lcasMode;
    }

    public boolean getExtBuffer() {
        return hoModel() != null ? hoModel().getExtBuffer() : extBuffer;
    }

    /** Takes effect when the termination is made on the node. */
    protected void setExtBuffer(boolean extBuffer) {
        this.extBuffer = extBuffer;
    }

    public Short[] getAvailableVcatMemNums() {
        if (termModel instanceof VcatTermModel)
            return ((VcatTermModel) termModel).getAvailableVcatMemNums();
        // Returns an empty array rather than null when there is no VcatTermModel.
        return new Short[0];
    }

    public int getNumOfNewMembersAllowed() throws VcatNotReconfigurable {
        if (termModel instanceof VcatTermModel)
            return ((VcatTermModel) termModel).getNumOfNewMemsAllowed();
        return 0;
    }

    // ------------------------------------------------------------------ members

    /** How many members the termination is configured for in the slot. */
    public int getConfiguredNumOfMembers(int slot) {
        // On the node, the node's count takes precedence over the kept one. A lookup error is
        // logged and reads as 0.
        if (termModel instanceof VcatTermModel) {
            try {
                return ((VcatTermModel) termModel).getNumberOfMembers(modelDirection(slot));
            } catch (InvalidParms e) {
                db.println("getConfiguredNumOfMembers(" + slot + "): " + e);
                return 0;
            }
        }
        // slot must be 0, 1 or 2, or the array access throws.
        return configured[slot];
    }

    /** Sets the count kept here, for a termination not on the node. */
    protected void setConfiguredNumOfMembers(int count, int slot) {
        configured[slot] = count;
    }

    /** Sets the member count on the node, remembering the old one for revertMemberCount. */
    protected void setConfiguredNumOfMembersOnNE(int count, int slot)
        throws InvalidOperation, InvalidParms, ObjNotFound {
        if (!(termModel instanceof VcatTermModel))
            throw new ObjNotFound("No VCAT termination on node " + getNodeName());
        // Only the latest old count per slot is kept. Example: setting 4 to 6 and then to 8 makes
        // a revert give 6, not 4.
        previous[slot] = getConfiguredNumOfMembers(slot);
        ((VcatTermModel) termModel).setNumberOfMembers((short) count, modelDirection(slot));
    }

    /** Puts back the member counts changed by setConfiguredNumOfMembersOnNE. */
    protected void revertMemberCount() {
        // -1 marks a slot with nothing to revert. Each slot is reset to -1 even when its revert
        // fails, so a second call does nothing.
        for (int slot = 0; slot < previous.length; slot++) {
            if (previous[slot] < 0)
                continue;
            try {
                ((VcatTermModel) termModel).setNumberOfMembers((short) previous[slot], modelDirection(slot));
            } catch (Exception e) {
                db.println("revertMemberCount on " + getNodeName() + ": " + e);
            }
            previous[slot] = -1;
        }
    }

    /** The circuit nodes, at this node, of the member circuits that start (0), end (1) or either (2) here. */
    protected List getAllMemberNodes(int slot) {
        List nodes = new ArrayList();
        // A member that both starts and ends here is listed once in slot 2.
        for (Iterator it = circuit.getAllMemberCircuits().iterator(); it.hasNext();) {
            NetCircuit member = (NetCircuit) it.next();
            boolean starts = member.getCktSources().contains(netCktEnd);
            boolean ends = member.isDrop(netCktEnd);
            if ((slot == 0 && starts) || (slot == 1 && ends) || (slot == 2 && (starts || ends))) {
                // Members with no circuit node on this network element are left out.
                INetCircuitNode node = member.getCircuitNodeFromNE(getNetElement());
                if (node != null)
                    nodes.add(node);
            }
        }
        return nodes;
    }

    /**
     * Joins the member circuits the node reports for this termination to the VCAT circuit, with
     * the status the node gives each.
     */
    protected void addAllMembers() {
        HoVcatTermModel ho = hoModel();
        // Only an HO model can list its members; otherwise nothing is joined.
        if (ho == null)
            return;
        IVcatTermMember[] members;
        try {
            members = ho.getMembersOfTheVcatTerm(2);
        } catch (InvalidParms e) {
            db.println("addAllMembers on " + getNodeName() + ": " + e);
            return;
        }
        NetVcatGroup group = (NetVcatGroup) circuit.getForwardVcatGroup();
        for (int i = 0; i < members.length; i++) {
            // Members of another type, without a connection, or whose circuit is not a
            // NetCcatCircuit are skipped.
            if (!(members[i] instanceof VcatTermMember))
                continue;
            IConnectionModel conn = ((VcatTermMember) members[i]).getConnection();
            if (conn == null)
                continue;
            INetCircuit c = NetCircuitManager.instance().getCircuitFromId(conn.getCircuitId());
            if (!(c instanceof NetCcatCircuit))
                continue;
            NetCcatCircuit member = (NetCcatCircuit) c;
            // Only members not yet in a VCAT are inserted, so a rerun does not add them twice.
            // Their status is updated either way.
            if (!member.isMemberOfVcat()) {
                member.initVcatGroup(group);
                group.insertMemberCircuit(member);
            }
            member.setMemberStatus(netCktEnd, ((VcatTermMember) members[i]).getStatus());
        }
    }

    /** Records the status of every member circuit that starts or ends at this termination. */
    protected void setMemberStatus(NetCircuitEnd end, int status) throws CTCUserException {
        // Only this termination's own end is accepted.
        if (!netCktEnd.equals(end))
            throw new CTCUserException("The end is not the end of this VCAT termination");
        for (Iterator it = circuit.getAllMemberCircuits().iterator(); it.hasNext();) {
            // Every member circuit must be a NetCcatCircuit, or the cast throws.
            NetCcatCircuit member = (NetCcatCircuit) it.next();
            if (member.getCktSources().contains(end) || member.isDrop(end))
                member.setMemberStatus(end, status);
        }
    }

    // ------------------------------------------------------------------ life on the node

    /** Makes the termination on the node, for a circuit being provisioned. */
    protected void activate() throws CircuitProvError {
        // A found or already activated termination is left as is, so repeated calls do nothing.
        if (termModel != null)
            return;
        IVcatTermModels models = getNodeModel().getVcatTermModels();
        boolean source = circuit.getCktSources().contains(netCktEnd);
        int tx = configured[0];
        int rx = configured[1];
        // A one way circuit only sends at a source and only receives at a drop, both with the slot
        // 2 count. Example: a slot 2 count of 4 gives tx 4, rx 0 at a source and tx 0, rx 4 at a
        // drop.
        if (direction == 1) {
            tx = source ? configured[2] : 0;
            rx = source ? 0 : configured[2];
        }
        // Counts are narrowed to short.
        VcatTermAttributes attrs = new VcatTermAttributes((short) tx, (short) rx, lcasMode, direction, extBuffer);
        try {
            IVcatTermModel made;
            // LO and HO VCAT types get different node models, with widths in LO or HO units.
            if (circuit.getCircuitTypeObj().isLoVcatCircuitType())
                made = models.createLoVcatTerm(circuit.getCircuitId(), netCktEnd.getEntityIndex(), attrs,
                                               circuit.getCircuitSizeObj().size2widthOfLoCircuit(),
                                               circuit.getCircuitName());
            else
                made = models.createHoVcatTerm(circuit.getCircuitId(), netCktEnd.getEntityIndex(), attrs,
                                               circuit.getCircuitSizeObj().size2widthOfHoCircuit(),
                                               circuit.getCircuitName());
            attach(made);
            // Marked tentative so tentative2Routed can still remove it until tentative2Active
            // commits it.
            tentative = true;
        } catch (Exception e) {
            // termModel stays null on failure, so a later activate tries to create it again.
            throw new CircuitProvError("Cannot create the VCAT group on node " + getNodeName() + ": " + e);
        }
    }

    /** Takes the termination off the node. */
    protected void deactivate() throws DeletionError {
        // Without a VcatTermModel there is nothing to remove. termModel and the observer are kept
        // here; tentative2Routed clears them.
        if (!(termModel instanceof VcatTermModel))
            return;
        try {
            ((VcatTermModel) termModel).localDestroy(true);
        } catch (Exception e) {
            throw new DeletionError("Cannot delete the VCAT group on node " + getNodeName() + ": " + e);
        }
    }

    /** Undoes an activation not committed: the termination goes back off the node. */
    protected void tentative2Routed() throws DeletionError {
        // Only a termination this object made and has not committed is removed; a found one is
        // never deleted here.
        if (!tentative)
            return;
        // If deactivate throws, termModel and tentative stay set, so the undo can be called again.
        deactivate();
        termModel.deleteObserver((IObserver) this);
        termModel = null;
        tentative = false;
    }

    /** Commits an activation. */
    protected void tentative2Active() {
        tentative = false;
    }

    // ------------------------------------------------------------------ updates from the node

    public void update(IObservable model, Object type) {
        // Other update types are ignored and nothing is queued.
        if (ModelUpdateType.DELETED.equals(type))
            deletedEvent = true;
        else if (ModelUpdateType.CHANGED.equals(type))
            changedEvent = true;
        else
            return;
        // The work is queued to the watchdog and done later by runUpdate. Flags set meanwhile
        // collect until then.
        NetCircuitWatchDog.instance().queueCircuitUpdate(circuit, this, getNodeName());
    }

    protected boolean deletedEventPending() {
        return deletedEvent;
    }

    /** Acts on the changes the node reported: a deleted termination leaves its circuit. */
    protected void runUpdate() throws AbstractCmsIOException {
        // A deletion is handled first. A change flagged along with it stays pending.
        if (deletedEvent) {
            deletedEvent = false;
            circuit.disposeVcatTerm(this, true);
        } else if (changedEvent) {
            changedEvent = false;
            if (termModel != null)
                direction = termModel.getDirection();
            circuit.setChanged();
        }
    }

    protected void dispose() {
        // Only the observer is removed; termModel is kept.
        if (termModel != null)
            termModel.deleteObserver((IObserver) this);
    }

    protected void prettyPrint(SDebug out) {
        out.println("  VcatTerm at " + getNodeName() + " port " + netCktEnd.getEntityIndex()
                    + " dir=" + direction + " lcas=" + getLcasMode() + " members(0/1/2)="
                    + getConfiguredNumOfMembers(0) + "/" + getConfiguredNumOfMembers(1) + "/"
                    + getConfiguredNumOfMembers(2) + (termModel == null ? " (not on node)" : "")
                    + (tentative ? " (tentative)" : ""));
    }

    public String toString() {
        return "NetVcatTermination[" + getNodeName() + ", " + netCktEnd.getEntityIndex() + "]";
    }
}
