package sellatix.cms.model;

/**
 * One high order (STS) path roll of a bulk roll request: the path rolled from and the path rolled to,
 * the roll mode, the circuit the traffic is rolled to, and the number and mode of the circuit's
 * rolls.
 */
public class HoPathRollModel implements IHoPathRollModel
{
    private final IHoPathDefModel rollFromPath;
    private final IHoPathDefModel rollToPath;
    /**
     * The path roll mode is an int and the circuit roll mode a short; each is kept as given, and
     * neither is derived from the other.
     */
    private final int rollMode;
    private final ICircuitId rollToCircuit;
    private final short numRolls;
    private final short circuitRollMode;

    /**
     * Every field is final and there are no setters; the path definitions are kept as the
     * references passed in.
     */
    public HoPathRollModel(IHoPathDefModel rollFromPath, IHoPathDefModel rollToPath, int rollMode,
                           ICircuitId rollToCircuit, short numRolls, short circuitRollMode) {
        this.rollFromPath = rollFromPath;
        this.rollToPath = rollToPath;
        this.rollMode = rollMode;
        this.rollToCircuit = rollToCircuit;
        this.numRolls = numRolls;
        this.circuitRollMode = circuitRollMode;
    }

    public IHoPathDefModel getRollFromPath() { return rollFromPath; }
    public IHoPathDefModel getRollToPath() { return rollToPath; }
    public int getRollMode() { return rollMode; }
    public ICircuitId getRollToCircuit() { return rollToCircuit; }
    public short getNumRolls() { return numRolls; }
    public short getCircuitRollMode() { return circuitRollMode; }
}
