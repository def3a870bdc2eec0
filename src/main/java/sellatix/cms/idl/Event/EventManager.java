/*
 * Event manager reference type: its operations plus CORBA object behavior.
 */
package sellatix.cms.idl.Event;

public interface EventManager extends EventManagerOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity {
}
