/*
 * Models one POS line of an ML2 module. It reads and writes the port admin info and reads the port
 * info through the EtherMedia reference, picking the CE1000 calls when the owning module's
 * equipment type is _CE1000_4_CARD and the ML2 calls otherwise. Two CachedValue holders keep those
 * values, and updateLocal refreshes both before the superclass update. The public accessors turn
 * the node's user exceptions into model exceptions, and anything unmatched goes to doUnknown. Path
 * trace and SF/SD submodels are built on first request, and dispose and destroy release only the
 * ones that exist.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Equipment.eEqType;
import sellatix.cms.idl.EtherMedia.sML2PosPortAdminInfo;
import sellatix.cms.idl.EtherMedia.sML2PosPortInfo;
import sellatix.cms.idl.EtherMedia.xInvalidCardMode;
import sellatix.cms.idl.EtherMedia.xProvisioningError;
import sellatix.cms.idl.If.xInvalidState;
import sellatix.cms.idl.If.xNoSuchInterface;
import sellatix.cms.idl.If.xWrongInterfaceType;

import org.omg.CORBA.UserException;

/** A model class for a POS line on an ML2 board
  */

public class ML2PosLineModel extends ML2LineModel 
    implements IML2PosLineModel, IAdminLineAccess {

    /**
     * Both cached holders are created here, so the accessors, updateLocal and dispose can use them
     * without null checks.
     */
    public ML2PosLineModel(NodeModelDelegate nd, int index) {
        super(nd, index, nd.getChildDebug(ML2PosLineModel.class));
        ml2PosPortAdminInfo = new ML2PosPortAdminInfo(nd, "ML2PosLineModel::ML2PosPortAdminInfo");
        ml2PosPortInfo = new ML2PosPortInfo(nd, "ML2PosLineModel::ML2PosPortInfo");
    }

    /**
     * Holds the admin info. Both set and get look at the module's equipment type on every call, so
     * a card reported as _CE1000_4_CARD always goes through the CE1000 calls.
     */
    private class ML2PosPortAdminInfo extends CachedValue {
        public ML2PosPortAdminInfo(NodeModelDelegate nd, String name) { super(nd, name); }
        public Object outer() { return ML2PosLineModel.this; }
        protected void setValue(Object x) throws UserException {
           if (getModuleEqType() == eEqType._CE1000_4_CARD)
             getEtherMediaRef().setCE1000PosPortAdminInfo(getIndex(), (sML2PosPortAdminInfo) x);
           else
             getEtherMediaRef().setML2PosPortAdminInfo(getIndex(), (sML2PosPortAdminInfo) x);
        }
        protected Object getValue() throws UserException {
           if (getModuleEqType() == eEqType._CE1000_4_CARD)
             return getEtherMediaRef().getCE1000PosPortAdminInfo(getIndex());
           else
             return getEtherMediaRef().getML2PosPortAdminInfo(getIndex());
        }
        /**
         * Builds a new structure from the cached value's framingType and payloadCrcType; those two
         * fields are the only ones carried into the copy.
         */
        protected Object cloneValue() {
            sML2PosPortAdminInfo v = (sML2PosPortAdminInfo) value;
            return new sML2PosPortAdminInfo(v.framingType, v.payloadCrcType);
        }
    }

    /**
     * Read-only holder for the port info: it defines no setValue, and its fetch picks the CE1000
     * or ML2 call the same way the admin holder does.
     */
    private class ML2PosPortInfo extends CachedValue {
        public ML2PosPortInfo(NodeModelDelegate nd, String name) { super(nd, name); }
        public Object outer() { return ML2PosLineModel.this; }
        protected Object getValue() throws UserException {
           if (getModuleEqType() == eEqType._CE1000_4_CARD)
             return getEtherMediaRef().getCE1000PosPortInfo( getIndex() );
           else
             return getEtherMediaRef().getML2PosPortInfo( getIndex() );
        }
    }

    private ML2PosPortAdminInfo ml2PosPortAdminInfo;
    private ML2PosPortInfo ml2PosPortInfo;

    /** Sets Admin Info of this POS line
      */
    public void setML2PosPortAdminInfo(sML2PosPortAdminInfo ad)
        throws NoSuchInterface, InvalidState, WrongInterfaceType, ProvisionError {
        if (db.on())
            db.println("ML2PosLineModel::setML2PosPortAdminInfo");

        // The catch for UserException has to stay last, because Java rejects a catch for a
        // subclass placed after it. Any other node error on this path, such as an invalid card
        // mode, goes to doUnknown.
        try {
            ml2PosPortAdminInfo.set(ad);
        }
        catch(xNoSuchInterface e) { throw new NoSuchInterface(e); }
        catch(xWrongInterfaceType e) { throw new WrongInterfaceType(e); }
        catch(xInvalidState e) { throw new InvalidState(e); }
        catch (xProvisioningError e) { throw new ProvisionError(e); }
        catch (UserException e) { throw doUnknown("setML2PosPortAdminInfo", e); }
    }


    /** Gets Admin Info of this POS line
      */
    public sML2PosPortAdminInfo getML2PosPortAdminInfo()
        throws NoSuchInterface, InvalidCardMode, WrongInterfaceType {
        if (db.on())
            db.println("ML2PosLineModel::getML2PosPortAdminInfo");

        // Unlike the setter, this maps xInvalidCardMode to InvalidCardMode; other user exceptions
        // go to doUnknown.
        try {
            return (sML2PosPortAdminInfo) ml2PosPortAdminInfo.get();
        }
        catch(xNoSuchInterface e) { throw new NoSuchInterface(e); }
        catch(xWrongInterfaceType e) { throw new WrongInterfaceType(e); }
        catch(xInvalidCardMode e) { throw new InvalidCardMode(e); }
        catch (UserException e) {throw doUnknown("getML2PosPortAdminInfo", e); }
    }

    /** Gets the port info of this POS line
      */
    public sML2PosPortInfo getML2PosPortInfo()
        throws NoSuchInterface, WrongInterfaceType {
        if (db.on())
            db.println("ML2PosLineModel::getML2PosPortInfo");

        try {
            return (sML2PosPortInfo) ml2PosPortInfo.get();
        }
        catch(xNoSuchInterface e) { throw new NoSuchInterface(e); }
        catch(xWrongInterfaceType e) { throw new WrongInterfaceType(e); }
        catch (UserException e) {throw doUnknown("getML2PosPortInfo", e); }
    }


    /**
     * Always returns 0 for POS lines.
     */
    public int getLoopbackAsInt() { return 0; }


    /** Returns the MTU from the ML2PosPortInfo, or the error
        message if it can't be read.
    */
    public String getMTU() {
        // Every exception, including NoSuchInterface and WrongInterfaceType, becomes the returned
        // string. For example, an mtu of 4470 returns "4470", while a failure returns the
        // exception's message, which may be null.
        try {
            sML2PosPortInfo portInfo = getML2PosPortInfo();
            return Integer.toString(portInfo.mtu);
        }
        catch (Exception e){
            return e.getMessage();
        }
    }


    /**
     * Stays null until getHoPathTraceModel first runs, which is why dispose and destroy check it
     * before use.
     */
    private HoPathTraceModel hoPathTraceModel = null;

    /** @return the HO path trace model of this line
    **/
    public synchronized IPathTraceModel getHoPathTraceModel() {
        // The method is synchronized on this line, so two threads making the first call together
        // get the same model.
        if (hoPathTraceModel == null)
             hoPathTraceModel = new HoPathTraceModel(this);
        return hoPathTraceModel;
    }

    private LoPathTraceModel loPathTraceModel = null;

    /** @return the LO path trace model of this line
    **/
    public synchronized IPathTraceModel getLoPathTraceModel() {
        if (loPathTraceModel == null)
             loPathTraceModel = new LoPathTraceModel(this);
        return loPathTraceModel;
    }

    /**
     * The SF/SD models below are built lazily the same way, one for HO and one for LO.
     */
    private HoSfSdModel hoSfSdModel = null;

    public synchronized ISfSdModel getHoSfSdModel() {
        if (hoSfSdModel == null)
            hoSfSdModel = new HoSfSdModel(this);
        return hoSfSdModel;
    }

    private LoSfSdModel loSfSdModel = null;

    public synchronized ISfSdModel getLoSfSdModel() {
        if (loSfSdModel == null)
            loSfSdModel = new LoSfSdModel(this);
        return loSfSdModel;
    }

    /**
     * Refreshes the admin info and then the port info before the stamp goes to the superclass.
     */
    protected void updateLocal(long stamp) {
        ml2PosPortAdminInfo.update();
        ml2PosPortInfo.update();
        super.updateLocal(stamp);
    }

    /**
     * Releases the two cached holders first, then each submodel that was created, and finally the
     * superclass state.
     */
    public void dispose() {
        ml2PosPortAdminInfo.dispose();
        ml2PosPortInfo.dispose();
        if (hoPathTraceModel != null)
            hoPathTraceModel.dispose();
        if (loPathTraceModel != null)
            loPathTraceModel.dispose();
        if (hoSfSdModel != null)
            hoSfSdModel.dispose();
        if (loSfSdModel != null)
            loSfSdModel.dispose();
        super.dispose();
    }

    /**
     * Unlike dispose, this touches only the lazily created submodels and leaves the cached holders
     * to the superclass call.
     */
    public void destroy() {
        if (hoPathTraceModel != null)
            hoPathTraceModel.destroy();
        if (loPathTraceModel != null)
            loPathTraceModel.destroy();
        if (hoSfSdModel != null)
            hoSfSdModel.destroy();
        if (loSfSdModel != null)
            loSfSdModel.destroy();
        super.destroy();
    }
}
