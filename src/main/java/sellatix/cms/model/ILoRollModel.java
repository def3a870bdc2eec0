package sellatix.cms.model;

public interface ILoRollModel extends IRollModel
{
    public short getCircuitRollMode();
    public short getCircuitRollNumber();
    public ILoDefModel getRollFromPath();
    public int getRollMode();
    public ILoDefModel getRollPath();
    public ILoDefModel getRollToPath();
}
