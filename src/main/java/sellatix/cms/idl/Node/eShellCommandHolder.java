/*
 * Boxes one eShellCommand so CORBA out and inout parameters can carry it back; each Streamable
 * method forwards to eShellCommandHelper.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

final public class eShellCommandHolder
   implements Streamable {
  public eShellCommand value;         // Type under streaming

  public eShellCommandHolder() {}

  /**
   * Stores the reference as given, including null.
   */
  public eShellCommandHolder( eShellCommand that ) {
    value = that;
  }

  /**
   * Reports the helper's enum TypeCode.
   */
  public TypeCode _type(){ return eShellCommandHelper.type(); }
  public void _read( InputStream istream ){ value = eShellCommandHelper.read( istream ); }
  public void _write( OutputStream ostream ){ eShellCommandHelper.write( ostream, value ); };
}
