/*
 * Wraps a tagged byte stream for either reading or writing: one constructor reads big-endian ints
 * from a supplied byte array, another buffers output in memory with a starting capacity taken from
 * a static array. Callers write through getDataOut, then collect the bytes with toByteArray, and
 * close releases whichever streams that mode created.
 */
package b.taldanex;

import unnamed.Static;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public  final class StreamHelper
{

    /**
     * Read mode: dataIn starts at the first byte of data and dataOut stays null.
     */
    public  StreamHelper(byte tag, byte[] data)
    {
        dataOut = null;
        byteIn = null;
        dataIn = null;
        this.tag = tag;
        byteIn = new ByteArrayInputStream(data);
        dataIn = new DataInputStream(byteIn);
    }

    public  StreamHelper(byte tag)
    {
        dataOut = null;
        byteIn = null;
        dataIn = null;
        this.tag = tag;
        // initialSize is null after clearStatics(), so this constructor throws NullPointerException
        // until initStatics() runs again.
        byteOut = new ByteArrayOutputStream(initialSize[0]);
        dataOut = new DataOutputStream(byteOut);
    }

    public final DataOutputStream getDataOut()
    {
        return dataOut;
    }

    public final DataInputStream getDataIn()
    {
        return dataIn;
    }

    /**
     * Leaves every stream null and tag at 0, so both getters return null.
     */
    public StreamHelper()
    {
        dataOut = null;
        byteIn = null;
        dataIn = null;
    }

    /**
     * Allocates a fresh one-element array holding 1024; calling it after clearStatics makes the
     * write constructor usable again.
     */
    public static void initStatics()
    {
        (initialSize = new int[1])[0] = 1024;
    }

    public final int readInt()
    {
        try
        {
            return dataIn.readInt();
        }
        catch (Throwable e)
        {
            // rethrow never returns, so this throw only satisfies the compiler; an EOFException
            // from reading past the array end reaches the caller unwrapped.
            throw rethrow(e);
        }
    }

    /**
     * Closes only the streams this instance's mode created and silently ignores any IOException.
     */
    public final void close()
    {
        try
        {
            if (dataIn != null)
            {
                dataIn.close();
            }
            if (dataOut == null)
            {
                return;
            }
            dataOut.close();
        }
        catch (IOException e)
        {
        }
    }

    public final byte[] toByteArray()
    {
        // byteOut is set only by the write constructor, so this throws NullPointerException in
        // read mode or after the no-argument constructor.
        return byteOut.toByteArray();
    }

    public static void clearStatics()
    {
        initialSize = null;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }

	/**
	 * Runs once when the class loads, so initialSize is set before any write-mode instance is
	 * built.
	 */
	static 
    {
        Static.regClass(58);
        initStatics();
    }

    private ByteArrayOutputStream byteOut = null;
    private DataOutputStream dataOut;
    private ByteArrayInputStream byteIn;
    private DataInputStream dataIn;
    public byte tag;
    private static int initialSize[];
}
