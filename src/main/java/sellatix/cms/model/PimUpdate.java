/*
 * Update carrying changed PIM models that never reports a line-model change.
 */
package sellatix.cms.model;

public class PimUpdate extends ModuleModelUpdate
{
	public PimUpdate(Model[] changedModels)
	{
		super(changedModels);
	}

	public boolean isLineModelUpdate()
	{
		return false;
	}
}
