package sellatix.cms.model;

public interface IOpticsModel
{
    public boolean isPortTypeRX();
}
