/*
 * Models one L2sc POS port of a node, reading its POS port details and its RPR span state through
 * two cached values keyed by the port's index. Callers build it, call init, and then read it.
 * updateLocal refreshes both values before the superclass refreshes its own, and dispose and
 * destroy tear them down. The reported service state comes from the link protocol state in plain
 * mode, or from the RPR span's admin state in RPR mode. The loopback check goes through the line
 * model taken from the interface model.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Epos.sRPRSpanStateInfo;
import sellatix.cms.idl.Equipment.Entity;
import sellatix.cms.idl.Equipment.eClass;
import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.EtherMedia.sL2scPosPortInfo;
import sellatix.cms.idl.If.xInternalCommError;
import sellatix.cms.idl.If.xNoSuchInterface;
import sellatix.cms.idl.If.xWrongInterfaceType;
import sellatix.cms.idl.OnsError.xProvisionError;
import sellatix.util.SDebug;

import org.omg.CORBA.UserException;

public class L2scPosPortModel extends L2scPortModel implements IL2scPosPortModel {
    public L2scPosPortModel(NodeModelDelegate node, Entity ne, int index, eEqType eqtyp, eClass cls, int pos) {
        // This convenience constructor takes its debug channel from the node, keyed by this class.
        this(node, ne, index, eqtyp, cls, pos, node.getChildDebug(L2scPosPortModel.class));
    }

    public L2scPosPortModel(NodeModelDelegate node, Entity ne, int index, eEqType eqtyp, eClass cls, int pos,
            SDebug db) {
        super(node, ne, index, eqtyp, cls, pos, db);
        // Both cached values are created here but are set up only when init runs.
        l2scPosPortInfo = new L2scPosPortInfo(node, "L2scPosPortModel.L2scPosPortInfo");
        rprSpanStateInfo = new RPRSpanStateInfo(node, "L2scPosPortModel.RPRSpanStateInfo");
    }

    @Override
    public void init() {
        super.init();
        l2scPosPortInfo.init();
        rprSpanStateInfo.init();
    }

    @Override
    public L2scPosLineModel getL2scPosLineModel() {
        final IInterfaceModel im = getInterfaceModel();
        if (im instanceof L2scPosLineModel) {
            return (L2scPosLineModel) im;
        }
        else {
            if (db.on()) {
                db.println("\n\nThis is bad!\n" + "L2scPosLineModel instance not returned for " + this);
                db.println("    instead got: " + im);
            }
        }

        // When the interface model is of another type, a new line model is built from this port's
        // node and index, so callers such as isInLoopback still get a non-null result.
        return new L2scPosLineModel(node, index);
    }

    @Override
    public String toString() {
        return "L2scPos" + super.toString();
    }

    @Override
    public boolean isInLoopback() {
        // Any nonzero loopback code counts as being in loopback.
        return getL2scPosLineModel().getLoopbackAsInt() != 0;
    }

    /**
     * Returns its argument unchanged so it can be used inside an expression; the fields are read
     * only when info logging is on.
     */
    private sL2scPosPortInfo debugOut(sL2scPosPortInfo sps) {
        if (db.isInfoEnabled()) {
            db.info(Integer.toHexString(getIndex()) + " " + getPort() + " state " + sps.adminState + " mtu " + sps.mtu + " framingType "
                    + sps.framingType.value());
        }
        return sps;
    }

    @Override
    public sRPRSpanStateInfo getRPRSpanStateInfo() throws ProvisionError {
        sRPRSpanStateInfo obj = null;
        if (db.on()) {
            db.println("getRPRSpanStateInfo");
        }
        try {
            // Only a provision error is mapped to its own type; any other UserException goes to
            // doUnknown, and both are logged first.
            obj = (sRPRSpanStateInfo) rprSpanStateInfo.get();
        } catch (xProvisionError e) {
            db.println("caught xProvisionError " + e);
            throw new ProvisionError(e);
        } catch (UserException e) {
            db.println("caught UserException " + e);
            throw doUnknown("getRPRSpanStateInfo", e);
        }

        return obj;
    }

    @Override
    public sL2scPosPortInfo getL2scPosPortInfo() throws NoSuchInterface, WrongInterfaceType, InternalCommError, ProvisionError {
        db.fine("getL2scPosPortInfo");
        sL2scPosPortInfo obj = null;
        try {
            obj = (sL2scPosPortInfo) l2scPosPortInfo.get();
            debugOut(obj);
        } catch (xNoSuchInterface xnsi) {
            throw new NoSuchInterface(xnsi);
        } catch (xWrongInterfaceType type) {
            throw new WrongInterfaceType(type);
        } catch (xInternalCommError e) {
            throw new InternalCommError(e);
        } catch (xProvisionError e) {
            throw new ProvisionError(e);
        } catch (UserException e) {
            throw doUnknown("getPosPortInfo", e);
        }
        return obj;
    }

    @Override
    public int getServiceStateType() throws NoSuchInterface {

        // 100 when the link (or RPR span) is up, 101 otherwise
        int ret = 101;
        // A communication, interface-type or provision error leaves the default 101 in place and
        // is only logged, while NoSuchInterface still reaches the caller; for example, a port
        // outside RPR mode whose link protocol state is true yields 100.
        try {
            if (!inRPRMode())
                ret = getL2scPosPortInfo().linkProtocolState ? 100 : 101;
            else
                ret = getRPRSpanStateInfo().adminState ? 100 : 101;
        } catch (InternalCommError e) {
            db.severe(e.toString());
        } catch (WrongInterfaceType e) {
            db.severe(e.toString());
        } catch (ProvisionError e) {
            db.severe(e.toString());
        }
        return ret;
    }

    @Override
    protected void updateLocal() {
        // Both values are refreshed in either mode before the superclass update runs.
        l2scPosPortInfo.update();
        rprSpanStateInfo.update();
        if (db.isInfoEnabled()) {
            db.info("L2scPosPortModel::updateLocal " + Integer.toHexString(getIndex()));
            // This read is only for logging: in RPR mode the span state is fetched and then
            // dropped, and any failure is logged rather than thrown so the update continues.
            try {
                if (!inRPRMode())
                    debugOut((sL2scPosPortInfo) l2scPosPortInfo.get());
                else
                    rprSpanStateInfo.get();
            } catch (Exception e) {
                db.severe(e.toString());
            }
        }
        super.updateLocal();
    }

    @Override
    public void dispose() {
        db.fine("L2scPosPortModel::dispose");
        // Unlike destroy, dispose keeps the field references, so the disposed values stay
        // reachable from this model.
        l2scPosPortInfo.dispose();
        rprSpanStateInfo.dispose();
        super.dispose();
    }

    @Override
    public void destroy() {
        db.fine("L2scPosPortModel::destroy()");
        super.destroy();
        // The fields are cleared only after the superclass finishes; from then on init,
        // updateLocal, dispose and the getters would throw NullPointerException.
        l2scPosPortInfo = null;
        rprSpanStateInfo = null;
    }

    /**
     * Supplies the POS port details by asking the enclosing model's EtherMedia reference for the
     * entry at the model's index.
     */
    private class L2scPosPortInfo extends CachedValue {
        public L2scPosPortInfo(NodeModelDelegate node, String lbl) {
            super(node, lbl);
        }

        protected Object getValue() throws xNoSuchInterface, xWrongInterfaceType, xInternalCommError,
                xProvisionError {
            return L2scPosPortModel.this.getEtherMediaRef().getL2scPosPortInfo(L2scPosPortModel.this.getIndex());
        }

        public Object outer() {
            return L2scPosPortModel.this;
        }
    }

    /**
     * Supplies the RPR span state from the enclosing model's RPR reference at the same index, and
     * declares only a provision error.
     */
    private class RPRSpanStateInfo extends CachedValue {
        public RPRSpanStateInfo(NodeModelDelegate node, String lbl) {
            super(node, lbl);
        }

        protected Object getValue() throws xProvisionError {
            return L2scPosPortModel.this.getRPRRef().getRPRSpanStateInfo(L2scPosPortModel.this.getIndex());
        }

        public Object outer() {
            return L2scPosPortModel.this;
        }
    }

    private L2scPosPortInfo l2scPosPortInfo;
    private RPRSpanStateInfo rprSpanStateInfo;

    public int getPort() {
        // Converts the position in the parent to a port number one lower, so position 1 gives port
        // 0.
        return getPositionInParent() - 1;
    }

    /**
     * Every db reference in this class's methods resolves to this static channel; the channel
     * passed to the longer constructor is only handed to the superclass.
     */
    private static final SDebug db = new SDebug("L2scPosPortModel");

}
