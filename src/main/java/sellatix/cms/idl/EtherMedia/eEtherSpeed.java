/*
 * Defines four Ethernet speed settings as fixed singleton instances, each carrying an int code
 * from 0 to 3 that is what crosses the wire. from_int maps a code back to its singleton, and
 * readResolve keeps Java deserialization returning those same instances.
 */
package sellatix.cms.idl.EtherMedia;

public final class eEtherSpeed implements org.omg.CORBA.portable.IDLEntity
{
  private int value = -1;

  public static final int _ETHER_SPEED_10 = 0;
  public static final eEtherSpeed ETHER_SPEED_10 = new eEtherSpeed(_ETHER_SPEED_10);
  public static final int _ETHER_SPEED_100 = 1;
  public static final eEtherSpeed ETHER_SPEED_100 = new eEtherSpeed(_ETHER_SPEED_100);
  public static final int _ETHER_SPEED_1000 = 2;
  public static final eEtherSpeed ETHER_SPEED_1000 = new eEtherSpeed(_ETHER_SPEED_1000);
  public static final int _ETHER_SPEED_AUTO = 3;
  public static final eEtherSpeed ETHER_SPEED_AUTO = new eEtherSpeed(_ETHER_SPEED_AUTO);

  public int value ()
  {
    return value;
  }

  /**
   * Example: from_int(2) returns ETHER_SPEED_1000; any code outside 0 to 3, such as 4 or -1,
   * throws BAD_PARAM.
   */
  public static eEtherSpeed from_int (int value)
  {
    switch (value)
    {
      case _ETHER_SPEED_10:
        return ETHER_SPEED_10;
      case _ETHER_SPEED_100:
        return ETHER_SPEED_100;
      case _ETHER_SPEED_1000:
        return ETHER_SPEED_1000;
      case _ETHER_SPEED_AUTO:
        return ETHER_SPEED_AUTO;
      default:
        throw new org.omg.CORBA.BAD_PARAM ();
    }
  }

  protected eEtherSpeed (int value)
  {
    this.value = value;
  }
  Object readResolve () throws java.io.ObjectStreamException
  {
    return from_int (value ());
  }
}
