/*
 * Wraps one link between two node models and runs protection queries and commands on both ends
 * together, choosing the branch by the prot code: 0 and 4 take the BLSR ring operations, 1 takes
 * the 1+1 operations, and 0, 4, 5 and 6 keep a ring name. Each end is resolved from node to entity
 * table to entity model to element model, and a missing step yields false or -1 rather than an
 * exception. A placeholder ring name makes the link observe the source node's connection notifier
 * until update() can read the real name, after which it unregisters. The state setters accept only
 * the values 1 and 2.
 */
package sellatix.cms.model;

import sellatix.util.IHoNum;
import sellatix.util.SDebug;

import java.util.Observable;
import java.util.Observer;

/**
 * Model of an optical link between two nodes, giving access to its
 * protection state without manipulating the ports directly.
 *
 * @see sellatix.cms.model.INodeModel
 */
public class LinkModel extends AbstractLinkModel implements Observer {
    /**
     * Set from the constructor and also returned by pcaRevertMode(); nothing in this class changes
     * it afterwards.
     */
    public int pcaRevertMode;

    /**
     * Empty for links whose prot is not 0, 4, 5 or 6; while the node is not yet initialized it
     * keeps its previous value, which during construction is still the field's default null.
     */
    private String blsrRingName;
    private byte blsrNodeId;
    private boolean pollRingId;

    private int srcLinkId;
    private int dstLinkId;
    private int dir;

    // Placeholder ring ID meaning the ring name has to be read from the node.
    private static final String DEFAULT_BLSR_RING_ID = "10101";

    public LinkModel(INodeModel src, int srcEntityIndex, IHoNum srcNum,
            INodeModel dst, int dstEntityIndex, IHoNum dstNum,
            int prot, int assoc, int split,
            boolean srcActive, boolean dstActive,
            int srcLinkId, int dstLinkId, int linkType, String blsrRingName, byte blsrNodeId,
            int srcPort, int dstPort, int linkKind,
            int pcaRevertMode, int dir) {
        // setBlsrRingName below reads the prot and src fields, so it has to run after this call.
        super(src, srcEntityIndex, srcNum, dst,  dstEntityIndex, dstNum, prot, assoc, split,
        		srcActive, dstActive, linkType, srcPort, dstPort, linkKind);

        // Computed eagerly here; srcSlotNum() and dstSlotNum() recompute later only while the
        // stored value is -1.
        this.srcSlotNum = calcSlotNum(src, srcEntityIndex);
        this.dstSlotNum = calcSlotNum(dst, dstEntityIndex);

        this.pcaRevertMode = pcaRevertMode;

        // set these link values after super call
        setBlsrRingName(blsrRingName);
        setBlsrNodeId(blsrNodeId);

        setLinkIds(srcLinkId, dstLinkId);
        setLinkDir(dir);
    }

    /**
     * Returns -1 for every link, whatever its prot.
     */
    public int blsrRingId() {
        return -1;
    }

    public String blsrRingName() {
        // Returns an upper-cased copy, so a stored "ring1" reads back as "RING1" while the field
        // keeps its case.
        return blsrRingName.toUpperCase();
    }

    public byte blsrNodeId() {
        return blsrNodeId;
    }

    public int pcaRevertMode() {
        return this.pcaRevertMode;
    }

    /**
     * Set BLSR ring name.
     * 
     * @param ringName BLSR ring name
     */
    public void setBlsrRingName(String ringName)
    {
        // don't set ring name if link isn't a BLSR link
        if (prot == 0 || prot == 4 ||
            prot == 5 || prot == 6)
        {
            // set temporary ring name
            if ("-1".equals(ringName) || DEFAULT_BLSR_RING_ID.equals(ringName)) {
                // A placeholder of "-1" or DEFAULT_BLSR_RING_ID asks the node for the real name;
                // if the node is not initialized, that lookup also registers the link as an
                // observer so update() can retry later.
                this.blsrRingName = getBlsrRingNameFromNode();
            } else {
                // don't store null ring names
                this.blsrRingName = (ringName != null) ? ringName : "";

                // no further updates from the node are needed
                src.getConnectionNotifier().deleteObserver(this);
            }
        } else {
            // Links outside the BLSR prot codes always get an empty name, whatever was passed in,
            // and observer registration is left as it is.
            this.blsrRingName = "";
        }

        if (db.on()) {
            db.println("setBlsrRingName: BLSR ring name set to => " + this.blsrRingName);
        }
    }

