/*
 * Defines two states, OSRI_OFF as 0 and OSRI_ON as 1, as singleton objects registered by code in a
 * static array. from_int looks codes up there and rejects anything else with BAD_PARAM.
 */
package sellatix.cms.idl.Optics;

import java.io.ObjectStreamException;

public final class eOSRIStatus implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value;
  private static int __size = 2;
  // instances indexed by their value, filled in by the constructor
  private static eOSRIStatus[] __array = new eOSRIStatus [__size];

  public static final int _OSRI_OFF = 0;
  public static final eOSRIStatus OSRI_OFF = new eOSRIStatus(_OSRI_OFF);
  public static final int _OSRI_ON = 1;
  public static final eOSRIStatus OSRI_ON = new eOSRIStatus(_OSRI_ON);

  public int value ()
  {
    return __value;
  }

  public static eOSRIStatus from_int (int value)
  {
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new org.omg.CORBA.BAD_PARAM ();
  }

  protected eOSRIStatus (int value)
  {
    __value = value;
    __array[__value] = this;
  }

  /**
   * Serialization would otherwise yield a new object; replacing it with the registered instance
   * keeps identity comparisons valid.
   */
  Object readResolve () throws ObjectStreamException
  {
    return from_int (value ());
  }
} // class eOSRIStatus
