package sellatix.cms.model.blsr;

/**
 * Thrown when a port given for one side of a node is already the protect port of its other side.
 */
public class PortAlreadyAssignedException extends Exception
{
    /**
     * The message is the only detail kept; the port itself is not held.
     */
    public PortAlreadyAssignedException(String message)
    {
        super(message);
    }
}
