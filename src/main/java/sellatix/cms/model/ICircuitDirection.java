package sellatix.cms.model;

/**
 * The directions of a circuit (the values of the IDL eCircuitDirection), named for EnumStrings.
 */
public interface ICircuitDirection
{
    /**
     * The values match the IDL enum, and changing them breaks that mapping.
     */
    int UNIDIRECTIONAL = 0;
    int BIDIRECTIONAL = 1;
}
