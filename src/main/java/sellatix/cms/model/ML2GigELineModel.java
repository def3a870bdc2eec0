/*
 * Line model for an ML2 Gigabit Ethernet line that uses the CE1000 EtherMedia calls, indexed by
 * this line's index. A writable admin-info CachedValue and a read-only line-info CachedValue wrap
 * the remote get and set. The public methods translate CORBA user exceptions into model
 * exceptions. Loopback and link status are derived from these two structures, which updateLocal
 * refreshes and dispose releases.
 */
package sellatix.cms.model;

import sellatix.cms.idl.EtherMedia.sCE1000EtherLineAdminInfo;
import sellatix.cms.idl.EtherMedia.sCE1000EtherLineInfo;
import sellatix.cms.idl.EtherMedia.xInvalidCardMode;
import sellatix.cms.idl.EtherMedia.xProvisioningError;
import sellatix.cms.idl.If.eLoopback;
import sellatix.cms.idl.If.xInvalidState;
import sellatix.cms.idl.If.xNoSuchInterface;
import sellatix.cms.idl.If.xWrongInterfaceType;
import sellatix.util.SDebug;

import org.omg.CORBA.UserException;

public class ML2GigELineModel extends ML2EtherLineModel implements IAdminLineAccess {

    /**
     * Holds a CE1000EtherLineAdminInfo behind the CachedValue type, so each use casts it.
     */
    private CachedValue ce1000EtherLineAdminInfo;
    /**
     * Holds a CE1000EtherLineInfo, which overrides getValue only and cannot be written.
     */
    private CachedValue ce1000EtherLineInfo;

    public ML2GigELineModel(NodeModelDelegate delegate, int index) {
        super(delegate, index, delegate.getChildDebug(ML2GigELineModel.class));
        ce1000EtherLineAdminInfo = new CE1000EtherLineAdminInfo(delegate,
                                                                "ML2GigELineModel::CE1000EtherLineAdminInfo");
        ce1000EtherLineInfo = new CE1000EtherLineInfo(delegate,
                                                      "ML2GigELineModel::CE1000EtherLineInfo");
    }

    /**
     * The specific IDL exceptions are caught ahead of UserException because Java forbids catching
     * a subclass after its superclass. Anything else goes through doUnknown, and its result is
     * thrown.
     */
    public void setGigELineAdminInfo(sCE1000EtherLineAdminInfo x) throws NoSuchInterface,
                                                                         WrongInterfaceType,
                                                                         InvalidState, ProvisionError,
                                                                         InvalidCardMode {
        if (db.on())
            db.println("ML2GigELineModel::" + "setGigELineAdminInfo");

        try {
            ((CE1000EtherLineAdminInfo)ce1000EtherLineAdminInfo).set(x);
        } catch (xNoSuchInterface e) {
            throw new NoSuchInterface(e);
        } catch (xWrongInterfaceType e) {
            throw new WrongInterfaceType(e);
        } catch (xInvalidState e) {
            throw new InvalidState(e);
        } catch (xInvalidCardMode e) {
            throw new InvalidCardMode(e);
        } catch (xProvisioningError e) {
            throw new ProvisionError(e);
        } catch (UserException e) {
            throw doUnknown("setGigELineAdminInfo", e);
        }
    }

    /**
     * Each failure is printed as a stack trace, then mapped to the matching model exception or to
     * doUnknown.
     */
    public sCE1000EtherLineAdminInfo
        getGigELineAdminInfo() throws NoSuchInterface, WrongInterfaceType,
                                      InvalidCardMode {
        if (db.on())
            db.println("ML2GigELineModel::" + "getGigELineAdminInfo");

        sCE1000EtherLineAdminInfo retVal = null;
        try {
            retVal =
                    (sCE1000EtherLineAdminInfo)((CE1000EtherLineAdminInfo)ce1000EtherLineAdminInfo).get();
        } catch (xNoSuchInterface e) {
            e.printStackTrace();
            throw new NoSuchInterface(e);
        } catch (xWrongInterfaceType e) {
            e.printStackTrace();
            throw new WrongInterfaceType(e);
        } catch (xInvalidCardMode e) {
            e.printStackTrace();
            throw new InvalidCardMode(e);
        } catch (UserException e) {
            e.printStackTrace();
            throw doUnknown("getGigELineAdminInfo", e);
        }
        return retVal;
    }

