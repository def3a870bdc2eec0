package sellatix.cms.model;

/**
 * The states a node model goes through while it connects to and initialises from its node.
 * A transition that did not fail reports NO_EXCEPTION as its failure, which callers tell apart
 * by its message.
 */
public interface IStateTransition
{
    /** The failure of a transition that succeeded. */
    public static final Exception NO_EXCEPTION = new Exception("No exception");
}
