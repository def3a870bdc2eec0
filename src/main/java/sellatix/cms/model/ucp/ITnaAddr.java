package sellatix.cms.model.ucp;

import sellatix.cms.model.IIpAddr;

/**
 * A transport network assigned address: its type (an eTnaType value) and both of its IP and NSAP
 * forms, of which the type tells the one in use.
 */
public interface ITnaAddr
{
    /**
     * Read the type first; only the form it names is meaningful.
     */
    public int getType();
    public IIpAddr getIpAddr();
    public INsapAddr getNsapAddr();
}
