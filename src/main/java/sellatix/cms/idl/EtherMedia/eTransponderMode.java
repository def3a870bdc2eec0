/*
 * Enumeration of five transponder modes as a class with one shared instance per int from 0 to 4.
 * Constructors register each instance in the lookup array, from_int finds it again from an int on
 * the wire, and readResolve swaps deserialized copies for those instances so == keeps working.
 */
package sellatix.cms.idl.EtherMedia;

public final class eTransponderMode implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value = -1;
  /**
   * Must equal the number of constants below, as from_int uses it as the exclusive upper bound.
   */
  private static int __size = 5;
  // instances indexed by their value, filled by the constructor
  private static eTransponderMode[] __array = new eTransponderMode [__size];

  public static final int _TRANSPONDER_NONE = 0;
  public static final eTransponderMode TRANSPONDER_NONE = new sellatix.cms.idl.EtherMedia.eTransponderMode(_TRANSPONDER_NONE);
  public static final int _TRANSPONDER_ONE_PORT_BIDIRECTIONAL = 1;
  public static final eTransponderMode TRANSPONDER_ONE_PORT_BIDIRECTIONAL = new sellatix.cms.idl.EtherMedia.eTransponderMode(_TRANSPONDER_ONE_PORT_BIDIRECTIONAL);
  public static final int _TRANSPONDER_TWO_PORT_BIDIRECTIONAL = 2;
  public static final eTransponderMode TRANSPONDER_TWO_PORT_BIDIRECTIONAL = new sellatix.cms.idl.EtherMedia.eTransponderMode(_TRANSPONDER_TWO_PORT_BIDIRECTIONAL);
  public static final int _TRANSPONDER_TWO_PORT_TX_ONLY = 3;
  public static final eTransponderMode TRANSPONDER_TWO_PORT_TX_ONLY = new sellatix.cms.idl.EtherMedia.eTransponderMode(_TRANSPONDER_TWO_PORT_TX_ONLY);
  public static final int _TRANSPONDER_TWO_PORT_RX_ONLY = 4;
  public static final eTransponderMode TRANSPONDER_TWO_PORT_RX_ONLY = new sellatix.cms.idl.EtherMedia.eTransponderMode(_TRANSPONDER_TWO_PORT_RX_ONLY);


  public int value ()
  {
    return __value;
  }

  public static eTransponderMode from_int (int value)
  {
    // from_int(2) returns TRANSPONDER_TWO_PORT_BIDIRECTIONAL; any negative value, or 5 and above,
    // throws BAD_PARAM.
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new org.omg.CORBA.BAD_PARAM ();
  }

  protected eTransponderMode (int value)
  {
    __value = value;
    // Because instances are stored by value, a new constant needs the next unused int and a larger
    // __size.
    __array[__value] = this;
  }
  java.lang.Object readResolve () throws java.io.ObjectStreamException
  {
    return from_int (value ());
  }
}
