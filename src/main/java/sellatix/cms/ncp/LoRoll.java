package sellatix.cms.ncp;

import sellatix.cms.model.AbstractCmsObjectNotExistException;
import sellatix.cms.model.Feature;
import sellatix.cms.model.IConnectionModel;
import sellatix.cms.model.IConnectionModels;
import sellatix.cms.model.ILoDefModel;
import sellatix.cms.model.ILoRollModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.IRollModel;
import sellatix.cms.model.ModelIndirectObservable;
import sellatix.cms.model.NoSuchConnection;
import sellatix.cms.topo.Network;
import sellatix.util.SDebug;

public class LoRoll
        extends
            NetRoll
{

    /**
     * Kept so ends can be swapped later; setRollModel replaces it.
     */
    private ILoRollModel rollModel;
    private ILoDefModel rollPath;
    private ILoDefModel rollFromPath;
    private ILoDefModel rollToPath;

    private static SDebug db = new SDebug("LoRoll");

    protected boolean dbgOn()
    {
        return db.on() || super.dbgOn();
    }

    /**
     * Any failure marks the roll reference invalid and undoes observer registration instead of
     * throwing.
     */
    public LoRoll(INodeModel node, ILoRollModel rollModel)
    {
        try
        {
            this.node = node;
            this.ne = Network.instance().getNetElem(node.getNodeId());

            // save the LoRollModel to allow for swapping ends
            this.rollModel = rollModel;

            // get path definition of roll source(connection definition)
            rollFromPath = rollModel.getRollFromPath();

            // get path definition of roll destination
            rollToPath = rollModel.getRollToPath();

            // this is the current large path definition
            rollPath = rollModel.getRollPath();

            // get the roll mode
            rollMode = rollModel.getRollMode();

            // create the roll circuit ends
            rollCktEnd = NetCircuitEndFactory.createCircuitEndFromConn(ne,
                    rollModel.getRollPath());
            rollFromCktEnd = NetCircuitEndFactory.createCircuitEndFromConn(ne,
                    rollModel.getRollFromPath());
            rollToCktEnd = NetCircuitEndFactory.createCircuitEndFromConn(ne,
                    rollModel.getRollToPath());

            // for backward compatibility with old node s/w, we need to check if
            // the model provides Feature.BNR_CONN_RTRV
            // if so, then retrieve connection by connection index.
            // else, use whatever needed to retrieve the connection
            connIndex = rollModel.getConnectionIndex();
            // Nodes with BNR_CONN_RTRV look the connection up by index; older node software needs
            // the roll path.
            if (node.provides(Feature.BNR_CONN_RTRV))
                conn = getConnection(node, connIndex);
            else
                conn = getConnection(node, rollPath);

            // get the circuit size of the connection
            rollCircuitSize = NetCircuitManager.instance().connCircuitSize(conn);

            // get the circuit roll number (this number shall be used to
            // refer to all references of the roll
            circuitRollNumber = rollModel.getCircuitRollNumber();

            // get the circuit roll mode
            if (circuitRollNumber == 0)
                circuitRollMode = (short) rollMode;
            else
                circuitRollMode = rollModel.getCircuitRollMode();

            // start listening to the roll model and update when it changes
            ModelIndirectObservable.instance()
                    .addObserver(this.rollModel, this);

            // set the roll reference valid
            isRollRefValid = true;

            // If circuit discovery throws, the reference is marked invalid even though the model
            // observer was already added; the catch removes it.
            discoverCircuitInfo();
        }
        catch (Exception e)
        {
            isRollRefValid = false;

            // Removal failures for a model that no longer exists are ignored.
            if (this.rollModel != null)
                try
                {
                    ModelIndirectObservable.instance().deleteObserver(
                            this.rollModel,
                            this);
                }
                catch (AbstractCmsObjectNotExistException e1)
                {
                }

            if (rollFromCircuit != null)
                rollFromCircuit.deleteObserver(this);

            if (rollToCircuit != null)
                rollToCircuit.deleteObserver(this);

            if (rfCircuitBirthObserver != null)
                NetCircuitManager.instance()
                        .deleteObserver(rfCircuitBirthObserver);

            if (rtCircuitBirthObserver != null)
                NetCircuitManager.instance()
                        .deleteObserver(rtCircuitBirthObserver);

            if (dbgOn())
            {
                db.println("Error creating roll");
                SDebug.printStackTrace(e);
            }
        }
    }

    /**
     * rollPath must be an ILoDefModel, or the cast throws ClassCastException.
     */
    protected IConnectionModel getConnection(INodeModel node, Object rollPath)
            throws NoSuchConnection
    {
        IConnectionModel connModel = node.getConnectionModels()
                .getLoConnection((ILoDefModel) rollPath);
        return connModel;
    }

    protected IConnectionModel getConnection(INodeModel node, int connIndex)
    {
        IConnectionModels cm = node.getConnectionModels();
        return cm.findLoConnectionModel(connIndex);

    }

    public IRollModel getRollModel()
    {
        return rollModel;
    }

    public void setRollModel(IRollModel rollModel)
    {
        this.rollModel = (ILoRollModel) rollModel;
        // Only marks the observable changed; no observers are told until notifyObservers runs.
        setChanged();
    }

    public Object getRollFromPath()
    {
        return rollFromPath;
    }

    public Object getRollToPath()
    {
        return rollToPath;
    }
}
