/*
 * A roll of an STS connection, giving the from, to and roll paths and circuits, the roll modes,
 * the valid-signal and acknowledgement state, and three end actions. The end actions are cancel,
 * complete and destroy, and each declares its own failures.
 */
package sellatix.cms.model;

/**
 * A roll of an STS connection.
 */
public interface IStsRollModel extends IModel
{
    public boolean acknowledgeRoll();
    public short getCircuitRollMode();
    public short getCircuitRollNumber();
    public int getConnectionIndex();
    public int getRollFinish();
    public ICircuitId getRollFromCircuit();
    public IStsPathDefModel getRollFromPath();
    public int getRollMode();
    public IStsPathDefModel getRollPath();
    public ICircuitId getRollToCircuit();
    public IStsPathDefModel getRollToPath();
    public boolean getRollValidSignal();
    public boolean isAcknowledged();
    public boolean isValidRoll();
    public void rollCancel() throws RollNotConnected;
    /**
     * Of the three end actions, completion declares the most errors: a wrong roll mode, no roll
     * condition, no valid signal, and a roll that is not connected.
     */
    public void rollComplete() throws InvalidRollMode, NoRollCondition, NoRollValidSignal, RollNotConnected;
    public void rollDestroy() throws ConnectionInRoll;
}
