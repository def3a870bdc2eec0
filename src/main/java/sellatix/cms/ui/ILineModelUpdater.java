/*
 * Lets an implementer report whether a module model update concerns it.
 */
package sellatix.cms.ui;

import sellatix.cms.model.ModuleModelUpdate;

public interface ILineModelUpdater {
    public boolean updateIsForMe(ModuleModelUpdate mmu);
}