    /**
     * Returns the line's status structure; getLinkStatus reads only its linkUp flag.
     */
    public sCE1000EtherLineInfo
        getGigELineInfo() throws NoSuchInterface, WrongInterfaceType {
        if (db.on())
            db.println("ML2GigELineModel::" + "getGigELineInfo");

        sCE1000EtherLineInfo retVal = null;
        try {
            retVal = (sCE1000EtherLineInfo)((CE1000EtherLineInfo)ce1000EtherLineInfo).get();
        } catch (xNoSuchInterface e) {
            throw new NoSuchInterface(e);
        } catch (xWrongInterfaceType e) {
            throw new WrongInterfaceType(e);
        } catch (UserException e) {
            throw doUnknown("getGigELineInfo", e);
        }
        return retVal;
    }

    // ---- Begin IAdminLineAccess methods ----
    public int getLoopbackAsInt() {
        // Swallows every exception and returns 0, printing the trace only when debugging is on;
        // callers cannot tell 0 from a failed read.
        int loopback = 0;
        try {
            loopback = this.getGigELineAdminInfo().loopback.value();
        } catch (Exception e) {
            if (this.db.on()) {
                SDebug.printStackTrace(e);
            }
        }
        return loopback;
    }

    public eLoopback getLoopback() throws NoSuchInterface, WrongInterfaceType, InvalidCardMode {
        return getGigELineAdminInfo().loopback;
    }

    /**
     * Fetches the full admin info, replaces only loopback and writes the whole structure back. A
     * failed read throws before anything is written.
     */
    public void setLoopback(eLoopback loopback) throws NoSuchInterface, WrongInterfaceType, InvalidState,
                                                       ProvisionError, InvalidCardMode {
        sCE1000EtherLineAdminInfo adminInfo = getGigELineAdminInfo();

        adminInfo.loopback = loopback;

        setGigELineAdminInfo(adminInfo);
    }

    public boolean getLinkStatus() throws NoSuchInterface, WrongInterfaceType {
        return getGigELineInfo().linkUp;
    }
    // ---- End IAdminLineAccess methods ----

    protected void updateLocal(long data) {
        // Both cached values are told to update before the base class processes the same data.
        ce1000EtherLineAdminInfo.update();
        ce1000EtherLineInfo.update();
        super.updateLocal(data);
    }

    /**
     * Disposes both cached values, then lets the base class dispose.
     */
    public void dispose() {
        ((CE1000EtherLineAdminInfo)ce1000EtherLineAdminInfo).dispose();
        ((CE1000EtherLineInfo)ce1000EtherLineInfo).dispose();
        super.dispose();
    }

    public void destroy() {
        super.destroy();
    }

    /**
     * Routes the admin info's reads and writes to the CE1000 EtherMedia calls for this line's
     * index.
     */
    private class CE1000EtherLineAdminInfo extends CachedValue {
        public CE1000EtherLineAdminInfo(NodeModelDelegate x, String y) {
            super(x, y);
        }

        protected void setValue(Object x) throws UserException {
            getEtherMediaRef().setCE1000EtherLineAdminInfo(getIndex(),
                                                           (sCE1000EtherLineAdminInfo)x);
        }

        protected Object getValue() throws UserException {
            return getEtherMediaRef().getCE1000EtherLineAdminInfo(getIndex());
        }

        /**
         * Builds a new struct from the six fields of the cached one, so the result is a separate
         * instance.
         */
        protected Object cloneValue() {
            sCE1000EtherLineAdminInfo x = (sCE1000EtherLineAdminInfo)value;

            return new sCE1000EtherLineAdminInfo(x.flowControl, x.negotiation, x.maxFrameSize,
                                                 x.lowWaterMark, x.highWaterMark, x.loopback);
        }

        public Object outer() {
            return ML2GigELineModel.this;
        }
    }

    /**
     * Line info has no setValue override, so it stays read-only.
     */
    private class CE1000EtherLineInfo extends CachedValue {
        public CE1000EtherLineInfo(NodeModelDelegate x, String y) {
            super(x, y);
        }

        protected Object getValue() throws UserException {
            return getEtherMediaRef().getCE1000EtherLineInfo(getIndex());
        }

        public Object outer() {
            return ML2GigELineModel.this;
        }
    }

}
