/*
 * A geographic position whose latitude, longitude and elevation are all held as strings.
 */
package sellatix.cms.model;

/**
 * A geographic position.
 */
public interface IPosition
{
    public String getElevation();
    public String getLatitude();
    public String getLongitude();
}
