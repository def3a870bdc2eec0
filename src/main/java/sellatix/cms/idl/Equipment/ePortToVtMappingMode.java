/*
 * Defines the two port-to-VT mapping modes as shared instances with integers 0 and 1. Construction
 * fills a static table by integer, which from_int and readResolve use to return the same instance
 * for a given integer.
 */
package sellatix.cms.idl.Equipment;

public final class ePortToVtMappingMode implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value;
  private static int __size = 2;
  private static ePortToVtMappingMode[] __array = new ePortToVtMappingMode [__size];

  public static final int _PORT_VT_MAPPING_GR253 = 0;
  public static final ePortToVtMappingMode PORT_VT_MAPPING_GR253 = new ePortToVtMappingMode(_PORT_VT_MAPPING_GR253);
  public static final int _PORT_VT_MAPPING_INDUSTRY = 1;
  public static final ePortToVtMappingMode PORT_VT_MAPPING_INDUSTRY = new ePortToVtMappingMode(_PORT_VT_MAPPING_INDUSTRY);

  public int value ()
  {
    return __value;
  }

  public static ePortToVtMappingMode from_int (int value)
  {
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new org.omg.CORBA.BAD_PARAM ();
  }

  /**
   * Stores this at index value, so a value at or above __size would throw
   * ArrayIndexOutOfBoundsException during class initialization.
   */
  protected ePortToVtMappingMode (int value)
  {
    __value = value;
    __array[__value] = this;
  }

  // Deserialized copies resolve to the shared constants.
  Object readResolve () throws java.io.ObjectStreamException
  {
    return from_int (value ());
  }
} // class ePortToVtMappingMode
