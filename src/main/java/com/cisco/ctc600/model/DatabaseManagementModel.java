package com.cisco.ctc600.model;

import sellatix.cms.model.IDatabaseManagementModel;
import sellatix.cms.model.INodeModel;
import sellatix.cms.model.Model;
import sellatix.cms.model.ModelSingletonCollection;
import sellatix.cms.model.NodeModelDelegate;
import sellatix.util.InetUtil;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.StringTokenizer;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class DatabaseManagementModel extends Model implements IDatabaseManagementModel {

    private NodeModelDelegate nodeModel = null;
    private static ModelSingletonCollection dmModelSingletons = null;

    private ArrayList userChoice;
    private final int HEADER_SIZE = 128;
    public static final int BUF_SIZE = 1024;
    private final String DB_SIZE = "DB_SIZE";
    private boolean isOlderDb = false;
    private int firstDbStarts = 0;

    private String dbSwVersion;
    private String dbNodeName;
    private String dbDbVersion = "1";

    /*
        restoreInfoType and restoreInfoSize will contain an
        complete list of dbTypes and fileSizes in the given file
        according to the order in the file.
    */
    private int[] restoreInfoType = null;
    private int[] restoreInfoSize = null;


    /**
     * Use getInstance; there is one model for each node delegate.
     */
    private DatabaseManagementModel(NodeModelDelegate node) {
        super(node.getChildDebug(DatabaseManagementModel.class));
        this.nodeModel = node;
        index = 0;
    }

    /**
     * Returns the per-node singleton, creating and registering it on first use; synchronized so
     * two callers cannot each create one.
     */
    public static synchronized DatabaseManagementModel getInstance(NodeModelDelegate node) {
        DatabaseManagementModel dbModel = null;
        if (dmModelSingletons == null)
            dmModelSingletons = ModelSingletonCollection.getMSCInstanceByName("DatabaseManagementModel");
        dbModel = (DatabaseManagementModel) dmModelSingletons.get(node);
        if (dbModel == null) {
            dbModel = new DatabaseManagementModel(node);
            dmModelSingletons.add(node, dbModel);
        }
        return dbModel;
    }

    public void init() {
        super.init0();
        if(db.on()) db.println("Enter DatabaseManagementModel init()");
        if(db.on()) db.println("Leaving DatabaseManagementModel init()");
    }


    @Override
    public void dispose() {
        if(db.on()) db.println("Enter DatabaseManagementModel dispose()");
        if(db.on()) db.println("Leaving DatabaseManagementModel dispose()");

        super.dispose();
    }

    @Override
    public void destroy() {
        super.destroy();
        if (userChoice != null) userChoice.clear();
        userChoice = null;
        dbDbVersion = null;
        dbNodeName = null;
        dbSwVersion = null;
        restoreInfoSize = null;
        restoreInfoType = null;
    }

    public INodeModel getNodeModel() {
        return nodeModel;
    }

    public void update(Observable o, Object object) {
    }

    /*-----------------------------------------------------
     * Implements IDatabaseManagementModel
     *-----------------------------------------------------
     */

    public void setUserSelection(int[] foo) {
        if(userChoice == null)
            userChoice = new ArrayList();
        else
            userChoice.clear();
        if(db.on()) {
            db.finest("Adding " + foo.length + " items as user selected." +
                "These are");
            StringBuffer sBuf = new StringBuffer();
            for(int i = 0; i < foo.length; i++) {
                sBuf.append(String.valueOf(foo[i]) + " ");
            }
            db.println(sBuf.toString());
        }
        for(int i = 0; i < foo.length; i++) {
            userChoice.add(new Integer(foo[i]));
        }
        prettyDebugPrint();
    }

    public int[] getUserSelection() {
        int[] retval = new int[userChoice.size()];
        for(int i = 0; i < userChoice.size(); i++)
            retval[i] = ((Integer)userChoice.get(i)).intValue();
        prettyDebugPrint();
        return retval;
    }

    private void prettyDebugPrint() {
        if(db.on()) {
            StringBuffer sBuff = new StringBuffer("DatabaseManagementModel info: ");
            for(int i = 0; i < userChoice.size(); i++)
                sBuff.append(String.valueOf(((Integer)userChoice.get(i)).intValue()) + " ");
            db.println(sBuff.toString());
        }
    }

    /**
     * Reads the header of the given backup file and tables the database types
     * and sizes found in it. Files without a header are read as zip files of
     * the older format.
     * @param filename The file which needs validation.
     * @return integer array which will contain all the db types found in the file.
     */
    public int[] validateDbBackupFile(String filename) throws Exception {
        //Read the first file and parse line
        DataInputStream dis = null;
        byte b[] = new byte[HEADER_SIZE];
        try {
            dis = new DataInputStream(new FileInputStream(filename));
            // A single read of up to HEADER_SIZE bytes; a header longer than 128 bytes loses its
            // ';' and the file is handled as the older zip format.
            dis.read(b);
            String str = new String(b);
            db.fine("DB Header = " + str);
            /*
            The header has the form
            nodeName|swVersion|dbVersion|count:type,size:type,size:...|;
            */

            /*
            First strip off all the characters from the ; till the end
            */
            int i = str.indexOf(';');
            // No ';' in the first block means there is no header, so the file is read as a zip
            // archive of the older format.
            if(i == -1) {
                isOlderDb = true;
                dis.close();
                dis = null;
                return processOldDb(filename);
            }
            isOlderDb = false;
            str = str.substring(0, i);
            // Sections begin right after the ';'. For a header "a|b|1|2:5,10:7,20:|;" this is 19,
            // so section 5 covers bytes 19 to 28 and section 7 bytes 29 to 48.
            firstDbStarts = i + 1;
            db.fine("DB Header after stripping of =" + "=" + str + "$$");
            StringTokenizer st = new StringTokenizer(str, "|");
            dbNodeName = st.nextToken();
            dbSwVersion = st.nextToken();
            dbDbVersion = st.nextToken();

            String sections = st.nextToken();
            // Splitting on both ':' and ',' turns "2:5,10:7,20:" into the tokens 2, 5, 10, 7, 20:
            // first the count, then one type and size pair for each section.
            st = new StringTokenizer(sections, ":,");
            int numDbs = Integer.parseInt(st.nextToken());
            restoreInfoType = new int[numDbs];
            restoreInfoSize = new int[numDbs];

            for(i = 0; i < numDbs; i++) {
                restoreInfoType[i] = Integer.parseInt(st.nextToken());
                restoreInfoSize[i] = Integer.parseInt(st.nextToken());
                db.fine("i = " + i + ", dbtype = " + restoreInfoType[i] +
                                ", fileSize = " + restoreInfoSize[i]);
            }
        } finally {
            if(dis != null)
                dis.close();
        }
        return restoreInfoType;
    }

    public int getFirstDbStarts() { return firstDbStarts; }

    public boolean isFileFromOlderDB() { return isOlderDb; }

    public int[] getDbTypesFromFile() { return restoreInfoType; }

    public int[] getDbSizesFromFile() { return restoreInfoSize; }

    /**
     * Builds the type and size tables from zip entry names and DB_SIZE extras. A file without
     * entries (an empty archive or no zip at all), or one that fails to parse, is logged and
     * rethrown, so no earlier file's tables pass for this one's.
     */
    private int[] processOldDb(String filename) throws Exception {
        ZipEntry zEntry = null;
        ZipInputStream zis = null;
        List zipList = new ArrayList();
        int i = 0;
        try {
            zis = new ZipInputStream(new FileInputStream(filename));
            while ((zEntry = zis.getNextEntry()) != null) {
                zipList.add(zEntry);
                zis.closeEntry();
            }
            //We have a complete inventory of the number of records and it's size.
            if(zipList.isEmpty() == false) {
                restoreInfoType = new int[zipList.size()];
                restoreInfoSize = new int[zipList.size()];

                zEntry = (ZipEntry)zipList.get(0);
                /*
                    The name of each zip entry is the db type itself, and the
                    byte array extra is a string like
                    SW_VERSION=1.0={*}|NODE_ADDR=xxxxx|DB_SIZE=xxxxx
                */
                dbNodeName = InetUtil.makeDottedString(Integer.parseInt(getOldExtraInfo("NODE_ADDR",
                    new String(zEntry.getExtra()))));
                dbSwVersion = getOldExtraInfo("SW_VERSION", new String(zEntry.getExtra()));

                for(i = 0; i < restoreInfoType.length; i++) {
                    zEntry = (ZipEntry)zipList.get(i);
                    restoreInfoType[i] = Integer.parseInt(zEntry.getName());
                    restoreInfoSize[i] = Integer.parseInt(getOldExtraInfo(DB_SIZE,
                        new String(zEntry.getExtra())));
                    db.fine("i = " + i + ", dbtype = " + restoreInfoType[i] +
                                    ", fileSize = " + restoreInfoSize[i]);
                }
            } else
                throw new Exception("No database found in " + filename);
        }catch(Exception e) {
            db.printStackTrace(e);
            throw e;
        }finally {
            if(zis != null)
                zis.close();
        }
        return restoreInfoType;
    }

    public String getDbSwVersion() { return dbSwVersion;}
    public String getDbNodeName() { return dbNodeName;}
    public String getDbVersion() {return dbDbVersion; }
    /**
     * The string represents the contents of the ZipEntry's
     * extra option and will be of the form: SW_VERSION=1.0={*}|NODE_ADDR=xxxxx|DB_SIZE=xxxxx
     * @param key Which part of the string should be searched
     * @param str The string which should be tokenized and searched
     * @return the value for the key, or null if the key is not present
     */
    String getOldExtraInfo(String key, String str) {
        StringTokenizer st = null;
        st = new StringTokenizer(str, "|");
        String retval = null;
        while(st.hasMoreTokens()) {
            str = st.nextToken();
            StringTokenizer st2 = new StringTokenizer(str, "=");
            String s = st2.nextToken();
            if(s.equals(key)) {
                retval = st2.nextToken();
            }
        }
        return retval;
    }
}
