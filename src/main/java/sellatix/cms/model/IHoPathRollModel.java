package sellatix.cms.model;

public interface IHoPathRollModel
{
    public short getCircuitRollMode();
    public short getNumRolls();
    public IHoPathDefModel getRollFromPath();
    public int getRollMode();
    public ICircuitId getRollToCircuit();
    public IHoPathDefModel getRollToPath();
}
