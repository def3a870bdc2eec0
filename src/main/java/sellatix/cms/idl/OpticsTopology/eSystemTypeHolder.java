/*
 * Holds one eSystemType in a public field so a call can return it through an out or inout
 * parameter; streaming and the TypeCode come from eSystemTypeHelper.
 */
package sellatix.cms.idl.OpticsTopology;

public final class eSystemTypeHolder
implements org.omg.CORBA.portable.Streamable
{
  /**
   * Starts null unless a value is passed to the constructor.
   */
  public sellatix.cms.idl.OpticsTopology.eSystemType value;

  public eSystemTypeHolder ()
  {
  }
  public eSystemTypeHolder(sellatix.cms.idl.OpticsTopology.eSystemType initial)
  {
    value = initial;
  }
  public org.omg.CORBA.TypeCode _type () 
  {
    return sellatix.cms.idl.OpticsTopology.eSystemTypeHelper.type ();
  }
  public void _read (org.omg.CORBA.portable.InputStream istream) 
  {
    value = sellatix.cms.idl.OpticsTopology.eSystemTypeHelper.read (istream);
  }
  public void _write (org.omg.CORBA.portable.OutputStream ostream) 
  {
    sellatix.cms.idl.OpticsTopology.eSystemTypeHelper.write (ostream, value);
  }

}
