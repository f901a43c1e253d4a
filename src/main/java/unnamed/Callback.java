package unnamed;

public interface Callback
{
	void notifyChanged();

	void notifyText(String data);
}
