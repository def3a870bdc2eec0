/*
 * Three system mode constants, codes 0 to 2, each a shared singleton; from_int and readResolve
 * both map a code to that singleton so modes compare with ==.
 */
package sellatix.cms.idl.Node;

import java.io.ObjectStreamException;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

final public class eSystemMode implements IDLEntity{

   /**
    * Fixed per instance by the constructor.
    */
   private int                _value = -1;
   public static final    int _SONET = 0;
   public static final eSystemMode SONET = new eSystemMode( _SONET );
   public static final    int _SDH_AU4 = 1;
   public static final eSystemMode SDH_AU4 = new eSystemMode( _SDH_AU4 );
   public static final    int _SDH_AU3 = 2;
   public static final eSystemMode SDH_AU3 = new eSystemMode( _SDH_AU3 );

  public int value (){
     return _value;
  }

  /**
   * 2 returns SDH_AU3 and 1 returns SDH_AU4; 3 or -1 throws BAD_PARAM.
   */
  public static  eSystemMode from_int(int value) {
    switch (value) {
      case _SONET: return SONET;
      case _SDH_AU4: return SDH_AU4;
      case _SDH_AU3: return SDH_AU3;
     default: throw new BAD_PARAM();
    }
  }

  protected eSystemMode(int value) {
    this._value = value;
  }

  Object readResolve() throws ObjectStreamException {
    return eSystemMode.from_int( value() );
  }

}
