/*
 * Holds a sStsLoopbackItem array as a Streamable so it can be read from or written to a stream,
 * with sStsLoopbackItemListHelper doing the encoding and supplying the type code.
 */
package sellatix.cms.idl.SonetTopology;

public final class sStsLoopbackItemListHolder
  implements org.omg.CORBA.portable.Streamable
{
  public sStsLoopbackItem[]  value;

  public sStsLoopbackItemListHolder()
  {
  }

  public sStsLoopbackItemListHolder( sStsLoopbackItem[] initial )
  {
    this.value = initial;
  }

  public org.omg.CORBA.TypeCode _type()
  {
    return sStsLoopbackItemListHelper.type();
  }
  
  public void _read( org.omg.CORBA.portable.InputStream in )
  {
    this.value = sStsLoopbackItemListHelper.read( in );
  }
  
  public void _write( org.omg.CORBA.portable.OutputStream out )
  {
    sStsLoopbackItemListHelper.write( out, this.value );
  }
}
