/*
 * SONET port view that links to its line model, its BLSR provisioning and its owning element. It
 * also reports orderwire, DCC termination, UPSR selector and activity states.
 */
package sellatix.cms.model;

/**
 * A SONET port.
 */
public interface ISonetPortModel extends IPortModel
{
    public IBlsrProvision getBlsrProvision();
    /**
     * The element lookup can fail with AbstractCmsNoSuchElementException.
     */
    public IElementModel getElementModel() throws AbstractCmsNoSuchElementException;
    public ISonetLineModel getISonetLineModel();
    public boolean isExpressOrderwireOn();
    public boolean isLocalOrderwireOn();
    /**
     * Unlike the other state checks, this one and isPortActive may throw when the port's interface
     * is missing or of the wrong type.
     */
    public boolean isOnePlusOnePortActive() throws NoSuchInterface, WrongInterfaceType;
    public boolean isOrderwireOn();
    public boolean isPortActive() throws NoSuchInterface, WrongInterfaceType;
    public boolean isPortIS();
    public boolean isSonetDccTermination();
    public boolean isUpsrSelectorPresent();
}
