package sellatix.cms.ui.ans;

import sellatix.util.gui.row.SortableRowTableModel;

/**
 * AnsPathTableModel.java
 *
 */
public class AnsPathTableModel extends SortableRowTableModel
{
    private AnsPathDataSource dataSource;
    static Class optLinkModelClass;

    /************************************************************************/
    /************************************************************************/

    public AnsPathTableModel(AnsPathDataSource dataSource,
                                    int[] columnOrder,
                                    boolean[] columnFlags)
    {
        // The model class is looked up once and cached in a static field; if the class is missing,
        // NoClassDefFoundError propagates out of the constructor.
        super(dataSource, AnsPathColumnRenderer.createTableRenderers(dataSource.getNodeModel()),
                optLinkModelClass != null? optLinkModelClass: (optLinkModelClass = loadClass("sellatix.cms.model.OptLinkModel")),
                columnOrder,
                columnFlags);
        this.dataSource = dataSource;
    }

    /************************************************************************/
    /*	Used for loading the correct model class.					*/
    /************************************************************************/
    static Class loadClass( String name )
    {
        try
        {
            return Class.forName( name );
        }
        catch( ClassNotFoundException e )
        {
            // Rethrown as an Error so callers do not have to declare a checked exception; the
            // original exception is kept as the cause.
            NoClassDefFoundError ee = new NoClassDefFoundError();
            ee.initCause( e );
            throw ee;
        }
    }

    /************************************************************************/

}
