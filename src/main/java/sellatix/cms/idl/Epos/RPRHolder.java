/*
 * Carries an RPR reference for out and inout parameters, streaming it through RPRHelper; value
 * starts null until set or read.
 */
package sellatix.cms.idl.Epos;

public final class RPRHolder
  implements org.omg.CORBA.portable.Streamable
{
  public RPR value = null;

  public RPRHolder ()
  {
  }

  public RPRHolder (RPR initial)
  {
    value = initial;
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return RPRHelper.type ();
  }

  public void _read (org.omg.CORBA.portable.InputStream istream)
  {
    value = RPRHelper.read (istream);
  }

  public void _write (org.omg.CORBA.portable.OutputStream ostream)
  {
    RPRHelper.write (ostream, value);
  }

}