    public void setBlsrNodeId(byte nodeId)
    {
        this.blsrNodeId = nodeId;
    }

    /** Retrieve BLSR ring name from node */
    private String getBlsrRingNameFromNode()
    {
        // Stays null when the node is initialized but the source end is not a TDM port or has no
        // BLSR provisioning, or when prot is outside 0, 4, 5 and 6; a null that reaches
        // setBlsrRingName through update() is stored as "".
        String ringName = null;

        if (prot == 0 || prot == 4 ||
            prot == 5 || prot == 6) 
        {
            // if we're not connected yet then listen for update
            if (src.isInited())
            {
                IEntityModel entity = getEndEntityModel(true);
                if (entity != null && entity instanceof ITdmPortModel)
                {
                    IBlsrProvision blsrProv = ((ITdmPortModel)entity).getBlsrProvision();
                    if (blsrProv != null)
                    {
                        // With this feature the node gives a textual ring name; otherwise the
                        // numeric global ring ID becomes decimal text, e.g. 7 becomes "7".
                        if (src.provides(Feature.BLSR_PATRIOT_EXTENSIONS))
                        {
                            ringName = blsrProv.getRingName();
                        }
                        else
                        {
                            try
                            {
                                ringName = Integer.toString(blsrProv.getGlobalRingId());
                            }
                            catch (UnsupportedOperation e)
                            {
                                // A node that cannot report a global ring ID yields an empty name
                                // instead of failing the whole lookup.
                                db.println("getBlsrRingNameFromNode: caught " + e + " => ");
                                SDebug.printStackTrace(e);
                                ringName = "";
                            }
                        }
                    }
                }
            }
            else
            {
                // connect to node's ConnectionNotifier
                if (src.getConnectionNotifier() != null) {
                    // update() reacts to this notifier's CHANGED event by repeating the lookup.
                    src.getConnectionNotifier().addObserver(this);
                }

                // Returns the current name until the node is ready, so a placeholder set before
                // initialization leaves the field unchanged.
                ringName = blsrRingName;
            }
        }

        return ringName;
    }


    /**
     * Sends a forced ring switch to the source end's BLSR element and then to the destination's,
     * each with its own entity index; returns 1 after both calls, or -1 without sending anything
     * when prot is not 0 or 4 or either element model is missing.
     */
    public short setBlsrForceRing() throws InvalidProtectionOp, InternalCommError
    {
        if (prot != 0 && prot != 4)
        {
            return -1;
        }

        IElementModel srcModel = getEndElementModel(true);
        IElementModel dstModel = getEndElementModel(false);
        if (srcModel != null && dstModel != null)
        {
            // The source goes first; if the destination call throws, the source command has
            // already been applied and is not undone.
            try {
                ((IBlsrModel)srcModel).setForceRing(srcEntityIndex);
                ((IBlsrModel)dstModel).setForceRing(dstEntityIndex);
            }
            catch (InvalidProtectionOp e) {
                throw e;
            }
            catch (InternalCommError e) {
                throw e;
            }

            return 1;
        }

        return -1;
    }

    /**
     * Same flow as setBlsrForceRing, with a forced span switch on each end.
     */
    public short setBlsrForceSpan() throws InvalidProtectionOp, InternalCommError
    {
        if (prot != 0 && prot != 4)
        {
            return -1;
        }

        IElementModel srcModel = getEndElementModel(true);
        IElementModel dstModel = getEndElementModel(false);
        if (srcModel != null && dstModel != null)
        {
            try {
                ((IBlsrModel)srcModel).setForceSpan(srcEntityIndex);
                ((IBlsrModel)dstModel).setForceSpan(dstEntityIndex);
            }
            catch (InvalidProtectionOp e) {
                throw e;
            }
            catch (InternalCommError e) {
                throw e;
            }

            return 1;
        }

        return -1;
    }

