package sellatix.cms.model.ucp;

import sellatix.cms.model.ICircuitId;
import sellatix.cms.model.IModel;
import sellatix.cms.model.NoSuchCircuitOrigin;

/**
 * The origin end of a UCP circuit on a node.
 */
public interface IUcpCircuitOriginModel extends IModel {

    public ICircuitId getCircuitId();

    public void setCircuitId(ICircuitId circuitId);

    public int getCktSize();

    public ILabel getLabel();

    public int getCircuitState();

    public int getOriginInterface();

    public ITnaAddr getTerminationTna();

    public short getGpid();

    public short getSla();

    public IEgressLabel getEgressLabel();

    public short getTunnelId();

    public boolean getConcatentated();

    public void delete() throws NoSuchCircuitOrigin;
}
