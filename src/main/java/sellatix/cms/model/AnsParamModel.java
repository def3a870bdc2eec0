/*
 * Models one DWDM optical parameter of a node, starting from the sParameterInfo it was built with.
 * Reads go through a cached value that calls getParam on the node's DwdmOpticalSetup reference,
 * and setParamValue writes through the same value with setParam. init must run before NE messages
 * arrive, because that is when the model registers with the node's dispatcher under the
 * parameter's object type and index. update then either removes and destroys the model or
 * refreshes the cache and notifies observers. dispose undoes the registration and releases the
 * cache.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.Optics.sRange;
import sellatix.cms.idl.OpticsTopology.sParameterInfo;
import sellatix.cms.idl.OpticsTopology.sParameterInfoHolder;
import sellatix.cms.idl.OpticsTopology.sParameterKey;
import sellatix.cms.idl.OpticsTopology.sParameterValue;
import sellatix.cms.model.event.ObjectMessageInfo;
import sellatix.util.SDebug;

import java.util.Observable;

import org.omg.CORBA.UserException;

/** Model for a single DWDM optical parameter, read and written
 through the NE's <code>DwdmOpticalSetup</code> CORBA reference. */
public class AnsParamModel extends Model {

    private NodeModelDelegate nmd;
    private int paramIndex;
    private ParamDelete paramDelete;
    /**
     * Construction-time snapshot whose index and key identify the parameter for dispatcher
     * registration, NE reads, writes and log lines.
     */
    private sParameterInfo paraminfo;
    /**
     * Holds the parameter read from and written to the NE; refreshed by updateLocal and released
     * by dispose.
     */
    private GetParamInfo getParamInfo;
    /**
     * Stays null until init, so dispose on a model that was never initialised skips
     * deregistration.
     */
    private EventDispatcher dispatcher;
    
    
    /**
     * Goes through ParamDelete, whose setValue does nothing, so nothing is sent to the NE; a
     * UserException raised by set is only printed.
     */
    public void delete() throws Exception {
        if (db.on())
            db.println("AnsParamModel::delete()");
        try {
            paramDelete.set(null);
        } catch (org.omg.CORBA.UserException e) {
            SDebug.printStackTrace(e);
        }
    }


    public AnsParamModel(NodeModelDelegate nmd, sParameterInfo paraminfo) {
        super(nmd.getChildDebug(AnsParamModel.class));
        this.nmd = nmd;
        this.paraminfo = paraminfo;
        this.paramDelete = new ParamDelete(nmd, "AnsParamModel::deleteParam");
        this.getParamInfo = new GetParamInfo(nmd, "AnsParamModel::getParamInfo", paraminfo);
        this.dispatcher = null;
    }


    /**
     * Registration is skipped when the node has no dispatcher, and the model then never sees NE
     * delete or change messages.
     */
    public void init() {
        super.init0();
        if (db.on()) {
            db.println("AnsParamModel::init()");
        }
        dispatcher = nmd.getDispatcher();
        if (dispatcher!=null)
            dispatcher.addObserver(ObjectType.ObjectDwdmOpticalParam, paraminfo.index, this);
    }


    public void dispose() {
        if (db.on()) {
            db.println("AnsParamModel::dispose()");
        }
        // Deregisters with the same object type and index used in init, then clears the field so a
        // second dispose does not deregister again.
        if (dispatcher!=null) {
            dispatcher.deleteObserver(ObjectType.ObjectDwdmOpticalParam, paraminfo.index, this);
            dispatcher = null;
        }
        getParamInfo.dispose();
        super.dispose(); // does all the rest
    }


    /** Get the index corresponding to the parameter that
     this <code>AnsParamModel</code> was constructed with. */
    public int getParamIndex() {
        if (db.on())
            db.println("EtherThresholdModel::getThresholdIndex()");
        // Comes from the construction-time snapshot, so it is not refetched from the NE.
        return paraminfo.index;
    }


    /** Return the current <code>sParameterInfo</code> for this parameter,
     or null if it could not be retrieved. */
    public sParameterInfo getParamInfo() {
        // Any exception from the cached read is printed and swallowed, so callers get null instead
        // of an exception.
        sParameterInfo paraminfo = null;
        try {
            sParameterInfo paraminfoTmp =
                    (sParameterInfo) getParamInfo.get();
            paraminfo = paraminfoTmp;
        }
        catch(Exception errMsg) {
            System.out.println("getParamInfo" + errMsg.getMessage());
        }
        return paraminfo;
    }


