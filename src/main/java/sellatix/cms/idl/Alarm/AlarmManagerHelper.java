/*
 * Converts AlarmManager object references to and from CORBA carriers: Any values, streams, a
 * TypeCode and plain object references. read and the narrow methods share one lazily cached Class
 * for the stub. Narrowing either returns an object that is already an AlarmManager or wraps the
 * reference's delegate in a new stub, which gives callers a typed proxy over the same connection.
 */
package sellatix.cms.idl.Alarm;

public final class AlarmManagerHelper {
    public static void insert(org.omg.CORBA.Any any, AlarmManager val) {
        any.insert_Object(val);
    }

    public static AlarmManager extract(org.omg.CORBA.Any any) {
        // Goes through narrow, so an Any whose reference is not an AlarmManager raises BAD_PARAM
        // instead of returning a value of the wrong type.
        return AlarmManagerHelper.narrow(any.extract_Object());
    }

    public static org.omg.CORBA.TypeCode type() {
        // Calls ORB.init() with no arguments, which yields the shared singleton ORB, and builds a
        // new interface TypeCode on each call from the same repository id that id() returns.
        return ((org.omg.CORBA.ORB) org.omg.CORBA.ORB.init()).create_interface_tc( "IDL:Alarm/AlarmManager:1.0", "AlarmManager" );
    }

    public static String id() {
        return "IDL:Alarm/AlarmManager:1.0";
    }

    public static AlarmManager read( org.omg.CORBA.portable.InputStream istream ) {
        // Passes the stub class so the ORB can build the reference as that class; narrow then
        // returns it directly because the class matches.
        return narrow(istream.read_Object(class$sellatix$cms$idl$Alarm$_AlarmManagerStub == null?(class$sellatix$cms$idl$Alarm$_AlarmManagerStub = class$("sellatix.cms.idl.Alarm._AlarmManagerStub")):class$sellatix$cms$idl$Alarm$_AlarmManagerStub));
    }

    public static void write( org.omg.CORBA.portable.OutputStream ostream, AlarmManager value ) {
        ostream.write_Object(value);
    }

    public static AlarmManager narrow( java.lang.Object obj ) {
        if(obj == null) {
            return null;
        } else if(obj.getClass() == (class$sellatix$cms$idl$Alarm$_AlarmManagerStub == null?(class$sellatix$cms$idl$Alarm$_AlarmManagerStub = class$("sellatix.cms.idl.Alarm._AlarmManagerStub")):class$sellatix$cms$idl$Alarm$_AlarmManagerStub)) {
            return (AlarmManager)obj;
        } else if(obj instanceof AlarmManager) {
            return (AlarmManager)obj;
        } else if(obj instanceof org.omg.CORBA.Object) {
            return narrow((org.omg.CORBA.Object)obj);
        } else {
            throw new org.omg.CORBA.BAD_PARAM("Failed to narrow in helper");
        }
    }

    public static AlarmManager narrow( org.omg.CORBA.Object obj ) {
        if(obj == null) {
            return null;
        } else if(obj.getClass() == (class$sellatix$cms$idl$Alarm$_AlarmManagerStub == null?(class$sellatix$cms$idl$Alarm$_AlarmManagerStub = class$("sellatix.cms.idl.Alarm._AlarmManagerStub")):class$sellatix$cms$idl$Alarm$_AlarmManagerStub)) {
            return (AlarmManager)obj;
        } else if(obj instanceof AlarmManager) {
            return (AlarmManager)obj;
        } else if(obj._is_a("IDL:Alarm/AlarmManager:1.0")) {
            _AlarmManagerStub stub = new _AlarmManagerStub();
            stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
            return (AlarmManager)stub;
        } else {
            throw new org.omg.CORBA.BAD_PARAM("Narrow failed");
        }
    }

    public static AlarmManager unchecked_narrow( org.omg.CORBA.Object obj ) {
        if(obj == null) {
            return null;
        } else if(obj.getClass() == (class$sellatix$cms$idl$Alarm$_AlarmManagerStub == null?(class$sellatix$cms$idl$Alarm$_AlarmManagerStub = class$("sellatix.cms.idl.Alarm._AlarmManagerStub")):class$sellatix$cms$idl$Alarm$_AlarmManagerStub)) {
            return (AlarmManager)obj;
        } else if(obj instanceof AlarmManager) {
            return (AlarmManager)obj;
        } else {
            // Unlike narrow, this makes no _is_a check: any non-null reference is wrapped, so a
            // wrong type is not detected here.
            _AlarmManagerStub stub = new _AlarmManagerStub();
            stub._set_delegate(((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate());
            return (AlarmManager)stub;
        }
    }

    static Class class$sellatix$cms$idl$Alarm$_AlarmManagerStub;

    /**
     * Loads the class by name; a missing class becomes a NoClassDefFoundError with the
     * ClassNotFoundException as its cause.
     */
    static Class class$( String className ) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError)(new NoClassDefFoundError()).initCause(e);
        }
    }
}
