/*
 * Fixes two authentication kinds as shared singletons carrying codes 0 and 1; from_int turns a
 * code back into its singleton, so kinds compare by identity.
 */
package sellatix.cms.idl.Node;

import java.io.ObjectStreamException;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

final public class eOspfAuthType implements IDLEntity{

   private int                _value = -1;
   public static final    int _NO_AUTH = 0;
   public static final eOspfAuthType NO_AUTH = new eOspfAuthType( _NO_AUTH );
   public static final    int _SIMPLE_PASSWORD = 1;
   public static final eOspfAuthType SIMPLE_PASSWORD = new eOspfAuthType( _SIMPLE_PASSWORD );

  public int value (){
     return _value;
  }

  /**
   * Exact match only: 1 yields SIMPLE_PASSWORD, while 2 or -1 throws BAD_PARAM.
   */
  public static  eOspfAuthType from_int(int value) {
    switch (value) {
      case _NO_AUTH: return NO_AUTH;
      case _SIMPLE_PASSWORD: return SIMPLE_PASSWORD;
     default: throw new BAD_PARAM();
    }
  }

  protected eOspfAuthType(int value) {
    this._value = value;
  }

  /**
   * Returns the singleton for a deserialized copy's code.
   */
  Object readResolve() throws ObjectStreamException {
    return eOspfAuthType.from_int( value() );
  }

}
