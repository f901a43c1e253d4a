package unnamed;

public final class BigEndian {
	
	/**
	 * The method converts a short to an array of bytes<br>
	 * DO NOT INSTANTIATE THIS CLASS its methods are meant to be called statically
	 * 
	 * @param s the short to be converted 
	 * @param arr the array in which the converted short would be stored 
	 * @param from the position in the array at which the conversion starts 
	 * @return the array holding the converted bytes
	 * */ 
	
	public static byte[] writeShort (short s, byte[] arr, int from  ) {
		arr[from] = (byte) (s >> 8) ;
		arr[from + 1] = (byte) (s >> 0) ;
		return arr ;
	}
	
	/**
	 * The method returns a short that is written in big Endian format in the byte array passed in<br>
	 * DO NOT INSTANTIATE THIS CLASS its methods are meant to be called statically
	 * 
	 * @param arr the array array from which the conversion takes place
	 * @param from the position at which conversion starts
	 * */
	
	public static short readShort (byte[] arr, int from ) {
		return (short)(arr[from] << 8 | (arr[from + 1] & 0xff));
	}
	
	/**
	 * The method writes an integer converted to a short into an array of bytes<br>
	 * DO NOT INSTANTIATE THIS CLASS its methods are meant to be called statically
	 * 
	 * @param s the integer to be converted
	 * @param arr the array in which the result would be stored 
	 * @param from thee position at which storing of bytes generated from integer begins 
	 * */
	
	public static byte[] writeIntAsShort (int s, byte[] arr, int from) {
		arr[from] = (byte)( s >> 8 );
		arr[from + 1] = (byte)( s >> 0 ); 
		return arr ;
	}
	
	public static int readUnsignedShort (byte[] arr, int from) {
		int n = 0 ;
		n |= arr[from + 0 ] & 0xff ;
		n <<= 8 ;
		n |= arr[from + 1] & 0xff ;
		return n ;
	}
	
	public static byte[] writeInt (int s, byte[] arr, int from) {
		writeShort((short) (s >> 16), arr, from);
		return writeShort((short) s, arr, from + 2);
	}
	
	public static int readInt (byte[] arr, int from) {
		return readShort(arr, from) << 16 | readUnsignedShort(arr, from + 2);
	}
	
}
