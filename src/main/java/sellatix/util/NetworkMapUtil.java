/*
 * Stores the chosen network map in the "ctc" section of the Preferences instance: changeNetworkMap
 * maps a country name to a map image path and a longitude and latitude box, sets six properties,
 * then fires a change event for each. Names match only by exact, case-sensitive equals against the
 * country constants. changeMapDomainPolicy just fires an event and sets nothing.
 */
package sellatix.util;

/**
 * Utility to get/set network map properties
 */
public class NetworkMapUtil {

  /**
   * Sentinel for no map; it is also what getDefaultNetworkMapFile returns as the file, so the file
   * property holds this text when no image applies.
   */
  public static final String NONE = "-none-";

  public static final String UK = "United Kingdom";
  public static final String UK_MAP = "/images/maps/uk.gif";

  public static final String USA = "United States";
  public static final String USA_MAP = "/images/maps/usa.gif";

  public static final String GER = "Germany";
  public static final String GER_MAP = "/images/maps/germany.gif";

  public static final String NETH = "Netherlands";
  public static final String NETH_MAP = "/images/maps/netherlands.gif";

  public static final String JPN = "Japan";
  public static final String JPN_MAP = "/images/maps/japan.gif";

  public static final String SKOR = "South Korea";
  public static final String SKOR_MAP = "/images/maps/skorea.gif";

  public static final String NETWORK_MAP = "network.defaultmapselected";
  public static final String NETWORK_MAP_FILE = "network.defaultmapfile";
  /**
   * Used only as an event key by changeMapDomainPolicy; no value is stored under it here.
   */
  private static final String CHANGE_MAP_DOMAIN_POLICY = "ChangeMapDomainPolicy";
  public static final String DEFAULT_CTC_NETWORK_MAP = "CTC.network.Map";

  /**
   * This is used to change the MapNetworkPolicy
   */
  public static void changeMapDomainPolicy() {

    Preferences preferences = Preferences.instance();
    preferences.firePropertyChange(CHANGE_MAP_DOMAIN_POLICY);

  }


  /**
   * Change CTC Network Map. Sets default map file and its domain
   *
   * @param networkMap network map string
   */
  public static void changeNetworkMap(String networkMap) {

    Preferences preferences = Preferences.instance();

    // This call runs first, so a null networkMap throws NullPointerException from its equals
    // before any property is set.
    String networkMapFile = NetworkMapUtil.getDefaultNetworkMapFile(networkMap);

    String longitudeleft;
    String longituderight;
    String latitudetop;
    String latitudebottom;

    // latitudetop is always greater than latitudebottom.

    if (networkMap.equals(UK)) {
      // Bounds are decimal strings stored unchanged, with west longitudes negative, e.g. the UK
      // box spans -17.0 to 9.40 east-west.
      longitudeleft = "-17.0";
      longituderight = "9.40";
      latitudetop = "60.40";
      latitudebottom = "49.40";
    } else if (networkMap.equals(GER)) {
      longitudeleft = "2.20";
      longituderight = "19.30";
      latitudetop = "56.00";
      latitudebottom = "46.30";
    } else if (networkMap.equals(NETH)) {
      longitudeleft = "01.50";
      longituderight = "9.00";
      latitudetop = "54.00";
      latitudebottom = "50.20";
    } else if (networkMap.equals(JPN)) {
      longitudeleft = "112.30";
      longituderight = "154.48";
      latitudetop = "47.40";
      latitudebottom = "22.40";
    } else if (networkMap.equals(SKOR)) {
      longitudeleft = "121.25";
      longituderight = "134.35";
      latitudetop = "39.45";
      latitudebottom = "32.25";
    } else if (networkMap.equals(USA)) {
      longitudeleft = "-126.0";
      longituderight = "-65.0";
      latitudetop = "52.0";
      latitudebottom = "22.00";
    } else {
      // Any other name, NONE included, gets the USA box, even though its map file resolves to
      // NONE.
      longitudeleft = "-126.0";
      longituderight = "-65.0";
      latitudetop = "52.0";
      latitudebottom = "22.00";
    }


    // All six values are set before the first event fires, so each event is raised only once the
    // whole set has been written.
    preferences.setProperty("ctc", NETWORK_MAP, networkMap);
    preferences.setProperty("ctc", NETWORK_MAP_FILE, networkMapFile);
    preferences.setProperty("ctc", "map.longitude.left", longitudeleft);
    preferences.setProperty("ctc", "map.longitude.right", longituderight);
    preferences.setProperty("ctc", "map.latitude.top", latitudetop);
    preferences.setProperty("ctc", "map.latitude.bottom", latitudebottom);

    // Events carry only the property key; one is fired per key, in the same order as the writes
    // above.
    preferences.firePropertyChange(NETWORK_MAP);
    preferences.firePropertyChange(NETWORK_MAP_FILE);
    preferences.firePropertyChange("map.longitude.left");
    preferences.firePropertyChange("map.longitude.right");
    preferences.firePropertyChange("map.latitude.top");
    preferences.firePropertyChange("map.latitude.bottom");
  }

  /**
   * Given a network map name, get its default map file
   *
   * @param networkMap Requested Network Map String
   * @return default map file for the network map, or NONE
   */
  public static String getDefaultNetworkMapFile(String networkMap) {

    // Starts as NONE so a name matching no branch falls through and returns it; the explicit NONE
    // branch gives the same result.
    String networkMapString = NONE;

    if (networkMap.equals(NONE)) {
      networkMapString = NONE;
    } else if (networkMap.equals(NetworkMapUtil.UK)) {
      networkMapString = NetworkMapUtil.UK_MAP;
    } else if (networkMap.equals(NetworkMapUtil.USA)) {
      networkMapString = NetworkMapUtil.USA_MAP;
    } else if (networkMap.equals(NetworkMapUtil.GER)) {
      networkMapString = NetworkMapUtil.GER_MAP;
    } else if (networkMap.equals(NetworkMapUtil.NETH)) {
      networkMapString = NetworkMapUtil.NETH_MAP;
    } else if (networkMap.equals(NetworkMapUtil.JPN)) {
      networkMapString = NetworkMapUtil.JPN_MAP;
    } else if (networkMap.equals(NetworkMapUtil.SKOR)) {
      networkMapString = NetworkMapUtil.SKOR_MAP;
    }

    return networkMapString;
  }

} // end class NetworkMapUtil
