/*
 * Holds the shared state of a link between two node models: each end's node, entity index, HO
 * number and slot, plus link, physical and protection attributes and a cost. The constructor hands
 * everything to init and picks a debug channel from the source node. Most accessors read or
 * overwrite those fields directly. Slot lookup goes through calcSlotNum, which resolves an entity
 * index against a node's entity table. The slot accessors and every 1+1 protection query or switch
 * are left abstract for subclasses, and destroy drops the node references after the base teardown.
 */
package sellatix.cms.model;

import sellatix.util.IHoNum;
import sellatix.util.SDebug;

import java.util.Observable;

public abstract class AbstractLinkModel extends Model implements ILinkModel {
    /**
     * Debug channel used when a link is built without a source node, so construction never has to
     * dereference a null src.
     */
    static final SDebug defaultDebug = new SDebug( "LinkModel" );
    protected INodeModel topoHost;
    protected INodeModel src;
    protected INodeModel dst;
    protected int srcEntityIndex;
    protected int dstEntityIndex;
    protected short srcSlotNum;
    protected short dstSlotNum;
    protected IHoNum srcHO;
    protected IHoNum dstHO;
    protected int oldState;
    protected int newState;
    /**
     * ltype, phyType, prot, protGroup, role and cost are public, so callers can change them
     * without going through the setters.
     */
    public int ltype;
    public int phyType;
    protected int phyLinkType;
    protected boolean isXcCapable;
    protected boolean isNbrXcCapable;
    public int prot;
    public int protGroup;
    public int role;
    public int cost;

    public AbstractLinkModel( INodeModel src, int srcEntityIndex, IHoNum srcHO, INodeModel dst, int dstEntityIndex, IHoNum dstHO, int ltype, int phyType, int phyLinkType, boolean isXcCapable, boolean isNbrXcCapable, int prot, int protGroup, int role, int cost ) {
        // With a source node, the debug channel becomes a child named LinkModel of that node's own
        // channel. The cast means any non-null src must be a Model subclass, or construction fails
        // with ClassCastException.
        super( ( src != null ) ? ( (Model)src ).db.getChildDebug( "LinkModel" ) : defaultDebug );
        init( src, srcEntityIndex, srcHO, dst, dstEntityIndex, dstHO, ltype, phyType, phyLinkType, isXcCapable, isNbrXcCapable, prot, protGroup, role, cost );
    }

    private void init( INodeModel src, int srcEntityIndex, IHoNum srcHO, INodeModel dst, int dstEntityIndex, IHoNum dstHO, int ltype, int phyType, int phyLinkType, boolean isXcCapable, boolean isNbrXcCapable, int prot, int protGroup, int role, int cost ) {
        // Both state fields start at 1, the same value state() always returns.
        oldState = 1;
        newState = 1;
        topoHost = null;
        this.src = src;
        this.dst = dst;
        this.srcEntityIndex = srcEntityIndex;
        this.dstEntityIndex = dstEntityIndex;
        // Slots start at -1, the same value calcSlotNum returns when an entity cannot be resolved.
        srcSlotNum = -1;
        dstSlotNum = -1;
        this.srcHO = srcHO;
        this.dstHO = dstHO;
        this.ltype = ltype;
        this.phyType = phyType;
        this.phyLinkType = phyLinkType;
        this.isXcCapable = isXcCapable;
        this.isNbrXcCapable = isNbrXcCapable;
        this.prot = prot;
        this.protGroup = protGroup;
        this.role = role;
        this.cost = cost;
    }

    public void destroy() {
        // Base teardown runs first. Afterwards topoHost(), src() and dst() return null, so callers
        // must not rely on the endpoints of a destroyed link.
        super.destroy();
        topoHost = null;
        src = null;
        dst = null;
    }

    public INodeModel topoHost() {
        return topoHost;
    }

    public void setTopoHost( INodeModel topoHost ) {
        this.topoHost = topoHost;
    }

    public INodeModel src() {
        return src;
    }

    public INodeModel dst() {
        return dst;
    }

    public INodeModel getNodeModel() {
        // Returns null unless a subclass overrides it; the endpoints are reached through src() and
        // dst().
        return null;
    }

    public int srcEntityIndex() {
        return srcEntityIndex;
    }

