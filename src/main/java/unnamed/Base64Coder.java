package unnamed;

import java.io.UnsupportedEncodingException;

/**
 * A Base64 Encoder/Decoder.
 */
public class Base64Coder{

    private static final String[] strTable;

	public static final String ENCODING;

	private static final String[] cache;

    // Unmasks the string table, then resolves the default charset name.
    static {
        String[] decoded = new String[9];
        int count = 0;
        String data = "";
        int dataLength = ""
                .length();
        char segmentLength = '\u0016';
        int pos = -1;
        int key = 119;
        boolean lastBlock = false;
        while (dataLength > 0) {
            pos++;
            char[] chars = data.substring(pos, pos + segmentLength).toCharArray();
            int j = 0;
            do {
                int mask;
                switch (j % 7) {
                    case 0:
                        mask = 97;
                        break;
                    case 1:
                        mask = 18;
                        break;
                    case 2:
                        mask = 29;
                        break;
                    case 3:
                        mask = 87;
                        break;
                    case 4:
                        mask = 118;
                        break;
                    case 5:
                        mask = 6;
                        break;
                    default:
                        mask = 33;
                        break;
                }
                chars[j] = (char) (chars[j] ^ (key ^ mask));
                j++;
            } while (j < chars.length);
            decoded[count++] = new String(chars).intern();
            pos += segmentLength;
            if (pos < dataLength) {
                // each further segment is prefixed by its length
                segmentLength = data.charAt(pos);
                continue;
            }
            if (lastBlock) {
                break;
            }
            lastBlock = true;
            data = "";
            dataLength = ""
                    .length();
            segmentLength = '\u0005';
            pos = -1;
            key = 9;
        }
        strTable = decoded;
        cache = new String[9];
        ENCODING = decodeString(-2615, -10020);
    }
	
    /**
     * Encodes a byte array string into a String object in Base64 format.
     *
     * @param inArray data to be encoded.
     * @return String containing the Base64 encoding of the data in <code>inArray</code>.
     * @throws UnsupportedEncodingException If the default charset is not supported.
     */
    public static String encodeToString(byte[] inArray) throws UnsupportedEncodingException {
    	return encodeToString(inArray, decodeString(-2612, -26007));
    }
    	
    /**
     * Encodes a byte array string into a String object in Base64 format.
     *
     * @param inArray data to be encoded.
     * @param charset the name of the character set
     * @return String containing the Base64 encoding of the data in <code>inArray</code>.
     * @throws UnsupportedEncodingException If the charset is unknown.
     */
    public static String encodeToString(byte[] inArray, String charset) throws UnsupportedEncodingException {
    	if (inArray == null) throw new IllegalArgumentException(decodeString(-2613, 22588));
    	return new String(encodeBase64(inArray), charset);
    }
    
    /**
     * Encodes a String into a byte array in Base64 format.
     *
     * @param inString data to be encoded.
     * @return byte array containing the Base64 encoding of the data in <code>inString</code>.
     * @throws UnsupportedEncodingException If the default charset is not supported.
     */
    public static byte[] encodeToBytes(String inString) throws UnsupportedEncodingException {
    	return encodeToBytes(inString, decodeString(-2611, 22962));
    }
    
    /**
     * Encodes a String into a byte array in Base64 format.
     *
     * @param inString data to be encoded.
     * @param charset the name of the character set
     * @return byte array containing the Base64 encoding of the data in <code>inString</code>.
     * @throws UnsupportedEncodingException If the charset is unknown.
     */
    public static byte[] encodeToBytes(String inString, String charset) throws UnsupportedEncodingException {
    	if (inString == null) throw new IllegalArgumentException(decodeString(-2609, -21395));
    	return encodeBase64(inString.getBytes(charset));
    }
    	
