/*
 * Eight database-type values as shared instances with int codes 0 to 7, in the IDL enum form:
 * value() gives the code, from_int returns the matching instance, and readResolve swaps a
 * deserialized copy for that instance.
 */
package sellatix.cms.idl.Node;

public final class eDbType implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value;

  public static final int _PROV = 0;
  public static final sellatix.cms.idl.Node.eDbType PROV = new sellatix.cms.idl.Node.eDbType(_PROV);
  public static final int _ALARM = 1;
  public static final sellatix.cms.idl.Node.eDbType ALARM = new sellatix.cms.idl.Node.eDbType(_ALARM);
  public static final int _AUDIT = 2;
  public static final sellatix.cms.idl.Node.eDbType AUDIT = new sellatix.cms.idl.Node.eDbType(_AUDIT);
  public static final int _PM15MIN = 3;
  public static final sellatix.cms.idl.Node.eDbType PM15MIN = new sellatix.cms.idl.Node.eDbType(_PM15MIN);
  public static final int _PM1DAY = 4;
  public static final sellatix.cms.idl.Node.eDbType PM1DAY = new sellatix.cms.idl.Node.eDbType(_PM1DAY);
  public static final int _RELEASE = 5;
  public static final sellatix.cms.idl.Node.eDbType RELEASE = new sellatix.cms.idl.Node.eDbType(_RELEASE);
  /**
   * Codes follow declaration order, so PM1MIN is 6 and PM1HR 7, after RELEASE at 5; a new member
   * needs the next free code, a matching case in from_int and its name at the same index in the
   * helper's TypeCode.
   */
  public static final int _PM1MIN = 6;
  public static final sellatix.cms.idl.Node.eDbType PM1MIN = new sellatix.cms.idl.Node.eDbType(_PM1MIN);
  public static final int _PM1HR = 7;
  public static final sellatix.cms.idl.Node.eDbType PM1HR = new sellatix.cms.idl.Node.eDbType(_PM1HR);

  public int value ()
  {
    return __value;
  }

  public static eDbType from_int (int value)
  {
    switch (value) {
    case _PROV:
      return PROV;
    case _ALARM:
      return ALARM;
    case _AUDIT:
      return AUDIT;
    case _PM15MIN:
      return PM15MIN;
    case _PM1DAY:
      return PM1DAY;
    case _RELEASE:
      return RELEASE;
    case _PM1MIN:
      return PM1MIN;
    case _PM1HR:
      return PM1HR;
    default:
      throw new org.omg.CORBA.BAD_PARAM ();
    }
  } // from_int

  protected eDbType (int value)
  {
    __value = value;
  } // ctor

  /**
   * Java deserialization creates a fresh object, so returning from_int's instance here keeps ==
   * checks against ALARM and the other constants true.
   */
  java.lang.Object readResolve () throws java.io.ObjectStreamException
  {
    return from_int (value ());
  } // readResolve

} // class eDbType
