/*
 * Holds one xNoSuchProperty in a public, mutable field so it can be passed where CORBA needs a
 * Streamable. Its _type, _read and _write methods delegate to xNoSuchPropertyHelper.
 */
package sellatix.cms.idl.Node;

public final class xNoSuchPropertyHolder
    implements org.omg.CORBA.portable.Streamable
{
  //  instance variables
  public sellatix.cms.idl.Node.xNoSuchProperty value;

  //  constructors
  public xNoSuchPropertyHolder()
  {
  }
  public xNoSuchPropertyHolder(sellatix.cms.idl.Node.xNoSuchProperty initialValue)
  {
    value = initialValue;
  }

  //  Streamable methods
  public org.omg.CORBA.TypeCode _type()
  {
    return sellatix.cms.idl.Node.xNoSuchPropertyHelper.type();
  }

  public void _read(org.omg.CORBA.portable.InputStream i)
  {
    // Replaces whatever was held before with the instance decoded from the stream.
    value = sellatix.cms.idl.Node.xNoSuchPropertyHelper.read(i);
  }

  public void _write(org.omg.CORBA.portable.OutputStream o)
  {
    sellatix.cms.idl.Node.xNoSuchPropertyHelper.write(o,value);
  }

}
