/*
 * Client reference type for TrailCTP, joining its operations with CORBA object behavior.
 */
package sellatix.cms.idl.ServerTrail;

public interface TrailCTP
	extends TrailCTPOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity
{
}
