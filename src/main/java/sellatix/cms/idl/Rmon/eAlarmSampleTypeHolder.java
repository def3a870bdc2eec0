/*
 * Carries an eAlarmSampleType through CORBA out and inout parameters, leaving its TypeCode and
 * encoding to eAlarmSampleTypeHelper.
 */
package sellatix.cms.idl.Rmon;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

 /**Holder for eAlarmSampleType values.*/
public final class eAlarmSampleTypeHolder
  implements Streamable
{
  public eAlarmSampleType value;

  /**
   * value stays null here, so calling _write before it is set throws NullPointerException when the
   * helper calls value().
   */
  public eAlarmSampleTypeHolder ()
  {
  }

  public eAlarmSampleTypeHolder (eAlarmSampleType initial)
  {
    value = initial;
  }

  public TypeCode _type ()
  {
    return eAlarmSampleTypeHelper.type ();
  }

  public void _read (InputStream istream)
  {
    value = eAlarmSampleTypeHelper.read (istream);
  }

  public void _write (OutputStream ostream)
  {
    eAlarmSampleTypeHelper.write (ostream, value);
  }

}
