/*
 * Server-side skeleton that turns an incoming ProtectionGroup request into a call on the abstract
 * operations a subclass supplies. _invoke looks up the operation name in a static table, reads the
 * arguments from the request stream in wire order, opens a normal reply, calls the operation and
 * writes any result into that reply. A declared user exception instead replaces the reply with an
 * exception reply carrying the marshalled exception. The table is filled once when the class loads
 * and only read afterwards.
 */
package sellatix.cms.idl.Equipment;

import sellatix.cms.idl.OnsError.xProvisionErrorHelper;

import java.util.Hashtable;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;
import org.omg.PortableServer.POA;
import org.omg.PortableServer.Servant;

public abstract class ProtectionGroupPOA extends Servant implements InvokeHandler, ProtectionGroupOperations
{
    /**
     * Maps each wire operation name to its case in _invoke; attribute accessors use the _get_ and
     * _set_ prefixes, so a new operation needs both an entry here and a matching case.
     */
    private static final Hashtable m_opsHash = new Hashtable();
    static
    {
        m_opsHash.put("delete", new Integer(0));
        m_opsHash.put("_get_name", new Integer(1));
        m_opsHash.put("setReversion", new Integer(2));
        m_opsHash.put("_get_protectType", new Integer(3));
        m_opsHash.put("_get_protectedModule", new Integer(4));
        m_opsHash.put("_get_protectModule", new Integer(5));
        m_opsHash.put("addModule", new Integer(6));
        m_opsHash.put("removeModule", new Integer(7));
        m_opsHash.put("getReversion", new Integer(8));
        m_opsHash.put("_set_name", new Integer(9));
        m_opsHash.put("_get_mainModules", new Integer(10));

    }
    
    /**
     * Repository ids reported by _all_interfaces: just this one interface, with no base interfaces
     * listed.
     */
    private String[] ids = {"IDL:Equipment/ProtectionGroup:1.0"};
    
    public ProtectionGroup _this()
    {
        return ProtectionGroupHelper.narrow(_this_object());
    }
    
        public ProtectionGroup _this(org.omg.CORBA.ORB orb)
{
    return ProtectionGroupHelper.narrow(_this_object(orb));
}
    
