/*
 * Drives the conversion of one low order connection through a remote VtTopologyUpgrade reference.
 * convert, setState and destroy each hand off to a CachedValue helper whose setValue makes the
 * matching remote call. UserException is caught and logged in each public method and never reaches
 * the caller. Parent state changes only after the remote setState returns, and dispose releases
 * the three helpers before the parent.
 */
package sellatix.cms.model;

import sellatix.cms.idl.SonetTopology.VtTopologyUpgrade;
import sellatix.cms.idl.SonetTopology.eTopologyUpgradeState;

import org.omg.CORBA.UserException;

/**
 * @summary Model for converting a low order connection through a VtTopologyUpgrade
 */

public class LoConnectionConversionModel extends ConnectionConversionModel {
    /**
     * The remote object that all three helpers act on.
     */
    private VtTopologyUpgrade vtTopologyUpgradeRef;
    private Convert convert = null;
    private Destroy destroy = null;
    private SetState setState = null;
    private LoConnectionModel cm; //the lo connection being converted

  /**
   * Stores the reference and the connection and builds the helpers. The remaining arguments pass
   * unchanged to the parent, and the log reports value2 as the new type and e as the state.
   */
  public LoConnectionConversionModel(NodeModelDelegate node,
      LoConnectionModel cm, VtTopologyUpgrade vtTopologyUpgradeRef,
      int connectionIndex, int value, int value2, int oldConnType, ICircuitId value3, ICircuitId[] value4, 
IConnCreateAttrs attrs,  IConnCreateAttrs newAttrs, int e, IPathDefModel[] oldPaths, IPathDefModel[] newPaths, boolean bLowOrder, boolean bInterNode) {    
        
    super(node, connectionIndex, value, value2, oldConnType, value3, value4, attrs, newAttrs, e, oldPaths, newPaths, bLowOrder, bInterNode);

    this.vtTopologyUpgradeRef = vtTopologyUpgradeRef;
    convert = new Convert(node, "LoConnectionConversionModel.convert");
    destroy = new Destroy(node, "LoConnectionConversionModel.destroy");
    setState = new SetState(node, "LoConnectionConversionModel.setState");
    this.cm = cm;
    if(db.on()) db.println("New LoConnConvModel created, old conn type => " + oldConnType + ", new conn type => " + value2 + ", state => " + e);
  }

    /**
     * The setValue(Object) path, which convert reaches through set(args), also marks the
     * connection model dirty; the no-argument path does not.
     */
    private class Convert extends CachedValue {

        public Convert(NodeModelDelegate node, String methodId) {
            super(node, methodId);
        }

        protected void setValue() throws UserException {
            System.out.println("setValue: CORBA convert call attempted");
            vtTopologyUpgradeRef.convert();
            System.out.println("setValue: CORBA convert call completed");
        }

        protected void setValue(Object val) throws UserException {
            if(db.on()) db.println("setValue: CORBA convert call attempted");
            vtTopologyUpgradeRef.convert();
            cm.markDirty();
            if(db.on()) db.println("setValue: CORBA convert call completed");
        }
    }

    /**
     * destroy reaches this through set() with no arguments.
     */
    private class Destroy extends CachedValue {

        public Destroy(NodeModelDelegate node, String methodId) {
            super(node, methodId);
        }

        protected void setValue() throws UserException {
            System.out.println("setValue: CORBA destroy call attempted");
            vtTopologyUpgradeRef.destroy();
            System.out.println("setValue: CORBA destroy call completed");
        }

        protected void setValue(Object val) throws UserException {
            System.out.println("setValue: CORBA destroy call attempted");
            vtTopologyUpgradeRef.destroy();
            System.out.println("setValue: CORBA destroy call completed");
        }
    }

    private class SetState extends CachedValue {

        public SetState(NodeModelDelegate node, String methodId) {
            super(node, methodId);
        }

        protected void setValue(Object args) throws UserException {
            // args must be the one-element array built in setState, with an eTopologyUpgradeState
            // at index 0, or the casts throw.
            eTopologyUpgradeState newState = (eTopologyUpgradeState)((Object[])args)[0];
            if(db.on()) db.println("setValue: CORBA setState call attempted");
            vtTopologyUpgradeRef.setTopologyUpgradeState(newState);
            if(db.on()) db.println("setValue: CORBA setState call completed");
        }
    }

    public void convert() {
        // The single element stays null; Convert.setValue(Object) never reads it.
        Object[] args = new Object[1];
        try {
            if(db.on()) db.println("convert: converting connection");
            convert.set(args);
        } catch(UserException e) {
            db.print("LoConnectionConversionModel failed to convert connection with index " + getIndex());
        }
    }

    public void setState(int state) {
        try {
            Object[] args = new Object[1];
            // from_int follows the CORBA enum mapping and throws the unchecked BAD_PARAM for an
            // out-of-range value, which the catch below does not handle.
            args[0] = eTopologyUpgradeState.from_int(state);
            setState.set(args);
            // Reached only when the remote call returned without UserException, so the parent
            // never records a state the node rejected.
            super.setState(state);
            if(db.on()) db.println("setState: new state => " + state);
        } catch(UserException e) {
            if(db.on()) db.print("LoConnectionConversionModel failed to setState with index " + getIndex());
        }
    }

    public void destroy() {
        try {
            if(db.on()) db.println("destroy: destroying LO Conn Conv Model");
            destroy.set();
            if(db.on()) db.println("destroy: LO Conn Conv Model destroyed");
        } catch(UserException e) {
            if(db.on) db.print("LoConnectionConversionModel failed to destroy connection conv with index " + getIndex());
        }
    }
    
    /**
     * Each helper is disposed before the parent's own dispose.
     */
    public void dispose() {
        convert.dispose();
        setState.dispose();
        destroy.dispose();
        super.dispose();
    }
}
