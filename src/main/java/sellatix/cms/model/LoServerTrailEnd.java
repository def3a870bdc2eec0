/*
 * Models the low-order end of a server trail that is backed by a VtTrailCTP reference. The
 * constructor resolves the trail's start and end into ILoDefModel objects and creates a deleting
 * value and a cached in-use value. It also registers for VtTrailCTP-list events under the trail's
 * unique id. dispose() removes that registration and disposes the in-use value, and updateLocal()
 * refreshes the in-use value before the superclass refresh.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.ServerTrail.VtTrailCTP;
import sellatix.cms.idl.SonetTopology.xBusy;

import org.omg.CORBA.UserException;

public class LoServerTrailEnd extends
ServerTrailEnd
implements
ILoServerTrailEnd
{
    protected VtServerTrailDeletor vtServerTrailDeletor;
    protected InUse inUse;
    protected ILoDefModel trailStart;
    protected ILoDefModel trailEnd;
    protected VtTrailCTP vtTrailCTPRef;

    /**
     * Exposes destruction of the CTP as the setter of a value object; delete() triggers it through
     * set().
     */
    private class VtServerTrailDeletor extends NonCachedValue {
        @Override
        protected void setValue() throws xBusy {
            vtTrailCTPRef.destroyVtTrailCTP();
        }

        public VtServerTrailDeletor(String theName, NodeModelDelegate theNode) {
            super(theNode, theName);
        }

        @Override
        public Object outer() {
            return LoServerTrailEnd.this;
        }
    }

    /**
     * Holds the remote inUse() answer as a Boolean; updateLocal() calls its update() on change
     * events.
     */
    private class InUse extends CachedValue {
        @Override
        protected Object getValue() throws UserException {
            boolean inUse = vtTrailCTPRef.inUse();
            return new Boolean(inUse);
        }

        public InUse(String theName, NodeModelDelegate theNode) {
            super(theNode, theName);
        }
    }

    public LoServerTrailEnd(NodeModelDelegate node,
            VtTrailCTP HoTrailCTPRef) {
        super(node, HoTrailCTPRef);

        vtTrailCTPRef = HoTrailCTPRef;

        trailStart =
            LoDefModelFactory.getILoDef(node, HoTrailCTPRef.getTrailCTPStart());

        trailEnd =
            LoDefModelFactory.getILoDef(node, HoTrailCTPRef.getTrailCTPEnd());

        vtServerTrailDeletor = new VtServerTrailDeletor("VtServerTrailDeletor", node);

        inUse = new InUse("VtServertrailEnd.InUse", node);

        // The trailId's unique id is the event key, so dispose() must pass the same type and id to
        // remove this observer.
        node.getDispatcher().addObserver(ObjectType.ObjectVtTrailCTPList, trailId.getUniqueId(), this);
    }

    protected void updateLocal() {
        inUse.update();
        super.updateLocal();
    }

    public void dispose() {
        node.getDispatcher().deleteObserver(ObjectType.ObjectVtTrailCTPList, trailId.getUniqueId(), this);
        inUse.dispose();
    }

    public ILoDefModel getTrailStart() {
        return trailStart;
    }

    public ILoDefModel getTrailEnd() {
        return trailEnd;
    }

    /**
     * Returns true only when set() completes; xBusy and every other UserException give false, and
     * nothing is logged.
     */
    public boolean delete() {
        boolean didDelete = false;
        try {
            vtServerTrailDeletor.set();
            didDelete = true;
        }
        catch (xBusy e) {

        }
        catch (UserException ue) {

        }
        return didDelete;
    }

    public boolean inUse() {
        boolean inUse = false;
        try {
            // A UserException while reading gives false, the same answer as for a trail that is
            // not in use.
            inUse = ((Boolean) this.inUse.get()).booleanValue();
        }

        catch (UserException ue) {
            db.println("HoServerTrailEnd: user exception in inUse");
            db.printStackTrace(ue);
            inUse = false;
        }
        return inUse;
    }
}
