package sellatix.cms.model;

/**
 * A roll of a low order connection.
 */
public interface ILoRollModel extends IRollModel
{
    /**
     * Mirrors IHoRollModel, with LO path definitions in place of HO ones.
     */
    public short getCircuitRollMode();
    public short getCircuitRollNumber();
    public ILoDefModel getRollFromPath();
    public int getRollMode();
    public ILoDefModel getRollPath();
    public ILoDefModel getRollToPath();
}
