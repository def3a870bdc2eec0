/*
 * Enum-style type with a single member, SERVICE_STATE, whose integer is 0; from_int maps integers
 * to the shared instance and rejects anything else with BAD_PARAM.
 */
package sellatix.cms.idl.Event;

public final class eAttributeName implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value = -1;

  public static final int _SERVICE_STATE = 0;
  public static final eAttributeName SERVICE_STATE = new eAttributeName(_SERVICE_STATE);

  public int value ()
  {
    return __value;
  }

  public static eAttributeName from_int (int value)
  {
    switch (value) {
      case _SERVICE_STATE:
        return SERVICE_STATE;
      default:
        throw new org.omg.CORBA.BAD_PARAM ();
    }
  }

  protected eAttributeName (int value)
  {
    __value = value;
  }

  /**
   * Returns the shared instance after deserialization, so == comparisons keep working.
   */
  java.lang.Object readResolve() throws  java.io.ObjectStreamException
  {
    return eAttributeName.from_int (value ());
  }

} // class eAttributeName
