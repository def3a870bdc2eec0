/*
 * Models one POS line on an ASAP card, whose values are read and written through remote references
 * chosen by getIndex(). Each remote value sits in an inner holder whose getValue and setValue call
 * the ether-media, ether-PM or SONET reference. The public accessors call get() or set() on a
 * holder and turn each checked remote exception into the matching model exception; any other
 * UserException goes to doUnknown. Only the two cached holders, admin info and line loopback, are
 * refreshed in updateLocal and released in dispose, each time before the superclass runs.
 * getEtherLineModel finds the sibling ether port's interface model once and remembers it.
 */
package sellatix.cms.model;

import sellatix.cms.idl.EtherMedia.sAsapPosPortAdminInfo;
import sellatix.cms.idl.EtherMedia.sAsapPosPortInfo;
import sellatix.cms.idl.EtherMedia.xInvalidCardMode;
import sellatix.cms.idl.EtherMedia.xProvisioningError;
import sellatix.cms.idl.If.eLoopback;
import sellatix.cms.idl.If.xInternalCommError;
import sellatix.cms.idl.If.xInvalidState;
import sellatix.cms.idl.If.xLoopbackActive;
import sellatix.cms.idl.If.xNoSuchInterface;
import sellatix.cms.idl.If.xRollsOnPort;
import sellatix.cms.idl.If.xUnsupportedOperation;
import sellatix.cms.idl.If.xWrongInterfaceType;
import sellatix.cms.idl.OnsError.xProvisionError;
import sellatix.cms.idl.Rmon.sIdStats;
import sellatix.cms.idl.SonetMedia.General;
import sellatix.cms.idl.SonetMedia.sSonetLineAttributes;

import java.util.Iterator;
import java.util.List;

import org.omg.CORBA.UserException;

public class AsapPosLineModel extends EtherLineModel implements IAdminLineAccess {
    private PortStats portStats;
    private StatsLastCleared statsLastCleared;
    private LineLoopback lineLoopback;
    /**
     * Cached holder for the writable admin settings; its cloneValue copies the two struct fields
     * posFraming and payloadFCS.
     */
    private AsapPosPortAdminInfo asapPosPortAdminInfo;
    private AsapPosPortInfo asapPosPortInfo;
    /**
     * Filled on the first successful getEtherLineModel call and returned unchanged after that.
     */
    private AsapEtherLineModel asapEtherLineModel;

    /**
     * Builds five value holders that share the node delegate, each with its own debug name;
     * asapEtherLineModel starts as null.
     */
    public AsapPosLineModel(NodeModelDelegate ndd, int index) {
        super(ndd, index, ndd.getChildDebug(AsapPosLineModel.class));

        asapPosPortAdminInfo = new AsapPosPortAdminInfo(ndd, "AsapPosLineModel::AsapPosPortAdminInfo");
        asapPosPortInfo = new AsapPosPortInfo(ndd, "AsapPosLineModel::AsapPosPortInfo");

        portStats = new PortStats(ndd, "AsapPosLineModel.portStats");

        lineLoopback = new LineLoopback(ndd, "AsapPosLineModel::lineLoopback");
        statsLastCleared = new StatsLastCleared(ndd, "AsapPosLineModel.statsLastCleared");
    }

    /**
     * sets the AsapPosPortAdminInfo
     */
    public void setAsapPosPortAdminInfo(sAsapPosPortAdminInfo asapPosPortAdminInfo) throws NoSuchInterface, WrongInterfaceType, InvalidState, ProvisionError {
        if (db.on()) db.println("AsapPosLineModel::setAsapPosPortAdminInfo"); //$NON-NLS-1$

        try {
            // The holder's setValue writes to the ether-media reference for this index. The
            // specific catch clauses must stay above the UserException clause, or Java rejects
            // them as unreachable.
            this.asapPosPortAdminInfo.set(asapPosPortAdminInfo);
        } catch (xNoSuchInterface e) {
            throw new NoSuchInterface(e);
        } catch (xWrongInterfaceType e) {
            throw new WrongInterfaceType(e);
        } catch (xInvalidState e) {
            throw new InvalidState(e);
        } catch (xProvisioningError e) {
            throw new ProvisionError(e);
        } catch (UserException e) {
            throw this.doUnknown("setAsapPosPortAdminInfo", e);
        }
    }

    /**
     * retrieves the loopback
     */
    public eLoopback getLoopback() throws NoSuchInterface, WrongInterfaceType {
        try {
            // The holder returns an Object, so the cast relies on the SONET reference's
            // getLineLoopback returning an eLoopback.
            return (eLoopback) lineLoopback.get();
        } catch (xNoSuchInterface e) {
            throw new NoSuchInterface(e);
        } catch (xWrongInterfaceType e) {
            throw new WrongInterfaceType(e);
        } catch (UserException e) {
            throw this.doUnknown("getLoopback", e);
        }
    }

