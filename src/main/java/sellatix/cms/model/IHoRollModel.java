package sellatix.cms.model;

public interface IHoRollModel extends IRollModel
{
    public short getCircuitRollMode();
    public short getCircuitRollNumber();
    public IHoPathDefModel getRollFromPath();
    public int getRollMode();
    public IHoPathDefModel getRollPath();
    public IHoPathDefModel getRollToPath();
}
