package sellatix.cms.model.blsr;

/**
 * Thrown when a ring operation would hit a protection switch that is active in the ring.
 */
public class ExistingProtectionSwitchException extends Exception
{
    /**
     * The message is the only detail kept; no switch object is held.
     */
    public ExistingProtectionSwitchException(String message)
    {
        super(message);
    }
}