    /**
     * Same flow as setBlsrForceRing, clearing the BLSR command on each end.
     */
    public short setBlsrClear() throws InvalidProtectionOp, InternalCommError
    {
        if (prot != 0 && prot != 4)
        {
            return -1;
        }

        IElementModel srcModel = getEndElementModel(true);
        IElementModel dstModel = getEndElementModel(false);
        if (srcModel != null && dstModel != null)
        {
            try {
                ((IBlsrModel)srcModel).setClear(srcEntityIndex);
                ((IBlsrModel)dstModel).setClear(dstEntityIndex);
            }
            catch (InvalidProtectionOp e) {
                throw e;
            }
            catch (InternalCommError e) {
                throw e;
            }

            return 1;
        }

        return -1;
    }

    public int getSrcLinkId()
    {
        return srcLinkId;
    }

    public int getDstLinkId()
    {
        return dstLinkId;
    }

    private void setLinkIds(int srcId, int dstId)
    {
        this.srcLinkId = srcId;
        this.dstLinkId = dstId;
    }

    public int getLinkDir()
    {
        return dir;
    }

    private void setLinkDir(int dir)
    {
        this.dir = dir;
    }

    /**
     * True only when both ends report clear for their own entity index; another prot or a missing
     * element on either end gives false.
     */
    public boolean isBlsrClear() {
        if (prot != 0 && prot != 4)
        {
            return false;
        }

        IElementModel srcModel = getEndElementModel(true);
        IElementModel dstModel = getEndElementModel(false);

        if (srcModel != null && dstModel != null)
        {
            return ((IBlsrModel)srcModel).isClear(srcEntityIndex) && ((IBlsrModel)dstModel).isClear(dstEntityIndex);
        }

        return false;
    }

    // 1+1 specific commands.

    public boolean isOnePlusOneWorkingActive() throws NoSuchInterface, WrongInterfaceType {
        // Working here means the link's own end entities; both must be TDM ports that report
        // active, otherwise the result is false.
        if (prot != 1) {
            return false;
        }

        IEntityModel srcModel = getEndEntityModel(true);
        IEntityModel dstModel = getEndEntityModel(false);
        if (srcModel == null || dstModel == null) {
            return false;
        }

        if (srcModel instanceof ITdmPortModel &&
                dstModel instanceof ITdmPortModel) {
            return (((ITdmPortModel)srcModel).isPortActive() &&
                    ((ITdmPortModel)dstModel).isPortActive());
        }

        return false;
    }

    public boolean isOnePlusOneProtectActive() throws NoSuchInterface, WrongInterfaceType {
        if (prot != 1) {
            return false;
        }

        // Unlike the working check, the protect ports are found through each end element's protect
        // entity index, and a -1 from a missing element is passed on to the entity lookup.
        IEntityModel srcModel = getEntityModel(src, getOnePlusOneSrcProtectCardEntityIndex());
        IEntityModel dstModel = getEntityModel(dst, getOnePlusOneDstProtectCardEntityIndex());
        if (srcModel == null || dstModel == null) {
            if (db.on()) db.println("sem or dem null");
            return false;
        }

        if (srcModel instanceof ITdmPortModel &&
                dstModel instanceof ITdmPortModel) {
            return (((ITdmPortModel)srcModel).isPortActive() &&
                    ((ITdmPortModel)dstModel).isPortActive());
        }


        if (db.on()) db.println("default case");

        return false;
    }

