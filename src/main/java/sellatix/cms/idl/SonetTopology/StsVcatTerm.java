/*
 * Typed remote reference for the StsVcatTerm operations, also usable as a VcatTerm.
 */
package sellatix.cms.idl.SonetTopology;

public interface StsVcatTerm
    extends StsVcatTermOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity, sellatix.cms.idl.SonetTopology.VcatTerm {
}
