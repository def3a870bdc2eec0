/*
 * Per-node model that reads and writes the pair of internal network subnet addresses, standby
 * controller first and active controller second, and tells its observers when a System event with
 * update type 1 arrives. getInstance hands out one instance per NodeModelDelegate from a named
 * singleton collection, so every caller for a node shares the same model. init must run before any
 * events reach update, because it registers with the node's dispatcher, and dispose removes that
 * registration. Reads and writes go through the inner InternalSubnet value, whose getValue and
 * setValue make the remote calls on the node reference.
 */
package com.cisco.ctc600.model;

import sellatix.cms.idl.Common.ObjectType;
import sellatix.cms.idl.Common.sClassBSubnetAddr;
import sellatix.cms.idl.Common.sClassBSubnetAddrHolder;
import sellatix.cms.idl.Node.xInvalidSubnetAddr;
import sellatix.cms.idl.Node.xStandbyTccNotReady;
import sellatix.cms.idl.Node.xSubnetAddrAlreadyExists;
import sellatix.cms.model.EventDispatcher;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.Model;
import sellatix.cms.model.ModelSingletonCollection;
import sellatix.cms.model.ModelUpdateType;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.NonCachedValue;
import sellatix.cms.model.event.IObjectMessageInfo;

import java.util.Observable;

import org.omg.CORBA.UserException;

public class InternalSubnetModel extends Model {
    private NodeModelDelegate   nmd = null;
    private InternalSubnet      internalSubnet = null;  
    // Scoping as for unique for each pci      
    private static ModelSingletonCollection internalModelSingletons = null;
    /**
     * Kept after init so dispose can remove the same registration; it is null before init and
     * stays null if the node has no dispatcher.
     */
    private EventDispatcher dispatcher; 
  
    
    
    //Make the model singleton.
    public synchronized static InternalSubnetModel getInstance ( NodeModelDelegate host ) { 
        InternalSubnetModel model = null;
        // The collection is looked up by name on the first call only; the method is synchronized
        // so two threads cannot both create a model for the same host.
        if(internalModelSingletons == null)
            internalModelSingletons = 
                ModelSingletonCollection.getMSCInstanceByName("InternalSubnetModel");   
        model = (InternalSubnetModel)internalModelSingletons.get(host);
        // Only the first call for a host constructs and stores a model; later calls return that
        // same object.
        if (model == null){
            model = new InternalSubnetModel( host );
            internalModelSingletons.add(host,model);
        }
        return model;
    }
    

    private InternalSubnetModel ( NodeModelDelegate host ) {
        // The Class object is used to pick the debug channel for this model.
        super(host.getChildDebug(InternalSubnetModel.class));
        this.nmd = host;
        // Only the holder is built here; the node is not contacted until get or set is called.
        internalSubnet = new InternalSubnet(this.nmd, "InternalSubnetModel.internalSubnet");
        index = 0;
        dispatcher = null;
    }


    /**
     * Initializes the model and registers it as an observer of System events.
     */
    public void init( ) {
        super.init0();
        // The dispatcher is fetched at init rather than in the constructor, so a model that is
        // never initialised never registers.
        dispatcher = nmd.getDispatcher();
        if( dispatcher != null ) {
            // Registers for ObjectSystem messages with id 0; those messages arrive in update
            // below.
            dispatcher.addObserver( ObjectType.ObjectSystem, 0, this);
        }
    }

    public void dispose() {
        if( dispatcher != null ) {
            // Uses the same type and id as init; if init never ran or found no dispatcher, nothing
            // is removed.
            dispatcher.deleteObserver( ObjectType.ObjectSystem, 0, this);
        }
        super.dispose();
    }

    public void destroy(){
        super.destroy();
    }
    
    
    /**
     * Notifies observers of a change when a System event with update type 1 arrives.
     */
    public void update( Observable o, Object arg ) {
        // Assumes the dispatcher always passes an IObjectMessageInfo; any other argument type
        // throws ClassCastException here.
        IObjectMessageInfo info = (IObjectMessageInfo) arg;
        // Other update types are ignored, so observers hear only of type 1 changes.
        if( info.getUpdateType() == 1 ) {
            notifyObservers( ModelUpdateType.CHANGED );
        }
    }
    
    
    //  Wrapper of the NCV of the class
    public void setInternalSubnet(sClassBSubnetAddr standbyTccSubnet, sClassBSubnetAddr activeTccSubnet )
        throws xInvalidSubnetAddr, xSubnetAddrAlreadyExists, xStandbyTccNotReady, UserException {
        try {
            // The order matters: setValue reads index 0 as the standby subnet and index 1 as the
            // active one.
            sClassBSubnetAddr[] newInternalNetSubnet = new sClassBSubnetAddr[]
                                                 { standbyTccSubnet,
                                                     activeTccSubnet };
            internalSubnet.set( newInternalNetSubnet );
        }
        catch( xInvalidSubnetAddr e ) {
            throw e ;
        }
        catch(xSubnetAddrAlreadyExists e2) {
            throw e2 ;
        }
        catch(xStandbyTccNotReady e3) {   
            throw e3 ;
        }
        catch(UserException e1) {
            throw e1;
        }
    }
    
    //  Wrapper of the NCV of the class
    public sClassBSubnetAddr[] getInternalSubnet() throws Exception {
        try {
            sClassBSubnetAddr[] returnObj =
                (sClassBSubnetAddr[])internalSubnet.get();
            return returnObj;
        }
        catch(Exception e) {
            throw e;
        }
    }
    
    public INodeModel getNodeModel(){
        return this.nmd;
    }
    
    /** NCV for the class. 
     */
    class InternalSubnet extends NonCachedValue {
        public InternalSubnet(NodeModelDelegate host, String stringName)  { 
            super (host, stringName);
        }
    
      
        /**
         * Expects an array of at least two elements in the standby, active order that
         * setInternalSubnet builds; a shorter array throws ArrayIndexOutOfBoundsException.
         */
        protected void setValue(Object object) throws UserException {
            sClassBSubnetAddrHolder holder1 = new sClassBSubnetAddrHolder();
            sClassBSubnetAddrHolder holder2 = new sClassBSubnetAddrHolder();
            sClassBSubnetAddr[] newAddr = (sClassBSubnetAddr[])object;
            holder1.value = newAddr[0];
            holder2.value = newAddr[1];
            // Both addresses go to the node in a single remote call, so neither subnet is changed
            // without the other.
            getNode().getNodeRef().setInternalNetworkSubnetAndReboot(holder1.value,holder2.value);
        }
        
        
        protected Object getValue() throws UserException {
            sClassBSubnetAddrHolder subnet1AddressHolder = new sClassBSubnetAddrHolder();
            sClassBSubnetAddrHolder subnet2AddressHolder = new sClassBSubnetAddrHolder();
            // The holders are out-parameters filled by the remote call; the returned array keeps
            // the first holder at index 0.
            getNode().
                getNodeRef().getInternalNetworkSubnet(subnet1AddressHolder,subnet2AddressHolder);
            return new sClassBSubnetAddr[] { subnet1AddressHolder.value, subnet2AddressHolder.value };
        }   
    }
    
}
