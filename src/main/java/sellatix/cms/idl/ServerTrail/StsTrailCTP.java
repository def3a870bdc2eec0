/*
 * Client reference type that combines StsTrailCTP operations with the TrailCTP reference type.
 */
package sellatix.cms.idl.ServerTrail;

public interface StsTrailCTP
	extends StsTrailCTPOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity, sellatix.cms.idl.ServerTrail.TrailCTP
{
}
