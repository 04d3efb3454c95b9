/*
 * Wraps a one-byte tag together with a single binary stream. The tag-and-bytes constructor makes a
 * read frame that decodes the given bytes. The tag-only constructor makes a write frame whose
 * output collects in a growable buffer. Only one side is set, and the other stays null.
 */
package taldanex;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import unnamed.Static;

public final class Frame{
	private DataOutputStream output = null;
	private ByteArrayOutputStream byteOut = null;
	private DataInputStream input = null;
	private ByteArrayInputStream byteIn = null;
	
	/**
	 * A one-element array, filled by initStatics, which the static block runs at class load.
	 */
	private static int[] bufferSize;
	
	public byte tag;
	
	static{
		Static.regClass(58);
		initStatics();
	}
	
	public Frame(final byte tag, final byte[] bytes){
		this.tag = tag;
		byteIn = new ByteArrayInputStream(bytes);
		input = new DataInputStream(byteIn);
	}
	
	public Frame(final byte tag){
		this.tag = tag;
		// 1024 is only the starting capacity, and the stream grows beyond it. Fails after clearStatics()
		// nulls bufferSize.
		byteOut = new ByteArrayOutputStream(bufferSize[0]);
		output = new DataOutputStream(byteOut);
	}
	
	public final DataOutputStream getOutput(){
		return output;
	}
	
	public final DataInputStream getInput(){
		return input;
	}
	
	/**
	 * Leaves both sides null, so readInt and toByteArray throw NullPointerException.
	 */
	public Frame(){
	}
	
	public static void initStatics(){
		bufferSize = new int[1];
		bufferSize[0] = 1024;
	}
		
	public final int readInt(){
		try{
			return input.readInt();
		}catch(final Throwable e){
			// An EOFException, raised when fewer than four bytes remain, escapes unchecked.
			throw sneakyThrow(e);
		}
	}
	
	public final void close(){
		try{
			// The null checks are needed because each frame has only one side.
			if(input != null) input.close();
			if(output != null) output.close();
		}catch(final IOException e){
			
		}
	}
	
	public final byte[] toByteArray(){
		// Works only on a write frame and returns every byte written so far.
		return byteOut.toByteArray();
	}
	
	public static void clearStatics(){
		bufferSize = null;
	}
	
	/** Rethrows a checked exception without declaring it. **/
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T{
		throw (T) thrown;
	}
}
