/*
 * Holder that lets the ORB stream one xOnlyOneDropPerBidirCktAllowed through the Streamable
 * interface, passing every operation to xOnlyOneDropPerBidirCktAllowedHelper.
 */
package sellatix.cms.idl.Circuits;

public final class xOnlyOneDropPerBidirCktAllowedHolder implements org.omg.CORBA.portable.Streamable
{
  /**
   * Starts null; only the constructor taking a value or _read fills it.
   */
  public sellatix.cms.idl.Circuits.xOnlyOneDropPerBidirCktAllowed value = null;

  public xOnlyOneDropPerBidirCktAllowedHolder ()
  {
  }

  public xOnlyOneDropPerBidirCktAllowedHolder (sellatix.cms.idl.Circuits.xOnlyOneDropPerBidirCktAllowed initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.Circuits.xOnlyOneDropPerBidirCktAllowedHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    // Writes only the repository ID, since the exception has no fields.
    sellatix.cms.idl.Circuits.xOnlyOneDropPerBidirCktAllowedHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Circuits.xOnlyOneDropPerBidirCktAllowedHelper.type ();
  }

}
