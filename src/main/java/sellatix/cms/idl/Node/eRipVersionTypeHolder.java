/*
 * Boxes one eRipVersionType for CORBA out and inout parameters, delegating its TypeCode, decoding
 * and encoding to eRipVersionTypeHelper.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

final public class eRipVersionTypeHolder
   implements Streamable {
  public eRipVersionType value;       // Type under streaming

  public eRipVersionTypeHolder() {}

  public eRipVersionTypeHolder( eRipVersionType that ) {
    value = that;
  }

  public TypeCode _type(){ return eRipVersionTypeHelper.type(); }
  /**
   * A stream code outside 0 and 1 throws BAD_PARAM and leaves value unchanged.
   */
  public void _read( InputStream istream ){ value = eRipVersionTypeHelper.read( istream ); }
  public void _write( OutputStream ostream ){ eRipVersionTypeHelper.write( ostream, value ); };
}
