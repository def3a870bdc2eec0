/*
 * Model around a single OhCircuit that reports which node the circuit's source end sits on. It
 * ignores observer updates, logs an error when asked to dispose, and drops its circuit reference
 * when destroyed.
 */
package sellatix.cms.model.ohcircuits;

import sellatix.cms.model.INodeModel;
import sellatix.cms.model.Model;
import sellatix.cms.ocm.OhCircuit;
import sellatix.cms.ocm.OhNetCircuitEnd;
import sellatix.util.SDebug;

import java.util.Observable;

public class OhNetCircuitModel extends Model {
    private static final SDebug ohCircuitDb = new SDebug ("OhCircuitModel");
    private OhCircuit myModel;

    public OhNetCircuitModel(OhCircuit myModel) {
        super(ohCircuitDb);
        this.myModel = myModel;
    }

    public OhCircuit getOhCircuit() {
        return myModel;
    }

    /**
     * Notifications are ignored; this model takes no part in change propagation.
     */
    public void update(Observable o, Object arg) {
    }
    
    public INodeModel getNodeModel () {
        INodeModel node = null;
        // The instanceof test is also false when the circuit is null, for example after destroy.
        if (myModel instanceof OhCircuit) {
            OhNetCircuitEnd source = (myModel).getSource();
            // A circuit with no source end yields a null node.
            if ((source != null))  {
                try {
                node = source.getNodeModel();
                }
                catch(Exception e) {
                    db.info("Unable to get node from circuit end");
                }
            }

        }
        
        return node;
        
        
    }

    public void init() throws Exception {
        super.init0();
    }

    /**
     * The superclass dispose still runs before the error is logged when debugging is on.
     */
    public void dispose() {
        super.dispose();
        if (db.on())
            db.println ("ERROR: Can't dispose a NetCircuitModel");
    }


    public void destroy() {
        super.destroy();
        // After this, getNodeModel returns null and getOhCircuit returns null.
        myModel = null;
    }
}
