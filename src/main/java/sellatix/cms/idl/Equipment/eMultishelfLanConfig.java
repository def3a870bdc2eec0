/*
 * Maps the three LAN configuration values to one shared instance each, so they can be compared by
 * identity and converted to and from their wire integers. Each constructor call stores its
 * instance in the static table at its own integer, and from_int reads that table back.
 */
package sellatix.cms.idl.Equipment;

public final class eMultishelfLanConfig implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value;
  private static int __size = 3;
  /**
   * Must be declared before the constants below, because static fields initialize top to bottom
   * and a constant built earlier would index a null table.
   */
  private static eMultishelfLanConfig[] __array = new eMultishelfLanConfig [__size];

  public static final int _MS_LAN_CONFIG_NOT_APPLICABLE = 0;
  public static final eMultishelfLanConfig MS_LAN_CONFIG_NOT_APPLICABLE = new eMultishelfLanConfig(_MS_LAN_CONFIG_NOT_APPLICABLE);
  public static final int _MS_LAN_CONFIG_ETHERNET_SWITCH = 1;
  public static final eMultishelfLanConfig MS_LAN_CONFIG_ETHERNET_SWITCH = new eMultishelfLanConfig(_MS_LAN_CONFIG_ETHERNET_SWITCH);
  public static final int _MS_LAN_CONFIG_STANDALONE = 2;
  public static final eMultishelfLanConfig MS_LAN_CONFIG_STANDALONE = new eMultishelfLanConfig(_MS_LAN_CONFIG_STANDALONE);

  public int value ()
  {
    return __value;
  }

  public static eMultishelfLanConfig from_int (int value)
  {
    // Only 0, 1 and 2 map to an instance: from_int(2) gives MS_LAN_CONFIG_STANDALONE, while 3 or
    // -1 throws BAD_PARAM.
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new org.omg.CORBA.BAD_PARAM ();
  }

  protected eMultishelfLanConfig (int value)
  {
    __value = value;
    __array[__value] = this;
  }

  // Deserialized copies resolve to the shared constants.
  Object readResolve () throws java.io.ObjectStreamException
  {
    return from_int (value ());
  }
} // class eMultishelfLanConfig
