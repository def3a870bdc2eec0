/*
 * Six upgrade state constants with codes 0 through 5, each a shared singleton reached by name or
 * by code through from_int; readResolve keeps deserialized copies mapped onto those singletons.
 */
package sellatix.cms.idl.Node;

import java.io.ObjectStreamException;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

final public class eSwUpgradeState implements IDLEntity{

   /**
    * Holds the code from the constructor; no setter exists, so a constant's code stays fixed.
    */
   private int                _value = -1;
   public static final    int _SWUP_IDLE = 0;
   public static final eSwUpgradeState SWUP_IDLE = new eSwUpgradeState( _SWUP_IDLE );
   public static final    int _SWUP_DOWNLOAD = 1;
   public static final eSwUpgradeState SWUP_DOWNLOAD = new eSwUpgradeState( _SWUP_DOWNLOAD );
   public static final    int _SWUP_ACTIVATE = 2;
   public static final eSwUpgradeState SWUP_ACTIVATE = new eSwUpgradeState( _SWUP_ACTIVATE );
   public static final    int _SWUP_ACTIVATED = 3;
   public static final eSwUpgradeState SWUP_ACTIVATED = new eSwUpgradeState( _SWUP_ACTIVATED );
   public static final    int _SWUP_REVERT = 4;
   public static final eSwUpgradeState SWUP_REVERT = new eSwUpgradeState( _SWUP_REVERT );
   public static final    int _SWUP_INVALID = 5;
   public static final eSwUpgradeState SWUP_INVALID = new eSwUpgradeState( _SWUP_INVALID );

  public int value (){
     return _value;
  }

  /**
   * Matches the code exactly: 3 gives SWUP_ACTIVATED, 5 gives SWUP_INVALID; codes like 6 or -1
   * throw BAD_PARAM rather than yielding null.
   */
  public static  eSwUpgradeState from_int(int value) {
    switch (value) {
      case _SWUP_IDLE: return SWUP_IDLE;
      case _SWUP_DOWNLOAD: return SWUP_DOWNLOAD;
      case _SWUP_ACTIVATE: return SWUP_ACTIVATE;
      case _SWUP_ACTIVATED: return SWUP_ACTIVATED;
      case _SWUP_REVERT: return SWUP_REVERT;
      case _SWUP_INVALID: return SWUP_INVALID;
     default: throw new BAD_PARAM();
    }
  }

  protected eSwUpgradeState(int value) {
    this._value = value;
  }

  Object readResolve() throws ObjectStreamException {
    return eSwUpgradeState.from_int( value() );
  }

}
