package sellatix.cms.idl.SonetTopology;

/**
 * Interface for a Sts Roll
 */
public interface StsRoll extends StsRollOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity, Roll {
}
