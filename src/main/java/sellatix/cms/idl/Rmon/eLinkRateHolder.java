/*
 * Carries an eLinkRate through CORBA out and inout parameters, leaving its TypeCode and encoding
 * to eLinkRateHelper.
 */
package sellatix.cms.idl.Rmon;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class eLinkRateHolder
  implements Streamable
{
  //  Instance variables
  public eLinkRate value;

  //  Constructors
  public eLinkRateHolder ()
  {
  }
  public eLinkRateHolder (eLinkRate initial)
  {
    value = initial;
  }

 public TypeCode _type ()
  {
    return eLinkRateHelper.type ();
  }
  public void _read (InputStream istream)
  {
    value = eLinkRateHelper.read (istream);
  }
  public void _write (OutputStream ostream)
  {
    // With a null value this throws NullPointerException, because the helper calls value() on it.
    eLinkRateHelper.write (ostream, value);
  }
} // eLinkRateHolder
