/*
 * Server-side skeleton that dispatches incoming requests by operation name to abstract callback
 * methods a subclass implements. _invoke maps the name to an index and unmarshals the arguments in
 * exactly the order the stub writes them. It then creates the reply and calls the method. _this
 * turns this servant into an EventHandler reference through the helper.
 */
package sellatix.cms.idl.Callback;

import java.util.Hashtable;

import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.InvokeHandler;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.ResponseHandler;

public abstract class EventHandlerPOA extends org.omg.PortableServer.Servant
	implements InvokeHandler, EventHandlerOperations
{
	/**
	 * Maps each operation name to its switch index; a name that is not present makes _invoke throw
	 * BAD_OPERATION.
	 */
	private static final Hashtable m_opsHash  = new Hashtable();
	static {
		m_opsHash.put ( "updateAlarms", new java.lang.Integer(0));
		m_opsHash.put ( "updateObjects", new java.lang.Integer(1));
		m_opsHash.put ( "update", new java.lang.Integer(2));
	}
	private String[] ids = {"IDL:Callback/EventHandler:1.0"};
	public EventHandler _this()
	{
		return EventHandlerHelper.narrow(_this_object());
	}
	public EventHandler _this(org.omg.CORBA.ORB orb)
	{
		return EventHandlerHelper.narrow(_this_object(orb));
	}
	public OutputStream _invoke(String $method,
			InputStream in,
			ResponseHandler $rh)
		throws SystemException
	{
		OutputStream out = null;
		java.lang.Integer __method = (java.lang.Integer)m_opsHash.get ( $method );
		if ( null == __method ) throw new BAD_OPERATION(new StringBuffer().append($method).append(" not found").toString());

		switch ( __method.intValue() )
		{

		case 0: 
		{
			// Read as an unsigned 32-bit value into a signed int, so values above 2147483647
			// arrive negative.
			int trClient = in.read_ulong();
			sellatix.cms.idl.Alarm.sAlarmMessage[] objects = sellatix.cms.idl.Alarm.sAlarmMessageListHelper.read(in);
			// The reply is created before the call; because the operations return void, nothing is
			// written to it.
			out = $rh.createReply();
			updateAlarms(trClient, objects );
			break;
		}

		case 1: 
		{
			int trClient = in.read_ulong();
			sellatix.cms.idl.Event.sObjectChange[] objects = sellatix.cms.idl.Event.sObjectChangesListHelper.read(in);
			out = $rh.createReply();
			updateObjects(trClient, objects );
			break;
		}

		case 2: 
		{
			int trClient = in.read_ulong();
			sellatix.cms.idl.Common.ObjectType objectType = sellatix.cms.idl.Common.ObjectTypeHelper.read(in);
			// objectID travels as a signed long, unlike trClient.
			int objectID = in.read_long();
			sellatix.cms.idl.Event.eUpdateType action = sellatix.cms.idl.Event.eUpdateTypeHelper.read(in);
			out = $rh.createReply();
			update(trClient, objectType, objectID, action );
			break;
		}

		}
		return out;
	}
	public String[] _all_interfaces(org.omg.PortableServer.POA poa, byte[] objectId)
	{
		return ids;
	}
}
