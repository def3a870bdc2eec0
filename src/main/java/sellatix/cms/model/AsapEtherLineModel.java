/*
 * Extends the Ethernet line model with ASAP-specific values, each keyed by this line's getIndex().
 * Admin info is a cached value read and written through the EtherMedia reference. Line info uses
 * the same reference, while the last-cleared time and the per-counter snapshot come from the
 * EtherPm reference, all three as non-cached values. Each public accessor wraps a value's get or
 * set and turns the IDL x-exceptions into the model's own exceptions; any other UserException goes
 * through doUnknown. updateLocal refreshes the admin-info cache before the superclass update, and
 * dispose releases that cache before the rest. The model can also find the POS line of a sibling
 * POS port.
 */
package sellatix.cms.model;

import sellatix.cms.idl.EtherMedia.sAsapEtherLineAdminInfo;
import sellatix.cms.idl.EtherMedia.sAsapEtherLineInfo;
import sellatix.cms.idl.EtherMedia.xInvalidCardMode;
import sellatix.cms.idl.EtherMedia.xProvisioningError;
import sellatix.cms.idl.If.xInternalCommError;
import sellatix.cms.idl.If.xInvalidState;
import sellatix.cms.idl.If.xNoSuchInterface;
import sellatix.cms.idl.If.xWrongInterfaceType;
import sellatix.cms.idl.Rmon.sIdStats;
import sellatix.util.SDebug;

import java.util.Iterator;
import java.util.List;

import org.omg.CORBA.UserException;

public class AsapEtherLineModel extends EtherLineModel {
    /**
     * The only cached value here, so it is the one refreshed by updateLocal and disposed by
     * dispose.
     */
    private AsapEtherLineAdminInfo asapEtherLineAdminInfo;
    private AsapEtherLineInfo asapEtherLineInfo;
    private StatsLastCleared statsLastCleared;
    private PortStats portStats;

    public AsapEtherLineModel(NodeModelDelegate parent, int lineNum) {
        super(parent, lineNum, parent.getChildDebug(AsapEtherLineModel.class));

        this.asapEtherLineAdminInfo = new AsapEtherLineAdminInfo(parent, "AsapEtherLineModel::AsapEtherLineAdminInfo");
        this.asapEtherLineInfo = new AsapEtherLineInfo(parent, "AsapEtherLineModel::AsapEtherLineInfo");
        this.statsLastCleared = new StatsLastCleared( parent, "AsapEtherLineModel.statsLastCleared" );
        this.portStats = new PortStats( parent, "AsapEtherLineModel.portStats" );
    }

    /**
     * Each listed IDL exception maps to its model counterpart, and any other UserException is
     * passed to doUnknown, whose result is thrown.
     */
    public void setAsapEtherLineAdminInfo(sAsapEtherLineAdminInfo val)
        throws NoSuchInterface, WrongInterfaceType, InvalidState,
        ProvisionError, InvalidCardMode {
        if(db.on())
            db.println("AsapEtherLineModel::setAsapEtherLineAdminInfo");
        try{
            asapEtherLineAdminInfo.set(val);
        }catch(xNoSuchInterface xnsi){
            throw new NoSuchInterface(xnsi);
        }catch(xWrongInterfaceType xwi){
            throw new WrongInterfaceType(xwi);
        }catch(xInvalidState xis){
            throw new InvalidState(xis);
        }catch(xInvalidCardMode xicm){
            throw new InvalidCardMode(xicm);
        }catch(xProvisioningError xpe){
            throw new ProvisionError(xpe);
        }catch(org.omg.CORBA.UserException e){
            throw doUnknown("setAsapEtherLineAdminInfo", e);
        }
    }

    public sAsapEtherLineAdminInfo getAsapEtherLineAdminInfo() throws NoSuchInterface, WrongInterfaceType{
        if(db.on())
            db.println("AsapEtherLineModel::getAsapEtherLineAdminInfo");
        try{
            return (sAsapEtherLineAdminInfo) asapEtherLineAdminInfo.get();
        }catch(xNoSuchInterface xnsi){
            throw new NoSuchInterface(xnsi);
        }catch(xWrongInterfaceType xwi){
            throw new WrongInterfaceType(xwi);
        }catch(org.omg.CORBA.UserException e){
            throw doUnknown("getAsapEtherLineAdminInfo", e);
        }
    }

    public sAsapEtherLineInfo getAsapEtherLineInfo() throws NoSuchInterface, WrongInterfaceType{
        if(db.on())
            db.println("AsapEtherLineModel::getAsapEtherLineInfo");
        try{
            return (sAsapEtherLineInfo) asapEtherLineInfo.get();
        }catch(xNoSuchInterface xnsi){
            throw new NoSuchInterface(xnsi);
        }catch(xWrongInterfaceType xwi){
            throw new WrongInterfaceType(xwi);
        }catch(org.omg.CORBA.UserException e){
            throw doUnknown("getAsapEtherLineInfo", e);
        }
    }



