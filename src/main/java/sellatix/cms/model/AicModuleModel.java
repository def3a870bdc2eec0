/*
 * Module model that adds one query to ModuleModel: whether the owning node has any Oh termination
 * models.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Equipment.Entity;
import sellatix.cms.idl.Equipment.eClass;
import sellatix.cms.idl.Equipment.eEqType;

public class AicModuleModel extends ModuleModel
{
  public AicModuleModel(NodeModelDelegate nodeModel,
      Entity               entity,
      int                  di,
      eEqType              typeIndex,
      eClass               classCode,
      int                  nodeIndex)
  {
    super(nodeModel, entity, di, typeIndex, classCode, nodeIndex);
  }

  public boolean hasOhCircuits()
  {
    // Looks at the node-wide Oh termination list, not at circuits tied to this module; an empty
    // list gives false.
    return (this.getNodeModel().getOhConnectionModels().getOhTermModels().length > 0);
  }
}
