package sellatix.cms.model;

/**
 * The optional DRI node type of a connection, numbered as the IDL enum
 * sellatix.cms.idl.SonetMedia.eDriNodeType: 0 not applicable, 1 primary, 2 secondary,
 * 3 intermediate.
 */
public class DriNodeTypeOpt implements IDriNodeTypeOpt
{
    /** The node type when none is given: not applicable. */
    public static final int DRI_NOT_APPLICABLE = 0;

    private final int driNodeType;

    /**
     * With no argument, the type is 0, not applicable.
     */
    public DriNodeTypeOpt() {
        this(DRI_NOT_APPLICABLE);
    }

    public DriNodeTypeOpt(int driNodeType) {
        this.driNodeType = driNodeType;
    }

    public int getDriNodeType() {
        return driNodeType;
    }

    /**
     * Shows the number, not its name, e.g. "DriNodeType=1" for primary.
     */
    public String toString() {
        return "DriNodeType=" + driNodeType;
    }
}
