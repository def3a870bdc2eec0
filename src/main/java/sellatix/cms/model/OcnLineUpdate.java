package sellatix.cms.model;

/**
 * Update record for slot inventory and cards that support OCNs.
 */
public class OcnLineUpdate extends ModuleModelUpdate {

	/**
	 * Constructor.
	 * @param model the <code>Model</code> array
	 * @param connTable the <code>IPortContainer</code>
	 */
	public OcnLineUpdate(Model[] model, IPortContainer connTable){
		super(model,connTable);
	}
}
