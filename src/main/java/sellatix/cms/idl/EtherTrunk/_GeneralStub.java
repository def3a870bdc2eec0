/*
 * Client-side proxy for General that sends each operation either over the wire or straight to a
 * servant in the same process. For a remote target it writes the arguments into a request, invokes
 * it and decodes the reply. It turns reported user exceptions back into typed Java exceptions by
 * repository ID and releases the reply in every case. For a local target it asks the ORB for the
 * servant, calls it directly and hands it back afterwards.
 */
package sellatix.cms.idl.EtherTrunk;

import sellatix.cms.idl.If.xNoSuchInterface;
import sellatix.cms.idl.If.xNoSuchInterfaceHelper;
import sellatix.cms.idl.If.xWrongInterfaceType;
import sellatix.cms.idl.If.xWrongInterfaceTypeHelper;

/**
 * Client stub for : General
 */
public class _GeneralStub extends org.omg.CORBA.portable.ObjectImpl implements General
{
    private String[] ids = {"IDL:EtherTrunk/General:1.0"};
    public String[] _ids()
    {
        return ids;
    }
    
    public int[] listAllConnections()
    {
        if (!this._is_local()) {
            org.omg.CORBA.portable.InputStream _in = null;
            try {
                // The true flag asks for a response, so _invoke returns the reply stream from
                // which the result is decoded.
                org.omg.CORBA.portable.OutputStream _out = _request("listAllConnections",true);
                _in = _invoke(_out);
                int[] __result = sellatix.cms.idl.EtherTrunk.sEtherTrunkConnectionIdListHelper.read(_in);
                return __result;
            }
            catch(org.omg.CORBA.portable.RemarshalException _exception) {
                // RemarshalException means the request must be sent again, so the method calls
                // itself and returns the result of that retry.
                return listAllConnections();
            }
            catch(org.omg.CORBA.portable.ApplicationException _exception) {
                String _exception_id = _exception.getId();
                // This operation declares no user exceptions, so any reported one is raised as a
                // RuntimeException that names its repository ID.
                throw new RuntimeException("Unexpected exception "+_exception_id);
            }
            finally {
                // Releases the reply stream whether the call succeeded or threw; _in is still null
                // if _invoke never returned.
                this._releaseReply(_in);
            }
        }
        else {
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("listAllConnections",_opsClass);
            if (_so == null) {
                // A null ServantObject means the ORB offers no direct servant for this call, so
                // the stub raises UNKNOWN instead of using the remote path.
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            }
            GeneralOperations _self = (GeneralOperations)_so.servant;
            try {
                return _self.listAllConnections();
            }
            finally {
                _servant_postinvoke(_so);
            }
        }
    }
    
    public void deleteEtherTrunkConnection(int ConnectionId)
        throws xNoSuchEtherTrunkConnectionId
    {
        if (!this._is_local()) {
            org.omg.CORBA.portable.InputStream _in = null;
            try {
                org.omg.CORBA.portable.OutputStream _out = _request("deleteEtherTrunkConnection",true);
                // The connection ID is sent as an unsigned long; the skeleton reads it back with
                // read_ulong.
                _out.write_ulong(ConnectionId);
                _in = _invoke(_out);
            }
            catch(org.omg.CORBA.portable.RemarshalException _exception) {
                deleteEtherTrunkConnection(ConnectionId);
            }
            catch(org.omg.CORBA.portable.ApplicationException _exception) {
                String _exception_id = _exception.getId();
                // Only this repository ID is decoded into the declared exception; the helper reads
                // the exception's body from the exception stream.
                if (_exception_id.equals("IDL:EtherTrunk/xNoSuchEtherTrunkConnectionId:1.0")) {
                    throw xNoSuchEtherTrunkConnectionIdHelper.read(_exception.getInputStream());
                }
                else {
                    throw new RuntimeException("Unexpected exception "+_exception_id);
                }
            }
            finally {
                this._releaseReply(_in);
            }
        }
        else {
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("deleteEtherTrunkConnection",_opsClass);
            if (_so == null) {
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            }
            GeneralOperations _self = (GeneralOperations)_so.servant;
            try {
                _self.deleteEtherTrunkConnection(ConnectionId);
            }
            finally {
                _servant_postinvoke(_so);
            }
        }
    }
    
    public int createEtherTrunkConnection(int TCCchannelA, int TCCchannelZ)
        throws xWrongInterfaceType, 
               xUnsupportEtherTrunkMapping, 
               xNoSuchInterface
    {
        if (!this._is_local()) {
            org.omg.CORBA.portable.InputStream _in = null;
            try {
                org.omg.CORBA.portable.OutputStream _out = _request("createEtherTrunkConnection",true);
                // Channel A is written before channel Z, and the skeleton reads them in the same
                // order.
                _out.write_ulong(TCCchannelA);
                _out.write_ulong(TCCchannelZ);
                _in = _invoke(_out);
                int __result = _in.read_ulong();
                return __result;
            }
            catch(org.omg.CORBA.portable.RemarshalException _exception) {
                return createEtherTrunkConnection(TCCchannelA,TCCchannelZ);
            }
            catch(org.omg.CORBA.portable.ApplicationException _exception) {
                String _exception_id = _exception.getId();
                // Each declared exception is matched by its exact repository ID string; any other
                // ID becomes a RuntimeException.
                if (_exception_id.equals("IDL:If/xWrongInterfaceType:1.0")) {
                    throw xWrongInterfaceTypeHelper.read(_exception.getInputStream());
                }
                else if (_exception_id.equals("IDL:EtherTrunk/xUnsupportEtherTrunkMapping:1.0")) {
                    throw xUnsupportEtherTrunkMappingHelper.read(_exception.getInputStream());
                }
                else if (_exception_id.equals("IDL:If/xNoSuchInterface:1.0")) {
                    throw xNoSuchInterfaceHelper.read(_exception.getInputStream());
                }
                else {
                    throw new RuntimeException("Unexpected exception "+_exception_id);
                }
            }
            finally {
                this._releaseReply(_in);
            }
        }
        else {
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("createEtherTrunkConnection",_opsClass);
            if (_so == null) {
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            }
            GeneralOperations _self = (GeneralOperations)_so.servant;
            try {
                return _self.createEtherTrunkConnection(TCCchannelA,TCCchannelZ);
            }
            finally {
                _servant_postinvoke(_so);
            }
        }
    }
    
    /**
     * Resolved once when the class loads, and passed as the expected type to each
     * _servant_preinvoke call.
     */
    public static final java.lang.Class _opsClass = classForName("sellatix.cms.idl.EtherTrunk.GeneralOperations");
    
    static Class classForName(String className) {
        try{
             try{
                  return Class.forName(className);
           }
          catch(ClassNotFoundException ex) {
             // A missing class is wrapped as NoClassDefFoundError with the original exception as
             // its cause. Because initCause returns Throwable, Java treats it as a checked type,
             // so the outer catch hands it to rethrow.
             throw new NoClassDefFoundError().initCause(ex);
          }
        }
        catch(Throwable ex){
          throw rethrow(ex);
        }
      }
    
     /**
      * Throws ex unchanged; the unchecked cast to T lets a checked Throwable leave without a
      * throws clause, and the RuntimeException return type lets callers write throw rethrow(ex).
      */
     private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T{
        throw (T) ex;
      } 
}
