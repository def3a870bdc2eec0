package sellatix.cms.idl.Equipment;

/**
 * Interface definition: Indicator.
 * 
 */

public interface Indicator extends IndicatorOperations, org.omg.CORBA.Object,
        org.omg.CORBA.portable.IDLEntity, Entity {
} // interface Indicator
