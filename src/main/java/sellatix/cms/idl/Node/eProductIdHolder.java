/*
 * Boxes one eProductId so CORBA out and inout parameters can pass a value back; _read replaces the
 * boxed value and _write sends it, both through eProductIdHelper.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

final public class eProductIdHolder
   implements Streamable {
  public eProductId value;            // Type under streaming

  public eProductIdHolder() {}

  public eProductIdHolder( eProductId that ) {
    value = that;
  }

  /**
   * Same cached TypeCode the helper returns.
   */
  public TypeCode _type(){ return eProductIdHelper.type(); }
  public void _read( InputStream istream ){ value = eProductIdHelper.read( istream ); }
  public void _write( OutputStream ostream ){ eProductIdHelper.write( ostream, value ); };
}
