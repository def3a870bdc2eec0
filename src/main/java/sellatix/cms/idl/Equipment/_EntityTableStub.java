/*
 * Acts as the client-side proxy for the EntityTable remote interface. Each method either marshals
 * its arguments into a request, sends it through the ORB and unmarshals the reply, or, when the
 * servant is colocated, calls that servant directly. Every method runs the same loop. Its remote
 * branch starts over when the ORB signals a remarshal, maps each declared user-exception
 * repository id to a typed exception through its helper, and wraps any other id in a
 * RuntimeException. Its local branch gets the servant from _servant_preinvoke, checked against the
 * operations type in _opsClass, and always pairs that call with _servant_postinvoke. Argument
 * write order and result reads must match the interface definition exactly, because the stream
 * carries values only, with no names.
 */
package sellatix.cms.idl.Equipment;

import sellatix.cms.idl.Common.sServiceState;
import sellatix.cms.idl.Common.sServiceStateHelper;
import sellatix.cms.idl.OnsError.xProvisionError;
import sellatix.cms.idl.OnsError.xProvisionErrorHelper;

import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;

/**
 * Extends ObjectImpl, so the delegate that the ORB installs supplies _request, _invoke,
 * _releaseReply, _is_local and the servant pre- and post-invoke hooks that every method uses.
 * Apart from the repository id array and the static operations class, the stub keeps no state of
 * its own.
 */
