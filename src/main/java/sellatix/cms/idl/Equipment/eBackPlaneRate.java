/*
 * Represents the eBackPlaneRate IDL enum with one shared instance for each of the codes 0, 1 and
 * 2.
 */
package sellatix.cms.idl.Equipment;

import java.io.ObjectStreamException;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

public final class eBackPlaneRate
  implements IDLEntity
{
  private int value = -1;
  public static final int _STS12 = 0;
  public static final eBackPlaneRate STS12 = new eBackPlaneRate(0);
  public static final int _STS48 = 1;
  public static final eBackPlaneRate STS48 = new eBackPlaneRate(1);
  public static final int _BACKPLANE_RATE_DEFAULT = 2;
  public static final eBackPlaneRate BACKPLANE_RATE_DEFAULT = new eBackPlaneRate(2);
  
  public int value()
  {
    return this.value;
  }
  
  /**
   * BACKPLANE_RATE_DEFAULT takes code 2, after the two rates; any other code raises BAD_PARAM.
   */
  public static eBackPlaneRate from_int(int value)
  {
    switch (value)
    {
    case 0: 
      return STS12;
    case 1: 
      return STS48;
    case 2: 
      return BACKPLANE_RATE_DEFAULT;
    }
    throw new BAD_PARAM();
  }
  
  protected eBackPlaneRate(int value)
  {
    this.value = value;
  }
  
  /**
   * Returns the shared constant for the deserialized code, so == comparisons keep working.
   */
  Object readResolve()
    throws ObjectStreamException
  {
    return from_int(value());
  }
}
