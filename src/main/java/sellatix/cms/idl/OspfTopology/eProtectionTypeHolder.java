/*
 * Wraps one eProtectionType in a mutable value field so it can be passed as a CORBA out or inout
 * argument. _read, _write and _type all forward to eProtectionTypeHelper.
 */
package sellatix.cms.idl.OspfTopology;

final public class eProtectionTypeHolder
  implements org.omg.CORBA.portable.Streamable
{
  public eProtectionType value;

  public eProtectionTypeHolder ()
  {
   // eProtectionTypeHolder ()
   }

  public eProtectionTypeHolder (eProtectionType initialValue)
  {
    value = initialValue;
   // eProtectionTypeHolder ()
   }

  public org.omg.CORBA.TypeCode _type ()
  {
    return eProtectionTypeHelper.type ();
   // _type
   }

  public void _read (org.omg.CORBA.portable.InputStream istream)
  {
    value = eProtectionTypeHelper.read (istream);
   // read
   }

  public void _write (org.omg.CORBA.portable.OutputStream ostream)
  {
    eProtectionTypeHelper.write (ostream, value);
   // write
   }

 // class eProtectionTypeHolder
 }
