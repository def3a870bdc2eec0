/*
 * Client proxy for the Node Root interface, which has one read-only attribute, topLevelObjects.
 * The attribute is fetched either through a remote _get_ request that is retried on remarshal, or
 * by calling a co-located servant between preinvoke and postinvoke.
 */
package sellatix.cms.idl.Node;

import org.omg.CORBA.UNKNOWN;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _RootStub extends ObjectImpl implements Root {
  private String[] ids = {"IDL:Node/Root:1.0"};

  public String[] _ids() {
    return ids;
  }

  /**
   * The reply holds a sequence decoded by sNamedRefListHelper; no user exceptions are declared, so
   * any application exception id becomes a RuntimeException.
   */
  public sNamedRef[] topLevelObjects() {
    while (!_is_local()) {
      InputStream $in = null;
      try {
        OutputStream $out = _request("_get_topLevelObjects", true);
        $in = _invoke($out);
        sNamedRef[] $result = sNamedRefListHelper.read($in);
        return $result;
      } catch (RemarshalException $rm) {
        // retried by the loop
      } catch (ApplicationException $ex) {
        String $id = $ex.getId();
        throw new RuntimeException("Unexpected exception " + $id);
      } finally {
        _releaseReply($in);
      }
    }
    ServantObject $so = _servant_preinvoke("_get_topLevelObjects", _opsClass);
    if ($so == null) {
      throw new UNKNOWN("local invocations not supported!");
    }
    RootOperations $self = (RootOperations)$so.servant;
    try {
      return $self.topLevelObjects();
    } finally {
      _servant_postinvoke($so);
    }
  }
  /**
   * This field is initialized before rootOperationsClass in textual order, so the class is loaded
   * here during class initialization; a missing class surfaces from loadClass as a
   * NoClassDefFoundError.
   */
  public static final Class _opsClass = (_RootStub.rootOperationsClass == null ? (_RootStub.rootOperationsClass = loadClass("sellatix.cms.idl.Node.RootOperations")) : _RootStub.rootOperationsClass);
  static Class rootOperationsClass;

  static Class loadClass(String clsName) {
    try {
      return Class.forName(clsName);
    } catch (ClassNotFoundException ex) {
      throw (NoClassDefFoundError)(new NoClassDefFoundError()).initCause(ex);
    }
  }

}
