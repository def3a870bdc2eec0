/*
 * Two version constants, codes 0 and 1, kept as singletons; value() yields the code, from_int the
 * singleton, and deserialization is routed back to the singletons through readResolve.
 */
package sellatix.cms.idl.Node;

import java.io.ObjectStreamException;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

final public class eRipVersionType implements IDLEntity{

   private int                _value = -1;
   public static final    int _ripVersion1 = 0;
   public static final eRipVersionType ripVersion1 = new eRipVersionType( _ripVersion1 );
   public static final    int _ripVersion2 = 1;
   public static final eRipVersionType ripVersion2 = new eRipVersionType( _ripVersion2 );

  public int value (){
     return _value;
  }

  /**
   * Code 0 is ripVersion1, not 1: passing 1 returns ripVersion2, and passing 2 throws BAD_PARAM.
   */
  public static  eRipVersionType from_int(int value) {
    switch (value) {
      case _ripVersion1: return ripVersion1;
      case _ripVersion2: return ripVersion2;
     default: throw new BAD_PARAM();
    }
  }

  protected eRipVersionType(int value) {
    this._value = value;
  }

  Object readResolve() throws ObjectStreamException {
    return eRipVersionType.from_int( value() );
  }

}