    /**
     * Encodes a byte array in Base64 format and returns the encoded data.
     *
     * @param inArray bytes to be encoded.
     * @return A byte array containing the Base64 encoded data.
     */
    public static final byte[] encodeBase64(byte[] inArray){
    	if (inArray == null) throw new IllegalArgumentException(decodeString(-2613, 22588));
		byte[] outArray = new byte[((inArray.length + 2) / 3) * 4];
		int i;
		int outIndex;
		// 3-byte to 4-byte conversion + 0-63 to ascii printable conversion

		outIndex = 0;
		for (i = 0; i < inArray.length - 2; i += 3) {
		    outArray[outIndex++] = (byte)((inArray[i] >>> 2) & 077);
		    outArray[outIndex++] = (byte)(((inArray[i+1] >>> 4) & 017) | ((inArray[i] << 4) & 077));
		    outArray[outIndex++] = (byte)(((inArray[i+2] >>> 6) & 003) | ((inArray[i+1] << 2) & 077));
		    outArray[outIndex++] = (byte)(inArray[i+2] & 077);
		}

		if (i < inArray.length) {
		    outArray[outIndex++] = (byte)((inArray[i]  >>> 2) & 077);
		    if (i == inArray.length - 2) {
		        outArray[outIndex++] = (byte)(((inArray[i+1] >>> 4) & 017) | ((inArray[i] << 4) & 077));
		        outArray[outIndex++] = (byte)((inArray[i+1] << 2) & 077);
		    } else {
		        outArray[outIndex++] = (byte)((inArray[i] << 4) & 077);
		    }
		}
		for (i = 0; i < outIndex; i++) {
		    if (outArray[i] < 26) {
		        outArray[i] = (byte)(outArray[i] + 'A');
		    } else if (outArray[i] < 52) {
		        outArray[i] = (byte)(outArray[i] + 'a' - 26);
		    } else if (outArray[i] < 62) {
		        outArray[i] = (byte)(outArray[i] + '0' - 52);
		    } else if (outArray[i] < 63) {
		        outArray[i] = (byte)'+';
		    } else {
		        outArray[i] = (byte)'/';
		    }
		}
		for (; outIndex< outArray.length; outIndex++) {
		    outArray[outIndex] = (byte)'=';
		}
		return outArray;
    }
    
    /**
     * Decodes Base64 encoded bytes into a String.
     *
     * @param inString A byte array containing Base64 encoded data.
     * @return A String containing the decoded data.
     * @throws UnsupportedEncodingException If the default charset is not supported.
     */
    public static String decodeToString(byte[] inString) throws UnsupportedEncodingException {
    	return decodeToString(inString, decodeString(-2611, 22962));
    }
    
    /**
     * Decodes Base64 encoded bytes into a String.
     *
     * @param inString A byte array containing Base64 encoded data.
     * @param charset the name of the character set
     * @return A String containing the decoded data.
     * @throws UnsupportedEncodingException If the charset is unknown.
     */
    public static String decodeToString(byte[] inString, String charset) throws UnsupportedEncodingException {
    	if (inString == null) throw new IllegalArgumentException(decodeString(-2610, -20700));
    	return new String(decodeBase64(inString), charset);
    }
    
    /**
     * Decodes a Base64 encoded String object.
     *
     * @param inString A String object containing Base64 encoded data.
     * @return A byte array containing the decoded data bytes.
     * @throws UnsupportedEncodingException If the default charset is not supported.
     */
    public static final byte[] decodeToBytes(String inString) throws UnsupportedEncodingException {
    	return decodeToBytes(inString, decodeString(-2611, 22962));
    }
    
    /**
     * Decodes a Base64 encoded String object.
     *
     * @param inString A String object containing Base64 encoded data.
     * @param charset the name of the character set
     * @return A byte array containing the decoded data bytes.
     * @throws IllegalArgumentException If the input is not valid Base64.
     * @throws UnsupportedEncodingException If the charset is unknown.
     */
	public static final byte[] decodeToBytes(String inString, String charset) throws IllegalArgumentException, UnsupportedEncodingException {
		if (null == inString)
			throw new IllegalArgumentException(decodeString(-2618, 24320));		
		return decodeBase64(inString.getBytes(charset));
	}
	
