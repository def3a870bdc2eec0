package sellatix.cms.model;

/**
 * The roll modes of a circuit, named for EnumStrings: automatic, manual, or dual (a pair of
 * rolls, each with its own mode).
 */
public interface ICircuitRollMode
{
    /**
     * The modes run from 0 to 2, and no constant stands for an unknown mode.
     */
    int AUTO_ROLL = 0;
    int MANUAL_ROLL = 1;
    int DUAL_ROLL = 2;
}
