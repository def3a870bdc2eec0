/*
 * Supplies the defaults model for a node: it reuses the model the first helper returns, and
 * otherwise builds a new one and hands it to the second helper.
 */
package com.cisco.ctc310cl.model.nedefaults;

import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.nedefaults.NeDefaultsModel;

public class Ne310ClDefaultsModel extends NeDefaultsModel
{
    private Ne310ClDefaultsModel(NodeModelDelegate node)
    {
        super(node);
    }

    /**
     * The class-level lock makes the null check and the creation a single step for concurrent
     * callers.
     */
    public static synchronized NeDefaultsModel getInstance(final NodeModelDelegate node)
    {
        NeDefaultsModel result = helpGetInstancePart1(node);
        if (result == null)
        {
            result = helpGetInstancePart2(node, new Ne310ClDefaultsModel(node));
        }
        return result;
    }
}
