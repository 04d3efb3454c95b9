/*
 * Wraps in-memory bytes in Data streams tagged with a byte code, either as a writer whose buffer
 * toByteArray returns or as a reader over a supplied array. The static bufferSize array sets the
 * writer's initial capacity; the static initializer fills it through initStatics and clearStatics
 * nulls it.
 */
package c.taldanex;

import unnamed.Static;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class StreamHolder
{
  public byte code;
  private ByteArrayOutputStream outBytes = null;

  private DataOutputStream out;

  private ByteArrayInputStream rawIn;
  private DataInputStream in;

  static
  {
    Static.regClass(58);
    initStatics();
  }

  public final DataOutputStream getOutput()
  {
    return this.out;
  }

  public final DataInputStream getInput() {
    return this.in;
  }

  public StreamHolder(byte code)
  {
    this.out = null;
    this.rawIn = null;
    this.in = null;
    this.code = code;
    // Initial capacity comes from bufferSize, 1024 bytes, and the buffer grows past it as needed.
    // After clearStatics() the array is null, so this constructor throws NullPointerException.
    this.outBytes = new ByteArrayOutputStream(bufferSize[0]);
    this.out = new DataOutputStream(this.outBytes);
  }

  public StreamHolder(byte code, byte[] data)
  {
    this.out = null;
    this.rawIn = null;
    this.in = null;
    this.code = code;
    this.rawIn = new ByteArrayInputStream(data);
    this.in = new DataInputStream(this.rawIn);
  }

  /**
   * All streams stay null here, so the getters return null and toByteArray throws
   * NullPointerException.
   */
  public StreamHolder()
  {
    this.out = null;
    this.rawIn = null;
    this.in = null;
  }

  public static void initStatics()
  {
    (bufferSize = new int[1])[0] = 1024;
  }

  /**
   * An IOException is swallowed, and one from in.close skips closing out; closing a byte-array
   * stream keeps its bytes, so toByteArray still works afterwards.
   */
  public final void closeStreams()
  {
    try
    {
      if (this.in != null) {
        this.in.close();
      }
      if (this.out != null)
        this.out.close();
    }
    catch (IOException e)
    {
    }
  }

  public final byte[] toByteArray()
  {
    return this.outBytes.toByteArray();
  }

  private static int[] bufferSize;

  public static void clearStatics()
  {
    bufferSize = null;
  }

  /**
   * An EOFException from fewer than four remaining bytes escapes unchecked through sneakyThrow.
   */
  public final int readInt() {
    try {
      return this.in.readInt();
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
