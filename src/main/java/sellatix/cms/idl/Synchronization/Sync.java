/*
 * CORBA object type combining SyncOperations with Object and IDLEntity; it declares no members.
 */
package sellatix.cms.idl.Synchronization;

public interface Sync
  extends sellatix.cms.idl.Synchronization.SyncOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
} // interface Sync
