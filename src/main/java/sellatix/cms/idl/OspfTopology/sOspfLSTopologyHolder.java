/*
 * Holds an sOspfLSTopology in a mutable value field for CORBA out and inout parameters. _type,
 * _read and _write delegate to sOspfLSTopologyHelper, which covers the whole nested record tree.
 */
package sellatix.cms.idl.OspfTopology;

final public class sOspfLSTopologyHolder
  implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.OspfTopology.sOspfLSTopology value;

  public sOspfLSTopologyHolder ()
  {
   // ctor
   }

  public sOspfLSTopologyHolder (sellatix.cms.idl.OspfTopology.sOspfLSTopology initialValue)
  {
    value = initialValue;
   // ctor
   }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sOspfLSTopologyHelper.type ();
   // _type
   }

  public void _read (org.omg.CORBA.portable.InputStream istream)
  {
    // Replaces value with a newly decoded topology rather than updating the old one.
    value = sOspfLSTopologyHelper.read (istream);
   // _read
   }

  public void _write (org.omg.CORBA.portable.OutputStream ostream)
  {
    sOspfLSTopologyHelper.write (ostream, value);
   // _write
   }

 // class sOspfLSTopologyHolder
 }