    public short setOnePlusOneForceSwitchToWorking() throws InvalidProtectionOp, ForceToPrimaryNotAllowed, InternalCommError {
        if (prot != 1) {
            return -1;
        }

        IElementModel srcModel = getEndElementModel(true);
        IElementModel dstModel = getEndElementModel(false);
        if (srcModel == null ||
                dstModel == null) {
            return -1;
        }

        // Bidirectionality is read from the destination end; if it cannot be read, nothing is sent
        // and -1 is returned.
        boolean bi = false;
        try {
            bi = ((IOnePlusOneModel)dstModel).isBidirectional();
        } catch (AbstractCmsIOException ignore) {
            return -1;
        }

        try {
            ((IOnePlusOneModel)srcModel).setForceSwitchToWorking();
            // A bidirectional pair takes the command at the source end only; a unidirectional one
            // also needs it at the destination, which is sent after the source.
            if (!bi) {
                ((IOnePlusOneModel)dstModel).setForceSwitchToWorking();
            }
        } catch (InvalidProtectionOp e) {
            throw e;
        } catch (InternalCommError e) {
            throw e;
        }

        return 1;
    }

    /**
     * Same flow as setOnePlusOneForceSwitchToWorking, forcing both sides to protect.
     */
    public short setOnePlusOneForceSwitchToProtect() throws InvalidProtectionOp, ForceToPrimaryNotAllowed, InternalCommError {
        if (prot != 1) {
            return -1;
        }

        IElementModel srcModel = getEndElementModel(true);
        IElementModel dstModel = getEndElementModel(false);
        if (srcModel == null ||
                dstModel == null) {
            return -1;
        }

        boolean bi = false;
        try {
            bi = ((IOnePlusOneModel)dstModel).isBidirectional();
        } catch (AbstractCmsIOException ignore) {
            return -1;
        }

        try {
            ((IOnePlusOneModel)srcModel).setForceSwitchToProtect();
            if (!bi) ((IOnePlusOneModel)dstModel).setForceSwitchToProtect();
        } catch (InvalidProtectionOp e) {
            throw e;
        } catch (InternalCommError e) {
            throw e;
        }

        return 1;
    }

    /**
     * Same flow as the force switches, with stack traces printed only when debugging is on;
     * returns 1 on success and -1 for non-1+1 links, missing elements or an unreadable direction.
     */
    public short setOnePlusOneClear() throws InvalidProtectionOp, InternalCommError {
        if (prot != 1) {
            return -1;
        }

        IElementModel srcModel = getEndElementModel(true);
        IElementModel dstModel = getEndElementModel(false);
        if (srcModel == null ||
                dstModel == null) {
            return -1;
        }

        boolean bi = false;
        try {
            bi = ((IOnePlusOneModel)dstModel).isBidirectional();
        } catch (AbstractCmsIOException e) {
            if (db.on) SDebug.printStackTrace(e);
            return -1;
        }

        try {
            ((IOnePlusOneModel)srcModel).setClear();
            if (!bi) ((IOnePlusOneModel)dstModel).setClear();
        } catch (InvalidProtectionOp e) {
            if (db.on) SDebug.printStackTrace(e);
            throw e;
        } catch (InternalCommError e) {
            if (db.on) SDebug.printStackTrace(e);
            throw e;
        }

        return 1;
    }

    public boolean isOnePlusOneClear() {
        // Check to see which protection scheme the link is.
        if (prot != 1) {
            return false;
        }

        IElementModel srcModel = getEndElementModel(true);
        IElementModel dstModel = getEndElementModel(false);
        if (srcModel == null || dstModel == null) {
            return false;
        }

        // Both ends must report clear; unlike the setters, this checks the destination even on a
        // bidirectional pair.
        return (((IOnePlusOneModel)srcModel).isClear() &&
                ((IOnePlusOneModel)dstModel).isClear());
    }

    /**
     * Does not check prot; it only needs both link ends to be TDM ports, and isPortIS throws
     * NoSuchInterface when a node supports neither state feature.
     */
    public boolean isBlsrPortIS() throws NoSuchInterface {
        IEntityModel srcModel = getEndEntityModel(true);
        IEntityModel dstModel = getEndEntityModel(false);

        if (srcModel == null || dstModel == null) {
            return false;
        }

        if (!(srcModel instanceof ITdmPortModel) ||
            !(dstModel instanceof ITdmPortModel)) {
            return false;
        }

        return (isPortIS((ITdmPortModel)srcModel) && isPortIS((ITdmPortModel)dstModel));
    }

