/*
 * Closed set of eight product identifiers, codes 0 through 7, each held as a shared singleton;
 * from_int turns a wire code back into its singleton, so values can be compared with == and
 * switched on through value().
 */
package sellatix.cms.idl.Node;

import java.io.ObjectStreamException;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

final public class eProductId implements IDLEntity{

   /**
    * Every constructor call overwrites the -1 default, so each constant holds its own code.
    */
   private int                _value = -1;
   public static final    int _PRODUCT_UNKNOWN = 0;
   public static final eProductId PRODUCT_UNKNOWN = new eProductId( _PRODUCT_UNKNOWN );
   public static final    int _ONS_15454 = 1;
   public static final eProductId ONS_15454 = new eProductId( _ONS_15454 );
   public static final    int _ONS_15327 = 2;
   public static final eProductId ONS_15327 = new eProductId( _ONS_15327 );
   public static final    int _ONS_15454SDH = 3;
   public static final eProductId ONS_15454SDH = new eProductId( _ONS_15454SDH );
   public static final    int _ONS_15600 = 4;
   public static final eProductId ONS_15600 = new eProductId( _ONS_15600 );
   public static final    int _ONS_15310_CL = 5;
   public static final eProductId ONS_15310_CL = new eProductId( _ONS_15310_CL );
   public static final    int _ONS_15310_MA = 6;
   public static final eProductId ONS_15310_MA = new eProductId( _ONS_15310_MA );
   public static final    int _ONS_15310_MA_SDH = 7;
   public static final eProductId ONS_15310_MA_SDH = new eProductId( _ONS_15310_MA_SDH );

  public int value (){
     return _value;
  }

  /**
   * Maps a code to its constant by exact match; anything outside 0..7, e.g. 8 or -1, throws
   * BAD_PARAM instead of returning null.
   */
  public static  eProductId from_int(int value) {
    switch (value) {
      case _PRODUCT_UNKNOWN: return PRODUCT_UNKNOWN;
      case _ONS_15454: return ONS_15454;
      case _ONS_15327: return ONS_15327;
      case _ONS_15454SDH: return ONS_15454SDH;
      case _ONS_15600: return ONS_15600;
      case _ONS_15310_CL: return ONS_15310_CL;
      case _ONS_15310_MA: return ONS_15310_MA;
      case _ONS_15310_MA_SDH: return ONS_15310_MA_SDH;
     default: throw new BAD_PARAM();
    }
  }

  protected eProductId(int value) {
    this._value = value;
  }

  /**
   * Java serialization calls this after reading a copy; it returns the canonical constant for the
   * copy's code so identity checks keep holding.
   */
  Object readResolve() throws ObjectStreamException {
    return eProductId.from_int( value() );
  }

}
