/*
 * Client reference type for Trail, joining TrailOperations with CORBA object behavior.
 */
package sellatix.cms.idl.ServerTrail;

public interface Trail
	extends TrailOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
}
