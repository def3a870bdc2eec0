/*
 * Carries an eSendCode for out and inout parameters. It uses eSendCodeHelper for all reads, writes
 * and its TypeCode. value starts as null.
 */
package sellatix.cms.idl.Ds123Media;

public final class eSendCodeHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.Ds123Media.eSendCode value = null;

  public eSendCodeHolder ()
  {
  }

  public eSendCodeHolder (sellatix.cms.idl.Ds123Media.eSendCode initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Replaces value only after from_int succeeds. An invalid code leaves the previous value in
    // place.
    value = sellatix.cms.idl.Ds123Media.eSendCodeHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    // Writing while value is still null fails with NullPointerException inside the helper.
    sellatix.cms.idl.Ds123Media.eSendCodeHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Ds123Media.eSendCodeHelper.type ();
  }

}
