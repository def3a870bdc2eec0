/*
 * Fills an XTC card view with a grid of port graphics grouped under text labels. Each group is a
 * left-aligned label in column 0 with its ports in columns 1 to 7, wrapping onto new rows. One
 * GridBagConstraints object is threaded through every add step and mutated as it goes, so the
 * steps must run in the order addPorts(boolean) calls them. Ports are picked by equipment type.
 * Alarm and control types get EnvPortGraphic, and line types get GenericPortGraphic.
 */
package com.cisco.ctc327.ui.xtc;

import sellatix.cms.model.EntityModel;
import sellatix.cms.model.ModuleModel;
import sellatix.cms.ui.shelf.AbstractShelfLayout;
import sellatix.cms.ui.shelf.CardView;
import sellatix.cms.ui.shelf.EnvPortGraphic;
import sellatix.cms.ui.shelf.GenericPortGraphic;

import java.awt.GridBagConstraints;
import java.awt.Insets;

import javax.swing.JLabel;

public class XtcCardView extends CardView {

    private static final int MAX_PER_ROW = 7;
 
    public XtcCardView( ModuleModel aidModel) {
        super( aidModel);
    }
    
    private JLabel formatLabel( String text) {
        JLabel label = new JLabel(text);
        return AbstractShelfLayout.formatLabel( label);
    }
    
    // equipment type of the external alarm inputs
    private int[] getEnvInputTypes() {
        int[] c = { 38 };

        return c;
    }

    // equipment type of the external control outputs
    private int[] getEnvOutputTypes() {
        int[] c = { 39 };

        return c;
    }

    // equipment types shown under the DS3 label
    private int[] getBbeTypes() {
        int[] c = { 32,
                    33, 
                    31 };
        return c;
    }

    // equipment type shown under the DS1 label
    private int[] getWbeTypes() {
        int[] c = { 34 };

        return c;
    }

    /**
     * A linear membership test of the port's equipment type. An empty types array always gives
     * false.
     */
    private boolean isa( EntityModel port, int[] types) {
        int eqType = port.getEqType();
        for( int i = 0; i < types.length; i++) {
            if( types[i] == eqType) {
                return true;
            }
        }
        return false;
    }

    private boolean hasPorts( int[] eqTypes) {
        // Only the first numPorts entries of portModels are scanned, and entries that are not
        // EntityModel are skipped.
        for( int i = 0; i < numPorts; i++) {
            Object o = portModels.get( i);
            if( (o instanceof EntityModel)) {
                if( isa( (EntityModel) o, eqTypes))
                    return true;
            }
        }
        return false;
    }

    

    /**
     * Puts matching ports in columns 1 to MAX_PER_ROW, on the same row as the label just added,
     * and wraps when full. For example, 10 ports starting at row r fill columns 1 to 7 of r and
     * columns 1 to 3 of r+1, and the constraints end at column 0 of row r+2.
     */
    private void addAlarmPorts( int[] eqTypes, GridBagConstraints gc) {
        gc.gridx = 1;
        
        for( int i = 0; i < numPorts; i++) {
            Object o = portModels.get( i);
            if( (o instanceof EntityModel)) {
                EntityModel eqModel = (EntityModel) o;
                if( isa( eqModel, eqTypes)) {
                    // The graphic is stored at the model's own index, so ports[i] stays paired
                    // with portModels entry i.
                    ports[i] = new EnvPortGraphic( this, eqModel, eqModel.getPort());
                    add( ports[i], gc);
                    gc.gridx++;
                    // After the seventh port in a row, gridx reaches 8 and wraps. With exactly
                    // seven ports this leaves an empty row before the next label.
                    if( gc.gridx > MAX_PER_ROW) { 
                        gc.gridx = 1;
                        gc.gridy++;
                    }
                }
            }
        }
        gc.gridx = 0;
        gc.gridy++;
    }

    private void addPorts( int[] eqTypes, GridBagConstraints gc) {
        gc.gridx = 1;

        for( int i = 0; i < numPorts; i++) {
            Object o = portModels.get( i);
            if( (o instanceof EntityModel)) {
                EntityModel eqModel = (EntityModel) o;
                if( isa( eqModel, eqTypes)) {
                    ports[i] = new GenericPortGraphic( this, eqModel, eqModel.getPort());
                    add( ports[i], gc);
                    gc.gridx++;
                    if( gc.gridx > MAX_PER_ROW) { 
                        gc.gridx = 1;
                        gc.gridy++;
                    }
                }
            }
        }
        gc.gridx =0;
        gc.gridy++;
    }

    private void addLabel( String label, GridBagConstraints gc) {
        // The anchor is restored so the port graphics that follow keep the caller's default
        // anchor.
        int oldAnchor = gc.anchor;
        gc.anchor = GridBagConstraints.WEST;
        add( formatLabel( label), gc);
        gc.anchor = oldAnchor;
    }

    protected void addPorts( boolean grounded) {
        GridBagConstraints gc = new GridBagConstraints();
        gc.gridx = 0;
        gc.gridy = 0;
        // One constraints object carries the current row from group to group.
        gc.insets = new Insets( 2, 2, 2, 2);

        addLabel( "EXTERNAL ALARM INPUTS", gc);
        addAlarmPorts( this.getEnvInputTypes(), gc);
        
        addLabel( "EXTERNAL CONTROL OUTPUT", gc);
        addAlarmPorts( this.getEnvOutputTypes(), gc);

        // The DS3 heading is added only when some DS3-type port exists. The alarm, control and DS1
        // headings are added even when their groups are empty.
        if( this.hasPorts( getBbeTypes())) {
            addLabel( "DS3", gc);
            addPorts( getBbeTypes(), gc);
        }
        addLabel( "DS1", gc);
        addPorts( getWbeTypes(), gc);

        invalidate();
    }
}
