package unnamed;

/** A user name and password a SOCKS5 proxy asks for. */
public class Credentials2 {
	final String user;
	final String password;

	public Credentials2(String user, String password) {
		this.user = user;
		this.password = password;
	}

	public String getUser() {
		return user;
	}

	public String getPassword() {
		return password;
	}
}