    /**
     * Unlike getPortStats, an xInternalCommError here becomes UnsupportedOperation, and only the
     * unknown-exception path prints a stack trace.
     */
    public int getLineLastClearedStats() throws NoSuchInterface,
        WrongInterfaceType, UnsupportedOperation {

        try {
            // StatsLastCleared boxes the int time in an Integer, which is unboxed here.
            return ((Integer) statsLastCleared.get()).intValue();
        } catch (xNoSuchInterface xnsi) {
            throw new NoSuchInterface(xnsi);
        } catch (xWrongInterfaceType xwi) {
            throw new WrongInterfaceType(xwi);
        } catch (xInternalCommError xice) {
            throw new UnsupportedOperation(xice);
        } catch (org.omg.CORBA.UserException e) {
            SDebug.printStackTrace(e);
            throw doUnknown("getLineLastClearedStats", e);
        }

    }


    class StatsLastCleared extends NonCachedValue {
        public StatsLastCleared( NodeModelDelegate nodeModel, String debugLabel ) {
            super(nodeModel, debugLabel);
        }
        protected Object getValue() throws UserException {
            return new Integer( getEtherPmRef().getStatsLineLastClearedTime(getIndex()) );
        }
        public Object outer() {
            return AsapEtherLineModel.this;
        }
    }


    private class AsapEtherLineInfo extends NonCachedValue {
        public AsapEtherLineInfo(NodeModelDelegate n, String label) {
            super(n, label);
        }
        protected Object getValue() throws UserException {
            return getEtherMediaRef().getAsapEtherLineInfo(getIndex());
        }
        public Object outer() { return AsapEtherLineModel.this; }
    }

    /**
     * Same mapping as the other getters, except that xInternalCommError becomes InternalCommError.
     */
    public sIdStats[] getPortStats() throws NoSuchInterface, InternalCommError, WrongInterfaceType {
        db.fine( "getPortStats" );
        try{
            return (sIdStats[]) portStats.get();
        }catch(xNoSuchInterface xnsi){
            throw new NoSuchInterface(xnsi);
        }catch(xInternalCommError xice){
            throw new InternalCommError(xice);
        }catch(xWrongInterfaceType xwi){
            throw new WrongInterfaceType(xwi);
        }catch(org.omg.CORBA.UserException e){
            throw doUnknown("getPortStats", e);
        }
    }

    private class PortStats extends NonCachedValue {
        public PortStats( NodeModelDelegate nodeModel, String debugLabel ) {
            super( nodeModel, debugLabel );
        }
        protected Object getValue() throws UserException {

            // Returns one snapshot covering every counter of this line, cast to sIdStats[] by
            // getPortStats.
            return getEtherPmRef().getStatsSnapshotForAllCounters(getIndex());

        }
        public Object outer() { return AsapEtherLineModel.this; }
    }



    /**
     * Admin info is refreshed first; the id then goes unchanged to the superclass update.
     */
    protected void updateLocal( long id ) {
        asapEtherLineAdminInfo.update();

        // The index is logged in hex, so line index 18 appears as 0x12.
        db.fine( "AsapEtherLineModel updateLocal : updating local CVs for index = 0x" +
                Integer.toHexString( getIndex() ));

        super.updateLocal( id );
    }

    private class AsapEtherLineAdminInfo extends CachedValue {
        public AsapEtherLineAdminInfo(NodeModelDelegate n, String label) {
            super(n, label);
        }
        protected void setValue(Object newValue) throws UserException {
            getEtherMediaRef().setAsapEtherLineAdminInfo(getIndex(), (sAsapEtherLineAdminInfo) newValue);
        }
        protected Object getValue() throws UserException {
            return getEtherMediaRef().getAsapEtherLineAdminInfo(getIndex());
        }
        protected Object cloneValue() {
            sAsapEtherLineAdminInfo a = (sAsapEtherLineAdminInfo) value;
            // Builds a new struct from the cached value's six fields, copied one by one.
            return new sAsapEtherLineAdminInfo(a.maxFrameSize,
                                               a.autoNegotiate,
                                               a.flowControl,
                                               a.loopback,
                                               a.highWaterMark,
                                               a.lowWaterMark);
        }
        public Object outer() { return AsapEtherLineModel.this; }
    }



    /**
     * Null means no POS line has been found yet, so each getPosLineModel call repeats the search
     * until one is found.
     */
    private AsapPosLineModel asapPosLineModel;

    /** Get the POS line model of the first POS port sharing this
     line's parent, caching it.  Returns null when there is none. */
    public AsapPosLineModel getPosLineModel() {
        if (asapPosLineModel == null) {
            try {
                // Moves up to the port's parent and scans its children in list order, taking the
                // first AsapPosPortModel.
                PortModel portModel = (PortModel) getPortModel();
                List children = portModel.getParent().getChildren();
                Iterator iterChildren = children.iterator();
                while (iterChildren.hasNext()) {
                    Object child = iterChildren.next();
                    if (child instanceof AsapPosPortModel) {
                        // If that port's interface model is null, the field stays null and later
                        // calls search again.
                        asapPosLineModel = (AsapPosLineModel) ( (AsapPosPortModel) child).getInterfaceModel();
                        break;
                    }
                } // end while
            } catch (AbstractCmsNoSuchEntityException e) {
                SDebug.printStackTrace(e);
            }
        } // end if
        return asapPosLineModel;
    }


    public void dispose() {
        asapEtherLineAdminInfo.dispose();
        super.dispose();	// does all the rest
    }


}
