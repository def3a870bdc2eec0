/*
 * Client-side reference type for an archive session: its operations plus CORBA object behavior.
 */
package sellatix.cms.idl.Event;

public interface AuditTrailArchiveSession extends AuditTrailArchiveSessionOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity {
}
