/*
 * Server-side skeleton for VtRoll. The ORB passes each request to _invoke with the operation name,
 * and _opsHash maps that name to a case index. The matching case calls the abstract operation,
 * which a subclass such as VtRollPOATie supplies, then writes either the result or a declared user
 * exception to the reply. _this narrows the servant's reference, and _all_interfaces reports
 * VtRoll together with its base Roll.
 */
package sellatix.cms.idl.SonetTopology;

import java.util.Hashtable;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

public abstract class VtRollPOA extends Servant
    implements InvokeHandler, VtRollOperations
{
    /**
     * Shared by all instances and filled once in the static block; afterwards it is only read.
     */
    private static final Hashtable _opsHash = new Hashtable();
    public VtRoll _this()
    {
        return VtRollHelper.narrow(_this_object());
    }
    public VtRoll _this(org.omg.CORBA.ORB orb)
    {
        return VtRollHelper.narrow(_this_object(orb));
    }
    public OutputStream _invoke(String method, InputStream _input, ResponseHandler handler)
        throws SystemException
    {
        OutputStream _out = null;
        Integer _method = (Integer)_opsHash.get(method);
        // Names with no entry, such as an operation of another interface, raise BAD_OPERATION, for
        // example "foo not found".
        if(null == _method)
            throw new BAD_OPERATION((new StringBuffer()).append(method).append(" not found").toString());
        // No case reads from _input, since none of these operations takes arguments. The normal
        // reply is created before the call; if a declared exception is caught, _out is replaced by
        // an exception reply, so only one of the two is returned. Unchecked exceptions propagate
        // out of _invoke.
        switch(_method.intValue())
        {
        case 0:
            _out = handler.createReply();
            sVtDefHelper.write(_out, rollToPath());
            break;

        case 1:
            try
            {
                _out = handler.createReply();
                rollCancel();
            }
            catch(xRollNotConnected ex)
            {
                _out = handler.createExceptionReply();
                xRollNotConnectedHelper.write(_out, ex);
            }
            break;

        case 2:
            _out = handler.createReply();
            sVtDefHelper.write(_out, rollFromPath());
            break;

        case 3:
            _out = handler.createReply();
            sVtDefHelper.write(_out, rollPath());
            break;

        case 4:
            try
            {
                _out = handler.createReply();
                destroyRoll();
            }
            catch(xConnectionInRoll ex)
            {
                _out = handler.createExceptionReply();
                xConnectionInRollHelper.write(_out, ex);
            }
            break;

        case 5:
            _out = handler.createReply();
            // The Java int is written as an IDL unsigned long bit for bit, so -1 arrives as
            // 4294967295.
            _out.write_ulong(connectionIndex());
            break;

        case 6:
            try
            {
                _out = handler.createReply();
                rollComplete();
            }
            catch(xNoRollCondition ex)
            {
                _out = handler.createExceptionReply();
                xNoRollConditionHelper.write(_out, ex);
            }
            catch(xNoRollValidSignal ex)
            {
                _out = handler.createExceptionReply();
                xNoRollValidSignalHelper.write(_out, ex);
            }
            catch(xInvalidRollMode ex)
            {
                _out = handler.createExceptionReply();
                xInvalidRollModeHelper.write(_out, ex);
            }
            catch(xRollNotConnected ex)
            {
                _out = handler.createExceptionReply();
                xRollNotConnectedHelper.write(_out, ex);
            }
            break;

        case 7:
            _out = handler.createReply();
            _out.write_boolean(setRollControlled());
            break;
        }
        // Indices 0 to 7 in _opsHash each have a case, so _out is non-null for every name that
        // passes the lookup.
        return _out;
    }
    public String[] _all_interfaces(POA poa, byte objectId[])
    {
        // Ignores poa and objectId and returns the same per-instance array, most derived interface
        // first.
        return ids;
    }
    private String ids[] = {
        "IDL:SonetTopology/VtRoll:1.0", "IDL:SonetTopology/Roll:1.0"
    };

    // maps operation names to their dispatch index in _invoke
    static 
    {
        // The _get_ prefix marks attribute reads, so rollToPath, rollFromPath, rollPath and
        // connectionIndex arrive under those names, and the rest arrive as plain operation names.
        _opsHash.put("_get_rollToPath", new Integer(0));
        _opsHash.put("rollCancel", new Integer(1));
        _opsHash.put("_get_rollFromPath", new Integer(2));
        _opsHash.put("_get_rollPath", new Integer(3));
        _opsHash.put("destroyRoll", new Integer(4));
        _opsHash.put("_get_connectionIndex", new Integer(5));
        _opsHash.put("rollComplete", new Integer(6));
        _opsHash.put("setRollControlled", new Integer(7));
    }
}
