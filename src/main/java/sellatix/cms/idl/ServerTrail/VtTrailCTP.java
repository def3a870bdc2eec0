/*
 * Joins the VtTrailCTP operations, CORBA object behaviour and the TrailCTP parent into one
 * reference type.
 */
package sellatix.cms.idl.ServerTrail;

import org.omg.CORBA.portable.IDLEntity;

public interface VtTrailCTP extends VtTrailCTPOperations, org.omg.CORBA.Object, IDLEntity, TrailCTP 
{
} // interface VtTrailCTP
