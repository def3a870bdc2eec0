/*
 * Groups the high-order and low-order tap model sets of one node. A collection named
 * "TapModelCollection" holds one instance per node delegate. init always starts the high-order
 * set, and starts the low-order set only when node.getPlatform().suppressVtIface() is false.
 * dispose and destroy act on the low-order set before the high-order set, and they do so even when
 * its init was skipped.
 */
package sellatix.cms.model;

import sellatix.util.SDebug;

public class TapModelCollection
    extends CmsObservable
{
    HoTapModels hoTapModels;
    LoTapModels loTapModels;
    NodeModelDelegate node;

    /**
     * A single static debug channel is shared by every instance.
     */
    static SDebug db=new SDebug("TapModelCollection");


    // singleton pattern
    private static ModelSingletonCollection tapModelCollectionSingletons = null;

    //~ Methods ================================================================

    public static synchronized TapModelCollection getInstance(NodeModelDelegate node) {
        TapModelCollection tapModelCollection = null;
        if (tapModelCollectionSingletons == null) {
            tapModelCollectionSingletons = ModelSingletonCollection.
                                           getMSCInstanceByName(
                                               "TapModelCollection");
        }
        tapModelCollection = (TapModelCollection)tapModelCollectionSingletons.
                             get(node);
        // On a miss the new collection is stored before returning, so later calls for the same
        // node reuse it; init is left to the caller.
        if (tapModelCollection == null) {
            tapModelCollection = new TapModelCollection(node);
            tapModelCollectionSingletons.add(node, tapModelCollection);
        }

        return tapModelCollection;
    }


    /**
     * The constructor is private, so instances come only from getInstance. Both tap sets are built
     * at once with this collection as their parent.
     */
    private TapModelCollection(NodeModelDelegate node) {
        this.node = node;
        hoTapModels = new HoTapModels(this);
        loTapModels = new LoTapModels(this);
    }


    public void init()
    {
        if (db.on) db.println("TapModelCollection init() entry");

        hoTapModels.init();
        // The low-order set exists either way; only its init is skipped.
        if (!node.getPlatform().suppressVtIface()) {
          loTapModels.init();
        }

        if (db.on) db.println("TapModelCollection eint() exit");

    }

    public NodeModelDelegate getNodeModel()
    {
        return node;
    }

    public HoTapModels getHoTapModels() {
      return hoTapModels;
    }

    public LoTapModels getLoTapModels() {
      return loTapModels;
    }


    public void dispose()
    {
        if (db.on) db.println("TapModelCollection dispose entry");

        // Teardown runs in the reverse of init order, low-order first.
        loTapModels.dispose();
        hoTapModels.dispose();
        if (db.on) db.println("TapModelCollection dispose exit");
    }

    public void destroy()
    {
        if (db.on) db.println("TapModelCollection destroy entry");
        loTapModels.destroy();
        hoTapModels.destroy();
    }

}
