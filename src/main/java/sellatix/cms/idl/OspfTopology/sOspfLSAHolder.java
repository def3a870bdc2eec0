/*
 * Holds an sOspfLSA in a mutable value field so it can act as a CORBA out or inout argument.
 * _type, _read and _write all go through sOspfLSAHelper.
 */
package sellatix.cms.idl.OspfTopology;

final public class sOspfLSAHolder
  implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.OspfTopology.sOspfLSA value;

  public sOspfLSAHolder ()
  {
   // ctor
   }

  public sOspfLSAHolder (sellatix.cms.idl.OspfTopology.sOspfLSA initialValue)
  {
    value = initialValue;
   // ctor
   }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sOspfLSAHelper.type ();
   // _type
   }

  public void _read (org.omg.CORBA.portable.InputStream istream)
  {
    // Decoding replaces the held reference with a brand-new sOspfLSA.
    value = sOspfLSAHelper.read (istream);
   // _read
   }

  public void _write (org.omg.CORBA.portable.OutputStream ostream)
  {
    sOspfLSAHelper.write (ostream, value);
   // _write
   }

 // class sOspfLSAHolder
 }
