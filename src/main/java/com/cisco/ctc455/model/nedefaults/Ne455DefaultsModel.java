/*
 * Supplies the NeDefaultsModel for a node delegate, building this subclass only when
 * helpGetInstancePart1 returns null.
 */
package com.cisco.ctc455.model.nedefaults;

import sellatix.cms.model.NodeModelDelegate;
import sellatix.cms.model.nedefaults.NeDefaultsModel;

public class Ne455DefaultsModel extends NeDefaultsModel
{
    private Ne455DefaultsModel(NodeModelDelegate delegate)
    {
        super(delegate);
    }

    /**
     * Synchronized on the class, so concurrent callers pass the null check one at a time; a fresh
     * model goes through helpGetInstancePart2, whose result is returned. The private constructor
     * leaves this as the only way to create one.
     */
    public synchronized static NeDefaultsModel getInstance(NodeModelDelegate delegatesProvider)
    {
        NeDefaultsModel result =
            helpGetInstancePart1(delegatesProvider);
        if (result == null)
            result = helpGetInstancePart2(delegatesProvider, new Ne455DefaultsModel(
                delegatesProvider));
        return result;
    }
}
