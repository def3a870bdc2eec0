/*
 * Presents an IStsRollModel as an IHoRollModel by forwarding each call to the delegate held by
 * DelegatingModel. The from, to and roll path getters wrap the returned STS path definitions in a
 * new OldStsPathDefModelAdapter on every call. Roll state, acknowledgement, circuit identity and
 * completion calls pass straight through, and any exceptions from the wrapped model reach the
 * caller unchanged. The one exception is rollEdit, which never forwards.
 */
package sellatix.cms.model.ftg;

import sellatix.cms.model.ConnectionInRoll;
import sellatix.cms.model.ICircuitId;
import sellatix.cms.model.IHoPathDefModel;
import sellatix.cms.model.IHoRollModel;
import sellatix.cms.model.IStsRollModel;
import sellatix.cms.model.InvalidRollMode;
import sellatix.cms.model.NoRollCondition;
import sellatix.cms.model.NoRollValidSignal;
import sellatix.cms.model.RollHasValidSignal;
import sellatix.cms.model.RollNotConnected;

public class OldStsRollModelAdapter extends DelegatingModel implements IHoRollModel
{

    public OldStsRollModelAdapter(IStsRollModel model, OldNodeModelDelegateAdapter nodeAdapter)
    {
        super(model, nodeAdapter);
    }

    /**
     * Casts the delegate stored by the superclass back to the roll type. This cast holds because
     * this class's only constructor accepts an IStsRollModel.
     */
    IStsRollModel getOldModel()
    {
        return (IStsRollModel) getOldIModel();
    }

    /**
     * Each path adapter built here creates its own node adapter from the path's node model. It
     * does not reuse the node adapter passed to this roll's constructor, and repeated calls return
     * distinct objects.
     */
    public IHoPathDefModel getRollFromPath()
    {
        return new OldStsPathDefModelAdapter(getOldModel().getRollFromPath());
    }

    public IHoPathDefModel getRollToPath()
    {
        return new OldStsPathDefModelAdapter(getOldModel().getRollToPath());
    }

    public IHoPathDefModel getRollPath()
    {
        return new OldStsPathDefModelAdapter(getOldModel().getRollPath());
    }

    public int getConnectionIndex()
    {
        return getOldModel().getConnectionIndex();
    }

    public int getRollMode()
    {
        return getOldModel().getRollMode();
    }

    public boolean isValidRoll()
    {
        return getOldModel().isValidRoll();
    }

    public boolean getRollValidSignal()
    {
        return getOldModel().getRollValidSignal();
    }

    public boolean isAcknowledged()
    {
        return getOldModel().isAcknowledged();
    }

    public boolean acknowledgeRoll()
    {
        return getOldModel().acknowledgeRoll();
    }

    public ICircuitId getRollFromCircuit()
    {
        return getOldModel().getRollFromCircuit();
    }

    public ICircuitId getRollToCircuit()
    {
        return getOldModel().getRollToCircuit();
    }

    public short getCircuitRollNumber()
    {
        return getOldModel().getCircuitRollNumber();
    }

    public short getCircuitRollMode()
    {
        return getOldModel().getCircuitRollMode();
    }

    public int getRollFinish()
    {
        return getOldModel().getRollFinish();
    }

    public void rollComplete() throws NoRollValidSignal, RollNotConnected, InvalidRollMode,
        NoRollCondition
    {
        getOldModel().rollComplete();
    }

    public void rollCancel() throws RollNotConnected
    {
        getOldModel().rollCancel();
    }

    public void rollDestroy() throws ConnectionInRoll
    {
        getOldModel().rollDestroy();
    }

    /**
     * The requested mode is never passed on, so the wrapped roll keeps its current mode and none
     * of the declared exceptions is ever raised.
     */
    public void rollEdit(int rollMode) throws RollNotConnected, InvalidRollMode,
        NoRollValidSignal, NoRollCondition, RollHasValidSignal
    {
        // Do Nothing.
    }
}
