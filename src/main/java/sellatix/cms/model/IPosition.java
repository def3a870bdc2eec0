package sellatix.cms.model;

public interface IPosition
{
    public String getElevation();
    public String getLatitude();
    public String getLongitude();
}
