package sellatix.cms.model;

/**
 * Regroups Pluggable Interface Model and Pluggable Port Model
 * Provide access to relative slots and pim/ppm arrays
 */
public interface IPluggableCarrierModel {
    /**
     * Returns the slots, while the two methods below return the models held in them.
     */
    PluggableSlotModel[] getPimSlots();
    PluggableSlotModel[] getPpmSlots();

    PimModel[] getPimModels();
    PpmModel[] getPpmModels();
}
