/*
 * Builds an HTML page listing every error ID declared in four catalog classes and prints it to
 * standard output. addEids loads each catalog by name and collects the EID values of its static
 * fields named EID* or WID* into one TreeSet ordered by numeric id, each wrapped with a one-letter
 * origin tag. main then writes the header, one row per id in ascending order, a gray row for each
 * run of unused ids, and the footer, and finally prints the id count on standard error.
 */
package sellatix.util;

import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

/**
* class to dump the EMC in an HTML table format
*/
public class EMCFormatter {
    /**
     * Ends inside the title element: main prints it with print, appends the release name, and
     * HTML_HEADER_FIN then closes the title and head.
     */
    private static final String HTML_HEADER = "<!doctype html public \"-//w3c//dtd html 4.0 transitional//en\">\n" +
        "<html>\n" +
        "<head>\n" +
            "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=iso-8859-1\">\n" +
            "<meta name=\"GENERATOR\" content=\"EMCFormatter\">\n" +
            "<title>Error Message Catalog for Release ";

    private static final String HTML_HEADER_FIN = "</title>\n" +
        "</head>";

    private static final String HTML_FOOTER =
        "</html>";

    /**
     * Opens the body and the table and writes the header row, whose three columns match the cells
     * dumpRow writes.
     */
    private static final String TABLE_BODY =
        "<body BGCOLOR=\"#ffffff\" TEXT=\"#000000\" LINK=\"#0000cc\" VLINK=\"#333399\">\n" +
        "<table BORDER=1 CELLSPACING=2 CELLPADDING=2>\n" +
        "<tr style=\"background-color: rgb(200, 200, 200)\"><td><b>Error ID</b></td><td><b>Type</b></td><td><b>Error Message</b></td></tr>";

    private static final String TABLE_END =
        "</table>\n" +
        "<font SIZE=2 FACE=\"arial, helvetica\"><br>\n" +
        	 "<table width=450 cellpadding=0 cellspacing=0>\n" +
		        "<font color=#cccccc>&copy mmiv Example Corp.</font></td></tr></table></font>\n" +
		"</body>";

    private static final String TABLE_ROW =
		"<tr VALIGN=TOP>";

    private static final String TABLE_ROW_END =
		"</tr>";

    private static final String TABLE_ROW_GRAY =
		"<tr VALIGN=TOP  style=\"background-color: rgb(220, 220, 220)\">";

    private static final String TABLE_COL =
		"<td>";

    private static final String TABLE_COL_CENTER =
		"<td align=center> ";

    private static final String TABLE_COL_END =
		"</td>";

    private static final String TABLE_ROWC =
		"<tr VALIGN=TOP BGCOLOR=";

    private static final String BGCOLOR1 = "\"#cccccc\"";
    private static final String BGCOLOR2 = "\"#ccccff\"";

    /**
     * Failures are printed and swallowed: a catalog that cannot be loaded adds nothing, an
     * inaccessible field is skipped, and a field whose value is not an EID is ignored.
     */
    private static void addEids(String catalogClassName, Set eids, String origin) {
        try {
            Class cl = EMCFormatter.class;
            ClassLoader loader = cl.getClassLoader();
            Class emc = loader.loadClass(catalogClassName);
            Field fs[] = emc.getDeclaredFields();
            for (int i= 0; i < fs.length; i++) {
                Field f = fs[i];
                String fieldName = f.getName();
                if (!(fieldName.startsWith("EID") || fieldName.startsWith("WID")))
                    continue;
                try {
                    // The null receiver reads the field as a static field.
                    Object o = f.get(null);
                    if (o instanceof EID) {
                        EID eid = (EID)o;
                        // The set compares only ids, so an EID whose id is already present is not
                        // added; because main loads K, C, N and E in that order, the first catalog
                        // declaring an id wins.
                        eids.add(new EIDW(eid, origin));
                    }
                } catch (IllegalAccessException ae) {
                    ae.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final static void main(String args[]) {
        String relName = "Unknown";
        if (args.length > 0)
            relName = args[0];
        Set eids = new TreeSet(new EidComparator());
        addEids("sellatix.util.KEMC", eids, "K");
        addEids("sellatix.util.CEMC", eids, "C");
        addEids("sellatix.util.NEMC", eids, "N");
        addEids("sellatix.util.EMC", eids, "E");
        System.out.print(HTML_HEADER + relName);
        System.out.println(HTML_HEADER_FIN);
        System.out.println(TABLE_BODY);
        EID last = null;
        for (Iterator it = eids.iterator(); it.hasNext(); ) {
            EIDW w = (EIDW)it.next();
            EID eid = w.eid;
            // With last id 5 and next id 10, ids 6 to 9 are missing and the gray row reads 6..9
            // (4); with next id 7, only 6 is missing and the row reads 6 with no count.
            if (last != null && eid.getId() > last.getId()+1) {
                // unused eids
                String us = "";
                String count = "";
                if (last.getId()+1 == eid.getId() - 1) {
                    us = Integer.toString(eid.getId()-1);
                } else {
                    us += (last.getId()+1);
                    us += "..";
                    us += (eid.getId()-1);
                    count = " (" + (eid.getId() - last.getId() - 1) + ")";
                }
                dumpRow(us, "", "Unused" + count, TABLE_ROW_GRAY);
            }
            // Newlines become <br> so that multi-line messages keep their breaks inside the cell.
            dumpRow(eid.getIdString(), w.origin, eid.getMessage().replaceAll("\n", "<br>"), TABLE_ROW);
            last = eid;
        }
        System.out.println(TABLE_END);
        System.out.println(HTML_FOOTER);
        // Goes to standard error so that standard output holds only the HTML page.
        System.err.println("EIDs parsed:" + eids.size());
    }

    /**
     * color is the full opening row tag, TABLE_ROW or TABLE_ROW_GRAY, and each tag and value is
     * written on its own output line.
     */
    private static void dumpRow(String id, String origin, String msg, String color) {
        System.out.println(color);
        System.out.println(TABLE_COL);
        System.out.println(id);
        System.out.println(TABLE_COL_END);
        System.out.println(TABLE_COL_CENTER);
        System.out.println(origin);
        System.out.println(TABLE_COL_END);
        System.out.println(TABLE_COL);
        System.out.println(msg);
        System.out.println(TABLE_COL_END);
        System.out.println(TABLE_ROW_END);
    }
}
