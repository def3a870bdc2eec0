package com.cisco.ctc310ma.model.nedefaults;

import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.nedefaults.NeDefaultsModel;

/**
 * Encapsulates the NodeDefaults and their relationships.
 */
public class Ne310MaDefaultsModel extends NeDefaultsModel {

    /**
     * Private so that instances are only made through getInstance.
     */
    private Ne310MaDefaultsModel(NodeModelDelegate nmd) {
        super(nmd);
    }

    /** 
     *  Returns a singleton instance for the given delegate.
     */
    public synchronized static NeDefaultsModel getInstance(NodeModelDelegate nmd) {
        // implement this way to minimize repeated code in the methods
        // helpGetInstancePart1 and helpGetInstancePart2
        NeDefaultsModel instance = helpGetInstancePart1(nmd);
        // A null result means no instance exists yet for this delegate, so a new one is built and
        // handed to part 2. The method is synchronized, so two threads cannot both create one.
        if (instance == null) {
            // not found, lets complete the create part of the method
            instance = helpGetInstancePart2(nmd, new Ne310MaDefaultsModel(nmd));
        }
        return instance;
    }

} // end class