    public void setLoopback(eLoopback loopback) throws UnsupportedOperation, NoSuchInterface, WrongInterfaceType, InService, LoopbackActive, RollsOnPort, EMCProvisionError {
        try {
            lineLoopback.set(loopback);
        } catch (xNoSuchInterface e) {
            throw new NoSuchInterface(e);
        } catch (xWrongInterfaceType e) {
            throw new WrongInterfaceType(e);
        } catch (xInvalidState e) {
            // A remote invalid-state failure is reported here as InService, whereas
            // setAsapPosPortAdminInfo reports the same remote exception as InvalidState.
            throw new InService(e);
        } catch (xLoopbackActive e) {
            throw new LoopbackActive(e);
        } catch (xRollsOnPort e) {
            throw new RollsOnPort(e);
        } catch (xUnsupportedOperation e) {
            throw new UnsupportedOperation(e);
        } catch (xProvisionError e) {
            // Unlike the other mappings, this model exception also receives the node's platform.
            throw new EMCProvisionError(e, node.getPlatform());
        } catch (UserException e) {
            throw this.doUnknown("setLoopback", e);
        }
    }

    /**
     * Looked up from the IOR repository on every call rather than stored; only LineLoopback uses
     * it.
     */
    private General getSonetRef() {
        return getNodeModelDelegate().getIorRepository().getSonetRef();
    }


    /**
     * Applies an externally reported SONET line snapshot. The base part goes to the superclass,
     * and the loopback field goes to the loopback holder's setValueExternally with the same
     * timestamp.
     */
    public void setAttributes(sSonetLineAttributes attrs, long extTime) {
        super.setAttributes(attrs.base, extTime);
        lineLoopback.setValueExternally(attrs.lineLoopback, extTime);
    }

    /**
     * Wraps the ether-PM call that returns stats for every counter of this index; getPortStats
     * casts the result to sIdStats[].
     */
    private class PortStats extends NonCachedValue {
        protected Object getValue() throws UserException {
            return getEtherPmRef().getStatsSnapshotForAllCounters(getIndex());
        }

        public PortStats(NodeModelDelegate ndd, String nm) {
            super(ndd, nm);
        }

        /**
         * Gives the holder a reference to the enclosing line model.
         */
        public Object outer() {
            return AsapPosLineModel.this;
        }
    }

    /**
     * Cached holder for the line loopback; both reads and writes go to the SONET reference for
     * this index.
     */
    private class LineLoopback extends CachedValue {
        protected Object getValue() throws xWrongInterfaceType, xNoSuchInterface {
            return getSonetRef().getLineLoopback(getIndex());
        }

        protected void setValue(Object o) throws xWrongInterfaceType, xLoopbackActive, xInvalidState, xNoSuchInterface, xRollsOnPort, xUnsupportedOperation, xProvisionError {
            // The cast means set must be given an eLoopback; any other type fails with
            // ClassCastException before the remote call.
            getSonetRef().setLineLoopback(getIndex(), (eLoopback) o);
        }

        public LineLoopback(NodeModelDelegate ndd, String nm) {
            super(ndd, nm);
        }

        public Object outer() {
            return AsapPosLineModel.this;
        }
    }


    /**
     * StatsLineLastCleared
     */
    private class StatsLastCleared extends NonCachedValue {
        protected Object getValue() throws UserException {
            // Boxed so the holder can return it as an Object; getLineLastClearedStats unboxes it
            // again.
            return new Integer(getEtherPmRef().getStatsLineLastClearedTime(getIndex()));
        }

        public StatsLastCleared(NodeModelDelegate ndd, String nm) {
            super(ndd, nm);
        }

        public Object outer() {
            return AsapPosLineModel.this;
        }
    }

    /**
     * Read-only holder for port info; unlike the admin info it has no setValue.
     */
    private class AsapPosPortInfo extends NonCachedValue {
        protected Object getValue() throws UserException {
            return getEtherMediaRef().getAsapPosPortInfo(getIndex());
        }

        public AsapPosPortInfo(NodeModelDelegate ndd, String nm) {
            super(ndd, nm);
        }

        public Object outer() {
            return AsapPosLineModel.this;
        }
    }

    private class AsapPosPortAdminInfo extends CachedValue {
        protected Object getValue() throws UserException {
            return getEtherMediaRef().getAsapPosPortAdminInfo(getIndex());
        }

        protected void setValue(Object o) throws UserException {
            getEtherMediaRef().setAsapPosPortAdminInfo(getIndex(), (sAsapPosPortAdminInfo) o);
        }

        /**
         * Builds a new struct from the held value's two fields, so the copy is a separate struct
         * instance.
         */
        protected Object cloneValue() {
            sAsapPosPortAdminInfo _av = (sAsapPosPortAdminInfo) value;
            return new sAsapPosPortAdminInfo(_av.posFraming, _av.payloadFCS);
        }

        public AsapPosPortAdminInfo(NodeModelDelegate ndd, String nm) {
            super(ndd, nm);
        }