    public int dstEntityIndex() {
        return dstEntityIndex;
    }

    public abstract int srcSlotNum();

    public abstract int dstSlotNum();

    public IHoNum srcHo() {
        return srcHO;
    }

    public IHoNum dstHo() {
        return dstHO;
    }

    protected short calcSlotNum( INodeModel node, int entityIndex ) {
        // A null node, or a node without an entity table, yields -1 without a lookup. Otherwise
        // the entity's slot is narrowed to short, so only values in short range come back
        // unchanged.
        if ( node != null && node.getEntityTable() != null ) {
            try {
                return (short)node.getEntityTable().getEntityModelByIndex( entityIndex ).getSlot();
            }
            catch ( AbstractCmsNoSuchEntityException e ) {
                if ( db.on() ) {
                    db.println( "Can't find entity " + entityIndex + " on node " + node.getName() );
                }
            }
        }
        return -1;
    }

    public int state() {
        return 1;
    }

    public int linkType() {
        return ltype;
    }

    public int physicalType() {
        return phyType;
    }

    public int physicalLinkType() {
        return phyLinkType;
    }

    public boolean isXcCapable() {
        return isXcCapable;
    }

    public boolean isNbrXcCapable() {
        return isNbrXcCapable;
    }

    public void setIsXcCapable( boolean isXcCapable ) {
        this.isXcCapable = isXcCapable;
    }

    public void setIsNbrXcCapable( boolean isNbrXcCapable ) {
        this.isNbrXcCapable = isNbrXcCapable;
    }

    public int protectionType() {
        return prot;
    }

    public boolean isPca() {
        // True only for protection types 5, 6 and 13. It calls protectionType() rather than
        // reading prot, so a subclass override of protectionType() changes the answer.
        return protectionType() == 5 || protectionType() == 6 || protectionType() == 13;
    }

    public int protectionGroup() {
        return protGroup;
    }

    public int protectionRole() {
        return role;
    }

    public int cost() {
        return cost;
    }

    public void setCost( int cost ) {
        this.cost = cost;
    }

    public void setProtectionRole( int role ) {
        this.role = role;
    }

    public void setPhysicalType( int phyType ) {
        this.phyType = phyType;
    }

    public void setPhysicalLinkType( int phyLinkType ) {
        this.phyLinkType = phyLinkType;
    }

    public void setProtectionGroup( int protGroup ) {
        this.protGroup = protGroup;
    }

    public void setLinkType( int ltype ) {
        this.ltype = ltype;
    }

    public void setProtectionType( int prot ) {
        this.prot = prot;
    }

    /**
     * Link ids default to -1 and the direction to 0 unless a subclass overrides these methods.
     */
    public int getSrcLinkId() {
        return -1;
    }

    public int getDstLinkId() {
        return -1;
    }

    public int getLinkDir() {
        return 0;
    }

    /**
     * Observer notifications are ignored at this level.
     */
    public void update( Observable observable, Object obj ) {
    }

    public abstract boolean isOnePlusOneWorkingActive() throws NoSuchInterface, WrongInterfaceType;

    public abstract boolean isOnePlusOneProtectActive() throws NoSuchInterface, WrongInterfaceType;

    public abstract short setOnePlusOneForceSwitchToWorking() throws InvalidProtectionOp, ForceToPrimaryNotAllowed, InternalCommError;

    public abstract short setOnePlusOneForceSwitchToProtect() throws InvalidProtectionOp, ForceToPrimaryNotAllowed, InternalCommError;

    public abstract short setOnePlusOneClear() throws InvalidProtectionOp, InternalCommError;

    public abstract boolean isOnePlusOneClear();

    public abstract boolean isOnePlusOneProtectPortIS() throws NoSuchInterface;

    public abstract boolean isOnePlusOneWorkingPortIS() throws NoSuchInterface;

    public abstract int getOnePlusOneSrcWorkingCardEntityIndex();

    public abstract int getOnePlusOneSrcProtectCardEntityIndex();

    public abstract int getOnePlusOneDstWorkingCardEntityIndex();

    public abstract int getOnePlusOneDstProtectCardEntityIndex();

    public boolean isVirtual() {
        // Compares the field, not linkType(), so overriding linkType() does not change whether a
        // link counts as virtual.
        return ltype == 6;
    }
}
