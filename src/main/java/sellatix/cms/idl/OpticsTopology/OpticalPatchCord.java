/*
 * Remote reference type for the optical patch cord interface, joining its operations with CORBA
 * object behaviour.
 */
package sellatix.cms.idl.OpticsTopology;

public interface OpticalPatchCord extends OpticalPatchCordOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity {
}