    /**
     * Returns the reply stream for the ORB to send; for example a request named getReversion maps
     * to 8, so the skeleton writes this.getReversion() into a fresh reply.
     */
    public OutputStream _invoke(String opName, InputStream in, ResponseHandler rh) throws SystemException
    {
        OutputStream out = null;
        java.lang.Integer __method = (java.lang.Integer)m_opsHash.get(opName);
        // An unknown name raises BAD_OPERATION before any argument is read.
        if(null == __method) throw new BAD_OPERATION(opName + " not found");
        switch (__method.intValue())
        {
            case 0:		// Equipment/ProtectionGroup/delete
            {
                try
                {
                    // Arguments must be read in the order the client wrote them; delete carries a
                    // single boolean.
                    boolean uninstallPorts = in.read_boolean();
                    // The normal reply is opened before the call, so a declared exception thrown
                    // by delete overwrites out with an exception reply; exceptions not caught here
                    // leave _invoke entirely.
                    out = rh.createReply();
                    this.delete(uninstallPorts);
                }
                catch(xBusy ex)
                {
                    out = rh.createExceptionReply();
                    xBusyHelper.write(out, ex);
                    // break leaves the switch, so the exception reply is what _invoke returns.
                    break;
                }
                catch(xInUse ex)
                {
                    out = rh.createExceptionReply();
                    xInUseHelper.write(out, ex);
                    break;
                }
                catch(sellatix.cms.idl.OnsError.xProvisionError ex)
                {
                    out = rh.createExceptionReply();
                    xProvisionErrorHelper.write(out, ex);
                    break;
                }
                break;
            }
            case 1:		// Equipment/ProtectionGroup/_get_name
            {
                
                out = rh.createReply();
                out.write_string(this.name());
                break;
            }
            case 2:		// Equipment/ProtectionGroup/setReversion
            {
                try
                {
                    sellatix.cms.idl.Common.sRevertiveBehavior setting = sellatix.cms.idl.Common.sRevertiveBehaviorHelper.read(in);
                    out = rh.createReply();
                    this.setReversion(setting);
                }
                catch(xBusy ex)
                {
                    out = rh.createExceptionReply();
                    xBusyHelper.write(out, ex);
                    break;
                }
                catch(sellatix.cms.idl.OnsError.xProvisionError ex)
                {
                    out = rh.createExceptionReply();
                    xProvisionErrorHelper.write(out, ex);
                    break;
                }
                catch(xNotSupportedOnEquipment ex)
                {
                    out = rh.createExceptionReply();
                    xNotSupportedOnEquipmentHelper.write(out, ex);
                    break;
                }
                break;
            }
            case 3:		// Equipment/ProtectionGroup/_get_protectType
            {
                
                out = rh.createReply();
                eProtectionTypeHelper.write(out, this.protectType());
                break;
            }
            case 4:		// Equipment/ProtectionGroup/_get_protectedModule
            {
                
                out = rh.createReply();
                IModuleHelper.write(out, this.protectedModule());
                break;
            }
            case 5:		// Equipment/ProtectionGroup/_get_protectModule
            {
                
                out = rh.createReply();
                IModuleHelper.write(out, this.protectModule());
                break;
            }
            case 6:		// Equipment/ProtectionGroup/addModule
            {
                try
                {
                    // The module reference is read before the flag, matching the parameter order
                    // of addModule.
                    sellatix.cms.idl.Equipment.IModule mod = IModuleHelper.read(in);
                    boolean installPorts = in.read_boolean();
                    out = rh.createReply();
                    this.addModule(mod, installPorts);
                }
                catch(xBusy ex)
                {
                    out = rh.createExceptionReply();
                    xBusyHelper.write(out, ex);
                    break;
                }
                catch(xMissingEquipment ex)
                {
                    out = rh.createExceptionReply();
                    xMissingEquipmentHelper.write(out, ex);
                    break;
                }
                catch(xInUse ex)
                {
                    out = rh.createExceptionReply();
                    xInUseHelper.write(out, ex);
                    break;
                }
                catch(sellatix.cms.idl.OnsError.xProvisionError ex)
                {
                    out = rh.createExceptionReply();
                    xProvisionErrorHelper.write(out, ex);
                    break;
                }
                break;
            }
            case 7:		// Equipment/ProtectionGroup/removeModule
            {
                try
                {
                    sellatix.cms.idl.Equipment.IModule mod = IModuleHelper.read(in);
                    boolean uninstPorts = in.read_boolean();
                    out = rh.createReply();
                    this.removeModule(mod, uninstPorts);
                }
                catch(xBusy ex)
                {
                    out = rh.createExceptionReply();
                    xBusyHelper.write(out, ex);
                    break;
                }
                catch(xInUse ex)
                {
                    out = rh.createExceptionReply();
                    xInUseHelper.write(out, ex);
                    break;
                }
                catch(sellatix.cms.idl.OnsError.xProvisionError ex)
                {
                    out = rh.createExceptionReply();
                    xProvisionErrorHelper.write(out, ex);
                    break;
                }
                break;
            }
            case 8:		// Equipment/ProtectionGroup/getReversion
            {
                
                out = rh.createReply();
                sellatix.cms.idl.Common.sRevertiveBehaviorHelper.write(out, this.getReversion());
                break;
            }
            case 9:		// Equipment/ProtectionGroup/_set_name
            {
                // A setter reply carries no data; this empty reply is returned once the new name
                // has been read and stored.
                out = rh.createReply();
                java.lang.String __newName = in.read_string();
                this.name(__newName);
                break;
            }
            case 10:		// Equipment/ProtectionGroup/_get_mainModules
            {
                
                out = rh.createReply();
                // The whole array is marshalled in one call by sModuleRefListHelper.
                sModuleRefListHelper.write(out, this.mainModules());
                break;
            }

        }

        // Each case assigns out on every path that reaches this line, so a known operation returns
        // a reply stream here.
        return out;
    }

    /**
     * Ignores both arguments and returns the same array for every object.
     */
    public String[] _all_interfaces (POA poa, byte[] objid)
    {
        return ids;
    }
}
