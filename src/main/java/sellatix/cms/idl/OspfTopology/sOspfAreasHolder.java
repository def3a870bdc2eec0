/*
 * Holds an sOspfAreas in a mutable value field so it can serve as a CORBA out or inout argument.
 * _read replaces value with a newly decoded object, and _write encodes the current one, both
 * through sOspfAreasHelper.
 */
package sellatix.cms.idl.OspfTopology;

final public class sOspfAreasHolder
  implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.OspfTopology.sOspfAreas value;

  public sOspfAreasHolder ()
  {
   // ctor
   }

  public sOspfAreasHolder (sOspfAreas initialValue)
  {
    value = initialValue;
   // ctor
   }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sOspfAreasHelper.type ();
   // _type
   }

  public void _read (org.omg.CORBA.portable.InputStream istream)
  {
    // Replaces the reference entirely rather than filling the existing object.
    value = sOspfAreasHelper.read (istream);
   // _read
   }

  public void _write (org.omg.CORBA.portable.OutputStream ostream)
  {
    sOspfAreasHelper.write (ostream, value);
   // _write
   }

 // class sOspfAreasHolder
 }
