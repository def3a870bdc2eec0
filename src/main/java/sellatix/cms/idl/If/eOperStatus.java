/*
 * Defines seven operational states, OPER_UP through OPER_LOWER_LAYER_DOWN, as shared instances
 * carrying int codes 0 to 6. Codes are converted through value() and from_int. Since each code has
 * a single instance, states can be compared with ==. readResolve maps deserialized objects back
 * onto these instances.
 */
package sellatix.cms.idl.If;

public final class eOperStatus implements org.omg.CORBA.portable.IDLEntity 
{
  /**
   * Set once by the constructor; no constructed instance keeps the -1 default.
   */
  private int value = -1;

  public static final int _OPER_UP = 0;
  public static final eOperStatus OPER_UP = new eOperStatus(_OPER_UP);
  public static final int _OPER_DOWN = 1;
  public static final eOperStatus OPER_DOWN = new eOperStatus(_OPER_DOWN);
  public static final int _OPER_TESTING = 2;
  public static final eOperStatus OPER_TESTING = new eOperStatus(_OPER_TESTING);
  public static final int _OPER_UNKNOWN = 3;
  public static final eOperStatus OPER_UNKNOWN = new eOperStatus(_OPER_UNKNOWN);
  public static final int _OPER_DORMANT = 4;
  public static final eOperStatus OPER_DORMANT = new eOperStatus(_OPER_DORMANT);
  public static final int _OPER_NOT_PRESENT = 5;
  public static final eOperStatus OPER_NOT_PRESENT = new eOperStatus(_OPER_NOT_PRESENT);
  public static final int _OPER_LOWER_LAYER_DOWN = 6;
  public static final eOperStatus OPER_LOWER_LAYER_DOWN = new eOperStatus(_OPER_LOWER_LAYER_DOWN);
  

  public int value ()
  {     
    return value;
  } // value

  /**
   * For example, 2 yields OPER_TESTING and 6 yields OPER_LOWER_LAYER_DOWN, while 7 falls to the
   * default branch and throws BAD_PARAM.
   */
  public static eOperStatus from_int (int value)
  {
    switch (value)
    {
      case _OPER_UP:
        return OPER_UP;
      case _OPER_DOWN:
        return OPER_DOWN;
      case _OPER_TESTING:
        return OPER_TESTING;
      case _OPER_UNKNOWN:
        return OPER_UNKNOWN;
      case _OPER_DORMANT:
        return OPER_DORMANT;
      case _OPER_NOT_PRESENT:
        return OPER_NOT_PRESENT;
      case _OPER_LOWER_LAYER_DOWN:
        return OPER_LOWER_LAYER_DOWN;
      default:
        throw new org.omg.CORBA.BAD_PARAM ();
    }
  } // from_int

  protected eOperStatus (int value)
  {
    this.value = value;
  } // ctor

  /**
   * Keeps identity comparison working for values restored by Java serialization.
   */
  Object readResolve () throws java.io.ObjectStreamException
  {
    return from_int (value ());
  } // readResolve

} // class eOperStatus
