/*
 * Represents a three-member IDL enum as a final class with one shared instance for each integer
 * code from 0 to 2, so instances can be compared with ==; from_int maps a code back to its
 * instance.
 */
package sellatix.cms.idl.Equipment;

import java.io.ObjectStreamException;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

public final class eAiciExtAlarms
  implements IDLEntity
{
  private int value = -1;
  public static final int _AICI_DEFAULT = 0;
  public static final eAiciExtAlarms AICI_DEFAULT = new eAiciExtAlarms(0);
  public static final int _ALRM_EXP_PANEL = 1;
  public static final eAiciExtAlarms ALRM_EXP_PANEL = new eAiciExtAlarms(1);
  public static final int _ALRM_INT_EXT = 2;
  public static final eAiciExtAlarms ALRM_INT_EXT = new eAiciExtAlarms(2);
  
  public int value()
  {
    return this.value;
  }
  
  public static eAiciExtAlarms from_int(int value)
  {
    switch (value)
    {
    case 0: 
      return AICI_DEFAULT;
    case 1: 
      return ALRM_EXP_PANEL;
    case 2: 
      return ALRM_INT_EXT;
    }
    // Any code outside 0 to 2 raises the CORBA BAD_PARAM system exception.
    throw new BAD_PARAM();
  }
  
  protected eAiciExtAlarms(int value)
  {
    this.value = value;
  }
  
  /**
   * Deserialization swaps the new copy for the shared instance.
   */
  Object readResolve()
    throws ObjectStreamException
  {
    return from_int(value());
  }
}
