/*
 * TDM port view that links to its line model, its BLSR provisioning and its owning element, and
 * reports orderwire, DCC termination, activity and in-service states.
 */
package sellatix.cms.model;

import java.util.List;

/**
 * A TDM port.
 */
public interface ITdmPortModel extends IPortModel
{
    public IBlsrProvision getBlsrProvision();
    public IElementModel getElementModel() throws AbstractCmsNoSuchElementException;
    public ITdmLineModel getITdmLineModel();
    public boolean isOnePlusOnePortActive() throws NoSuchInterface, WrongInterfaceType;
    public boolean isOrderwireOn();
    public boolean isPortActive() throws NoSuchInterface, WrongInterfaceType;
    /**
     * Unlike the same check on ISonetPortModel, this one may throw NoSuchInterface.
     */
    public boolean isPortIS() throws NoSuchInterface;
    public boolean isSonetDccTermination();
}
