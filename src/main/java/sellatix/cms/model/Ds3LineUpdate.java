package sellatix.cms.model;

// A DS3 being added/removed from a "Combo" card
public class Ds3LineUpdate extends ModuleModelUpdate {
    /**
     * Carries the DS3 models being added, together with their container.
     */
    public Ds3LineUpdate(Model[] adds, IPortContainer cont)
    {
	super(adds, cont);
    }
}
