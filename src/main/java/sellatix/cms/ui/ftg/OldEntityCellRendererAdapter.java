/*
 * Adapts an existing entity cell renderer so callers can pass it entities wrapped in
 * OldEntityModelAdapter. The string, medium-type and port methods first unwrap such a wrapper to
 * its old entity model and then forward to the wrapped renderer. The list and table component
 * methods forward their value unchanged. Any object that is not a wrapper passes through as it is.
 */
package sellatix.cms.ui.ftg;

import sellatix.cms.model.IEntityModel;
import sellatix.cms.model.ftg.OldEntityModelAdapter;
import sellatix.cms.ui.IEntityCellRenderer;
import sellatix.util.SDebug;

import java.awt.Component;

import javax.swing.JList;
import javax.swing.JTable;

public class OldEntityCellRendererAdapter implements IEntityCellRenderer
{
    private static final SDebug db =
            new SDebug( "OldEntityCellRendererAdapter" );
    /**
     * Every call is delegated to this renderer, which the constructor sets.
     */
    protected IEntityCellRenderer oldRend;

    public OldEntityCellRendererAdapter( IEntityCellRenderer oldRend )
    {
        this.oldRend = oldRend;
    }

    public String getString( Object laser, String support )
    {
        return oldRend.getString( getUnwrappedEntity( laser ), support );
    }

    public int getMediumType( IEntityModel oem )
    {
        // The unwrapped result is cast back to IEntityModel, so it must implement that interface,
        // or a ClassCastException is thrown.
        return oldRend.getMediumType( (IEntityModel) getUnwrappedEntity( oem ) );
    }

    public String getMediumTypeStr( IEntityModel oem )
    {
        return oldRend.getMediumTypeStr( (IEntityModel) getUnwrappedEntity( oem ) );
    }

    public String getPortString( IEntityModel oem, boolean b )
    {
        return oldRend.getPortString( (IEntityModel) getUnwrappedEntity( oem ), b );
    }

    public String getPortString( IEntityModel oem, boolean b, boolean longPortName )
    {
        return oldRend.getPortString( (IEntityModel) getUnwrappedEntity( oem ), b );
    }

    /**
     * Returns the old entity model for an OldEntityModelAdapter, and the argument itself for
     * anything else, including null.
     */
    private Object getUnwrappedEntity( Object obj )
    {
        // there is the assumption (for the time being:) that the
        // obj is either the EntityModelAdapter or the Entity
        // itself since the only consumer uses under this
        // restriction
        if( obj instanceof OldEntityModelAdapter )
        {
            obj = ((OldEntityModelAdapter) obj).getOldEntityModel();
        }

        // The on() check keeps the string from being built when debugging is off.
        if( db.on() )
        {
            db.fine( "Unwrapped entity = " + obj );
        }
        return obj;
    }

    public Component getListCellRendererComponent( JList list, Object value,
            int index, boolean isSelected, boolean cellHasFocus )
    {
        // The value reaches the wrapped renderer without being unwrapped.
        return oldRend.getListCellRendererComponent( list, value,
            index, isSelected, cellHasFocus );
    }

    public Component getTableCellRendererComponent( JTable table, Object value,
            boolean isSelected, boolean hasFocus, int row, int column )
    {
        return oldRend.getTableCellRendererComponent( table, value,
            isSelected, hasFocus, row, column );
    }
}
