/*
 * Wraps one remote StsTrailCTP as a server trail end. It resolves the trail's start and end path
 * definitions once, when built, offers a cached in-use flag, and offers a delete that destroys the
 * remote trail CTP. While it is alive it observes StsTrailCTP-list events for its trail id;
 * updateLocal refreshes the in-use value and dispose removes the observer.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.ServerTrail.StsTrailCTP;
import sellatix.cms.idl.SonetTopology.xBusy;
import sellatix.util.SDebug;

import org.omg.CORBA.UserException;

public class HoServerTrailEnd extends ServerTrailEnd implements IHoServerTrailEnd {

    protected StsServerTrailDeletor stsServerTrailDeletor;
    protected InUse inUse;
    protected StsTrailCTP stsTrailCTPRef;
    protected IHoPathDefModel trailStart;
    protected IHoPathDefModel trailEnd;

    private class StsServerTrailDeletor extends NonCachedValue {

        public StsServerTrailDeletor(String detail,
                NodeModelDelegate node) {
            super(node, detail);    
        }

        protected void setValue()
                throws xBusy {
            // A busy trail raises xBusy, which delete reports as false.
            stsTrailCTPRef.destroyStsTrailCTP();
        }

        public Object outer() {
            return HoServerTrailEnd.this;
        }
    }

    private class InUse extends CachedValue {

        public InUse(String detail, NodeModelDelegate node) {
            super(node, detail);
        }

        protected Object getValue()
                throws UserException {
            // Boxed so the cache can hold it; inUse() unboxes it again.
            boolean value = stsTrailCTPRef.inUse();
            return new Boolean(value);
        }
    }

    public HoServerTrailEnd(NodeModelDelegate node, StsTrailCTP trail) {
        super(node, trail);

        stsTrailCTPRef = trail;
        // The path definitions are resolved only here and are not refreshed by updateLocal.
        trailStart = HoPathDefModelFactory.getIHoPathDef(node, stsTrailCTPRef.getTrailCTPStart());
        trailEnd = HoPathDefModelFactory.getIHoPathDef(node, stsTrailCTPRef.getTrailCTPEnd());
        stsServerTrailDeletor = new StsServerTrailDeletor("StsServerTrailDeletor", node);
        inUse = new InUse("HoServertrailEnd.InUse", node);
        // Registered under trailId's unique id; dispose must remove it with the same type and id.
        node.getDispatcher().addObserver(ObjectType.ObjectStsTrailCTPList, trailId.getUniqueId(), this);    
    }

    protected void updateLocal() {
        inUse.update();
        super.updateLocal();
    }

    public void dispose() {
        node.getDispatcher().deleteObserver(ObjectType.ObjectStsTrailCTPList, trailId.getUniqueId(), this);
        inUse.dispose();
    }

    public IHoPathDefModel getTrailStart() {
        return trailStart;
    }

    public IHoPathDefModel getTrailEnd() {
        return trailEnd;
    }

    public boolean delete() {
        boolean ret = false;
        try {
            // True only when the remote destroy completes; any UserException gives false.
            stsServerTrailDeletor.set();
            ret = true;
        } catch (UserException ex) {
            ret = false;
        }
        return ret;
    }

    public boolean inUse() {
        Boolean value;
        try {
            value = (Boolean) inUse.get();
            return value.booleanValue();
        } catch (UserException ex) {
            db.println("HoServerTrailEnd: user exception in inUse");
            db.printStackTrace(ex);
            return false;
        }
    }
    
}