    public boolean isOnePlusOneProtectPortIS() throws NoSuchInterface {
        // Uses each end's 1+1 protect entity index rather than the link's own entity indexes.
        IEntityModel srcModel = getEntityModel(src, getOnePlusOneSrcProtectCardEntityIndex());
        IEntityModel dstModel = getEntityModel(dst, getOnePlusOneDstProtectCardEntityIndex());

        if (srcModel == null || !(srcModel instanceof ITdmPortModel) ||
            dstModel == null || !(dstModel instanceof ITdmPortModel))
        {
            return false;
        }

        return (isPortIS((ITdmPortModel)srcModel) && isPortIS((ITdmPortModel)dstModel));
    }

    public boolean isOnePlusOneWorkingPortIS() throws NoSuchInterface {
        // Uses each end's 1+1 working entity index from the element model, which need not equal
        // the link's own entity index.
        IEntityModel srcModel = getEntityModel(src, getOnePlusOneSrcWorkingCardEntityIndex());
        IEntityModel dstModel = getEntityModel(dst, getOnePlusOneDstWorkingCardEntityIndex());

        if (srcModel == null || !(srcModel instanceof ITdmPortModel) ||
            dstModel == null || !(dstModel instanceof ITdmPortModel))
        {
            return false;
        }

        return (isPortIS((ITdmPortModel)srcModel) && isPortIS((ITdmPortModel)dstModel));
    }

    public int getOnePlusOneSrcWorkingCardEntityIndex() {
        return getOnePlusOneCardEntityIndex(true, true);
    }

    public int getOnePlusOneSrcProtectCardEntityIndex() {
        return getOnePlusOneCardEntityIndex(true, false);
    }

    public int getOnePlusOneDstWorkingCardEntityIndex() {
        return getOnePlusOneCardEntityIndex(false, true);
    }

    public int getOnePlusOneDstProtectCardEntityIndex() {
        return getOnePlusOneCardEntityIndex(false, false);
    }

    /**
     * Returns -1 when the end has no element model; the src parameter hides the src field and only
     * selects which end is resolved.
     */
    private int getOnePlusOneCardEntityIndex(boolean src, boolean isWorking) {
        IElementModel model = getEndElementModel(src);
        if (model == null) {
            return -1;
        }

        if (isWorking) {
            return ((IOnePlusOneModel)model).getWorkingEntityIndex();
        } else {
            return ((IOnePlusOneModel)model).getProtectEntityIndex();
        }
    }

    public int getYCableWorkingPortEntityIndex() {
        return getYCablePortEntityIndex(true);
    }

    public int getYCableProtectPortEntityIndex() {
        return getYCablePortEntityIndex(false);
    }

    private int getYCablePortEntityIndex(boolean isWorking) {
        // An XC-capable link reads the Y-cable element at the destination end; any other link
        // reads it at the source end.
        IElementModel model = getEndElementModel(!isXcCapable());
        if (model == null) {
            return -1;
        }

        if (isWorking) {
            return ((IYCableModel)model).getWorkingEntityIndex();
        } else {
            return ((IYCableModel)model).getProtectEntityIndex();
        }
    }

    public int get4FBlsrSrcProtectCardEntityIndex() {
        return get4FBlsrProtectCardEntityIndex(true);
    }

    public int get4FBlsrDstProtectCardEntityIndex() {
        return get4FBlsrProtectCardEntityIndex(false);
    }

    private int get4FBlsrProtectCardEntityIndex(boolean src) {
        IElementModel model = getEndElementModel(src);
        if (model == null) {
            return -1;
        }

        // The BLSR element maps this end's own entity index to its protect entity index.
        return ((IBlsrModel)model).getProtectEntityIndex(src ? srcEntityIndex : dstEntityIndex);
    }

    /**
     * Reports the new state, not the old one.
     */
    public int state() { return newState(); }

    public int oldState() { return oldState; }
    public int newState() { return newState; }

