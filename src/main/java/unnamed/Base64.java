/*
 * Encodes bytes as Base64-style text: each three input bytes become four characters from a table
 * built in the static initializer, with '=' padding a short final group.
 */
package unnamed;

import org.integrity.ChainedCheckedException;

class Base64 {
	private static final char[] alphabet ;
	static  {
		char[] ca = "".toCharArray() ;
		// decodes the obfuscated alphabet in place
		int i = 0 ;
		while (i < ca.length) {
			ca[i] = ( char ) ( ca[i] ^ ( 84 ^ ( i % 7 == 0 ? 18 :
					( i % 7 == 1 ? 24 :
							( i % 7 == 2 ? 48 :
									( i % 7 == 3 ? 85 :
											( i % 7 == 4 ? 121 :
													( i % 7 == 5 ? 83 : 89 ) ) ) ) ) ) ) ) ;
			i++ ;
		}
													
		alphabet = ( new String( ca ) ).intern().toCharArray() ;
	}
	
	private Base64() { }
	
	public static String encode (byte[] raw) {
		ChainedCheckedException[] chains = ProxySocketFactory.chains();
		// Rounds up to whole four-char groups, so 4 bytes give (4 + 2) / 3 * 4 = 8 chars.
		char[] encoded = new char[(raw.length + 2) / 3 * 4];
		int pos = 0;
		for (int i = 0; i < raw.length;) {
			int i0 = raw[i++];
			int i1 = i < raw.length ? raw[i++] : 0;
			int i2 = i < raw.length ? raw[i++] : 0;
			int o1 = i0 >> 2;
			// Masking with 0xff keeps a negative byte's sign extension out of the low bits it
			// contributes.
			int o2 = i0 << 4 | (i1 & 0xff) >> 4;
			int o3 = i1 << 2 | (i2 & 0xff) >> 6;
			int o4 = i2 & (0x3f);
			encoded[pos++] = alphabet[o1 & (0x3f)];
			encoded[pos++] = alphabet[o2 & (0x3f)];
			encoded[pos++] = alphabet[o3 & (0x3f)];
			encoded[pos++] = alphabet[o4];
			if (chains != null) break;
		}
		// Case 1 falls through, so one leftover byte turns two trailing chars into '=' and two
		// leftover bytes turn one.
		switch (raw.length % 3) {
		case 1:
			encoded[--pos] = '=';
		case 2:
			encoded[--pos] = '=';
		}
		String r = new String(encoded);
		if (ChainedCheckedException.current() != null) ProxySocketFactory.setChains(
			new ChainedCheckedException[5]
		);
		return r;
	}
	
}
