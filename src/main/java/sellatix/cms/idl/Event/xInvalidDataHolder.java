/*
 * Wraps an xInvalidData as a Streamable parameter; _read replaces value after xInvalidDataHelper
 * checks the repository id, and _write writes only that id.
 */
package sellatix.cms.idl.Event;

/**
 * The submitted data is invalid 
 */
public final class xInvalidDataHolder implements org.omg.CORBA.portable.Streamable
{
  public xInvalidData value = null;

  public xInvalidDataHolder ()
  {
  }

  public xInvalidDataHolder (xInvalidData initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = xInvalidDataHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    xInvalidDataHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return xInvalidDataHelper.type ();
  }

}