    public sParameterKey getParamKey() {
        // When getParamInfo() returns null this dereference throws NullPointerException.
        return getParamInfo().key;
    }


    /** Set the current value for the parameter.  This method
     does not validate the value (i.e. check the range). */
    public void setParamValue(int val) throws UserException {
        // Keeps index and key from the construction snapshot and sends a fresh value: not
        // read-only, the given number, and the fixed range -500..300, whatever range the NE last
        // reported. For example, setParamValue(120) sends value {false, 120, [-500, 300]}.
        sParameterInfo paraminfo = new sParameterInfo(
                this.paraminfo.index,
                this.paraminfo.key,
                new sParameterValue(false, val, new sRange(-500, 300)));
        getParamInfo.set(paraminfo);
    }


    public INodeModel getNodeModel() {
        return nmd;
    }


    /**
     * arg is cast to ObjectMessageInfo without a check. Update type 0 deletes, 1 refreshes, and
     * any other type is ignored.
     */
    public void update(Observable o, Object arg) {
        if (o instanceof CmsObservable) {
            // got message from NE
            int updateType = ((ObjectMessageInfo) arg).getUpdateType();
            switch (updateType) {
                case 0: // object deleted
                    if (db.on()) {
                        db.println("Object deleted. id=" + paraminfo.index);
                    }
                    // The NE ANS model drops its reference to this model before destroy runs.
                    nmd.getANSManager().getNeANSModel().deleteParamByRef(this);
                    destroy();
                    break;
                case 1: // object changed
                    if (db.on()) {
                        db.println("Making local changes. id=" + paraminfo.index);
                    }
                    updateLocal();
                    break;
            } // end switch
        } else {
            // additional Model update method not supported
            if (db.on()) {
                db.println(
                    "update(): Unrecognized Observable id ="
                    + paraminfo.index
                    + " from="
                    + o
                    + ", arg = "
                    + arg);
            }
        }
    }


    protected void updateLocal() {
        getParamInfo.update();
        // java.util.Observable only notifies when the changed flag is set, so setChanged must come
        // before notifyObservers.
        setChanged();
        notifyObservers( ModelUpdateType.CHANGED );
    }


    class ParamDelete extends NonCachedValue {
        public ParamDelete(NodeModelDelegate nodeModel, String debugLabel) {
            super(nodeModel, debugLabel);
        }
        // no-op: nothing is sent to the NE
        protected void setValue(Object newValue) throws UserException {
        }
        public Object outer() { return AnsParamModel.this; }
    }


    class GetParamInfo extends CachedValue {
        public GetParamInfo(NodeModelDelegate nodeModel, String debugLabel, Object value) {
            super(nodeModel, debugLabel, value);
        }
        protected Object getValue() throws UserException {
            // getParam fills an out-parameter holder, and the holder itself is returned as the
            // value; cloneValue accepts either that holder or a bare sParameterInfo.
            sParameterInfoHolder paramInfoHolder = new sParameterInfoHolder();
            node.getIorRepository().getDwdmOpticalSetupRef().getParam(paraminfo.key, paramInfoHolder);
            return paramInfoHolder;
        }
        protected void setValue(Object newValue) throws UserException {
            node.getIorRepository().getDwdmOpticalSetupRef().setParam((sParameterInfo) newValue);
        }
        protected Object cloneValue() {
            sParameterInfo pi = null;
            sParameterInfo pi1;
            if (value instanceof sParameterInfoHolder) {
                pi1 = ((sParameterInfoHolder) value).value;
            } else {
                pi1 = (sParameterInfo) value;
            }
            // The sParameterInfo and sParameterValue are new objects, but key and range are the
            // same references as in the cached value.
            pi = new sParameterInfo(pi1.index, pi1.key, new sParameterValue(
                pi1.value.isReadOnly, pi1.value.currentValue, pi1.value.range));
            return pi;

        }
        public Object outer() { return AnsParamModel.this; }
    }


}