    /**
     * Decodes a byte array from Base64 format.
     *
     * @param inArray A byte array containing Base64 character data.
     * @return A byte array containing the decoded data bytes, or null if a single
     *         character remains once the trailing padding is removed.
     * @throws IllegalArgumentException if the input is not valid Base64 encoded data.
     */
    public static final byte[] decodeBase64(byte[] inArray) throws IllegalArgumentException {
    	if (inArray == null) throw new IllegalArgumentException(decodeString(-2616, -5037));
		int i, iOut, inByte;
		byte[] temp = new byte[inArray.length];

		// Strip trailing padding, keeping at least one character
		int len = inArray.length;
		while (0 < len - 1 && inArray[len-1] == '=') {
		    --len;
		}
		if (len - 1 != 0) {
			byte[] outArray = new byte[len * 3 / 4];
			
			// ascii printable to 0-63 conversion; characters outside the alphabet become 0
			for (i = 0; i < len; i++) {
			    if (inArray[i] == '+') {
			        temp[i] = 62;
			    } else if (inArray[i] == '/') {
			        temp[i] = 63;
			    } else if (inArray[i] < '0' + 10) {
			        temp[i] = (byte)(inArray[i] + 52 - '0');
			    } else if (inArray[i] < 'A' + 26) {
			        temp[i] = (byte)(inArray[i] - 'A');
			    } else if (inArray[i] < 'a' + 26) {
			        temp[i] = (byte)(inArray[i] + 26 - 'a');
			    }
			}
			inArray = temp;

			// 4-byte to 3-byte conversion
			i = 0;
			iOut = 0;
			while (i < len && iOut < outArray.length/3 * 3) {
			    inByte = (inArray[i] << 2) & 0xfc;
				inByte |= (inArray[i + 1] >>> 4) & 0x03;
			    outArray[iOut++] = (byte)inByte;
			    inByte = (inArray[i + 1] << 4) & 0xf0;
			    inByte |= (inArray[i + 2] >>> 2) & 0x0f;
			    outArray[iOut++] = (byte)inByte;
			    inByte = (inArray[i + 2] << 6) & 0xc0;
			    inByte |= (inArray[i + 3]) & 0x3f;
			    outArray[iOut++] = (byte)inByte;
			    i = i + 4;
			}
			if (i < len) {
			    if (i < len - 2) {
			        inByte = (inArray[i] << 2) & 0xfc;
				inByte |= (inArray[i + 1] >>> 4) & 0x03;
			        outArray[iOut++] = (byte)inByte;
			        inByte = (inArray[i + 1] << 4) & 0xf0;
			        inByte |= (inArray[i + 2] >>> 2) & 0x0f;
			        outArray[iOut++] = (byte)inByte;
			    } else if (i < len - 1) {
			        inByte = (inArray[i] << 2) & 0xfc;
				inByte |= (inArray[i + 1] >>> 4) & 0x03;
			        outArray[iOut++] = (byte)inByte;
			    } else {
					throw new IllegalArgumentException(decodeString(-2614, 17674));
			    }
			}
			return outArray;
    	}
    	return null;
    }

