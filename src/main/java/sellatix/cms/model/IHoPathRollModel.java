package sellatix.cms.model;

/**
 * A roll of a high order path.
 */
public interface IHoPathRollModel
{
    /**
     * Two separate modes: this circuit roll mode is a short, getRollMode an int.
     */
    public short getCircuitRollMode();
    public short getNumRolls();
    public IHoPathDefModel getRollFromPath();
    public int getRollMode();
    public ICircuitId getRollToCircuit();
    public IHoPathDefModel getRollToPath();
}
