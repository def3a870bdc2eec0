package sellatix.cms.model;

/**
 * The detail of an optics provisioning error that ProvisionError carries: which kind of detail
 * the node sent and, for an out-of-range value (discriminator 3), the allowed range.
 */
public class ProvisionExceptionData
{
    /** The kind of detail, -1 while none is set. */
    public int discriminator = -1;
    /**
     * Default 0, the same value ProvisionError reports when it has no detail.
     */
    public int lowValue;
    public int hiValue;
}
