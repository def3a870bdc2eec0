package sellatix.cms.model;

/**
 * The manager that repairs circuits.
 */
public interface ICircuitRepairManager
{
}
