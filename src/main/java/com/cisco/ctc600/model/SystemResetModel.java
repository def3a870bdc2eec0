/*
 * Per-node model that resets the node's system through the inner SystemReset value, whose setValue
 * calls systemReset on the node reference with the caller's flag. getInstance keeps one instance
 * per NodeModelDelegate in a named singleton collection. init, dispose and destroy only pass
 * through to Model, and update ignores every event.
 */
package com.cisco.ctc600.model;

import sellatix.cms.idl.Node.xBlsrProvisioned;
import sellatix.cms.idl.Node.xStandbyTccNotReady;
import sellatix.cms.model.AbstractCmsIOException;
import sellatix.cms.model.BlsrProvisioned;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.Model;
import sellatix.cms.model.ModelSingletonCollection;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.NonCachedValue;

import java.util.Observable;

import org.omg.CORBA.UserException;

public class SystemResetModel extends Model {
    private NodeModelDelegate   nmd = null; 
    private SystemReset         systemReset = null;
    private static ModelSingletonCollection systemResetSingletons = null;
  
    
    private SystemResetModel ( NodeModelDelegate host ) {
        super(host.getChildDebug(SystemResetModel.class));
        this.nmd = host;
        index = 0;
        systemReset = new SystemReset(this.nmd, "SystemResetModel.systemReset");
    }

    //Make the model singleton.
    public synchronized static SystemResetModel getInstance ( NodeModelDelegate host ) { 
        SystemResetModel model = null;
        if(systemResetSingletons == null)
            systemResetSingletons = 
                ModelSingletonCollection.getMSCInstanceByName("SystemResetModel");   
        // The first call for a host creates and stores the model, and later calls return that same
        // instance.
        model = (SystemResetModel)systemResetSingletons.get(host);
        if (model == null){
            model = new SystemResetModel ( host );
            systemResetSingletons.add(host,model);
        }
        return model;
    }


    public void init( ) {
        super.init0();
    }

    public void dispose() {
        super.dispose();
    }

    public void destroy(){
        super.destroy();
    }
    
    
    public void update( Observable o, Object arg ) {
    }

    // also do wrappers so that the NCV/CV isnt seen by the calLing objects
    public void systemReset(boolean all)
        throws xStandbyTccNotReady, BlsrProvisioned, AbstractCmsIOException {
        try {
            // The flag is boxed because the generic set takes an Object; setValue unboxes it
            // again.
            systemReset.set(new Boolean(all));
        }
        catch (xStandbyTccNotReady e4) {
            // Passed to the caller unchanged.
            throw e4;
        }
        catch (xBlsrProvisioned e7) {
            // The node-level exception is wrapped in the model-level BlsrProvisioned that this
            // method declares.
            throw new BlsrProvisioned(e7);
        }
        catch (UserException e2) {
        }
    }

     public INodeModel getNodeModel(){return this.nmd;}
   

    //  CV of the class's very own .
    class SystemReset extends NonCachedValue {
        public SystemReset (NodeModelDelegate host, String stringName)  {
            super (host, stringName);
        }

        protected void setValue(Object object) throws UserException {
            // The cast relies on systemReset always passing a Boolean.
            getNode().getNodeRef().systemReset(((Boolean)object).booleanValue());
        }
        
    }
    
    
}
