package sellatix.cms.ui;

/**
 * A dialog asking which region to print: 0 the whole window, 1 the tabbed view, 2 the table
 * contents.
 */
public interface IPrintRegion {

    /** Shows the dialog until it is closed. @return 0 for OK, 2 for Cancel, -1 if closed */
    int showDialog();

    /** @return the region chosen */
    int getPrintRegionSelection();
}
