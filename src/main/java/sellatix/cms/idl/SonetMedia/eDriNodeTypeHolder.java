/*
 * Wraps a mutable eDriNodeType for use as a CORBA out or inout argument, routing _read, _write and
 * _type through eDriNodeTypeHelper.
 */
package sellatix.cms.idl.SonetMedia;


/**
 * Node type for DRI OTN protection
 */
public final class eDriNodeTypeHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.SonetMedia.eDriNodeType value = null;

  public eDriNodeTypeHolder ()
  {
  }

  public eDriNodeTypeHolder (sellatix.cms.idl.SonetMedia.eDriNodeType initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    // Replaces the held value with the decoded constant; an undecodable code throws BAD_PARAM and
    // leaves the old value in place.
    value = sellatix.cms.idl.SonetMedia.eDriNodeTypeHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.SonetMedia.eDriNodeTypeHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return sellatix.cms.idl.SonetMedia.eDriNodeTypeHelper.type ();
  }

}
