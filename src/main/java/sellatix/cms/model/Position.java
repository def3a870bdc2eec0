package sellatix.cms.model;

/**
 * The geographic position of a node as the node stores it: latitude, longitude and elevation
 * as text.
 */
public class Position implements IPosition
{
    private final String latitude;
    private final String longitude;
    private final String elevation;

    /**
     * Texts are stored as given, with no parsing or null check.
     */
    public Position(String latitude, String longitude, String elevation) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.elevation = elevation;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getElevation() {
        return elevation;
    }

    /**
     * Elevation is left out; a missing coordinate prints as null.
     */
    public String toString() {
        return latitude + " " + longitude;
    }
}