        public Object outer() {
            return AsapPosLineModel.this;
        }
    }

    /**
     * retrieves all of the port stats
     */
    public sIdStats[] getPortStats() throws NoSuchInterface, InternalCommError, WrongInterfaceType {
        // Logs at fine level, while the port-info getters print only when debugging is on.
        db.fine("getPortStats");

        try {
            return (sIdStats[]) portStats.get();
        } catch (xNoSuchInterface ex) {
            throw new NoSuchInterface(ex);
        } catch (xInternalCommError ex) {
            throw new InternalCommError(ex);
        } catch (xWrongInterfaceType ex) {
            throw new WrongInterfaceType(ex);
        } catch (UserException ex) {
            throw this.doUnknown("getPortStats", ex);
        }
    }

    /**
     * retrieves all lines last cleared stats
     */
    public int getLineLastClearedStats() throws NoSuchInterface, WrongInterfaceType, UnsupportedOperation {
        try {
            return ((Integer) statsLastCleared.get()).intValue();
        } catch (xNoSuchInterface e) {
            throw new NoSuchInterface(e);
        } catch (xWrongInterfaceType e) {
            throw new WrongInterfaceType(e);
        } catch (xInternalCommError e) {
            // A remote internal-communication failure is reported to callers as
            // UnsupportedOperation.
            throw new UnsupportedOperation(e);
        } catch (UserException e) {
            // The stack trace is logged before the exception is wrapped, which no other accessor
            // here does.
            db.printStackTrace(e);
            throw this.doUnknown("getLineLastClearedStats", e);
        }
    }

    public sAsapPosPortInfo getAsapPosPortInfo() throws NoSuchInterface, WrongInterfaceType {
        if (db.on()) db.println("AsapPosLineModel::getAsapPosPortInfo"); //$NON-NLS-1$

        try {
            return (sAsapPosPortInfo) asapPosPortInfo.get();
        } catch (xNoSuchInterface e) {
            throw new NoSuchInterface(e);
        } catch (xWrongInterfaceType e) {
            throw new WrongInterfaceType(e);
        } catch (UserException e) {
            throw this.doUnknown("getAsapPosPortInfo", e);
        }
    }

    public sAsapPosPortAdminInfo getAsapPosPortAdminInfo() throws NoSuchInterface, WrongInterfaceType, InvalidCardMode {
        if (db.on()) db.println("AsapPosLineModel::getAsapPosPortAdminInfo"); //$NON-NLS-1$

        try {
            return (sAsapPosPortAdminInfo) asapPosPortAdminInfo.get();
        } catch (xNoSuchInterface e) {
            throw new NoSuchInterface(e);
        } catch (xWrongInterfaceType e) {
            throw new WrongInterfaceType(e);
        } catch (xInvalidCardMode e) {
            throw new InvalidCardMode(e);
        } catch (UserException e) {
            throw this.doUnknown("getAsapPosPortAdminInfo", e);
        }
    }

    /**
     * retrieves the etherlinemodel
     */
    public AsapEtherLineModel getEtherLineModel() {
        // Memoized. If the lookup throws or finds no ether sibling, the field stays null, null is
        // returned, and the search runs again on the next call.
        if (asapEtherLineModel == null) {
            try {
                IEntityModel portModel = getPortModel();
                IEntityModel parent = portModel.getParent();
                List children = parent.getChildren();
                AsapEtherPortModel etherPortModel = null;
                Iterator i = children.iterator();
                while (i.hasNext()) {
                    Object phyPort = i.next();
                    // The first AsapEtherPortModel among the parent's children is used, and the
                    // loop stops there.
                    if (phyPort instanceof AsapEtherPortModel) {
                        etherPortModel = (AsapEtherPortModel) phyPort;
                        asapEtherLineModel = (AsapEtherLineModel) etherPortModel.getInterfaceModel();
                        break;
                    }
                }
            } catch (AbstractCmsNoSuchEntityException e) {
                // The missing-entity failure is only logged, and the method falls through to
                // return the current field, which can be null.
                db.printStackTrace(e);
            }
        }
        return asapEtherLineModel;
    }


    // Utilities
    protected void updateLocal(long cvAsOfTime) {
        // Only the cached holders are refreshed; the non-cached stats and port-info holders are
        // left alone.
        asapPosPortAdminInfo.update();
        lineLoopback.update();
        db.fine("AsapPosLineModel updateLocal : updating local CVs for index = 0x" + Integer.toHexString(getIndex())); //$NON-NLS-1$
        // The superclass update runs after this line's own values are refreshed.
        super.updateLocal(cvAsOfTime);
    }

    /**
     * Releases the two cached holders before the superclass disposes of its own state.
     */
    public void dispose() {
        asapPosPortAdminInfo.dispose();
        lineLoopback.dispose();
        super.dispose();
    }

    public void destroy() {
        super.destroy();
    }

}
