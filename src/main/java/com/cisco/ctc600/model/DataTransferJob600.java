package com.cisco.ctc600.model;

import sellatix.cms.idl.Node.eDbType;
import sellatix.cms.model.DataTransferJob;
import sellatix.cms.model.SwUpgradeModel;
import sellatix.util.SDebug;
import sellatix.util.job.IJobProgressControl;
import sellatix.util.job.JobStatus;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class DataTransferJob600 extends DataTransferJob {
    private ArrayList selList;
    private File tmpFile;
    static final SDebug db = new SDebug("DataTransferJob600");
    /*
        restoreInfoType and restoreInfoSize will contain an
        complete list of dbTypes and fileSizes in the given file
        according to the order in the file.
    */
    protected int[] restoreInfoType = null;
    protected int[] restoreInfoSize = null;

    private DatabaseManagementModel dbModel = null;

    // Result codes of buildRestoreInfo()
    private final static int SUCCESS        = 0;
    private final static int CORRUPT        = 1;


    public DataTransferJob600(PlatformNodeModel node,
                           String fileName,
                           int operation,
                           IJobProgressControl jpc) {

        super(node, fileName, operation, jpc);
        dbModel = (DatabaseManagementModel)node.getDatabaseManagementModel();
    }

    public JobStatus executeJob() {
        JobStatus rc;
        // Operation 3 is the software download
        if(operation == 3) {
            SwUpgradeModel upgrade = SwUpgradeModel.getInstance(nodeModel);
            upgrade.init();
            if(!upgrade.isOperationAllowed(3)) {
                rc =  new JobStatus(2, new Exception("Download not allowed"));
            } else {
                //For software, there is no need to build the restore info.
                rc = super.executeJob();
            }
        }
        else {
            /*
            If the dbModel has a value of null for dbTypesFromFile then the
            file has not been validated yet, so we have to open the file and
            dredge out the information that we need.
            */
            if(dbModel.getDbTypesFromFile() == null) {
                //Lets call dbModel's validateDbBackupFile() to get all info into dbModel.
                try {
                    dbModel.validateDbBackupFile(fileName);
                }catch(Exception e) {
                    db.fine("Either CTM or CTS caused something wrong. CTC would never come here");
                    return new JobStatus(2, e);
                }
            }

            int brRC = buildRestoreInfo();
            if(brRC == CORRUPT) {
                rc =  new JobStatus(2, new Exception("Database backup file is corrupt"));
            } else {
                db.finest("Using " + fileName + " for " + operationName);
                rc = super.executeJob();
            }
        }
        // The temporary file is deleted once the job has finished, whatever the result.
        cleanup();
        return rc;
    }
    /*
    This method will create a temporary file which is pointed by filename. Here we
    will discard the rest (records) not selected for restore.
    */
    private int buildRestoreInfo() {
        /*
        First build the lookup table based on what user had requested.
        This will aid in finding the corresponding fileSize.
        */
        selList = new ArrayList();
        int[] userChoice = dbModel.getUserSelection();
        int j;
        for(j = 0; j < userChoice.length; j++) {
            selList.add(eDbType.from_int(userChoice[j]));
        }
        StringBuffer sBuf = new StringBuffer();

        restoreInfoType = dbModel.getDbTypesFromFile();
        restoreInfoSize = dbModel.getDbSizesFromFile();

        // The count is the number of selected types, not the number in the file, since only
        // selected sections are written after this header.
        sBuf.append(dbModel.getDbNodeName() + "|" + dbModel.getDbSwVersion() +
        "|" + dbModel.getDbVersion() + "|" +  selList.size() + ":");
        /*
        This is the header of database's first part. eg:
                1|100|0|8:1,400:30002,400:9999,1000:8315,100:5489,150:6552,50:7256,50:5003,1:246;
        */
        for(int i = 0; i < restoreInfoType.length; i++) {
            // Types are listed in file order, not selection order, so that header entries match
            // the order of the copied sections.
            if(selList.contains(eDbType.from_int(restoreInfoType[i]))) {
                sBuf.append(restoreInfoType[i] + ",");
                sBuf.append(restoreInfoSize[i] + ":");
            }
        }

        sBuf.append("|;");
        db.fine("StringBuffer = " + sBuf.toString());

        DataInputStream dis = null;
        DataOutputStream dos = null;
        try {

            // We'll write the info to the temporary file, then
            // pass the temporary file to the database job.
            tmpFile = File.createTempFile("dbRestore", ".db");
            db.fine("Temporary filename generated = " + tmpFile.getCanonicalPath());

            dos = new DataOutputStream(new FileOutputStream(tmpFile));
            dos.writeBytes(sBuf.toString());

            // Older files are zip archives with no header, so their sections are copied by entry
            // name instead of by offset; the header written above is kept in both cases.
            if(dbModel.isFileFromOlderDB()) {
                buildOldDbRestoreInfo(dos);
                return fileName.equals(tmpFile.getCanonicalPath()) ? SUCCESS : CORRUPT;
            }
            dis = new DataInputStream(new FileInputStream(fileName));
            byte b[] = new byte[DatabaseManagementModel.BUF_SIZE];
            int bytesRead;
            int totalBytesRead;
            int bytesLeft;
            boolean needsToWrite;

            // Skip the header up to where the first sub database starts.
            bytesLeft = dis.read(b, 0, dbModel.getFirstDbStarts());
            // Every section is read in file order, even unselected ones, because sections lie back
            // to back and the stream can only move forward; only selected ones are copied.
            for(int p = 0; p < restoreInfoType.length; p++) {
                totalBytesRead = 0;
                bytesLeft = restoreInfoSize[p];
                needsToWrite = selList.contains(eDbType.from_int(restoreInfoType[p]));
                db.fine("Starting to copy db = " + restoreInfoType[p] + ", filesize = " +
                            bytesLeft + ", needsToWrite = " + needsToWrite );
                // The loop stops early when available() reports nothing left, so a section shorter
                // than its recorded size leaves totalBytesRead below the size and the check after
                // the loop returns CORRUPT.
                while(totalBytesRead < restoreInfoSize[p]) {
                    if(dis.available() <= 0) break;
                    // Reading at most bytesLeft keeps each section from running into the next one;
                    // BUF_SIZE caps a single read at the buffer length.
                    bytesRead = dis.read(b, 0, Math.min(DatabaseManagementModel.BUF_SIZE, bytesLeft));
                    if(bytesRead > 0) {
                        totalBytesRead += bytesRead;
                        bytesLeft -= bytesRead;
                        if(needsToWrite) {
                            dos.write(b, 0, bytesRead);
                            db.fine("bytesRead = " + totalBytesRead + ", bytesLeft = " + bytesLeft +
                                    ", actualRead = " + bytesRead);
                        }
                    }
                }
                if(totalBytesRead != restoreInfoSize[p])
                    return CORRUPT;
            }
            // The job sends the temporary file from now on.
            fileName = tmpFile.getCanonicalPath();
            db.fine("filename to be send = " + fileName);
        } catch(Exception e) {
            db.info("Caught exception");
            db.printStackTrace(e);
            return CORRUPT;
        } finally {
            if(dos != null) {
                try {
                    dos.close();
                }catch(IOException ioioe) {
                    db.printStackTrace(ioioe);
                }
            }
            if(dis != null) {
                try {
                    dis.close();
                }catch(IOException ioioe) {
                    db.printStackTrace(ioioe);
                }
            }
        }
        return SUCCESS;
    }

    /**
     * Copies each selected zip entry into dos in table order; closes dos itself, because
     * buildRestoreInfo returns straight after this call.
     */
    private void buildOldDbRestoreInfo(DataOutputStream dos) {
        ZipEntry zEntry = null;
        int bytesRead;
        int totalBytesRead;
        int bytesLeft;
        byte b[] = new byte[DatabaseManagementModel.BUF_SIZE];
        ZipInputStream zis = null;
        try {
            /*
            For every selected database the zip entries are scanned until the
            matching one is found. When the end of the file is reached the
            input stream is opened again so that no entry is missed.
            */
            zis = new ZipInputStream(new FileInputStream(fileName));
            for(int p = 0; p < restoreInfoType.length; p++) {
                if(selList.contains(eDbType.from_int(restoreInfoType[p]))) {
                    // Entries are scanned forward from the current position; if the wanted entry
                    // lies earlier in the archive the scan reaches the end and the stream is
                    // reopened below for the next type.
                    while ((zEntry = zis.getNextEntry()) != null) {
                        if(restoreInfoType[p] == Integer.parseInt(zEntry.getName())) {
                            totalBytesRead = 0;
                            bytesLeft = restoreInfoSize[p];
                            db.fine("Starting to copy db = " + restoreInfoType[p] +
                                        ", filesize = " + bytesLeft );
                            // There is no available() check here; an entry shorter than its
                            // recorded DB_SIZE ends the copy with an IOException.
                            while(totalBytesRead < restoreInfoSize[p]) {
                                bytesRead = zis.read(b, 0, Math.min(DatabaseManagementModel.BUF_SIZE, bytesLeft));
                                if(bytesRead < 0) throw new IOException("Database entry shorter than recorded size");
                                if(bytesRead > 0) {
                                    totalBytesRead += bytesRead;
                                    bytesLeft -= bytesRead;
                                    dos.write(b, 0, bytesRead);
                                }
                            }
                            break;
                        }
                    }
                    if(zEntry == null) {
                        zis.close();
                        zis = new ZipInputStream(new FileInputStream(fileName));
                    }
                }
            }
            dos.close();
            fileName = tmpFile.getCanonicalPath();
            db.fine("filename to be send = " + fileName);
        }catch(Exception e) {
            db.info("Caught exception");
            db.printStackTrace(e);
        }finally {
            if(zis != null) {
                try {
                    zis.close();
                }catch(IOException ioioe) {
                    db.printStackTrace(ioioe);
                }
            }
        }
    }
    private void cleanup() {
        if (tmpFile != null) {
            tmpFile.delete();
            tmpFile = null;
        }
    }
}
