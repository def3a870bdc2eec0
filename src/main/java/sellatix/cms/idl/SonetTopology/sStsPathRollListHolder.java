/*
 * Lets a sStsPathRoll array be read from or written to a CORBA stream through its public value
 * field, with sStsPathRollListHelper doing the encoding and supplying the type code.
 */
package sellatix.cms.idl.SonetTopology;

public final class sStsPathRollListHolder
  implements org.omg.CORBA.portable.Streamable
{
  public sStsPathRoll[]  value;

  public sStsPathRollListHolder()
  {
  }

  public sStsPathRollListHolder( sStsPathRoll[] initial )
  {
    this.value = initial;
  }

  public org.omg.CORBA.TypeCode _type()
  {
    return sStsPathRollListHelper.type();
  }
  
  public void _read( org.omg.CORBA.portable.InputStream in )
  {
    this.value = sStsPathRollListHelper.read( in );
  }
  
  public void _write( org.omg.CORBA.portable.OutputStream out )
  {
    sStsPathRollListHelper.write( out, this.value );
  }
}
