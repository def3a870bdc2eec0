/*
 * Streamable wrapper around an sFCAttributes array, used where a whole sFCAttributesList is passed
 * by holder. Reading replaces the array with a new one sized from the count in the stream, and
 * writing and the TypeCode go through sFCAttributesListHelper.
 */
package sellatix.cms.idl.FCMedia;

public final class sFCAttributesListHolder implements org.omg.CORBA.portable.Streamable
{
  public sellatix.cms.idl.FCMedia.sFCAttributes value[] = null;

  public sFCAttributesListHolder()
  {
  }

  public sFCAttributesListHolder(sellatix.cms.idl.FCMedia.sFCAttributes[] initialValue)
  {
    value = initialValue;
  }

  public void _read(org.omg.CORBA.portable.InputStream i)
  {
    value = sellatix.cms.idl.FCMedia.sFCAttributesListHelper.read(i);
  }

  public void _write(org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.FCMedia.sFCAttributesListHelper.write(o, value);
  }

  public org.omg.CORBA.TypeCode _type()
  {
    return sellatix.cms.idl.FCMedia.sFCAttributesListHelper.type();
  }

}
