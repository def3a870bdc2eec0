package sellatix.cms.model;

/**
 * A roll of a low order path.
 */
public interface ILoPathRollModel
{
    /**
     * Two separate modes: circuit roll mode is a short, getRollMode an int.
     */
    public short getCircuitRollMode();
    public short getNumRolls();
    public ILoDefModel getRollFromPath();
    public int getRollMode();
    public ICircuitId getRollToCircuit();
    public ILoDefModel getRollToPath();
}
