package sellatix.cms.model.blsr;

public class WigglingCircuitException extends BlsrSanityCheckException
{
    /**
     * Constructs a new <code>WigglingCircuitException</code>.
     *
     * @param type the type of connection being defined.
     */

    public WigglingCircuitException(String type)
    {
        // No spans are carried; only the message tells the caller that circuits would occupy
        // different STS regions.
        super("An attempt was made to provision a " + type + " using spans " +
              "such that some of the circuits on those spans" +
              "\nwill occupy different STS regions. "+
              "This violates the BLSR timeslot rule.");
    }
}
