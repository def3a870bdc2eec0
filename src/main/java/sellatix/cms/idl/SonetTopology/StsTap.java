/*
 * Declares the STS tap object reference type, combining its operations with Tap.
 */
package sellatix.cms.idl.SonetTopology;

public interface StsTap
        extends StsTapOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity, Tap {
}
