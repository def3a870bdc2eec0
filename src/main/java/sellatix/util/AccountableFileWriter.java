package sellatix.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

/**
 * A file writer that counts the bytes it writes, so that after closing it can tell whether the
 * file on disk holds all of them.
 */
public class AccountableFileWriter extends OutputStreamWriter {
    /**
     * The result of writing a file: the bytes written and the size the file has.
     */
    public static class FileWriterAccounts {
        private final File file;
        private final long written;
        private final long length;

        FileWriterAccounts(File file, long written, long length) {
            this.file = file;
            this.written = written;
            this.length = length;
        }

        public boolean corrupt() {
            // For example, 1200 bytes written against 1024 in the file counts as corrupt.
            return written != length;
        }

        public String account() {
            return file.getPath() + ": " + written + " bytes written, " + length + " bytes in the file";
        }
    }

    /**
     * Sits below the OutputStreamWriter, so it counts encoded bytes, the same unit as
     * file.length().
     */
    private static class CountingStream extends FilterOutputStream {
        long count;

        CountingStream(OutputStream out) {
            super(out);
        }

        public void write(int b) throws IOException {
            out.write(b);
            // Counted only after the write returns, so a failed write is not counted.
            count++;
        }

        public void write(byte[] b, int off, int len) throws IOException {
            out.write(b, off, len);
            count += len;
        }
    }

    private final File file;
    private final CountingStream counter;

    public AccountableFileWriter(File file) throws IOException {
        // FileOutputStream empties an existing file, so the length starts from 0.
        this(file, new CountingStream(new FileOutputStream(file)));
    }

    private AccountableFileWriter(File file, CountingStream counter) {
        super(counter);
        this.file = file;
        this.counter = counter;
    }

    /**
     * Closes the file and returns how many bytes were written against the size of the file.
     */
    public FileWriterAccounts closeAccountably() throws IOException {
        // close flushes the writer's buffered characters first; the count is complete only after
        // this, so it must come before reading counter.count.
        close();
        return new FileWriterAccounts(file, counter.count, file.length());
    }
}
