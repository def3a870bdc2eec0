/*
 * Server-side skeleton for Defaults. The ORB hands each request's operation name, argument stream
 * and reply handler to _invoke, which maps the name to an index through a static table. It then
 * reads the arguments in IDL order and calls the matching abstract DefaultsOperations method,
 * which a subclass supplies. Finally it writes the result, or a declared user exception, into the
 * reply stream. The allowUpsrOverOnePlusOne pair is reached through the _get_ and _set_ operation
 * names CORBA uses for attribute accessors. _this obtains a reference to the servant and types it
 * through DefaultsHelper.narrow.
 */
package sellatix.cms.idl.Node;

import sellatix.cms.idl.Common.eAdminState;
import sellatix.cms.idl.Common.eAdminStateHelper;
import sellatix.cms.idl.Common.tNamesListWithTypeHelper;
import sellatix.cms.idl.OnsError.xProvisionError;
import sellatix.cms.idl.OnsError.xProvisionErrorHelper;

import org.omg.CORBA.SystemException;

public abstract class DefaultsPOA extends org.omg.PortableServer.Servant
	implements org.omg.CORBA.portable.InvokeHandler, DefaultsOperations
{ // begin DefaultsPOA

	//========================================
	// Operation names
	private static final java.util.Hashtable m_opsHash = new java.util.Hashtable();
	/**
	 * Each index here is a case label in _invoke's switch; a new operation needs both a table
	 * entry and a matching case, and the indices must stay unique.
	 */
	static
	{ // begin static
		m_opsHash.put ( "_set_allowUpsrOverOnePlusOne",	new java.lang.Integer(0));
		m_opsHash.put ( "removeClientDefault",	new java.lang.Integer(1));
		m_opsHash.put ( "setShowLoopbackAlarmsOnPortsUndergoingMaintenance",	new java.lang.Integer(2));
		m_opsHash.put ( "getClientDefault",	new java.lang.Integer(3));
		m_opsHash.put ( "getClientDefaults",	new java.lang.Integer(4));

		m_opsHash.put ( "getRaiseConditionOnEmptySlot",	new java.lang.Integer(5));
		m_opsHash.put ( "getShowLoopbackAlarmsOnPortsUndergoingMaintenance",	new java.lang.Integer(6));
		m_opsHash.put ( "setRaiseConditionOnEmptySlot",	new java.lang.Integer(7));
		m_opsHash.put ( "setDefaultCircuitAdminState",	new java.lang.Integer(8));
		m_opsHash.put ( "getDefaultCircuitAdminState",	new java.lang.Integer(9));
		m_opsHash.put ( "_get_allowUpsrOverOnePlusOne",	new java.lang.Integer(10));
		m_opsHash.put ( "setClientDefault",	new java.lang.Integer(11));
	} // end static

	/**
	 * The only repository ID reported by _all_interfaces; it has to match DefaultsHelper.id() so
	 * that _is_a checks on references to this servant succeed.
	 */
	private String[] ids = {"IDL:Node/Defaults:1.0"};

	//========================================
	public Defaults _this()
	{ // begin _this
		// _this_object gets an object reference for this servant from its POA; narrowing turns it
		// into a typed Defaults.
		return DefaultsHelper.narrow(_this_object());
	} // end _this

	//========================================
	public Defaults _this(org.omg.CORBA.ORB orb)
	{ // begin _this
		return DefaultsHelper.narrow(_this_object(orb));
	} // end _this

	//========================================
	public org.omg.CORBA.portable.OutputStream _invoke(java.lang.String method, org.omg.CORBA.portable.InputStream _input, org.omg.CORBA.portable.ResponseHandler handler)
		throws SystemException
	{ // begin _invoke
		org.omg.CORBA.portable.OutputStream _out = null;

		// Operation names absent from the table are rejected with BAD_OPERATION before any
		// argument is read.
		java.lang.Integer methodInt = (java.lang.Integer)m_opsHash.get (method);
		if ( null == methodInt )
		{
			throw new org.omg.CORBA.BAD_OPERATION(method + " not found");
		}

		switch (methodInt.intValue())
		{ // begin switch
			case 0: // _set_allowUpsrOverOnePlusOne
				// Operations with no declared user exceptions skip the try; anything they throw
				// leaves _invoke and is handled by the ORB.
				_out=handler.createReply();
				boolean _allow=_input.read_boolean();
				allowUpsrOverOnePlusOne(_allow);
				break;
			case 1: // removeClientDefault
				try
				{ // begin try
					// The argument is read inside the try; if the operation then throws, the
					// normal reply already created is replaced by an exception reply.
					java.lang.String _varName=_input.read_string();
					_out=handler.createReply();
					removeClientDefault(_varName);
				} // end try
				catch (xProvisionError _except)
				{ // XProvisionError
					// The exception reply carries the marshalled xProvisionError, so the client
					// sees the declared exception rather than a system error.
					_out=handler.createExceptionReply();
					xProvisionErrorHelper.write(_out,_except);
				} // end XProvisionError
				catch (xNoSuchDefault _except)
				{ // xNoSuchDefault
					_out=handler.createExceptionReply();
					xNoSuchDefaultHelper.write(_out,_except);
				} // // xNoSuchDefault
			break;
			case 2: // setShowLoopbackAlarmsOnPortsUndergoingMaintenance
				// Arguments are read before the reply is created, matching the order used by the
				// other cases.
				boolean _newShowLoopbackAlarmsOnPortsUndergoingMaintenance=_input.read_boolean();
				_out=handler.createReply();
				setShowLoopbackAlarmsOnPortsUndergoingMaintenance(_newShowLoopbackAlarmsOnPortsUndergoingMaintenance);
			break;
			case 3: // getClientDefault
				try
				{ // begin try
					java.lang.String _varName=_input.read_string();
					_out=handler.createReply();
					// The returned string is written only after getClientDefault succeeds; on a
					// declared exception nothing of the normal reply is kept.
					_out.write_string(getClientDefault(_varName));
				} // end try
				catch (xProvisionError _except)
				{ // XProvisionError
					_out=handler.createExceptionReply();
					xProvisionErrorHelper.write(_out,_except);
				} // end XProvisionError
				catch (xNoSuchDefault _except)
				{ // xNoSuchDefault
					_out=handler.createExceptionReply();
					xNoSuchDefaultHelper.write(_out,_except);
				} // // xNoSuchDefault
			break;
			case 4: // getClientDefaults
				_out=handler.createReply();
				// The whole sNamesWithType array is marshalled with tNamesListWithTypeHelper, the
				// sequence helper for that element type.
				tNamesListWithTypeHelper.write(_out,getClientDefaults());
			break;
			case 5: // getRaiseConditionOnEmptySlot
				_out=handler.createReply();
				_out.write_boolean(getRaiseConditionOnEmptySlot());
			break;
			case 6: // getShowLoopbackAlarmsOnPortsUndergoingMaintenance
				_out=handler.createReply();
				_out.write_boolean(getShowLoopbackAlarmsOnPortsUndergoingMaintenance());
			break;
			case 7: // setRaiseConditionOnEmptySlot
				try
				{ // begin try
					boolean _newRaiseConditionOnEmptySlot=_input.read_boolean();
					_out=handler.createReply();
					setRaiseConditionOnEmptySlot(_newRaiseConditionOnEmptySlot);
				} // end try
				catch (xInvalidOperation _except)
				{ // XInvalidOperation
					_out=handler.createExceptionReply();
					xInvalidOperationHelper.write(_out,_except);
				} // end XInvalidOperation
			break;
			case 8: // setDefaultCircuitAdminState
				try
				{ // begin try
					// The enum value is unmarshalled through its own helper, not as a raw integer.
					eAdminState _newCircuitAdminState=eAdminStateHelper.read(_input);
					_out=handler.createReply();
					setDefaultCircuitAdminState(_newCircuitAdminState);
				} // end try
				catch (xConfigError _except)
				{ // XConfigError
					_out=handler.createExceptionReply();
					xConfigErrorHelper.write(_out,_except);
				} // end XConfigError
				catch (xInvalidOperation _except)
				{ // xInvalidOperation
					_out=handler.createExceptionReply();
					xInvalidOperationHelper.write(_out,_except);
				} // // xInvalidOperation
			break;
			case 9: // getDefaultCircuitAdminState
				try
				{ // begin try
					// The normal reply is created before the getter runs; if the getter throws
					// xConfigError or xInvalidOperation, an exception reply replaces it.
					_out=handler.createReply();
					eAdminStateHelper.write(_out,getDefaultCircuitAdminState());
				} // end try
				catch (xConfigError _except)
				{ // XConfigError
					_out=handler.createExceptionReply();
					xConfigErrorHelper.write(_out,_except);
				} // end XConfigError
				catch (xInvalidOperation _except)
				{ // xInvalidOperation
					_out=handler.createExceptionReply();
					xInvalidOperationHelper.write(_out,_except);
				} // // xInvalidOperation
			break;
			case 10: // _get_allowUpsrOverOnePlusOne
				_out=handler.createReply();
				_out.write_boolean(allowUpsrOverOnePlusOne());
			break;
			case 11: // setClientDefault
				try
				{ // begin try
					// The name is read before the value, so the client must marshal
					// setClientDefault's two strings in signature order.
					java.lang.String varName=_input.read_string();
					java.lang.String varValue=_input.read_string();
					_out=handler.createReply();
					setClientDefault(varName, varValue);
				} // end try
				catch (xProvisionError _except)
				{ // XProvisionError
					_out=handler.createExceptionReply();
					xProvisionErrorHelper.write(_out,_except);
				} // end XProvisionError
			break;
		} // end switch

		// Each index in the table has a case that assigns _out, so a reply stream is returned for
		// every accepted operation name.
		return _out;
	} // end _invoke

	//========================================
	public java.lang.String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId)
	{ // begin _all_interfaces
		return ids;
	} // end _all_interfaces

} // end DefaultsPOA
