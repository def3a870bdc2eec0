package sellatix.cms.model.blsr;

/**
 * Thrown when the nodes of a ring run BLSR versions that cannot work with one another; the nodes
 * come grouped by version.
 */
public class IncompatibleBlsrNodesException extends BlsrSanityCheckException
{
    private final BlsrCompatBundle[] bundles;

    public IncompatibleBlsrNodesException(BlsrCompatBundle[] bundles)
    {
        // bundles must not be null. There is one bundle per version group, so two bundles read "2
        // incompatible BLSR versions".
        super("The nodes run " + bundles.length + " incompatible BLSR versions");
        this.bundles = bundles;
    }

    public BlsrCompatBundle[] getBlsrCompatBundles()
    {
        return bundles;
    }
}
