/*
 * Holds an xNoSuchAdv in a mutable value field so the exception can be passed as a CORBA out or
 * inout argument. _read and _write go through xNoSuchAdvHelper, which puts only the repository id
 * on the wire.
 */
package sellatix.cms.idl.OspfTopology;

final public class xNoSuchAdvHolder
  implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.OspfTopology.xNoSuchAdv value;

  public xNoSuchAdvHolder ()
  {
   // ctor
   }

  public xNoSuchAdvHolder (xNoSuchAdv initialValue)
  {
    value = initialValue;
   // ctor
   }

  public org.omg.CORBA.TypeCode _type ()
  {
    return xNoSuchAdvHelper.type ();
   // _type
   }

  public void _read (org.omg.CORBA.portable.InputStream istream)
  {
    // Decoding yields a new exception with the default reason, whatever reason the sender's
    // exception had.
    value = xNoSuchAdvHelper.read (istream);
   // _read
   }

  public void _write (org.omg.CORBA.portable.OutputStream ostream)
  {
    xNoSuchAdvHelper.write (ostream, value);
   // _write
   }

 // class xNoSuchAdvHolder
 }
