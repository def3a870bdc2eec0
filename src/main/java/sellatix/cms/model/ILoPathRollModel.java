package sellatix.cms.model;

public interface ILoPathRollModel
{
    public short getCircuitRollMode();
    public short getNumRolls();
    public ILoDefModel getRollFromPath();
    public int getRollMode();
    public ICircuitId getRollToCircuit();
    public ILoDefModel getRollToPath();
}
