/*
 * CORBA object interface that joins AmplifiedOpticalLineOperations with General and the CORBA
 * object types.
 */
package sellatix.cms.idl.Optics;

public interface AmplifiedOpticalLine extends AmplifiedOpticalLineOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity, General
{
}
