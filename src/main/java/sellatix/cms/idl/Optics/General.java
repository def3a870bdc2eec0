/*
 * Joins GeneralOperations with the CORBA object and IDL entity contracts to form the remote
 * General type.
 */
package sellatix.cms.idl.Optics;

public interface General extends GeneralOperations, org.omg.CORBA.Object,
        org.omg.CORBA.portable.IDLEntity {
}