public class _EntityTableStub extends org.omg.CORBA.portable.ObjectImpl
    implements EntityTable
{

// Type-specific CORBA::Object operations
    private String  ids[] = {"IDL:Equipment/EntityTable:1.0"};

    /**
     * Returns the repository id array declared above: the one type id this stub answers for. The
     * field itself is returned, not a copy.
     */
    public String[] _ids() { return ids; }

    /**
     * Fetches a sequence of entity list elements starting at the given index. The retry loop and
     * the two branches below are the pattern that every other method in this stub repeats, so the
     * step comments here apply to all of them.
     */
    @Override
    public sEntityListElem[] getEntitiesByIndex(int start) {
        // The loop repeats only when the remote branch catches RemarshalException; every other
        // path returns or throws. _is_local is checked again on each pass, so a retry can switch
        // to the local branch.
        while (true) {
            if (!_is_local()) {
		// Declared outside the try so that the finally block can release it. It stays null when
		// _request or _invoke throws before the assignment, which includes the
		// ApplicationException path.
		InputStream _in = null;
                try {
                    // The true argument makes this a two-way request, so _invoke waits for the
                    // reply stream and returns it. The operation name must equal the interface
                    // operation name character for character, or the server cannot dispatch it.
                    OutputStream _out = _request("getEntitiesByIndex", true);
                    // The ulong wire type carries the 32 bits of the Java int unchanged. A start
                    // of -1 therefore reaches the server as 4294967295, and an index above
                    // Integer.MAX_VALUE must be passed as the negative int with the same bits.
                    _out.write_ulong(start);
                    // _invoke sends the request and blocks until the reply arrives. A user
                    // exception raised by the server arrives as ApplicationException and a request
                    // to resend arrives as RemarshalException; both are caught below, while CORBA
                    // system exceptions pass straight out to the caller.
                    _in = _invoke(_out);
		    // The reply holds only the returned sequence, decoded with the sequence helper that
		    // matches the declared return type.
		    return sEntityListHelper.read(_in);

                } catch (RemarshalException remarshal) {
		} catch (ApplicationException ex) {
		    // ApplicationException carries the repository id of the server's user exception. This
		    // operation declares none, so any id becomes a RuntimeException; for example,
		    // IDL:Equipment/xInUse:1.0 yields the message "Unexpected exception
		    // IDL:Equipment/xInUse:1.0".
		    String _id = ex.getId();
		    throw new RuntimeException("Unexpected exception "
                                               + _id);
    	        } finally {
                    // Runs on every exit, including the return and both catch paths, so the reply
                    // is handed back to the ORB whether or not a result was read.
                    _releaseReply(_in);
                }
            }
            else {   // local case
                // For a colocated target, the ORB is asked for the servant instead of marshalling
                // anything. The operation name is the same one the remote branch sends, and
                // _opsClass is the type the servant must satisfy.
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getEntitiesByIndex", _opsClass);
                // A null ServantObject means the ORB will not grant this colocated call. The stub
                // then throws the CORBA UNKNOWN system exception rather than falling back to the
                // remote branch.
                if (_so == null) {
                    throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
                }
                // The cast relies on _servant_preinvoke having matched the servant against
                // _opsClass, which names EntityTableOperations.
                EntityTableOperations _self = (EntityTableOperations)_so.servant;
                try {
                    // Arguments and results pass as plain Java values with no marshalling. Any
                    // exception the servant throws propagates unchanged, without the repository id
                    // mapping used in the remote branch.
                    return _self.getEntitiesByIndex(start);
                } finally {
                    // Must run after every _servant_preinvoke that returned a servant, even when
                    // the servant throws, so that the ORB can end the colocated call it started.
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Reads the lastChange attribute. An attribute read goes out as an operation named _get_
     * followed by the attribute name, takes no arguments, and gets back a single value.
     */
    @Override
    public long lastChange() {
        while (true) {
            if (!_is_local()) {
		InputStream _in = null;
                try {
                    // No arguments are written; the operation name alone identifies the attribute
                    // being read.
                    OutputStream _out = _request("_get_lastChange", true);
                    _in = _invoke(_out);
		    // read_longlong returns the signed 64-bit value the server sent, so the full range of
		    // long comes back unchanged.
		    return _in.read_longlong();
                } catch (RemarshalException remarshal) {
		} catch (ApplicationException ex) {
		    String _id = ex.getId();
		    throw new RuntimeException("Unexpected exception "
                                               + _id);
    	        } finally {
                    _releaseReply(_in);
                }
            }
            else {   // local case
                // The local branch passes the same _get_ name to _servant_preinvoke but calls the
                // Java accessor lastChange directly.
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_lastChange", _opsClass);
                if (_so == null) {
                    throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
                }
                EntityTableOperations _self = (EntityTableOperations)_so.servant;
                try {
                    return _self.lastChange();
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Reads the entityList attribute as a whole sequence in one reply, using the same sequence
     * helper as getEntitiesByIndex and getShelfEntities.
     */
    @Override
    public sEntityListElem[] entityList() {
        while (true) {
            if (!_is_local()) {
		InputStream _in = null;
                try {
                    OutputStream _out = _request("_get_entityList", true);
                    _in = _invoke(_out);
		    return sEntityListHelper.read(_in);
                } catch (RemarshalException remarshal) {
		} catch (ApplicationException ex) {
		    String _id = ex.getId();
		    throw new RuntimeException("Unexpected exception "
                                               + _id);
    	        } finally {
                    _releaseReply(_in);
                }
            }
            else {   // local case
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_entityList", _opsClass);
                if (_so == null) {
                    throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
                }
                EntityTableOperations _self = (EntityTableOperations)_so.servant;
                try {
                    return _self.entityList();
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Sends two eEqType values and reads one eEqType back. This is the first method here that
     * declares a user exception, so its catch branch maps one repository id to
     * xNotSupportedOnEquipment.
     */
    @Override
    public eEqType getDefaultPluggableType(eEqType baseType, eEqType subId) throws xNotSupportedOnEquipment {
        while (true) {
            if (!_is_local()) {
		InputStream _in = null;
                try {
                    OutputStream _out = _request("getDefaultPluggableType", true);
                    // baseType and subId have the same type, so swapping these two writes would
                    // still compile and marshal but would silently exchange their meaning on the
                    // server. Keep this order matching the interface.
                    eEqTypeHelper.write(_out, baseType);
                    eEqTypeHelper.write(_out, subId);
                    _in = _invoke(_out);
		    return eEqTypeHelper.read(_in);

                } catch (RemarshalException remarshal) {
		} catch (ApplicationException ex) {
		    String _id = ex.getId();
	            // The id comparison is exact and includes the :1.0 suffix. On a match, the helper
	            // reads the exception body from the exception's own input stream, not from _in,
	            // and the typed exception is thrown; any other id falls through to
	            // RuntimeException.
	            if (_id.equals("IDL:Equipment/xNotSupportedOnEquipment:1.0"))
	                throw xNotSupportedOnEquipmentHelper.read(ex.getInputStream());
		    else
                        throw new RuntimeException("Unexpected exception "
                                               + _id);
    	        } finally {
                    _releaseReply(_in);
                }
            }
            else {   // local case
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getDefaultPluggableType", _opsClass);
                if (_so == null) {
                    throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
                }
                EntityTableOperations _self = (EntityTableOperations)_so.servant;
                try {
                    return _self.getDefaultPluggableType(baseType, subId);
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Sets a default port-to-VT mapping mode for a base type. Although it returns nothing, the
     * remote branch still waits for the reply, which is how it learns whether the server raised
     * xNotSupportedOnEquipment.
     */
    @Override
    public void setDefaultPortToVtMappingMode(eEqType baseType, ePortToVtMappingMode mode) throws xNotSupportedOnEquipment {
        while (true) {
            if (!_is_local()) {
		InputStream _in = null;
                try {
                    OutputStream _out = _request("setDefaultPortToVtMappingMode", true);
                    eEqTypeHelper.write(_out, baseType);
                    ePortToVtMappingModeHelper.write(_out, mode);
                    _in = _invoke(_out);
		    // Nothing is read from the reply; the finally block still releases it.
		    return;
                } catch (RemarshalException remarshal) {
		} catch (ApplicationException ex) {
		    String _id = ex.getId();
	            if (_id.equals("IDL:Equipment/xNotSupportedOnEquipment:1.0"))
	                throw xNotSupportedOnEquipmentHelper.read(ex.getInputStream());
		    else
        	        throw new RuntimeException("Unexpected exception "
                                               + _id);
    	        } finally {
                    _releaseReply(_in);
                }
            }
            else {   // local case
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("setDefaultPortToVtMappingMode", _opsClass);
                if (_so == null) {
                    throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
                }
                EntityTableOperations _self = (EntityTableOperations)_so.servant;
                try {
                    // A void local call returns once the servant call completes, so the while loop
                    // does not rerun it; every void operation here behaves the same way.
                    _self.setDefaultPortToVtMappingMode(baseType, mode);
                    return;
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Sends a module id and type and returns an IModule object reference read from the reply. Two
     * user exceptions are mapped: xInUse from the Equipment module and xProvisionError from the
     * OnsError module, whose classes come from the imported package.
     */
    @Override
    public IModule provisionModule(int moduleId, eEqType moduleType) throws xInUse, xProvisionError {
        while (true) {
            if (!_is_local()) {
		InputStream _in = null;
                try {
                    OutputStream _out = _request("provisionModule", true);
                    // moduleId goes out as ulong before moduleType, and the server reads them in
                    // that order.
                    _out.write_ulong(moduleId);
                    eEqTypeHelper.write(_out, moduleType);
                    _in = _invoke(_out);
		    // IModuleHelper.read unmarshals an object reference, so the caller gets a reference to
		    // a remote IModule rather than a copy of its state.
		    return IModuleHelper.read(_in);

                } catch (RemarshalException remarshal) {
		} catch (ApplicationException ex) {
		    String _id = ex.getId();
	            // The ids are tested one after another. They are all distinct, so the order only
	            // changes how many comparisons run before a match.
	            if (_id.equals("IDL:Equipment/xInUse:1.0"))
	                throw xInUseHelper.read(ex.getInputStream());
	            else if (_id.equals("IDL:OnsError/xProvisionError:1.0"))
	                throw xProvisionErrorHelper.read(ex.getInputStream());
		    else
        	        throw new RuntimeException("Unexpected exception "
                                               + _id);
    	        } finally {
                    _releaseReply(_in);
                }
            }
            else {   // local case
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("provisionModule", _opsClass);
                if (_so == null) {
                    throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
                }
                EntityTableOperations _self = (EntityTableOperations)_so.servant;
                try {
                    return _self.provisionModule(moduleId, moduleType);
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Returns a boolean default for a card type, decoded with read_boolean from the one-byte CORBA
     * boolean in the reply.
     */
    @Override
    public boolean getDefaultCardRetimingEnabled(eEqType cardType) throws xNotSupportedOnEquipment {
        while (true) {
            if (!_is_local()) {
		InputStream _in = null;
                try {
                    OutputStream _out = _request("getDefaultCardRetimingEnabled", true);
                    eEqTypeHelper.write(_out, cardType);
                    _in = _invoke(_out);
		    return _in.read_boolean();

                } catch (RemarshalException remarshal) {
		} catch (ApplicationException ex) {
		    String _id = ex.getId();
	            if (_id.equals("IDL:Equipment/xNotSupportedOnEquipment:1.0"))
	                throw xNotSupportedOnEquipmentHelper.read(ex.getInputStream());
		    else
        	        throw new RuntimeException("Unexpected exception "
                                               + _id);
    	        } finally {
                    _releaseReply(_in);
                }
            }
            else {   // local case
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getDefaultCardRetimingEnabled", _opsClass);
                if (_so == null) {
                    throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
                }
                EntityTableOperations _self = (EntityTableOperations)_so.servant;
                try {
                    return _self.getDefaultCardRetimingEnabled(cardType);
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Fetches a sequence of entity list elements through an operation rather than an attribute, so
     * the request name has no _get_ prefix. No arguments are sent.
     */
    @Override
    public sEntityListElem[] getShelfEntities() {
        while (true) {
            if (!_is_local()) {
		InputStream _in = null;
                try {
                    OutputStream _out = _request("getShelfEntities", true);
                    _in = _invoke(_out);
		    return sEntityListHelper.read(_in);

                } catch (RemarshalException remarshal) {
		} catch (ApplicationException ex) {
		    String _id = ex.getId();
		    throw new RuntimeException("Unexpected exception "
                                               + _id);
    	        } finally {
                    _releaseReply(_in);
                }
            }
            else {   // local case
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getShelfEntities", _opsClass);
                if (_so == null) {
                    throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
                }
                EntityTableOperations _self = (EntityTableOperations)_so.servant;
                try {
                    return _self.getShelfEntities();
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Sends a position and a shelf position struct and returns a ChassisModule object reference.
     * It maps three user exceptions: xInvalidData, xProvisionError and xNotSupportedOnEquipment.
     */
    @Override
    public ChassisModule provisionShelf(short position, sShelfPosition shelfPos) throws xInvalidData, xProvisionError, xNotSupportedOnEquipment {
        while (true) {
            if (!_is_local()) {
		InputStream _in = null;
                try {
                    OutputStream _out = _request("provisionShelf", true);
                    // position is a Java short sent as ushort, so its 16 bits travel unchanged. A
                    // shelf position of 40000 must be passed as (short) 40000, which is -25536 in
                    // Java.
                    _out.write_ushort(position);
                    // The struct is marshalled field by field by its helper, directly after
                    // position.
                    sShelfPositionHelper.write(_out, shelfPos);
                    _in = _invoke(_out);
		    return ChassisModuleHelper.read(_in);

                } catch (RemarshalException remarshal) {
		} catch (ApplicationException ex) {
		    String _id = ex.getId();
	            if (_id.equals("IDL:Equipment/xInvalidData:1.0"))
	                throw xInvalidDataHelper.read(ex.getInputStream());
                    else if (_id.equals("IDL:OnsError/xProvisionError:1.0"))
                        throw xProvisionErrorHelper.read(ex.getInputStream());
	            else if (_id.equals("IDL:Equipment/xNotSupportedOnEquipment:1.0"))
	                throw xNotSupportedOnEquipmentHelper.read(ex.getInputStream());
		    else
        	        throw new RuntimeException("Unexpected exception "
                                               + _id);
    	        } finally {
                    _releaseReply(_in);
                }
            }
            else {   // local case
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("provisionShelf", _opsClass);
                if (_so == null) {
                    throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
                }
                EntityTableOperations _self = (EntityTableOperations)_so.servant;
                try {
                    return _self.provisionShelf(position, shelfPos);
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * A two-way void request with no arguments and no declared user exceptions. The caller stays
     * blocked until the server replies, and any ApplicationException becomes a RuntimeException.
     */
    @Override
    public void cutoffAllAudibleAlarms() {
        while (true) {
            if (!_is_local()) {
		InputStream _in = null;
                try {
                    OutputStream _out = _request("cutoffAllAudibleAlarms", true);
                    _in = _invoke(_out);
		    return;

                } catch (RemarshalException remarshal) {
		} catch (ApplicationException ex) {
		    String _id = ex.getId();
		    throw new RuntimeException("Unexpected exception "
                                               + _id);
	        } finally {
                    _releaseReply(_in);
                }
            }
            else {   // local case
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("cutoffAllAudibleAlarms", _opsClass);
                if (_so == null) {
                    throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
                }
                EntityTableOperations _self = (EntityTableOperations)_so.servant;
                try {
                    _self.cutoffAllAudibleAlarms();
                    return;
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Sends an index and gets back a single entity list element. The result is read with the
     * element helper, not the sequence helper used by the methods that return lists.
     */
    @Override
    public sEntityListElem entityListNext(int index) {
        while (true) {
            if (!_is_local()) {
		InputStream _in = null;
                try {
                    OutputStream _out = _request("entityListNext", true);
                    // The index uses the same ulong bit mapping as start in getEntitiesByIndex.
                    _out.write_ulong(index);
                    _in = _invoke(_out);
		    return sEntityListElemHelper.read(_in);

                } catch (RemarshalException remarshal) {
		} catch (ApplicationException ex) {
		    String _id = ex.getId();
		    throw new RuntimeException("Unexpected exception "
                                               + _id);
	        } finally {
                    _releaseReply(_in);
                }
            }
            else {   // local case
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("entityListNext", _opsClass);
                if (_so == null) {
                    throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
                }
                EntityTableOperations _self = (EntityTableOperations)_so.servant;
                try {
                    return _self.entityListNext(index);
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Sends no arguments and returns a sequence of diagnostic records. It maps three user
     * exceptions, including xCommFail, which no other method in this stub declares.
     */
    @Override
    public sXconDiagInfo[] runXconDiags() throws xInUse, xProvisionError, xCommFail {
        while (true) {
            if (!_is_local()) {
		InputStream _in = null;
                try {
                    OutputStream _out = _request("runXconDiags", true);
                    _in = _invoke(_out);
		    return sXconDiagInfoListHelper.read(_in);

                } catch (RemarshalException remarshal) {
		} catch (ApplicationException ex) {
		    String _id = ex.getId();
	            if (_id.equals("IDL:Equipment/xInUse:1.0"))
	                throw xInUseHelper.read(ex.getInputStream());
                    else if (_id.equals("IDL:OnsError/xProvisionError:1.0"))
                        throw xProvisionErrorHelper.read(ex.getInputStream());
                    else if (_id.equals("IDL:Equipment/xCommFail:1.0"))
                        throw xCommFailHelper.read(ex.getInputStream());
		    else
        	        throw new RuntimeException("Unexpected exception "
                                               + _id);
    	        } finally {
                    _releaseReply(_in);
                }
            }
            else {   // local case
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("runXconDiags", _opsClass);
                if (_so == null) {
                    throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
                }
                EntityTableOperations _self = (EntityTableOperations)_so.servant;
                try {
                    return _self.runXconDiags();
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Read counterpart of setDefaultPortToVtMappingMode. It sends only the base type and decodes
     * the mode enum with the same helper the setter uses to write it.
     */
    @Override
    public ePortToVtMappingMode getDefaultPortToVtMappingMode(eEqType baseType) throws xNotSupportedOnEquipment {
        while (true) {
            if (!_is_local()) {
		InputStream _in = null;
                try {
                    OutputStream _out = _request("getDefaultPortToVtMappingMode", true);
                    eEqTypeHelper.write(_out, baseType);
                    _in = _invoke(_out);
		    return ePortToVtMappingModeHelper.read(_in);

                } catch (RemarshalException remarshal) {
		} catch (ApplicationException ex) {
		    String _id = ex.getId();
	            if (_id.equals("IDL:Equipment/xNotSupportedOnEquipment:1.0"))
	                throw xNotSupportedOnEquipmentHelper.read(ex.getInputStream());
		    else
        	        throw new RuntimeException("Unexpected exception "
                                               + _id);
    	        } finally {
                    _releaseReply(_in);
                }
            }
            else {   // local case
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getDefaultPortToVtMappingMode", _opsClass);
                if (_so == null) {
                    throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
                }
                EntityTableOperations _self = (EntityTableOperations)_so.servant;
                try {
                    return _self.getDefaultPortToVtMappingMode(baseType);
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Sets a default transport mode for a base type. Besides xNotSupportedOnEquipment it maps
     * xUnsupportedTransportMode, which only this method declares.
     */
    @Override
    public void setDefaultCardTransportMode(eEqType baseType, eCardTransportMode mode) throws xUnsupportedTransportMode, xNotSupportedOnEquipment {
        while (true) {
            if (!_is_local()) {
		InputStream _in = null;
                try {
                    OutputStream _out = _request("setDefaultCardTransportMode", true);
                    eEqTypeHelper.write(_out, baseType);
                    eCardTransportModeHelper.write(_out, mode);
                    _in = _invoke(_out);
		    return;
                } catch (RemarshalException remarshal) {
		} catch (ApplicationException ex) {
		    String _id = ex.getId();
	            if (_id.equals("IDL:Equipment/xUnsupportedTransportMode:1.0"))
	                throw xUnsupportedTransportModeHelper.read(ex.getInputStream());
		    else if (_id.equals("IDL:Equipment/xNotSupportedOnEquipment:1.0"))
	                throw xNotSupportedOnEquipmentHelper.read(ex.getInputStream());
		    else
                        throw new RuntimeException("Unexpected exception "
                                               + _id);
    	        } finally {
                    _releaseReply(_in);
                }
            }
            else {   // local case
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("setDefaultCardTransportMode", _opsClass);
                if (_so == null) {
                    throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
                }
                EntityTableOperations _self = (EntityTableOperations)_so.servant;
                try {
                    _self.setDefaultCardTransportMode(baseType, mode);
                    return;
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Reads the protectionGroupList attribute through a _get_ request and decodes a sequence of
     * protection group entries.
     */
    @Override
    public sProtGroupListElem[] protectionGroupList() {
        while (true) {
            if (!_is_local()) {
		InputStream _in = null;
                try {
                    OutputStream _out = _request("_get_protectionGroupList", true);
                    _in = _invoke(_out);
		    return sProtGroupListHelper.read(_in);
                } catch (RemarshalException remarshal) {
		} catch (ApplicationException ex) {
		    String _id = ex.getId();
		    throw new RuntimeException("Unexpected exception "
                                               + _id);
    	        } finally {
                    _releaseReply(_in);
                }
            }
            else {   // local case
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_protectionGroupList", _opsClass);
                if (_so == null) {
                    throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
                }
                EntityTableOperations _self = (EntityTableOperations)_so.servant;
                try {
                    return _self.protectionGroupList();
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Sends a start port as unsigned ulong and a mode as signed long, then returns an eEqType
     * sequence. A negative mode reaches the server as the same negative value, while a negative
     * startPort is read there as a large unsigned number.
     */
    @Override
    public eEqType[] getPortTypeList(int startPort, int mode) throws xInUse, xProvisionError {
        while (true) {
            if (!_is_local()) {
		InputStream _in = null;
                try {
                    OutputStream _out = _request("getPortTypeList", true);
                    _out.write_ulong(startPort);
                    _out.write_long(mode);
                    _in = _invoke(_out);
		    return sPortTypeListHelper.read(_in);

                } catch (RemarshalException remarshal) {
		} catch (ApplicationException ex) {
		    String _id = ex.getId();
	            if (_id.equals("IDL:Equipment/xInUse:1.0"))
	                throw xInUseHelper.read(ex.getInputStream());
                    else if (_id.equals("IDL:OnsError/xProvisionError:1.0"))
                        throw xProvisionErrorHelper.read(ex.getInputStream());
		    else
        	        throw new RuntimeException("Unexpected exception "
                                               + _id);
    	        } finally {
                    _releaseReply(_in);
                }
            }
            else {   // local case
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getPortTypeList", _opsClass);
                if (_so == null) {
                    throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
                }
                EntityTableOperations _self = (EntityTableOperations)_so.servant;
                try {
                    return _self.getPortTypeList(startPort, mode);
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Another argument-free void request with no user exceptions. A remote failure reaches the
     * caller either as a CORBA system exception thrown by _invoke, which is not caught here, or as
     * a RuntimeException for an unexpected user exception id.
     */
    @Override
    public void testAllLeds() {
        while (true) {
            if (!_is_local()) {
		InputStream _in = null;
                try {
                    OutputStream _out = _request("testAllLeds", true);
                    _in = _invoke(_out);
		    return;
                } catch (RemarshalException remarshal) {
		} catch (ApplicationException ex) {
		    String _id = ex.getId();
		    throw new RuntimeException("Unexpected exception "
                                               + _id);
    	        } finally {
                    _releaseReply(_in);
                }
            }
            else {   // local case
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("testAllLeds", _opsClass);
                if (_so == null) {
                    throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
                }
                EntityTableOperations _self = (EntityTableOperations)_so.servant;
                try {
                    _self.testAllLeds();
                    return;
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Sends a ulong index and reads one element, with the same wire layout as entityListNext. Only
     * the operation name differs, and that name decides which server operation runs.
     */
    @Override
    public sEntityListElem entityListElement(int index) {
        while (true) {
            if (!_is_local()) {
		InputStream _in = null;
                try {
                    OutputStream _out = _request("entityListElement", true);
                    _out.write_ulong(index);
                    _in = _invoke(_out);
		    return sEntityListElemHelper.read(_in);

                } catch (RemarshalException remarshal) {
		} catch (ApplicationException ex) {
		    String _id = ex.getId();
		    throw new RuntimeException("Unexpected exception "
                                               + _id);
    	        } finally {
                    _releaseReply(_in);
                }
            }
            else {   // local case
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("entityListElement", _opsClass);
                if (_so == null) {
                    throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
                }
                EntityTableOperations _self = (EntityTableOperations)_so.servant;
                try {
                    return _self.entityListElement(index);
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Reads the entityListFirst attribute. Unlike entityListElement and entityListNext it sends no
     * index, and the _get_ prefix marks the request as an attribute read.
     */
    @Override
    public sEntityListElem entityListFirst() {
        while (true) {
            if (!_is_local()) {
		InputStream _in = null;
                try {
                    OutputStream _out = _request("_get_entityListFirst", true);
                    _in = _invoke(_out);
		    return sEntityListElemHelper.read(_in);
                } catch (RemarshalException remarshal) {
		} catch (ApplicationException ex) {
		    String _id = ex.getId();
		    throw new RuntimeException("Unexpected exception "
                                               + _id);
    	        } finally {
                    _releaseReply(_in);
                }
            }
            else {   // local case
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("_get_entityListFirst", _opsClass);
                if (_so == null) {
                    throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
                }
                EntityTableOperations _self = (EntityTableOperations)_so.servant;
                try {
                    return _self.entityListFirst();
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Setter matching getDefaultCardRetimingEnabled. It writes the card type and then the boolean
     * flag, and maps xInvalidData in addition to xNotSupportedOnEquipment, which the getter does
     * not.
     */
    @Override
    public void setDefaultCardRetimingEnabled(eEqType cardType, boolean enabled) throws xInvalidData, xNotSupportedOnEquipment {
        while (true) {
            if (!_is_local()) {
		InputStream _in = null;
                try {
                    OutputStream _out = _request("setDefaultCardRetimingEnabled", true);
                    eEqTypeHelper.write(_out, cardType);
                    // write_boolean sends a single byte, which the server reads after the card
                    // type.
                    _out.write_boolean(enabled);
                    _in = _invoke(_out);
		    return;
                } catch (RemarshalException remarshal) {
		} catch (ApplicationException ex) {
		    String _id = ex.getId();
	    	    if (_id.equals("IDL:Equipment/xInvalidData:1.0"))
	                throw xInvalidDataHelper.read(ex.getInputStream());
	    	    else if (_id.equals("IDL:Equipment/xNotSupportedOnEquipment:1.0"))
	                throw xNotSupportedOnEquipmentHelper.read(ex.getInputStream());
		    else
        	        throw new RuntimeException("Unexpected exception "
                                               + _id);
    	        } finally {
                    _releaseReply(_in);
                }
            }
            else {   // local case
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("setDefaultCardRetimingEnabled", _opsClass);
                if (_so == null) {
                    throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
                }
                EntityTableOperations _self = (EntityTableOperations)_so.servant;
                try {
                    _self.setDefaultCardRetimingEnabled(cardType, enabled);
                    return;
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Sends a ulong port id, a signed long VT mode and a port type, in that wire order, and
     * returns the server's boolean result.
     */
    @Override
    public boolean provisionPort(int portId, int vtMode, eEqType portType) throws xInUse, xProvisionError {
        while (true) {
            if (!_is_local()) {
		InputStream _in = null;
                try {
                    OutputStream _out = _request("provisionPort", true);
                    _out.write_ulong(portId);
                    _out.write_long(vtMode);
                    eEqTypeHelper.write(_out, portType);
                    _in = _invoke(_out);
		    return _in.read_boolean();
                } catch (RemarshalException remarshal) {
		} catch (ApplicationException ex) {
		    String _id = ex.getId();
	            if (_id.equals("IDL:Equipment/xInUse:1.0"))
	                throw xInUseHelper.read(ex.getInputStream());
	            else if (_id.equals("IDL:OnsError/xProvisionError:1.0"))
	                throw xProvisionErrorHelper.read(ex.getInputStream());
		    else
        	        throw new RuntimeException("Unexpected exception "
                                               + _id);
    	        } finally {
                    _releaseReply(_in);
                }
            }
            else {   // local case
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("provisionPort", _opsClass);
                if (_so == null) {
                    throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
                }
                EntityTableOperations _self = (EntityTableOperations)_so.servant;
                try {
                    return _self.provisionPort(portId, vtMode, portType);
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Sets a default operating mode for a card type. Its three mapped ids are checked starting
     * with the OnsError provisioning error, then xUnsupportedOperMode, then
     * xNotSupportedOnEquipment.
     */
    @Override
    public void setDefaultCardOperMode(eEqType cardType, eCardOperMode oper) throws xProvisionError, xUnsupportedOperMode, xNotSupportedOnEquipment {
        while (true) {
            if (!_is_local()) {
		InputStream _in = null;
                try {
                    OutputStream _out = _request("setDefaultCardOperMode", true);
                    eEqTypeHelper.write(_out, cardType);
                    eCardOperModeHelper.write(_out, oper);
                    _in = _invoke(_out);
		    return;
                } catch (RemarshalException remarshal) {
		} catch (ApplicationException ex) {
		    String _id = ex.getId();
	            if (_id.equals("IDL:OnsError/xProvisionError:1.0"))
	                throw xProvisionErrorHelper.read(ex.getInputStream());
		    else if (_id.equals("IDL:Equipment/xUnsupportedOperMode:1.0"))
	                throw xUnsupportedOperModeHelper.read(ex.getInputStream());
		    else if (_id.equals("IDL:Equipment/xNotSupportedOnEquipment:1.0"))
	                throw xNotSupportedOnEquipmentHelper.read(ex.getInputStream());
		    else
        	        throw new RuntimeException("Unexpected exception "
                                               + _id);
    	        } finally {
                    _releaseReply(_in);
                }
            }
            else {   // local case
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("setDefaultCardOperMode", _opsClass);
                if (_so == null) {
                    throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
                }
                EntityTableOperations _self = (EntityTableOperations)_so.servant;
                try {
                    _self.setDefaultCardOperMode(cardType, oper);
                    return;
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Sends a ulong slot number and returns a service state decoded by a helper from the Common
     * package. The operation declares no user exceptions, so every ApplicationException becomes a
     * RuntimeException.
     */
    @Override
    public sServiceState getServiceStateOnSlot(int slot) {
        while (true) {
            if (!_is_local()) {
		InputStream _in = null;
                try {
                    OutputStream _out = _request("getServiceStateOnSlot", true);
                    _out.write_ulong(slot);
                    _in = _invoke(_out);
		    return sServiceStateHelper.read(_in);

                } catch (RemarshalException remarshal) {
		} catch (ApplicationException ex) {
		    String _id = ex.getId();
		    throw new RuntimeException("Unexpected exception "
                                               + _id);
    	        } finally {
                    _releaseReply(_in);
                }
            }
            else {   // local case
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getServiceStateOnSlot", _opsClass);
                if (_so == null) {
                    throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
                }
                EntityTableOperations _self = (EntityTableOperations)_so.servant;
                try {
                    return _self.getServiceStateOnSlot(slot);
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Sends a whole array of shelf info entries as one sequence, which CDR encodes as a length
     * followed by the elements. getShelfInfo reads back the same layout.
     */
    @Override
    public void setShelfInfo(sShelfInfoSubset[] shelf) throws xInvalidData, xProvisionError {
        while (true) {
            if (!_is_local()) {
		InputStream _in = null;
                try {
                    OutputStream _out = _request("setShelfInfo", true);
                    sShelfInfoSubsetListHelper.write(_out, shelf);
                    _in = _invoke(_out);
		    return;
                } catch (RemarshalException remarshal) {
		} catch (ApplicationException ex) {
		    String _id = ex.getId();
	            if (_id.equals("IDL:Equipment/xInvalidData:1.0"))
	                throw xInvalidDataHelper.read(ex.getInputStream());
	            else if (_id.equals("IDL:OnsError/xProvisionError:1.0"))
	                throw xProvisionErrorHelper.read(ex.getInputStream());
		    else
        	        throw new RuntimeException("Unexpected exception "
                                               + _id);
    	        } finally {
                    _releaseReply(_in);
                }
            }
            else {   // local case
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("setShelfInfo", _opsClass);
                if (_so == null) {
                    throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
                }
                EntityTableOperations _self = (EntityTableOperations)_so.servant;
                try {
                    _self.setShelfInfo(shelf);
                    return;
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Writes three eEqType values that are told apart on the wire only by position. Base type, sub
     * id and pluggable type must stay in this order to match the server.
     */
    @Override
    public void setDefaultPluggableType(eEqType baseType, eEqType subId, eEqType pluggableType) throws xProvisionError, xNotSupportedOnEquipment {
        while (true) {
            if (!_is_local()) {
		InputStream _in = null;
                try {
                    OutputStream _out = _request("setDefaultPluggableType", true);
                    eEqTypeHelper.write(_out, baseType);
                    eEqTypeHelper.write(_out, subId);
                    eEqTypeHelper.write(_out, pluggableType);
                    _in = _invoke(_out);
		    return;
                } catch (RemarshalException remarshal) {
		} catch (ApplicationException ex) {
		    String _id = ex.getId();
	            if (_id.equals("IDL:OnsError/xProvisionError:1.0"))
	                throw xProvisionErrorHelper.read(ex.getInputStream());
		    else if (_id.equals("IDL:Equipment/xNotSupportedOnEquipment:1.0"))
	                throw xNotSupportedOnEquipmentHelper.read(ex.getInputStream());
		    else
        	        throw new RuntimeException("Unexpected exception "
                                               + _id);
    	        } finally {
                    _releaseReply(_in);
                }
            }
            else {   // local case
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("setDefaultPluggableType", _opsClass);
                if (_so == null) {
                    throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
                }
                EntityTableOperations _self = (EntityTableOperations)_so.servant;
                try {
                    _self.setDefaultPluggableType(baseType, subId, pluggableType);
                    return;
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Returns the shelf info sequence with no arguments, decoding the same sequence helper layout
     * that setShelfInfo writes.
     */
    @Override
    public sShelfInfoSubset[] getShelfInfo() {
        while (true) {
            if (!_is_local()) {
		InputStream _in = null;
                try {
                    OutputStream _out = _request("getShelfInfo", true);
                    _in = _invoke(_out);
		    return sShelfInfoSubsetListHelper.read(_in);
                } catch (RemarshalException remarshal) {
		} catch (ApplicationException ex) {
		    String _id = ex.getId();
		    throw new RuntimeException("Unexpected exception "
                                               + _id);
    	        } finally {
                    _releaseReply(_in);
                }
            }
            else {   // local case
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getShelfInfo", _opsClass);
                if (_so == null) {
                    throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
                }
                EntityTableOperations _self = (EntityTableOperations)_so.servant;
                try {
                    return _self.getShelfInfo();
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Sends a ulong port id and a pluggable type and returns a PluggableModule object reference.
     * It maps the same two exceptions as provisionModule.
     */
    @Override
    public PluggableModule provisionPluggable(int portId, eEqType pluggableType) throws xInUse, xProvisionError {
        while (true) {
            if (!_is_local()) {
		InputStream _in = null;
                try {
                    OutputStream _out = _request("provisionPluggable", true);
                    _out.write_ulong(portId);
                    eEqTypeHelper.write(_out, pluggableType);
                    _in = _invoke(_out);
		    return PluggableModuleHelper.read(_in);

                } catch (RemarshalException remarshal) {
		} catch (ApplicationException ex) {
		    String _id = ex.getId();
	            if (_id.equals("IDL:Equipment/xInUse:1.0"))
	                throw xInUseHelper.read(ex.getInputStream());
                    else if (_id.equals("IDL:OnsError/xProvisionError:1.0"))
                        throw xProvisionErrorHelper.read(ex.getInputStream());
		    else
        	        throw new RuntimeException("Unexpected exception "
                                               + _id);
    	        } finally {
                    _releaseReply(_in);
                }
            }
            else {   // local case
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("provisionPluggable", _opsClass);
                if (_so == null) {
                    throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
                }
                EntityTableOperations _self = (EntityTableOperations)_so.servant;
                try {
                    return _self.provisionPluggable(portId, pluggableType);
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Read counterpart of setDefaultCardTransportMode. It declares only xNotSupportedOnEquipment,
     * so if the server raised xUnsupportedTransportMode here it would reach the caller as a
     * RuntimeException.
     */
    @Override
    public eCardTransportMode getDefaultCardTransportMode(eEqType baseType) throws xNotSupportedOnEquipment {
        while (true) {
            if (!_is_local()) {
		InputStream _in = null;
                try {
                    OutputStream _out = _request("getDefaultCardTransportMode", true);
                    eEqTypeHelper.write(_out, baseType);
                    _in = _invoke(_out);
		    return eCardTransportModeHelper.read(_in);

                } catch (RemarshalException remarshal) {
		} catch (ApplicationException ex) {
		    String _id = ex.getId();
	            if (_id.equals("IDL:Equipment/xNotSupportedOnEquipment:1.0"))
	                throw xNotSupportedOnEquipmentHelper.read(ex.getInputStream());
		    else
        	        throw new RuntimeException("Unexpected exception "
                                               + _id);
    	        } finally {
                    _releaseReply(_in);
                }
            }
            else {   // local case
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getDefaultCardTransportMode", _opsClass);
                if (_so == null) {
                    throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
                }
                EntityTableOperations _self = (EntityTableOperations)_so.servant;
                try {
                    return _self.getDefaultCardTransportMode(baseType);
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Sends a protection configuration struct followed by a revertive flag and returns a
     * ProtectionGroup object reference. xMissingEquipment, checked first, is declared by no other
     * method in this stub.
     */
    @Override
    public ProtectionGroup provisionProtectionGroup(sProtectionConfig protCfg, boolean revertive) throws xMissingEquipment, xInUse, xProvisionError {
        while (true) {
            if (!_is_local()) {
		InputStream _in = null;
                try {
                    OutputStream _out = _request("provisionProtectionGroup", true);
                    sProtectionConfigHelper.write(_out, protCfg);
                    _out.write_boolean(revertive);
                    _in = _invoke(_out);
		    return ProtectionGroupHelper.read(_in);

                } catch (RemarshalException remarshal) {
		} catch (ApplicationException ex) {
		    String _id = ex.getId();
	            if (_id.equals("IDL:Equipment/xMissingEquipment:1.0"))
	                throw xMissingEquipmentHelper.read(ex.getInputStream());
                    else if (_id.equals("IDL:Equipment/xInUse:1.0"))
                        throw xInUseHelper.read(ex.getInputStream());
                    else if (_id.equals("IDL:OnsError/xProvisionError:1.0"))
                        throw xProvisionErrorHelper.read(ex.getInputStream());
		    else
        	        throw new RuntimeException("Unexpected exception "
                                               + _id);
    	        } finally {
                    _releaseReply(_in);
                }
            }
            else {   // local case
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("provisionProtectionGroup", _opsClass);
                if (_so == null) {
                    throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
                }
                EntityTableOperations _self = (EntityTableOperations)_so.servant;
                try {
                    return _self.provisionProtectionGroup(protCfg, revertive);
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Sends only the port id and reads a boolean result. Its exception mapping is the same as
     * provisionPort's.
     */
    @Override
    public boolean unprovisionPort(int portId) throws xInUse, xProvisionError {
        while (true) {
            if (!_is_local()) {
		InputStream _in = null;
                try {
                    OutputStream _out = _request("unprovisionPort", true);
                    _out.write_ulong(portId);
                    _in = _invoke(_out);
		    return _in.read_boolean();
                } catch (RemarshalException remarshal) {
		} catch (ApplicationException ex) {
		    String _id = ex.getId();
	            if (_id.equals("IDL:Equipment/xInUse:1.0"))
	                throw xInUseHelper.read(ex.getInputStream());
                    else if (_id.equals("IDL:OnsError/xProvisionError:1.0"))
                        throw xProvisionErrorHelper.read(ex.getInputStream());
		    else
        	        throw new RuntimeException("Unexpected exception "
                                               + _id);
    	        } finally {
                    _releaseReply(_in);
                }
            }
            else {   // local case
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("unprovisionPort", _opsClass);
                if (_so == null) {
                    throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
                }
                EntityTableOperations _self = (EntityTableOperations)_so.servant;
                try {
                    return _self.unprovisionPort(portId);
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

    /**
     * Read counterpart of setDefaultCardOperMode, sending only the base type and decoding the mode
     * enum. Of that setter's three exceptions, only xNotSupportedOnEquipment is mapped here.
     */
    @Override
    public eCardOperMode getDefaultCardOperMode(eEqType baseType) throws xNotSupportedOnEquipment {
        while (true) {
            if (!_is_local()) {
		InputStream _in = null;
                try {
                    OutputStream _out = _request("getDefaultCardOperMode", true);
                    eEqTypeHelper.write(_out, baseType);
                    _in = _invoke(_out);
		    return eCardOperModeHelper.read(_in);

                } catch (RemarshalException remarshal) {
		} catch (ApplicationException ex) {
		    String _id = ex.getId();
	            if (_id.equals("IDL:Equipment/xNotSupportedOnEquipment:1.0"))
	                throw xNotSupportedOnEquipmentHelper.read(ex.getInputStream());
		    else
        	        throw new RuntimeException("Unexpected exception "
                                               + _id);
    	        } finally {
                    _releaseReply(_in);
                }
            }
            else {   // local case
                org.omg.CORBA.portable.ServantObject _so = _servant_preinvoke("getDefaultCardOperMode", _opsClass);
                if (_so == null) {
                    throw new org.omg.CORBA.UNKNOWN ("local invocations not supported!");
                }
                EntityTableOperations _self = (EntityTableOperations)_so.servant;
                try {
                    return _self.getDefaultCardOperMode(baseType);
                } finally {
                    _servant_postinvoke(_so);
                }
            }
        }
    }

//	Class mirroring for the operations //
    public static final Class _opsClass =
        (_EntityTableStub.entityTableOperationsClass == null
            ? (_EntityTableStub.entityTableOperationsClass = _EntityTableStub.classForName("sellatix.cms.idl.Equipment.EntityTableOperations"))
            : _EntityTableStub.entityTableOperationsClass);
    /**
     * Cache for the operations class. The _opsClass initializer above runs first in textual order
     * and sees this field at its default null, so it loads the class once and stores it here.
     * Because this field has no initializer of its own, that stored value is not overwritten
     * afterwards.
     */
    static Class entityTableOperationsClass;

//	Utility for stub creation	//

   static java.lang.Class classForName(java.lang.String className) {
        // Turns the checked ClassNotFoundException into an Error so it can be thrown from the
        // static field initializer. If EntityTableOperations cannot be loaded, initialization of
        // the stub class fails and none of its methods can run.
        try{
            // The one-argument Class.forName loads and initializes the named class through the
            // class loader that defined this stub.
            return java.lang.Class.forName(className);
        }catch(java.lang.ClassNotFoundException ex ) {
            java.lang.ClassNotFoundException exception = ex;
            // initCause returns Throwable, so the cast restores the NoClassDefFoundError type.
            // Throwing it as an unchecked Error keeps the method free of a throws clause, and the
            // original exception stays reachable through getCause.
            throw (java.lang.NoClassDefFoundError)(new java.lang.NoClassDefFoundError()).initCause(exception);
        }
    }
}
