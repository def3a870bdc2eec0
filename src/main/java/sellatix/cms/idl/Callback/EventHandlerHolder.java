/*
 * Carries an EventHandler reference as a CORBA out or inout parameter; typing, reading and writing
 * all go through EventHandlerHelper, and _read replaces value.
 */
package sellatix.cms.idl.Callback;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

public final class EventHandlerHolder  implements Streamable {
	public EventHandler value;

	public EventHandlerHolder() {
	}
	public EventHandlerHolder(EventHandler initial) {
		value = initial;
	}
	public TypeCode _type() {
		return EventHandlerHelper.type();
	}

	public void _read(org.omg.CORBA.portable.InputStream i) {
		value = EventHandlerHelper.read(i);
	}

	public void _write(org.omg.CORBA.portable.OutputStream o) {
		EventHandlerHelper.write(o, value ); 
	}
}