    public void oldState(int state) {
        // Only 1 and 2 are accepted, and only when they differ from the stored value, so repeated
        // calls with the same value notify once; observers get CHANGED before the field is
        // updated.
        if ((state == 1 ||
             state == 2) &&
             this.oldState != state) {
            setChanged(); notifyObservers(ModelUpdateType.CHANGED);
            this.oldState = state;
        }
    }

    public void newState(int state) {
        // Any value other than 1 or 2 is ignored silently, and no observers are notified here.
        if (state == 1 ||
            state == 2) {
            newState = state;
        }
    }

    /** Get the source slot number. Re-calculate the slot number if we've never done it before. */
    public int srcSlotNum() {
        // -1 means not yet computed, so while calcSlotNum keeps returning -1 every call retries
        // it.
        if (srcSlotNum == -1) {
            srcSlotNum = calcSlotNum(src, srcEntityIndex);
        }

        return srcSlotNum;
    }

    /** Get the destination slot number. Re-calculate the slot number if we've never done it before. */
    public int dstSlotNum() {
        if (dstSlotNum == -1) {
            dstSlotNum = calcSlotNum(dst, dstEntityIndex);
        }

        return dstSlotNum;
    }

    private boolean isPortIS(ITdmPortModel portModel) throws NoSuchInterface {
        // The enhanced state model takes precedence: any admin state other than 1 counts as in
        // service, e.g. 2 gives true and 1 gives false.
        if (Feature.provides(portModel.getNodeModel(), Feature.ENHANCED_STATE_MODEL)) {
            return (portModel.getAdminState() != 1);
        } else if (Feature.provides(portModel.getNodeModel(), Feature.SPAN_UPGRADE)) {
            return portModel.isPortIS();
        } else {
            // A node with neither feature makes every caller of isPortIS fail with this exception
            // instead of getting false.
            throw new NoSuchInterface("No interface available to retrieve port state");
        }
    }

    /** Get the entity model depending upon which end of the link is source */
    public IEntityModel getEndEntityModel(boolean srcEnd)
    {
        if (srcEnd) {
            return getEntityModel(src, srcEntityIndex);
        } else {
            return getEntityModel(dst, dstEntityIndex);
        }
    }

    /** Get the entity model from a node */
    public IEntityModel getEntityModel(INodeModel node, int entityIndex)
    {
        // A node without an entity table, or an index with no entity, gives null instead of an
        // exception.
        IEntityTableModel entityTable = node.getEntityTable();
        if (entityTable == null) {
            return null;
        }

        try {
            return entityTable.getEntityModelByIndex(entityIndex);
        } catch (AbstractCmsNoSuchEntityException e) {
            return null;
        }
    }

    /** Get the element model */
    public IElementModel getEndElementModel(boolean srcEnd) {
        IEntityModel entityModel = getEndEntityModel(srcEnd);

        if (entityModel != null) {
            // Only TDM and DWDM port entities lead to an element model; any other entity type, and
            // a failed element lookup, yields null.
            if (entityModel instanceof ITdmPortModel) {
                try {
                    return ((ITdmPortModel)entityModel).getElementModel();
                } catch (AbstractCmsNoSuchElementException e) {
                    if (db.on()) SDebug.printStackTrace(e);
                    return null;
                }
            } else if (entityModel instanceof IDwdmPortModel) {
                try {
                    return ((IDwdmPortModel)entityModel).getElementModel();
                } catch (AbstractCmsNoSuchElementException e) {
                    if (db.on()) SDebug.printStackTrace(e);
                    return null;
                }
            }
        }

        return null;
    }

    // Observer implementation

    /** Node model update */
	public void update(Observable o, Object arg) {
        // Only a CHANGED event from a node connection notifier retries the ring-name lookup; other
        // observables and arguments are ignored.
        if (o instanceof INodeModel.AbstractConnectionNotifier &&
            arg == ModelUpdateType.CHANGED)
        {
            if (db.on()) {
                db.println("update: received CHANGED update event");
            }

            // A fetched name that is not a placeholder is stored and the link stops observing;
            // while the node is still uninitialized, the current name is passed back in and
            // handled the same way unless it is itself a placeholder.
            setBlsrRingName(getBlsrRingNameFromNode());
        }
	}
}
