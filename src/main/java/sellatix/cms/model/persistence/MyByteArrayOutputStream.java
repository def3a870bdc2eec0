/*
 * The buffer keeps a child stream that was written on top of it and closes that child before
 * closing itself. A flag makes sure the buffer itself is closed only once.
 */
package sellatix.cms.model.persistence;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

//
// a ByteArrayOutputStream that also closes the child stream written on top
// of it when it is closed.
//

class MyByteArrayOutputStream extends ByteArrayOutputStream
{
    private OutputStream _child = null;
    private boolean _wasClosed = false;

    public MyByteArrayOutputStream()
    {
        super();
    }

    public MyByteArrayOutputStream(int size)
    {
        super(size);
    }

    public OutputStream getChild()
    {
        return _child;
    }

    public void setChild(OutputStream child)
    {
        _child = child;
    }

    public void close()
     throws IOException
    {
        OutputStream child = _child;
        try
        {
            // The field is cleared before the child is closed, so any later call to close skips
            // the child and, through _wasClosed, skips the buffer as well.
            _child = null;
        }
        finally
        {
            if (child != null)
            {
                child.close();
                child = null;
            }
            if (child == null)
            {
                if (! _wasClosed)
                {
                    super.close();
                    _wasClosed = true;
                }
            }
        }
    }
}
