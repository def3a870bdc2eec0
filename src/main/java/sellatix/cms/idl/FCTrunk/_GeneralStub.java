/*
 * Client-side proxy for a General reference. Each operation checks _is_local first. For a remote
 * object it marshals the name and arguments into a request, sends it with _invoke and unmarshals
 * the result; a user exception in the reply is rebuilt as its Java type by matching its repository
 * ID. For a collocated servant it gets the servant through _servant_preinvoke, calls it directly,
 * and always pairs that with _servant_postinvoke.
 */
package sellatix.cms.idl.FCTrunk;

import sellatix.cms.idl.If.xNoSuchInterface;
import sellatix.cms.idl.If.xNoSuchInterfaceHelper;
import sellatix.cms.idl.If.xWrongInterfaceType;
import sellatix.cms.idl.If.xWrongInterfaceTypeHelper;

public class _GeneralStub extends org.omg.CORBA.portable.ObjectImpl implements sellatix.cms.idl.FCTrunk.General
{

    /**
     * Returned by _ids as the type list of this reference; it holds only the General repository
     * ID.
     */
    private String[] ids =
    {
        "IDL:FCTrunk/General:1.0"
    };

    public String[] _ids()
    {
            return ids;
    }

    public int[] listAllConnections()
    {
        if (!_is_local())
        {
            org.omg.CORBA.portable.InputStream _is = null;
            try
            {
                // The true argument requests a reply, so _invoke returns the reply stream holding
                // the result.
                org.omg.CORBA.portable.OutputStream _os = _request("listAllConnections", true);
                _is = _invoke(_os);
                int _result[] = sFCTrunkConnectionIdListHelper.read(_is);
                return _result;
            }
            catch (org.omg.CORBA.portable.RemarshalException _rm)
            {
                // RemarshalException means the request has to be sent again, so the method calls
                // itself and starts over, checking _is_local again.
                return listAllConnections();
            }
            catch (org.omg.CORBA.portable.ApplicationException _ax)
            {
                String _id = _ax.getId();
                // listAllConnections declares no user exceptions, so any application exception
                // becomes a RuntimeException naming its repository ID.
                throw new RuntimeException("Unexpected exception " + _id);
            }
            finally
            {
                // Runs on every exit, including returns and retries; _is is still null if _invoke
                // did not return a stream.
                _releaseReply(_is);
            }
        }
        else
        {
            // _opsClass names the interface the servant must implement for a direct call; a null
            // result means the ORB will not serve the call locally.
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("listAllConnections", _opsClass);
            if (_so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            GeneralOperations _self = (GeneralOperations) _so.servant;
            try
            {
                return _self.listAllConnections();
            }
            finally
            {
                // Pairs with the successful preinvoke, so the ORB can end the local call even when
                // the operation throws.
                _servant_postinvoke(_so);
            }
        }
    } // listAllConnections


    public void deleteFCTrunkConnection(int iFCTrunkConnectionId) throws xNoSuchFCTrunkConnectionId
    {
        if (!_is_local())
        {
            org.omg.CORBA.portable.InputStream _is = null;
            try
            {
                org.omg.CORBA.portable.OutputStream _os = _request("deleteFCTrunkConnection", true);
                // Writes the ID as an unsigned 32-bit value, matching the read_ulong in
                // GeneralPOA._invoke.
                _os.write_ulong(iFCTrunkConnectionId);
                _is = _invoke(_os);
                return;
            }
            catch (org.omg.CORBA.portable.RemarshalException _rm)
            {
                // After the retried call returns, control leaves the catch and the method ends
                // normally.
                deleteFCTrunkConnection(iFCTrunkConnectionId);
            }
            catch (org.omg.CORBA.portable.ApplicationException _ax)
            {
                String _id = _ax.getId();
                // Reads the exception body from the reply and throws it as the declared Java
                // exception; any other ID falls through to RuntimeException.
                if (_id.equals("IDL:FCTrunk/xNoSuchFCTrunkConnectionId:1.0"))
                    throw xNoSuchFCTrunkConnectionIdHelper.read(_ax.getInputStream());
                throw new RuntimeException("Unexpected exception " + _id);
            }
            finally
            {
                _releaseReply(_is);
            }
        }
        else
        {
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("deleteFCTrunkConnection", _opsClass);
            if (_so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            GeneralOperations _self = (GeneralOperations) _so.servant;
            try
            {
                _self.deleteFCTrunkConnection(iFCTrunkConnectionId);
            }
            finally
            {
                _servant_postinvoke(_so);
            }
        }
    } // deleteFCTrunkConnection


    public int createFCTrunkConnection(int iFCTrunkInterfaceID, int iRemoteSwitchID) throws xWrongInterfaceType, xUnsupportFCTrunkMapping, xNoSuchInterface
    {
        if (!_is_local())
        {
            org.omg.CORBA.portable.InputStream _is = null;
            try
            {
                org.omg.CORBA.portable.OutputStream _os = _request("createFCTrunkConnection", true);
                // The argument order must match GeneralPOA's reads: interface ID first, then
                // remote switch ID.
                _os.write_ulong(iFCTrunkInterfaceID);
                _os.write_ulong(iRemoteSwitchID);
                _is = _invoke(_os);
                int _result = _is.read_ulong();
                return _result;
            }
            catch (org.omg.CORBA.portable.RemarshalException _rm)
            {
                return createFCTrunkConnection(iFCTrunkInterfaceID, iRemoteSwitchID);
            }
            catch (org.omg.CORBA.portable.ApplicationException _ax)
            {
                String _id = _ax.getId();
                // Each declared exception is matched by its exact repository ID: two come from the
                // If module and one from FCTrunk. Because the IDs differ, the order of the checks
                // does not change the outcome.
                if (_id.equals("IDL:If/xWrongInterfaceType:1.0"))
                    throw xWrongInterfaceTypeHelper.read(_ax.getInputStream());
                else if (_id.equals("IDL:FCTrunk/xUnsupportFCTrunkMapping:1.0"))
                    throw xUnsupportFCTrunkMappingHelper.read(_ax.getInputStream());
                else if (_id.equals("IDL:If/xNoSuchInterface:1.0"))
                    throw xNoSuchInterfaceHelper.read(_ax.getInputStream());
                throw new RuntimeException("Unexpected exception " + _id);
            }
            finally
            {
                _releaseReply(_is);
            }
        }
        else
        {
            org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("createFCTrunkConnection", _opsClass);
            if (_so == null)
                throw new org.omg.CORBA.UNKNOWN("local invocations not supported!");
            GeneralOperations _self = (GeneralOperations) _so.servant;
            try
            {
                return _self.createFCTrunkConnection(iFCTrunkInterfaceID, iRemoteSwitchID);
            }
            finally
            {
                _servant_postinvoke(_so);
            }
        }
    } // createFCTrunkConnection

    // Operations interface used for local (collocated) invocations
    public static final Class _opsClass = sellatix.cms.idl.FCTrunk.GeneralOperations.class;

} // class _GeneralStub
