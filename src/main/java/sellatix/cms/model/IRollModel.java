/*
 * A roll of a connection from one circuit to another. It exposes both circuit ids, the valid
 * signal and the acknowledgement, and offers rollComplete, rollCancel and rollDestroy, each
 * declaring its own failures.
 */
package sellatix.cms.model;

/**
 * A roll of a connection.
 */
public interface IRollModel extends IModel
{
    public boolean acknowledgeRoll();
    public int getConnectionIndex();
    public int getRollFinish();
    public ICircuitId getRollFromCircuit();
    public ICircuitId getRollToCircuit();
    public boolean getRollValidSignal();
    public boolean isAcknowledged();
    public void rollCancel() throws RollNotConnected;
    public void rollComplete() throws InvalidRollMode, NoRollValidSignal, RollNotConnected, NoRollCondition;
    public void rollDestroy() throws ConnectionInRoll;
}
