package sellatix.cms.model;

/**
 * The roll mode of a circuit.
 */
public interface ICircuitRollMode
{
}
