/*
 * Holds the six loopback modes as shared objects with int codes from 0 to 5, and the code is what
 * gets sent on the wire. from_int maps a received code to its instance, and value() gives the code
 * back, so instances can be compared by identity. readResolve keeps that true after Java
 * deserialization.
 */
package sellatix.cms.idl.If;

public final class eLoopback implements org.omg.CORBA.portable.IDLEntity 
{
  private int value = -1;

  public static final int _NO_LOOPBACK = 0;
  public static final eLoopback NO_LOOPBACK = new eLoopback(_NO_LOOPBACK);
  public static final int _INWARD_LOOPBACK = 1;
  public static final eLoopback INWARD_LOOPBACK = new eLoopback(_INWARD_LOOPBACK);
  public static final int _LINE_LOOPBACK = 2;
  public static final eLoopback LINE_LOOPBACK = new eLoopback(_LINE_LOOPBACK);
  public static final int _PAYLOAD_LOOPBACK = 3;
  public static final eLoopback PAYLOAD_LOOPBACK = new eLoopback(_PAYLOAD_LOOPBACK);
  public static final int _XC_LOOPBACK = 4;
  public static final eLoopback XC_LOOPBACK = new eLoopback(_XC_LOOPBACK);
  public static final int _FE_LINE_LOOPBACK = 5;
  public static final eLoopback FE_LINE_LOOPBACK = new eLoopback(_FE_LINE_LOOPBACK);
  

  public int value ()
  {     
    return value;
  } // value

  /**
   * For example, 4 returns XC_LOOPBACK, while 6 or any negative code reaches the default branch
   * and throws BAD_PARAM.
   */
  public static eLoopback from_int (int value)
  {
    switch (value)
    {
      case _NO_LOOPBACK:
        return NO_LOOPBACK;
      case _INWARD_LOOPBACK:
        return INWARD_LOOPBACK;
      case _LINE_LOOPBACK:
        return LINE_LOOPBACK;
      case _PAYLOAD_LOOPBACK:
        return PAYLOAD_LOOPBACK;
      case _XC_LOOPBACK:
        return XC_LOOPBACK;
      case _FE_LINE_LOOPBACK:
        return FE_LINE_LOOPBACK;
      default:
        throw new org.omg.CORBA.BAD_PARAM ();
    }
  } // from_int

  protected eLoopback (int value)
  {
    this.value = value;
  } // ctor

  /**
   * Replaces a deserialized copy with the constant that has the same code.
   */
  Object readResolve () throws java.io.ObjectStreamException
  {
    return from_int (value ());
  } // readResolve

} // class eLoopback
