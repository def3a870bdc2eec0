/*
 * Passes the given cards and port container unchanged to ModuleModelUpdate.
 */
package sellatix.cms.model;

public class Ec1LineUpdate extends ModuleModelUpdate {
	public Ec1LineUpdate(Model[] cards, IPortContainer portContainer) {
		super(cards, portContainer);
	}
}
