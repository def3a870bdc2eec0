package sellatix.cms.ui.dwdm;

import sellatix.cms.model.IOpticsPmModel;

import javax.swing.table.AbstractTableModel;

/**
 * Base class for the optics PM table models.
 */
public abstract class OpticsPmTableModel extends AbstractTableModel {

    /***************************************************************************
     * PUBLIC INSTANCE METHODS
     **************************************************************************/

    /**
     * Lets tell my sub-classes to check for any new lines/ports and
     * modify appropriately.
     * @param models The new model list.
     */
    public abstract void refreshMyLines ( IOpticsPmModel[] models );
}
