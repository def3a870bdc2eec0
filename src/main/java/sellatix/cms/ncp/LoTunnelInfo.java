package sellatix.cms.ncp;

/**
 * A LO tunnel circuit created while routing a LO circuit, and whether the route requires it (a
 * required tunnel must be provisioned, an optional one may be dropped).
 */
public class LoTunnelInfo {
    private INetCircuit tunnel;
    /**
     * No setter is shown, so the tunnel and required flag stay as constructed.
     */
    private boolean required;

    public LoTunnelInfo(INetCircuit tunnel, boolean required) {
        this.tunnel = tunnel;
        this.required = required;
    }

    public INetCircuit tunnel() {
        return tunnel;
    }

    public boolean required() {
        return required;
    }
}
