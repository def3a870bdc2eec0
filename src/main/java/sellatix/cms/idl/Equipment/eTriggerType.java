/*
 * Defines the three trigger types as shared instances with integers 0 to 2. Each constructor
 * registers its instance at its integer in a static table. from_int reads that table to map a wire
 * integer back to its instance, and readResolve uses it to swap a deserialized copy for the shared
 * one.
 */
package sellatix.cms.idl.Equipment;

public final class eTriggerType implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value;
  private static int __size = 3;
  private static eTriggerType[] __array = new eTriggerType [__size];

  public static final int _LOCAL_ALARM_LEVEL = 0;
  public static final eTriggerType LOCAL_ALARM_LEVEL = new eTriggerType(_LOCAL_ALARM_LEVEL);
  public static final int _REMOTE_ALARM_LEVEL = 1;
  public static final eTriggerType REMOTE_ALARM_LEVEL = new eTriggerType(_REMOTE_ALARM_LEVEL);
  public static final int _VIRTUAL_WIRE = 2;
  public static final eTriggerType VIRTUAL_WIRE = new eTriggerType(_VIRTUAL_WIRE);

  public int value ()
  {
    return __value;
  }

  public static eTriggerType from_int (int value)
  {
    // from_int(2) returns VIRTUAL_WIRE, while 3 throws BAD_PARAM.
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new org.omg.CORBA.BAD_PARAM ();
  }

  protected eTriggerType (int value)
  {
    __value = value;
    __array[__value] = this;
  }

  // Deserialized copies resolve to the shared constants.
  Object readResolve () throws java.io.ObjectStreamException
  {
    return from_int (value ());
  }
} // class eTriggerType
