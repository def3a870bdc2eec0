/*
 * Models a named entity under a chassis, created as unprovisioned equipment of class E_SENSOR with
 * the caller's card id and index. Its string form is the given name.
 */
package sellatix.cms.model;

import sellatix.cms.idl.Equipment.eClass;
import sellatix.cms.idl.Equipment.eEqType;

public class SyncEntityModel
    extends EntityModel
{
    //~ Instance fields ========================================================
    protected String name;

    //~ Methods ================================================================

    public SyncEntityModel(ChassisModel parent,
                           int cardId,
                           int index,
                           String name)
    {
        // The node delegate and a class-specific debug channel come from the parent chassis, and
        // the second argument is passed as null.
        super(parent.getNodeModelDelegate(),
              null,
              cardId,
              eEqType.UNPROVISIONED,
              eClass.E_SENSOR,
              index,
              parent.getChildDebug(SyncEntityModel.class));

        db.fine("<init>");

        this.name = name;
        // parent is assigned only after the super constructor returns, so it still holds its
        // default value while that constructor runs.
        this.parent = parent;
    }

    public void init()
    {
        super.init();
    }

    public void destroy()
    {
        super.destroy();
    }

    public String toString()
    {
        return name;
    }

}
