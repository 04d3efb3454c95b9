package c.taldanex;

public interface Listener
{
	void onEvent(String eventType, String chainId);
	void reset();
}
