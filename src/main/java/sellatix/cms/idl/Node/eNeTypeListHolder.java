/*
 * Holds an eNeType array for out and inout parameters; _read replaces value with a newly read
 * array and _write sends the current one through eNeTypeListHelper, whose write needs a non-null
 * array.
 */
package sellatix.cms.idl.Node;

//lists of enum
public final class eNeTypeListHolder implements org.omg.CORBA.portable.Streamable
{
  public eNeType value[] = null;

  public eNeTypeListHolder ()
  {
  }

  public eNeTypeListHolder (eNeType[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.Node.eNeTypeListHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.Node.eNeTypeListHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.Node.eNeTypeListHelper.type ();
  }

}
