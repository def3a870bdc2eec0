/*
 * Wraps a sStsFailedPathRoll array in a mutable value field so it can be passed as a Streamable,
 * reading and writing it through sStsFailedPathRollListHelper.
 */
package sellatix.cms.idl.SonetTopology;

public final class sStsFailedPathRollListHolder
  implements org.omg.CORBA.portable.Streamable
{
  /**
   * Null until it is set by the constructor or by _read.
   */
  public sStsFailedPathRoll[]  value;

  public sStsFailedPathRollListHolder()
  {
  }

  public sStsFailedPathRollListHolder( sStsFailedPathRoll[] initial )
  {
    this.value = initial;
  }

  public org.omg.CORBA.TypeCode _type()
  {
    return sStsFailedPathRollListHelper.type();
  }
  
  public void _read( org.omg.CORBA.portable.InputStream in )
  {
    this.value = sStsFailedPathRollListHelper.read( in );
  }
  
  public void _write( org.omg.CORBA.portable.OutputStream out )
  {
    sStsFailedPathRollListHelper.write( out, this.value );
  }
}
