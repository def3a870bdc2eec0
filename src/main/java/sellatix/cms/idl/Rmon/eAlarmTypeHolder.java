/*
 * Lets an eAlarmType travel as a CORBA out or inout parameter, leaving its TypeCode and encoding
 * to eAlarmTypeHelper.
 */
package sellatix.cms.idl.Rmon;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class eAlarmTypeHolder
  implements Streamable
{
  //  Instance variables
  public eAlarmType value;

  //  Constructors
  public eAlarmTypeHolder ()
  {
  }
  public eAlarmTypeHolder (eAlarmType initial)
  {
    value = initial;
  }

 public TypeCode _type ()
  {
    return eAlarmTypeHelper.type ();
  }
  public void _read (InputStream istream)
  {
    // If the decoded code is out of range, BAD_PARAM is thrown and the previous value is left
    // unchanged.
    value = eAlarmTypeHelper.read (istream);
  }
  public void _write (OutputStream ostream)
  {
    eAlarmTypeHelper.write (ostream, value);
  }
} // eAlarmTypeHolder
