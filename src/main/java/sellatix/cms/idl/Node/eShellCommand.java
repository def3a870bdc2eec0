/*
 * Two shell command constants with codes 0 and 1, each a shared instance that from_int returns by
 * code, so callers may compare commands with ==.
 */
package sellatix.cms.idl.Node;

import java.io.ObjectStreamException;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

final public class eShellCommand implements IDLEntity{

   private int                _value = -1;
   public static final    int _ospfDumpNodes = 0;
   public static final eShellCommand ospfDumpNodes = new eShellCommand( _ospfDumpNodes );
   public static final    int _ospfDumpLSDB = 1;
   public static final eShellCommand ospfDumpLSDB = new eShellCommand( _ospfDumpLSDB );

  public int value (){
     return _value;
  }

  public static  eShellCommand from_int(int value) {
    switch (value) {
      case _ospfDumpNodes: return ospfDumpNodes;
      case _ospfDumpLSDB: return ospfDumpLSDB;
     default: throw new BAD_PARAM();
    }
  }

  protected eShellCommand(int value) {
    this._value = value;
  }

  /**
   * Without this, a deserialized command would be a new object and == against ospfDumpNodes or
   * ospfDumpLSDB would fail.
   */
  Object readResolve() throws ObjectStreamException {
    return eShellCommand.from_int( value() );
  }

}