    // Unmasks an entry of the string table and caches the result.
    private static String decodeString(int encoded1, int encoded2)
    {
        final int mask = 65535;
        int index = (encoded1 ^ 0xfffff5ce) & mask;
        if (strTable[index] == null)
            return "";
        if (Base64Coder.cache[index] == null)
        {
            String enc = strTable[index];
            char[] arr = enc.toCharArray();
            int seed = arr[0] & 255;
            int k1 = 33;
            switch (seed)
            {
                case 0x0:
                    k1 = 74;
                    break;

                case 0x1:
                    k1 = 171;
                    break;

                case 0x2:
                    k1 = 58;
                    break;

                case 0x3:
                    k1 = 197;
                    break;

                case 0x4:
                    k1 = 240;
                    break;

                case 0x5:
                    k1 = 237;
                    break;

                case 0x6:
                    k1 = 49;
                    break;

                case 0x7:
                    k1 = 28;
                    break;

                case 0x8:
                    k1 = 33;
                    break;

                case 0x9:
                    k1 = 90;
                    break;

                case 0xa:
                    k1 = 244;
                    break;

                case 0xb:
                    k1 = 9;
                    break;

                case 0xc:
                    k1 = 212;
                    break;

                case 0xd:
                    k1 = 121;
                    break;

                case 0xe:
                    k1 = 1;
                    break;

                case 0xf:
                    k1 = 241;
                    break;

                case 0x10:
                    k1 = 209;
                    break;

                case 0x11:
                    k1 = 79;
                    break;

                case 0x12:
                    k1 = 14;
                    break;

                case 0x13:
                    k1 = 112;
                    break;

                case 0x14:
                    k1 = 27;
                    break;

                case 0x15:
                    k1 = 43;
                    break;

                case 0x16:
                    k1 = 16;
                    break;

                case 0x17:
                    k1 = 19;
                    break;

                case 0x18:
                    k1 = 181;
                    break;

                case 0x19:
                    k1 = 21;
                    break;

                case 0x1a:
                    k1 = 175;
                    break;

                case 0x1b:
                    k1 = 119;
                    break;

                case 0x1c:
                    k1 = 214;
                    break;

                case 0x1d:
                    k1 = 136;
                    break;

                case 0x1e:
                    k1 = 64;
                    break;

                case 0x1f:
                    k1 = 45;
                    break;

                case 0x20:
                    k1 = 210;
                    break;

                case 0x21:
                    k1 = 132;
                    break;

                case 0x22:
                    k1 = 248;
                    break;

                case 0x23:
                    k1 = 161;
                    break;

                case 0x24:
                    k1 = 18;
                    break;

                case 0x25:
                    k1 = 68;
                    break;

                case 0x26:
                    k1 = 76;
                    break;

                case 0x27:
                    k1 = 249;
                    break;

                case 0x28:
                    k1 = 192;
                    break;

                case 0x29:
                    k1 = 34;
                    break;

                case 0x2a:
                    k1 = 217;
                    break;

                case 0x2b:
                    k1 = 69;
                    break;

                case 0x2c:
                    k1 = 41;
                    break;

                case 0x2d:
                    k1 = 55;
                    break;

                case 0x2e:
                    k1 = 116;
                    break;

                case 0x2f:
                    k1 = 104;
                    break;

                case 0x30:
                    k1 = 138;
                    break;

                case 0x31:
                    k1 = 157;
                    break;

                case 0x32:
                    k1 = 3;
                    break;

                case 0x33:
                    k1 = 191;
                    break;

                case 0x34:
                    k1 = 75;
                    break;

                case 0x35:
                    k1 = 153;
                    break;

                case 0x36:
                    k1 = 122;
                    break;

                case 0x37:
                    k1 = 123;
                    break;

                case 0x38:
                    k1 = 206;
                    break;

                case 0x39:
                    k1 = 128;
                    break;

                case 0x3a:
                    k1 = 107;
                    break;

                case 0x3b:
                    k1 = 158;
                    break;

                case 0x3c:
                    k1 = 178;
                    break;

                case 0x3d:
                    k1 = 30;
                    break;

                case 0x3e:
                    k1 = 20;
                    break;

                case 0x3f:
                    k1 = 101;
                    break;

                case 0x40:
                    k1 = 134;
                    break;

                case 0x41:
                    k1 = 0;
                    break;

                case 0x42:
                    k1 = 204;
                    break;

                case 0x43:
                    k1 = 186;
                    break;

                case 0x44:
                    k1 = 10;
                    break;

                case 0x45:
                    k1 = 218;
                    break;

                case 0x46:
                    k1 = 126;
                    break;

                case 0x47:
                    k1 = 87;
                    break;

                case 0x48:
                    k1 = 129;
                    break;

                case 0x49:
                    k1 = 78;
                    break;

                case 0x4a:
                    k1 = 202;
                    break;

                case 0x4b:
                    k1 = 230;
                    break;

                case 0x4c:
                    k1 = 180;
                    break;

                case 0x4d:
                    k1 = 179;
                    break;

                case 0x4e:
                    k1 = 96;
                    break;

                case 0x4f:
                    k1 = 135;
                    break;

                case 0x50:
                    k1 = 215;
                    break;

                case 0x51:
                    k1 = 155;
                    break;

                case 0x52:
                    k1 = 106;
                    break;

                case 0x53:
                    k1 = 190;
                    break;

                case 0x54:
                    k1 = 231;
                    break;

                case 0x55:
                    k1 = 109;
                    break;

                case 0x56:
                    k1 = 71;
                    break;

                case 0x57:
                    k1 = 140;
                    break;

                case 0x58:
                    k1 = 253;
                    break;

                case 0x59:
                    k1 = 77;
                    break;

                case 0x5a:
                    k1 = 86;
                    break;

                case 0x5b:
                    k1 = 255;
                    break;

                case 0x5c:
                    k1 = 163;
                    break;

                case 0x5d:
                    k1 = 40;
                    break;

                case 0x5e:
                    k1 = 149;
                    break;

                case 0x5f:
                    k1 = 57;
                    break;

                case 0x60:
                    k1 = 115;
                    break;

                case 0x61:
                    k1 = 154;
                    break;

                case 0x62:
                    k1 = 111;
                    break;

                case 0x63:
                    k1 = 63;
                    break;

                case 0x64:
                    k1 = 223;
                    break;

                case 0x65:
                    k1 = 246;
                    break;

                case 0x66:
                    k1 = 201;
                    break;

                case 0x67:
                    k1 = 39;
                    break;

                case 0x68:
                    k1 = 156;
                    break;

                case 0x69:
                    k1 = 224;
                    break;

                case 0x6a:
                    k1 = 176;
                    break;

                case 0x6b:
                    k1 = 118;
                    break;

                case 0x6c:
                    k1 = 196;
                    break;

                case 0x6d:
                    k1 = 208;
                    break;

                case 0x6e:
                    k1 = 35;
                    break;

                case 0x6f:
                    k1 = 80;
                    break;

                case 0x70:
                    k1 = 89;
                    break;

                case 0x71:
                    k1 = 207;
                    break;

                case 0x72:
                    k1 = 145;
                    break;

                case 0x73:
                    k1 = 228;
                    break;

                case 0x74:
                    k1 = 38;
                    break;

                case 0x75:
                    k1 = 160;
                    break;

                case 0x76:
                    k1 = 92;
                    break;

                case 0x77:
                    k1 = 164;
                    break;

                case 0x78:
                    k1 = 56;
                    break;

                case 0x79:
                    k1 = 226;
                    break;

                case 0x7a:
                    k1 = 216;
                    break;

                case 0x7b:
                    k1 = 219;
                    break;

                case 0x7c:
                    k1 = 37;
                    break;

                case 0x7d:
                    k1 = 67;
                    break;

                case 0x7e:
                    k1 = 185;
                    break;

                case 0x7f:
                    k1 = 32;
                    break;

                case 0x80:
                    k1 = 195;
                    break;

                case 0x81:
                    k1 = 117;
                    break;

                case 0x82:
                    k1 = 142;
                    break;

                case 0x83:
                    k1 = 48;
                    break;

                case 0x84:
                    k1 = 225;
                    break;

                case 0x85:
                    k1 = 172;
                    break;

                case 0x86:
                    k1 = 54;
                    break;

                case 0x87:
                    k1 = 2;
                    break;

                case 0x88:
                    k1 = 133;
                    break;

                case 0x89:
                    k1 = 177;
                    break;

                case 0x8a:
                    k1 = 170;
                    break;

                case 0x8b:
                    k1 = 7;
                    break;

                case 0x8c:
                    k1 = 143;
                    break;

                case 0x8d:
                    k1 = 114;
                    break;

                case 0x8e:
                    k1 = 73;
                    break;

                case 0x8f:
                    k1 = 229;
                    break;

                case 0x90:
                    k1 = 198;
                    break;

                case 0x91:
                    k1 = 141;
                    break;

                case 0x92:
                    k1 = 159;
                    break;

                case 0x93:
                    k1 = 44;
                    break;

                case 0x94:
                    k1 = 6;
                    break;

                case 0x95:
                    k1 = 189;
                    break;

                case 0x96:
                    k1 = 221;
                    break;

                case 0x97:
                    k1 = 23;
                    break;

                case 0x98:
                    k1 = 82;
                    break;

                case 0x99:
                    k1 = 72;
                    break;

                case 0x9a:
                    k1 = 59;
                    break;

                case 0x9b:
                    k1 = 254;
                    break;

                case 0x9c:
                    k1 = 22;
                    break;

                case 0x9d:
                    k1 = 222;
                    break;

                case 0x9e:
                    k1 = 11;
                    break;

                case 0x9f:
                    k1 = 102;
                    break;

                case 0xa0:
                    k1 = 65;
                    break;

                case 0xa1:
                    k1 = 162;
                    break;

                case 0xa2:
                    k1 = 205;
                    break;

                case 0xa3:
                    k1 = 17;
                    break;

                case 0xa4:
                    k1 = 251;
                    break;

                case 0xa5:
                    k1 = 8;
                    break;

                case 0xa6:
                    k1 = 66;
                    break;

                case 0xa7:
                    k1 = 13;
                    break;

                case 0xa8:
                    k1 = 148;
                    break;

                case 0xa9:
                    k1 = 234;
                    break;

                case 0xaa:
                    k1 = 83;
                    break;

                case 0xab:
                    k1 = 193;
                    break;

                case 0xac:
                    k1 = 60;
                    break;

                case 0xad:
                    k1 = 174;
                    break;

                case 0xae:
                    k1 = 247;
                    break;

                case 0xaf:
                    k1 = 199;
                    break;

                case 0xb0:
                    k1 = 211;
                    break;

                case 0xb1:
                    k1 = 12;
                    break;

                case 0xb2:
                    k1 = 137;
                    break;

                case 0xb3:
                    k1 = 52;
                    break;

                case 0xb4:
                    k1 = 188;
                    break;

                case 0xb5:
                    k1 = 238;
                    break;

                case 0xb6:
                    k1 = 152;
                    break;

                case 0xb7:
                    k1 = 139;
                    break;

                case 0xb8:
                    k1 = 127;
                    break;

                case 0xb9:
                    k1 = 203;
                    break;

                case 0xba:
                    k1 = 24;
                    break;

                case 0xbb:
                    k1 = 151;
                    break;

                case 0xbc:
                    k1 = 173;
                    break;

                case 0xbd:
                    k1 = 105;
                    break;

                case 0xbe:
                    k1 = 100;
                    break;

                case 0xbf:
                    k1 = 97;
                    break;

                case 0xc0:
                    k1 = 120;
                    break;

                case 0xc1:
                    k1 = 61;
                    break;

                case 0xc2:
                    k1 = 213;
                    break;

                case 0xc3:
                    k1 = 62;
                    break;

                case 0xc4:
                    k1 = 99;
                    break;

                case 0xc5:
                    k1 = 144;
                    break;

                case 0xc6:
                    k1 = 239;
                    break;

                case 0xc7:
                    k1 = 200;
                    break;

                case 0xc8:
                    k1 = 233;
                    break;

                case 0xc9:
                    k1 = 15;
                    break;

                case 0xca:
                    k1 = 113;
                    break;

                case 0xcb:
                    k1 = 25;
                    break;

                case 0xcc:
                    k1 = 85;
                    break;

                case 0xcd:
                    k1 = 88;
                    break;

                case 0xce:
                    k1 = 70;
                    break;

                case 0xcf:
                    k1 = 252;
                    break;

                case 0xd0:
                    k1 = 242;
                    break;

                case 0xd1:
                    k1 = 91;
                    break;

                case 0xd2:
                    k1 = 232;
                    break;

                case 0xd3:
                    k1 = 165;
                    break;

                case 0xd4:
                    k1 = 36;
                    break;

                case 0xd5:
                    k1 = 236;
                    break;

                case 0xd6:
                    k1 = 235;
                    break;

                case 0xd7:
                    k1 = 147;
                    break;

                case 0xd8:
                    k1 = 187;
                    break;

                case 0xd9:
                    k1 = 95;
                    break;

                case 0xda:
                    k1 = 53;
                    break;

                case 0xdb:
                    k1 = 167;
                    break;

                case 0xdc:
                    k1 = 220;
                    break;

                case 0xdd:
                    k1 = 184;
                    break;

                case 0xde:
                    k1 = 166;
                    break;

                case 0xdf:
                    k1 = 150;
                    break;

                case 0xe0:
                    k1 = 168;
                    break;

                case 0xe1:
                    k1 = 31;
                    break;

                case 0xe2:
                    k1 = 94;
                    break;

                case 0xe3:
                    k1 = 46;
                    break;

                case 0xe4:
                    k1 = 26;
                    break;

                case 0xe5:
                    k1 = 250;
                    break;

                case 0xe6:
                    k1 = 5;
                    break;

                case 0xe7:
                    k1 = 243;
                    break;

                case 0xe8:
                    k1 = 130;
                    break;

                case 0xe9:
                    k1 = 131;
                    break;

                case 0xea:
                    k1 = 182;
                    break;

                case 0xeb:
                    k1 = 51;
                    break;

                case 0xec:
                    k1 = 47;
                    break;

                case 0xed:
                    k1 = 98;
                    break;

                case 0xee:
                    k1 = 245;
                    break;

                case 0xef:
                    k1 = 29;
                    break;

                case 0xf0:
                    k1 = 4;
                    break;

                case 0xf1:
                    k1 = 84;
                    break;

                case 0xf2:
                    k1 = 93;
                    break;

                case 0xf3:
                    k1 = 42;
                    break;

                case 0xf4:
                    k1 = 125;
                    break;

                case 0xf5:
                    k1 = 124;
                    break;

                case 0xf6:
                    k1 = 108;
                    break;

                case 0xf7:
                    k1 = 194;
                    break;

                case 0xf8:
                    k1 = 103;
                    break;

                case 0xf9:
                    k1 = 183;
                    break;

                case 0xfa:
                    k1 = 227;
                    break;

                case 0xfb:
                    k1 = 146;
                    break;

                case 0xfc:
                    k1 = 169;
                    break;

                case 0xfd:
                    k1 = 81;
                    break;

                case 0xfe:
                    k1 = 110;
                    break;

                case 0xff:
                    k1 = 50;
                    break;
            }
            int k2 = (encoded2 & 255) - k1;
            if (k2 < 0)
            {
                k2 += 256;
            }
            int k3 = ((encoded2 & 65535) >>> 8) - k1;
            if (k3 < 0)
            {
                k3 += 256;
            }
            int pos = 0;
            while (pos < arr.length)
            {
                int parity = pos % 2;
                // even and odd positions each use their own rolling key
                if (parity == 0)
                {
                    arr[pos] = (char)(arr[pos] ^ k2);
                    k2 = ((k2 >>> 3 | k2 << 5) ^ arr[pos]) & 255;
                }
                else
                {
                    arr[pos] = (char)(arr[pos] ^ k3);
                    k3 = ((k3 >>> 3 | k3 << 5) ^ arr[pos]) & 255;
                }
                pos++;
            }
            Base64Coder.cache[index] = new String(arr).intern();
        }
        return Base64Coder.cache[index];
    }
}
