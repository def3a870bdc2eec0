/*
 * Seven upgrade activity constants with codes 0 through 6, each a shared singleton; value() gives
 * the code sent on the wire and from_int maps a received code back to its singleton.
 */
package sellatix.cms.idl.Node;

import java.io.ObjectStreamException;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

final public class eSwUpgradeActivity implements IDLEntity{

   /**
    * Every constructor call replaces the -1 default, so each constant holds its own code.
    */
   private int                _value = -1;
   public static final    int _SWACT_IDLE = 0;
   public static final eSwUpgradeActivity SWACT_IDLE = new eSwUpgradeActivity( _SWACT_IDLE );
   public static final    int _SWACT_DOWNLOAD = 1;
   public static final eSwUpgradeActivity SWACT_DOWNLOAD = new eSwUpgradeActivity( _SWACT_DOWNLOAD );
   public static final    int _SWACT_QUALIFY = 2;
   public static final eSwUpgradeActivity SWACT_QUALIFY = new eSwUpgradeActivity( _SWACT_QUALIFY );
   public static final    int _SWACT_SYNC = 3;
   public static final eSwUpgradeActivity SWACT_SYNC = new eSwUpgradeActivity( _SWACT_SYNC );
   public static final    int _SWACT_BOOT = 4;
   public static final eSwUpgradeActivity SWACT_BOOT = new eSwUpgradeActivity( _SWACT_BOOT );
   public static final    int _SWACT_ACQUIRE = 5;
   public static final eSwUpgradeActivity SWACT_ACQUIRE = new eSwUpgradeActivity( _SWACT_ACQUIRE );
   public static final    int _SWACT_INVALID = 6;
   public static final eSwUpgradeActivity SWACT_INVALID = new eSwUpgradeActivity( _SWACT_INVALID );

  public int value (){
     return _value;
  }

  /**
   * Exact match per case: 4 returns SWACT_BOOT and 6 returns SWACT_INVALID, which is an ordinary
   * member here; 7 or any negative code throws BAD_PARAM.
   */
  public static  eSwUpgradeActivity from_int(int value) {
    switch (value) {
      case _SWACT_IDLE: return SWACT_IDLE;
      case _SWACT_DOWNLOAD: return SWACT_DOWNLOAD;
      case _SWACT_QUALIFY: return SWACT_QUALIFY;
      case _SWACT_SYNC: return SWACT_SYNC;
      case _SWACT_BOOT: return SWACT_BOOT;
      case _SWACT_ACQUIRE: return SWACT_ACQUIRE;
      case _SWACT_INVALID: return SWACT_INVALID;
     default: throw new BAD_PARAM();
    }
  }

  protected eSwUpgradeActivity(int value) {
    this._value = value;
  }

  /**
   * Java serialization uses the returned object in place of the read copy, keeping one instance
   * per code.
   */
  Object readResolve() throws ObjectStreamException {
    return eSwUpgradeActivity.from_int( value() );
  }

}
