/*
 * Lists six UDC rate settings as shared instances with int codes from 0 to 5: a default, four
 * serial rates and a clear channel. value() and from_int convert between instance and wire code.
 * Each code has a single instance, and readResolve preserves this across Java deserialization.
 */
package sellatix.cms.idl.If;

public final class eUdcRate implements org.omg.CORBA.portable.IDLEntity 
{
  private int value = -1;

  public static final int _UDC_RATE_DEFAULT = 0;
  public static final eUdcRate UDC_RATE_DEFAULT = new eUdcRate(_UDC_RATE_DEFAULT);
  public static final int _SERIAL_9600 = 1;
  public static final eUdcRate SERIAL_9600 = new eUdcRate(_SERIAL_9600);
  public static final int _SERIAL_19200 = 2;
  public static final eUdcRate SERIAL_19200 = new eUdcRate(_SERIAL_19200);
  public static final int _SERIAL_38400 = 3;
  public static final eUdcRate SERIAL_38400 = new eUdcRate(_SERIAL_38400);
  public static final int _SERIAL_57600 = 4;
  public static final eUdcRate SERIAL_57600 = new eUdcRate(_SERIAL_57600);
  public static final int _CLEAR_CHANNEL = 5;
  public static final eUdcRate CLEAR_CHANNEL = new eUdcRate(_CLEAR_CHANNEL);
  

  public int value ()
  {     
    return value;
  } // value

  /**
   * For example, 3 returns SERIAL_38400; the code is an ordinal, not a baud rate, so 9600 falls to
   * the default branch and throws BAD_PARAM.
   */
  public static eUdcRate from_int (int value)
  {
    switch (value)
    {
      case _UDC_RATE_DEFAULT:
        return UDC_RATE_DEFAULT;
      case _SERIAL_9600:
        return SERIAL_9600;
      case _SERIAL_19200:
        return SERIAL_19200;
      case _SERIAL_38400:
        return SERIAL_38400;
      case _SERIAL_57600:
        return SERIAL_57600;
      case _CLEAR_CHANNEL:
        return CLEAR_CHANNEL;
      default:
        throw new org.omg.CORBA.BAD_PARAM ();
    }
  } // from_int

  protected eUdcRate (int value)
  {
    this.value = value;
  } // ctor

  /**
   * Returns the constant with the same code in place of a deserialized copy.
   */
  Object readResolve () throws java.io.ObjectStreamException
  {
    return from_int (value ());
  } // readResolve

} // class eUdcRate
